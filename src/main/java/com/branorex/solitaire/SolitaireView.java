/*
 * Reads the anchors and card positions from its Rules, which the activity must set before the
 * first size change. A press picks the first anchor hit and, if the card under it may move, starts
 * a MoveCard; each move shifts it by the finger's step. A release counts as a tap or a drop, then
 * lays every pile out again, which also snaps refused cards back.
 */
package com.branorex.solitaire;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.minenix.neonsolitairelite.R;
import com.branorex.param.Param;

/**
 * The game view: draws the piles of its Rules, and turns a touch into a tap or a drag.
 */
public class SolitaireView extends View
{
	Rules mRules;
	// Param.cardResource, or Param.cardResourceLarge when big cards are set.
	int[] mFaces = Param.cardResource;
	private MoveCard mMoveCard;
	private CardAnchor mDown;
	private float mDownX;
	private float mDownY;
	private float mLastX;
	private float mLastY;

	public SolitaireView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		mRules.SetSize(w);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		for(CardAnchor anchor : mRules.mAnchor)
		{
			// An empty pile shows mEmptyImage if it has one, and face-down cards show the back.
			if(anchor.mCardCount == 0 && anchor.mEmptyImage != 0)
				Draw(canvas, anchor.mEmptyImage, anchor.mX, anchor.mY);
			for(int i = 0; i < anchor.mCardCount; i++)
			{
				Card card = anchor.mCard[i];
				Draw(canvas, i < anchor.mHidden ? R.drawable.cardback : mFaces[card.GetIndex()], card.GetX(), card.GetY());
			}
		}
		// The dragged cards go over every pile.
		if(mMoveCard != null)
			for(Card card : mMoveCard.mCard)
				Draw(canvas, mFaces[card.GetIndex()], card.GetX(), card.GetY());
	}

	private void Draw(Canvas canvas, int image, float x, float y)
	{
		Drawable drawable = getResources().getDrawable(image);
		drawable.setBounds((int)x, (int)y, (int)x + Card.WIDTH, (int)y + Card.HEIGHT);
		drawable.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float x = event.getX();
		float y = event.getY();
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				mDownX = x;
				mDownY = y;
				for(CardAnchor anchor : mRules.mAnchor)
				{
					int index = anchor.GetCardAt(x, y);
					if(index >= 0 || anchor.IsOverCard(x, y, 0))
					{
						mDown = anchor;
						if(index >= 0 && anchor.CanMoveCard(index))
							mMoveCard = new MoveCard(anchor, index);
						break;
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// mLastX and mLastY are set at the end of every event, so the offset is the step
				// since the previous event.
				if(mMoveCard != null)
					mMoveCard.Offset(x - mLastX, y - mLastY);
				break;
			case MotionEvent.ACTION_UP:
				// Hardly moved: a tap; else the first other pile that takes the dragged cards gets them.
				if(Math.abs(x - mDownX) + Math.abs(y - mDownY) < Card.WIDTH / 4)
				{
					if(mDown != null)
						mRules.Tap(mDown);
				}
				else if(mMoveCard != null)
				{
					for(CardAnchor anchor : mRules.mAnchor)
						if(anchor != mMoveCard.mFrom && anchor.CanDropCard(mMoveCard, Card.WIDTH / 4))
						{
							mRules.Move(mMoveCard, anchor);
							break;
						}
				}
				mDown = null;
				mMoveCard = null;
				// Layout puts the moved cards on their new pile, or back on their old one when no
				// pile took them.
				mRules.Layout();
				break;
		}
		mLastX = x;
		mLastY = y;
		invalidate();
		return true;
	}
}
