/*
 * Stores three optional numbers for exchange as XML through Castor: a long commentTextID and two
 * shorts, displaySequence and pageNumber. Each primitive has a companion _has_ flag because
 * primitives cannot hold null. The setter writes the value and the flag together, the delete
 * method clears only the flag, and the has method reads it. Instances are gathered in DSComments,
 * whose removeDSComment matches them by identity because no equals override exists here. Callers
 * set the fields, may call isValid, then marshal, or they get an instance from unmarshal.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class DSComment.
 */
@SuppressWarnings("serial")
public class DSComment implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _commentTextID.
     */
    private long _commentTextID;

    /**
     * Keeps track of whether primitive field _commentTextID has been set already.
     */
    private boolean _has_commentTextID;

    /**
     * Field _displaySequence.
     */
    private short _displaySequence;

    /**
     * Keeps track of whether primitive field _displaySequence has been set already.
     */
    private boolean _has_displaySequence;

    /**
     * Field _pageNumber.
     */
    private short _pageNumber;

    /**
     * Keeps track of whether primitive field _pageNumber has been set already.
     */
    private boolean _has_pageNumber;


      //----------------/
     //- Constructors -/
    //----------------/

    public DSComment() {
        // All three values start at 0 with their flags false, so a new object reports nothing
        // present.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteCommentTextID(
    ) {
        // Clears presence only; _commentTextID keeps its last value, and getCommentTextID still
        // returns it.
        this._has_commentTextID= false;
    }

    /**
     * Method hasCommentTextID.
     *
     * @return true if at least one CommentTextID has been added
     */
    public boolean hasCommentTextID(
    ) {
        // Reads the flag alone, so after setCommentTextID(0) a stored 0 counts as present.
        return this._has_commentTextID;
    }

    /**
     * Returns the value of field 'commentTextID'.
     *
     * @return the value of field 'CommentTextID'.
     */
    public long getCommentTextID(
    ) {
        // Returns 0 on a new object, which looks the same as an explicit 0 unless hasCommentTextID
        // is checked.
        return this._commentTextID;
    }

    /**
     * Sets the value of field 'commentTextID'.
     *
     * @param commentTextID the value of field 'commentTextID'.
     */
    public void setCommentTextID(
            final long commentTextID) {
        this._commentTextID = commentTextID;
        // Marks the field present in the same step, so the value and the flag cannot disagree
        // after a set.
        this._has_commentTextID = true;
    }

    /**
     */
    public void deleteDisplaySequence(
    ) {
        // Leaves _displaySequence as it was. After setDisplaySequence((short) 5) and then
        // deleteDisplaySequence(), getDisplaySequence() is still 5 but hasDisplaySequence() is
        // false.
        this._has_displaySequence= false;
    }

    /**
     * Method hasDisplaySequence.
     *
     * @return true if at least one DisplaySequence has been added
     */
    public boolean hasDisplaySequence(
    ) {
        // Presence of this short field is tracked the same way as for commentTextID.
        return this._has_displaySequence;
    }

    /**
     * Returns the value of field 'displaySequence'.
     *
     * @return the value of field 'DisplaySequence'.
     */
    public short getDisplaySequence(
    ) {
        // The value range is that of short, -32768 to 32767. A caller holding an int must cast,
        // which wraps larger numbers, so 40000 becomes -25536.
        return this._displaySequence;
    }

    /**
     * Sets the value of field 'displaySequence'.
     *
     * @param displaySequence the value of field 'displaySequence'.
     */
    public void setDisplaySequence(
            final short displaySequence) {
        this._displaySequence = displaySequence;
        // Setting the flag here makes any short, including 0, count as present.
        this._has_displaySequence = true;
    }

    /**
     */
    public void deletePageNumber(
    ) {
        // Only the flag is reset; the page number stays stored.
        this._has_pageNumber= false;
    }

    /**
     * Method hasPageNumber.
     *
     * @return true if at least one PageNumber has been added
     */
    public boolean hasPageNumber(
    ) {
        return this._has_pageNumber;
    }

    /**
     * Returns the value of field 'pageNumber'.
     *
     * @return the value of field 'PageNumber'.
     */
    public short getPageNumber(
    ) {
        // Returns whatever was last set, or 0 if nothing was ever set, regardless of the flag.
        return this._pageNumber;
    }

    /**
     * Sets the value of field 'pageNumber'.
     *
     * @param pageNumber the value of field 'pageNumber'.
     */
    public void setPageNumber(
            final short pageNumber) {
        this._pageNumber = pageNumber;
        // The value and the flag are written together, the same as in the other two setters.
        this._has_pageNumber = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // A thrown ValidationException means invalid and is mapped to false; other exceptions
            // are not caught.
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
        // Hands the write to Castor, which reads this object's current state; its exceptions pass
        // to the caller.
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
        // Same as the Writer form, but it sends SAX events to the handler.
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
     * @return the unmarshaled DSComment
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class literal makes Castor return a DSComment, so the cast matches.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment.class, reader);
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
        // A new Validator on each call means no state persists between validations.
        validator.validate(this);
    }

}
