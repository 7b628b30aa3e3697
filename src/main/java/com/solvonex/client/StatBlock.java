/*
 * Plain holder of public int, byte and DelegatingNode fields, with no methods or logic.
 */
package com.solvonex.client;

public final class StatBlock {
	public int caseValue;
	public DelegatingNode floatValue;
	public int superValue;
	public int tryValue;
	public byte longValue;
	public int voidValue;
	public DelegatingNode gotoValue;
	public int falseValue;
	public int byteValue;
	public int constant;
	public int newValue;
}
