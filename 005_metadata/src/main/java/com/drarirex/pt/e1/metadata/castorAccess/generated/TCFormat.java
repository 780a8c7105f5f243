package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class TCFormat.
 */
public class TCFormat implements java.io.Serializable {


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
     * Field _refBasedDataColumn
     */
    private int _refBasedDataColumn = -1;

    /**
     * keeps track of state for field: _refBasedDataColumn
     */
    private boolean _has_refBasedDataColumn;

    /**
     * Field _TCPropertyList
     */
    private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> _TCPropertyList;

    /**
     * Field _CRE_HEADER
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER _CRE_HEADER;

    /**
     * Field _refBufferColumnDescriptionList
     */
    private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription> _refBufferColumnDescriptionList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TCFormat() {
        super();
        // Both lists start empty rather than null, so counts are 0 and iteration works on a new
        // object.
        this._TCPropertyList = new java.util.ArrayList<com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty>();
        this._refBufferColumnDescriptionList = new java.util.ArrayList<com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addRefBufferColumnDescription
     * 
     * @param vRefBufferColumnDescription
     */
    public void addRefBufferColumnDescription(com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription vRefBufferColumnDescription)
    throws java.lang.IndexOutOfBoundsException
    {
        this._refBufferColumnDescriptionList.add(vRefBufferColumnDescription);
    }

    /**
     * Method addRefBufferColumnDescription
     * 
     * @param index
     * @param vRefBufferColumnDescription
     */
    public void addRefBufferColumnDescription(int index, com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription vRefBufferColumnDescription)
    throws java.lang.IndexOutOfBoundsException
    {
        // Index equal to the count appends. Beyond it, or below 0, the list throws, and later
        // elements shift up by one.
        this._refBufferColumnDescriptionList.add(index, vRefBufferColumnDescription);
    }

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
        // Index equal to the count appends. Beyond that, the list throws.
        this._TCPropertyList.add(index, vTCProperty);
    }

