/*
 * Declares a builder producing an IRDARecord that holds a DataStructObject set through
 * setRDACalculationDSOBJ and hands out a DSOBuilder.
 */
package com.drarirex.pt.e1.base.metadata.factory.rda;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

public interface IRDACalculationBuilder {
    IRDARecord buildRDARecord();
    DSOBuilder createNewBuilderForRDACalculationDSOBJ();
    void setRDACalculationDSOBJ(DataStructObject pDSO);
}
