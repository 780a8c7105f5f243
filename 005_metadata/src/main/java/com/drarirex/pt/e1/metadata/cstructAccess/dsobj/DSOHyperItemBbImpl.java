/*
 * Wraps a native hyper-item record that holds one unsigned object identifier. The factory wraps an
 * existing buffer, and the constructor binds the identifier to the spec data.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOHyperItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOHyperItemBbImpl extends MDObjBbImpl implements DSOHyperItem
{
    /**
     * Wraps an existing buffer only; it has no separate body buffer to size or build.
     */
    public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory()
    {
      public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer innerBuffer)
      {
          return new DSOHyperItemBbImpl(innerBuffer);
      }
    };

    private SpecFieldUInt idObject;

    public DSOHyperItemBbImpl(ByteBuffer dataBuffer)
    {
        super(dataBuffer);
        setupStructureAttributes();
    }

    public UnsignedInt getObjectID()
    {
        // Each call returns a new UnsignedInt built from the current buffer value.
        return new UnsignedInt(idObject.getValue());
    }

    public void setObjectID( UnsignedInt objectID)
    {
        // Written as a long so unsigned values beyond the int range are kept.
        this.idObject.setValue(objectID.toLong());
    }

    protected void setupStructureAttributes()
    {
        ByteBuffer dataBuffer = this.getSpecData();
        // The only attribute, bound at the current position of the spec data.
        this.idObject = new SpecFieldUInt(dataBuffer);
    }

    @Override
    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        return field.get(this);
    }

    public DataStructObjectRecordType getDSOType()
    {
        return DataStructObjectRecordType.HYPERITEM;
    }
    
    /**
     * Sized from the reflected layout of this class, multiplied out for array use by numFields.
     */
    public static int calcNeededBufferSize(int numFields)
    {
        return MDObjBbImpl.getNeededBufferSize(DSOHyperItemBbImpl.class, numFields);
    }

}
