/*
 * Template for business-view builders. Subclasses make each part and supply the object under
 * construction and a logger. This base class hands that object out as the result and logs the
 * header step.
 */
package com.drarirex.pt.e1.base.metadata.factory.bsvw;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWTable;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.jdedwards.base.logging.E1Logger;

/** Builds a business view: the header first, then its tables, columns, keys and joins. */
public abstract class BSVWBuilderCommon implements Builder {

    public abstract IBSVW buildHeader(IBSVW header);

    public abstract IBSVWTable buildTable();

    public abstract IBSVWColumn buildColumn();

    public abstract IDBREF buildKey();

    public abstract IBSVWJoin buildJoin();

    protected abstract E1Logger getLogger();

    protected abstract IBSVW getBSVWObject();

    /**
     * Returns whatever the subclass holds at the time of the call, built or not; this class keeps
     * no reference of its own.
     */
    public IMetaDataObject fetchResult() {
        return getBSVWObject();
    }

    protected void logBuildHeader(IBSVW header) {
        // getLogger must not return null, because it is called here without a check, unlike the
        // static loggers, which accept null.
        if (getLogger().isDebug()) {
            getLogger().debug(25, "Building business view header from " + header, null, null, null);
        }
    }
}
