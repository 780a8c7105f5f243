package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.BeanRegistrationException;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.util.Vector;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

 public class JunitBeanRegistrationException extends TestCase
 {

     static Class suiteClass;

     public JunitBeanRegistrationException () throws BaseEMFException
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
     * This is a common method used by the junit framework.
     *
     * @return suite This method is a test suite that has the common methods run in this test case.
     */
    public static Test suite() {
        return new TestSuite(suiteClass == null ? suiteClass = JunitBeanRegistrationException.classForName(
                "com.drarirex.pt.environmentmanagement.test.JunitBeanRegistrationException") : suiteClass);
    }

     /**
     * test testJunitBeanRegistrationException.
     */
    public void testJunitBeanRegistrationException()
    {

        // Server_name | jmx_className | recovery_id
        BeanRegistrationException Exception = new BeanRegistrationException("MyServer", "com.drarirex.emf.AppserverConfig",429,920,null);

        String RootCause = Exception.getRootCauseError();
        String StateCause = Exception.getExceptionSpecificState();
//     This is how we get the state message to the user see: 	BaseEMFException "getRootCauseError"
        String from_bundle = ResourceIDMapper.getStringMapping(405);
        // The values fill the percent placeholders in order, so they must match the server name
        // and class name given to the constructor, in the same order.
        Vector v = new Vector();
        v.add("MyServer");
        v.add("com.drarirex.emf.AppserverConfig");
        // The expected text is built the same way the exception builds its state message.
        String Expected = StringUtils.replacePercentagesWithValues(from_bundle,v);

        Assert.assertEquals(RootCause,Expected);
        // The root cause and the exception-specific state must both equal that same string.
        Assert.assertEquals(StateCause,Expected);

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
