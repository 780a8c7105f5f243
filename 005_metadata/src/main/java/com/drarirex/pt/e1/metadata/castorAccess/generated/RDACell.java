package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Layout data for a cell. Fourteen numeric properties carry has flags. type, editCode, justify and
 * jdeLogFont are objects, and null marks them absent. colObjectID starts at 1, propertyFlags at 1
 * and pointSize at 70, yet their flags start false. So get and has disagree on a new cell.
 */
public class RDACell implements java.io.Serializable {

      //----------------/
     //- Constructors -/
    //----------------/

    public RDACell() {
        super();
        // Each of these three calls repeats the value its field initializer has already stored.
        // They need updating together with those initializers.
        setType( RDAType.fromValue("TEXT") );
        // The default is a single space, not an empty string. Code that compares editCode should
        // expect " " on a new cell.
        setEditCode( " ");
        setJustify( Justify.fromValue("RIGHT") );
    }


      //-----------/
     //- Methods -/
    //-----------/


    /**
     * Method deleteCellTextID
     */
    public void deleteCellTextID()
    {
        // Clears the flag only. getCellTextID() still returns the last value set.
        this._has_cellTextID= false;
    } //-- void deleteCellTextID() 

    /**
     * Method deleteColObjectID
     */
    public void deleteColObjectID()
    {
        // getColObjectID() still returns the last value set afterwards, or 1 if none was.
        this._has_colObjectID= false;
    } //-- void deleteColObjectID() 

    /**
     * Method deleteColumnID
     */
    public void deleteColumnID()
    {
        this._has_columnID= false;
    } //-- void deleteColumnID() 

    /**
     * Method deleteDispDecimals
     */
    public void deleteDispDecimals()
    {
        this._has_dispDecimals= false;
    } //-- void deleteDispDecimals() 

    /**
     * Method deleteDispLength
     */
    public void deleteDispLength()
    {
        this._has_dispLength= false;
    } //-- void deleteDispLength() 

    /**
     * Method deleteDispStyle
     */
    public void deleteDispStyle()
    {
        this._has_dispStyle= false;
    } //-- void deleteDispStyle() 

    /**
     * Method deletePointSize
     */
    public void deletePointSize()
    {
        // pointSize keeps its value, which is 70 if it was never set.
        this._has_pointSize= false;
    } //-- void deletePointSize() 

    /**
     * Method deletePropertyFlags
     */
    public void deletePropertyFlags()
    {
        // propertyFlags keeps its value, which is 1 if it was never set.
        this._has_propertyFlags= false;
    } //-- void deletePropertyFlags() 

    /**
     * Method deleteRGBColorRef
     */
    public void deleteRGBColorRef()
    {
        this._has_RGBColorRef= false;
    } //-- void deleteRGBColorRef() 

    /**
     * Method deleteRowID
     */
    public void deleteRowID()
    {
        this._has_rowID= false;
    } //-- void deleteRowID() 

    /**
     * Method deleteSectionID
     */
    public void deleteSectionID()
    {
        this._has_sectionID= false;
    } //-- void deleteSectionID() 

    /**
     * Method deleteTextID
     */
    public void deleteTextID()
    {
        this._has_textID= false;
    } //-- void deleteTextID() 

    /**
     * Method deleteULineMargin
     */
    public void deleteULineMargin()
    {
        this._has_ULineMargin= false;
    } //-- void deleteULineMargin() 

    /**
     * Method deleteULineThickness
     */
    public void deleteULineThickness()
    {
        this._has_ULineThickness= false;
    } //-- void deleteULineThickness() 

    /**
     * Returns the value of field 'cellTextID'.
     * 
     * @return long
     * @return the value of field 'cellTextID'.
     */
    public long getCellTextID()
    {
        // Returns 0 both when set to 0 and when never set. hasCellTextID() separates the two.
        return this._cellTextID;
    } //-- long getCellTextID() 

