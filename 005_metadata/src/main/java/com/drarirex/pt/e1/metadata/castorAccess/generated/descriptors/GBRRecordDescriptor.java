/*
 * Describes to the Castor XML framework how a GBRRecord object maps to the XML element GBRRecord,
 * so Castor can marshal, unmarshal and validate it. The constructor builds seventeen field
 * descriptors, one per child element. Each is paired with an anonymous XMLFieldHandler that reads
 * or writes the matching GBRRecord property through its getter and setter and creates an empty
 * child object while unmarshalling. Each also gets a FieldValidator requiring at least one
 * occurrence. All state is fixed when the constructor returns; the remaining methods only report
 * the stored name, namespace and flags, and getValidator hands back the descriptor itself.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;

import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Class GBRRecordDescriptor.
 */
public class GBRRecordDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    /**
     * Namespace of the GBRRecord element itself. The constructor writes the same literal into each
     * of the seventeen field descriptors, so changing it means editing all eighteen occurrences to
     * keep parent and children in one namespace.
     */
    private java.lang.String _nsURI;

    /**
     * Element name reported by getXMLName, under which a GBRRecord is written and read.
     */
    private java.lang.String _xmlName;

    /**
     * Set to false in the constructor and returned unchanged by isElementDefinition, which by its
     * own doc means the schema does not treat this as a global element or an element with an
     * anonymous type.
     */
    private boolean _elementDefinition;

    /**
     * Private and assigned nowhere in this class, so it stays null and getIdentity always reports
     * that GBRRecord has no identity field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public GBRRecordDescriptor() {
        // Sets up XMLClassDescriptorImpl first; the compositor call and the addFieldDescriptor and
        // addSequenceElement calls below all work on the superclass state created here.
        super();
        _nsURI = "http://drarirex.com/e1/metadata/v1.0";
        _xmlName = "GBRRecord";
        _elementDefinition = false;
        // Declares the child content as a choice compositor. The per-field settings below
        // (required, minimum of one, added as sequence elements) are set independently of this
        // call, so a change to the content model means revisiting both this line and every field
        // block.
        setCompositorAsChoice();

        org.exolab.castor.xml.XMLFieldDescriptor                 _xmlFieldDescriptor;
        org.exolab.castor.xml.FieldValidator                     _fieldValidator;
        org.exolab.castor.xml.XMLFieldHandler                    _xmlFieldHandler;
        //-- initialize element descriptors

        XMLFieldDescriptorImpl desc = null;
        // desc, handler and fieldVal are reused by every child block. Each block reassigns desc
        // first, then handler, then fieldVal, so one block's settings do not leak into the next
        // only as long as that order is kept.
        XMLFieldHandler       handler = null;
        FieldValidator       fieldVal  = null;
        //-- _GBRSLBF
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF.class, "_GBRSLBF", "GBRSLBF", org.exolab.castor.xml.NodeType.Element);
        // The handler is Castor's only route to the GBRSLBF property: getValue is used when
        // marshalling, newInstance creates the child while unmarshalling, and setValue stores the
        // filled child on the record.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                // The cast assumes Castor passes the class named by getJavaClass; any other object
                // throws ClassCastException here, which getValue does not catch.
                GBRRecord target = (GBRRecord) object;
                // A null return means no GBRSLBF is set, which the minimum of one configured below
                // counts as missing.
                return target.getGBRSLBF();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    // Casting null does not throw in Java, so a null value reaches setGBRSLBF
                    // unchanged and clears the property.
                    target.setGBRSLBF( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF) value);
                } catch (Exception ex) {
                    // Every failure, including a ClassCastException when value is not a GBRSLBF,
                    // is rethrown as IllegalStateException carrying only ex.toString(); the
                    // original exception is not attached as its cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            // parent is ignored; each call returns a new, empty GBRSLBF to receive the nested
            // element's content.
            public Object newInstance( Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF();
            }
        } );
        // The schema type is the fully qualified Java class name, and must name the same class
        // that the descriptor constructor and the setValue cast use.
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF");
        desc.setHandler(handler);
        // The child is matched in the same namespace as GBRRecord, taken from the same literal as
        // _nsURI.
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        // Required together with single-valued means one GBRSLBF per record, held in a plain
        // property rather than a collection.
        desc.setMultivalued(false);
        // addFieldDescriptor makes the field known for marshalling and unmarshalling;
        // addSequenceElement also appends it to the ordered element list, so the order of these
        // blocks is the order of that list.
        addFieldDescriptor(desc);
        addSequenceElement(desc);

        
        //-- validation code for: _GBRSLBF
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // A minimum of one mirrors setRequired(true); no maximum is set here.
            fieldVal.setMinOccurs(1);
        }
        // desc has not yet been reassigned, so this validator goes on the descriptor just
        // registered; moving this line below the next desc assignment would attach it to the wrong
        // field.
        desc.setValidator(fieldVal);
        //-- _GBRElse
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse.class, "_GBRElse", "GBRElse", org.exolab.castor.xml.NodeType.Element);
        // A separate anonymous handler per field is needed because each one calls a different
        // getter and setter on GBRRecord; this one is bound to the GBRElse property.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                return target.getGBRElse();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    // The cast to GBRElse is the type check for this field; passing any other
                    // child type ends in the catch and surfaces as IllegalStateException.
                    target.setGBRElse( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                // Supplies the empty GBRElse object that unmarshalling fills in for this element.
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse();
            }
        } );
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Second entry in the element list, after GBRSLBF.
        addSequenceElement(desc);

        
        //-- validation code for: _GBRElse
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // Same minimum of one as every other field, so a record without a GBRElse fails
            // validation.
            fieldVal.setMinOccurs(1);
        }
        desc.setValidator(fieldVal);
        //-- _GBREndIf
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf.class, "_GBREndIf", "GBREndIf", org.exolab.castor.xml.NodeType.Element);
        // Handler bound to getGBREndIf and setGBREndIf; its structure matches the GBRSLBF handler
        // line for line.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                // Returns the stored object itself, so marshalling reads the live child rather
                // than a snapshot.
                return target.getGBREndIf();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    target.setGBREndIf( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf) value);
                } catch (Exception ex) {
                    // Wrapping keeps setValue inside its declared IllegalStateException and
                    // IllegalArgumentException contract, at the cost of the original exception
                    // type.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf();
            }
        } );
        // Changing the class of this child means updating the descriptor constructor argument,
        // this schema type, the setValue cast and newInstance together.
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Third entry in the element list.
        addSequenceElement(desc);

        
        //-- validation code for: _GBREndIf
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldVal.setMinOccurs(1);
        }
        desc.setValidator(fieldVal);
        //-- _GBREndWhile
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile.class, "_GBREndWhile", "GBREndWhile", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GBREndWhile property, following the same get, set and create pattern.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                // The getter name must match the GBRRecord accessor exactly; a renamed accessor
                // breaks compilation of this descriptor rather than failing at runtime.
                return target.getGBREndWhile();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    // The cast and the setter argument type must agree; both name GBREndWhile.
                    target.setGBREndWhile( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                // Creates a fresh child on every call, so no object is shared between records.
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile();
            }
        } );
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        // Flagged required, like all seventeen fields in this class.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Fourth entry in the element list.
        addSequenceElement(desc);

        
        //-- validation code for: _GBREndWhile
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldVal.setMinOccurs(1);
        }
        desc.setValidator(fieldVal);
        //-- _GBREvent
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent.class, "_GBREvent", "GBREvent", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GBREvent property.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                // Castor reaches this only through the handler registered on desc, so a field left
                // out of these blocks is neither written nor read.
                return target.getGBREvent();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    target.setGBREvent( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent) value);
                } catch (Exception ex) {
                    // As in the other handlers, the wrapped message is built from ex.toString(),
                    // which includes the exception class name and its message.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent();
            }
        } );
        // Schema type string for GBREvent; it is passed as a plain string, so a typo here is not
        // caught by the compiler.
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Fifth entry in the element list.
        addSequenceElement(desc);

        
        //-- validation code for: _GBREvent
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldVal.setMinOccurs(1);
        }
        desc.setValidator(fieldVal);
        //-- _GBRBF
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF.class, "_GBRBF", "GBRBF", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GBRBF property.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                return target.getGBRBF();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    // setValue replaces any existing GBRBF on the record; single-valued fields
                    // keep only the last value set.
                    target.setGBRBF( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                // Returns a new GBRBF; the parent argument passed by Castor is not used.
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF();
            }
        } );
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        // Not multivalued, so the handler works with a single GBRBF object and never a collection
        // or array.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Sixth entry in the element list.
        addSequenceElement(desc);

        
        //-- validation code for: _GBRBF
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldVal.setMinOccurs(1);
        }
        desc.setValidator(fieldVal);
        //-- _GBRCRIT
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT.class, "_GBRCRIT", "GBRCRIT", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GBRCRIT property.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                return target.getGBRCRIT();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    // A value of the wrong type fails at this cast, before setGBRCRIT is called,
                    // so the record is left unchanged.
                    target.setGBRCRIT( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT();
            }
        } );
        // Schema type for GBRCRIT, again the Java class name instead of an XML schema type name.
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Seventh entry in the element list.
        addSequenceElement(desc);

        
        //-- validation code for: _GBRCRIT
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldVal.setMinOccurs(1);
        }
        desc.setValidator(fieldVal);
        //-- _GBRVAR
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR.class, "_GBRVAR", "GBRVAR", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GBRVAR property.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                return target.getGBRVAR();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    // Stores the unmarshalled GBRVAR on the target record.
                    target.setGBRVAR( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                // Empty GBRVAR for the unmarshaller to fill.
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR();
            }
        } );
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Eighth entry in the element list.
        addSequenceElement(desc);

        
        //-- validation code for: _GBRVAR
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // Minimum of one for GBRVAR; a null property fails validation.
            fieldVal.setMinOccurs(1);
        }
        desc.setValidator(fieldVal);
        //-- _GBROPTIONS
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS.class, "_GBROPTIONS", "GBROPTIONS", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GBROPTIONS property.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                return target.getGBROPTIONS();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    // Only a GBROPTIONS instance or null gets past this cast.
                    target.setGBROPTIONS( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS();
            }
        } );
        // Fully qualified GBROPTIONS class name as the schema type.
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Ninth entry in the element list.
        addSequenceElement(desc);

        
        //-- validation code for: _GBROPTIONS
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldVal.setMinOccurs(1);
        }
        desc.setValidator(fieldVal);
        //-- _GBRINTERFACEVAR
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR.class, "_GBRINTERFACEVAR", "GBRINTERFACEVAR", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GBRINTERFACEVAR property.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                return target.getGBRINTERFACEVAR();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    // Writes the child back through setGBRINTERFACEVAR, which is the only place
                    // this descriptor changes a record.
                    target.setGBRINTERFACEVAR( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR();
            }
        } );
        // Schema type for GBRINTERFACEVAR.
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Tenth entry in the element list.
        addSequenceElement(desc);

        
        //-- validation code for: _GBRINTERFACEVAR
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldVal.setMinOccurs(1);
        }
        desc.setValidator(fieldVal);
        //-- _GBRINVOKE
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE.class, "_GBRINVOKE", "GBRINVOKE", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GBRINVOKE property.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                // Read during marshalling; the returned object is handed on to GBRINVOKE's own
                // descriptor for its content.
                return target.getGBRINVOKE();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    target.setGBRINVOKE( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                // New GBRINVOKE per element encountered.
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE();
            }
        } );
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Eleventh entry in the element list.
        addSequenceElement(desc);

        
        //-- validation code for: _GBRINVOKE
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldVal.setMinOccurs(1);
        }
        desc.setValidator(fieldVal);
        //-- _GBRFI
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI.class, "_GBRFI", "GBRFI", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GBRFI property.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                return target.getGBRFI();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    // Cast and setter both use GBRFI, matching the descriptor constructor
                    // argument.
                    target.setGBRFI( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI();
            }
        } );
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Twelfth entry in the element list.
        addSequenceElement(desc);

        
        //-- validation code for: _GBRFI
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldVal.setMinOccurs(1);
        }
        desc.setValidator(fieldVal);
        //-- _GBRRI
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI.class, "_GBRRI", "GBRRI", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GBRRI property.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                return target.getGBRRI();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    // Stores the unmarshalled GBRRI on the record.
                    target.setGBRRI( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI();
            }
        } );
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Thirteenth entry in the element list.
        addSequenceElement(desc);

        
        //-- validation code for: _GBRRI
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldVal.setMinOccurs(1);
        }
        desc.setValidator(fieldVal);
        //-- _GBRASSIGN
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN.class, "_GBRASSIGN", "GBRASSIGN", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GBRASSIGN property.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                return target.getGBRASSIGN();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    // A null value passes the cast and clears the GBRASSIGN property.
                    target.setGBRASSIGN( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN();
            }
        } );
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Fourteenth entry in the element list.
        addSequenceElement(desc);

        
        //-- validation code for: _GBRASSIGN
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldVal.setMinOccurs(1);
        }
        desc.setValidator(fieldVal);
        //-- _GBRCOMMENT
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT.class, "_GBRCOMMENT", "GBRCOMMENT", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GBRCOMMENT property.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                return target.getGBRCOMMENT();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    // Stores the unmarshalled GBRCOMMENT on the record.
                    target.setGBRCOMMENT( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT();
            }
        } );
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Fifteenth entry in the element list.
        addSequenceElement(desc);

        
        //-- validation code for: _GBRCOMMENT
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldVal.setMinOccurs(1);
        }
        desc.setValidator(fieldVal);
        //-- _GBRCOMEvent
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent.class, "_GBRCOMEvent", "GBRCOMEvent", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GBRCOMEvent property; the XML name keeps the same mixed case as the
        // class name.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                return target.getGBRCOMEvent();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    // Cast and setter both use GBRCOMEvent.
                    target.setGBRCOMEvent( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent();
            }
        } );
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Sixteenth entry in the element list.
        addSequenceElement(desc);

        
        //-- validation code for: _GBRCOMEvent
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldVal.setMinOccurs(1);
        }
        desc.setValidator(fieldVal);
        //-- _GBRFileIOOp
        
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp.class, "_GBRFileIOOp", "GBRFileIOOp", org.exolab.castor.xml.NodeType.Element);
        // Handler for the GBRFileIOOp property, the last of the seventeen.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                GBRRecord target = (GBRRecord) object;
                return target.getGBRFileIOOp();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    GBRRecord target = (GBRRecord) object;
                    // Stores the unmarshalled GBRFileIOOp on the record.
                    target.setGBRFileIOOp( (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                return new com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp();
            }
        } );
        desc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Seventeenth and last entry; a new child element would be added as another block after
        // this one, with its own descriptor, handler and validator.
        addSequenceElement(desc);

        
        //-- validation code for: _GBRFileIOOp
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldVal.setMinOccurs(1);
        }
        // Final validator; after this the descriptor holds seventeen field descriptors, and no
        // method in this class changes them.
        desc.setValidator(fieldVal);
    } //-- com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors.GBRRecordDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // Always returns null, so no access mode is declared for GBRRecord.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Always null, because _identity is never assigned in this class.
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        // Must stay the same class that every handler casts its target to; a different class here
        // would make each getValue and setValue throw.
        return com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is private and never assigned in this class, so this always returns null and
        // no prefix is supplied.
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        // Returns the namespace set in the constructor, the same one each field descriptor
        // repeats.
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // Returns the descriptor itself as the TypeValidator, so class validation works from the
        // field descriptors and FieldValidators registered in the constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        // Returns the element name GBRRecord set in the constructor.
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     *  element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        // Always false, as set in the constructor.
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
