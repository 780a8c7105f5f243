package com.drarirex.pt.e1.metadata.dataAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.dataAccess.OMWData;
import com.drarirex.pt.e1.metadata.fileAccess.RepositorySelection;

/**
 * ResultSet component for the JDESpecResultSet implementation used in SpecReadFileAccessImpl
 * 
 *
 */
class SpecFileResultSetImpl implements JDESpecResultSet {
   
    /**
     * Static member Logger
     */
    private static  E1Logger sE1Logger;
    static {
        sE1Logger = JdeLog.getE1Logger(SpecFileResultSetImpl.class.getName());        
    }
    
    /**
     * the RepositorySelection class instance
     */
    private RepositorySelection selection;

    /**
     * Constructor.
     * 
     * @param repSelection a RepositorySelection instance
     * 
     * @pre repSelection != null
     */
    SpecFileResultSetImpl(RepositorySelection repSelection) {
        // Checked up front so hasNext() and fetchNext() can use selection without null tests.
        if (null == repSelection) {
            throw new IllegalArgumentException("repSelection cannot by null.");
        }
        selection = repSelection;
    }

    /**
     * Releases the resources of this JDESpecResultSet.
     */
    public void close() {
    }

    /**
     * Returns null once the selection is exhausted, and a new wrapper for the next spec otherwise.
     */
    public JDESpecData fetchNext() throws JDESpecException {
        JDESpecData jdeSpecData = null;
        // fetchNext() is where the JDESpecData object will be constructed / a new IMetaDataObject generated.
        if (this.hasNext()) {            
            // The field initializer calls selection.next() when the wrapper is built. The cursor
            // therefore advances once per fetchNext() call, not when getMetaDataObject() is read.
            jdeSpecData = new JDESpecData () {
                // The RepositorySelection implementation returns a single IMetaDataObject each time fetchNext() is invoked.
                private IMetaDataObject specRec = selection.next();
                public IMetaDataObject getMetaDataObject() {
                    // The IMetaDataObject returned by RepositorySelection.next() is the actual Spec Object.
                    return specRec;
                }
                public OMWData getOMWData() {
                    // No OMW data is available from a file repository
                    return null;
                }
            };
        }
        
        return jdeSpecData;
    }
    
    /**
     * A request of -1, or one larger than the selection count, is capped at the count. With 10
     * specs, -1 and 25 both ask for 10, and 0 yields an empty array.
     */
    public JDESpecData[] fetchNext(int rows) throws JDESpecException {
        // Number of rows that will get returned to the caller
        int rowsToReturn;
        // If rows is an overflow of bad request, return the amount
        // available.
        if (-1 == rows || rows > selection.getCount()) {
            rowsToReturn = selection.getCount();
        } else {
            rowsToReturn = rows;
        }

        if (sE1Logger.isDebug()) {
            StringBuffer dbgMsg = new StringBuffer(286);
            dbgMsg.append("JDESpecData[] fetchNext called requesting ");
            dbgMsg.append(rows);
            dbgMsg.append(" rows.  Returning ");
            dbgMsg.append(rowsToReturn);
            dbgMsg.append(" rows.");
            sE1Logger.debug(25, dbgMsg.toString(), null, null, null);
        }

        // Allocate result array
        JDESpecData[] out = new JDESpecData[rowsToReturn];
        int outIndex = 0;
        for (; outIndex < out.length && hasNext(); outIndex++) {
            out[outIndex] = fetchNext();
        }
        // If specs were already fetched, fewer than the count remain. With 10 specs and 4 already
        // read, a -1 request fills 6 slots and the array is trimmed to 6, so the result never ends
        // in null entries.
        if (outIndex < out.length) {
            if (sE1Logger.isDebug()) {
                StringBuffer dbgMsg = new StringBuffer(286);
                dbgMsg.append("Selection cursor must have not been at start.");
                dbgMsg.append("  Will return only ");
                dbgMsg.append(outIndex);
                dbgMsg.append(" rows.");
                sE1Logger.debug(25, dbgMsg.toString(), null, null, null);
            }
            // Only allocate correctly sized array once I know how many rows I
            // actually got
            JDESpecData[] resized = new JDESpecData[outIndex];
            System.arraycopy(out, 0, resized, 0, resized.length);
            out = resized;
        }

        return out;
    }

    /**
     * Removes the JDESpecData from the JDESpecResultSet. Because updates are
     * not supported, this method exists solely to facilitate code
     * conversion by implementing java.util.Iterator. Calling
     * this method will throw an UnsupportedOperationException.
     * 
     * @exception UnsupportedOperationException
     *                   Always thrown when this method is called by a user.
     * 
     * @post none
     */
    public void remove() {
        throw new UnsupportedOperationException("remove() is not supported in this implementation.");
    }

    /**
     * @post none
     */
    public boolean hasNext() {
        // Delegates straight to the selection, so it reflects specs already consumed by
        // fetchNext().
        return selection.hasNext();
    }

    /**
     * @post none
     */
    public Object next() {
        // A JDESpecException is logged and null is returned, the same value as for an exhausted
        // selection.
        try {
            return fetchNext();
        } catch (JDESpecException ex) {
            sE1Logger.severe(25, "Error fetching the next spec object.", null, null, ex);
        }
        return null;
    }

}
