/*
 * In-game help screen, built on the help_ingame layout. It paints its root layout with the
 * background index saved in "SolitairePreferences" and closes on its exit button.
 */
package com.branorex.solitaire;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.minenix.neonsolitairelite.R;
import com.branorex.param.Param;

public class HelpIngameActivity extends BaseActivity implements View.OnClickListener{
	LinearLayout liLayoutMainBackground;
	Button btnExit;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_ingame);
        initControl();
    }
	
	private void initControl(){
		liLayoutMainBackground = findViewById(R.id.liLayoutMainBackground);
		btnExit = findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);
		
		SharedPreferences pre = getSharedPreferences("SolitairePreferences", MODE_PRIVATE);
		// With nothing saved yet the index defaults to 0, so the first entry of
		// Param.gameBackground is used.
		int background = pre.getInt("background", 0);
		liLayoutMainBackground.setBackgroundResource(Param.gameBackground[background]);
	}

	public void onClick(View v) {
		switch(v.getId()){
			// Finishing returns to the game screen that opened this one.
			case R.id.btnExit:
				finish();
				break;
		}
	}	
}
