package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralRange;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Implementation of com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange interface.
 * <p>
 * Provides ways to parse and assemble the DSOBJ within this
 * class.
 * 
 */
public class DSOLiteralRangeCbImpl implements DSOLiteralRange, ICastorWrapper
{  
    
    /** The object that this DSO distinguishes. */
    private DSOBJ mCastorObject;
    
    /**
     * Create an empty DSOBJ.
     */    
    public DSOLiteralRangeCbImpl()
    {
        // Builds the DSOBJ, DSOBJLiteral and DSOBJLiteralRange chain so the start and end
        // accessors can walk it without null checks.
        this.mCastorObject = new DSOBJ();
        DSOBJLiteral dsoLit;
        dsoLit = new DSOBJLiteral();
        dsoLit.setDSOBJLiteralRange(new DSOBJLiteralRange());
        this.mCastorObject.setDSOBJLiteral(dsoLit);
    }
    
    /**
     * Create a DSO to represent this input range DSO.
     * @param castorObject internal structure to represent this DSO.
     */
    public DSOLiteralRangeCbImpl(DSOBJ castorObject)
    {
        // Rejects a DSOBJ without a literal range, because every accessor below walks that chain.
        if (castorObject == null || castorObject.getDSOBJLiteral() == null
            || castorObject.getDSOBJLiteral().getDSOBJLiteralRange() == null)
            throw new IllegalArgumentException("DSOBJ must contain DSOBJLiteralRange");
        this.mCastorObject = castorObject;
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange#getStartValue()
     */
    public String getStartValue()
    {
        // Handle spaces in strings:
        String literalVal = this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralRange().getStartValue();        
        // Uses the same unwrap rule as string literals. For example, a stored "!a !" is returned
        // as "a ".
        return DSOLiteralItemCbImpl.handleLeadingAndTrailingSpacesOnGet(literalVal);
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange#setStartValue(java.lang.String)
     */
    public void setStartValue(String startValue)
    {
        // Handle spaces in strings:
        String literalVal = DSOLiteralItemCbImpl.handleLeadingAndTrailingSpacesOnSet(startValue);

        // The start value is wrapped on its own. For example, "a " is stored as "!a !".
        this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralRange().setStartValue(literalVal);
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange#getEndValue()
     */
    public String getEndValue()
    {
        // Handle spaces in strings:
        String literalVal = this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralRange().getEndValue();        
        // The end value is unwrapped independently of the start value.
        return DSOLiteralItemCbImpl.handleLeadingAndTrailingSpacesOnGet(literalVal);
}
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange#setEndValue(java.lang.String)
     */
    public void setEndValue(String endValue)
    {
        // Handle spaces in strings:
        String literalVal = DSOLiteralItemCbImpl.handleLeadingAndTrailingSpacesOnSet(endValue);

        // The end value is wrapped independently of the start value, so only one end of a range
        // may carry the wrap characters.
        this.mCastorObject.getDSOBJLiteral().getDSOBJLiteralRange().setEndValue(literalVal);
    }
    
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
     */
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        // Shares LITERAL with the item and list forms.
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
        return ReflectionBasedToStringHelper.toString("DSOLiteralRange", this);
    }
   
}
