package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.TCUtil;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCFormat;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

/**
 * This class represents organized (by build tables) table conversion definitions in metadata.
 * 
 */
public class TCFormatCbImpl implements ITCFormat, ICastorWrapper {

	/**
	 * The shared wrapper factory instance.
	 */
	static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory() {
		public Object wrapObject(Object parent, Object castorObject)
				throws SerializationException {
			// The parent must be the TCHeaderCbImpl whose data columns the stored column indexes
			// refer to.
			return new TCFormatCbImpl((TCFormat) castorObject, (List) ((TCHeaderCbImpl) parent)
					.getDataColumns());
		}

		public String getTypeForInfo() {
			return "TC Format";
		}
	};

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCFormatCbImpl.class.getName());

	private TCFormat mCastorTCFormat;

	private AggregateCollection mAggregateProperties;

	private CriteriaHeaderCbImpl mCreHeaderObj;

	/**
	 * The based data column. It is null when the stored index is absent, negative or past the end
	 * of the parent's columns.
	 */
	private TCColumnCbImpl mColumnRef;

	/**
	 * The wrapped buffer columns, kept in the same order as the Castor RefBufferColumnDescription
	 * entries.
	 */
	private ArrayList mRefColumns = new ArrayList();
	
	/**
	 * The parent header's column list. Every stored column reference is an index into it, so it
	 * must already hold the columns when a format is loaded.
	 */
	private List myParentsColumns;

	/**
	 * Build a new instance backed by a new, empty Castor TCFormat.
	 * 
	 * @param _myParentsColumns the list of columns from the parent header
	 */
	public TCFormatCbImpl(final List _myParentsColumns) {
		myParentsColumns = _myParentsColumns;
		mCastorTCFormat = new TCFormat();

		initialize();
	}
	
	/**
	 * Build a new instance with the given delegate. This delegate MUST be initialized.
	 * 
	 * @throws SerializationException
	 */
	public TCFormatCbImpl(final TCFormat castorTCFormat, final List _myParentsColumns)
			throws SerializationException {

		mCastorTCFormat = castorTCFormat;
		myParentsColumns = _myParentsColumns;

		// initialize creates the property collection that the wrapping below fills, so it must
		// come first.
		initialize();

		// Wrap the contained TC Property objects.
		AggrCollUtil.wrapCastorCollection(mCastorTCFormat.getTCPropertyAsReference(),
				getProperties(), TCPropertyCbImpl.wrapperFactory);

		if (mCastorTCFormat.getCRE_HEADER() != null) {
			mCreHeaderObj = new CriteriaHeaderCbImpl(mCastorTCFormat.getCRE_HEADER());
		}
		
		// Buffer references are resolved before the based column. A bad buffer index aborts the
		// load with a SerializationException.
		resolveColumnReferences(myParentsColumns);

		// Get the Based Data Column reference
		int baseBasedColId = mCastorTCFormat.getRefBasedDataColumn();

		// Out-of-range based references are ignored rather than failing the load. For example,
		// with 3 parent columns, index 1 resolves to the second column, while -1 or 3 leaves no
		// based column.
		if (baseBasedColId >= 0 && baseBasedColId < myParentsColumns.size()) {
			// Only resolve the reference when it points at one of the parent's columns.
			mColumnRef = (TCColumnCbImpl) myParentsColumns.get(baseBasedColId);

			if (sE1Logger.isDebug()) {
				StringBuffer buff = new StringBuffer(286);

				buff.append("TCFormat load : ");
				buff.append("Reference to TC Column, ");
				buff.append(mColumnRef);
				buff.append(", loaded.");

				sE1Logger.debug(25, buff.toString(), null, null, null);
			}
		}
	}

	/**
	 * This method resolves all the references from the Castor columns to a list of
	 * TC Column objects that are held in the TC Format wrapper.
	 * 
	 * @param parentColumns
	 * @throws SerializationException
	 */
	private void resolveColumnReferences(final List parentColumns)
			throws SerializationException {

		Enumeration columnRefs = mCastorTCFormat.enumerateRefBufferColumnDescription();

		while (columnRefs.hasMoreElements()) {
			RefBufferColumnDescription columnRef = (RefBufferColumnDescription) columnRefs
					.nextElement();

			try {
				// getColumnRef is an index into the parent's list. An index that is negative or
				// not less than its size throws IndexOutOfBoundsException, which is turned into
				// UNKNOWN_TC_REF below.
				TCColumnCbImpl tccol = (TCColumnCbImpl) parentColumns.get(columnRef.getColumnRef());
				mRefColumns.add(tccol);

				if (sE1Logger.isDebug()) {
					StringBuffer buff = new StringBuffer(286);

					buff.append("TCFormat load : ");
					buff.append("Reference to TC Column, ");
					buff.append(tccol);
					buff.append(", loaded.");

					sE1Logger.debug(25, buff.toString(), null, null, null);
				}
			} catch (IndexOutOfBoundsException ioobe) {
				StringBuffer buff = new StringBuffer(286);

				buff.append("Table Conversion Load -- ");
				buff.append("The TC Table with sequence, ");
				buff.append(columnRef.getColumnRef());
				buff.append(", Could not be found.  ");
				buff.append("Bad reference removed.");

				sE1Logger.severe(25, buff.toString(), null, null, ioobe);
				throw new SerializationException(SerializationException.ErrorCode.UNKNOWN_TC_REF,
						ioobe);
			}
		}
	}

	/**
	 * Private helper used to initialize the aggregate collection of TC Property objects.
	 */
	private void initialize() {
		// The collection is built over the Castor TCProperty list of this format.
		mAggregateProperties = new AggregateCollection(TCPropertyCbImpl.class, new ArrayList(),
				mCastorTCFormat.getTCPropertyAsReference());
	}

	/**
	 * @return FormatName
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat#getName()
	 */
	public FormatName getName() {
		return new FormatName(mCastorTCFormat.getName());
	}

	/**
	 * @param name
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat#setName(com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat.FormatName)
	 */
	public void setName(FormatName name) {
		if (null == name) {
			throw new IllegalArgumentException("name cannot be null.");
		}

		mCastorTCFormat.setName(name.toString());
	}

	/**
	 * @return int
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat#getSequence()
	 */
	public int getSequence() {
		return mCastorTCFormat.getSequence();
	}

	/**
	 * @param sequence
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat#setSequence(int)
	 */
	public void setSequence(int sequence) {
		mCastorTCFormat.setSequence(sequence);
	}

	/**
	 * Creates a Criteria Header object if one does not already exist.
	 * 
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat#createCriteriaHeader()
	 */
	public void createCriteriaHeader() {
		// Does nothing when a header already exists, so repeated calls keep the existing criteria.
		if (null == mCreHeaderObj) {
			mCastorTCFormat.setCRE_HEADER(new CRE_HEADER());
			mCreHeaderObj = new CriteriaHeaderCbImpl(mCastorTCFormat.getCRE_HEADER());
		}
	}

	/**
	 * Removes the Criteria Header if one exists.
	 * 
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat#removeCriteriaHeader()
	 */
	public void removeCriteriaHeader() {
		if (null != mCreHeaderObj) {
			// The Castor object and the wrapper are cleared together, so getCriteriaHeader and the
			// stored format agree.
			mCastorTCFormat.setCRE_HEADER(null);
			mCreHeaderObj = null;
		}
	}

	/**
	 * @return Return the inner ICriteriaHeader or null if there is not object.
	 * @see com.drarirex.pt.e1.base.metadata.IHasCriteriaHeader#getCriteriaHeader()
	 */
	public ICriteriaHeader getCriteriaHeader() {
		return mCreHeaderObj;
	}

	/**
	 * @return ITCColumn
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat#getBasedDataColumn()
	 */
	public ITCColumn getBasedDataColumn() {
		return mColumnRef;
	}

	/**
	 * @param dataColumn
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat#setBasedDataColumn(com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn)
	 */
	public void setBasedDataColumn(ITCColumn dataColumn) {
		try {
			// The cast fails before the assignment happens, so a wrong type leaves the previous
			// based column in place.
			mColumnRef = (TCColumnCbImpl) dataColumn;

			if (mColumnRef != null) {
				// The column is stored as its index in the parent list. A column that is not in
				// that list is stored as -1, which loading ignores.
				mCastorTCFormat.setRefBasedDataColumn(myParentsColumns.indexOf(mColumnRef));
			} else {
				// Setting -1 before deleting leaves the field absent, and -1 is also what loading
				// treats as no column if it is read back.
				mCastorTCFormat.setRefBasedDataColumn(-1);
				mCastorTCFormat.deleteRefBasedDataColumn();
			}
		} catch (ClassCastException cce) {
			throw new IllegalArgumentException(
					"dataColumn must be of type TCColumnCbImpl to be set in this object.");
		}
	}

	/**
	 * Helper method to find a given RefBufferColumnDescription object in the
	 * Castor format.
	 * 
	 * @param colRef
	 * @return the RefBufferColumnDescription with the given column reference or
	 *         null if none was found.
	 */
	private RefBufferColumnDescription findColumn(final int colRef) {
		// Matching is by stored index, so the first reference with that index is returned.
		Enumeration refs = mCastorTCFormat.enumerateRefBufferColumnDescription();

		while (refs.hasMoreElements()) {
			RefBufferColumnDescription curRef = (RefBufferColumnDescription) refs.nextElement();

			if (colRef == curRef.getColumnRef()) {
				return curRef;
			}
		}

		// The element was not found.
		if (sE1Logger.isDebug()) {
			StringBuffer buff = new StringBuffer(286);

			buff.append("findColumn() - Could not find the Castor column ref, ");
			buff.append(colRef);
			buff.append(".  Returning null.");

			sE1Logger.debug(25, buff.toString(), null, null, null);
		}

		return null;
	}

	/**
	 * @param columnName
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat#addBufferColumnRef(com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn)
	 */
	public void addBufferColumnRef(ITCColumn columnName) {
		if (columnName == null) {
			throw new IllegalArgumentException("tcColumn cannot be null.");
		}

		if (!(columnName instanceof TCColumnCbImpl)) {
			throw new IllegalArgumentException(
					"tcColumn must be of type TCColumnCbImpl to be set in this object.");
		}

		// Duplicates are detected by parent index, so adding the same column twice stores only one
		// reference.
		int colIndex = myParentsColumns.indexOf(columnName);
		
		RefBufferColumnDescription rbc = findColumn(colIndex);

		// Add the column only if it is not referenced yet.
		if (null == rbc) {
			addCastorBufferColumnRef((TCColumnCbImpl) columnName, colIndex);
		} else {
			if (sE1Logger.isDebug()) {
				StringBuffer buff = new StringBuffer(286);

				buff.append("Reference to TC Column, ");
				buff.append(columnName);
				buff.append(", already in TCFormat - nothing added.");

				sE1Logger.debug(25, buff.toString(), null, null, null);
			}
		}
	}

	/**
	 * Helper method to actually add a buffer column reference.
	 * 
	 * @param tcColumn
	 * @param colIndex
	 */
	private void addCastorBufferColumnRef(TCColumnCbImpl tcColumn, int colIndex) {
		// The wrapper list and the Castor list are appended together to keep their order matched.
		mRefColumns.add(tcColumn);

		RefBufferColumnDescription ref = new RefBufferColumnDescription();
		ref.setColumnRef(colIndex);

		mCastorTCFormat.addRefBufferColumnDescription(ref);

		if (sE1Logger.isDebug()) {
			StringBuffer buff = new StringBuffer(286);

			buff.append("Reference to TC Column, ");
			buff.append(tcColumn);
			buff.append(", added to TCFormat.");

			sE1Logger.debug(25, buff.toString(), null, null, null);
		}
	}

	/**
	 * @param columnRef
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat#removeBufferColumnRef(com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn)
	 */
	public void removeBufferColumnRef(ITCColumn columnRef) {
		if (columnRef == null) {
			throw new IllegalArgumentException("tcColumn cannot be null.");
		}

		if (!(columnRef instanceof TCColumnCbImpl)) {
			throw new IllegalArgumentException(
					"tcColumn must be of type TCColumnCbImpl to be removed from this object.");
		}

		int colIndex = myParentsColumns.indexOf(columnRef);
		
		RefBufferColumnDescription rbc = findColumn(colIndex);

		// The wrapper entry is removed only when the Castor entry was removed, which keeps the two
		// lists matched.
		if (null != rbc && mCastorTCFormat.removeRefBufferColumnDescription(rbc)) {
			if (sE1Logger.isDebug()) {
				sE1Logger
						.debug(25,
								"Removed Column ref from Castor object.  Now attempting to remove from wrapper collection.",
								null, null, null);
			}

			// Now remove the wrapped ref but only if the removal from the internal Castor
			// object worked.
			mRefColumns.remove(columnRef);

			if (sE1Logger.isDebug()) {
				StringBuffer buff = new StringBuffer(286);

				buff.append("Reference to TC Column, ");
				buff.append(columnRef);
				buff.append(", removed from TCFormat.");

				sE1Logger.debug(25, buff.toString(), null, null, null);
			}
		} else {
			if (sE1Logger.isDebug()) {
				StringBuffer buff = new StringBuffer(286);

				buff.append("Reference to TC Column, ");
				buff.append(columnRef);
				buff.append(", not found in TCFormat - Nothing removed.");

				sE1Logger.debug(25, buff.toString(), null, null, null);
			}
		}
	}

	/**
	 * @return ITCColumn[] - the array of TCColumn objects referenced by this format.
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat#getBufferColumns()
	 */
	public ITCColumn[] getBufferColumns() {
		// Returns the buffer columns in the order their references were loaded or added.
		return (ITCColumn[]) mRefColumns.toArray(TCUtil.TC_CLMN_ARRAY_TYPE);
	}

	/**
	 * @return Collection - the collection of ITCProperty objects associated with this
	 *         ITCFormat.
	 * @see com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat#getProperties()
	 */
	public Collection getProperties() {
		return mAggregateProperties;
	}

	/**
	 * @return Object
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject() {
		return mCastorTCFormat;
	}

	/**
	 * @return a reflection based description of this format.
	 */
	public String toString() {
		return ReflectionBasedToStringHelper.toString(ITCFormat.class.getSimpleName(), this);
	}

}
