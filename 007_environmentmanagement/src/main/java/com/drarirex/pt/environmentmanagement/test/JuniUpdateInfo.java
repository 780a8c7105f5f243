/*
 * Checks that the UpdateInfo constructor keeps each of its three string arguments in the matching
 * field, passing a distinct label string in each position so that a swapped pair would show up as
 * a mismatch.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JuniUpdateInfo extends TestCase {
    public static void main(String args[]) {
        TestRunner.run(suite());
    }
    
    public static Test suite() {
        TestSuite suite= new TestSuite(juniUpdateInfoClass != null ?juniUpdateInfoClass:(juniUpdateInfoClass = loadClass("com.drarirex.pt.environmentmanagement.test.JuniUpdateInfo")));
        return suite;
    }


    public void testconstruct() {
			
			// Arguments go in the order updateid, fixoprid, maintlogtype; each assertion below
			// compares one field with the label passed in that position.
			UpdateInfo myUpdateInfo = new UpdateInfo("java.lang.String updateid", "java.lang.String fixoprid", "java.lang.String maintlogtype");
			
			Assert.assertEquals(myUpdateInfo._fixoprid, "java.lang.String fixoprid");
			Assert.assertEquals(myUpdateInfo._updateid, "java.lang.String updateid");
			Assert.assertEquals(myUpdateInfo._maintlogtype, "java.lang.String maintlogtype");    	       
    
    }
    
    static Class juniUpdateInfoClass;

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
