/* Stand-in for the SNMP toolkit runtime (vendor library that cannot be had): called members only. */
package com.adventnet.utils.agent;

import java.util.Arrays;
import java.util.Comparator;

/** Sorts OID strings in OID order, or with the given comparator. */
public class Sorter {
    public void sort(String[] keys, Comparator c) {
        Arrays.sort(keys, c != null ? c : (Comparator<String>) (a, b) -> Arrays.compare(utils.stringToIntArray(a), utils.stringToIntArray(b)));
    }
}
