/*
 * Wraps a phoneme list and returns that same list object, not a copy, so later changes to it show
 * through.
 */
package com.solvonex.client;

import java.util.List;

public final class ItemListHolder implements PhonemeExpr{
	private final List<Phoneme> items;

	public ItemListHolder(List<Phoneme> items){
		this.items = items;
	}

	@Override
	public List<Phoneme> getPhonemes(){
		return items;
	}
}
