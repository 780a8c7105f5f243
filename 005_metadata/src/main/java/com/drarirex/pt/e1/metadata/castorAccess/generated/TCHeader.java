package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Holds the header values and six separate ordered lists. marshal, unmarshal and validate hand the
 * whole object, lists included, to Castor. Each list starts empty and non-null, and stays so
 * unless an ...AsReference setter is given null.
 */
public class TCHeader implements java.io.Serializable {
	private java.lang.String _POTemplate;
	private java.lang.String _title;
	private java.lang.String _DSName;
	private java.lang.String _fromEnv;
	private java.lang.String _toEnv;
	/**
	 * A primitive int cannot be null, so _has_nextSequenceID records whether a value was ever set;
	 * a 0 here alone does not mean absent.
	 */
	private int _nextSequenceID;
	/**
	 * Set only by setNextSequenceID and cleared only by deleteNextSequenceID.
	 */
	private boolean _has_nextSequenceID;
	private java.util.List<TCTable> _TCTableList = new java.util.ArrayList<TCTable>();
	private java.util.List<TCColumn> _TCColumnList = new java.util.ArrayList<TCColumn>();
	private java.util.List<TCFormat> _TCFormatList = new java.util.ArrayList<TCFormat>();
	private java.util.List<TCInputTable> _TCInputTableList = new java.util.ArrayList<TCInputTable>();
	private java.util.List<TCOutputTable> _TCOutputTableList = new java.util.ArrayList<TCOutputTable>();
	private java.util.List<TCProperty> _TCPropertyList = new java.util.ArrayList<TCProperty>();

/**
* 
1:N relationship

@param vTCColumn
*/
	public void addTCColumn(TCColumn vTCColumn) 
	throws java.lang.IndexOutOfBoundsException {
		// Appends at the end; duplicates and null entries are kept exactly as given.
		_TCColumnList.add(vTCColumn);
	}


	public void addTCColumn(int index, TCColumn vTCColumn) 
	throws java.lang.IndexOutOfBoundsException {
		// index may equal the current size, which appends. Below 0 or above the size, the list
		// throws its own IndexOutOfBoundsException, without the ranged message used by
		// getTCColumn(int).
		_TCColumnList.add(index, vTCColumn);
	}


	public void addTCFormat(TCFormat vTCFormat) 
	throws java.lang.IndexOutOfBoundsException {
		_TCFormatList.add(vTCFormat);
	}


	public void addTCFormat(int index, TCFormat vTCFormat) 
	throws java.lang.IndexOutOfBoundsException {
		_TCFormatList.add(index, vTCFormat);
	}


	public void addTCInputTable(TCInputTable vTCInputTable) 
	throws java.lang.IndexOutOfBoundsException {
		_TCInputTableList.add(vTCInputTable);
	}


	public void addTCInputTable(int index, TCInputTable vTCInputTable) 
	throws java.lang.IndexOutOfBoundsException {
		_TCInputTableList.add(index, vTCInputTable);
	}


	public void addTCOutputTable(TCOutputTable vTCOutputTable) 
	throws java.lang.IndexOutOfBoundsException {
		_TCOutputTableList.add(vTCOutputTable);
	}


	public void addTCOutputTable(int index, TCOutputTable vTCOutputTable) 
	throws java.lang.IndexOutOfBoundsException {
		_TCOutputTableList.add(index, vTCOutputTable);
	}


	public void addTCProperty(TCProperty vTCProperty) 
	throws java.lang.IndexOutOfBoundsException {
		_TCPropertyList.add(vTCProperty);
	}


	public void addTCProperty(int index, TCProperty vTCProperty) 
	throws java.lang.IndexOutOfBoundsException {
		_TCPropertyList.add(index, vTCProperty);
	}


	public void addTCTable(TCTable vTCTable) 
	throws java.lang.IndexOutOfBoundsException {
		_TCTableList.add(vTCTable);
	}


	public void addTCTable(int index, TCTable vTCTable) 
	throws java.lang.IndexOutOfBoundsException {
		_TCTableList.add(index, vTCTable);
	}


	/**
	 * Only the presence flag is cleared. getNextSequenceID keeps returning the last value set.
	 */
	public void deleteNextSequenceID() {
		this._has_nextSequenceID= false;
	}


