/*
 * Builds, by reflection when it is constructed, the Castor XML field descriptors for one generated
 * bean class, so a subclass only supplies the class, element name and namespace. The constructor
 * visits public getters in sorted name order and turns each into a single-valued field (single) or
 * a repeated one (collection). Each field gets an XMLFieldHandler whose getValue and setValue call
 * the bean's own methods through reflection. Value types cross the XML boundary as text through
 * toText and fromText, and bean types are created with newBean. Reflective failures surface as
 * IllegalStateException.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor XML descriptor of a generated binding class, built from the class's properties in the
 * generated style: a value property (a primitive, String, date, byte array or enumeration) is an
 * attribute named like the property; a bean property is an element named like its getter; a
 * collection property (getXAsReference and addX) is a repeated element named X. A value property
 * with a has-method is left out of the document while it is unset. Properties are written in
 * name order. Names and namespaces follow the standing descriptors (see xmlName and namespaceOf).
 */
public class BeanClassDescriptor extends XMLClassDescriptorImpl
{
    /** The namespace of the metadata documents. */
    public static final String NS = "http://drarirex.com/e1/metadata/v1.0";

    /** The namespace of the shared ERP types, which keep it wherever they are nested. */
    public static final String ERPTYPES = NS + "/erptypes";

    /**
     * Matched by simple name only, so a class with one of these names in any package gets ERPTYPES
     * as its element namespace.
     */
    private static final List<String> ERPTYPES_CLASSES = Arrays.asList("Dbref", "DdOverrides", "ERPDate", "JdeLogFont");

    /**
     * The report (RDA), form (FDA), table conversion (TC) and manifest documents name their
     * attributes in upper camel case, as their standing descriptors do (SectionID, FormName, Name).
     */
    private static final List<String> UPPER_CAMEL_PREFIXES = Arrays.asList("RDA", "FDA", "TC", "Ref", "ObjectRef",
        "PackageManifest", "SpecManifest", "UpdatePackage", "TargetFlatFile", "IntegerValue");

    private final Class javaClass;
    private final String nsURI;
    private final String xmlName;

    /**
     * @param xmlName the element name, or null for a container whose fields belong to its parent
     */
    protected BeanClassDescriptor(Class javaClass, String xmlName, String nsURI)
    {
        this.javaClass = javaClass;
        this.xmlName = xmlName;
        this.nsURI = nsURI;
        setJavaClass(javaClass);
        setXMLName(xmlName);
        setNameSpaceURI(nsURI);
        // Only a named class is an element definition; a container with a null name gives its
        // fields to the parent element.
        setElementDefinition(xmlName != null);
        // TreeMap sorts by property name, and that fixes field order whatever order getMethods
        // returns; e.g. Alpha is always written before Beta.
        Map<String, Method> getters = new TreeMap<String, Method>();
        for (Method m : javaClass.getMethods())
        {
            // Keeps non-static getX methods with no arguments, leaving out getClass, which Object
            // declares; a bare get() fails the length check.
            if (m.getParameterTypes().length == 0 && m.getName().startsWith("get") && m.getName().length() > 3
                && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class)
            {
                getters.put(m.getName().substring(3), m);
            }
        }
        for (Map.Entry<String, Method> e : getters.entrySet())
        {
            String p = e.getKey();
            // getXAsReference marks a collection, which becomes a field only if a one-argument
            // addX also exists; it is never treated as a single property.
            if (p.endsWith("AsReference"))
            {
                String item = p.substring(0, p.length() - "AsReference".length());
                Method add = find("add" + item, 1);
                if (add != null)
                {
                    addFieldDescriptor(collection(item, e.getValue(), add));
                }
                continue;
            }
            Method get = e.getValue();
            Method set = find("set" + p, get.getReturnType());
            // Skips read-only properties, arrays other than byte[], and a getX that has a
            // getXAsReference twin. TreeMap visits Item before ItemAsReference, so this check is
            // what stops Item getting a second, single-valued field.
            if (set == null || get.getReturnType().isArray() && get.getReturnType() != byte[].class
                || getters.containsKey(p + "AsReference"))
            {
                continue;
            }
            addFieldDescriptor(single(p, get, set));
        }
    }

    /**
     * Matches by name and arity but passes over a method whose first parameter is int, so
     * addX(int) is never taken; among several matches, the first in getMethods order wins.
     */
    private Method find(String name, int params)
    {
        for (Method m : javaClass.getMethods())
        {
            if (m.getName().equals(name) && m.getParameterTypes().length == params
                && (params == 0 || m.getParameterTypes()[0] != int.class))
            {
                return m;
            }
        }
        return null;
    }

