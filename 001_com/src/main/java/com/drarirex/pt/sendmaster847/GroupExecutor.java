/*
 * Runs the active projects of a group as separate ProjectExecutors and reports their progress to a
 * GroupExecutorListener. run checks that the properties, HTTP factory and group are set, and
 * creates one executor for each project entry whose id is not -1, using settings from the entry
 * and from the referenced project. It then gives the listener the summed process count and starts
 * the executors as the group's run type demands: one after another, all at once, or one per timer
 * tick. Each executor reports through its own ExecutorListener, which forwards events unless
 * cancelled, chains the next start in succession mode and sends the final success once every
 * executor has completed. Setup failures end run with pError set and a call to complete(error,
 * false).
 */
package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.common.Group;
import com.drarirex.pt.sendmaster847.common.GroupProject;
import com.drarirex.pt.sendmaster847.common.Preferences;
import com.drarirex.pt.sendmaster847.common.Project;
import com.drarirex.pt.sendmaster847.common.Request;
import com.drarirex.pt.sendmaster847.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster847.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster847.util.SendMasterFile;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Timer;

import psft.pt8.pshttp.PSHttpFactory;

public class GroupExecutor extends Thread
{
	private static final String ERROR_HTTP_FACTORY_NOT_INIT                = "The Http factory object was not inialized.";
	private static final String ERROR_PROPERTIES_NOT_INIT                  = "The properties object was not inialized.";
	private static final String ERROR_GROUP_NOT_INIT                       = "Passed Group object was null.";
	private static final String ERROR_NO_ACTIVE_PROJECTS                   = "There are no active projects.";
	private static final String ERROR_COULD_NOT_FIND_REFERENCE_PROJECT     = "Could not find reference project for index: ";
	private static final String ERROR_FAILED_INIT                          = "Error while initializing: ";
	
	/**
	 * Index given to a listener that is not tied to any executor.
	 */
	private static final int    VALUE_NONE           = -1;

	private SendMasterProperties pPropertiesFile = null;
	private int                  pRunType        = SendMasterConstant.SUCCESSION;
	/**
	 * Index of the next executor to start in succession and time-elapse runs; it also ends the
	 * parallel start loop.
	 */
	private int                  pTimerCount     = 0;
	/**
	 * Number of executors completed so far, counted under the GroupExecutor monitor; reaching the
	 * list size triggers the group's final success.
	 */
	private int                  pFinishedCount  = 0;
	private int                  pDelay          = 0;
	private Vector               pProjectList    = null;
	private Timer                pCurrentTimer   = null;
	/**
	 * Once set, events from running executors are no longer forwarded.
	 */
	private boolean              pIsCancelled    = false;
	private GroupExecutorListener pListener      = null;
	private ProjectExecutorListener pProjectListener = null;
	private PSHttpFactory          pHttpFactory  = null;
	private Group                pGroup = null;
	private String               pError = null;

	public Group getGroup()
	{
		return pGroup;
	}

	public void setGroup(Group theValue)
	{
		this.pGroup = theValue;
	}

	public GroupExecutorListener getListener()
	{
		return pListener;
	}

	public void setListener(GroupExecutorListener theValue)
	{
		pListener = theValue;
	}

	public PSHttpFactory getHttpFactory()
	{
	    return pHttpFactory;
	}

	public void setHttpFactory(PSHttpFactory theValue)
	{
	    pHttpFactory = theValue;
	}

	public SendMasterProperties getProperties()
	{
		return pPropertiesFile;
	}

	public void setProperties(SendMasterProperties theValue)
	{
		pPropertiesFile = theValue;
	}

    /**
     * Stops the timer so no further projects start, cancels every executor created so far, then
     * sets the flag that makes later callbacks return early, so the listener receives no final
     * completion after a cancel.
     */
    public void cancel()
    {
      if (pCurrentTimer != null)
        pCurrentTimer.stop();
        
      if (pProjectList != null)
      {
          for (int i = 0; i < pProjectList.size(); i++)
          {
              ProjectExecutor tempExecutor = (ProjectExecutor)pProjectList.get(i);
              tempExecutor.cancel();
          }
      }
      
      pIsCancelled = true;		
    }	

    
	public String getMessage()
	{
		return pError;
	}

	/**
	 * With true, run executes on a new thread and the outcome reaches only the listener; a Thread
	 * can be started once, so this form works once per instance. With false, run executes on the
	 * caller's thread and the return value tells whether setup finished without an initialization
	 * error, not whether the projects succeeded.
	 */
	public boolean send(boolean isThreaded)
	{
	if (isThreaded)
	{
		start();
		return true;
	}
	else
	{
		run();
		return pError == null;
	}
	}