	/**
* 
1:N relationship

@return
*/
	public java.util.Enumeration<? extends TCColumn> enumerateTCColumn() {
		// The enumeration walks the live list. If columns are added or removed before it finishes,
		// its next step throws ConcurrentModificationException.
		return java.util.Collections.enumeration(_TCColumnList);
	}


	public java.util.Enumeration<? extends TCFormat> enumerateTCFormat() {
		return java.util.Collections.enumeration(_TCFormatList);
	}


	public java.util.Enumeration<? extends TCInputTable> enumerateTCInputTable() {
		return java.util.Collections.enumeration(_TCInputTableList);
	}


	public java.util.Enumeration<? extends TCOutputTable> enumerateTCOutputTable() {
		return java.util.Collections.enumeration(_TCOutputTableList);
	}


	public java.util.Enumeration<? extends TCProperty> enumerateTCProperty() {
		return java.util.Collections.enumeration(_TCPropertyList);
	}


	public java.util.Enumeration<? extends TCTable> enumerateTCTable() {
		return java.util.Collections.enumeration(_TCTableList);
	}


	/**
* Returns the value of field 'DSName'.
	* 
@return the value of field 'DSName'.
	*/
	public java.lang.String getDSName() {
		return this._DSName;
	}


	/**
* Returns the value of field 'fromEnv'.
	* 
@return the value of field 'FromEnv'.
	*/
	public java.lang.String getFromEnv() {
		return this._fromEnv;
	}


	/**
* Returns the value of field 'nextSequenceID'.
	* 
@return the value of field 'NextSequenceID'.
	*/
	public int getNextSequenceID() {
		// Returns 0 when never set; hasNextSequenceID tells that apart from a stored 0.
		return this._nextSequenceID;
	}


	/**
* Returns the value of field 'POTemplate'.
	* 
@return the value of field 'POTemplate'.
	*/
	public java.lang.String getPOTemplate() {
		return this._POTemplate;
	}


	/**
* 
1:N relationship

@param index
@return
*/
	public TCColumn getTCColumn(int index) 
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _TCColumnList.size())) {
			// For example, with three columns an index of 3 reports "not in range [0..2]"; an
			// empty list reports "[0..-1]".
			throw new java.lang.IndexOutOfBoundsException("getTCColumn: Index value '" + index + "' not in range [0.." + (_TCColumnList.size() - 1) + "]");
		}

		return _TCColumnList.get(index);
	}
