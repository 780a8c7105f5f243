/*
 * Adapts a generated COM event GBR record to IGBRCOMEvent, exposing its connection point ID,
 * variable ID and data-structure parameters. The static factory either creates a new generated
 * record attached to the base record or wraps a parsed one. Both paths then run initialize, which
 * builds a collection over the generated DSOBJ list and adds a DSOCOMEventParameterCbImpl for each
 * entry. Getters wrap the stored values in new value objects on each call.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRCOMEvent;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOCOMEventParameterCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class GBRCOMEventCbImpl extends GBRRecordCbImpl implements IGBRCOMEvent {

    /**
     * createMetadataBuilder pairs this type with GBRCOMEventBuilderCbImpl, whose buildGBRRecord
     * calls createGBRRecordCbImpl here.
     */
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
        public GBRRecordCbImpl createGBRRecordCbImpl() {
            return new GBRCOMEventCbImpl();
        }

        public GBRRecordCbImpl wrapGBRRecordCbImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord castorObj) {
            return new GBRCOMEventCbImpl(castorObj);
        }

        public GBRRecordBuilder createMetadataBuilder() {
            GBRRecordBuilder rc = new GBRCOMEventBuilderCbImpl();
            return rc;
        }
    };
    /**
     * The default binary value of the Variable ID, so we know when we don't
     * need to write it.
     */
    private static final long default_variableId = new GBRCOMEvent().getVariableId();

    /**
     * The generated COM event is attached to the base record before initialize, which reads its
     * DSOBJ list through thisCastorObj.
     */
    protected GBRCOMEventCbImpl() {
        // Wire the castor and CodeBetter objects together.
        thisCastorObj = new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent();
        getRecord().setGBRCOMEvent(thisCastorObj);
        initialize();
    }

    /**
     * thisCastorObj is taken from the parsed record before initialize runs, since initialize reads
     * from it.
     */
    private GBRCOMEventCbImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord castorbaseObj) {
        super(castorbaseObj);
        thisCastorObj = castorbaseObj.getGBRCOMEvent();
        // Wire the castor and CodeBetter objects together.
        initialize();
    }

    private void initialize() {
        // Create the collection wrapper class for the castor representation of
        // parameters
        ArrayList dummyArrayList = new ArrayList();
        // The generated DSOBJ list is expected to be non-null, as it is iterated below without a
        // null check.
        aggregateParams = new AggregateCollection(DSOCOMEventParameterCbImpl.class, dummyArrayList, thisCastorObj
                .getDSOBJAsReference());

        Iterator iterator = thisCastorObj.getDSOBJAsReference().iterator();
        while (iterator.hasNext()) {
            com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ eachCastorDSOBJ = (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ) iterator
                    .next();

            DSOCOMEventParameterCbImpl tempDataStructObject = new DSOCOMEventParameterCbImpl(eachCastorDSOBJ);

            // Add the DSOCOMEventParameterCbImpl that wraps the castor DSOBJ
            // to the collection of new DSOCOMEventParameterCbImpl's.
            getCOMEventParams().add(tempDataStructObject);
        }
    }

    /**
     * Returns the live collection built in initialize; the builder's addCOMEventParamToCollection
     * adds to it directly.
     */
    public Collection getCOMEventParams() {
        return aggregateParams;
    }

    /**
     * Builds a new JdeGuidString from the stored string on every call.
     */
    public JdeGuidString getConnectionPointId() {
        JdeGuidString rc = new JdeGuidString(thisCastorObj.getConnectionPointId());
        return rc;
    }

    public UnsignedInt getVariableId() {
        UnsignedInt rc = new UnsignedInt(thisCastorObj.getVariableId());
        return rc;
    }

    /**
     * guidString must not be null, since its toString result is stored.
     */
    public void setConnectionPointId(JdeGuidString guidString) {
        thisCastorObj.setConnectionPointId(guidString.toString());
    }

    public void setVariableId(UnsignedInt uInt) {
        thisCastorObj.setVariableId(uInt.toLong());
        // Writing and then deleting a value equal to default_variableId leaves the field unset, so
        // this setter never stores the default explicitly.
        if (default_variableId == uInt.toLong()) {
            thisCastorObj.deleteVariableId();
        }
    }

    private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent thisCastorObj;

    // Instance vars:
    private AggregateCollection aggregateParams;

    public IGBRRecord.GBRRecordType getRecordType() {
        return IGBRRecord.GBRRecordType.COMEVENT;
    };

    /**
     * Returns the underlying representation for this GBR Record.
     * @return the underlying representation for this GBR Record.
     */
    protected GBRRecordBase getRecordBase() {
        // Returns the COM event part, the same object both constructors store in thisCastorObj.
        return thisCastorObj;
    }

}
