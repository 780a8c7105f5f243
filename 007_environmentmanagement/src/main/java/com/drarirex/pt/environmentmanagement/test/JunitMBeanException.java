/*
 * Two tests of the MBeanException wrapper, one built with a Vector holding a value and one built
 * without it. Both require getRootCauseError and getExceptionSpecificState to equal the bundle
 * string for 461, with its first "%1" replaced by "Appserver Mbean".
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.MBeanException;

import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitMBeanException  extends TestCase{

	/**
	* This is the constructor for the MBeanException test
	**/

    public JunitMBeanException() throws BaseEMFException
    {
    }

    public static void main(String[] args)
    {
        TestRunner.run( suite() );
    }

    static Class testClass;

    /**
     * Caches the loaded Class in testClass after the first call.
     */
    public static Test suite()
    {
        return new TestSuite(
            testClass == null
            ? ( testClass = classForName( "com.drarirex.pt.environmentmanagement.test.JunitMBeanException" ) )
            : testClass
        );
    }

	public void testJunitMBeanExceptionvect()
 	{
 		Vector v = new Vector();
 		v.add("Appserver Mbean");
 		// The Vector and the first argument hold the same string, so the expected text does not
 		// depend on which of them fills the placeholder.
 		MBeanException Exception = new MBeanException("Appserver Mbean",461,932,v,null,null);
		String RootCause = Exception.getRootCauseError();
 		String StateCause = Exception.getExceptionSpecificState();
		String from_bundle = ResourceIDMapper.getStringMapping(461);
 		// Builds the expected text by hand as the part before "%1", then the value, then the part
 		// after the two-character placeholder. For a bundle string "Bean %1 failed", the result is
 		// "Bean Appserver Mbean failed". Only the first "%1" is replaced. If the string has none,
 		// indexOf returns -1 and substring throws.
 		String Expected = from_bundle.substring(0,from_bundle.indexOf("%1")).concat("Appserver Mbean").concat(from_bundle.substring(from_bundle.indexOf("%1")+2,from_bundle.length()));
	   	Assert.assertEquals(RootCause,Expected);
	   	Assert.assertEquals(StateCause,Expected);
	}

	public void testJunitMBeanException()
 	{
 		// There is no Vector here, yet the same expected text is required, so the first argument
 		// alone has to fill "%1".
 		MBeanException Exception = new MBeanException("Appserver Mbean",461,932,null);
		String RootCause = Exception.getRootCauseError();
 		String StateCause = Exception.getExceptionSpecificState();
		String from_bundle = ResourceIDMapper.getStringMapping(461);
 		String Expected = from_bundle.substring(0,from_bundle.indexOf("%1")).concat("Appserver Mbean").concat(from_bundle.substring(from_bundle.indexOf("%1")+2,from_bundle.length()));
	   	Assert.assertEquals(RootCause,Expected);
	   	Assert.assertEquals(StateCause,Expected);
	}

    /**
     * Rethrows a missing class as NoClassDefFoundError with the same message.
     */
    static Class classForName(String name)
    {
        try{
            return Class.forName(name);
        }
        catch (ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
