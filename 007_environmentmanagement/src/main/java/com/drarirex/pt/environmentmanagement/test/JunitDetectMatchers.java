package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.crawler.DetectMatchers;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

 public class JunitDetectMatchers extends TestCase
 {


     static Class suiteClass;

     public JunitDetectMatchers () throws BaseEMFException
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
     * This is a common method used for the junit test framework setup.
     *
     * @return suite This is the method used by the junit test framework
     */
    public static Test suite() {
        return new TestSuite(suiteClass == null ? suiteClass = JunitDetectMatchers.classForName(
                "com.drarirex.pt.environmentmanagement.test.JunitDetectMatchers") : suiteClass);
    }




     /**
     * test testDetectMatchers.
     */
    public void testDetectMatchers() throws BaseEMFException
    {
        // The instance is discarded; only its construction runs before the static lookup.
        new DetectMatchers();

        String [] Matchme = DetectMatchers.getInstalledMatchers();
        // The order is fixed. At least five entries are needed, or indexing throws. Entries beyond
        // the fifth are not checked.
        Assert.assertEquals(Matchme[0],"com.drarirex.pt.environmentmanagement.crawler.AppServerMatcher");
        Assert.assertEquals(Matchme[1],"com.drarirex.pt.environmentmanagement.crawler.ProcessSchedulerMatcher");
        Assert.assertEquals(Matchme[2],"com.drarirex.pt.environmentmanagement.crawler.BinClientMatcher");
        Assert.assertEquals(Matchme[3],"com.drarirex.pt.environmentmanagement.crawler.HostMatcher");
        Assert.assertEquals(Matchme[4],"com.drarirex.pt.environmentmanagement.crawler.WebServerMatcher");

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
