package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.ArrayList;

/**
 * info about how to run a report
 * 
 */
public class GBRRI extends com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase implements java.io.Serializable {


      //--------------------------/
     //- Instance Variables
    //--------------------------/

    /**
     * defines the VersionObj element.
     */
    private VersionObj _versionObj;

    /**
     * defines the _ERPARAM element.
     */
    private java.util.List<ERPARAM> _ERPARAMList;

    /**
     * defines the internal section id
     */
    private long _toSectionID;

    /**
     * keeps track of state for field: _toSectionID
     */
    private boolean _has_toSectionID;

    /**
     * defines the version desc
     */
    private String _versionDesc;

    /**
     * defines the report name
     */
    private String _reportName;

    /**
     * tmplName has no presence flag, like versionDesc and reportName; null means never set.
     */
    private String _tmplName;

    /**
     * _flags pairs with _has_flags, because 0 is both the default and a value that can be set.
     */
    private long _flags;

    /**
     * keeps track of state for field: _flags
     */
    private boolean _has_flags;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRRI() {
        super();
        // The list is created here, so it is not null unless setERPARAMAsReference later stores
        // null.
        this._ERPARAMList = new ArrayList<ERPARAM>();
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
        // Appends at the end; duplicates and null are accepted.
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
        // index may run from 0 to size inclusive, and size appends. Outside that range ArrayList
        // throws without the message getERPARAM builds.
        this._ERPARAMList.add(index, vERPARAM);
    }

    public void deleteFlags(
    ) {
        // Only the flag is cleared; getFlags() still returns the last value.
        this._has_flags= false;
    }

    public void deleteToSectionID(
    ) {
        // Only the flag is cleared; getToSectionID() still returns the last value.
        this._has_toSectionID= false;
    }

    /**
     * Method enumerateERPARAM.
     * 
     * @return an Enumeration over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM
     * elements
     */
    public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> enumerateERPARAM(
    ) {
        // The enumeration reads the live list, so modifying it meanwhile can raise
        // ConcurrentModificationException.
        return java.util.Collections.enumeration(this._ERPARAMList);
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the ERPARAM at the given index
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM getERPARAM(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._ERPARAMList.size()) {
            // On an empty list the message reads "[0..-1]"; for size 3 it reads "[0..2]".
            throw new IndexOutOfBoundsException("getERPARAM: Index value '" + index + "' not in range [0.." + (this._ERPARAMList.size() - 1) + "]");
        }

        return (com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM) _ERPARAMList.get(index);
    }

    /**
     * Method getERPARAM.Returns the contents of the collection in
     * an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public ERPARAM[] getERPARAM(
    ) {
        ERPARAM[] array = new ERPARAM[0];
        // A zero-length argument makes toArray return a new array of exactly the list size. Its
        // elements are the same ERPARAM objects the list holds.
        return (ERPARAM[]) this._ERPARAMList.toArray(array);
    }

    /**
     * Method getERPARAMAsReference.Returns a reference to
     * '_ERPARAMList'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List<ERPARAM> getERPARAMAsReference(
    ) {
        // Returns the live list: edits through it change this object without passing through the
        // add or set methods.
        return this._ERPARAMList;
    }

    /**
     * Method getERPARAMCount.
     * 
     * @return the size of this collection
     */
    public int getERPARAMCount(
    ) {
        // Returns 0 for an empty list; getERPARAM(int) then rejects every index.
        return this._ERPARAMList.size();
    }

    /**
     * Returns the value of field 'flags'.
     * 
     * @return the value of field 'flags'.
     */
    public long getFlags(
    ) {
        return this._flags;
    }

    /**
     * Returns the value of field 'reportName'. The field
     * 'reportName' has the following description: defines the
     * report name
     * 
     * @return the value of field 'reportName'.
     */
    public String getReportName(
    ) {
        return this._reportName;
    }

    /**
     * Returns the value of field 'tmplName'.
     * 
     * @return the value of field 'tmplName'.
     */
    public String getTmplName(
    ) {
        return this._tmplName;
    }

    /**
     * Returns the value of field 'toSectionID'. The field
     * 'toSectionID' has the following description: defines the
     * internal section id
     * 
     * @return the value of field 'toSectionID'.
     */
    public long getToSectionID(
    ) {
        return this._toSectionID;
    }

    /**
     * Returns the value of field 'versionDesc'. The field
     * 'versionDesc' has the following description: defines the
     * version desc
     * 
     * @return the value of field 'versionDesc'.
     */
    public String getVersionDesc(
    ) {
        return this._versionDesc;
    }

    /**
     * Returns the value of field 'versionObj'. The field
     * 'versionObj' has the following description: defines the
     * VersionObj element.
     * 
     * @return the value of field 'versionObj'.
     */
    public VersionObj getVersionObj(
    ) {
        return this._versionObj;
    }

