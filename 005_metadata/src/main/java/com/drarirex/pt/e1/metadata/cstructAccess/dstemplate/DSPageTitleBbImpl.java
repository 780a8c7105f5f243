/*
 * Wraps one DSPAGETITLE record held in a ByteBuffer and exposes a page number and two unsigned
 * text IDs, one for the short title and one for the page title. The constructor passes the buffer
 * to the base class and then creates the field wrappers over its spec data. All accessors read and
 * write only through those wrappers. DSTemplateBbImpl creates one of these for each page title,
 * after its details and comments.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dstemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSPageTitle;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Raw wrapper for the DSPAGETITLE structure.
 */
public class DSPageTitleBbImpl extends MDObjBbImpl implements IDSPageTitle
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSPageTitleBbImpl.class.getName());
    
    private SpecFieldShort nPage = null;
    private SpecFieldUInt idShortTitle = null;
    private SpecFieldUInt idPageTitle = null;
    private JdeNativeAlignmentMember nativeAlignMember;

    /**
     * Parses data into object structure.
     * @param data populate object attributes from data
     */
    public DSPageTitleBbImpl(ByteBuffer data)
    {
        super(data);
        setupStructureAttributes();
    }

    /**
     * The wrappers are built in sequence on the shared spec buffer: a short, two unsigned ints,
     * then the alignment member. This order is the record's field order, so reordering these lines
     * changes which value each accessor reaches.
     */
    protected void setupStructureAttributes()
    {
        ByteBuffer specData = getSpecData();

        this.nPage = new SpecFieldShort(specData);
        this.idShortTitle = new SpecFieldUInt(specData);
        this.idPageTitle = new SpecFieldUInt(specData);
        this.nativeAlignMember = new JdeNativeAlignmentMember(specData);

        dumpFieldValues();
    }

    /**
     * Field.get checks access against the caller, so the private fields can only be read
     * reflectively from here; the base class uses this override to reach them.
     */
    protected Object getFieldValue(Field barefield) throws IllegalAccessException
    {
        return barefield.get(this);
    }

    public short getPageNumber()
    {
        return this.nPage.getValue();
    }

    public void setPageNumber(short pageNumber)
    {
        this.nPage.setValue(pageNumber);
    }
    
    /**
     * Each call returns a new UnsignedInt built from the currently stored value.
     */
    public UnsignedInt getShortTitleTextID()
    {
        return new UnsignedInt(idShortTitle.getValue());
    }

    public void setShortTitleTextID(UnsignedInt shortTitleTextID)
    {
        // Both ID setters reject null before writing, so an invalid call leaves the stored value
        // as it was.
        if (null == shortTitleTextID)
        {
            throw new IllegalArgumentException("shortTitleTextID cannot be null.");
        }
        this.idShortTitle.setValue(shortTitleTextID.toLong());
    }
    
    public UnsignedInt getPageTitleTextID()
    {
        return new UnsignedInt(idPageTitle.getValue());
    }

    public void setPageTitleTextID(UnsignedInt pageTitleTextID)
    {
        if (null == pageTitleTextID)
        {
            throw new IllegalArgumentException("pageTitleTextID cannot be null.");
        }
        this.idPageTitle.setValue(pageTitleTextID.toLong());
    }

}
