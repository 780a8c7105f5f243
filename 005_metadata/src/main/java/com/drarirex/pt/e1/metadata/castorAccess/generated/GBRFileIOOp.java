package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRFileIOOpOperationType;

/**
 * File I/O
 */
@SuppressWarnings("unchecked")
public class GBRFileIOOp extends GBRRecordBase implements java.io.Serializable {


      //-----------------------/
     //- Class/Member Fields -/
    //-----------------------/

    /**
     * Opertion, one of the IOActionTypes
     */
    private GBRFileIOOpOperationType _operation;

    /**
     * Index Id 
     */
    private long _indexId;

    /**
     * keeps track of state for field: _indexId
     */
    private boolean _has_indexId;

    /**
     * Flags see DS_OP_FLAG_UPDATE, DS_OP_FLAG_SKIP_EBCDIC_CONVERSION.
     */
    private long _flagWord;

    /**
     * keeps track of state for field: _flagWord
     */
    private boolean _has_flagWord;

    /**
     * Data Structure definition for the file. Match this with GBRParam
     * Status for setting variables. If this is a "create
     * record" operation, no other output is needed. If this is
     * an "update" operation, additional values should be put
     * into output parms , by indexing List list, which will be
     * used to retrieve the field and is varied depending on the
     * action taken ("Add a new Record" requires
     * primary/alternate Index values to be set).
     */
    private DSOBJFileIO _DSOBJFileIO;

    /**
     * Param list 
     */
    private java.util.List<GBRParam> _GBRParamList;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRFileIOOp() {
        super();
        // The parameter list starts empty rather than null. The operation and DSOBJFileIO fields
        // start null, and both numeric fields start at 0 with no "set" marker.
        this._GBRParamList = new java.util.ArrayList<GBRParam>();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vGBRParam
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addGBRParam(
            final GBRParam vGBRParam)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Null and duplicate parameters are accepted.
        this._GBRParamList.add(vGBRParam);
    }

    /**
     * 
     * 
     * @param index
     * @param vGBRParam
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addGBRParam(
            final int index,
            final GBRParam vGBRParam)
    throws java.lang.IndexOutOfBoundsException {
        // Inserts at index and shifts later parameters up by one. An index equal to the size
        // appends; outside 0..size, the list throws IndexOutOfBoundsException.
        this._GBRParamList.add(index, vGBRParam);
    }

    /**
     * Method deleteFlagWord
     * 
     */
    public void deleteFlagWord()
    {
        // Clears only the flagWord marker. The stored number stays, and indexId is not touched.
        this._has_flagWord= false;
    } //-- void deleteFlagWord() 

    /**
     * Method deleteIndexId
     * 
     */
    public void deleteIndexId()
    {
        // Clears only the indexId marker. The stored number stays, and flagWord is not touched.
        this._has_indexId= false;
    } //-- void deleteIndexId() 

    /**
     * Method enumerateGBRParam
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration<? extends GBRParam> enumerateGBRParam()
    {
        // Backed by the live list. Changing the list during the enumeration throws
        // ConcurrentModificationException.
        return java.util.Collections.enumeration(this._GBRParamList);
    } //-- java.util.Enumeration<? extends GBRParam> enumerateGBRParam() 

    /**
     * Returns the value of field 'DSOBJFileIO'. The field
     * 'DSOBJFileIO' has the following description: Data Structure
     * definition for the file. Match this with GBRParam Status for
     * setting variables. If this is a "create record" operation,
     * no other output is needed. If this is an "update" operation,
     * additional values should be put into output parms , by
     * indexing List list, which will be used to retrieve the field
     * and is varied depending on the action taken ("Add a new
     * Record" requires primary/alternate Index values to be set).
     * 
     * 
     * 
     * @return DSOBJFileIO
     * @return the value of field 'DSOBJFileIO'.
     */
    public DSOBJFileIO getDSOBJFileIO()
    {
        // Returns null until setDSOBJFileIO is called; the object returned is the one passed in,
        // not a copy.
        return this._DSOBJFileIO;
    } //-- DSOBJFileIO getDSOBJFileIO() 

