/*
 * Builder over an existing RDA calculation record: the constructor stores the record and
 * buildRDARecord returns it. The expression is edited through a DSO builder created over that
 * record's own calculation expression, since setRDACalculationDSOBJ ignores its argument.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.IRDACalculationBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDACalculation;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOBuilderBbImpl;

public class RDACalculationBuilderBbImpl extends RDARecordBuilder implements IRDACalculationBuilder
{

    public RDACalculationBuilderBbImpl(IRDACalculation orig) 
    {
        setRDARecord(orig);
    }

    /**
     * The cast holds for records stored by the constructor, which accepts only an IRDACalculation.
     */
    private IRDACalculation getRDACalculation()
    {
        return (IRDACalculation) fetchResult();
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
     */
    public IRDARecord buildRDARecord()
    {
        return fetchResult();
    }

    public DSOBuilder createNewBuilderForRDACalculationDSOBJ()
    {
        // The new builder works on the expression object the stored record already holds, so no
        // separate object has to be set back.
        return new DSOBuilderBbImpl(getRDACalculation().getCalculationRecord());
    }
    
    public void setRDACalculationDSOBJ(DataStructObject ds)
    {
        // Intentionally does nothing; use createNewBuilderForRDACalculationDSOBJ instead.
    }
}
