package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCColumnCDriverTypeType;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This class represents a TC Column in metadata.
 *
 */

public class TCColumnCbImpl implements ITCColumn, ICastorWrapper {
	
	/**
	 * The shared wrapper factory instance. 
	 */
    static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory() {
        // The parent argument is ignored, because a column needs nothing from its owner to be
        // wrapped.
        public Object wrapObject(Object parent, Object castorObject)
        throws SerializationException {
            return new TCColumnCbImpl((TCColumn) castorObject);
        }
        
        public String getTypeForInfo() {
            return "TC Column";
        }
    };
    
    private static final E1Logger sE1Logger = JdeLog
    .getE1Logger(TCColumnCbImpl.class.getName());
	
	private TCColumn castorTCColumn;
	
	private AggregateCollection aggregateProperties;
	
	private DbrefCbImpl dbref;

	/**
     * Default constructor. Creates an internal TCColumn object AND an internal Dbref object.
	 */
	public TCColumnCbImpl() {
		castorTCColumn = new TCColumn();
		// initialize wraps the Dbref, so one must exist before it runs.
		castorTCColumn.setDbref(new Dbref());
		initialize();
	}
	
	/***
	 * Creates the Column object from the passed in castorTCColumn.
	 * 
	 * @param castorTCColumn
	 */
	public TCColumnCbImpl(final TCColumn castorTCColumn)
	throws SerializationException {
		this.castorTCColumn = castorTCColumn;
        
        // Loaded columns may have no Dbref. One is supplied here so that initialize always has a
        // Dbref to wrap.
        if (null == this.castorTCColumn.getDbref()) {
            this.castorTCColumn.setDbref(new Dbref());
        }
        
		// initialize must come before the wrapping below, because the wrapping adds into the
		// collection that initialize creates.
		initialize();
        
        // Wrap the contained TCProperty objects.
        AggrCollUtil.wrapCastorCollection(
        			this.castorTCColumn.getTCPropertyAsReference(),
                    getProperties(),
                    TCPropertyCbImpl.wrapperFactory);
	}
	
	/**
	 * Makes sure the aggregates and any contained objects are initialized. 
	 */
	private void initialize() {
        // Create the contained aggregate collection of TCProperty objects.
        this.aggregateProperties = new AggregateCollection (TCPropertyCbImpl.class, new ArrayList(), castorTCColumn.getTCPropertyAsReference());
        this.dbref = new DbrefCbImpl(this.castorTCColumn.getDbref());
	}

	/**
	 * @return ColumnName
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getName()
	 */
	public ColumnName getName() {
		return new ColumnName(castorTCColumn.getName());
	}

	/**
	 * @param name
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setName(com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn.ColumnName)
	 */
	public void setName(ColumnName name) {
		if (null == name) {
			throw new IllegalArgumentException("name cannot be null.");
		}

		castorTCColumn.setName(name.toString());
	}

	/**
	 * @return int
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getSequence()
	 */
	public int getSequence() {
		return castorTCColumn.getSequence();
	}

	/**
	 * @param sequence
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setSequence(int)
	 */
	public void setSequence(int sequence) {
		castorTCColumn.setSequence(sequence);
	}

	/**
	 * @return IDBREF
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getDBRef()
	 */
	public IDBREF getDBRef() {
		return dbref;
	}

	/**
	 * @return JdeEVDT - The evdt of the column. If no evdt is specified (i.e. it is
	 * 			missing from xml description) a JdeEVDT of NoType is returned.
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getDataType()
	 */
	public JdeEVDT getDataType() {
		// An absent type reads as NoType, and setDataType(NoType) stores null, so the two
		// round-trip.
		if (null != castorTCColumn.getEVDType() ) {
			return JdeEVDT.getEnumFromLabel(castorTCColumn.getEVDType().toString());
		} else {
			return JdeEVDT.NoType;
		}
	}

	/**
	 * @param evdt
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setDataType(com.drarirex.pt.e1.base.metadata.types.JdeEVDT)
	 */
	public void setDataType(JdeEVDT evdt) {
		if (null == evdt) {
			throw new IllegalArgumentException("type cannot be null.");
		}

		// NoType is kept as an absent type rather than as a stored value.
		if (JdeEVDT.NoType == evdt) {
			castorTCColumn.setEVDType(null);
		} else {
			castorTCColumn.setEVDType(EVDT.fromValue(evdt.toString()));
		}
	}

	/**
	 * @return UnsignedInt
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getDataItemLength()
	 */
	public UnsignedInt getDataItemLength() {
		return new UnsignedInt(castorTCColumn.getDataItemLength());
	}

	/**
	 * @param length
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setDataItemLength(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setDataItemLength(UnsignedInt length) {
		// The value is set before the delete so that a zero length ends up absent rather than
		// stored. For example, 0 is not kept and reads back as 0, while 12 is stored and reads
		// back as 12.
		castorTCColumn.setDataItemLength(length.toLong());
		
		if (0 == length.toLong()) {
			castorTCColumn.deleteDataItemLength();
		}
	}

	/**
	 * @return UnsignedInt
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getOffset()
	 */
	public UnsignedInt getOffset() {
		return new UnsignedInt(castorTCColumn.getOffset());
	}

	/**
	 * @param offset
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setOffset(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setOffset(UnsignedInt offset) {
		// This follows the same rule as the length: an offset of 0 is treated as absent.
		castorTCColumn.setOffset(offset.toLong());
		
		if (0 == offset.toLong()) {
			castorTCColumn.deleteOffset();
		}
	}

	/**
	 * @return JDEDB_C_TYPES
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getCDriverType()
	 */
	public JDEDB_C_TYPES getCDriverType() {
		// Unlike getDataType, an absent driver type yields null rather than a default value.
		TCColumnCDriverTypeType type = castorTCColumn.getCDriverType();

		if (null != type) {
			return JDEDB_C_TYPES.getEnumFromLabel(type.toString());
		}
		
		return null;
	}

	/**
	 * @param cType
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setCDriverType(com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn.JDEDB_C_TYPES)
	 */
	public void setCDriverType(JDEDB_C_TYPES cType) {
        // Passing null removes the driver type, which matches the null that getCDriverType returns
        // when it is absent.
        castorTCColumn.setCDriverType(
                (cType != null)
                ? TCColumnCDriverTypeType.fromValue(cType.toString())
                : null);
	}

	/**
	 * @return UnsignedInt
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getCDriverTypeSize()
	 */
	public UnsignedInt getCDriverTypeSize() {
		return new UnsignedInt(castorTCColumn.getCDriverTypeSize());
	}

	/**
	 * @param size
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setCDriverTypeSize(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setCDriverTypeSize(UnsignedInt size) {
		// This follows the same zero-means-absent rule as the length and the offset.
		castorTCColumn.setCDriverTypeSize(size.toLong());
		
		if (0 == size.toLong()) {
			castorTCColumn.deleteCDriverTypeSize();
		}
	}

	/**
	 * @return Collection - the collection of ITCProperty objects associated with this
	 *         ITCColumn.
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getProperties()
	 */
	public Collection getProperties() {
		// The collection is built over the Castor TCProperty list of this column.
		return aggregateProperties;
	}

	/**
	 * @return Object - the backing Castor object.
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject() {
		return castorTCColumn;
	}


}
