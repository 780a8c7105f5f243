/*
 * Abstract adapter for the generated criteria GBR record shared by the IF, WHILE and ELSEIF record
 * types, giving access to its criteria header and description. Creating a new record attaches a
 * fresh generated criteria object and header to the base record and stores the record type,
 * leaving the default type unset. Wrapping a parsed record reuses its existing header. The nested
 * factory picks the concrete subclass from the stored type and supplies the shared criteria
 * builder.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRCriteria;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * A Castor adaptor class that wraps a generated.GBRCRIT.
 */
public abstract class GBRCriteriaCbImpl extends GBRRecordCbImpl implements IGBRCriteria {

    /**
     * The logger for this class.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRCriteriaCbImpl.class.getName());
    /**
     * The default RecType, so we know when we don't need to write it to the
     * stream.
     */
    private static final com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType default_RecType = new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT()
        .getType();
    private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT thisGBRCRIT;
    /**
     * Created over the CRE_HEADER held by thisGBRCRIT in both constructors; getCriteriaHeaderObj
     * returns this same instance each time.
     */
    private ICriteriaHeader headerObj;

    /**
     * The type is stored through setRecordType, which writes to thisGBRCRIT and so has to come
     * after it is assigned.
     */
    protected GBRCriteriaCbImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType recType) {
        thisGBRCRIT = new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT();
        getRecord().setGBRCRIT(thisGBRCRIT);
        setRecordType(recType);
        // A new header is attached first and then read back, so the adapter wraps exactly the
        // object stored in the record.
        com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER cHeader = new com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER();
        thisGBRCRIT.setCRE_HEADER(cHeader);

        headerObj = new CriteriaHeaderCbImpl(thisGBRCRIT.getCRE_HEADER());
    }

    /**
     * The parsed record keeps its own header; no new CRE_HEADER is created on this path.
     */
    protected GBRCriteriaCbImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord castorObj) {
        super(castorObj);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, //
                    "new GBRCriteriaCbImpl(GBRCRIT)", null, null, null);
        }
        thisGBRCRIT = castorObj.getGBRCRIT();
        headerObj = new CriteriaHeaderCbImpl(thisGBRCRIT.getCRE_HEADER());

    }

    private void setRecordType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType r) {
        // Reference comparison: when r is the type a fresh GBRCRIT reports, null is stored so the
        // default type is not written.
        if (default_RecType == r) {
            thisGBRCRIT.setType(null);
        } else {
            thisGBRCRIT.setType(r);
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // Public Interface:
    // /////////////////////////////////////////////////////////////////////////
    public ICriteriaHeader getCriteriaHeaderObj() {
        return headerObj;
    }

    public String getCriteriaDescription() {
        return thisGBRCRIT.getLpszCritDesc();
    }

    public void setCriteriaDescription(final String critDescr) {
        thisGBRCRIT.setLpszCritDesc(critDescr);
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("IGBRCriteria", this);
    }

    // /////////////////////////////////////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    /**
     * Returns the underlying representation for this GBR Record.
     * @return the underlying representation for this GBR Record.
     */
    protected GBRRecordBase getRecordBase() {
        // Returns the criteria part rather than the base record.
        return thisGBRCRIT;
    }

    // /////////////////////////////////////////////////////////////////////////
    protected static abstract class GBRCritRecordFactory implements ICastorGBRRecordFactory {

        /**
         * Chooses the subclass from the stored type: IF gives GBRIfCbImpl, WHILE gives
         * GBRWhileCbImpl, and both ELSEIF and ELSE_IF give GBRElseIfCbImpl; any other type throws
         * an Error. For example, a parsed record typed WHILE is wrapped as GBRWhileCbImpl.
         */
        public GBRRecordCbImpl wrapGBRRecordCbImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord castorObj) {
            GBRRecordCbImpl rc;
            com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT conditionObj = castorObj.getGBRCRIT();
            if (conditionObj.getType() == com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType.IF) {
                rc = new GBRIfCbImpl(castorObj);
            } else if (conditionObj.getType() == com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType.WHILE) {
                rc = new GBRWhileCbImpl(castorObj);
            } else if (conditionObj.getType() == com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType.ELSEIF
                    || conditionObj.getType() == com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRCRITTypeType.ELSE_IF) {
                rc = new GBRElseIfCbImpl(castorObj);
            } else {
                throw new Error("Unsupported criteria object type: " + conditionObj.getType());

            }

            return rc;
        }

        /**
         * All criteria factories share GBRCriteriaBuilderCbImpl, which picks the concrete record
         * from the type passed to its buildGBRRecord overload.
         */
        public GBRRecordBuilder createMetadataBuilder() {
            GBRRecordBuilder rc = new GBRCriteriaBuilderCbImpl();
            return rc;
        }
    };
}
