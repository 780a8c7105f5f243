/*
 * Stand-in for the application server's create failure (com.ibm.ejs.container): a CreateException
 * that carries the throwable which broke a bean's creation.
 */
package com.ibm.ejs.container;

import javax.ejb.CreateException;

public class CreateFailureException extends CreateException
{
	public CreateFailureException(Throwable cause)
	{
		super(String.valueOf(cause));
		initCause(cause);
	}
}
