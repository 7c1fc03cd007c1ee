/*
 * Help screen with a single exit button. Its root layout is painted with the background index
 * saved in the "SolitairePreferences" store.
 */
package com.branorex.solitaire;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.minenix.neonsolitairelite.R;
import com.branorex.param.Param;

public class HelpActivity extends BaseActivity implements View.OnClickListener{
	LinearLayout liLayoutMainBackground;
	Button btnExit;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        initControl();
    }
	
	private void initControl(){
		liLayoutMainBackground = findViewById(R.id.liLayoutMainBackground);
		btnExit = findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);		
		
		SharedPreferences pre = getSharedPreferences("SolitairePreferences", MODE_PRIVATE);
		// The stored index selects from Param.gameBackground; an unset value defaults to 0, the
		// first background.
		int background = pre.getInt("background", 0);
		liLayoutMainBackground.setBackgroundResource(Param.gameBackground[background]);
	}

	public void onClick(View v) {
		switch(v.getId()){
			// Exit just finishes this screen, returning to whichever screen started it.
			case R.id.btnExit:
				finish();
				break;
		}
	}	
}
