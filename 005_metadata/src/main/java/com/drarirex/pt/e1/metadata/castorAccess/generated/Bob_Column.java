package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Data object bound to XML through Castor. Four primitive fields each pair with a presence flag,
 * and two String fields use null for absent.
 */
public class Bob_Column implements java.io.Serializable {
    
    /**
     * Stays 0 until set. Only hasIdInstance tells an explicit 0 from an unset value.
     */
    private long _idInstance = 0;
    
    private boolean _has_idInstance;
    
    /**
     * Same rule: 0 is both the default and a valid value, so check hasBRequired.
     */
    private int _bRequired = 0;
    
    private boolean _has_bRequired;
    
    private java.lang.String _szTable;
    
    private java.lang.String _szDict;
    
    private int _iFlags = 0;
    
    private boolean _has_iFlags;
    
    /**
     * There is no initializer, but Java still starts it at 0. The same presence rule applies.
     */
    private int _nSeq;
    
    private boolean _has_nSeq;
    
    public Bob_Column() {
        super();
    }
    
    /**
     * This and the other delete methods clear only the presence flag. The matching getter keeps
     * returning the last stored value.
     */
    public void deleteBRequired()
    {
        this._has_bRequired= false;
    }
    
    public void deleteIFlags()
    {
        this._has_iFlags= false;
    }
    
    public void deleteIdInstance()
    {
        this._has_idInstance= false;
    }
    
    public void deleteNSeq()
    {
        this._has_nSeq= false;
    }
    
    /**
     * Returns the value of field 'bRequired'.
     * 
     * @return the value of field 'BRequired'.
     */
    public int getBRequired()
    {
        return this._bRequired;
    }
    
    /**
     * Returns the value of field 'IFlags'.
     * 
     * @return the value of field 'IFlags'.
     */
    public int getIFlags()
    {
        return this._iFlags;
    }
    
    /**
     * Returns the value of field 'idInstance'.
     * 
     * @return the value of field 'IdInstance'.
     */
    public long getIdInstance()
    {
        return this._idInstance;
    }
    
    /**
     * Returns the value of field 'nSeq'.
     * 
     * @return the value of field 'NSeq'.
     */
    public int getNSeq()
    {
        return this._nSeq;
    }
    
    /**
     * Returns the value of field 'szDict'.
     * 
     * @return the value of field 'SzDict'.
     */
    public java.lang.String getSzDict()
    {
        return this._szDict;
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
     * Method hasBRequired
     */
    public boolean hasBRequired()
    {
        return this._has_bRequired;
    }
    
    /**
     * Method hasIFlags
     */
    public boolean hasIFlags()
    {
        return this._has_iFlags;
    }
    
    /**
     * Method hasIdInstance
     */
    public boolean hasIdInstance()
    {
        return this._has_idInstance;
    }
    
    /**
     * Method hasNSeq
     */
    public boolean hasNSeq()
    {
        return this._has_nSeq;
    }
    
    /**
     * Method isValid
     */
    public boolean isValid()
    {
        // Only ValidationException becomes false. Other exceptions propagate.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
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
    
    /**
     * Sets the value of field 'bRequired'.
     * 
     * @param bRequired the value of field 'bRequired'.
     */
    public void setBRequired(int bRequired)
    {
        // Each setter stores the value and marks it present, even for 0.
        this._bRequired = bRequired;
        this._has_bRequired = true;
    }
    
    /**
     * Sets the value of field 'IFlags'.
     * 
     * @param iFlags the value of field 'IFlags'.
     */
    public void setIFlags(int iFlags)
    {
        this._iFlags = iFlags;
        this._has_iFlags = true;
    }
    
    /**
     * Sets the value of field 'idInstance'.
     * 
     * @param idInstance the value of field 'idInstance'.
     */
    public void setIdInstance(long idInstance)
    {
        this._idInstance = idInstance;
        this._has_idInstance = true;
    }
    
    /**
     * Sets the value of field 'nSeq'.
     * 
     * @param nSeq the value of field 'nSeq'.
     */
    public void setNSeq(int nSeq)
    {
        this._nSeq = nSeq;
        this._has_nSeq = true;
    }
    
    /**
     * Sets the value of field 'szDict'.
     * 
     * @param szDict the value of field 'szDict'.
     */
    public void setSzDict(java.lang.String szDict)
    {
        this._szDict = szDict;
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
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Column unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Returns a new Bob_Column built from reader. Unreadable XML gives MarshalException, and
        // content failing Castor's checks gives ValidationException.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Column) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Column.class, reader);
    }
    
    /**
     * Method validate
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call. The rules come from Castor, not from this class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
    
}
