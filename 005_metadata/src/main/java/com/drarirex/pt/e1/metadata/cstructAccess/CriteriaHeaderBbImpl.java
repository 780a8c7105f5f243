package com.drarirex.pt.e1.metadata.cstructAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.Platforms;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JDEDate;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldJDEDate;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * View of a criteria header stored in a ByteBuffer. The fixed header is followed by an array of
 * fixed node structs, and then by the nodes' variable bodies. The class implements BooleanSetter
 * so that a node changing its operator can have the header rewrite its neighbours' offsets.
 */
public class CriteriaHeaderBbImpl extends MDObjBbImpl implements ICriteriaHeader, CriteriaNodeBbImpl.BooleanSetter
{
    private final static int CATEGORY_CODE_LENGTH = 3;

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(CriteriaHeaderBbImpl.class.getName());

    private SpecFieldLVARLEN    lTAMVarLength       = null;  /*  The length to be considered while reading this structure   */
    private SpecFieldUInt       idFormatNum         = null;  /*  Format number                                              */
    private SpecFieldUInt       idCriterion         = null;  /*  Criteria identifier                                        */
    private SpecFieldNID        szView              = null;  /*  Full table name for criteria                               */
    private SpecFieldUShort     hJunk               = null;  /*  Junk for Type parameter                                    */
    private SpecFieldString     szDescription       = null;  /*  Criteria description                                       */
    private SpecFieldUShort     iNumberOfNodes      = null;  /*  Current number of nodes                                    */
    private SpecFieldString     szCategoryCode1     = null;  /*  Category code #1                                           */
    private SpecFieldString     szCategoryCode2     = null;  /*  Category code #2                                           */
    private SpecFieldString     szCategoryCode3     = null;  /*  Category code #3                                           */
    private SpecFieldString     szCategoryCode4     = null;  /*  Category code #4                                           */
    private SpecFieldString     szCategoryCode5     = null;  /*  Category code #5                                           */
    private SpecFieldJDEDate    szLastChangeDate    = null;  /*  Last change date                                           */
    private SpecFieldString     szlastChangeTime    = null;  /*  Last change time                                           */
    private SpecFieldString     szlastChangeUser    = null;  /*  Last change user id                                        */

    private CriteriaNodeBbImpl[]      creNodeImpls        = null;


    private JdeNativeAlignmentMember nativeAlignMember; /*  member of type that will expand to account for necessary native alignment (8-64 bit platforms) */




    /**
     * Lays out a new header in buffBuf from an in-memory header. The node count and total length
     * are written only after all nodes are placed. buffBuf must be sized with
     * calcNeededBufferSize.
     */
    public CriteriaHeaderBbImpl(ByteBuffer buffBuf,ICriteriaHeader emptyCreCriteriaHeader)
    {
        super(buffBuf);

        setupStructureAttributes();
        setupEmptyCollections(emptyCreCriteriaHeader);
    }


    /**
     * Wraps existing binary. Afterwards buffBuf is moved to start + stored length, so the caller
     * continues after the node bodies and not just after the parsed fixed parts.
     */
    public CriteriaHeaderBbImpl(ByteBuffer buffBuf) throws SerializationException
    {
        super(buffBuf);

        setupStructureAttributes();
        setupPopulatedCollections();
        buffBuf.position(getByteBufferStartPos() + lTAMVarLength.getValue());
    }

