/*
 * Declares five callbacks: two take responses, one an exception, two nothing.
 */
package com.solvonex.client;

public interface v {

	public void float_();

	public void void__4(on response);

	public void void__3(Exception e);

	public void void_();

	public void void__2(final String response);
}
