package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

 public class JunitBaseEMFException extends TestCase
 {

     static Class suiteClass;

     public JunitBaseEMFException () throws BaseEMFException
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
        return new TestSuite(suiteClass == null ? suiteClass = JunitBaseEMFException.classForName(
                "com.drarirex.pt.environmentmanagement.test.JunitBaseEMFException") : suiteClass);
    }

     /**
     * test testBaseEMFException.
     */
    public void testBaseEMFException()
    {
        BaseEMFException baseEMFexecp = new BaseEMFException();
        String s1 = baseEMFexecp.getRootCauseError();
        // The no-argument constructor must give this exact default root cause text.
        Assert.assertTrue(s1.equals("Root Cause This is not a documented problem. Please contact DrariRex techical support"));
    }

     /**
     * test testBaseEMFException_String_EMF.
     */
    public void testBaseEMFException_String_EMF()
    {
        BaseEMFException baseEMFexecp = new BaseEMFException("Testing1",null);
        // Only checks that construction with a null second argument and getMessage do not throw;
        // the message is not checked.
        baseEMFexecp.getMessage();

    }

    /**
     * test testBaseEMFException_String_int_param_recover_msg_id_EMF.
     */
    public void testBaseEMFException_String_int_param_recover_msg_id_EMF()
    {
        // The same id is passed twice and mapped once below, so both the root cause and the
        // suggestion expect that one mapped string.
        BaseEMFException baseEMFexecp = new BaseEMFException(902,902,null);

        String s1 = baseEMFexecp.getRootCauseError();
        String s2 = baseEMFexecp.getMessage();
        String s3 = baseEMFexecp.getRootCauseRecovery();
        String recovery_root = ResourceIDMapper.getStringMapping(902);

        // This constructor leaves the message null.
        Assert.assertNull(s2);

        // traceBack() joins the root cause and the suggestion, each ending in a newline. With
        // mapped text T it gives "Root Cause T\nSuggestions: T\n".
        String ExpectedRoot = "Root Cause " + recovery_root + "\n";
        String ExpectedSuggestion = "Suggestions: " + recovery_root + "\n";
        String ExpectedRootSep = "Root Cause " + recovery_root;
        String ExpectedSuggestionSep = "Suggestions: " + recovery_root;

        Assert.assertEquals(s1,ExpectedRoot);
        Assert.assertEquals(s3,ExpectedSuggestion);


        String traceBack = baseEMFexecp.traceBack();
        Assert.assertEquals(traceBack,ExpectedRoot + ExpectedSuggestion);
        // The separator takes the place of each newline, including the last one. With T it gives
        // "Root Cause T Suggestions: T ".
        String traceBacksep = baseEMFexecp.traceBack(" ");
        String expectedTraceBack = ExpectedRootSep + " " + ExpectedSuggestionSep + " ";
        Assert.assertEquals(traceBacksep,expectedTraceBack);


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
