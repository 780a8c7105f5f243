package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Pairs one CRE_HEADER with an ordered list of ColumnSequence entries and an optional
 * refInputTable number.
 */
public class TCInputTable implements java.io.Serializable {
	private CRE_HEADER _CRE_HEADER;
	private java.util.List<ColumnSequence> _columnSequenceList = new java.util.ArrayList<ColumnSequence>();
	/**
	 * Primitive, so it reads 0 when never set; _has_refInputTable says whether it was given.
	 */
	private int _refInputTable;
	private boolean _has_refInputTable;


	public void addColumnSequence(ColumnSequence vColumnSequence) 
	throws java.lang.IndexOutOfBoundsException {
		_columnSequenceList.add(vColumnSequence);
	}


	public void addColumnSequence(int index, ColumnSequence vColumnSequence) 
	throws java.lang.IndexOutOfBoundsException {
		// index may equal the size to append; beyond that the list itself throws.
		_columnSequenceList.add(index, vColumnSequence);
	}


	public void deleteRefInputTable() {
		// Only the flag is cleared; getRefInputTable still returns the last value set.
		this._has_refInputTable= false;
	}


	public java.util.Enumeration<? extends ColumnSequence> enumerateColumnSequence() {
		return java.util.Collections.enumeration(_columnSequenceList);
	}


	/**
* Returns the value of field 'CRE_HEADER'.
	* 
@return the value of field 'CRE_HEADER'.
	*/
	public CRE_HEADER getCRE_HEADER() {
		return this._CRE_HEADER;
	}


	public ColumnSequence getColumnSequence(int index) 
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _columnSequenceList.size())) {
			// With two entries, index 2 reports "not in range [0..1]".
			throw new java.lang.IndexOutOfBoundsException("getColumnSequence: Index value '" + index + "' not in range [0.." + (_columnSequenceList.size() - 1) + "]");
		}

		return _columnSequenceList.get(index);
	}


	public ColumnSequence[] getColumnSequence() {
		ColumnSequence[] array = new ColumnSequence[0];
		return this._columnSequenceList.toArray(array);
	}


	public java.util.List<ColumnSequence> getColumnSequenceAsReference() {
		// Live list, not a copy; caller changes act on this object directly.
		return _columnSequenceList;
	}


	public int getColumnSequenceCount() {
		return this._columnSequenceList.size();
	}


	/**
* Returns the value of field 'refInputTable'.
	* 
@return the value of field 'RefInputTable'.
	*/
	public int getRefInputTable() {
		// Returns 0 when never set; check hasRefInputTable first.
		return this._refInputTable;
	}


	/**
* Method hasRefInputTable.
@return true if at least one RefInputTable has been added
	*/
	public boolean hasRefInputTable() {
		return this._has_refInputTable;
	}


	/**
* Method isValid.
@return true if this object is valid according to the schema
	*/
	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			// The reason for failure is dropped; use validate to see it.
			return false;
		}
		return true;
	}


	/**
*  *
@return an Iterator over the elements of this collection
	* 
	*/
	public java.util.Iterator<? extends ColumnSequence> iterateColumnSequence() {
		return _columnSequenceList.iterator();
	}


	/**
* 
@param out
@throws org.exolab.castor.xml.MarshalException if object is
null or if any SAXException is thrown during marshaling
@throws org.exolab.castor.xml.ValidationException if this
object is an invalid instance according to the schema
	*/
	public void marshal(final java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}


	/**
* 
@param handler
@throws java.io.IOException if an IOException occurs during
marshaling
@throws org.exolab.castor.xml.ValidationException if this
object is an invalid instance according to the schema
@throws org.exolab.castor.xml.MarshalException if object is
null or if any SAXException is thrown during marshaling
	*/
	public void marshal(final org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}


	public void removeAllColumnSequence() {
		this._columnSequenceList.clear();
	}


	/**
*  *
@param vColumnSequence
@return true if the object was removed from the collection.
	* 
	*/
	public boolean removeColumnSequence(ColumnSequence vColumnSequence) {
		// Removes only the first entry equal by equals; returns false if none matches.
		boolean removed = _columnSequenceList.remove(vColumnSequence);
		return removed;
	}


	/**
*  *
@param index
@return the element removed from the collection
	* 
	*/
	public ColumnSequence removeColumnSequenceAt(int index) {
		// Later entries shift down by one; a bad index throws the list's own exception.
		ColumnSequence obj = this._columnSequenceList.remove(index);
		return obj;
	}


	/**
* Sets the value of field 'CRE_HEADER'.
	* 
@param CRE_HEADER the value of field 'CRE_HEADER'.
	*/
	public void setCRE_HEADER(CRE_HEADER CRE_HEADER) {
		this._CRE_HEADER = CRE_HEADER;
	}


	public void setColumnSequence(int index, ColumnSequence vColumnSequence) 
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _columnSequenceList.size())) {
			throw new java.lang.IndexOutOfBoundsException("setColumnSequence: Index value '" + index + "' not in range [0.." + (_columnSequenceList.size() - 1) + "]");
		}

		_columnSequenceList.set(index, vColumnSequence);
	}


	public void setColumnSequence(ColumnSequence[] ColumnSequenceArray) {
		//-- copy array
		_columnSequenceList.clear();

		for (int i = 0; i < ColumnSequenceArray.length; i++) {
			this._columnSequenceList.add(ColumnSequenceArray[i]);
		}
	}


	public void setColumnSequence(java.util.List<ColumnSequence> vColumnSequenceList) {
		// copy list
		this._columnSequenceList.clear();

		// Clears before copying, so passing this object's own list from
		// getColumnSequenceAsReference leaves it empty.
		this._columnSequenceList.addAll(vColumnSequenceList);
	}


	public void setColumnSequenceAsReference(java.util.List<ColumnSequence> vColumnSequenceList) {
		// The caller's list is shared, not copied, and must not be null.
		this._columnSequenceList = vColumnSequenceList;
	}


	/**
* Sets the value of field 'refInputTable'.
	* 
@param refInputTable the value of field 'refInputTable'.
	*/
	public void setRefInputTable(int refInputTable) {
		this._refInputTable = refInputTable;
		// Any call, even with 0, marks the value present.
		this._has_refInputTable = true;
	}


	/**
* 
@param reader
@throws org.exolab.castor.xml.MarshalException if object is
null or if any SAXException is thrown during marshaling
@throws org.exolab.castor.xml.ValidationException if this
object is an invalid instance according to the schema
@return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable
*/
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable unmarshal(java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TCInputTable.class, reader);
	}


	/**
* 
@throws org.exolab.castor.xml.ValidationException if this
object is an invalid instance according to the schema
	*/
	public void validate()
	throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}


}
