/*
 * Holds a date as three separate short fields, day, month and year, and carries it to and from XML
 * with Castor. Each field has a boolean presence flag, raised by its setter and lowered by its
 * delete method, so a date can be partly filled, for example a year with no month. The setters
 * check neither ranges nor combinations of fields, so any limits come only from validate.
 * Instances come from the constructor or the static unmarshal, are checked with validate or
 * isValid, and are written by either marshal overload.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class ERPDate.
 */
@SuppressWarnings("serial")
public class ERPDate implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _day.
     */
    private short _day;

    /**
     * Keeps track of whether primitive field _day has been set already.
     */
    private boolean _has_day;

    /**
     * Field _month.
     */
    private short _month;

    /**
     * Keeps track of whether primitive field _month has been set already.
     */
    private boolean _has_month;

    /**
     * Field _year.
     */
    private short _year;

    /**
     * Keeps track of whether primitive field _year has been set already.
     */
    private boolean _has_year;


      //----------------/
     //- Constructors -/
    //----------------/

    public ERPDate() {
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteDay(
    ) {
        // Clears only the flag; the stored day number remains and getDay still returns it.
        this._has_day= false;
    }

    /**
     * Method hasDay.
     *
     * @return true if at least one Day has been added
     */
    public boolean hasDay(
    ) {
        // False until setDay is called; this is how an unset day is told apart from an explicit 0.
        return this._has_day;
    }

    /**
     * Returns the value of field 'day'.
     *
     * @return the value of field 'Day'.
     */
    public short getDay(
    ) {
        // Returns the raw short, 0 on a new object, whether or not hasDay is true.
        return this._day;
    }

    /**
     * Sets the value of field 'day'.
     *
     * @param day the value of field 'day'.
     */
    public void setDay(
            final short day) {
        // Stores any short unchecked, so setDay((short) 31) is kept whatever the month and year
        // are.
        this._day = day;
        // Raising the flag marks the day as present even when the value stored is 0.
        this._has_day = true;
    }

    /**
     */
    public void deleteMonth(
    ) {
        // Lowers the month flag and leaves the stored number in place.
        this._has_month= false;
    }

    /**
     * Method hasMonth.
     *
     * @return true if at least one Month has been added
     */
    public boolean hasMonth(
    ) {
        // Reports whether setMonth has been called since construction or since the last
        // deleteMonth.
        return this._has_month;
    }

    /**
     * Returns the value of field 'month'.
     *
     * @return the value of field 'Month'.
     */
    public short getMonth(
    ) {
        // Returns the raw month value; check hasMonth first when absence matters.
        return this._month;
    }

    /**
     * Sets the value of field 'month'.
     *
     * @param month the value of field 'month'.
     */
    public void setMonth(
            final short month) {
        // No range check: setMonth((short) 13) is stored and marked present like any other value.
        this._month = month;
        // Kept in step with the value so hasMonth reflects the latest set.
        this._has_month = true;
    }

    /**
     */
    public void deleteYear(
    ) {
        // Only the presence flag is cleared; getYear still returns the old value.
        this._has_year= false;
    }

    /**
     * Method hasYear.
     *
     * @return true if at least one Year has been added
     */
    public boolean hasYear(
    ) {
        // False on a new object and after deleteYear.
        return this._has_year;
    }

    /**
     * Returns the value of field 'year'.
     *
     * @return the value of field 'Year'.
     */
    public short getYear(
    ) {
        // Returns the raw short, 0 until a year is set.
        return this._year;
    }

    /**
     * Sets the value of field 'year'.
     *
     * @param year the value of field 'year'.
     */
    public void setYear(
            final short year) {
        // The parameter is a short, so years must fit between -32768 and 32767; callers narrowing
        // an int must handle that themselves.
        this._year = year;
        // Marks the year present, independently of the day and month flags.
        this._has_year = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Returning normally from validate is the only way to reach true.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException becomes false; its message is dropped here.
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
        // Castor's static Marshaller writes the date as XML to the writer, which stays open for
        // the caller.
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
        // Delivers the same content as SAX events to the handler.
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
     * @return the unmarshaled ERPDate
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.ERPDate unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Passing ERPDate.class tells Castor what to build, so the cast holds.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.ERPDate) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.ERPDate.class, reader);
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
        // A new Validator per call means no validation state carries over between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
