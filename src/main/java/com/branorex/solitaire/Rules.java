/*
 * Builds the anchors for one game type, deals or restores them, sizes and places them on screen,
 * and answers the rule questions asked by piles and the view. A drop goes from Pile.CanDropCard to
 * Fits, and a drag from Pile.CanMoveCard to CanMoveRun. Move and Tap change the piles and then run
 * Collect, which acts only in Spider. mAnchor's order is shared by SetSize, drawing, touch tests
 * and the Save and Load keys, so a type must build the same order on save and on load.
 */
package com.branorex.solitaire;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import com.minenix.neonsolitairelite.R;

/**
 * The piles of one game and its rules. The types are those of "LastType": 1 classic, 2 spider,
 * 3 freecell, 4 forty thieves.
 */
class Rules
{
	static final int CLASSIC = 1;
	static final int SPIDER = 2;
	static final int FREECELL = 3;
	static final int THIEVES = 4;

	int mType;
	int mCards;
	Context mContext;
	CardAnchor mStock;
	CardAnchor mWaste;
	CardAnchor[] mCell;
	CardAnchor[] mSink;
	CardAnchor[] mPile;
	// Every pile: the top row from the left (stock, waste, cells, foundations), then the tableau.
	CardAnchor[] mAnchor;
	private ArrayList<CardAnchor> mList = new ArrayList<CardAnchor>();

	Rules(int type, Context context)
	{
		mType = type;
		mContext = context;
		// Spider and Forty Thieves use two decks; mCards also sets the number of foundations, one
		// per 13 cards.
		mCards = type == SPIDER || type == THIEVES ? 104 : 52;
		if(type != FREECELL)
			mStock = Add(new CardAnchor(), R.drawable.c_facedown_blank);
		if(type == CLASSIC || type == THIEVES)
			mWaste = Add(new CardAnchor(), 0);
		mCell = new CardAnchor[type == FREECELL ? 4 : 0];
		for(int i = 0; i < mCell.length; i++)
			mCell[i] = Add(new Cell(), 0);
		mSink = new CardAnchor[mCards / 13];
		for(int i = 0; i < mSink.length; i++)
			mSink[i] = Add(type == SPIDER ? new SpiderSink() : new SeqSink(), R.drawable.c_aceblank);
		mPile = new CardAnchor[type == CLASSIC ? 7 : type == FREECELL ? 8 : 10];
		for(int i = 0; i < mPile.length; i++)
			mPile[i] = Add(new Pile(), 0);
		mAnchor = mList.toArray(new CardAnchor[0]);
	}

	private CardAnchor Add(CardAnchor anchor, int emptyImage)
	{
		anchor.mRules = this;
		anchor.mEmptyImage = emptyImage;
		mList.add(anchor);
		return anchor;
	}

	// Shuffles the decks and deals: the tableau gets its cards, the stock the rest face down.
	public void Deal(Random random)
	{
		Card[] deck = new Card[mCards];
		// Cards i and i + 52 are equal, so a two-deck game holds each card twice.
		for(int i = 0; i < mCards; i++)
			deck[i] = new Card(i % 13 + 1, i / 13 % 4);
		Collections.shuffle(Arrays.asList(deck), random);
		int next = 0;
		for(int i = 0; i < mPile.length; i++)
		{
			// Example: Classic deals 1 to 7 cards, Spider 4 × 6 + 6 × 5 = 54, FreeCell 4 × 7 + 4 ×
			// 6 = 52 and Forty Thieves 10 × 4 = 40; in Classic and Spider all but the top card of
			// each pile lie face down.
			int count = mType == CLASSIC ? i + 1 : mType == SPIDER ? (i < 4 ? 6 : 5) : mType == FREECELL ? (i < 4 ? 7 : 6) : 4;
			for(int j = 0; j < count; j++)
				mPile[i].AddCard(deck[next++]);
			if(mType == CLASSIC || mType == SPIDER)
				mPile[i].mHidden = count - 1;
		}
		// The rest goes to the stock: 24, 50 or 64 cards. FreeCell deals all 52 to the tableau, so
		// this loop never touches its null stock.
		while(next < mCards)
			mStock.AddCard(deck[next++]);
		if(mStock != null)
			mStock.mHidden = mStock.mCardCount;
	}

