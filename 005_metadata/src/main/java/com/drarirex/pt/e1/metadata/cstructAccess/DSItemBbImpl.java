package com.drarirex.pt.e1.metadata.cstructAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DataStructObjectBbFactory;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralContext;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * The wrapper for DSITEM.
 */
public class DSItemBbImpl extends MDObjBbImpl implements IDSItem
{
    /** Total length in characters of the DataItem string */
    private static final int DATA_ITEM_LENGTH = 30;

    /** Logger for the debug information. */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSItemBbImpl.class.getName());

    /** Literal context used for the data structure objects. */
    private static final LiteralContext LitContext = LiteralContext.LIT_OFFSET_FROM_LIT;

    private SpecFieldUInt idItem = null;    // / The Data Record field ID of a
                                            // field in a record specification (DS).

    private SpecFieldShort nPage = null;    /**
                                             * The page number.
                                             */

    private SpecFieldShort nDisplaySeq = null; /**
                                                 * The display sequence.
                                                 */

    private DataStructObject zDsObjFrom = null; /**
                                                 * The data source structure
                                                 * object.
                                                 */

    private DataStructObject zDsObjTo = null;   /**
                                                 * The object to which data is
                                                 * mapped
                                                 */

    private SpecFieldUShort wCopyWord = null;   /**
                                                 * The copy word
                                                 */

    private SpecFieldNID szDict = null;         // / The data dictionary alias

    private SpecFieldUInt idDsPrompt = null;    /**
                                                 * The ID of the display text
                                                 * for this data source item
                                                 */

    private SpecFieldString szDataItem = null;  /**
                                                 * The data item
                                                 */
    
    /**
     * C-Struct Constructor
     * 
     * @param data
     *            The data buffer containing the Data Item struct.
     */
    public DSItemBbImpl(ByteBuffer data) throws SerializationException
    {
        // A null item to write selects read mode: both DSOBJs are wrapped from the buffer as they
        // already are.
        this(data, null, null);
    }// end DSItemBbImpl(ByteBuffer data)

    /**
     * C-Struct Constructor
     * 
     * @param data
     *            The data buffer containing the Data Item struct.
     * @param itemToWrite
     *            The IDSItem containing the Data Item struct to write out to data.
     * @param literalData
     *            The data buffer containing the literals of the overall record spec struct.
     */
    public DSItemBbImpl(ByteBuffer data, IDSItem itemToWrite, ByteBuffer literalData) throws SerializationException
    {
        super(data);

        setupStructureAttributes(itemToWrite, literalData);
    }// end DSItemBbImpl(ByteBuffer data, IDSItem itemToWrite, ByteBuffer literalData)

    /**
     * Not supported in this class; use the overload taking the item and literal data.
     */
    protected void setupStructureAttributes()
    {
        // Both constructors call the two-argument overload instead, so reaching this overload is a
        // programming error and throws Error.
        throw new Error("Not implemented in this class - do not call.  See override of this method.");
    }// end setupStructureAttributes()

    /**
     * Sets up structure attributes for this class.  The data for these attributes is found
     * in the underlying ByteBuffer of this Bb implementation.
     * @param itemToWrite
     *            The IDSItem to write out, or null to read the struct.
     * @param literalData
     *            The data buffer containing the literals of the overall record spec struct.
     */
    @SuppressWarnings("unchecked")
    private void setupStructureAttributes(IDSItem itemToWrite, ByteBuffer literalData)
            throws SerializationException
    {
        // Fields are read in C struct order from the current buffer position, and each DSOBJ sits
        // between the display sequence and the copy word. Moving a line misreads everything after
        // it.
        ByteBuffer bbuffer = getSpecData();

        idItem             = new SpecFieldUInt(bbuffer);
        nPage              = new SpecFieldShort(bbuffer);
        nDisplaySeq        = new SpecFieldShort(bbuffer);

        // If itemToWrite is null, the DSOBJ is read from the buffer.
        // Otherwise the DSOBJ of itemToWrite is written out.
        if (null == itemToWrite)
        {
            // Read mode wraps the source DSOBJ that is already present in the buffer.
            zDsObjFrom  = DataStructObjectBbFactory.getInstance().wrapDataStructObjectBbImpl(bbuffer, LitContext);
        }
        else
        {
            // Write mode builds a new source DSOBJ in bbuffer from the item's own object, with its
            // literals going to literalData. itemToWrite.getDsObjFrom() must not be null. The
            // source is written before the target because both advance the same buffer.
            zDsObjFrom = DataStructObjectBbFactory.getInstance().createDSOBbImpl(itemToWrite.getDsObjFrom().getDSOType(), itemToWrite.getDsObjFrom(), bbuffer, literalData, LitContext);
        }// end if-else

        if (null == itemToWrite)
        {
            zDsObjTo    = DataStructObjectBbFactory.getInstance().wrapDataStructObjectBbImpl(bbuffer, LitContext);
        }
        else
        {
            // The target DSOBJ follows the source DSOBJ directly in the buffer.
            zDsObjTo = DataStructObjectBbFactory.getInstance().createDSOBbImpl(itemToWrite.getDsObjTo().getDSOType(), itemToWrite.getDsObjTo(), bbuffer, literalData, LitContext);
        }// end if-else

        // Only the two DSOBJs are taken from itemToWrite. These scalar fields are set up from
        // whatever the buffer already holds, in both modes.
        wCopyWord       = new SpecFieldUShort(bbuffer);
        szDict          = new SpecFieldNID(bbuffer);
        idDsPrompt      = new SpecFieldUInt(bbuffer);

        //String
        szDataItem      = new SpecFieldString(DATA_ITEM_LENGTH, bbuffer);

        // Allow non-XML-compliant characters, e.g. binary data.
        szDataItem.enableIllegalXMLCharacterScrubber();

        // Runs last so every field it reports has already been assigned.
        dumpFieldValues();
    }// end setupStructureAttributes()

    /**
     * Reflection Capability: Return the size and alignment of the passed in complex type field.
     *
     * We return the needed sizes IFF the field is a complex type.  Otherwise, we return null.
     *
     * @param field
     *        The field to calculate the needed size for.
     * @return
     *        The size and alignment values of the field, or null if it is not a complex type.
     * @throws
     *        AssertionError if a known attribute name cannot be found.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
    {
        int[] spec = null;

        try
        {
            // Matching is by Field identity looked up by name. Renaming zDsObjFrom or zDsObjTo
            // without updating these strings lands in the AssertionError below.
            if (field.equals(DSItemBbImpl.class.getDeclaredField("zDsObjFrom"))
                    || field.equals(DSItemBbImpl.class.getDeclaredField("zDsObjTo")))
            {
                // Both DSOBJ fields share one size and alignment pair from the factory, whatever
                // DSO type they hold.
                spec = DataStructObjectBbFactory.getSizeAndAlignmentForDSOBJ();
            }
            else
            {
                //It is not a complex type.
                spec = null;
            }// end if-else tree
        }
        catch (NoSuchFieldException nsfx)
        {
            // Thrown without logging, unlike getUnknownFieldSize, which logs at severe before
            // throwing.
            throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
        }// end try-catch

        return spec;
    }// end getComplexTypeFieldAndAlignmentSize(Field field)

    /**
     * Reflection Capability: Return the size of the passed in attr if it is not
     * well defined.
     * 
     * We return the needed size IFF we know the attr to be undefined. Otherwise,
     * we throw an Error to indicate that the spec code needs to be updated.
     * 
     * @param attr
     *            The field to calculate the needed size for.
     * @return The calculated size of the field.
     * @throws Error
     *             if this attribute is an unknown attribute that needs to be supported in getUnknownFieldSize.
     */
    public static int getUnknownFieldSize(Field attr)
    {
        int ret = 0;

        try
        {
            // Two bytes per character plus a terminator, so the 30-character data item takes (30 +
            // 1) * 2 = 62 bytes. Any other field passed here is an error rather than a default
            // size.
            if (attr.equals(DSItemBbImpl.class.getDeclaredField("szDataItem")))
            {
                // The string length plus terminator, two bytes each.
                ret = (DATA_ITEM_LENGTH + 1) * 2;
            }
            else
            {
                //If we get here, we have a problem since we have not explicitly supported this
                //attribute.
                throw new AssertionError(attr.getName() + " attribute needs to be supported by getUnknownFieldSize().");
            }// end if-else tree
        }
        catch (NoSuchFieldException nsfx)
        {
            // Logged at severe before throwing, so the failure is recorded even if a caller
            // swallows the error.
            AssertionError err = new AssertionError(
                    "Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, err);
            throw err;
        }

        return ret;
    }// end getUnknownFieldSize(Field attr)

    /*
     * ( non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#getItemId()
     */
    public UnsignedInt getItemId()
    {
        // Each call wraps the stored value in a new UnsignedInt.
        return new UnsignedInt(idItem.getValue());
    }// end getItemId()

    /*
     * ( non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#setItemId(UnsignedInt)
     */
    public void setItemId(UnsignedInt itemId)
    {
        // A null itemId throws NullPointerException; no explicit check is made here.
        idItem.setValue(itemId.toLong());
    }// end setItemId(UnsignedInt itemId)

    /*
     * ( non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#getPage()
     */
    public short getPage()
    {
        return nPage.getValue();
    }// end getPage()

    /*
     * ( non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#setPage(short)
     */
    public void setPage(short pageNumber)
    {
        nPage.setValue(pageNumber);
    }// end setPage(short pageNumber)

    /*
     * ( non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#getDisplaySequence()
     */
    public short getDisplaySequence()
    {
        return nDisplaySeq.getValue();
    }// end getDisplaySequence()

    /*
     * ( non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#setDisplaySequence(short)
     */
    public void setDisplaySequence(short displaySequence)
    {
        nDisplaySeq.setValue(displaySequence);
    }// end setDisplaySequence(short displaySequence)

    /*
     * ( non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#getDsObjFrom()
     */
    public DataStructObject getDsObjFrom()
    {
        return zDsObjFrom;
    }

    /*
     * ( non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#getDsObjTo()
     */
    public DataStructObject getDsObjTo()
    {
        return zDsObjTo;
    }

    /*
     * ( non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#getCopyWord()
     */
    public COPYWORD getCopyWord()
    {
        // The unsigned value is narrowed to short before lookup, so stored values above 32767
        // become negative; for example, 65535 becomes -1.
        return COPYWORD.getEnumFromNum((short) wCopyWord.getValue());
    }// end getCopyWord()

    /*
     * ( non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#setCopyWord(COPYWORD)
     */
    public void setCopyWord(COPYWORD cw)
    {
        // A null cw throws NullPointerException.
        wCopyWord.setValue(cw.toShort());
    }// end setCopyWord(COPYWORD cw)

    /*
     * ( non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#getDictionaryId()
     */
    public NID getDictionaryId()
    {
        // A new NID is built from the field's string form on every call, unlike DBREFBbImpl, which
        // returns the NID held by the field.
        return NID.createNIDNoThrow(szDict.toString());
    }// end getDictionaryId()

    /*
     * ( non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#setDictionaryId(NID)
     */
    public void setDictionaryId(NID dict)
    {
        szDict.setNID(dict);
    }// end setDictionaryId(NID dict)

    /*
     * ( non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#getDsPromptId()
     */
    public UnsignedInt getDsPromptId()
    {
        return new UnsignedInt(idDsPrompt.getValue());
    }// end getDsPromptId()

    /*
     * ( non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#setDsPromptId(UnsignedInt)
     */
    public void setDsPromptId(UnsignedInt id)
    {
        idDsPrompt.setValue(id.toLong());
    }// end setDsPromptId(UnsignedInt id)

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#getDataItem()
     */
    public IDSItem.DataItem getDataItem()
    {
        // The string is limited to DATA_ITEM_LENGTH characters by the field.
        return new IDSItem.DataItem(szDataItem.toString());
    }// end getDataItem()

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem#setDataItem(IDSItem.DataItem)
     */
    public void setDataItem(IDSItem.DataItem dataItem)
    {
        szDataItem.setString(dataItem.toString());
    }// end setDataItem(IDSItem.DataItem dataItem)

    protected Object getFieldValue(Field field) throws IllegalAccessException
    {
        // Defined here so the reflective read runs with this class's access to its private fields.
        return field.get(this);
    }

    /**
     * Calculate the size for the needed buffer for this DSITEM object.
     *
     * @param startingIdx The position we are currently in the struct
     *
     * @return The needed buffer size
     */
    public static int calcNeededBufferSize(int startingIdx)
    {
        // Covers the fixed header only. The variable body of the two DSOBJs is sized separately by
        // calcNeededBufferSizeForBody.
        return calcNeededBufferSizeForHeader(startingIdx);
    }// end calcNeededBufferSize()

    /**
     * Calculate the size for the needed buffer for the header for this DSITEM object.
     *
     * @param startingIdx The position we are currently in the struct
     *
     * @return The needed buffer size of the DSITEM Header
     */
    public static int calcNeededBufferSizeForHeader(int startingIdx)
    {
        // The result depends on startingIdx because alignment padding is measured from the current
        // position in the struct.
        return MDObjBbImpl.getNeededBufferSize(DSItemBbImpl.class, startingIdx);
    }// end calcNeededBufferSizeForHeader()

    /**
     * Calculate the size for the needed buffer for the body for this DSITEM object.
     *
     * @param dsItem The DSITEM object to calculate for.
     * @param startingIdx The position we are currently in the struct
     *
     * @return The needed buffer size of the DSITEM Body
     */
    public static int calcNeededBufferSizeForBody(IDSItem dsItem, int startingIdx)
    {
        // The source body is sized first because the target body begins where it ends.
        int fromSize =
            DataStructObjectBbFactory.getInstance().calcNeededBodyBufferSizeForDSOBJ(
                dsItem.getDsObjFrom(), startingIdx);

        // The target body is sized from the offset after the source body; for example, starting at
        // 100 with fromSize 24, the target is sized from 124.
        int toSize =
            DataStructObjectBbFactory.getInstance().calcNeededBodyBufferSizeForDSOBJ(
                dsItem.getDsObjTo(), (startingIdx + fromSize));

        // The total counts both bodies and none of the header.
        return fromSize + toSize;
    }// end calcNeededBufferSizeForBody()
}// end class
