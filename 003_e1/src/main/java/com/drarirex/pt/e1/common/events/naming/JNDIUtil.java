/*
 * Static helper that opens a fresh InitialContext for each lookup and closes it again afterwards.
 */
package com.drarirex.pt.e1.common.events.naming;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Looks names up in the server's JNDI name space.
 */
public final class JNDIUtil
{
	private JNDIUtil()
	{
	}

	public static Object lookup(String name) throws NamingException
	{
		InitialContext ctx = new InitialContext();
		try
		{
			return ctx.lookup(name);
		}
		finally
		{
			// Runs even when lookup throws, so no context is left open.
			ctx.close();
		}
	}
}
