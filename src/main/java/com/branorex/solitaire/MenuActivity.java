/*
 * Main menu whose six buttons start the Solitaire screen (continuing or fresh), the game and
 * background chooser, help or settings, or close the menu. onCreate also starts the interstitial
 * ad cycle from BaseActivity. The background is reapplied in onResume, so a choice made in the
 * chooser shows when the user comes back.
 */
package com.branorex.solitaire;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.minenix.neonsolitairelite.R;
import com.branorex.param.Param;

public class MenuActivity extends BaseActivity implements View.OnClickListener {
	LinearLayout liLayoutMainBackground;
	Button btnContinue;
	Button btnSelectGame;
	Button btnNewGame;
	Button btnHelp;
	Button btnSetting;
	Button btnExit;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        loadControl();
        loadAds();
	}

	/**
	 * Runs after onCreate and again each time the menu returns to the front, re-reading
	 * "SolitairePreferences" so the latest saved background appears.
	 */
	protected void onResume() {
		super.onResume();
		SharedPreferences pre = getSharedPreferences("SolitairePreferences", MODE_PRIVATE);
		int background = pre.getInt("background", 0);
		liLayoutMainBackground.setBackgroundResource(Param.gameBackground[background]);	
	}
	
	public void loadControl(){
		liLayoutMainBackground = findViewById(R.id.liLayoutMainBackground);
		btnContinue = findViewById(R.id.btnContinue);
		btnSelectGame = findViewById(R.id.btnSelectGame);
		btnNewGame = findViewById(R.id.btnNewGame);
		btnHelp = findViewById(R.id.btnHelp);
		btnSetting = findViewById(R.id.btnSetting);
		btnExit = findViewById(R.id.btnExit);
		
		btnContinue.setOnClickListener(this);
		btnSelectGame.setOnClickListener(this);
		btnNewGame.setOnClickListener(this);
		btnHelp.setOnClickListener(this);
		btnSetting.setOnClickListener(this);
		btnExit.setOnClickListener(this);

		// This reads the default shared preferences file, which is a different store from
		// "SolitairePreferences". The background set here is then replaced in onResume, which
		// always follows onCreate.
		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(this);
		int background = pre.getInt("background", 0);
		liLayoutMainBackground.setBackgroundResource(Param.gameBackground[background]);
	}

	public void onClick(View v) {
		Intent intent;
		Bundle bundle;
		
		switch(v.getId()){
			// Continue and New Game both start Solitaire; they differ only in the "isContinue"
			// extra, true here and false below.
			case R.id.btnContinue:
				intent = new Intent(MenuActivity.this, Solitaire.class);
				bundle = new Bundle();
				bundle.putBoolean("isContinue", true);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case R.id.btnNewGame:
				intent = new Intent(MenuActivity.this, Solitaire.class);
				bundle = new Bundle();
				bundle.putBoolean("isContinue", false);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			// The chooser saves its picks to "SolitairePreferences", and onResume then applies the
			// new background on return.
			case R.id.btnSelectGame:
				startActivity(new Intent(this, SelectLevelActivity.class));
				break;
			case R.id.btnHelp:
				startActivity(new Intent(this, HelpActivity.class));
				break;
			case R.id.btnSetting:
				startActivity(new Intent(this, SettingActivity.class));
				break;
			// Closing the menu ends this screen; no preferences are written here.
			case R.id.btnExit:
				finish();
				break;
		}
	}
}
