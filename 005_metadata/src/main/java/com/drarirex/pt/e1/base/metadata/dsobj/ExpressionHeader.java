/*
 * Named expression with its text and an OperationHeader that has no setter here.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

public interface ExpressionHeader {
    String getExpressionName();
    String getExpressionText();
    OperationHeader getOperation();
    void setExpressionName(String aInExprName);
    void setExpressionText(String aInExpressionText);
}
