/*
 * Builds a NonConfirmingCommandException with code 419 and checks that both its root-cause text
 * and its state text equal the string ResourceIDMapper maps to 419.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.NonConfirmingCommandException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class JunitNonConfirmingCommandException extends TestCase {

    public JunitNonConfirmingCommandException() throws BaseEMFException {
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
        return new TestSuite(JunitNonConfirmingCommandException.class);
    }
    
    public void testJunitJunitNonConfirmingCommandException(){
    	
    			// Neither 910 nor the null last argument is checked; both getters are expected to
    			// resolve through code 419 alone.
    			NonConfirmingCommandException Exception = new NonConfirmingCommandException("MyTest",419,910,null);
                String RootCause = Exception.getRootCauseError();
                String StateCause = Exception.getExceptionSpecificState();
                String from_bundle = ResourceIDMapper.getStringMapping(419);
                Assert.assertEquals(RootCause,from_bundle);
                Assert.assertEquals(StateCause,from_bundle);

        
    }
    


}
