/*
 * Maps one criteria node onto a ByteBuffer, reading and writing each field through a SpecField
 * wrapper that is laid down in struct order. One constructor wraps existing binary, and the other
 * builds a new node from an ICriteriaNode, with the predicate's variable data going into a
 * separate collection buffer. The AND or OR link to the next node is stored as two offsets.
 * Changing an operator is delegated to the owning header through BooleanSetter, because the
 * offsets of sibling nodes must be recomputed too. Static size methods let the header size the
 * whole buffer before any node exists.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.Platforms;
import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DataStructObjectBbFactory;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralContext;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * A criteria node.
 */
public class CriteriaNodeBbImpl extends MDObjBbImpl implements ICriteriaNode
{

	/**
	 * Every subject and predicate wrap or create call receives this context, so literals are
	 * always resolved as offsets from the blob.
	 */
	private static final LiteralContext LitContext = LiteralContext.LIT_OFFSET_FROM_BLOB;
	
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(CriteriaNodeBbImpl.class.getName());
	
    private SpecFieldUInt 		idFormatNum 			= null; /*  Format  of this structure                                  */
    private SpecFieldShort  	iNextAndOffset       	= null; /*  Index of Next AND branch                                   */
    private SpecFieldShort  	iNextOrOffset        	= null; /*  Index of Next OR branch                                    */
    private DataStructObject  	zSubject             	= null; /*  Subject                                                    */
    private SpecFieldLPVOID 	pSubjectRTPointer   	= null; /*  RTTI Information (subject)                                 */
    private SpecFieldShort 		eCompType          		= null; /*  Comparison operator                                        */
    private SpecFieldUInt 		idEVDT            		= null; /*  Right hand operand data type                               */
    private DataStructObject  	zPredicate            	= null; /*  Predicate                                                  */
    private SpecFieldLPVOID 	pPredicateRTPointer	= null;	/*  RTTI Information (predicate)                               */
    private SpecFieldInt      	bProtected           	= null; /*  Protected flag                                             */

    /**
     * Set only by the building constructor; setNextOpearator relies on it, so only nodes built
     * that way can change their operator.
     */
    private BooleanSetter			booleanSetter;
	
    private JdeNativeAlignmentMember nativeAlignMember; /*  member of type that will expand to account for necessary native alignment (8-64 bit platforms) */
    
    /**
     * Implemented by CriteriaHeaderBbImpl, which owns the sibling array that an operator change
     * must walk.
     */
    public interface BooleanSetter
    {
        void setOr(CriteriaNodeBbImpl newOrNode);
        void setAnd(CriteriaNodeBbImpl newAndNode);
    }
    
	/**
	 * Builds a new node from creCriteriaNode; startBodyPos is where variable-length body data
	 * begins, and colBuff receives that data.
	 */
	public CriteriaNodeBbImpl(ByteBuffer buffBuf, ByteBuffer colBuff, ICriteriaNode creCriteriaNode, int startBodyPos, BooleanSetter booleanSetter)
	{
        super(buffBuf);

        this.booleanSetter = booleanSetter;
        
		try
		{
			setupStructureAttributes(colBuff, creCriteriaNode, startBodyPos);
		}
		catch (SerializationException e)
		{
			// On this build path a SerializationException is not expected, so it is rethrown as an
			// Error rather than declared.
			throw new Error("SerializationException should not be thrown in this situation.  It should only be related to wrapping existing binary.", e);
		}
		
        // Runs after layout, because idFormatNum exists only once setupStructureAttributes has
        // created it.
        initBuffer();
	}
	
	
	/**
	 * Passing null for both colBuff and the node selects the wrap branches below, which read the
	 * existing bytes.
	 */
	public CriteriaNodeBbImpl(ByteBuffer buffBuf, int startBodyPos) throws SerializationException
	{
		super(buffBuf);
		
		setupStructureAttributes(null, null, startBodyPos);
	}

	protected void setupStructureAttributes()
	{
		// Blocks the inherited no-argument form, since a node cannot be laid out without colBuff,
		// the source node and startBodyPos.
		throw new Error("Do not call this method - see overloaded version.");
	}
	
