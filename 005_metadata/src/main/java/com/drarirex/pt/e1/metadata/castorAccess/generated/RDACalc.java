package com.drarirex.pt.e1.metadata.castorAccess.generated;

import com.drarirex.pt.e1.metadata.castorAccess.generated.types.RDACalcCalcTypeType;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * calcType and DSOBJExpression are objects, and null marks them absent. The four IDs are
 * primitives, which cannot hold null, so they use has flags. A new instance has calcType from
 * "REGULAR", all IDs at 0 and every has flag false.
 */
public class RDACalc implements java.io.Serializable {

      //----------------/
     //- Constructors -/
    //----------------/

    public RDACalc() {
        super();
        // Repeats what the _calcType initializer already stored before this body runs. The two
        // must stay in step if the default changes.
        setCalcType( RDACalcCalcTypeType.fromValue("REGULAR") );
    }


      //-----------/
     //- Methods -/
    //-----------/


    /**
     * Method deleteEventID
     */
    public void deleteEventID()
    {
        // Only the flag is cleared. getEventID() keeps returning the last value set.
        this._has_eventID= false;
    } //-- void deleteEventID() 

    /**
     * Method deleteObjectID
     */
    public void deleteObjectID()
    {
        this._has_objectID= false;
    } //-- void deleteObjectID() 

    /**
     * Method deleteSectionID
     */
    public void deleteSectionID()
    {
        this._has_sectionID= false;
    } //-- void deleteSectionID() 

    /**
     * Method deleteSequenceID
     */
    public void deleteSequenceID()
    {
        this._has_sequenceID= false;
    } //-- void deleteSequenceID() 

    /**
     * Returns the value of field 'calcType'.
     * 
     * @return RDACalcCalcTypeType
     * @return the value of field 'calcType'.
     */
    public RDACalcCalcTypeType getCalcType()
    {
        return this._calcType;
    } //-- RDACalcCalcTypeType getCalcType() 

    /**
     * Returns the value of field 'DSOBJExpression'.
     * 
     * @return DSOBJExpression
     * @return the value of field 'DSOBJExpression'.
     */
    public DSOBJExpression getDSOBJExpression()
    {
        // Returns null until setDSOBJExpression is called.
        return this._DSOBJExpression;
    } //-- DSOBJExpression getDSOBJExpression() 

    /**
     * Returns the value of field 'eventID'.
     * 
     * @return int
     * @return the value of field 'eventID'.
     */
    public int getEventID()
    {
        // eventID is an int, unlike the long IDs, so it cannot hold values beyond the int range.
        return this._eventID;
    } //-- int getEventID() 

    /**
     * Returns the value of field 'objectID'.
     * 
     * @return long
     * @return the value of field 'objectID'.
     */
    public long getObjectID()
    {
        // A 0 from here is ambiguous. hasObjectID() tells whether the value was actually set.
        return this._objectID;
    } //-- long getObjectID() 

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
     * Returns the value of field 'sequenceID'.
     * 
     * @return long
     * @return the value of field 'sequenceID'.
     */
    public long getSequenceID()
    {
        return this._sequenceID;
    } //-- long getSequenceID() 

    /**
     * Method hasEventID
     */
    public boolean hasEventID()
    {
        // Starts false and returns to false after deleteEventID, whatever getEventID() returns.
        return this._has_eventID;
    } //-- boolean hasEventID() 

    /**
     * Method hasObjectID
     */
    public boolean hasObjectID()
    {
        return this._has_objectID;
    } //-- boolean hasObjectID() 

    /**
     * Method hasSectionID
     */
    public boolean hasSectionID()
    {
        return this._has_sectionID;
    } //-- boolean hasSectionID() 

    /**
     * Method hasSequenceID
     */
    public boolean hasSequenceID()
    {
        return this._has_sequenceID;
    } //-- boolean hasSequenceID() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false. Other exceptions propagate.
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
     * Sets the value of field 'calcType'.
     * 
     * @param calcType the value of field 'calcType'.
     */
    public void setCalcType(RDACalcCalcTypeType calcType)
    {
        // There is no flag. Passing null leaves the calc type unset and replaces the "REGULAR"
        // default.
        this._calcType = calcType;
    } //-- void setCalcType(RDACalcCalcTypeType) 

    /**
     * Sets the value of field 'DSOBJExpression'.
     * 
     * @param DSOBJExpression the value of field 'DSOBJExpression'.
     */
    public void setDSOBJExpression(DSOBJExpression DSOBJExpression)
    {
        // Stores the caller's instance as given, so the expression is shared with the caller.
        this._DSOBJExpression = DSOBJExpression;
    } //-- void setDSOBJExpression(DSOBJExpression) 

    /**
     * Sets the value of field 'eventID'.
     * 
     * @param eventID the value of field 'eventID'.
     */
    public void setEventID(int eventID)
    {
        this._eventID = eventID;
        // The flag is what marks the ID as set. A setter that skipped it would leave hasEventID()
        // false after a set.
        this._has_eventID = true;
    } //-- void setEventID(int) 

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
     * Sets the value of field 'sequenceID'.
     * 
     * @param sequenceID the value of field 'sequenceID'.
     */
    public void setSequenceID(long sequenceID)
    {
        this._sequenceID = sequenceID;
        this._has_sequenceID = true;
    } //-- void setSequenceID(long) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

    /**
     * Field _calcType
     */
    private RDACalcCalcTypeType _calcType = RDACalcCalcTypeType.fromValue("REGULAR");

    /**
     * Field _sectionID
     */
    private long _sectionID;

    /**
     * keeps track of state for field: _sectionID
     */
    private boolean _has_sectionID;

    /**
     * Field _objectID
     */
    private long _objectID;

    /**
     * keeps track of state for field: _objectID
     */
    private boolean _has_objectID;

    /**
     * Field _eventID
     */
    private int _eventID;

    /**
     * keeps track of state for field: _eventID
     */
    private boolean _has_eventID;

    /**
     * Field _sequenceID
     */
    private long _sequenceID;

    /**
     * keeps track of state for field: _sequenceID
     */
    private boolean _has_sequenceID;

    /**
     * Field _DSOBJExpression
     */
    private DSOBJExpression _DSOBJExpression;

}
