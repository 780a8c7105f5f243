/*
 * Round-trips a jmxaliases ObjectName through Java serialization in memory and checks that the
 * copy prints the same as the original. main and suite run this single test through the JUnit 3
 * text runner.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.management.MalformedObjectNameException;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * This is test case for class ObjectName
 */

public class JunitObjectName extends TestCase {

    public JunitObjectName() throws BaseEMFException {

    }

    /**
     * Command-line execution method: calls
     * single run for self
     */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(suite());
    }

    /** Return a test suite for this test */
    public static junit.framework.Test suite() {
        return new junit.framework.TestSuite(loadClass("com.drarirex.pt.environmentmanagement.test.JunitObjectName"));
    }

    public void testObjectNameConstruct() throws MalformedObjectNameException, IOException, ClassNotFoundException {
        ObjectName name = new ObjectName("drarirex:id=test");

        // Serializes only into a byte array, so no file or socket is used; toByteArray below hands
        // those same bytes to the reader.
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteStream);
        out.writeObject(name);

        // Closing a ByteArrayOutputStream leaves its contents in place, so toByteArray still
        // returns them.
        byteStream.close();

        ByteArrayInputStream byteStreamIn = new ByteArrayInputStream(byteStream.toByteArray());

        ObjectInputStream in = new ObjectInputStream(byteStreamIn);

        ObjectName deserializedName = (ObjectName) in.readObject();

        System.out.println("Deserialized ObjectName = '" + deserializedName.toString() + "'");

        // The test compares the toString results rather than the two objects.
        Assert.assertEquals(name.toString(), deserializedName.toString());
    }

    /*Loads the named class*/
    static Class loadClass(String className) {
        // Rethrows a missing class as an Error, so suite() needs no checked exception.
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
