package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

/**
 * Concrete implementation of GBR record builder.
 */
public class GBRInterfaceVarBuilderBbImpl extends GBRRecordBuilder
{
    /**
     * The record passed in is the builder's result. buildGBRRecord hands back this same instance,
     * so nothing new is built.
     */
    public GBRInterfaceVarBuilderBbImpl(IGBRInterfaceVar gbrInterfaceVar)
    {
        setGBRRecord(gbrInterfaceVar);
    }

    /**
     * Get the interface variable record that this builder is building.
     * 
     * @return The class instance of the interface variable record that this builder is building.
     */
    private IGBRInterfaceVar getGBRInterfaceVar()
    {
        return (IGBRInterfaceVar) super.fetchResult();
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRRecordBuilder#build()
     */
    public IGBRRecord buildGBRRecord()
    {
        // returns the original metadata being built (as set in the constructor)
        return super.fetchResult();
    }

}
