/*
 * Builds a smart template header over a byte buffer access: buildHeader creates the header from
 * the source header's detail count, each later buildDetail call hands out that header's next
 * detail object, and fetchResult returns the header. buildHeader must be called before
 * buildDetail, and a new buildHeader call replaces both the header and the detail iterator.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.smarttemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.smarttemplate.ISmartTemplateBuilder;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateDetail;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.util.Iterator;

/**
 * Smart template builder class. 
 */
public class SmartTemplateBuilderBbImpl implements ISmartTemplateBuilder
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(SmartTemplateBuilderBbImpl.class.getName());
    /**
     * SmartTemplateHeader object obtained by the builder.
     */
    private SmartTemplateHeaderBbImpl smrttmplSpecObj;

    /**
     * Byte buffer access for SmartTemplateHeaderBbImpl to be built.
     */
    private ByteBufferAccess bufferAccess;

    /**
     * Walks the details of the header made by the latest buildHeader call, and stays null until
     * buildHeader runs.
     */
    private Iterator iterator;

    public SmartTemplateBuilderBbImpl(final ByteBufferAccess dataAccess)
    {
        bufferAccess = dataAccess;
    }

    /**
     * {@inheritDoc}
     */
    public ISmartTemplateHeader buildHeader(final ISmartTemplateHeader headerObj)
    {
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "buildHeader() called.", 
                null, // no args
                null, // sCollectionId 
                null); // no throwable
        // Only the number of details is read from headerObj, and it is cast to short, so counts
        // above 32767 wrap. No detail values are copied here.
        smrttmplSpecObj = new SmartTemplateHeaderBbImpl(bufferAccess, (short)headerObj.getSmartTemplateDetail().size());
        iterator = smrttmplSpecObj.getSmartTemplateDetail().iterator();
        return smrttmplSpecObj;
    }

    /**
     * {@inheritDoc}
     */
    public ISmartTemplateDetail buildDetail()
    {
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "buildDetail() called.", 
                null, // no args 
                null, // sCollectionId 
                null); // no throwable

        // Details come back in iterator order, one per call. With two details, the third call logs
        // a severe message and returns null.
        if (iterator.hasNext())
        {
            return (ISmartTemplateDetail)iterator.next();
        }
        else
        {
            sE1Logger.severe(25, "Iteration at end.  Returning null.", 
                null, // no args 
                null, // sCollectionId 
                null); // no throwable
            
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public IMetaDataObject fetchResult()
    {
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "fetchResult() called.",
                null, // no args 
                null, // no sCollectionId 
                null); // no throwable
        
        // Null if buildHeader has not been called yet.
        return smrttmplSpecObj;
    }
}
