/*
 * Produces a readable string of an object from its no-argument getters. toString finds the named
 * interface with findInterface, reflects over that interface's public methods, keeps only property
 * getters and formats each value with format. A getter that fails shows as ? instead of stopping
 * the output.
 */
package com.drarirex.pt.e1.metadata.common.utilities;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Builds the string form of a metadata object from the values its interface's getters return.
 * Plain values are written out; collections by their size and other objects by their type, so
 * that objects that refer to each other do not recurse. Getters that reach a database (the
 * object-librarian and data-dictionary lookups) are left out.
 */
public final class ReflectionBasedToStringHelper
{
    private ReflectionBasedToStringHelper()
    {
    }

    /**
     * @param interfaceName simple name of the metadata interface the object implements; its
     *            getters are listed. When the object implements no interface of that name, the
     *            getters of its class are used.
     * @param object the object
     */
    public static String toString(String interfaceName, Object object)
    {
        if (object == null)
        {
            return interfaceName + "[null]";
        }
        Class type = findInterface(object.getClass(), interfaceName);
        Method[] methods = (type == null ? object.getClass() : type).getMethods();
        // getMethods returns methods in no fixed order, so sorting by name keeps the string the
        // same from run to run.
        Arrays.sort(methods, new Comparator<Method>()
        {
            public int compare(Method a, Method b)
            {
                return a.getName().compareTo(b.getName());
            }
        });
        StringBuilder b = new StringBuilder(interfaceName).append('[');
        boolean first = true;
        for (Method m : methods)
        {
            String name = m.getName();
            // Keeps only instance methods that take no parameters, return a value and have names
            // starting with get or is. getClass is skipped, as are getters whose return type's
            // simple name ends in OLInfo or DDInfo.
            if (m.getParameterTypes().length != 0 || Modifier.isStatic(m.getModifiers())
                || "getClass".equals(name) || !(name.startsWith("get") || name.startsWith("is"))
                || m.getReturnType() == void.class || m.getReturnType().getSimpleName().endsWith("OLInfo")
                || m.getReturnType().getSimpleName().endsWith("DDInfo"))
            {
                continue;
            }
            if (!first)
            {
                b.append(", ");
            }
            first = false;
            // The property name drops its prefix: getName gives Name= and isActive gives Active=.
            b.append(name.startsWith("get") ? name.substring(3) : name.substring(2)).append('=');
            // Any failure, including an exception the getter throws and invoke wraps, is written
            // as ? so that one bad property does not lose the rest.
            try
            {
                b.append(format(m.invoke(object)));
            }
            catch (Exception e)
            {
                b.append('?');
            }
        }
        return b.append(']').toString();
    }

    private static String format(Object value)
    {
        // Null, text, numbers, booleans, characters, enums and types from the base metadata
        // package are written with their own string form.
        if (value == null || value instanceof CharSequence || value instanceof Number || value instanceof Boolean
            || value instanceof Character || value instanceof Enum
            || value.getClass().getName().startsWith("com.drarirex.pt.e1.base.metadata."))
        {
            return String.valueOf(value);
        }
        if (value instanceof Collection)
        {
            return "[" + ((Collection) value).size() + " items]";
        }
        if (value.getClass().isArray())
        {
            return "[" + java.lang.reflect.Array.getLength(value) + " items]";
        }
        return value.getClass().getSimpleName();
    }

    private static Class findInterface(Class type, String name)
    {
        List<Class> seen = new ArrayList<Class>();
        // Gathers the direct interfaces of the class and of each superclass. The loop below
        // appends each interface's superinterfaces while it reads the list, so the search runs
        // breadth first and finds the nearest match.
        for (Class c = type; c != null; c = c.getSuperclass())
        {
            seen.addAll(Arrays.asList(c.getInterfaces()));
        }
        for (int i = 0; i < seen.size(); i++)
        {
            Class c = seen.get(i);
            if (c.getSimpleName().equals(name))
            {
                return c;
            }
            seen.addAll(Arrays.asList(c.getInterfaces()));
        }
        return null;
    }
}
