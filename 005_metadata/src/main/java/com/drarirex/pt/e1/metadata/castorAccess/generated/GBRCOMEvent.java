package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Component Event 
 */
@SuppressWarnings("unchecked")
public class GBRCOMEvent extends GBRRecordBase implements java.io.Serializable {


      //-----------------------/
     //- Class/Member Fields -/
    //-----------------------/

    /**
     * Variable Id 
     */
    private long _variableId;

    /**
     * keeps track of state for field: _variableId
     */
    private boolean _has_variableId;

    /**
     * Connection Point Id. 
     */
    private String _connectionPointId;

    /**
     * Data structure list 
     */
    private java.util.List<DSOBJ> _DSOBJList;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRCOMEvent() {
        super();
        // The list starts empty rather than null, so count, get and iterate work on a new object.
        this._DSOBJList = new java.util.ArrayList<DSOBJ>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vDSOBJ
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDSOBJ(
            final DSOBJ vDSOBJ)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Null and duplicate entries are accepted.
        this._DSOBJList.add(vDSOBJ);
    }

    /**
     * 
     * 
     * @param index
     * @param vDSOBJ
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDSOBJ(
            final int index,
            final DSOBJ vDSOBJ)
    throws java.lang.IndexOutOfBoundsException {
        // Inserts at index and shifts later entries up. An index equal to the size appends;
        // outside 0..size, the list throws IndexOutOfBoundsException.
        this._DSOBJList.add(index, vDSOBJ);
    }

    /**
     * Method deleteVariableId
     * 
     */
    public void deleteVariableId()
    {
        // Clears only the "set" marker; getVariableId still returns the old number afterwards.
        this._has_variableId= false;
    } //-- void deleteVariableId() 

    /**
     * Method enumerateDSOBJ
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration<? extends DSOBJ> enumerateDSOBJ()
    {
        // Backed by the live list. Modifying the list during the enumeration throws
        // ConcurrentModificationException.
        return java.util.Collections.enumeration(this._DSOBJList);
    } //-- java.util.Enumeration<? extends DSOBJ> enumerateDSOBJ() 

    /**
     * Returns the value of field 'connectionPointId'. The field
     * 'connectionPointId' has the following description: Connection
     * Point Id. 
     * 
     * 
     * 
     * @return String
     * @return the value of field 'ConnectionPointId'.
     */
    public String getConnectionPointId()
    {
        // Returns null until setConnectionPointId is called.
        return this._connectionPointId;
    } //-- String getConnectionPointId() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return DSOBJ
     */
    public DSOBJ getDSOBJ(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._DSOBJList.size()) {
            // For an empty list the message shows "[0..-1]"; for two entries and index 2 it shows
            // "[0..1]".
            throw new IndexOutOfBoundsException("getDSOBJ: Index value '" + index + "' not in range [0.." + (this._DSOBJList.size() - 1) + "]");
        }

