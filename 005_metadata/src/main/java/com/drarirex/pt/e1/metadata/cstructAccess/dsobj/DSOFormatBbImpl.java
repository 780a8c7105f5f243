/*
 * Wraps a native format record that holds a single signed sequence number. The factory wraps an
 * existing buffer, and the constructor binds the sequence field to the spec data.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOFormat;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOFormatBbImpl extends MDObjBbImpl implements DSOFormat
{
    public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory()
    {
      public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer innerBuffer)
      {
          return new DSOFormatBbImpl(innerBuffer);
      }
    };


    private SpecFieldInt nFormatSeqNo;

    public DSOFormatBbImpl(ByteBuffer dataBuffer)
    {
        super(dataBuffer);
        setupStructureAttributes();
    }

    /**
     * Reads straight from the buffer each time, so it always reflects the latest write.
     */
    public int getFormatSequence()
    {
        return nFormatSeqNo.getValue();
    }

    /**
     * Signed int, so negative sequence numbers are stored as written.
     */
    public void setFormatSequence( int formatSequence)
    {
        this.nFormatSeqNo.setValue(formatSequence);
    }
    
    public DataStructObjectRecordType getDSOType()
    {
        return DataStructObjectRecordType.FORMAT;
    }

    protected void setupStructureAttributes()
    {
        ByteBuffer dataBuffer = this.getSpecData();
        // The only attribute of this record, bound at the start of the spec data.
        nFormatSeqNo = new SpecFieldInt(dataBuffer);
    }

    @Override
    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        return field.get(this);
    }
    
    /**
     * Sized from the reflected fields of this class, multiplied out for array use by numFields.
     */
    public static int calcNeededBufferSize(int numFields)
    {
        return MDObjBbImpl.getNeededBufferSize(DSOFormatBbImpl.class, numFields);
    }

}
