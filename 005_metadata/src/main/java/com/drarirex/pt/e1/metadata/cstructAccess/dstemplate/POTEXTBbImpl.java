package com.drarirex.pt.e1.metadata.cstructAccess.dstemplate;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT;
import com.drarirex.pt.e1.base.metadata.dataStructures.POTextType;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JDEDate;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MathNumericBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldJDEDate;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNullTermString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString10;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Date;

/**
 * Implementation of the POTEXT data structure metadata interface to
 * obtain the Form Design (Standard Text)  from the structure
 * This implementation uses a {@link ByteBuffer}.
 *
 */
public class POTEXTBbImpl extends MDObjBbImpl implements IPOTEXT
{
	// Constants.
	/** The maximum size of the page text string. */
	public static final int PG_TEXT_STRING_SIZE = 255;



	/** The factory used for byte buffer spec types. */
	public static final IByteBufferSpecTypeFactory MY_FACTORY = new IByteBufferSpecTypeFactory()
    {
		public IMetaDataObject createMetadataObject(ByteBuffer i)
		{
			POTEXTBbImpl impl = new POTEXTBbImpl(i);

			return impl;
		}

		public Builder createMetadataBuilder(ByteBufferAccess i)
		{
			return new POTEXTBuilderBbImpl(i);
		}
	};

	/** The logger used for this class. */
	private static final E1Logger sE1Logger = JdeLog
	                                          .getE1Logger(POTEXTBbImpl.class.getName());

	/** The L var len. */
	private SpecFieldLVARLEN mLVarLen;

	/** The format number. */
	private SpecFieldUInt mIdFormatNum;

	/** PO template NID. */
	private SpecFieldNID mszPOTemplate;

	/** The text type. */
	private SpecFieldChar mCPOTextType;

	/** The PO item number. */
	private SpecFieldUShort mIItemNumber;

	/** The sequence number. */
	private SpecFieldUShort mISequenceNumber;

	/** The PO language preference. */
	private SpecFieldString mSzLanguagePref;

	/** The PO user string. */
	private SpecFieldString10 mSzCreatedByUser;

	/** The PO updated date. */
	private SpecFieldJDEDate mZDateUpdated;

	/** The PO updated time. */
	private MathNumericBbImpl mnTimeUpdated;

	/** The page text string. */
	private SpecFieldString mSzPOPgTextString;

	/** the page glossary override. */
	private SpecFieldNID mSzPOGlossaryOverride;

	/** The PO topic number. */
	private SpecFieldUInt mIdPOTopicNumber;

	/** The PO topic help file NID. */
	private SpecFieldNID mSzPOTopicHelpFile;

	/** The text string. */
	private SpecFieldString mSzPOTextString;

	/**
	 * This is static because it runs inside the super(...) argument, before the instance exists.
	 * The buffer is sized for the given object's text.
	 */
	private static ByteBuffer calcAndInitByteBuffer(ByteBufferAccess i,
	                                                IPOTEXT impl)
	{
		return i.getByteBuffer(calcNeededBufferSize(impl));
	}

