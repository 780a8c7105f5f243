package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRInvokeBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IJdeDispatchParameterBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInvoke;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IJdeDispatchParameter;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOBuilderBbImpl;

/**
 * Concrete implementation of GBR record builder.
 * 
 */
public class GBRInvokeBuilderBbImpl extends GBRRecordBuilder implements IGBRInvokeBuilder
{
    /**
     * The invoke passed in is the builder's result. buildGBRRecord returns this same instance.
     */
    public GBRInvokeBuilderBbImpl(IGBRInvoke gbrInvoke)
    {
        setGBRRecord(gbrInvoke);
    }
    
    /**
     * Get the invoke record that this builder is building.
     * 
     * @return The class instance of the invoke record that this builder is building.
     */
    private IGBRInvoke getGBRInvoke()
    {
        // The cast holds because the constructor only accepts an IGBRInvoke.
        return (IGBRInvoke)super.fetchResult();
    }


    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRRecordBuilder#build()
     */
    public IGBRRecord buildGBRRecord()
    {
        // returns the original metadata being built (as set in the constructor)
        return super.fetchResult();
    }


    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRInvokeBuilder#addJdeDispatchParameterToCollection(com.drarirex.pt.e1.base.metadata.gbrspec.IJdeDispatchParameter)
     */
    public void addJdeDispatchParameterToCollection(IJdeDispatchParameter parameter)
    {
        // no op for this implementation.
    }


    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRInvokeBuilder#createJdeDispatchParameterBuilder()
     */
    public IJdeDispatchParameterBuilder createJdeDispatchParameterBuilder()
    {
        // The builder gets an iterator over the parameters the record already holds, not a new
        // list.
        return new JdeDispatchParameterBuilderBbImpl(getGBRInvoke().getJdeDispParams().iterator());
    }


    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRInvokeBuilder#createNewBuilderForDSOBJ()
     */
    public DSOBuilder createNewBuilderForDSOBJ()
    {
        // Builds on the record's existing DSO, not a new one.
        return new DSOBuilderBbImpl(getGBRInvoke().getDSObject());
    }


    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRInvokeBuilder#setDSOBJ(com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject)
     */
    public void setDSOBJ(DataStructObject newVals)
    {
        // no op for this implementation.
    }

}
