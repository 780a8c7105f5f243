/*
 * JUnit 3 test checking that a jmxaliases Attribute returns the name and value it was constructed
 * with.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitSocketListnerThread extends TestCase{
	
	public JunitSocketListnerThread() throws BaseEMFException
	{
		super();
	}

	public static void main(String[] args) {
		TestRunner.run(suite());
	}

	public static Test suite() {
		return new TestSuite(JunitSocketListnerThread.class); 
	}

	public void testAttribtueConstruct()
	{
		// Name and value are passed in that order, and the assertions below read them back through
		// getName and getValue.
		Attribute attr = new Attribute("MyValue","ThisValue");
		String testName  = attr.getName();
		Object testValue = attr.getValue();
		Assert.assertEquals(testName,"MyValue");
		// The value comes back as an Object and is compared with equals, so any String equal to
		// "ThisValue" passes.
		Assert.assertEquals(testValue,"ThisValue");
	}
	
}