	/**
	 * Construction order must match the native struct layout. Each SpecField consumes bytes at
	 * buff's position and advances it, so reordering or resizing one field shifts every later
	 * field.
	 */
	protected void setupStructureAttributes()
	{
        ByteBuffer buff = getSpecData();
        /*  calculate 64 bit struct alignment once the entire header is set */
        int hdrBegPos = buff.position();

        // The first field holds the total byte length of the header, node array and bodies,
        // measured from getByteBufferStartPos.
        lTAMVarLength = new SpecFieldLVARLEN (buff);
        idFormatNum         = new SpecFieldUInt (buff);
        idCriterion         = new SpecFieldUInt (buff);
        szView              = new SpecFieldNID (buff);
        hJunk               = new SpecFieldUShort(buff);
        szDescription       = new SpecFieldString(40,  buff);
        iNumberOfNodes      = new SpecFieldUShort(buff);
        szCategoryCode1     = new SpecFieldString(CATEGORY_CODE_LENGTH,  buff);
        szCategoryCode2     = new SpecFieldString(CATEGORY_CODE_LENGTH,  buff);
        szCategoryCode3     = new SpecFieldString(CATEGORY_CODE_LENGTH,  buff);
        szCategoryCode4     = new SpecFieldString(CATEGORY_CODE_LENGTH,  buff);
        szCategoryCode5     = new SpecFieldString(CATEGORY_CODE_LENGTH,  buff);
        szLastChangeDate    = new SpecFieldJDEDate(buff);
        szlastChangeTime    = new SpecFieldString(6 , buff);
        szlastChangeUser    = new SpecFieldString(10 , buff);

        /*  Align new position of buffer according to 64bit platform specs */
        calc64BitStructureAlignment(buff,hdrBegPos);
        // Created after the alignment padding, so it sits at the aligned position.
        nativeAlignMember = new JdeNativeAlignmentMember(buff);

        // fills the maps & arrays for the setting info (for debugging)
        dumpFieldValues();
	}




    /**
     * Reads the node count from iNumberOfNodes, so setupStructureAttributes must already have run.
     */
    private void setupPopulatedCollections() throws SerializationException
	{
        ByteBuffer buff = getSpecData();

        /*  calculate 64 bit struct alignment once the entire header is set */
        int startBodyPos = buff.position();

        int CRE_NumNodes = iNumberOfNodes.getValue();

        // With zero nodes no padding is added, and the empty array takes no bytes.
        if (CRE_NumNodes > 0)
        {
            calc64BitStructureAlignment(buff, startBodyPos);
        }

        int nextAvailPosForNode;

        nextAvailPosForNode = buff.position();
        
        // The body start is found by skipping the fixed node array. These branches match
        // setupEmptyCollections, so written and wrapped layouts agree. For example, 3 nodes on a
        // 32-bit ESU put the bodies 3 * 170 = 510 bytes past the array start.
        if (Platforms.isUsing64Bitwith32BitESU())
        {
        	nextAvailPosForNode += (256 * CRE_NumNodes);
        }
        else if (Platforms.isUsing32BitESU())
        {
        	nextAvailPosForNode += (170 * CRE_NumNodes);
        }
        else
        {
        	nextAvailPosForNode += MDObjBbImpl.getNeededBufferSizeForArray(CRE_NumNodes, CriteriaNodeBbImpl.class, buff.position());
        }

            
        
        
        // Nodes are read in order from the shared buff, each advancing it past its fixed struct.
        // Every node receives the same body base position.
        creNodeImpls = new CriteriaNodeBbImpl[CRE_NumNodes];
        for (int i = 0; i < CRE_NumNodes; ++i)
            creNodeImpls[i] = new CriteriaNodeBbImpl(buff, nextAvailPosForNode);
	}

