/*
 * Tells java.beans XMLEncoder how to write a Job. It writes the four constructor properties first,
 * then setter statements for optional fields, then an addItem statement per status entry, so a
 * decoder can replay them to rebuild the job.
 */
package com.drarirex.pt.changeassistant;

import java.beans.DefaultPersistenceDelegate;
import java.beans.Encoder;
import java.beans.Statement;
import java.util.Iterator;
import java.util.LinkedHashMap;

class JobPersistenceDelegate extends DefaultPersistenceDelegate {

    public JobPersistenceDelegate() {

        // DefaultPersistenceDelegate passes these property values, in this order, to a Job
        // constructor when decoding.
        super(new String[] { "name", "templateName","environmentName","typeOfUpgrade" });

    }

    protected void initialize(Class type, Object oldInstance,

            Object newInstance, Encoder out) {

    	Job job = (Job) oldInstance;
    	
    	
    	// Each optional field is written only when non-null, so a null field is left as the
    	// constructor set it.
    	if(job.getDocumentationDirectory() != null)
        {
        	out.writeStatement(new Statement(oldInstance, "setDocumentationDirectory", 
    			new Object[] { job.getDocumentationDirectory() }));
        }
    	
		if(job.getChangePackageName() != null)
		{
			out.writeStatement(new Statement(oldInstance, "setChangePackageName", new Object[] { job.getChangePackageName() }));
		}
		
		if(job.getSourceRelease() != null)
		{
			out.writeStatement(new Statement(oldInstance, "setSourceRelease", new Object[] { job.getSourceRelease() }));
		}
		
		if(job.getTargetRelease() != null)
		{
			out.writeStatement(new Statement(oldInstance, "setTargetRelease", new Object[] { job.getTargetRelease() }));
		}
		
		// status entries that are ready to run are not written out
		LinkedHashMap statusMap = job.getStatus();
		// The LinkedHashMap key set keeps insertion order, so the addItem calls replay the entries
		// in their original order.
		for (Iterator itr = statusMap.keySet().iterator(); itr.hasNext(); ) {
			String keyStr = (String)itr.next();
			if(((Status)statusMap.get(keyStr)).getStatus() != Status.STATUS_READYTORUN)
				out.writeStatement(new Statement(oldInstance, "addItem", new Object[] { keyStr, (Status)statusMap.get(keyStr) }));
		}
	
    }

}