    /**
     * Method deleteRefBasedDataColumn
     */
    public void deleteRefBasedDataColumn(
    ) {
        // Only the flag is cleared. The field is not reset to -1, so getRefBasedDataColumn() keeps
        // returning the last value set.
        this._has_refBasedDataColumn= false;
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
     * Method enumerateRefBufferColumnDescription
     * 
     * @return Enumeration
     */
    public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription> enumerateRefBufferColumnDescription(
    ) {
        // Reads the live list. Changing it before enumeration ends makes the next step fail.
        return java.util.Collections.enumeration(this._refBufferColumnDescriptionList);
    }

    /**
     * Method enumerateTCProperty
     * 
     * @return Enumeration
     */
    public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> enumerateTCProperty(
    ) {
        return java.util.Collections.enumeration(this._TCPropertyList);
    }

    /**
     * Returns the value of field 'CRE_HEADER'.
     * 
     * @return CRE_HEADER
     * @return the value of field 'CRE_HEADER'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER getCRE_HEADER(
    ) {
        // Null until setCRE_HEADER is called.
        return this._CRE_HEADER;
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
     * Returns the value of field 'refBasedDataColumn'.
     * 
     * @return int
     * @return the value of field 'refBasedDataColumn'.
     */
    public int getRefBasedDataColumn(
    ) {
        // Starts at -1 from the field initializer, not 0. Until setRefBasedDataColumn runs it
        // returns -1 while hasRefBasedDataColumn() is false.
        return this._refBasedDataColumn;
    }

    /**
     * Method getRefBufferColumnDescription
     * 
     * @param index
     * @return RefBufferColumnDescription
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription getRefBufferColumnDescription(
            int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._refBufferColumnDescriptionList.size())) {
            // An index equal to the count is rejected too. On an empty list the message reads
            // "[0..-1]".
            throw new IndexOutOfBoundsException("getRefBufferColumnDescription: Index value '" + index + "' not in range [0.." + (this._refBufferColumnDescriptionList.size() - 1) + "]");
        }

        return _refBufferColumnDescriptionList.get(index);
    }

    /**
     * Method getRefBufferColumnDescription
     * 
     * @return RefBufferColumnDescription[]
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription[] getRefBufferColumnDescription(
    ) {
        com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription[0];
        // A new array sized to the list, zero-length when empty and never null. The elements are
        // shared with the list.
        return this._refBufferColumnDescriptionList.toArray(array);
    }

    /**
     * Method getRefBufferColumnDescriptionAsReference
     * 
     * @return List
     */
    public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription> getRefBufferColumnDescriptionAsReference(
    ) {
        // This is the live list. Changes through it alter this object and skip the index checks.
        return this._refBufferColumnDescriptionList;
    }

    /**
     * Method getRefBufferColumnDescriptionCount
     * 
     * @return int
     */
    public int getRefBufferColumnDescriptionCount(
    ) {
        return this._refBufferColumnDescriptionList.size();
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
            // On an empty list the range in the message reads "[0..-1]".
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
        // Always a new array of exactly the current size, zero-length when empty.
        return this._TCPropertyList.toArray(array);
    }

    /**
     * Method getTCPropertyAsReference
     * 
     * @return List
     */
    public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> getTCPropertyAsReference(
    ) {
        // Live list; changes made through it are changes to this object.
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
     * Method hasRefBasedDataColumn
     * 
     * @return boolean
     */
    public boolean hasRefBasedDataColumn(
    ) {
        return this._has_refBasedDataColumn;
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
     * Method iterateRefBufferColumnDescription
     * 
     * @return Iterator
     */
    public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription> iterateRefBufferColumnDescription(
    ) {
        // The iterator's remove() deletes from this object. Other changes during iteration make it
        // fail.
        return this._refBufferColumnDescriptionList.iterator();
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
     * Method removeAllRefBufferColumnDescription
     */
    public void removeAllRefBufferColumnDescription(
    ) {
        // The same list object is kept, so references from the AsReference getter see it empty.
        this._refBufferColumnDescriptionList.clear();
    }

    /**
     * Method removeAllTCProperty
     */
    public void removeAllTCProperty(
    ) {
        this._TCPropertyList.clear();
    }

    /**
     * Method removeRefBufferColumnDescription
     * 
     * @param vRefBufferColumnDescription
     * @return boolean
     */
    public boolean removeRefBufferColumnDescription(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription vRefBufferColumnDescription) {
        // Removes only the first element equal by equals(). Returns false when there is no match.
        return this._refBufferColumnDescriptionList.remove(vRefBufferColumnDescription);
    }

    /**
     * Method removeRefBufferColumnDescriptionAt
     * 
     * @param index
     * @return RefBufferColumnDescription
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription removeRefBufferColumnDescriptionAt(
            int index) {
        // Later elements shift down. An out-of-range index throws from the list without the custom
        // message.
        com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription obj = this._refBufferColumnDescriptionList.remove(index);
        return obj;
    }

    /**
     * Method removeTCProperty
     * 
     * @param vTCProperty
     * @return boolean
     */
    public boolean removeTCProperty(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty vTCProperty) {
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
        // Later entries shift down, and an out-of-range index throws from the list.
        com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty obj = this._TCPropertyList.remove(index);
        return obj;
    }

    /**
     * Sets the value of field 'CRE_HEADER'.
     * 
     * @param CRE_HEADER the value of field 'CRE_HEADER'.
     */
    public void setCRE_HEADER(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER CRE_HEADER) {
        this._CRE_HEADER = CRE_HEADER;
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
     * Sets the value of field 'refBasedDataColumn'.
     * 
     * @param refBasedDataColumn
     */
    public void setRefBasedDataColumn(
            final int refBasedDataColumn) {
        this._refBasedDataColumn = refBasedDataColumn;
        // Any value, including -1, marks the field as present. Use hasRefBasedDataColumn() rather
        // than comparing with -1 to tell whether it was set.
        this._has_refBasedDataColumn = true;
    }

    /**
     * Method setRefBufferColumnDescription
     * 
     * @param index
     * @param vRefBufferColumnDescription
     */
    public void setRefBufferColumnDescription(
            int index,
            final com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription vRefBufferColumnDescription)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._refBufferColumnDescriptionList.size())) {
            throw new IndexOutOfBoundsException("setRefBufferColumnDescription: Index value '" + index + "' not in range [0.." + (this._refBufferColumnDescriptionList.size() - 1) + "]");
        }

        this._refBufferColumnDescriptionList.set(index, vRefBufferColumnDescription);
    }

    /**
     * Method setRefBufferColumnDescription
     * 
     * @param vRefBufferColumnDescriptionArray
     */
    public void setRefBufferColumnDescription(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription[] vRefBufferColumnDescriptionArray) {
        //-- copy array
        this._refBufferColumnDescriptionList.clear();

        // The list is cleared before the loop, so a null array throws and leaves the list empty.
        for (int i = 0; i < vRefBufferColumnDescriptionArray.length; i++) {
                this._refBufferColumnDescriptionList.add(vRefBufferColumnDescriptionArray[i]);
        }
    }

    /**
     * Method setRefBufferColumnDescription
     * 
     * @param vRefBufferColumnDescriptionList
     */
    public void setRefBufferColumnDescription(
            final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription> vRefBufferColumnDescriptionList) {
        // copy list
        this._refBufferColumnDescriptionList.clear();

        // clear runs before addAll, so passing this object's own list from
        // getRefBufferColumnDescriptionAsReference leaves it empty. A null argument throws after
        // the clear.
        this._refBufferColumnDescriptionList.addAll(vRefBufferColumnDescriptionList);
    }

    /**
     * Method setRefBufferColumnDescriptionAsReference
     * 
     * @param vRefBufferColumnDescriptionList
     */
    public void setRefBufferColumnDescriptionAsReference(
            final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.RefBufferColumnDescription> vRefBufferColumnDescriptionList) {
        // The caller's list is stored as is and shared from now on. A null argument makes every
        // later RefBufferColumnDescription method throw NullPointerException.
        this._refBufferColumnDescriptionList = vRefBufferColumnDescriptionList;
    }

    /**
     * Sets the value of field 'sequence'.
     * 
     * @param sequence
     */
    public void setSequence(
            final int sequence) {
        this._sequence = sequence;
        // Any value, including 0, marks the sequence as present.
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

        // A null array throws after the clear and leaves the list empty.
        for (int i = 0; i < vTCPropertyArray.length; i++) {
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

        // Cleared before copying, so passing this object's own TCProperty list empties it.
        this._TCPropertyList.addAll(vTCPropertyList);
    }

    /**
     * Method setTCPropertyAsReference
     * 
     * @param vTCPropertyList
     */
    public void setTCPropertyAsReference(
            final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty> vTCPropertyList) {
        // The caller's list is shared from now on. A null argument breaks every later TCProperty
        // method.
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
     * @return TCFormat
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.TCFormat unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because this class is given as the unmarshal target.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.TCFormat) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TCFormat.class, reader);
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
        // A new Validator is made on each call, so no state carries over.
        validator.validate(this);
    }

}
