/*
 * Wraps one DSCOMMENT record held in a ByteBuffer and exposes its page number, display sequence
 * and comment text ID as typed properties that read and write through field wrappers over the
 * buffer. The constructor hands the buffer to the base class and then builds those wrappers over
 * its spec data. DSTemplateBbImpl creates one of these for each comment, after its detail records.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dstemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSComment;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Raw wrapper for the DSCOMMENT structure.
 */
public class DSCommentBbImpl extends MDObjBbImpl implements IDSComment
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSCommentBbImpl.class.getName());

    private SpecFieldShort nPage = null;
    private SpecFieldShort nDisplaySeq = null;
    private SpecFieldUInt idCommentName = null;
    private JdeNativeAlignmentMember nativeAlignMember;

    /**
     * Parses data into object structure.
     * @param data populate object attributes from data
     */
    public DSCommentBbImpl(ByteBuffer data)
    {
        super(data);
        setupStructureAttributes();
    }

    /**
     * The wrappers are created one after another on the same spec buffer: two shorts, an unsigned
     * int, then the alignment member. This order is the record's field order, so it must not
     * change unless the layout does.
     */
    protected void setupStructureAttributes()
    {
        ByteBuffer specData = getSpecData();

        this.nPage = new SpecFieldShort(specData);
        this.nDisplaySeq = new SpecFieldShort(specData);
        this.idCommentName = new SpecFieldUInt(specData);
        this.nativeAlignMember = new JdeNativeAlignmentMember(specData);

        dumpFieldValues();
    }

    /**
     * Field.get checks access against the calling class, so reading these private fields must
     * happen inside this class; this override lets reflective code in the base class read them.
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

    public short getDisplaySequence()
    {
        return this.nDisplaySeq.getValue();
    }

    public void setDisplaySequence(short displaySequence)
    {
        this.nDisplaySeq.setValue(displaySequence);
    }
    
    /**
     * Each call wraps the value stored at that moment in a new UnsignedInt.
     */
    public UnsignedInt getCommentTextID()
    {
        return new UnsignedInt(this.idCommentName.getValue());
    }

    public void setCommentTextID(UnsignedInt commentTextID)
    {
        // Null is rejected before the wrapper is touched, so the stored ID stays unchanged on bad
        // input.
        if (null == commentTextID)
        {
            throw new IllegalArgumentException("commentTextID must not be null");
        }
        this.idCommentName.setValue(commentTextID.toLong());
    }

}
