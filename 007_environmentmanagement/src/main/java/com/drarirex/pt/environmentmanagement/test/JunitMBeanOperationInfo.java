/*
 * Builds an MBeanOperationInfo alias with a two-entry parameter signature and records its name,
 * description, impact and signature via toJMX. It then serializes the alias to a byte array, reads
 * it back and checks the same properties on the copy. The signature check covers the nested
 * MBeanParameterInfo aliases, so those must also survive serialization inside the operation.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanOperationInfo;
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

public class JunitMBeanOperationInfo extends TestCase {

    /**
     * @throws BaseEMFException
     */
    public JunitMBeanOperationInfo() throws BaseEMFException {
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
        return new TestSuite(JunitMBeanOperationInfo.class);
    }

    /**
     * testMBeanParameterInfo
     */
    public void testMBeanParameterInfo() throws IOException,ClassNotFoundException,MalformedObjectNameException{
        MBeanParameterInfo []BeanParm = new MBeanParameterInfo[2];
        BeanParm[0] = new MBeanParameterInfo("MyParam","String","Description");
        BeanParm[1] = new MBeanParameterInfo("MyParam2","String2","Description2");
        // Impact 0 equals the standard JMX constant MBeanOperationInfo.INFO.
        MBeanOperationInfo BeanOper = new MBeanOperationInfo("MyName","MyDesc",BeanParm,"MyType",0);

        String sGetName  = BeanOper.toJMX().getName();
	    String sGetDesc = BeanOper.toJMX().getDescription();
	    int iImpact = BeanOper.toJMX().getImpact();
	    // Each property comes from a separate toJMX call, so the test only relies on each call
	    // reflecting the alias's current fields.
	    javax.management.MBeanParameterInfo [] sParmInfo = BeanOper.toJMX().getSignature();

	    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteStream);
        out.writeObject(BeanOper);


        byteStream.close();

        ByteArrayInputStream byteStreamIn = new ByteArrayInputStream(byteStream.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteStreamIn);
        MBeanOperationInfo deserialized = (MBeanOperationInfo)in.readObject();
        deserialized.toJMX();


	    String sdGetName = deserialized.toJMX().getName();
	    String sdGetDesc = deserialized.toJMX().getDescription();
	    int idImpact = deserialized.toJMX().getImpact();
	    javax.management.MBeanParameterInfo [] sdParmInfo = deserialized.toJMX().getSignature();

	    Assert.assertEquals(sdGetName,sGetName);
	    Assert.assertEquals(sdGetDesc,sGetDesc);
	    Assert.assertEquals(idImpact,iImpact);
	    // Only the second parameter's description is compared, which requires both signatures to
	    // hold at least two entries.
	    Assert.assertEquals(sdParmInfo[1].getDescription(),sParmInfo[1].getDescription());


	}

}
