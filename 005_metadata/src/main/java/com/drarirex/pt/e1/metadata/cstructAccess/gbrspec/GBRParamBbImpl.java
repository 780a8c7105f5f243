package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.ParamDescription;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.cstructAccess.DSItemBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Wraps the GBAllParam C-structure: an EVDT id, a description of up to 40 characters and a DSItem,
 * followed by an alignment member.
 */
public class GBRParamBbImpl extends MDObjBbImpl implements IGBRParam {
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRParamBbImpl.class.getName());

    /** Maximum length of GBAllParam::szDesc in characters */
    private static final int MAX_LENGTH = 40;

    /** This field contains the field "idEVDT" from the GBAllParam C-structure */
    private SpecFieldUInt idEVDT = null;
    /** This field contains the description field from the GBAllParam C-structure */
    private SpecFieldString szDesc = null;
    /** 
     * This field contains the GBR structure 
     * {@link com.drarirex.pt.e1.metadata.cstructAccess.DSItemBbImpl DSItem} 
     * from the GBAllParam C-structure 
     */
    private DSItemBbImpl zDSItem = null;

	/**
	 * Padding member that keeps the native structure alignment.
	 */
    private JdeNativeAlignmentMember nativeAlignMember;

    /** 
     * Constructor which provides the byteBuffer and parameter object from which this class will
     * create an object.  Both objects will be combined to build a reasonable definition of
     * this object.
     * 
     * @param spec the byte buffer from which this class will create an object.
     * @param param a previously un-serialized {@link IGBRParam IGBRParam}
     * object that provides some context for understanding the C-structure represented by the
     * provided byte buffer.
	 * @param bb A byte buffer to inflate data structure members if there are any
	 * 
	 * @throws SerializationException
     */
    public GBRParamBbImpl(ByteBuffer spec, IGBRParam param, ByteBuffer bb) throws SerializationException {
        // The param and bb arguments only affect how the DSItem is read, and both may be null.
        super(spec);
        setupStructureAttributes(param, bb);
    }

    /** 
     * Constructor which provides the byteBuffer from which this class will
     * create an object, without a parameter object for context.
     *
     * @param spec the byte buffer from which this class will create an object.
	 * 
	 * @throws SerializationException
     */
	public GBRParamBbImpl(ByteBuffer spec) throws SerializationException{
		this(spec, null, null);
	}

    /**
     * Setup needs the param context, so this form always throws. Use the overload instead.
     */
    protected void setupStructureAttributes() {
		throw new Error("Do not call setupStructureAttributes() " +
		"in this class.  see overload of this method.");
    }

    /** 
     * Overload of default setupStructureAttributes method to handle the parameter object.
     * The parameter object provides some context for
     * understanding the C-structure represented by the provided byte buffer.
     * 
     * @param param a previously un-serialized {@link IGBRParam IGBRParam}
     * object that provides some context for understanding the C-structure represented by the
     * provided byte buffer.  May be null.
	 * @param bb A byte buffer to inflate data structure members if there are any
	 * 
	 * @throws SerializationException
     */
    private void setupStructureAttributes(IGBRParam param, ByteBuffer bb) throws SerializationException {
        // Each field consumes bytes in sequence, so the creation order must follow the C layout:
        // idEVDT, szDesc, zDSItem, then the alignment member.
        ByteBuffer bbuf = getSpecData();
        this.idEVDT = new SpecFieldUInt(bbuf);
        this.szDesc = new SpecFieldString(MAX_LENGTH, bbuf);
        // Descriptions pass through the illegal XML character scrubber.
        this.szDesc.enableIllegalXMLCharacterScrubber();
        // Without a param, the DSItem is built from the spec buffer alone, and bb is not used.
        if (null == param) {
            this.zDSItem = new DSItemBbImpl(bbuf);
        } else {
            this.zDSItem = new DSItemBbImpl(bbuf, param.getDsItem(), bb);
        }

		// This field is needed to fix the alignment for GBRPARAM's member DSItem.
		// It is NOT in the GBRPARAM C-struct.
		this.nativeAlignMember = new JdeNativeAlignmentMember(bbuf);        
		
        dumpFieldValues();
    }

	/**
	 * Get the size needed for this structure
	 * 
	 * @param gBRParam The parent IGBRParam object.
	 * 
	 * @param nextOffset The offset where the next structure will be located.
	 * 
	 * @return The int value representing the offset the following structure needs to be aligned on
	 */
    private static int calcNeededBufferSize(IGBRParam gBRParam, int nextOffset) {
        // The body is sized at the offset after the header, so the DSItem's alignment depends on
        // where it really starts. Example: with nextOffset 0 and a header of 100, the DSItem is
        // sized from offset 100.
        int structSizeWithoutDSItem = calcNeededBufferSizeForHeader(nextOffset);
        int structSizeForDSItem = calcNeededBufferSizeForBody(gBRParam,
                nextOffset + structSizeWithoutDSItem);
        return structSizeWithoutDSItem + structSizeForDSItem;
    }

	/**
	 * Get the size needed for this structure without DSItem
	 * 
	 * @param nextOffset The offset where the next iNative structure will be located.
	 * 
	 * @return The int value representing the iNative offset the following structure needs to be aligned on
	 */
    public static int calcNeededBufferSizeForHeader(int nextOffset) {
        return getNeededBufferSize(GBRParamBbImpl.class, nextOffset);
    }


	/**
	 * Get the size needed for this structure DSItem if necessary
	 * 
	 * @param nextOffset The offset where the next iNative structure will be located.
	 * 
	 * @return The int value representing the iNative offset the following structure needs to be aligned on
	 */
    public static int calcNeededBufferSizeForBody(IGBRParam gBRParam, int nextOffset) {
        // gBRParam must not be null, because its DSItem is read.
        return DSItemBbImpl.calcNeededBufferSizeForBody(gBRParam.getDsItem(), nextOffset);
    }

    public static int[] getComplexTypeFieldAndAlignmentSize(Field field) {
        try {
            // zDSItem is the only complex field. Renaming it turns every lookup into an
            // AssertionError.
            if(field.equals(GBRParamBbImpl.class.getDeclaredField("zDSItem"))) {
                return getStructureSizes(DSItemBbImpl.class);
            } else {
                return null;
            }        
        } catch (NoSuchFieldException e) {
            throw new AssertionError ("Could not find known attribute name!  Name of attribute could have changed.");
        } 
    }

    /**
     * Fields whose size reflection cannot work out must be listed here, or layout sizing fails
     * with an AssertionError.
     */
    public static int getUnknownFieldSize(Field field) {
        try {
            if(field.equals(GBRParamBbImpl.class.getDeclaredField("szDesc"))) {
                // This value must stay in step with MAX_LENGTH.
                return 82;     // size = 2 * (40 + 1)
                // where 40 is the number of characters, and
                // the +1 is for the end-of-string character
            } else {
                AssertionError assertionError = new AssertionError(field.getName() + " attribute needs to be supported by getUnknownFieldSize().");
                throw assertionError;
            }        
        } catch (NoSuchFieldException e) {
            AssertionError assertionError = new AssertionError ("Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, assertionError);
            throw assertionError;
        } 
    }

    /**
     * The type of this field, as one of the values enumerated in {@link JdeEVDT JdeEVDT}.
     * @return a value which identifies the data type of this field.
     */
    public JdeEVDT getEVDT() {
        JdeEVDT evdt = null;
        try {
            // idEVDT is cast to short before lookup. An id that is not in the enum gives
            // UndefinedType instead of an exception, and it is logged only in debug mode.
            evdt = JdeEVDT.getEnumFromNum((short) idEVDT.getValue());
        } catch (IllegalArgumentException e) {
            if (sE1Logger.isDebug()) {
                // 286 is only the initial buffer capacity.
                StringBuffer debugMessage = new StringBuffer(286);
                debugMessage.append("Invalid EVDT in a binary GBRParam object.");
                debugMessage.append("  Bad EVDT value : ");
                debugMessage.append((short) idEVDT.getValue());
                debugMessage.append(".  Returning an undefined data type.");
                sE1Logger.warn(25, debugMessage.toString(),
                null, null, e);                
            }
            evdt = JdeEVDT.UndefinedType;
        }
        
        return evdt;
    }
    
    /**
     * The type of this field.  Sets using a value enumerated in 
     * {@link JdeEVDT JdeEVDT}.
     * @param evdt one of the values enumerated in 
     * {@link JdeEVDT JdeEVDT}
     * which identifies the data type of this field.
     */
    public void setEVDT(JdeEVDT evdt) {
        idEVDT.setValue(evdt.toShort());
    }
    
    /**  
     * The descriptive text for this parameter.
     * @return this parameter's description
     */
    public ParamDescription getDescription() {
        return new ParamDescription(this.szDesc.toString());
    }
    
    /**  
     * The descriptive text for this parameter.
     * @param description this parameter's description
     */
    public void setDescription(ParamDescription description) {
        this.szDesc.setString(description.toString());
    }

    /**
     * This field contains the 
     * {@link com.drarirex.pt.e1.metadata.cstructAccess.DSItemBbImpl DSItem}.
     * @return structure which maps this structure to the associated data structure, and
     * contains other referenced data items relevant to this field.
     */
    public IDSItem getDsItem() {
        return this.zDSItem;
    }
    
    protected Object getFieldValue(Field field) throws IllegalAccessException {
        return field.get(this);
    }
    
    
}
