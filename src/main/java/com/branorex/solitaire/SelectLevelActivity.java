/*
 * Chooser for the game type and the background. initData reads the last saved type (1 to 4) and
 * background index from "SolitairePreferences" and shows each as an image. The arrow buttons, and
 * taps on the images themselves, then step through the values with wrap-around. Each step is saved
 * at once so the menu and other screens pick it up. initControl must run before initData, because
 * initData sets images on the views it looks up.
 */
package com.branorex.solitaire;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.minenix.neonsolitairelite.R;
import com.branorex.param.Param;

public class SelectLevelActivity extends BaseActivity implements View.OnClickListener {
	Button btnChooseGameLeft;
	Button btnGame;
	Button btnChooseGameRight;
	Button btnChooseBackgroundLeft;
	Button btnBackground;
	Button btnChooseBackgroundRight;
	LinearLayout liLayoutMainBackground;
	int gameType;
	int backgroundId;
	/**
	 * Indexed by gameType - 1, so types 1 to 4 map to entries 0 to 3 in this order.
	 */
	int[] gameLevel = {R.drawable.classic, R.drawable.spider, R.drawable.freecell, R.drawable.thieves};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.select);
        initControl();
		initData();
	}

	private void initData() {
		SharedPreferences pre = getSharedPreferences("SolitairePreferences", MODE_PRIVATE);
		// Defaults to type 1 (the first image) when nothing has been saved yet.
		gameType = pre.getInt("LastType", 1);
		backgroundId = pre.getInt("background", 0);
		btnGame.setBackgroundResource(gameLevel[gameType - 1]);
		liLayoutMainBackground.setBackgroundResource(Param.gameBackground[backgroundId]);
	}
	
	public void initControl() {
		liLayoutMainBackground = findViewById(R.id.liLayoutMainBackground);
		btnChooseGameLeft = findViewById(R.id.btnChooseGameLeft);
		btnGame = findViewById(R.id.btnGame);
		btnChooseGameRight = findViewById(R.id.btnChooseGameRight);
		btnChooseBackgroundLeft = findViewById(R.id.btnChooseBackgroundLeft);
		btnBackground = findViewById(R.id.btnBackground);
		btnChooseBackgroundRight = findViewById(R.id.btnChooseBackgroundRight);
		
		btnChooseGameLeft.setOnClickListener(this);
		btnGame.setOnClickListener(this);
		btnChooseGameRight.setOnClickListener(this);
		btnChooseBackgroundLeft.setOnClickListener(this);
		btnBackground.setOnClickListener(this);
		btnChooseBackgroundRight.setOnClickListener(this);
		
		Button btnExit = findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btnExit:
				finish();
				break;
			case R.id.btnChooseGameLeft:
				updateLevel(-1);
				break;			
			// Tapping the game image itself steps forward, the same as the right arrow.
			case R.id.btnGame:
				updateLevel(1);
				break;		
			case R.id.btnChooseGameRight:
				updateLevel(1);
				break;		
			case R.id.btnChooseBackgroundLeft:
				updateBackground(-1);
				break;			
			case R.id.btnBackground:
				updateBackground(1);
				break;		
			case R.id.btnChooseBackgroundRight:
				updateBackground(1);
				break;		
		}
	}

	public void updateLevel(int paramChange){
		// Wraps around: type 4 plus 1 becomes 1, and type 1 minus 1 becomes 4. Any other
		// paramChange leaves the type unchanged but still redraws and saves it.
		if (paramChange == 1) {
			if (gameType == 4) {
				gameType = 1;
			} else {
				gameType += paramChange;
			}
		} else if (paramChange == -1) {
			if (gameType == 1) {
				gameType = 4;
			} else {
				gameType += paramChange;
			}
		}
		btnGame.setBackgroundResource(gameLevel[gameType - 1]);
		SharedPreferences pre = getSharedPreferences("SolitairePreferences", MODE_PRIVATE);
		SharedPreferences.Editor editor = pre.edit();
		editor.putInt("LastType", gameType);
		// commit writes synchronously, so the new type is stored before the method returns.
		editor.commit();
	}
	
	public void updateBackground(int paramChange){
		// Wraps at both ends: with N backgrounds, index N-1 plus 1 becomes 0, and 0 minus 1
		// becomes N-1.
		backgroundId += paramChange;
		if(backgroundId < 0){
			backgroundId = Param.gameBackground.length - 1;
		}
		if(backgroundId > Param.gameBackground.length - 1){
			backgroundId = 0;
		}
		liLayoutMainBackground.setBackgroundResource(Param.gameBackground[backgroundId]);
		SharedPreferences pre = getSharedPreferences("SolitairePreferences", MODE_PRIVATE);
		SharedPreferences.Editor editor = pre.edit();
		// The menu and help screens read this same key to paint their backgrounds.
		editor.putInt("background", backgroundId);
		editor.commit();		
	}
}
