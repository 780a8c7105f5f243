/*
 * Builder for cell records: it holds the given cell, and buildRDARecord returns that same record
 * with no cell-specific editing steps.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDACell;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;

public class RDACellBuilderBbImpl extends RDARecordBuilder
{
    
    public RDACellBuilderBbImpl(IRDACell orig) 
    {
        setRDARecord(orig);

        return;
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder#buildRDARecord()
     */
    public IRDARecord buildRDARecord()
    {
        return fetchResult();
    }
}
