package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Castor-bound bean for one row. Primitive fields carry a _has_ flag because a primitive cannot be
 * null. The type, totalType, justify, editCode and jdeLogFont fields have no flag; type, totalType
 * and jdeLogFont are null until set, while editCode and justify start with defaults.
 */
public class RDARow implements java.io.Serializable {
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private long _sectionID;

    /**
     * keeps track of state for field: _sectionID
     */
    private boolean _has_sectionID;

    private long _rowID;

    /**
     * keeps track of state for field: _rowID
     */
    private boolean _has_rowID;

    /**
     * No presence flag and no default, so getType() returns null until setType is called.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType _type;

    private long _propertyFlags;

    /**
     * keeps track of state for field: _propertyFlags
     */
    private boolean _has_propertyFlags;

    private long _leftCoordinate;

    /**
     * keeps track of state for field: _leftCoordinate
     */
    private boolean _has_leftCoordinate;

    private long _topCoordinate;

    /**
     * keeps track of state for field: _topCoordinate
     */
    private boolean _has_topCoordinate;

    /**
     * Width and height are ints while the coordinates are longs. A long coordinate passed here
     * needs an explicit cast, which truncates.
     */
    private int _width;

    /**
     * keeps track of state for field: _width
     */
    private boolean _has_width;

    private int _height;

    /**
     * keeps track of state for field: _height
     */
    private boolean _has_height;

    private int _ULineThickness;

    /**
     * keeps track of state for field: _ULineThickness
     */
    private boolean _has_ULineThickness;

    private int _ULineMargin;

    /**
     * keeps track of state for field: _ULineMargin
     */
    private boolean _has_ULineMargin;

    private int _dispLength;

    /**
     * keeps track of state for field: _dispLength
     */
    private boolean _has_dispLength;

    private int _dispDecimals;

    /**
     * keeps track of state for field: _dispDecimals
     */
    private boolean _has_dispDecimals;

    /**
     * The default is a single space, not an empty string, so getEditCode() returns " " on a row
     * from the no-argument constructor until setEditCode is called.
     */
    private java.lang.String _editCode = " ";

    /**
     * Starts at 1 with the flag false, so an unset scale factor reads as 1, not 0.
     */
    private long _scaleFactor = 1;

    /**
     * keeps track of state for field: _scaleFactor
     */
    private boolean _has_scaleFactor;

    private long _textID;

    /**
     * keeps track of state for field: _textID
     */
    private boolean _has_textID;

    private long _rowTextID;

    /**
     * keeps track of state for field: _rowTextID
     */
    private boolean _has_rowTextID;

    private long _objectID;

    /**
     * keeps track of state for field: _objectID
     */
    private boolean _has_objectID;

    /**
     * Starts at 70 with the flag false. hasPointSize() is the only way to tell this default from
     * an explicit 70.
     */
    private int _pointSize = 70;

    /**
     * keeps track of state for field: _pointSize
     */
    private boolean _has_pointSize;

    private long _RGBColorRef;

    /**
     * keeps track of state for field: _RGBColorRef
     */
    private boolean _has_RGBColorRef;

    /**
     * Evaluated on every construction, and the constructor then assigns the same value again.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify _justify = com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify.fromValue("RIGHT");

    /**
     * Held as a short. An int argument must be cast, which keeps only the low 16 bits.
     */
    private short _dispStyle;

    /**
     * keeps track of state for field: _dispStyle
     */
    private boolean _has_dispStyle;

    /**
     * No presence flag and no default. Null until setTotalType is called.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType _totalType;

    /**
     * The from and thru bounds have separate flags, so either can be present without the other.
     * Nothing here checks their order.
     */
    private long _objectIDFromRow;

    /**
     * keeps track of state for field: _objectIDFromRow
     */
    private boolean _has_objectIDFromRow;

    private long _objectIDThruRow;

    /**
     * keeps track of state for field: _objectIDThruRow
     */
    private boolean _has_objectIDThruRow;

