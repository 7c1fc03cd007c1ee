/*
 * A card's value and suit are fixed when it is built, while its drawing position is rewritten by
 * its pile's Layout and by a drag; GetIndex turns the pair into the index used for faces and
 * saves.
 */
package com.branorex.solitaire;

/**
 * One playing card: value 1 (ace) to 13 (king) and suit 0 to 3 in Param.cardResource's block
 * order (clubs, diamonds, spades, hearts), so odd suits are red.
 */
class Card
{
	// The size cards are drawn at; Rules.SetSize makes the game's widest row fit the screen.
	static int WIDTH = 40;
	static int HEIGHT = 56;

	private int mValue;
	private int mSuit;
	private float mX;
	private float mY;

	Card(int value, int suit)
	{
		mValue = value;
		mSuit = suit;
	}

	public int GetValue()
	{
		return mValue;
	}

	public int GetSuit()
	{
		return mSuit;
	}

	public float GetX()
	{
		return mX;
	}

	public float GetY()
	{
		return mY;
	}

	public void SetPosition(float x, float y)
	{
		mX = x;
		mY = y;
	}

	// Index of its face in Param.cardResource and Param.cardResourceLarge.
	public int GetIndex()
	{
		// Example: the five of hearts, suit 3 value 5, gives 3 * 13 + 5 - 1 = 43; indices run from
		// 0 to 51.
		return mSuit * 13 + mValue - 1;
	}

	public boolean IsRed()
	{
		return mSuit % 2 == 1;
	}
}
