/*
 * Reads and writes a GBR link spec record through typed field views laid over a ByteBuffer. It can
 * wrap a buffer that already holds a record. It can also take a fresh buffer from a
 * ByteBufferAccess, sized from this class's layout, then clear it and write starting values. The
 * static myFactory creates either the object or a GBRLinkBuilderBbImpl, and the accessors convert
 * between the stored raw values and ProductType, NID, UnsignedInt and EventSpecKey.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.gbrlink;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class GBRLinkBbImpl extends MDObjBbImpl implements IGBRLink {

	public static final IByteBufferSpecTypeFactory myFactory;
	static{
		myFactory =new IByteBufferSpecTypeFactory(){
			public IMetaDataObject createMetadataObject(ByteBuffer dataBB) {
				return new GBRLinkBbImpl(dataBB);
			}
			
			public Builder createMetadataBuilder(ByteBufferAccess dataAccess){
				return new GBRLinkBuilderBbImpl(dataAccess);
			}
		};
	}
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRLinkBbImpl.class.getName());

	private SpecFieldLVARLEN lVarLen = null;

	private SpecFieldUInt idFormNum = null;

	private SpecFieldUShort nProductType = null;
	private SpecFieldNID szApplication = null;
	private SpecFieldNID szVersion = null;
	private SpecFieldNID szForm = null;
	private SpecFieldUInt id2 = null;
	private SpecFieldUInt idEvent = null;
	private SpecFieldUInt id3 = null;
	private SpecFieldString szEventSpecKey = null;

	/**
	 * Wraps a buffer that already holds a record; nothing is cleared or initialised, so existing
	 * values are read as they stand.
	 */
	public GBRLinkBbImpl(ByteBuffer data) {
		super(data);
		setupStructureAttributes();
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "new GBRLinkBbImpl(ByteBuffer data) is called", null, null, null);
		}
	}

	public GBRLinkBbImpl(ByteBufferAccess dataAccess) {
		// The buffer is requested at exactly the size this class's layout needs. Order matters:
		// the buffer is cleared before the views are made, and initBuffer must follow
		// setupStructureAttributes because it writes through views that are null until then.
		super(dataAccess.getByteBuffer(calcNeededBufferSize()));
		clearBuffer();
		setupStructureAttributes();
		initBuffer();
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "new GBRLinkBbImpl(ByteBufferAccess dataAccess) is called", null, null, null);
		}
	}

	public static int calcNeededBufferSize() {
		return MDObjBbImpl.getNeededBufferSize(GBRLinkBbImpl.class);
	}
	
	/**
	 * Writes the starting values for a new record: the length field gets the spec data's limit,
	 * and the form number and cell id are set to 0; the other fields keep whatever clearBuffer
	 * left.
	 */
	public void initBuffer() {

		lVarLen.setValue(getSpecData().limit());
		idFormNum.setValue(0L);
		id3.setValue(0L);

	}
	
	protected void setupStructureAttributes() {
		ByteBuffer data = getSpecData();

		// Views are built over the same spec-data buffer in the order the fields are declared,
		// with the length field first; the event spec key view is created with a size argument of
		// 36.
		lVarLen = new SpecFieldLVARLEN(data);
		idFormNum = new SpecFieldUInt(data);
		nProductType = new SpecFieldUShort(data);
		szApplication = new SpecFieldNID(data);
		szVersion = new SpecFieldNID(data);
		szForm = new SpecFieldNID(data);
		id2 = new SpecFieldUInt(data);
		idEvent = new SpecFieldUInt(data);
		id3 = new SpecFieldUInt(data);
		szEventSpecKey = new SpecFieldString(36, data);
	}

	/**
	 * Reflective read of this class's private fields, allowed because the call is made from inside
	 * the declaring class.
	 */
	protected Object getFieldValue(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	public static int getUnknownFieldSize(Field field){
		//find the field instance
		try {
			// Only szEventSpecKey has a fixed answer, 74 bytes; any other field raises
			// AssertionError. If szEventSpecKey is renamed, the failure is logged as severe before
			// the AssertionError is thrown.
			Field udfField = GBRLinkBbImpl.class.getDeclaredField("szEventSpecKey");
			if (field.equals(udfField)){
				// byte size of the event spec key field
				return 74;
			}
			throw new AssertionError(field.getName() + "attribute needs to be supported by getUnknownFieldSize().");
		}catch (NoSuchFieldException e) {
			AssertionError ae = new AssertionError("Could not find known attribute name! Name of attribute could have changed.");
			sE1Logger.severe(25, null, null, null, ae);
			throw ae;
		}
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink#getProductType()
	 */
	public ProductType getProductType() {
		//for this to work, this nProductType value must have a valid value loaded
		ProductType product = ProductType.getEnumFromNum((short)this.nProductType.getValue());
		// getEnumFromNum gives null for a number with no ProductType constant, and that case
		// becomes an IllegalArgumentException carrying the raw value; a stored value above 32767
		// turns negative in the short cast before the lookup.
		if (product == null) {
			throw new IllegalArgumentException("Invalid product type found : " + this.nProductType.getValue());
		}
		return product;
	}

	public void setProductType(ProductType type) {
		if (type != null) {
			this.nProductType.setValue(type.toInt());
		} else {
			throw new IllegalArgumentException("product type should not be null");
		}
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink#getApplicationID()
	 */
	public NID getApplicationID() {
		return this.szApplication.getNID();
	}

	public void setApplicationID(NID id) {
		if (id != null) {
			this.szApplication.setNID(id);
		} else {
			throw new IllegalArgumentException("application ID should not be null");
		}
	}
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink#getVersionID()
	 */
	public NID getVersionID() {
		return this.szVersion.getNID();
	}

	public void setVersionID(NID id) {
		this.szVersion.setNID(id);
	}
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink#getFormOrSectionID()
	 */
	public NID getFormOrSectionID() {
		return this.szForm.getNID();
	}

	public void setFormOrSectionID(NID id) {
		this.szForm.setNID(id);
	}
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink#getObjectID()
	 */
	public UnsignedInt getObjectID() {
		// Each UnsignedInt getter builds a new object from the stored value on every call.
		return new UnsignedInt(this.id2.getValue());
	}

	public void setObjectID(UnsignedInt id) {
		// A null id is stored as 0 instead of being rejected, the same as in setCellID, whereas
		// setEventID and setApplicationID throw on null.
		if (id != null) {
			this.id2.setValue(id.toLong());
		} else {
			this.id2.setValue(0L);
		}
	}
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink#getEventID()
	 */
	public UnsignedInt getEventID() {
		return new UnsignedInt(this.idEvent.getValue());
	}

	public void setEventID(UnsignedInt id) {
		if (id != null) {
			this.idEvent.setValue(id.toLong());
		} else {
			throw new IllegalArgumentException("event ID should not be null");
		}
	}

	public UnsignedInt getCellID() {
		return new UnsignedInt(this.id3.getValue());
	}

	public void setCellID(UnsignedInt id) {
		if (id != null) {
			this.id3.setValue(id.toLong());
		} else {
			this.id3.setValue(0L);
		}
	}
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink#getEventSpecKey()
	 */
	public EventSpecKey getEventSpecKey() {
		// The key is rebuilt from the string view's toString() on each call; setEventSpecKey
		// writes key.toString() back through setString.
		return new EventSpecKey(this.szEventSpecKey.toString());
	}

	public void setEventSpecKey(EventSpecKey key) {
		if (key != null) {
			szEventSpecKey.setString(key.toString());
		} else {
			throw new IllegalArgumentException("event specification key should not be null");
		}
		
	}
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.IMetaDataObject#getSpecType()
	 */
	public JdeSpecType getSpecType() {
		return JdeSpecType.GBRLINK;
	}
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.IMetaDataObject#getID()
	 */
	public String getID() {
		//get the basic ID information from the interface wrapper object
		return TypeUtils.getObjectID(this);
	}
	
}
