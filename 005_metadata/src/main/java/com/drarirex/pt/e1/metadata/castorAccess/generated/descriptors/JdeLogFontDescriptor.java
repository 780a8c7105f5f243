/*
 * Tells the Castor XML framework how to read and write a JdeLogFont as an element named JdeLogFont
 * in the erptypes namespace. The constructor registers one field descriptor per font property, all
 * of them XML attributes. Each descriptor is paired with an anonymous handler that moves the value
 * between the attribute and the object's accessors, and with a validator that limits the allowed
 * values. The getters at the end report the element name, namespace and Java class the framework
 * uses to match elements to this descriptor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class JdeLogFontDescriptor extends XMLClassDescriptorImpl {
    /**
     * Namespace URI the JdeLogFont element must carry to be matched with this descriptor; it
     * differs from the one used for ObjectRef.
     */
    private String _nsURI = "http://drarirex.com/e1/metadata/v1.0/erptypes";
    /**
     * Set to true in the constructor and returned by isElementDefinition, so the type is treated
     * as a top-level element definition.
     */
    private boolean _elementDefinition;
    /**
     * Never assigned here, so getNameSpacePrefix returns null and no fixed prefix is tied to the
     * namespace.
     */
    private String _nsPrefix;
    private XMLFieldDescriptor _identity;
    /**
     * Local element name returned by getXMLName; it has to match the tag in the XML for this
     * descriptor to be chosen.
     */
    private String _xmlName = "JdeLogFont";

    /**
     * Builds the descriptor list once per instance, in a fixed order: height, width, escapement,
     * orientation, weight, flag, charSet, outPrecision, clipPrecision, quality, pitchAndFamily,
     * faceName. The locals desc, handler, fieldVal and typeValidator are reused for each field, so
     * each block must finish wiring its own descriptor before the next assignment replaces them.
     */
    public JdeLogFontDescriptor() {
        super();
        _elementDefinition = true;
        // Declares the content model as a sequence; every field added below is an attribute.
        setCompositorAsSequence();
        org.exolab.castor.xml.validators.ShortValidator typeValidator;
        org.exolab.castor.xml.FieldValidator fieldValidator;
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldVal = null;
        // The Java field name, attribute name and node type set here must line up with the handler
        // below, which goes through the JdeLogFont accessors rather than the field itself.
        desc = new XMLFieldDescriptorImpl(short.class, "_height", "height", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                JdeLogFont target = (JdeLogFont) object;
                // For the short fields, hasHeight tells an unset value apart from zero, so an
                // unset height is reported as null instead of as a stored 0.
                if (target.hasHeight()) {
                    // Boxes the primitive, because the handler interface passes values as Object.
                    return new Short(target.getHeight());
                } else {
                    return null;
                }
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    // A null value clears the field through deleteHeight, so it reads as unset
                    // again and getValue returns null.
                    if (value == null) {
                        target.deleteHeight();
                    } else {
                        // The framework is expected to pass a Short for this field; any other type
                        // fails the cast here.
                        target.setHeight(((Short) value).shortValue());
                    }
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns null because an attribute holding a plain short value needs no child object
            // created for it.
            public Object newInstance(Object parent) {
                return null;
            }
        };
        // Registers the handler and a schema type of short, then adds the descriptor; the
        // validator is attached to the same desc after it has been added, so those calls must come
        // before desc is reassigned.
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Does not call setMinOccurs, so the attribute is optional; compare the charSet block,
        // which does.
        fieldVal = new FieldValidator();
        typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
        fieldVal.setValidator(typeValidator);
        // These bounds cover the whole range of a Java short, so a value that parses as a short
        // always passes this range check; only text that does not parse as a short fails.
        typeValidator.setMinInclusive((short) -32768);
        typeValidator.setMaxInclusive((short) 32767);
        desc.setValidator(fieldVal);
        // Same pattern as height: optional attribute, full short range, cleared through
        // deleteWidth when set to null.
        desc = new XMLFieldDescriptorImpl(short.class, "_width", "width", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                JdeLogFont target = (JdeLogFont) object;
                if (target.hasWidth()) {
                    return new Short(target.getWidth());
                } else {
                    return null;
                }
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    if (value == null) {
                        target.deleteWidth();
                    } else {
                        target.setWidth(((Short) value).shortValue());
                    }
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldVal = new FieldValidator();
        typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
        fieldVal.setValidator(typeValidator);
        typeValidator.setMinInclusive((short) -32768);
        typeValidator.setMaxInclusive((short) 32767);
        desc.setValidator(fieldVal);
        // Same pattern for escapement: optional, full short range, cleared on null.
        desc = new XMLFieldDescriptorImpl(short.class, "_escapement", "escapement", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                JdeLogFont target = (JdeLogFont) object;
                if (target.hasEscapement()) {
                    return new Short(target.getEscapement());
                } else {
                    return null;
                }
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    if (value == null) {
                        target.deleteEscapement();
                    } else {
                        target.setEscapement(((Short) value).shortValue());
                    }
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldVal = new FieldValidator();
        typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
        fieldVal.setValidator(typeValidator);
        typeValidator.setMinInclusive((short) -32768);
        typeValidator.setMaxInclusive((short) 32767);
        desc.setValidator(fieldVal);
        // Same pattern for orientation: optional, full short range, cleared on null.
        desc = new XMLFieldDescriptorImpl(short.class, "_orientation", "orientation", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                JdeLogFont target = (JdeLogFont) object;
                if (target.hasOrientation()) {
                    return new Short(target.getOrientation());
                } else {
                    return null;
                }
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    if (value == null) {
                        target.deleteOrientation();
                    } else {
                        target.setOrientation(((Short) value).shortValue());
                    }
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldVal = new FieldValidator();
        typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
        fieldVal.setValidator(typeValidator);
        typeValidator.setMinInclusive((short) -32768);
        typeValidator.setMaxInclusive((short) 32767);
        desc.setValidator(fieldVal);
        // Same pattern for weight: optional, full short range, cleared on null.
        desc = new XMLFieldDescriptorImpl(short.class, "_weight", "weight", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                JdeLogFont target = (JdeLogFont) object;
                if (target.hasWeight()) {
                    return new Short(target.getWeight());
                } else {
                    return null;
                }
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    if (value == null) {
                        target.deleteWeight();
                    } else {
                        target.setWeight(((Short) value).shortValue());
                    }
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldVal = new FieldValidator();
        typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
        fieldVal.setValidator(typeValidator);
        typeValidator.setMinInclusive((short) -32768);
        typeValidator.setMaxInclusive((short) 32767);
        desc.setValidator(fieldVal);
        // From flag onward the short fields are checked against 0 to 255 rather than the full
        // short range.
        desc = new XMLFieldDescriptorImpl(short.class, "_flag", "flag", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                JdeLogFont target = (JdeLogFont) object;
                if (target.hasFlag()) {
                    return new Short(target.getFlag());
                } else {
                    return null;
                }
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    if (value == null) {
                        target.deleteFlag();
                    } else {
                        target.setFlag(((Short) value).shortValue());
                    }
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldVal = new FieldValidator();
        typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
        fieldVal.setValidator(typeValidator);
        // Narrows the accepted range to 0 through 255; for example flag="300" parses as a short
        // but fails validation, while flag="255" passes.
        typeValidator.setMinInclusive((short) 0);
        typeValidator.setMaxInclusive((short) 255);
        desc.setValidator(fieldVal);
        // charSet is the only required short attribute on this type; its block adds setRequired
        // and setMinOccurs to the usual pattern.
        desc = new XMLFieldDescriptorImpl(short.class, "_charSet", "charSet", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                JdeLogFont target = (JdeLogFont) object;
                if (target.hasCharSet()) {
                    return new Short(target.getCharSet());
                } else {
                    return null;
                }
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    // Unlike the other short fields, a null value calls no delete method here, so
                    // charSet keeps whatever value it already had.
                    if (value == null) {
                    } else {
                        target.setCharSet(((Short) value).shortValue());
                    }
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(handler);
        // Marks the attribute as required, so the framework expects it on every JdeLogFont
        // element.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldVal = new FieldValidator();
        // A minimum of one occurrence makes validation report a missing charSet attribute.
        fieldVal.setMinOccurs(1);
        typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
        fieldVal.setValidator(typeValidator);
        // Same 0 to 255 bound as flag.
        typeValidator.setMinInclusive((short) 0);
        typeValidator.setMaxInclusive((short) 255);
        desc.setValidator(fieldVal);
        // outPrecision: optional, limited to 0 through 255, cleared on null.
        desc = new XMLFieldDescriptorImpl(short.class, "_outPrecision", "outPrecision", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                JdeLogFont target = (JdeLogFont) object;
                if (target.hasOutPrecision()) {
                    return new Short(target.getOutPrecision());
                } else {
                    return null;
                }
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    if (value == null) {
                        target.deleteOutPrecision();
                    } else {
                        target.setOutPrecision(((Short) value).shortValue());
                    }
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldVal = new FieldValidator();
        typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
        fieldVal.setValidator(typeValidator);
        typeValidator.setMinInclusive((short) 0);
        typeValidator.setMaxInclusive((short) 255);
        desc.setValidator(fieldVal);
        // clipPrecision: optional, limited to 0 through 255, cleared on null.
        desc = new XMLFieldDescriptorImpl(short.class, "_clipPrecision", "clipPrecision", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                JdeLogFont target = (JdeLogFont) object;
                if (target.hasClipPrecision()) {
                    return new Short(target.getClipPrecision());
                } else {
                    return null;
                }
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    if (value == null) {
                        target.deleteClipPrecision();
                    } else {
                        target.setClipPrecision(((Short) value).shortValue());
                    }
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldVal = new FieldValidator();
        typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
        fieldVal.setValidator(typeValidator);
        typeValidator.setMinInclusive((short) 0);
        typeValidator.setMaxInclusive((short) 255);
        desc.setValidator(fieldVal);
        // quality: optional, limited to 0 through 255, cleared on null.
        desc = new XMLFieldDescriptorImpl(short.class, "_quality", "quality", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                JdeLogFont target = (JdeLogFont) object;
                if (target.hasQuality()) {
                    return new Short(target.getQuality());
                } else {
                    return null;
                }
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    if (value == null) {
                        target.deleteQuality();
                    } else {
                        target.setQuality(((Short) value).shortValue());
                    }
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldVal = new FieldValidator();
        typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
        fieldVal.setValidator(typeValidator);
        typeValidator.setMinInclusive((short) 0);
        typeValidator.setMaxInclusive((short) 255);
        desc.setValidator(fieldVal);
        // pitchAndFamily: optional, limited to 0 through 255, cleared on null.
        desc = new XMLFieldDescriptorImpl(short.class, "_pitchAndFamily", "pitchAndFamily", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                JdeLogFont target = (JdeLogFont) object;
                if (target.hasPitchAndFamily()) {
                    return new Short(target.getPitchAndFamily());
                } else {
                    return null;
                }
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    if (value == null) {
                        target.deletePitchAndFamily();
                    } else {
                        target.setPitchAndFamily(((Short) value).shortValue());
                    }
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("short");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldVal = new FieldValidator();
        typeValidator = new org.exolab.castor.xml.validators.ShortValidator();
        fieldVal.setValidator(typeValidator);
        typeValidator.setMinInclusive((short) 0);
        typeValidator.setMaxInclusive((short) 255);
        desc.setValidator(fieldVal);
        // The string field needs a StringValidator, so it gets its own variable; typeValidator is
        // declared as a ShortValidator and cannot hold it.
        org.exolab.castor.xml.validators.StringValidator typeValidator2;
        // faceName is the last descriptor and the only string attribute; it is optional, since no
        // setRequired or setMinOccurs call follows.
        desc = new XMLFieldDescriptorImpl(String.class, "_faceName", "faceName", NodeType.Attribute);
        // Marked immutable, so the handler replaces the whole String value and never changes one
        // in place.
        desc.setImmutable(true);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                JdeLogFont target = (JdeLogFont) object;
                // With no has-check here, an unset face name comes back as whatever getFaceName
                // returns, normally null.
                return target.getFaceName();
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    JdeLogFont target = (JdeLogFont) object;
                    // A null value is passed straight to setFaceName, so there is no separate
                    // delete path for this field.
                    target.setFaceName((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldVal = new FieldValidator();
        typeValidator2 = new org.exolab.castor.xml.validators.StringValidator();
        fieldVal.setValidator(typeValidator2);
        // Preserve keeps leading, trailing and inner whitespace as written, so spaces count toward
        // the length limit.
        typeValidator2.setWhiteSpace("preserve");
        // At most 31 characters; for example a 32-character face name fails validation, even if
        // its last character is a space.
        typeValidator2.setMaxLength(31);
        desc.setValidator(fieldVal);
    }

    /**
     * Returns null, so no access mode is declared for this descriptor.
     */
    public AccessMode getAccessMode() {
        return null;
    }

    public FieldDescriptor getIdentity() {
        return _identity;
    }

    /**
     * Ties this descriptor to JdeLogFont; the framework instantiates that class when reading the
     * element and expects it when writing.
     */
    public Class getJavaClass() {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont.class;
    }

    public String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Returns the descriptor itself as the type validator, so validating a JdeLogFont goes through
     * the field validators registered in the constructor.
     */
    public TypeValidator getValidator() {
        return this;
    }

    public String getXMLName() {
        return _xmlName;
    }

    /**
     * True here because the constructor sets it; the field is never changed afterwards.
     */
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