    /**
     * Returns the value of field 'colObjectID'.
     * 
     * @return long
     * @return the value of field 'colObjectID'.
     */
    public long getColObjectID()
    {
        // Returns 1 on a new cell even though hasColObjectID() is false.
        return this._colObjectID;
    } //-- long getColObjectID() 

    /**
     * Returns the value of field 'columnID'.
     * 
     * @return long
     * @return the value of field 'columnID'.
     */
    public long getColumnID()
    {
        return this._columnID;
    } //-- long getColumnID() 

    /**
     * Returns the value of field 'dispDecimals'.
     * 
     * @return int
     * @return the value of field 'dispDecimals'.
     */
    public int getDispDecimals()
    {
        return this._dispDecimals;
    } //-- int getDispDecimals() 

    /**
     * Returns the value of field 'dispLength'.
     * 
     * @return int
     * @return the value of field 'dispLength'.
     */
    public int getDispLength()
    {
        return this._dispLength;
    } //-- int getDispLength() 

    /**
     * Returns the value of field 'dispStyle'.
     * 
     * @return short
     * @return the value of field 'dispStyle'.
     */
    public short getDispStyle()
    {
        // dispStyle is a short, unlike the int and long properties next to it.
        return this._dispStyle;
    } //-- short getDispStyle() 

    /**
     * Returns the value of field 'editCode'.
     * 
     * @return String
     * @return the value of field 'editCode'.
     */
    public java.lang.String getEditCode()
    {
        // Returns " " on a new cell, and null after setEditCode(null).
        return this._editCode;
    } //-- java.lang.String getEditCode() 

    /**
     * Returns the value of field 'jdeLogFont'.
     * 
     * @return JdeLogFont
     * @return the value of field 'jdeLogFont'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont getJdeLogFont()
    {
        // Returns null until setJdeLogFont is called. The cell never creates a font itself, so
        // JdeLogFont's defaults apply only once one is set.
        return this._jdeLogFont;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont getJdeLogFont() 

    /**
     * Returns the value of field 'justify'.
     * 
     * @return Justify
     * @return the value of field 'justify'.
     */
    public Justify getJustify()
    {
        // A new cell returns the value from Justify.fromValue("RIGHT").
        return this._justify;
    } //-- Justify getJustify() 

    /**
     * Returns the value of field 'pointSize'.
     * 
     * @return int
     * @return the value of field 'pointSize'.
     */
    public int getPointSize()
    {
        // Returns 70 on a new cell even though hasPointSize() is false.
        return this._pointSize;
    } //-- int getPointSize() 

    /**
     * Returns the value of field 'propertyFlags'.
     * 
     * @return long
     * @return the value of field 'propertyFlags'.
     */
    public long getPropertyFlags()
    {
        // Returns 1 on a new cell even though hasPropertyFlags() is false.
        return this._propertyFlags;
    } //-- long getPropertyFlags() 

    /**
     * Returns the value of field 'RGBColorRef'.
     * 
     * @return long
     * @return the value of field 'RGBColorRef'.
     */
    public long getRGBColorRef()
    {
        // Returns 0 both when set to 0 and when never set. hasRGBColorRef() separates the two.
        return this._RGBColorRef;
    } //-- long getRGBColorRef() 

    /**
     * Returns the value of field 'rowID'.
     * 
     * @return long
     * @return the value of field 'rowID'.
     */
    public long getRowID()
    {
        return this._rowID;
    } //-- long getRowID() 

    /**
     * Returns the value of field 'sectionID'.
     * 
     * @return long
     * @return the value of field 'sectionID'.
     */
    public long getSectionID()
    {
        return this._sectionID;
    } //-- long getSectionID() 

    /**
     * Returns the value of field 'textID'.
     * 
     * @return long
     * @return the value of field 'textID'.
     */
    public long getTextID()
    {
        return this._textID;
    } //-- long getTextID() 

    /**
     * Returns the value of field 'type'.
     * 
     * @return RDAType
     * @return the value of field 'type'.
     */
    public RDAType getType()
    {
        // A new cell returns the value from RDAType.fromValue("TEXT"). It becomes null after
        // setType(null).
        return this._type;
    } //-- RDAType getType() 

