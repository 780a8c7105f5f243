/*
 * Builds a ProcessExecutionException from a file path and two numeric codes. It then checks that
 * both its root-cause text and its state text equal the template for code 432 with the path filled
 * in.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.ProcessExecutionException;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * This is test case for class ProcessExecutionException
 */

public class JunitProcessExecutionException extends TestCase {

    public JunitProcessExecutionException() throws BaseEMFException {

    }

    /**
     * Command-line execution method: calls
     * single run for self
     */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(suite());
    }

    /** Return a test suite for this test */
    public static junit.framework.Test suite() {
        return new junit.framework.TestSuite(loadClass("com.drarirex.pt.environmentmanagement.test.JunitProcessExecutionException"));
    }

    public void testJunitEMFSecurityException() {

        // The Java literal holds single backslashes, C:\test\mypath.out, and goes through
        // formatForLogging before it reaches the exception.
        ProcessExecutionException Exception = new ProcessExecutionException(StringUtils.formatForLogging("C:\\test\\mypath.out"), 432, 923, null);

        String RootCause = Exception.getRootCauseError();
        String StateCause = Exception.getExceptionSpecificState();

        String from_bundle = ResourceIDMapper.getStringMapping(432);
        // The expected text is the template before "%1", then the formatted path, then a period,
        // so unlike the peer exception test a "." must follow the argument; if the template had no
        // "%1", substring would throw.
        String ExpectedCause = from_bundle.substring(0, from_bundle.indexOf("%1")) + StringUtils.formatForLogging("C:\\test\\mypath.out") + ".";
        Assert.assertEquals(ExpectedCause, RootCause);
        Assert.assertEquals(ExpectedCause, StateCause);
    }

    /*Loads the named class*/
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
