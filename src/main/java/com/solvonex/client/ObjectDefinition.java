/*
 * Keeps a static table of definitions as one row per file. allocate creates empty rows, load
 * decodes one file's bytes into its row, and get splits an id into a file and an entry. When get
 * finds a row still empty, it asks Client.onDemandFetcher for that file and returns null, so
 * callers must retry until load has filled the row.
 */
package com.solvonex.client;

public final class ObjectDefinition
{

	/**
	 * Each row has length 0 until load replaces it, and get uses that length to tell whether a
	 * file is loaded.
	 */
	public static ObjectDefinition[][] frames;
	public int index;

	public static byte[][] indexData = null;
	public static byte[][] fileData = null;
	public static void reset()
	{
	}

	/**
	 * Any exception here, such as a file id past the table or an entry past the row, is printed
	 * and null is returned.
	 */
	public static ObjectDefinition get(int id)
	{
		try
		{
			// the last four hex digits select the entry, the rest select the file
			String hex = Integer.toHexString(id);
			// For example, id 0x12345 gives hex "12345", so the file is 0x1 and the entry is
			// 0x2345.
			int fileId = Integer.parseInt(hex.substring(0, hex.length() - 4), 16);
			int entryId = Integer.parseInt(hex.substring(hex.length() - 4), 16);
			// An empty row means nothing is loaded for that file. The file id is passed to
			// Client.onDemandFetcher.request and null is returned.
			if (ObjectDefinition.frames[fileId].length == 0)
			{
				Client.onDemandFetcher.request(1, fileId);
				return null;
			}
			// A slot that load never filled is null, so null can also mean the entry is absent
			// from a loaded file.
			return ObjectDefinition.frames[fileId][entryId];
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public static boolean isNull(int id)
	{
		if (id == -1)
		{
			return true;
		} else
		{
			return false;
		}

	}



	/**
	 * Creates 5000 empty rows, so get treats every file as not loaded until load replaces its row.
	 */
	public static void allocate(int size)
	{
		ObjectDefinition.frames = new ObjectDefinition[5000][0];
	}

	public static void load(int file, byte[] data)
	{
		// An exception during decoding is swallowed, leaving the row filled only up to the failing
		// definition.
		try
		{
			PacketBuffer stream = new PacketBuffer(data);
			FrameBase base = new FrameBase(stream, 0);
			int count = stream.readUnsignedShort();
			// The row holds three times the count. For example, a count of 10 gives 30 slots, so
			// ids 0 to 29 are accepted and other ids are skipped.
			ObjectDefinition.frames[file] = new ObjectDefinition[count * 3];
			// Scratch buffers gather up to 500 output entries per definition before they are
			// copied into arrays of exact length.
			int[] indexBuffer = new int[500];
			int[] values0Buffer = new int[500];
			int[] values1Buffer = new int[500];
			int[] values2Buffer = new int[500];
			for (int k = 0; k < count; k++)
			{
				int id = stream.readUnsignedShort();
				if (id >= 0 && id < ObjectDefinition.frames[file].length)
				{
					ObjectDefinition frame = ObjectDefinition.frames[file][id] = new ObjectDefinition();
					frame.base = base;
					// Each entry has one flag byte. A value of zero adds nothing and does not move
					// lastIndex.
					int entryCount = stream.readUnsignedByte();
					int used = 0;
					int lastIndex = -1;
					for (int entry = 0; entry < entryCount; entry++)
					{
						int flags = stream.readUnsignedByte();
						if (flags <= 0)
						{
							continue;
						}
						// Walks back toward lastIndex+1 and adds the nearest earlier entry whose
						// type in base.types is zero, with all values zero. At most one is added.
						if (base.types[entry] != 0)
						{
							for (int previous = entry - 1; previous > lastIndex; previous--)
							{
								if (base.types[previous] != 0)
								{
									continue;
								}
								indexBuffer[used] = previous;
								values0Buffer[used] = 0;
								values1Buffer[used] = 0;
								values2Buffer[used] = 0;
								used++;
								break;
							}

						}
						indexBuffer[used] = entry;
						// An entry whose base type is 3 defaults each unread value to 128. Every
						// other type defaults to 0.
						short defaultValue = 0;
						if (base.types[entry] == 3)
						{
							defaultValue = 128;
						}
						// Bits 1, 2 and 4 choose which of the three values are read. For example,
						// flags 5 reads values0 and values2, while values1 takes the default.
						if ((flags & 1) != 0)
						{
							// values0 alone is narrowed to short, so it is kept within -32768 to
							// 32767 before being widened back to int.
							values0Buffer[used] = (short) stream.readSmartSafe();
						} else
						{
							values0Buffer[used] = defaultValue;
						}
						if ((flags & 2) != 0)
						{
							values1Buffer[used] = stream.readSmartSafe();
						} else
						{
							values1Buffer[used] = defaultValue;
						}
						if ((flags & 4) != 0)
						{
							values2Buffer[used] = stream.readSmartSafe();
						} else
						{
							values2Buffer[used] = defaultValue;
						}
						// Recording the last emitted entry limits the backward search, so a filler
						// is never added from at or before an earlier emitted entry.
						lastIndex = entry;
						used++;
					}

					// Stores the definition in exact-length arrays, and count equals their length.
					frame.count = used;
					frame.indices = new int[used];
					frame.values0 = new int[used];
					frame.values1 = new int[used];
					frame.values2 = new int[used];

					for (int i = 0; i < used; i++)
					{
						frame.indices[i] = indexBuffer[i];
						frame.values0[i] = values0Buffer[i];
						frame.values1[i] = values1Buffer[i];
						frame.values2[i] = values2Buffer[i];
					}

				}
			}

		} catch (Exception e)
		{
		}
	}

	public int count;
	public int[] indices;
	public int[] values0;
	public int[] values1;
	public int[] values2;
	public FrameBase base;

}
