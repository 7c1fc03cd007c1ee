/*
 * Pile that accepts cards of one suit in rising order, starting from an ace. CanDropCard checks a
 * dragged card by both position and value, while DropSingleCard checks value alone. Every card
 * added raises event 2 with the rules object.
 */
package com.branorex.solitaire;

class SeqSink extends CardAnchor
{

	SeqSink()
	{
	}

	@Override
	public boolean CanDropCard(MoveCard moveCard, int close)
	{
		Card card = moveCard.GetTopCard();
		// The hit test uses the centre of the dragged top card, checked against this anchor with
		// the close tolerance.
		float x = card.GetX() + Card.WIDTH / 2;
		float y = card.GetY() + Card.HEIGHT / 2;
		Card topCard = null;
		if(mCardCount > 0)
			topCard = mCard[mCardCount - 1];
		boolean canDrop = false;
		if(IsOverCard(x, y, close))
		{
			// Only single-card drags can land here; a dragged stack of two or more cards is always
			// refused.
			if(moveCard.GetCount() == 1)
			{
				// An ace starts the pile; otherwise the next value of the same suit
				if(topCard == null && card.GetValue() == 1)
					canDrop = true;
				else
				if(topCard != null && card.GetSuit() == topCard.GetSuit() && card.GetValue() == topCard.GetValue() + 1)
					canDrop = true;
			}
		}
		return canDrop;
	}

	@Override
	public void AddCard(Card card)
	{
		super.AddCard(card);
		// Event code 2 is sent after the card is stored, so the rules see the updated pile.
		mRules.EventAlert(2, this);
	}

	@Override
	public boolean DropSingleCard(Card card)
	{
		Card topCard = null;
		if(mCardCount > 0)
			topCard = mCard[mCardCount - 1];
		boolean canDrop = false;
		// Same value test as in CanDropCard, without the position check, for placing a card
		// directly.
		if(topCard == null && card.GetValue() == 1)
			canDrop = true;
		else
		if(topCard != null && card.GetSuit() == topCard.GetSuit() && card.GetValue() == topCard.GetValue() + 1)
			canDrop = true;
		return canDrop;
	}
}