    /**
     * Returns the value of field 'ULineMargin'.
     * 
     * @return int
     * @return the value of field 'ULineMargin'.
     */
    public int getULineMargin()
    {
        return this._ULineMargin;
    } //-- int getULineMargin() 

    /**
     * Returns the value of field 'ULineThickness'.
     * 
     * @return int
     * @return the value of field 'ULineThickness'.
     */
    public int getULineThickness()
    {
        return this._ULineThickness;
    } //-- int getULineThickness() 

    /**
     * Method hasCellTextID
     */
    public boolean hasCellTextID()
    {
        // Starts false and returns to false after deleteCellTextID, whatever getCellTextID()
        // returns.
        return this._has_cellTextID;
    } //-- boolean hasCellTextID() 

    /**
     * Method hasColObjectID
     */
    public boolean hasColObjectID()
    {
        return this._has_colObjectID;
    } //-- boolean hasColObjectID() 

    /**
     * Method hasColumnID
     */
    public boolean hasColumnID()
    {
        return this._has_columnID;
    } //-- boolean hasColumnID() 

    /**
     * Method hasDispDecimals
     */
    public boolean hasDispDecimals()
    {
        return this._has_dispDecimals;
    } //-- boolean hasDispDecimals() 

    /**
     * Method hasDispLength
     */
    public boolean hasDispLength()
    {
        return this._has_dispLength;
    } //-- boolean hasDispLength() 

    /**
     * Method hasDispStyle
     */
    public boolean hasDispStyle()
    {
        return this._has_dispStyle;
    } //-- boolean hasDispStyle() 

    /**
     * Method hasPointSize
     */
    public boolean hasPointSize()
    {
        return this._has_pointSize;
    } //-- boolean hasPointSize() 

    /**
     * Method hasPropertyFlags
     */
    public boolean hasPropertyFlags()
    {
        return this._has_propertyFlags;
    } //-- boolean hasPropertyFlags() 

    /**
     * Method hasRGBColorRef
     */
    public boolean hasRGBColorRef()
    {
        return this._has_RGBColorRef;
    } //-- boolean hasRGBColorRef() 

    /**
     * Method hasRowID
     */
    public boolean hasRowID()
    {
        return this._has_rowID;
    } //-- boolean hasRowID() 

    /**
     * Method hasSectionID
     */
    public boolean hasSectionID()
    {
        return this._has_sectionID;
    } //-- boolean hasSectionID() 

    /**
     * Method hasTextID
     */
    public boolean hasTextID()
    {
        return this._has_textID;
    } //-- boolean hasTextID() 

    /**
     * Method hasULineMargin
     */
    public boolean hasULineMargin()
    {
        return this._has_ULineMargin;
    } //-- boolean hasULineMargin() 

    /**
     * Method hasULineThickness
     */
    public boolean hasULineThickness()
    {
        return this._has_ULineThickness;
    } //-- boolean hasULineThickness() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false. Other exceptions from validate() propagate.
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
        // Writes this cell as XML. The declared ValidationException means a cell that fails
        // validation can be rejected rather than written.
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
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'cellTextID'.
     * 
     * @param cellTextID the value of field 'cellTextID'.
     */
    public void setCellTextID(long cellTextID)
    {
        this._cellTextID = cellTextID;
        this._has_cellTextID = true;
    } //-- void setCellTextID(long) 

    /**
     * Sets the value of field 'colObjectID'.
     * 
     * @param colObjectID the value of field 'colObjectID'.
     */
    public void setColObjectID(long colObjectID)
    {
        this._colObjectID = colObjectID;
        // Setting the flag is what separates an explicit 1 from the default 1.
        this._has_colObjectID = true;
    } //-- void setColObjectID(long) 

    /**
     * Sets the value of field 'columnID'.
     * 
     * @param columnID the value of field 'columnID'.
     */
    public void setColumnID(long columnID)
    {
        this._columnID = columnID;
        this._has_columnID = true;
    } //-- void setColumnID(long) 

