package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Font settings read from and written to XML through Castor. Each short property pairs a value
 * with a has flag, and only the flag records whether the property was set. Every property starts
 * with a value from its initializer while its flag starts false. So a new instance returns -12
 * from getHeight() but false from hasHeight(). faceName has no flag, so null is its only way to be
 * absent.
 */
public class JdeLogFont implements java.io.Serializable {

      //----------------/
     //- Constructors -/
    //----------------/

    public JdeLogFont() {
        super();
        // The _faceName initializer has already stored "Arial" before this body runs, so this call
        // stores the same value again. The two must be kept in step if the default changes.
        setFaceName( "Arial" );
    }


      //-----------/
     //- Methods -/
    //-----------/


    /**
     * Method deleteCharSet
     */
    public void deleteCharSet()
    {
        // Clears only the flag. The stored value stays, so getCharSet() still returns the last
        // value set, or 0 if none was. Check hasCharSet() before relying on it.
        this._has_charSet= false;
    } //-- void deleteCharSet() 

    /**
     * Method deleteClipPrecision
     */
    public void deleteClipPrecision()
    {
        this._has_clipPrecision= false;
    } //-- void deleteClipPrecision() 

    /**
     * Method deleteEscapement
     */
    public void deleteEscapement()
    {
        this._has_escapement= false;
    } //-- void deleteEscapement() 

    /**
     * Method deleteFlag
     */
    public void deleteFlag()
    {
        this._has_flag= false;
    } //-- void deleteFlag() 

    /**
     * Method deleteHeight
     */
    public void deleteHeight()
    {
        // Height keeps its value after this. With no prior set, getHeight() still returns -12.
        this._has_height= false;
    } //-- void deleteHeight() 

    /**
     * Method deleteOrientation
     */
    public void deleteOrientation()
    {
        this._has_orientation= false;
    } //-- void deleteOrientation() 

    /**
     * Method deleteOutPrecision
     */
    public void deleteOutPrecision()
    {
        this._has_outPrecision= false;
    } //-- void deleteOutPrecision() 

    /**
     * Method deletePitchAndFamily
     */
    public void deletePitchAndFamily()
    {
        this._has_pitchAndFamily= false;
    } //-- void deletePitchAndFamily() 

    /**
     * Method deleteQuality
     */
    public void deleteQuality()
    {
        this._has_quality= false;
    } //-- void deleteQuality() 

    /**
     * Method deleteWeight
     */
    public void deleteWeight()
    {
        // Weight keeps its value after this. With no prior set, getWeight() still returns 400.
        this._has_weight= false;
    } //-- void deleteWeight() 

    /**
     * Method deleteWidth
     */
    public void deleteWidth()
    {
        this._has_width= false;
    } //-- void deleteWidth() 

    /**
     * Returns the value of field 'charSet'.
     * 
     * @return short
     * @return the value of field 'charSet'.
     */
    public short getCharSet()
    {
        // Returns the value whether or not the flag is set. A 0 here can mean either set to 0 or
        // never set.
        return this._charSet;
    } //-- short getCharSet() 

    /**
     * Returns the value of field 'clipPrecision'.
     * 
     * @return short
     * @return the value of field 'clipPrecision'.
     */
    public short getClipPrecision()
    {
        return this._clipPrecision;
    } //-- short getClipPrecision() 

    /**
     * Returns the value of field 'escapement'.
     * 
     * @return short
     * @return the value of field 'escapement'.
     */
    public short getEscapement()
    {
        return this._escapement;
    } //-- short getEscapement() 

    /**
     * Returns the value of field 'faceName'.
     * 
     * @return String
     * @return the value of field 'faceName'.
     */
    public java.lang.String getFaceName()
    {
        return this._faceName;
    } //-- java.lang.String getFaceName() 

    /**
     * Returns the value of field 'flag'.
     * 
     * @return short
     * @return the value of field 'flag'.
     */
    public short getFlag()
    {
        return this._flag;
    } //-- short getFlag() 

    /**
     * Returns the value of field 'height'.
     * 
     * @return short
     * @return the value of field 'height'.
     */
    public short getHeight()
    {
        // A new instance returns -12 here even though hasHeight() is false.
        return this._height;
    } //-- short getHeight() 

    /**
     * Returns the value of field 'orientation'.
     * 
     * @return short
     * @return the value of field 'orientation'.
     */
    public short getOrientation()
    {
        return this._orientation;
    } //-- short getOrientation() 

