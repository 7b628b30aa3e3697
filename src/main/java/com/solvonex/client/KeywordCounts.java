/*
 * Public counters named after Java keywords and literals; each starts at zero and nothing here
 * changes them.
 */
package com.solvonex.client;

public final class KeywordCounts{
	public int trueCount;
	public int falseCount;
	public int nullCount;

	public int intCount;
	public int longCount;
	public int shortCount;
	public int byteCount;
	public int floatCount;

	public int caseCount;
	public int finalCount;
	public int tryCount;
	public int forCount;
	public int gotoCount;
	public int constCount;
	public int superCount;

	public int newCount;
	public int classCount;

	public int voidCount;
}