	/**
	 * Init the fixed attributes.  Wraps existing binary when both colBuff and creNode are null,
	 * otherwise creates the subject and predicate from creNode.
	 */
	protected void setupStructureAttributes(ByteBuffer colBuff, ICriteriaNode creNode, int startBodyPos) throws SerializationException
	{
		ByteBuffer buff = getSpecData();
		// Kept as the base from which the alignment calls below measure padding.
		final int         structStartPos          = buff.position ();
		    
        // Each SpecField constructor consumes its bytes and advances buff, so these statements
        // must stay in native struct order.
        idFormatNum             = new SpecFieldUInt (buff);       
        iNextAndOffset          = new SpecFieldShort (buff);     
        iNextOrOffset           = new SpecFieldShort (buff);      
 
        // Both null means the bytes already exist and are wrapped; otherwise the subject is built
        // from creNode.
        if (null == colBuff && null == creNode)
        {
        	zSubject = DataStructObjectBbFactory.getInstance().wrapDataStructObjectBbImpl(buff, LitContext);
        }
        else
        {
        	zSubject = DataStructObjectBbFactory.getInstance().createDSOBbImpl(creNode.getSubject().getDSOType(), creNode.getSubject(), buff, colBuff, LitContext, startBodyPos);
        }
        
        pSubjectRTPointer       = new SpecFieldLPVOID (buff);
        eCompType               = new SpecFieldShort(buff);      
        // On 64-bit platforms the short comparison type is followed by two filler bytes, which are
        // skipped before idEVDT is read.
        if (Platforms.is64BitPlatform())
        {
            // skip the two filler bytes into the correct positioning
            // for 64 bit processing
            buff.position(buff.position()+2);
        }
        idEVDT                  = new SpecFieldUInt (buff); 
        
        // Pads to the alignment required before the embedded predicate, measured from the start of
        // the struct.
        MDObjBbImpl.calc64BitStructureAlignment(buff, structStartPos);
        
        if (null == colBuff && null == creNode)
        {
            zPredicate = DataStructObjectBbFactory.getInstance().wrapDataStructObjectBbImpl(buff, LitContext, startBodyPos);
        }
        else
        {
            zPredicate = DataStructObjectBbFactory.getInstance().createDSOBbImpl(creNode.getPredicate().getDSOType(), creNode.getPredicate(), buff, colBuff, LitContext, startBodyPos);
        }
        
        // The predicate can end at any offset, so the position is realigned before the pointer
        // field.
        MDObjBbImpl.calc64BitStructureAlignment(buff, structStartPos);

        pPredicateRTPointer      = new SpecFieldLPVOID (buff);
        bProtected               = new SpecFieldInt (buff);
        // Pads the end of the struct to the native alignment.
        nativeAlignMember 		 = new JdeNativeAlignmentMember(buff);
            
        
        // fills the maps & arrays for the setting info (for debugging)
        //
        dumpFieldValues();
	}
	
    
    /**
     * Initializes the format number of a newly created node.
     */
    public void initBuffer()
    {
        // A freshly built node gets format number zero.
        idFormatNum.setValue(0L);
    }
    
 	/**
 	 * Total size is the fixed part plus the body, with the body measured from where the fixed part
 	 * ends so that its alignment is correct.
 	 */
 	private static int calcNeededBufferSize(ICriteriaNode creNode, int offset)
    {
		int sizeAcc = 0;
		
		sizeAcc += calcNeededBufferSizeForHeader(offset);
		
		sizeAcc += calcNeededBufferSizeForBody(creNode, offset + sizeAcc);
			
		return sizeAcc;
    }


	public static int calcNeededBufferSizeForHeader(int offset)
    {
		int sizeAcc = 0;
		
		// The fixed part is sized from this class's field layout, starting at offset so that
		// alignment padding is included.
		sizeAcc += MDObjBbImpl.getNeededBufferSize(CriteriaNodeBbImpl.class,offset);
		
		return sizeAcc;
    }


