/*
 * Wraps one event-rule literal value that lives in a ByteBuffer, or lays out a new one shaped
 * after a template literal. Both constructors end in setupLiteralValue. It reads the data type
 * from the header kept by the base class and picks a field object over the body buffer: a string,
 * char, int or short, unsigned int, or a log-font or DD-overrides structure. That object is held
 * in mLiteralItemValue. The typed getters and setters check getDataType before casting that field,
 * so the type fixed at setup decides which accessors work. calcNeededBufferSizeForBody sizes the
 * body for a new literal, and the nested factory exposes both construction paths.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont;
import com.drarirex.pt.e1.base.metadata.dsobj.IllegalCallException;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBufferInfo;
import com.drarirex.pt.e1.metadata.cstructAccess.DdOverridesBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.JdeLogFontBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.AtEndOfBufferException;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNullTermString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.nio.ByteBuffer;

/**
 * ByteBuffer backed implementation of DSOLiteralItem
 */
public class DSOLiteralItemBbImpl extends DSOLiteralBbImplBase implements DSOLiteralItem {

	/**
	 * Shared factory that builds or wraps items through the IBbLiteralDSOFactory interface.
	 */
	public static final IBbLiteralDSOFactory myFactory = new DSOLiteralItemBbFactory();
	
	private static final E1Logger sE1Logger = JdeLog.getE1Logger( DSOLiteralItemBbImpl.class.getName() );
	
	 /**
     * The object containing the literal item value.
     * The class of the value depends on the JdeEVDT type:
     * 
     * JdeEVDT.StringType -> SpecFieldString (or SpecFieldChar)
     * JdeEVDT.CharType -> SpecFieldChar
     * JdeEVDT.IntType / JdeEVDT.LongType -> SpecFieldInt (or SpecFieldShort)
     * JdeEVDT.IDType -> SpecFieldUInt
     * JdeEVDT.StructType -> EventRuleLogFontBbImpl or EventRuleDdOverridesBbImpl
     */
	private Object mLiteralItemValue = null;
	
	/**
	 * Creates a DSOLiteralItemBbImpl that wraps existing data.
	 * @param byteBufVirtualAddr - The buffer holding the data.
	 *  
	 * @param context - The LiteralContext context object that this DS is part of.
	 * 
	 * @param currentOffset - The current offset into the ByteBuffer where this object
	 * 	starts.
	 *  
	 */
	public DSOLiteralItemBbImpl(ByteBuffer byteBufVirtualAddr, LiteralContext context, int currentOffset) throws SerializationException
	{
		// A null body buffer and null template select the wrap path in setupLiteralValue, where
		// the body comes from getLiteralDataBuffer instead.
		this(byteBufVirtualAddr, context, null, null, currentOffset);
	}

	

	
    /**
     * @param byteBufVirtualAddr - The buffer holding the data.
     * @param context - The LiteralContext context object that this DS is part of.
     * @param c_bodydata - The buffer for the literal body; required when template is non-null.
     * @param template - The literal to copy the layout from, or null to wrap existing data.
     * @param currentDSOs_DataStartPos - The offset into the ByteBuffer where this object starts.
     */
    public DSOLiteralItemBbImpl(ByteBuffer byteBufVirtualAddr, LiteralContext context, 
            ByteBuffer c_bodydata, DSOLiteral template, int currentDSOs_DataStartPos) throws SerializationException 
    {
        // The base constructor has to run first, so it sees the arguments before the null checks
        // below; getDataType later reads the type number that the base class holds.
        super(byteBufVirtualAddr, context, currentDSOs_DataStartPos);
        if (byteBufVirtualAddr == null || context == null) {
            throw new IllegalArgumentException("data and context must be non null.");
        }
        // A template means new data is being laid out, so there has to be a body buffer to create
        // the fields in.
        if (template != null && c_bodydata == null) {
            throw new IllegalArgumentException("If template is non-null, bodyData must be non-null.");
        }
        setupLiteralValue(c_bodydata, template);
    }

	
    
