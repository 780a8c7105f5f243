/*
 * Describes to Castor how a Bob_Table object maps to the Bob_Table element that appears inside
 * Bob_TableCollection. The constructor registers three attributes, each with a descriptor, an
 * anonymous handler and a validator. The two numeric ones are optional, read as null when unset
 * and cleared on a null value. szTable is a required string of 1 to 10 characters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Table;

/**
 * Class Bob_TableDescriptor.
 * 
 */
public class Bob_TableDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;
    
    /**
     * Namespace URI shared with the collection element that holds Bob_Table entries.
     */
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    
    private java.lang.String _xmlName = "Bob_Table";
    
    private boolean _elementDefinition;
    
    /**
     * Not assigned in this class, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    
    //----------------/
    //- Constructors -/
    //----------------/
    public Bob_TableDescriptor() {
        super();
        _elementDefinition = true;
        setCompositorAsSequence();
        Object defaultValue = null;
        Object enumValues = null;
        Object defaultValueArray = null;
        java.lang.String xmlName = null;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl xmlFieldDescriptor = null;
        org.exolab.castor.xml.FieldValidator validator = null;

	//  -- _idPrimaryIndex
        xmlName = "idPrimaryIndex";
        // Optional long attribute backed by a primitive, so presence is tracked through
        // hasIdPrimaryIndex and deleteIdPrimaryIndex.
        xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_idPrimaryIndex", 
										   xmlName, 
										   org.exolab.castor.xml.NodeType.Attribute);
	
        org.exolab.castor.xml.XMLFieldHandler xmlFieldHandlerlong5 = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
		throws IllegalStateException
            {
                Bob_Table target = (Bob_Table) object;
                if(!target.hasIdPrimaryIndex()) { return null; }
                // Boxes the stored long; returns null instead when the value was never set.
                return new java.lang.Long(target.getIdPrimaryIndex());	
            }

	    public void setValue( java.lang.Object object, java.lang.Object value)
		throws IllegalStateException, IllegalArgumentException
	    {
		try {
		    Bob_Table target = (Bob_Table) object;
		    // a null value clears the optional attribute
		    if (value == null) { 
			target.deleteIdPrimaryIndex();
			return; }
		    // A value that is not a Long throws ClassCastException, which the catch turns into
		    // IllegalStateException.
		    target.setIdPrimaryIndex( ((java.lang.Long)value).longValue());
	        } catch (Exception ex) {
		    throw new IllegalStateException(ex.toString());	
		}
            }

	    public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        xmlFieldDescriptor.setSchemaType( "long" );
        xmlFieldDescriptor.setHandler( xmlFieldHandlerlong5 );
	xmlFieldDescriptor.setMultivalued( false );
        addFieldDescriptor(xmlFieldDescriptor);
	
        validator = new org.exolab.castor.xml.FieldValidator();
	{ //-- local scope

	    org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
	    validator.setValidator(typeValidator);
            typeValidator.setMinInclusive((long)0);
            // 0 to (1L << 32) - 1 = 4294967295; the long literal keeps the shift from wrapping,
            // since an int 1 << 32 equals 1.
            typeValidator.setMaxInclusive((long)((1L << 32) - 1));
        }
        xmlFieldDescriptor.setValidator(validator);
	
	// -- _nNumInstances
        xmlName = "nNumInstances";
        // nNumInstances uses a primitive int with the same has/delete pattern as idPrimaryIndex.
        xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(int.class, "_nNumInstances", 
										   xmlName, 
										   org.exolab.castor.xml.NodeType.Attribute);
	
        org.exolab.castor.xml.XMLFieldHandler xmlFieldHandlerint6 = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
		throws IllegalStateException
            {
                Bob_Table target = (Bob_Table) object;
                if(!target.hasNNumInstances())	{ return null; }
                return new java.lang.Integer(target.getNNumInstances());	
            }

	    public void setValue( java.lang.Object object, java.lang.Object value)
		throws IllegalStateException, IllegalArgumentException
	    {
		try {
		    Bob_Table target = (Bob_Table) object;
		    // a null value clears the optional attribute
		    if (value == null) { 
			target.deleteNNumInstances();
			return; }
		    // Expects an Integer for the "int" schema type; another type fails the cast and
		    // becomes IllegalStateException.
		    target.setNNumInstances( ((java.lang.Integer)value).intValue());
	        } catch (Exception ex) {
		    throw new IllegalStateException(ex.toString());	
		}
            }

	    public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        xmlFieldDescriptor.setSchemaType( "int" );
        xmlFieldDescriptor.setHandler( xmlFieldHandlerint6 );
	xmlFieldDescriptor.setMultivalued( false );
        addFieldDescriptor(xmlFieldDescriptor);
        
        validator = new org.exolab.castor.xml.FieldValidator();
	{ //-- local scope
	    org.exolab.castor.xml.validators.IntValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.IntValidator();
	    validator.setValidator(typeValidator);
            typeValidator.setMinInclusive((int)0);
            // (1L << 16) - 1 = 65535 is computed as a long and then cast to int, where it fits;
            // for example 65535 is accepted and 65536 is rejected.
            typeValidator.setMaxInclusive((int)((1L << 16) - 1));
        }
        xmlFieldDescriptor.setValidator(validator);
	
	// -- _szTable
        xmlName = "szTable";
        // szTable has no has/delete pair, so the handler passes the String through unchanged, null
        // included.
        xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szTable", 
										   xmlName, 
										   org.exolab.castor.xml.NodeType.Attribute);
	// Flags the field type as immutable, which fits java.lang.String.
	xmlFieldDescriptor.setImmutable(true);
        org.exolab.castor.xml.XMLFieldHandler xmlFieldHandlerjava_lang_String7 = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
		throws IllegalStateException
            {
                Bob_Table target = (Bob_Table) object;
                return target.getSzTable();	
            }

	    public void setValue( java.lang.Object object, java.lang.Object value)
		throws IllegalStateException, IllegalArgumentException
	    {
		try {
		    Bob_Table target = (Bob_Table) object;
		    // A non-String value fails this cast and is rethrown as IllegalStateException.
		    target.setSzTable( (java.lang.String) value);
	        } catch (Exception ex) {
		    throw new IllegalStateException(ex.toString());	
		}
            }

	    public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        xmlFieldDescriptor.setSchemaType( "string" );
        xmlFieldDescriptor.setHandler( xmlFieldHandlerjava_lang_String7 );
	// Required together with setMinOccurs(1) below, so a Bob_Table without szTable fails
	// validation.
	xmlFieldDescriptor.setRequired(true);
        xmlFieldDescriptor.setMultivalued(false);
        addFieldDescriptor(xmlFieldDescriptor);
        	
        validator = new org.exolab.castor.xml.FieldValidator();
	{ //-- local scope
	    validator.setMinOccurs(1);
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
	    validator.setValidator(typeValidator);
	    typeValidator.setWhiteSpace("preserve");
            typeValidator.setMaxLength(10);
	    // Whitespace is preserved, so spaces count toward the length: "T1" passes, while "" or an
	    // 11-character value fails.
	    typeValidator.setMinLength(1);
        }
        xmlFieldDescriptor.setValidator(validator);
	
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.Bob_TableDescriptor()


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     * 
     * 
     * 
     * @return AccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity
     * 
     * 
     * 
     * @return FieldDescriptor
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass
     * 
     * 
     * 
     * @return Class
     */
    public java.lang.Class getJavaClass()
    {
        // Ties this descriptor to Bob_Table, the same class the collection handler's newInstance
        // creates.
        return com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Table.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix
     * 
     * 
     * 
     * @return String
     */
    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI
     * 
     * 
     * 
     * @return String
     */
    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator
     * 
     * 
     * 
     * @return TypeValidator
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // Returns this descriptor as the TypeValidator, so the three field validators apply to
        // each Bob_Table.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName
     * 
     * 
     * 
     * @return String
     */
    public java.lang.String getXMLName()
    {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isElementDefinition()
    {
        // True for every instance, as set in the constructor.
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
