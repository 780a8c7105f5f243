package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSODictionaryDefault;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Wraps a dictionary default record that holds a single NID.
 */
public class DSODictionaryDefaultBbImpl extends MDObjBbImpl implements DSODictionaryDefault
{
    public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory()
    {
      public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer innerBuffer)
      {
          return new DSODictionaryDefaultBbImpl(innerBuffer);
      }
    };
    
    private SpecFieldNID szDict;

    public DSODictionaryDefaultBbImpl(ByteBuffer dataBuffer)
    {
        super(dataBuffer);
        setupStructureAttributes();
    }

    public NID getDictionaryItemID() 
    {
        return szDict.getNID();
    }

    public void setDictionaryItemID( NID dictionaryID) 
    {
        szDict.setNID(dictionaryID);
    }
    
    public DataStructObjectRecordType getDSOType() 
    {
        return DataStructObjectRecordType.DDEFAULT;
    }

    /**
     * Binds the spec field accessors to the structure specific data, one field
     * per attribute, in the order the attributes are laid out in the structure.
     */
    protected void setupStructureAttributes()
    {
        ByteBuffer dataBuffer = this.getSpecData();

        // This is the only attribute, so it is bound at the start of the spec data.
        szDict = new SpecFieldNID(dataBuffer);
    }
    
    @Override
    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        // The reflective read is done here so the private szDict passes Java access checks.
        return field.get(this);
    }
    
    /**
     * Calculate the amount of  buffer needed for the initializing the buffers of the structure.  
     * This number doesn't include the allocated buffers for any of the attached sub-structures.
     * @param numFields for array types, this will be the number of elements in the array, other wise one.
     * @return the number of bytes needed
     */
    public static int calcNeededBufferSize(int numFields)
    {
        // The size is computed from this class, so adding or removing a spec field here changes
        // the result.
        return MDObjBbImpl.getNeededBufferSize(DSODictionaryDefaultBbImpl.class, numFields);
    }

}
