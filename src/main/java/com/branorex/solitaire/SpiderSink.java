/*
 * Keeps the base class's refusal of dropped and tapped cards, and adds a refusal of every drag.
 */
package com.branorex.solitaire;

/**
 * A Spider foundation. Rules moves whole king-to-ace runs onto it; no card is dropped on it or
 * dragged from it.
 */
class SpiderSink extends CardAnchor
{
	@Override
	public boolean CanMoveCard(int index)
	{
		return false;
	}
}
