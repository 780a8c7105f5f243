package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Business Function
 */
@SuppressWarnings("unchecked")
public class GBRBF extends GBRRecordBase implements java.io.Serializable {


      //-----------------------/
     //- Class/Member Fields -/
    //-----------------------/

    /**
     * Flags. One of DataSrvr.h  DEV_FLAG_* flags 
     */
    private long _dwFlags = 0;

    /**
     * keeps track of state for field: _dwFlags
     */
    private boolean _has_dwFlags;

    /**
     * Function name 
     */
    private String _szFuncName;

    /**
     * Template structure name 
     */
    private String _szTmplName;

    /**
     * ER Param list 
     */
    private java.util.List<ERPARAM> _ERPARAMList;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRBF() {
        super();
        // The list starts empty rather than null, so the count, get and iterate methods work on a
        // new object before anything is added.
        this._ERPARAMList = new java.util.ArrayList<ERPARAM>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vERPARAM
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addERPARAM(
            final ERPARAM vERPARAM)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. An ArrayList accepts null and duplicates, so neither is rejected
        // here.
        this._ERPARAMList.add(vERPARAM);
    }

    /**
     * 
     * 
     * @param index
     * @param vERPARAM
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addERPARAM(
            final int index,
            final ERPARAM vERPARAM)
    throws java.lang.IndexOutOfBoundsException {
        // Inserts at index and shifts later entries up by one. The index may equal the size, which
        // appends; below zero or above the size, the list throws IndexOutOfBoundsException.
        this._ERPARAMList.add(index, vERPARAM);
    }

    /**
     * Method deleteDwFlags
     * 
     */
    public void deleteDwFlags()
    {
        // Clears only the "set" marker. The stored number stays, so getDwFlags still returns it;
        // use hasDwFlags to tell a set value from the default.
        this._has_dwFlags= false;
    } //-- void deleteDwFlags() 

    /**
     * Method enumerateERPARAM
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration<? extends ERPARAM> enumerateERPARAM()
    {
        // Walks the live list. Changing the list while the enumeration is in use makes it throw
        // ConcurrentModificationException.
        return java.util.Collections.enumeration(this._ERPARAMList);
    } //-- java.util.Enumeration<? extends ERPARAM> enumerateERPARAM() 

    /**
     * Returns the value of field 'dwFlags'. The field 'dwFlags'
     * has the following description: Flags. One of DataSrvr.h 
     *  DEV_FLAG_* flags 
     * 
     * 
     * 
     * @return long
     * @return the value of field 'DwFlags'.
     */
    public long getDwFlags()
    {
        // Returns 0 before any set call, and still returns the last value after deleteDwFlags.
        return this._dwFlags;
    } //-- long getDwFlags() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return ERPARAM
     */
    public ERPARAM getERPARAM(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._ERPARAMList.size()) {
            // The upper bound shown is size minus one. An empty list reports "[0..-1]"; with three
            // entries and index 5 the message reads "[0..2]".
            throw new IndexOutOfBoundsException("getERPARAM: Index value '" + index + "' not in range [0.." + (this._ERPARAMList.size() - 1) + "]");
        }