    /**
     * calcNeededBufferSize is an extended version of the
     * getNeededBufferSize method in MDObjBbImpl.
     * 
     * @param i the POTEXT Object that needs to be calculated.
     * @return the size of the structure in bytes.
     */
	public static int calcNeededBufferSize(IPOTEXT i)
	{
		// This is the fixed part of the record plus the variable text string. For example, the
		// text "ABC" adds 3*2+2 = 8 bytes. A null text adds only the 2-byte terminator.
		int size = MDObjBbImpl.getNeededBufferSize(POTEXTBbImpl.class);

		// Need to get string and null terminator size.
		if (null != i.getPOTextString())
		{
		    // Bytes + null term.
			size += (i.getPOTextString().length() * 2) + 2;
		}
		else
		{
			// Need to put null terminator in there.
			size += 2;
		}

		return size;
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
			Field fieldF = POTEXTBbImpl.class.getDeclaredField(
            		"mSzPOPgTextString");

			if (f.equals(fieldF))
			{
				// The page text field is 255*2+2 = 512 bytes.
				return (PG_TEXT_STRING_SIZE * 2) + 2;
			}

			fieldF = POTEXTBbImpl.class.getDeclaredField("mnTimeUpdated");

			if (f.equals(fieldF))
			{
				// mnTimeUpdated is a nested structure, so its size is the full MathNumericBbImpl
				// layout.
				return MDObjBbImpl.getNeededBufferSize(
            		MathNumericBbImpl.class);
			}

			fieldF = POTEXTBbImpl.class.getDeclaredField("mSzLanguagePref");

			if (f.equals(fieldF))
			{
				// The language preference holds 2 characters: 2*2+2 = 6 bytes.
				return 6;
			}

			fieldF = POTEXTBbImpl.class.getDeclaredField("mSzPOTextString");

			if (f.equals(fieldF))
			{
				// The text string's length varies per object, so it counts as 0 here;
				// calcNeededBufferSize adds the real size.
				return 0;
			}

			AssertionError ae = new AssertionError(
			        "SpecManifestBbImpl.getUnknownFieldSize() called " +
			                         "for field " +
			                             f.getName() +
			                         ", not implemented.");

			sE1Logger.severe(25, null, null, null, ae);

			throw ae;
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
	 * Gets an array of ints that give the size of any complex type(s), as well as
	 * the maximum alignment the complex type(s) has.
	 *
	 * @param f the field.
	 * @return the complex type field and size source object.
	 */
	public static int[] getComplexTypeFieldAndAlignmentSize(Field f)
	{
		try
		{
			Field fieldF = POTEXTBbImpl.class.getDeclaredField(
            		"mnTimeUpdated");

			if (f.equals(fieldF))
			{
				// Only mnTimeUpdated is a nested structure; every other field falls through to
				// null.
				return MDObjBbImpl.getStructureSizes(
            		MathNumericBbImpl.class);
			}
		}
		catch (NoSuchFieldException nsfe)
		{
			throw new AssertionError(
            		"Could not find known attribute name!  " +
		            "Name of attribute could have changed.");
		}

		return null;
	}

	/**
	 * Creates a new instance of POTEXTBbImpl.
	 *
	 * @param b the buffer for this spec object.
	 */
	public POTEXTBbImpl(ByteBuffer b)
	{
		super(b);

		setupStructureAttributes();
	}

    /**
     * Creates a new instance of POTEXTBbImpl.
     * This constructor will create a default PO_TEXT structure with all fields set to
     * default constructor values.
     * 
     * @param bbAccess the access object that supplies the buffer.
     * @param i the IPOTEXT object.
     */
    public POTEXTBbImpl(ByteBufferAccess bbAccess, IPOTEXT i)
    {
        // The buffer is sized from i before setup, so i must not be null here:
        // calcNeededBufferSize calls i.getPOTextString().
        super(calcAndInitByteBuffer(bbAccess, i));

        // Passing i gives the text field a width matching i's text length.
        setupStructureAttributes(i);

        // Clear out the time structure.
        mnTimeUpdated.clearStructure();

        // The record length is then set to the buffer's limit, replacing the position written
        // during setup.
        mLVarLen.setValue(getSpecData().limit());
    }

	protected void setupStructureAttributes()
	{
		setupStructureAttributes(null);
	}

	/**
	 * Fields are created in layout order over the same buffer, with the record length first.
	 */
	protected void setupStructureAttributes(IPOTEXT i)
	{
		ByteBuffer b = getSpecData();

		mLVarLen = new SpecFieldLVARLEN(b);

		mIdFormatNum = new SpecFieldUInt(b);

		mszPOTemplate = new SpecFieldNID(b);

		mCPOTextType = new SpecFieldChar(b);

		mIItemNumber = new SpecFieldUShort(b);

		mISequenceNumber = new SpecFieldUShort(
        		b);

		mSzLanguagePref = new SpecFieldString(2, b);

		mSzCreatedByUser = new SpecFieldString10(
        		b);

		mZDateUpdated = new SpecFieldJDEDate(b);

		mnTimeUpdated = new MathNumericBbImpl(b);

		mSzPOPgTextString = new SpecFieldString(PG_TEXT_STRING_SIZE, b);

		mSzPOGlossaryOverride = new SpecFieldNID(b);

		mIdPOTopicNumber = new SpecFieldUInt(b);

		mSzPOTopicHelpFile = new SpecFieldNID(b);

		// When built from i, the text field is sized to i's text. When reading an existing buffer,
		// it is read as a null-terminated string of unknown length.
		if (null != i)
		{
			int len = 0;

			if (null != i.getPOTextString())
			{
				len = i.getPOTextString().length();
			}

			mSzPOTextString = new SpecFieldString(len, b);
		}
		else
		{
			mSzPOTextString = new SpecFieldNullTermString(b);
		}

		if (null != i)
		{
			// The record length becomes the buffer position after the last field, and is set only
			// when building from i.
			mLVarLen.setValue(b.position());
		}
	}

	protected Object getFieldValue(Field f) throws IllegalAccessException
	{
		return f.get(this);
	}


	public String getID()
	{
    	return TypeUtils.getObjectID(this);
	}


	public JdeSpecType getSpecType()
	{
		return JdeSpecType.POTEXT;
	}


	public String getTemplateName()
	{
		return mszPOTemplate.toString();
	}

	public void setTemplateName(NID i)
	{
		mszPOTemplate.setNID(i);
	}


	public POTextType getTextType()
	{
		// The text type is stored as the decimal digits of its number in a char field. An empty or
		// non-numeric stored value falls back to COMMENT below.
	   	POTextType ret = null;
		try
		{
			short s = Short.parseShort(mCPOTextType.toString());
			ret = POTextType.getEnumFromNum(s);
		}
		catch (IllegalArgumentException iae)
		{
			ret = null;
		}

   		// A number with no matching text type falls back to COMMENT.
   		if (ret == null)
   		{
            ret = POTextType.COMMENT;
        }

   		return ret;
	}

	public void setTextType(POTextType i)
	{
		if (i != null)
		{
			// For example, a type whose number is 2 is stored as the string "2".
			mCPOTextType.setString(Short.toString(i.toShort()));
		}
		else
		{
			mCPOTextType.setString("");
		}
	}


	public int getItemNumber()
	{
		return mIItemNumber.getValue();
	}

	public void setItemNumber(int i)
	{
		mIItemNumber.setValue(i);
	}


	public int getSequenceNumber()
	{
		return mISequenceNumber.getValue();
	}

	public void setSequenceNumber(int i)
	{
		mISequenceNumber.setValue(i);
	}


	public String getLanguagePreference()
	{
		return mSzLanguagePref.toString();
	}

	public void setLanguagePreference(Language i)
	{
		if (i != null)
		{
			mSzLanguagePref.setString(i.toString());
		}
		else
		{
			mSzLanguagePref.setString("");
		}
	}


	public String getCreatedByUserString()
	{
		return mSzCreatedByUser.toString();
	}

	public void setCreatedByUserString(String i)
	{
		mSzCreatedByUser.setString(i);
	}


	public Date getUpdatedDateTime()
	{
		return null;
	}


	public String getPageTextString()
	{
		return mSzPOPgTextString.toString();
	}

	public void setPageTextString(String i)
	{
		mSzPOPgTextString.setString(i);
	}


	public String getGlossaryOverride()
	{
		return mSzPOGlossaryOverride.toString();
	}

	public void setGlossaryOverride(NID i)
	{
		mSzPOGlossaryOverride.setNID(i);
	}


	public long getTopicNumber()
	{
		return mIdPOTopicNumber.getValue();
	}

	public void setTopicNumber(UnsignedInt i)
	{
		// There is no null check here, so a null argument throws NullPointerException from
		// toLong().
		mIdPOTopicNumber.setValue(i.toLong());;
	}


	public String getTopicHelpFileName()
	{
		return mSzPOTopicHelpFile.toString();
	}

	public void setTopicHelpFileName(NID i)
	{
		mSzPOTopicHelpFile.setNID(i);
	}


	public String getPOTextString()
	{
		return mSzPOTextString.toString();
	}

	public void setPOTextString(String i)
	{
		mSzPOTextString.setString(i);
	}


	public JDEDate getUpdatedDate()
	{
		return mZDateUpdated.getValue();
	}

	public void setUpdatedDate(JDEDate i)
	{
		mZDateUpdated.setValue(i);
	}


	public long getUpdatedTime()
	{
		return mnTimeUpdated.getValue();
	}

	public void setUpdatedTime(long i)
	{
		mnTimeUpdated.setValue(i);

		// The numeric length is the count of decimal characters. For example, 123456 gives 6, and
		// -5 gives 2 because the sign is counted.
		Integer len = Long.toString(i).length();

		mnTimeUpdated.getNLength().setValue(len.shortValue());
	}

	public void setUpdatedDateTime(JDEDate d, long dateTime)
	{
		setUpdatedDate(d);
		setUpdatedTime(dateTime);
	}

}
