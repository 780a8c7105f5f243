package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Castor-bound wrapper around an ordered list of Bob_Column. Order is insertion order unless an
 * index is given.
 */
public class Bob_ColumnCollection implements java.io.Serializable {
    
    private java.util.List<Bob_Column> _bob_ColumnList;
    
    public Bob_ColumnCollection() {
        super();
        // Created here so a new collection is empty rather than null. setBob_ColumnAsReference can
        // later replace it, including with null.
        this._bob_ColumnList = new java.util.ArrayList<Bob_Column>();
    }
    
    /**
     * 
     * 
     * @param vBob_Column
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addBob_Column(Bob_Column vBob_Column)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. Duplicates and nulls are accepted.
        this._bob_ColumnList.add(vBob_Column);
    }
    
    /**
     * 
     * 
     * @param index
     * @param vBob_Column
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addBob_Column(int index, Bob_Column vBob_Column)
    throws java.lang.IndexOutOfBoundsException
    {
        // index may run from 0 up to the current size inclusive. Anything else makes the list
        // throw IndexOutOfBoundsException.
        this._bob_ColumnList.add(index, vBob_Column);
    }
    
    /**
     * Method enumerateBob_Column
     */
    public java.util.Enumeration<? extends Bob_Column> enumerateBob_Column()
    {
        // Live view. With the default ArrayList, changing the list's size while enumerating may
        // throw ConcurrentModificationException.
        return java.util.Collections.enumeration(this._bob_ColumnList);
    }
    
    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public Bob_Column getBob_Column(int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._bob_ColumnList.size())) {
            // For an empty collection the message reads "[0..-1]".
            throw new IndexOutOfBoundsException("getBob_Column: Index value '" + index + "' not in range [0.." + (this._bob_ColumnList.size() - 1) + "]");
        }
        
        return (Bob_Column) _bob_ColumnList.get(index);
    }
    
    /**
     * Method getBob_Column
     */
    public Bob_Column[] getBob_Column()
    {
        // The zero-length array lets toArray size the result. The returned array is a copy, but
        // its elements are the same Bob_Column objects.
        Bob_Column[] array = new Bob_Column[0];
        return (Bob_Column[]) this._bob_ColumnList.toArray(array);
    }
    
    /**
     * Method getBob_ColumnAsReference
     */
    public java.util.List<Bob_Column> getBob_ColumnAsReference()
    {
        // Returns the live list. Changes through it affect this collection directly.
        return this._bob_ColumnList;
    }
    
    /**
     * Method getBob_ColumnCount
     */
    public int getBob_ColumnCount()
    {
        return this._bob_ColumnList.size();
    }
    
    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }
    
    /**
     * Method iterateBob_Column
     */
    public java.util.Iterator<? extends Bob_Column> iterateBob_Column()
    {
        return this._bob_ColumnList.iterator();
    }
    
    /**
     * Method marshal
     * 
     * @param out
     */
   public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }
    
    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }
    
    public void removeAllBob_Column()
    {
        this._bob_ColumnList.clear();
    }
    
    /**
     * 
     * 
     * @param vBob_Column
     */
    public boolean removeBob_Column(Bob_Column vBob_Column)
    {
        // Bob_Column does not override equals, so only the identical instance is removed, not an
        // equal-looking one. Returns false if absent.
        boolean removed = _bob_ColumnList.remove(vBob_Column);
        return removed;
    }
    
    /**
     * 
     * 
     * @param index
     */
    public Bob_Column removeBob_ColumnAt(int index)
    {
        // There is no bounds check here, so the list throws for a bad index. Later elements shift
        // down by one.
        java.lang.Object obj = this._bob_ColumnList.remove(index);
        return (Bob_Column) obj;
    }
    
    /**
     * 
     * 
     * @param index
     * @param vBob_Column
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setBob_Column(int index, Bob_Column vBob_Column)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._bob_ColumnList.size())) {
            throw new IndexOutOfBoundsException("setBob_Column: Index value '" + index + "' not in range [0.." + (this._bob_ColumnList.size() - 1) + "]");
        }
        
        // Replaces in place, so the size is unchanged.
        this._bob_ColumnList.set(index, vBob_Column);
    }
    
    /**
     * 
     * 
     * @param vBob_ColumnArray
     */
    public void setBob_Column(Bob_Column[] vBob_ColumnArray)
    {
        //-- copy array
        _bob_ColumnList.clear();
        
        // Runs after the clear. A null array throws NullPointerException and leaves the collection
        // empty.
        for (int i = 0; i < vBob_ColumnArray.length; i++) {
                this._bob_ColumnList.add(vBob_ColumnArray[i]);
        }
    }
    
    /**
     * Method setBob_Column
     */
    public void setBob_Column(java.util.List<Bob_Column> vBob_ColumnList)
    {
        //copy list
        this._bob_ColumnList.clear();
        
        // Passing the list this object already holds, e.g. from getBob_ColumnAsReference, empties
        // it because the clear runs first.
        this._bob_ColumnList.addAll(vBob_ColumnList);
    }
    
    /**
     * Sets the value of '_bob_ColumnList' by setting it to the
     * given List. No check is performed to disallow null objects
     * or prevent duplicates.
     * 
     * @param bob_ColumnVector the List to use.
     */
    public void setBob_ColumnAsReference(java.util.List<Bob_Column> bob_ColumnVector)
    {
        // Afterwards the caller and this collection share one list.
        this._bob_ColumnList = bob_ColumnVector;
    }
    
    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_ColumnCollection unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_ColumnCollection) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_ColumnCollection.class, reader);
    }
    
    /**
     * Method validate
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
    
}
