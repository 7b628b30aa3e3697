package com.solvonex.client;

import java.util.List;

public final class ItemListHolder implements p{
	private final List<dk> items;

	public ItemListHolder(List<dk> items){
		this.items = items;
	}

	@Override
	public List<dk> void_(){
		return items;
	}
}
