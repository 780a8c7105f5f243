/*
 * Read access to one kind of spec: count or select all records, those matching a key, or those
 * matching a key limited to a given number of columns. selectSingle returns one record instead of
 * a result set.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

public interface JDESpecAccess extends SpecAccessBase {
    long count() throws JDESpecException;
    long count(JDESpecKey aSpecKey) throws JDESpecException;
    long count(JDESpecKey aSpecKey, int aNumColumns) throws JDESpecException;
    JDESpecResultSet select() throws JDESpecException;
    JDESpecResultSet select(JDESpecKey aSpecKey) throws JDESpecException;
    JDESpecResultSet select(JDESpecKey aSpecKey, int aNumColumns) throws JDESpecException;
    JDESpecData selectSingle(JDESpecKey aSpecKey) throws JDESpecException;
    JDESpecData selectSingle(JDESpecKey aSpecKey, int aNumColumns) throws JDESpecException;
}
