/*
 * Stand-in for the ERP host runtime's bit-flag helpers (com.jdedwards.base.util), which can't be
 * had: set, clear and test the bits of a mask in a flag word.
 */
package com.jdedwards.base.util;

public final class BitFlags
{
	private BitFlags()
	{
	}

	public static short set(short flags, short mask)
	{
		return (short) (flags | mask);
	}

	public static long set(long flags, long mask)
	{
		return flags | mask;
	}

	public static short remove(short flags, short mask)
	{
		return (short) (flags & ~mask);
	}

	public static long remove(long flags, long mask)
	{
		return flags & ~mask;
	}

	public static boolean test(long flags, long mask)
	{
		return (flags & mask) == mask;
	}
}