        return (ERPARAM) _ERPARAMList.get(index);
    } //-- ERPARAM getERPARAM(int) 

    /**
     * Method getERPARAM
     * 
     * 
     * 
     * @return ERPARAM[]
     */
    public ERPARAM[] getERPARAM()
    {
        ERPARAM[] array = new ERPARAM[0];
        // A zero-length array makes toArray return an array sized to the list, so an empty list
        // gives an empty array, never null. The array is separate from the list, but its entries
        // are the same objects.
        return (ERPARAM[]) this._ERPARAMList.toArray(array);
    } //-- ERPARAM[] getERPARAM() 

    /**
     * Method getERPARAMAsReference
     * 
     * 
     * 
     * @return List
     */
    public java.util.List<ERPARAM> getERPARAMAsReference()
    {
        // Returns the live list, so changes made through it change this object directly, with no
        // bounds checks.
        return this._ERPARAMList;
    } //-- java.util.List getERPARAMAsReference() 

    /**
     * Method getERPARAMCount
     * 
     * 
     * 
     * @return int
     */
    public int getERPARAMCount()
    {
        return this._ERPARAMList.size();
    } //-- int getERPARAMCount() 

    /**
     * Returns the value of field 'szFuncName'. The field
     * 'szFuncName' has the following description: Function name 
     * 
     * 
     * 
     * @return String
     * @return the value of field 'SzFuncName'.
     */
    public String getSzFuncName()
    {
        return this._szFuncName;
    } //-- String getSzFuncName() 

    /**
     * Returns the value of field 'szTmplName'. The field
     * 'szTmplName' has the following description: Template
     * structure name 
     * 
     * 
     * 
     * @return String
     * @return the value of field 'SzTmplName'.
     */
    public String getSzTmplName()
    {
        return this._szTmplName;
    } //-- String getSzTmplName() 

    /**
     * Method hasDwFlags
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasDwFlags()
    {
        return this._has_dwFlags;
    } //-- boolean hasDwFlags() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    @Override
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException becomes false; any other exception from validate still
            // propagates.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateERPARAM
     * 
     * 
     * 
     * @return Iterator
     */
    public java.util.Iterator<? extends ERPARAM> iterateERPARAM()
    {
        return this._ERPARAMList.iterator();
    } //-- java.util.Iterator<? extends ERPARAM> iterateERPARAM() 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor writes this object as XML. It can throw ValidationException, so an invalid object
        // may not be written.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAllERPARAM
     * 
     */
    public void removeAllERPARAM()
    {
        this._ERPARAMList.clear();
    } //-- void removeAllERPARAM() 

    /**
     * Method removeERPARAM
     * 
     * 
     * 
     * @param vERPARAM
     * @return boolean
     */
    public boolean removeERPARAM(
            final ERPARAM vERPARAM)
    {
        // Removes only the first entry that equals the argument. Returns false and leaves the list
        // unchanged when nothing matches.
        boolean removed = _ERPARAMList.remove(vERPARAM);
        return removed;
    } //-- boolean removeERPARAM(ERPARAM) 

    /**
     * Method removeERPARAMAt
     * 
     * 
     * 
     * @param index
     * @return ERPARAM
     */
    public ERPARAM removeERPARAMAt(
            final int index)
    {
        // There is no bounds check here; the list itself throws IndexOutOfBoundsException for a
        // bad index.
        java.lang.Object obj = this._ERPARAMList.remove(index);
        return (ERPARAM) obj;
    } //-- ERPARAM removeERPARAMAt(int) 

    /**
     * Sets the value of field 'dwFlags'. The field 'dwFlags' has
     * the following description: Flags. One of DataSrvr.h  DEV_FLAG_*
     *  flags 
     * 
     * @param dwFlags the value of field 'dwFlags'.
     */
    public void setDwFlags(
            final long dwFlags)
    {
        this._dwFlags = dwFlags;
        // Marks the value as set, so hasDwFlags reports true even when the value is 0.
        this._has_dwFlags = true;
    } //-- void setDwFlags(long) 

    /**
     * 
     * 
     * @param index
     * @param vERPARAM
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setERPARAM(
            final int index,
            final ERPARAM vERPARAM)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._ERPARAMList.size()) {
            throw new IndexOutOfBoundsException("setERPARAM: Index value '" + index + "' not in range [0.." + (this._ERPARAMList.size() - 1) + "]");
        }

        this._ERPARAMList.set(index, vERPARAM);
    } //-- void setERPARAM(int, ERPARAM) 

    /**
     * 
     * 
     * @param vERPARAMArray
     */
    public void setERPARAM(
            final ERPARAM[] vERPARAMArray)
    {
        //-- copy array
        _ERPARAMList.clear();

        // The list is cleared before the array is read. A null array therefore throws
        // NullPointerException and leaves the list empty.
        for (int i = 0; i < vERPARAMArray.length; i++) {
                this._ERPARAMList.add(vERPARAMArray[i]);
        }
    } //-- void setERPARAM(ERPARAM[]) 

    /**
     * Sets the value of 'ERPARAMList' by copying the given List.
     * 
     * @param vERPARAMList the List to copy.
     */
    public void setERPARAM(
            final java.util.List<ERPARAM> vERPARAMList)
    {
        // copy list
        this._ERPARAMList.clear();
        // Passing the list returned by getERPARAMAsReference empties it in clear, so addAll copies
        // nothing and no entries remain.
        this._ERPARAMList.addAll(vERPARAMList);
    } //-- void setERPARAM(java.util.List) 

    /**
     * Sets the value of 'ERPARAMList' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param vERPARAMList the List to use.
     */
    public void setERPARAMAsReference(
            final java.util.List<ERPARAM> vERPARAMList)
    {
        // Shares the caller's list instead of copying it, so later changes on either side show on
        // both. A null list makes every later list method here throw NullPointerException.
        this._ERPARAMList = vERPARAMList;
    } //-- void setERPARAMAsReference(java.util.List) 

    /**
     * Sets the value of field 'szFuncName'. The field
     * 'szFuncName' has the following description: Function name 
     * 
     * @param szFuncName the value of field 'szFuncName'.
     */
    public void setSzFuncName(
            final String szFuncName)
    {
        this._szFuncName = szFuncName;
    } //-- void setSzFuncName(String) 

    /**
     * Sets the value of field 'szTmplName'. The field 'szTmplName'
     * has the following description: Template structure name 
     * 
     * @param szTmplName the value of field 'szTmplName'.
     */
    public void setSzTmplName(
            final String szTmplName)
    {
        this._szTmplName = szTmplName;
    } //-- void setSzTmplName(String) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return GBRBF
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because Castor is asked for this exact class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF.class, reader);
    } //-- GBRBF unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Checks this object against the rules Castor holds for the class and throws
        // ValidationException on a breach.
        validator.validate(this);
    } //-- void validate() 

}
