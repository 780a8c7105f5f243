/*
 * Tells the Castor XML framework how the generated SmartTemplateDetailSmartTemplateTypeType class
 * maps to XML. It gives the schema type name, the namespace URI and the Java class, and it acts as
 * its own type validator. All state is set once in the constructor and only read afterwards. No
 * field descriptors are added here.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.types.descriptors;

/**
 * Class SmartTemplateDetailSmartTemplateTypeTypeDescriptor.
 */
public class SmartTemplateDetailSmartTemplateTypeTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Field _nsPrefix
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _nsURI
     */
    private java.lang.String _nsURI;

    /**
     * Field _xmlName
     */
    private java.lang.String _xmlName;

    /**
     * Field _identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public SmartTemplateDetailSmartTemplateTypeTypeDescriptor() {
        super();
        // getNameSpaceURI returns this value. The prefix field is never assigned in this class, so
        // getNameSpacePrefix always returns null.
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "SmartTemplateDetailSmartTemplateTypeType";
        // False marks the XML name as a schema type rather than a global element declaration.
        _elementDefinition = false;
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.types.descriptors.SmartTemplateDetailSmartTemplateTypeTypeDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    /**
     * Method getIdentity
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // _identity is never assigned here, so this returns null and the type has no identity
        // field.
        return _identity;
    }

    /**
     * Method getJavaClass
     */
    public java.lang.Class getJavaClass()
    {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.types.SmartTemplateDetailSmartTemplateTypeType.class;
    }

    /**
     * Method getNameSpacePrefix
     */
    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI
     */
    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    }

    /**
     * Method getValidator
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // Returns the descriptor itself, which works because the base class implements
        // TypeValidator.
        return this;
    }

    /**
     * Method getXMLName
     */
    public java.lang.String getXMLName()
    {
        return _xmlName;
    }

    /**
     * Method isElementDefinition
     */
    public boolean isElementDefinition()
    {
        return _elementDefinition;
    }

}
