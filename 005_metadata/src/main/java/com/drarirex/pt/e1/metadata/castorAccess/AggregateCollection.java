/*
 * Keeps a list of wrappers and the list of Castor objects behind them in step: adding or removing
 * a wrapper through this collection, its iterator or clear also changes the Castor list. Each
 * wrapper must be an instance of the given class and is cast to ICastorWrapper, whose
 * getCastorObject links it to its Castor object. Castor objects are matched by identity, which
 * lets the wrapping of a loaded list skip objects already present. Changes made to either list
 * directly are not mirrored in the other.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A collection of wrapper objects that keeps the list of Castor objects they wrap in step: adding a
 * wrapper adds its Castor object to the Castor list unless the list already holds it (as when a
 * loaded spec's objects are wrapped), removing it removes that object. Only instances of the
 * wrapper class are accepted.
 */
public class AggregateCollection extends AbstractCollection
{
    private final Class wrapperClass;
    private final List wrappers;
    private final List castorObjects;

    /**
     * @param wrapperClass the class the wrappers must be instances of
     * @param wrappers the list that holds the wrappers
     * @param castorObjects the Castor list that holds the wrapped objects, in the same order
     */
    public AggregateCollection(Class wrapperClass, Collection wrappers, List castorObjects)
    {
        this.wrapperClass = wrapperClass;
        // A List is used as given, so the caller's list sees every change. Any other collection is
        // copied into a new ArrayList, and later changes go only to the copy.
        this.wrappers = wrappers instanceof List ? (List) wrappers : new ArrayList(wrappers);
        this.castorObjects = castorObjects;
    }

    public boolean add(Object wrapper)
    {
        // The type check runs before anything changes, so a rejected object leaves both lists
        // untouched.
        checkType(wrapper);
        wrappers.add(wrapper);
        Object castor = ((ICastorWrapper) wrapper).getCastorObject();
        // For example, a wrapper whose object is already in the Castor list finds it at its index
        // and adds nothing there, while a new object is appended at the end.
        if (indexOf(castor) < 0)
        {
            castorObjects.add(castor);
        }
        // Always reports a change, since the wrapper list always grows.
        return true;
    }

    public Iterator iterator()
    {
        return new Iterator()
        {
            // Index of the wrapper that the next call returns.
            private int next = 0;
            // Index of the wrapper last returned. It is -1 before the first next and after a
            // removal, when remove is not allowed.
            private int last = -1;

            public boolean hasNext()
            {
                return next < wrappers.size();
            }

            public Object next()
            {
                if (!hasNext())
                {
                    throw new java.util.NoSuchElementException();
                }
                last = next++;
                return wrappers.get(last);
            }

            public void remove()
            {
                if (last < 0)
                {
                    throw new IllegalStateException();
                }
                // Removal shifts later wrappers down one place, so next steps back to last. With
                // [a, b, c], after b is returned (last 1, next 2), removing b sets next to 1, and
                // c comes next.
                removeAt(last);
                next = last;
                last = -1;
            }
        };
    }

    public boolean remove(Object wrapper)
    {
        // Finds the wrapper by equals, then removes it and its Castor object together.
        int index = wrappers.indexOf(wrapper);
        if (index < 0)
        {
            return false;
        }
        removeAt(index);
        return true;
    }

    public void clear()
    {
        // Clears both lists, including any Castor objects that no wrapper here refers to.
        wrappers.clear();
        castorObjects.clear();
    }

    public int size()
    {
        return wrappers.size();
    }

    private void removeAt(int index)
    {
        Object wrapper = wrappers.remove(index);
        // A Castor object that is not found by identity is skipped, so the wrapper is still
        // dropped.
        int castorIndex = indexOf(((ICastorWrapper) wrapper).getCastorObject());
        if (castorIndex >= 0)
        {
            castorObjects.remove(castorIndex);
        }
    }

    /**
     * The Castor object is found by identity, as the list may hold equal objects.
     */
    private int indexOf(Object castor)
    {
        // Linear scan with ==, so equal but distinct Castor objects remain separate entries.
        for (int i = 0; i < castorObjects.size(); i++)
        {
            if (castorObjects.get(i) == castor)
            {
                return i;
            }
        }
        return -1;
    }

    private void checkType(Object wrapper)
    {
        // isInstance is false for null, so null is rejected, with a message that names null.
        if (!wrapperClass.isInstance(wrapper))
        {
            throw new IllegalArgumentException("Only " + wrapperClass.getName() + " objects can be added, not "
                + (wrapper == null ? "null" : wrapper.getClass().getName()));
        }
    }
}
