/*
 * Plays whole games through Robolectric. start stores the type, presses New game or Continue on
 * MenuActivity and builds Solitaire from the intent it starts, so the view gets its real size and
 * layout. Helpers write piles in a suit * 100 + value code, while tap and drag send real touch
 * events to the view. Each test therefore goes through SolitaireView, the anchors and Rules
 * together.
 */
package com.branorex.solitaire;

import static com.branorex.solitaire.ScreensTest.pre;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import com.branorex.param.Param;
import com.minenix.neonsolitairelite.R;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	ActivityController<Solitaire> mGame;
	Rules mRules;

	// Opens the game from the menu's New game or Continue.
	Solitaire start(int type, boolean isContinue) {
		pre().edit().putInt("LastType", type).commit();
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		menu.findViewById(isContinue ? R.id.btnContinue : R.id.btnNewGame).performClick();
		mGame = Robolectric.buildActivity(Solitaire.class, shadowOf(menu).getNextStartedActivity()).setup();
		mRules = mGame.get().mRules;
		return mGame.get();
	}

	// Cards as suit * 100 + value: 305 is the five of hearts.
	static void set(CardAnchor anchor, int hidden, int... cards) {
		// The pile is rewritten in place and every anchor is laid out again, so touch positions
		// match the new cards; the clubs king is written 13.
		anchor.mCardCount = 0;
		for (int card : cards)
			anchor.AddCard(new Card(card % 100, card / 100));
		anchor.mHidden = hidden;
		anchor.mRules.Layout();
	}

	// The cards of one suit from one value to another, up or down.
	static int[] run(int suit, int from, int to) {
		int[] cards = new int[Math.abs(to - from) + 1];
		for (int i = 0; i < cards.length; i++)
			cards[i] = suit * 100 + from + (to > from ? i : -i);
		return cards;
	}

	static int[] cards(CardAnchor anchor) {
		int[] cards = new int[anchor.mCardCount];
		for (int i = 0; i < cards.length; i++)
			cards[i] = anchor.mCard[i].GetSuit() * 100 + anchor.mCard[i].GetValue();
		return cards;
	}

	void touch(int action, float x, float y) {
		// The 2-pixel shift puts the point inside the card rather than on its corner edge.
		mGame.get().mView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + 2, y + 2, 0));
	}

	static float[] top(CardAnchor anchor) {
		Card card = anchor.mCardCount > 0 ? anchor.mCard[anchor.mCardCount - 1] : null;
		// This is the top card's corner, or the pile's own position when it is empty.
		return card == null ? new float[] { anchor.mX, anchor.mY } : new float[] { card.GetX(), card.GetY() };
	}

	void tap(CardAnchor anchor) {
		touch(MotionEvent.ACTION_DOWN, top(anchor)[0], top(anchor)[1]);
		touch(MotionEvent.ACTION_UP, top(anchor)[0], top(anchor)[1]);
	}

	// Drags the cards of from, from index up, onto to.
	void drag(CardAnchor from, int index, CardAnchor to) {
		// The start and end points share the 2-pixel shift, so the dragged card's corner ends on
		// the target's top corner and its centre falls inside the target's box.
		float[] end = top(to);
		touch(MotionEvent.ACTION_DOWN, from.mCard[index].GetX(), from.mCard[index].GetY());
		touch(MotionEvent.ACTION_MOVE, end[0], end[1]);
		touch(MotionEvent.ACTION_UP, end[0], end[1]);
	}

	@Test
	public void newGameDealsEachGame() {
		pre().edit().putInt("background", 6).commit();
		int[][] piles = { { 1, 2, 3, 4, 5, 6, 7 }, { 6, 6, 6, 6, 5, 5, 5, 5, 5, 5 }, { 7, 7, 7, 7, 6, 6, 6, 6 }, { 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 } };
		// These are 52 - 28, 104 - 54, none for FreeCell, and 104 - 40.
		int[] stock = { 24, 50, 0, 64 };
		for (int type = 1; type <= 4; type++) {
			Solitaire game = start(type, false);
			assertEquals(Param.gameBackground[6], ScreensTest.background(game.mView));
			assertEquals(type == 1 || type == 4, mRules.mWaste != null);
			assertEquals(type == 3 ? 4 : 0, mRules.mCell.length);
			assertEquals(type % 2 == 0 ? 8 : 4, mRules.mSink.length);
			assertEquals(stock[type - 1], mRules.mStock == null ? 0 : mRules.mStock.mHidden);
			assertEquals(piles[type - 1].length, mRules.mPile.length);
			int[] seen = new int[52];
			// Every face index turns up once in a one-deck game and twice in a two-deck game.
			for (CardAnchor anchor : mRules.mAnchor)
				for (int i = 0; i < anchor.mCardCount; i++)
					seen[anchor.mCard[i].GetIndex()]++;
			for (int i = 0; i < 52; i++)
				assertEquals(type % 2 == 0 ? 2 : 1, seen[i]);
			for (int i = 0; i < mRules.mPile.length; i++) {
				assertEquals(piles[type - 1][i], mRules.mPile[i].mCardCount);
				assertEquals(type <= 2 ? piles[type - 1][i] - 1 : 0, mRules.mPile[i].mHidden);
			}
		}
	}

	@Test
	public void classicBuildsDownInAlternatingColoursWithKingsOnEmptyPiles() {
		start(Rules.CLASSIC, false);
		CardAnchor[] pile = mRules.mPile;
		set(pile[0], 1, 305, 207);
		set(pile[1], 0, 106);
		set(pile[2], 0, 107);
		set(pile[3], 0);
		set(pile[4], 0, 308);
		set(pile[5], 0, 13);
		// 106 onto 107 is refused because, though one lower, both cards are red; it then fits on
		// the black 207.
		drag(pile[1], 0, pile[2]);
		assertArrayEquals(new int[] { 106 }, cards(pile[1]));
		drag(pile[1], 0, pile[0]);
		assertArrayEquals(new int[] { 305, 207, 106 }, cards(pile[0]));
		// The run headed by the black seven cannot go to an empty pile in Classic. On the red 308
		// it fits, and the hidden 305 under it turns up.
		drag(pile[0], 1, pile[3]);
		assertEquals(3, pile[0].mCardCount);
		drag(pile[0], 1, pile[4]);
		assertArrayEquals(new int[] { 308, 207, 106 }, cards(pile[4]));
		assertEquals(0, pile[0].mHidden);
		// The clubs king may take the empty pile.
		drag(pile[5], 0, pile[3]);
		assertArrayEquals(new int[] { 13 }, cards(pile[3]));
	}

	@Test
	public void classicStockTurnsOneCardAndTakesTheWasteBack() {
		start(Rules.CLASSIC, false);
		set(mRules.mStock, 2, 2, 3);
		set(mRules.mWaste, 0);
		// The stock [2, 3] deals its top card 3 first, then 2. The third tap turns the waste back
		// in order, all face down.
		tap(mRules.mStock);
		tap(mRules.mStock);
		assertArrayEquals(new int[] { 3, 2 }, cards(mRules.mWaste));
		tap(mRules.mStock);
		assertArrayEquals(new int[] { 2, 3 }, cards(mRules.mStock));
		assertEquals(2, mRules.mStock.mHidden);
		assertEquals(0, mRules.mWaste.mCardCount);
	}

	@Test
	public void seqSinkTakesAnAceThenOneSuitUpwardAndTheLastCardWins() {
		start(Rules.CLASSIC, false);
		CardAnchor[] pile = mRules.mPile;
		CardAnchor sink = mRules.mSink[0];
		set(pile[0], 0, 202);
		set(pile[1], 0, 102, 1);
		// The empty foundation refuses the spades two but takes the clubs ace; after that, the
		// diamonds two and the spades two are both refused.
		drag(pile[0], 0, sink);
		assertEquals(0, sink.mCardCount);
		drag(pile[1], 1, sink);
		drag(pile[1], 0, sink);
		drag(pile[0], 0, sink);
		assertArrayEquals(new int[] { 1 }, cards(sink));
		set(pile[1], 0, 2, 301);
		// The other empty foundation refuses this two-card run.
		drag(pile[1], 0, mRules.mSink[1]);
		assertEquals(0, mRules.mSink[1].mCardCount);
		// Each tap sends the top card to the first foundation that takes it: first the hearts ace
		// to the second foundation, then the clubs two to the first.
		tap(pile[1]);
		tap(pile[1]);
		assertArrayEquals(new int[] { 1, 2 }, cards(sink));
		assertArrayEquals(new int[] { 301 }, cards(mRules.mSink[1]));
		// The foundations are filled to 51 cards, missing the hearts king, with no win yet;
		// tapping that king up from the waste makes 52.
		for (int suit = 0; suit < 4; suit++)
			set(mRules.mSink[suit], 0, run(suit, 1, suit == 3 ? 12 : 13));
		assertNull(ShadowToast.getTextOfLatestToast());
		set(mRules.mWaste, 0, 313);
		tap(mRules.mWaste);
		assertEquals(mGame.get().getString(R.string.win_text), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void spiderDealsMovesOneSuitRunsAndCollectsWholeSuits() {
		start(Rules.SPIDER, false);
		CardAnchor[] pile = mRules.mPile;
		set(mRules.mStock, 10, run(0, 1, 10));
		// The ten stock cards 1 to 10 go one per pile from the top, so pile 9 gets the ace, and
		// its earlier hidden count of 4 stays.
		tap(mRules.mStock);
		assertEquals(0, mRules.mStock.mCardCount);
		assertArrayEquals(new int[] { 6, 1 }, new int[] { pile[9].mCardCount, pile[9].mCard[5].GetValue() });
		assertEquals(4, pile[9].mHidden);
		set(pile[0], 0, 206, 105, 104);
		set(pile[1], 0, 7);
		set(pile[2], 0, 306);
		// The mixed-suit run 206, 105, 104 cannot move as a whole. Its one-suit part 105, 104 fits
		// on 306, since Spider ignores suit when building.
		drag(pile[0], 0, pile[1]);
		assertEquals(3, pile[0].mCardCount);
		drag(pile[0], 1, pile[2]);
		assertArrayEquals(new int[] { 306, 105, 104 }, cards(pile[2]));
		drag(pile[0], 0, pile[1]);
		assertArrayEquals(new int[] { 7, 206 }, cards(pile[1]));
		// Seven full foundations plus the spades run completed by 201 make 104 cards. Collect
		// moves the run to the eighth foundation, the 5 turns up and the game is won.
		for (int i = 0; i < 7; i++)
			set(mRules.mSink[i], 0, run(i % 4, 13, 1));
		set(pile[3], 1, 5, 213, 212, 211, 210, 209, 208, 207, 206, 205, 204, 203, 202);
		set(pile[4], 0, 201);
		drag(pile[4], 0, pile[3]);
		assertArrayEquals(new int[] { 5 }, cards(pile[3]));
		assertEquals(0, pile[3].mHidden);
		assertEquals(13, mRules.mSink[7].mCardCount);
		assertEquals(mGame.get().getString(R.string.win_text), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void freecellCellsHoldOneCardAndFreeCellsLimitTheRuns() {
		start(Rules.FREECELL, false);
		CardAnchor[] pile = mRules.mPile;
		CardAnchor[] cell = mRules.mCell;
		set(pile[0], 0, 13, 312, 11, 310);
		set(pile[1], 0);
		set(pile[2], 0, 209);
		// Two cards cannot go to a cell, while 209 fits on the red 310 by colour.
		drag(pile[0], 2, cell[0]);
		assertEquals(4, pile[0].mCardCount);
		drag(pile[2], 0, pile[0]);
		assertEquals(5, pile[0].mCardCount);
		// With three cells full, free is 2, so the three-card run from index 2 is refused and the
		// two-card run moves to the empty pile.
		for (int i = 0; i < 3; i++)
			set(cell[i], 0, 101);
		drag(pile[0], 2, pile[1]);
		assertEquals(5, pile[0].mCardCount);
		drag(pile[0], 3, pile[1]);
		assertArrayEquals(new int[] { 310, 209 }, cards(pile[1]));
		// A full cell refuses the card, and an empty one takes it.
		drag(pile[1], 1, cell[0]);
		drag(pile[1], 1, cell[3]);
		assertArrayEquals(new int[] { 209 }, cards(cell[3]));
	}

	@Test
	public void fortyThievesBuildsOneSuitOneCardAtATimeAndDealsOnce() {
		start(Rules.THIEVES, false);
		CardAnchor[] pile = mRules.mPile;
		set(pile[0], 0, 308, 307);
		set(pile[1], 0, 309);
		set(pile[2], 0, 8);
		set(pile[3], 0);
		// Only a top card moves, and only onto a one-higher card of its suit or onto an empty
		// pile, so the clubs 8 refuses 307.
		drag(pile[0], 0, pile[1]);
		drag(pile[0], 1, pile[2]);
		assertEquals(2, pile[0].mCardCount);
		drag(pile[0], 1, pile[3]);
		drag(pile[0], 0, pile[1]);
		assertArrayEquals(new int[] { 309, 308 }, cards(pile[1]));
		assertArrayEquals(new int[] { 307 }, cards(pile[3]));
		set(mRules.mStock, 1, 5);
		tap(mRules.mStock);
		tap(mRules.mStock);
		assertEquals(0, mRules.mStock.mCardCount);
		assertArrayEquals(new int[] { 5 }, cards(mRules.mWaste));
	}

	@Test
	public void continueBringsBackTheGameInPlay() {
		// With nothing saved yet, Continue starts a new game of LastType.
		assertEquals(Rules.FREECELL, start(Rules.FREECELL, true).mRules.mType);
		start(Rules.SPIDER, false);
		tap(mRules.mStock);
		CardAnchor[] before = mRules.mAnchor;
		// pause runs onPause, which saves the Spider game. The later Classic game is never paused,
		// so Continue still loads Spider although LastType is Classic.
		mGame.pause();
		assertEquals(Rules.CLASSIC, start(Rules.CLASSIC, false).mRules.mType);
		start(Rules.CLASSIC, true);
		assertEquals(Rules.SPIDER, mRules.mType);
		// Anchors are compared by index, which relies on one type always building the same anchor
		// order.
		for (int i = 0; i < before.length; i++) {
			assertArrayEquals(cards(before[i]), cards(mRules.mAnchor[i]));
			assertEquals(before[i].mHidden, mRules.mAnchor[i].mHidden);
		}
	}

	@Test
	public void optionsMenuOpensInGameHelp() {
		Solitaire game = start(Rules.CLASSIC, false);
		RoboMenu menu = new RoboMenu(game);
		game.onCreateOptionsMenu(menu);
		assertEquals(game.getString(R.string.menu_help), menu.getItem(0).getTitle().toString());
		game.onOptionsItemSelected(menu.getItem(0));
		assertEquals(HelpIngameActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bigCardsSetOnTheSettingScreenChangeTheFaces() {
		// Faces are chosen in Solitaire.onCreate, so the new setting shows only in the next game
		// started.
		assertSame(Param.cardResource, start(Rules.CLASSIC, false).mView.mFaces);
		SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
		setting.findViewById(R.id.big_cards).performClick();
		setting.findViewById(R.id.button_accept).performClick();
		assertSame(Param.cardResourceLarge, start(Rules.CLASSIC, false).mView.mFaces);
	}
}