	public void run()
	{
		int theCount = 0;
	    
		// Counters and lists are reset so a synchronous send can run the same instance again.
		pIsCancelled = false;
		pError = null;
		pTimerCount = 0;
		pFinishedCount = 0;
		pProjectList = null;
	    pProjectListener = null;
	    
	    try
	    {
	        if (pPropertiesFile == null)
	            throw new InitializationException(ERROR_PROPERTIES_NOT_INIT);
	        
	        if (pHttpFactory == null)
	            throw new InitializationException(ERROR_HTTP_FACTORY_NOT_INIT);
	        
	        if (pGroup == null)
	          throw new InitializationException(ERROR_GROUP_NOT_INIT);

	        // The group delay is in seconds and is converted to milliseconds with truncation; e.g.
	        // 1.5 gives 1500 and 0.0004 gives 0.
	        pDelay = (int)(pGroup.getTimeElapseDelay()*1000);
	        pRunType = pGroup.getRunType();

	        GroupProject[] theProjectList = null;
	        
	        try
	        {
	            // A parsing failure while reading the group's projects is reported as there being
	            // no active projects.
	            theProjectList = pGroup.getProjects(true);
	        }
	        catch (SendMasterParsingException smpe)
	        {
	            throw new InitializationException(ERROR_NO_ACTIVE_PROJECTS);
	        }
	        
	        Preferences thePrefs = pPropertiesFile.getPreferences();
	        
	        pProjectList = new Vector();
	        pProjectListener = new ExecutorListener(VALUE_NONE);
	        
	        for (int i = 0; i < theProjectList.length; i++)
			{
	            // Entries whose project id is -1 get no executor.
	            if (theProjectList[i].getProjectId() != -1)
                {
                
                    Project theReferenceProject = null;
                    try
                    {
	                    // On failure, the message gives the entry's 1-based position in the group,
	                    // counting skipped entries.
	                    theReferenceProject = pPropertiesFile.getProject(theProjectList[i].getProjectId());
                    }
                    catch (SendMasterParsingException smpe)
                    {
                        throw new InitializationException(ERROR_COULD_NOT_FIND_REFERENCE_PROJECT + (i+1));
                    }
	            
	                ProjectExecutor theExecutor = new ProjectExecutor();

                    /**
                     * Setup project directories for batch processing.
                     */
	                if (theReferenceProject.getType() != SendMasterConstant.TYPE_84_BATCH)
	                {
		                // Output goes under the batch output directory, in a folder named by the
		                // 1-based entry position and the project name; e.g. the third entry with
		                // project Load writes to 3_Load, and skipped entries count toward the
		                // position. The create and overwrite settings also come from preferences.
		                theReferenceProject.setOutputDirectory(SendMasterFile.addToPath(thePrefs.getBatchOutputDirectory(), (i+1) + "_" + theReferenceProject.getName()));
		                theReferenceProject.setCreateOutputDirectory(thePrefs.getCreateBatchOutputDirectory());
		                theReferenceProject.setOverwriteFiles(thePrefs.getOverwriteFiles());
	                }

	                theExecutor.setAmount(theProjectList[i].getAmount());
	                theExecutor.setTimeElapseDelay(theProjectList[i].getTimeElapseDelay());
	                theExecutor.setRunType(theProjectList[i].getRunType());
	                theExecutor.setPost(theProjectList[i].getPost());
	                theExecutor.setProject(theReferenceProject);
	                // The index is the executor's position in pProjectList, not in theProjectList:
	                // if entry 0 is skipped, entry 1 gets index 0, which matches what complete
	                // looks up.
	                theExecutor.setListener(new ExecutorListener(pProjectList.size()));
	                theExecutor.setHttpFactory(pHttpFactory);
	                theExecutor.setOverrideURL(pGroup.getOverrideURL());
	                // The entry's own id is kept so completeProject can report which group entry
	                // finished.
	                theExecutor.setParentId(theProjectList[i].getId());
	                                                    
	                // Sum of all executors' process counts, passed to listener.init before any
	                // project starts.
	                theCount += theExecutor.getProcessCount();                        
	                                    
	                pProjectList.add(theExecutor);
                }
	        }
	        
	        // A group whose entries all have id -1 also fails here.
	        if (pProjectList.size() == 0)
		      throw new InitializationException(ERROR_NO_ACTIVE_PROJECTS);
	            
	        if (pListener != null)
	            pListener.init(theCount);
	        
	        switch (pRunType)
		    {
                case SendMasterConstant.SUCCESSION:
                {
                    // Start the first project; the others follow as each one completes
                    startProjectExecution(pTimerCount++);
                    break;
                }
                case SendMasterConstant.PARALLEL:
                {
                    // Start all projects at once
                    pTimerCount = 0;
                    while (pTimerCount < pProjectList.size())
                        startProjectExecution(pTimerCount++);
                    break;
                }
                case SendMasterConstant.TIME_ELAPSE:
                {
                    // Start one project per timer tick
                    pCurrentTimer = new Timer(pDelay, new TimerAction());
                    // The initial and repeat delays are both pDelay, so with 2000 ms and three
                    // projects, starts happen at 2, 4 and 6 seconds and the tick at 8 seconds
                    // stops the timer.
                    pCurrentTimer.setInitialDelay(pDelay);
                    pCurrentTimer.start();
                    break;
                }
		    }
	    }
	    catch (InitializationException ie)
	    {
	      // Only setup errors reach this point; project failures arrive through
	      // ExecutorListener.complete.
	      pError = ERROR_FAILED_INIT + ie.getMessage();
	    }	        
	    
	    
	    // Success is not reported here; the final complete(null, true) comes from the last
	    // executor's completion.
	    if (pListener != null
	            && pError != null)
	    {
	        pListener.complete(pError, false);
	    }
	}

