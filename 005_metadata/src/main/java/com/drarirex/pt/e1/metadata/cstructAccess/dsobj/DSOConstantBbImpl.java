package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOConstant;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Wraps a constant record. The three IDs are read and written through the spec fields on each call
 * rather than held as Java values.
 */
public class DSOConstantBbImpl extends MDObjBbImpl implements DSOConstant
{
    public static final IByteBufferDSOFactory myFactory = new IByteBufferDSOFactory()
    {
      public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer innerBuffer)
      {
          return new DSOConstantBbImpl(innerBuffer);
      }
    };
    

    private SpecFieldUInt idVariable;
    private SpecFieldUInt idConstant;
    private SpecFieldUInt idEVDT;

    /**
     * Construct a C API based data structure implementation from binary data
     * @param nativeBuffer The binary image of the data structure, in native platform format
     */
    public DSOConstantBbImpl(ByteBuffer nativeBuffer)
    {
        super(nativeBuffer);
        setupStructureAttributes();
    }

    public DSOSystemVariable.SystemVariableID getVariableID() 
    {
        // The cast keeps only the low 16 bits before the enum lookup, so a stored 65536 reads back
        // as 0 and 40000 reads as a negative number.
        return DSOSystemVariable.SystemVariableID.getEnumFromNum((short)idVariable.getValue());
    }

    public void setVariableID( DSOSystemVariable.SystemVariableID variableID) 
    {
        idVariable.setValue(variableID.toShort());
    }

    public JdeEVDT getEverestDataTypeID() 
    {
        // This read has the same 16-bit truncation as getVariableID, although the setter writes
        // the full int from toInt().
        return JdeEVDT.getEnumFromNum((short)idEVDT.getValue());
    }

    public void setEverestDataTypeID( JdeEVDT evdtID) 
    {
        idEVDT.setValue(evdtID.toInt());
    }

    public UnsignedInt getConstantID() 
    {
        // A new UnsignedInt is returned on each call. Changing it does not touch the buffer, so
        // use setConstantID.
        return new UnsignedInt(idConstant.getValue());
    }

    public void setConstantID( UnsignedInt constantID) 
    {
        idConstant.setValue(constantID.toLong());
    }


    public DataStructObjectRecordType getDSOType() 
    {
        return DataStructObjectRecordType.CONSTANT;
    }

    /**
     * Binds the spec field accessors to the structure specific data, one field
     * per attribute, in the order the attributes are laid out in the structure.
     */
    protected void setupStructureAttributes()
    {
        ByteBuffer dataBuffer = this.getSpecData();

        // The accessors must be built in the order variable, constant, EVDT. Swapping these lines
        // changes which bytes each accessor binds to.
        idVariable = new SpecFieldUInt(dataBuffer);
        idConstant = new SpecFieldUInt(dataBuffer);
        idEVDT = new SpecFieldUInt(dataBuffer);
    }
    
    @Override
    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        // The read runs in this class's code, so the reflective get can reach the private fields
        // without setAccessible.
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
        return MDObjBbImpl.getNeededBufferSize(DSOConstantBbImpl.class, numFields);
    }

}
