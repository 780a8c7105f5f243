package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Criterion keyed by a row. It adds only rowID with its own presence flag, and everything else
 * comes from RDACriterion.
 */
public class RDARowCriterion extends com.drarirex.pt.e1.metadata.castorAccess.generated.RDACriterion 
implements java.io.Serializable {
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private long _rowID;

    /**
     * keeps track of state for field: _rowID
     */
    private boolean _has_rowID;


      //----------------/
     //- Constructors -/
    //----------------/

    public RDARowCriterion() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteRowID()
    {
        // Clears only the flag. After setRowID(12) then deleteRowID(), getRowID() still returns
        // 12.
        this._has_rowID= false;
    } //-- void deleteRowID() 

    /**
     * Returns the value of field 'rowID'.
     * 
     * @return long
     * @return the value of field 'rowID'.
     */
    public long getRowID()
    {
        // Returns 0 when never set, so check hasRowID() before treating 0 as a real row.
        return this._rowID;
    } //-- long getRowID() 

    public boolean hasRowID()
    {
        return this._has_rowID;
    } //-- boolean hasRowID() 

    /**
     * Only ValidationException becomes false. Other exceptions propagate.
     */
    @Override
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

    @Override
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    @Override
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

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
     * Static, so this hides rather than overrides. The class named at the call site decides which
     * unmarshal runs and what type comes back.
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion unmarshal(java.io.Reader) 

    @Override
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
