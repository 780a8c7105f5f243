package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.common.Group;
import com.drarirex.pt.sendmaster.common.GroupProject;
import com.drarirex.pt.sendmaster.common.Preferences;
import com.drarirex.pt.sendmaster.common.Project;
import com.drarirex.pt.sendmaster.common.Request;
import com.drarirex.pt.sendmaster.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster.exception.SendMasterParsingException;
import com.drarirex.pt.sendmaster.util.SendMasterFile;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Timer;

import psft.pt8.pshttp.PSHttpFactory;

/**
 * The GroupExecutor object manages the transmission of a collection of requests
 * to the specified URL. The transmission can be executed in a threaded manner
 * or in-place.
 * 
 */
public class GroupExecutor extends Thread
{
	// Error messages
	private static final String ERROR_HTTP_FACTORY_NOT_INIT = "The Http factory object was not inialized.";
	private static final String ERROR_PROPERTIES_NOT_INIT = "The properties object was not inialized.";
	private static final String ERROR_GROUP_NOT_INIT = "Passed Group object was null.";
	private static final String ERROR_NO_ACTIVE_PROJECTS = "There are no active projects.";
	private static final String ERROR_COULD_NOT_FIND_REFERENCE_PROJECT = "Could not find reference project for index: ";
	private static final String ERROR_FAILED_INIT = "Error while initializing: ";

	/**
	 * Project id meaning a group entry points at no project; such entries get no executor.
	 */
	private static final int VALUE_NONE = -1;

	// Member variables
	private SendMasterProperties pPropertiesFile = null;
	/**
	 * 0 runs projects one after another, 1 starts them all at once, 2 starts one per timer tick;
	 * any other value starts none.
	 */
	private int pRunType = SendMasterConstant.SUCCESSION;
	/**
	 * Index of the next project to start.
	 */
	private int pTimerCount = 0;
	/**
	 * Count of projects that reported complete; the group completes when it equals the project
	 * count.
	 */
	private int pFinishedCount = 0;
	/**
	 * Milliseconds between timed starts.
	 */
	private int pDelay = 0;

	/**
	 * ProjectExecutor objects in start order, rebuilt on every run.
	 */
	private Vector pProjectList = null;

	private Timer pCurrentTimer = null;

	/**
	 * While set, callbacks from project executors are dropped and the group listener hears nothing
	 * more.
	 */
	private boolean pIsCancelled = false;

	// Listener
	private GroupExecutorListener pListener = null;
	private ProjectExecutorListener pProjectListener;
	private PSHttpFactory pHttpFactory = null;

	// Group
	private Group pGroup = null;

	// Error
	private String pError = null;

	/**
	 * @return the group the group to process
	 */
	public Group getGroup()
	{
		return pGroup;
	}

	/**
	 * @param theValue the group to process
	 */
	public void setGroup(Group theValue)
	{
		pGroup = theValue;
	}

	/**
	 * @return the listener for the GroupExecutor object
	 */
	public GroupExecutorListener getListener()
	{
		return pListener;
	}

	/**
	 * @param theValue the listener for the execution object
	 */
	public void setListener(GroupExecutorListener theValue)
	{
		pListener = theValue;
	}

	/**
	 * @return the HTTP factory to use
	 */
	public PSHttpFactory getHttpFactory()
	{
		return pHttpFactory;
	}

	/**
	 * @param theValue the HTTP factory to use
	 */
	public void setHttpFactory(PSHttpFactory theValue)
	{
		pHttpFactory = theValue;
	}

	/**
	 * @return the properties file for the launcher
	 */
	public SendMasterProperties getProperties()
	{
		return pPropertiesFile;
	}

	/**
	 * @param theValue the properties file for the launcher
	 */
	public void setProperties(SendMasterProperties theValue)
	{
		pPropertiesFile = theValue;
	}

