package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.Environment;

import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MalformedObjectNameException;
import javax.management.ReflectionException;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class JunitEnvironment extends TestCase
{
    /*This is a Member Variable to store the Environment Object,
     * This is used to Perform All Test Cases.
     */
    Environment m_Env = new Environment();
    /*This is a Public Member Variable to store Current Environment Attributes
     * This also used to Compare it with Atributes that can be queried by the Object
     */
    public static String[] environment_attribute_names = Environment.environment_attribute_names;
    public JunitEnvironment() throws BaseEMFException
    {
    }

    /*This method is used to run the Test Cases using
     * the TestRunner method
     */
    public static void main (String[] args)
    {
        junit.textui.TestRunner.run (suite());
    }

    /*This method is used to return a New Test Suite Fro Junit
     */
    public static Test suite()
    {
        return new TestSuite(JunitEnvironment.class);
    }

    /*
     * This Test case is used to get the Attributes from MBean & Add a new Attribute at Run-Time,
     * Get the added attribute, compare the Attribute values got from the MBean(Getters)
     * to the ones set using the MBean(setters) at run time
     */
    public void testAddedAttributes()
    {
        // Failures setting GUID are ignored, so the test goes on even if the value was not
        // accepted.
        Attribute AttrGUID = new Attribute("GUID","123");
        /* Add a new GUID as an Attribute To the MBean */
        try
        {
            m_Env.setAttribute(AttrGUID.toJMX());
        }
        catch(AttributeNotFoundException eAt)
        {
        }
        catch(InvalidAttributeValueException eIn)
        {
        }
        catch(ReflectionException eRe)
        {
        }
        /* We get the Attributes Just Set like (GUID)*/
        AttributeList AttrList = m_Env.getAttributes(environment_attribute_names);
        // Relies on getAttributes returning one entry per requested name, in request order,
        // because index i addresses both AttrList and environment_attribute_names.
        for(int i = 0; i<AttrList.size(); i++)
        {
            /* Initially Get the Attribute from AttributeList */
            javax.management.Attribute JMXAttribute = (javax.management.Attribute)AttrList.get(i);
            Attribute Attr = new Attribute(JMXAttribute.getName(), JMXAttribute.getValue());
            /*
             * Now compare the Item from the AttributeList is same as the Attribute
             * From environment_attribute_names (List from MBean)
             */
            assertEquals (Attr.getName(),environment_attribute_names[i]);
            /* Once the Atribute is matched
             * by getting it from t MBean
             */
            Attribute Attr2;
            try
            {
                // Check if our new Attributes Are added
                Attr2 = (Attribute)m_Env.getAttribute(environment_attribute_names[i]);
                // Now set it back to the MBean
                Attribute AttrSet = new Attribute(Attr2.getName(),Attr2.getValue());
                try
                {
                    // The value just read is written back; write errors are ignored, but a failed
                    // read fails the test. A null attribute value throws NullPointerException in
                    // the comparison instead of failing the assertion.
                    m_Env.setAttribute(AttrSet.toJMX());
                    // Now again get to the MBean and check its Value
                    Attribute FinalAttr = (Attribute)m_Env.getAttribute(environment_attribute_names[i]);
                    // Check if the Get Attribute and Set Attribute are equal
                    assertTrue(FinalAttr.getName().equals(AttrSet.getName()) && FinalAttr.getValue().equals(AttrSet.getValue()));
                }
                catch(AttributeNotFoundException eAt)
                {
                }
                catch(InvalidAttributeValueException eIn)
                {
                }
                catch(ReflectionException eRe)
                {
                }
            }
            catch(AttributeNotFoundException e)
            {
                fail();
            }
            catch(ReflectionException r)
            {
                fail();
            }
        }
    }
    /*
     * This Test case is used to get the Attributes from MBean & Set it back the MBean,
     * Get the setted Atributes and  compare the Attribute values got from the MBean
     * And he one set using the MBean(setters) again.
     */
    public void testAttributesList()
    {
        /*Get the Attributes List from MBean through getAttributes() Method*/
        AttributeList AttrList = m_Env.getAttributes(environment_attribute_names);
        // Collects a copy of every current value; setting them all back is expected to return
        // null, and any read failure fails the test.
        AttributeList SetList = new AttributeList();
        /*
         * Get the set the values from an MBean
         * & add the required Atributes to attribute List.
         */
        for(int i = 0; i<AttrList.size(); i++)
        {
            Attribute Attr2;
            try
            {
                // Get the Attribute from the MBean
                Attr2 = (Attribute)m_Env.getAttribute(environment_attribute_names[i]);
                // Copy it into a new Attribute
                Attribute AttrSet = new Attribute(Attr2.getName(),Attr2.getValue());
                // Add it to the set list
                SetList.add(AttrSet.toJMX());
            }
            catch(AttributeNotFoundException e)
            {
                fail();
            }
            catch(ReflectionException r)
            {
                fail();
            }
        }
        // Now its time to check if the SetAttributes Actually invoked properly
        assertNull(m_Env.setAttributes(SetList));
    }
    /*
     * This Test case is used to get the Attributes from MBean & Set it back the MBean,
     * Now set some Attribute to the MBean Compare it later
     */
    public void testObjectName() throws MalformedObjectNameException
    {
        Attribute AttrSet = new Attribute("GUID","123");
        // Setting GUID to 123 is expected to change the id key of the object name; the names are
        // compared as strings rather than by ObjectName equality.
        ObjectName ExpecteObjName = new ObjectName("com.drarirex:type=Environment, id=123");
        /* Set an Attribute to MBean
         * This TC will also be used to change Object Name of the MBean itself
         */
        try
        {
            m_Env.setAttribute(AttrSet.toJMX());
        }
        catch(AttributeNotFoundException eAt)
        {
        }
        catch(InvalidAttributeValueException eIn)
        {
        }
        catch(ReflectionException eRe)
        {
        }
        // Now get back the Object Name from MBean
        ObjectName objName = m_Env.getObjectName();
        // Compare it with the Object Name
        assertEquals(ExpecteObjName.toString(),objName.toString());
    }
    public void testinvoke() throws MalformedObjectNameException
    {
        // An unknown operation name with null parameters and signature must yield null rather than
        // throw; a ReflectionException fails the test.
        Object o[] = null;
        String s[] = null;
        try
        {
            /* Any IvalidInvoke Should return Null */
            assertNull(m_Env.invoke("NULL", o, s));
        }
        catch(ReflectionException eRe)
        {
            fail();
        }
    }

    /**
     * No assertion here: the test passes unless getMBeanInfo or addMBean throws, since failures
     * setting GUID are ignored.
     */
    public void testgetMBeanInfo() throws BaseEMFException
    {
    	// We use a dummy Method to get the MBean info of the Object
        m_Env.getMBeanInfo();
    	// Set the GUID Attribute to the MBean
        Attribute AttrSet = new Attribute("GUID","123");
    	try
        {
            m_Env.setAttribute(AttrSet.toJMX());
        }
        catch(AttributeNotFoundException eAt)
        {
        }
        catch(InvalidAttributeValueException eIn)
        {
        }
        catch(ReflectionException eRe)
        {
        }
        // Now get back the ObjectName from MBean
        ObjectName objName = m_Env.getObjectName();
        // Add the Current MBean to the Agent
        m_Env.addMBean(objName);
    }
}
