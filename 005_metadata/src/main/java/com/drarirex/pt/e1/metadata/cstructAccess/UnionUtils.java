/*
 * Each call folds one member structure's size and alignment into the caller's two-element array,
 * so repeated calls on the same array build up the union's size and alignment.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

/**
 * Sizes a native union: as large as its largest member and aligned as its most aligned one.
 */
public final class UnionUtils
{
    private UnionUtils()
    {
    }

    /**
     * Widens <tt>aSizes</tt> ({size, alignment} of the union so far) to hold the structure of
     * <tt>aMember</tt>.
     */
    public static void addStructToUnionCalculation(Class<?> aMember, int[] aSizes)
    {
        int[] member = MDObjBbImpl.getStructureSizes(aMember);
        // Example: sizes of {12, 4} and a member of {16, 8} give {16, 8}.
        aSizes[0] = Math.max(aSizes[0], member[0]);
        aSizes[1] = Math.max(aSizes[1], member[1]);
    }
}