	// Sizes the cards so that the widest row fits the width and places the piles: stock, waste
	// and cells from the left of the top row, the foundations at its right, the tableau below.
	public void SetSize(int width)
	{
		// top counts the top-row anchors. Example, Classic at width 700: top is 6, with 7 columns,
		// slot 100, WIDTH 90, HEIGHT 120 and margin 5. Stock and waste take columns 0 and 1, the
		// foundations 3 to 6, and the tableau starts at y 135.
		int top = mAnchor.length - mPile.length;
		int columns = Math.max(top, mPile.length);
		int slot = width / columns;
		Card.WIDTH = slot * 9 / 10;
		Card.HEIGHT = Card.WIDTH * 4 / 3;
		int margin = (slot - Card.WIDTH) / 2;
		for(int i = 0; i < top; i++)
			mAnchor[i].SetPosition((i < top - mSink.length ? i : columns - top + i) * slot + margin, margin);
		for(int i = 0; i < mPile.length; i++)
			mPile[i].SetPosition(i * slot + margin, margin * 3 + Card.HEIGHT);
		Layout();
	}

	public void Layout()
	{
		for(CardAnchor anchor : mAnchor)
			anchor.Layout();
	}

	// A dragged card fits a pile whose top is topCard (null when empty).
	public boolean Fits(Card card, Card topCard)
	{
		// An empty pile takes any card, except in Classic, where it takes only a king.
		if(topCard == null)
			return mType != CLASSIC || card.GetValue() == 13;
		if(card.GetValue() != topCard.GetValue() - 1)
			return false;
		if(mType == SPIDER)
			return true;
		if(mType == THIEVES)
			return card.GetSuit() == topCard.GetSuit();
		return card.IsRed() != topCard.IsRed();
	}

	// Whether the face-up cards of a pile from index to its top may be dragged together.
	public boolean CanMoveRun(CardAnchor pile, int index)
	{
		switch(mType)
		{
			case SPIDER:
				return IsRun(pile, index, true);
			case FREECELL:
				// free starts at 1 for the card itself and each empty cell adds one, so with one
				// empty cell at most two cards move.
				int free = 1;
				for(CardAnchor cell : mCell)
					if(cell.mCardCount == 0)
						free++;
				return pile.mCardCount - index <= free && IsRun(pile, index, false);
			case THIEVES:
				return index == pile.mCardCount - 1;
		}
		// Classic lets any face-up part of a pile move; Pile.CanMoveCard has already checked that
		// the index is not hidden.
		return true;
	}

	// Each card from index up is one lower than the card under it, in its suit or in the other colour.
	private boolean IsRun(CardAnchor pile, int index, boolean sameSuit)
	{
		for(int i = index + 1; i < pile.mCardCount; i++)
		{
			Card card = pile.mCard[i];
			Card below = pile.mCard[i - 1];
			if(card.GetValue() != below.GetValue() - 1 || (sameSuit ? card.GetSuit() != below.GetSuit() : card.IsRed() == below.IsRed()))
				return false;
		}
		return true;
	}

	// Moves a dragged run onto the pile that took it.
	public void Move(MoveCard moveCard, CardAnchor anchor)
	{
		// The source is popped first so that a Pile turns up its new top card; the run is then
		// added bottom first, which keeps its order.
		for(int i = 0; i < moveCard.GetCount(); i++)
			moveCard.mFrom.PopCard();
		for(Card card : moveCard.mCard)
			anchor.AddCard(card);
		Collect();
	}

