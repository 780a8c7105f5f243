/*
 * Checks that the project's MBeanConstructorInfo alias survives Java serialization. A constructor
 * description with two MBeanParameterInfo entries is converted with toJMX() to read its name,
 * description and signature. The object is then written to a byte array and read back, and the
 * same three values are read from the copy. The test passes when the name, the description and the
 * second parameter's name match before and after the round trip. readResolve is also called
 * directly, and its result is cast back to the alias type.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanConstructorInfo;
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

public class JunitMBeanConstructorInfo extends TestCase{

	/**
	* This is the constructor for the MBeanConstructorInfo test
	**/

    public JunitMBeanConstructorInfo() throws BaseEMFException
    {
    }

    public static void main(String[] args)
    {
        TestRunner.run( suite() );
    }

    static Class testClass;

    public static Test suite()
    {
        return new TestSuite(
            testClass == null
            ? ( testClass = classForName( "com.drarirex.pt.environmentmanagement.test.JunitMBeanConstructorInfo" ) )
            : testClass
        );
    }

	public void testMBeanParameterInfo()
						    throws IOException, ClassNotFoundException, MalformedObjectNameException
 	{
 		// Two parameters are used so that the signature comparison below can index entry 1.
 		MBeanParameterInfo [] BeanParm = new MBeanParameterInfo[2];
 		BeanParm[0] = new MBeanParameterInfo("MyParam","String","Description");
 		BeanParm[1] = new MBeanParameterInfo("MyParam2","String2","Description2");
 		MBeanConstructorInfo BeanConstruct = new MBeanConstructorInfo("MyConstruct","MyDescription",BeanParm);
 		// toJMX() is called separately for each value, and the reads are kept as plain values to
 		// compare with the copy.
 		String BeanConName = BeanConstruct.toJMX().getName();
 		String BeanConDesc = BeanConstruct.toJMX().getDescription();
 		javax.management.MBeanParameterInfo [] BeanConSig = BeanConstruct.toJMX().getSignature();

		// The cast fails with a ClassCastException if readResolve returns anything other than an
		// MBeanConstructorInfo.
		Object javaBeanObject = BeanConstruct.readResolve();
        MBeanConstructorInfo javaBeanConstruct = (MBeanConstructorInfo) javaBeanObject;

		// The object is serialized entirely in memory, and the bytes are read back from this same
		// stream below.
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(byteStream);
		out.writeObject(BeanConstruct);
		byteStream.close();

		ByteArrayInputStream byteStreamIn = new ByteArrayInputStream(byteStream.toByteArray());
		ObjectInputStream in = new ObjectInputStream(byteStreamIn);
		// A cast failure or a ClassNotFoundException here fails the test before any value is
		// compared.
		MBeanConstructorInfo deserialized = (MBeanConstructorInfo) in.readObject();
 		String desBeanConName = deserialized.toJMX().getName();
 		String desBeanConDesc = deserialized.toJMX().getDescription();
 		javax.management.MBeanParameterInfo [] desBeanConSig = deserialized.toJMX().getSignature();

	   	Assert.assertEquals(desBeanConName,BeanConName);
	   	Assert.assertEquals(desBeanConDesc,BeanConDesc);
	   	// Only index 1 is compared, so "MyParam2" must match. If the copy's signature had fewer
	   	// than two entries, this line would throw ArrayIndexOutOfBoundsException.
	   	Assert.assertEquals(desBeanConSig[1].getName(),BeanConSig[1].getName());
	}

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so suite() can call it without a try
     * block.
     */
    static Class classForName(String name)
    {
        try{
            return Class.forName(name);
        }
        catch (ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
