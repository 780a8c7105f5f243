package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

 public class JunitAttribute extends TestCase
 {

     static Class suiteClass;

     public JunitAttribute () throws BaseEMFException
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
     *
     * @return suite to run the test
     */
    public static Test suite() {
        // The class is looked up by name on the first call and cached in suiteClass for later
        // calls.
        return new TestSuite(suiteClass == null ? suiteClass = JunitAttribute.classForName(
                "com.drarirex.pt.environmentmanagement.test.JunitAttribute") : suiteClass);
    }




     /**
     * test testAttribtueConstruct.
     */

    public void testAttribtueConstruct(){

        Attribute attr = new Attribute("MyValue","ThisValue");
        String name = attr.getName();
        Object value = attr.getValue();

        // The name and value must come back exactly as passed to the constructor.
        Assert.assertEquals(name,"MyValue");
        Assert.assertEquals(value,"ThisValue");

    }

     /**
     *
     * @param shortName the name of the class
     * @return the class that matches the name
     */
    static Class classForName(String shortName) {
        // Turns the checked ClassNotFoundException into an Error, so suite() need not declare it.
        try {
            return Class.forName(shortName);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }

    }
    }
