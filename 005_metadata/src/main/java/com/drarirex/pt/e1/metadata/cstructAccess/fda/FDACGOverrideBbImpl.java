/*
 * Models a native block made of an unsigned style followed by a union of four override structures,
 * read through whichever structure fits the record. The union's size and alignment combine all
 * four members, so the block's layout is the same for every record; the active class given at
 * construction only decides which view is built there. Every member accessor builds a fresh view
 * over the same union bytes, so a write through one view changes what the others read.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.UnionUtils;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUByte;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * The compare/grid override block of an FDA record: the override style, then a union whose
 * member depends on the kind of record (edit control, grid, grid column, or reserved). Each
 * get*CGOverrides() reads the union as that member.
 */
public class FDACGOverrideBbImpl extends MDObjBbImpl
{
    /**
     * The style field, laid out before the union.
     */
    private SpecFieldUInt mCgStyle;

    /** The union, read as the member the record was created with. */
    private MDObjBbImpl mActiveMember;

    /**
     * The member class that setupStructureAttributes builds; it must be assigned before setup
     * runs.
     */
    private final Class<? extends MDObjBbImpl> mActiveClass;

    /**
     * Absolute position of the union in the spec data; setup records it and every member view
     * starts there.
     */
    private int mUnionStart;

    /**
     * Lays the block out from the buffer's position; <tt>anActiveMember</tt> names the union
     * member the record uses.
     */
    public FDACGOverrideBbImpl(ByteBuffer aBuffer, Class<? extends MDObjBbImpl> anActiveMember)
    {
        super(aBuffer);
        // Assigned before the setup call because setup reads it to build the active member.
        mActiveClass = anActiveMember;
        setupStructureAttributes();
    }

    protected void setupStructureAttributes()
    {
        ByteBuffer bb = getSpecData();
        mCgStyle = new SpecFieldUInt(bb);
        int[] union = getUnionSizes();
        // Pads from the end of the style field up to the union's alignment.
        MDObjBbImpl.alignBufferPosition(bb, union[1]);
        mUnionStart = bb.position();
        mActiveMember = member(mActiveClass);
        // Skips the full union, not just the active member, so whatever follows starts at the same
        // place for every kind of record. If the grid member used 2 bytes in an 8-byte union, the
        // position still moves 8.
        bb.position(mUnionStart + union[0]);
        dumpFieldValues();
    }

    /** {size, alignment} of the union of the four members. */
    public static int[] getUnionSizes()
    {
        // Unlike the DSOBJ union, the alignment starts at 0 here, so it comes only from the four
        // members.
        int[] sizes = {0, 0};
        UnionUtils.addStructToUnionCalculation(CGOVerrideEditBbImpl.class, sizes);
        UnionUtils.addStructToUnionCalculation(CGOVerrideGridBbImpl.class, sizes);
        UnionUtils.addStructToUnionCalculation(CGOVerrideGridColumnBbImpl.class, sizes);
        UnionUtils.addStructToUnionCalculation(CGOVerrideReservedBbImpl.class, sizes);
        return sizes;
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field aField)
    {
        // Lets reflective layout code size mActiveMember as the whole union; null leaves every
        // other field to the default handling.
        return "mActiveMember".equals(aField.getName()) && aField.getDeclaringClass() == FDACGOverrideBbImpl.class ? getUnionSizes() : null;
    }

    private MDObjBbImpl member(Class<? extends MDObjBbImpl> aClass)
    {
        // The duplicate keeps member construction from moving the spec data position.
        ByteBuffer view = ByteBuffUtilities.DuplicateBuffer(getSpecData());
        view.position(mUnionStart);
        try
        {
            // The member class must have a public constructor taking a ByteBuffer; all four nested
            // classes do.
            return aClass.getConstructor(ByteBuffer.class).newInstance(view);
        }
        catch (ReflectiveOperationException e)
        {
            // Thrown for a class without that constructor or one whose construction fails.
            throw new IllegalArgumentException("Not a member of the override union: " + aClass, e);
        }
    }

    protected Object getFieldValue(Field aField) throws IllegalAccessException
    {
        // Field.get is called from inside this class, so the private fields of this class are
        // readable.
        return aField.get(this);
    }

    public UnsignedInt getCgStyle()
    {
        return new UnsignedInt(mCgStyle.getValue());
    }

    public void setCgStyle(UnsignedInt aStyle)
    {
        mCgStyle.setValue(aStyle.toLong());
    }

    public CGOVerrideEditBbImpl getEditCGOverrides()
    {
        // Builds a new view on each call without reusing mActiveMember; reading a record as a
        // member other than its own reinterprets the same bytes.
        return (CGOVerrideEditBbImpl) member(CGOVerrideEditBbImpl.class);
    }

