/*
 * Maps each DSOBJ record type to the factory that reads or lays out its union member, and measures
 * a DSOBJ as its type field plus the union of every member structure. Both wrap and create align
 * the outer buffer and handle the type field. They then give the chosen factory a duplicated view
 * at the union and jump the outer buffer past the whole fixed-size DSOBJ, so a DSOBJ takes the
 * same bytes whatever its type. Literals are dispatched by the literal type in their header,
 * body-data types also get the record body, and created objects are then filled from the template
 * by reflective getter/setter copying. The factory table is filled once in the static initializer
 * and only read afterwards.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralContext;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralType;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralList;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralRange;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject.DataStructObjectRecordType;
import com.drarirex.pt.e1.base.metadata.dsobj.IllegalCallException;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBuffUtilities;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.UnionUtils;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * Reads and writes data structure objects (DSOBJ) in native records. A DSOBJ is its record type
 * (an unsigned int) followed by a union of the structures of all types; literals, texts and
 * expressions keep their variable data in the body of the record, outside the DSOBJ.
 */
public final class DataStructObjectBbFactory
{
    /**
     * Single shared instance; the factory keeps no state of its own, and every table is static.
     */
    private static final DataStructObjectBbFactory INSTANCE = new DataStructObjectBbFactory();

    /** The factory of each record type (by its number); null where the type has no native form. */
    private static final Object[] FACTORIES = new Object[DataStructObjectRecordType.values().length];

