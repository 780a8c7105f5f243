/*
 * Expression data structure object. Its ExpressionHeader has no setter here, while the result data
 * type can be set.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

public interface DSOExpression extends DataStructObject {
    ExpressionHeader getData();
    JdeEVDT getResultDataType();
    void setResultDataType(JdeEVDT resultDataType);
}
