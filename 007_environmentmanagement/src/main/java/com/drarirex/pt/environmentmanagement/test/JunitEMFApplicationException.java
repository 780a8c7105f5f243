package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.EMFApplicationException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

 public class JunitEMFApplicationException extends TestCase
 {

     static Class suiteClass;

     public JunitEMFApplicationException () throws BaseEMFException
     {

     }

     /**
     * This JUNIT method is used for command line test.
     *
     * @param args arguments for command line.
     */
    public static void main(String[] args) {
         TestRunner.run(suite());
    }

    /**
     * This is a common method used by the junit test harness.
     *
     * @return suite returns a test suite to be used by junit.
     */
    public static Test suite() {
        return new TestSuite(suiteClass == null ? suiteClass = JunitEMFApplicationException.classForName(
                "com.drarirex.pt.environmentmanagement.test.JunitEMFApplicationException") : suiteClass);
    }


     /**
     * test testEMFFileParseException.
     */
    public void testEMFFileParseException()
    {

        // This result is replaced at once; the line only checks that the no-argument constructor
        // does not throw.
        EMFApplicationException Exception = new EMFApplicationException();
        // The server name is passed twice, with zero ids and a null last argument.
        Exception = new EMFApplicationException("MyServerName","MyServerName",0,0,null);
        // The error data must come back unchanged from the getter.
        Exception.setApplicationErrorData("MyError");

        Assert.assertEquals(Exception.getApplicationErrorData(),"MyError");
    }




     /**
     *
     * @param shortName the name of the class
     * @return the class that matches the name
     */
    static Class classForName(String shortName) {
        try {
            return Class.forName(shortName);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }

    }
}