        return (DSOBJ) _DSOBJList.get(index);
    } //-- DSOBJ getDSOBJ(int) 

    /**
     * Method getDSOBJ
     * 
     * 
     * 
     * @return DSOBJ[]
     */
    public DSOBJ[] getDSOBJ()
    {
        DSOBJ[] array = new DSOBJ[0];
        // Returns a fresh array, empty rather than null when there are no entries. It holds the
        // same DSOBJ objects as the list.
        return (DSOBJ[]) this._DSOBJList.toArray(array);
    } //-- DSOBJ[] getDSOBJ() 

    /**
     * Method getDSOBJAsReference
     * 
     * 
     * 
     * @return List
     */
    public java.util.List<DSOBJ> getDSOBJAsReference()
    {
        // Returns the live list. Edits through it bypass the bounds checks in this class.
        return this._DSOBJList;
    } //-- java.util.List getDSOBJAsReference() 

    /**
     * Method getDSOBJCount
     * 
     * 
     * 
     * @return int
     */
    public int getDSOBJCount()
    {
        return this._DSOBJList.size();
    } //-- int getDSOBJCount() 

    /**
     * Returns the value of field 'variableId'. The field
     * 'variableId' has the following description: Variable Id 
     * 
     * 
     * 
     * @return long
     * @return the value of field 'VariableId'.
     */
    public long getVariableId()
    {
        // A long cannot be null, so this returns 0 when nothing was set. Check hasVariableId
        // first.
        return this._variableId;
    } //-- long getVariableId() 

    /**
     * Method hasVariableId
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasVariableId()
    {
        // True only after setVariableId and until deleteVariableId.
        return this._has_variableId;
    } //-- boolean hasVariableId() 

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
            // Turns only ValidationException into false; other exceptions still propagate.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateDSOBJ
     * 
     * 
     * 
     * @return Iterator
     */
    public java.util.Iterator<? extends DSOBJ> iterateDSOBJ()
    {
        return this._DSOBJList.iterator();
    } //-- java.util.Iterator<? extends DSOBJ> iterateDSOBJ() 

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
        // Castor may throw ValidationException here, so an invalid object may not be written.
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
     * Method removeAllDSOBJ
     * 
     */
    public void removeAllDSOBJ()
    {
        this._DSOBJList.clear();
    } //-- void removeAllDSOBJ() 

    /**
     * Method removeDSOBJ
     * 
     * 
     * 
     * @param vDSOBJ
     * @return boolean
     */
    public boolean removeDSOBJ(
            final DSOBJ vDSOBJ)
    {
        // Matches by equals and removes only the first equal entry; returns false if none is
        // found.
        boolean removed = _DSOBJList.remove(vDSOBJ);
        return removed;
    } //-- boolean removeDSOBJ(DSOBJ) 

    /**
     * Method removeDSOBJAt
     * 
     * 
     * 
     * @param index
     * @return DSOBJ
     */
    public DSOBJ removeDSOBJAt(
            final int index)
    {
        // The list's own remove throws IndexOutOfBoundsException for a bad index.
        java.lang.Object obj = this._DSOBJList.remove(index);
        return (DSOBJ) obj;
    } //-- DSOBJ removeDSOBJAt(int) 

    /**
     * Sets the value of field 'connectionPointId'. The field
     * 'connectionPointId' has the following description: Connection
     * Point Id. 
     * 
     * @param connectionPointId the value of field
     * 'connectionPointId'.
     */
    public void setConnectionPointId(
            final String connectionPointId)
    {
        this._connectionPointId = connectionPointId;
    } //-- void setConnectionPointId(String) 

    /**
     * 
     * 
     * @param index
     * @param vDSOBJ
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setDSOBJ(
            final int index,
            final DSOBJ vDSOBJ)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._DSOBJList.size()) {
            // Replacing an entry needs an existing slot, so an index equal to the size is rejected
            // here, unlike addDSOBJ(int, DSOBJ).
            throw new IndexOutOfBoundsException("setDSOBJ: Index value '" + index + "' not in range [0.." + (this._DSOBJList.size() - 1) + "]");
        }

        this._DSOBJList.set(index, vDSOBJ);
    } //-- void setDSOBJ(int, DSOBJ) 

    /**
     * 
     * 
     * @param vDSOBJArray
     */
    public void setDSOBJ(
            final DSOBJ[] vDSOBJArray)
    {
        //-- copy array
        _DSOBJList.clear();

        for (int i = 0; i < vDSOBJArray.length; i++) {
                // The list is already empty when the array is read, so a null array throws with
                // the old contents gone.
                this._DSOBJList.add(vDSOBJArray[i]);
        }
    } //-- void setDSOBJ(DSOBJ[]) 

    /**
     * Sets the value of 'DSOBJList' by copying the given List.
     * 
     * @param vDSOBJList the List to copy.
     */
    public void setDSOBJ(
            final java.util.List<DSOBJ> vDSOBJList)
    {
        // copy list
        this._DSOBJList.clear();
        // Passing this object's own list, as from getDSOBJAsReference, clears it before the copy
        // and leaves it empty.
        this._DSOBJList.addAll(vDSOBJList);
    } //-- void setDSOBJ(java.util.List) 

    /**
     * Sets the value of 'DSOBJList' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param vDSOBJList the List to use.
     */
    public void setDSOBJAsReference(
            final java.util.List<DSOBJ> vDSOBJList)
    {
        // Adopts the caller's list without copying, so both sides see later changes. A null list
        // makes the other list methods throw NullPointerException.
        this._DSOBJList = vDSOBJList;
    } //-- void setDSOBJAsReference(java.util.List) 

    /**
     * Sets the value of field 'variableId'. The field
     * 'variableId' has the following description: Variable Id 
     * 
     * @param variableId the value of field 'variableId'.
     */
    public void setVariableId(
            final long variableId)
    {
        this._variableId = variableId;
        this._has_variableId = true;
    } //-- void setVariableId(long) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return GBRCOMEvent
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because Castor is asked for this exact class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent.class, reader);
    } //-- GBRCOMEvent unmarshal(java.io.Reader) 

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
