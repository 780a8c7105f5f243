package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralList;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralList;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;

/**
 * Implementation of com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralList interface.
 * <p>
 * Provides ways to parse and assemble the DSOBJ within this
 * class.
 * 
 */
public class DSOLiteralListCbImpl implements DSOLiteralList, ICastorWrapper
{  
    
    /** The object that this DSO distinguishes. */
    private DSOBJ mCastorObject;
    
    /**
     * Create an empty DSOBJ.
     */    
    public DSOLiteralListCbImpl()
    {
        this.mCastorObject = new DSOBJ();
        DSOBJLiteral dsoLit;
        dsoLit = new DSOBJLiteral();
        dsoLit.setDSOBJLiteralList(new DSOBJLiteralList());
        this.mCastorObject.setDSOBJLiteral(dsoLit);
        // Seeds the literal value collection as empty, so a new list starts with no values.
        this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralList().setLiteralValue(new ArrayList());;
    }
    
    /**
     * Create a DSO to represent this input list DSO.
     * @param castorObject internal structure to represent this DSO.
     */
    public DSOLiteralListCbImpl(DSOBJ castorObject)
    {
        // Rejects a DSOBJ without a literal list, because the accessors below walk that chain.
        if (castorObject == null || castorObject.getDSOBJLiteral() == null
            || castorObject.getDSOBJLiteral().getDSOBJLiteralList() == null)
            throw new IllegalArgumentException("DSOBJ must contain DSOBJLiteralList");
        this.mCastorObject = castorObject;
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralList#getLiteralValues()
     */
    public String[] getLiteralValues()
    {
        // Handle any string literals needing special handling!
        String[] literalVals = this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralList().getLiteralValue();
        // Each entry is unwrapped by the same rule as a single string literal. For example, "! a!"
        // becomes " a".
        int literalCount = literalVals.length;
        for (int ii = 0; ii < literalCount; ii++)
            // ON GET, Handle spaces in strings:
            literalVals[ii] = DSOLiteralItemCbImpl.handleLeadingAndTrailingSpacesOnGet(literalVals[ii]);
        return literalVals;
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralList#setLiteralValues(java.lang.String[])
     */
    public void setLiteralValues(String[] literalVals)
    {
        // Copy the list and handle spaces in any string literals needing special handling!
        String[] literalValsCopy = new String[literalVals.length];
        // Works on a copy so the wrapping below never changes the caller's array.
        System.arraycopy(literalVals, 0, literalValsCopy, 0, literalValsCopy.length);
        
        for (int ii = 0; ii < literalValsCopy.length; ii++)
            // On ASSIGNMENT, handle spaces in strings:
            literalValsCopy[ii] = DSOLiteralItemCbImpl.handleLeadingAndTrailingSpacesOnSet(literalValsCopy[ii]);
        // Each value is wrapped on its own. For example, {" a", "b"} is stored as {"! a!", "b"}.
        this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralList().setLiteralValue(literalValsCopy);
    }
             
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
     */
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        // Shares LITERAL with the item and range forms.
        return DataStructObject.DataStructObjectRecordType.LITERAL;
    }
 
    /** 
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    public Object getCastorObject()
    {
        return mCastorObject;
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOLiteralList", this);
    }
}