    /**
     * Returns the value of field 'outPrecision'.
     * 
     * @return short
     * @return the value of field 'outPrecision'.
     */
    public short getOutPrecision()
    {
        return this._outPrecision;
    } //-- short getOutPrecision() 

    /**
     * Returns the value of field 'pitchAndFamily'.
     * 
     * @return short
     * @return the value of field 'pitchAndFamily'.
     */
    public short getPitchAndFamily()
    {
        return this._pitchAndFamily;
    } //-- short getPitchAndFamily() 

    /**
     * Returns the value of field 'quality'.
     * 
     * @return short
     * @return the value of field 'quality'.
     */
    public short getQuality()
    {
        return this._quality;
    } //-- short getQuality() 

    /**
     * Returns the value of field 'weight'.
     * 
     * @return short
     * @return the value of field 'weight'.
     */
    public short getWeight()
    {
        return this._weight;
    } //-- short getWeight() 

    /**
     * Returns the value of field 'width'.
     * 
     * @return short
     * @return the value of field 'width'.
     */
    public short getWidth()
    {
        return this._width;
    } //-- short getWidth() 

    /**
     * Method hasCharSet
     */
    public boolean hasCharSet()
    {
        // Becomes true in setCharSet and false in deleteCharSet. A new instance starts false.
        return this._has_charSet;
    } //-- boolean hasCharSet() 

    /**
     * Method hasClipPrecision
     */
    public boolean hasClipPrecision()
    {
        return this._has_clipPrecision;
    } //-- boolean hasClipPrecision() 

    /**
     * Method hasEscapement
     */
    public boolean hasEscapement()
    {
        return this._has_escapement;
    } //-- boolean hasEscapement() 

    /**
     * Method hasFlag
     */
    public boolean hasFlag()
    {
        return this._has_flag;
    } //-- boolean hasFlag() 

    /**
     * Method hasHeight
     */
    public boolean hasHeight()
    {
        return this._has_height;
    } //-- boolean hasHeight() 

    /**
     * Method hasOrientation
     */
    public boolean hasOrientation()
    {
        return this._has_orientation;
    } //-- boolean hasOrientation() 

    /**
     * Method hasOutPrecision
     */
    public boolean hasOutPrecision()
    {
        return this._has_outPrecision;
    } //-- boolean hasOutPrecision() 

    /**
     * Method hasPitchAndFamily
     */
    public boolean hasPitchAndFamily()
    {
        return this._has_pitchAndFamily;
    } //-- boolean hasPitchAndFamily() 

    /**
     * Method hasQuality
     */
    public boolean hasQuality()
    {
        return this._has_quality;
    } //-- boolean hasQuality() 

    /**
     * Method hasWeight
     */
    public boolean hasWeight()
    {
        return this._has_weight;
    } //-- boolean hasWeight() 

    /**
     * Method hasWidth
     */
    public boolean hasWidth()
    {
        return this._has_width;
    } //-- boolean hasWidth() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        // validate() reports failure by throwing. Only ValidationException is turned into false;
        // any other exception from the validator still propagates.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Writes this object as XML to out using Castor's static Marshaller. The declared
        // ValidationException means an object that fails validation can be rejected here rather
        // than written.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Same as marshal(Writer), but the output goes to the SAX handler as events instead of
        // text.
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'charSet'.
     * 
     * @param charSet the value of field 'charSet'.
     */
    public void setCharSet(short charSet)
    {
        this._charSet = charSet;
        // Setting the flag is what separates an explicit value from the initializer's default.
        // Every short setter here does the same.
        this._has_charSet = true;
    } //-- void setCharSet(short) 

    /**
     * Sets the value of field 'clipPrecision'.
     * 
     * @param clipPrecision the value of field 'clipPrecision'.
     */
    public void setClipPrecision(short clipPrecision)
    {
        this._clipPrecision = clipPrecision;
        this._has_clipPrecision = true;
    } //-- void setClipPrecision(short) 

    /**
     * Sets the value of field 'escapement'.
     * 
     * @param escapement the value of field 'escapement'.
     */
    public void setEscapement(short escapement)
    {
        this._escapement = escapement;
        this._has_escapement = true;
    } //-- void setEscapement(short) 

    /**
     * Sets the value of field 'faceName'.
     * 
     * @param faceName the value of field 'faceName'.
     */
    public void setFaceName(java.lang.String faceName)
    {
        // There is no has flag, so passing null is the only way to mark the face name absent. Null
        // replaces the "Arial" default.
        this._faceName = faceName;
    } //-- void setFaceName(java.lang.String) 

