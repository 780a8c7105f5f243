/*
 * Static helpers that turn objects and spec keys into strings used to identify them.
 */
package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;

/** Identifiers of metadata objects and spec keys. */
public final class TypeUtils {

    private TypeUtils() {
    }

    /** An identifier unique to this object while it lives: its class and identity. */
    public static String getObjectID(Object metadataObject) {
        // Uses the identity hash rather than hashCode, so overridden equality does not make two
        // objects share an id; for example Foo@1f.
        return metadataObject.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(metadataObject));
    }

    /** The key as its column aliases and the values set for them, in key order. */
    public static String getSpecKey(JDESpecKey key) {
        StringBuilder b = new StringBuilder();
        String[] aliases = key.getColumnAliases();
        for (int i = 0; i < aliases.length; i++) {
            if (i > 0) {
                b.append(',');
            }
            // A column with no value still appears, with an empty right side; for example, aliases
            // A and B with only B set to x give "A=,B=x".
            b.append(aliases[i]).append('=').append(key.containsValue(i) ? key.getValue(i) : "");
        }
        return b.toString();
    }
}
