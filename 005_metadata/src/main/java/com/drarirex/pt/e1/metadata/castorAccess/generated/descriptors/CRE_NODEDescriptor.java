/*
 * Describes to the Castor XML framework how a CRE_NODE object maps to a CRE_NODE element: three
 * enumerated attributes, a boolean attribute that may be unset, and two required child elements,
 * zSubject followed by zPredicate. The constructor builds one field descriptor per member. Each
 * descriptor carries an anonymous handler that reads and writes the CRE_NODE object through its
 * accessors, plus a validator with that member's bounds. The enumerated attributes go through a
 * second handler that wraps the first, and the element children are created by their handlers'
 * newInstance. Castor uses these descriptors when marshalling and unmarshalling, and checks
 * instances through getValidator.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_NODE;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;

public class CRE_NODEDescriptor extends XMLClassDescriptorImpl {
  /**
   * Never assigned in this class, so getNameSpacePrefix returns null.
   */
  private java.lang.String _nsPrefix;

  /**
   * Namespace of the CRE_NODE element, also given to both the zSubject and zPredicate children.
   */
  private java.lang.String _nsURI
      = "http://drarirex.com/e1/metadata/v1.0";

  private java.lang.String _xmlName = "CRE_NODE";

  /**
   * Set to true in the constructor; only isElementDefinition reads it.
   */
  private boolean _elementDefinition;

  /**
   * Nothing here assigns this field, so getIdentity returns null.
   */
  private org.exolab.castor.xml.XMLFieldDescriptor _identity;

  public CRE_NODEDescriptor() {
    super();
    _elementDefinition = true;

    // Sequence compositor: zSubject, registered first through addSequenceElement, is expected
    // before zPredicate; the four attributes take no part in that order.
    setCompositorAsSequence();
    // Shared locals that each attribute block reassigns before use; boolValidator is used only by
    // the bProtected block.
    org.exolab.castor.xml.util.XMLFieldDescriptorImpl xmlFieldDescrImpl = null;
    org.exolab.castor.xml.validators.BooleanValidator boolValidator       = null;
    org.exolab.castor.xml.FieldValidator        fieldValidator         = null;

    { // -- _logicOp
      org.exolab.castor.mapping.FieldHandler  handler  = null;
      // The field type is the generated enumeration class, so the attribute text has to be turned
      // into that type, which the wrapper set up below does.
      org.exolab.castor.xml.util.XMLFieldDescriptorImpl descriptor =
          new org.exolab.castor.xml.util.XMLFieldDescriptorImpl  
          (               com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODELogicOpType.class, 
               "_logicOp", 
               "logicOp", 
               org.exolab.castor.xml.NodeType.Attribute);
      xmlFieldDescrImpl = descriptor;
      handler = 
        new org.exolab.castor.xml.XMLFieldHandler() {
          public java.lang.Object getValue(java.lang.Object object) 
              throws java.lang.IllegalStateException
          {
            CRE_NODE target = (CRE_NODE) object;
            // Returns the enumeration value as stored; turning it into attribute text is left to
            // the wrapping handler.
            return target.getLogicOp();
          }

          public void setValue(java.lang.Object object, java.lang.Object value) 
              throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
          {
            try {
              CRE_NODE target = (CRE_NODE) object;
              // a null value leaves the current value unchanged
              if (value == null) {
                  return;
              }
              target.setLogicOp( (com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODELogicOpType) value);
            }
            catch (java.lang.Exception ex) {
              // Any failure, such as a value that is not a CRE_NODELogicOpType, becomes an
              // IllegalStateException carrying only the original exception's toString().
              throw new java.lang.IllegalStateException(ex.toString());
            }
          }

          public java.lang.Object newInstance(java.lang.Object parent) {
            // Returns null, as there is no child object to build for an attribute.
            return null;
          }
        };
      // The plain handler is wrapped and the variable reassigned before setHandler below, so the
      // descriptor receives the enumeration-aware wrapper; setting the handler first would
      // register the unwrapped one.
      handler = 
        new org.exolab.castor.xml.handlers.EnumFieldHandler(com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODELogicOpType.class, handler);
      xmlFieldDescrImpl.setImmutable(true);
      // The schema type is given as the bare enumeration type name, whereas idEVDT below uses the
      // fully qualified class name.
      xmlFieldDescrImpl.setSchemaType("CRE_NODELogicOpType" );
      xmlFieldDescrImpl.setHandler( handler );
      xmlFieldDescrImpl.setMultivalued( false );
      addFieldDescriptor(xmlFieldDescrImpl);


        // -- validation code for: _logicOp
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // An empty FieldValidator: no occurrence minimum or value validator is set for logicOp,
        // and the descriptor is not marked required.
        xmlFieldDescrImpl.setValidator(fieldValidator);
      }
      { // -- _idEVDT
        org.exolab.castor.mapping.FieldHandler  handler  = null;
        // idEVDT maps to the EVDT enumeration and is the only attribute of this element marked
        // required.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl descriptor =
            new org.exolab.castor.xml.util.XMLFieldDescriptorImpl  
            (               com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT.class, 
                 "_idEVDT", 
                 "idEVDT", 
                 org.exolab.castor.xml.NodeType.Attribute);
        xmlFieldDescrImpl = descriptor;
        handler = 
          new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) 
                throws java.lang.IllegalStateException
            {
              CRE_NODE target = (CRE_NODE) object;
              return target.getIdEVDT();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
              try {
                CRE_NODE target = (CRE_NODE) object;
                // Unlike logicOp and eCompType, a null value is not skipped here and is passed
                // straight to setIdEVDT.
                target.setIdEVDT( (com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT) value);
              }
              catch (java.lang.Exception ex) {
                throw new java.lang.IllegalStateException(ex.toString());
              }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
              return null;
            }
          };
        handler = 
          new org.exolab.castor.xml.handlers.EnumFieldHandler(com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT.class, handler);
        xmlFieldDescrImpl.setImmutable(true);
        xmlFieldDescrImpl.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT");
        xmlFieldDescrImpl.setHandler( handler );
        // Required together with the minimum of one set below, so a CRE_NODE element without
        // idEVDT fails validation.
        xmlFieldDescrImpl.setRequired(true);
        xmlFieldDescrImpl.setMultivalued( false );
        addFieldDescriptor(xmlFieldDescrImpl);


          // -- validation code for: _idEVDT
          fieldValidator = new org.exolab.castor.xml.FieldValidator();
          { // -- local scope
            fieldValidator.setMinOccurs(1);
          }
          xmlFieldDescrImpl.setValidator(fieldValidator);
        }
        { // -- _bProtected
          org.exolab.castor.mapping.FieldHandler  fieldHandler  = null;
          // Mapped as the primitive boolean type, which cannot hold null, so whether the flag is
          // present is tracked through the has and delete methods of CRE_NODE.
          org.exolab.castor.xml.util.XMLFieldDescriptorImpl descriptor =
              new org.exolab.castor.xml.util.XMLFieldDescriptorImpl  
              (               java.lang.Boolean.TYPE, 
                   "_bProtected", 
                   "bProtected", 
                   org.exolab.castor.xml.NodeType.Attribute);
          xmlFieldDescrImpl = descriptor;
          fieldHandler = 
            new org.exolab.castor.xml.XMLFieldHandler() {
              public java.lang.Object getValue(java.lang.Object object) 
                  throws java.lang.IllegalStateException
              {
                CRE_NODE target = (CRE_NODE) object;
                // Returns null when the flag was never set, so an unset flag is reported as no
                // value rather than as false.
                if (!target.hasBProtected()) { return null; }
                // Boxes the primitive into one of the two shared Boolean constants, e.g. true
                // becomes Boolean.TRUE.
                return (target.getBProtected()) ? Boolean.TRUE:Boolean.FALSE;
              }

              public void setValue(java.lang.Object object, java.lang.Object value) 
                  throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
              {
                try {
                  CRE_NODE target = (CRE_NODE) object;
                  // if null, use delete method for optional primitives 
                  if (value == null) {
                      // Null cannot be stored in a primitive, so clearing goes through
                      // deleteBProtected instead of setBProtected.
                      target.deleteBProtected();
                      return;
                  }
                  // Unboxes the Boolean, e.g. an attribute read as true results in
                  // setBProtected(true); a non-Boolean value fails the cast and is rethrown below.
                  target.setBProtected( ((Boolean)value).booleanValue());
                }
                catch (java.lang.Exception ex) {
                  throw new java.lang.IllegalStateException(ex.toString());
                }
              }

              public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
              }
            };
          // Schema type boolean; unlike the enumerated attributes, no wrapping handler is used,
          // and the descriptor is not marked immutable.
          xmlFieldDescrImpl.setSchemaType("boolean");
          xmlFieldDescrImpl.setHandler( fieldHandler );
          xmlFieldDescrImpl.setMultivalued( false );
          addFieldDescriptor(xmlFieldDescrImpl);


            // -- validation code for: _bProtected
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { // -- local scope
              boolValidator = new org.exolab.castor.xml.validators.BooleanValidator();
              // A BooleanValidator with default settings is the only value check on this
              // attribute.
              fieldValidator.setValidator(boolValidator);
            }
            xmlFieldDescrImpl.setValidator(fieldValidator);
          }
          { // -- _eCompType
            org.exolab.castor.mapping.FieldHandler  handler  = null;
            // eCompType follows the same pattern as logicOp: an enumeration type, a plain handler
            // wrapped below, and no required flag.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl descriptor =
                new org.exolab.castor.xml.util.XMLFieldDescriptorImpl  
                (               com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODEECompTypeType.class, 
                     "_eCompType", 
                     "eCompType", 
                     org.exolab.castor.xml.NodeType.Attribute);
            xmlFieldDescrImpl = descriptor;
            handler = 
              new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object) 
                    throws java.lang.IllegalStateException
                {
                  CRE_NODE target = (CRE_NODE) object;
                  return target.getECompType();
                }

                public void setValue(java.lang.Object object, java.lang.Object value) 
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                  try {
                    CRE_NODE target = (CRE_NODE) object;
                    // a null value leaves the current value unchanged
                    if (value == null) {
                        return;
                    }
                    target.setECompType( (com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODEECompTypeType) value);
                  }
                  catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                  }
                }

                public java.lang.Object newInstance(java.lang.Object parent) {
                  return null;
                }
              };
            // Wrapped before setHandler below for the same reason as logicOp.
            handler = 
              new org.exolab.castor.xml.handlers.EnumFieldHandler(com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODEECompTypeType.class, handler);
            xmlFieldDescrImpl.setImmutable(true);
            xmlFieldDescrImpl.setSchemaType("CRE_NODEECompTypeType" );
            xmlFieldDescrImpl.setHandler( handler );
            xmlFieldDescrImpl.setMultivalued( false );
            addFieldDescriptor(xmlFieldDescrImpl);


              // -- validation code for: _eCompType
              fieldValidator = new org.exolab.castor.xml.FieldValidator();
              // An empty validator, as for logicOp: no minimum or value validator is set.
              xmlFieldDescrImpl.setValidator(fieldValidator);
            }
            { // -- _zSubject
              // Element blocks use their own locals; fieldValidator3 exists only inside this
              // block.
              org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
              org.exolab.castor.xml.XMLFieldHandler handler = null;
              org.exolab.castor.xml.FieldValidator fieldValidator3 = null;
              //-- initialize element descriptors

              desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.ZSubject.class, "_zSubject", "zSubject", org.exolab.castor.xml.NodeType.Element);
              // Handler for the single zSubject child; setValue replaces any previous subject.
              handler = new org.exolab.castor.xml.XMLFieldHandler() {
                  public java.lang.Object getValue( java.lang.Object object ) 
                      throws IllegalStateException
                  {
                      CRE_NODE target = (CRE_NODE) object;
                      return target.getZSubject();
                  }
                  public void setValue( java.lang.Object object, java.lang.Object value) 
                      throws IllegalStateException, IllegalArgumentException
                  {
                      try {
                          CRE_NODE target = (CRE_NODE) object;
                          target.setZSubject( (com.drarirex.pt.e1.metadata.castorAccess.generated.ZSubject) value);
                      }
                      catch (java.lang.Exception ex) {
                          throw new IllegalStateException(ex.toString());
                      }
                  }
                  public java.lang.Object newInstance( java.lang.Object parent ) {
                      // Creates the ZSubject that the child element's content is read into before
                      // setValue stores it on the node.
                      return new com.drarirex.pt.e1.metadata.castorAccess.generated.ZSubject();
                  }
              };
              desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.ZSubject");
              desc.setHandler(handler);
              desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
              // Required with a minimum of one, so a CRE_NODE element without zSubject fails
              // validation.
              desc.setRequired(true);
              desc.setMultivalued(false);
              addFieldDescriptor(desc);
              // Registered in the sequence before zPredicate, which fixes zSubject as the first
              // child; reordering these two blocks would reverse the expected order.
              addSequenceElement(desc);
              fieldValidator3 = new org.exolab.castor.xml.FieldValidator();
              { // -- local scope
                fieldValidator3.setMinOccurs(1);
              }
              desc.setValidator(fieldValidator3);
            }
            { // -- _zPredicate
              org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
              org.exolab.castor.xml.XMLFieldHandler handler = null;
              org.exolab.castor.xml.FieldValidator fieldValidator4 = null;
              //-- initialize element descriptors

              desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.ZPredicate.class, "_zPredicate", "zPredicate", org.exolab.castor.xml.NodeType.Element);
              // Handler for the single zPredicate child, built the same way as the zSubject
              // handler above.
              handler = new org.exolab.castor.xml.XMLFieldHandler() {
                  public java.lang.Object getValue( java.lang.Object object ) 
                      throws IllegalStateException
                  {
                      CRE_NODE target = (CRE_NODE) object;
                      return target.getZPredicate();
                  }
                  public void setValue( java.lang.Object object, java.lang.Object value) 
                      throws IllegalStateException, IllegalArgumentException
                  {
                      try {
                          CRE_NODE target = (CRE_NODE) object;
                          target.setZPredicate( (com.drarirex.pt.e1.metadata.castorAccess.generated.ZPredicate) value);
                      }
                      catch (java.lang.Exception ex) {
                          throw new IllegalStateException(ex.toString());
                      }
                  }
                  public java.lang.Object newInstance( java.lang.Object parent ) {
                      // Creates the ZPredicate that is filled from the child element before
                      // setValue stores it.
                      return new com.drarirex.pt.e1.metadata.castorAccess.generated.ZPredicate();
                  }
              };
              desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.ZPredicate");
              desc.setHandler(handler);
              desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
              desc.setRequired(true);
              desc.setMultivalued(false);
              addFieldDescriptor(desc);
              // Second and last sequence entry, so zPredicate must follow zSubject.
              addSequenceElement(desc);
              fieldValidator4 = new org.exolab.castor.xml.FieldValidator();
              { // -- local scope
                // A minimum of one together with setRequired makes zPredicate mandatory, like
                // zSubject.
                fieldValidator4.setMinOccurs(1);
              }
              desc.setValidator(fieldValidator4);
            }
          } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.CRE_NODEDescriptor()

          public org.exolab.castor.mapping.AccessMode getAccessMode(
            ) {
            // Returns null, so no access mode is declared.
            return null;
          } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

          public org.exolab.castor.mapping.FieldDescriptor getIdentity(
            ) {
            return _identity;
          } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

          public java.lang.Class getJavaClass(
            ) {
            // Every handler above casts its target to CRE_NODE, so this descriptor only works with
            // that class.
            return com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_NODE.class;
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
            // The descriptor is its own TypeValidator, so validating a CRE_NODE applies the field
            // validators registered in the constructor, such as the idEVDT and zSubject minimums.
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
