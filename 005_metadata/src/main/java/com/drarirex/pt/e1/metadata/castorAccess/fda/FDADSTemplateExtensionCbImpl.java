/*
 * Wraps a Castor-generated FDADSTemplateExtension so it can be read and edited through
 * IFDADSTemplateExtension and written back to XML. Each constructor ends with a Castor object in
 * theDSTemplateExtension: one that is passed in, a new empty one, or one unmarshalled from a
 * Reader. createCollection then wraps every DSItem that object holds in a DSItemCbImpl inside
 * aggregateDSItem. The getters and setters convert between NID, UnsignedInt and UnsignedShort and
 * the Castor fields, and some setters drop a field from the output when it holds its default.
 * getKeyInfo exposes form name, control id, event id and child subform proxy id as the record key.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDADSTemplateExtension;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.DSItemCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDADSTemplateExtension;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.exolab.castor.xml.Marshaller;

public class FDADSTemplateExtensionCbImpl implements IFDADSTemplateExtension, IMarshaler, ICastorWrapper
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDADSTemplateExtensionCbImpl.class.getName());
	/**
	 * Event id treated as the default value: setEventId deletes the stored event id when it is
	 * given a value equal to this one, so Castor leaves it out when marshalling.
	 */
	private static final UnsignedShort defaultEventId = new UnsignedShort(272);
	
    private com.drarirex.pt.e1.metadata.castorAccess.generated.FDADSTemplateExtension theDSTemplateExtension;
    /**
     * Wrappers for the Castor DSItem list. This stays null when the Castor object had no DSItem
     * list at construction or unmarshal time, and getDSItems then returns null.
     */
    private AggregateCollection aggregateDSItem = null;
    
	public FDADSTemplateExtensionCbImpl()
	{
		// Delegates to the wrapping constructor, so the new empty Castor object also goes through
		// createCollection.
		this(new FDADSTemplateExtension());
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "FDADSTemplateExtensionCbImpl called", null, null, null);
	}

	public FDADSTemplateExtensionCbImpl(Reader reader) throws SerializationException 
	{
        if (sE1Logger.isDebug())
        	sE1Logger.debug(25, "FDADSTemplateExtensionCbImpl(Reader) called", null, null, null);
        // theDSTemplateExtension is still null at this point; unmarshal sets it and then builds
        // the DSItem wrappers.
        unmarshal(reader);
	}

    public FDADSTemplateExtensionCbImpl(FDADSTemplateExtension dsTemplateExtension)
    {
    	if (sE1Logger.isDebug())
    		sE1Logger.debug(25, "new FDADSTemplateExtensionCbImpl(FDADSTemplateExtension)", null, null, null);
    	
    	theDSTemplateExtension = dsTemplateExtension;
    	createCollection();
    }
    
    /**
     * Does nothing when the Castor object has no DSItem list. Otherwise it creates the aggregate
     * first, because the loop adds through getDSItems, which returns aggregateDSItem and would be
     * null before that. Each Castor DSItem gets one DSItemCbImpl wrapper, in list order.
     */
    private void createCollection()
    {
    	if (null != theDSTemplateExtension.getDSItem()) 
    	{
    		initAggregateCollection();
    		if (sE1Logger.isDebug())
    			sE1Logger.debug(25, "Populating DSItem in wrapper classes", null, null, null);
    		Iterator it = theDSTemplateExtension.getDSItemAsReference().iterator();
    		while (it.hasNext())
    		{
    			DSItemCbImpl myDSItem = new DSItemCbImpl((DSItem) it.next());
    			getDSItems().add(myDSItem);
    		}
    	}
    }
	public void marshal(Writer writer) throws SerializationException 
	{
		if (sE1Logger.isDebug()) sE1Logger.debug(25, "Begin marshal", null, null, null);

		Marshaller marshaller = MarshallingUtility.getMarshaller(writer);
		// This call is required to generate XML declaration
		marshaller.setMarshalAsDocument(true);
		
		// Only the Castor object is passed to the marshaller; the DSItem wrappers are not handed
		// over separately.
		MarshallingUtility.marshalObject(this.theDSTemplateExtension, marshaller);
		
		if (sE1Logger.isDebug()) sE1Logger.debug(25, "End marshal", null, null, null);
	}

	private void unmarshal(Reader reader) throws SerializationException 
	{
		if (sE1Logger.isDebug()) sE1Logger.debug(25, "Begin unmarshal", null, null, null);
		// The cast assumes the XML maps to an FDADSTemplateExtension, and the result replaces any
		// Castor object held before.
		this.theDSTemplateExtension =  (FDADSTemplateExtension) MarshallingUtility.unmarshalObject(reader, FDADSTemplateExtension.class);
		// After unmarshalling the Castor generated classes then create the custom classes
    	createCollection();
		if (sE1Logger.isDebug()) sE1Logger.debug(25, "Existing unmarshal", null, null, null);
	}

	public String toString() {
		return ReflectionBasedToStringHelper.toString("IFDADSTemplateExtension", this);
	}

    /**
     * Initialize AggregateCollection
     */
	private void initAggregateCollection() 
	{
        // The guard keeps a second call from replacing an existing aggregate. The aggregate is
        // given DSItemCbImpl.class, a new empty ArrayList and the live Castor DSItem list.
        if (null == aggregateDSItem)
        {   
            ArrayList aList = null;
            
            aList = new ArrayList();
            aggregateDSItem = new AggregateCollection(DSItemCbImpl.class, aList, this.theDSTemplateExtension.getDSItemAsReference());
        }
    	// When reached from createCollection, the size logged here is taken before the wrappers
    	// are added.
    	if (sE1Logger.isDebug())
    	{
    		StringBuffer sb = new StringBuffer(286);
    		sb.append("returning");
    		sb.append(aggregateDSItem.size());
    		sb.append("DSItem in getDSItem collection");
    		sE1Logger.debug(25, sb.toString(), null, null, null);
    	}
    }

    public Object getCastorObject() {
        return theDSTemplateExtension;
    }
	
	/////////////////
	//Base Interface
	/////////////////

	public JdeSpecType getSpecType() {
		return JdeSpecType.FDASPEC;
	}

	public FDARecordTypes getRecordType() {
		return FDARecordTypes.DR_DS;
	}

	public IFDARecordKey getKeyInfo() {
		// The key is an anonymous view that calls this wrapper's getters on each access, so it
		// reflects later setter calls rather than holding a copy.
		return new IFDARecordKey()
		{
			public NID getKeyElement1() {
				return getFormName();
			}
			public UnsignedInt getKeyElement2() {
				return getControlId();
			}
            public UnsignedShort getKeyElement3() 
            {
                return getEventId(); 
            }
			public UnsignedInt getKeyElement4() 
            {
                return getChildSubformProxyId();
            }
		};
	}

	/////////////////
	//Local Interface
	/////////////////
	
	public NID getFormName() {
		// Converts the stored string with the no-throw NID factory.
		return NID.createNIDNoThrow(theDSTemplateExtension.getFormName());
	}
	public void setFormName(NID formName) 
    {
        // Form name is required: null is rejected with IllegalArgumentException and leaves the
        // stored name unchanged.
        if (null != formName) 
        {
            theDSTemplateExtension.setFormName(formName.toString());
        } 
        else 
        {
            throw new IllegalArgumentException("Form name should not be null");
        }
	}
	public UnsignedInt getControlId() {
		return new UnsignedInt(theDSTemplateExtension.getControlId());
	}
	public void setControlId(UnsignedInt ctrlId) 
    {
		// A control id of 0 is stored and then deleted at once, so setControlId with zero leaves
		// no control id in the marshalled output.
		theDSTemplateExtension.setControlId(DataTypeUtilities.unsignedIntToLong(ctrlId));
        if (0 == theDSTemplateExtension.getControlId()) 
        {
            theDSTemplateExtension.deleteControlId();
        }
	}
	public UnsignedShort getEventId() {
		return new UnsignedShort(theDSTemplateExtension.getEventId());
	}
	public void setEventId(UnsignedShort evtid) 
    {
		// The value is always stored first and then deleted only when it equals defaultEventId.
		theDSTemplateExtension.setEventId(evtid.toInt());
        if (defaultEventId.equals(evtid)) 
        {
            theDSTemplateExtension.deleteEventId();
        }
	}
	public UnsignedInt getChildSubformProxyId() {
		return new UnsignedInt(theDSTemplateExtension.getChildSubformProxyId());
	}
	public void setChildSubformProxyId(UnsignedInt proxyId) 
    {
		// Same rule as setControlId: a proxy id of 0 is deleted so it is not marshalled.
		theDSTemplateExtension.setChildSubformProxyId(DataTypeUtilities.unsignedIntToLong(proxyId));
        if (0 == theDSTemplateExtension.getChildSubformProxyId()) 
        {
            theDSTemplateExtension.deleteChildSubformProxyId();
        }
	}
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDADSTemplateExtension#getDSItems()
	 */
	public Collection getDSItems() {
        return aggregateDSItem;
	}

}
