/*
 * Accepts only zero-length sequences; a null sequence throws NullPointerException.
 */
package com.solvonex.client;

public final class EmptyChecker implements CharFilter{
	@Override public boolean accept(CharSequence s){
		if(s.length() == 0)
			return true;
		return false;
	}
}
