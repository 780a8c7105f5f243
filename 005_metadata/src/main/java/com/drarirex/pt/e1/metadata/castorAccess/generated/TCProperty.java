package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Holds a name plus one value chosen among a string, an IntegerValue, a Table and a CRE_HEADER.
 * Each typed setter also writes _choiceValue, so it names the alternative set most recently.
 */
@SuppressWarnings({ "nls" })
public class TCProperty implements java.io.Serializable {

    private String       _name;

    // Every typed setter overwrites this field. The typed field set earlier is not cleared, so two
    // typed getters can both return non-null while only one of them matches this field.
    private java.lang.Object _choiceValue;

    private String       _stringValue;

    private IntegerValue _integerValue;

    private Table        _table;

	private CRE_HEADER	 _CRE_HEADER;

	// Getters and Setters
	
	public CRE_HEADER getCRE_HEADER()
	{
		return _CRE_HEADER;
	}

	/**
     * Returns the value of field 'choiceValue'.
     * 
     * @return the value of field 'choiceValue'.
     */
    public java.lang.Object getChoiceValue()
    {
        // Declared as Object. Callers tell the alternatives apart by runtime type, e.g. instanceof
        // Table.
        return this._choiceValue;
    } 

    /**
     * Returns the value of field 'integerValue'.
     * 
     * @return the value of field 'integerValue'.
     */
    public IntegerValue getIntegerValue()
    {
        return this._integerValue;
    } 

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'name'.
     */
    public String getName()
    {
        return this._name;
    } 

    /**
     * Returns the value of field 'stringValue'.
     * 
     * @return the value of field 'stringValue'.
     */
    public String getStringValue()
    {
        return this._stringValue;
    } 

    /**
     * Returns the value of field 'table'.
     * 
     * @return the value of field 'table'.
     */
    public Table getTable()
    {
        return this._table;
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
            // Only a schema violation becomes false. Other exceptions from validate propagate to
            // the caller.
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
     * Sets the value of field 'CRE_HEADER'.
     * 
     */
    public void setCRE_HEADER(CRE_HEADER cre_header)
    {
        this._CRE_HEADER = cre_header;
        // A null argument also clears _choiceValue, even if another alternative had been set
        // before.
        this._choiceValue = cre_header;
    } 

    /**
     * Sets the value of field 'integerValue'.
     * 
     * @param integerValue the value of field 'integerValue'.
     */
    public void setIntegerValue(IntegerValue integerValue)
    {
        this._integerValue = integerValue;
        this._choiceValue = integerValue;
    } 

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(String name)
    {
        this._name = name;
    } 

    /**
     * Sets the value of field 'stringValue'.
     * 
     * @param stringValue the value of field 'stringValue'.
     */
    public void setStringValue(String stringValue)
    {
        this._stringValue = stringValue;
        this._choiceValue = stringValue;
    } 

    /**
     * Sets the value of field 'table'.
     * 
     * @param table the value of field 'table'.
     */
    public void setTable(Table table)
    {
        this._table = table;
        this._choiceValue = table;
    } 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * 
     * @return the unmarshaled object com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty unmarshal(
    		java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
			// Castor builds the object from the reader's XML. Unreadable or mismatched input
			// surfaces as MarshalException.
			return (com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty) Unmarshaller
						.unmarshal(
							com.drarirex.pt.e1.metadata.castorAccess.generated.TCProperty.class,
							reader);
    }

    /**
     * Validates this object.
     * 
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator is made on each call. It throws ValidationException when this object
        // breaks the schema rules.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
