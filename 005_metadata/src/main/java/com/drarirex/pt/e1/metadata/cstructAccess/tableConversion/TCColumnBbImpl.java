package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Table Conversion column implementation for ByteBuffer data access
 */
public class TCColumnBbImpl extends MDObjBbImpl implements ITCColumn
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCColumnBbImpl.class.getName());
	private static final int COL_PREFIX_LEN = 2;
	private static final int TC_COL_SYS_CODE_LEN = 40;

	private SpecFieldString szName;
	private SpecFieldInt nDataItemSeq;
	private DBREFBbImpl zDbRef;
	private SpecFieldUInt idEVDT;
	private SpecFieldUInt nEverestLength;
	private SpecFieldUInt nOffset;
	private SpecFieldInt idCType;
	private SpecFieldUInt nCLength;
	private TCArrayBbImpl aProps;
	private SpecFieldLPVOID pRT;
	private SpecFieldString szColPrefix;
	private SpecFieldString szUDCCode;
	private SpecFieldString szUDCSystemCode;
	private SpecFieldString szUDCProductCode;
	private SpecFieldInt bColSec;
	private TCPropertyBbImpl[] tcProperties;

	/**
	 * Read constructor: a null column makes setupStructureAttributes take the property count from
	 * the buffer.
	 */
	TCColumnBbImpl(ByteBuffer data) throws SerializationException
	{
		super(data);
		setupStructureAttributes((ITCColumn) null);
	}

	/**
	 * Write constructor: col must not be null. Only the property count and the sequence are copied
	 * from it here.
	 */
	TCColumnBbImpl(ByteBuffer data, ITCColumn col)
		throws SerializationException
	{
		super(data);
		setupStructureAttributes(col);
		setSequence(col.getSequence());
	}

	/**
	 * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getFieldValue(java.lang.reflect.Field)
	 */
	protected Object getFieldValue(Field fld) throws IllegalAccessException
	{
		return fld.get(this);
	}

	/**
	 * Setup ByteBuffer attributes.  Creates DataAccessFields for each field in the spec.
	 */
	protected void setupStructureAttributes()
	{
		// Disabled because the property layout depends on whether a source column is given.
		throw new Error("Do not call this method.  Call the overloaded version instead.");
	}

	/**
	 * Setup ByteBuffer attributes.  Creates DataAccessFields for each field in the spec.
	 */
	protected void setupStructureAttributes(ITCColumn col) throws SerializationException
	{
		ByteBuffer buf = this.getSpecData();
		// Alignment below is measured from the start of this column structure, not from the start
		// of the buffer.
		int startPos = buf.position();
		// 255 characters; getUnknownFieldSize reserves 512 bytes, which is 256 two-byte characters
		// including the terminator.
		szName = new SpecFieldString(255, buf);
		nDataItemSeq = new SpecFieldInt(buf);
		// Pads after nDataItemSeq so the DBREF structure starts on a 64-bit boundary counted from
		// startPos.
		MDObjBbImpl.calc64BitStructureAlignment(buf, startPos);
		zDbRef = new DBREFBbImpl(buf);
		idEVDT = new SpecFieldUInt(buf);
		nEverestLength = new SpecFieldUInt(buf);
		nOffset = new SpecFieldUInt(buf);
		idCType = new SpecFieldInt(buf);
		nCLength = new SpecFieldUInt(buf);
		// Same padding before the array header aProps.
		MDObjBbImpl.calc64BitStructureAlignment(buf, startPos);
		aProps = new TCArrayBbImpl(buf);
		pRT = new SpecFieldLPVOID(buf);
		// 2 characters become (2 + 1) * 2 = 6 bytes, and the 6-character UDC code becomes (6 + 1)
		// * 2 = 14 bytes, as getUnknownFieldSize returns.
		szColPrefix = new SpecFieldString(COL_PREFIX_LEN, buf);
		szUDCCode = new SpecFieldString(6, buf);
		szUDCSystemCode = new SpecFieldString(TC_COL_SYS_CODE_LEN, buf);
		szUDCProductCode = new SpecFieldString(TC_COL_SYS_CODE_LEN, buf);
		bColSec = new SpecFieldInt(buf);

		// Properties follow the column fields in the same buffer. In write mode their count is
		// written into aProps; in read mode it is read from aProps.
		if(col != null)
		{
			tcProperties =
				new TCPropertyBbImpl[col.getProperties().size()];
			aProps.setNumOfItems(tcProperties.length);
			// getProperties is called twice here, so it must return the same number of elements
			// both times, or itr.next() throws.
			Iterator itr = col.getProperties().iterator();
			for(int i = 0; i < tcProperties.length; i++)
			{
				tcProperties[i] =
					new TCPropertyBbImpl(buf, (ITCProperty) itr.next());
			}
		}
		else
		{
			tcProperties =
				new TCPropertyBbImpl[aProps.getNumOfItems()];
			for(int i = 0; i < tcProperties.length; i++)
			{
				tcProperties[i] = new TCPropertyBbImpl(buf);
			}
		}
	}

	/**
	 * Get byte size for a new object of this type.
	 * 
	 * @param col the column whose properties are sized as well
	 * @param startPos the position within the entire buffer
	 * @return The size required in bytes
	 */
	public static int calcNeededBufferSize(ITCColumn col, int startPos)
	{
		// Each property is sized at its absolute position, startPos + size, so any alignment
		// padding it needs matches where it will be placed.
		int size =
			MDObjBbImpl.getNeededBufferSize(
				TCColumnBbImpl.class,
				startPos);
		Iterator i = col.getProperties().iterator();
		while(i.hasNext())
		{
			size +=
				TCPropertyBbImpl.calcNeededBufferSize(
					(ITCProperty) i.next(),
					startPos + size);
		}
		return size;
	}
	/**
	 * Returns the unknown field size.
	 * 
	 * @param field The field to look up the size of.
	 * @return The field size.
	 */
	public static int getUnknownFieldSize(Field field)
	{
		/**
		 * Check to see if its an String or byte array.
		 */
		try
		{
			// Matched by declared name; renaming any of these fields lands in the
			// NoSuchFieldException branch.
			if(field.equals(TCColumnBbImpl.class.getDeclaredField("szName")))
			{
				// By convention names are stored as wide chars
				return 512;
			}
			else if(
				field.equals(
					TCColumnBbImpl.class.getDeclaredField("szColPrefix")))
			{
				return 6;
			}
			else if(
				field.equals(
					TCColumnBbImpl.class.getDeclaredField("szUDCCode")))
			{
				return 14;
			}
			else if(
				field.equals(
					TCColumnBbImpl.class.getDeclaredField("szUDCSystemCode"))
					|| field.equals(
						TCColumnBbImpl.class.getDeclaredField(
							"szUDCProductCode")))
			{
				// code plus terminator, as wide chars
				return ((TC_COL_SYS_CODE_LEN + 1) * 2);
			}
			else
			{
				AssertionError ae =
					new AssertionError(
						field.getName()
							+ " attribute needs to be supported by getUnknownFieldSize().");
				throw ae;
			}
		}
		catch(NoSuchFieldException nsfe)
		{
			AssertionError ae =
				new AssertionError(
					"Could not find known attribute name!  Name of attribute could have changed.");
			sE1Logger.severe(
				25,
				null,
				null,
				null,
				ae);
			throw ae;
		}
	}

	/**
	 * Get byte size of a field whose type is complex (non-native)  
	 * (i.e. field has the type of a complex class : NID, DBREF, etc).
	 * 
	 * @param field The field.
	 * @return The array that contains the byte size of the field and its alignment.
	 */
	public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
	{
		try
		{
			// Only zDbRef and aProps are nested structures, sized by their own classes. null tells
			// the caller the field is not a complex type.
			if(field.equals(TCColumnBbImpl.class.getDeclaredField("zDbRef")))
			{
				return MDObjBbImpl.getStructureSizes(DBREFBbImpl.class);
			}
			else if(
				field.equals(
					TCColumnBbImpl.class.getDeclaredField("aProps")))
			{
				return MDObjBbImpl.getStructureSizes(TCArrayBbImpl.class);
			}
			return null;
		}
		catch(NoSuchFieldException nsfe)
		{
			AssertionError ae =
				new AssertionError(
					"Could not find known attribute name!  Name of attribute could have changed.");
			throw ae;
		}
	}

	// inherited methods
	////////////////////////////////////////////////////////////////////

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getName()
	 */
	public ColumnName getName()
	{
		return new ColumnName(szName.toString());
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setName(com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn.ColumnName)
	 */
	public void setName(ColumnName name)
	{
		if(null == name)
			throw new IllegalArgumentException("name cannot be null");
		szName.setString(name.toString());
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getSequence()
	 */
	public int getSequence()
	{
		return nDataItemSeq.getValue();
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setSequence(int)
	 */
	public void setSequence(int seq)
	{
		nDataItemSeq.setValue(seq);
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getDBRef()
	 */
	public IDBREF getDBRef()
	{
		return zDbRef;
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getDataType()
	 */
	public JdeEVDT getDataType()
	{
		// The unsigned stored value is cast to int before the enum lookup.
		return JdeEVDT.getEnumFromNum((int) idEVDT.getValue());
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setDataType(com.drarirex.pt.e1.base.metadata.types.JdeEVDT)
	 */
	public void setDataType(JdeEVDT type)
	{
		if(null == type)
			throw new IllegalArgumentException("type cannot be null");
		idEVDT.setValue(type.toInt());
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getDataItemLength()
	 */
	public UnsignedInt getDataItemLength()
	{
		// Force the coersion back to a UnsignedInt.
		return new UnsignedInt(nEverestLength.getValue());
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setDataItemLength(com.drarirex.pt.e1.base.metadata.tableConversion.types.UnsignedInt)
	 */
	public void setDataItemLength(UnsignedInt length)
	{
		// Force the coersion.
		nEverestLength.setValue(length.toLong());
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getOffset()
	 */
	public UnsignedInt getOffset()
	{
		// Force the coersion
		return new UnsignedInt(nOffset.getValue());
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setOffset(com.drarirex.pt.e1.base.metadata.tableConversion.types.UnsignedInt)
	 */
	public void setOffset(UnsignedInt offset)
	{
		// Force the coersion.
		nOffset.setValue(offset.toLong());
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getCDriverType()
	 */
	public JDEDB_C_TYPES getCDriverType()
	{
		// The stored int is narrowed to short. Any negative value means no type and returns null
		// without a lookup.
		short typeId = (short) idCType.getValue();
		JDEDB_C_TYPES type = null;
		if(typeId > -1)
			try
			{
				type = JDEDB_C_TYPES.getEnumFromNum(typeId);
			}
			catch(IllegalArgumentException iae)
			{
				// Just log this exception.  We do not want to prevent any
				// other sanely formed getter from working on account of
				// an unknown enum value.
				if(sE1Logger.isDebug())
				{
					StringBuffer sb = new StringBuffer(286);
					sb.append("Table Conversion column ");
					sb.append(szName.toString());
					sb.append(" has an invalid enum. Returning null state ");
					sb.append("(still a valid state).  Error: ");
					sb.append(iae.getMessage());
					sE1Logger.warn(
						25,
						sb.toString(),
						null,
						null,
						iae);
				}
				type = null;
			}
		return type;
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setCDriverType(com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn.JDEDB_C_TYPES)
	 */
	public void setCDriverType(JDEDB_C_TYPES id)
	{
		// null is stored as -1, which getCDriverType reads back as null.
		idCType.setValue(id != null ? id.toInt() : -1);
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getCDriverTypeSize()
	 */
	public UnsignedInt getCDriverTypeSize()
	{
		// Force the coersion
		return new UnsignedInt(nCLength.getValue());
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#setCDriverTypeSize(com.drarirex.pt.e1.base.metadata.tableConversion.types.UnsignedInt)
	 */
	public void setCDriverTypeSize(UnsignedInt length)
	{
		// Force the coersion.
		nCLength.setValue(length.toLong());
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn#getProperties()
	 */
	public Collection getProperties()
	{
		// Fixed-size view over the property wrappers.
		return Arrays.asList(tcProperties);
	}
}