    /**
     * Sets the value of field 'dispDecimals'.
     * 
     * @param dispDecimals the value of field 'dispDecimals'.
     */
    public void setDispDecimals(int dispDecimals)
    {
        this._dispDecimals = dispDecimals;
        this._has_dispDecimals = true;
    } //-- void setDispDecimals(int) 

    /**
     * Sets the value of field 'dispLength'.
     * 
     * @param dispLength the value of field 'dispLength'.
     */
    public void setDispLength(int dispLength)
    {
        this._dispLength = dispLength;
        this._has_dispLength = true;
    } //-- void setDispLength(int) 

    /**
     * Sets the value of field 'dispStyle'.
     * 
     * @param dispStyle the value of field 'dispStyle'.
     */
    public void setDispStyle(short dispStyle)
    {
        this._dispStyle = dispStyle;
        this._has_dispStyle = true;
    } //-- void setDispStyle(short) 

    /**
     * Sets the value of field 'editCode'.
     * 
     * @param editCode the value of field 'editCode'.
     */
    public void setEditCode(java.lang.String editCode)
    {
        // There is no has flag. Passing null marks the edit code absent and replaces the
        // single-space default.
        this._editCode = editCode;
    } //-- void setEditCode(java.lang.String) 

    /**
     * Sets the value of field 'jdeLogFont'.
     * 
     * @param jdeLogFont the value of field 'jdeLogFont'.
     */
    public void setJdeLogFont(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont jdeLogFont)
    {
        // Stores the caller's JdeLogFont instance without copying it. Later changes to that font
        // show up in this cell, and one font can be shared by several cells.
        this._jdeLogFont = jdeLogFont;
    } //-- void setJdeLogFont(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont) 

    /**
     * Sets the value of field 'justify'.
     * 
     * @param justify the value of field 'justify'.
     */
    public void setJustify(Justify justify)
    {
        // Passing null replaces the RIGHT default and leaves justify unset.
        this._justify = justify;
    } //-- void setJustify(Justify) 

    /**
     * Sets the value of field 'pointSize'.
     * 
     * @param pointSize the value of field 'pointSize'.
     */
    public void setPointSize(int pointSize)
    {
        this._pointSize = pointSize;
        // Setting the flag is what separates an explicit 70 from the default 70.
        this._has_pointSize = true;
    } //-- void setPointSize(int) 

    /**
     * Sets the value of field 'propertyFlags'.
     * 
     * @param propertyFlags the value of field 'propertyFlags'.
     */
    public void setPropertyFlags(long propertyFlags)
    {
        this._propertyFlags = propertyFlags;
        // The flag marks the value as explicit, even when it equals the default of 1.
        this._has_propertyFlags = true;
    } //-- void setPropertyFlags(long) 

    /**
     * Sets the value of field 'RGBColorRef'.
     * 
     * @param RGBColorRef the value of field 'RGBColorRef'.
     */
    public void setRGBColorRef(long RGBColorRef)
    {
        this._RGBColorRef = RGBColorRef;
        this._has_RGBColorRef = true;
    } //-- void setRGBColorRef(long) 

    /**
     * Sets the value of field 'rowID'.
     * 
     * @param rowID the value of field 'rowID'.
     */
    public void setRowID(long rowID)
    {
        this._rowID = rowID;
        this._has_rowID = true;
    } //-- void setRowID(long) 

    /**
     * Sets the value of field 'sectionID'.
     * 
     * @param sectionID the value of field 'sectionID'.
     */
    public void setSectionID(long sectionID)
    {
        this._sectionID = sectionID;
        this._has_sectionID = true;
    } //-- void setSectionID(long) 

    /**
     * Sets the value of field 'textID'.
     * 
     * @param textID the value of field 'textID'.
     */
    public void setTextID(long textID)
    {
        this._textID = textID;
        this._has_textID = true;
    } //-- void setTextID(long) 

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(RDAType type)
    {
        // Passing null replaces the TEXT default and leaves the type unset.
        this._type = type;
    } //-- void setType(RDAType) 

