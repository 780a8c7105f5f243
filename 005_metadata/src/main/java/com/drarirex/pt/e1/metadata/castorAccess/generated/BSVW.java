package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Data object bound to XML through Castor. It holds a list of GT strings and four nested
 * collection objects. The int and short fields carry presence flags. The collection fields start
 * null and change only through their setters.
 */
public class BSVW implements java.io.Serializable {
    
    private java.lang.String _szView;
    
    /**
     * Stays 0 until set. Only hasIdStyle tells an explicit 0 from an unset value.
     */
    private int _idStyle = 0;
    
    private boolean _has_idStyle;
    
    private java.lang.String _szDescription;
    
    private java.lang.String _szSystemCode;
    
    private java.lang.String _szBusinessViewUse;
    
    /**
     * Same rule as idStyle: it reads 0 when unset, so check hasNType.
     */
    private short _nType = 0;
    
    private boolean _has_nType;
    
    private java.lang.String _szTable;
    
    private Bob_TableCollection _bob_TableCollection;
    
    private DbrefCollection _dbrefCollection;
    
    /**
     * Created eagerly so the list methods work on a new object. setGTAsReference can replace it
     * with the caller's list, including null.
     */
    private java.util.List<String> _GTList = new java.util.ArrayList<String>();
    
    private Bob_ColumnCollection _bob_ColumnCollection;
    
    private Bob_JoinCollection _bob_JoinCollection;
    
    /**
     * 
     * 
     * @param vGT
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addGT(java.lang.String vGT)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. Duplicates and nulls are kept.
        this._GTList.add(vGT);
    }
    
    /**
     * 
     * 
     * @param index
     * @param vGT
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addGT(int index, java.lang.String vGT)
    throws java.lang.IndexOutOfBoundsException
    {
        // index may equal the current size, which appends. Values below 0 or above the size make
        // the list throw IndexOutOfBoundsException.
        this._GTList.add(index, vGT);
    }
    
    /**
     * This and deleteNType clear only the presence flag. The getters keep returning the last
     * stored value.
     */
    public void deleteIdStyle()
    {
        this._has_idStyle= false;
    }
    
    public void deleteNType()
    {
        this._has_nType= false;
    }
    
    /**
     * Method enumerateGT
     */
    public java.util.Enumeration<? extends java.lang.String> enumerateGT()
    {
        // Live view over the current list. With the default ArrayList, changing the list's size
        // while enumerating may throw ConcurrentModificationException.
        return java.util.Collections.enumeration(this._GTList);
    }
    
    /**
     * Returns the value of field 'bob_ColumnCollection'.
     * 
     * @return the value of field 'Bob_ColumnCollection'.
     */
    public Bob_ColumnCollection getBob_ColumnCollection()
    {
        return this._bob_ColumnCollection;
    }
    
    /**
     * Returns the value of field 'bob_JoinCollection'.
     * 
     * @return the value of field 'Bob_JoinCollection'.
     */
    public Bob_JoinCollection getBob_JoinCollection()
    {
        return this._bob_JoinCollection;
    }
    
    /**
     * Returns the value of field 'bob_TableCollection'.
     * 
     * @return the value of field 'Bob_TableCollection'.
     */
    public Bob_TableCollection getBob_TableCollection()
    {
        return this._bob_TableCollection;
    }
    
