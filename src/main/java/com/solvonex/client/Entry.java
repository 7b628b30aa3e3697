package com.solvonex.client;

/**
 * A name paired with an index and a count
 */
public final class Entry
{
	/**
	 * The index of the entry
	 */
	private final int index;

	/**
	 * The name of the entry
	 */
	private final String name;

	/**
	 * The count of the entry
	 */
	private final int count;

	/**
	 *
	 * @return the index of the entry
	 */
	public int getIndex()
	{
		return index;
	}

	/**
	 *
	 * @return the name of the entry
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Arguments come in the order name, index, count, which differs from the order the fields are
	 * declared in.
	 */
	public Entry(String name, int index, int count)
	{
		this.index = index;
		this.name = name;
		this.count = count;
	}

	public int getCount()
	{
		return count;
	}

	/**
	 * Index and count default to 0
	 * @param name the name of the entry
	 */
	public Entry(String name)
	{
		this(name, 0, 0);
	}
}
