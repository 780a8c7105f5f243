/*
 * Persistence delegate for the XML encoder. It writes FileTransferMonitorHash as a call to its
 * static getNewDefaultInstance factory, followed by setter statements for the last used
 * transaction ID and the sender, receiver and UUID tables. Reading such XML replays those calls,
 * rebuilding the object without its private constructor. The getter and setter names are looked up
 * as strings, so renaming them in FileTransferMonitorHash breaks encoding only at run time.
 */
package com.drarirex.pt.environmentmanagement.HTTP;

import java.beans.DefaultPersistenceDelegate;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.Statement;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * This handler overrides how the object is saved out and brought in.
 * <P>
 * This custom handler overrides instantiate and initialize.  Instantiate sets
 * how to create the instance of the object and initialize controls how the object
 * is initially set up when it is read in.
 * 
 */

public class FileTransferMonitorHashXMLEncode extends DefaultPersistenceDelegate 
{
    
    /**
     * Extends the instantiate method to make sure it has something on which to
     * call getNewDefaultInstance instead of the default implementation found in
     * DefaultPersistenceDelegate (which would call an individual constructor.)
     * @param oldInstance original instance
     * @param out output encoder
     */
    protected Expression instantiate(Object oldInstance, Encoder out)
    {
        
        // The Expression targets the class object, so the XML records a static no-argument call in
        // place of a constructor.
        return new Expression(oldInstance, oldInstance.getClass(),
                           "getNewDefaultInstance", new Object[0]);  
    
    }

    /**
     * Extends the initialize method to initialize the object appropriately.
     *                
     * @param type Type of object
     * @param oldInstance object that is being recreated
     * @param newInstance incoming object in stream
     * @param out output encoder object
     */
    protected void initialize(Class type, Object oldInstance,
                              Object newInstance, Encoder out)
    {
        // super.initialize first writes whatever the default delegate produces; the statements
        // below then set each of the four values explicitly.
        super.initialize(type, oldInstance, newInstance, out);

        Class classContainer = oldInstance.getClass();

        Map map = null;    
        try {

        	// getMethod treats a null parameter-type array as empty, and invoke treats null
        	// arguments the same way, so these find and call the no-argument getters.
        	Method method = classContainer.getMethod("getLastUsedTransID",
                    null);
        			Object lastUsedID = method.invoke(oldInstance,
                                                                            null);

        			// Each value read from the old instance is written as a setter call on it,
        			// which the encoder records against the instance produced by the factory call.
        			out.writeStatement(new Statement(oldInstance, "setLastUsedTransID",
                                                     new Object[] { lastUsedID }));


        			method = classContainer.getMethod("getSenderHashtable",
                    null);
        			Object senderHashtable = method.invoke(oldInstance,
                                                                            null);

        			out.writeStatement(new Statement(oldInstance, "setSenderHashtable",
                                                     new Object[] {senderHashtable}));

        			
        			method = classContainer.getMethod("getReceiverHashtable",
                    null);
        			Object receiverHashtable = method.invoke(oldInstance,
                                                                            null);

        			out.writeStatement(new Statement(oldInstance, "setReceiverHashtable",
                                                     new Object[] {receiverHashtable}));

        			
        			method = classContainer.getMethod("getUUIDTransactionHashtable",
                    null);
        			Object uuidTransactionHashtable = method.invoke(oldInstance,
                                                                            null);

        			out.writeStatement(new Statement(oldInstance, "setUUIDTransactionHashtable",
                                                     new Object[] {uuidTransactionHashtable}));

        }
        
        catch (Exception e) {
            // Any reflection failure is printed and the remaining statements are skipped, so the
            // saved file then lacks that value and those after it.
            e.printStackTrace();
        }
    }
    
}
