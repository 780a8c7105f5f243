/*
 * Turns a list of Castor binding objects into wrappers through a caller-supplied WrapperFactory
 * and adds each wrapper, in list order, to a target collection. The parent, when given, is passed
 * unchanged to every wrapObject call. When the target is an AggregateCollection over the same
 * Castor list, the list gains nothing, because each wrapped object is already in it.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Fills an aggregate collection with wrappers of the Castor objects that a loaded spec holds.
 */
public final class AggrCollUtil
{
    /**
     * Makes the wrapper of one Castor object.
     */
    public interface WrapperFactory
    {
        /**
         * @param parent the wrapper that owns the collection, or null
         * @param castorObject the Castor object to wrap
         * @return its wrapper
         */
        Object wrapObject(Object parent, Object castorObject) throws SerializationException;

        /**
         * @return what the wrappers are, for messages
         */
        String getTypeForInfo();
    }

    private AggrCollUtil()
    {
    }

    /**
     * Wraps each object of the Castor list and puts the wrapper into the aggregate collection. An
     * aggregate collection over the same Castor list leaves that list as it is.
     */
    public static void wrapCastorCollection(Object parent, List castorObjects, Collection aggregate,
        WrapperFactory factory) throws SerializationException
    {
        for (Iterator i = castorObjects.iterator(); i.hasNext();)
        {
            Object castor = i.next();
            // A SerializationException from the factory propagates at once, and any wrappers added
            // before it stay in the aggregate.
            Object wrapper = factory.wrapObject(parent, castor);
            // A null wrapper stops the loop with IllegalStateException. The message uses
            // getTypeForInfo and the Castor object, and earlier wrappers are again left in place.
            if (wrapper == null)
            {
                throw new IllegalStateException("No " + factory.getTypeForInfo() + " wrapper for " + castor);
            }
            aggregate.add(wrapper);
        }
    }

    /**
     * As {@link #wrapCastorCollection(Object, List, Collection, WrapperFactory)}, without a parent.
     */
    public static void wrapCastorCollection(List castorObjects, Collection aggregate, WrapperFactory factory)
        throws SerializationException
    {
        // Passes null as the parent, so the factory receives null for every object.
        wrapCastorCollection(null, castorObjects, aggregate, factory);
    }
}
