package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.CalcArgument;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.OperationHeaderType;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Wrapper for an OPERATIONHEADER in ByteBuffer.
 */
public class OperationHeaderBbImpl extends MDObjBbImpl implements OperationHeader
{
    /** Length of the OPERATIONTYPE string in OPERATIONHEADER. */
    public static final int MAX_OPERATION_TYPE_LENGTH = 50;

    private SpecFieldString szOperationType;
    private SpecFieldUShort nArgumentCount;
    private SpecFieldUInt idReturnDataType;
    private JdeNativeAlignmentMember nativeAlignMember;
    private CalcArgumentBbImpl[] calcArguments;

    /**
     * Constructor - parses data into object structure and interpet as OPERATIONHEADER.
     * @param data ByteBuffer to create object from
     * @param startingPosition position where to raw data object starts
     * @throws SerializationException Exception
     */
    public OperationHeaderBbImpl(ByteBuffer data, int startingPosition) throws SerializationException
    {
        // Passing no operation selects parse mode, where the argument count and the calc arguments
        // are read from the buffer.
        this(data, null, null, startingPosition);
    }

    /**
     * Constructor - parses data into object structure and interpet as OPERATIONHEADER.
     * @param data ByteBuffer to create object from
     * @param nodes ByteBuffer of other objects from serializer
     * @param operation Operation for which Header will be returned.
     * @param startingPosition position where to raw data object starts
     * @throws SerializationException Exception
     */
    public OperationHeaderBbImpl(ByteBuffer data, ByteBuffer nodes, OperationHeader operation, int startingPosition) throws SerializationException
    {
        super(data);
        // The no-argument setupStructureAttributes always throws, so this overload does all of the
        // field setup.
        setupStructureAttributes(nodes, operation, startingPosition);
    }

    public OperationHeaderType getOperationType()
    {
        return new OperationHeaderType(this.szOperationType.toString());
    }

    public void setOperationType(OperationHeaderType operType)
    {
        this.szOperationType.setString(operType.toString());
    }

    public JdeEVDT getReturnDataType()
    {
        // The cast keeps only the low 16 bits of the stored unsigned value before the enum lookup.
        return JdeEVDT.getEnumFromNum((short)this.idReturnDataType.getValue());
    }

    public void setReturnDataType(JdeEVDT eVDT)
    {
        this.idReturnDataType.setValue(eVDT.toInt());
    }

    public Collection getArguments()
    {
        // This is a fixed-size list view over the array: it cannot grow or shrink, and set()
        // writes through to calcArguments.
        return Arrays.asList(calcArguments);
    }

    CalcArgumentBbImpl[] getCalcArgs()
    {
        return this.calcArguments;
    }

    protected Object getFieldValue(Field barefield) throws IllegalAccessException
    {
        return barefield.get(this);
    }

    /**
     * @throws Error always; the overloaded version must be used instead.
     */
    protected void setupStructureAttributes()
    {
        throw new Error("Do not call this method - see overloaded version.");
    }

    private void setupStructureAttributes(ByteBuffer data, OperationHeader operation, int startingPosition) throws SerializationException
    {
        // Fields are created in turn from the same buffer, so this order must follow the
        // OPERATIONHEADER layout. The calc arguments are read from that buffer after the alignment
        // member.
        ByteBuffer bb = getSpecData();

        this.szOperationType = new SpecFieldString(MAX_OPERATION_TYPE_LENGTH, bb);
        this.nArgumentCount = new SpecFieldUShort(bb);
        this.idReturnDataType = new SpecFieldUInt(bb);
        this.nativeAlignMember = new JdeNativeAlignmentMember(bb);

        // If we don't send an operation header, then we are
        // retrieving data from the buffer and instantiating
        // various objects.
        //
        if(null == operation)
        {
            // The count just read from the buffer sizes the array, and a count of zero gives an
            // empty argument list.
            this.calcArguments = new CalcArgumentBbImpl[this.nArgumentCount.getValue()];

            for(int i = 0; i < this.nArgumentCount.getValue(); i++)
            {
                CalcArgumentBbImpl calcArg = new CalcArgumentBbImpl(bb, startingPosition);
                this.calcArguments[i] = calcArg;
            }
        }
            // An operation has been passed so this is when we create calc args.
            //
        else
        {
            this.calcArguments = new CalcArgumentBbImpl[operation.getArguments().size()];
            Iterator i = operation.getArguments().iterator();
            int calcCount = 0;

            while(i.hasNext())
            {
                // data is the nodes buffer from the serializer and is handed to each new argument.
                // Every argument gets the same startingPosition.
                CalcArgumentBbImpl calcArg = new CalcArgumentBbImpl(bb, data, (CalcArgument)i.next(), startingPosition);
                this.calcArguments[calcCount] = calcArg;
                calcCount++;
            }
            // The operation's list size sizes the array, bounds the loop and sets the stored
            // count. The list must not change in between, or the array and the count disagree.
            nArgumentCount.setValue(operation.getArguments().size());
        }
    }

    public static int calcNeededBufferSize(OperationHeader operation, int startingSize)
    {
        int neededSize = 0;
        // Each part is sized from the offset where it will start: the header at startingSize, and
        // the body right after the header.
        neededSize += calcNeededBufferSizeForHeader(startingSize + neededSize);
        neededSize += calcNeededBufferSizeForBody(operation, startingSize + neededSize);
        return neededSize;
    }

    public static int calcNeededBufferSizeForHeader(int startingSize)
    {
        return MDObjBbImpl.getNeededBufferSize(OperationHeaderBbImpl.class, startingSize);
    }

    public static int calcNeededBufferSizeForBody(OperationHeader operation, int startingSize)
    {
        int neededSize = 0;
        int calcArgs = operation.getArguments().size();

        for(int i = 0; i < calcArgs;i++)
        {
            // Each argument is sized at the running offset, so the arguments are laid out back to
            // back after the header.
            neededSize += CalcArgumentBbImpl.calcNeededBufferSize(startingSize + neededSize);
        }
        return neededSize;
    }

    /**
     * Returns the size to use for allocated bytes when field attribute is a char[].
     * This allows handling of size of field to be handled seperately from definition (ie. changed size).
     * @param barefield Field attribute for the field currently processed.
     * @return Size in bytes of how much to allocate when field is a char[].
     */
    public static int getUnknownFieldSize(Field barefield)
    {
        try
        {
            // The field is looked up by name. Renaming szOperationType without changing this
            // string leads to the AssertionError in the catch.
            if(barefield.equals(OperationHeaderBbImpl.class.getDeclaredField("szOperationType")))
            {
                // This allows one character more than the maximum, at two bytes per Java char: (50
                // + 1) * 16 / 8 = 102 bytes.
                return (MAX_OPERATION_TYPE_LENGTH + 1) * Character.SIZE / Byte.SIZE;
            }
        }
        catch(NoSuchFieldException ex)
        {
            throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        }

        // Only szOperationType has a size here, and any other field is a hard failure.
        throw new AssertionError(barefield.getName() + " attribute needs to be supported by getUnknownFieldSize().");
    }

    /**
     * Returns the size/alignment to use if field attribute is a RAW type.
     * This allows handling of size/alignment of field to be handled seperately from definition (ie. changed size).
     * @param barefield Field attribute for the field currently processed.
     * @return always null.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field barefield)
    {
        return null;
    }
}