	/**
	 * Method to cancel the transmission of all requests.
	 */
	public void cancel()
	{
		// Stopping the timer first keeps a tick from starting another project during the cancel
		// loop.
		if (pCurrentTimer != null)
		{
			pCurrentTimer.stop();
		}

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

	/**
	 * Responsible for returning any error messages caught by the object.
	 * 
	 * @return <code>String</code> object that contains and error message
	 */
	public String getMessage()
	{
		return pError;
	}

	/**
	 * Responsible for starting the transmission of the group.
	 * 
	 * @param isThreaded Boolean value that will determine if the transmission should be in a thread
	 * @return <code>boolean</code> value if the send process was correctly initialized.
	 */
	public boolean send(boolean isThreaded)
	{
		if (isThreaded)
		{
			// Returns at once; start-up errors arrive later through the listener's complete call
			// and getMessage.
			start();

			return true;
		}
		else
		{
			// Runs on the caller's thread, but each project is still sent threaded, so true only
			// means start-up passed.
			run();

			return pError == null;
		}
	}

	/**
	 * Method run overridden from java.lang.Thread to run the currently selected functions with the
	 * previously set request URL.
	 */
	public void run()
	{
		// Counter for entire number of transmissions.
		int theCount = 0;

		// Reset per-run state so an in-place send does not reuse counts or executors from an
		// earlier run.
		pIsCancelled = false;
		pError = null;
		pTimerCount = 0;
		pFinishedCount = 0;
		pProjectList = null;
		pProjectListener = null;

		try
		{
			// Checked in this order, so the first missing dependency names the error.
			if (pPropertiesFile == null)
			{
				throw new InitializationException(ERROR_PROPERTIES_NOT_INIT);
			}

			if (pHttpFactory == null)
			{
				throw new InitializationException(ERROR_HTTP_FACTORY_NOT_INIT);
			}

			if (pGroup == null)
			{
				throw new InitializationException(ERROR_GROUP_NOT_INIT);
			}

			// Group delay is in seconds and truncates to whole milliseconds, e.g. 1.5 gives 1500
			// and 0.0004 gives 0.
			pDelay = (int)(pGroup.getTimeElapseDelay() * 1000.0f);
			pRunType = pGroup.getRunType();

			GroupProject[] theProjectList = null;

			try
			{
				theProjectList = pGroup.getProjects(true);
			}
			catch (SendMasterParsingException smpe)
			{
				// A parse failure is reported the same way as a group with no active projects.
				throw new InitializationException(ERROR_NO_ACTIVE_PROJECTS);
			}

			Preferences thePrefs = pPropertiesFile.getPreferences();
			pProjectList = new Vector();
			// Each project executor gets its own listener, so completion names the finished project.

			for (int i = 0; i < theProjectList.length; i++)
			{
				// If the reference project is not set the skip the project
				if (theProjectList[i].getProjectId() != VALUE_NONE)
				{
					// Retrieve the referenced project from the properties file.
					Project theReferenceProject = null;

					try
					{
						theReferenceProject = pPropertiesFile.getProject(theProjectList[i].getProjectId());
					}
					catch (SendMasterParsingException smpe)
					{
						// Reported one-based over all group entries, including skipped ones.
						throw new InitializationException(ERROR_COULD_NOT_FIND_REFERENCE_PROJECT + (i + 1));
					}

					// Initialize the executor...
					ProjectExecutor theExecutor = new ProjectExecutor();

					// If the type is 4 don't override any information...
					if (theReferenceProject.getType() != SendMasterConstant.TYPE_84_BATCH)
					{
						// Each project gets a subfolder named by its one-based entry position and
						// name, e.g. entry 2 named Orders gives 2_Orders, so same-named projects
						// do not share output.
						theReferenceProject.setOutputDirectory(SendMasterFile.addToPath(thePrefs.getBatchOutputDirectory(), (i + 1) + "_" + theReferenceProject.getName()));
						theReferenceProject.setCreateOutputDirectory(thePrefs.getCreateBatchOutputDirectory());
						theReferenceProject.setOverwriteFiles(thePrefs.getOverwriteFiles());
					}

					theExecutor.setAmount(theProjectList[i].getAmount());
					theExecutor.setTimeElapseDelay(theProjectList[i].getTimeElapseDelay());
					theExecutor.setRunType(theProjectList[i].getRunType());
					theExecutor.setPost(theProjectList[i].getPost());
					theExecutor.setProject(theReferenceProject);
					pProjectListener = new ExecutorListener(theExecutor);
					theExecutor.setListener(pProjectListener);
					theExecutor.setHttpFactory(pHttpFactory);
					theExecutor.setOverrideURL(pGroup.getOverrideURL());
					// Parent id is what completeProject reports back to the group listener.
					theExecutor.setParentId(theProjectList[i].getId());

					// Update the transmission counter.
					theCount += theExecutor.getProcessCount();

					// Add the executor to the collection...
					pProjectList.add(theExecutor);
				}
			}

			// Check to make sure we have projects for executing...
			if (pProjectList.size() == 0)
			{
				// Reached when the group had no entries or every entry had no project id.
				throw new InitializationException(ERROR_NO_ACTIVE_PROJECTS);
			}

			if (pListener != null)
			{
				// Total transmissions across all projects, announced before any project starts.
				pListener.init(theCount);
			}

			switch (pRunType)
			{
				case SendMasterConstant.SUCCESSION:
					// Serial: start the first project, the others follow as each one completes...
					startProjectExecution(pTimerCount++);
					break;
				case SendMasterConstant.PARALLEL:
					// After this loop pTimerCount equals the project count.
					pTimerCount = 0;

					// Run all projects starting at 0...
					while (pTimerCount < pProjectList.size())
					{
						startProjectExecution(pTimerCount);
						pTimerCount++;
					}

					break;
				case SendMasterConstant.TIME_ELAPSE:
					// Set the timer calls
					pCurrentTimer = new Timer(pDelay, new TimerAction());
					// The first start also waits the full delay, e.g. a 2 s delay starts projects
					// at 2, 4 and 6 s.
					pCurrentTimer.setInitialDelay(pDelay);

					// Start listening for time elapse notifications...
					pCurrentTimer.start();
					break;
			}
		}
		catch (InitializationException ie)
		{
			// Failures are only recorded here; the listener is told below.
			pError = ERROR_FAILED_INIT + ie.getMessage();
		}

		// This should only be called if there is an error in the pre-processing...
		if (pListener != null && pError != null)
		{
			pListener.complete(pError, false);
		}
	}

	/**
	 * Method timerClick called by the javax.swing.Timer object when sending a requests in a timed
	 * manner.
	 */
	private void timerClick()
	{
		// The tick after the last project stops the timer, e.g. the fourth tick with three
		// projects.
		if (pTimerCount < pProjectList.size())
		{
			startProjectExecution(pTimerCount++);
		}
		else
		{
			//no more messages, kill the timer
			pCurrentTimer.stop();
		}

	}

	/**
	 * Method to start the execution of the proejct based on the passed index value.
	 * 
	 */
	private void startProjectExecution(int theIndex)
	{
        // Sent threaded, so this returns before the project's requests finish.
        ProjectExecutor tempExecutor = (ProjectExecutor) pProjectList.get(theIndex);
		tempExecutor.send(true);
	}

	/* ------------------------------------------------------------------------
	 * 
	 * 						--- Private Classes ---
	 * 
	 * ------------------------------------------------------------------------ */
	/**
	 * Class TimerAction invoked by the javax.swing.Timer to start the transmission of requests.
	 */
	private class TimerAction implements ActionListener
	{
		/**
		 * Implementation of the actionPerformed() method invoked by the javax.swing.Timer object.
		 * Calls the timerClick() method.
		 * 
		 * @param event The firing event
		 */
		public void actionPerformed(ActionEvent event)
		{
			timerClick();
		}
	}

	/**
	 * Inner private class used to handle the underlying ProjectExecutor objects.
	 */
	private class ExecutorListener implements ProjectExecutorListener
	{
		// The executor whose callbacks this listener receives.
		private ProjectExecutor pExecutor = null;

		ExecutorListener(ProjectExecutor theExecutor)
		{
			pExecutor = theExecutor;
		}
		/**
		 * Calls the connected method in the GroupExecutorListener object if set.
		 * 
		 */
		public void connected()
		{
			// Ignored after cancel.
			if (pIsCancelled) { return; }

			if (pListener != null)
			{
				pListener.connected();
			}
		}

		/**
		 * Placeholder for all init functions, just to have the object fully implement the
		 * interface.
		 * 
		 * @param theSize the number of executions
		 */
		public void init(int theSize)
		{
		}

		/**
		 * Method called to denote that the ProjectExecutor has finished either all of its requests
		 * or the process has been cancelled.
		 * 
		 * @param theMessage A message denoting if the process ended in error.
		 * @param success True if the process ended in success, false otherwise.
		 */
		public void complete(String theMessage, boolean success)
		{
			// After cancel there is no per-project report, no next serial start and no group
			// completion.
			if (pIsCancelled) { return; }

			if (pListener != null)
			{
				// This is not very efficent, but...
				pListener.completeProject(pExecutor.getParentId(), theMessage, success);
			}

			// Check what the run type is...
			if (pRunType == SendMasterConstant.SUCCESSION)
			{
				// Check the index...
				if (pTimerCount < pProjectList.size())
				{
					// Start the execution of the next project...
					startProjectExecution(pTimerCount++);
				}
			}

			// Keep count...
			boolean allFinished;
			synchronized (GroupExecutor.this)
			{
				pFinishedCount++;
				allFinished = pFinishedCount == pProjectList.size();
			}

			// Check...
			if (allFinished && pListener != null)
			{
				// Fires once, when the last project reports; success is always true here.
				pListener.complete(null, true);
			}
		}

		/**
		 * Calls the requestComplete method in the GroupExecutorListener object if set.
		 * 
		 * @param theRequest The original request
		 * @param theMessage A message denoting if the process ended in error.
		 * @param success True if the process ended in success, false otherwise.
		 */
		public void requestComplete(Request theRequest, String theMessage, boolean success)
		{
			if (pIsCancelled) { return; }

			if (pListener != null)
			{
				pListener.requestComplete(theRequest, theMessage, success);
			}
		}
	}

	/**
	 * Class InitializationException thrown by the object when unable to initialize and start its
	 * functionality.
	 * 
	 */
	private class InitializationException extends Exception
	{
		// Member Variables
		String theError = null;

		/**
		 * Contructor for the InitializationException.
		 * 
		 * @param theError <code>String</code> object that contains the error.
		 */
		public InitializationException(String theError)
		{
			// Kept here rather than passed to super, which is why getMessage is overridden.
			this.theError = theError;
		}

		/**
		 * getMessage override the default implementation of getMessage() 
		 * to return specific data.
		 * 
		 * @return <code>String</code> value to be returned as message 
		 */
		public String getMessage()
		{
			return theError;
		}
	}
}
