/*
 * On creation it reads "BigCards", false when unset, and checks the matching radio button. Accept
 * stores whether the big-card button is checked, commits synchronously and closes; Cancel only
 * closes. Solitaire reads the value only in onCreate, so only games opened afterwards get the
 * other faces.
 */
package com.branorex.solitaire;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.minenix.neonsolitairelite.R;

/**
 * Normal or big cards. Accept saves the choice as "BigCards" in SolitairePreferences, where the
 * game reads it; Cancel leaves it.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	RadioButton rdoBigCards;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);
		initControl();
	}

	private void initControl(){
		rdoBigCards = findViewById(R.id.big_cards);
		SharedPreferences pre = getSharedPreferences("SolitairePreferences", MODE_PRIVATE);
		boolean big = pre.getBoolean("BigCards", false);
		((RadioButton)findViewById(big ? R.id.big_cards : R.id.normal_cards)).setChecked(true);
		findViewById(R.id.button_accept).setOnClickListener(this);
		findViewById(R.id.button_cancel).setOnClickListener(this);
	}

	public void onClick(View v) {
		switch(v.getId()){
			case R.id.button_accept:
				SharedPreferences.Editor editor = getSharedPreferences("SolitairePreferences", MODE_PRIVATE).edit();
				editor.putBoolean("BigCards", rdoBigCards.isChecked());
				editor.commit();
				finish();
				break;
			case R.id.button_cancel:
				finish();
				break;
		}
	}
}
