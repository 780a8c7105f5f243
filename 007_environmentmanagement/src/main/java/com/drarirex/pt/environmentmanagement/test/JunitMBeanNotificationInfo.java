/*
 * Checks that the project's MBeanNotificationInfo alias keeps its notification types, name and
 * description through in-memory serialization. Values are captured through toJMX before writing
 * and compared with the same getters on the deserialized copy.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanNotificationInfo;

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

public class JunitMBeanNotificationInfo extends TestCase {

    public JunitMBeanNotificationInfo() throws BaseEMFException {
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
        return new TestSuite(JunitMBeanNotificationInfo.class);
    }

    /**
     * testMBeanNotificationInfo
     */
    public void testMBeanNotificationInfo() throws IOException,ClassNotFoundException,MalformedObjectNameException{
	    // Three types give positions 0 to 2 for the element-wise comparison at the end.
	    String []strarray = new String[3];
	    strarray[0] = new String("a");
	    strarray[1] = new String("b");
	    strarray[2] = new String("c");
	    MBeanNotificationInfo BeanNotif = new MBeanNotificationInfo(strarray,"String","Description");
	    // The return value of readResolve is not kept, and BeanCopy refers to the same object as
	    // BeanNotif rather than to a copy.
	    BeanNotif.readResolve();
	    MBeanNotificationInfo BeanCopy = BeanNotif;
	    String sGetName  = BeanCopy.toJMX().getName();
	    String sGetDesc = BeanCopy.toJMX().getDescription();
	    String []sStrArray = BeanCopy.toJMX().getNotifTypes();

	    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteStream);
        out.writeObject(BeanNotif);

        byteStream.close();

        ByteArrayInputStream byteStreamIn = new ByteArrayInputStream(byteStream.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteStreamIn);
        MBeanNotificationInfo deserialized = (MBeanNotificationInfo)in.readObject();
        deserialized.toJMX();

	    String sdGetName = deserialized.toJMX().getName();
	    String sdGetDesc = deserialized.toJMX().getDescription();
	    String []sdStrArray = deserialized.toJMX().getNotifTypes();

	    Assert.assertEquals(sdGetName,sGetName);
	    Assert.assertEquals(sdGetDesc,sGetDesc);
	    // Types are compared by position, so the round trip must keep array order as well as
	    // contents; only the first three entries are checked.
	    Assert.assertEquals(sdStrArray[0],sStrArray[0]);
	    Assert.assertEquals(sdStrArray[1],sStrArray[1]);
	    Assert.assertEquals(sdStrArray[2],sStrArray[2]);

	}

}