	public static int calcNeededBufferSizeForBody(ICriteriaNode creNode, int offset)
    {
		int sizeAcc = 0;
		
		// Only the predicate's body data is counted; the subject adds nothing here.
		sizeAcc += DataStructObjectBbFactory.getInstance().calcNeededBodyBufferSizeForDSOBJ(creNode.getPredicate(), offset);
			
		return sizeAcc;
    }
	
	
    /**
     * Both DataStructObject fields report the factory's size and alignment; any other field gets
     * null.
     */
    public static int[] getComplexTypeFieldAndAlignmentSize(Field f)
    {
		try
		{
			if ( 	  f.equals(CriteriaNodeBbImpl.class.getDeclaredField("zSubject"))
				   || f.equals(CriteriaNodeBbImpl.class.getDeclaredField("zPredicate"))
				 )	
			{
				return DataStructObjectBbFactory.getSizeAndAlignmentForDSOBJ();
			}
		}
		catch (NoSuchFieldException e)
		{
			throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
		}
		return null;
	}

// *** Start criteria node specific methods ***/	
	public LOGICAL_OP getNextOperator()
	{
	    // The AND offset is checked first, so if both offsets are 1 the result is AND. Any other
	    // pair, such as AND 0 and OR 3, also falls back to AND.
	    if (iNextAndOffset.getValue() == 1)
	        return LOGICAL_OP.AND;
	    else if (iNextOrOffset.getValue() == 1)
	        return LOGICAL_OP.OR;
	    else
	        return LOGICAL_OP.AND;  // default to 'and'
	}
	
	/**
	 * The owning header does the work. setOr finds this node's index and walks backward, giving
	 * each node whose OR offset is zero its distance: with nodes 0 to 2 all zero, calling it on
	 * node 2 writes 1, 2 and 3, and the walk stops at the first nonzero offset. setAnd writes an
	 * AND offset of 0 when this is the only node or the last one, and 1 otherwise. A null operator
	 * reaches the IllegalArgumentException.
	 */
	public void setNextOpearator(LOGICAL_OP nextOpearator)
	{
	    // Side effect!!  This requires other nodes to be recalculated as well
	    if (nextOpearator == LOGICAL_OP.AND)
	        booleanSetter.setAnd(this);
	    else if (nextOpearator == LOGICAL_OP.OR)
	        booleanSetter.setOr(this);
	    else
	        throw new IllegalArgumentException("Bad boolean operator passed in : " + nextOpearator + ".  Only AND & OR are supported.");
	}
	
	/**
	 * Sets the navigation offsets.  Used by CriteriaHeaderBbImpl while it manages the booleans
	 * for the children nodes.
	 * 
	 */
	public void setNextAndOffset(short nextOffset)
	{
        // These are raw writes; unlike setNextOpearator, no sibling node is recalculated.
        iNextAndOffset.setValue(nextOffset);
	}
	
    public void setNextOrOffset(short nextOffset)
    {
        iNextOrOffset.setValue(nextOffset);
    }

    public short getNextOrOffset()
    {
        return iNextOrOffset.getValue();
    }

	public DataStructObject getSubject()
	{
		return zSubject;
	}

	public CRECOMPREL getCompType()
	{
		return CRECOMPREL.getEnumFromNum(eCompType.getValue());
	}

	public void setCompType(CRECOMPREL compType)
	{
        eCompType.setValue(compType.toShort());
	}

	public JdeEVDT getDataType()
	{
        // The stored value is narrowed through int to short, so only its low 16 bits reach the
        // enum lookup.
        return JdeEVDT.getEnumFromNum((short)(int)idEVDT.getValue());
	}

	public void setDataType(JdeEVDT dataType)
	{
        idEVDT.setValue(dataType.toInt());
	}

	public DataStructObject getPredicate()
	{
		return zPredicate;
	}

	public boolean isProtected()
	{
	    // Any positive value counts as protected; zero and negative values do not.
	    if (bProtected.getValue() >= 1)
	        return true;
	    else
	        return false;
	}

	public void setProtectedFlag(boolean protectedFlag)
	{
	    if (protectedFlag == true)
	        bProtected.setValue(1);         // 1 = true
	    else
            bProtected.setValue(0);         // 0 = false
	}

	/**
	 * Because Field.get is called from within this class, reflective reads of its private fields
	 * pass the access check.
	 */
	protected Object getFieldValue(Field field)
			throws IllegalAccessException {
		 return field.get(this);
	}
	
}
