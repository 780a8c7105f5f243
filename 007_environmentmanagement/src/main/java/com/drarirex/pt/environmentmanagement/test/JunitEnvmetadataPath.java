/*
 * Checks that a path stored through the static EnvmetadataPath setter reads back unchanged through
 * the static getter. Java reads the backslash-t in the literal as a tab, so the stored value is C,
 * a colon, a tab and "emp". The assertion compares against that same literal.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class JunitEnvmetadataPath extends TestCase
{
    EnvmetadataPath m_env = new EnvmetadataPath ();
    public JunitEnvmetadataPath()
        throws BaseEMFException
    {
    }

    public static void main(String[] args)
    {
        junit.textui.TestRunner.run(suite());
    }

    public static Test suite()
    {
        return new TestSuite(JunitEnvmetadataPath.class);
    }
    
    public void testSetandGet()
    {
        String envm_path = "C:\temp";
        EnvmetadataPath.setEnvmetadataPath(envm_path);
        String s1 = EnvmetadataPath.getEnvmetadataPath();
        assertEquals (s1,"C:\temp");

    }
}
