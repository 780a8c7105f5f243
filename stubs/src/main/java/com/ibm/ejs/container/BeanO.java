/*
 * Stand-in for the application server's bean holder (com.ibm.ejs.container.BeanO): one enterprise
 * bean instance with the home that made it and, for a stateful bean, its wrapper.
 */
package com.ibm.ejs.container;

public class BeanO
{
	final EJSHome home;
	final Object bean;
	boolean removed;
	EJSWrapperBase wrapper;

	BeanO(EJSHome home, Object bean)
	{
		this.home = home;
		this.bean = bean;
	}

	public Object getEnterpriseBean()
	{
		return bean;
	}
}
