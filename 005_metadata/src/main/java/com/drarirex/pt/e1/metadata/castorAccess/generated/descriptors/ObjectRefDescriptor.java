/*
 * Tells the Castor XML framework how to map an ObjectRef to and from an element named ObjectRef in
 * the v1.0 metadata namespace. The constructor registers two required attributes: a Name string,
 * and a Type whose text is converted to and from the ObjectType type. Handlers move the values
 * through the ObjectRef accessors, and validators enforce presence and, for Name, length.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectRef;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class ObjectRefDescriptor extends XMLClassDescriptorImpl {
    private String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    private boolean _elementDefinition;
    private String _nsPrefix;
    private XMLFieldDescriptor _identity;
    private String _xmlName = "ObjectRef";

    public ObjectRefDescriptor() {
        super();
        _elementDefinition = true;
        org.exolab.castor.xml.handlers.EnumFieldHandler enumHandler;
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldVal = null;
        org.exolab.castor.xml.validators.StringValidator typeValidator;
        // Attribute name Name is capitalized, unlike the Java field _name, so the XML must use
        // that exact spelling.
        desc = new XMLFieldDescriptorImpl(String.class, "_name", "Name", NodeType.Attribute);
        desc.setImmutable(true);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                ObjectRef target = (ObjectRef) object;
                return target.getName();
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ObjectRef target = (ObjectRef) object;
                    target.setName((String) value);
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
        // Required, with a minimum of one occurrence, so validation reports an ObjectRef that has
        // no Name.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldVal = new FieldValidator();
        fieldVal.setMinOccurs(1);
        typeValidator = new org.exolab.castor.xml.validators.StringValidator();
        fieldVal.setValidator(typeValidator);
        // Whitespace is preserved, so any spaces in the name count toward both length limits.
        typeValidator.setWhiteSpace("preserve");
        // Length must be 1 to 32 characters; an empty Name="" fails the minimum length, and a
        // 33-character name fails the maximum.
        typeValidator.setMaxLength(32);
        typeValidator.setMinLength(1);
        desc.setValidator(fieldVal);
        // The Type attribute maps to the ObjectType class rather than to a plain string.
        desc = new XMLFieldDescriptorImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.types.ObjectType.class, "_type",
                "Type", NodeType.Attribute);
        // This inner handler works only with ObjectType objects; converting to and from the
        // attribute text is left to the wrapper created next.
        handler = (new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                ObjectRef target = (ObjectRef) object;
                return target.getType();
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ObjectRef target = (ObjectRef) object;
                    target.setType((com.drarirex.pt.e1.metadata.castorAccess.generated.types.ObjectType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        });
        // The EnumFieldHandler wraps the plain handler and converts between the attribute's text
        // and ObjectType values; it is the one installed on the descriptor, not the plain handler.
        enumHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(
                com.drarirex.pt.e1.metadata.castorAccess.generated.types.ObjectType.class, handler);
        desc.setImmutable(true);
        desc.setSchemaType("ObjectType");
        // The enum wrapper must be the handler set here, or the framework would hand raw text to a
        // setter that casts to ObjectType.
        desc.setHandler(enumHandler);
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Type has no value validator; only its presence is checked, and values are limited to
        // those ObjectType can convert.
        fieldVal = new FieldValidator();
        fieldVal.setMinOccurs(1);
        desc.setValidator(fieldVal);
    }

    public AccessMode getAccessMode() {
        return null;
    }

    public FieldDescriptor getIdentity() {
        return _identity;
    }

    public Class getJavaClass() {
        return com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectRef.class;
    }

    public String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Returns the descriptor itself as the type validator, so validation runs the per-field checks
     * set up in the constructor.
     */
    public TypeValidator getValidator() {
        return this;
    }

    public String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
