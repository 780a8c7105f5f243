/*
 * Views one sort column in native form: an embedded DBREF structure, an unsigned short order and
 * end padding, created in that order. getSequence and setSequence convert the stored number to and
 * from the OrderBy enum.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.ISequenceInfo;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * One sort column of a table input: the column (as a DBREF) and its order.
 */
public class SequenceInfoBbImpl extends MDObjBbImpl implements ISequenceInfo
{
    private DBREFBbImpl zDBRef;
    private SpecFieldUShort nSortOrder;
    private JdeNativeAlignmentMember nativeAlignMember;

    public SequenceInfoBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
        setupStructureAttributes();
    }

    protected void setupStructureAttributes()
    {
        ByteBuffer bb = getSpecData();
        zDBRef = new DBREFBbImpl(bb);
        nSortOrder = new SpecFieldUShort(bb);
        nativeAlignMember = new JdeNativeAlignmentMember(bb);
        // Logs the members only when debug logging is on.
        dumpFieldValues();
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field aField)
    {
        // Gives the embedded DBREF's size to MDObjBbImpl's layout. The SpecField members are sized
        // before this hook is asked, and null for any other field leaves that field out.
        return "zDBRef".equals(aField.getName()) ? getStructureSizes(DBREFBbImpl.class) : null;
    }

    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        return aField.get(this);
    }

    public IDBREF getDBRef()
    {
        return zDBRef;
    }

    public IDDKEYD.OrderBy getSequence()
    {
        return IDDKEYD.OrderBy.getEnumFromNum(nSortOrder.getValue());
    }

    public void setSequence(IDDKEYD.OrderBy aSequence)
    {
        nSortOrder.setValue(aSequence.toInt());
    }
}
