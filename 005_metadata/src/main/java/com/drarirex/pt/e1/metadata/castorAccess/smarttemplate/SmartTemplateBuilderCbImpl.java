/*
 * Assembles a smart template spec step by step. buildHeader creates a fresh
 * SmartTemplateHeaderCbImpl and keeps it. Each buildDetail call creates an empty detail wrapper
 * and adds it to that header's detail collection. fetchResult hands the kept header back. Calls
 * must start with buildHeader, since the other two methods read the field it sets.
 */
package com.drarirex.pt.e1.metadata.castorAccess.smarttemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.smarttemplate.ISmartTemplateBuilder;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateDetail;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader;

public class SmartTemplateBuilderCbImpl
    implements
    ISmartTemplateBuilder
{
    private static final E1Logger sE1Logger =
        JdeLog.getE1Logger(SmartTemplateBuilderCbImpl.class.getName());
    
    /**
     * Holds the header under construction; it is null until buildHeader runs and is replaced on
     * each later buildHeader call.
     */
    private SmartTemplateHeaderCbImpl mSmrttmplSpecObj;
    
    /*--------------------------------------------------------------------------*/
    public ISmartTemplateHeader buildHeader(ISmartTemplateHeader sendObj)
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "buildHeader() called.", null, null, null);
        }
        mSmrttmplSpecObj = new SmartTemplateHeaderCbImpl();
        return mSmrttmplSpecObj;
    }
    
    /*--------------------------------------------------------------------------*/
    public ISmartTemplateDetail buildDetail()
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "buildDetail() called.", null, null, null);
        }
        
        SmartTemplateDetailCbImpl aSmartTemplateDetail = new SmartTemplateDetailCbImpl();
        
        // Throws NullPointerException if buildHeader has not run yet. The detail is added before
        // it is returned, so the caller fills in a wrapper that already sits in the header's
        // collection.
        mSmrttmplSpecObj.getSmartTemplateDetail().add(aSmartTemplateDetail);
        
        return aSmartTemplateDetail;
    }
    
    /*--------------------------------------------------------------------------*/
    public IMetaDataObject fetchResult()
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "fetchResult() called.", null, null, null);
        }
        // Returns the same header object buildHeader stored, with all details added since then.
        return mSmrttmplSpecObj;
    }
}