    private Method find(String name, Class type)
    {
        try
        {
            return javaClass.getMethod(name, type);
        }
        catch (NoSuchMethodException e)
        {
            return null;
        }
    }

    /**
     * Shared ERP types keep ERPTYPES; every other type takes the namespace of the descriptor
     * holding the field.
     */
    private String namespaceOf(Class type)
    {
        return ERPTYPES_CLASSES.contains(type.getSimpleName()) ? ERPTYPES : nsURI;
    }

    private static boolean isValue(Class t)
    {
        return t.isPrimitive() || t == String.class || t == Date.class || t == byte[].class || t.isEnum()
            || Number.class.isAssignableFrom(t) || t == Boolean.class;
    }

    /**
     * The XML name of property p. A field named with a lower-case prefix letter before a capital
     * (_bProtected, _nSeq) can only come from such an XML name, so it wins; otherwise a value
     * property is an attribute named like the property (upper camel case where the class that
     * declares it is of the families above) and a bean property an element named p.
     */
    private String xmlName(String p, String field, boolean element, Class declaring)
    {
        // For p = BProtected this gives bProtected, which wins only if a field _bProtected (or
        // _bProtectedList for a collection) is declared somewhere from javaClass upward.
        String lower = Character.toLowerCase(p.charAt(0)) + p.substring(1);
        if (p.length() > 1 && Character.isUpperCase(p.charAt(1)))
        {
            for (Class c = javaClass; c != null; c = c.getSuperclass())
            {
                try
                {
                    c.getDeclaredField("_" + lower + field);
                    return lower;
                }
                catch (NoSuchFieldException e)
                {
                    // look in the superclass
                }
            }
        }
        // Runs only for value properties, and stops at the first prefix that starts the declaring
        // class's simple name; e.g. Name in an RDA class stays Name and elsewhere becomes name.
        for (int i = 0; !element && i < UPPER_CAMEL_PREFIXES.size(); i++)
        {
            element = declaring.getSimpleName().startsWith(UPPER_CAMEL_PREFIXES.get(i));
        }
        return element ? p : attributeName(p);
    }

    /**
     * Name gives name, ID stays ID, and X gives x.
     */
    private static String attributeName(String p)
    {
        if (p.length() > 1 && Character.isUpperCase(p.charAt(1)))
        {
            return p;
        }
        return Character.toLowerCase(p.charAt(0)) + p.substring(1);
    }

    private XMLFieldDescriptor single(String p, final Method get, final Method set)
    {
        final Class type = get.getReturnType();
        final Method has = find("has" + p, 0);
        final Method delete = find("delete" + p, 0);
        boolean value = isValue(type);
        // A value property is described as a String attribute, converted by the handler; a bean
        // keeps its own type as an element.
        XMLFieldDescriptorImpl desc = new XMLFieldDescriptorImpl(value ? String.class : type, "_" + attributeName(p),
            xmlName(p, "", !value, get.getDeclaringClass()), value ? NodeType.Attribute : NodeType.Element);
        desc.setHandler(new XMLFieldHandler()
        {
            public Object getValue(Object object)
            {
                try
                {
                    // When hasX reports false the property counts as unset, and null leaves it out
                    // of the output even though the getter may return a default such as 0.
                    if (has != null && !((Boolean) has.invoke(object)).booleanValue())
                    {
                        return null;
                    }
                    Object v = get.invoke(object);
                    return isValue(type) ? toText(v) : v;
                }
                catch (ReflectiveOperationException e)
                {
                    throw new IllegalStateException(e.toString());
                }
            }

            public void setValue(Object object, Object v)
            {
                try
                {
                    // Null clears the property: deleteX if present, else a null set for reference
                    // types; a primitive with no delete method keeps its value.
                    if (v == null)
                    {
                        if (delete != null)
                        {
                            delete.invoke(object);
                        }
                        else if (!type.isPrimitive())
                        {
                            set.invoke(object, new Object[] {null});
                        }
                        return;
                    }
                    // Text is parsed to the setter's type first, e.g. "12" for an int setter
                    // becomes Integer 12 before invoke unboxes it.
                    set.invoke(object, isValue(type) ? fromText(type, (String) v) : v);
                }
                catch (ReflectiveOperationException | IllegalArgumentException e)
                {
                    // IllegalArgumentException also covers parse failures from fromText,
                    // NumberFormatException included.
                    throw new IllegalStateException(e.toString());
                }
            }

            public Object newInstance(Object parent)
            {
                return isValue(type) ? null : newBean(type);
            }
        });
        // Only element fields get a namespace set here; attributes get none.
        if (!value)
        {
            desc.setNameSpaceURI(namespaceOf(type));
        }
        desc.setMultivalued(false);
        return desc;
    }

