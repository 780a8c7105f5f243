/*
 * Literal holding a list of values as a String array, set and read as a whole.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

public interface DSOLiteralList extends DSOLiteral {
    String[] getLiteralValues();
    void setLiteralValues(String[] literalVals);
}
