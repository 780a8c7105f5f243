/*
 * Tests the AttributeList alias type. The test adds two attributes, checks the size after each
 * add, and walks the list in insertion order, comparing the first element with the first attribute
 * and every later one with the second. It then converts the list to javax.management.AttributeList
 * and back through convertFromJMXToAlias, and checks that the converted list gives the same names
 * and values in the same order.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.AttributeList;

import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

 public class JunitAttributeList extends TestCase
 {


     /**
      * Holds the test class after its first lookup, so suite() resolves it only once.
      */
     static Class suiteClass;

     public JunitAttributeList () throws BaseEMFException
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
        return new TestSuite(suiteClass == null ? suiteClass = JunitAttributeList.classForName(
                "com.drarirex.pt.environmentmanagement.test.JunitAttributeList") : suiteClass);
    }




     /**
     * test testAttribtueListConstruct.
     */

    public void testAttribtueListConstruct(){

        AttributeList attrlist = new AttributeList();

        Attribute attr = new Attribute("MyValue","ThisValue");
        Attribute attr2 = new Attribute("MyValue2","ThisValue2");
        // Position counter: 0 means the first element, which must match attr; once it is raised to
        // 1, each remaining element is compared with attr2.
        int i = 0;

        attrlist.add(attr);

        // Size is checked after each add: 1 after the first attribute, 2 after the second.
        Assert.assertEquals(attrlist.size(),1);

        attrlist.add(attr2);

        Assert.assertEquals(attrlist.size(),2);

        Iterator iter = attrlist.iterator();

        while(iter.hasNext()){
            Object objcheck = iter.next();
            Attribute attrcheck = (Attribute) objcheck;
            if(i == 0){
                Assert.assertEquals(attrcheck.getName(),attr.getName());
                Assert.assertEquals(attrcheck.getValue(),attr.getValue());
                i++;
                continue;
            }
            Assert.assertEquals(attrcheck.getName(),attr2.getName());
            Assert.assertEquals(attrcheck.getValue(),attr2.getValue());
        }

        // Round trip: alias list to JMX list and back to a new alias list, which is checked the
        // same way as the original.
        javax.management.AttributeList jmxattrlist = attrlist.toJMX();
        AttributeList convattr = attrlist.convertFromJMXToAlias(jmxattrlist);
        iter = convattr.iterator();
        // Reset so the first element of the converted list is compared with attr again.
        i = 0;
        while(iter.hasNext()){
            Object objcheck = iter.next();
            Attribute attrcheck = (Attribute) objcheck;
            if(i == 0){
                Assert.assertEquals(attrcheck.getName(),attr.getName());
                Assert.assertEquals(attrcheck.getValue(),attr.getValue());
                i++;
                continue;
            }
            Assert.assertEquals(attrcheck.getName(),attr2.getName());
            Assert.assertEquals(attrcheck.getValue(),attr2.getValue());
        }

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
