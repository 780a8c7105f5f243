/*
 * Describes to the Castor XML framework how a ChildDbRef object maps to a ChildDbRef element that
 * holds exactly one required Dbref child element and no attributes. The constructor registers a
 * single element descriptor. Its handler reads and writes the Dbref through the ChildDbRef
 * accessors, and its validator demands one occurrence; the remaining methods return the fixed
 * name, namespace and class.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.ChildDbRef;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;

public class ChildDbRefDescriptor extends XMLClassDescriptorImpl {
  private java.lang.String _nsPrefix;

  /**
   * Namespace of the ChildDbRef element itself; the Dbref child is given a different namespace
   * below.
   */
  private java.lang.String _nsURI
      = "http://drarirex.com/e1/metadata/v1.0";

  private java.lang.String _xmlName = "ChildDbRef";

  private boolean _elementDefinition;

  /**
   * Never assigned here, so getIdentity returns null.
   */
  private org.exolab.castor.xml.XMLFieldDescriptor _identity;

  public ChildDbRefDescriptor() {
    super();
    _elementDefinition = true;

    // The sequence holds only the Dbref element, so the compositor has just one entry.
    setCompositorAsSequence();

    { // -- _dbref
      org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
      org.exolab.castor.xml.XMLFieldHandler handler = null;
      org.exolab.castor.xml.FieldValidator fieldValidator2 = null;
      //-- initialize element descriptors

      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref.class, "_dbref", "Dbref", org.exolab.castor.xml.NodeType.Element);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
          public java.lang.Object getValue( java.lang.Object object ) 
              throws IllegalStateException
          {
              ChildDbRef target = (ChildDbRef) object;
              return target.getDbref();
          }
          public void setValue( java.lang.Object object, java.lang.Object value) 
              throws IllegalStateException, IllegalArgumentException
          {
              try {
                  ChildDbRef target = (ChildDbRef) object;
                  target.setDbref( (com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref) value);
              }
              catch (java.lang.Exception ex) {
                  // Any failure, such as a value that is not a Dbref, is rethrown as
                  // IllegalStateException with only the original exception's toString() as its
                  // message.
                  throw new IllegalStateException(ex.toString());
              }
          }
          public java.lang.Object newInstance( java.lang.Object parent ) {
              // Creates the Dbref that the child element's content is read into before setValue
              // stores it.
              return new com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref();
          }
      };
      desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref");
      desc.setHandler(handler);
      // Dbref is given a different namespace from ChildDbRef's own, the same one the ERPDate child
      // of CRE_HEADER uses.
      desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0/erptypes");
      // Required together with the minimum of one set below, so a ChildDbRef element without a
      // Dbref child fails validation.
      desc.setRequired(true);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);
      addSequenceElement(desc);
      fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
      { // -- local scope
        fieldValidator2.setMinOccurs(1);
      }
      desc.setValidator(fieldValidator2);
    }
  } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.ChildDbRefDescriptor()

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
      return com.drarirex.pt.e1.metadata.castorAccess.generated.ChildDbRef.class;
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
      // The descriptor is its own TypeValidator, so validating a ChildDbRef applies the Dbref
      // minimum registered above.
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
