package com.solvonex.client;

import java.awt.Font;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.PrintStream;

/** Test fixture: a client set up for the interface builders (InterfaceComponent) as its start does. */
final class UiFixture
{
	static Client client;

	static void start() throws Exception
	{
		CoreFixture.sprites();
		if (client == null) {
			client = new Client();
			client.boldFont = new BitmapFont(new Font("SansSerif", Font.BOLD, 13));
			client.smallFont = new BitmapFont(new Font("SansSerif", Font.PLAIN, 11));
			client.setUpInterfaces();
		}
		Client.instance = client;
	}

	/** Gives sprite id a name in the archive's name table, as a named record does. */
	static void name(String name, int id) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(1);
		out.writeShort(id);
		out.writeByte(2);
		out.writeUTF(name);
		out.writeByte(0);
		Sprite.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
	}

	/** What run prints to System.out (err: System.err). */
	static String output(boolean err, Runnable run)
	{
		PrintStream old = err ? System.err : System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream capture = new PrintStream(bytes, true);
		if (err)
			System.setErr(capture);
		else
			System.setOut(capture);
		try {
			run.run();
		} finally {
			if (err)
				System.setErr(old);
			else
				System.setOut(old);
		}
		return bytes.toString();
	}
}
