package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Castor-bound bean for one report's settings. A primitive field cannot be null, so each one
 * carries a _has_ flag, and the flag, not the value, tells whether the field is present. String
 * and object fields have no flag, and null is the only sign that they are absent.
 */
public class RDAReport implements java.io.Serializable {
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private long _propertyFlags;

    /**
     * keeps track of state for field: _propertyFlags
     */
    private boolean _has_propertyFlags;

    private long _reportFlags;

    /**
     * keeps track of state for field: _reportFlags
     */
    private boolean _has_reportFlags;

    private java.lang.String _POTemplate;

    private java.lang.String _DSName;

    private long _sourceTextID;

    /**
     * keeps track of state for field: _sourceTextID
     */
    private boolean _has_sourceTextID;

    private long _targetTextID;

    /**
     * keeps track of state for field: _targetTextID
     */
    private boolean _has_targetTextID;

    /**
     * Held as a short. A caller passing an int must cast, which keeps only the low 16 bits, so
     * out-of-range values wrap silently.
     */
    private short _sourceStyleFlags;

    /**
     * keeps track of state for field: _sourceStyleFlags
     */
    private boolean _has_sourceStyleFlags;

    private long _limitRowsValue;

    /**
     * keeps track of state for field: _limitRowsValue
     */
    private boolean _has_limitRowsValue;

    /**
     * Starts at 70 while _has_pointSize is false, so getPointSize() returns 70 for a report that
     * never set it. Use hasPointSize() to tell this default from an explicit 70.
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
     * Starts at 1, not 0, so an unset scale factor reads as a neutral 1. hasScaleFactor() stays
     * false until setScaleFactor is called, even with the value 1.
     */
    private long _scaleFactor = 1;

    /**
     * keeps track of state for field: _scaleFactor
     */
    private boolean _has_scaleFactor;

    private long _nextTextID;

    /**
     * keeps track of state for field: _nextTextID
     */
    private boolean _has_nextTextID;

    private long _subSysWaitTime;

    /**
     * keeps track of state for field: _subSysWaitTime
     */
    private boolean _has_subSysWaitTime;

    private long _coverPageFlags;

    /**
     * keeps track of state for field: _coverPageFlags
     */
    private boolean _has_coverPageFlags;

    private java.lang.String _paperType;

    /**
     * No presence flag. Null until set, and the setter keeps the caller's reference, so later
     * changes to that object show through here.
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo _RDAPrintInfo;

    private com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont _jdeLogFont;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDAReport() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteCoverPageFlags()
    {
        // Clears only the flag and leaves the stored value. After setCoverPageFlags(8) then
        // deleteCoverPageFlags(), hasCoverPageFlags() is false but getCoverPageFlags() still
        // returns 8.
        this._has_coverPageFlags= false;
    } //-- void deleteCoverPageFlags() 

    public void deleteLimitRowsValue()
    {
        // Clears only the flag. After setLimitRowsValue(500) then this call, getLimitRowsValue()
        // still returns 500, so callers must check hasLimitRowsValue() first.
        this._has_limitRowsValue= false;
    } //-- void deleteLimitRowsValue() 

    public void deleteNextTextID()
    {
        this._has_nextTextID= false;
    } //-- void deleteNextTextID() 

    public void deletePointSize()
    {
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

    public void deleteReportFlags()
    {
        this._has_reportFlags= false;
    } //-- void deleteReportFlags() 

    public void deleteScaleFactor()
    {
        this._has_scaleFactor= false;
    } //-- void deleteScaleFactor() 

    public void deleteSourceStyleFlags()
    {
        this._has_sourceStyleFlags= false;
    } //-- void deleteSourceStyleFlags() 

    public void deleteSourceTextID()
    {
        this._has_sourceTextID= false;
    } //-- void deleteSourceTextID() 

    public void deleteSubSysWaitTime()
    {
        this._has_subSysWaitTime= false;
    } //-- void deleteSubSysWaitTime() 

    public void deleteTargetTextID()
    {
        this._has_targetTextID= false;
    } //-- void deleteTargetTextID() 

    /**
     * Returns the value of field 'coverPageFlags'.
     * 
     * @return long
     * @return the value of field 'coverPageFlags'.
     */
    public long getCoverPageFlags()
    {
        // Returns the stored value whether or not the flag is set. This is 0 if the field was
        // never set, and the last value if it was deleted.
        return this._coverPageFlags;
    } //-- long getCoverPageFlags() 

    /**
     * Returns the value of field 'DSName'.
     * 
     * @return String
     * @return the value of field 'DSName'.
     */
    public java.lang.String getDSName()
    {
        return this._DSName;
    } //-- java.lang.String getDSName() 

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
     * Returns the value of field 'limitRowsValue'.
     * 
     * @return long
     * @return the value of field 'limitRowsValue'.
     */
    public long getLimitRowsValue()
    {
        return this._limitRowsValue;
    } //-- long getLimitRowsValue() 

