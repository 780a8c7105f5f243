package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Class StructObjectCollection.
 */
public class StructObjectCollection implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _choiceValue
     */
    private java.lang.Object _choiceValue;

    /**
     * Field _DSOBJList
     */
    private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ> _DSOBJList;

    /**
     * Field _GBRParamList
     */
    private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam> _GBRParamList;

    /**
     * Field _ERPARAMList
     */
    private java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> _ERPARAMList;


      //----------------/
     //- Constructors -/
    //----------------/

    public StructObjectCollection() {
        super();
        // All three lists start empty rather than null, so the count, iterate and array methods
        // work before anything is added. For example, getDSOBJCount() is 0 on a new object.
        this._DSOBJList = new java.util.ArrayList<com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ>();
        this._GBRParamList = new java.util.ArrayList<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam>();
        this._ERPARAMList = new java.util.ArrayList<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addDSOBJ
     * 
     * @param vDSOBJ
     */
    public void addDSOBJ(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ vDSOBJ)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. Null and duplicate entries are accepted.
        this._DSOBJList.add(vDSOBJ);
    }

    /**
     * Method addDSOBJ
     * 
     * @param index
     * @param vDSOBJ
     */
    public void addDSOBJ(int index, com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ vDSOBJ)
    throws java.lang.IndexOutOfBoundsException
    {
        // The index may equal the count, which appends. Below 0 or above the count, the list
        // throws IndexOutOfBoundsException. Later elements shift up by one, so with 3 items index
        // 3 appends and 4 throws.
        this._DSOBJList.add(index, vDSOBJ);
    }

    /**
     * Method addERPARAM
     * 
     * @param vERPARAM
     */
    public void addERPARAM(com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM vERPARAM)
    throws java.lang.IndexOutOfBoundsException
    {
        this._ERPARAMList.add(vERPARAM);
    }

    /**
     * Method addERPARAM
     * 
     * @param index
     * @param vERPARAM
     */
    public void addERPARAM(int index, com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM vERPARAM)
    throws java.lang.IndexOutOfBoundsException
    {
        // Index equal to the count appends. Beyond that, the list throws.
        this._ERPARAMList.add(index, vERPARAM);
    }

    /**
     * Method addGBRParam
     * 
     * @param vGBRParam
     */
    public void addGBRParam(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam vGBRParam)
    throws java.lang.IndexOutOfBoundsException
    {
        this._GBRParamList.add(vGBRParam);
    }

    /**
     * Method addGBRParam
     * 
     * @param index
     * @param vGBRParam
     */
    public void addGBRParam(int index, com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam vGBRParam)
    throws java.lang.IndexOutOfBoundsException
    {
        // Index equal to the count appends. Beyond that, the list throws.
        this._GBRParamList.add(index, vGBRParam);
    }

    /**
     * Method enumerateDSOBJ
     * 
     * @return Enumeration
     */
    public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ> enumerateDSOBJ(
    ) {
        // The Enumeration reads the live list. If the list is changed before enumeration ends, the
        // next step fails with ConcurrentModificationException.
        return java.util.Collections.enumeration(this._DSOBJList);
    }

    /**
     * Method enumerateERPARAM
     * 
     * @return Enumeration
     */
    public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> enumerateERPARAM(
    ) {
        return java.util.Collections.enumeration(this._ERPARAMList);
    }

    /**
     * Method enumerateGBRParam
     * 
     * @return Enumeration
     */
    public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam> enumerateGBRParam(
    ) {
        return java.util.Collections.enumeration(this._GBRParamList);
    }

    /**
     * Returns the value of field 'choiceValue'.
     * 
     * @return Object
     * @return the value of field 'choiceValue'.
     */
    public java.lang.Object getChoiceValue(
    ) {
        // No method here assigns _choiceValue, so this returns null on a freshly constructed
        // object.
        return this._choiceValue;
    }

    /**
     * Method getDSOBJ
     * 
     * @param index
     * @return DSOBJ
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ getDSOBJ(
            int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._DSOBJList.size())) {
            // An index equal to the count is rejected along with negatives. On an empty list the
            // message reads "[0..-1]" because size() - 1 is -1.
            throw new IndexOutOfBoundsException("getDSOBJ: Index value '" + index + "' not in range [0.." + (this._DSOBJList.size() - 1) + "]");
        }

        return _DSOBJList.get(index);
    }

    /**
     * Method getDSOBJ
     * 
     * @return DSOBJ[]
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ[] getDSOBJ(
    ) {
        com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ[0];
        // With a zero-length argument, toArray returns a new array sized to the list. An empty
        // list gives a zero-length array, never null. Writing into the array does not change the
        // list, but the elements are shared.
        return this._DSOBJList.toArray(array);
    }

    /**
     * Method getDSOBJAsReference
     * 
     * @return List
     */
    public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ> getDSOBJAsReference(
    ) {
        // This is the live list, not a copy. Adds and removes through it change this object
        // directly and skip the index checks in getDSOBJ and setDSOBJ.
        return this._DSOBJList;
    }

    /**
     * Method getDSOBJCount
     * 
     * @return int
     */
    public int getDSOBJCount(
    ) {
        return this._DSOBJList.size();
    }

    /**
     * Method getERPARAM
     * 
     * @param index
     * @return ERPARAM
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM getERPARAM(
            int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._ERPARAMList.size())) {
            // On an empty list the range in the message reads "[0..-1]".
            throw new IndexOutOfBoundsException("getERPARAM: Index value '" + index + "' not in range [0.." + (this._ERPARAMList.size() - 1) + "]");
        }

        return _ERPARAMList.get(index);
    }

    /**
     * Method getERPARAM
     * 
     * @return ERPARAM[]
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM[] getERPARAM(
    ) {
        com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM[0];
        // Always a new array of exactly the current size, zero-length when empty.
        return this._ERPARAMList.toArray(array);
    }

    /**
     * Method getERPARAMAsReference
     * 
     * @return List
     */
    public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> getERPARAMAsReference(
    ) {
        // Live list; changes made through it are changes to this object.
        return this._ERPARAMList;
    }

    /**
     * Method getERPARAMCount
     * 
     * @return int
     */
    public int getERPARAMCount(
    ) {
        return this._ERPARAMList.size();
    }

    /**
     * Method getGBRParam
     * 
     * @param index
     * @return GBRParam
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam getGBRParam(
            int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._GBRParamList.size())) {
            // On an empty list the range in the message reads "[0..-1]".
            throw new IndexOutOfBoundsException("getGBRParam: Index value '" + index + "' not in range [0.." + (this._GBRParamList.size() - 1) + "]");
        }

        return _GBRParamList.get(index);
    }

    /**
     * Method getGBRParam
     * 
     * @return GBRParam[]
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam[] getGBRParam(
    ) {
        com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam[] array = new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam[0];
        // Always a new array of exactly the current size, zero-length when empty.
        return this._GBRParamList.toArray(array);
    }

    /**
     * Method getGBRParamAsReference
     * 
     * @return List
     */
    public java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam> getGBRParamAsReference(
    ) {
        // Live list; changes made through it are changes to this object.
        return this._GBRParamList;
    }

    /**
     * Method getGBRParamCount
     * 
     * @return int
     */
    public int getGBRParamCount(
    ) {
        return this._GBRParamList.size();
    }

    /**
     * Method isValid
     * 
     * @return true if this object validates against the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException becomes false. A runtime exception from the validator still
            // propagates.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateDSOBJ
     * 
     * @return Iterator
     */
    public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ> iterateDSOBJ(
    ) {
        // The iterator walks the live list. Its remove() deletes from this object, and other
        // changes during iteration make it fail.
        return this._DSOBJList.iterator();
    }

    /**
     * Method iterateERPARAM
     * 
     * @return Iterator
     */
    public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> iterateERPARAM(
    ) {
        return this._ERPARAMList.iterator();
    }

    /**
     * Method iterateGBRParam
     * 
     * @return Iterator
     */
    public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam> iterateGBRParam(
    ) {
        return this._GBRParamList.iterator();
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
     * Method removeAllDSOBJ
     */
    public void removeAllDSOBJ(
    ) {
        // The same list object is kept, so a list obtained from getDSOBJAsReference stays valid
        // and is now empty.
        this._DSOBJList.clear();
    }

    /**
     * Method removeAllERPARAM
     */
    public void removeAllERPARAM(
    ) {
        this._ERPARAMList.clear();
    }

    /**
     * Method removeAllGBRParam
     */
    public void removeAllGBRParam(
    ) {
        this._GBRParamList.clear();
    }

    /**
     * Method removeDSOBJ
     * 
     * @param vDSOBJ
     * @return boolean
     */
    public boolean removeDSOBJ(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ vDSOBJ) {
        // Removes only the first element equal by equals(). Returns false and changes nothing when
        // there is no match.
        return this._DSOBJList.remove(vDSOBJ);
    }

    /**
     * Method removeDSOBJAt
     * 
     * @param index
     * @return DSOBJ
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ removeDSOBJAt(
            int index) {
        // Later elements shift down by one. An index outside 0..count-1 throws from the list
        // itself, without the message getDSOBJ builds.
        com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ obj = this._DSOBJList.remove(index);
        return obj;
    }

    /**
     * Method removeERPARAM
     * 
     * @param vERPARAM
     * @return boolean
     */
    public boolean removeERPARAM(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM vERPARAM) {
        return this._ERPARAMList.remove(vERPARAM);
    }

    /**
     * Method removeERPARAMAt
     * 
     * @param index
     * @return ERPARAM
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM removeERPARAMAt(
            int index) {
        // Later entries shift down, and an out-of-range index throws from the list.
        com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM obj = this._ERPARAMList.remove(index);
        return obj;
    }

    /**
     * Method removeGBRParam
     * 
     * @param vGBRParam
     * @return boolean
     */
    public boolean removeGBRParam(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam vGBRParam) {
        return this._GBRParamList.remove(vGBRParam);
    }

    /**
     * Method removeGBRParamAt
     * 
     * @param index
     * @return GBRParam
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam removeGBRParamAt(
            int index) {
        // Later entries shift down, and an out-of-range index throws from the list.
        com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam obj = this._GBRParamList.remove(index);
        return obj;
    }

    /**
     * Method setDSOBJ
     * 
     * @param index
     * @param vDSOBJ
     */
    public void setDSOBJ(
            int index,
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ vDSOBJ)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._DSOBJList.size())) {
            throw new IndexOutOfBoundsException("setDSOBJ: Index value '" + index + "' not in range [0.." + (this._DSOBJList.size() - 1) + "]");
        }

        // Replaces in place, so the count does not change.
        this._DSOBJList.set(index, vDSOBJ);
    }

    /**
     * Method setDSOBJ
     * 
     * @param vDSOBJArray
     */
    public void setDSOBJ(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ[] vDSOBJArray) {
        //-- copy array
        this._DSOBJList.clear();

        // The list is cleared before the loop, so a null array throws NullPointerException and
        // leaves the list empty.
        for (int i = 0; i < vDSOBJArray.length; i++) {
                this._DSOBJList.add(vDSOBJArray[i]);
        }
    }

    /**
     * Method setDSOBJ
     * 
     * @param vDSOBJList
     */
    public void setDSOBJ(
            final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ> vDSOBJList) {
        // copy list
        this._DSOBJList.clear();

        // clear runs before addAll, so passing the list from getDSOBJAsReference leaves the object
        // with no DSOBJ entries. A null argument throws only after the clear has already emptied
        // the list.
        this._DSOBJList.addAll(vDSOBJList);
    }

    /**
     * Method setDSOBJAsReference
     * 
     * @param vDSOBJList
     */
    public void setDSOBJAsReference(
            final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ> vDSOBJList) {
        // The caller's list is stored as is, so later changes on either side are shared. After a
        // null argument, every list method in this class throws NullPointerException.
        this._DSOBJList = vDSOBJList;
    }

    /**
     * Method setERPARAM
     * 
     * @param index
     * @param vERPARAM
     */
    public void setERPARAM(
            int index,
            final com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM vERPARAM)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._ERPARAMList.size())) {
            throw new IndexOutOfBoundsException("setERPARAM: Index value '" + index + "' not in range [0.." + (this._ERPARAMList.size() - 1) + "]");
        }

        this._ERPARAMList.set(index, vERPARAM);
    }

    /**
     * Method setERPARAM
     * 
     * @param vERPARAMArray
     */
    public void setERPARAM(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM[] vERPARAMArray) {
        //-- copy array
        this._ERPARAMList.clear();

        // A null array throws after the clear and leaves the list empty.
        for (int i = 0; i < vERPARAMArray.length; i++) {
                this._ERPARAMList.add(vERPARAMArray[i]);
        }
    }

    /**
     * Method setERPARAM
     * 
     * @param vERPARAMList
     */
    public void setERPARAM(
            final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> vERPARAMList) {
        // copy list
        this._ERPARAMList.clear();

        // Cleared before copying, so passing this object's own ERPARAM list empties it.
        this._ERPARAMList.addAll(vERPARAMList);
    }

    /**
     * Method setERPARAMAsReference
     * 
     * @param vERPARAMList
     */
    public void setERPARAMAsReference(
            final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> vERPARAMList) {
        // The caller's list is shared from now on. A null argument breaks every later ERPARAM
        // method.
        this._ERPARAMList = vERPARAMList;
    }

    /**
     * Method setGBRParam
     * 
     * @param index
     * @param vGBRParam
     */
    public void setGBRParam(
            int index,
            final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam vGBRParam)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= this._GBRParamList.size())) {
            throw new IndexOutOfBoundsException("setGBRParam: Index value '" + index + "' not in range [0.." + (this._GBRParamList.size() - 1) + "]");
        }

        this._GBRParamList.set(index, vGBRParam);
    }

    /**
     * Method setGBRParam
     * 
     * @param vGBRParamArray
     */
    public void setGBRParam(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam[] vGBRParamArray) {
        //-- copy array
        this._GBRParamList.clear();

        // A null array throws after the clear and leaves the list empty.
        for (int i = 0; i < vGBRParamArray.length; i++) {
                this._GBRParamList.add(vGBRParamArray[i]);
        }
    }

    /**
     * Method setGBRParam
     * 
     * @param vGBRParamList
     */
    public void setGBRParam(
            final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam> vGBRParamList) {
        // copy list
        this._GBRParamList.clear();

        // Cleared before copying, so passing this object's own GBRParam list empties it.
        this._GBRParamList.addAll(vGBRParamList);
    }

    /**
     * Method setGBRParamAsReference
     * 
     * @param vGBRParamList
     */
    public void setGBRParamAsReference(
            final java.util.List<com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam> vGBRParamList) {
        // The caller's list is shared from now on. A null argument breaks every later GBRParam
        // method.
        this._GBRParamList = vGBRParamList;
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if any
     * SAXException is thrown during unmarshaling
     * @throws org.exolab.castor.xml.ValidationException if the
     * result is an invalid instance according to the schema
     * @return StructObjectCollection
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.StructObjectCollection unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because this class is passed to Unmarshaller as the target type.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.StructObjectCollection) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.StructObjectCollection.class, reader);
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
        // A new Validator is made on each call, so no state carries over between validations.
        validator.validate(this);
    }

}
