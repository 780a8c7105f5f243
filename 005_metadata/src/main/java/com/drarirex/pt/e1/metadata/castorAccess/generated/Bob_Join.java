package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Data object bound to XML through Castor. It pairs F and P table and dict names with F and P
 * instance ids, plus two short fields. Each primitive has a presence flag.
 */
public class Bob_Join implements java.io.Serializable {
    
    /**
     * Stays 0 until set. Only hasIdFInstance tells an explicit 0 from an unset value.
     */
    private long _idFInstance = 0;
    
    private boolean _has_idFInstance;
    
    /**
     * Same rule as idFInstance; check hasIdPInstance.
     */
    private long _idPInstance = 0;
    
    private boolean _has_idPInstance;
    
    private java.lang.String _szFTable;
    
    private java.lang.String _szFDict;
    
    private java.lang.String _szPTable;
    
    private java.lang.String _szPDict;
    
    /**
     * Stays 0 until set. Only hasChOperator tells an explicit 0 from an unset value.
     */
    private short _chOperator = 0;
    
    private boolean _has_chOperator;
    
    /**
     * Same rule as chOperator; check hasChType.
     */
    private short _chType = 0;
    
    private boolean _has_chType;
    
    public Bob_Join() {
        super();
    }
    
    /**
     * This and the other delete methods clear only the presence flag. The getter keeps returning
     * the last stored value.
     */
    public void deleteChOperator()
    {
        this._has_chOperator= false;
    }
    
    public void deleteChType()
    {
        this._has_chType= false;
    }
    
    public void deleteIdFInstance()
    {
        this._has_idFInstance= false;
    }
    
    public void deleteIdPInstance()
    {
        this._has_idPInstance= false;
    }
    
    /**
     * Returns the value of field 'chOperator'.
     * 
     * @return the value of field 'ChOperator'.
     */
    public short getChOperator()
    {
        return this._chOperator;
    }
    
    /**
     * Returns the value of field 'chType'.
     * 
     * @return the value of field 'ChType'.
     */
    public short getChType()
    {
        return this._chType;
    }
    
    /**
     * Returns the value of field 'idFInstance'.
     * 
     * @return the value of field 'IdFInstance'.
     */
    public long getIdFInstance()
    {
        return this._idFInstance;
    }
    
    /**
     * Returns the value of field 'idPInstance'.
     * 
     * @return the value of field 'IdPInstance'.
     */
    public long getIdPInstance()
    {
        return this._idPInstance;
    }
    
    /**
     * Returns the value of field 'szFDict'.
     * 
     * @return the value of field 'SzFDict'.
     */
    public java.lang.String getSzFDict()
    {
        return this._szFDict;
    }
    
    /**
     * Returns the value of field 'szFTable'.
     * 
     * @return the value of field 'SzFTable'.
     */
    public java.lang.String getSzFTable()
    {
        return this._szFTable;
    }
    
    /**
     * Returns the value of field 'szPDict'.
     * 
     * @return the value of field 'SzPDict'.
     */
    public java.lang.String getSzPDict()
    {
        return this._szPDict;
    }
    
    /**
     * Returns the value of field 'szPTable'.
     * 
     * @return the value of field 'SzPTable'.
     */
    public java.lang.String getSzPTable()
    {
        return this._szPTable;
    }
    
    /**
     * Method hasChOperator
     */
    public boolean hasChOperator()
    {
        return this._has_chOperator;
    }

    /**
     * Method hasChType
     */
    public boolean hasChType()
    {
        return this._has_chType;
    }

    /**
     * Method hasIdFInstance
     */
    public boolean hasIdFInstance()
    {
        return this._has_idFInstance;
    }
    
    /**
     * Method hasIdPInstance
     */
    public boolean hasIdPInstance()
    {
        return this._has_idPInstance;
    }
    
    /**
     * Method isValid
     */
    public boolean isValid()
    {
        // Only ValidationException becomes false. Other exceptions from validate reach the caller.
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
        // Marshalling can fail with ValidationException as well as MarshalException.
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
     * Sets the value of field 'chOperator'.
     * 
     * @param chOperator the value of field 'chOperator'.
     */
    public void setChOperator(short chOperator)
    {
        // Each numeric setter stores the value and marks it present, even for 0.
        this._chOperator = chOperator;
        this._has_chOperator = true;
    }
    
    /**
     * Sets the value of field 'chType'.
     * 
     * @param chType the value of field 'chType'.
     */
    public void setChType(short chType)
    {
        this._chType = chType;
        this._has_chType = true;
    }
    
    /**
     * Sets the value of field 'idFInstance'.
     * 
     * @param idFInstance the value of field 'idFInstance'.
     */
    public void setIdFInstance(long idFInstance)
    {
        this._idFInstance = idFInstance;
        this._has_idFInstance = true;
    }
    
    /**
     * Sets the value of field 'idPInstance'.
     * 
     * @param idPInstance the value of field 'idPInstance'.
     */
    public void setIdPInstance(long idPInstance)
    {
        this._idPInstance = idPInstance;
        this._has_idPInstance = true;
    }
    
    /**
     * Sets the value of field 'szFDict'.
     * 
     * @param szFDict the value of field 'szFDict'.
     */
    public void setSzFDict(java.lang.String szFDict)
    {
        this._szFDict = szFDict;
    }
    
    /**
     * Sets the value of field 'szFTable'.
     * 
     * @param szFTable the value of field 'szFTable'.
     */
    public void setSzFTable(java.lang.String szFTable)
    {
        this._szFTable = szFTable;
    }
    
    /**
     * Sets the value of field 'szPDict'.
     * 
     * @param szPDict the value of field 'szPDict'.
     */
    public void setSzPDict(java.lang.String szPDict)
    {
        this._szPDict = szPDict;
    }
    
    /**
     * Sets the value of field 'szPTable'.
     * 
     * @param szPTable the value of field 'szPTable'.
     */
    public void setSzPTable(java.lang.String szPTable)
    {
        this._szPTable = szPTable;
    }
    
    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Join unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Returns a new Bob_Join built from reader. Unreadable XML gives MarshalException, and
        // content failing Castor's checks gives ValidationException.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Join) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Join.class, reader);
    }
    
    /**
     * Method validate
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call. The rules applied come from Castor, not from this
        // class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
    
}