	/**
	 * Called on the Swing event thread by each timer tick; starts the next executor, or stops the
	 * timer once all have been started.
	 */
	private void timerClick()
	{
	    if (pTimerCount < pProjectList.size())
		  startProjectExecution(pTimerCount++);
		else
		  pCurrentTimer.stop();
	}

	/**
	 * Executors are started with send(true), and run does not wait for them.
	 */
	private void startProjectExecution(int theIndex)
	{
		ProjectExecutor tempExecutor = (ProjectExecutor)pProjectList.get(theIndex);
		tempExecutor.send(true);
	}

    private class TimerAction implements ActionListener
  	{
  		public void actionPerformed(ActionEvent event)
  		{
  			timerClick();
  		}
  	}
  	
    /**
     * Receives the events of one executor; pIndex is its position in pProjectList.
     */
    private class ExecutorListener implements ProjectExecutorListener
  	{
        private int pIndex = VALUE_NONE;

        ExecutorListener(int theIndex)
        {
            pIndex = theIndex;
        }

        public void connected()
        {
            if (pIsCancelled)
                return;
                
		    if (pListener != null)
		        pListener.connected();        
        }

	    /**
	     * Ignored, because the group total is reported once in run.
	     */
	    public void init(int theSize)
	    {	        
	    }

	    /**
	     * Forwards the project result with its group entry id, starts the next executor when
	     * running in succession, then counts this completion.
	     */
	    public void complete(String theMessage, boolean success)
	    {   
            if (pIsCancelled)
                return;
                
		    if (pListener != null)
	    		pListener.completeProject(((ProjectExecutor)pProjectList.get(pIndex)).getParentId(), theMessage, success);
	    	
	    	// Start next project if necessary
	        if (pRunType == SendMasterConstant.SUCCESSION
	                && pTimerCount < pProjectList.size())
	    	{
	    		startProjectExecution(pTimerCount++);
	    	}
	    	
		    boolean allFinished;
		    // The count is updated under the GroupExecutor monitor so completions reported from
		    // different threads are each counted, and only the one that reaches the list size
		    // sends the final success; e.g. with three executors, the third completion makes the
		    // count 3 and triggers complete(null, true).
		    synchronized (GroupExecutor.this)
		    {
		        pFinishedCount++;
		        allFinished = pFinishedCount == pProjectList.size();
		    }
		    if (allFinished && pListener != null)
		    {
		        pListener.complete(null, true);
		    }
	    }

	    /**
	     * Forwards the result of each request as it arrives.
	     */
	    public void requestComplete(Request theRequest, String theMessage, boolean success)
	    {   
            if (pIsCancelled)
                return;
                
            if (pListener != null)
	    		pListener.requestComplete(theRequest, theMessage, success);
	    }
  	}
  	
    /**
     * Carries a setup error message, which run prefixes with ERROR_FAILED_INIT.
     */
    private class InitializationException extends Exception
  	{
  		String theError = null;
  		
  		public InitializationException(String theError)
  		{
  			this.theError = theError;
  		}
  		
  		public String getMessage()
  		{
  			return theError;
  		}
  	}
  	
}