    /**
     * Returns the value of field 'flagWord'. The field 'flagWord'
     * has the following description: Flags see DS_OP_FLAG_UPDATE,
     * DS_OP_FLAG_SKIP_EBCDIC_CONVERSION.
     * 
     * 
     * 
     * @return long
     * @return the value of field 'FlagWord'.
     */
    public long getFlagWord()
    {
        // This is 0 before any set and still holds the old value after deleteFlagWord. Check
        // hasFlagWord to tell the cases apart.
        return this._flagWord;
    } //-- long getFlagWord() 

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return GBRParam
     */
    public GBRParam getGBRParam(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._GBRParamList.size()) {
            // The range shown ends at size minus one. With an empty list and index 0 it reads
            // "[0..-1]".
            throw new IndexOutOfBoundsException("getGBRParam: Index value '" + index + "' not in range [0.." + (this._GBRParamList.size() - 1) + "]");
        }

        return (GBRParam) _GBRParamList.get(index);
    } //-- GBRParam getGBRParam(int) 

    /**
     * Method getGBRParam
     * 
     * 
     * 
     * @return GBRParam[]
     */
    public GBRParam[] getGBRParam()
    {
        GBRParam[] array = new GBRParam[0];
        // Returns a fresh array, empty rather than null when there are no parameters. It holds the
        // same GBRParam objects as the list.
        return (GBRParam[]) this._GBRParamList.toArray(array);
    } //-- GBRParam[] getGBRParam() 

    /**
     * Method getGBRParamAsReference
     * 
     * 
     * 
     * @return List
     */
    public java.util.List<GBRParam> getGBRParamAsReference()
    {
        // Returns the live list. Edits through it change this object and skip the bounds checks
        // here.
        return this._GBRParamList;
    } //-- java.util.List getGBRParamAsReference() 

    /**
     * Method getGBRParamCount
     * 
     * 
     * 
     * @return int
     */
    public int getGBRParamCount()
    {
        return this._GBRParamList.size();
    } //-- int getGBRParamCount() 

    /**
     * Returns the value of field 'indexId'. The field 'indexId'
     * has the following description: Index Id 
     * 
     * 
     * 
     * @return long
     * @return the value of field 'IndexId'.
     */
    public long getIndexId()
    {
        // This is 0 before any set and after deleteIndexId keeps the old value. Check hasIndexId
        // first.
        return this._indexId;
    } //-- long getIndexId() 

    /**
     * Returns the value of field 'operation'. The field
     * 'operation' has the following description: Opertion, one of
     * the IOActionTypes
     * 
     * 
     * 
     * @return GBRFileIOOpOperationType
     * @return the value of field 'Operation'.
     */
    public GBRFileIOOpOperationType getOperation()
    {
        // There is no default operation, so this is null until setOperation is called.
        return this._operation;
    } //-- GBRFileIOOpOperationType getOperation() 

    /**
     * Method hasFlagWord
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasFlagWord()
    {
        // Independent of hasIndexId; each marker is set only by its own setter.
        return this._has_flagWord;
    } //-- boolean hasFlagWord() 

    /**
     * Method hasIndexId
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasIndexId()
    {
        return this._has_indexId;
    } //-- boolean hasIndexId() 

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
     * Method iterateGBRParam
     * 
     * 
     * 
     * @return Iterator
     */
    public java.util.Iterator<? extends GBRParam> iterateGBRParam()
    {
        return this._GBRParamList.iterator();
    } //-- java.util.Iterator<? extends GBRParam> iterateGBRParam() 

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
     * Method removeAllGBRParam
     * 
     */
    public void removeAllGBRParam()
    {
        this._GBRParamList.clear();
    } //-- void removeAllGBRParam() 

    /**
     * Method removeGBRParam
     * 
     * 
     * 
     * @param vGBRParam
     * @return boolean
     */
    public boolean removeGBRParam(
            final GBRParam vGBRParam)
    {
        // Matches by equals and removes only the first equal parameter. Returns false if none is
        // found.
        boolean removed = _GBRParamList.remove(vGBRParam);
        return removed;
    } //-- boolean removeGBRParam(GBRParam) 

    /**
     * Method removeGBRParamAt
     * 
     * 
     * 
     * @param index
     * @return GBRParam
     */
    public GBRParam removeGBRParamAt(
            final int index)
    {
        // The list's own remove throws IndexOutOfBoundsException for a bad index.
        java.lang.Object obj = this._GBRParamList.remove(index);
        return (GBRParam) obj;
    } //-- GBRParam removeGBRParamAt(int) 

    /**
     * Sets the value of field 'DSOBJFileIO'. The field
     * 'DSOBJFileIO' has the following description: Data Structure
     * definition for the file. Match this with GBRParam Status for
     * setting variables. If this is a "create record" operation,
     * no other output is needed. If this is an "update" operation,
     * additional values should be put into output parms , by
     * indexing List list, which will be used to retrieve the field
     * and is varied depending on the action taken ("Add a new
     * Record" requires primary/alternate Index values to be set).
     * 
     * @param DSOBJFileIO the value of field 'DSOBJFileIO'.
     */
    public void setDSOBJFileIO(
            final DSOBJFileIO DSOBJFileIO)
    {
        // Stores the reference as given; a later change to that object shows through
        // getDSOBJFileIO.
        this._DSOBJFileIO = DSOBJFileIO;
    } //-- void setDSOBJFileIO(DSOBJFileIO) 

    /**
     * Sets the value of field 'flagWord'. The field 'flagWord' has
     * the following description: Flags see DS_OP_FLAG_UPDATE,
     * DS_OP_FLAG_SKIP_EBCDIC_CONVERSION.
     * 
     * @param flagWord the value of field 'flagWord'.
     */
    public void setFlagWord(
            final long flagWord)
    {
        this._flagWord = flagWord;
        // Marks flagWord as set, so hasFlagWord is true even for a value of 0.
        this._has_flagWord = true;
    } //-- void setFlagWord(long) 

    /**
     * 
     * 
     * @param index
     * @param vGBRParam
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setGBRParam(
            final int index,
            final GBRParam vGBRParam)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._GBRParamList.size()) {
            // Replacing needs an existing slot, so an index equal to the size is rejected, unlike
            // the two-argument addGBRParam.
            throw new IndexOutOfBoundsException("setGBRParam: Index value '" + index + "' not in range [0.." + (this._GBRParamList.size() - 1) + "]");
        }

        this._GBRParamList.set(index, vGBRParam);
    } //-- void setGBRParam(int, GBRParam) 

    /**
     * 
     * 
     * @param vGBRParamArray
     */
    public void setGBRParam(
            final GBRParam[] vGBRParamArray)
    {
        //-- copy array
        _GBRParamList.clear();

        for (int i = 0; i < vGBRParamArray.length; i++) {
                // The list is cleared before the array is read, so a null array throws
                // NullPointerException with the list already empty.
                this._GBRParamList.add(vGBRParamArray[i]);
        }
    } //-- void setGBRParam(GBRParam[]) 

    /**
     * Sets the value of 'GBRParamList' by copying the given
     * List.
     * 
     * @param vGBRParamList the List to copy.
     */
    public void setGBRParam(
            final java.util.List<GBRParam> vGBRParamList)
    {
        // copy list
        this._GBRParamList.clear();
        // Passing this object's own list, as from getGBRParamAsReference, clears it before the
        // copy and leaves no parameters.
        this._GBRParamList.addAll(vGBRParamList);
    } //-- void setGBRParam(java.util.List) 

    /**
     * Sets the value of 'GBRParamList' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param vGBRParamList the List to use.
     */
    public void setGBRParamAsReference(
            final java.util.List<GBRParam> vGBRParamList)
    {
        // Shares the caller's list without copying, so both sides see later changes. A null list
        // makes every later list method here throw NullPointerException.
        this._GBRParamList = vGBRParamList;
    } //-- void setGBRParamAsReference(java.util.List) 

    /**
     * Sets the value of field 'indexId'. The field 'indexId' has
     * the following description: Index Id 
     * 
     * @param indexId the value of field 'indexId'.
     */
    public void setIndexId(
            final long indexId)
    {
        this._indexId = indexId;
        // Marks indexId as set, so hasIndexId is true even for an index of 0.
        this._has_indexId = true;
    } //-- void setIndexId(long) 

    /**
     * Sets the value of field 'operation'. The field 'operation'
     * has the following description: Opertion, one of the
     * IOActionTypes
     * 
     * @param operation the value of field 'operation'.
     */
    public void setOperation(
            final GBRFileIOOpOperationType operation)
    {
        // There is no "set" marker for operation; passing null returns it to the unset state.
        this._operation = operation;
    } //-- void setOperation(GBRFileIOOpOperationType) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return GBRFileIOOp
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because Castor is asked for this exact class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp.class, reader);
    } //-- GBRFileIOOp unmarshal(java.io.Reader) 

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
