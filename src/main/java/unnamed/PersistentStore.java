/*
 * Static helpers for a random source and for record stores that each hold one value in record 1.
 * loadBytes returns null on any failure, which loadText and loadByte turn into null and -1. Text
 * is stored as UTF-8, and readSavedValue and writeSavedValue keep one byte in a store named after
 * this class.
 */
package unnamed;

import java.util.Random;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class PersistentStore
{
	private static Random random;
	private static Class cachedClass;

	public static int randomRange(int min, int max)
	{
		// Returns min when the range is empty or reversed; otherwise the result lies in [min,
		// max), e.g. (3, 7) gives 3 to 6.
		if (min >= max)
			return min;
		return min + random.nextInt(max - min);
	}

	public static int randomInt(int bound)
	{
		// Java's % keeps the sign of nextInt(), so bound 5 yields -4 to 4.
		return random.nextInt() % bound;
	}

	public static void saveBytes(String name, byte[] data) throws RecordStoreException
	{
		RecordStore recordstore = RecordStore.openRecordStore(name, true);
		try
		{
			// Record IDs start at 1, so the first added record becomes record 1, which later saves
			// overwrite.
			if (recordstore.getNumRecords() > 0)
				recordstore.setRecord(1, data, 0, data.length);
			else
				recordstore.addRecord(data, 0, data.length);
		}
		finally
		{
			recordstore.closeRecordStore();
		}
	}

	public static void deleteStore(String name) throws RecordStoreException
	{
		RecordStore.deleteRecordStore(name);
	}

	public static byte[] loadBytes(String name)
	{
		try
		{
			RecordStore recordstore = RecordStore.openRecordStore(name, false);
			try
			{
				return recordstore.getRecord(1);
			}
			finally
			{
				recordstore.closeRecordStore();
			}
		}
		catch (Exception exception)
		{
			return null;
		}
	}

	public static void saveText(String name, String text)
	{
		try
		{
			saveBytes(name, text.getBytes("UTF-8"));
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	public static String loadText(String name)
	{
		byte[] data = loadBytes(name);
		if (data == null)
			return null;
		try
		{
			return new String(data, "UTF-8");
		}
		catch (Exception exception)
		{
			return new String(data);
		}
	}

	public static void saveByte(String name, int value)
	{
		try
		{
			saveBytes(name, new byte[]
			{ (byte) value });
		}
		catch (Exception exception)
		{
		}
	}

	public static int loadByte(String name)
	{
		byte[] data = loadBytes(name);
		if (data == null)
			return -1;
		// The byte is sign-extended, e.g. a stored 200 reads back as -56.
		return data[0];
	}

	// The value is stored under this class's own name
	public static int readSavedValue()
	{
		return loadByte((cachedClass == null ? (cachedClass = classForName("unnamed.PersistentStore")) : cachedClass).getName());
	}

	public static void writeSavedValue(int value)
	{
		saveByte((cachedClass == null ? (cachedClass = classForName("unnamed.PersistentStore")) : cachedClass).getName(), value);
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked error, so callers need no
	 * handler.
	 */
	private static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	static
	{
		random = new Random();
	}
}
