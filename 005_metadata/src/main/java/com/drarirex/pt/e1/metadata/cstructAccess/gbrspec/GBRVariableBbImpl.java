/*
 * View over the body of a variable declaration record in a ByteBuffer: a fixed-length name field
 * followed by the variable structure. The size comes from the class's fields alone. Creating and
 * wrapping therefore both just map the fields at the buffer's position, and create does not read
 * its source record.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRVariable;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VarName;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOVariableBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * The body of a variable declaration: its name and the variable structure.
 */
public class GBRVariableBbImpl extends GBRRecordBodyBbImpl implements IGBRVariable
{
    public static final IByteBufferGBRRecordFactory myFactory = new IByteBufferGBRRecordFactory()
    {
        public IGBRRecord createGBRRecordBbImpl(ByteBuffer aBuffer, IGBRRecord aRecord)
        {
            // aRecord is not read, so create and wrap build the same view over the bytes at the
            // position.
            return new GBRVariableBbImpl(aBuffer);
        }

        public IGBRRecord wrapGBRRecordBbImpl(ByteBuffer aBuffer)
        {
            return new GBRVariableBbImpl(aBuffer);
        }

        public int calcNeededBufferSizeForGBRRecord(IGBRRecord aRecord, int aStartPos)
        {
            // The size depends only on the fields and the start position, which is why aRecord is
            // ignored.
            return getNeededBufferSize(GBRVariableBbImpl.class, aStartPos);
        }

        public GBRRecordBuilder createMetadataBuilder(final IGBRRecord aTarget)
        {
            // A builder with no child builders; its initializer sets the target, so building
            // returns the existing record.
            return new GBRRecordBuilder()
            {
                {
                    setGBRRecord(aTarget);
                }

                public IGBRRecord buildGBRRecord()
                {
                    return fetchResult();
                }
            };
        }
    };

    /**
     * Capacity in characters; getNumBytes turns it into the byte count used both when mapping and
     * when sizing.
     */
    private static final int VARIABLE_NAME_LENGTH = 32;

    private SpecFieldString szVariableName;
    private DSOVariableBbImpl zVariable;

    public GBRVariableBbImpl(ByteBuffer aBuffer)
    {
        super(aBuffer);
        ByteBuffer bb = getSpecData();
        szVariableName = new SpecFieldString(VARIABLE_NAME_LENGTH, bb);
        zVariable = new DSOVariableBbImpl(bb);
        dumpFieldValues();
    }

    public static int getUnknownFieldSize(Field aField)
    {
        if ("szVariableName".equals(aField.getName()))
        {
            // Must match the length the constructor passes, or sizing and mapping would place
            // zVariable differently.
            return SpecFieldString.getNumBytes(VARIABLE_NAME_LENGTH);
        }
        throw new AssertionError(aField.getName() + " attribute needs to be supported by getUnknownFieldSize().");
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field aField)
    {
        // Only zVariable is a nested structure, and its size and alignment come from the layout of
        // DSOVariableBbImpl.
        return "zVariable".equals(aField.getName()) ? getStructureSizes(DSOVariableBbImpl.class) : null;
    }

    public VarName getVariableName()
    {
        // Builds a new VarName from the stored text on every call.
        return new VarName(szVariableName.toString());
    }

    public void setVariableName(VarName aName)
    {
        // A null name is passed to setString as null.
        szVariableName.setString(aName == null ? null : aName.toString());
    }

    public DSOVariable getVariable()
    {
        return zVariable;
    }

    public GBRRecordType getRecordType()
    {
        return GBRRecordType.GBRVARIABLE;
    }
}
