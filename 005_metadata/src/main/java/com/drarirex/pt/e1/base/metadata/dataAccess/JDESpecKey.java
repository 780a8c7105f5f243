/*
 * Key for looking up spec records; its values can be read and set by column alias or by position,
 * with int shortcuts for both. It also reports its index numbers, column aliases and how many
 * values it holds.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

public interface JDESpecKey {
    boolean containsValue(String alias);
    boolean containsValue(int index);
    String[] getColumnAliases();
    int getColumnCount();
    String getIDAsString();
    int getIndexNumber();
    int getInt(String alias);
    int getInt(int index);
    int getKeyValueCount();
    int getRDBIndexNumber();
    Object getValue(String alias);
    Object getValue(int index);
    void releaseSpecKeys();
    void setValue(String alias, Object value);
    void setValue(String alias, int value);
    void setValue(int location, Object value);
    void setValue(int location, int value);
}
