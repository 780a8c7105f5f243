/*
 * Holds a Castor-generated FDA root together with a wrapper for the single FDARecord it carries,
 * and moves it to and from XML. Reading goes from the reader through unmarshal into castorObject,
 * and then wrapFDARecordCbImpl picks the wrapper class that matches whichever typed slot of the
 * FDARecord is set. Building goes the other way: setFDARecord takes a wrapper, and createFDARecord
 * unwraps its Castor object into the matching slot of a new FDARecord on the root. Both fields
 * must stay in step, since getFDARecord returns the wrapper while marshal writes only
 * castorObject.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDA;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDADSTemplateExtension;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDARecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDATextSegment;

import java.io.Reader;
import java.io.Writer;

import org.exolab.castor.xml.Marshaller;

/**
 * This is a Castor implementation of IFDA interface.
 */
public class FDACbImpl implements IFDA, IMarshaler{

	static{
		   //load FDAControlCbImpl before the logger is created
	       FDAControlCbImpl.loadThisClass();
	}

	private static final E1Logger sE1Logger = JdeLog.getE1Logger( FDACbImpl.class.getName() );

    /**
     * The generated root that marshal writes; the reader constructor and setFDARecord both replace
     * its record.
     */
    private FDA castorObject ;
    /**
     * Wrapper returned by getFDARecord; it is null after the no-argument constructor until
     * setFDARecord is called.
     */
    private IFDARecord recordCbImpl;

    /**
     * Factory for creating FDACbImpl objects.
     */
    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory(){

        // Used for reading: builds an FDACbImpl straight from the reader, so that constructor also
        // sets up the record wrapper.
        public IMetaDataObject createMetadataObject(Reader r) throws SerializationException {
            return new FDACbImpl(r);
        }

        // Used for building: each call returns a new FDABuilderCbImpl, which creates its own
        // FDACbImpl in buildFDASpec.
        public Builder createMetadataBuilder() {return new FDABuilderCbImpl();}

    };

    public FDACbImpl() {
        super();
        // Starts with an empty generated FDA and no record wrapper.
        castorObject =  new FDA();
    }

    /**
     *
     * @param reader
     * @throws SerializationException
     */
    public FDACbImpl(Reader reader) throws SerializationException {
        super();
        // Unmarshalling must come first because wrapFDARecordCbImpl reads the record from
        // castorObject, and that method dereferences the record, so the document needs to carry
        // one.
        unmarshal(reader);
        recordCbImpl = wrapFDARecordCbImpl(castorObject.getFDARecord());
    }

