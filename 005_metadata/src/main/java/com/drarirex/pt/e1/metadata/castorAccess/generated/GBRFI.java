package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Form interconnect
 */
@SuppressWarnings("unchecked")
public class GBRFI extends GBRRecordBase implements java.io.Serializable {


      //-----------------------/
     //- Class/Member Fields -/
    //-----------------------/

    /**
     * Application ID 
     */
    private String _applicationName;

    /**
     * Template name 
     */
    private String _tmplName;

    /**
     * Form name 
     */
    private String _formName;

    /**
     * Flags 
     */
    private long _flags;

    /**
     * keeps track of state for field: _flags
     */
    private boolean _has_flags;

    /**
     * Version description 
     */
    private String _versionDesc;

    /**
     * Version object matadata
     */
    private VersionObj _versionObj;

    /**
     * Param list 
     */
    private java.util.List<ERPARAM> _ERPARAMList;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRFI() {
        super();
        // The list starts empty rather than null. All string fields and versionObj start null, and
        // flags starts at 0.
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
        // Appends at the end. Null and duplicate entries are accepted.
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
        // Inserts at index and shifts later entries up by one. An index equal to the size appends;
        // outside 0..size, the list throws IndexOutOfBoundsException.
        this._ERPARAMList.add(index, vERPARAM);
    }

    /**
     * Method deleteFlags
     * 
     */
    public void deleteFlags()
    {
        // Clears only the "set" marker. getFlags keeps returning the old number, so callers must
        // check hasFlags.
        this._has_flags= false;
    } //-- void deleteFlags() 

    /**
     * Method enumerateERPARAM
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration<? extends ERPARAM> enumerateERPARAM()
    {
        // Backed by the live list. Changing the list while the enumeration is in use throws
        // ConcurrentModificationException.
        return java.util.Collections.enumeration(this._ERPARAMList);
    } //-- java.util.Enumeration<? extends ERPARAM> enumerateERPARAM() 

    /**
     * Returns the value of field 'applicationName'. The field
     * 'applicationName' has the following description: Application
     * ID 
     * 
     * 
     * 
     * @return String
     * @return the value of field 'ApplicationName'.
     */
    public String getApplicationName()
    {
        // Returns null until setApplicationName is called. The same holds for formName, tmplName
        // and versionDesc.
        return this._applicationName;
    } //-- String getApplicationName() 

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
            // The range shown ends at size minus one. With four entries and index -1 it reads
            // "[0..3]"; with an empty list it reads "[0..-1]".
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
        // Returns a fresh array, empty rather than null when there are no entries. The entries are
        // the same objects as in the list.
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
        // Returns the live list. Edits through it change this object and skip the bounds checks
        // here.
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
     * Returns the value of field 'flags'. The field 'flags' has
     * the following description: Flags 
     * 
     * 
     * 
     * @return long
     * @return the value of field 'Flags'.
     */
    public long getFlags()
    {
        // This field has no initializer, so it is 0 until set; 0 alone does not mean unset.
        return this._flags;
    } //-- long getFlags() 

    /**
     * Returns the value of field 'formName'. The field 'formName'
     * has the following description: Form name 
     * 
     * 
     * 
     * @return String
     * @return the value of field 'FormName'.
     */
    public String getFormName()
    {
        return this._formName;
    } //-- String getFormName() 

    /**
     * Returns the value of field 'tmplName'. The field 'tmplName'
     * has the following description: Template name 
     * 
     * 
     * 
     * @return String
     * @return the value of field 'TmplName'.
     */
    public String getTmplName()
    {
        return this._tmplName;
    } //-- String getTmplName() 

    /**
     * Returns the value of field 'versionDesc'. The field
     * 'versionDesc' has the following description: Version
     * description 
     * 
     * 
     * 
     * @return String
     * @return the value of field 'VersionDesc'.
     */
    public String getVersionDesc()
    {
        return this._versionDesc;
    } //-- String getVersionDesc() 

