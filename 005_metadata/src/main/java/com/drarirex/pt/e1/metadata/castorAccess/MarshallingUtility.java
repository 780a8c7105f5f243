/*
 * Converts between XML and Castor generated objects, creating a new Unmarshaller or Marshaller on
 * each call. Reading goes through unmarshalObject, which validates, keeps whitespace and uses a
 * class descriptor resolver cached once per thread. Writing takes two calls in order:
 * getMarshaller wraps a Writer, then marshalObject sets UTF-8 encoding and writes the object.
 * Castor's MarshalException, ValidationException and IOException are rethrown as
 * SerializationException with a matching error code, while a null reader or writer is logged and
 * rejected with IllegalArgumentException.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import org.castor.mapping.BindingType;
import org.exolab.castor.xml.ClassDescriptorResolverFactory;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.XMLClassDescriptorResolver;
import org.exolab.castor.xml.XMLContext;

public class MarshallingUtility
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(MarshallingUtility.class.getName());
	
	/**
	 * Holds one resolver per thread, so descriptors built on a thread are reused by later calls on
	 * that same thread without being shared across threads.
	 */
	private static final ThreadLocal descriptorCache = new ThreadLocal();

	private static final boolean enableDebug = System.getProperty("jde.metadata.marshalDebug", "false").equals("true");

	private static boolean useContextClassLoader = false;
	public static final String LOADED_EXISTING_JVM = "JDEJVM_loadedExistingJVM";
	public static final String LOADED_EXISTING_JVM_VALUE = "TRUE";
	static 
	{
		String strExistingJvm = System.getProperty(LOADED_EXISTING_JVM);
		// The context class loader swap is turned on only when the property equals "TRUE" exactly;
		// any other value, or no value, leaves it off.
		if (strExistingJvm != null && strExistingJvm.equals(LOADED_EXISTING_JVM_VALUE)) 
		{
			sE1Logger.debug(25, "Loading context class loader", null, null, null);
			MarshallingUtility.useContextClassLoader = true;
		}
	}
	
	private static XMLClassDescriptorResolver getResolver()
	{
		XMLClassDescriptorResolver resolver = null;
		
		// Anything other than a resolver found in the slot is ignored, and a new resolver is built
		// below.
		if (MarshallingUtility.descriptorCache.get() != null && MarshallingUtility.descriptorCache.get() instanceof XMLClassDescriptorResolver)
		{
			resolver = (XMLClassDescriptorResolver) MarshallingUtility.descriptorCache.get();
		}

		if (resolver == null)
		{	
			resolver = (XMLClassDescriptorResolver)ClassDescriptorResolverFactory.createClassDescriptorResolver(BindingType.XML);
			// A resolver made apart from a context has neither Castor's XML properties nor an
			// introspector: take them from an XML context, but leave class loading to the class's
			// own loader or the thread context class loader, as before.
			resolver.setInternalContext(new XMLContext().getInternalContext());
			resolver.setClassLoader(null);
			
			//Reuse ClassDescriptors
			descriptorCache.set(resolver);
		}
   
		return resolver;
	}

	public static Object unmarshalObject(Reader input, Class rootClass) throws SerializationException
	{
		if (input == null)
		{
			sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
			throw new IllegalArgumentException("Input reader must not be null");
		}
		
		//Unmarshaller is not thread safe hence creating for each call
		Unmarshaller unmarshaller = new Unmarshaller(rootClass);
		unmarshaller.setValidation(true); 
		unmarshaller.setResolver(MarshallingUtility.getResolver());
		unmarshaller.setWhitespacePreserve(true);

		//Optionally unmarshal with this class's loader as the thread context class loader
		ClassLoader origThdCtxClassLoader = null;
		// The current loader is captured before the try block so the finally block can restore it
		// even when unmarshalling throws.
		if (MarshallingUtility.useContextClassLoader)
		{
			origThdCtxClassLoader = Thread.currentThread().getContextClassLoader();
		}

		try
		{
			if (MarshallingUtility.useContextClassLoader)
			{
				// For the duration of the call, the thread context class loader becomes this
				// class's own loader.
				Thread.currentThread().setContextClassLoader(MarshallingUtility.class.getClassLoader());
			}
			
			return unmarshaller.unmarshal(input);
		}
		catch (MarshalException e)
		{
			throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, e);
		}
		catch (ValidationException e)
		{
			throw new SerializationException(SerializationException.ErrorCode.VALIDATION_EXCEPTION, e);
		}
		finally
		{
			if (MarshallingUtility.useContextClassLoader)
			{
				//Put back the original Thread Context Class Loader
				Thread.currentThread().setContextClassLoader(origThdCtxClassLoader);
			}
		}
	}
	
    public static Marshaller getMarshaller(Writer output) throws SerializationException
    {
    	if (output == null)
    	{
    		sE1Logger.severe(25, "Input writer for marshal is null", null, null, null);
			throw new IllegalArgumentException("Output writer must not be null");
    	}
    		
    	try 
    	{
    		//Marshaller is not thread safe hence creating for each call
            Marshaller marshaller = new Marshaller(output);

            return marshaller;
        }
        catch (IOException e) 
        {
            throw new SerializationException(SerializationException.ErrorCode.IO_EXCEPTION, e);
        }
    }
	
	public static void marshalObject(Object o, Marshaller marshaller) throws SerializationException
	{
		try 
		{ 
			// The encoding is set on each call just before writing, so a Marshaller from
			// getMarshaller always writes with UTF-8 encoding.
			marshaller.setEncoding("UTF-8");
			marshaller.marshal(o);
		} 
		catch (MarshalException e) 
		{ 
            throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, e);
		} 
		catch (ValidationException e) 
		{ 
			throw new SerializationException(SerializationException.ErrorCode.VALIDATION_EXCEPTION, e);
		} 
	}
}