    private void unmarshal(Reader reader) throws SerializationException {
        if(sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Entering FDACbImpl unmarshal", null, null, null);
        }
        // Replaces castorObject entirely but leaves the record wrapper untouched, so the caller
        // must rewrap afterwards, as the reader constructor does.
        castorObject = (FDA) MarshallingUtility.unmarshalObject(reader,FDA.class);
        if(sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Existing FDACbImpl unmarshal", null, null, null);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void marshal(Writer writer) throws SerializationException {
        if(sE1Logger.isDebug()) {
            sE1Logger.debug(25, "begin FDACbImpl marshal", null, null, null);
        }
        Marshaller marshaller = MarshallingUtility.getMarshaller(writer);
        // Written as a full document, with the et prefix mapped to the erptypes namespace;
        // FDABitmapStripCbImpl.marshal sets neither.
        marshaller.setMarshalAsDocument(true);
        marshaller.setNamespaceMapping("et", "http://drarirex.com/e1/metadata/v1.0/erptypes");
        MarshallingUtility.marshalObject(castorObject,marshaller);
        if(sE1Logger.isDebug()) {
            sE1Logger.debug(25, "end FDACbImpl marshal", null, null, null);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setFDARecord(IFDARecord record) {
        //replace the projected Castor FDARecord object with the new one built
    	recordCbImpl = record;
    	// createFDARecord casts the record to ICastorWrapper, so only wrappers that expose a
    	// Castor object can be set here; the new FDARecord replaces any earlier one, and marshal
    	// then writes this record.
    	FDARecord fdaRecord = createFDARecord(record);
    	castorObject.setFDARecord(fdaRecord);
    }

    /**
     * Returns the wrapper as it was set, without rebuilding it from castorObject, so it is null
     * for a new FDACbImpl until setFDARecord runs.
     */
    public IFDARecord getFDARecord() {
    	return recordCbImpl;
	}

    public NID getApplicationName() {
        return NID.createNIDNoThrow(castorObject.getApplicationName());
    }

    public void setApplicationName(NID name) {
        // A null name is rejected with IllegalArgumentException and nothing is stored.
        if (null!=name){
            castorObject.setApplicationName(name.toString());
        }else{
            throw new  IllegalArgumentException("Application name should not be null");
        }
    }

    /**
     * Fixed at FDASPEC, the same value FDABitmapStripCbImpl reports.
     */
    public JdeSpecType getSpecType() {
        return JdeSpecType.FDASPEC;
    }

    public String getID() {
        return TypeUtils.getObjectID(this);
    }

    private IFDARecord wrapFDARecordCbImpl(FDARecord fdaRecord){
        // Each typed slot is tested in this fixed order, and the first non-null one decides the
        // wrapper, which wraps that same generated object. For example, a record whose only set
        // slot is FDABitmapStrip yields an FDABitmapStripCbImpl sharing that strip. If two slots
        // were set, the earlier test would win, such as FDAControl before FDABitmapControl.
        if (null != fdaRecord.getFDAApplication()){
            return new FDAApplicationCbImpl(fdaRecord.getFDAApplication());
        }else if (null != fdaRecord.getFDABitmapStrip()){
            return new FDABitmapStripCbImpl(fdaRecord.getFDABitmapStrip());
        }else if (null != fdaRecord.getFDAControl()){
            return new FDAControlCbImpl(fdaRecord.getFDAControl());
        }else if (null != fdaRecord.getFDADSTemplateExtension()) {
            return new FDADSTemplateExtensionCbImpl(fdaRecord
                    .getFDADSTemplateExtension());
        }else if (null != fdaRecord.getFDABitmapControl()){
            return new FDABitmapControlCbImpl(fdaRecord.getFDABitmapControl());
        }else if (null != fdaRecord.getFDAEditControl()){
            return new FDAEditControlCbImpl(fdaRecord.getFDAEditControl());
        }else if (null != fdaRecord.getFDARadioButtonControl()){
            return new FDARadioButtonControlCbImpl(fdaRecord.getFDARadioButtonControl());
        }else if (null != fdaRecord.getFDACheckBoxControl()){
            return new FDACheckBoxControlCbImpl(fdaRecord.getFDACheckBoxControl());
        }else if (null != fdaRecord.getFDAColumn()){
            return new FDAColumnCbImpl(fdaRecord.getFDAColumn());
        }else if (null != fdaRecord.getFDAGridControl()){
            return new FDAGridControlCbImpl(fdaRecord.getFDAGridControl());
        }else if (null != fdaRecord.getFDAHyperButtonControl()){
            return new FDAHyperButtonControlCbImpl(fdaRecord.getFDAHyperButtonControl());
        }else if (null != fdaRecord.getFDASubFormProxy()){
            return new FDASubFormProxyCbImpl(fdaRecord.getFDASubFormProxy());
        }else if (null != fdaRecord.getFDAHyperItem()){
            return new FDAHyperitemCbImpl(fdaRecord.getFDAHyperItem());
        }else if (null != fdaRecord.getFDAPCKey()){
            return new FDAPCKeyCbImpl(fdaRecord.getFDAPCKey());
        }else if (null != fdaRecord.getFDASubForm()){
            return new FDASubFormCbImpl(fdaRecord.getFDASubForm());
        }else if (null != fdaRecord.getFDATabPage()){
            return new FDATabPageCbImpl(fdaRecord.getFDATabPage());
        }else if (null != fdaRecord.getFDATabPageChild()){
            return new FDATabPageChildCbImpl(fdaRecord.getFDATabPageChild());
        }else if (null != fdaRecord.getFDAForm()){
            return new FDAFormCbImpl(fdaRecord.getFDAForm());
        }else if (null != fdaRecord.getFDATextSegment()){
            return new FDATextSegmentCbImpl(fdaRecord.getFDATextSegment());
        }else if (null != fdaRecord.getFDAComObject()){
            return new FDAComObjectCbImpl(fdaRecord.getFDAComObject());
        }else if (null != fdaRecord.getFDABIControl()){
            return new FDABIControlCbImpl(fdaRecord.getFDABIControl());
        }else{
            // A record with no slot set ends in java.lang.Error, not an exception, so handlers
            // that catch Exception do not see it.
            throw new Error("The FDA Record, "+fdaRecord+" does not have a defined castor object.  Possible unsupported record type.");
        }
    }

    /**
     * Creates a castor FDARecord object for the passed in IFDARecord
     * @param record
     * @return FDARecord
     */
    private FDARecord createFDARecord(IFDARecord record) {
    	FDARecord fdaRecord = new FDARecord();
    	// This local castorObject is the record's generated object, not the FDA field of the same
    	// name; a record that is not an ICastorWrapper fails this cast with ClassCastException.
    	Object castorObject = ((ICastorWrapper)record).getCastorObject();
    	// The instanceof tests run in order and the first match wins, so a generated class that
    	// extends one tested earlier goes into that earlier slot. The order differs from
    	// wrapFDARecordCbImpl: for example, FDAColumn and FDAComObject are tested before
    	// FDAControl here. For an FDABitmapStripCbImpl, getCastorObject returns its
    	// FDABitmapStrip, which lands in setFDABitmapStrip.
    	if (castorObject instanceof FDAApplication) {
    		fdaRecord.setFDAApplication((FDAApplication) castorObject);
    	} else if (castorObject instanceof FDABitmapStrip) {
    		fdaRecord.setFDABitmapStrip((FDABitmapStrip) castorObject);
    	} else if (castorObject instanceof FDAColumn) {
    		fdaRecord.setFDAColumn((FDAColumn) castorObject);
    	} else if (castorObject instanceof FDAComObject) {
    		fdaRecord.setFDAComObject((FDAComObject) castorObject);
    	} else if (castorObject instanceof FDAControl) {
    		fdaRecord.setFDAControl((FDAControl) castorObject);
    	} else if (castorObject instanceof FDADSTemplateExtension) {
    		fdaRecord.setFDADSTemplateExtension((FDADSTemplateExtension)castorObject);
    	} else if (castorObject instanceof FDABitmapControl) {
    		fdaRecord.setFDABitmapControl((FDABitmapControl) castorObject);
    	} else if (castorObject instanceof FDAEditControl) {
    		fdaRecord.setFDAEditControl((FDAEditControl) castorObject);
    	} else if (castorObject instanceof FDARadioButtonControl) {
    		fdaRecord.setFDARadioButtonControl((FDARadioButtonControl) castorObject);
    	} else if (castorObject instanceof FDACheckBoxControl) {
    		fdaRecord.setFDACheckBoxControl((FDACheckBoxControl) castorObject);
    	} else if (castorObject instanceof FDAForm) {
    		fdaRecord.setFDAForm((FDAForm) castorObject);
    	} else if (castorObject instanceof FDAGridControl) {
    		fdaRecord.setFDAGridControl((FDAGridControl) castorObject);
    	} else if (castorObject instanceof FDAHyperButtonControl) {
    		fdaRecord.setFDAHyperButtonControl((FDAHyperButtonControl) castorObject);
    	} else if (castorObject instanceof FDAHyperItem) {
    		fdaRecord.setFDAHyperItem((FDAHyperItem) castorObject);
    	} else if (castorObject instanceof FDAPCKey) {
    		fdaRecord.setFDAPCKey((FDAPCKey) castorObject);
    	} else if (castorObject instanceof FDASubForm) {
    		fdaRecord.setFDASubForm((FDASubForm) castorObject);
    	} else if (castorObject instanceof FDASubFormProxy) {
    		fdaRecord.setFDASubFormProxy((FDASubFormProxy) castorObject);
    	} else if (castorObject instanceof FDATabPage) {
    		fdaRecord.setFDATabPage((FDATabPage) castorObject);
    	} else if (castorObject instanceof FDATabPageChild) {
    		fdaRecord.setFDATabPageChild((FDATabPageChild) castorObject);
    	} else if (castorObject instanceof FDATextSegment) {
    		fdaRecord.setFDATextSegment((FDATextSegment) castorObject);
    	} else if (castorObject instanceof FDABIControl) {
    		fdaRecord.setFDABIControl((FDABIControl) castorObject);
    	} else {
    		// An unlisted Castor class ends in java.lang.Error, so supporting a new record type
    		// needs a branch here and a matching one in wrapFDARecordCbImpl.
    		throw new Error("Need to support for the Castor class : " + castorObject.getClass());
    	}
    	// Exactly one slot of the returned record is set, because it starts empty and only one
    	// branch runs.
    	return fdaRecord;
    }
}
