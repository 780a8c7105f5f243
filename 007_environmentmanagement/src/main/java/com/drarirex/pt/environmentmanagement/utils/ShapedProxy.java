/*
 * Presents a DisconnectedMBeanProxy as any MBean-style interface through a
 * java.lang.reflect.Proxy. Each interface call is routed by its name prefix: get and is read the
 * attribute named by the rest of the name, set stores its first argument as that attribute, and
 * all other calls return null.
 */
package com.drarirex.pt.environmentmanagement.utils;

import com.drarirex.pt.changeassistant.IEnvironment;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ShapedProxy implements InvocationHandler {

  private DisconnectedMBeanProxy m_obj;

  private ShapedProxy(DisconnectedMBeanProxy obj) {
    m_obj = obj;
  }

  public DisconnectedMBeanProxy getContainedObject() { return m_obj; }

  /**
   * getName and isName both read attribute "Name"; a missing attribute returns null, which the
   * proxy turns into a NullPointerException if the interface method returns a primitive.
   */
  public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
    String name = m.getName();
    if (name.startsWith("get")) {
      String attributeName = name.substring(3);
      Attribute attribute = (Attribute) m_obj.getAttribute(attributeName);
      if (attribute != null) {
        return attribute.getValue();
      } else {
    	  return null;
      }
    } else if (name.startsWith("is")) {
      String attributeName = name.substring(2);
      Attribute attribute = (Attribute) m_obj.getAttribute(attributeName);
      if (attribute != null) {
        return attribute.getValue();
      } else {
    	  return null;
      }
    } else if (name.startsWith("set")) {
      String attributeName = name.substring(3);
        // Only args[0] is used, so a set method with no parameters throws
        // ArrayIndexOutOfBoundsException.
        Attribute attribute = new Attribute(attributeName, args[0]);
        m_obj.setAttribute(attribute.toJMX());
        return null;
    } else {
      return null;
    }        
  }

  /**
   * The proxy uses the class loader of obj's own class, so obj must be non-null and that loader
   * must be able to see mbeanInterface.
   */
  public static Object newInstance(DisconnectedMBeanProxy obj, Class mbeanInterface) {
      return java.lang.reflect.Proxy.newProxyInstance(
          obj.getClass().getClassLoader(),
          new Class[] { mbeanInterface },
          new ShapedProxy(obj));
  }

  public static void main() {
	DisconnectedMBeanProxy obj = null;
    IEnvironment environment = (IEnvironment) newInstance(obj, IEnvironmentClass == null ? (IEnvironmentClass = classForName("com.drarirex.pt.changeassistant.IEnvironment")) : IEnvironmentClass);
    ShapedProxy bizDelegate = (ShapedProxy) Proxy.getInvocationHandler(environment);
    DisconnectedMBeanProxy ut = bizDelegate.getContainedObject();
  }

 /**
  * IEnvironmentClass is filled in on first use; classForName turns ClassNotFoundException into
  * NoClassDefFoundError, an unchecked error.
  */
 static Class IEnvironmentClass;
 static Class classForName(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException notFound) {
		throw new NoClassDefFoundError(notFound.getMessage());
	}
  }
}
