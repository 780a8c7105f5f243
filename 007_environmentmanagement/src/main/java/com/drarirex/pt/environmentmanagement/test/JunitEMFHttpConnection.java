/*
 * Exercises EMFHttpConnection against a hub whose URL comes from the Setup section's URL key in a
 * tester.cfg INI file. Both tests go through callEMFHttpConnection. It opens a connection and
 * posts a map asking for REGISTER_WITHOUT_PEERNAME with PING_IN_MS set to 10. It then decodes the
 * reply with HTTPEncodeDecodeUtils and requires the resulting object to be an ObjectName. IO
 * failures are wrapped in BaseEMFException, while a URI syntax error fails the test directly. The
 * good test reads the config from the junit directory; the bad one reads tester.cfg from the
 * working directory, appends junk to the URL and swallows any BaseEMFException.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.HTTP.EMFHttpConnection;
import com.drarirex.pt.environmentmanagement.HTTP.HTTPEncodeDecodeUtils;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.utils.INIReader;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.HashMap;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class JunitEMFHttpConnection extends TestCase
{
    public JunitEMFHttpConnection() throws BaseEMFException
    {
    }

    public static void main(String[] args)
    {
        junit.textui.TestRunner.run(suite());
    }

    public static Test suite()
    {
        return new TestSuite(JunitEMFHttpConnection.class);
    }

    public void testEMFHttpConnectionGood() throws BaseEMFException
    {
        // The path is relative to the working directory, for example junit/tester.cfg where the
        // separator is a slash. The file is parsed before getValue2 looks up the URL key.
        INIReader reader = new INIReader("junit"+File.separator+"tester.cfg");
        reader.parseINIFileToCreateHash();
        String url = reader.getValue2("Setup", "URL");
        System.out.println("targetting HUB URL : "+url);

        callEMFHttpConnection(url);
    }

    public void testEMFHttpConnectionBad() throws BaseEMFException
    {
        String url = null;
        try
        {
        INIReader reader = new INIReader("tester.cfg");
        reader.parseINIFileToCreateHash();
        url = reader.getValue2("Setup", "URL");
        // Appending "blah" corrupts the URL. Any BaseEMFException, including one from reading the
        // config, is caught and ignored. The test therefore passes unless an assertion fails
        // inside callEMFHttpConnection.
        callEMFHttpConnection(url+"blah");
        }
        catch(BaseEMFException e)
        {
        	
        }
    }
    
    /*
     * This method calls HTTP Connection with 'url' URL and checks the results
     */
    public void callEMFHttpConnection(String url) throws BaseEMFException
    {
        EMFHttpConnection con;
        try
        {
            // A URISyntaxException from anywhere in this block lands in the outer catch and fails
            // the test instead of propagating.
            con = EMFHttpConnection.getANewConnection(url);

            assertNotNull(con);
            HashMap map = new HashMap();
            Integer intObject = new Integer(10);

            map.put("OPERATION", "REGISTER_WITHOUT_PEERNAME");
            map.put("PING_IN_MS", intObject);
            String base64_encoded_data_from_server = null;

            try
            {
                base64_encoded_data_from_server = con.postData(map);
                Object decodedObj = null;
                try
                {
                    decodedObj = HTTPEncodeDecodeUtils.base64DecodeAndReincarnateObject(base64_encoded_data_from_server);
                }
                catch (ClassNotFoundException e)
                {
                    // Wrapped with a null cause, so the caller sees only this message and not the
                    // missing class name.
                    throw new BaseEMFException("ClassNotFoundException while decoding", null);
                }

                if( (decodedObj instanceof ObjectName) == false)
                {
                    // if the returned object is not ObjectName object, then fail.
                    fail();
                }

            }
            catch (IOException e)
            {
                throw new BaseEMFException("IO Exception. " + "Error in serialization", e);
            }
        }
        catch (URISyntaxException e1)
        {
            fail();
        }

    }
}
