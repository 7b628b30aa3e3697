package com.solvonex.client;

/**
 * Turns a saved profile's name or password into the value put in the login fields.
 */
public class oh
{
	/** ProfileSettings.saveProfile stores the fields as typed, so they come back unchanged. */
	public static String float_(String stored)
	{
		return stored;
	}
}
