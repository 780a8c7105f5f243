package com.drarirex.pt.e1.metadata.castorAccess.generated;

import java.util.ArrayList;

/**
 * info about how to run a method on IDO
 * 
 */
public class GBRINVOKE extends com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase implements java.io.Serializable {


      //--------------------------/
     //- Instance Variables
    //--------------------------/

    /**
     * defines the DSOBJ element.
     */
    private DSOBJ _DSOBJ;

    /**
     * defines the _wFlags element.
     */
    private int _wFlags;

    /**
     * keeps track of state for field: _wFlags
     */
    private boolean _has_wFlags;

    /**
     * defines the _szMethodName element.
     */
    private String _szMethodName;

    /**
     * defines the JdeDispParam element.
     */
    private java.util.List<JdeDispParam> _jdeDispParamList;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRINVOKE() {
        super();
        // The list is created here, so it is not null after construction. Only
        // setJdeDispParamAsReference can replace it; passing null there makes later list calls
        // throw NullPointerException.
        this._jdeDispParamList = new ArrayList<JdeDispParam>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vJdeDispParam
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addJdeDispParam(
            final JdeDispParam vJdeDispParam)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Duplicates and null entries are accepted, because ArrayList allows
        // both.
        this._jdeDispParamList.add(vJdeDispParam);
    }

    /**
     * 
     * 
     * @param index
     * @param vJdeDispParam
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addJdeDispParam(
            final int index,
            final JdeDispParam vJdeDispParam)
    throws java.lang.IndexOutOfBoundsException {
        // index may run from 0 to the current size inclusive, and size appends. Outside that range
        // ArrayList throws IndexOutOfBoundsException itself, without the message getJdeDispParam
        // builds.
        this._jdeDispParamList.add(index, vJdeDispParam);
    }

    public void deleteWFlags(
    ) {
        // Only the presence flag is cleared; _wFlags keeps its value and getWFlags() still returns
        // it.
        this._has_wFlags= false;
    }

    /**
     * Method enumerateJdeDispParam.
     * 
     * @return an Enumeration over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam
     * elements
     */
    public java.util.Enumeration<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam> enumerateJdeDispParam(
    ) {
        // The enumeration reads the live list. Changing the list while enumerating can raise
        // ConcurrentModificationException.
        return java.util.Collections.enumeration(this._jdeDispParamList);
    }

    /**
     * Returns the value of field 'DSOBJ'. The field 'DSOBJ' has the following description: defines the DSOBJ element.
     * 
     * @return the value of field 'DSOBJ'.
     */
    public DSOBJ getDSOBJ(
    ) {
        return this._DSOBJ;
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the JdeDispParam at the given index
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam getJdeDispParam(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._jdeDispParamList.size()) {
            // The message shows the valid range. On an empty list it reads "[0..-1]", for example
            // when index 0 is asked for with size 0.
            throw new IndexOutOfBoundsException("getJdeDispParam: Index value '" + index + "' not in range [0.." + (this._jdeDispParamList.size() - 1) + "]");
        }

        return (com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam) _jdeDispParamList.get(index);
    }

    /**
     * Method getJdeDispParam.Returns the contents of the
     * collection in an Array.  <p>Note:  Just in case the
     * collection contents are changing in another thread, we pass
     * a 0-length Array of the correct type into the API call. 
     * This way we <i>know</i> that the Array returned is of
     * exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public JdeDispParam[] getJdeDispParam(
    ) {
        // A zero-length array makes toArray allocate a new array of exactly the list size. The
        // array is new, but its elements are the same objects the list holds.
        JdeDispParam[] array = new JdeDispParam[0];
        return (JdeDispParam[]) this._jdeDispParamList.toArray(array);
    }

    /**
     * Method getJdeDispParamAsReference.Returns a reference to
     * '_jdeDispParamList'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List<JdeDispParam> getJdeDispParamAsReference(
    ) {
        // Returns the live list, not a copy: adds and removes through it change this object
        // directly.
        return this._jdeDispParamList;
    }

    /**
     * Method getJdeDispParamCount.
     * 
     * @return the size of this collection
     */
    public int getJdeDispParamCount(
    ) {
        // When the list is empty this returns 0, and getJdeDispParam(int) then rejects every
        // index.
        return this._jdeDispParamList.size();
    }

    /**
     * Returns the value of field 'szMethodName'. The field
     * 'szMethodName' has the following description: defines the
     * _szMethodName element.
     * 
     * @return the value of field 'szMethodName'.
     */
    public String getSzMethodName(
    ) {
        return this._szMethodName;
    }

    /**
     * Returns the value of field 'wFlags'. The field 'wFlags' has
     * the following description: defines the _wFlags element.
     * 
     * @return the value of field 'wFlags'.
     */
    public int getWFlags(
    ) {
        return this._wFlags;
    }

