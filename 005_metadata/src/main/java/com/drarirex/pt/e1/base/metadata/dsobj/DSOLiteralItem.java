/*
 * Single-value literal that can hold an unsigned ID, an int, a string or a struct object,
 * alongside its data type.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface DSOLiteralItem extends DSOLiteral {
    JdeEVDT getDataType();
    /**
     * Each typed accessor declares the checked IllegalCallException, which callers must catch or
     * pass on. getDataType and setDataType do not.
     */
    UnsignedInt getIDLiteral() throws IllegalCallException;
    int getIntLiteral() throws IllegalCallException;
    String getStringLiteral() throws IllegalCallException;
    Object getStructLiteral() throws IllegalCallException;
    void setDataType(JdeEVDT dataType);
    void setIDLiteral(UnsignedInt IDLiteral) throws IllegalCallException;
    void setIntLiteral(int intLiteral) throws IllegalCallException;
    void setStringLiteral(String stringLiteral) throws IllegalCallException;
    void setStructLiteral(Object structLiteral) throws IllegalCallException;
}
