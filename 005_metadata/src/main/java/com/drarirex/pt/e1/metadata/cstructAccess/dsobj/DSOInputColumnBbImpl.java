/*
 * Wraps a native input-column record: two signed sequence numbers followed by an embedded DBREF
 * structure. The DBREF is exposed as a live view over the same buffer, so reads and writes through
 * it change this record. setDBREF copies into that view rather than replacing it, and sizing code
 * asks getComplexTypeFieldAndAlignmentSize for the nested structure's size.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOInputColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.DirectorUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOInputColumnBbImpl extends MDObjBbImpl implements DSOInputColumn
{
    public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory()
    {
      public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer innerBuffer)
      {
          return new DSOInputColumnBbImpl(innerBuffer);
      }
    };
    


    private SpecFieldInt nTableSeq;
    private SpecFieldInt nDataItemSeq;
    /**
     * An embedded structure inside this record's buffer, not a reference to a separate object.
     */
    private DBREFBbImpl zDbRef;

    public DSOInputColumnBbImpl(ByteBuffer dataBuffer)
    {
        super(dataBuffer);
        setupStructureAttributes();
    }

    public int getTableSequence()
    {
        return nTableSeq.getValue();
    }

    public void setTableSequence( int tableSequence)
    {
        this.nTableSeq.setValue(tableSequence);
    }

    public int getDataItemSequence()
    {
        return nDataItemSeq.getValue();
    }

    public void setDataItemSequence( int dataItemSequence)
    {
        this.nDataItemSeq.setValue(dataItemSequence);
    }
    
    public IDBREF getDBREF()
    {
        // Returns the embedded view itself, so callers edit this record's bytes directly.
        return zDbRef;
    }
    
    public void setDBREF(IDBREF value)
    {
        // A null or invalid value clears the embedded structure; any other value is copied field
        // by field into it, so the view keeps its place in the buffer.
        if ((null == value)||(!value.isValid())) zDbRef.clearStructure();
        else DirectorUtilities.copyDBREFs(this.getDBREF(), value);
    }

    public DataStructObjectRecordType getDSOType()
    {
        return DataStructObjectRecordType.INPUTCOLUMN;
    }

    protected void setupStructureAttributes()
    {
        ByteBuffer dataBuffer = this.getSpecData();
        this.nTableSeq = new SpecFieldInt(dataBuffer);
        this.nDataItemSeq = new SpecFieldInt(dataBuffer);
        // Created after the two sequence fields, so it starts right after them in the layout.
        this.zDbRef = new DBREFBbImpl(dataBuffer);
        // Turned on here, so every record wrapped by this class gets it.
        this.zDbRef.enableIllegalXMLCharacterScrubber();
    }
    
    @Override
    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        return field.get(this);
    }
    
    public static int calcNeededBufferSize(int numFields)
    {
        return MDObjBbImpl.getNeededBufferSize(DSOInputColumnBbImpl.class, numFields);
    }
    

    public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
    {
        try
        {
            // Only zDbRef is treated as a complex type; every other field gets null.
            if(!field.equals(DSOInputColumnBbImpl.class.getDeclaredField("zDbRef")))
            {
                return null;
            }
        }
        catch(NoSuchFieldException e)
        {
            // getDeclaredField fails only if the field name no longer matches the field, so this
            // is raised as an AssertionError rather than returned as null.
            throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        }
        // The nested DBREF structure's own sizes are reported for zDbRef, so the record size
        // includes the embedded structure.
        return MDObjBbImpl.getStructureSizes(DBREFBbImpl.class);
    }

}
