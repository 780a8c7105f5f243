/*
 * Base class of the objects that view native structures in place. The constructor fixes the start
 * position after alignByteBuffer. The subclass's setupStructureAttributes then creates one
 * SpecField per member, and each advances the shared buffer's position, so getDataSize reports the
 * bytes used so far. Separately, the static sizing methods work out a class's structure size with
 * no buffer at all: layout walks the fields, memberSizes gives each field's size and alignment,
 * and pad adds alignment padding unless records are packed. UnionUtils and the subclasses' size
 * hooks build on getStructureSizes.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecField;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNullTermString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUnalignedString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.TypeUtilities;
import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A metadata object (MDOB) that decorates a native spec structure held in a ByteBuffer. The
 * subclass creates its SpecFields in struct order from the buffer's position; they then read
 * and write the buffer in place.
 * <p>
 * The size of a structure is worked out by reflection over the subclass's declared fields, in
 * declaration order: SpecFields of fixed size give their BYTE_SIZE and BYTE_ALIGNMENT_SIZE,
 * strings and other fields of open size ask the class's static getUnknownFieldSize(Field),
 * embedded structures its static getComplexTypeFieldAndAlignmentSize(Field) (other fields,
 * such as wrappers of data that follows the structure, take no room in it), and the JdeNativeAlignmentMember pads the end. Packed records (32-bit ESU)
 * have no padding.
 */
public abstract class MDObjBbImpl implements ByteBufferInfo
{
    /**
     * Wraps the fixed structure of one data structure object (DSOBJ) type that starts at the
     * buffer's position.
     */
    public interface IByteBufferDSOFactory
    {
        com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject wrapDataStructObjectBbImpl(ByteBuffer aBuffer);
    }

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(MDObjBbImpl.class.getName());

    /**
     * Shared with the SpecFields the subclass creates. Their reads and writes go to this buffer,
     * and its position moves on as each one is created.
     */
    private final ByteBuffer mSpecData;

    /**
     * Taken after alignByteBuffer has run, so leading padding is not counted in getDataSize.
     */
    private final int mStartPos;

    protected MDObjBbImpl(ByteBuffer aData)
    {
        mSpecData = aData;
        // Called from the constructor, so an override runs before the subclass's own fields are
        // assigned and must not rely on them.
        alignByteBuffer();
        mStartPos = aData.position();
    }

    /** Creates the SpecFields of the structure from the buffer's position. */
    protected abstract void setupStructureAttributes();

    /** Reads a field of the subclass, with the subclass's access. */
    protected abstract Object getFieldValue(Field aField) throws IllegalAccessException;

    /** Aligns the buffer before the structure starts; by default nothing. */
    protected void alignByteBuffer()
    {
    }

    /** The class whose structure this object wraps; subclasses made only to vary a type name theirs. */
    public Class getMainWrapperClass()
    {
        return getClass();
    }

    /** The buffer holding the structure; its position is where the next member goes. */
    public ByteBuffer getSpecData()
    {
        return mSpecData;
    }

    public int getByteBufferStartPos()
    {
        return mStartPos;
    }

    /** The bytes taken so far, from the structure's start to the buffer's position. */
    public int getDataSize()
    {
        // Example: with a start of 40 and the position at 48, the size is 8. The size grows as
        // each member is created.
        return mSpecData.position() - mStartPos;
    }

    /** Zeroes the buffer from the structure's start to its limit. */
    protected void clearBuffer()
    {
        // Uses absolute puts, so the buffer's position is unchanged. Bytes past the structure, up
        // to the limit, are zeroed too.
        for (int i = mStartPos; i < mSpecData.limit(); i++)
        {
            mSpecData.put(i, (byte) 0);
        }
    }

    /** Logs the structure's fields and values at debug level. */
    protected void dumpFieldValues()
    {
        // Returns before any reflection when debug logging is off, so subclasses can call this
        // during setup at little cost.
        if (!sE1Logger.isDebug())
        {
            return;
        }
        StringBuilder sb = new StringBuilder(getClass().getName()).append(" at ").append(mStartPos);
        for (Field f : getClass().getDeclaredFields())
        {
            if (Modifier.isStatic(f.getModifiers()))
            {
                continue;
            }
            try
            {
                sb.append(' ').append(f.getName()).append('=').append(getFieldValue(f));
            }
            catch (IllegalAccessException e)
            {
                sb.append(' ').append(f.getName()).append("=?");
            }
        }
        sE1Logger.debug(25, sb.toString(), null, null, null);
    }