    /**
     * Method hasFlags.
     * 
     * @return true if at least one Flags has been added
     */
    public boolean hasFlags(
    ) {
        return this._has_flags;
    }

    /**
     * Method hasToSectionID.
     * 
     * @return true if at least one ToSectionID has been added
     */
    public boolean hasToSectionID(
    ) {
        return this._has_toSectionID;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    @Override
    public boolean isValid(
    ) {
        // Any ValidationException becomes false; call validate() to get the reason.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateERPARAM.
     * 
     * @return an Iterator over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM
     * elements
     */
    public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM> iterateERPARAM(
    ) {
        // The iterator's remove() deletes from this object's list.
        return this._ERPARAMList.iterator();
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void removeAllERPARAM(
    ) {
        this._ERPARAMList.clear();
    }

    /**
     * Method removeERPARAM.
     * 
     * @param vERPARAM
     * @return true if the object was removed from the collection.
     */
    public boolean removeERPARAM(
            final ERPARAM vERPARAM) {
        // Matches by equals and removes only the first equal entry; other duplicates remain.
        boolean removed = _ERPARAMList.remove(vERPARAM);
        return removed;
    }

    /**
     * Method removeERPARAMAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public ERPARAM removeERPARAMAt(
            final int index) {
        // There is no bounds check of its own here, so a bad index gets ArrayList's plain
        // IndexOutOfBoundsException.
        java.lang.Object obj = this._ERPARAMList.remove(index);
        return (ERPARAM) obj;
    }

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

        // Replaces in place and cannot grow the list; use addERPARAM to append.
        this._ERPARAMList.set(index, vERPARAM);
    }

    /**
     * 
     * 
     * @param vERPARAMArray
     */
    public void setERPARAM(
            final ERPARAM[] vERPARAMArray) {
        //-- copy array
        _ERPARAMList.clear();

        // The list is already cleared here, so a null array throws NullPointerException after the
        // old entries are gone. Entries are added by reference, and nulls are kept.
        for (int i = 0; i < vERPARAMArray.length; i++) {
                this._ERPARAMList.add(vERPARAMArray[i]);
        }
    }

    /**
     * Sets the value of '_ERPARAMList' by copying the given
     * List.
     * 
     * @param vERPARAMList the List to copy.
     */
    public void setERPARAM(
            final java.util.List<ERPARAM> vERPARAMList) {
        // copy list
        this._ERPARAMList.clear();

        // The clear runs first. Passing the list from getERPARAMAsReference empties it and leaves
        // nothing to add. A null argument throws after the clear.
        this._ERPARAMList.addAll(vERPARAMList);
    }

    /**
     * Sets the value of '_ERPARAMList' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param ERPARAMVector the List to set.
     */
    public void setERPARAMAsReference(
            final java.util.List<ERPARAM> ERPARAMVector) {
        // Keeps the caller's list itself, so both sides see each other's later changes.
        this._ERPARAMList = ERPARAMVector;
    }

    /**
     * Sets the value of field 'flags'.
     * 
     * @param flags the value of field 'flags'.
     */
    public void setFlags(
            final long flags) {
        this._flags = flags;
        // Setting 0 still marks flags as present, so hasFlags() becomes true.
        this._has_flags = true;
    }

    /**
     * Sets the value of field 'reportName'. The field
     * 'reportName' has the following description: defines the
     * report name
     * 
     * @param reportName the value of field 'reportName'.
     */
    public void setReportName(
            final String reportName) {
        this._reportName = reportName;
    }

    /**
     * Sets the value of field 'tmplName'.
     * 
     * @param tmplName the value of field 'tmplName'.
     */
    public void setTmplName(
            final String tmplName) {
        this._tmplName = tmplName;
    }

    /**
     * Sets the value of field 'toSectionID'. The field
     * 'toSectionID' has the following description: defines the
     * internal section id
     * 
     * @param toSectionID the value of field 'toSectionID'.
     */
    public void setToSectionID(
            final long toSectionID) {
        this._toSectionID = toSectionID;
        // The flag tells an explicit 0 apart from a section ID never set.
        this._has_toSectionID = true;
    }

    /**
     * Sets the value of field 'versionDesc'. The field
     * 'versionDesc' has the following description: defines the
     * version desc
     * 
     * @param versionDesc the value of field 'versionDesc'.
     */
    public void setVersionDesc(
            final String versionDesc) {
        this._versionDesc = versionDesc;
    }

    /**
     * Sets the value of field 'versionObj'. The field
     * 'versionObj' has the following description: defines the
     * VersionObj element.
     * 
     * @param versionObj the value of field 'versionObj'.
     */
    public void setVersionObj(
            final VersionObj versionObj) {
        this._versionObj = versionObj;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is needed because Unmarshaller.unmarshal returns Object; parsing and validation
        // failures reach the caller.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is made per call, so no state is kept between validations.
        validator.validate(this);
    }

}
