/*
 * Wraps the GBRASSIGN part of a generated GBRRecord, exposing its EVDT type, text string and the
 * source and destination data structure objects, while the GBRRecordCbImpl base keeps the
 * enclosing record. New instances come from myFactory, either empty for building or wrapped around
 * a parsed record. Each source or destination is held both as a generated DSOBJ inside ObjFrom or
 * ObjTo and as a DataStructObject wrapper, and the setters keep the two in step.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRAssignment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ObjFrom;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ObjTo;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class GBRAssignmentCbImpl extends GBRRecordCbImpl implements IGBRAssignment {

    /**
     * Factory used by builders and readers: createGBRRecordCbImpl gives an empty assignment,
     * wrapGBRRecordCbImpl adopts an existing record, and createMetadataBuilder gives the matching
     * builder.
     */
    public static final ICastorGBRRecordFactory myFactory = 
        new ICastorGBRRecordFactory() {
        public GBRRecordCbImpl createGBRRecordCbImpl(){
            return new GBRAssignmentCbImpl();
        }
        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord castorGBRRec){
            return new GBRAssignmentCbImpl(castorGBRRec);
        }

        public GBRRecordBuilder createMetadataBuilder() {
            return new GBRAssignmentBuilderCbImpl();
        }
    };

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRAssignmentCbImpl.class.getName());

    private GBRASSIGN thisGBRAssignment;

    private DataStructObject destinationObj;

    private DataStructObject sourceObj;

    /**
     * Creates a new GBRASSIGN and links it into the record that the base class provides, so the
     * assignment is part of that record from the start.
     */
    protected GBRAssignmentCbImpl() {
        thisGBRAssignment = new GBRASSIGN();
        this.getRecord().setGBRASSIGN(thisGBRAssignment);
    }

    /**
     * Expects the record to contain a GBRASSIGN with both ObjTo and ObjFrom set, since each is
     * dereferenced without a null check to wrap its DSOBJ.
     */
    private GBRAssignmentCbImpl(GBRRecord castorRecord) {
        super(castorRecord);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new GBRAssignmentCbImpl(GBRASSIGN)", null, null, null);
        }

        thisGBRAssignment = castorRecord.getGBRASSIGN();

        // this is to get references to the from & to data structure objects from
        // the GBRAssignment.
        destinationObj =
                DataStructObjectCbFactory.wrapDataStructObjectCBImpl(thisGBRAssignment
                        .getObjTo().getDSOBJ());
        sourceObj =
                DataStructObjectCbFactory.wrapDataStructObjectCBImpl(thisGBRAssignment
                        .getObjFrom().getDSOBJ());
    }

    public JdeEVDT getEVDTType() {
        return JdeEVDT.getEnumFromLabel(thisGBRAssignment.getTypeEVDT().toString());
    }

    /**
     * evdtType must not be null; it is converted through its string label.
     */
    public void setEVDTType(JdeEVDT evdtType) {
        thisGBRAssignment.setTypeEVDT(EVDT.fromValue(evdtType.toString()));

    }

    public GBRRecordType getRecordType() {
        return GBRRecordType.GBRASSIGN;
    }

    public String getTextString() {
        return thisGBRAssignment.getTextString();
    }

    public void setTextString(String textString) {
        thisGBRAssignment.setTextString(textString);
    }

    public DataStructObject getDestinationObject() {
        return destinationObj;
    }

    /**
     * Each call builds a new ObjTo holding the destination's DSOBJ and replaces the old one;
     * dstObj must be an ICastorWrapper around a DSOBJ or the casts fail.
     */
    public void setDestinationObject(DataStructObject dstObj) {
        if (dstObj == null) { throw new IllegalArgumentException("dstObj cannot be null"); }

        ObjTo castorObjTo = new ObjTo();

        DSOBJ castorDestinationDSOBJ = (DSOBJ) ((ICastorWrapper) dstObj).getCastorObject();

        castorObjTo.setDSOBJ(castorDestinationDSOBJ);

        thisGBRAssignment.setObjTo(castorObjTo);

        destinationObj = dstObj;
    }

    public DataStructObject getSourceObject() {
        return sourceObj;
    }
    
    
    public void setSourceObject(DataStructObject srcObj) {
        if (srcObj == null) { throw new IllegalArgumentException("srcObj cannot be null"); }

        ObjFrom castorObjFrom = new ObjFrom();

        DSOBJ castorSourceDSOBJ = (DSOBJ) ((ICastorWrapper) srcObj).getCastorObject();

        castorObjFrom.setDSOBJ(castorSourceDSOBJ);

        thisGBRAssignment.setObjFrom(castorObjFrom);

        sourceObj = srcObj;
    }
    
    
    /**
     * Returns the GBRASSIGN as this record's GBRRecordBase, overriding the base class's version.
     */
    @Override
    protected GBRRecordBase getRecordBase() {
        return thisGBRAssignment;
    }

    @Override
    public String toString(){
        return ReflectionBasedToStringHelper.toString("IGBRAssignment", this);
    }
}
