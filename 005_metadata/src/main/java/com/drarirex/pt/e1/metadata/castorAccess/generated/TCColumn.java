package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class TCColumn.
 */
public class TCColumn implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _name
     */
    private java.lang.String _name;

    /**
     * Field _sequence
     */
    private int _sequence;

    /**
     * keeps track of state for field: _sequence
     */
    private boolean _has_sequence;

    /**
     * Field _EVDType
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT _EVDType;

    /**
     * Field _dataItemLength
     */
    private long _dataItemLength;

    /**
     * keeps track of state for field: _dataItemLength
     */
    private boolean _has_dataItemLength;

    /**
     * Field _offset
     */
    private long _offset;

    /**
     * keeps track of state for field: _offset
     */
    private boolean _has_offset;

    /**
     * Field _CDriverType
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCColumnCDriverTypeType _CDriverType;

    /**
     * Field _CDriverTypeSize
     */
    private long _CDriverTypeSize;

    /**
     * keeps track of state for field: _CDriverTypeSize
     */
    private boolean _has_CDriverTypeSize;

    /**
     * Field _TCPropertyList
     */
    private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> _TCPropertyList;

    /**
     * Field _dbref
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref _dbref;


      //----------------/
     //- Constructors -/
    //----------------/

    public TCColumn() {
        super();
        // The property list starts empty rather than null, so getTCPropertyCount() is 0 on a new
        // object.
        this._TCPropertyList = new java.util.ArrayList<com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addTCProperty
     * 
     * @param vTCProperty
     */
    public void addTCProperty(com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty vTCProperty)
    throws java.lang.IndexOutOfBoundsException
    {
        this._TCPropertyList.add(vTCProperty);
    }

    /**
     * Method addTCProperty
     * 
     * @param index
     * @param vTCProperty
     */
    public void addTCProperty(int index, com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty vTCProperty)
    throws java.lang.IndexOutOfBoundsException
    {
        // Index equal to the count appends. Beyond it, or below 0, the list throws, and later
        // elements shift up.
        this._TCPropertyList.add(index, vTCProperty);
    }

    /**
     * Method deleteCDriverTypeSize
     */
    public void deleteCDriverTypeSize(
    ) {
        // Only the flag is cleared. _CDriverTypeSize keeps its last value, so getCDriverTypeSize()
        // still returns it; check hasCDriverTypeSize() before trusting it.
        this._has_CDriverTypeSize= false;
    }

    /**
     * Method deleteDataItemLength
     */
    public void deleteDataItemLength(
    ) {
        // Only the flag is cleared. getDataItemLength() still returns the last value set.
        this._has_dataItemLength= false;
    }

    /**
     * Method deleteOffset
     */
    public void deleteOffset(
    ) {
        // Only the flag is cleared. getOffset() still returns the last value set.
        this._has_offset= false;
    }

    /**
     * Method deleteSequence
     */
    public void deleteSequence(
    ) {
        // Only the flag is cleared. getSequence() still returns the last value set.
        this._has_sequence= false;
    }

    /**
     * Method enumerateTCProperty
     * 
     * @return Enumeration
     */
    public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> enumerateTCProperty(
    ) {
        // Reads the live list. Changing it mid-enumeration makes the next step fail.
        return java.util.Collections.enumeration(this._TCPropertyList);
    }

    /**
     * Returns the value of field 'CDriverType'.
     * 
     * @return TCColumnCDriverTypeType
     * @return the value of field 'CDriverType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCColumnCDriverTypeType getCDriverType(
    ) {
        // Null until setCDriverType is called; there is no presence flag for object fields.
        return this._CDriverType;
    }

    /**
     * Returns the value of field 'CDriverTypeSize'.
     * 
     * @return long
     * @return the value of field 'CDriverTypeSize'.
     */
    public long getCDriverTypeSize(
    ) {
        // Returns 0 when never set, the same as an explicit 0. hasCDriverTypeSize() tells the two
        // apart.
        return this._CDriverTypeSize;
    }

    /**
     * Returns the value of field 'dataItemLength'.
     * 
     * @return long
     * @return the value of field 'dataItemLength'.
     */
    public long getDataItemLength(
    ) {
        // Returns 0 when never set. hasDataItemLength() separates unset from an explicit 0.
        return this._dataItemLength;
    }

    /**
     * Returns the value of field 'dbref'.
     * 
     * @return Dbref
     * @return the value of field 'dbref'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref getDbref(
    ) {
        // Null until setDbref is called.
        return this._dbref;
    }

    /**
     * Returns the value of field 'EVDType'.
     * 
     * @return EVDT
     * @return the value of field 'EVDType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT getEVDType(
    ) {
        return this._EVDType;
    }

    /**
     * Returns the value of field 'name'.
     * 
     * @return String
     * @return the value of field 'name'.
     */
    public java.lang.String getName(
    ) {
        return this._name;
    }

    /**
     * Returns the value of field 'offset'.
     * 
     * @return long
     * @return the value of field 'offset'.
     */
    public long getOffset(
    ) {
        // Returns 0 when never set. hasOffset() separates unset from an explicit 0.
        return this._offset;
    }

    /**
     * Returns the value of field 'sequence'.
     * 
     * @return int
     * @return the value of field 'sequence'.
     */
    public int getSequence(
    ) {
        // Returns 0 when never set. hasSequence() separates unset from an explicit 0.
        return this._sequence;
    }

    /**
     * Method getTCProperty
     * 
     * @param index
     * @return TCProperty
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty getTCProperty(
            int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TCPropertyList.size())) {
            // An index equal to the count is rejected too. On an empty list the message reads
            // "[0..-1]".
            throw new IndexOutOfBoundsException("getTCProperty: Index value '" + index + "' not in range [0.." + (this._TCPropertyList.size() - 1) + "]");
        }

        return _TCPropertyList.get(index);
    }

    /**
     * Method getTCProperty
     * 
     * @return TCProperty[]
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty[] getTCProperty(
    ) {
        com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty[0];
        // A new array sized to the list, zero-length when empty and never null. The elements are
        // shared with the list.
        return this._TCPropertyList.toArray(array);
    }

    /**
     * Method getTCPropertyAsReference
     * 
     * @return List
     */
    public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> getTCPropertyAsReference(
    ) {
        // This is the live list. Changes through it alter this column and skip the index checks.
        return this._TCPropertyList;
    }

    /**
     * Method getTCPropertyCount
     * 
     * @return int
     */
    public int getTCPropertyCount(
    ) {
        return this._TCPropertyList.size();
    }

    /**
     * Method hasCDriverTypeSize
     * 
     * @return boolean
     */
    public boolean hasCDriverTypeSize(
    ) {
        return this._has_CDriverTypeSize;
    }

    /**
     * Method hasDataItemLength
     * 
     * @return boolean
     */
    public boolean hasDataItemLength(
    ) {
        return this._has_dataItemLength;
    }

    /**
     * Method hasOffset
     * 
     * @return boolean
     */
    public boolean hasOffset(
    ) {
        return this._has_offset;
    }

    /**
     * Method hasSequence
     * 
     * @return boolean
     */
    public boolean hasSequence(
    ) {
        return this._has_sequence;
    }

    /**
     * Method isValid
     * 
     * @return true if this object validates against the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException becomes false. Runtime exceptions still propagate.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateTCProperty
     * 
     * @return Iterator
     */
    public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> iterateTCProperty(
    ) {
        return this._TCPropertyList.iterator();
    }

    /**
     * Marshals this object to the given writer.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Marshals this object to the given content handler.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method removeAllTCProperty
     */
    public void removeAllTCProperty(
    ) {
        this._TCPropertyList.clear();
    }

    /**
     * Method removeTCProperty
     * 
     * @param vTCProperty
     * @return boolean
     */
    public boolean removeTCProperty(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty vTCProperty) {
        // Removes only the first equal element. Returns false when there is none.
        return this._TCPropertyList.remove(vTCProperty);
    }

    /**
     * Method removeTCPropertyAt
     * 
     * @param index
     * @return TCProperty
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty removeTCPropertyAt(
            int index) {
        // Later elements shift down. An out-of-range index throws from the list without the custom
        // message.
        com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty obj = this._TCPropertyList.remove(index);
        return obj;
    }

    /**
     * Sets the value of field 'CDriverType'.
     * 
     * @param CDriverType the value of field 'CDriverType'.
     */
    public void setCDriverType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.TCColumnCDriverTypeType CDriverType) {
        this._CDriverType = CDriverType;
    }

    /**
     * Sets the value of field 'CDriverTypeSize'.
     * 
     * @param CDriverTypeSize
     */
    public void setCDriverTypeSize(
            final long CDriverTypeSize) {
        this._CDriverTypeSize = CDriverTypeSize;
        // Any value, including 0, marks the field as present.
        this._has_CDriverTypeSize = true;
    }

    /**
     * Sets the value of field 'dataItemLength'.
     * 
     * @param dataItemLength
     */
    public void setDataItemLength(
            final long dataItemLength) {
        this._dataItemLength = dataItemLength;
        // Any value, including 0, marks the field as present.
        this._has_dataItemLength = true;
    }

    /**
     * Sets the value of field 'dbref'.
     * 
     * @param dbref the value of field 'dbref'.
     */
    public void setDbref(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref dbref) {
        this._dbref = dbref;
    }

    /**
     * Sets the value of field 'EVDType'.
     * 
     * @param EVDType the value of field 'EVDType'.
     */
    public void setEVDType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT EVDType) {
        this._EVDType = EVDType;
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(
            final java.lang.String name) {
        this._name = name;
    }

    /**
     * Sets the value of field 'offset'.
     * 
     * @param offset
     */
    public void setOffset(
            final long offset) {
        this._offset = offset;
        // Any value, including 0, marks the field as present.
        this._has_offset = true;
    }

    /**
     * Sets the value of field 'sequence'.
     * 
     * @param sequence
     */
    public void setSequence(
            final int sequence) {
        this._sequence = sequence;
        // Any value, including 0, marks the field as present.
        this._has_sequence = true;
    }

    /**
     * Method setTCProperty
     * 
     * @param index
     * @param vTCProperty
     */
    public void setTCProperty(
            int index,
            final com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty vTCProperty)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TCPropertyList.size())) {
            throw new IndexOutOfBoundsException("setTCProperty: Index value '" + index + "' not in range [0.." + (this._TCPropertyList.size() - 1) + "]");
        }

        this._TCPropertyList.set(index, vTCProperty);
    }

    /**
     * Method setTCProperty
     * 
     * @param vTCPropertyArray
     */
    public void setTCProperty(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty[] vTCPropertyArray) {
        //-- copy array
        this._TCPropertyList.clear();

        for (int i = 0; i < vTCPropertyArray.length; i++) {
                // The list is cleared before the loop, so a null array throws and leaves the list
                // empty.
                this._TCPropertyList.add(vTCPropertyArray[i]);
        }
    }

    /**
     * Method setTCProperty
     * 
     * @param vTCPropertyList
     */
    public void setTCProperty(
            final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> vTCPropertyList) {
        // copy list
        this._TCPropertyList.clear();

        // clear runs before addAll, so passing the list from getTCPropertyAsReference leaves it
        // empty.
        this._TCPropertyList.addAll(vTCPropertyList);
    }

    /**
     * Method setTCPropertyAsReference
     * 
     * @param vTCPropertyList
     */
    public void setTCPropertyAsReference(
            final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> vTCPropertyList) {
        // The caller's list is stored as is and shared from now on. A null argument makes every
        // later TCProperty method throw NullPointerException.
        this._TCPropertyList = vTCPropertyList;
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if any
     * SAXException is thrown during unmarshaling
     * @throws org.exolab.castor.xml.ValidationException if the
     * result is an invalid instance according to the schema
     * @return TCColumn
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.TCColumn unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because this class is given as the unmarshal target.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.TCColumn) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TCColumn.class, reader);
    }

    /**
     * Validates this object against the schema.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