    /**
     * Types that share one implementation class each get their own factory instance carrying the
     * type, and the rest use their class's single myFactory. LITERAL gets no entry because
     * literals are dispatched through literalFactory. Indexing by toInt() requires every type
     * number to be below the count of types.
     */
    static
    {
        for (DataStructObjectRecordType t : new DataStructObjectRecordType[] {DataStructObjectRecordType.BUSVIEWTABLECOLUMN,
            DataStructObjectRecordType.PREVBSTABLECOLUMN})
        {
            FACTORIES[t.toInt()] = new DSOBusViewTableColumnBbImpl.DSOBusViewTableColBbFactory(t);
        }
        for (DataStructObjectRecordType t : new DataStructObjectRecordType[] {DataStructObjectRecordType.GRIDCOLUMN,
            DataStructObjectRecordType.GRIDBUFCOLUMN, DataStructObjectRecordType.QBECOLUMN})
        {
            FACTORIES[t.toInt()] = new DSOGridColumnBbImpl.DSOBGridBbFactory(t);
        }
        for (DataStructObjectRecordType t : new DataStructObjectRecordType[] {DataStructObjectRecordType.REPORTVAR,
            DataStructObjectRecordType.PREVREPORTVAR})
        {
            FACTORIES[t.toInt()] = new DSOReportVariableBbImpl.DSOReportVariableBbFactory(t);
        }
        FACTORIES[DataStructObjectRecordType.COMEVENTPARAM.toInt()] = DSOCOMEventParameterBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.CONSTANT.toInt()] = DSOConstantBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.DATASTRUCTMEMBER.toInt()] = DSOMemberBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.DDEFAULT.toInt()] = DSODictionaryDefaultBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.EXPRESSION.toInt()] = DSOExpressionBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.FILEIO.toInt()] = DSOFileIOBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.FORMAT.toInt()] = DSOFormatBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.FORMCONTROL.toInt()] = DSOFormControlBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.HYPERITEM.toInt()] = DSOHyperItemBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.INPUTCOLUMN.toInt()] = DSOInputColumnBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.NID.toInt()] = DSONIDBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.OUTPUTCOLUMN.toInt()] = DSOOutputColumnBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.REPORTCONST.toInt()] = DSOReportConstantBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.REPORTSECTION.toInt()] = DSOReportSectionBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.SPCLVAL.toInt()] = DSOSpecialValueBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.SYSTEMVALUE.toInt()] = DSOSystemValueBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.SYSTEMVARIABLE.toInt()] = DSOSystemVariableBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.TABLECOLUMN.toInt()] = DSOTableColumnBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.TABPAGE.toInt()] = DSOTabPageBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.TABULARCELL.toInt()] = DSOTabularCellBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.TABULARROW.toInt()] = DSOTabularRowBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.TEXT.toInt()] = DSOTextBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.TEXTSUB.toInt()] = DSOTextSubstitutionBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.TEXTVARIABLE.toInt()] = DSOTextVariableBbImpl.myFactory;
        FACTORIES[DataStructObjectRecordType.VARIABLE.toInt()] = DSOVariableBbImpl.myFactory;
    }

    /** The structures that share the union of a DSOBJ. */
    private static final Class<?>[] UNION_MEMBERS = {DSOBusViewTableColumnBbImpl.class, DSOGridColumnBbImpl.class,
        DSOReportVariableBbImpl.class, DSOCOMEventParameterBbImpl.class, DSOConstantBbImpl.class, DSOMemberBbImpl.class,
        DSODictionaryDefaultBbImpl.class, DSOExpressionBbImpl.class, DSOFileIOBbImpl.class, DSOFormatBbImpl.class,
        DSOFormControlBbImpl.class, DSOHyperItemBbImpl.class, DSOInputColumnBbImpl.class, DSONIDBbImpl.class,
        DSOOutputColumnBbImpl.class, DSOReportConstantBbImpl.class, DSOReportSectionBbImpl.class, DSOSpecialValueBbImpl.class,
        DSOSystemValueBbImpl.class, DSOSystemVariableBbImpl.class, DSOTableColumnBbImpl.class, DSOTabPageBbImpl.class,
        DSOTabularCellBbImpl.class, DSOTabularRowBbImpl.class, DSOTextBbImpl.class, DSOTextSubstitutionBbImpl.class,
        DSOTextVariableBbImpl.class, DSOVariableBbImpl.class, DSOLiteralBbImplBase.class};

    /**
     * Private so that getInstance is the only way to reach the factory.
     */
    private DataStructObjectBbFactory()
    {
    }

    public static DataStructObjectBbFactory getInstance()
    {
        return INSTANCE;
    }

    /** {size, alignment} of the union of all DSOBJ structures. */
    private static int[] getUnionSizes()
    {
        // The size starts at 0 and the alignment at 1, so the union is never aligned to less than
        // one byte.
        int[] sizes = {0, 1};
        for (Class<?> c : UNION_MEMBERS)
        {
            // Accumulates each member structure into the running {size, alignment} pair.
            UnionUtils.addStructToUnionCalculation(c, sizes);
        }
        return sizes;
    }

    /** {size, alignment} of a DSOBJ: its type and the union, padded to the alignment. */
    public static int[] getSizeAndAlignmentForDSOBJ()
    {
        int[] union = getUnionSizes();
        // The DSOBJ as a whole must satisfy the stricter of the union's alignment and the type
        // field's alignment.
        int align = Math.max(union[1], SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
        // calcAlignedSize gives the padding from a position up to an alignment plus a field's
        // size. Say the unsigned int takes 4 bytes and the union takes 10 bytes aligned to 2:
        // calcAlignedSize(4, 10, 2) gives 10, and adding 4 gives 14.
        int size = MDObjBbImpl.calcAlignedSize(SpecFieldUInt.BYTE_SIZE, union[0], union[1]) + SpecFieldUInt.BYTE_SIZE;
        // Tail padding with a zero-size field. Continuing the example with an alignment of 4, the
        // padding is 2, so the result is {16, 4}, and consecutive DSOBJs stay aligned.
        return new int[] {size + MDObjBbImpl.calcAlignedSize(size, 0, align), align};
    }

    public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer aBuffer, LiteralContext aContext) throws SerializationException
    {
        // -1 makes the containing object start at this DSOBJ.
        return wrapDataStructObjectBbImpl(aBuffer, aContext, -1);
    }

    /**
     * Wraps the DSOBJ at the buffer's position and moves the position past it.
     * <tt>anObjectStart</tt> is where the containing object starts (-1: at the DSOBJ).
     */
    public DataStructObject wrapDataStructObjectBbImpl(ByteBuffer aBuffer, LiteralContext aContext, int anObjectStart)
        throws SerializationException
    {
        int[] dso = getSizeAndAlignmentForDSOBJ();
        // Padding is applied before the start is recorded, so start is the aligned address that
        // literal offsets may be measured from.
        MDObjBbImpl.alignBufferPosition(aBuffer, dso[1]);
        int start = aBuffer.position();
        // Reading the type field moves the buffer position past it, and unionView continues from
        // there.
        DataStructObjectRecordType type = DataStructObjectRecordType.getEnumFromNum((int) new SpecFieldUInt(aBuffer).getValue());
        // The view is taken before the jump below, so the member factory reads from the union
        // start while the outer buffer skips the whole DSOBJ independently.
        ByteBuffer member = unionView(aBuffer);
        // The position always advances by the fixed DSOBJ size, however many bytes the actual
        // member uses, so what follows starts at the same place for every type.
        aBuffer.position(start + dso[0]);
        Object f = FACTORIES[type.toInt()];
        // This is tested before f is used because LITERAL has no table entry and f is null for it.
        if (type == DataStructObjectRecordType.LITERAL)
        {
            // The literal type is the first short of the union member. The absolute getShort on a
            // duplicate leaves member's position alone, so the literal factory still sees its
            // header from the start.
            LiteralType lit = LiteralType.getEnumFromNum(ByteBuffUtilities.DuplicateBuffer(member).getShort(member.position()));
            // With -1, the containing object is taken to start at this DSOBJ's aligned start.
            return literalFactory(lit).wrapDataStructObjectBbImpl(member, aContext, anObjectStart < 0 ? start : anObjectStart);
        }
        // Body-data types only wrap their header here; their variable data is reached through the
        // offset held in that header.
        if (f instanceof IBbBodyDataDSOFactory)
        {
            return ((IBbBodyDataDSOFactory) f).wrapOnlyDataStructObjectBbImpl(member);
        }
        // Types with no native form yield null, but the outer buffer has already moved past their
        // DSOBJ.
        return f == null ? null : ((MDObjBbImpl.IByteBufferDSOFactory) f).wrapDataStructObjectBbImpl(member);
    }

    public DataStructObject createDSOBbImpl(DataStructObjectRecordType aType, DataStructObject aTemplate, ByteBuffer aBuffer,
        ByteBuffer aBody, LiteralContext aContext) throws SerializationException
    {
        // As in the wrap overload, -1 means the containing object starts at this DSOBJ.
        return createDSOBbImpl(aType, aTemplate, aBuffer, aBody, aContext, -1);
    }

    /**
     * Writes a DSOBJ like <tt>aTemplate</tt> at the buffer's position and moves the position past
     * it; variable data goes to <tt>aBody</tt>, whose position moves past it.
     */
    public DataStructObject createDSOBbImpl(DataStructObjectRecordType aType, DataStructObject aTemplate, ByteBuffer aBuffer,
        ByteBuffer aBody, LiteralContext aContext, int anObjectStart) throws SerializationException
    {
        int[] dso = getSizeAndAlignmentForDSOBJ();
        MDObjBbImpl.alignBufferPosition(aBuffer, dso[1]);
        int start = aBuffer.position();
        // The type is written first so that a later wrap reads the same dispatch key back.
        new SpecFieldUInt(aBuffer).setValue(aType.toInt());
        ByteBuffer member = unionView(aBuffer);
        aBuffer.position(start + dso[0]);
        Object f = FACTORIES[aType.toInt()];
        DataStructObject created;
        if (aType == DataStructObjectRecordType.LITERAL)
        {
            // The literal kind comes from the template, since no header has been written yet to
            // read it from.
            created = literalFactory(LiteralType.getTypeOfLiteral((DSOLiteral) aTemplate)).createDSOBbImpl(member,
                (DSOLiteral) aTemplate, aBody, aContext, anObjectStart < 0 ? start : anObjectStart);
        }
        else if (f instanceof IBbBodyDataDSOFactory)
        {
            // These factories write their variable data into aBody and move its position.
            created = ((IBbBodyDataDSOFactory) f).createDSOBbImpl(member, aBody, aTemplate);
        }
        else if (f == null)
        {
            // The type field is written and the DSOBJ bytes are skipped, but no object is made and
            // nothing is copied.
            return null;
        }
        else
        {
            // Fixed-size members need only a wrapper, because copyProperties below writes every
            // value.
            created = ((MDObjBbImpl.IByteBufferDSOFactory) f).wrapDataStructObjectBbImpl(member);
        }
        // Runs for every created object, literal and body-data ones included, after its factory
        // has laid it out.
        copyProperties(aTemplate, created);
        return created;
    }

    /** The body bytes a copy of <tt>aDso</tt> takes when its body starts at <tt>aStartPos</tt>. */
    public int calcNeededBodyBufferSizeForDSOBJ(DataStructObject aDso, int aStartPos)
    {
        if (aDso == null)
        {
            // A missing DSOBJ takes no body bytes.
            return 0;
        }
        // The literal kinds are tested by interface before the table, since LITERAL has no table
        // entry; each literal class measures its own values from aStartPos.
        if (aDso instanceof DSOLiteralItem)
        {
            return DSOLiteralItemBbImpl.calcNeededBufferSizeForBody((DSOLiteralItem) aDso, aStartPos);
        }
        if (aDso instanceof DSOLiteralList)
        {
            return DSOLiteralListBbImpl.calcNeededBufferSizeForBody((DSOLiteralList) aDso, aStartPos);
        }
        if (aDso instanceof DSOLiteralRange)
        {
            return DSOLiteralRangeBbImpl.calcNeededBufferSizeForBody((DSOLiteralRange) aDso, aStartPos);
        }
        Object f = FACTORIES[aDso.getDSOType().toInt()];
        // Types without a body-data factory, fixed-size or unsupported, need no body bytes.
        return f instanceof IBbBodyDataDSOFactory ? ((IBbBodyDataDSOFactory) f).calcNeededBodyBufferSizeForDSOBJ(aDso, aStartPos) : 0;
    }

    /**
     * Any literal type other than a list or a range is treated as a single item.
     */
    private static IBbLiteralDSOFactory literalFactory(LiteralType aType)
    {
        switch (aType)
        {
            case LITERALTYPE_LIST:
                return DSOLiteralListBbImpl.myFactory;
            case LITERALTYPE_RANGE:
                return DSOLiteralRangeBbImpl.myFactory;
            default:
                return DSOLiteralItemBbImpl.myFactory;
        }
    }

    /** A view of the record at the start of the union that follows the type. */
    private static ByteBuffer unionView(ByteBuffer aBuffer)
    {
        // The duplicate is aligned, not the caller's buffer, so the outer position can still be
        // set to start plus the DSOBJ size.
        ByteBuffer view = ByteBuffUtilities.DuplicateBuffer(aBuffer);
        // Pads from where the type field left the position up to the union's alignment; with a
        // 4-byte type and a union aligned to 8, the view starts 4 bytes later.
        MDObjBbImpl.alignBufferPosition(view, getUnionSizes()[1]);
        return view;
    }

    /**
     * Copies every value that the DSOBJ interfaces of <tt>aTo</tt> let it be set to from
     * <tt>aFrom</tt>, which has the same record type; values that do not apply to its kind (an
     * IllegalCallException) are left out.
     */
    private static void copyProperties(DataStructObject aFrom, DataStructObject aTo)
    {
        // getInterfaces lists only the interfaces declared directly by the class of aTo, not by
        // its superclasses; getMethods on each one does include methods of its super-interfaces.
        for (Class<?> i : aTo.getClass().getInterfaces())
        {
            // Skips non-DSOBJ interfaces and those that aFrom lacks, so every getter found can be
            // invoked on aFrom.
            if (!DataStructObject.class.isAssignableFrom(i) || !i.isInstance(aFrom))
            {
                continue;
            }
            for (Method set : i.getMethods())
            {
                if (!set.getName().startsWith("set") || set.getParameterCount() != 1)
                {
                    continue;
                }
                // The getter must match both the property name and the setter's exact parameter
                // type.
                Method get = getter(i, set.getName().substring(3), set.getParameterTypes()[0]);
                try
                {
                    // A missing getter or a null value leaves aTo's current value untouched, so
                    // nulls in the template never clear anything.
                    Object value = get == null ? null : get.invoke(aFrom);
                    if (value != null)
                    {
                        set.invoke(aTo, value);
                    }
                }
                catch (InvocationTargetException e)
                {
                    // An IllegalCallException from either the getter or the setter means the
                    // property does not apply to this kind and is skipped; any other cause aborts
                    // the copy.
                    if (!(e.getCause() instanceof IllegalCallException))
                    {
                        throw new IllegalStateException("Cannot copy " + set.getName().substring(3) + " of " + i.getName(), e.getCause());
                    }
                }
                catch (ReflectiveOperationException e)
                {
                    // Access or invocation failures are turned into an unchecked exception,
                    // because copyProperties declares no checked exceptions.
                    throw new IllegalStateException("Cannot copy " + set.getName().substring(3) + " of " + i.getName(), e);
                }
            }
        }
    }

    /**
     * Tries "get" and then "is". For example, setVisible(boolean) pairs with an isVisible()
     * returning boolean, but not with one returning Boolean.
     */
    private static Method getter(Class<?> anInterface, String aProperty, Class<?> aType)
    {
        for (String prefix : new String[] {"get", "is"})
        {
            try
            {
                Method m = anInterface.getMethod(prefix + aProperty);
                // == requires the exact class, so a getter returning a subtype or a boxed type is
                // not matched, and that property is not copied.
                if (m.getReturnType() == aType)
                {
                    return m;
                }
            }
            catch (NoSuchMethodException e)
            {
                // try the next prefix
            }
        }
        return null;
    }
}
