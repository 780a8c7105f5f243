/*
 * Holds a grid control's settings on top of FDAControlBase: three primitive numbers, a business
 * view name and a typed controlType, moved to and from XML with Castor. A primitive cannot be
 * null, so each number has a companion boolean that records whether a value was given. Setters
 * store the value and raise the flag, delete methods lower only the flag, and has methods read it.
 * The object-typed fields use null for absent instead of a flag. unmarshal builds an instance from
 * a Reader, marshal writes it out, and isValid wraps validate so an object can be checked first.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDAGridControl.
 */
@SuppressWarnings("serial")
public class FDAGridControl extends FDAControlBase implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _alternateGridFormatTextId.
     */
    private long _alternateGridFormatTextId;

    /**
     * Keeps track of whether primitive field _alternateGridFormatTextId has been set already.
     */
    private boolean _has_alternateGridFormatTextId;

    /**
     * Field _HTMLGridRowCount.
     */
    private int _HTMLGridRowCount;

    /**
     * Keeps track of whether primitive field _HTMLGridRowCount has been set already.
     */
    private boolean _has_HTMLGridRowCount;

    /**
     * Field _numberJoinColumns.
     */
    private short _numberJoinColumns;

    /**
     * Keeps track of whether primitive field _numberJoinColumns has been set already.
     */
    private boolean _has_numberJoinColumns;

    /**
     * Field _businessViewName.
     */
    private String _businessViewName;

    /**
     * Field _controlType.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAGridControlControlTypeType _controlType;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDAGridControl() {
        // After the base constructor runs, all three numbers are 0 with their flags false, and
        // businessViewName and controlType are null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteAlternateGridFormatTextId(
    ) {
        // Only the flag is cleared and the stored long is kept. After
        // setAlternateGridFormatTextId(5) and then this call, getAlternateGridFormatTextId still
        // returns 5 while hasAlternateGridFormatTextId returns false.
        this._has_alternateGridFormatTextId= false;
    }

    /**
     * Method hasAlternateGridFormatTextId.
     *
     * @return true if at least one AlternateGridFormatTextId has been added
     */
    public boolean hasAlternateGridFormatTextId(
    ) {
        // Reads the flag rather than testing the value, because 0 is both the default and a value
        // a caller can set. Before any set this returns false; after
        // setAlternateGridFormatTextId(0) it returns true.
        return this._has_alternateGridFormatTextId;
    }

    /**
     * Returns the value of field 'alternateGridFormatTextId'.
     *
     * @return the value of field 'AlternateGridFormatTextId'.
     */
    public long getAlternateGridFormatTextId(
    ) {
        // Returns the stored long whether or not the flag is up. A value that was never set reads
        // as 0, so call hasAlternateGridFormatTextId first when 0 and absent must be told apart.
        return this._alternateGridFormatTextId;
    }

    /**
     * Sets the value of field 'alternateGridFormatTextId'.
     *
     * @param alternateGridFormatTextId the value of field 'alternateGridFormatTextId'.
     */
    public void setAlternateGridFormatTextId(
            final long alternateGridFormatTextId) {
        this._alternateGridFormatTextId = alternateGridFormatTextId;
        // Storing the value and then raising the flag keeps the pair consistent. Every call marks
        // the field present, even a repeat with the same value.
        this._has_alternateGridFormatTextId = true;
    }

    /**
     */
    public void deleteHTMLGridRowCount(
    ) {
        // Clears presence only; getHTMLGridRowCount keeps returning the last int stored.
        this._has_HTMLGridRowCount= false;
    }

    /**
     * Method hasHTMLGridRowCount.
     *
     * @return true if at least one HTMLGridRowCount has been added
     */
    public boolean hasHTMLGridRowCount(
    ) {
        // False both for a fresh object and after deleteHTMLGridRowCount, regardless of what the
        // int holds.
        return this._has_HTMLGridRowCount;
    }

    /**
     * Returns the value of field 'HTMLGridRowCount'.
     *
     * @return the value of field 'HTMLGridRowCount'.
     */
    public int getHTMLGridRowCount(
    ) {
        return this._HTMLGridRowCount;
    }

    /**
     * Sets the value of field 'HTMLGridRowCount'.
     *
     * @param HTMLGridRowCount the value of field 'HTMLGridRowCount'.
     */
    public void setHTMLGridRowCount(
            final int HTMLGridRowCount) {
        this._HTMLGridRowCount = HTMLGridRowCount;
        // Any int is accepted, including negatives and 0; no range is checked here.
        this._has_HTMLGridRowCount = true;
    }

    /**
     */
    public void deleteNumberJoinColumns(
    ) {
        // As with the other delete methods, the short value stays in place and only its presence
        // flag drops.
        this._has_numberJoinColumns= false;
    }

    /**
     * Method hasNumberJoinColumns.
     *
     * @return true if at least one NumberJoinColumns has been added
     */
    public boolean hasNumberJoinColumns(
    ) {
        return this._has_numberJoinColumns;
    }

    /**
     * Returns the value of field 'numberJoinColumns'.
     *
     * @return the value of field 'NumberJoinColumns'.
     */
    public short getNumberJoinColumns(
    ) {
        // Reads 0 when never set; hasNumberJoinColumns is the only way to tell that apart from an
        // explicit 0.
        return this._numberJoinColumns;
    }

    /**
     * Sets the value of field 'numberJoinColumns'.
     *
     * @param numberJoinColumns the value of field 'numberJoinColumns'.
     */
    public void setNumberJoinColumns(
            final short numberJoinColumns) {
        // The parameter is a short, so a caller holding an int must cast it, and values outside
        // -32768 to 32767 wrap: (short) 40000 is stored as -25536.
        this._numberJoinColumns = numberJoinColumns;
        this._has_numberJoinColumns = true;
    }

    /**
     * Returns the value of field 'businessViewName'.
     *
     * @return the value of field 'BusinessViewName'.
     */
    public String getBusinessViewName(
    ) {
        // Null means no business view name; unlike the numeric fields, this one has no has flag.
        return this._businessViewName;
    }

    /**
     * Sets the value of field 'businessViewName'.
     *
     * @param businessViewName the value of field 'businessViewName'.
     */
    public void setBusinessViewName(
            final String businessViewName) {
        // Stored as given, with no trimming, length check or null check.
        this._businessViewName = businessViewName;
    }

    /**
     * Returns the value of field 'controlType'.
     *
     * @return the value of field 'ControlType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAGridControlControlTypeType getControlType(
    ) {
        return this._controlType;
    }

    /**
     * Sets the value of field 'controlType'.
     *
     * @param controlType the value of field 'controlType'.
     */
    public void setControlType(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAGridControlControlTypeType controlType) {
        // This field's type is FDAGridControlControlTypeType, distinct from the controlType types
        // in the sibling control classes, so a value from one of them cannot be assigned here.
        this._controlType = controlType;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Turns a ValidationException into false; any other exception still propagates out of
            // isValid.
            return false;
        }
        return true;
    }

    /**
     *
     *
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     *
     *
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Sends the object as SAX events to the handler instead of as text, for a caller that
        // processes the XML in memory.
        Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled FDAGridControl
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast is needed because Castor returns Object. Passing FDAGridControl.class makes
        // Castor build this type from the document's root element.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl.class, reader);
    }

    /**
     *
     *
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator on every call means validate keeps no state between checks.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
