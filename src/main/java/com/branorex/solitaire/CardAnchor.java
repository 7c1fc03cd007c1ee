/*
 * Holds a pile's cards bottom first in a fixed array, with mCardCount of them in use and the
 * lowest mHidden drawn as backs. Rules creates each anchor and sets mRules and mEmptyImage.
 * SolitaireView then asks the anchor where a touch lands, whether a card may leave it and whether
 * a dragged run may land on it.
 */
package com.branorex.solitaire;

/**
 * A pile of cards, of which the first mHidden lie face down. It refuses every drop unless a
 * subclass takes it, and lets only its face-up top card be dragged.
 */
class CardAnchor
{
	/**
	 * 104 holds every card of a two-deck game.
	 */
	protected Card[] mCard = new Card[104];
	protected int mCardCount;
	protected int mHidden;
	protected float mX;
	protected float mY;
	protected Rules mRules;
	// Drawn while the pile is empty; 0 for nothing.
	protected int mEmptyImage;

	public void SetPosition(float x, float y)
	{
		mX = x;
		mY = y;
	}

	public void AddCard(Card card)
	{
		mCard[mCardCount++] = card;
	}

	public Card PopCard()
	{
		Card card = mCard[--mCardCount];
		// Keeps mHidden no larger than the count: a stock of two hidden cards has one hidden card
		// left after a pop.
		if(mHidden > mCardCount)
			mHidden = mCardCount;
		return card;
	}

	// Puts every card in its place: here all on the pile's position.
	public void Layout()
	{
		for(int i = 0; i < mCardCount; i++)
			mCard[i].SetPosition(mX, mY);
	}

	public boolean CanDropCard(MoveCard moveCard, int close)
	{
		return false;
	}

	public boolean DropSingleCard(Card card)
	{
		return false;
	}

	public boolean CanMoveCard(int index)
	{
		return index == mCardCount - 1 && index >= mHidden;
	}

	// True when the point lies on the top card, or on the empty pile, or within close of it.
	public boolean IsOverCard(float x, float y, int close)
	{
		float left = mCardCount > 0 ? mCard[mCardCount - 1].GetX() : mX;
		float top = mCardCount > 0 ? mCard[mCardCount - 1].GetY() : mY;
		// The box is widened by close on every side: a top card at x 100, with WIDTH 40 and close
		// 10, accepts x from 90 to 150.
		return x >= left - close && x <= left + Card.WIDTH + close && y >= top - close && y <= top + Card.HEIGHT + close;
	}

	// The same test for the centre of a dragged card.
	public boolean IsOverCard(Card card, int close)
	{
		return IsOverCard(card.GetX() + Card.WIDTH / 2, card.GetY() + Card.HEIGHT / 2, close);
	}

	// The index of the uppermost card under the point, or -1.
	public int GetCardAt(float x, float y)
	{
		// Scans from the top down so that, where fanned cards overlap, the uppermost card wins.
		for(int i = mCardCount - 1; i >= 0; i--)
		{
			Card card = mCard[i];
			if(x >= card.GetX() && x <= card.GetX() + Card.WIDTH && y >= card.GetY() && y <= card.GetY() + Card.HEIGHT)
				return i;
		}
		return -1;
	}
}
