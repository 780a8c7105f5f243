package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Data object bound to XML through Castor. String fields use null for absent. The int ordinal
 * carries a presence flag, and cSibflocn starts as the enum value for "2".
 */
public class BSFN implements java.io.Serializable {
    
    private java.lang.String _szFcnName;
    
    private java.lang.String _szSourceFileName;
    
    /**
     * The default is set here and again in the constructor. Changing the starting value means
     * changing both places, or the constructor's value wins.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.BSFNCSibflocnType _cSibflocn = com.drarirex.pt.e1.metadata.castorAccess.generated.types.BSFNCSibflocnType.fromValue("2");
    
    private java.lang.String _szAuthor;
    
    private java.lang.String _szFcnBriefDesc;
    
    private java.lang.String _systemCode;
    
    private java.lang.String _szDsTmplName;
    
    private java.lang.String _catObject;
    
    private java.lang.String _catEvent;
    
    /**
     * There is no initializer, so this reads 0 until set. Only hasWOrdinal tells an explicit 0
     * from an unset value.
     */
    private int _wOrdinal;
    
    /**
     * True only after setWOrdinal.
     */
    private boolean _has_wOrdinal;
    
    
    public BSFN() {
        super();
        // Goes through the setter, so it overwrites whatever the field initializer assigned.
        setCSibflocn(com.drarirex.pt.e1.metadata.castorAccess.generated.types.BSFNCSibflocnType.fromValue("2"));
    }
    
    /**
     * Clears only the presence flag. getWOrdinal keeps returning the last value stored.
     */
    public void deleteWOrdinal()
    {
        this._has_wOrdinal= false;
    }
    
    /**
     * Returns the value of field 'cSibflocn'.
     * 
     * @return the value of field 'CSibflocn'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.BSFNCSibflocnType getCSibflocn()
    {
        // Not null on a new instance, but setCSibflocn stores null if given one.
        return this._cSibflocn;
    }
    
    /**
     * Returns the value of field 'szAuthor'.
     * 
     * @return the value of field 'SzAuthor'.
     */
    public java.lang.String getSzAuthor()
    {
        return this._szAuthor;
    }
    
    /**
     * Returns the value of field 'szFcnBriefDesc'.
     * 
     * @return the value of field 'SzFcnBriefDesc'.
     */
    public java.lang.String getSzFcnBriefDesc()
    {
        return this._szFcnBriefDesc;
    }
    
    /**
     * Returns the value of field 'systemCode'.
     * 
     * @return the value of field 'SystemCode'.
     */
    public java.lang.String getSystemCode()
    {
        return this._systemCode;
    }
    
    /**
     * Returns the value of field 'catObject'.
     * 
     * @return the value of field 'CatObject'.
     */
    public java.lang.String getCatObject()
    {
        return this._catObject;
    }
    
    /**
     * Returns the value of field 'catEvent'.
     * 
     * @return the value of field 'CatEvent'.
     */
    public java.lang.String getCatEvent()
    {
        return this._catEvent;
    }
    
    /**
     * Returns the value of field 'szDsTmplName'.
     * 
     * @return the value of field 'SzDsTmplName'.
     */
    public java.lang.String getSzDsTmplName()
    {
        return this._szDsTmplName;
    }
    
    /**
     * Returns the value of field 'szFcnName'.
     * 
     * @return the value of field 'SzFcnName'.
     */
    public java.lang.String getSzFcnName()
    {
        return this._szFcnName;
    }
    
    /**
     * Returns the value of field 'szSourceFileName'.
     * 
     * @return the value of field 'SzSourceFileName'.
     */
    public java.lang.String getSzSourceFileName()
    {
        return this._szSourceFileName;
    }
    
    /**
     * Returns the value of field 'wOrdinal'.
     * 
     * @return the value of field 'WOrdinal'.
     */
    public int getWOrdinal()
    {
        return this._wOrdinal;
    }
    
    /**
     * Method hasWOrdinal
     */
    public boolean hasWOrdinal()
    {
        return this._has_wOrdinal;
    }
    
    /**
     * Method isValid
     */
    public boolean isValid()
    {
        // Only ValidationException becomes false. Other exceptions from validate propagate.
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
     * Sets the value of field 'cSibflocn'.
     * 
     * @param cSibflocn the value of field 'cSibflocn'.
     */
    public void setCSibflocn(com.drarirex.pt.e1.metadata.castorAccess.generated.types.BSFNCSibflocnType cSibflocn)
    {
        // No check is made, so null is stored as is.
        this._cSibflocn = cSibflocn;
    }
    
    /**
     * Sets the value of field 'szAuthor'.
     * 
     * @param szAuthor the value of field 'szAuthor'.
     */
    public void setSzAuthor(java.lang.String szAuthor)
    {
        this._szAuthor = szAuthor;
    }
    
    /**
     * Sets the value of field 'szFcnBriefDesc'.
     * 
     * @param szFcnBriefDesc the value of field 'szFcnBriefDesc'.
     */
    public void setSzFcnBriefDesc(java.lang.String szFcnBriefDesc)
    {
        this._szFcnBriefDesc = szFcnBriefDesc;
    }
    
    /**
     * Sets the value of field 'systemCode'.
     * 
     * @param systemCode the value of field 'systemCode'.
     */
    public void setSystemCode(java.lang.String systemCode)
    {
        this._systemCode = systemCode;
    }
    
    /**
     * Sets the value of field 'catObject'.
     * 
     * @param catObject the value of field 'catObject'.
     */
    public void setCatObject(java.lang.String catObject)
    {
        this._catObject = catObject;
    }
    
    /**
     * Sets the value of field 'catEvent'.
     * 
     * @param catEvent the value of field 'catEvent'.
     */
    public void setCatEvent(java.lang.String catEvent)
    {
        this._catEvent = catEvent;
    }
    
    /**
     * Sets the value of field 'szDsTmplName'.
     * 
     * @param szDsTmplName the value of field 'szDsTmplName'.
     */
    public void setSzDsTmplName(java.lang.String szDsTmplName)
    {
        this._szDsTmplName = szDsTmplName;
    }
    
    /**
     * Sets the value of field 'szFcnName'.
     * 
     * @param szFcnName the value of field 'szFcnName'.
     */
    public void setSzFcnName(java.lang.String szFcnName)
    {
        this._szFcnName = szFcnName;
    }
    
    /**
     * Sets the value of field 'szSourceFileName'.
     * 
     * @param szSourceFileName the value of field 'szSourceFileName'
     */
    public void setSzSourceFileName(java.lang.String szSourceFileName)
    {
        this._szSourceFileName = szSourceFileName;
    }
    
    /**
     * Sets the value of field 'wOrdinal'.
     * 
     * @param wOrdinal the value of field 'wOrdinal'.
     */
    public void setWOrdinal(int wOrdinal)
    {
        // Sets the value and marks it present. A later deleteWOrdinal undoes only the mark.
        this._wOrdinal = wOrdinal;
        this._has_wOrdinal = true;
    }
    
    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.BSFN unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Returns a new BSFN built from reader. Unreadable XML gives MarshalException, and content
        // failing Castor's checks gives ValidationException.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.BSFN) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.BSFN.class, reader);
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
