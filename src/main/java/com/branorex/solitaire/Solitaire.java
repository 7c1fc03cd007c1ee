/*
 * onCreate reads the background, the card size and the game from SolitairePreferences, builds
 * Rules, and either restores the saved piles or deals a fresh shuffle. It then hands Rules to the
 * view, whose first layout calls SetSize after onCreate. onPause saves every time the screen
 * leaves the foreground, so Continue brings back the latest state.
 */
package com.branorex.solitaire;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Random;

import com.minenix.neonsolitairelite.R;
import com.branorex.param.Param;

/**
 * The game screen. It plays the type stored as "LastType" over the chosen background and keeps
 * the game in play in SolitairePreferences, where "isContinue" brings it back.
 */
public class Solitaire extends BaseActivity
{
	SolitaireView mView;
	Rules mRules;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		mView = findViewById(R.id.solitaire);
		SharedPreferences pre = getSharedPreferences("SolitairePreferences", MODE_PRIVATE);
		mView.setBackgroundResource(Param.gameBackground[pre.getInt("background", 0)]);
		if(pre.getBoolean("BigCards", false))
			mView.mFaces = Param.cardResourceLarge;
		// Continue falls back to a new game of "LastType" (default 1, Classic) when nothing has
		// been saved.
		boolean resume = getIntent().getBooleanExtra("isContinue", false) && pre.contains("SaveType");
		mRules = new Rules(pre.getInt(resume ? "SaveType" : "LastType", 1), this);
		if(resume)
			mRules.Load(pre);
		else
			mRules.Deal(new Random());
		mView.mRules = mRules;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		SharedPreferences.Editor editor = getSharedPreferences("SolitairePreferences", MODE_PRIVATE).edit();
		mRules.Save(editor);
		editor.commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menu.add(R.string.menu_help);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The menu has only one item, so any selection opens the help.
		startActivity(new Intent(this, HelpIngameActivity.class));
		return true;
	}
}
