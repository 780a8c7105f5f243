/*
 * Builds an operation header for a calculation. Each argument is either a data-structure object
 * from createDSOBuilderForOpHdrArgument or a nested operation from
 * createOpHeaderBuilderForOpHdrArgument, added with the matching add method.
 */
package com.drarirex.pt.e1.base.metadata.factory.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;

public interface OperationHeaderBuilder {
    void addDSOBJToArgument(DataStructObject aInData);
    void addOperationToArgument(OperationHeader aInData);
    CalcArgument createCalcArgumentForOperation();
    DSOBuilder createDSOBuilderForOpHdrArgument();
    OperationHeader createOpHeader();
    OperationHeaderBuilder createOpHeaderBuilderForOpHdrArgument();
    OperationHeader fetchResult();
}
