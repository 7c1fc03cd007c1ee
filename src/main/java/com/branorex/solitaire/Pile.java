/*
 * Steps each card down a short way under face-down cards and a longer way under face-up ones, and
 * turns up the newly exposed card after a pop. Which cards fit and which runs may move are left to
 * Rules.
 */
package com.branorex.solitaire;

/**
 * A tableau pile. It fans its cards downward; what it takes and which runs leave it follow the
 * game's Rules.
 */
class Pile extends CardAnchor
{
	@Override
	public void Layout()
	{
		float y = mY;
		for(int i = 0; i < mCardCount; i++)
		{
			mCard[i].SetPosition(mX, y);
			// With HEIGHT 56 the steps are 7 pixels under a face-down card and 14 under a face-up
			// one.
			y += i < mHidden ? Card.HEIGHT / 8 : Card.HEIGHT / 4;
		}
	}

	@Override
	public Card PopCard()
	{
		Card card = super.PopCard();
		// A face-down card that comes to the top turns face up.
		if(mHidden > 0 && mHidden == mCardCount)
			mHidden--;
		return card;
	}

	@Override
	public boolean CanDropCard(MoveCard moveCard, int close)
	{
		Card topCard = mCardCount > 0 ? mCard[mCardCount - 1] : null;
		return IsOverCard(moveCard.GetTopCard(), close) && mRules.Fits(moveCard.GetTopCard(), topCard);
	}

	@Override
	public boolean CanMoveCard(int index)
	{
		return index >= mHidden && mRules.CanMoveRun(this, index);
	}
}