    private com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont _jdeLogFont;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDARow() {
        // Field initializers run before the constructor body, so these two calls decide the final
        // defaults. If they ever differ from the initializers above, the values set here win, so
        // keep both in step.
        super();
        setEditCode(" ");
        setJustify(com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify.fromValue("RIGHT"));
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteDispDecimals()
    {
        // Clears only the flag. After setDispDecimals(2) then deleteDispDecimals(),
        // getDispDecimals() still returns 2 while hasDispDecimals() is false.
        this._has_dispDecimals= false;
    } //-- void deleteDispDecimals() 

    public void deleteDispLength()
    {
        this._has_dispLength= false;
    } //-- void deleteDispLength() 

    public void deleteDispStyle()
    {
        this._has_dispStyle= false;
    } //-- void deleteDispStyle() 

    public void deleteHeight()
    {
        this._has_height= false;
    } //-- void deleteHeight() 

    public void deleteLeftCoordinate()
    {
        // Clears only the flag and leaves the coordinate value in place for any caller that skips
        // hasLeftCoordinate().
        this._has_leftCoordinate= false;
    } //-- void deleteLeftCoordinate() 

    public void deleteObjectID()
    {
        this._has_objectID= false;
    } //-- void deleteObjectID() 

    public void deleteObjectIDFromRow()
    {
        this._has_objectIDFromRow= false;
    } //-- void deleteObjectIDFromRow() 

    public void deleteObjectIDThruRow()
    {
        this._has_objectIDThruRow= false;
    } //-- void deleteObjectIDThruRow() 

    public void deletePointSize()
    {
        // Clears the flag only. The stored size, 70 by default, is still what getPointSize()
        // returns.
        this._has_pointSize= false;
    } //-- void deletePointSize() 

    public void deletePropertyFlags()
    {
        this._has_propertyFlags= false;
    } //-- void deletePropertyFlags() 

    public void deleteRGBColorRef()
    {
        this._has_RGBColorRef= false;
    } //-- void deleteRGBColorRef() 

    public void deleteRowID()
    {
        this._has_rowID= false;
    } //-- void deleteRowID() 

    public void deleteRowTextID()
    {
        this._has_rowTextID= false;
    } //-- void deleteRowTextID() 

    public void deleteScaleFactor()
    {
        this._has_scaleFactor= false;
    } //-- void deleteScaleFactor() 

    public void deleteSectionID()
    {
        this._has_sectionID= false;
    } //-- void deleteSectionID() 

    public void deleteTextID()
    {
        this._has_textID= false;
    } //-- void deleteTextID() 

    public void deleteTopCoordinate()
    {
        this._has_topCoordinate= false;
    } //-- void deleteTopCoordinate() 

    public void deleteULineMargin()
    {
        this._has_ULineMargin= false;
    } //-- void deleteULineMargin() 

    public void deleteULineThickness()
    {
        this._has_ULineThickness= false;
    } //-- void deleteULineThickness() 

    public void deleteWidth()
    {
        this._has_width= false;
    } //-- void deleteWidth() 

    /**
     * Returns the value of field 'dispDecimals'.
     * 
     * @return int
     * @return the value of field 'dispDecimals'.
     */
    public int getDispDecimals()
    {
        // Returns the stored value regardless of the flag. It is 0 when never set, and the last
        // value when deleted.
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
        // Never null on a freshly constructed row because of the single-space default. It can be
        // null after setEditCode(null).
        return this._editCode;
    } //-- java.lang.String getEditCode() 

    /**
     * Returns the value of field 'height'.
     * 
     * @return int
     * @return the value of field 'height'.
     */
    public int getHeight()
    {
        return this._height;
    } //-- int getHeight() 

    /**
     * Returns the value of field 'jdeLogFont'.
     * 
     * @return JdeLogFont
     * @return the value of field 'jdeLogFont'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont getJdeLogFont()
    {
        return this._jdeLogFont;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont getJdeLogFont() 

    /**
     * Returns the value of field 'justify'.
     * 
     * @return Justify
     * @return the value of field 'justify'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify getJustify()
    {
        // Holds the RIGHT value from construction until replaced. It can be null after
        // setJustify(null).
        return this._justify;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify getJustify() 

    /**
     * Returns the value of field 'leftCoordinate'.
     * 
     * @return long
     * @return the value of field 'leftCoordinate'.
     */
    public long getLeftCoordinate()
    {
        return this._leftCoordinate;
    } //-- long getLeftCoordinate() 

    /**
     * Returns the value of field 'objectID'.
     * 
     * @return long
     * @return the value of field 'objectID'.
     */
    public long getObjectID()
    {
        return this._objectID;
    } //-- long getObjectID() 

    /**
     * Returns the value of field 'objectIDFromRow'.
     * 
     * @return long
     * @return the value of field 'objectIDFromRow'.
     */
    public long getObjectIDFromRow()
    {
        return this._objectIDFromRow;
    } //-- long getObjectIDFromRow() 

    /**
     * Returns the value of field 'objectIDThruRow'.
     * 
     * @return long
     * @return the value of field 'objectIDThruRow'.
     */
    public long getObjectIDThruRow()
    {
        return this._objectIDThruRow;
    } //-- long getObjectIDThruRow() 

    /**
     * Returns the value of field 'pointSize'.
     * 
     * @return int
     * @return the value of field 'pointSize'.
     */
    public int getPointSize()
    {
        // Returns 70 when never set, even though hasPointSize() is false.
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
     * Returns the value of field 'rowTextID'.
     * 
     * @return long
     * @return the value of field 'rowTextID'.
     */
    public long getRowTextID()
    {
        return this._rowTextID;
    } //-- long getRowTextID() 

    /**
     * Returns the value of field 'scaleFactor'.
     * 
     * @return long
     * @return the value of field 'scaleFactor'.
     */
    public long getScaleFactor()
    {
        // Returns 1 when never set, even though hasScaleFactor() is false.
        return this._scaleFactor;
    } //-- long getScaleFactor() 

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
     * Returns the value of field 'topCoordinate'.
     * 
     * @return long
     * @return the value of field 'topCoordinate'.
     */
    public long getTopCoordinate()
    {
        return this._topCoordinate;
    } //-- long getTopCoordinate() 

    /**
     * Returns the value of field 'totalType'.
     * 
     * @return TotalType
     * @return the value of field 'totalType'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType getTotalType()
    {
        // Null unless setTotalType was called, since no default is assigned.
        return this._totalType;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType getTotalType() 

    /**
     * Returns the value of field 'type'.
     * 
     * @return RDAType
     * @return the value of field 'type'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType getType()
    {
        return this._type;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType getType() 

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
     * Returns the value of field 'width'.
     * 
     * @return int
     * @return the value of field 'width'.
     */
    public int getWidth()
    {
        return this._width;
    } //-- int getWidth() 

    public boolean hasDispDecimals()
    {
        return this._has_dispDecimals;
    } //-- boolean hasDispDecimals() 

    public boolean hasDispLength()
    {
        return this._has_dispLength;
    } //-- boolean hasDispLength() 

    public boolean hasDispStyle()
    {
        return this._has_dispStyle;
    } //-- boolean hasDispStyle() 

    public boolean hasHeight()
    {
        return this._has_height;
    } //-- boolean hasHeight() 

    public boolean hasLeftCoordinate()
    {
        return this._has_leftCoordinate;
    } //-- boolean hasLeftCoordinate() 

    public boolean hasObjectID()
    {
        return this._has_objectID;
    } //-- boolean hasObjectID() 

    public boolean hasObjectIDFromRow()
    {
        return this._has_objectIDFromRow;
    } //-- boolean hasObjectIDFromRow() 

    public boolean hasObjectIDThruRow()
    {
        return this._has_objectIDThruRow;
    } //-- boolean hasObjectIDThruRow() 

    public boolean hasPointSize()
    {
        return this._has_pointSize;
    } //-- boolean hasPointSize() 

    public boolean hasPropertyFlags()
    {
        return this._has_propertyFlags;
    } //-- boolean hasPropertyFlags() 

    public boolean hasRGBColorRef()
    {
        return this._has_RGBColorRef;
    } //-- boolean hasRGBColorRef() 

    public boolean hasRowID()
    {
        return this._has_rowID;
    } //-- boolean hasRowID() 

    public boolean hasRowTextID()
    {
        return this._has_rowTextID;
    } //-- boolean hasRowTextID() 

    public boolean hasScaleFactor()
    {
        return this._has_scaleFactor;
    } //-- boolean hasScaleFactor() 

    public boolean hasSectionID()
    {
        return this._has_sectionID;
    } //-- boolean hasSectionID() 

    public boolean hasTextID()
    {
        return this._has_textID;
    } //-- boolean hasTextID() 

    public boolean hasTopCoordinate()
    {
        return this._has_topCoordinate;
    } //-- boolean hasTopCoordinate() 

    public boolean hasULineMargin()
    {
        return this._has_ULineMargin;
    } //-- boolean hasULineMargin() 

    public boolean hasULineThickness()
    {
        return this._has_ULineThickness;
    } //-- boolean hasULineThickness() 

    public boolean hasWidth()
    {
        return this._has_width;
    } //-- boolean hasWidth() 

    /**
     * Only ValidationException becomes false. Runtime exceptions from validation reach the caller.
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
    } //-- boolean isValid() 

    /**
     * Castor writes the row to XML. ValidationException is declared, so an invalid row can be
     * refused here.
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * SAX form of marshal. It may also throw IOException from the handler.
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'dispDecimals'.
     * 
     * @param dispDecimals the value of field 'dispDecimals'.
     */
    public void setDispDecimals(int dispDecimals)
    {
        // The value is stored, then the flag is raised. Without the flag, hasDispDecimals() would
        // keep reporting the field as absent.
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
        // Replaces the single-space default. Passing null leaves no default behind, because no
        // flag or fallback exists.
        this._editCode = editCode;
    } //-- void setEditCode(java.lang.String) 

    /**
     * Sets the value of field 'height'.
     * 
     * @param height the value of field 'height'.
     */
    public void setHeight(int height)
    {
        this._height = height;
        this._has_height = true;
    } //-- void setHeight(int) 

    /**
     * Sets the value of field 'jdeLogFont'.
     * 
     * @param jdeLogFont the value of field 'jdeLogFont'.
     */
    public void setJdeLogFont(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont jdeLogFont)
    {
        this._jdeLogFont = jdeLogFont;
    } //-- void setJdeLogFont(com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont) 

    /**
     * Sets the value of field 'justify'.
     * 
     * @param justify the value of field 'justify'.
     */
    public void setJustify(com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify justify)
    {
        // Replaces the RIGHT default. Null is accepted and stored as is.
        this._justify = justify;
    } //-- void setJustify(com.drarirex.pt.e1.metadata.castorAccess.generated.types.Justify) 

    /**
     * Sets the value of field 'leftCoordinate'.
     * 
     * @param leftCoordinate the value of field 'leftCoordinate'.
     */
    public void setLeftCoordinate(long leftCoordinate)
    {
        this._leftCoordinate = leftCoordinate;
        this._has_leftCoordinate = true;
    } //-- void setLeftCoordinate(long) 

    /**
     * Sets the value of field 'objectID'.
     * 
     * @param objectID the value of field 'objectID'.
     */
    public void setObjectID(long objectID)
    {
        this._objectID = objectID;
        this._has_objectID = true;
    } //-- void setObjectID(long) 

    /**
     * Sets the value of field 'objectIDFromRow'.
     * 
     * @param objectIDFromRow the value of field 'objectIDFromRow'.
     */
    public void setObjectIDFromRow(long objectIDFromRow)
    {
        this._objectIDFromRow = objectIDFromRow;
        this._has_objectIDFromRow = true;
    } //-- void setObjectIDFromRow(long) 

    /**
     * Sets the value of field 'objectIDThruRow'.
     * 
     * @param objectIDThruRow the value of field 'objectIDThruRow'.
     */
    public void setObjectIDThruRow(long objectIDThruRow)
    {
        this._objectIDThruRow = objectIDThruRow;
        this._has_objectIDThruRow = true;
    } //-- void setObjectIDThruRow(long) 

    /**
     * Sets the value of field 'pointSize'.
     * 
     * @param pointSize the value of field 'pointSize'.
     */
    public void setPointSize(int pointSize)
    {
        // Raises the flag even for 70, so an explicit 70 becomes distinguishable from the default.
        this._pointSize = pointSize;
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
     * Sets the value of field 'rowTextID'.
     * 
     * @param rowTextID the value of field 'rowTextID'.
     */
    public void setRowTextID(long rowTextID)
    {
        this._rowTextID = rowTextID;
        this._has_rowTextID = true;
    } //-- void setRowTextID(long) 

    /**
     * Sets the value of field 'scaleFactor'.
     * 
     * @param scaleFactor the value of field 'scaleFactor'.
     */
    public void setScaleFactor(long scaleFactor)
    {
        // Raises the flag even for 1, making an explicit 1 distinguishable from the default.
        this._scaleFactor = scaleFactor;
        this._has_scaleFactor = true;
    } //-- void setScaleFactor(long) 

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
     * Sets the value of field 'topCoordinate'.
     * 
     * @param topCoordinate the value of field 'topCoordinate'.
     */
    public void setTopCoordinate(long topCoordinate)
    {
        this._topCoordinate = topCoordinate;
        this._has_topCoordinate = true;
    } //-- void setTopCoordinate(long) 

    /**
     * Sets the value of field 'totalType'.
     * 
     * @param totalType the value of field 'totalType'.
     */
    public void setTotalType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType totalType)
    {
        this._totalType = totalType;
    } //-- void setTotalType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.TotalType) 

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType type)
    {
        this._type = type;
    } //-- void setType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDAType) 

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
        this._has_ULineThickness = true;
    } //-- void setULineThickness(int) 

    /**
     * Sets the value of field 'width'.
     * 
     * @param width the value of field 'width'.
     */
    public void setWidth(int width)
    {
        this._width = width;
        this._has_width = true;
    } //-- void setWidth(int) 

    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDARow unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds the row through the no-argument constructor, so editCode and justify keep
        // their defaults when the XML omits them. Flags are raised only for fields that Castor
        // sets.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDARow) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDARow.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDARow unmarshal(java.io.Reader) 

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator on every call, so validations share no state.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