    /** The padding that brings <tt>aPos</tt> to <tt>anAlignment</tt>, none when packed. */
    private static int pad(int aPos, int anAlignment)
    {
        // An alignment of 1 means no padding. Example: at position 6 with alignment 4 the padding
        // is 2, and when packed it is 0.
        return TypeUtilities.adjustForByteAlignment(aPos, SpecField.isPacked() ? 1 : anAlignment);
    }

    /** Padding at <tt>aPos</tt> for <tt>anAlignment</tt>, plus <tt>aSize</tt>. */
    public static int calcAlignedSize(int aPos, int aSize, int anAlignment)
    {
        // Example: position 6, size 10 and alignment 8 give 2 + 10 = 12.
        return pad(aPos, anAlignment) + aSize;
    }

    /** Moves the buffer's position to the next multiple of <tt>anAlignment</tt>. */
    public static void alignBufferPosition(ByteBuffer aBuffer, int anAlignment)
    {
        aBuffer.position(aBuffer.position() + pad(aBuffer.position(), anAlignment));
    }

    /**
     * Pads the buffer's position, counted from <tt>aStructStart</tt>, to the 8-byte boundary of
     * 64-bit structures (4 on a 32-bit platform; nothing when packed).
     */
    public static void calc64BitStructureAlignment(ByteBuffer aBuffer, int aStructStart)
    {
        // Padding is counted from the structure's start, not from the buffer's start, because a
        // structure may begin at any offset. Example: start 100, position 110, pointer size 8
        // gives rel 10, padding 6 and a new position of 116.
        int rel = aBuffer.position() - aStructStart;
        aBuffer.position(aBuffer.position() + pad(rel, SpecField.getPointerSize()));
    }

    /** {size, alignment} of the structure of <tt>aClass</tt>, its end padded to the alignment. */
    public static int[] getStructureSizes(Class<?> aClass)
    {
        // Laid out from 0, so the end padding makes the size a multiple of the alignment and a
        // following array element is aligned with no further padding.
        int[] r = layout(aClass, 0, true);
        return r;
    }

    public static int getNeededBufferSize(Class<?> aClass)
    {
        return getStructureSizes(aClass)[0];
    }

    /** The bytes the structure takes when it starts at <tt>aStartPos</tt>, leading padding included. */
    public static int getNeededBufferSize(Class<?> aClass, int aStartPos)
    {
        int[] s = getStructureSizes(aClass);
        // Example: a structure of size 12 and alignment 4 starting at 6 needs 2 + 12 = 14 bytes.
        return calcAlignedSize(aStartPos, s[0], s[1]);
    }

    /** The bytes an array of <tt>aCount</tt> structures takes from <tt>aStartPos</tt>; none for 0. */
    public static int getNeededBufferSizeForArray(int aCount, Class<?> aClass, int aStartPos)
    {
        if (aCount <= 0)
        {
            return 0;
        }
        int[] s = getStructureSizes(aClass);
        // Elements sit end to end because each size already ends on the alignment, so only the
        // first element gets leading padding. Example: 3 elements of 12 bytes with alignment 4,
        // starting at 6, need 2 + 36 = 38 bytes.
        return calcAlignedSize(aStartPos, s[0] * aCount, s[1]);
    }

    /**
     * The bytes the fixed members of the structure take when they start at <tt>aStartPos</tt>,
     * padded first to <tt>anAlignment</tt>, with no padding at the end.
     */
    public static int getNeededBufferSizeForPartOfStruct(Class<?> aClass, int aStartPos, int anAlignment)
    {
        int lead = pad(aStartPos, anAlignment);
        // Lays the members out at their real position, so each member's padding matches where it
        // will sit. The result equals the end position minus aStartPos, which includes the leading
        // padding. Example: start 6 and alignment 4 give a lead of 2; if the members run from 8 to
        // 20, the result is 14.
        return lead + layout(aClass, aStartPos + lead, false)[0] - aStartPos - lead;
    }

