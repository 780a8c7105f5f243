package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBROptions;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.TypeUtilities;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Wraps the GBROPTIONS C-structure held in a byte buffer. bDisable is the record's own flag, while
 * isDisabled/setDisabled go to a separate record delegate.
 */
public class GBROptionsBbImpl extends MDObjBbImpl implements IGBROptions, IGBRRecordBbInfo
{
	private static final IGBRRecord.GBRRecordType REC_TYPE = IGBRRecord.GBRRecordType.OPTIONS;	
		
    /**
     * Creating and wrapping both read only the buffer; recordInfo is not used to build the object.
     */
    public static final IByteBufferGBRRecordFactory myFactory = new IByteBufferGBRRecordFactory() {
        public IGBRRecord createGBRRecordBbImpl(ByteBuffer bb, IGBRRecord recordInfo) {
            return new GBROptionsBbImpl(bb);
        }
		
        public GBRRecordBuilder createMetadataBuilder(IGBRRecord recordInfo) {
            IGBROptions optrec = (IGBROptions)recordInfo;
            return new GBROptionsBuilderBbImpl(optrec);
        }
        public IGBRRecord wrapGBRRecordBbImpl(ByteBuffer bb) {
            return new GBROptionsBbImpl(bb);
        }

        // The previous record's size is the offset this structure starts at, so the result can
        // include alignment padding.
        public int calcNeededBufferSizeForGBRRecord(IGBRRecord recordInfo, int previousRecordSize) {
	    return GBROptionsBbImpl.calcNeededBufferSize(previousRecordSize);
        }
	};//end myFactory

	// Bit of dwOption1 for the repeat option.
    public static final int DWGBROPT_REPEAT = 1;
    // Bit of dwOption1 for the HTML POST option.
    public static final int DWGBROPT_HTMLPOST = 16;


