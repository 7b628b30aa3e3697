package com.solvonex.client;

/**
 * Starts the game client.
 */
public class ClientMain
{
	public static void main(String[] args)
	{
		new Client().startClient();
	}
}