    /**
     * Builds the node array for a new header. Fixed node structs go into originalBuff, and
     * variable bodies go into colBuff, which starts after the whole fixed array.
     */
    private void setupEmptyCollections(ICriteriaHeader emptyCreCriteriaHeader)
	{
        int CRE_NumNodes = emptyCreCriteriaHeader.getNodes().size();
        ByteBuffer     originalBuff = getSpecData();

        creNodeImpls = new CriteriaNodeBbImpl[CRE_NumNodes];

        // Duplicate the current buffer to get a path to the collection data
        ByteBuffer colBuff = ByteBuffUtilities.DuplicateBuffer(originalBuff);

        // Calculate fixed field based on the platform and then move the
        // the buffer to point at the start of the optional part of the structure

        int nextAvailPosForNode = originalBuff.position();

        //  now position it at the offset beyond the fix portion of the buffer
        //  where the data collection would start.
        if (Platforms.isUsing64Bitwith32BitESU())
        {
        	nextAvailPosForNode += (256 * CRE_NumNodes);
        }
        else if (Platforms.isUsing32BitESU())
        {
        	nextAvailPosForNode += (170 * CRE_NumNodes);
        }
        else
        {
        	nextAvailPosForNode +=  MDObjBbImpl.getNeededBufferSizeForArray(CRE_NumNodes, CriteriaNodeBbImpl.class, originalBuff.position());
        }

        // Set the position of the collection buffer at the offset that is
        // after all the fixed and the other not calculated parts.
        colBuff.position(nextAvailPosForNode);
        nextAvailPosForNode = colBuff.position();

        // populates the typed array of node impls
        Iterator  iterator = emptyCreCriteriaHeader.getNodes().iterator();

        int nodeIndex = 0;
        // Iterates the same collection whose size set the array length, so the two must agree.
        while ( iterator.hasNext())
        {
            // Passes this as the BooleanSetter so later operator changes on a node can adjust its
            // siblings.
            creNodeImpls[nodeIndex] = new CriteriaNodeBbImpl(originalBuff, colBuff, (ICriteriaNode)iterator.next(), nextAvailPosForNode, this);
            nodeIndex++;
        }

        // Total length runs from the header start to the end of the last body. For example, a
        // start of 100 with bodies ending at 740 stores 640; the wrapping constructor uses this to
        // skip the structure.
        lTAMVarLength .setValue(colBuff.position()-getByteBufferStartPos());
        // The count is written after layout. originalBuff is then moved past the bodies so that
        // following data does not overlap them.
        iNumberOfNodes.setValue(emptyCreCriteriaHeader.getNodes().size());

        // Set the position of the original buffer to acount for the fact
        // that more buffer is being used by the sub-buffer for the collection members.
        originalBuff.position(colBuff.position());


    }
    


    /**
     * Sets the next nodes boolean operators to OR.  Uses previous support on the CriteriaNodeBbImpl objects.
     * 
     */
    public void setOr(CriteriaNodeBbImpl newOrNode)
    {
        // get the array index of the newly added 'or' node
        int nodeIdx = 0;
        // newOrNode must be one of this header's nodes; otherwise the scan runs past the end and
        // throws ArrayIndexOutOfBoundsException. The loop then walks backward giving each node
        // whose OR offset is 0 its distance, and stops at the first non-zero offset or index 0.
        // For example, OR on node 2 with all offsets 0 gives nodes 2, 1, 0 offsets 1, 2, 3.
        while (creNodeImpls[nodeIdx] != newOrNode)
            ++nodeIdx;

        // now set all previous nodes to their distance if they were previously 0.
        for (int idx = nodeIdx, dist = 1; idx >= 0 && 0 == creNodeImpls[idx].getNextOrOffset(); --idx, ++dist)
            creNodeImpls[idx].setNextOrOffset((short)dist);
    }
    



    /**
     * Sets the next nodes boolean operators to AND.
     * 
     */
    public void setAnd(CriteriaNodeBbImpl newAndNode)
    {
        // A single node or the last node gets AND offset 0 (no next node). Any other node gets 1,
        // pointing at the node right after it, which getNextOperator reads as AND.
        if (1 == creNodeImpls.length)
            // if this is the first one added, it is treated like a 'and'
            newAndNode.setNextAndOffset((short)0);
        else if (creNodeImpls[creNodeImpls.length-1] == newAndNode)
            // all other nodes are added to end as an 'and' by default
            newAndNode.setNextAndOffset((short)0);
        else
            // as nodes are inserted, they are treated as 'and' nodes, but now with the insertion,
            // they aren't unless they are the last one.
            newAndNode.setNextAndOffset((short)1);
    }
    



    /**
     * The body size is computed at the offset after the header, so its padding depends on the
     * absolute position.
     */
    public static int calcNeededBufferSize(ICriteriaHeader emptyCreCriteriaHeader, int startOffset)
	{
        int sizeAcc = calcNeededBufferSizeForHeader(startOffset);

        sizeAcc += calcNeededBufferSizeForBody(emptyCreCriteriaHeader, startOffset + sizeAcc);

        return sizeAcc;
	}


