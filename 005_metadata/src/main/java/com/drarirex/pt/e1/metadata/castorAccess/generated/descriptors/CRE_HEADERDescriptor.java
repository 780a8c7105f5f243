/*
 * Describes to the Castor XML framework how a CRE_HEADER object maps to a CRE_HEADER element: four
 * string attributes, a repeatable CRE_NODE child element and a single ERPDate child element. The
 * constructor builds one field descriptor per mapped member. Each descriptor pairs an anonymous
 * field handler with a validator that holds that member's bounds; the handler reads through the
 * CRE_HEADER getters and writes through its setters or adder. Castor reads the registered
 * descriptors when marshalling and unmarshalling, and calls getValidator to check an instance
 * against the same bounds. The getters at the end only return values fixed in the fields and the
 * constructor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;

public class CRE_HEADERDescriptor extends XMLClassDescriptorImpl {
  /**
   * Never assigned in this class, so getNameSpacePrefix returns null.
   */
  private java.lang.String _nsPrefix;

  /**
   * Namespace of the CRE_HEADER element itself, returned by getNameSpaceURI; the CRE_NODE child is
   * given the same namespace, while ERPDate is given a different one.
   */
  private java.lang.String _nsURI
      = "http://drarirex.com/e1/metadata/v1.0";

  private java.lang.String _xmlName = "CRE_HEADER";

  /**
   * Set to true in the constructor and read only by isElementDefinition.
   */
  private boolean _elementDefinition;

  /**
   * No code here assigns this field, so getIdentity always returns null and no member is declared
   * as the identity.
   */
  private org.exolab.castor.xml.XMLFieldDescriptor _identity;

  public CRE_HEADERDescriptor() {
    super();
    _elementDefinition = true;

    // With a sequence compositor, the child elements registered through addSequenceElement are
    // expected in registration order, so every CRE_NODE child comes before ERPDate; attributes are
    // not part of the sequence.
    setCompositorAsSequence();
    // These three locals are shared by the attribute blocks below; each block reassigns them
    // before use, so a new block that skipped a reassignment would configure the previous field's
    // descriptor or validator.
    org.exolab.castor.xml.util.XMLFieldDescriptorImpl xmlFieldDescrImpl = null;
    org.exolab.castor.xml.validators.StringValidator strValidator       = null;
    org.exolab.castor.xml.FieldValidator        fieldValidator         = null;

    { // -- _szDescription
      org.exolab.castor.mapping.FieldHandler  fieldHandler  = null;
      // The second argument names the class member and the third names the attribute as it appears
      // in XML, so the two spellings differ only by the leading underscore.
      org.exolab.castor.xml.util.XMLFieldDescriptorImpl descriptor =
          new org.exolab.castor.xml.util.XMLFieldDescriptorImpl  
          (               java.lang.String.class, 
               "_szDescription", 
               "szDescription", 
               org.exolab.castor.xml.NodeType.Attribute);
      xmlFieldDescrImpl = descriptor;
      xmlFieldDescrImpl.setImmutable(true);
      fieldHandler = 
        new org.exolab.castor.xml.XMLFieldHandler() {
          public java.lang.Object getValue(java.lang.Object object) 
              throws java.lang.IllegalStateException
          {
            // The cast sits outside any try block, so an object that is not a CRE_HEADER surfaces
            // as a ClassCastException rather than an IllegalStateException.
            CRE_HEADER target = (CRE_HEADER) object;
            return target.getSzDescription();
          }

          public void setValue(java.lang.Object object, java.lang.Object value) 
              throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
          {
            // Any failure here, including a ClassCastException when value is not a String, is
            // rethrown as IllegalStateException whose message is only the original exception's
            // toString().
            try {
              CRE_HEADER target = (CRE_HEADER) object;
              target.setSzDescription( (java.lang.String) value);
            }
            catch (java.lang.Exception ex) {
              throw new java.lang.IllegalStateException(ex.toString());
            }
          }

          // Returns null: this attribute is a String, so there is no child object to create.
          public java.lang.Object newInstance(java.lang.Object parent) {
            return null;
          }
        };
      xmlFieldDescrImpl.setSchemaType("string");
      xmlFieldDescrImpl.setHandler( fieldHandler );
      xmlFieldDescrImpl.setMultivalued( false );
      // Added only as a field descriptor and not through addSequenceElement, so this attribute
      // takes no place in the element order.
      addFieldDescriptor(xmlFieldDescrImpl);


        // -- validation code for: _szDescription
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { // -- local scope
          strValidator = new org.exolab.castor.xml.validators.StringValidator();
          fieldValidator.setValidator(strValidator);
            // With whitespace preserved, the length bounds count the text exactly as given, so "
            // ab " counts as four characters.
            strValidator.setWhiteSpace("preserve");
            // Together with the minimum below, this allows 1 to 40 characters: a 40-character
            // description passes, while 41 characters or an empty string fails.
            strValidator.setMaxLength(40);
    
          strValidator.setMinLength(1);
        }
        xmlFieldDescrImpl.setValidator(fieldValidator);
      }
      { // -- _szView
        org.exolab.castor.mapping.FieldHandler  fieldHandler  = null;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl descriptor =
            new org.exolab.castor.xml.util.XMLFieldDescriptorImpl  
            (               java.lang.String.class, 
                 "_szView", 
                 "szView", 
                 org.exolab.castor.xml.NodeType.Attribute);
        xmlFieldDescrImpl = descriptor;
        xmlFieldDescrImpl.setImmutable(true);
        fieldHandler = 
          new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) 
                throws java.lang.IllegalStateException
            {
              CRE_HEADER target = (CRE_HEADER) object;
              return target.getSzView();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
              try {
                CRE_HEADER target = (CRE_HEADER) object;
                target.setSzView( (java.lang.String) value);
              }
              catch (java.lang.Exception ex) {
                throw new java.lang.IllegalStateException(ex.toString());
              }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
              return null;
            }
          };
        xmlFieldDescrImpl.setSchemaType("string");
        xmlFieldDescrImpl.setHandler( fieldHandler );
        xmlFieldDescrImpl.setMultivalued( false );
        addFieldDescriptor(xmlFieldDescrImpl);


          // -- validation code for: _szView
          fieldValidator = new org.exolab.castor.xml.FieldValidator();
          { // -- local scope
            strValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(strValidator);
              strValidator.setWhiteSpace("preserve");
              // szView accepts 1 to 10 characters, whitespace included; an 11-character value
              // fails validation.
              strValidator.setMaxLength(10);
    
            strValidator.setMinLength(1);
          }
          xmlFieldDescrImpl.setValidator(fieldValidator);
        }
        { // -- _szLastChangeTime
          org.exolab.castor.mapping.FieldHandler  fieldHandler  = null;
          org.exolab.castor.xml.util.XMLFieldDescriptorImpl descriptor =
              new org.exolab.castor.xml.util.XMLFieldDescriptorImpl  
              (               java.lang.String.class, 
                   "_szLastChangeTime", 
                   "szLastChangeTime", 
                   org.exolab.castor.xml.NodeType.Attribute);
          xmlFieldDescrImpl = descriptor;
          xmlFieldDescrImpl.setImmutable(true);
          fieldHandler = 
            new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object object) 
                  throws java.lang.IllegalStateException
              {
                CRE_HEADER target = (CRE_HEADER) object;
                return target.getSzLastChangeTime();
              }

              public void setValue(java.lang.Object object, java.lang.Object value) 
                  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
              {
                try {
                  CRE_HEADER target = (CRE_HEADER) object;
                  target.setSzLastChangeTime( (java.lang.String) value);
                }
                catch (java.lang.Exception ex) {
                  throw new java.lang.IllegalStateException(ex.toString());
                }
              }

              public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
              }
            };
          xmlFieldDescrImpl.setSchemaType("string");
          xmlFieldDescrImpl.setHandler( fieldHandler );
          xmlFieldDescrImpl.setMultivalued( false );
          addFieldDescriptor(xmlFieldDescrImpl);


            // -- validation code for: _szLastChangeTime
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { // -- local scope
              strValidator = new org.exolab.castor.xml.validators.StringValidator();
              fieldValidator.setValidator(strValidator);
                strValidator.setWhiteSpace("preserve");
                // szLastChangeTime accepts 1 to 6 characters, so a 7-character value fails
                // validation, as does an empty one.
                strValidator.setMaxLength(6);
    
              strValidator.setMinLength(1);
            }
            xmlFieldDescrImpl.setValidator(fieldValidator);
          }
          { // -- _szLastChangeUser
            org.exolab.castor.mapping.FieldHandler  fieldHandler  = null;
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl descriptor =
                new org.exolab.castor.xml.util.XMLFieldDescriptorImpl  
                (               java.lang.String.class, 
                     "_szLastChangeUser", 
                     "szLastChangeUser", 
                     org.exolab.castor.xml.NodeType.Attribute);
            xmlFieldDescrImpl = descriptor;
            xmlFieldDescrImpl.setImmutable(true);
            fieldHandler = 
              new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object) 
                    throws java.lang.IllegalStateException
                {
                  CRE_HEADER target = (CRE_HEADER) object;
                  return target.getSzLastChangeUser();
                }

                public void setValue(java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                  try {
                    CRE_HEADER target = (CRE_HEADER) object;
                    target.setSzLastChangeUser( (java.lang.String) value);
                  }
                  catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                  }
                }

                public java.lang.Object newInstance(java.lang.Object parent) {
                  return null;
                }
              };
            xmlFieldDescrImpl.setSchemaType("string");
            xmlFieldDescrImpl.setHandler( fieldHandler );
            xmlFieldDescrImpl.setMultivalued( false );
            addFieldDescriptor(xmlFieldDescrImpl);


              // -- validation code for: _szLastChangeUser
              fieldValidator = new org.exolab.castor.xml.FieldValidator();
              { // -- local scope
                strValidator = new org.exolab.castor.xml.validators.StringValidator();
                fieldValidator.setValidator(strValidator);
                  strValidator.setWhiteSpace("preserve");
                  // szLastChangeUser accepts 1 to 10 characters, with the same
                  // preserved-whitespace counting as the other attributes.
                  strValidator.setMaxLength(10);
    
                strValidator.setMinLength(1);
              }
              xmlFieldDescrImpl.setValidator(fieldValidator);
            }
            { // -- _CRE_NODEList
              // Element blocks declare their own locals instead of reusing the shared ones above;
              // fieldValidator3 exists only inside this block.
              org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
              org.exolab.castor.xml.XMLFieldHandler handler = null;
              org.exolab.castor.xml.FieldValidator fieldValidator3 = null;
              //-- initialize element descriptors

              desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_NODE.class, "_CRE_NODEList", "CRE_NODE", org.exolab.castor.xml.NodeType.Element);
              // Maps the repeatable CRE_NODE child elements of the header onto the header's
              // CRE_NODE collection.
              handler = new org.exolab.castor.xml.XMLFieldHandler() {
                  public java.lang.Object getValue( java.lang.Object object ) 
                      throws IllegalStateException
                  {
                      CRE_HEADER target = (CRE_HEADER) object;
                      // Returns the whole multivalued value in one call, whatever getCRE_NODE
                      // yields.
                      return target.getCRE_NODE();
                  }
                  public void setValue( java.lang.Object object, java.lang.Object value) 
                      throws IllegalStateException, IllegalArgumentException
                  {
                      try {
                          CRE_HEADER target = (CRE_HEADER) object;
                          // Appends rather than replaces: Castor calls setValue once per element,
                          // so a header with three CRE_NODE children makes three addCRE_NODE calls
                          // in document order.
                          target.addCRE_NODE( (com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_NODE) value);
                      }
                      catch (java.lang.Exception ex) {
                          throw new IllegalStateException(ex.toString());
                      }
                  }
                  // Creates the empty CRE_NODE that is filled from the child element and then
                  // handed to setValue.
                  public java.lang.Object newInstance( java.lang.Object parent ) {
                      return new com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_NODE();
                  }
                  // Clearing through removeAllCRE_NODE means a reset drops every earlier node
                  // instead of leaving stale entries for later adds to append to.
                  public void resetValue( Object object ) throws IllegalStateException, IllegalArgumentException {
                      try {
                          CRE_HEADER target = (CRE_HEADER) object;
                          target.removeAllCRE_NODE();
                      }
                      catch (Exception ex) {
                          throw new IllegalStateException(ex.toString());
                      }
                  }
              };
              desc.setSchemaType("list");
              // The component type names the class of each list item, which is the class
              // newInstance creates.
              desc.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_NODE");
              desc.setHandler(handler);
              desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
              // Multivalued marks the field as repeatable, which is why setValue adds instead of
              // overwriting.
              desc.setMultivalued(true);
              addFieldDescriptor(desc);
              // Registering this block before the ERPDate block is what fixes the child order;
              // swapping the two blocks would change the order Castor expects.
              addSequenceElement(desc);
              fieldValidator3 = new org.exolab.castor.xml.FieldValidator();
              // A minimum of zero means a header with no CRE_NODE children still validates.
              fieldValidator3.setMinOccurs(0);
              desc.setValidator(fieldValidator3);
            }
            { // -- _ERPDate
              org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
              org.exolab.castor.xml.XMLFieldHandler handler = null;
              org.exolab.castor.xml.FieldValidator fieldValidator4 = null;
              //-- initialize element descriptors

              desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.ERPDate.class, "_ERPDate", "ERPDate", org.exolab.castor.xml.NodeType.Element);
              // Handler for the single ERPDate child; it defines no resetValue of its own, unlike
              // the CRE_NODE handler.
              handler = new org.exolab.castor.xml.XMLFieldHandler() {
                  public java.lang.Object getValue( java.lang.Object object ) 
                      throws IllegalStateException
                  {
                      CRE_HEADER target = (CRE_HEADER) object;
                      return target.getERPDate();
                  }
                  public void setValue( java.lang.Object object, java.lang.Object value) 
                      throws IllegalStateException, IllegalArgumentException
                  {
                      try {
                          CRE_HEADER target = (CRE_HEADER) object;
                          // A repeated set replaces the previous ERPDate, since
                          // setMultivalued(false) below makes this a single value.
                          target.setERPDate( (com.drarirex.pt.e1.metadata.castorAccess.generated.ERPDate) value);
                      }
                      catch (java.lang.Exception ex) {
                          throw new IllegalStateException(ex.toString());
                      }
                  }
                  public java.lang.Object newInstance( java.lang.Object parent ) {
                      // Creates the ERPDate object that the child element's content is read into
                      // before setValue stores it.
                      return new com.drarirex.pt.e1.metadata.castorAccess.generated.ERPDate();
                  }
              };
              desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.ERPDate");
              desc.setHandler(handler);
              // This child is given a different namespace from the header's own namespace held in
              // _nsURI.
              desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0/erptypes");
              desc.setMultivalued(false);
              addFieldDescriptor(desc);
              addSequenceElement(desc);
              fieldValidator4 = new org.exolab.castor.xml.FieldValidator();
              // No occurrence bounds are set here, and the descriptor is not marked required,
              // unlike the ZSubject and Dbref children in the other descriptors.
              desc.setValidator(fieldValidator4);
            }
          } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.CRE_HEADERDescriptor()

          public org.exolab.castor.mapping.AccessMode getAccessMode(
            ) {
            // Returns null, so this descriptor declares no access mode.
            return null;
          } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

          public org.exolab.castor.mapping.FieldDescriptor getIdentity(
            ) {
            return _identity;
          } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

          public java.lang.Class getJavaClass(
            ) {
            // Every handler above casts its target to this class, so the descriptor only works
            // with CRE_HEADER instances.
            return com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER.class;
          } //-- java.lang.Class getJavaClass() 

          public java.lang.String getNameSpacePrefix(
            ) {
            return _nsPrefix;
          } //-- java.lang.String getNameSpacePrefix() 

          public java.lang.String getNameSpaceURI(
            ) {
            return _nsURI;
          } //-- java.lang.String getNameSpaceURI() 

          public org.exolab.castor.xml.TypeValidator getValidator(
            ) {
            // The descriptor acts as its own TypeValidator, so validating a CRE_HEADER goes
            // through the field validators registered in the constructor.
            return this;
          } //-- org.exolab.castor.xml.TypeValidator getValidator() 

          public java.lang.String getXMLName(
            ) {
            return _xmlName;
          } //-- java.lang.String getXMLName() 

          public boolean isElementDefinition(
            ) {
            return _elementDefinition;
          } //-- boolean isElementDefinition() 

        }
