package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.EMFSecurityException;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class JunitEMFSecurityException extends TestCase
{

    public JunitEMFSecurityException () throws BaseEMFException
    {
    }

    public static void main (String[] args)
    {
        junit.textui.TestRunner.run (suite());
    }

    public static Test suite()
    {
        return new TestSuite(JunitEMFSecurityException.class);
    }

    public void testJunitEMFSecurityException()
    {
    	
    	// Resource id 406, not the 407 passed here, supplies the expected root-cause text below.
    	EMFSecurityException secEMFexp = new EMFSecurityException ("MyServer", "MyObject", 407, 407, (BaseEMFException) null);
    	String ViolationMsg = secEMFexp.getSecurityViolationMessage();
    	
    	// No violation message has been set yet
    	assertNull(ViolationMsg);
    
    	String RootCauseMSG = secEMFexp.getRootCauseError();
    	
    	String from_bundle = ResourceIDMapper.getStringMapping(406);
        //Get Position of %1 in the resource bundle string
        int servloc = from_bundle.indexOf("%1");
        int servobj = from_bundle.indexOf("%2");
        // Requires %1 before %2 in the bundle string, e.g. "Server %1 denied %2" becomes "Server
        // MyServer denied MyObject"; a missing marker or the reverse order makes substring throw.
        String ExpectedMsg = from_bundle.substring(0,servloc) +"MyServer"+ from_bundle.substring(servloc+2,servobj)+"MyObject"+from_bundle.substring(servobj+2,from_bundle.length());
        
        // Check if the String the same
        assertEquals (ExpectedMsg,RootCauseMSG);
        
        // Now try an actual test and try to change the Message
        secEMFexp.setSecurityViolationMessage("Changed MSG");
        
        // Get the Exception Message as a String
        String SecurityMSG = secEMFexp.getSecurityViolationMessage();
        
        // Check Equality
        assertEquals ("Changed MSG", SecurityMSG);
        
        String ExceptionState = secEMFexp.getExceptionSpecificState();
        
        // The specific state is the violation message followed by a newline.
        assertEquals(ExceptionState, "Changed MSG\n");

    }
}