	// A tap on the stock deals; a tap on a face-up top card sends it to the first foundation
	// that takes it.
	public void Tap(CardAnchor anchor)
	{
		if(anchor == mStock)
		{
			// Spider deals one card face up onto each of the ten piles. With an empty stock
			// nothing happens unless the game is Classic.
			if(mType == SPIDER && mStock.mCardCount > 0)
			{
				for(CardAnchor pile : mPile)
					pile.AddCard(mStock.PopCard());
			}
			else if(mStock.mCardCount > 0)
				mWaste.AddCard(mStock.PopCard());
			else if(mType == CLASSIC)
			{
				// Popping from the waste's top reverses it, so the stock's top is again the first
				// card dealt, and every card goes face down.
				while(mWaste.mCardCount > 0)
					mStock.AddCard(mWaste.PopCard());
				mStock.mHidden = mStock.mCardCount;
			}
		}
		else if(anchor.CanMoveCard(anchor.mCardCount - 1))
		{
			// Only the top card is offered, to the foundations in order; a SpiderSink always
			// refuses it.
			for(CardAnchor sink : mSink)
				if(sink.DropSingleCard(anchor.mCard[anchor.mCardCount - 1]))
				{
					sink.AddCard(anchor.PopCard());
					break;
				}
		}
		Collect();
	}

	// Spider: a whole king-to-ace run of one suit on top of a pile goes to an empty foundation.
	private void Collect()
	{
		if(mType != SPIDER)
			return;
		for(CardAnchor pile : mPile)
		{
			// start is the index the run's king must have. The pops then put the ace at the
			// foundation's bottom and the king on top.
			int start = pile.mCardCount - 13;
			if(start >= 0 && pile.mCard[start].GetValue() == 13 && pile.CanMoveCard(start))
				for(CardAnchor sink : mSink)
					if(sink.mCardCount == 0)
					{
						for(int i = 0; i < 13; i++)
							sink.AddCard(pile.PopCard());
						EventAlert(2, sink);
						break;
					}
		}
	}

	// Event 2: a card was added to a foundation. Once every card stands on the foundations, the
	// game is won.
	public void EventAlert(int event, CardAnchor anchor)
	{
		int count = 0;
		for(CardAnchor sink : mSink)
			count += sink.mCardCount;
		// Example: Classic is won when the four foundations hold 52 cards, Spider and Forty
		// Thieves when the eight hold 104.
		if(event == 2 && count == mCards)
			Toast.makeText(mContext, R.string.win_text, Toast.LENGTH_LONG).show();
	}

	// Saves the type and every pile as its face-down count followed by its cards.
	public void Save(SharedPreferences.Editor editor)
	{
		editor.putInt("SaveType", mType);
		for(int i = 0; i < mAnchor.length; i++)
		{
			// Example: one hidden card under a clubs five and a spades king is saved as "1 4 38".
			StringBuilder text = new StringBuilder().append(mAnchor[i].mHidden);
			for(int j = 0; j < mAnchor[i].mCardCount; j++)
				text.append(' ').append(mAnchor[i].mCard[j].GetIndex());
			editor.putString("Save" + i, text.toString());
		}
	}

	public void Load(SharedPreferences pre)
	{
		for(int i = 0; i < mAnchor.length; i++)
		{
			// A missing key reads as "0", an empty pile with nothing hidden. Load expects fresh
			// anchors of the same type and adds the cards to them.
			String[] items = pre.getString("Save" + i, "0").split(" ");
			for(int j = 1; j < items.length; j++)
			{
				int index = Integer.parseInt(items[j]);
				// The value comes back as index % 13 + 1 and the suit as index / 13, which undoes
				// Card.GetIndex.
				mAnchor[i].AddCard(new Card(index % 13 + 1, index / 13));
			}
			mAnchor[i].mHidden = Integer.parseInt(items[0]);
		}
	}
}
