package com.drarirex.pt.e1.metadata.cstructAccess;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.DSItemBuilder;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOBuilderBbImpl;

import java.util.Iterator;

/**
 * Builds DSItem objects from existing DSItemBbImpl instances.
 */
public class DSItemBuilderBbImpl implements DSItemBuilder
{
    private Iterator paramItr = null;
 
    private DSItemBbImpl currentItem = null;
 
    /**
     * In iterator mode, each buildDSItem call advances the iterator. The elements must be
     * DSItemBbImpl or the cast fails, and a call past the end throws from next().
     */
    public DSItemBuilderBbImpl(Iterator iter)
    {
        paramItr = iter;
    }

    /**
     * In single-item mode, buildDSItem returns this same item on every call.
     */
    public DSItemBuilderBbImpl(DSItemBbImpl iterItem)
    {
        currentItem = iterItem;
    }

    
    public IDSItem buildDSItem()
    {
        if (null != paramItr)
        {
            currentItem = (DSItemBbImpl) paramItr.next();
        }// end if
        
        return currentItem;
    }// end buildDSItem()
    
    /**
     * Returns the last item built without advancing the iterator; in iterator mode this is null
     * before the first buildDSItem.
     */
    public IDSItem fetchResult()
    {
        return currentItem;
    }// fetchResult()
    
    public DSOBuilder createNewBuilderForFromDSOBJ()
    {
        // Needs currentItem to be set, so in iterator mode buildDSItem must be called first.
        return new DSOBuilderBbImpl(currentItem.getDsObjFrom());
        
    }// end createNewBuilderForFromDSOBJ()
    
    /**
     * The argument is ignored; nothing is stored.
     */
    public void setFromDSOBJ(DataStructObject dataStructObject)
    {
        // Not supported by this implementation.
    }// end setFromDSOBJ()
    
    public DSOBuilder createNewBuilderForToDSOBJ()
    {
        return new DSOBuilderBbImpl(currentItem.getDsObjTo());
       
    }// end createNewBuilderForToDSOBJ()
    
    public void setToDSOBJ(DataStructObject dataStructObject)
    {
        // Not supported by this implementation.
    }// end setToDSOBJ()
  
}// end class DSItemBuilderBbImpl
