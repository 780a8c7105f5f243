/*
 * Tells the bean XML encoder how to persist a container object. The object is rebuilt through a
 * constructor that takes its "name" property. Then each child returned by a named collection
 * getter is replayed as a call to a named add method.
 */
package com.drarirex.pt.changeassistant.persistence;

import com.drarirex.pt.changeassistant.logging.Logger;

import java.beans.DefaultPersistenceDelegate;
import java.beans.Encoder;
import java.beans.Statement;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

@SuppressWarnings("rawtypes")
public class TemplateAPIContainerPersistenceDelegate extends DefaultPersistenceDelegate
{
	private String m_getCollectionMethodName; //accessor that returns Collection
    private String m_addMethodName; //accessor for add method name

    public TemplateAPIContainerPersistenceDelegate(String getCollectionMethodName, String addMethodName)
    {
        // Naming the "name" property makes the encoder recreate the instance as new Type(name)
        // rather than through a no-argument constructor.
        super(new String[] {"name"});
        m_getCollectionMethodName = getCollectionMethodName;
        m_addMethodName = addMethodName;
    }

	@SuppressWarnings("unused")
	protected void initialize
	(Class type, Object oldInstance, Object newInstance, Encoder out)
    {
        // Default property statements are written first, so the replayed add calls come after them
        // in the XML.
        super.initialize(type, oldInstance, newInstance, out);
        Class classContainer = oldInstance.getClass();

        Collection collection = null;

        // Any failure is logged and the remaining children are skipped while encoding goes on.
        // Examples are a missing getter, a null collection, or a result that is not a Collection.
        try
        {
        	Method methodGetCollection 
        	= classContainer.getMethod(m_getCollectionMethodName, null);

			collection 
			= (Collection)methodGetCollection.invoke(oldInstance,null);
			Iterator iter = collection.iterator();

			while (iter.hasNext())
			{
				Object child =  iter.next();

				out.writeStatement(new Statement( oldInstance, m_addMethodName, new Object[]{child} ));
			}

        }
        catch(Exception e)
		{
			Logger.caught(e);
		}
    
    }
}
