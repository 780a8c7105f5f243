package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.DSItemBuilder;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOBuilderCbImpl;

/**
 * This class builds up a DSItem child object
 * within a gbrspec block.
 */

public class DSItemBuilderCbImpl implements DSItemBuilder
{
    /**
     * Set by buildDSItem(). The setters and fetchResult use it, so buildDSItem() must be called
     * first.
     */
    private DSItemCbImpl dsItemObj;
    
    
    ///// constructor /////
    
    public DSItemBuilderCbImpl()
    {

    }
    
    /**
     * Builds the empty object without anything final.
     * 
     * @return The builducted object.
     */
    public IDSItem buildDSItem()
    {
        // Each call starts a new item, and this builder drops the previous one.
        this.dsItemObj = new DSItemCbImpl();
        return this.dsItemObj;
    }

    /**
     * Creates a DSOBUILDER and returns it.
     * @return The new ObuilderImpl;
     */
    public DSOBuilder createNewBuilderForFromDSOBJ()
    {
        // A new DSOBuilder is returned on every call, so the From and To sides never share builder
        // state.
        return new DSOBuilderCbImpl();
    }

    /**
     * Sets the FromDSOBJ and will include it in the DSITem.
     * @param dsobj The DSOBJ to be set.
     */
    public void setFromDSOBJ(DataStructObject dsobj)
    {
        this.dsItemObj.setDsObjFrom(dsobj);
    }

    /**
     * Creates a DSOBUILDER and returns it.
     * 
     * @return The new ObuilderImpl;
     */
    public DSOBuilder createNewBuilderForToDSOBJ()
    {
        return new DSOBuilderCbImpl();
    }

    /**
     * Sets the ToDSOBJ and will include it in the DSITem.
     * 
     * @param dsobj The DSOBJ to be set.
     */
    public void setToDSOBJ(DataStructObject dsobj)
    {
        this.dsItemObj.setDsObjTo(dsobj);
    }
    
    /**
     * Returns the built DSItem.
     */
    public IDSItem fetchResult()
    {
        return this.dsItemObj;
    }

}
