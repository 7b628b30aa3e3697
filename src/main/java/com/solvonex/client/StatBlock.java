package com.solvonex.client;

public final class StatBlock {
	public int caseValue;
	public do_ floatValue;
	public int superValue;
	public int tryValue;
	public byte longValue;
	public int voidValue;
	public do_ gotoValue;
	public int falseValue;
	public int byteValue;
	public int constant;
	public int newValue;
}
