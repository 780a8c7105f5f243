/*
 * Fetches the EMFLogger for the EMF_CATEGORY category and writes one message at each of the five
 * levels from debug to fatal. It then writes twenty more debug messages that cycle through Hello1
 * to Hello5. Any exception is printed as a stack trace.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.logging.EMFLogger;

public class TestLogger {
	public static void main(String[] args) {
		try {
			EMFLogger c = EMFLogger.getInstance("EMF_CATEGORY");
			c.debug("Hello1");
			c.info("Hello2");
			c.warn("Hello3");
			c.error("Hello4");
			c.fatal("Hello5");
			c.debug("Hello1");
			c.debug("Hello2");
			c.debug("Hello3");
			c.debug("Hello4");
			c.debug("Hello5");
			c.debug("Hello1");
			c.debug("Hello2");
			c.debug("Hello3");
			c.debug("Hello4");
			c.debug("Hello5");
			c.debug("Hello1");
			c.debug("Hello2");
			c.debug("Hello3");
			c.debug("Hello4");
			c.debug("Hello5");
			c.debug("Hello1");
			c.debug("Hello2");
			c.debug("Hello3");
			c.debug("Hello4");
			c.debug("Hello5");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
