package com.drarirex.pt.e1.metadata.cstructAccess.bsvw;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWTable;
import com.drarirex.pt.e1.base.metadata.factory.bsvw.BSVWBuilderCommon;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.util.Collection;
import java.util.Iterator;

/**
 * Fills a ByteBuffer-backed BSVW. buildHeader allocates every wrapper up front, and each build*
 * call then hands out the next preallocated one.
 */
public class BSVWBuilderBbImpl extends BSVWBuilderCommon {

    // Constants to identify which iterator is being used
    private static final int TABLE_ITR = 0;
    private static final int COL_ITR = 1;
    private static final int JOIN_ITR = 2;
    private static final int KEY_ITR = 3;

    private static final E1Logger sE1Logger = 
        JdeLog.getE1Logger(BSVWBuilderBbImpl.class.getName());
    
    private BSVWBbImpl bsvwSpecObj;	
    private ByteBufferAccess bufferAccess;
    /**
     * Indexed by the *_ITR constants. The length must exceed the largest constant, KEY_ITR = 3.
     */
    private Iterator[] iterators = new Iterator[4];
	
    public BSVWBuilderBbImpl(ByteBufferAccess theByteBufferAccess) {
        this.bufferAccess = theByteBufferAccess;
    }

    /**
     * Creates a new ByteBuffer-backed BSVW object sized for the tables, keys, columns,
     * joins and GTs of the source object.
     */
    public IBSVW buildHeader(IBSVW srcSpecObj) {

        logBuildHeader(srcSpecObj);

        String[] theGTs = srcSpecObj.getGTDataStructures();
        // A null GT array counts as zero GTs.
        int numGts = theGTs == null ? 0 : theGTs.length;

        // These collection sizes fix the counts, so later build* calls cannot hand out more items
        // than the source has.
        bsvwSpecObj = new BSVWBbImpl(this.bufferAccess, srcSpecObj.getTables().size(),
            srcSpecObj.getKeys().size(), srcSpecObj.getColumns().size(),
            srcSpecObj.getJoins().size(), numGts);

        return bsvwSpecObj;
    }   // buildHeader()

    /**
     * Builds a table object.
     *
     * @see IBSVWTable
     */
    public IBSVWTable buildTable() {
        if (sE1Logger.isDebug()) { sE1Logger.debug(25, "buildTable() called.", null, null, null); }
        // buildHeader must be called first, because bsvwSpecObj is null until then.
        return (IBSVWTable)getNextInCollection(bsvwSpecObj.getTables(), TABLE_ITR);
    }   // buildTable()

    /**
     * Builds a column object.
     *
     * @see IBSVWColumn
     */
    public IBSVWColumn buildColumn() {
        if (sE1Logger.isDebug()) { sE1Logger.debug(25, "buildColumn() called.", null, null, null); }
        return (IBSVWColumn)getNextInCollection(bsvwSpecObj.getColumns(), COL_ITR);
    }   // buildColumn()

     /**
     * Builds a primary key object.
     *
     * @see IDBREF
     */
    public IDBREF buildKey() {
        if (sE1Logger.isDebug()) { sE1Logger.debug(25, "buildKey() called.", null, null, null); }
        return (IDBREF)getNextInCollection(bsvwSpecObj.getKeys(), KEY_ITR);
    }   // buildKey()

    /**
     * Builds a join object.
     *
     * @see IBSVWJoin
     */
    public IBSVWJoin buildJoin() {
        if (sE1Logger.isDebug()) { sE1Logger.debug(25, "buildJoin() called.", null, null, null); }
        return (IBSVWJoin)getNextInCollection(bsvwSpecObj.getJoins(), JOIN_ITR);
    }   // buildJoin()

    /**
     * 
     * @return The logger object stored statically at the top of this class
     */
    @Override
    protected E1Logger getLogger() {
        return sE1Logger;
    }

    @Override
    protected IBSVW getBSVWObject() {
        return bsvwSpecObj;
    }

    /**
     * This method handles returning the next object which the Iterator stored in
     * memory has locked onto.
     * @param collection The collection which the iterator needs to be set up off of.
     * @param itrFlag The type of collection which it is (see static fields TABLE_ITR
     * COL_ITR JOIN_ITR, and KEY_ITR)
     * @return The next object in the iterator, or null at the end
     */
    private Object getNextInCollection(Collection collection, int itrFlag) {
        // Each iterator is created on first use and never reset. One builder therefore fills one
        // header, and each call continues where the previous one stopped.
        if (null == iterators[itrFlag]) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "iterator is null.  Will now set it.  Collection size = " + collection.size(),
                        null, null, null);
            }
        	
            iterators[itrFlag] = collection.iterator();
        }
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Returning next in collection.", null, null, null);
        }
        if (iterators[itrFlag].hasNext()) {
            return iterators[itrFlag].next();
        }
        else {
            // Asking for more items than the header was sized for logs at severe level and returns
            // null instead of throwing.
            sE1Logger.severe(25, "Iteration at end.  Returning null.", null, null, null);
            return null;
        }
    }
}
