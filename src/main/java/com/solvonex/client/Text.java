package com.solvonex.client;

/**
 * Fixed texts of the client.
 */
public class Text
{
	/** The main window's title. */
	public static String title = "Solvonex Client";
}
