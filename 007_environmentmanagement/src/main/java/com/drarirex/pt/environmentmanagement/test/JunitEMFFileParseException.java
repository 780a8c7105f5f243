/*
 * Checks that an EMFFileParseException built from a file name and resource id 413 returns the same
 * text from both its root-cause error and its exception-specific state. That text must equal the
 * bundle string for 413 with the file name substituted. The expected text is built separately
 * through ResourceIDMapper and StringUtils, so the test ties the exception's formatting to those
 * two helpers.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class JunitEMFFileParseException extends TestCase
{
    public JunitEMFFileParseException () throws BaseEMFException
    {
    }

    public static void main (String[] args)
    {
        junit.textui.TestRunner.run (suite());
    }

    public static Test suite()
    {
        return new TestSuite(JunitEMFFileParseException.class);
    }

    public void testEMFFileParseException()
    {
    	String Filename = "matchers.xml";
    	// Only 413 feeds the expected text; 905 and the null last argument play no part in what is
    	// checked.
    	EMFFileParseException Exception = new EMFFileParseException (Filename, 413, 905, null);
        String RootCause = Exception.getRootCauseError();
        String StateCause = Exception.getExceptionSpecificState();
        String from_bundle = ResourceIDMapper.getStringMapping (413);

		// Holds the values handed to StringUtils for substitution; here there is a single entry,
		// the file name.
		Vector v = new Vector();
		v.add (Filename);

        // Build the expected message from the resource bundle string by replacing
    	// the % placeholders with the values from v
    	String Expected = StringUtils.replacePercentagesWithValues (from_bundle, v);

    	// Both accessors are checked against the one string, so they must format the message
    	// identically.
    	assertEquals (RootCause, Expected);
    	assertEquals (StateCause, Expected);
    }
}
