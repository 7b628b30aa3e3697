package com.solvonex.client;

/**
 * Turns a saved profile's name or password into the value put in the login fields.
 */
public class ProfileText
{
	/** ProfileSettings.saveProfile stores the fields as typed, so they come back unchanged. */
	public static String fromStored(String stored)
	{
		return stored;
	}
}
