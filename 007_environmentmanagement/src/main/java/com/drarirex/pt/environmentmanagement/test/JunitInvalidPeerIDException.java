/*
 * Checks that an InvalidPeerIDException built from a server name and an object name reports, both
 * as its root-cause error and as its exception-specific state, the bundle string that
 * ResourceIDMapper returns for 406 with its percent placeholders filled from those two names.
 * suite() loads and caches the class so JUnit can find the test method, and main runs that suite
 * in the text runner.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.InvalidPeerIDException;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitInvalidPeerIDException extends TestCase{

	/**
	* This is the constructor for the InvalidPeerIDException test
	**/

    public JunitInvalidPeerIDException() throws BaseEMFException
    {
    }

    public static void main(String[] args)
    {
        TestRunner.run( suite() );
    }

    static Class testClass;

    /**
     * Loads the class only on the first call and keeps it in testClass, so later calls reuse the
     * same Class object.
     */
    public static Test suite()
    {
        return new TestSuite(
            testClass == null
            ? ( testClass = classForName( "com.drarirex.pt.environmentmanagement.test.JunitInvalidPeerIDException" ) )
            : testClass
        );
    }

	public void testInvalidPeerIDException()
 	{
		// The same two names are passed here and substituted below, so the assertions show whether
		// the exception filled its message from them.
		InvalidPeerIDException exp = new InvalidPeerIDException("ServerName","ObjectName",403,403,null);
		String RootCause = exp.getRootCauseError();
 		String StateCause = exp.getExceptionSpecificState();
		String from_bundle = ResourceIDMapper.getStringMapping(406);
		// The names go into the Vector in constructor order, because the expected text is made by
		// substituting this list into the bundle string.
		Vector v = new Vector();
 		v.add("ServerName");
 		v.add("ObjectName");
 		String Expected = StringUtils.replacePercentagesWithValues(from_bundle,v);
		Assert.assertEquals(RootCause,Expected);
	   	Assert.assertEquals(StateCause,Expected);
	}

    /**
     * Turns the checked ClassNotFoundException into an Error, so suite() needs no throws clause.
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