    /**
     * Sets the value of field 'flag'.
     * 
     * @param flag the value of field 'flag'.
     */
    public void setFlag(short flag)
    {
        this._flag = flag;
        this._has_flag = true;
    } //-- void setFlag(short) 

    /**
     * Sets the value of field 'height'.
     * 
     * @param height the value of field 'height'.
     */
    public void setHeight(short height)
    {
        this._height = height;
        this._has_height = true;
    } //-- void setHeight(short) 

    /**
     * Sets the value of field 'orientation'.
     * 
     * @param orientation the value of field 'orientation'.
     */
    public void setOrientation(short orientation)
    {
        this._orientation = orientation;
        this._has_orientation = true;
    } //-- void setOrientation(short) 

    /**
     * Sets the value of field 'outPrecision'.
     * 
     * @param outPrecision the value of field 'outPrecision'.
     */
    public void setOutPrecision(short outPrecision)
    {
        this._outPrecision = outPrecision;
        this._has_outPrecision = true;
    } //-- void setOutPrecision(short) 

    /**
     * Sets the value of field 'pitchAndFamily'.
     * 
     * @param pitchAndFamily the value of field 'pitchAndFamily'.
     */
    public void setPitchAndFamily(short pitchAndFamily)
    {
        this._pitchAndFamily = pitchAndFamily;
        this._has_pitchAndFamily = true;
    } //-- void setPitchAndFamily(short) 

    /**
     * Sets the value of field 'quality'.
     * 
     * @param quality the value of field 'quality'.
     */
    public void setQuality(short quality)
    {
        this._quality = quality;
        this._has_quality = true;
    } //-- void setQuality(short) 

    /**
     * Sets the value of field 'weight'.
     * 
     * @param weight the value of field 'weight'.
     */
    public void setWeight(short weight)
    {
        this._weight = weight;
        this._has_weight = true;
    } //-- void setWeight(short) 

    /**
     * Sets the value of field 'width'.
     * 
     * @param width the value of field 'width'.
     */
    public void setWidth(short width)
    {
        this._width = width;
        this._has_width = true;
    } //-- void setWidth(short) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Returns a new instance read from reader. The class literal tells Castor which type to
        // build, which is why the cast holds.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator is made on each call. It throws ValidationException when the object
        // fails Castor's checks, and isValid() wraps this.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

    /**
     * Defaults that differ from zero are: height -12, weight 400, outPrecision 3, clipPrecision 2,
     * quality 1 and pitchAndFamily 34. The other properties start at 0. None of these defaults
     * sets its has flag.
     */
    private short _height = -12;

    /**
     * keeps track of state for field: _height
     */
    private boolean _has_height;

    /**
     * Field _width
     */
    private short _width;

    /**
     * keeps track of state for field: _width
     */
    private boolean _has_width;

    /**
     * Field _escapement
     */
    private short _escapement;

    /**
     * keeps track of state for field: _escapement
     */
    private boolean _has_escapement;

    /**
     * Field _orientation
     */
    private short _orientation;

    /**
     * keeps track of state for field: _orientation
     */
    private boolean _has_orientation;

    /**
     * Field _weight
     */
    private short _weight = 400;

    /**
     * keeps track of state for field: _weight
     */
    private boolean _has_weight;

    /**
     * Field _flag
     */
    private short _flag = 0;

    /**
     * keeps track of state for field: _flag
     */
    private boolean _has_flag;

    /**
     * Field _charSet
     */
    private short _charSet;

    /**
     * keeps track of state for field: _charSet
     */
    private boolean _has_charSet;

    /**
     * Field _outPrecision
     */
    private short _outPrecision = 3;

    /**
     * keeps track of state for field: _outPrecision
     */
    private boolean _has_outPrecision;

    /**
     * Field _clipPrecision
     */
    private short _clipPrecision = 2;

    /**
     * keeps track of state for field: _clipPrecision
     */
    private boolean _has_clipPrecision;

    /**
     * Field _quality
     */
    private short _quality = 1;

    /**
     * keeps track of state for field: _quality
     */
    private boolean _has_quality;

    /**
     * Field _pitchAndFamily
     */
    private short _pitchAndFamily = 34;

    /**
     * keeps track of state for field: _pitchAndFamily
     */
    private boolean _has_pitchAndFamily;

    /**
     * Field _faceName
     */
    private java.lang.String _faceName = "Arial";

}