    private XMLFieldDescriptor collection(String item, final Method asReference, final Method add)
    {
        final Class type = add.getParameterTypes()[0];
        boolean value = isValue(type);
        // Item Column gives field _columnList and repeated elements named Column; the item type
        // comes from addX's parameter.
        XMLFieldDescriptorImpl desc = new XMLFieldDescriptorImpl(value ? String.class : type,
            "_" + attributeName(item) + "List", xmlName(item, "List", true, null), NodeType.Element);
        desc.setHandler(new XMLFieldHandler()
        {
            public Object getValue(Object object)
            {
                try
                {
                    // Bean items are the live collection; value items are copied into a new list
                    // of texts.
                    Collection c = (Collection) asReference.invoke(object);
                    if (!isValue(type))
                    {
                        return c;
                    }
                    List<String> texts = new ArrayList<String>();
                    for (Object o : c)
                    {
                        texts.add(toText(o));
                    }
                    return texts;
                }
                catch (ReflectiveOperationException e)
                {
                    throw new IllegalStateException(e.toString());
                }
            }

            public void setValue(Object object, Object v)
            {
                try
                {
                    // Called once per item read, so each call appends one item through addX
                    // instead of replacing the collection.
                    add.invoke(object, isValue(type) ? fromText(type, (String) v) : v);
                }
                catch (ReflectiveOperationException | IllegalArgumentException e)
                {
                    throw new IllegalStateException(e.toString());
                }
            }

            public Object newInstance(Object parent)
            {
                return isValue(type) ? null : newBean(type);
            }
        });
        desc.setNameSpaceURI(namespaceOf(type));
        desc.setMultivalued(true);
        return desc;
    }

    private static Object newBean(Class type)
    {
        try
        {
            return type.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e.toString());
        }
    }

    /**
     * A new formatter on every call, because SimpleDateFormat holds mutable state and is not safe
     * to share between threads.
     */
    private static SimpleDateFormat dateFormat()
    {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    }

    /**
     * Byte arrays go to Base64, e.g. {1, 2, 3} gives AQID; null stays null; other types use
     * toString.
     */
    static String toText(Object v)
    {
        if (v == null)
        {
            return null;
        }
        if (v instanceof Date)
        {
            return dateFormat().format((Date) v);
        }
        if (v instanceof byte[])
        {
            return Base64.getEncoder().encodeToString((byte[]) v);
        }
        return v.toString();
    }

    /**
     * Numbers and booleans are trimmed first, so " 42 " gives 42, while String keeps its
     * whitespace; Boolean.valueOf gives false for anything but true in any case.
     */
    static Object fromText(Class type, String s) throws ReflectiveOperationException
    {
        if (type == String.class)
        {
            return s;
        }
        if (type == long.class || type == Long.class)
        {
            return Long.valueOf(s.trim());
        }
        if (type == int.class || type == Integer.class)
        {
            return Integer.valueOf(s.trim());
        }
        if (type == short.class || type == Short.class)
        {
            return Short.valueOf(s.trim());
        }
        if (type == byte.class || type == Byte.class)
        {
            return Byte.valueOf(s.trim());
        }
        if (type == double.class || type == Double.class)
        {
            return Double.valueOf(s.trim());
        }
        if (type == float.class || type == Float.class)
        {
            return Float.valueOf(s.trim());
        }
        if (type == boolean.class || type == Boolean.class)
        {
            return Boolean.valueOf(s.trim());
        }
        if (type == char.class)
        {
            // Empty text gives a space instead of failing; longer text keeps only its first
            // character.
            return s.length() == 0 ? Character.valueOf(' ') : Character.valueOf(s.charAt(0));
        }
        if (type == byte[].class)
        {
            return Base64.getDecoder().decode(s);
        }
        if (type == Date.class)
        {
            try
            {
                return dateFormat().parse(s);
            }
            catch (ParseException e)
            {
                // Unchecked, so the handlers' IllegalArgumentException catch rethrows it as
                // IllegalStateException.
                throw new IllegalArgumentException("Not a date: " + s);
            }
        }
        // A generated enumeration.
        return type.getMethod("fromValue", String.class).invoke(null, s);
    }

    public AccessMode getAccessMode()
    {
        return null;
    }

    /**
     * Null because these classes declare no identity field.
     */
    public FieldDescriptor getIdentity()
    {
        return null;
    }

    public Class getJavaClass()
    {
        return javaClass;
    }

    public String getNameSpaceURI()
    {
        return nsURI;
    }

    public TypeValidator getValidator()
    {
        return this;
    }

    public String getXMLName()
    {
        return xmlName;
    }
}
