package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Comment
 */
@SuppressWarnings("unchecked")
public class GBRCOMMENT extends GBRRecordBase implements java.io.Serializable {


      //-----------------------/
     //- Class/Member Fields -/
    //-----------------------/

    /**
     * Comment text
     */
    private String _text;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRCOMMENT() {
        // Text stays null until setText is called.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'text'. The field 'text' has the
     * following description: Comment text
     * 
     * 
     * 
     * @return String
     * @return the value of field 'Text'.
     */
    public String getText()
    {
        // Returns null if no text has been set.
        return this._text;
    } //-- String getText() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    @Override
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException becomes false; any other exception still propagates.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor writes this object as XML and can throw ValidationException for an invalid
        // object.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'text'. The field 'text' has the
     * following description: Comment text
     * 
     * @param text the value of field 'text'.
     */
    public void setText(
            final String text)
    {
        this._text = text;
    } //-- void setText(String) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return GBRCOMMENT
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast holds because Castor is asked for this exact class.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT) org.exolab.castor.xml.Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT.class, reader);
    } //-- GBRCOMMENT unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Castor checks this object against its rules for the class and throws ValidationException
        // on a breach.
        validator.validate(this);
    } //-- void validate() 

}
