package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * A column entry with an SQL name, a DataItem and two optional booleans. Each boolean has a
 * presence flag because a primitive cannot be absent, so false with the flag unset means not
 * given.
 */
@SuppressWarnings({ "nls" })
public class TableColumn implements java.io.Serializable {

    private String       _SQLColumnName;

    private boolean      _isSpecial;

    private boolean      _has_isSpecial;

    private boolean      _hasSecurity;

    private boolean      _has_hasSecurity;

    private DataItem     _dataItem;

    public void deleteHasSecurity()
    {
        // Clears only the presence flag. The getters still return the last value set.
        this._has_hasSecurity= false;
    } 

    public void deleteIsSpecial()
    {
        // Same rule: _isSpecial keeps its old value after this.
        this._has_isSpecial= false;
    } 

    /**
     * Returns the value of field 'dataItem'.
     * 
     * @return the value of field 'dataItem'.
     */
    public DataItem getDataItem()
    {
        return this._dataItem;
    } 

    /**
     * Returns the value of field 'hasSecurity'.
     * 
     * @return the value of field 'hasSecurity'.
     */
    public boolean getHasSecurity()
    {
        // Returns the same field as isHasSecurity. The value is false until set, so check
        // hasHasSecurity to tell a stored false from absent.
        return this._hasSecurity;
    } 

    /**
     * Returns the value of field 'isSpecial'.
     * 
     * @return the value of field 'isSpecial'.
     */
    public boolean getIsSpecial()
    {
        // Same field as isIsSpecial. Check hasIsSpecial to tell a stored false from no value.
        return this._isSpecial;
    } 

    /**
     * Returns the value of field 'SQLColumnName'.
     * 
     * @return the value of field 'SQLColumnName'.
     */
    public String getSQLColumnName()
    {
        return this._SQLColumnName;
    } 

    /**
     * Method hasHasSecurity.
     * 
     * @return true if field 'hasSecurity' has been set
     */
    public boolean hasHasSecurity()
    {
        return this._has_hasSecurity;
    }

    /**
     * Method hasIsSpecial.
     * 
     * @return true if field 'isSpecial' has been set
     */
    public boolean hasIsSpecial()
    {
        return this._has_isSpecial;
    }

    /**
     * Returns the value of field 'hasSecurity'.
     * 
     * @return the value of field 'hasSecurity'.
     */
    public boolean isHasSecurity()
    {
        return this._hasSecurity;
    } 

    /**
     * Returns the value of field 'isSpecial'.
     * 
     * @return the value of field 'isSpecial'.
     */
    public boolean isIsSpecial()
    {
        return this._isSpecial;
    } 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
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

    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'dataItem'.
     * 
     * @param dataItem the value of field 'dataItem'.
     */
    public void setDataItem(DataItem dataItem)
    {
        this._dataItem = dataItem;
    } 

    /**
     * Sets the value of field 'hasSecurity'.
     * 
     * @param hasSecurity the value of field 'hasSecurity'.
     */
    public void setHasSecurity(boolean hasSecurity)
    {
        this._hasSecurity = hasSecurity;
        // Marks the field present even when the value is false.
        this._has_hasSecurity = true;
    } 

    /**
     * Sets the value of field 'isSpecial'.
     * 
     * @param isSpecial the value of field 'isSpecial'.
     */
    public void setIsSpecial(boolean isSpecial)
    {
        this._isSpecial = isSpecial;
        // setIsSpecial(false) still counts as set.
        this._has_isSpecial = true;
    } 

    /**
     * Sets the value of field 'SQLColumnName'.
     * 
     * @param SQLColumnName the value of field 'SQLColumnName'.
     */
    public void setSQLColumnName(String SQLColumnName)
    {
        this._SQLColumnName = SQLColumnName;
    } 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor reads the column from XML. Parse or mapping failures surface as MarshalException.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn.class, reader);
    }

    /**
     * Validates this object.
     * 
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
