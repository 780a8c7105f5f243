/*
 * Round-trips a single MBeanParameterInfo alias through in-memory Java serialization and checks
 * that the name, type and description read through toJMX are unchanged.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanParameterInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.management.MalformedObjectNameException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitMBeanParameterInfo extends TestCase {

    /**
     * @throws BaseEMFException
     */
    public JunitMBeanParameterInfo() throws BaseEMFException {
        super();
    }

    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    /**
     * Returns the test suite.
     * @return a TestSuite instance
     */
    public static Test suite() {
        return new TestSuite(JunitMBeanParameterInfo.class);
    }

    /**
     * testMBeanParameterInfo
     */
    public void testMBeanParameterInfo() throws IOException,ClassNotFoundException,MalformedObjectNameException{
        MBeanParameterInfo BeanParm = new MBeanParameterInfo("MyParam","String","Description");
        // readResolve is invoked directly and its result cast back; the expected values are read
        // from that returned object, while the original BeanParm is what gets serialized.
        Object ObjectCopy = BeanParm.readResolve();
        MBeanParameterInfo BeanCopy = (MBeanParameterInfo)ObjectCopy;
	    String sGetName  = BeanCopy.toJMX().getName();
	    String sGetType  = BeanCopy.toJMX().getType();
	    String sGetDesc = BeanCopy.toJMX().getDescription();
	    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteStream);
        out.writeObject(BeanParm);
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns everything
        // written.
        byteStream.close();

        ByteArrayInputStream byteStreamIn = new ByteArrayInputStream(byteStream.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteStreamIn);
        MBeanParameterInfo deserialized = (MBeanParameterInfo)in.readObject();
        deserialized.toJMX();

	    String sdGetName = deserialized.toJMX().getName();
	    String sdGetType = deserialized.toJMX().getType();
	    String sdGetDesc = deserialized.toJMX().getDescription();
	    // Name, type and description are compared pairwise, so a change to any of them across
	    // serialization fails here.
	    Assert.assertEquals(sdGetName,sGetName);
	    Assert.assertEquals(sdGetType,sGetType);
	    Assert.assertEquals(sdGetDesc,sGetDesc);


	}

}
