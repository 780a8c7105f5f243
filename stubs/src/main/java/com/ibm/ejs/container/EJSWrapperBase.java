/*
 * Part of the stand-in for the application server's EJB container (com.ibm.ejs.container): what
 * remote and local wrappers share, the container, the home and, for a stateful bean, its instance.
 * A home's own wrapper has no bean and stands for the home.
 */
package com.ibm.ejs.container;

public abstract class EJSWrapperBase
{
	protected EJSContainer container;
	EJSHome home;
	boolean isHome;
	BeanO beanO;

	/** Ends a stateful bean's life: ejbRemove runs and later calls find no object. */
	void removeBean() throws javax.ejb.RemoveException
	{
		if (isHome)
			throw new javax.ejb.RemoveException("a home is not removed");
		if (beanO == null || beanO.removed)
			return;
		beanO.removed = true;
		home.callLifecycle(beanO.bean, "ejbRemove");
	}
}