    /**
     * Chooses the body buffer, then the field class by data type; on the template path it first
     * copies type and literal kind from the template and afterwards writes length, offset and
     * count from the new field.
     */
    @Override
    protected void setupLiteralValue(ByteBuffer c_bodydata, 
            DSOLiteral template) throws SerializationException {
        
        Object newObject = null;
        
        ByteBuffer curByteBuf = null;
        
        /*
         * Setup the ByteBuffer curByteBuf - ByteBuffer to get the data for
         * this DS.
         */
        if (template == null) {
            // Wrap path: the data type already in the header decides how the existing body bytes
            // are read.
            curByteBuf = getLiteralDataBuffer();
        }
        else
        {
            
            // Template path: fields are created in the caller's body buffer, and the template must
            // be a DSOLiteralItem or the cast below throws ClassCastException.
            curByteBuf = c_bodydata;    
        
            // set the JdeEVDT enum.  Must be done BEFORE we setup the literal value
            setDataType( ((DSOLiteralItem)template).getDataType() );
            
            // Need to set the ELitType
            setELitType(template);
        }

            
            
        
  
        
        try {
            // Each branch leaves mLiteralItemValue set; a data type outside these five ends in an
            // Error.
            if (getDataType().equals(JdeEVDT.StringType) ) {
            	setupStringLiteralItem(curByteBuf, template);
            } 

            else if (getDataType().equals(JdeEVDT.CharType)) {

//              TODO: verify the SpecFieldChar length matches what the literal data size should be.
                mLiteralItemValue = new SpecFieldChar.SpecFieldCharEx(curByteBuf);
                ((SpecFieldString)mLiteralItemValue).enableIllegalXMLCharacterScrubber();
            } 

            else if (getDataType().equals(JdeEVDT.IntType) || getDataType().equals(JdeEVDT.LongType)){
            	// IntType and LongType share one branch; setupIntLiteralItem decides when a 2-byte
            	// short field is used instead of a 4-byte one.
            	setupIntLiteralItem(curByteBuf,  template);
            }
            
            else if (getDataType().equals(JdeEVDT.IDType)) {
                // ID literals are held as unsigned ints; getIDLiteral hands them out as
                // UnsignedInt.
                mLiteralItemValue = new SpecFieldUInt.SpecFieldUIntEx(curByteBuf);
            }
            
            else if (getDataType().equals(JdeEVDT.StructType)) {
               setupStructLiteralItem(curByteBuf, template);
                
            }
        	
            else {
                throw new Error("Unsupported record type for literal item : " + getDataType());
            }
        }
        catch (AtEndOfBufferException e) {
            // Running past the buffer end while reading becomes an Error that keeps the original
            // exception as its cause; the wrap path for strings recovers from that case itself
            // before reaching here.
            throw new Error("Bad literal data found for Literal Item DSOBJ of type : " + getDataType() +
                            ". Message : " + e.getMessage(), e);
        }
       
        /*
         * When built from a template, set the ulLen, ulOffset and nCount from
         * the newly laid out data.
         */
        if (template != null) {
        
            // The field just created reports where it starts and how many bytes it covers, and
            // those become the header's offset and length, so the header always matches the new
            // layout.
            ByteBufferInfo byteBufInfo = (ByteBufferInfo) mLiteralItemValue;
            
            setUlLen(byteBufInfo.getDataSize());
            setUlOffset(byteBufInfo.getByteBufferStartPos());

            // A literal item always holds a single value
            setNCount((short)1);
        }
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Literal Item created of type, " + 
                mLiteralItemValue.getClass().getName(), null, null, null);
        }
    }
    

	/*
     * Private methods to setup the data
     */

    private void setupIntLiteralItem(ByteBuffer curByteBuf, DSOLiteral template) {
        // Only existing data can carry the 2-byte size; template-built int literals always get a
        // 4-byte SpecFieldInt, matching the 4 bytes calcNeededBufferSizeForBody reserves.
        if (template == null && getUlLen() == 2) {
         if (sE1Logger.isDebug()) {
              sE1Logger.debug(25, 
                      "Warning - Found an int literal with a size of " +
                      "2 (it should be 4).  Handling this by using SpecFieldShort.",
                      null, null, null);
         }
         mLiteralItemValue = new SpecFieldShort.SpecFieldShortEx(curByteBuf);
     }
     else {
         mLiteralItemValue = new SpecFieldInt.SpecFieldIntEx(curByteBuf); 
     }
    }    private void setupStringLiteralItem(ByteBuffer curByteBuf, DSOLiteral template) {
 		// Wrap path first reads up to a null terminator; only when that runs off the end of the
 		// buffer does it rebuild the string from ulLen.
 		if (template == null) {
 			
 			// Parse the data with SpecFieldNullTermString to find a null terminator.
 			// If none is found, fall back to the length given by ulLen.
 			
 			try {
 				mLiteralItemValue = new SpecFieldNullTermString(curByteBuf);
 			}
 			catch (AtEndOfBufferException e) {
 			    
 			    if (sE1Logger.isDebug()) {
                     StringBuffer warningString = new StringBuffer(286);
                     warningString.append("Invalid non-null terminated string found ");
                     warningString.append("at ByteBuffer position - ");
                     warningString.append(curByteBuf.position());
                     warningString.append(".  Attempting to recover string.");
                     sE1Logger.warn(25, 
                        warningString.toString(), null, null, e);
                }
 			    
                 // Space left in the ByteBuffer until the end.
                int remainingSpaceInByteBuffer = curByteBuf.limit() - curByteBuf.position();                   
                // ulLen from the header is the string's size in bytes; it is capped by what is
                // left in the buffer below.
                int lengthSpecifiedByULongL = (int) getUlLen();
                
                // If there is not enough space in the byte buffer for the 
                // suggested string size (from the spec), then use all the space we have left.
                if (remainingSpaceInByteBuffer < lengthSpecifiedByULongL) {
                    
                    
                    if (sE1Logger.isDebug()) {
                        StringBuffer warningString = new StringBuffer(286);
                        warningString.append("Specified length of non-null terminated string ");
                        warningString.append("is too large.  Specified : ");
                        warningString.append(lengthSpecifiedByULongL);
                        warningString.append(" Remaining Space : ");
                        warningString.append(remainingSpaceInByteBuffer);                        
                        warningString.append(".  Will build string in what is remaining.");

                        sE1Logger.warn(25, 
                            warningString.toString(), null, null, null);
                    }
                    
                     // Example: ulLen 40 with only 24 bytes left builds the string in those 24
                     // bytes.
                     lengthSpecifiedByULongL = remainingSpaceInByteBuffer;
                 }
                
                // Convert the byte length into a character count without the terminator.
                if ( lengthSpecifiedByULongL > 2 ) {
                    // Two bytes per character, minus one character for the terminator: 24 bytes
                    // give 24 / 2 - 1 = 11 characters, and an odd size such as 7 gives 7 / 2 - 1 =
                    // 2.
                    lengthSpecifiedByULongL = lengthSpecifiedByULongL / 2 - 1;                    
                }
                else if ( lengthSpecifiedByULongL < 2 ) { // don't subtract from 0 or 1!
                    if (sE1Logger.isDebug()) {
                        StringBuffer warningString = new StringBuffer(286);
                        warningString.append("Zero (or 1 or negative!) length string found (a string");
                        warningString.append(" should always have at least a null terminator ");
                        warningString.append("(size 2)).  ");
                        warningString.append("Constructing an empty string.  ");
                        warningString.append("Invalid needed size = ");
                        warningString.append(lengthSpecifiedByULongL);
                        sE1Logger.warn(25, 
                            warningString.toString(), null, null, null);
                    }
                    // A byte size of 0 or 1 becomes a count of -1; a byte size of exactly 2 skips
                    // both branches and stays 2.
                    lengthSpecifiedByULongL = -1;
                }
                
                // A count of 2 here comes from a byte size of 2, 6 or 7 and selects a
                // SpecFieldChar instead of a string field.
                if (2 == lengthSpecifiedByULongL) {
                    if (sE1Logger.isDebug()) {
                        sE1Logger.warn(25, 
                            "Non-null terminated 2 character string.  Will create a char object instead.", 
                            null, null, null);
                    }
                    mLiteralItemValue  = new SpecFieldChar(curByteBuf);
                }
                else {
                    mLiteralItemValue  = new SpecFieldString.SpecFieldStringEx(lengthSpecifiedByULongL, curByteBuf);
                }
 				
 			}
 	
 			((SpecFieldString)mLiteralItemValue).enableIllegalXMLCharacterScrubber();
 		}
 		else {
 			// New strings are sized to the template's current text length; a template that is not
 			// string-typed makes getStringLiteral throw IllegalCallException, which is logged and
 			// turned into an Error.
 			try {
                // Get the length of the string.
 				int lengthOfString = ((DSOLiteralItem)template).getStringLiteral().length();
 				mLiteralItemValue = new SpecFieldString.SpecFieldStringEx(lengthOfString, curByteBuf);
 			}
 			catch (IllegalCallException e){
 				sE1Logger.severe(25, 
 				    "Illegal call exception thrown while constructing a literal data object.", null, null, e);
 				throw new Error("Illegal call exception thrown while constructing a literal data object.");
 			}
 		}
 	}

	/**
	 * Structures carry no type tag of their own, so the wrap path infers the kind from ulLen and
	 * the template path from the class of the template's struct value.
	 */
	private void setupStructLiteralItem(ByteBuffer curByteBuf, DSOLiteral template) {
		if (template == null) {
		    
		    // The plain struct sizes from getNeededBufferSize are compared with ulLen; a length
		    // matching neither ends in an Error whose message lists all three sizes.
		    if (getUlLen() == MDObjBbImpl.getNeededBufferSize(EventRuleLogFontBbImpl.class))  {
		        mLiteralItemValue = new EventRuleLogFontBbImpl(curByteBuf);
		        
		    }
		    else if (getUlLen() == MDObjBbImpl.getNeededBufferSize(EventRuleDdOverridesBbImpl.class)) {
		        mLiteralItemValue = new EventRuleDdOverridesBbImpl(curByteBuf);
		    }
		    else {
		        throw new Error("Length of DSOLiteralItem does not match log font size or ddoverrides size." +
		                " Length in spec = " + getUlLen() + 
		                " Length of EventRuleLogFontBbImpl = " + 
                        MDObjBbImpl.getNeededBufferSize(EventRuleLogFontBbImpl.class) + 
		                        " Length of EventRuleDdOverridesBbImpl = " +  
                        MDObjBbImpl.getNeededBufferSize(EventRuleDdOverridesBbImpl.class));
		        
		    }
		}
		else {
			// The template's struct value decides which implementation is laid out in the body
			// buffer; a null value or any other class ends in an Error.
			DSOLiteralItem template2 = (DSOLiteralItem)template;
			try {
				if (template2.getStructLiteral() == null) {
					throw new Error("template.getStructLiteral() returned null.  " +
							"It must return non-null for structure data type.");
				}
				else if (template2.getStructLiteral() instanceof EventRuleLogFont) {
					mLiteralItemValue = new EventRuleLogFontBbImpl(curByteBuf);
				}
				else if (template2.getStructLiteral() instanceof EventRuleDDOverrides) {
										
					mLiteralItemValue = new EventRuleDdOverridesBbImpl(curByteBuf);
				}
				else{
				    throw new Error("Unknown structure for structure based literal = " +
				            template2.getStructLiteral().getClass().getName());
				}
			}
			catch (IllegalCallException e) {
				// Reached when the template is not struct-typed, since getStructLiteral refuses
				// other types.
				throw new Error("DSOLiteralItemBbItem must be set to structure data " +
						"type to set log font or DDOverrides.", e);
			}
		}
	}

    // methods of DSOLiteralItem
    @Override
    public String getStringLiteral() throws IllegalCallException {
        // Char items answer too, because isStringData accepts StringType and CharType and both are
        // held through SpecFieldString here.
        if ( isStringData(this.getDataType()) ) {
            // should always be a SpecFieldString
            return ((SpecFieldString)mLiteralItemValue).toString();
        }
        else {
            throw new IllegalCallException("Literal value is not a string type");
        }
    }




     /**
      * Writes through the field set up at construction; no header length or offset is updated by
      * this call.
      */
     public void setStringLiteral(String literalVal) throws IllegalCallException {
        if ( isStringData(getDataType()) ) {
            // should always be a SpecFieldString
            ((SpecFieldString)mLiteralItemValue).setString(literalVal);
        }
        else {
            throw new IllegalCallException("Literal value is not a string type");
        }
    }





    /**
     * Short-backed items, which come from 2-byte ints in existing data, are widened to int on the
     * way out.
     */
    public int getIntLiteral() throws IllegalCallException {
        if ( getDataType().equals(JdeEVDT.IntType) || getDataType().equals(JdeEVDT.LongType) ) {
        	// IntType and LongType items are both set up with an int (or short) field.
        	if (mLiteralItemValue instanceof SpecFieldShort.SpecFieldShortEx) {
        		return ((SpecFieldShort)mLiteralItemValue).getValue();
        	}
        	else {
        		return ((SpecFieldInt)mLiteralItemValue).getValue();
        	}
        }
        else {
            throw new IllegalCallException("Literal value is not an Integer type");
        }
    }




    /**
     * Short-backed items keep only the low 16 bits of the value, so 70000 is stored as 70000 -
     * 65536 = 4464.
     */
    public void setIntLiteral(int newIntLiteral) throws IllegalCallException {
        if ( getDataType().equals(JdeEVDT.IntType) || getDataType().equals(JdeEVDT.LongType) ) {
            if (mLiteralItemValue instanceof SpecFieldShort.SpecFieldShortEx) {

                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(25, 
                            "Warning - Attempting to set SpecFieldShort with " + 
                                    "the int value, " + newIntLiteral, 
                                    null, null, null);
                }
            	((SpecFieldShort)mLiteralItemValue).setValue((short)newIntLiteral);
            }
            else {
            	((SpecFieldInt)mLiteralItemValue).setValue(newIntLiteral);
            }
        }
        else {
            throw new IllegalCallException("Literal value is not an Integer type");
        }
    }




    /**
     * Builds a new UnsignedInt from the field's current value on every call.
     */
    public UnsignedInt getIDLiteral() throws IllegalCallException {
        if ( getDataType().equals(JdeEVDT.IDType) ) {
            // Should always be SpecFieldUInt
            return new UnsignedInt(((SpecFieldUInt)mLiteralItemValue).getValue());
        }
        else {
            throw new IllegalCallException("Literal value is not a EVDT.IDType type");
        }
    }




     /**
      * A null argument throws NullPointerException at toLong.
      */
     public void setIDLiteral(UnsignedInt newIDLiteral) throws IllegalCallException {
        if ( getDataType().equals(JdeEVDT.IDType) ) {
            // Should always be SpecFieldUInt
            ((SpecFieldUInt)mLiteralItemValue).setValue(newIDLiteral.toLong());
        }
        else {
            throw new IllegalCallException("Literal value is not a  EVDT.IDType type");
        }
    }




    /**
     * Hands back the held struct object itself, not a copy.
     */
    @Override
    public Object getStructLiteral() throws IllegalCallException {
        if ( getDataType().equals(JdeEVDT.StructType) ) {
            return mLiteralItemValue;
        }
        else {
            throw new IllegalCallException("Literal value is not a  EVDT.StructType type");
        }
    }




    /**
     * Only swaps the held reference after checking its class; null is accepted, nothing is written
     * to the buffer, and ulLen is left as is.
     */
    public void setStructLiteral(Object newStructLiteral) throws IllegalCallException {
        if ( getDataType().equals(JdeEVDT.StructType) ) {
            if (newStructLiteral != null &&
            		!(newStructLiteral instanceof DdOverridesBbImpl) &&
            		!(newStructLiteral instanceof JdeLogFontBbImpl)) {
            	throw new IllegalArgumentException("structLiteral must be null or of" +
            			" type DdOverridesCbImpl or JdeLogFontCbImpl." +
            			"  Not, " + 
            			newStructLiteral.getClass().getName());
            }
            mLiteralItemValue = newStructLiteral;
        }
        else {
            throw new IllegalCallException("Literal value is not a  EVDT.StructType type");
        }
    }

    

    /** 
     * Provides an enum object that makes it easier to interpret the native value
     * of the idEVDT value assigned.
     * @return An EVDT enum that can be easily compared for the equivalence of an
     * enumerated name and the get return value.
     */
    @Override
    public JdeEVDT getDataType() {
        // The header keeps the type as a number; it is narrowed to short and mapped to its enum on
        // each call.
        return JdeEVDT.getEnumFromNum( (short)getIdEVDT() );
    }

    /**
     * On the template path this has to run before anything calls getDataType, since every type
     * check reads the number set here.
     */
    public void setDataType(JdeEVDT dataType) {
        setIdEVDT(dataType.toInt());
    }
    
    
    
    
    /**
     * Gives the body bytes a new item needs at currentOffset, following the same type choices as
     * setupLiteralValue. Each size goes through calcAlignedSize with the running offset and the
     * field's alignment. A string takes two bytes per character plus a two-byte terminator, so
     * "ABC" asks for (3 + 1) * 2 = 8 bytes; char asks for 2, and int, long and ID ask for 4.
     */
    public static int calcNeededBufferSizeForBody(DSOLiteralItem newLiteral, int currentOffset)
    {    
        int sizeNeeded = 0;
        
        if ( newLiteral.getDataType().equals(JdeEVDT.StringType) ) {
            // should always be a SpecFieldString
            try {
                // If getStringLiteral throws, nothing is added and the string takes no body space.
                sizeNeeded+= MDObjBbImpl.calcAlignedSize(
                        currentOffset+sizeNeeded, 
                        (newLiteral.getStringLiteral().length() +1) * 2, 
                        SpecFieldString.BYTE_ALIGNMENT_SIZE);
            }
            catch (IllegalCallException e) {
                // can safely ignore it here.
            }
            
        }
        else if ( newLiteral.getDataType().equals(JdeEVDT.CharType) ) {

            sizeNeeded+= MDObjBbImpl.calcAlignedSize(currentOffset+sizeNeeded, 2, SpecFieldChar.BYTE_ALIGNMENT_SIZE);
        }        
        else if ( newLiteral.getDataType().equals(JdeEVDT.IntType) ||
        		newLiteral.getDataType().equals(JdeEVDT.LongType)) {
            sizeNeeded+= MDObjBbImpl.calcAlignedSize(currentOffset+sizeNeeded, 4, SpecFieldInt.BYTE_ALIGNMENT_SIZE);
        }
        else if ( newLiteral.getDataType().equals(JdeEVDT.IDType) ) {
            sizeNeeded+= MDObjBbImpl.calcAlignedSize(currentOffset+sizeNeeded, 4, SpecFieldUInt.BYTE_ALIGNMENT_SIZE);
        }     
        else if ( newLiteral.getDataType().equals(JdeEVDT.StructType) ) {
            try {
                if (newLiteral.getStructLiteral() == null) {
                    throw new Error("template.getStructLiteral() returned null." +
                        "  It must return non-null for structure data type.");
                }
                else if (newLiteral.getStructLiteral() instanceof EventRuleLogFont) {
                    // Struct sizes are taken at the running offset, like the scalar cases above.
                    sizeNeeded += MDObjBbImpl.getNeededBufferSize(EventRuleLogFontBbImpl.class, currentOffset+sizeNeeded);
                }
                else if (newLiteral.getStructLiteral() instanceof EventRuleDDOverrides) {
                    sizeNeeded += MDObjBbImpl.getNeededBufferSize(EventRuleDdOverridesBbImpl.class, currentOffset+sizeNeeded);
                }
                else{
                    throw new Error("Unknown structure for structure based literal = " +
                            newLiteral.getStructLiteral().getClass().getName());
                }
            }
            catch (IllegalCallException e) {
                throw new Error("DSOLiteralItem must be set to structure data " +
                        "type to get log font or DDOverrides.", e);
            }       
        }
        // Other data types take no body space.
        
        return sizeNeeded;
    }            
    
    /**
     * Char literals count as string data, so the string getter and setter accept them.
     */
    private boolean isStringData(JdeEVDT evdt) {
        return(evdt.equals(JdeEVDT.StringType) || evdt.equals(JdeEVDT.CharType));
    }
    
    /*
     * Setup data factory.
     */
    private static class DSOLiteralItemBbFactory implements IBbLiteralDSOFactory {

		/**
		 * Template path: lays out a new item in c_bodyData shaped after templateArg.
		 */
		@Override
		public DataStructObject createDSOBbImpl(ByteBuffer byteBufVirtualAddr,
				DSOLiteral templateArg, ByteBuffer c_bodyData, LiteralContext context,
				int currentOffset) throws SerializationException {
			
			return new DSOLiteralItemBbImpl( byteBufVirtualAddr, 
								context, 
								c_bodyData, 
								templateArg,
								currentOffset );
		}

		/**
		 * Wrap path over data already in the buffer.
		 */
		@Override
		public DataStructObject wrapDataStructObjectBbImpl(
				ByteBuffer byteBufVirtualAddr, LiteralContext context, int currentOffset)
				throws SerializationException {
			return new DSOLiteralItemBbImpl(byteBufVirtualAddr, context, currentOffset);
		}
    }
}