/**
* 
1:N relationship

@return
*/
	public TCColumn[] getTCColumn() {
		// The zero-length array only fixes the element type. toArray returns a new array of
		// exactly the list size, so changing the array leaves this header alone, though its
		// elements are the same objects as in the list.
		TCColumn[] array = new TCColumn[0];
		return this._TCColumnList.toArray(array);
	}


	/**
* 
1:N relationship

@return
*/
	public java.util.List<TCColumn> getTCColumnAsReference() {
		// Returns the live list, not a copy. Anything the caller adds, removes or reorders changes
		// this header directly and bypasses the bounds checks here.
		return _TCColumnList;
	}


	/**
* 
1:N relationship

@return
*/
	public int getTCColumnCount() {
		return this._TCColumnList.size();
	}


	public TCFormat getTCFormat(int index) 
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _TCFormatList.size())) {
			throw new java.lang.IndexOutOfBoundsException("getTCFormat: Index value '" + index + "' not in range [0.." + (_TCFormatList.size() - 1) + "]");
		}

		return _TCFormatList.get(index);
	}


	public TCFormat[] getTCFormat() {
		TCFormat[] array = new TCFormat[0];
		return this._TCFormatList.toArray(array);
	}


	public java.util.List<TCFormat> getTCFormatAsReference() {
		// Live list, as with getTCColumnAsReference.
		return _TCFormatList;
	}


	public int getTCFormatCount() {
		return this._TCFormatList.size();
	}


	public TCInputTable getTCInputTable(int index) 
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _TCInputTableList.size())) {
			throw new java.lang.IndexOutOfBoundsException("getTCInputTable: Index value '" + index + "' not in range [0.." + (_TCInputTableList.size() - 1) + "]");
		}

		return _TCInputTableList.get(index);
	}


	public TCInputTable[] getTCInputTable() {
		TCInputTable[] array = new TCInputTable[0];
		return this._TCInputTableList.toArray(array);
	}


	public java.util.List<TCInputTable> getTCInputTableAsReference() {
		return _TCInputTableList;
	}


	public int getTCInputTableCount() {
		return this._TCInputTableList.size();
	}


	public TCOutputTable getTCOutputTable(int index) 
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _TCOutputTableList.size())) {
			throw new java.lang.IndexOutOfBoundsException("getTCOutputTable: Index value '" + index + "' not in range [0.." + (_TCOutputTableList.size() - 1) + "]");
		}

		return _TCOutputTableList.get(index);
	}


	public TCOutputTable[] getTCOutputTable() {
		TCOutputTable[] array = new TCOutputTable[0];
		return this._TCOutputTableList.toArray(array);
	}


	public java.util.List<TCOutputTable> getTCOutputTableAsReference() {
		return _TCOutputTableList;
	}


	public int getTCOutputTableCount() {
		return this._TCOutputTableList.size();
	}


	public TCProperty getTCProperty(int index) 
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _TCPropertyList.size())) {
			throw new java.lang.IndexOutOfBoundsException("getTCProperty: Index value '" + index + "' not in range [0.." + (_TCPropertyList.size() - 1) + "]");
		}

		return _TCPropertyList.get(index);
	}


	public TCProperty[] getTCProperty() {
		TCProperty[] array = new TCProperty[0];
		return this._TCPropertyList.toArray(array);
	}


	public java.util.List<TCProperty> getTCPropertyAsReference() {
		return _TCPropertyList;
	}


	public int getTCPropertyCount() {
		return this._TCPropertyList.size();
	}


	public TCTable getTCTable(int index) 
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _TCTableList.size())) {
			throw new java.lang.IndexOutOfBoundsException("getTCTable: Index value '" + index + "' not in range [0.." + (_TCTableList.size() - 1) + "]");
		}

		return _TCTableList.get(index);
	}


	public TCTable[] getTCTable() {
		TCTable[] array = new TCTable[0];
		return this._TCTableList.toArray(array);
	}


	public java.util.List<TCTable> getTCTableAsReference() {
		return _TCTableList;
	}


	public int getTCTableCount() {
		return this._TCTableList.size();
	}


	/**
* Returns the value of field 'title'.
	* 
@return the value of field 'Title'.
	*/
	public java.lang.String getTitle() {
		return this._title;
	}


	/**
* Returns the value of field 'toEnv'.
	* 
@return the value of field 'ToEnv'.
	*/
	public java.lang.String getToEnv() {
		return this._toEnv;
	}


	/**
* Method hasNextSequenceID.
@return true if at least one NextSequenceID has been added
	*/
	public boolean hasNextSequenceID() {
		return this._has_nextSequenceID;
	}


	/**
* Method isValid.
@return true if this object is valid according to the schema
	*/
	public boolean isValid() {
		try {
			// Any ValidationException is swallowed and reported only as false; call validate to
			// get the reason.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}


	/**
* Method iterateTCColumn.
@return an Iterator over the elements of this collection
	*/
	public java.util.Iterator<? extends TCColumn> iterateTCColumn() {
		// Unlike the enumeration, this iterator's remove() deletes from the list itself.
		return _TCColumnList.iterator();
	}


	/**
*  *
@return an Iterator over the elements of this collection
	* 
	*/
	public java.util.Iterator<? extends TCFormat> iterateTCFormat() {
		return _TCFormatList.iterator();
	}


	/**
*  *
@return an Iterator over the elements of this collection
	* 
	*/
	public java.util.Iterator<? extends TCInputTable> iterateTCInputTable() {
		return _TCInputTableList.iterator();
	}


	/**
*  *
@return an Iterator over the elements of this collection
	* 
	*/
	public java.util.Iterator<? extends TCOutputTable> iterateTCOutputTable() {
		return _TCOutputTableList.iterator();
	}


	/**
*  *
@return an Iterator over the elements of this collection
	* 
	*/
	public java.util.Iterator<? extends TCProperty> iterateTCProperty() {
		return _TCPropertyList.iterator();
	}


	/**
*  *
@return an Iterator over the elements of this collection
	* 
	*/
	public java.util.Iterator<? extends TCTable> iterateTCTable() {
		return _TCTableList.iterator();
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


	public void removeAllTCColumn() {
		// Empties the list in place, so a list shared through setTCColumnAsReference is emptied
		// for its other holders too.
		this._TCColumnList.clear();
	}


	public void removeAllTCFormat() {
		this._TCFormatList.clear();
	}


	public void removeAllTCInputTable() {
		this._TCInputTableList.clear();
	}


	public void removeAllTCOutputTable() {
		this._TCOutputTableList.clear();
	}


	public void removeAllTCProperty() {
		this._TCPropertyList.clear();
	}


	public void removeAllTCTable() {
		this._TCTableList.clear();
	}


	/**
* 
1:N relationship

@param vTCColumn
@return true if the object was removed from the collection.
*/
	public boolean removeTCColumn(TCColumn vTCColumn) {
		// Removes only the first element equal to vTCColumn by equals. Returns false and changes
		// nothing when there is none.
		boolean removed = _TCColumnList.remove(vTCColumn);
		return removed;
	}


	/**
* 
1:N relationship

@param index
@return the element removed from the collection
*/
	public TCColumn removeTCColumnAt(int index) {
		// A bad index throws the list's own IndexOutOfBoundsException with no ranged message.
		// Later elements shift down by one.
		TCColumn obj = this._TCColumnList.remove(index);
		return obj;
	}


	/**
*  *
@param vTCFormat
@return true if the object was removed from the collection.
	* 
	*/
	public boolean removeTCFormat(TCFormat vTCFormat) {
		boolean removed = _TCFormatList.remove(vTCFormat);
		return removed;
	}


	/**
*  *
@param index
@return the element removed from the collection
	* 
	*/
	public TCFormat removeTCFormatAt(int index) {
		TCFormat obj = this._TCFormatList.remove(index);
		return obj;
	}


	/**
*  *
@param vTCInputTable
@return true if the object was removed from the collection.
	* 
	*/
	public boolean removeTCInputTable(TCInputTable vTCInputTable) {
		boolean removed = _TCInputTableList.remove(vTCInputTable);
		return removed;
	}


	/**
*  *
@param index
@return the element removed from the collection
	* 
	*/
	public TCInputTable removeTCInputTableAt(int index) {
		TCInputTable obj = this._TCInputTableList.remove(index);
		return obj;
	}


	/**
*  *
@param vTCOutputTable
@return true if the object was removed from the collection.
	* 
	*/
	public boolean removeTCOutputTable(TCOutputTable vTCOutputTable) {
		boolean removed = _TCOutputTableList.remove(vTCOutputTable);
		return removed;
	}


	/**
*  *
@param index
@return the element removed from the collection
	* 
	*/
	public TCOutputTable removeTCOutputTableAt(int index) {
		TCOutputTable obj = this._TCOutputTableList.remove(index);
		return obj;
	}


	/**
*  *
@param vTCProperty
@return true if the object was removed from the collection.
	* 
	*/
	public boolean removeTCProperty(TCProperty vTCProperty) {
		boolean removed = _TCPropertyList.remove(vTCProperty);
		return removed;
	}


	/**
*  *
@param index
@return the element removed from the collection
	* 
	*/
	public TCProperty removeTCPropertyAt(int index) {
		TCProperty obj = this._TCPropertyList.remove(index);
		return obj;
	}


	/**
*  *
@param vTCTable
@return true if the object was removed from the collection.
	* 
	*/
	public boolean removeTCTable(TCTable vTCTable) {
		boolean removed = _TCTableList.remove(vTCTable);
		return removed;
	}


	/**
*  *
@param index
@return the element removed from the collection
	* 
	*/
	public TCTable removeTCTableAt(int index) {
		TCTable obj = this._TCTableList.remove(index);
		return obj;
	}


	/**
* Sets the value of field 'DSName'.
	* 
@param DSName the value of field 'DSName'.
	*/
	public void setDSName(java.lang.String DSName) {
		this._DSName = DSName;
	}


	/**
* Sets the value of field 'fromEnv'.
	* 
@param fromEnv the value of field 'fromEnv'.
	*/
	public void setFromEnv(java.lang.String fromEnv) {
		this._fromEnv = fromEnv;
	}


	/**
* Sets the value of field 'nextSequenceID'.
	* 
@param nextSequenceID the value of field 'nextSequenceID'.
	*/
	public void setNextSequenceID(int nextSequenceID) {
		this._nextSequenceID = nextSequenceID;
		// Any call, even with 0, marks the value as present.
		this._has_nextSequenceID = true;
	}


	/**
* Sets the value of field 'POTemplate'.
	* 
@param POTemplate the value of field 'POTemplate'.
	*/
	public void setPOTemplate(java.lang.String POTemplate) {
		this._POTemplate = POTemplate;
	}


	/**
* 
1:N relationship

@param index
@param vTCColumn
*/
	public void setTCColumn(int index, TCColumn vTCColumn) 
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _TCColumnList.size())) {
			throw new java.lang.IndexOutOfBoundsException("setTCColumn: Index value '" + index + "' not in range [0.." + (_TCColumnList.size() - 1) + "]");
		}

		// Replaces in place. Unlike addTCColumn(int, ...), an index equal to the size is rejected
		// here.
		_TCColumnList.set(index, vTCColumn);
	}