    public CGOVerrideGridBbImpl getGridCGOverrides()
    {
        return (CGOVerrideGridBbImpl) member(CGOVerrideGridBbImpl.class);
    }

    public CGOVerrideGridColumnBbImpl getGridColumnCGOverrides()
    {
        return (CGOVerrideGridColumnBbImpl) member(CGOVerrideGridColumnBbImpl.class);
    }

    /** The members of an edit control: its compare style and associated description. */
    public static class CGOVerrideEditBbImpl extends MDObjBbImpl
    {
        /**
         * Laid out in declaration order from the start of the union.
         */
        private SpecFieldUByte mCompareStyle;
        private SpecFieldUInt mObjectAssocDescId;

        public CGOVerrideEditBbImpl(ByteBuffer aBuffer)
        {
            super(aBuffer);
            setupStructureAttributes();
        }

        protected void setupStructureAttributes()
        {
            ByteBuffer bb = getSpecData();
            mCompareStyle = new SpecFieldUByte(bb);
            mObjectAssocDescId = new SpecFieldUInt(bb);
        }

        protected Object getFieldValue(Field aField) throws IllegalAccessException
        {
            return aField.get(this);
        }

        public UnsignedByte getCompareStyle()
        {
            return new UnsignedByte(mCompareStyle.getValue());
        }

        public void setCompareStyle(UnsignedByte aValue)
        {
            mCompareStyle.setValue(aValue.toShort());
        }

        public UnsignedInt getObjectAssocDescId()
        {
            return new UnsignedInt(mObjectAssocDescId.getValue());
        }

        public void setObjectAssocDescId(UnsignedInt aValue)
        {
            mObjectAssocDescId.setValue(aValue.toLong());
        }
    }

    /** The members of a grid: its number of join columns. */
    public static class CGOVerrideGridBbImpl extends MDObjBbImpl
    {
        private SpecFieldShort mNumberOfJoinColumns;

        public CGOVerrideGridBbImpl(ByteBuffer aBuffer)
        {
            super(aBuffer);
            setupStructureAttributes();
        }

        protected void setupStructureAttributes()
        {
            ByteBuffer bb = getSpecData();
            mNumberOfJoinColumns = new SpecFieldShort(bb);
        }

        protected Object getFieldValue(Field aField) throws IllegalAccessException
        {
            return aField.get(this);
        }

        public short getNumberOfJoinColumns()
        {
            // Returned as a signed short, with no unsigned wrapper, unlike the other accessors.
            return mNumberOfJoinColumns.getValue();
        }

        public void setNumberOfJoinColumns(short aValue)
        {
            mNumberOfJoinColumns.setValue(aValue);
        }
    }

    /** The members of a grid column: its display style and associated description. */
    public static class CGOVerrideGridColumnBbImpl extends MDObjBbImpl
    {
        private SpecFieldUShort mDisplayStyle;
        private SpecFieldUInt mObjectAssocDescId;

        public CGOVerrideGridColumnBbImpl(ByteBuffer aBuffer)
        {
            super(aBuffer);
            setupStructureAttributes();
        }

        protected void setupStructureAttributes()
        {
            ByteBuffer bb = getSpecData();
            mDisplayStyle = new SpecFieldUShort(bb);
            mObjectAssocDescId = new SpecFieldUInt(bb);
        }

        protected Object getFieldValue(Field aField) throws IllegalAccessException
        {
            return aField.get(this);
        }

        public UnsignedShort getDisplayStyle()
        {
            return new UnsignedShort(mDisplayStyle.getValue());
        }

        public void setDisplayStyle(UnsignedShort aValue)
        {
            mDisplayStyle.setValue(aValue.toInt());
        }

        public UnsignedInt getObjectAssocDescId()
        {
            return new UnsignedInt(mObjectAssocDescId.getValue());
        }

        public void setObjectAssocDescId(UnsignedInt aValue)
        {
            mObjectAssocDescId.setValue(aValue.toLong());
        }
    }

    /** The reserved members of records that have no overrides of their own. */
    public static class CGOVerrideReservedBbImpl extends MDObjBbImpl
    {
        /**
         * Has no accessors; the member still takes part in the union's size and alignment.
         */
        private SpecFieldUInt mReserved1;
        private SpecFieldUInt mReserved2;

        public CGOVerrideReservedBbImpl(ByteBuffer aBuffer)
        {
            super(aBuffer);
            setupStructureAttributes();
        }

        protected void setupStructureAttributes()
        {
            ByteBuffer bb = getSpecData();
            mReserved1 = new SpecFieldUInt(bb);
            mReserved2 = new SpecFieldUInt(bb);
        }

        protected Object getFieldValue(Field aField) throws IllegalAccessException
        {
            return aField.get(this);
        }
    }
}
