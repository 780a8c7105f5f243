/*
 * Describes to Castor how a Bob_TableCollection maps to the Bob_TableCollection element, whose
 * only content is a repeated Bob_Table child element held in a list. The handler appends each
 * unmarshalled Bob_Table through addBob_Table, empties the list with removeAllBob_Table on reset,
 * and creates new Bob_Table objects for Castor to fill. Validation requires 1 to 15 entries.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_TableCollection;

/**
 * Class Bob_TableCollectionDescriptor.
 * 
 */
public class Bob_TableCollectionDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;
    
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    
    private java.lang.String _xmlName = "Bob_TableCollection";
    
    private boolean _elementDefinition;
    
    /**
     * Not assigned in this class, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;
    
    //----------------/
    //- Constructors -/
    //----------------/

    public Bob_TableCollectionDescriptor() {
        super();
        _elementDefinition = true;
        setCompositorAsSequence();
        Object defaultValue = null;
        Object enumValues = null;
        Object defaultValueArray = null;
        java.lang.String xmlName = null;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl xmlFieldDescriptor = null;
        org.exolab.castor.xml.FieldValidator validator = null;

        //  -- _bob_TableList
        xmlName = "Bob_Table";
        // An Element field, not an attribute: each list entry is written as its own Bob_Table
        // child element, whose content Bob_TableDescriptor describes.
        xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Table.class, "_bob_TableList", 
										   xmlName, 
										   org.exolab.castor.xml.NodeType.Element);
	
        org.exolab.castor.xml.XMLFieldHandler xmlFieldHandlerBob_Table = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws IllegalStateException
            {
                Bob_TableCollection target = (Bob_TableCollection) object;
                // Returns whatever getBob_Table gives; Castor writes one child element per entry.
                return target.getBob_Table();	
            }

            public void setValue( java.lang.Object object, java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
	        try {
	            Bob_TableCollection target = (Bob_TableCollection) object;
		    // Called once per parsed child element, so it appends rather than replaces; three
		    // Bob_Table elements produce three addBob_Table calls.
		    target.addBob_Table( (com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Table) value);
	        } catch (Exception e) {
		    throw new IllegalStateException(e.toString());	
		}
            }

            public java.lang.Object newInstance( java.lang.Object parent ) {
	        // Unlike the attribute handlers, this returns a new Bob_Table, which Castor fills from
	        // the child element before passing it to setValue.
	        return new com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Table();
	    }
            
	    public void resetValue(Object object) 
			    throws IllegalStateException, IllegalArgumentException
	    {
		try {
		    ((Bob_TableCollection)object).removeAllBob_Table();	 
                } catch (Exception ex) {
		    // A failure while clearing the list is rethrown as IllegalStateException with the
		    // original's toString text.
		    throw new IllegalStateException(ex.toString());
                }
            }
        } );
        xmlFieldDescriptor.setSchemaType( "list" );
	xmlFieldDescriptor.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Table");
        xmlFieldDescriptor.setHandler( xmlFieldHandlerBob_Table );
        // The child elements must carry the same namespace URI as the collection element itself.
        xmlFieldDescriptor.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
	xmlFieldDescriptor.setRequired( true );
        xmlFieldDescriptor.setMultivalued(true);
        addFieldDescriptor(xmlFieldDescriptor);
        // Also added as a sequence element, so it takes part in the sequence model set by
        // setCompositorAsSequence.
        addSequenceElement(xmlFieldDescriptor);
	
        validator = new org.exolab.castor.xml.FieldValidator();
	{ //-- local scope
	    validator.setMinOccurs(1);
            // Bounds are inclusive: 1 to 15 Bob_Table elements pass, while 0 or 16 fail
            // validation.
            validator.setMaxOccurs(15);    
        }
        xmlFieldDescriptor.setValidator(validator);
     
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.Bob_TableCollectionDescriptor()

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
        return com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_TableCollection.class;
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
        // The descriptor is its own TypeValidator, so validation applies the occurrence limits
        // above.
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
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
