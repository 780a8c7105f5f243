/*
 * Counting shared by the read and write accessors: all records, by key, or by key with a column
 * count.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

public interface SpecAccessBase {
    long count() throws JDESpecException;

    long count(JDESpecKey aSpecKey) throws JDESpecException;

    long count(JDESpecKey aSpecKey, int aNumColumns) throws JDESpecException;
}
