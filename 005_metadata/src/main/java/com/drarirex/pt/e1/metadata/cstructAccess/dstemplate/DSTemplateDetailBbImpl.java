package com.drarirex.pt.e1.metadata.cstructAccess.dstemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUByte;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * DSTemplateDetailBbImpl is an implementation of  {@link IDSTemplateDetail}
 */
public class DSTemplateDetailBbImpl extends MDObjBbImpl implements
                                                            IDSTemplateDetail
{
	// Constants.
	/** The value for NOT_REQUIRED, used for bRequired. */
	private static final byte NOT_REQUIRED = 0x0001;

	/** The value for IS_REQUIRED, used for bRequired. */
	private static final byte IS_REQUIRED = 0x0002;

	/** The size of szDataItem. */
	private static final int DSTMPL_DATAITEM_LENGTH = 30;

	/** The logger used for this class. */
	private static final E1Logger sE1Logger = JdeLog
	                                          .getE1Logger(DSTemplateDetailBbImpl.class
	                                                       .getName());
													   
	/** The global formatting number for this form design. */
	private SpecFieldUInt idFormatNum = null;

	/** The item identifier for this field. */
	private SpecFieldUInt idItem = null;

	/** The page number on which the field resides. */
	private SpecFieldShort nPage = null;

	/** The display sequence in which the field appears on the page. */
	private SpecFieldShort nDisplaySeq = null;

	/** The copy word of the field. */
	private SpecFieldUShort wCopyWord = null;

	/** The form design prompt identifier. */
	private SpecFieldUInt idDsPrompt = null;

	/** The data dictionary alias. */
	private SpecFieldNID szDict = null;

	/** state of the form design data item component. */
	private SpecFieldUByte bRequired = null;

	/** Whether the field is used for input and/or output. */
	private SpecFieldUByte bIOType = null;

	/** The local data dictionary data item for this field. */
	private SpecFieldString szDataItem = null;

	/** The form design style definitions. */
	private SpecFieldUInt dwDsStyle = null;

	/** The character offset within the version specificaiton. */
	private SpecFieldUInt ulOffsetInVersData = null;

	/** The length within the version specification. */
	private SpecFieldUInt ulLengthInVersData = null;

	/** The native aligment member. */
	private JdeNativeAlignmentMember nativeAlignMember;

	/**
	 * Creates a new instance of DSTemplateDetailBbImpl.
	 *
	 * @param b the buffer for this spec object.
	 */
	public DSTemplateDetailBbImpl(ByteBuffer b)
	{
		super(b);

		setupStructureAttributes();
	}

	/**
	 * Every field is created in turn over the same buffer, so this order is the record layout;
	 * moving a line shifts every field after it.
	 */
	protected void setupStructureAttributes()
	{
		ByteBuffer b = getSpecData();

		idFormatNum = new SpecFieldUInt(b);

		idItem = new SpecFieldUInt(b);

		nPage = new SpecFieldShort(b);

		nDisplaySeq = new SpecFieldShort(b);

		wCopyWord = new SpecFieldUShort(b);

		idDsPrompt = new SpecFieldUInt(b);

		szDict = new SpecFieldNID(b);

		bRequired = new SpecFieldUByte(b);

		bIOType = new SpecFieldUByte(b);

		szDataItem = new SpecFieldString(DSTMPL_DATAITEM_LENGTH, b);

		dwDsStyle = new SpecFieldUInt(b);

		ulOffsetInVersData = new SpecFieldUInt(b);

		ulLengthInVersData = new SpecFieldUInt(b);

		// The alignment member is created after the last data field.
		nativeAlignMember = new JdeNativeAlignmentMember(b);

		dumpFieldValues();
	}

	protected Object getFieldValue(Field f) throws IllegalAccessException
	{
		return f.get(this);
	}

	/**
	 * Gets the length of the field, not taking into account the word alignment.
	 *
	 * @param f the field.
	 * @return the length of the field.
	 * @exception AssertionError thrown if field is not matched.
	 */
	public static int getUnknownFieldSize(Field f)
	{
		try
		{
			// The field is looked up by name, so renaming szDataItem lands in the
			// NoSuchFieldException branch.
			Field szDataItemF = DSTemplateDetailBbImpl.class
			                    .getDeclaredField("szDataItem");

			// szDataItem occupies 62 bytes: 30 characters at two bytes each, plus 2.
			if (f.equals(szDataItemF))
			{
				// Two bytes per character plus the null terminator.
				return (DSTMPL_DATAITEM_LENGTH * 2) + 2;
			}

			// Only szDataItem has a size that cannot be derived from its type; any other field
			// reaching here is an error.
			throw new AssertionError(f.getName() +
			                         " attribute needs to be supported by getUnknownFieldSize()." +
			                         "");
		}
		catch (NoSuchFieldException nsfe)
		{
			AssertionError ae = new AssertionError(
                    		"Could not find known attribute name!  " +
		            "Name of attribute could have changed.");

            sE1Logger.severe(25, null, null, null, ae);

			throw ae;
		}
	}

	/**
	 * Gets an array of ints that give the size of any complex type(s), as well as the
	 * maximum alignment the complex type(s) has.
	 *
	 * @param f the field.
	 * @return null since there are no complex types.
	 */
	public static int[] getComplexTypeFieldAndAlignmentSize(Field f)
	{
		// This record has no nested structures, so this is always null.
		return null;
	}

	public UnsignedInt getItemID()
	{
		// Each call wraps the stored value in a new UnsignedInt.
		return new UnsignedInt(idItem.getValue());
	}


	public void setItemID(UnsignedInt ui)
	{
    	if (null != ui)
    	    this.idItem.setValue(ui.toLong());
    	else
    	    throw new IllegalArgumentException("idItem must not be null");

	}

	public short getPageNumber()
	{
		return this.nPage.getValue();
	}


	public void setPageNumber(short s)
	{
		this.nPage.setValue(s);

	}

	public short getDisplaySequence()
	{
		return this.nDisplaySeq.getValue();
	}

	public void setDisplaySequence(short s)
	{
		this.nDisplaySeq.setValue(s);

	}

	public COPYWORD getCopyWord()
	{
   		// The stored unsigned short is narrowed to a short before the enum lookup.
   		return COPYWORD.getEnumFromNum((short) this.wCopyWord.getValue());
	}

	public void setCopyWord(COPYWORD c)
	{
	   	// A null copy word is stored as UNDEFINED rather than rejected.
	   	if (null != c)
	   	    wCopyWord.setValue(c.toShort());
	   	else
	   	    wCopyWord.setValue(COPYWORD.UNDEFINED.toShort());

	}

	public UnsignedInt getDsPromptID()
	{
    	// idDsPrompt is assigned in setupStructureAttributes, so the zero fallback applies only
    	// before setup.
    	if (null != idDsPrompt)
    	    return new UnsignedInt(idDsPrompt.getValue());

    	    return UnsignedInt.ZERO_VALUE;
	}

	public void setDsPromptID(UnsignedInt i)
	{
	   	// There is no null check here, so a null argument throws NullPointerException from
	   	// toLong().
	   	idDsPrompt.setValue(i.toLong());
	}



	public NID getDDAlias()
	{
    	return szDict.getNID();
	}


	public void setDDAlias(NID n)
	{
	   	if (null != n)
	   	    szDict.setNID(n);
	   	else
	   	    throw new IllegalArgumentException("dDAlias type must not be null");

	}

	public boolean getRequired()
	{
    	// Only the value IS_REQUIRED (2) reads as true; NOT_REQUIRED (1), zero or any other byte
    	// reads as false.
    	if (bRequired.getValue() == IS_REQUIRED)
    	    return true;

    	return false;
	}


	public void setRequired(boolean required)
	{
    	// False is written as NOT_REQUIRED (1), not as zero.
    	if (true == required)
    	    bRequired.setValue(IS_REQUIRED);
    	else
    	    bRequired.setValue(NOT_REQUIRED);

	}


	public IDSTemplateDetail.IOType getIOType()
	{
		return IOType.getEnumFromNum(bIOType.getValue());
	}

	public void setIOType(IDSTemplateDetail.IOType ioType)
	{
	   	// A null I/O type is stored as UNDEFINED rather than rejected.
	   	if (null != ioType)
	   	    bIOType.setValue(ioType.toShort());
	   	else
	   	    bIOType.setValue(IDSTemplateDetail.IOType.UNDEFINED.toShort());

	}

	public IDSTemplateDetail.FieldName getFieldName()
	{
    	return new FieldName(szDataItem.toString());
	}


	public void setFieldName(IDSTemplateDetail.FieldName fieldName)
	{
	   	if (null != fieldName)
	   	    szDataItem.setString(fieldName.toString());
	   	else
	   	    throw new IllegalArgumentException("fieldName type must not be null");

	}


	public UnsignedInt getDsStyle()
	{
		return new UnsignedInt(dwDsStyle.getValue());
    }


	public void setDsStyle(UnsignedInt style)
	{
    	if (null != style)
    	    dwDsStyle.setValue(style.toLong());
    	else
    	    throw new IllegalArgumentException("dsStyle type must not be null");

	}

	public UnsignedInt getLengthInVersData()
	{
    	return new UnsignedInt(ulLengthInVersData.getValue());
    }


	public void setLengthInVersData(UnsignedInt length)
	{
    	if (null != length)
    	    ulLengthInVersData.setValue(length.toLong());
        else
    	    throw new IllegalArgumentException(
                "lengthInVersData cannot be null.");

	}

}
