package com.solvonex.client;

/**
 * The game client: holds the client's state and runs its loop.
 */
public class Client
{
	/** The running client. */
	public static Client yE;

	/** Canvas width and height, and the source width and height copied into them. */
	public static int Ec;
	public static int mc;
	public static int byte__2 = 765;
	public static int H = 503;

	/** Client clock: counts the loop's ticks. */
	public static int OD;

	/** Animate the login background ("animate_bg"). */
	public static boolean pB;

	/** World choice: server host, port, and the 0-based world index. */
	public static String ef;
	public static int double_;
	public static int K;

	/** Whether the chosen server answered the last status check. */
	public static boolean Je;

	/** The two message lines of the login screen. */
	public String wA;
	public String uc;

	/** The login screen is ready to draw. */
	public boolean yf;

	/** Mouse x and y. */
	public int this_;
	public int int_;

	/** Username, password and the focused field (0 = username, 1 = password). */
	public String yB = "";
	public String kD = "";
	public int return_;

	/** 1 on the frame of a click. */
	public int float_;

	/** Logged in. */
	public boolean mA;
}
