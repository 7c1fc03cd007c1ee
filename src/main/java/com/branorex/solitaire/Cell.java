/*
 * Accepts a drop only when it is empty, and only for a single card whose centre is within close.
 */
package com.branorex.solitaire;

/**
 * A FreeCell cell: holds one card.
 */
class Cell extends CardAnchor
{
	@Override
	public boolean CanDropCard(MoveCard moveCard, int close)
	{
		return mCardCount == 0 && moveCard.GetCount() == 1 && IsOverCard(moveCard.GetTopCard(), close);
	}
}
