/*
 * Cursor over fetched records, read one at a time or in batches, with iterator-style hasNext, next
 * and remove.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

public interface JDESpecResultSet {
    void close();
    JDESpecData fetchNext() throws JDESpecException;
    JDESpecData[] fetchNext(int rows) throws JDESpecException;
    boolean hasNext();
    Object next();
    void remove();
}
