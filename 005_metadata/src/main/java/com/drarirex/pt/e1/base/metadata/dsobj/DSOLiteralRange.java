/*
 * Literal bounded by a start value and an end value, both kept as strings.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

public interface DSOLiteralRange extends DSOLiteral {
    String getEndValue();
    String getStartValue();
    void setEndValue(String endValue);
    void setStartValue(String startValue);
}
