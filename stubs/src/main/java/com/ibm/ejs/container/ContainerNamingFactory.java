/*
 * Stand-in for the application server's naming service (used with com.ibm.ejs.container): an
 * in-memory JNDI name space shared by the process, where the container binds homes and the host
 * binds its JMS objects. Set java.naming.factory.initial to this class to use it.
 */
package com.ibm.ejs.container;

import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class ContainerNamingFactory implements InitialContextFactory
{
	private static final Map<String, Object> NAMES = new ConcurrentHashMap<>();

	public Context getInitialContext(Hashtable<?, ?> environment)
	{
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class },
				(proxy, method, args) -> {
					String name = args != null && args.length > 0 ? String.valueOf(args[0]) : null;
					switch (method.getName())
					{
					case "lookup":
						Object bound = NAMES.get(name);
						if (bound == null)
							throw new NameNotFoundException(name);
						return bound;
					case "bind":
						if (NAMES.putIfAbsent(name, args[1]) != null)
							throw new NameAlreadyBoundException(name);
						return null;
					case "rebind":
						NAMES.put(name, args[1]);
						return null;
					case "unbind":
						NAMES.remove(name);
						return null;
					// Returns a new empty table whatever environment getInitialContext was given,
					// unlike a JNDI context, whose getEnvironment gives the environment in effect.
					case "getEnvironment":
						return new Hashtable<Object, Object>();
					case "close":
						return null;
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					case "toString":
						return "container naming";
					default:
						throw new OperationNotSupportedException(method.getName());
					}
				});
	}
}