    /**
     * Returns the value of field 'dbrefCollection'.
     * 
     * @return the value of field 'DbrefCollection'.
     */
    public DbrefCollection getDbrefCollection()
    {
        return this._dbrefCollection;
    }
    
    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public java.lang.String getGT(int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._GTList.size())) {
            // For an empty list the message reads "[0..-1]".
            throw new IndexOutOfBoundsException("getGT: Index value '" + index + "' not in range [0.." + (this._GTList.size() - 1) + "]");
        }
        
        return (java.lang.String) _GTList.get(index);
    }
    
    /**
     * Method getGT
     */
    public java.lang.String[] getGT()
    {
        // A zero-length array lets toArray allocate one of the right size. The result is a copy,
        // so writing into it does not change the list.
        java.lang.String[] array = new java.lang.String[0];
        return (java.lang.String[]) this._GTList.toArray(array);
    }
    
    /**
     * Method getGTAsReference
     */
    public java.util.List<String> getGTAsReference()
    {
        // Returns the live list, not a copy. Changes made through it are seen by this object and
        // by the XML written later.
        return this._GTList;
    }
    
    /**
     * Method getGTCount
     */
    public int getGTCount()
    {
        return this._GTList.size();
    }
    
    /**
     * Returns the value of field 'idStyle'.
     * 
     * @return the value of field 'IdStyle'.
     */
    public int getIdStyle()
    {
        return this._idStyle;
    }
    
    /**
     * Returns the value of field 'nType'.
     * 
     * @return the value of field 'NType'.
     */
    public short getNType()
    {
        return this._nType;
    }
    
    /**
     * Returns the value of field 'szBusinessViewUse'.
     * 
     * @return the value of field 'SzBusinessViewUse'.
     */
    public java.lang.String getSzBusinessViewUse()
    {
        return this._szBusinessViewUse;
    }
    
    /**
     * Returns the value of field 'szDescription'.
     * 
     * @return the value of field 'SzDescription'.
     */
    public java.lang.String getSzDescription()
    {
        return this._szDescription;
    }
    
    /**
     * Returns the value of field 'szSystemCode'.
     * 
     * @return the value of field 'SzSystemCode'.
     */
    public java.lang.String getSzSystemCode()
    {
        return this._szSystemCode;
    }
    
    /**
     * Returns the value of field 'szTable'.
     * 
     * @return the value of field 'SzTable'.
     */
    public java.lang.String getSzTable()
    {
        return this._szTable;
    }
    
    /**
     * Returns the value of field 'szView'.
     * 
     * @return the value of field 'SzView'.
     */
    public java.lang.String getSzView()
    {
        return this._szView;
    }
    
    /**
     * Method hasIdStyle
     */
    public boolean hasIdStyle()
    {
        return this._has_idStyle;
    }
    
    /**
     * Method hasNType
     */
    public boolean hasNType()
    {
        return this._has_nType;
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
     * Method iterateGT
     */
    public java.util.Iterator<? extends String> iterateGT()
    {
        // Same live-view rule as enumerateGT. To delete while iterating, use the iterator's own
        // remove.
        return this._GTList.iterator();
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
    
    public void removeAllGT()
    {
        this._GTList.clear();
    }
    
    /**
     * 
     * 
     * @param vGT
     */
    public boolean removeGT(java.lang.String vGT)
    {
        // Removes only the first element equal by equals. Returns false when none matches.
        boolean removed = _GTList.remove(vGT);
        return removed;
    }
    
    /**
     * 
     * 
     * @param index
     */
    public java.lang.String removeGTAt(int index)
    {
        // There is no bounds check here, so an out-of-range index throws from the list. Later
        // elements shift down by one.
        java.lang.Object obj = this._GTList.remove(index);
        return (java.lang.String) obj;
    }
    
    /**
     * Sets the value of field 'bob_ColumnCollection'.
     * 
     * @param bob_ColumnCollection the value of field
     * 'bob_ColumnCollection'.
     */
    public void setBob_ColumnCollection(Bob_ColumnCollection bob_ColumnCollection)
    {
        this._bob_ColumnCollection = bob_ColumnCollection;
    }
    
    /**
     * Sets the value of field 'bob_JoinCollection'.
     * 
     * @param bob_JoinCollection the value of field
     * 'bob_JoinCollection'.
     */
    public void setBob_JoinCollection(Bob_JoinCollection bob_JoinCollection)
    {
        this._bob_JoinCollection = bob_JoinCollection;
    }
    
    /**
     * Sets the value of field 'bob_TableCollection'.
     * 
     * @param bob_TableCollection the value of field
     * 'bob_TableCollection'.
     */
    public void setBob_TableCollection(Bob_TableCollection bob_TableCollection)
    {
        this._bob_TableCollection = bob_TableCollection;
    }
    
    /**
     * Sets the value of field 'dbrefCollection'.
     * 
     * @param dbrefCollection the value of field 'dbrefCollection'.
     */
    public void setDbrefCollection(DbrefCollection dbrefCollection)
    {
        this._dbrefCollection = dbrefCollection;
    }
    
    /**
     * 
     * 
     * @param index
     * @param vGT
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setGT(int index, java.lang.String vGT)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._GTList.size())) {
            throw new IndexOutOfBoundsException("setGT: Index value '" + index + "' not in range [0.." + (this._GTList.size() - 1) + "]");
        }
        
        // Replaces in place, so the size is unchanged.
        this._GTList.set(index, vGT);
    }
    
    /**
     * 
     * 
     * @param vGTArray
     */
    public void setGT(java.lang.String[] vGTArray)
    {
        //-- copy array
        _GTList.clear();
        
        // Runs after the clear. A null array therefore throws NullPointerException with the list
        // already empty.
        for (int i = 0; i < vGTArray.length; i++) {
                this._GTList.add(vGTArray[i]);
        }
    }
    
    /**
     * Method setGT
     */
    public void setGT(java.util.List<String> vGTList)
    {
        //copy list
        this._GTList.clear();
        
        // Copies elements after clearing. Passing the list this object already holds, e.g. from
        // getGTAsReference, leaves it empty.
        this._GTList.addAll(vGTList);
    }
    
    /**
     * Sets the value of '_GTList' by setting it to the given List.
     * No check is performed to disallow null objects or prevent duplicates.
     * 
     * @param GTVector the List to use.
     */
    public void setGTAsReference(java.util.List<String> GTVector)
    {
        // Afterwards the caller and this object share one list, so changes by either side are seen
        // by both.
        this._GTList = GTVector;
    }
    
    /**
     * Sets the value of field 'idStyle'.
     * 
     * @param idStyle the value of field 'idStyle'.
     */
    public void setIdStyle(int idStyle)
    {
        // Marks the value present, so hasIdStyle is true even when 0 is set.
        this._idStyle = idStyle;
        this._has_idStyle = true;
    }
    
    /**
     * Sets the value of field 'nType'.
     * 
     * @param nType the value of field 'nType'.
     */
    public void setNType(short nType)
    {
        // Marks the value present, so hasNType is true even when 0 is set.
        this._nType = nType;
        this._has_nType = true;
    }
    
    /**
     * Sets the value of field 'szBusinessViewUse'.
     * 
     * @param szBusinessViewUse the value of field
     * 'szBusinessViewUse'.
     */
    public void setSzBusinessViewUse(java.lang.String szBusinessViewUse)
    {
        this._szBusinessViewUse = szBusinessViewUse;
    }
    
    /**
     * Sets the value of field 'szDescription'.
     * 
     * @param szDescription the value of field 'szDescription'.
     */
    public void setSzDescription(java.lang.String szDescription)
    {
        this._szDescription = szDescription;
    }
    
    /**
     * Sets the value of field 'szSystemCode'.
     * 
     * @param szSystemCode the value of field 'szSystemCode'.
     */
    public void setSzSystemCode(java.lang.String szSystemCode)
    {
        this._szSystemCode = szSystemCode;
    }
    
    /**
     * Sets the value of field 'szTable'.
     * 
     * @param szTable the value of field 'szTable'.
     */
    public void setSzTable(java.lang.String szTable)
    {
        this._szTable = szTable;
    }
    
    /**
     * Sets the value of field 'szView'.
     * 
     * @param szView the value of field 'szView'.
     */
    public void setSzView(java.lang.String szView)
    {
        this._szView = szView;
    }
    
    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.BSVW unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.BSVW) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.BSVW.class, reader);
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
