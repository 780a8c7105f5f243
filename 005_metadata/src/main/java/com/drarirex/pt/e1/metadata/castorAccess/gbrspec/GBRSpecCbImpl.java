package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSPEC;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.Marshaller;

/**
 * A wrapper around the generated GBRSPEC type that implements the IGBR interface.
 */
public class GBRSpecCbImpl implements IGBR, IMarshaler {
	/**
	 * An implementation of {@link ICastorSpecTypeFactory} that will create GBRSpecCbImpl objects in
	 * the appropriate circumstances.
	 */
	public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {
		// Used when reading XML. The constructor parses the whole reader at once, so unmarshalling
		// errors surface from this call as SerializationException.
		@Override
		public IMetaDataObject createMetadataObject(Reader reader)
				throws SerializationException {
			return new GBRSpecCbImpl(reader);
		}

		// Builder path for creating a spec from scratch rather than from XML.
		@Override
		public Builder createMetadataBuilder() {
			return new GBRSpecBuilderCbImpl();
		}
	};
	
	private static final E1Logger	sE1Logger	= JdeLog.getE1Logger(GBRSpecCbImpl.class.getName());
	
	//The wrapped object
	private GBRSPEC castorObject;
	
	//The aggregate GBR records
	private AggregateCollection aggregateGBRRecords;
	
	/**
	 * Create a new, empty wrapper and ensure that all the internal 
	 * Castor object references have been created.
	 */
	public GBRSpecCbImpl(){
		// Starting from an empty generated GBRSPEC means the wrapper never holds a null object.
		// initialize() then finds no records to wrap.
		castorObject = new GBRSPEC();
		initialize();
	}
	
	/**
	 * Create a wrapper object around a Reader that
	 * contains the XML for the GBRSpec.
	 * @param reader the reader that contains the XML for the GBRSpec.
	 * @throws SerializationException
	 */
	public GBRSpecCbImpl(Reader reader) throws SerializationException {
		//unmarshal the stream into a GBRSPEC
		castorObject = unmarshal(reader);
		// Must come after unmarshal: initialize() reads the GBRRecord list of the unmarshalled
		// object and wraps every record it already holds.
		initialize();
	}
	
	/**
	 * Helper function that ensures all internal Castor object
	 * references have been created. If the castorObject already had
	 * some GBRRecords, they will be wrapped and added to the GBRRecords aggregate collection. 
	 */
	private void initialize(){
		//let's make sure we're ready to populate the GBRRecords in case this is a
		//brand new wrapper on a new, empty GBRSPEC object
		if (null == aggregateGBRRecords)
			aggregateGBRRecords = new AggregateCollection(GBRRecordCbImpl.class, new ArrayList(), castorObject.getGBRRecordAsReference());
		//Now, check to see if we had any GBRRecords in the Castor object
		//If we did, we'll wrap them and add them to the aggregate collection		
		List gbrRecords = castorObject.getGBRRecordAsReference();
		// A null or empty record list means a new or record-less spec, and nothing is wrapped.
		if (null != gbrRecords && gbrRecords.size() > 0) {
			if (sE1Logger.isDebug())
				sE1Logger.debug(25, "populating GBRRecords in wrapper classes", null, null, null);				
			//populate the GBRRecords collection with all the GBRRecords retrieved from the Castor object
			for (Iterator i = gbrRecords.iterator(); i.hasNext();) {
				//wrap each GBRRecord in the collection and add the wrapper to the IGBRSpec's collection
				getGBRRecords().add(GBRRecordCbFactory.wrapGBRRecordCbImpl((GBRRecord)i.next()));
			}
		}
	}
	
	/**
	 * Unmarshal a reader into a GBRSPEC object.
	 * 
	 * @param reader The stream of XML that corresponds to GBRSpec XML.
	 * 
	 * @return The GBRSPEC object that contains the contents
	 * @throws SerializationException if there is an exception while unmarshalling.
	 */
	protected GBRSPEC unmarshal(Reader reader) throws SerializationException {
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "Entering GBRSpecCbImpl unmarshal", null, null, null);
		
		// Castor maps the XML root onto GBRSPEC. Any unmarshalling failure leaves this method as
		// SerializationException.
		GBRSPEC spec = (GBRSPEC)MarshallingUtility.unmarshalObject(reader,GBRSPEC.class);
		
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "Existing GBRSpecCbImpl unmarshal", null, null, null);
		
		return spec;
	}

	/**
	 * @param writer the writer to marshal the XML into
	 */
	public void marshal(Writer writer) throws SerializationException {
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "begin GBRSpecCbImpl marshal", null, null, null);
		//get the standardized marshaller for the writer
		Marshaller marshaller = MarshallingUtility.getMarshaller(writer);
		//set the marshaller to marshall this GBRSPEC as a self-contained document
		marshaller.setMarshalAsDocument(true);
		//map the desired prefix
		marshaller.setNamespaceMapping("et", "http://drarirex.com/e1/metadata/v1.0/erptypes");
		//marshal the castorObject 
		MarshallingUtility.marshalObject(castorObject, marshaller);

		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "end GBRSpecCbImpl marshal", null, null, null);
	}
	
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBR#getGBRRecords()
	 */
	public Collection getGBRRecords() {
		// Returns the aggregate itself, not a copy, so callers change this spec's record
		// collection directly.
		return aggregateGBRRecords;
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBR#getGBRRecordsAsArray()
	 * Gets all IGBRRecords in this GBRSpec as an array
	 */
	public IGBRRecord[] getGBRRecordsAsArray(){
		// A zero-length typed array lets toArray allocate an IGBRRecord[] of the right size. An
		// empty spec yields an empty array, never null.
		IGBRRecord[] gbrRecs = new IGBRRecord[0];
		IGBRRecord[] returnRecs = (IGBRRecord[])aggregateGBRRecords.toArray(gbrRecs);
		return returnRecs;	
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBR#getEventSpecKey()
	 */
	public EventSpecKey getEventSpecKey(){
		// A new EventSpecKey is built from the stored string on every call.
		return new EventSpecKey (castorObject.getSzEventSpecKey());
	}
	

	/*
	 * Sets the event spec key of the wrapped GBRSPEC.
	 */
	public void setEventSpecKey(EventSpecKey newEventSpecKey){
		// Only the key's string form is kept. A null key throws NullPointerException here.
		castorObject.setSzEventSpecKey(newEventSpecKey.toString());
	}

	/*
	 * Returns the spec type, always GBRSPEC.
	 */
	public JdeSpecType getSpecType() {
		return JdeSpecType.GBRSPEC;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBR#getID()
	 */
	public String getID() {
		// The ID is derived from this wrapper through TypeUtils, not read from the wrapped
		// GBRSPEC.
		return TypeUtils.getObjectID(this);
	}

}