/**
* 
1:N relationship

@param TCColumnArray
*/
	public void setTCColumn(TCColumn[] TCColumnArray) {
		//-- copy array
		_TCColumnList.clear();

		// The list is cleared before this loop, so a null array throws NullPointerException after
		// the old columns are gone. Elements are added by reference, and null entries are kept.
		for (int i = 0; i < TCColumnArray.length; i++) {
			this._TCColumnList.add(TCColumnArray[i]);
		}
	}


	/**
* 
1:N relationship

@param vTCColumnList
*/
	public void setTCColumn(java.util.List<TCColumn> vTCColumnList) {
		// copy list
		this._TCColumnList.clear();

		// Clearing comes first, so passing the list from getTCColumnAsReference, which is this
		// same list, leaves it empty. A null list throws after the clear, again leaving it empty.
		this._TCColumnList.addAll(vTCColumnList);
	}


	/**
* 
1:N relationship

@param vTCColumnList
*/
	public void setTCColumnAsReference(java.util.List<TCColumn> vTCColumnList) {
		// No copy is made: from here on this header and the caller share one list, and changes
		// from either side are seen by both. The list must not be null, or every other column
		// method throws NullPointerException.
		this._TCColumnList = vTCColumnList;
	}


	public void setTCFormat(int index, TCFormat vTCFormat) 
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _TCFormatList.size())) {
			throw new java.lang.IndexOutOfBoundsException("setTCFormat: Index value '" + index + "' not in range [0.." + (_TCFormatList.size() - 1) + "]");
		}

		_TCFormatList.set(index, vTCFormat);
	}


	public void setTCFormat(TCFormat[] TCFormatArray) {
		//-- copy array
		_TCFormatList.clear();

		for (int i = 0; i < TCFormatArray.length; i++) {
			this._TCFormatList.add(TCFormatArray[i]);
		}
	}


	public void setTCFormat(java.util.List<TCFormat> vTCFormatList) {
		// copy list
		this._TCFormatList.clear();

		// Same clear-then-add order as setTCColumn(List): passing this header's own format list
		// empties it.
		this._TCFormatList.addAll(vTCFormatList);
	}


	public void setTCFormatAsReference(java.util.List<TCFormat> vTCFormatList) {
		// Shares the caller's list, as setTCColumnAsReference does.
		this._TCFormatList = vTCFormatList;
	}


	public void setTCInputTable(int index, TCInputTable vTCInputTable) 
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _TCInputTableList.size())) {
			throw new java.lang.IndexOutOfBoundsException("setTCInputTable: Index value '" + index + "' not in range [0.." + (_TCInputTableList.size() - 1) + "]");
		}

		_TCInputTableList.set(index, vTCInputTable);
	}


	public void setTCInputTable(TCInputTable[] TCInputTableArray) {
		//-- copy array
		_TCInputTableList.clear();

		for (int i = 0; i < TCInputTableArray.length; i++) {
			this._TCInputTableList.add(TCInputTableArray[i]);
		}
	}


	public void setTCInputTable(java.util.List<TCInputTable> vTCInputTableList) {
		// copy list
		this._TCInputTableList.clear();

		// Same clear-then-add order as setTCColumn(List).
		this._TCInputTableList.addAll(vTCInputTableList);
	}


	public void setTCInputTableAsReference(java.util.List<TCInputTable> vTCInputTableList) {
		this._TCInputTableList = vTCInputTableList;
	}


	public void setTCOutputTable(int index, TCOutputTable vTCOutputTable) 
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _TCOutputTableList.size())) {
			throw new java.lang.IndexOutOfBoundsException("setTCOutputTable: Index value '" + index + "' not in range [0.." + (_TCOutputTableList.size() - 1) + "]");
		}

		_TCOutputTableList.set(index, vTCOutputTable);
	}


	public void setTCOutputTable(TCOutputTable[] TCOutputTableArray) {
		//-- copy array
		_TCOutputTableList.clear();

		for (int i = 0; i < TCOutputTableArray.length; i++) {
			this._TCOutputTableList.add(TCOutputTableArray[i]);
		}
	}


	public void setTCOutputTable(java.util.List<TCOutputTable> vTCOutputTableList) {
		// copy list
		this._TCOutputTableList.clear();

		// Same clear-then-add order as setTCColumn(List).
		this._TCOutputTableList.addAll(vTCOutputTableList);
	}


	public void setTCOutputTableAsReference(java.util.List<TCOutputTable> vTCOutputTableList) {
		this._TCOutputTableList = vTCOutputTableList;
	}


	public void setTCProperty(int index, TCProperty vTCProperty) 
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _TCPropertyList.size())) {
			throw new java.lang.IndexOutOfBoundsException("setTCProperty: Index value '" + index + "' not in range [0.." + (_TCPropertyList.size() - 1) + "]");
		}

		_TCPropertyList.set(index, vTCProperty);
	}


	public void setTCProperty(TCProperty[] TCPropertyArray) {
		//-- copy array
		_TCPropertyList.clear();

		for (int i = 0; i < TCPropertyArray.length; i++) {
			this._TCPropertyList.add(TCPropertyArray[i]);
		}
	}


	public void setTCProperty(java.util.List<TCProperty> vTCPropertyList) {
		// copy list
		this._TCPropertyList.clear();

		// Same clear-then-add order as setTCColumn(List).
		this._TCPropertyList.addAll(vTCPropertyList);
	}


	public void setTCPropertyAsReference(java.util.List<TCProperty> vTCPropertyList) {
		this._TCPropertyList = vTCPropertyList;
	}


	public void setTCTable(int index, TCTable vTCTable) 
	throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= _TCTableList.size())) {
			throw new java.lang.IndexOutOfBoundsException("setTCTable: Index value '" + index + "' not in range [0.." + (_TCTableList.size() - 1) + "]");
		}

		_TCTableList.set(index, vTCTable);
	}


	public void setTCTable(TCTable[] TCTableArray) {
		//-- copy array
		_TCTableList.clear();

		for (int i = 0; i < TCTableArray.length; i++) {
			this._TCTableList.add(TCTableArray[i]);
		}
	}


	public void setTCTable(java.util.List<TCTable> vTCTableList) {
		// copy list
		this._TCTableList.clear();

		// Same clear-then-add order as setTCColumn(List).
		this._TCTableList.addAll(vTCTableList);
	}


	public void setTCTableAsReference(java.util.List<TCTable> vTCTableList) {
		this._TCTableList = vTCTableList;
	}


	/**
* Sets the value of field 'title'.
	* 
@param title the value of field 'title'.
	*/
	public void setTitle(java.lang.String title) {
		this._title = title;
	}


	/**
* Sets the value of field 'toEnv'.
	* 
@param toEnv the value of field 'toEnv'.
	*/
	public void setToEnv(java.lang.String toEnv) {
		this._toEnv = toEnv;
	}


	/**
* 
@param reader
@throws org.exolab.castor.xml.MarshalException if object is
null or if any SAXException is thrown during marshaling
@throws org.exolab.castor.xml.ValidationException if this
object is an invalid instance according to the schema
@return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader
*/
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader unmarshal(java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Builds a new TCHeader from the XML read through reader. The cast holds because Castor is
		// asked for this class.
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader.class, reader);
	}


	/**
* 
@throws org.exolab.castor.xml.ValidationException if this
object is an invalid instance according to the schema
	*/
	public void validate()
	throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		// A new Validator is made on each call. Failure reaches the caller as ValidationException,
		// which isValid turns into false.
		validator.validate(this);
	}


}
