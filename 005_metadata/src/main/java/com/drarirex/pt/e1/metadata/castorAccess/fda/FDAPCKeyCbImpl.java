/*
 * Wraps a Castor-generated FDAPCKey, the record reported as DR_PCKEY, behind IFDAPCKey and lets it
 * be read from or written to XML. Every constructor path sets thePCKey and then runs createDBRefs.
 * As a result, the parent and child Dbref holders exist and each has a DbrefCbImpl wrapper, which
 * the DB ref setters depend on. Getters convert the stored strings and longs into NID and
 * UnsignedInt values on each call. Setters write back into the same generated object that marshal
 * serializes and getCastorObject returns.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDAPCKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ChildDbRef;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ParentDbRef;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * Implementation of IFDAPCKey that delegates to the Castor generated FDAPCKey.
 *
 */
public class FDAPCKeyCbImpl implements IFDAPCKey, IMarshaler, ICastorWrapper {
	
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAPCKeyCbImpl.class.getName());
    
	//Default values
	private static final boolean defaultOverrideText = false;
	/**
	 * Sequence number treated as the default: setSequenceNumber removes the stored value when it
	 * is given a value equal to this one.
	 */
	private static final UnsignedInt defaultSequenceNumber = new UnsignedInt(1L);
    
	//The instance variable on which we delegate.
	private FDAPCKey thePCKey;

    // DB refs
	private DbrefCbImpl parentDBRefCbImpl;
	/**
	 * This wrapper and the parent one above are built around the Dbref objects inside thePCKey;
	 * createDBRefs rebuilds both, and the DB ref setters replace them.
	 */
	private DbrefCbImpl childDBRefCbImpl;
	
	/**
	 * Starts from an empty generated FDAPCKey; the delegated constructor also adds empty parent
	 * and child DB refs.
	 */
	public FDAPCKeyCbImpl() {
		this(new FDAPCKey());
        if(sE1Logger.isDebug()) { sE1Logger.debug(25, "FDAPCKeyCbImpl called", null, null, null);}
	}

	/**
	 *
	 *@param r
	 * @throws SerializationException
	 */
	public FDAPCKeyCbImpl(Reader r) throws SerializationException {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "FDAPCKeyCbImpl(Reader) called", null, null, null);
		}
		// unmarshal parses the XML and then runs createDBRefs, so DB ref wrappers exist even when
		// the XML has no DB ref elements.
		unmarshal(r);
	}

	/**
	 *@param FDAPCKeyEntity
	 */
	public FDAPCKeyCbImpl(FDAPCKey FDAPCKeyEntity) {
        if(sE1Logger.isDebug()) { sE1Logger.debug(25, "new FDAPCKeyCbImpl(FDAPCKey)", null, null, null);}
		// The given object becomes the delegate, and createDBRefs then adds any missing DB ref
		// holders to it, so the caller's object is changed in place.
		thePCKey = FDAPCKeyEntity;
		
		//Setup DB Refs
		createDBRefs();
	}
	
	/**
	 *
	 * @param writer
	 * @throws SerializationException
	 */
	public void marshal(Writer writer) throws SerializationException {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Begin marshal", null, null, null);
		}
		
		// Serializes the delegate itself, so the output reflects every setter call made before,
		// including fields removed by the delete calls.
		MarshallingUtility.marshalObject(thePCKey, MarshallingUtility.getMarshaller(writer));
	
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "End marshal", null, null, null);
		}
	}

	/**
	 * @param reader
	 * @throws SerializationException
	 */
	private void unmarshal(Reader reader) throws SerializationException {
	    if(sE1Logger.isDebug()) { sE1Logger.debug(25, "Begin unmarshal", null, null, null);}
	      
	    // A null reader is logged as severe and rejected with IllegalArgumentException before any
	    // parsing starts.
	    if(reader==null) {
	        sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
	      throw new IllegalArgumentException("Input reader should not be null");
	    }
		// Replaces the delegate with the parsed object; createDBRefs must follow so the wrappers
		// point into this new object.
		thePCKey = (FDAPCKey) MarshallingUtility.unmarshalObject(reader, FDAPCKey.class);

		//Setup DB Refs
		createDBRefs();
		
	    if(sE1Logger.isDebug()) { sE1Logger.debug(25, "Existing unmarshal", null, null, null);}
	}

	public String toString() {
		return ReflectionBasedToStringHelper.toString("IFDAPCKey", this);
	}
	

	//------ ICastorWrapper interface methods ------
	
	/**
	 *
	 * @return
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject() {
		return thePCKey;
	}

    //------- End ICastorWrapper interface methods --------
	
	/**Function to create Db refs for parent and child.
	 */
	private void createDBRefs() {
		//Parent DB Ref
		if(null == thePCKey.getParentDbRef()) {
			// A missing holder gets a new ParentDbRef containing an empty Dbref, so the wrapper
			// below never wraps null.
			thePCKey.setParentDbRef(new ParentDbRef());
			thePCKey.getParentDbRef().setDbref(new Dbref());
		}
		// The wrapper is built from the Dbref stored in thePCKey, and getParentDbref returns this
		// wrapper.
		parentDBRefCbImpl = new DbrefCbImpl(thePCKey.getParentDbRef().getDbref());

		//Child DB Ref
		if(null == thePCKey.getChildDbRef()) {
			// Same repair for the child side: a missing ChildDbRef gets an empty Dbref before it
			// is wrapped.
			thePCKey.setChildDbRef(new ChildDbRef());
			thePCKey.getChildDbRef().setDbref(new Dbref());
		}
		childDBRefCbImpl = new DbrefCbImpl(thePCKey.getChildDbRef().getDbref());		
	}

	
	//-----Interface methods below
	
	public JdeSpecType getSpecType() {
		return JdeSpecType.FDASPEC;
	}

	public FDARecordTypes getRecordType() {
		return IFDARecord.FDARecordTypes.DR_PCKEY;
	}

	public IFDARecordKey getKeyInfo() {
		// Returns a new key view whose methods read the current fields at each call rather than
		// taking a snapshot. Element 1 is the form name, element 2 the parent/child object id,
		// element 3 always zero and element 4 the sequence number. For example, after
		// setParentChildObjectId(5) and setSequenceNumber(2), getKeyElement2 gives 5 and
		// getKeyElement4 gives 2.
		return new IFDARecordKey() {
		
			public NID getKeyElement1() {
				return getFormName();
			}
		
			public UnsignedInt getKeyElement2() {
				return getParentChildObjectId();
			}
		
			public UnsignedShort getKeyElement3() {
				return UnsignedShort.ZERO_VALUE;
			}
		
			public UnsignedInt getKeyElement4() {
				return getSequenceNumber();
			}
		
		};
	}

    public NID getFormName() { 
    	return NID.createNIDNoThrow(thePCKey.getFormName());
    }

    public void setFormName(NID validFormName) {
    	if(null != validFormName)
    		thePCKey.setFormName(validFormName.toString());
        else {
        	throw new IllegalArgumentException("Form name should not be null");
        }	
    }

	/**
	 * Wraps the stored long in a new UnsignedInt on each call.
	 */
	public UnsignedInt getParentChildObjectId() { return new UnsignedInt(thePCKey.getParentChildObjectId()); }

	public void setParentChildObjectId(UnsignedInt theNumber) { 
		if(null != theNumber)
			thePCKey.setParentChildObjectId(theNumber.toLong());
		else {
        	throw new IllegalArgumentException("Parent/Child Object Id should not be null");
        }
	}

	public UnsignedInt getSequenceNumber() {
		return new UnsignedInt(thePCKey.getSequenceNumber());
    }

    /**
     * The value is stored first and is then removed with deleteSequenceNumber if it equals
     * defaultSequenceNumber (1). For example, 3 stays stored while 1 is deleted.
     */
    public void setSequenceNumber(UnsignedInt sequenceNumber) {
		thePCKey.setSequenceNumber(sequenceNumber.toLong());	    	
    	if(defaultSequenceNumber.equals(sequenceNumber)) {
    		thePCKey.deleteSequenceNumber();
    	}
    }

	public NID getParentView() { return NID.createNIDNoThrow(thePCKey.getParentView()); }

	public void setParentView(NID parentView) {
		if(null != parentView)
			thePCKey.setParentView(parentView.toString());
		else {
        	throw new IllegalArgumentException("Parent View should not be null");
        }
	}

	public NID getChildView() { return NID.createNIDNoThrow(thePCKey.getChildView());}

	public void setChildView(NID childView) { 
		if(null != childView)
			thePCKey.setChildView(childView.toString());
		else {
        	throw new IllegalArgumentException("Child View should not be null");
        }		
	}
	
	public IDBREF getParentDbref() { return parentDBRefCbImpl; }

	/**
	 * Replaces both the wrapper field and the Dbref inside thePCKey's ParentDbRef, keeping them in
	 * step. This relies on the ParentDbRef holder that createDBRefs creates in every constructor
	 * path.
	 */
	public void setParentDbref(DbrefCbImpl parentDBRef) {
		if(null != parentDBRef) {
			parentDBRefCbImpl = parentDBRef;
			thePCKey.getParentDbRef().setDbref((Dbref) parentDBRefCbImpl.getCastorObject());
		} else {
        	throw new IllegalArgumentException("Parent Dbref should not be null");
        }
	}

	public IDBREF getChildDbref() { return childDBRefCbImpl; }

	/**
	 * Same as setParentDbref, but for the child holder; null throws IllegalArgumentException.
	 */
	public void setChildDbref(DbrefCbImpl childDbRef) {
		if(null != childDbRef) {
			childDBRefCbImpl = childDbRef;
			thePCKey.getChildDbRef().setDbref((Dbref) childDBRefCbImpl.getCastorObject());
		} else {
        	throw new IllegalArgumentException("Child Dbref should not be null");
        }
	}

	public UnsignedInt getObjectId() {
		return new UnsignedInt(thePCKey.getObjectId());
	}

	/**
	 * The id is stored and then deleted when it is 0, so an id of 0 leaves the field unset while
	 * any other value stays.
	 */
	public void setObjectId(UnsignedInt objectId) {
		thePCKey.setObjectId(DataTypeUtilities.unsignedIntToLong(objectId));
		if(0 == thePCKey.getObjectId()) {
			thePCKey.deleteObjectId();
		}
	}

}
