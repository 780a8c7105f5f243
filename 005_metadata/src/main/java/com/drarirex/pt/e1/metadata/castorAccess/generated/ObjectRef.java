package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Holds a name and an ObjectType. Both are object references with no has flags, so null means
 * unset. Both start null.
 */
public class ObjectRef implements java.io.Serializable {

      //----------------/
     //- Constructors -/
    //----------------/

    public ObjectRef() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/


    /**
     * Returns the value of field 'name'.
     * 
     * @return String
     * @return the value of field 'name'.
     */
    public java.lang.String getName()
    {
        // Returns null until setName is called.
        return this._name;
    } //-- java.lang.String getName() 

    /**
     * Returns the value of field 'type'.
     * 
     * @return ObjectType
     * @return the value of field 'type'.
     */
    public com.drarirex.pt.e1.metadata.castorAccess.generated.types.ObjectType getType()
    {
        // Returns null until setType is called.
        return this._type;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.ObjectType getType() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        // Only ValidationException becomes false. Other exceptions thrown by validate() propagate.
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
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(java.lang.String name)
    {
        // Stores the reference as given. Passing null clears the name.
        this._name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.ObjectType type)
    {
        this._type = type;
    } //-- void setType(com.drarirex.pt.e1.metadata.castorAccess.generated.types.ObjectType) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectRef unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Returns a new ObjectRef read from reader. Input Castor cannot read or accept surfaces as
        // one of the declared exceptions.
        return (com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectRef) Unmarshaller.unmarshal(com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectRef.class, reader);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectRef unmarshal(java.io.Reader) 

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
     * Field _name
     */
    private java.lang.String _name;

    /**
     * Field _type
     */
    private com.drarirex.pt.e1.metadata.castorAccess.generated.types.ObjectType _type;

}
