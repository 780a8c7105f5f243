/*
 * Converts metadata value types to plain Java values, giving null or 0 for a null wrapper, and
 * turns booleans into 0 and 1 shorts and back.
 */
package com.drarirex.pt.e1.base.metadata.types;

/** Conversions between the metadata value types and plain Java values. */
public final class DataTypeUtilities {

    private DataTypeUtilities() {
    }

    public static String NIDToString(NID nid) {
        return nid == null ? null : nid.toString();
    }

    public static long unsignedIntToLong(UnsignedInt value) {
        // A null value and a zero value both give 0, so the result cannot tell them apart.
        return value == null ? 0 : value.toLong();
    }

    public static int unsignedShortToInt(UnsignedShort value) {
        return value == null ? 0 : value.toInt();
    }

    /** A C-struct flag: 1 for true, 0 for false. */
    public static short booleanToShort(boolean value) {
        return (short) (value ? 1 : 0);
    }

    public static boolean shortToBoolean(short value) {
        // Any nonzero short counts as true, so 2 or -1 read back as true, not only 1.
        return value != 0;
    }
}
