/*
 * Describes one styled segment of text: whether it is clickable, its font point size, its colour
 * value, a JdeLogFont object, the form name that owns it, and ids for the segment, its text and
 * its text block control. The object is read from and written to XML through Castor. Six primitive
 * fields each have a has flag that the setter raises and the delete method lowers, so a stored 0
 * or false can be told apart from a field that was never set. formName and jdeLogFont have no flag
 * and use null for absent. validate and isValid check the state against Castor's rules, marshal
 * writes it out, and the static unmarshal builds a new instance from a reader.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

  //---------------------------------/
 //- Imported classes and packages -/
//---------------------------------/

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class FDATextSegment.
 */
@SuppressWarnings("serial")
public class FDATextSegment implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _clickable.
     */
    private boolean _clickable;

    /**
     * Keeps track of whether primitive field _clickable has been set already.
     */
    private boolean _has_clickable;

    /**
     * Field _fontPointSize.
     */
    private int _fontPointSize;

    /**
     * Keeps track of whether primitive field _fontPointSize has been set already.
     */
    private boolean _has_fontPointSize;

    /**
     * Field _segmentColor.
     */
    private long _segmentColor;

    /**
     * Keeps track of whether primitive field _segmentColor has been set already.
     */
    private boolean _has_segmentColor;

    /**
     * Field _FDATextId.
     */
    private long _FDATextId;

    /**
     * Keeps track of whether primitive field _FDATextId has been set already.
     */
    private boolean _has_FDATextId;

    /**
     * Field _formName.
     */
    private String _formName;

    /**
     * Field _jdeLogFont.
     */
    private JdeLogFont _jdeLogFont;

    /**
     * Field _segmentId.
     */
    private long _segmentId;

    /**
     * Keeps track of whether primitive field _segmentId has been set already.
     */
    private boolean _has_segmentId;

    /**
     * Field _textBlockControlObjectId.
     */
    private long _textBlockControlObjectId;

    /**
     * Keeps track of whether primitive field _textBlockControlObjectId has been set already.
     */
    private boolean _has_textBlockControlObjectId;


      //----------------/
     //- Constructors -/
    //----------------/

    public FDATextSegment() {
        // Nothing is set here, so clickable starts false, the numbers start at 0, the references
        // start null and every has flag is false.
        super();

    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     */
    public void deleteClickable(
    ) {
        // Only the flag is cleared: after setClickable(true) and deleteClickable(), isClickable()
        // still returns true while hasClickable() returns false.
        this._has_clickable= false;
    }

    /**
     * Method hasClickable.
     *
     * @return true if at least one Clickable has been added
     */
    public boolean hasClickable(
    ) {
        // false is also the default value, so only this flag shows whether clickable was ever set.
        return this._has_clickable;
    }

    /**
     * Returns the value of field 'clickable'.
     *
     * @return the value of field 'Clickable'.
     */
    public boolean getClickable(
    ) {
        // getClickable and isClickable read the same field, so either can be used, and both ignore
        // the has flag.
        return this._clickable;
    }

    /**
     * Returns the value of field 'clickable'.
     *
     * @return the value of field 'Clickable'.
     */
    public boolean isClickable(
    ) {
        // Returns exactly what getClickable returns.
        return this._clickable;
    }

    /**
     * Sets the value of field 'clickable'.
     *
     * @param clickable the value of field 'clickable'.
     */
    public void setClickable(
            final boolean clickable) {
        this._clickable = clickable;
        // The flag is raised for false as well as true, so an explicit false counts as present.
        this._has_clickable = true;
    }

    /**
     */
    public void deleteFontPointSize(
    ) {
        // Lowers presence only, and getFontPointSize still returns the last size set.
        this._has_fontPointSize= false;
    }

    /**
     * Method hasFontPointSize.
     *
     * @return true if at least one FontPointSize has been added
     */
    public boolean hasFontPointSize(
    ) {
        // Check this first, because an unset size and a size of 0 both read as 0.
        return this._has_fontPointSize;
    }

    /**
     * Returns the value of field 'fontPointSize'.
     *
     * @return the value of field 'FontPointSize'.
     */
    public int getFontPointSize(
    ) {
        return this._fontPointSize;
    }

    /**
     * Sets the value of field 'fontPointSize'.
     *
     * @param fontPointSize the value of field 'fontPointSize'.
     */
    public void setFontPointSize(
            final int fontPointSize) {
        // No range check is made, so 0 or a negative size is stored and flagged as present.
        this._fontPointSize = fontPointSize;
        this._has_fontPointSize = true;
    }

    /**
     */
    public void deleteSegmentColor(
    ) {
        // After setSegmentColor(12) and deleteSegmentColor(), hasSegmentColor() is false but
        // getSegmentColor() still returns 12.
        this._has_segmentColor= false;
    }

    /**
     * Method hasSegmentColor.
     *
     * @return true if at least one SegmentColor has been added
     */
    public boolean hasSegmentColor(
    ) {
        return this._has_segmentColor;
    }

    /**
     * Returns the value of field 'segmentColor'.
     *
     * @return the value of field 'SegmentColor'.
     */
    public long getSegmentColor(
    ) {
        // Returns the raw long colour value, with no conversion or check of the flag.
        return this._segmentColor;
    }

    /**
     * Sets the value of field 'segmentColor'.
     *
     * @param segmentColor the value of field 'segmentColor'.
     */
    public void setSegmentColor(
            final long segmentColor) {
        this._segmentColor = segmentColor;
        // Value and flag are written together so that the has and get methods stay in step.
        this._has_segmentColor = true;
    }

    /**
     */
    public void deleteFDATextId(
    ) {
        // Only the flag drops, and the stored text id stays in the field.
        this._has_FDATextId= false;
    }

    /**
     * Method hasFDATextId.
     *
     * @return true if at least one FDATextId has been added
     */
    public boolean hasFDATextId(
    ) {
        // Tells an unset text id apart from an id of 0, which both read as 0 from getFDATextId.
        return this._has_FDATextId;
    }

    /**
     * Returns the value of field 'FDATextId'.
     *
     * @return the value of field 'FDATextId'.
     */
    public long getFDATextId(
    ) {
        return this._FDATextId;
    }

    /**
     * Sets the value of field 'FDATextId'.
     *
     * @param FDATextId the value of field 'FDATextId'.
     */
    public void setFDATextId(
            final long FDATextId) {
        this._FDATextId = FDATextId;
        // Even an id of 0 is marked as present once this setter runs.
        this._has_FDATextId = true;
    }

    /**
     * Returns the value of field 'formName'.
     *
     * @return the value of field 'FormName'.
     */
    public String getFormName(
    ) {
        // Null until setFormName is called, because String fields carry no has flag.
        return this._formName;
    }

    /**
     * Sets the value of field 'formName'.
     *
     * @param formName the value of field 'formName'.
     */
    public void setFormName(
            final String formName) {
        // Stored as given, so null clears the form name.
        this._formName = formName;
    }

    /**
     * Returns the value of field 'jdeLogFont'.
     *
     * @return the value of field 'JdeLogFont'.
     */
    public JdeLogFont getJdeLogFont(
    ) {
        // Returns the same JdeLogFont instance that was set, not a copy, so changes made through
        // it also change this segment.
        return this._jdeLogFont;
    }

    /**
     * Sets the value of field 'jdeLogFont'.
     *
     * @param jdeLogFont the value of field 'jdeLogFont'.
     */
    public void setJdeLogFont(
            final JdeLogFont jdeLogFont) {
        // A plain reference assignment: the caller's object is shared, and null removes the font.
        this._jdeLogFont = jdeLogFont;
    }

    /**
     */
    public void deleteSegmentId(
    ) {
        // Only presence is cleared, and getSegmentId keeps returning the old id.
        this._has_segmentId= false;
    }

    /**
     * Method hasSegmentId.
     *
     * @return true if at least one SegmentId has been added
     */
    public boolean hasSegmentId(
    ) {
        // Needed because a segment id of 0 and an unset segment id look alike through
        // getSegmentId.
        return this._has_segmentId;
    }

    /**
     * Returns the value of field 'segmentId'.
     *
     * @return the value of field 'SegmentId'.
     */
    public long getSegmentId(
    ) {
        return this._segmentId;
    }

    /**
     * Sets the value of field 'segmentId'.
     *
     * @param segmentId the value of field 'segmentId'.
     */
    public void setSegmentId(
            final long segmentId) {
        this._segmentId = segmentId;
        // The flag is raised on every call, whatever the value.
        this._has_segmentId = true;
    }

    /**
     */
    public void deleteTextBlockControlObjectId(
    ) {
        // Clears the flag only, and the control object id stays in the field.
        this._has_textBlockControlObjectId= false;
    }

    /**
     * Method hasTextBlockControlObjectId.
     *
     * @return true if at least one TextBlockControlObjectId has been added
     */
    public boolean hasTextBlockControlObjectId(
    ) {
        // The only way to tell an unset text block control id from an id of 0.
        return this._has_textBlockControlObjectId;
    }

    /**
     * Returns the value of field 'textBlockControlObjectId'.
     *
     * @return the value of field 'TextBlockControlObjectId'.
     */
    public long getTextBlockControlObjectId(
    ) {
        return this._textBlockControlObjectId;
    }

    /**
     * Sets the value of field 'textBlockControlObjectId'.
     *
     * @param textBlockControlObjectId the value of field 'textBlockControlObjectId'.
     */
    public void setTextBlockControlObjectId(
            final long textBlockControlObjectId) {
        this._textBlockControlObjectId = textBlockControlObjectId;
        // Writing the value and the flag together keeps them consistent after any set.
        this._has_textBlockControlObjectId = true;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Runs the whole validation on every call. A ValidationException becomes false, and any
        // other exception still propagates.
        try {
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
        // Castor writes this segment, including its JdeLogFont when one is set, as XML to the
        // writer.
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
        // Emits the same content as SAX events to the handler instead of text.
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
     * @return the unmarshaled FDATextSegment
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.FDATextSegment unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor creates a new segment from the reader's XML, and the cast holds because this
        // class is the requested type.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDATextSegment) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.FDATextSegment.class, reader);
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
        // A new Validator is built each time, so validations share no state.
        validator.validate(this);
    }

}
