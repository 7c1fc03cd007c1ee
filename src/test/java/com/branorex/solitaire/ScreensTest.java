/*
 * Checks the screens around the game through Robolectric. Each activity is built and set up,
 * buttons are pressed with performClick, and the intent of the next started activity is inspected.
 * All tests share the SolitairePreferences file the activities read and write, through pre(), so
 * values stored first decide what a screen shows.
 */
package com.branorex.solitaire;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.branorex.param.Param;
import com.minenix.neonsolitairelite.R;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	static SharedPreferences pre() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("SolitairePreferences", Context.MODE_PRIVATE);
	}

	static int background(View view) {
		// This gives the drawable resource id the view's background was created from, for
		// comparison with Param.gameBackground entries.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	// Clicks a button and opens the screen that it starts.
	static <T extends Activity> T open(Activity from, int button, Class<T> type) {
		from.findViewById(button).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The check fails when the button opens a different screen; otherwise the screen is built
		// from that intent, so its extras are the ones the button set.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void menuOpensEveryScreenAndShowsItsAd() {
		pre().edit().putInt("background", 3).commit();
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		assertEquals(Param.gameBackground[3], background(menu.liLayoutMainBackground));
		// The interstitial must be ready after setup, and ready again after it has been destroyed
		// and reported as failed.
		assertTrue(menu.mInterstitial.isReady());
		menu.mInterstitial.destroy();
		menu.onInterstitialFailed(menu.mInterstitial, null);
		assertTrue(menu.mInterstitial.isReady());
		assertTrue(open(menu, R.id.btnContinue, Solitaire.class).getIntent().getBooleanExtra("isContinue", false));
		// Passing true as the default means the New game intent must carry isContinue false
		// itself.
		assertFalse(open(menu, R.id.btnNewGame, Solitaire.class).getIntent().getBooleanExtra("isContinue", true));
		open(menu, R.id.btnSelectGame, SelectLevelActivity.class);
		open(menu, R.id.btnHelp, HelpActivity.class);
		open(menu, R.id.btnSetting, SettingActivity.class);
		menu.findViewById(R.id.btnExit).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void selectStepsGameAndBackgroundWrappingAtBothEnds() {
		ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
		SelectLevelActivity select = open(menu.get(), R.id.btnSelectGame, SelectLevelActivity.class);
		// One left step from the starting game lands on type 4 and shows the thieves picture;
		// after a click on the game and one right step, the type is 2.
		select.findViewById(R.id.btnChooseGameLeft).performClick();
		assertEquals(4, pre().getInt("LastType", 0));
		assertEquals(R.drawable.thieves, background(select.btnGame));
		select.findViewById(R.id.btnGame).performClick();
		select.findViewById(R.id.btnChooseGameRight).performClick();
		assertEquals(2, pre().getInt("LastType", 0));
		// Backgrounds step the same way: left gives 7, and after a click and a right step, 1.
		select.findViewById(R.id.btnChooseBackgroundLeft).performClick();
		assertEquals(7, pre().getInt("background", 0));
		select.findViewById(R.id.btnBackground).performClick();
		select.findViewById(R.id.btnChooseBackgroundRight).performClick();
		assertEquals(1, pre().getInt("background", 0));
		assertEquals(Param.gameBackground[1], background(select.liLayoutMainBackground));
		select.findViewById(R.id.btnExit).performClick();
		assertTrue(select.isFinishing());
		// Pausing and resuming the menu makes it show the newly chosen background.
		menu.pause().resume();
		assertEquals(Param.gameBackground[1], background(menu.get().liLayoutMainBackground));
	}

	@Test
	public void helpScreensShowTheBackgroundAndClose() {
		pre().edit().putInt("background", 5).commit();
		for (Activity help : new Activity[] { Robolectric.setupActivity(HelpActivity.class), Robolectric.setupActivity(HelpIngameActivity.class) }) {
			assertEquals(Param.gameBackground[5], background(help.findViewById(R.id.liLayoutMainBackground)));
			help.findViewById(R.id.btnExit).performClick();
			assertTrue(help.isFinishing());
		}
	}

	@Test
	public void settingSavesTheCardSizeOnAcceptOnly() {
		SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
		assertTrue(((RadioButton) setting.findViewById(R.id.normal_cards)).isChecked());
		setting.findViewById(R.id.big_cards).performClick();
		// Cancel after choosing big cards closes the screen without storing anything.
		setting.findViewById(R.id.button_cancel).performClick();
		assertTrue(setting.isFinishing());
		assertFalse(pre().getBoolean("BigCards", false));
		setting = Robolectric.setupActivity(SettingActivity.class);
		setting.findViewById(R.id.big_cards).performClick();
		setting.findViewById(R.id.button_accept).performClick();
		assertTrue(setting.isFinishing());
		// A fresh screen starts on big cards once Accept has stored them.
		setting = Robolectric.setupActivity(SettingActivity.class);
		assertTrue(((RadioButton) setting.findViewById(R.id.big_cards)).isChecked());
	}
}
