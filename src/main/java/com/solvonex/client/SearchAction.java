/*
 * Declares two constants, NOTHING and CLOSE_ITEM_SEARCH, with no fields or behaviour of their own.
 */
package com.solvonex.client;

public enum SearchAction {
	NOTHING,
	CLOSE_ITEM_SEARCH
}
