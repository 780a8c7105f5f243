/*
 * Wraps an event-rule parameter structure held in a ByteBuffer and exposes its item id, EVDT type,
 * copy word and from-object data structure through typed accessors. The constructor lays the
 * fields over the buffer returned by getSpecData. It either wraps an existing from object or
 * builds one from a source parameter, then adds a native alignment member. Static helpers size the
 * header and the from-object body for a given absolute buffer position, and report the size and
 * alignment of the from-object field.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DataStructObjectBbFactory;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralContext;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class ERParamBbImpl extends MDObjBbImpl implements IERParam
{
	private final static E1Logger sE1Logger = JdeLog.getE1Logger(ERParamBbImpl.class.getName());

    private SpecFieldUInt			idItem = null;
    
    private SpecFieldUInt			idType = null;
    
    private SpecFieldUShort			wCopyWord = null;
    
    private DataStructObject		zFromObject = null;
  
    private JdeNativeAlignmentMember nativeAlignMember;
   
    /**
     * inUserBuf and inERParm are both null when wrapping existing data; otherwise the from object
     * is built from inERParm.
     */
    public ERParamBbImpl(ByteBuffer inBuf, LiteralContext inContext, ByteBuffer inUserBuf, IERParam inERParm)
			throws SerializationException
	{
		super(inBuf);
		setupStructureAttributes(inUserBuf, inERParm, inContext);
	}
    
    public ERParamBbImpl(ByteBuffer inBuf, LiteralContext inContext) throws SerializationException
    {
        this(inBuf, inContext, null, null);
    }
    
    /**
     * Package-private so the COM wrapper can read and set raw copy word bits instead of going
     * through the COPYWORD enum.
     */
    SpecFieldUShort getCopyWordData() {
    	return this.wCopyWord;
    }
    
    /**
     * Replaces the no-argument hook with an Error; the constructor uses the three-argument
     * overload instead.
     */
    protected void setupStructureAttributes()
    {
    	throw new Error("Do not call setupStructureAttributes() in this class.  see overload of this method.");
    }
    
    protected void setupStructureAttributes(ByteBuffer inBuf, IERParam inERParm, LiteralContext inContext) throws SerializationException
    {
    	//assume we have the buffer to use all of its data, set as a member variable to use
    	ByteBuffer lclBuf = this.getSpecData();
    	
        // All members are built over the same lclBuf in a fixed sequence: item id, type, copy
        // word, from object, then alignment member. Keep that sequence when changing the layout.
        this.idItem = new SpecFieldUInt(lclBuf);
             	
        this.idType = new SpecFieldUInt(lclBuf);
        
        this.wCopyWord = new SpecFieldUShort(lclBuf);
        
        if ((null == inBuf) && (null == inERParm))
        {
        	//no user buffer and no source parameter: wrap the data already in this object's buffer
            this.zFromObject = DataStructObjectBbFactory.getInstance().wrapDataStructObjectBbImpl(lclBuf, inContext);
        }
        else
        {
        // Builds a new from object of the source parameter's DSO type from inERParm's from object,
        // passing both this object's buffer and the user buffer.
        this.zFromObject = DataStructObjectBbFactory.getInstance().createDSOBbImpl(inERParm.getFromObject().getDSOType(), 
        				inERParm.getFromObject(), 
        				lclBuf, 
        				inBuf, 
        				inContext);
        }
        
    	//this next statement here to attain native alignment.
    	this.nativeAlignMember = new JdeNativeAlignmentMember(lclBuf);
    	
        this.dumpFieldValues();
    }
    
    /**
     * Calculates the needed buffer size: the size of the ERParam structure (header)
     * plus the body size needed for the from object.
     */
    private static int calcNeededBufferSize(IERParam inERParm, int inBufferAbsPos)
    {
    	// The body is sized at the position just past the header, so its alignment is computed
    	// where it will sit: for a start of 8 and a 16-byte header, the body is measured at 24.
    	int headerSize = calcNeededBufferSizeForHeader(inBufferAbsPos); 
        int bodySize = calcNeededBufferSizeForBody(inERParm, headerSize+inBufferAbsPos);
        return headerSize + bodySize;
    }
    
    public static int calcNeededBufferSizeForHeader(int inBufferAbsPos)
    {
    	return getNeededBufferSize(ERParamBbImpl.class, inBufferAbsPos);
    }
    
    public static int calcNeededBufferSizeForBody(IERParam inERParam, int inBufferAbsPos)
    {
    	return DataStructObjectBbFactory.getInstance().calcNeededBodyBufferSizeForDSOBJ(inERParam.getFromObject(), inBufferAbsPos);
    }
    
    /**
     * [0] = number of bytes needed in buffer for that structure/type
     * [1] = number of bytes to align that structure/type with in relation to the buffer (it's alignment size)
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field inField) {
    	try
		{
			// Any field other than zFromObject is not a complex type here, so null is returned;
			// renaming that field trips the AssertionError.
			if(!inField.equals(ERParamBbImpl.class.getDeclaredField("zFromObject")))
				return null;
		}
		catch (NoSuchFieldException excp)
		{
			throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
		}
		
		//get DSO Structure size & alignment
		return DataStructObjectBbFactory.getSizeAndAlignmentForDSOBJ(); 
    }
    

	public void setFromObject( DataStructObject inDSObj )
	{
		if(inDSObj == null)
			throw new IllegalArgumentException("frmObj cannot be null");
		
		this.zFromObject = inDSObj;
	}


	public void setItemID( UnsignedInt inUID )
	{
		this.idItem.setValue(inUID.toLong());
	}
	
	public UnsignedInt getItemID()
	{
		return new UnsignedInt(this.idItem.getValue());
	}
	
	public JdeEVDT getEVDTTypeID()
	{
		// Because of the short cast, only the low 16 bits of the stored type id reach the enum
		// lookup.
		return JdeEVDT.getEnumFromNum((short)this.idType.getValue());
	}


	public void setEVDTTypeID( JdeEVDT inType )
	{
		this.idType.setValue(inType.toInt());
	}
	
	public COPYWORD getCopyWord() 
	{
		// Reads the whole copy word as one COPYWORD value, so any extra bits set alongside IN or
		// OUT become part of the number looked up.
		return COPYWORD.getEnumFromNum((short)this.wCopyWord.getValue());
	}
	
	public void setCopyWord(COPYWORD inCWord)
	{
		this.wCopyWord.setValue(inCWord.toShort());
	}

	public DataStructObject getFromObject()
	{
		return this.zFromObject;
	}

	
	protected Object getFieldValue(Field inField) throws IllegalAccessException
	{
		return inField.get(this);
	}

	SpecFieldUInt getIdType()
	{
		return this.idType;
	}
}