    /**
     * Method hasWFlags.
     * 
     * @return true if at least one WFlags has been added
     */
    public boolean hasWFlags(
    ) {
        return this._has_wFlags;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    @Override
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateJdeDispParam.
     * 
     * @return an Iterator over all
     * com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam
     * elements
     */
    public java.util.Iterator<? extends com.drarirex.pt.e1.metadata.castorAccess.generated.JdeDispParam> iterateJdeDispParam(
    ) {
        // The iterator walks the live list, so its remove() deletes from this object.
        return this._jdeDispParamList.iterator();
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

    public void removeAllJdeDispParam(
    ) {
        this._jdeDispParamList.clear();
    }

    /**
     * Method removeJdeDispParam.
     * 
     * @param vJdeDispParam
     * @return true if the object was removed from the collection.
     */
    public boolean removeJdeDispParam(
            final JdeDispParam vJdeDispParam) {
        // ArrayList.remove(Object) matches by equals and removes only the first match; other
        // duplicates stay in the list.
        boolean removed = _jdeDispParamList.remove(vJdeDispParam);
        return removed;
    }

    /**
     * Method removeJdeDispParamAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public JdeDispParam removeJdeDispParamAt(
            final int index) {
        // There is no bounds check of its own here, so a bad index gets ArrayList's plain
        // IndexOutOfBoundsException.
        java.lang.Object obj = this._jdeDispParamList.remove(index);
        return (JdeDispParam) obj;
    }

    /**
     * Sets the value of field 'DSOBJ'. The field 'DSOBJ' has the following description: defines the DSOBJ element.
     * 
     * @param DSOBJ the value of field 'DSOBJ'.
     */
    public void setDSOBJ(
            final DSOBJ DSOBJ) {
        this._DSOBJ = DSOBJ;
    }

    /**
     * 
     * 
     * @param index
     * @param vJdeDispParam
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setJdeDispParam(
            final int index,
            final JdeDispParam vJdeDispParam)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._jdeDispParamList.size()) {
            throw new IndexOutOfBoundsException("setJdeDispParam: Index value '" + index + "' not in range [0.." + (this._jdeDispParamList.size() - 1) + "]");
        }

        // set replaces an element in place and cannot grow the list; use addJdeDispParam to
        // append.
        this._jdeDispParamList.set(index, vJdeDispParam);
    }

    /**
     * 
     * 
     * @param vJdeDispParamArray
     */
    public void setJdeDispParam(
            final JdeDispParam[] vJdeDispParamArray) {
        //-- copy array
        _jdeDispParamList.clear();

        // The list is cleared before the loop, so a null array throws NullPointerException after
        // the old entries are already gone. Entries are added by reference, and null entries are
        // kept.
        for (int i = 0; i < vJdeDispParamArray.length; i++) {
                this._jdeDispParamList.add(vJdeDispParamArray[i]);
        }
    }

    /**
     * Sets the value of '_jdeDispParamList' by copying the given
     * List.
     * 
     * @param vJdeDispParamList the List to copy.
     */
    public void setJdeDispParam(
            final java.util.List<JdeDispParam> vJdeDispParamList) {
        // copy list
        this._jdeDispParamList.clear();

        // The clear runs first. Passing the list returned by getJdeDispParamAsReference therefore
        // empties it and adds nothing back. A null argument throws from addAll after the clear.
        this._jdeDispParamList.addAll(vJdeDispParamList);
    }

    /**
     * Sets the value of '_jdeDispParamList' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param JdeDispParamVector the List to set.
     */
    public void setJdeDispParamAsReference(
            final java.util.List<JdeDispParam> JdeDispParamVector) {
        // Keeps the caller's list itself. Later changes by the caller show up here, and later add
        // or clear calls here change the caller's list.
        this._jdeDispParamList = JdeDispParamVector;
    }

    /**
     * Sets the value of field 'szMethodName'. The field
     * 'szMethodName' has the following description: defines the
     * _szMethodName element.
     * 
     * @param szMethodName the value of field 'szMethodName'.
     */
    public void setSzMethodName(
            final String szMethodName) {
        this._szMethodName = szMethodName;
    }

    /**
     * Sets the value of field 'wFlags'. The field 'wFlags' has
     * the following description: defines the _wFlags element.
     * 
     * @param wFlags the value of field 'wFlags'.
     */
    public void setWFlags(
            final int wFlags) {
        this._wFlags = wFlags;
        // The flag lets an explicit 0 be told apart from a value never set; hasWFlags() reports
        // which.
        this._has_wFlags = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE.class, reader);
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
        validator.validate(this);
    }

}