    /**
     * Returns the value of field 'versionObj'. The field
     * 'versionObj' has the following description: Version object
     * matadata
     * 
     * 
     * 
     * @return VersionObj
     * @return the value of field 'VersionObj'.
     */
    public VersionObj getVersionObj()
    {
        // Returns the same object passed to setVersionObj, so changes to it show here.
        return this._versionObj;
    } //-- VersionObj getVersionObj() 

    /**
     * Method hasFlags
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasFlags()
    {
        // True only after setFlags and until deleteFlags.
        return this._has_flags;
    } //-- boolean hasFlags() 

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
            // Only ValidationException becomes false; other exceptions propagate.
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
        // Castor writes this object as XML and can throw ValidationException for an invalid
        // object.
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
        // Matches by equals and removes only the first equal entry. Returns false when nothing
        // matches.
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
        // The list's own remove throws IndexOutOfBoundsException for a bad index.
        java.lang.Object obj = this._ERPARAMList.remove(index);
        return (ERPARAM) obj;
    } //-- ERPARAM removeERPARAMAt(int) 

    /**
     * Sets the value of field 'applicationName'. The field
     * 'applicationName' has the following description: Application
     * ID 
     * 
     * @param applicationName the value of field 'applicationName'.
     */
    public void setApplicationName(
            final String applicationName)
    {
        this._applicationName = applicationName;
    } //-- void setApplicationName(String) 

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
            // Replacing an entry needs an existing slot, so an index equal to the size is
            // rejected, unlike the two-argument addERPARAM.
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

        for (int i = 0; i < vERPARAMArray.length; i++) {
                // The list is cleared before the array is read, so a null array throws
                // NullPointerException and leaves the list empty.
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
        // Passing this object's own list, as from getERPARAMAsReference, clears it first and
        // leaves no entries.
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
        // Shares the caller's list without copying, so both sides see later changes. A null list
        // makes every later list method here throw NullPointerException.
        this._ERPARAMList = vERPARAMList;
    } //-- void setERPARAMAsReference(java.util.List) 

    /**
     * Sets the value of field 'flags'. The field 'flags' has the
     * following description: Flags 
     * 
     * @param flags the value of field 'flags'.
     */
    public void setFlags(
            final long flags)
    {
        this._flags = flags;
        // Marks flags as set, so hasFlags is true even for a value of 0.
        this._has_flags = true;
    } //-- void setFlags(long) 

    /**
     * Sets the value of field 'formName'. The field 'formName' has
     * the following description: Form name 
     * 
     * @param formName the value of field 'formName'.
     */
    public void setFormName(
            final String formName)
    {
        this._formName = formName;
    } //-- void setFormName(String) 

    /**
     * Sets the value of field 'tmplName'. The field 'tmplName' has
     * the following description: Template name 
     * 
     * @param tmplName the value of field 'tmplName'.
     */
    public void setTmplName(
            final String tmplName)
    {
        this._tmplName = tmplName;
    } //-- void setTmplName(String) 

    /**
     * Sets the value of field 'versionDesc'. The field
     * 'versionDesc' has the following description: Version
     * description 
     * 
     * @param versionDesc the value of field 'versionDesc'.
     */
    public void setVersionDesc(
            final String versionDesc)
    {
        this._versionDesc = versionDesc;
    } //-- void setVersionDesc(String) 

    /**
     * Sets the value of field 'versionObj'. The field 'versionObj'
     * has the following description: Version object matadata
     * 
     * @param versionObj the value of field 'versionObj'.
     */
    public void setVersionObj(
            final VersionObj versionObj)
    {
        this._versionObj = versionObj;
    } //-- void setVersionObj(VersionObj) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return GBRFI
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because Castor is asked for this exact class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI.class, reader);
    } //-- GBRFI unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Castor checks this object against its rules for the class and throws ValidationException
        // on a breach.
        validator.validate(this);
    } //-- void validate() 

}
