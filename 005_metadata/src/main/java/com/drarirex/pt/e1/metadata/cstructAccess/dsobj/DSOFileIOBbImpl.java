package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOFileIO;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A file I/O record: a short type code followed by a name NID.
 */
public class DSOFileIOBbImpl extends MDObjBbImpl implements DSOFileIO
{
    public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory()
    {
      public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer innerBuffer)
      {
          return new DSOFileIOBbImpl(innerBuffer);
      }
    };


    private SpecFieldShort nType;
    private SpecFieldNID name;

    /**
     * Construct a C API based data structure implementation from binary data
     * @param nativeBuffer The binary image of the data structure, in native platform format
     */
    public DSOFileIOBbImpl(ByteBuffer nativeBuffer)
    {
        super(nativeBuffer);
        setupStructureAttributes();
    }
    
    public FileIOType getType()
    {
        // No cast is needed, because the field is already 16 bits wide.
        return FileIOType.getEnumFromNum(nType.getValue());
    }

    public void setType( FileIOType type)
    {
        // The type code is stored in the short-sized field, so it must come from toShort().
        nType.setValue(type.toShort());
    }

    public NID getName()
    {
        return name.getNID();
    }

    public void setName( NID name)
    {
        // The parameter shadows the field, so the field is reached through this.
        this.name.setNID(name);
    }


    public DataStructObjectRecordType getDSOType()
    {
        return DataStructObjectRecordType.FILEIO;
    }
    
    /**
     * Binds the spec field accessors to the structure specific data, one field
     * per attribute, in the order the attributes are laid out in the structure.
     */
    protected void setupStructureAttributes()
    {
        ByteBuffer dataBuffer = this.getSpecData();
        // The type must be bound before the name, because the NID follows the short in the layout.
        // Reordering these lines shifts the name.
        nType = new SpecFieldShort(dataBuffer);
        name = new SpecFieldNID(dataBuffer);
    }
    
    @Override
    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        // The reflective read is done here so the private fields pass Java access checks.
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
        return MDObjBbImpl.getNeededBufferSize(DSOFileIOBbImpl.class, numFields);
    }

}