    /**
     * Returns the value of field 'nextTextID'.
     * 
     * @return long
     * @return the value of field 'nextTextID'.
     */
    public long getNextTextID()
    {
        return this._nextTextID;
    } //-- long getNextTextID() 

    /**
     * Returns the value of field 'POTemplate'.
     * 
     * @return String
     * @return the value of field 'POTemplate'.
     */
    public java.lang.String getPOTemplate()
    {
        return this._POTemplate;
    } //-- java.lang.String getPOTemplate() 

    /**
     * Returns the value of field 'paperType'.
     * 
     * @return String
     * @return the value of field 'paperType'.
     */
    public java.lang.String getPaperType()
    {
        return this._paperType;
    } //-- java.lang.String getPaperType() 

    /**
     * Returns the value of field 'pointSize'.
     * 
     * @return int
     * @return the value of field 'pointSize'.
     */
    public int getPointSize()
    {
        // Returns 70 when the field was never set, even though hasPointSize() is false.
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
     * Returns the value of field 'RDAPrintInfo'.
     * 
     * @return RDAPrintInfo
     * @return the value of field 'RDAPrintInfo'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo getRDAPrintInfo()
    {
        return this._RDAPrintInfo;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo getRDAPrintInfo() 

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
     * Returns the value of field 'reportFlags'.
     * 
     * @return long
     * @return the value of field 'reportFlags'.
     */
    public long getReportFlags()
    {
        return this._reportFlags;
    } //-- long getReportFlags() 

    /**
     * Returns the value of field 'scaleFactor'.
     * 
     * @return long
     * @return the value of field 'scaleFactor'.
     */
    public long getScaleFactor()
    {
        // Returns 1 when the field was never set, even though hasScaleFactor() is false.
        return this._scaleFactor;
    } //-- long getScaleFactor() 

    /**
     * Returns the value of field 'sourceStyleFlags'.
     * 
     * @return short
     * @return the value of field 'sourceStyleFlags'.
     */
    public short getSourceStyleFlags()
    {
        return this._sourceStyleFlags;
    } //-- short getSourceStyleFlags() 

    /**
     * Returns the value of field 'sourceTextID'.
     * 
     * @return long
     * @return the value of field 'sourceTextID'.
     */
    public long getSourceTextID()
    {
        return this._sourceTextID;
    } //-- long getSourceTextID() 

    /**
     * Returns the value of field 'subSysWaitTime'.
     * 
     * @return long
     * @return the value of field 'subSysWaitTime'.
     */
    public long getSubSysWaitTime()
    {
        return this._subSysWaitTime;
    } //-- long getSubSysWaitTime() 

    /**
     * Returns the value of field 'targetTextID'.
     * 
     * @return long
     * @return the value of field 'targetTextID'.
     */
    public long getTargetTextID()
    {
        return this._targetTextID;
    } //-- long getTargetTextID() 

    public boolean hasCoverPageFlags()
    {
        return this._has_coverPageFlags;
    } //-- boolean hasCoverPageFlags() 

    public boolean hasLimitRowsValue()
    {
        return this._has_limitRowsValue;
    } //-- boolean hasLimitRowsValue() 

    public boolean hasNextTextID()
    {
        return this._has_nextTextID;
    } //-- boolean hasNextTextID() 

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

    public boolean hasReportFlags()
    {
        return this._has_reportFlags;
    } //-- boolean hasReportFlags() 

    public boolean hasScaleFactor()
    {
        return this._has_scaleFactor;
    } //-- boolean hasScaleFactor() 

    public boolean hasSourceStyleFlags()
    {
        return this._has_sourceStyleFlags;
    } //-- boolean hasSourceStyleFlags() 

    public boolean hasSourceTextID()
    {
        return this._has_sourceTextID;
    } //-- boolean hasSourceTextID() 

    public boolean hasSubSysWaitTime()
    {
        return this._has_subSysWaitTime;
    } //-- boolean hasSubSysWaitTime() 

    public boolean hasTargetTextID()
    {
        return this._has_targetTextID;
    } //-- boolean hasTargetTextID() 

    /**
     * Maps only ValidationException to false. Runtime exceptions raised during validation still
     * propagate to the caller.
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
     * Writes this object as XML through Castor. ValidationException is also declared, so an object
     * that fails validation can be rejected here.
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Same as the Writer form, but it streams SAX events into the handler and may also throw
     * IOException.
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'coverPageFlags'.
     * 
     * @param coverPageFlags the value of field 'coverPageFlags'.
     */
    public void setCoverPageFlags(long coverPageFlags)
    {
        // The value is stored before the flag is raised, and both steps are needed. Assigning the
        // field alone would leave hasCoverPageFlags() false.
        this._coverPageFlags = coverPageFlags;
        this._has_coverPageFlags = true;
    } //-- void setCoverPageFlags(long) 

    /**
     * Sets the value of field 'DSName'.
     * 
     * @param DSName the value of field 'DSName'.
     */
    public void setDSName(java.lang.String DSName)
    {
        // Accepts null, and null is then the only sign that the field is absent, since no flag is
        // kept.
        this._DSName = DSName;
    } //-- void setDSName(java.lang.String) 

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
     * Sets the value of field 'limitRowsValue'.
     * 
     * @param limitRowsValue the value of field 'limitRowsValue'.
     */
    public void setLimitRowsValue(long limitRowsValue)
    {
        this._limitRowsValue = limitRowsValue;
        this._has_limitRowsValue = true;
    } //-- void setLimitRowsValue(long) 

    /**
     * Sets the value of field 'nextTextID'.
     * 
     * @param nextTextID the value of field 'nextTextID'.
     */
    public void setNextTextID(long nextTextID)
    {
        this._nextTextID = nextTextID;
        this._has_nextTextID = true;
    } //-- void setNextTextID(long) 

    /**
     * Sets the value of field 'POTemplate'.
     * 
     * @param POTemplate the value of field 'POTemplate'.
     */
    public void setPOTemplate(java.lang.String POTemplate)
    {
        this._POTemplate = POTemplate;
    } //-- void setPOTemplate(java.lang.String) 

    /**
     * Sets the value of field 'paperType'.
     * 
     * @param paperType the value of field 'paperType'.
     */
    public void setPaperType(java.lang.String paperType)
    {
        this._paperType = paperType;
    } //-- void setPaperType(java.lang.String) 

    /**
     * Sets the value of field 'pointSize'.
     * 
     * @param pointSize the value of field 'pointSize'.
     */
    public void setPointSize(int pointSize)
    {
        // Raises the flag even when the value equals the default of 70, which turns the default
        // into an explicit setting.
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
     * Sets the value of field 'RDAPrintInfo'.
     * 
     * @param RDAPrintInfo the value of field 'RDAPrintInfo'.
     */
    public void setRDAPrintInfo(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo RDAPrintInfo)
    {
        this._RDAPrintInfo = RDAPrintInfo;
    } //-- void setRDAPrintInfo(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo) 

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
     * Sets the value of field 'reportFlags'.
     * 
     * @param reportFlags the value of field 'reportFlags'.
     */
    public void setReportFlags(long reportFlags)
    {
        this._reportFlags = reportFlags;
        this._has_reportFlags = true;
    } //-- void setReportFlags(long) 

    /**
     * Sets the value of field 'scaleFactor'.
     * 
     * @param scaleFactor the value of field 'scaleFactor'.
     */
    public void setScaleFactor(long scaleFactor)
    {
        // Setting 1 still raises the flag, so hasScaleFactor() can tell an explicit 1 from the
        // initial default.
        this._scaleFactor = scaleFactor;
        this._has_scaleFactor = true;
    } //-- void setScaleFactor(long) 

    /**
     * Sets the value of field 'sourceStyleFlags'.
     * 
     * @param sourceStyleFlags the value of field
     * 'sourceStyleFlags'.
     */
    public void setSourceStyleFlags(short sourceStyleFlags)
    {
        // The parameter is a short, so an int argument must be narrowed by the caller before this
        // call.
        this._sourceStyleFlags = sourceStyleFlags;
        this._has_sourceStyleFlags = true;
    } //-- void setSourceStyleFlags(short) 

    /**
     * Sets the value of field 'sourceTextID'.
     * 
     * @param sourceTextID the value of field 'sourceTextID'.
     */
    public void setSourceTextID(long sourceTextID)
    {
        this._sourceTextID = sourceTextID;
        this._has_sourceTextID = true;
    } //-- void setSourceTextID(long) 

    /**
     * Sets the value of field 'subSysWaitTime'.
     * 
     * @param subSysWaitTime the value of field 'subSysWaitTime'.
     */
    public void setSubSysWaitTime(long subSysWaitTime)
    {
        this._subSysWaitTime = subSysWaitTime;
        this._has_subSysWaitTime = true;
    } //-- void setSubSysWaitTime(long) 

    /**
     * Sets the value of field 'targetTextID'.
     * 
     * @param targetTextID the value of field 'targetTextID'.
     */
    public void setTargetTextID(long targetTextID)
    {
        this._targetTextID = targetTextID;
        this._has_targetTextID = true;
    } //-- void setTargetTextID(long) 

    /**
     * Static factory that reads one report from XML. The cast matches the class handed to Castor.
     * Malformed input surfaces as MarshalException and rule violations as ValidationException.
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport unmarshal(java.io.Reader) 

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is built on every call, so no state is shared between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
