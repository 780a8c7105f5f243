/*
 * Describes a bitmap strip by a short image count, a file name string and an int id, as a
 * serializable bean that Castor converts to and from XML. The count and the id are primitives,
 * each with a presence flag. The setter raises the flag and the delete method lowers it while
 * leaving the value in place. The file name uses null for absence. validate, isValid, marshal and
 * unmarshal each pass the whole object to Castor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDABitmapStrip.
 */
@SuppressWarnings("serial")
public class FDABitmapStrip implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _imageCount.
     */
    private short _imageCount;

    /**
     * Keeps track of whether primitive field _imageCount has been set already.
     */
    private boolean _has_imageCount;

    /**
     * Field _bitmapStripFileName.
     */
    private String _bitmapStripFileName;

    /**
     * Field _bitmapStripId.
     */
    private int _bitmapStripId;

    /**
     * Keeps track of whether primitive field _bitmapStripId has been set already.
     */
    private boolean _has_bitmapStripId;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDABitmapStrip() {
        // Nothing is set here, so the count and id start at 0 with their flags false and the file
        // name starts null.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteImageCount(
    ) {
        // The flag drops but _imageCount keeps its value, so getImageCount still returns it.
        this._has_imageCount= false;
    }

    /**
     * Method hasImageCount.
     *
     * @return true if at least one ImageCount has been added
     */
    public boolean hasImageCount(
    ) {
        // False on a new object and after deleteImageCount; true after any setImageCount, even
        // with 0.
        return this._has_imageCount;
    }

    /**
     * Returns the value of field 'imageCount'.
     *
     * @return the value of field 'ImageCount'.
     */
    public short getImageCount(
    ) {
        // Returns 0 when never set; only hasImageCount separates that from a stored 0.
        return this._imageCount;
    }

    /**
     * Sets the value of field 'imageCount'.
     *
     * @param imageCount the value of field 'imageCount'.
     */
    public void setImageCount(
            final short imageCount) {
        // The parameter is a short, so a caller holding an int must cast it, and values above
        // 32767 wrap; for example, (short) 40000 becomes -25536 and is stored as is.
        this._imageCount = imageCount;
        // The flag is raised after the value, so any count, including 0 or a wrapped negative,
        // counts as present.
        this._has_imageCount = true;
    }

    /**
     * Returns the value of field 'bitmapStripFileName'.
     *
     * @return the value of field 'BitmapStripFileName'.
     */
    public String getBitmapStripFileName(
    ) {
        // Returns null until setBitmapStripFileName is called.
        return this._bitmapStripFileName;
    }

    /**
     * Sets the value of field 'bitmapStripFileName'.
     *
     * @param bitmapStripFileName the value of field 'bitmapStripFileName'.
     */
    public void setBitmapStripFileName(
            final String bitmapStripFileName) {
        // Stored as given, with no check on the text here.
        this._bitmapStripFileName = bitmapStripFileName;
    }

    /**
     */
    public void deleteBitmapStripId(
    ) {
        // Only hasBitmapStripId changes; the id value stays readable through getBitmapStripId.
        this._has_bitmapStripId= false;
    }

    /**
     * Method hasBitmapStripId.
     *
     * @return true if at least one BitmapStripId has been added
     */
    public boolean hasBitmapStripId(
    ) {
        // Tracks the id's presence on its own, separate from the image count flag.
        return this._has_bitmapStripId;
    }

    /**
     * Returns the value of field 'bitmapStripId'.
     *
     * @return the value of field 'BitmapStripId'.
     */
    public int getBitmapStripId(
    ) {
        // Returns 0 for an id never set; check hasBitmapStripId first.
        return this._bitmapStripId;
    }

    /**
     * Sets the value of field 'bitmapStripId'.
     *
     * @param bitmapStripId the value of field 'bitmapStripId'.
     */
    public void setBitmapStripId(
            final int bitmapStripId) {
        // Any int is accepted, including 0 and negatives, and the next line marks it present.
        this._bitmapStripId = bitmapStripId;
        this._has_bitmapStripId = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Any validation failure becomes false and its message is lost; call validate directly
            // to see it.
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
        // Writes this object as XML to the writer through Castor; the writer is not closed here.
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
        // Produces the same document as SAX events sent to the handler.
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
     * @return the unmarshaled FDABitmapStrip
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new FDABitmapStrip from the reader's XML; the cast narrows Castor's Object
        // result to this class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip.class, reader);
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
        // A fresh Validator on each call, so validations share no state; a failure is thrown as
        // ValidationException.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