    public static int calcNeededBufferSizeForHeader(int startOffset)
    {
        return MDObjBbImpl.getNeededBufferSize(CriteriaHeaderBbImpl.class,startOffset);
    }


    /**
     * The fixed node array is sized first. Each node's body is then added at the running offset,
     * so alignment padding accumulates correctly.
     */
    public static int calcNeededBufferSizeForBody(ICriteriaHeader emptyCreCriteriaHeader, int startOffset)
    {
        int sizeAcc = MDObjBbImpl.getNeededBufferSizeForArray(emptyCreCriteriaHeader.getNodes().size(),CriteriaNodeBbImpl.class,startOffset);

        Iterator itr = emptyCreCriteriaHeader.getNodes().iterator();

        while (itr.hasNext())
        {
            ICriteriaNode creNode = (ICriteriaNode)itr.next();

            sizeAcc += CriteriaNodeBbImpl.calcNeededBufferSizeForBody(creNode, startOffset + sizeAcc);
        }

        return sizeAcc;
    }
    
	
	
    
    

    // *** Start criteria header specific methods    ***/

    public NID    getView()
    {
        return szView.getNID();
    }


    public void setView(NID view)
    {
        szView.setNID(view);
    }

    public CRE_Description getDescription()
    {
        return new CRE_Description(szDescription.toString());
    }

    public void setDescription(CRE_Description description)
    {
        szDescription.setString(description.toString());
    }


    public Collection getNodes()
    {
        // Backed by the node array: set writes through, while add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(creNodeImpls);
    }



    public JDEDate getLastChangeDate()
    {
        return szLastChangeDate.getValue();
    }




    public void setLastChangeDate(JDEDate lastChangeDate)
    {
        szLastChangeDate.setValue(lastChangeDate);
    }




    public LastChangeTime getLastChangeTime()
    {
        return new LastChangeTime(szlastChangeTime.toString());
    }




    public void setLastChangeTime(LastChangeTime lastChangeTime)
    {
        szlastChangeTime.setString(lastChangeTime.toString());
    }




    public LastChangeUser getLastChangeUser()
    {
        return new LastChangeUser(szlastChangeUser.toString());
    }




    public void setLastChangeUser(LastChangeUser lastChangeUser)
    {
        szlastChangeUser.setString(lastChangeUser.toString());
    }

	/**
	 * Byte sizes for the string fields that layout code cannot derive. They are not taken from the
	 * lengths in setupStructureAttributes. A new SpecFieldString field must be listed here, or an
	 * AssertionError is thrown.
	 */
	static public int getUnknownFieldSize(Field field)
	{
		try
		{
            if (field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szDescription")))
                return 82;
            else if (field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szCategoryCode1")))
                    return 8;
            else if (field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szCategoryCode2")))
                        return 8;
            else if (field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szCategoryCode3")))
                            return 8;
            else if (field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szCategoryCode4")))
                                return 8;
            else if (field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szCategoryCode5")))
                                    return 8;
            else if (field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szlastChangeTime")))
                return 14;
            else if (field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szlastChangeUser")))
                return 22;
            else
                throw new AssertionError(field.getName() + " attribute needs to be supported by getUnknownFieldSize().");
		}
		catch (NoSuchFieldException e)
		{
            // Only reached if a listed field was renamed. The error is logged and then rethrown.
            AssertionError assertionError = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
            sE1Logger.severe(25, null, null, null, assertionError);
            throw assertionError;
		}
	}

	protected Object getFieldValue(Field field)
			throws IllegalAccessException {
		 // Done in this class so that reflective reads of its private fields pass the language
		 // access check.
		 return field.get(this);
	}
    
	
	public static int[] getComplexTypeFieldAndAlignmentSize(Field f) {
		// null means the header has no complex-typed fields needing special sizing.
		return null;
	}
}
