package com.solvonex.client;

/**
 * Default listener which avoids the need to check for null values of
 * listener before calling listener.
 *
 * NoOpListener just swallows listener notifications
 *
 */
public final class NoOpListener implements v {

	/**
	 * Nothing is read from any argument, so callers may pass null or any value.
	 */
	@Override
	public void void__2(String string) {

	}

	@Override
	public void void__3(Exception ex) {

	}

	public void case_() {


	}

	@Override
	public void float_() {

	}

	@Override
	public void void__4(on log) {

	}

	@Override
	public void void_() {

	}

}
