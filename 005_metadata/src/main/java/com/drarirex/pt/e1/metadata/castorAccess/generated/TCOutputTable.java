package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Holds two optional values. Each is a primitive with its own presence flag, so a stored false or
 * 0 can be told apart from one never given.
 */
public class TCOutputTable implements java.io.Serializable {
	/**
	 * Starts false and keeps its last value after deleteClearTable; only _has_clearTable says
	 * whether it was given.
	 */
	private boolean _clearTable = false;
	private boolean _has_clearTable;
	private int _refOutputTable;
	private boolean _has_refOutputTable;


	public void deleteClearTable() {
		// Flag only; getClearTable and isClearTable still return the last value.
		this._has_clearTable= false;
	}


	public void deleteRefOutputTable() {
		// Flag only; getRefOutputTable still returns the last value, or 0 if never set.
		this._has_refOutputTable= false;
	}


	/**
* Returns the value of field 'clearTable'.
	* 
@return the value of field 'ClearTable'.
	*/
	public boolean getClearTable() {
		return this._clearTable;
	}


	/**
* Returns the value of field 'refOutputTable'.
	* 
@return the value of field 'RefOutputTable'.
	*/
	public int getRefOutputTable() {
		return this._refOutputTable;
	}


	/**
* Method hasClearTable.
@return true if at least one ClearTable has been added
	*/
	public boolean hasClearTable() {
		return this._has_clearTable;
	}


	/**
* Method hasRefOutputTable.
@return true if at least one RefOutputTable has been added
	*/
	public boolean hasRefOutputTable() {
		return this._has_refOutputTable;
	}


	/**
* Returns the value of field 'clearTable'.
	* 
@return the value of field 'ClearTable'.
	*/
	public boolean isClearTable() {
		// Reads the same field as getClearTable.
		return this._clearTable;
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


	/**
* Sets the value of field 'clearTable'.
	* 
@param clearTable the value of field 'clearTable'.
	*/
	public void setClearTable(boolean clearTable) {
		this._clearTable = clearTable;
		// Setting false still marks the value as present.
		this._has_clearTable = true;
	}


	/**
* Sets the value of field 'refOutputTable'.
	* 
@param refOutputTable the value of field 'refOutputTable'.
	*/
	public void setRefOutputTable(int refOutputTable) {
		this._refOutputTable = refOutputTable;
		// Any call, even with 0, marks the value as present.
		this._has_refOutputTable = true;
	}


	/**
* 
@param reader
@throws org.exolab.castor.xml.MarshalException if object is
null or if any SAXException is thrown during marshaling
@throws org.exolab.castor.xml.ValidationException if this
object is an invalid instance according to the schema
@return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable
*/
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable unmarshal(java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TCOutputTable.class, reader);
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