	private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBROptionsBbImpl.class.getName());

    /** This field contains the field "dwOption1" from the GBROPTIONS C-structure */
    private SpecFieldUInt dwOption1;
    /** This field contains the field "bDisable" from the GBROPTIONS C-structure */
    private SpecFieldShort bDisable;

	/**
	 * These are the details of the record required to adjust for typecode, etc.
	 */
    private IGBRRecord recordInfo = GBRRecordBbImpl.NO_OP_IMPL;

    /**
     * Constructor which provides the byteBuffer from which this class will
     * create an object.
     * 
     * @param spec the byte buffer from which this class will create an object.
     */
    public GBROptionsBbImpl(ByteBuffer spec) {
        super(spec);
        setupStructureAttributes();
    }

	/**
	 * Each SpecField reads from the buffer's current position, so the fields must be created in
	 * C-structure order: dwOption1, then bDisable.
	 */
	@Override
	protected void setupStructureAttributes() {
		ByteBuffer bb = getSpecData();
        
        this.dwOption1 = new SpecFieldUInt(bb);
        this.bDisable = new SpecFieldShort(bb);
        
        dumpFieldValues();
    }

	/**
	 * Get the iNative space needed for this structure
	 * 
	 * @param nextOffset The offset where the next iNative structure will be located.
	 * 
	 * @return The int value representing the iNative offset the following structure needs to be aligned on
	 */
    public static int calcNeededBufferSize(int nextOffset) {
        int structSize = getNeededBufferSize(GBROptionsBbImpl.class, nextOffset);
        if(sE1Logger.isDebug()){
        		sE1Logger.debug(25, "GBROptionsBbImpl needed buffer size is:" + structSize, null, null, null);
        	}
        return structSize;
    }

    /** 
     * Provide a helper method for finding out of the complex type we contain contains the field
     * known by the provided Java {@link Field} argument.
     * 
     * @param field a {@link Field} representation for the field that is supposed to
     * be known by this class.
     * @return array of two ints.  The two ints being the size of the byte array needed for
     * that attribute and the alignment restriction for that attribute.  If this class does not
     * contain the attribute (based on the argument), <code>null</code> is returned.  Note, if 
     * this attribute is supposed to be known by this class, it must be updated in this method to 
     * provide the correct data.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field field) {
        // This structure has no complex-type fields, so no field is ever matched here.
        return null;
    }
	
	public IGBRRecord.GBRRecordType getRecordType() {
	    return REC_TYPE;
	}
	
    protected Object getFieldValue(Field field) throws IllegalAccessException {
        return field.get(this);
    }

	/**
	* From GBSPEC.H
  	* typedef struct DB_tag_GBROPTIONS {
  	* 	ULONG dwOption1;
  	*   #ifndef WIN32
  	* 	BOOL bDisable;
  	* 	#else
  	* 	bool bDisable;
  	* 	#endif
  	* } GBROPTIONS;
	*/	

    /** 
     * Whether the DWGBROPT_REPEAT bit of dwOption1 is set.
	 * See DWGBROPT_REPEAT above.
     */
	public boolean getDWGBOptionRepeat() {
		boolean optionRepeat;

		// Both option bits sit in the low 32 bits, so the cast to int loses nothing. Example: a
		// value of 17 sets both repeat (1) and HTML POST (16).
		long longtemp = this.dwOption1.getValue();
		int inttemp = (int)longtemp;
		optionRepeat = ((DWGBROPT_REPEAT & inttemp) != 0);

		return optionRepeat;
	};

    /** 
	 * Specifies whether HTML POST should be used.
	 * See DWGBROPT_HTMLPOST above.
     */
	public boolean getDWGBROptionHTMLPost() {
		boolean optionHTMLPost;

		long longtemp = this.dwOption1.getValue();
		int inttemp = (int)longtemp;
		optionHTMLPost = (DWGBROPT_HTMLPOST & inttemp) != 0;

		return optionHTMLPost;
	};

	/**
	 * Whether the record is disabled.
	 */
	public boolean getDisable() {
		// Any non-zero value counts as disabled, not only 1.
		return this.bDisable.getValue() != 0;
	}

	/**
	 * Sets or clears the DWGBROPT_REPEAT bit of dwOption1.
     * See DWGBROPT_REPEAT above.
     * 
     * @param fRepeat
     *            A boolean flag representing whether to set the repeat bit
     */
	public void setDWGBOptionRepeat(boolean fRepeat)
	{
		// Only the repeat bit changes and all other bits of dwOption1 are kept. Example: 16
		// becomes 17 when set, and 17 becomes 16 when cleared.
		if (fRepeat) 
		{
			int lTemp = TypeUtilities.longToUnsignedInt(this.dwOption1.getValue())|DWGBROPT_REPEAT;
			this.dwOption1.setValue(TypeUtilities.unsignedIntToLong(lTemp));
		}
		else
		{
			int lTemp = TypeUtilities.longToUnsignedInt(this.dwOption1.getValue())&(~DWGBROPT_REPEAT);
			this.dwOption1.setValue(TypeUtilities.unsignedIntToLong(lTemp));
		}
	}

	/**
	 * Sets or clears the DWGBROPT_HTMLPOST bit of dwOption1.
     * See DWGBROPT_HTMLPOST above.
     * 
     * @param fHTMLPost
     *            A boolean flag representing whether to use HTML post
     */
	public void setDWGBROptionHTMLPost(boolean fHTMLPost){
		// Only the HTML POST bit changes. Example: 1 becomes 17 when set, and 17 becomes 1 when
		// cleared.
		if (fHTMLPost) 
		{
			int lTemp = TypeUtilities.longToUnsignedInt(this.dwOption1.getValue())|DWGBROPT_HTMLPOST;
			this.dwOption1.setValue(TypeUtilities.unsignedIntToLong(lTemp));
		}
		else
		{
			int lTemp = TypeUtilities.longToUnsignedInt(this.dwOption1.getValue())&(~DWGBROPT_HTMLPOST);
			this.dwOption1.setValue(TypeUtilities.unsignedIntToLong(lTemp));
		}
	}

	/**
	 * Sets the record to be disabled or enabled
	 */
	public void setDisable(boolean fDisable) {
		// Writes 1 or 0, though getDisable accepts any non-zero value as true.
		if(fDisable) {
			this.bDisable.setValue((short)1);
		}
		else {
			this.bDisable.setValue((short)0);
		}
	}

	/**
	 * Reads the delegate, not bDisable. Until setIGBRRecordDelegate is called, the delegate is
	 * NO_OP_IMPL.
	 */
	public boolean isDisabled()
	{
		return recordInfo.isDisabled();
	}

	public void setDisabled(boolean disabled)
	{
		recordInfo.setDisabled(disabled);
	}

	public void setIGBRRecordDelegate(IGBRRecord gbrRecordInfo) {
		// A null delegate is rejected, so recordInfo is never null.
		if(gbrRecordInfo == null) {
			throw new IllegalArgumentException("record cannot be null.");
		}
		this.recordInfo = gbrRecordInfo;
	}

	public IGBRRecord getIGBRRecordDelegate() {
		return this.recordInfo;
	}
}
