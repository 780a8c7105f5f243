/*
 * Wraps the Castor GBRINTERFACEVAR element of a GBR record behind IGBRInterfaceVar. Both
 * constructors run initialize, which builds a DSOVariable view over the element's DSOBJVariable.
 * Getters wrap the raw Castor fields in typed values: GUID strings for the COM ids, UnsignedInt
 * for the object id and flags, and VarName for the name. Setters convert back with toString or
 * toLong, so their arguments must be non-null.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VarName;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOVariableCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

public class GBRInterfaceVarCbImpl extends GBRRecordCbImpl implements IGBRInterfaceVar {
    /**
     * Creates an empty element and attaches it to the superclass record before initialize runs.
     */
    protected GBRInterfaceVarCbImpl() {
        this.infCastorObj = new GBRINTERFACEVAR();
        this.getRecord().setGBRINTERFACEVAR(this.infCastorObj);
        this.initialize();
    }

    /**
     * Wraps the element already held by an existing record; the factory reaches this constructor
     * through wrapGBRRecordCbImpl.
     */
    private GBRInterfaceVarCbImpl(GBRRecord castorObj) {
        super(castorObj);
        this.infCastorObj = castorObj.getGBRINTERFACEVAR();
        this.initialize();
    }

    private void initialize() {
        // A missing DSOBJVariable is created first, so getVariable never wraps null.
        if(null == this.infCastorObj.getDSOBJVariable()) {
            this.infCastorObj.setDSOBJVariable(new DSOBJVariable());
        }

        // The new DSOBJ shares the element's DSOBJVariable instance, so edits made through
        // getVariable change this record's data.
        DSOBJ dsObj = new DSOBJ();
        dsObj.setDSOBJVariable(this.infCastorObj.getDSOBJVariable());
        this.dsoVar = new DSOVariableCbImpl(dsObj);
    }

    public JdeGuidString getCOMInterfaceId() {
        return new JdeGuidString(this.infCastorObj.getSzIID());
    }

    public JdeGuidString getCOMLibId() {
        return new JdeGuidString(this.infCastorObj.getSzLibID());
    }

    public UnsignedInt getERObjectId() {
        return new UnsignedInt(this.infCastorObj.getIdObject());
    }

    public UnsignedInt getFlagWord() {
        return new UnsignedInt(this.infCastorObj.getDwFlags());
    }

    public DSOVariable getVariable() {
        return this.dsoVar;
    }

    public void setVariable(DSOVariable var) {
        // Null clears the Castor variable. Any other value must be a DSOVariableCbImpl whose
        // Castor object is a DSOBJ; its DSOBJVariable is stored and the wrapper is kept for
        // getVariable.
        if(var == null) {
            this.infCastorObj.setDSOBJVariable(null);
        } else {
            this.infCastorObj.setDSOBJVariable(((DSOBJ)((DSOVariableCbImpl)var).getCastorObject()).getDSOBJVariable());
            this.dsoVar = var;
        }

    }

    public VarName getVariableName() {
        return new VarName(this.infCastorObj.getSzVariableName());
    }

    public void setVariableName(VarName name) {
        this.infCastorObj.setSzVariableName(name.toString());
    }

    public void setCOMInterfaceId(JdeGuidString iid) {
        this.infCastorObj.setSzIID(iid.toString());
    }

    public void setCOMLibID(JdeGuidString libId) {
        this.infCastorObj.setSzLibID(libId.toString());
    }

    public void setERObjectId(UnsignedInt objectId) {
        this.infCastorObj.setIdObject(objectId.toLong());
    }

    public void setFlagWord(UnsignedInt flags) {
        // Unlike the file IO and form-interconnect records, this setter keeps every flag value,
        // zero included, rather than deleting it.
        this.infCastorObj.setDwFlags(flags.toLong());
    }

    public IGBRRecord.GBRRecordType getRecordType() {
        return IGBRRecord.GBRRecordType.INTERFACEVAR;
    }

    /**
     * The factory creates empty records, wraps existing ones and supplies
     * GBRInterfaceVarBuilderCbImpl as the builder.
     */
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
        public GBRRecordCbImpl createGBRRecordCbImpl() {
            return new GBRInterfaceVarCbImpl();
        }

        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord castorObj) {
            return new GBRInterfaceVarCbImpl(castorObj);
        }

        public GBRRecordBuilder createMetadataBuilder() {
            return new GBRInterfaceVarBuilderCbImpl();
        }
    };
    /**
     * The Castor element that every getter and setter reads or writes; getRecordBase returns it to
     * the superclass.
     */
    private GBRINTERFACEVAR infCastorObj;
    private DSOVariable dsoVar;

    protected GBRRecordBase getRecordBase() {
        return this.infCastorObj;
    }
}
