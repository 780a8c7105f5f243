/*
 * Adapts a generated business-function GBR record to IGBRBF, reading and writing its function
 * name, template name, flags and parameters straight through to the wrapped object. The static
 * factory either creates a fresh generated record attached to the base record or wraps a parsed
 * one. Both paths then run initialize, which builds a collection over the generated ERPARAM list
 * and adds an ERParamCbImpl for each generated parameter.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRBF;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class GBRBFCbImpl extends GBRRecordCbImpl implements IGBRBF {

    /**
     * createGBRRecordCbImpl builds an empty record, wrapGBRRecordCbImpl adapts a parsed one, and
     * createMetadataBuilder returns the matching GBRBFBuilderCbImpl.
     */
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
        public GBRRecordCbImpl createGBRRecordCbImpl() {
            return new GBRBFCbImpl();
        }

        public GBRRecordCbImpl wrapGBRRecordCbImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord castorObj) {
            return new GBRBFCbImpl(castorObj);
        }

        public GBRRecordBuilder createMetadataBuilder() {
            GBRRecordBuilder rc = new GBRBFBuilderCbImpl();
            return rc;
        }
    };
    /**
     * The logger for this class.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRBFCbImpl.class.getName());
    /**
     * The default binary value of the flag, so we know when we don't need to
     * write them.
     */
    private static final long default_flags = new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF()
        .getDwFlags();

    /**
     * The new generated record is attached to the base record before initialize runs, because
     * initialize reads its parameter list through thisGBRBF.
     */
    protected GBRBFCbImpl() {
        thisGBRBF = new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF();
        getRecord().setGBRBF(thisGBRBF);
        initialize();
    }

    /**
     * The superclass receives the parsed base record first; thisGBRBF must then be set from it
     * before initialize is called.
     */
    private GBRBFCbImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord castorObj) {
        super(castorObj);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, //
                    "new GBRBFCbImpl(GBRBF)", null, null, null);
        }
        thisGBRBF = castorObj.getGBRBF();
        initialize();
    }

    /**
     * Initializes the GBRBFCbImpl instance.
     */
    private void initialize() {
        // Create the collection wrapper class for the castor representation of
        // parameters
        ArrayList dummyArrayList1 = new ArrayList();
        // The field has no initializer, so on the single call from each constructor it is still
        // null and the collection is created here.
        if (null == aggregateERParams) {
            aggregateERParams = new AggregateCollection(ERParamCbImpl.class, dummyArrayList1, thisGBRBF
                    .getERPARAMAsReference());
        }

        // Now, populate that collection with instances of the wrapper class
        // around
        // each castor ERPARAM object.
        java.util.List tempCollection = thisGBRBF.getERPARAMAsReference();
        // When the generated list is null, no ERParamCbImpl wrappers are added.
        if (null != tempCollection) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "populating erparams in wrapper classes", null, null, null);
            }
            Iterator iterator = tempCollection.iterator();
            while (iterator.hasNext()) {
                com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM eachCastorERParam = (com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM) iterator
                        .next();

                ERParamCbImpl tempERParam = new ERParamCbImpl(eachCastorERParam);

                // Add the ERParamCbImpl that wraps the castor ERParam
                // to the collection of new ERParams.
                getParams().add(tempERParam);
            }
        }
    }

    public FunctionName getFunctionName() {
        FunctionName rc = new FunctionName(thisGBRBF.getSzFuncName());
        return rc;
    }

    /**
     * fName must not be null, since its toString result is what gets stored.
     */
    public void setFunctionName(FunctionName fName) {
        thisGBRBF.setSzFuncName(fName.toString());
    }

    /**
     * Returns null when no template name is stored instead of building an NID from it; otherwise
     * NID.createNIDNoThrow converts the stored string.
     */
    public NID getTmplName() {
        if (null == thisGBRBF.getSzTmplName()) {
            return null;
        } else {
            NID rc = NID.createNIDNoThrow(thisGBRBF.getSzTmplName());
            return rc;
        }
    }

    public void setTmplName(NID tmplName) {
        // Null is rejected, so this setter cannot clear a stored template name.
        if (null == tmplName) {
            throw new java.lang.IllegalArgumentException(
                    "Business function data structure template ID must "
                            + "be set with a non-null value.");
        }
        thisGBRBF.setSzTmplName(tmplName.toString());
    }

    public UnsignedInt getFlags() {
        UnsignedInt rc = new UnsignedInt(thisGBRBF.getDwFlags());
        return rc;
    }

    public void setFlags(UnsignedInt flags) {
        thisGBRBF.setDwFlags(flags.toLong());
        // The value is written first and deleted again when it equals default_flags, so setting
        // the default leaves the field unset.
        if (default_flags == flags.toLong()) {
            thisGBRBF.deleteDwFlags();
        }
    }

    /**
     * Returns the live collection built in initialize rather than a copy; initialize itself adds
     * the wrapped parameters through this method.
     */
    public java.util.Collection getParams() {
        return aggregateERParams;
    }

    // Collection instance vars:
    private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF thisGBRBF;
    private AggregateCollection aggregateERParams;

    public IGBRRecord.GBRRecordType getRecordType() {
        return IGBRRecord.GBRRecordType.GBRBF;
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("IGBRBF", this);
    }

    /**
     * Returns the underlying representation for this GBR Record.
     * @return the underlying representation for this GBR Record.
     */
    protected GBRRecordBase getRecordBase() {
        // Returns the business-function part rather than the base record, the same object both
        // constructors store in thisGBRBF.
        return thisGBRBF;
    }

}
