/*
 * Exercises the Environment MBean with JUnit 3. The constructor builds one Environment, and each
 * test reads or writes its attributes, object name or operations through setAttribute,
 * getAttribute, getAttributes, setAttributes and invoke. The metadata test converts the JMX
 * MBeanInfo into the project's serializable alias type and round-trips it through Java
 * serialization in memory. It then compares attribute names taken from the original, the converted
 * and the deserialized forms. The attribute tests walk the names array from Environment and rely
 * on getAttributes returning its entries in that same order.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MalformedObjectNameException;
import javax.management.ReflectionException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitMBeanInfo extends TestCase {

    /**
     * A fresh Environment exists for every test method, because a JUnit 3 TestSuite built from a
     * class creates one instance per test method, so attribute changes made in one test do not
     * reach another.
     */
    Environment m_Env;

    public JunitMBeanInfo() throws BaseEMFException {
        m_Env = new Environment();
    }

    /**
     * Shares the name array of Environment; the attribute tests index it in step with the
     * AttributeList returned for it, so its order defines the expected order of results.
     */
    public static String[] environment_attribute_names = Environment.environment_attribute_names;

    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    /**
     * Returns the test suite.
     * @return a TestSuite instance
     */
    public static Test suite() {
        return new TestSuite(JunitMBeanInfo.class);
    }

    /**
     * testgetMBeanInfo
     */
    public void testgetMBeanInfo() throws BaseEMFException,MalformedObjectNameException,IOException,ClassNotFoundException {

        MBeanInfo mbInfo = m_Env.getMBeanInfo();
        com.drarirex.pt.environmentmanagement.jmxaliases.MBeanInfo ptmbInfo = com.drarirex.pt.environmentmanagement.jmxaliases.MBeanInfo.convertJMXMBeanInfoToMBeanInfo(mbInfo);
        // Serializing ptmbInfo into a byte array and reading it back checks that the alias type
        // survives a round trip without any file or socket.
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteStream);
        out.writeObject(ptmbInfo);
        // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns the
        // written bytes.
        byteStream.close();
        ByteArrayInputStream byteStreamIn = new ByteArrayInputStream(byteStream.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteStreamIn);
        com.drarirex.pt.environmentmanagement.jmxaliases.MBeanInfo deserializedName = (com.drarirex.pt.environmentmanagement.jmxaliases.MBeanInfo)in.readObject();

        // Converting back with toJMX gives three attribute arrays: from the deserialized copy,
        // from the original JMX info and from the converted but never serialized copy.
        MBeanAttributeInfo []AttrInfo = deserializedName.toJMX().getAttributes();
        MBeanAttributeInfo []AttrInfo2 = (mbInfo).getAttributes();
        MBeanAttributeInfo []AttrInfo3 = ptmbInfo.toJMX().getAttributes();

        String At1 = AttrInfo2[0].getName();
        String At2 = AttrInfo[0].getName();
        String At3 = (AttrInfo3[0]).getName();
        // Index 18 requires each array to hold at least 19 attributes, otherwise an
        // ArrayIndexOutOfBoundsException ends the test.
        String At11 = AttrInfo2[18].getName();
        String At12 = AttrInfo[18].getName();
        String At13 = (AttrInfo3[18]).getName();

        // Only the first attribute name is asserted: original against deserialized, then original
        // against converted.
        Assert.assertEquals(At1,At2);
        Assert.assertEquals(At1,At3);

        AttrInfo[0].equals(AttrInfo3[0]);


    }



    /**
     * testAddedAttributes
     */
    public void testAddedAttributes(){

        Attribute AttrGUID = new Attribute("GUID","123");

        // GUID is set first; any of the three JMX exceptions is swallowed, so the test goes on
        // even if the set is rejected.
        try {
            m_Env.setAttribute(AttrGUID.toJMX());
        } catch (AttributeNotFoundException eAt) {
        } catch (InvalidAttributeValueException eIn) {
        } catch (ReflectionException eRe){

        }

        // The name check below depends on getAttributes returning one entry per requested name, in
        // request order; a shorter list simply ends the loop early.
        AttributeList AttrList = m_Env.getAttributes(environment_attribute_names);
        for (int i = 0; i < AttrList.size(); i++) {
            javax.management.Attribute JMXAttr = (javax.management.Attribute)AttrList.get(i);
            Assert.assertEquals(JMXAttr.getName(), environment_attribute_names[i]);
            Attribute Attr2;
            try {
                // The value read here is written back unchanged and read again, so the assertion
                // checks that a set-then-get round trip keeps both name and value.
                Attr2 = (Attribute)m_Env.getAttribute(environment_attribute_names[i]);
                Attribute AttrSet = new Attribute(Attr2.getName(), Attr2.getValue());
                try {
                    m_Env.setAttribute(AttrSet.toJMX());
                    Attribute FinalAttr = (Attribute)m_Env.getAttribute(environment_attribute_names[i]);
                    Assert.assertTrue(FinalAttr.getName().equals(AttrSet.getName()) && FinalAttr.getValue().equals(AttrSet.getValue()));
                } catch (AttributeNotFoundException eAt) {
                } catch (InvalidAttributeValueException eIn) {
                } catch (ReflectionException eRe) {
                    
                }
            } catch (AttributeNotFoundException e) {
                // A missing attribute or reflection failure while reading a listed name fails the
                // test, whereas failures on the write-back above are ignored.
                Assert.fail();
            } catch (ReflectionException r){
                Assert.fail();
            }
        }
    }

    /**
     * testAttributesList
     */
    public void testAttributesList() {
        // AttrList is used only for its size; the values themselves are read one by one with
        // getAttribute.
        AttributeList AttrList = m_Env.getAttributes(environment_attribute_names);
        AttributeList SetList = new AttributeList();
        Attribute Attr2;
        for (int i = 0; i < AttrList.size(); i++) {
            try {
                Attr2 = (Attribute)m_Env.getAttribute(environment_attribute_names[i]);
                // Each queued attribute uses its own name as its value, so an attribute named X is
                // queued with value "X".
                Attribute AttrSet = new Attribute(Attr2.getName(), Attr2.getName());
                SetList.add(AttrSet.toJMX());
            } catch (AttributeNotFoundException e) {
                Assert.fail();
            } catch (ReflectionException r){
                Assert.fail();
            }
        }
        // The test expects setAttributes to return null for this batch, not an AttributeList of
        // applied values.
        Assert.assertNull(m_Env.setAttributes(SetList));
    }

    public void testObjectName() throws MalformedObjectNameException {
        Attribute AttrSet = new Attribute("GUID","123");
        // The expected name pairs the fixed domain and type with id 123, the GUID value set below;
        // the comparison is on toString, so key order and the space after the comma must match
        // what getObjectName produces.
        ObjectName ExpecteObjName = new ObjectName("com.drarirex:type=Environment, id=123");
        try {
            m_Env.setAttribute(AttrSet.toJMX());
        } catch (AttributeNotFoundException eAt) {
        } catch (InvalidAttributeValueException eIn) {
        } catch (ReflectionException eRe) {}
        ObjectName objName = m_Env.getObjectName();
        Assert.assertEquals(ExpecteObjName.toString(), objName.toString());
    }


    /**
     * testinvoke
     */
    public void testinvoke() throws MalformedObjectNameException{
        // Null parameter and signature arrays with operation name "NULL" check that invoke accepts
        // absent arguments and returns null for this call.
        Object[] o = null;
        String[] s = null;
        try {
            Assert.assertNull(m_Env.invoke("NULL", o, s));
        } catch (ReflectionException eRe) {
            Assert.fail();
        }
    }


}
