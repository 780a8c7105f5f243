package com.drarirex.pt.security.auth;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.Properties;

import psft.pt8.logger.Logger;

/**
 * This is the factory class for creating an instance of AuthHandler.
 * The class is specified in a property file called auth.properties, from
 * property key com.drarirex.pt.security.auth.handler.
 * 
 * If the property is not found, ByPassAuthHandler is used.
 * 
 */
public abstract class AuthFactory {

	static Logger logger = Logger.getLogger();

	private static final String authHandlerPropFile = "auth.properties";
	private static final String authHandlerProp = "com.drarirex.pt.security.auth.handler";
	private static final String defaultAuthClassName = "com.drarirex.pt.security.auth.ByPassAuthHandler";

	/**
	 * getInstance call loads from static factory properties file auth.properties.
	 */
	public static AuthHandler getInstance() {
		// Each call reloads the properties file and builds a new handler; nothing is cached
		// between calls.
		return getInstance(authHandlerPropFile);
	}

	/**
	 * getInstance call loads from a specific factory properties file.
	 * 
	 * @param propFilename
	 */
	public static AuthHandler getInstance(String propFilename) {
		Properties properties = null;
		String authClassName = null;
		properties = getProperties(propFilename);
		// A missing handler key falls back to the default class name, so only an unreadable
		// properties file makes this method fail.
		authClassName = properties.getProperty(authHandlerProp, defaultAuthClassName);
		return loadClass(authClassName, properties);

	}

	/**
	 * Loads the AuthHandler implementation class directly
	 * 
	 * 
	 * @param authClassName
	 * @param properties
	 */
  private static AuthHandler loadClass(String authClassName, Properties properties) {
    Class authgenClass = null;
    AuthHandler authhndlr = null;
    logger.setTrace(64);
    try {
      // The thread's context class loader lets the handler class come from the deployed
      // application. Passing true runs the class's static initializers here.
      authgenClass = Class.forName(authClassName, true, Thread.currentThread().getContextClassLoader());
    } catch (ClassNotFoundException e) {
      throw new RuntimeException(authClassName + " Not Found", e);
    }

    logger.fine("Using AuthHandler [" + authClassName + "]",64);

		// The Properties constructor is tried first so the handler receives every loaded setting.
		// Any failure there, including an exception thrown by that constructor, moves on to the
		// no-arg attempt.
		try {
			// all properties are passed to AuthHandler
			Class[] classes = {Properties.class};
			Constructor c = authgenClass.getConstructor(classes);
			authhndlr = (AuthHandler) c.newInstance(properties);
			return authhndlr;
		} catch (Exception e) {
			logger.severe("Error: \n" +e,64);
			// No usable Properties constructor, fall back to the no-arg constructor
			try {
			   authhndlr = (AuthHandler) authgenClass.newInstance();
			   return authhndlr;
			} catch (Exception e1) {
			   throw new RuntimeException(authClassName + " cannot create instance", e1);
			}
		}
  }
	/**
	 * Loads the properties specified in the propFilename file.
	 * 
	 * @param propFilename
	 */

	private static Properties getProperties(String propFilename) {

		Properties properties = new Properties();
		try {
			// If the resource cannot be found or opened, the failure is rethrown as a
			// RuntimeException that names the file.
			URL url = Thread.currentThread().getContextClassLoader().getResource(propFilename);
			InputStream in = url.openStream();
			try {
				properties.load(in);
			} finally {
				in.close();
			}
			return properties;
		} catch (Exception e) {
			throw new RuntimeException("AuthFactory: Cannot load properties: " + propFilename, e);
		}

	}

}