    /**
     * Sets the value of field 'ULineMargin'.
     * 
     * @param ULineMargin the value of field 'ULineMargin'.
     */
    public void setULineMargin(int ULineMargin)
    {
        this._ULineMargin = ULineMargin;
        this._has_ULineMargin = true;
    } //-- void setULineMargin(int) 

    /**
     * Sets the value of field 'ULineThickness'.
     * 
     * @param ULineThickness the value of field 'ULineThickness'.
     */
    public void setULineThickness(int ULineThickness)
    {
        this._ULineThickness = ULineThickness;
        // As with every numeric setter here, the flag is set alongside the value, and only the
        // delete method clears it again.
        this._has_ULineThickness = true;
    } //-- void setULineThickness(int) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Returns a new RDACell read from reader. The class literal tells Castor which type to
        // build, which is why the cast holds.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // A fresh Validator is made on each call. It throws ValidationException when the cell
        // fails Castor's checks, and isValid() wraps this.
        validator.validate(this);
    } //-- void validate() 

    /**
     * Field _sectionID
     */
    private long _sectionID;

    /**
     * keeps track of state for field: _sectionID
     */
    private boolean _has_sectionID;

    /**
     * Field _rowID
     */
    private long _rowID;

    /**
     * keeps track of state for field: _rowID
     */
    private boolean _has_rowID;

    /**
     * Field _columnID
     */
    private long _columnID;

    /**
     * keeps track of state for field: _columnID
     */
    private boolean _has_columnID;

    /**
     * Field _textID
     */
    private long _textID;

    /**
     * keeps track of state for field: _textID
     */
    private boolean _has_textID;

    /**
     * Field _cellTextID
     */
    private long _cellTextID;

    /**
     * keeps track of state for field: _cellTextID
     */
    private boolean _has_cellTextID;

    /**
     * Field _colObjectID
     */
    private long _colObjectID = 1;

    /**
     * keeps track of state for field: _colObjectID
     */
    private boolean _has_colObjectID;

    /**
     * Field _type
     */
    private RDAType _type = RDAType.fromValue("TEXT");

    /**
     * Field _propertyFlags
     */
    private long _propertyFlags = 1;

    /**
     * keeps track of state for field: _propertyFlags
     */
    private boolean _has_propertyFlags;

    /**
     * Field _ULineThickness
     */
    private int _ULineThickness;

    /**
     * keeps track of state for field: _ULineThickness
     */
    private boolean _has_ULineThickness;

    /**
     * Field _ULineMargin
     */
    private int _ULineMargin;

    /**
     * keeps track of state for field: _ULineMargin
     */
    private boolean _has_ULineMargin;

    /**
     * Field _dispLength
     */
    private int _dispLength;

    /**
     * keeps track of state for field: _dispLength
     */
    private boolean _has_dispLength;

    /**
     * Field _dispDecimals
     */
    private int _dispDecimals;

    /**
     * keeps track of state for field: _dispDecimals
     */
    private boolean _has_dispDecimals;

    /**
     * Field _editCode
     */
    private java.lang.String _editCode = " ";

    /**
     * Field _pointSize
     */
    private int _pointSize = 70;

    /**
     * keeps track of state for field: _pointSize
     */
    private boolean _has_pointSize;

    /**
     * Field _RGBColorRef
     */
    private long _RGBColorRef;

    /**
     * keeps track of state for field: _RGBColorRef
     */
    private boolean _has_RGBColorRef;

    /**
     * Field _justify
     */
    private Justify _justify = Justify.fromValue("RIGHT");

    /**
     * Field _dispStyle
     */
    private short _dispStyle;

    /**
     * keeps track of state for field: _dispStyle
     */
    private boolean _has_dispStyle;

    /**
     * Field _jdeLogFont
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont _jdeLogFont;

}