    /** Walks the members from <tt>aStart</tt>; returns {end or size, alignment}. */
    private static int[] layout(Class<?> aClass, int aStart, boolean aWhole)
    {
        List<Field> fields = new ArrayList<Field>();
        // Collects instance fields from the class up through its MDObjBbImpl ancestors, stopping
        // before MDObjBbImpl so its own fields never count. Each superclass's fields go in front,
        // so base members come first, as in the native layout.
        for (Class<?> c = aClass; c != null && MDObjBbImpl.class.isAssignableFrom(c) && c != MDObjBbImpl.class; c = c.getSuperclass())
        {
            List<Field> own = new ArrayList<Field>();
            for (Field f : c.getDeclaredFields())
            {
                if (!Modifier.isStatic(f.getModifiers()))
                {
                    own.add(f);
                }
            }
            fields.addAll(0, own);
        }
        int pos = aStart;
        int maxAlign = 1;
        for (Field f : fields)
        {
            int[] sa = memberSizes(f);
            // A field that is not a native member adds neither size nor alignment.
            if (sa == null)
            {
                continue;
            }
            int align = SpecField.isPacked() ? 1 : Math.max(1, sa[1]);
            // Example: at pos 5, a 4-byte member with alignment 4 moves pos to 5 + 3 + 4 = 12.
            pos += pad(pos, align) + sa[0];
            // The largest member alignment becomes the structure's alignment.
            maxAlign = Math.max(maxAlign, align);
        }
        if (aWhole)
        {
            // Pads the relative size to a multiple of the largest alignment. Example: members
            // ending 10 bytes in, with alignment 4, give {12, 4}.
            return new int[] {pos - aStart + pad(pos - aStart, maxAlign), maxAlign};
        }
        // Returns the absolute end position, not a size, and adds no end padding.
        return new int[] {pos, maxAlign};
    }

    /** {size, alignment} of one member, or null when it is no part of the native structure. */
    private static int[] memberSizes(Field aField)
    {
        Class<?> t = aField.getType();
        if (t == JdeNativeAlignmentMember.class)
        {
            return JdeNativeAlignmentMember.getSizes();
        }
        // A pointer member is as large as, and aligned like, a pointer on the platform.
        if (t == SpecFieldLPVOID.class)
        {
            return new int[] {SpecField.getPointerSize(), SpecField.getPointerSize()};
        }
        if (SpecField.class.isAssignableFrom(t))
        {
            // Fixed-size SpecField types publish public static BYTE_SIZE and BYTE_ALIGNMENT_SIZE.
            // A missing alignment counts as 1.
            Integer size = staticInt(t, "BYTE_SIZE");
            Integer align = staticInt(t, "BYTE_ALIGNMENT_SIZE");
            if (size != null)
            {
                return new int[] {size, align == null ? 1 : align};
            }
            // Without BYTE_SIZE, the declaring class must provide a public static
            // getUnknownFieldSize(Field); otherwise callStatic throws an AssertionError.
            int unknown = (Integer) callStatic(aField, "getUnknownFieldSize");
            // Unaligned strings take alignment 1 and the other string types take SpecFieldString's
            // alignment. Anything else takes its own alignment, or 1 when it has none.
            int a = t == SpecFieldUnalignedString.class ? 1
                : SpecFieldString.class.isAssignableFrom(t) || t == SpecFieldNullTermString.class ? SpecFieldString.BYTE_ALIGNMENT_SIZE
                : (align == null ? 1 : align);
            return new int[] {unknown, a};
        }
        // Other fields count only when the declaring class has a public static
        // getComplexTypeFieldAndAlignmentSize(Field). That hook may return null to leave a field
        // out, which makes memberSizes return null as well.
        if (hasStatic(aField.getDeclaringClass(), "getComplexTypeFieldAndAlignmentSize"))
        {
            int[] r = (int[]) callStatic(aField, "getComplexTypeFieldAndAlignmentSize");
            return r;
        }
        return null;
    }

    private static Integer staticInt(Class<?> aType, String aName)
    {
        try
        {
            // getField finds only public fields, inherited ones included. A missing or
            // inaccessible field gives null.
            return aType.getField(aName).getInt(null);
        }
        catch (NoSuchFieldException | IllegalAccessException e)
        {
            return null;
        }
    }

    private static boolean hasStatic(Class<?> aClass, String aName)
    {
        try
        {
            // getMethod finds only public methods, so a hook that is not public counts as absent.
            aClass.getMethod(aName, Field.class);
            return true;
        }
        catch (NoSuchMethodException e)
        {
            return false;
        }
    }

    private static Object callStatic(Field aField, String aName)
    {
        Class<?> c = aField.getDeclaringClass();
        try
        {
            Method m = c.getMethod(aName, Field.class);
            m.setAccessible(true);
            return m.invoke(null, aField);
        }
        catch (NoSuchMethodException | IllegalAccessException e)
        {
            // A missing hook is a programming error in the structure class, so it is reported with
            // the class, hook and field names.
            throw new AssertionError(c.getName() + " needs " + aName + "(Field) for " + aField.getName());
        }
        catch (InvocationTargetException e)
        {
            // Errors thrown by the hook, such as getUnknownFieldSize's AssertionError for an
            // unsupported field, pass through unchanged. Other exceptions are wrapped.
            if (e.getCause() instanceof Error)
            {
                throw (Error) e.getCause();
            }
            throw new AssertionError(e.getCause());
        }
    }
}
