/*
 * Describes to the Castor XML framework how a Bob_Join object maps to the Bob_Join element in its
 * metadata namespace, so Castor can marshal and unmarshal it. The constructor registers eight
 * attribute fields one after another. Each field gets an XMLFieldDescriptorImpl, an anonymous
 * XMLFieldHandler that reads and writes the matching Bob_Join property, and a FieldValidator that
 * bounds its value. The four numeric attributes go through has/delete accessors, so an unset value
 * reads as null and a null value clears it. The four string attributes are required and must be 1
 * to 10 characters long.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Join;

/**
 * Class Bob_JoinDescriptor.
 * 
 */
public class Bob_JoinDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Nothing in this class assigns the prefix, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;
    
    /**
     * Namespace URI that getNameSpaceURI reports for the Bob_Join element.
     */
    private java.lang.String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    
    /**
     * Local element name returned by getXMLName; it must match the element name used in the XML
     * documents.
     */
    private java.lang.String _xmlName = "Bob_Join";
    
    /**
     * Set to true in the constructor and returned as is by isElementDefinition.
     */
    private boolean _elementDefinition;
    
    /**
     * Not assigned anywhere in this class, so getIdentity returns null and Bob_Join declares no
     * identity field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public Bob_JoinDescriptor() {
        // The parent constructor runs first, because setCompositorAsSequence and
        // addFieldDescriptor below store into the state it prepares.
        super();
        _elementDefinition = true;
        // Declares the content model as a sequence; every field registered below is an attribute.
        setCompositorAsSequence();
        Object defaultValue = null;
        Object enumValues = null;
        Object defaultValueArray = null;
        java.lang.String xmlName = null;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl xmlFieldDescriptor = null;
        // xmlName, xmlFieldDescriptor and validator are reused for each field in turn, so each
        // block must finish configuring its descriptor before the next block reassigns the
        // variable.
        org.exolab.castor.xml.FieldValidator validator = null;
        
        //  -- _idFInstance
        xmlName = "idFInstance";
        // Binds the primitive long property _idFInstance to the idFInstance attribute; a primitive
        // cannot hold null, which is why absence is tracked through hasIdFInstance and
        // deleteIdFInstance.
        xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
        		long.class, "_idFInstance", 
        		xmlName, 
        		org.exolab.castor.xml.NodeType.Attribute);
        org.exolab.castor.xml.XMLFieldHandler xmlFieldHandlerlong = (new org.exolab.castor.xml.XMLFieldHandler() {
        		public java.lang.Object getValue( java.lang.Object object )
        				throws IllegalStateException
        		{
        			// Returns null when the value was never set, so a fresh Bob_Join yields no
        			// idFInstance value for Castor to write.
        			Bob_Join target = (Bob_Join) object;
        			if (!target.hasIdFInstance()) {
        				return null;
        			}
        			// Boxes the primitive so Castor receives an Object; a stored 7 comes back as
        			// Long 7.
        			return new java.lang.Long(target.getIdFInstance());
				}
        		
        		public void setValue( java.lang.Object object, java.lang.Object value) 
        				throws IllegalStateException, IllegalArgumentException
        		{
                        try {
                        	// A null value clears the property through deleteIdFInstance instead
                        	// of storing a number.
                        	Bob_Join target = (Bob_Join) object;
                        	if (value == null) {
                        		target.deleteIdFInstance();
                        		return;
                        	}
                        	// The value must be a Long; any other type throws ClassCastException
                        	// here, and the catch rethrows it as IllegalStateException carrying
                        	// only the original's toString text.
                        	target.setIdFInstance( ((java.lang.Long)value).longValue());
                        } catch (Exception e) {
                        	throw new IllegalStateException(e.toString()); 
                        }
                }
           
                // Returns null, since a long attribute has no child object for Castor to create.
                public java.lang.Object newInstance( java.lang.Object parent ) {
                        return null;
                }
            } );
            // The "long" schema type tells Castor how to convert between the attribute text and
            // the Long passed through the handler.
            xmlFieldDescriptor.setSchemaType( "long" );
            xmlFieldDescriptor.setHandler( xmlFieldHandlerlong );
            xmlFieldDescriptor.setMultivalued( false );
            // The validator set further down is attached to this same descriptor object, which
            // xmlFieldDescriptor still refers to after registration.
            addFieldDescriptor(xmlFieldDescriptor);
            
            validator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                org.exolab.castor.xml.validators.LongValidator typeValidator;
                typeValidator = new org.exolab.castor.xml.validators.LongValidator();
                //-- _idFInstance
                validator.setValidator(typeValidator);
            	typeValidator.setMinInclusive((long)0);
            	// The upper bound is (1L << 32) - 1 = 4294967295, the top of the unsigned 32-bit
            	// range; the shift uses a long literal because in int arithmetic 1 << 32 equals 1.
            	typeValidator.setMaxInclusive((long)((1L << 32) - 1));
            }
            xmlFieldDescriptor.setValidator(validator);
            
            // -- _idPInstance
            xmlName = "idPInstance";
            // idPInstance repeats the idFInstance pattern: optional long, null when hasIdPInstance
            // is false, cleared by deleteIdPInstance when the value is null.
            xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_idPInstance", 
            		xmlName, 
            		org.exolab.castor.xml.NodeType.Attribute);
            org.exolab.castor.xml.XMLFieldHandler xmlFieldHandlerlong2 = (new org.exolab.castor.xml.XMLFieldHandler() {
            	public java.lang.Object getValue(java.lang.Object object) 
	            	throws IllegalStateException
	        	{
	        		Bob_Join target = (Bob_Join) object;
	        		if (!target.hasIdPInstance()) {
	        			return null;
	        		}
	        		return new java.lang.Long(target.getIdPInstance());
	    		}
	    		
	    		public void setValue( java.lang.Object object, java.lang.Object value) 
	    				throws IllegalStateException, IllegalArgumentException
	    		{
	    			try {
	    				Bob_Join target = (Bob_Join) object;
	    				if (value == null) {
	    					target.deleteIdPInstance();
	    					return;
	    				}
	    				// A value that is not a Long fails this cast and surfaces as
	    				// IllegalStateException from the catch below.
	    				target.setIdPInstance(((java.lang.Long)value).longValue());
	    			} catch (Exception e) {
	    			  throw new IllegalStateException(e.toString());
	    			}
	    		}
	            
	            public java.lang.Object newInstance( java.lang.Object parent ) {
	                return null;
	            }
	    	} );
	    	xmlFieldDescriptor.setSchemaType( "long" );
	    	xmlFieldDescriptor.setHandler( xmlFieldHandlerlong2 );
	    	xmlFieldDescriptor.setMultivalued( false );
	    	addFieldDescriptor(xmlFieldDescriptor);
	    		
	    	validator = new org.exolab.castor.xml.FieldValidator();
	    	{
	    		org.exolab.castor.xml.validators.LongValidator typeValidator;
	    		typeValidator = new org.exolab.castor.xml.validators.LongValidator();
	    		// _idPInstance
	    		validator.setValidator(typeValidator);
	    		typeValidator.setMinInclusive((long)0);
	    		// Same 0 to 4294967295 bound as idFInstance.
	    		typeValidator.setMaxInclusive((long)((1L << 32) - 1));
	    	}
	    	xmlFieldDescriptor.setValidator(validator);
	    		
	    	// -- _chOperator
	    	xmlName = "chOperator";
	    	// chOperator is held as a Java short, so the validated range 0 to 255 stays
	    	// non-negative; a signed byte only reaches 127.
	    	xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_chOperator", 
	    			xmlName, 
	    			org.exolab.castor.xml.NodeType.Attribute);
	    	org.exolab.castor.xml.XMLFieldHandler xmlFieldHandlerbyte3 = (new org.exolab.castor.xml.XMLFieldHandler() {
	    		public java.lang.Object getValue(java.lang.Object object) 
	    			throws IllegalStateException
	    		{
	    			Bob_Join target = (Bob_Join) object;
	    			if (!target.hasChOperator()) {
	    				return null;
	    			}
	    			// Returns a Short, so values passed to setValue must also be Short for the
	    			// cast below to succeed.
	    			return new java.lang.Short(target.getChOperator());
	    		}
	    		
	    		public void setValue( java.lang.Object object, java.lang.Object value) 
	    			throws IllegalStateException, IllegalArgumentException
	    		{
	    			try {
	    				Bob_Join target = (Bob_Join) object;
	    				if (value == null) {
	    				  target.deleteChOperator();
	    				  return;
	    				}
	    				// A value of another wrapper type, such as Integer, fails this cast and
	    				// becomes IllegalStateException.
	    				target.setChOperator(((java.lang.Short)value).shortValue());
	    				} catch (Exception e) {
	    				  throw new IllegalStateException(e.toString());
	    				}
	    		 }
	    		 
	    		 public java.lang.Object newInstance( java.lang.Object parent ) {
	    		  return null;
	    		 }
	    	});
	    	xmlFieldDescriptor.setSchemaType("short");
	    	xmlFieldDescriptor.setHandler(xmlFieldHandlerbyte3);
	    	xmlFieldDescriptor.setMultivalued( false );
	    	addFieldDescriptor(xmlFieldDescriptor);
	    		
	    	validator = new org.exolab.castor.xml.FieldValidator();
	    	{
	    		org.exolab.castor.xml.validators.ShortValidator typeValidator;
	    		typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
	    		// _chOperator
	    		validator.setValidator(typeValidator);
	    		typeValidator.setMinInclusive((short)0);
	    		// (1 << 8) - 1 = 255, the largest unsigned 8-bit value; for example 255 is
	    		// accepted and 256 is rejected.
	    		typeValidator.setMaxInclusive((short)((1 << 8) - 1));
	    		}
	    		xmlFieldDescriptor.setValidator(validator);
	    		
	    		// -- _chType
	    		xmlName = "chType";
	    		// chType follows the same optional short pattern and 0 to 255 range as chOperator.
	    		xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(short.class, "_chType", 
	    				xmlName, 
	    				org.exolab.castor.xml.NodeType.Attribute);
	    		org.exolab.castor.xml.XMLFieldHandler xmlFieldHandlerbyte4 = (new org.exolab.castor.xml.XMLFieldHandler() {
	    			public java.lang.Object getValue(java.lang.Object object)
	    				throws IllegalStateException
	    			{
	    				Bob_Join target = (Bob_Join) object;
	    				if (!target.hasChType()) {
	    					return null;
	    				}
	    				return new java.lang.Short(target.getChType());
	    			}
	    			
	    			public void setValue( java.lang.Object object, java.lang.Object value)
	    				throws IllegalStateException, IllegalArgumentException
	    			{
	    				try {
	    					Bob_Join target = (Bob_Join) object;
	    					if (value == null) {
	    						target.deleteChType();
	    						return;
	    					}
	    					target.setChType(((java.lang.Short)value).shortValue());
	    					} catch (Exception e) {
	    					  throw new IllegalStateException(e.toString());
	    					}
	    			}
	    			
	    			public java.lang.Object newInstance( java.lang.Object parent ) {
	    				return null;
	    			}
	    		});
	    		xmlFieldDescriptor.setSchemaType("short");
	    		xmlFieldDescriptor.setHandler(xmlFieldHandlerbyte4);
	    		xmlFieldDescriptor.setMultivalued( false );
	    		addFieldDescriptor(xmlFieldDescriptor);
	    		
	    		validator = new org.exolab.castor.xml.FieldValidator();
	    		{
	  	    		org.exolab.castor.xml.validators.ShortValidator typeValidator;
	  	    		typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
	  	    		// _chType
	  	    		validator.setValidator(typeValidator);
	  	    		typeValidator.setMinInclusive((short)0);
	  	    		// Same 0 to 255 bound as chOperator.
	  	    		typeValidator.setMaxInclusive((short)((1 << 8) - 1));
	  	    		}
	    		xmlFieldDescriptor.setValidator(validator);
	    			
	    		// -- _szFTable
	    		xmlName = "szFTable";
	    		// szFTable has no has/delete pair, so getValue returns getSzFTable as is, null
	    		// included.
	    		xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szFTable", 
	    				xmlName, 
	    				org.exolab.castor.xml.NodeType.Attribute);
	    		
	    		// Flags the field type as immutable, which fits java.lang.String; the whole value
	    		// is replaced through setValue.
	    		xmlFieldDescriptor.setImmutable(true);
	    		
	    		org.exolab.castor.xml.XMLFieldHandler xmlFieldHandlerjava_lang_String5 = (new org.exolab.castor.xml.XMLFieldHandler() {
	    			public java.lang.Object getValue(java.lang.Object object)
	    				throws IllegalStateException
	    			{
	    				Bob_Join target = (Bob_Join) object;
	    				return target.getSzFTable();
	    			}
	    			
	    			public void setValue( java.lang.Object object, java.lang.Object value)
		    			throws IllegalStateException, IllegalArgumentException
		    		{
		    			try {
		    				Bob_Join target = (Bob_Join) object;
		    				// A null value goes straight to setSzFTable, because this field has no
		    				// delete method.
		    				target.setSzFTable((java.lang.String) value);
		    			} catch (Exception e) {
		    				throw new IllegalStateException(e.toString());
		    			}
		    		}
	    			
	    			public java.lang.Object newInstance(java.lang.Object parent) {
	    				return null;
	    			}
	    		});
	    		xmlFieldDescriptor.setSchemaType("string");
	    		xmlFieldDescriptor.setHandler(xmlFieldHandlerjava_lang_String5);
	    		// Required together with setMinOccurs(1) below: a Bob_Join without szFTable fails
	    		// validation.
	    		xmlFieldDescriptor.setRequired(true);
	    		xmlFieldDescriptor.setMultivalued(false);
	    		addFieldDescriptor(xmlFieldDescriptor);
	    		
	    		validator = new org.exolab.castor.xml.FieldValidator();
	    		{
	    			// -- local scope
	    			validator.setMinOccurs(1);
	    			org.exolab.castor.xml.validators.StringValidator typeValidator;
	    			typeValidator = new org.exolab.castor.xml.validators.StringValidator();
	    			validator.setValidator(typeValidator);
	    			// "preserve" keeps whitespace as written, so leading and trailing spaces count
	    			// toward the length limits.
	    			typeValidator.setWhiteSpace("preserve");
	    			typeValidator.setMaxLength(10);
	    			// Length must be 1 to 10 inclusive: "ABC" passes, while an empty string or an
	    			// 11-character name fails.
	    			typeValidator.setMinLength(1);
	    		}
	    		xmlFieldDescriptor.setValidator(validator);
	    			
	    		// -- _szFDict
	    		xmlName = "szFDict";
	    		// szFDict repeats the szFTable setup: required, immutable String attribute with a
	    		// length of 1 to 10.
	    		xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szFDict", 
	    				xmlName, 
	    				org.exolab.castor.xml.NodeType.Attribute);
	    		xmlFieldDescriptor.setImmutable(true);
	    		org.exolab.castor.xml.XMLFieldHandler xmlFieldHandlerjava_lang_String6 =
	    			(new org.exolab.castor.xml.XMLFieldHandler() {
	    			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
	    				Bob_Join target = (Bob_Join) object;
	    				return target.getSzFDict();
	    			}
	    			
	    			public void setValue( java.lang.Object object, java.lang.Object value) 
	    				throws IllegalStateException, IllegalArgumentException
					{
	    				try {
	    					Bob_Join target = (Bob_Join) object;
	    					// A non-String value fails this cast and is rethrown as
	    					// IllegalStateException.
	    					target.setSzFDict( (java.lang.String) value);
	    				} catch (Exception e) {
	    					throw new IllegalStateException(e.toString());
	    				} 
	    			}
	    			
	    			public java.lang.Object newInstance(java.lang.Object parent) {
					return null;
				}
	    		});
	    		xmlFieldDescriptor.setSchemaType("string");
	    		xmlFieldDescriptor.setHandler(xmlFieldHandlerjava_lang_String6);
	    		xmlFieldDescriptor.setRequired(true);
	    		xmlFieldDescriptor.setMultivalued(false);
	    		addFieldDescriptor(xmlFieldDescriptor);
	    			
	    		validator = new org.exolab.castor.xml.FieldValidator();
	    		{
	    			validator.setMinOccurs(1);
	    			org.exolab.castor.xml.validators.StringValidator typeValidator;
	    			typeValidator = new org.exolab.castor.xml.validators.StringValidator();
				validator.setValidator(typeValidator);
				typeValidator.setWhiteSpace("preserve");
				typeValidator.setMaxLength(10);
				// Same 1 to 10 character limit as szFTable.
				typeValidator.setMinLength(1);
	    		}
	    		xmlFieldDescriptor.setValidator(validator);
	    			
	    		// -- _szPTable
		   xmlName = "szPTable";
		   // szPTable repeats the required-string setup used for szFTable and szFDict.
		   xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szPTable", 
										xmlName, 
										org.exolab.castor.xml.NodeType.Attribute);
		   xmlFieldDescriptor.setImmutable(true);
		   org.exolab.castor.xml.XMLFieldHandler xmlFieldHandlerjava_lang_String7 = (new org.exolab.castor.xml.XMLFieldHandler() {
		       public java.lang.Object getValue( java.lang.Object object )
		           throws IllegalStateException
		       {
			   Bob_Join target = (Bob_Join) object;
			   return target.getSzPTable();
		       }
		       
		       public void setValue( java.lang.Object object, java.lang.Object value)
		           throws IllegalStateException, IllegalArgumentException
		       {
			   try {
			       Bob_Join target = (Bob_Join) object;
			       target.setSzPTable( (java.lang.String) value);
			   } catch (Exception e) {
			       throw new IllegalStateException(e.toString());
			   }
		       }
		       
		       public java.lang.Object newInstance( java.lang.Object parent ) {
			   return null;
		       }
		   } );
		   xmlFieldDescriptor.setSchemaType( "string" );
		   xmlFieldDescriptor.setHandler( xmlFieldHandlerjava_lang_String7 );
		   // Missing szPTable makes the Bob_Join invalid, as for the other three string
		   // attributes.
		   xmlFieldDescriptor.setRequired(true);
		   xmlFieldDescriptor.setMultivalued(false);
		   addFieldDescriptor(xmlFieldDescriptor);
		     
		   validator = new org.exolab.castor.xml.FieldValidator();
		   { // -- local scope
		       validator.setMinOccurs(1);
		       org.exolab.castor.xml.validators.StringValidator typeValidator;
		       typeValidator = new org.exolab.castor.xml.validators.StringValidator();
		       validator.setValidator(typeValidator);
		       typeValidator.setWhiteSpace("preserve");
		       typeValidator.setMaxLength(10);
		       typeValidator.setMinLength(1);
		   }
		   xmlFieldDescriptor.setValidator(validator);
		     
		   // -- _szPDict
		   xmlName = "szPDict";
		   // szPDict is the last of the four required string attributes, with the same length and
		   // whitespace rules.
		   xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_szPDict", 
										xmlName, 
										org.exolab.castor.xml.NodeType.Attribute);
		   xmlFieldDescriptor.setImmutable(true);
		   org.exolab.castor.xml.XMLFieldHandler xmlFieldHandlerjava_lang_String8 = (new org.exolab.castor.xml.XMLFieldHandler() {
		       public java.lang.Object getValue( java.lang.Object object )
		           throws IllegalStateException
		       {
			   Bob_Join target = (Bob_Join) object;
			   return target.getSzPDict();
		       }
		       
		       public void setValue( java.lang.Object object, java.lang.Object value)
		           throws IllegalStateException, IllegalArgumentException
		       {
			   try {
			       Bob_Join target = (Bob_Join) object;
			       target.setSzPDict( (java.lang.String) value);
			   } catch (Exception e) {
			       throw new IllegalStateException(e.toString());
			   }
		       }
		       
		       public java.lang.Object newInstance( java.lang.Object parent ) {
			   return null;
		       }
		   } );
		   xmlFieldDescriptor.setSchemaType( "string" );
		   xmlFieldDescriptor.setHandler( xmlFieldHandlerjava_lang_String8 );
		   xmlFieldDescriptor.setRequired(true);
		   xmlFieldDescriptor.setMultivalued(false);
		   addFieldDescriptor(xmlFieldDescriptor);
		     
		   validator = new org.exolab.castor.xml.FieldValidator();
		   { // -- local scope
		       validator.setMinOccurs(1);
		       org.exolab.castor.xml.validators.StringValidator typeValidator;
		       typeValidator = new org.exolab.castor.xml.validators.StringValidator();
		       validator.setValidator(typeValidator);
		       typeValidator.setWhiteSpace("preserve");
		       typeValidator.setMaxLength(10);
		       typeValidator.setMinLength(1);
		   }  
		   // Any further attribute needs its own block after this one: descriptor, handler,
		   // addFieldDescriptor call and validator, in that order.
		   xmlFieldDescriptor.setValidator(validator);       
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.Bob_JoinDescriptor()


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
        // Returns null, so this descriptor supplies no access mode.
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
        // Returns the unassigned _identity, so the result is null.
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
        // Ties this descriptor to Bob_Join; Castor uses this class to match objects to the
        // descriptor and to create them when reading.
        return com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Join.class;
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
        // The descriptor acts as its own TypeValidator, so validating a Bob_Join runs through the
        // field validators registered in the constructor.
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
        // True for every instance, since the constructor sets it and nothing changes it.
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
