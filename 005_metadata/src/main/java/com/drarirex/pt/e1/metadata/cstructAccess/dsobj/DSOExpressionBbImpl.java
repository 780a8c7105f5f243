/*
 * Wraps a native expression record whose fixed part holds a variable length, a result data type,
 * an offset and a pointer field, and whose expression header lives elsewhere. When an existing
 * buffer is wrapped, the stored offset is read and the header is located from it. When a record is
 * created from a template, the header is built in a separate body buffer, and its size and
 * relative position are written back into the length and offset fields. The factory drives
 * creation in order: it sizes the body from the template's data, then constructs the record with
 * both buffers.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DSOExpressionBbImpl extends MDObjBbImpl implements DSOExpression
{
    /**
     * Unlike the single-buffer factories, this one also sizes and builds a separate body buffer,
     * because the expression header does not fit inside the fixed record.
     */
    public static final IBbBodyDataDSOFactory myFactory = new IBbBodyDataDSOFactory()
    {
    
      public DataStructObject wrapOnlyDataStructObjectBbImpl(ByteBuffer innerBuffer) throws SerializationException
      {
          return new DSOExpressionBbImpl(innerBuffer);
      }

      public int calcNeededBodyBufferSizeForDSOBJ(DataStructObject template, int numElements)
      {
          // The template must be a DSOExpression; any other DataStructObject fails this cast with
          // ClassCastException.
          DSOExpression exp = (DSOExpression)template;
          return DSOExpressionBbImpl.calcNeededBufferSizeForBody(exp.getData(), numElements);
      }
    
      public DataStructObject createDSOBbImpl(ByteBuffer outerBuffer, ByteBuffer bodyBuffer, DataStructObject template) throws SerializationException
      {
          return new DSOExpressionBbImpl(outerBuffer, bodyBuffer, (DSOExpression)template);
      }
    };


    /**
     * The four spec fields are created in this order in setupStructureAttributes, so the
     * declaration order matches the binary layout.
     */
    private SpecFieldUInt ulVarLength;
    private SpecFieldUInt idEVDT;
    private SpecFieldUInt ulOffset;
    private SpecFieldLPVOID lpExpnData;
    /**
     * On the create path this is built in the body buffer; on the wrap path it is read at
     * startPosition plus ulOffset.
     */
    private ExpressionHeaderBbImpl expressionHeader;

    /**
     * Construct a C API based data structure implementation from binary data
     * @param nativeBuffer The binary image of the data structure, in native platform format
     * @throws SerializationException 
     */
    public DSOExpressionBbImpl(ByteBuffer nativeBuffer) throws SerializationException
    {
        super(nativeBuffer);
        // With a null template, setupStructureAttributes takes the read path and never touches the
        // body buffer argument.
        setupStructureAttributes( null, null );
    }
    
    public DSOExpressionBbImpl( ByteBuffer headerDataBuffer, ByteBuffer bodyDataBuffer, DSOExpression exampleTemplate) throws SerializationException
    {
        super( headerDataBuffer );
        if( headerDataBuffer != null && bodyDataBuffer != null && exampleTemplate != null)
        {
            // Only the template's expression header is passed on, and it is used as the pattern
            // for the new header in the body buffer.
            this.setupStructureAttributes( bodyDataBuffer, exampleTemplate.getData() );
        }
        else
        {
            throw new IllegalArgumentException("headerData, bodyData, and template all must be non-null");
        }
    }
    
    public JdeEVDT getResultDataType() 
    {
        // The cast keeps only the low 16 bits of the stored unsigned value before the enum lookup.
        return JdeEVDT.getEnumFromNum((short)idEVDT.getValue());
    }

    public void setResultDataType( JdeEVDT resultDataType) 
    {
        idEVDT.setValue(resultDataType.toInt());
    }

    public ExpressionHeader getData()
    {
        // Returns the live header object held by this record, not a copy, so changes to it go to
        // the underlying buffer.
        return this.expressionHeader;
    }


    public DataStructObjectRecordType getDSOType()
    {
        return DataStructObjectRecordType.EXPRESSION;
    }

    /**
     * Not supported for expressions; use the overloaded version.
     */
    protected void setupStructureAttributes()
    {
        // The no-argument form cannot locate or build the expression header, so it fails loudly
        // instead of leaving expressionHeader null.
        throw new Error("Do not call this version of this method.  Call the overloaded version.");
    }

    /**
     * Binds the spec field accessors to the structure specific data and sets up the
     * expression header. With a template the header is built in the body buffer and
     * the length and offset fields are updated; without one the header is read from
     * the stored offset.
     * @throws SerializationException 
     */
    protected void setupStructureAttributes(ByteBuffer bodyDataBuffer, ExpressionHeader exampleTemplate) throws SerializationException
    {
        ByteBuffer dataBuffer = this.getSpecData();
        // Captured before the spec fields are created, so the offset is measured from the start of
        // this record's spec data.
        int startPosition = dataBuffer.position();
        ulVarLength = new SpecFieldUInt(dataBuffer);
        idEVDT = new SpecFieldUInt(dataBuffer);
        ulOffset = new SpecFieldUInt(dataBuffer);
        lpExpnData = new SpecFieldLPVOID(dataBuffer);
        if(exampleTemplate != null)
        {
            this.expressionHeader = new ExpressionHeaderBbImpl(bodyDataBuffer, exampleTemplate);
            // The length field records the size the new header reports.
            ulVarLength.setValue(this.expressionHeader.getDataSize());
            // For example, if the header reports a start position of 120 and the spec data began
            // at 80, the offset stored is 40.
            ulOffset.setValue(this.expressionHeader.getByteBufferStartPos() - startPosition );
        }
        else
        {
            ByteBuffer dupBuffer = ByteBuffUtilities.DuplicateBuffer(dataBuffer);
            // The reverse of the create path: a start of 80 and a stored offset of 40 position the
            // buffer at 120 before the header is read.
            dupBuffer.position(startPosition + (int)ulOffset.getValue());
            this.expressionHeader = new ExpressionHeaderBbImpl(dupBuffer);
        }
    }
    

        
    /**
     * Covers only the fixed record; the body buffer is sized separately by
     * calcNeededBufferSizeForBody.
     */
    public static int calcNeededBufferSizeForHeader(int numFields)
    {
        return MDObjBbImpl.getNeededBufferSize(DSOExpressionBbImpl.class, numFields);
    }

    public static int calcNeededBufferSizeForBody(ExpressionHeader exData, int numFields)
    {
        return ExpressionHeaderBbImpl.calcNeededBufferSize(exData, numFields);
    }

    @Override
    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        // Field.get checks access against this class, so its private spec fields can be read
        // without setAccessible.
        return field.get(this);
    }
    

    /**
     * Returns null for every field, so no field of this class reports its own complex-type size.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
    {
        // Alignment is handled with the header, not the body.
        return null;

    }    

}
