package com.solvonex.client;

import java.util.List;

public final class ItemListHolder implements PhonemeExpr{
	private final List<dk> items;

	public ItemListHolder(List<dk> items){
		this.items = items;
	}

	@Override
	public List<dk> getPhonemes(){
		return items;
	}
}
