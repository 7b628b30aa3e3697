package com.solvonex.client;

public final class EmptyChecker implements w{
	@Override public boolean void_(CharSequence s){
		if(s.length() == 0)
			return true;
		return false;
	}
}
