/*
 * Copies references to the cards from start to the pile's top without removing them. Offset moves
 * those same card objects, so the pile shows them dragged until Rules.Move pops them or a Layout
 * puts them back.
 */
package com.branorex.solitaire;

/**
 * The cards being dragged: a pile's cards from one index to its top.
 */
class MoveCard
{
	CardAnchor mFrom;
	Card[] mCard;

	MoveCard(CardAnchor from, int start)
	{
		mFrom = from;
		mCard = new Card[from.mCardCount - start];
		for(int i = 0; i < mCard.length; i++)
			mCard[i] = from.mCard[start + i];
	}

	// The first card of the run, the one that must fit where it lands.
	public Card GetTopCard()
	{
		return mCard[0];
	}

	public int GetCount()
	{
		return mCard.length;
	}

	public void Offset(float dx, float dy)
	{
		for(Card card : mCard)
			card.SetPosition(card.GetX() + dx, card.GetY() + dy);
	}
}
