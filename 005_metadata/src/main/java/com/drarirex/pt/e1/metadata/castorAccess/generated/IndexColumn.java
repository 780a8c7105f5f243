/*
 * Pairs a column data-item string with a SortOrderType and maps the pair to and from XML through
 * Castor. The sort order starts as SortOrderType.fromValue("A"): the field initializer assigns it
 * and the constructor assigns it again. The data item starts null. marshal writes the pair, the
 * static unmarshal reads one back, and validate and isValid check the current values with Castor's
 * Validator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class IndexColumn.
 */
@SuppressWarnings("serial")
public class IndexColumn implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _columnDataItem.
     */
    private String _columnDataItem;

    /**
     * Field _sortOrder.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType _sortOrder = com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType.fromValue("A");


      //----------------/
     //- Constructors -/
    //----------------/

    public IndexColumn() {
        super();
        // Runs after the field initializer has already set the same "A" value, so a new column
        // always starts with that order until setSortOrder changes it.
        this.setSortOrder(com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType.fromValue("A"));

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'columnDataItem'.
     *
     * @return the value of field 'ColumnDataItem'.
     */
    public String getColumnDataItem(
    ) {
        return this._columnDataItem;
    }

    /**
     * Sets the value of field 'columnDataItem'.
     *
     * @param columnDataItem the value of field 'columnDataItem'.
     */
    public void setColumnDataItem(
            final String columnDataItem) {
        // Stored as given; null is accepted here and only judged by validate.
        this._columnDataItem = columnDataItem;
    }

    /**
     * Returns the value of field 'sortOrder'.
     *
     * @return the value of field 'SortOrder'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType getSortOrder(
    ) {
        // Never null on a new object because of the constructor default; it can be null only if a
        // caller sets it so.
        return this._sortOrder;
    }

    /**
     * Sets the value of field 'sortOrder'.
     *
     * @param sortOrder the value of field 'sortOrder'.
     */
    public void setSortOrder(
            final com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType sortOrder) {
        // Replaces the "A" default with the argument as given, null included; fromValue is not
        // applied again here.
        this._sortOrder = sortOrder;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException becomes false; any other exception from the validator
            // propagates.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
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
        // Castor's static Marshaller writes both fields as they are now, including the default
        // sort order if it was never changed.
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
        // Does the same as the Writer overload but sends SAX events to the handler instead of
        // text.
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
     * @return the unmarshaled IndexColumn
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Returns a new IndexColumn built by Castor from the reader. The cast is needed because
        // Unmarshaller.unmarshal returns Object.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn.class, reader);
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
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator on each call, so no state is kept between validations.
        validator.validate(this);
    }

}
