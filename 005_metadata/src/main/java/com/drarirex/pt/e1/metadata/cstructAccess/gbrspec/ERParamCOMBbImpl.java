/*
 * Presents an event-rule parameter in its COM form. The type slot holds a raw COM type id instead
 * of an EVDT value, and the copy word carries optional and return-value bits next to the IN and
 * OUT bits. Storage is delegated to an inner ERParamBbImpl built over the same buffer, and every
 * accessor reads or writes through its fields. Copy word reads and writes use bit masks, so
 * changing one flag leaves the others as they were. Static helpers size the structure by treating
 * the inner parameter as its complex member.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralContext;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class ERParamCOMBbImpl extends MDObjBbImpl implements IERParamCOM {
    /**
     * These copy word bits are distinct from IN (0x0001) and OUT (0x0002), so they can be set
     * alongside the direction.
     */
    private static final int DSCW_OPTIONAL					= 0x0008;
    private static final int DSCW_RETURNVALUE				= 0x0004;
    private ERParamBbImpl erParam;
    
    public ERParamCOMBbImpl(ByteBuffer inBuf, LiteralContext inContext, ByteBuffer inUserBuf, IERParam inERParm)
    throws SerializationException {
    	super(inBuf);
    	// The inner parameter gets the same buffer as the super class, so both view the same
    	// bytes.
    	erParam = new ERParamBbImpl(inBuf, inContext, inUserBuf, inERParm);
    }
    
    public ERParamCOMBbImpl(ByteBuffer inBuf, LiteralContext inContext)
    throws SerializationException {
    	super(inBuf);
    	erParam = new ERParamBbImpl(inBuf, inContext);
    }
	
	@Override
	protected Object getFieldValue(Field inField) throws IllegalAccessException
	{
		return inField.get(this);
	}
	
    public UnsignedInt getCOMTypeId() {
    	// Returns the raw type id, without the EVDT mapping and its 16-bit cast.
    	return new UnsignedInt(erParam.getIdType().getValue());
    }

    public void setCOMTypeId(UnsignedInt inTypeId) {
    	erParam.getIdType().setValue(inTypeId.toLong());
    }

    //--- methods inherited from erparam, but not supported will throw an error.
    public JdeEVDT getEVDTTypeID() {
    	throw new Error("Do not call this method.  Use getCOMTypeId instead.");
    }
    
    public void setEVDTTypeID(JdeEVDT inTypeId) {
    	throw new Error("Do not call this method.  Use setCOMTypeId instead.");
    }

    public UnsignedInt getItemID() {
    	return erParam.getItemID();
    }

    public void setItemID(UnsignedInt inUnsignedInt) {
    	erParam.setItemID(inUnsignedInt);
    }

	/**
	 * Helper method to determine if a copyword flag is set.
	 */
	private boolean isCopyWordFlagSet(int cwFlag) {
		boolean retVal = false;
		int copyWordVal = erParam.getCopyWordData().getValue();
		// True only when every bit of cwFlag is set, so testing INANDOUT (0x0003) needs both IN
		// and OUT.
		if ((copyWordVal&cwFlag)== cwFlag) {
			retVal = true;
		}
		return retVal;
	}
    
	//--- copy word methods inherited from erparam, mapped onto the COM copy word flags.
    public COPYWORD getCopyWord() {
        short copyWordVal = (short)erParam.getCopyWordData().getValue();
        // here, we could have a bitwise combination of IN (0x0001), OUT(0x0002) or 
        // INANDOUT(0x0003).
        int enumVal = 0; 
        // Only the IN and OUT bits are kept, so the optional and return-value bits do not change
        // the result: a word of 0x000B gives 0x0003, which is INANDOUT.
        if (isCopyWordFlagSet(COPYWORD.IN.toInt())) {
        	enumVal |= COPYWORD.IN.toInt();
        }
        if (isCopyWordFlagSet(COPYWORD.OUT.toInt())) {
        	enumVal |= COPYWORD.OUT.toInt();
        } 
		return COPYWORD.getEnumFromNum((short)enumVal);
    }

    public void setCopyWord(COPYWORD enmSet) {
    	// Both direction bits are cleared first, so the new direction replaces the old one while
    	// the other bits stay: 0x0009 set to OUT becomes 0x0008, then 0x000A.
    	this.setCopyFlagWord(COPYWORD.INANDOUT.toInt(), false);
    	if (enmSet == COPYWORD.IN) {
    		this.setCopyFlagWord(COPYWORD.IN.toInt(), true);
    	} else if (enmSet == COPYWORD.OUT) {
    		this.setCopyFlagWord(COPYWORD.OUT.toInt(), true);
    	} else if (enmSet == COPYWORD.INANDOUT) {
    		this.setCopyFlagWord(COPYWORD.INANDOUT.toInt(), true);
    	} else {
    		// Any other COPYWORD value, including null, ends here after the direction bits have
    		// already been cleared.
    		throw new Error("Method does not support the setting of "+enmSet);
    	}
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM#isOptional()
     */
    public boolean isOptional() {
    	return  this.isCopyWordFlagSet(DSCW_OPTIONAL);
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM#setOptional(boolean)
     */
    public void setOptional(boolean inOptional) {
    	// Writes only when the value actually changes.
    	if (inOptional != this.isOptional()) {
    		this.setCopyFlagWord(DSCW_OPTIONAL, inOptional);
    	}
    }
    
    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM#isReturnValue()
     */
    public boolean isReturnValue() {
    	return this.isCopyWordFlagSet(DSCW_RETURNVALUE);
    }
    
    private void setCopyFlagWord(int flag, boolean inSet) {
    	int copyWordVal = erParam.getCopyWordData().getValue();
    	
    	if (inSet) {
    		// Setting ORs the flag in and clearing ANDs with its complement, leaving all other
    		// bits of the copy word unchanged.
    		copyWordVal = copyWordVal | flag;
    	} else {
    		copyWordVal = copyWordVal & ~flag;
    	}
		erParam.getCopyWordData().setValue(copyWordVal);
    }
    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IERParamCOM#setReturnValue(boolean)
     */
    public void setReturnValue(boolean inReturnValue) {
    	if (inReturnValue != this.isReturnValue()) {
    		this.setCopyFlagWord(DSCW_RETURNVALUE, inReturnValue);
    	}
    }

public DataStructObject getFromObject()
{
	return this.erParam.getFromObject();
}

public void setFromObject(DataStructObject inDSObj)
{
	this.erParam.setFromObject(inDSObj);
}

	/**
     * [0] = number of bytes needed in buffer for that structure/type
     * [1] = number of bytes to align that structure/type with in relation to the buffer (it's alignment size)
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field inField)
    {
		try
		{
			// Only the erParam field is a complex type here; its size and alignment are those of
			// the ERParamBbImpl structure.
			if(!inField.equals(ERParamCOMBbImpl.class.getDeclaredField("erParam")))
				return null;
		}
		catch (NoSuchFieldException excp)
		{
			throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
		}
		//get ERParam Structure size & alignment
        return MDObjBbImpl.getStructureSizes(ERParamBbImpl.class);
    }
    
    private static int calcNeededBufferSize(IERParamCOM inERParamCOM, int inBufferAbsPos)
    {
    	int headerSize = calcNeededBufferSizeForHeader(inBufferAbsPos); 
        // The body is sized at the position just past this structure's header, as in
        // ERParamBbImpl.
        int bodySize = calcNeededBufferSizeForBody( inERParamCOM, headerSize+inBufferAbsPos);
        return headerSize + bodySize;
    }
    
    public static int calcNeededBufferSizeForHeader(int inBufferAbsPos)
    {
    	return getNeededBufferSize(ERParamCOMBbImpl.class, inBufferAbsPos);
    }
    
    public static int calcNeededBufferSizeForBody(IERParamCOM inERParamCOM, int inBufferAbsPos)
    {
    	// The body is the from object only, sized by the same rule as the plain parameter.
    	return ERParamBbImpl.calcNeededBufferSizeForBody(inERParamCOM, inBufferAbsPos);
    }
    
    /* (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#setupStructureAttributes()
	 */
	protected void setupStructureAttributes() {
		// The layout is built by the inner ERParamBbImpl, so this hook must not run.
		throw new Error("Method not used in this class.  See associated ERParamCbImpl class.");
	}
	
}
