/*
 * Binds a copy of a template of chapters, tasks and steps to one database environment and runs the
 * steps that apply to that environment through a peer. initStatus decides which steps belong to
 * the job and gives each one a Status in m_status; the steps are found in template order, and
 * initStatus runs again on every template change. run takes a file lock and hands over to
 * runWorker. runWorker repeatedly takes a batch from findNextStepsToRun, starts one StepRunner
 * thread per step, and waits on the shared synchronized set until each runner has removed its
 * step. A runner builds the step's command and sends it through sendCommand, which records a
 * transaction cookie and blocks on a per-step semaphore. Each completed, failed or warned status
 * is saved to the XML job collection and passed to the observers of m_notifier.
 */
package com.drarirex.pt.changeassistant;

import com.drarirex.pt.changeassistant.client.main.ActivityObserver;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.client.main.ToolsUpgradeObserver;
import com.drarirex.pt.changeassistant.client.main.frmEnvironments;
import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.commands.DeployFileCommand;
import com.drarirex.pt.changeassistant.commands.ExecuteProcessCommand;
import com.drarirex.pt.changeassistant.commands.UnableToExecuteStepException;
import com.drarirex.pt.changeassistant.errorhandler.PerformErrorHandling;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.persistence.LoggingXMLEncoder;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;
import com.drarirex.pt.changeassistant.step.steps.CompareAndReport;
import com.drarirex.pt.changeassistant.step.steps.CopyFromFile;
import com.drarirex.pt.changeassistant.step.steps.CreateProject;
import com.drarirex.pt.changeassistant.step.steps.DBTSFIX;
import com.drarirex.pt.changeassistant.step.steps.DefinitionalToolsUpgrade;
import com.drarirex.pt.changeassistant.step.steps.DeployFile;
import com.drarirex.pt.changeassistant.step.steps.LoadBaseData;
import com.drarirex.pt.changeassistant.step.steps.UpgradePeopleTools;
import com.drarirex.pt.changeassistant.sync.FauxMutex;
import com.drarirex.pt.changeassistant.sync.Semaphore;
import com.drarirex.pt.changeassistant.test.IFailureSimulator;
import com.drarirex.pt.changeassistant.wizard.PSWizardApply;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.EMFFileParseException;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.IPeer;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.StringTokenizer;

import javax.management.MalformedObjectNameException;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Besides running steps, the job acts as the step filter and task filter of its template's tasks
 * and chapters, so those only show steps and tasks that have entries in this job's status maps.
 */
public class Job extends Authored implements ITemplate, Observer, IFilter, ITaskFilter {
	/**
	 * Set by setRunCancelled and cleared at the start of runWorker; runWorker checks it before a
	 * batch starts and after each step is started.
	 */
	boolean m_runCancelled = false; 
	/**
	 * Prefix joined to a step ID to name the semaphore that sendCommand and resumeWorkInProgress
	 * wait on; a step with ID "S1" uses the name "com.drarirex.pt.changeassistant.step.S1".
	 */
	public static final String STEP_SEMAPHORE_NAMESPACE = "com.drarirex.pt.changeassistant.step.";

	private String m_configurationName;
	private DatabaseConfiguration m_configuration;
	private IFailureSimulator m_failureSimlator  = new NoOpFailureSimulator();
	/**
	 * Step ID to Status. Entries are added in the order initStatus walks the template, and
	 * findNextStepsToRun relies on that order to pick steps in template order.
	 */
	private LinkedHashMap m_status;
	/**
	 * Task name to Task for the tasks in which initStatus created a step status; taskfilter keeps
	 * only these tasks.
	 */
	private LinkedHashMap m_taskStatus;
	private Template m_template;
	/**
	 * Step ID to the UUID of the message last sent for that step. The entry is kept until the step
	 * completes, fails or warns, so resumeWorkInProgress can ask the peer about it.
	 */
	private Map m_transactionCookies;
	private StepObservable m_notifier;
	private ToolsUpgradeObserver toolsNotifier;
	private String m_documentationDirectory;
	/**
	 * Compared with each step's upgrade type in initStatus; insertOptions sets it to
	 * "Initial_Pass".
	 */
	private String m_typeOfUpgrade; 
	private String m_sourceRelease; //release of the source DB
	private String m_targetRelease; //release of the target DB
	private ActivityObserver stepRunningObserver;
	private ActivityObserver activityObserver;
	private IPeer m_currentPeer;
	private int m_peopleToolsUpgradeState;
	/**
	 * Stays null when initJobLock cannot read the database settings; tryLock then returns false
	 * and run refuses to start.
	 */
	private FauxMutex m_jobLock = null;
	private String m_changePackageName;
	/**
	 * Set by failStep and cleared when a StepRunner starts a step fresh; runWorker reads it to
	 * choose its final message.
	 */
	private boolean isFailed; 
	/**
	 * Filled by findNextStepsToRun when it meets a STOPPED status; runWorker uses these fields to
	 * report where the run halted.
	 */
	private boolean isManualStop;
	private String m_ManualStopDescr;
	private Step m_ManualStopStep;

	static Class jobClass; /* synthetic field */

  	static {
        // Registers JobPersistenceDelegate so that the LoggingXMLEncoder in toXML writes Job
        // objects through it; jobClass caches the Class object once it has been looked up.
        LoggingXMLEncoder.registerPersistenceDelegate((jobClass == null) ? (jobClass = classForName("com.drarirex.pt.changeassistant.Job")) : jobClass, new JobPersistenceDelegate());
   }

	/**
	 * A job named before its template and environment are chosen; insertOptions chooses them.
	 */
	public Job(String name) {
		super(name);
		// Both ActivityObserver instances are attached to the same notifier, so each one is
		// offered every notification from changeNotify.
		m_notifier = new StepObservable();
		activityObserver = new ActivityObserver();
		m_notifier.addObserver(activityObserver);
		stepRunningObserver = new ActivityObserver();
		m_notifier.addObserver(stepRunningObserver);
		// The maps stay empty until insertOptions fills them through initStatus.
		m_status = new LinkedHashMap();
		m_taskStatus = new LinkedHashMap();
		m_transactionCookies = new HashMap();
	}

	/**
	 * Takes a copy of the main window's open template and asks for the environment, as the
	 * full constructor does; false when the choice is cancelled or cannot be loaded.
	 */
	public boolean insertOptions(frmMain owner) {
		try {
			// Offers every document name in the environments collection as a choice.
			frmEnvironments form = new frmEnvironments(owner, true, java.util.Arrays.asList(XMLDBAccess.getListOfDocuments(ENVIRONMENTS)));
			form.setTitle("Environments");
			form.setLocationRelativeTo(owner);
			form.show();
			// A nonzero cancel flag or no selected environment leaves the job without a template
			// or configuration.
			if (form.getCancelSelected() != 0 || form.getEnvironment() == null)
				return false;
			m_configurationName = form.getEnvironment();
			m_configuration = DatabaseConfiguration.fromXML(XMLDBAccess.retrieveDocument(ENVIRONMENTS, m_configurationName));
			// Encoding the open template to XML and decoding it again gives the job its own
			// Template object, separate from the one the main window holds.
			m_template = Template.fromXML(owner.getTemplate().toXML());
			// Observing the template makes update rerun initStatus whenever chapters or steps are
			// added to it.
			m_template.addObserver(this);
			m_typeOfUpgrade = "Initial_Pass";
			// Order matters here: the lock file uses the job name; initStatus needs both
			// m_template and m_configuration; initCopyLanguages needs the configuration's
			// installed languages.
			initJobLock();
			initStatus();
			initCopyLanguages();
			return true;
		} catch (Exception e) {
			Logger.caught(e);
			return false;
		}
	}

	/** The job no longer follows changes to the template it was made from. */
	public void turnTemplateOff() {
		// After this call, template changes no longer trigger update, so initStatus no longer adds
		// or removes statuses for them.
		m_template.deleteObserver(this);
	}

	public boolean insert(Task task) {
		return m_template.insert(task);
	}

	/** Gives a step added to the job its own status, to run like the template's steps. */
	public void addStepStatus(Task task, Step step) {
		// The new Status is keyed by step ID, so filter and findNextStepsToRun see the step. The
		// task is keyed by name for taskfilter. An existing status for the same ID is replaced.
		m_status.put(step.getID(), new com.drarirex.pt.changeassistant.Status());
		m_taskStatus.put(task.getName(), task);
	}

	// The environment the Open Environment form chooses for this job.
	public void setEnvironmentName(String s) { m_configurationName = s; }
	/**
	 * Values that DatabaseConfiguration has no setter for go into m_environmentSettings under
	 * fixed keys. The remaining setters write target fields of m_configuration, so they need a
	 * configuration to be set first.
	 */
	public void setEnvironmentURL(String s) { m_environmentSettings.put("EnvironmentURL", s); }
	public void setEnvironmentRelease(String s) { setTargetRelease(s); }
	public void setAdminPassword(String s) { m_environmentSettings.put("AdminPassword", s); }
	public void setAccessID(String s) { m_configuration.setTargetAccessID(s); }
	public void setAccessPswd(String s) { m_configuration.setTargetAccessPassword(s); }
	public void setLocation(String s) { m_configuration.setTargetHostName(s); }
	public void setDrariRexHome(String s) { m_configuration.setPSHOME(s); }
	public void setConnectID(String s) { m_configuration.setTargetUserID(s); }
	public void setConnectPswd(String s) { m_configuration.setTargetUserPassword(s); }
	public void setDatabaseName(String s) { m_configuration.setTargetDatabaseName(s); }
	public void setHRMSDatabaseName(String s) { m_environmentSettings.put("HRMSDatabaseName", s); }
	public void setServer(String s) { m_configuration.setTargetDatabaseServerName(s); }
	public void setDatabaseType(int i) { m_configuration.setDatabaseType(i); }
	public void setProductLine(String s) { m_configuration.setProductLine(s); }
	public void setProcessScheduler(String s) { m_environmentSettings.put("ProcessScheduler", s); }
	public void setProcessServer(String s) { m_environmentSettings.put("ProcessServer", s); }
	public void setUnicodeDatabase(int i) { m_configuration.setUnicodeOption(i); }

	/**
	 * Holds the environment values set by name above, keyed by the strings those setters use.
	 */
	private final Map m_environmentSettings = new HashMap();
	private static final String ENVIRONMENTS = "xmldb:xindice-embed:///db/changeassistant/environments";

	/**
	 * Loads the named template and environment from their XML collections. Any failure to retrieve
	 * or decode them is thrown to the caller, unlike insertOptions, which returns false instead.
	 */
	public Job(String name, String templateName,
				String configurationName,  String typeOfUpgrade) throws Exception {
		super(name);

		m_configurationName = configurationName;
		m_notifier = new StepObservable();
        activityObserver = new ActivityObserver();
		m_notifier.addObserver(activityObserver);
		stepRunningObserver = new ActivityObserver();
		m_notifier.addObserver(stepRunningObserver);
		m_status = new LinkedHashMap();
		m_taskStatus = new LinkedHashMap();
		m_transactionCookies = new HashMap();

		Document document =
			XMLDBAccess.retrieveDocument(

				"xmldb:xindice-embed:///db/changeassistant/templates",
				templateName
			);

		// The template is decoded before the configuration, but initStatus is called only after
		// both are present.
		m_template = Template.fromXML(document);
		m_template.addObserver(this);

		document =
			XMLDBAccess.retrieveDocument(

				"xmldb:xindice-embed:///db/changeassistant/environments",
				configurationName
			);

		m_configuration = DatabaseConfiguration.fromXML(document);
		
		m_typeOfUpgrade = typeOfUpgrade;
		
		// The same initialisation order as in insertOptions: lock, then status, then copy
		// languages.
		initJobLock();
		initStatus();
		initCopyLanguages();
	}


	public void addChapter(Chapter chapter) {
		m_template.addChapter(chapter);
	}

	/**
	 * Gives m_notifier's observers a text message; the overloads below pass the Step or the Job
	 * itself, so observers can tell these kinds apart by the argument type.
	 */
	protected void changeNotify(String message) {
		m_notifier.hasChanged();
		m_notifier.notifyObservers(message);
	}

	protected void changeNotify(Step step) {
		m_notifier.hasChanged();
		m_notifier.notifyObservers(step);
	}

	protected void changeNotify() {
		m_notifier.hasChanged();
		m_notifier.notifyObservers(this);
	}

	/**
	 * Each call attaches a further ToolsUpgradeObserver to the same notifier and returns it, so
	 * the caller gets the same step and job notifications as the activity observers.
	 */
	public ToolsUpgradeObserver startToolsObserver()
	{
		toolsNotifier = new ToolsUpgradeObserver();
		m_notifier.addObserver(toolsNotifier);
		return toolsNotifier;
	}

	/**
	 * Marks the step COMPLETED, notifies with the job and then the step, and saves the job. A save
	 * failure is only logged, so the step still counts as complete in memory.
	 */
	private void completeStep(Step step, com.drarirex.pt.changeassistant.Status status) {
		// Test hook; the default NoOpFailureSimulator is used unless setFailureSimulator installs
		// another.
		m_failureSimlator.afterSendCommandCompleteStep();
		status.setStatus(Status.STATUS_COMPLETED);
		changeNotify();
		changeNotify(step);
		try
		{
			save(getName());
		}
		catch(XMLEncodingException e)
		{
			Logger.caught(e);
		}
		// Dropping the cookie means a later resumeWorkInProgress treats the step as having no
		// message in flight.
		deleteTransactionCookie(step);
	}

	public Chapter createChapter(String name) {
		return m_template.createChapter(name);
	}

	public Chapter createChapter(String name, int index) {
		return m_template.createChapter(name, index);
	}

	private void createTransactionCookie(Step step, UUID uuid) {
		// Keyed by step ID, so a second send for the same step replaces the earlier UUID.
		m_transactionCookies.put(step.getID(), uuid);
	}

	public void delete(Authored toDelete) {
		m_template.delete(toDelete);
	}

	private void deleteTransactionCookie(Step step) {
		m_transactionCookies.remove(step.getID());
	}

	/**
	 * Starts a thread named "StepRunner[<step ID>]" and returns at once. The caller learns the
	 * step is done only when the runner removes it from steps and calls notifyAll.
	 */
	private void executeStep(IPeer peer, DatabaseConfiguration environment, Step step, Set steps, String jobName, boolean isPreStep)
										throws UnableToSendCommandException {
		Thread runner = new Thread(new StepRunner(peer, environment, step, steps, jobName, isPreStep),
											"StepRunner[" + step.getID() + "]");
		runner.start();

		return;
	}

	/**
	 * Like completeStep, but sets FAILED and raises isFailed, which runWorker uses to report a
	 * failure once no steps remain.
	 */
	private void failStep(Step step, com.drarirex.pt.changeassistant.Status status) {
		isFailed = true;
		m_failureSimlator.afterSendCommandCompleteStep();
		status.setStatus(Status.STATUS_FAILED);
		changeNotify();
		changeNotify(step);
		try
		{
			save(getName());
		}
		catch(XMLEncodingException e)
		{
			Logger.caught(e);
		}
		deleteTransactionCookie(step);
	}
	
	/**
	 * Like completeStep, but sets WARNING. The StepRunner finally block then skips its own
	 * completion, because the status is no longer completable.
	 */
	private void warnStep(Step step, com.drarirex.pt.changeassistant.Status status) {
		m_failureSimlator.afterSendCommandCompleteStep();
		status.setStatus(Status.STATUS_WARNING);
		changeNotify();
		changeNotify(step);
		try
		{
			save(getName());
		}
		catch(XMLEncodingException e)
		{
			Logger.caught(e);
		}
		deleteTransactionCookie(step);
	}
	/**
	 * @see com.drarirex.pt.changeassistant.IFilter#filter(java.util.List)
	 */
	public List filter(List steps) {
		List result = new LinkedList();

		Iterator iter = steps.iterator();
		while(iter.hasNext())
		{
			Step step = (Step) iter.next();

			String id = step.getID();

			if(m_status.containsKey(id))
			{
				result.add(step);
			}
		}

		return Collections.unmodifiableList(result);
	}
	/**
	 * Same rule for tasks, keyed by task name in m_taskStatus.
	 */
	public List taskfilter(List tasks) {
		List result = new LinkedList();

		Iterator iter = tasks.iterator();
		while(iter.hasNext())
		{
			Task task = (Task) iter.next();
			if(m_taskStatus.containsKey(task.getName()))
			{
				result.add(task);
			}
		}
		return Collections.unmodifiableList(result);
	}

	/**
	 * Walks m_status in insertion order and collects the ready steps of the next batch. The walk
	 * stops at the first STOPPED, FAILED or RUNNING entry and returns whatever it has gathered
	 * before it. The first READYTORUN or RESTART step is always taken. A later ready step joins
	 * the batch only if its own concurrent flag is "Y"; otherwise the walk ends. Example: flags N
	 * then Y give both steps; flags Y then N give only the first.
	 */
	private Set findNextStepsToRun() {
		// Synchronized because StepRunner threads remove entries and wait on this set's monitor
		// while runWorker iterates a snapshot of it.
		Set steps = Collections.synchronizedSet(new HashSet());
		boolean isStopped = false;
		Iterator i = m_status.entrySet().iterator();

		while(i.hasNext())
		{
			Map.Entry entry = (Map.Entry) i.next();
			com.drarirex.pt.changeassistant.Status status = (com.drarirex.pt.changeassistant.Status) entry.getValue();

			// A STOPPED status also records the stopping step, so runWorker can name it when the
			// batch comes back empty.
			if(status.getStatus() == Status.STATUS_STOPPED || status.getStatus() == Status.STATUS_FAILED || status.getStatus() == Status.STATUS_RUNNING)
			{
				if(status.getStatus() == Status.STATUS_STOPPED)
				{
					isManualStop = true;
					m_ManualStopDescr = findStep((String) entry.getKey()).getDescription();
					m_ManualStopStep = findStep((String) entry.getKey());
				}
				isStopped = true;
				break;
			}

			if(status.getStatus() == Status.STATUS_READYTORUN || status.getStatus() == Status.STATUS_RESTART)
			{
				String id = (String) entry.getKey();
				Step step = findStep(id);

				// A status whose step is no longer in the template is logged and passed over; it
				// does not end the batch.
				if(step == null)
				{
					Logger.severe("Failed to find step '" + id + "'");
					continue;
				}

				// getConcurrentExecution must not return null here; only the exact value "Y"
				// allows concurrent running.
				boolean concurrentExecution = step.getConcurrentExecution().compareTo("Y") == 0; 
				if(!steps.isEmpty() && !concurrentExecution)
				{
					break;
				}

				steps.add(step);
			} 
		}
		return steps;
	}
	/**
	 * Only works when a source or target release is still unknown. It asks
	 * DefinitionalToolsUpgrade for both releases, keeps each one it gets, logs each one it cannot
	 * get, and saves the job. Once both are known, later calls do nothing.
	 */
	private void CheckForDefinitionalToolsUpgrade(Step step) {
		if(getSourceRelease() == null || getTargetRelease() == null) {
			DefinitionalToolsUpgrade gr = new DefinitionalToolsUpgrade(getEnvironment(), getName());
			String sourceRelease = gr.GetSourceRelease();
			if(sourceRelease == null) {
				Logger.severe("Unable to signon to the Source Database.");
			} else {
				setSourceRelease(sourceRelease);
			}
			String targetRelease = gr.GetTargetRelease();
			if(targetRelease == null) {
				Logger.severe("Unable to signon to the Target Database.");
			} else {
				setTargetRelease(targetRelease);
			}
			try
			{
				save(getName());
			}
			catch(XMLEncodingException e)
			{
				Logger.caught(e);
			}
		}
	}
	/**
	 * Builds up to three generated templates and jobs, named with the suffixes _DBF, _UPT and _LBD
	 * plus the environment name. Each has one chapter, "NoChapter", holding one task with the
	 * built steps. A set is rebuilt when its template document is missing or when the passed
	 * status is READYTORUN. runWorker passes the status read before SetStartStatus, so a first run
	 * rebuilds them, while a RESTART run reuses the saved ones. Each part catches its own
	 * exceptions, so a failure in one does not stop the next.
	 */
	private void BuildDefinitionalToolsUpgradeSteps(Step step, com.drarirex.pt.changeassistant.Status status)
	{
		DefinitionalToolsUpgrade gr = new DefinitionalToolsUpgrade(getEnvironment(), getName());
		Set UPTsteps = gr.BuildUpgradePeopleToolsSteps(getSourceRelease(), getTargetRelease());
		Set LBDsteps = gr.BuildLoadBaseDataSteps(getSourceRelease(), getTargetRelease());
		
		//Start DBF Task
		//only for database types 1 to 4
		if(getEnvironment().getDatabaseType() == 2 || getEnvironment().getDatabaseType() == 3 || getEnvironment().getDatabaseType() == 4 || getEnvironment().getDatabaseType() == 1) {
			try
			{
				// If not in Database, create Template and Job
				if(!XMLDBAccess.verifyDocument(
						"xmldb:xindice-embed:///db/changeassistant/templates",
						"DefinitionalToolsUpgradeTemplate_DBF" + getEnvironmentName() ) || status.getStatus() == Status.STATUS_READYTORUN) 
				{
					//Create Steps
					Set DBFsteps = gr.BuildDBTSFIXSteps(getSourceRelease(), getTargetRelease());
					Template dtudbf = new  Template("DefinitionalToolsUpgradeTemplate_DBF" + getEnvironmentName());
					dtudbf.setName("DefinitionalToolsUpgradeTemplate_DBF" + getEnvironmentName());
					// setUpdate(false) makes initCopyLanguages leave the generated steps' copy
					// languages untouched when the generated job is constructed.
					dtudbf.setUpdate(false);
					Chapter noChapter = dtudbf.createChapter("NoChapter");
					Task dbf = noChapter.createTask("DBTSFIX");
					
					Iterator  iStep = DBFsteps.iterator();
					
					while(iStep.hasNext())
					{
						Step DBTSFIXStep = (Step) iStep.next();
						// Each generated step gets the environment's product line before it is
						// added to the task.
						DBTSFIXStep.setProductLine(getEnvironment().getProductLine());
						dbf.addStep(DBTSFIXStep);									
					}
					try
					{
						dtudbf.save("DefinitionalToolsUpgradeTemplate_DBF" + getEnvironmentName());
					}
					catch(XMLEncodingException e)
					{
						Logger.caught(e);
					}
					
					try
					{
						// The generated job is built from the template just saved, so the save
						// above must come first. Its upgrade type "I" is what initStatus in that
						// constructor matches against each generated step's upgrade type.
						Job djudbf = new Job("DefinitionalToolsUpgrade_DBF" + getEnvironmentName(), "DefinitionalToolsUpgradeTemplate_DBF" + getEnvironmentName(), getEnvironmentName(),   "I");
						djudbf.save("DefinitionalToolsUpgrade_DBF" + getEnvironmentName());
					}
					catch(XMLEncodingException e)
					{
						Logger.caught(e);
					}
					catch(Exception e2)
					{
						Logger.caught(e2);
					}
				}
			} catch (Exception e) {
				Logger.caught(e);
			}
		}
		//End DBF Task
		
		//Start UPT Task
		try
		{
			// If not in Database, create Template and Job
			if(!XMLDBAccess.verifyDocument(
					"xmldb:xindice-embed:///db/changeassistant/templates",
					"DefinitionalToolsUpgradeTemplate_UPT" + getEnvironmentName() )  || status.getStatus() == Status.STATUS_READYTORUN)
			{ //Create Steps
				
				Template dtuupt = new  Template("DefinitionalToolsUpgradeTemplate_UPT" + getEnvironmentName());
				dtuupt.setName("DefinitionalToolsUpgradeTemplate_UPT" + getEnvironmentName());
				dtuupt.setUpdate(false);
				Chapter noChapter = dtuupt.createChapter("NoChapter");
				Task upt = noChapter.createTask("UpgradePeopleTools");
				
				Iterator  iStep = UPTsteps.iterator();
				
				while(iStep.hasNext())
				{
					Step upgradePeopleToolsStep = (Step) iStep.next();
					upgradePeopleToolsStep.setProductLine(getEnvironment().getProductLine());
					upt.addStep(upgradePeopleToolsStep);						
				}
				try
				{
					dtuupt.save("DefinitionalToolsUpgradeTemplate_UPT" + getEnvironmentName());
				}
				catch(XMLEncodingException e)
				{
					Logger.caught(e);
				}
				
				Job djuupt = null;
				try
				{
					djuupt = new Job("DefinitionalToolsUpgrade_UPT" + getEnvironmentName(), "DefinitionalToolsUpgradeTemplate_UPT" + getEnvironmentName(), getEnvironmentName(), "I");
					djuupt.save("DefinitionalToolsUpgrade_UPT" + getEnvironmentName());
				}
				catch(Exception e2)
				{
					Logger.caught(e2);
				}
			}
		} 
		catch (Exception e) 
		{
			Logger.caught(e);
		}
		//End UPT Task
	//Start LBD Task
		try
		{
			// If not in Database, create Template and Job
			if(!XMLDBAccess.verifyDocument(
					"xmldb:xindice-embed:///db/changeassistant/templates",
					"DefinitionalToolsUpgradeTemplate_LBD" + getEnvironmentName() ) || status.getStatus() == Status.STATUS_READYTORUN ) 
			{ //Create Steps
				Template dtulbd = new Template("DefinitionalToolsUpgradeTemplate_LBD" + getEnvironmentName());
				dtulbd.setName("DefinitionalToolsUpgradeTemplate_LBD" + getEnvironmentName());
				dtulbd.setUpdate(false);
				Chapter LBDChapter = dtulbd.createChapter("NoChapter");
				Task lbd = LBDChapter.createTask("LoadBaseData");
				
				Iterator  iStep = LBDsteps.iterator();
				
				while(iStep.hasNext())
				{
					Step loadBaseDataStep = (Step) iStep.next();
					loadBaseDataStep.setProductLine(getEnvironment().getProductLine());
					lbd.addStep(loadBaseDataStep);						
				}
				try
				{
					dtulbd.save("DefinitionalToolsUpgradeTemplate_LBD" + getEnvironmentName());
				}
				catch(XMLEncodingException e)
				{
					Logger.caught(e);
				}
				
				Job djulbd = null;
				try
				{
					djulbd = new Job("DefinitionalToolsUpgrade_LBD" + getEnvironmentName(), "DefinitionalToolsUpgradeTemplate_LBD" + getEnvironmentName(), getEnvironmentName(),  "I");
					djulbd.save("DefinitionalToolsUpgrade_LBD" + getEnvironmentName());
				}
				catch(Exception e2)
				{
					Logger.caught(e2);
				}
			}
		} 
		catch (Exception e) 
		{
			Logger.caught(e);
		}
		
		//End LBD Task			
	}	
	/**
	 * Loads the saved generated job that matches the step's class (DBTSFIX, UpgradePeopleTools or
	 * LoadBaseData). It shows that job in the main window and then derives this step's result from
	 * the generated steps' statuses. If no class matches or retrieval fails, document stays null
	 * and the error from fromXML is logged. The step then keeps the RUNNING status that
	 * SetStartStatus gave it.
	 */
	private void RunDefinitionalToolsUpgradeSteps(Step step, com.drarirex.pt.changeassistant.Status status)
	{
		Document document = null;
		
		try
		{
			if (step instanceof DBTSFIX)
			{
				document =
						XMLDBAccess.retrieveDocument(
							
							"xmldb:xindice-embed:///db/changeassistant/jobs",
							"DefinitionalToolsUpgrade_DBF" + getEnvironmentName());
			}
			if (step instanceof UpgradePeopleTools)
			{
				document =
					XMLDBAccess.retrieveDocument(
						
						"xmldb:xindice-embed:///db/changeassistant/jobs",
						"DefinitionalToolsUpgrade_UPT" + getEnvironmentName());
			}
			if (step instanceof LoadBaseData)
			{			
				document =
				XMLDBAccess.retrieveDocument(
					
					"xmldb:xindice-embed:///db/changeassistant/jobs",
					"DefinitionalToolsUpgrade_LBD" + getEnvironmentName());
			}
		}
		catch(Exception e)
		{
			Logger.caught(e);
		}
			try
			{	
				final Job job = Job.fromXML(document);
				
				Runnable runme =
					new Runnable()
					{
						public void run()
						{
							frmMain.showPeopleToolsUpgrade(getSourceRelease(), getTargetRelease(), job, m_currentPeer, getName());
						}
					};
				// invokeAndWait blocks this thread until the call on the Swing thread returns, so
				// the status scan below sees the generated job as that call left it.
				SwingUtilities.invokeAndWait(runme);
				
				Iterator iChapter = job.getChapters().iterator();
				// 0 means success and 1 means failure, the two values GetPeopleToolsUpgradeStatus
				// acts on; a single failed first step is enough to set 1.
				int pdu = 0;
				
				while(iChapter.hasNext())
				{
					Chapter chapter = (Chapter) iChapter.next();
					Iterator iTask = chapter.getTasks().iterator();
					
					while(iTask.hasNext())
					{
						Task task = (Task) iTask.next();
						Iterator iStep = task.getSteps().iterator();
						
						// only the first step of each task is checked
						if(iStep.hasNext())
						{
							Step stepToCheck = (Step) iStep.next();
							Status stepStatus = job.findStepStatus(stepToCheck);
							
							if(stepStatus != null && stepStatus.getStatus() == Status.STATUS_FAILED)
							{
								pdu = 1;
							}
						}
					}
				}
				GetPeopleToolsUpgradeStatus(step, status, pdu) ;
			}
			catch(Exception e)
			{
				Logger.caught(e);
			}
	}
	/**
	 * Value 0 ends the step as completed and value 1 as failed, each with an end time, a message
	 * and a save; any other value leaves the status untouched.
	 */
	public void GetPeopleToolsUpgradeStatus(Step step, com.drarirex.pt.changeassistant.Status status, int value) {
        //0 = success, 1 = failure
		
		if(value == 0){
			status.setEndDateTime(Calendar.getInstance());
			completeStep(step, status);
			changeNotify("Step Completed.");
			changeNotify();
			changeNotify(step);
			try
			{
			    save(getName());
			}
			catch(XMLEncodingException e)
			{
			    Logger.caught(e);
			}			
		}
		else if(value == 1)
		{
			status.setEndDateTime(Calendar.getInstance());
			failStep(step, status);
			changeNotify("Step Failed.");
			changeNotify();
			changeNotify(step);
			try
			{
				save(getName());
			}
			catch(XMLEncodingException e)
			{
				Logger.caught(e);
			}		
		}
	}

	/**
	 * Linear search over every chapter, task and step for the first step whose ID equals id;
	 * returns null when none does. Each call costs a full template walk, and findNextStepsToRun
	 * makes one per ready entry.
	 */
	private Step findStep(String id) {
		Iterator iChapter = m_template.getChapters().iterator();

		while(iChapter.hasNext())
		{
			Chapter chapter = (Chapter) iChapter.next();
			Iterator iTask = chapter.getTasks().iterator();

			while(iTask.hasNext())
			{
				Task task = (Task) iTask.next();
				Iterator iStep = task.getSteps().iterator();

				while(iStep.hasNext())
				{
					Step step = (Step) iStep.next();

					if(step.getID().compareTo(id) == 0)
					{
						return step;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Returns null for steps that initStatus filtered out or that were never given a status.
	 */
	public Status findStepStatus(Step step) {
		return (Status) m_status.get(step.getID());
	}

	public List getChapters() {
		return m_template.getChapters();
	}

	public DatabaseConfiguration getEnvironment() {
		return m_configuration;
	}

	public String getEnvironmentName() {
		return m_configurationName;
	}
	
	/**
	 * Returns the live map, not a copy, so callers' changes affect which steps run.
	 */
	public LinkedHashMap getStatus() {
		return m_status;
	}

	public ITemplate getTemplate() {
		return m_template;
	}

	public String getTemplateName() {
		return m_template.getName();
	}
	
	public void setPeopleToolsUpgradeState(int pdus_peopleToolsUpgradeState) {
		m_peopleToolsUpgradeState = pdus_peopleToolsUpgradeState;
	}	

	public IFailureSimulator getTester() {
		return m_failureSimlator;
	}

	private UUID getTransactionCookie(Step step) {
		return (UUID) m_transactionCookies.get(step.getID());
	}

	private Map getTransactionCookies() {
		return m_transactionCookies;
	}

	/**
	 * For every template step, a status is created when all five configuration checks pass and the
	 * step has none yet; a step whose class name ends in "ManualStop" starts STOPPED. A step that
	 * no longer passes loses its status only while that status is READYTORUN or STOPPED, so
	 * started, finished or failed statuses survive template or environment changes. Existing
	 * statuses are never reset.
	 */
	private void initStatus() {
		Iterator iChapter = m_template.getChapters().iterator();

		while(iChapter.hasNext())
		{
			Chapter chapter = (Chapter) iChapter.next();
			// The chapter's task filter and each task's step filter are cleared before their
			// contents are read and set back to this job afterwards, so the walk is not narrowed
			// to items already in the status maps.
			chapter.setTaskFilter(null);
			
			boolean runChapterFilter = false;

			Iterator iTask = chapter.getTasks().iterator();

			while(iTask.hasNext())
			{
				Task task = (Task) iTask.next();
				task.setFilter(null);
				String taskName = task.getName();
				// Becomes true only when this pass creates a status, so a task whose statuses
				// already existed keeps its earlier m_taskStatus entry.
				boolean taskHasSteps = false;

				Iterator iStep = task.getSteps().iterator();

				while(iStep.hasNext())
				{
					Step step = (Step) iStep.next();
					String id = step.getID();
					com.drarirex.pt.changeassistant.Status originalStatus =
							(com.drarirex.pt.changeassistant.Status) m_status.get(id);
	
					// Here we filter based upon configuration
					if(check(m_configuration.getInstalledLanguages(), step.getLanguage()) &&
							check(m_configuration.getInstalledProducts(), step.getProducts()) &&
							check(Integer.toString(m_configuration.getDatabaseType()), step.getPlatform()) &&
							check(m_configuration.getIndustry(), step.getIndustry()) &&
							check(m_typeOfUpgrade, step.getUpgradeType())
					)
					{
	
						if(originalStatus == null)
						{
							com.drarirex.pt.changeassistant.Status status = new com.drarirex.pt.changeassistant.Status();
							// A STOPPED start makes findNextStepsToRun halt the run at this step
							// until its status is changed elsewhere.
							if(step.getClass().getName().endsWith("ManualStop"))
							{
								status.setStatus(Status.STATUS_STOPPED);
							}
							taskHasSteps = true;
							
							m_status.put(id, status);
						}
					}
					else
					{
						if(originalStatus != null)
						if(originalStatus.getStatus() == Status.STATUS_READYTORUN || originalStatus.getStatus() == Status.STATUS_STOPPED)
						{
							m_status.remove(id);
						}
					}
				}
				if(taskHasSteps)
				{
					m_taskStatus.put(taskName, task);
				}
				task.setFilter(this);
			}
			chapter.setTaskFilter(this);
		}
	}

	public boolean isUpdate() {
		return m_template.isUpdate();
	}

	/**
	 * Resuming is a normal run under the job's own name; the status map and transaction cookies
	 * decide where work picks up.
	 */
	public void resume(IPeer peer) {
		run(peer, getName());
	}

	/**
	 * Returns true only when the step had a message in flight, was not pending or completed, and
	 * its semaphore was signalled; the step is then completed here. It throws when the peer cannot
	 * confirm receipt of the stored message. It returns false, leaving the step to be run, when
	 * there is no cookie, no status, a pending status or an interrupted wait. A COMPLETED status
	 * with a cookie also returns false.
	 */
	private boolean resumeWorkInProgress(IPeer peer, Step step) throws UnableToSendCommandException {
		UUID transactionCookie = getTransactionCookie(step);

		// Pick up where we left off if necessary
		if(transactionCookie != null)
		{
			if(!peer.verifyReceipt(transactionCookie))
			{
				throw new UnableToSendCommandException(null);
			}

			com.drarirex.pt.changeassistant.Status status = findStepStatus(step);
            boolean completed = false;

			// If the status has vanished or the step is still pending, do nothing.  Otherwise wait for the step
			// to signal completion.
            if(status == null)
            {
              return false;
            }
            if(status.getStatus() == Status.STATUS_READYTORUN || status.getStatus() == Status.STATUS_RESTART)
			{
                return false;
            }
            if(status.getStatus() != Status.STATUS_COMPLETED)
			{
				// Wait for step to complete.
                completed = true;

				// Showing the step as RUNNING while this thread waits on the same semaphore the
				// original sendCommand used.
				status.setStatus(Status.STATUS_RUNNING);
				changeNotify(step);
				changeNotify();

				Semaphore stepSemaphore =
					Semaphore.getSemaphore(STEP_SEMAPHORE_NAMESPACE + step.getID());

            	synchronized(stepSemaphore)
				{
					try
					{
						stepSemaphore.wait();
					}
					catch(InterruptedException e)
					{
                        // An interrupted wait does not complete the step, so the caller goes on to
                        // run it.
                        completed = false;
						Logger.caught(e);
					}
				}
			}

            if(completed)
            {
              completeStep(step, status);
              return true;
            }
		}
		
		return false;
	}

	/**
	 * A failed tryLock, which includes having no lock at all, shows an error and returns without
	 * running; otherwise runWorker runs and the lock is released afterwards.
	 */
	public void run(IPeer peer, String jobName) {
		if(!tryLock())
		{
			JFrame frame = frmMain.getMainFrame();
			if(frame == null)
			{
				// The dialog needs an owner frame; an untitled frame stands in when the main
				// window is not available.
				frame = new JFrame("");
			}
			JOptionPane.showMessageDialog(frame,
				"This Job is already being executed by a different Change Assistant.",
				"Change Assistant Job Locked",
				JOptionPane.ERROR_MESSAGE
			);

			return;
		}

		runWorker(peer, jobName);
		unlock();
	}
	
	/**
	 * Loops batch by batch: each pass reads a new batch from m_status, starts or performs its
	 * steps, and waits for them before looking again. Only steps started by this call count as
	 * having run, which decides the ending message.
	 */
	private void runWorker(IPeer peer, String jobName) {
		boolean runCancelled = false;
        boolean stepsDidRun = false; 
        String lastStepDescr = null;
		clearRunCancelled();
		getTemplate();

		DatabaseConfiguration environment = getEnvironment();

		String psHome = environment.getPSHOME();
		// A configured home directory is copied into the global Settings before any step runs.
		if(psHome != null) 
		{
			Settings.get().setPSHOME(psHome);
		}
	
		// Kept for RunDefinitionalToolsUpgradeSteps, whose Swing call hands the peer to the main
		// window.
		m_currentPeer = peer;

		// NOTE: We look for a new set of steps upon entering the loop
		//       so that we can detect new work that was added *while*
		//       work was being processed (e.g. by allowing a new Chapter
		//       to be inserted).
		while(true) 
		{
			Set steps = findNextStepsToRun();
			
			// The empty-batch endings are tested in this order. A manual stop wins; then nothing
			// having run at all; then a failure after steps ran; otherwise success. Example: two
			// steps complete and the next entry is STOPPED, so the stop message is shown, not the
			// completion message.
			if(steps.isEmpty() && isManualStop)
			{
				changeNotify();
				changeNotify(m_ManualStopStep);
				changeNotify("Step stopped at " + m_ManualStopDescr + ".");
				JOptionPane.showMessageDialog(frmMain.getMainFrame(),
                    "Manual stop encountered at Step: " + m_ManualStopDescr, "Change Assistant Message",
                    JOptionPane.INFORMATION_MESSAGE);
				
				break;
				
			}
			
			if(steps.isEmpty() && !stepsDidRun)
			{
				JOptionPane.showMessageDialog(frmMain.getMainFrame(),
                    "There are no steps to Run.", "Change Assistant Message",
                    JOptionPane.INFORMATION_MESSAGE);

				break;
			}
            else
            if(steps.isEmpty() && stepsDidRun && isFailed)
            {
				JOptionPane.showMessageDialog(frmMain.getMainFrame(),
                      "Step Failed at: " + lastStepDescr, "Change Assistant Message", JOptionPane.ERROR_MESSAGE);

				break;
			}
            else
            if(steps.isEmpty() && stepsDidRun)
            {
				JOptionPane.showMessageDialog(frmMain.getMainFrame(),
                	"Steps set to run are complete.", "Change Assistant Message", JOptionPane.INFORMATION_MESSAGE);

				break;
			}

			// The assignment records the cancel, so the code after the loop shows the cancel
			// message and skips the email.
			if(runCancelled = isRunCancelled())
			{
				break;
            }

			Step step = null;
			// Iterates a snapshot, since runner threads remove entries from steps and this loop
			// removes and adds CompareAndReport entries while going through it.
			Iterator iStep = java.util.Arrays.asList(steps.toArray()).iterator();

			while(iStep.hasNext()) 
			{
                stepsDidRun = true;
				step = (Step) iStep.next();
                lastStepDescr = step.getDescription();
				Status status = findStepStatus(step);

				// A CompareAndReport step of compare type 0 that is not restarting first gets a
				// CreateProject pre-step. The pre-step uses the compare step's parameters plus "
				// #TYPE=-1 #OWNID=ALL" and takes its script location and parent from this step. It
				// runs as a pre-step, so it sets no completion status of its own.
				if (step instanceof CompareAndReport)
				{
					CompareAndReport compareStep = (CompareAndReport)step;
					steps.remove(step);		// Remove the CompareAndReport step. It will be added back after CreateProject is done
					
					if (compareStep.getCompareType() == 0)
					{
						if (status.getStatus() != Status.STATUS_RESTART) {
		 					/*
							 * Run CreateProject with parameter from the CompareAndReport then
							 * "#TYPE=-1 #OWNID=ALL".
		 					 */
							
							CreateProject emptyProject = null;
							
		 					try
							{
								emptyProject = new CreateProject("CreateDBCompareProject", "CreateDBCompareProject");
								emptyProject.setProductLine(getEnvironment().getProductLine());
								emptyProject.setParameters(compareStep.getParameters() + " #TYPE=-1 #OWNID=ALL");
								emptyProject.setScriptProcedure("CreateDBCompareProject");
								emptyProject.setDBLocation("S");
								emptyProject.setParent(step.getParent());
	
								steps.add(emptyProject);
								executeStep(peer, environment, emptyProject, steps, jobName, true);
								// Waits until the set is empty, which also covers any steps of
								// this batch started earlier in the loop, not only the pre-step.
								waitForStepsToComplete(steps);
								deleteTransactionCookie(step);
								
								steps.add(compareStep); //Add the CompareAndReport step back. It will be executed normally below
							} 
	 						catch (XMLDecodingException e1)
							{
	 							Logger.caught(e1);
							}
	 						catch (UnableToSendCommandException e2)
							{
	 							Logger.caught(e2);
							}
						}
					}
				}

				// UpgradePeopleTools and DBTSFIX first fill in unknown releases and build the
				// generated jobs; LoadBaseData reuses the jobs already saved.
				if(step instanceof UpgradePeopleTools || step instanceof DBTSFIX)
				{
					CheckForDefinitionalToolsUpgrade(step);	
					BuildDefinitionalToolsUpgradeSteps(step, status);
				}

				if (step instanceof UpgradePeopleTools || step instanceof DBTSFIX || step instanceof LoadBaseData) 
				{
					// These step types run on this thread rather than in a StepRunner: start
					// status, then the generated job and its result, then run is called again for
					// this job under its own name.
					status = SetStartStatus(step);
					RunDefinitionalToolsUpgradeSteps(step, status);
					run(peer, getName());
				}
				else
				{
					try {
						executeStep(peer, environment, step, steps, jobName, false);
					} catch (UnableToSendCommandException e) {
						// A step that could not be started is taken out of the set, so the wait
						// below does not count it.
						Logger.caught(e);
						steps.remove(step);
					}
				}

				// Breaking here leaves only the inner loop; the wait below still lets started
				// steps finish before the outer loop checks the flag again.
				if(runCancelled = isRunCancelled())
				{
					break;
				}				
			} // while
			
			// Returns once every StepRunner of this batch has removed its step and called
			// notifyAll.
			waitForStepsToComplete(steps);
		}// end big while loop.

        if(!runCancelled)
        {
            Settings settings = Settings.get();
            // The completion email is sent only when notifications are enabled and the run was not
            // cancelled; it uses the SMTP and address settings from Settings.
            if(settings.getSendNotifications())
            {
                SendEmail sendmail = new SendEmail(settings.getSMTPServer(), settings.getPort(),
                                                    "Change Assistant has completed running all defined steps.",
                                                    "Change Assistant processing completed.",
                                                    settings.getReceiverAddress(), settings.getSenderAddress());
                sendmail.send();
            }
        }
        else
        {
                Runnable doCancelledMsg =
                    new Runnable()
                    {
                        public void run()
                        {
							JFrame frame = frmMain.getMainFrame(); 
							if(frame == null)
							{
								frame = new JFrame("");
							}
                            String cancelMessage = "This Job has been Cancelled at your request.";
                            String cancelTitle = "Change Assistant Job Cancelled";

                            JOptionPane.showMessageDialog(frame,
                                cancelMessage, cancelTitle, JOptionPane.INFORMATION_MESSAGE);
                        }
                    };

                // The cancel message is queued on the Swing event thread, so runWorker returns
                // without waiting for the dialog.
                SwingUtilities.invokeLater(doCancelledMsg);
     	}
	}
	
	/**
	 * Encodes the job, then saves its template under the template's own name and the job document
	 * under filename in the jobs collection. Any failure is logged and rethrown as
	 * XMLEncodingException. It is called after each status change, so a later run can resume from
	 * the saved statuses.
	 */
	public void save(String filename) throws XMLEncodingException {
		Document document = toXML();

		try
		{
			m_template.save(m_template.getName());
			XMLDBAccess.saveDocument(

				"xmldb:xindice-embed:///db/changeassistant/jobs",
				document,
				filename
			);
		}
		catch(Exception e)
		{
			Logger.caught(e);
			throw new XMLEncodingException("Failed to save to XMLDB", e);
		}
	}

	/**
	 * Sends one command for a step and blocks until that step's semaphore is signalled. The steps
	 * are: check for earlier work in flight; return on a null command; pick the target; record a
	 * cookie; mark RUNNING; send; wait while checking the hub and the agent. Failures before or
	 * during the wait are rethrown as UnableToSendCommandException.
	 */
	private void sendCommand(IPeer peer, Step step, ICommand command, String jobName, boolean isPreStep, com.drarirex.pt.changeassistant.Status status)
		throws UnableToSendCommandException
	{
		Settings.get();
		
		// The result is not used here; the call matters for its side effects of waiting on,
		// completing or rejecting earlier work in flight.
		resumeWorkInProgress(peer, step);
		
		ExecuteProcessCommand epc = null;
		ObjectName target;
		if(command == null)
		{
			return;
		}
		//Parse and Display Deploy Files Details
		if(command instanceof DeployFileCommand)
		{
			DeployFileCommand deployFileCommand = (DeployFileCommand)command;
			target = deployFileCommand.getTargetPeer();
			DeployFile deployFile = (DeployFile)step;
			//Deploying
			String agentPeerID = target.toString().substring(target.toString().indexOf("=")+1, target.toString().length());
			deployFile.writeOutput(jobName, "Deploying file to " + deployFileCommand.getHostName() + " (PeerID: " + agentPeerID + ")", deployFile.getScriptProcedure());
			//detected
			deployFile.writeOutput(jobName, "   Detected the following servers installed that match the File Reference: " + deployFileCommand.getTypeOfServer(), deployFile.getScriptProcedure());
			deployFile.writeOutput(jobName, "   Deploying " + deployFile.getFileName() + " to " + deployFileCommand.getOutputDirectory(), deployFile.getScriptProcedure());				
		}
		else
		{
			// Commands other than deploy commands are addressed to the peer's own connection name.
			target = peer.getConnection().getPeerName();		
		}
		
		
		Message message = Message.makeMessageFromCommand(
				peer.getConnection().getPeerName(), 
				target, 
				command);
		
		m_failureSimlator.beforeCreateTransactionCookie();
		// The cookie is stored before sending, so a run that stops after the send can later ask
		// the peer about this message's UUID.
		createTransactionCookie(step, message.getUUID());
		m_failureSimlator.afterCreateTransactionCookie();

		//Prep Screen for CMDs
		frmMain.runStatus();
		SetRunningStatus(step);

		if(command instanceof ExecuteProcessCommand)
		{
			// An ExecuteProcessCommand clears the activity window and writes its command line to
			// the step's log file before the send.
			frmMain.clearActivity();
			epc = (ExecuteProcessCommand)command;			
			writeExecuteProcessCommandLog(step, jobName, epc); //add entry to output file
		}
		
		
		
		try
		{
			//Check Hub Availability
			checkForHubAvailability(peer);			

			//Send Message to the Agent			 
			peer.send(message);
			m_failureSimlator.afterSend();
		}
		catch(Throwable t)
		{
			if (step instanceof DeployFile)
			{
				DeployFile deployFile = (DeployFile)step;
				deployFile.writeOutput(jobName, "Environment Management Components are Unavailable, retry or check the status of the Hub and Agents.");
			} 
			throw new UnableToSendCommandException(t);
		}
		
		m_failureSimlator.afterSetStatusToRunning();

		//Wait for Process to complete.
		Semaphore stepSemaphore =
			Semaphore.getSemaphore(STEP_SEMAPHORE_NAMESPACE + step.getID());

		synchronized(stepSemaphore)
		{
			try 
			{
				while(!stepSemaphore.isSignalled())
				{
					// Wakes on a signal or after at most 10 seconds; isSignalled is checked again
					// on each wake, and the hub and agent checks throw out of the loop when either
					// cannot be reached.
					stepSemaphore.wait(10000); //Give 10 seconds
					
					//Check Hub Availability
					checkForHubAvailability(peer);
					
					//Check Agent Availability; will throw error if Agent is not available.
					checkForAgentAvailability(step, message);
				}
				if (step instanceof DeployFile) 
				{
					DeployFile deployFile = (DeployFile)step;
					deployFile.writeErrorMessages(stepSemaphore.getErrorCode(), jobName);	
				} 				
				
				if(!isPreStep)
				{
					//Block the prestep from setting completion status
					completeStep(step, status);
				}
			} 
			catch(Throwable t)
			{				
				if (step instanceof DeployFile) 
				{
					DeployFile deployFile = (DeployFile)step;
					deployFile.writeOutput(jobName, "Environment Management Components are Unavailable, retry or check the status of the Hub and Agents.");
				} 	
				throw new UnableToSendCommandException(t);
			} 
			finally 
			{
				// Resetting the flag, whatever the outcome, means the next wait on the same step
				// ID starts unsignalled.
				stepSemaphore.resetSignalled();
			}
		}
	}

	/**
	 * Writes the command line into "<job output directory><script procedure>_CA.LOG" in US-ASCII
	 * and repeats it in the activity window; a procedure "P1" gives a file named "P1_CA.LOG". A
	 * write failure becomes UnableToSendCommandException.
	 */
	private void writeExecuteProcessCommandLog(Step step, String jobName, ExecuteProcessCommand epc) throws UnableToSendCommandException 
	{
		//Add entry to Output File
		File targetFile = new File(Utils.getCAOutputDirectoryForJob(jobName) + step.getScriptProcedure() + "_CA" + ".LOG");
		BufferedWriter bw = Utils.fileOpenWrite(targetFile, "US-ASCII");
		
		try
		{
			bw.write("Command Line: " + epc.getCommandLineP());
			bw.close();
			frmMain.readActivity("Command Line: " + epc.getCommandLineP(), step.getWriteOutput());
			
		}
		catch(Exception e)
		{
			throw new UnableToSendCommandException(e); 
		}
	}
	/**
	 * Only DeployFile steps are checked. The agent's peer ID is the text after the first "=" of
	 * the message destination. When that host is not up, the step is failed and the exception ends
	 * sendCommand's wait loop.
	 */
	private void checkForAgentAvailability(Step step, Message message) throws Exception
	{
		if (step instanceof DeployFile)
		{
			DeployFile deployFile = (DeployFile)step;
			String peerid = message.getMessageDestination().substring(message.getMessageDestination().indexOf("=")+1, message.getMessageDestination().length());
			
			try
			{
				if(!PSWizardApply.checkIfHostIsUP(peerid))
				{
					failStep(step, findStepStatus(step));
					changeNotify("Step Failed.");
					throw new UnableToExecuteStepException("Unable to contact the Agent.",
					null);					
				}
			}
			catch(Exception e)
			{	
				throw e;
			}
		}
	}	
	
	/**
	 * Asks the hub for host objects only to see whether it answers; the result is discarded, and
	 * any exception means the hub is unavailable.
	 */
	private void checkForHubAvailability(IPeer peer) throws BaseEMFException , MalformedObjectNameException
	{
		IServer hub = peer.getConnection().getServer();
		hub.getObject(new ObjectName("com.drarirex:*,type=Host"));
	}

	/**
	 * The step must already have a status. It sets RUNNING, stamps the start time, puts a fixed
	 * placeholder end date until the step ends, then notifies and saves.
	 */
	private com.drarirex.pt.changeassistant.Status SetStartStatus(Step step)
	{
    	com.drarirex.pt.changeassistant.Status status = findStepStatus(step);
    	status.setStatus(Status.STATUS_RUNNING);
    	status.setStartDateTime(Calendar.getInstance());
    	Calendar nullDate = new GregorianCalendar(1899, Calendar.JANUARY, 1);
    	status.setEndDateTime(nullDate); //Initializing Status

		changeNotify();
		changeNotify(step);
		 
		try
		{
			save(getName());
		}
		catch(XMLEncodingException e1)
		{
			Logger.caught(e1);
		}
		return status;
	}

	/**
	 * Unlike SetStartStatus, it leaves the start and end times as they are.
	 */
	private com.drarirex.pt.changeassistant.Status SetRunningStatus(Step step)
	{
    	com.drarirex.pt.changeassistant.Status status = findStepStatus(step);
    	status.setStatus(Status.STATUS_RUNNING);

		changeNotify();
		changeNotify(step);
		 
		try
		{
			save(getName());
		}
		catch(XMLEncodingException e1)
		{
			Logger.caught(e1);
		}
		return status;
	}
	
	public void setEnvironment(DatabaseConfiguration configuration) {
		m_configuration = configuration;
		// Rerunning initStatus adds statuses for steps that now match the new configuration and
		// drops unstarted ones that no longer do.
		initStatus();
	}

	/**
	 * A null argument installs a NoOpFailureSimulator, so the hook calls made during a run never
	 * meet a null simulator.
	 */
	public void setFailureSimulator(IFailureSimulator failureSimlator) {
		if(failureSimlator != null)
		{
			m_failureSimlator = failureSimlator;
		}
		else
		{
			m_failureSimlator = new NoOpFailureSimulator();
		}
	}  

	public void setInsertIndex(int index) {
		m_template.setInsertIndex(index);
	}

	/**
	 * Replaces the whole map; findNextStepsToRun, filter and findStepStatus then work from the new
	 * one.
	 */
	public void setStatus(LinkedHashMap status) {
		m_status = status;
	}

	public void setUpdate(boolean update) {
		m_template.setUpdate(update);
	}

	/**
	 * Encodes the job to bytes through the registered persistence delegate and parses the text
	 * back into a DOM Document for XMLDBAccess; parse errors become XMLEncodingException.
	 */
	public Document toXML() throws XMLEncodingException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		LoggingXMLEncoder encoder = new LoggingXMLEncoder(new BufferedOutputStream(out));
		encoder.writeObject(this);
		encoder.close();

		String xml = out.toString();
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();

		try
		{
			DocumentBuilder builder = builderFactory.newDocumentBuilder();
			Document document = builder.parse(new InputSource(new StringReader(xml)));

			return document;
		}
		catch(Exception e)
		{
			Logger.caught(e);
			throw new XMLEncodingException(getClass().getName(), e);
		}
	}

	/**
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(Observable o, Object arg) {
		initStatus();
	}

	/**
	 * Waits on the set's own monitor, the one StepRunner uses for its removal and notifyAll, until
	 * the set is empty. An empty set returns at once, and an interrupt is logged and the wait goes
	 * on.
	 */
	private void waitForStepsToComplete(Set steps) {
		m_failureSimlator.enterWaitForStepsToComplete();

		synchronized(steps)
		{
			while(!steps.isEmpty())
			{
				try
				{
					steps.wait();
				}
				catch(InterruptedException e)
				{
					Logger.caught(e);
				}
			}
		}
	}
	/**
	 * A null on either side counts as a match. Otherwise choices match if they contain "All" or
	 * "B" anywhere. If not, each comma-separated, trimmed choice is looked for as a substring of
	 * choiceList. Example: choiceList "ENG,FRA" with choices "GER, FRA" matches on "FRA", while
	 * "GER" alone does not. An empty choices string has no tokens and does not match.
	 */
	private static boolean check(String choiceList, String choices) {
		if(choices == null || choiceList == null)
		{
			return true;
		}

		boolean matches = false;

		if(choices.indexOf("All") > -1)
		{
			matches = true;
		}
		else
        if(choices.indexOf("B") > -1)
        {
            matches = true;
        }
		else
		{
			StringTokenizer t = new StringTokenizer(choices, ",");

			while(t.hasMoreTokens())
			{
				String choice = t.nextToken().trim();

				if(choiceList.indexOf(choice) > -1)
				{
					matches = true;
				}
			}
		}

		return matches;
	}

	/**
	 * initStatus runs after decoding so the statuses reflect the current template and
	 * configuration.
	 */
	public static Job fromXML(Document document) throws XMLDecodingException {
		Job job = (Job) XMLEncoding.fromXML(document);
		job.initStatus();

		return job;
	}
	
	public String getDocumentationDirectory()
	{
		return m_documentationDirectory;
	}
	
	public void setDocumentationDirectory(String documentationDirectory)
	{
		m_documentationDirectory = documentationDirectory;
	}	
	public String getSourceRelease()
	{
		return m_sourceRelease;
	}
	public String getTargetRelease()
	{
		return m_targetRelease;
	}
	public void setSourceRelease(String sourceRelease)
	{
		m_sourceRelease = sourceRelease;
	}
	public void setTargetRelease(String targetRelease)
	{
		m_targetRelease = targetRelease;
	}
	public String getTypeOfUpgrade(){
		return  m_typeOfUpgrade;
	}
	public void setChangePackageName(String changePackageName)
	{
		m_changePackageName = changePackageName;
	}	
	public String getChangePackageName()
	{
		return m_changePackageName;
	}	
	/**
	 * True only if every status is COMPLETED; an empty map gives true, and a WARNING status counts
	 * as not completed.
	 */
	public boolean hasCompleted() {
		
		Iterator i = m_status.entrySet().iterator();

		while(i.hasNext())
		{
			Map.Entry entry = (Map.Entry) i.next();
			com.drarirex.pt.changeassistant.Status status = (com.drarirex.pt.changeassistant.Status) entry.getValue();

			if(status.getStatus() != Status.STATUS_COMPLETED)
			{
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Without a lock object this reports false, which run treats the same as a lock held
	 * elsewhere.
	 */
	public boolean tryLock()
	{
		if(m_jobLock == null)
		{
			return false;
		}
		
		return m_jobLock.tryLock();
	}
	
	public void unlock()
	{
		if(m_jobLock == null)
		{
			return;
		}

		m_jobLock.unlock();
	}
		
	/**
	 * Reads the settings file named by the system property "xindice.configuration" and takes the
	 * dbroot attribute of its root-collection element. The lock is a file under that root: dbroot
	 * "/data/db" and job "J1" give "/data/db/changeassistant/jobs/J1.lock". A parse or XPath
	 * failure is logged and leaves m_jobLock null.
	 */
	private void initJobLock()
	{
		Document systemSettings = null;
		Element rootCollection = null;
		String dbroot = null;
			
		try
		{
			systemSettings = DomParseUtils.getDocument(
				System.getProperty("xindice.configuration")
			);
		}
		catch(EMFFileParseException e)
		{
			Logger.caught(e);

			return;
		}

		try
		{
			rootCollection = (Element) XPathAPI.selectSingleNode(
				systemSettings,
				"//xindice/root-collection"
			);

			dbroot = rootCollection.getAttribute("dbroot");
		}
		catch(TransformerException e)
		{
			Logger.caught(e);

			return;
		}
		
		m_jobLock = FauxMutex.create(dbroot + File.separatorChar + "changeassistant" + File.separatorChar + "jobs" + File.separatorChar + getName() + ".lock");	
	}




	/**
	 * Used only for update templates. It rewrites the copy languages of the first CopyFromFile
	 * step it meets. "All" becomes the installed languages except ENG, followed by "COMMON,ENG":
	 * installed "ENG, FRA,GER" gives "FRA,GER,COMMON,ENG". Any other list keeps COMMON, ENG and
	 * installed languages: "FRA,SPA,COMMON" with installed "ENG,FRA" gives "FRA,COMMON".
	 */
	private void initCopyLanguages() 
	{
		if (m_template.isUpdate()) 
		{
			Iterator iChapter = m_template.getChapters().iterator();
			
			while(iChapter.hasNext())
			{
				Chapter chapter = (Chapter) iChapter.next();

				Iterator iTask = chapter.getTasks().iterator();

				while(iTask.hasNext())
				{
					Task task = (Task)iTask.next();
					Iterator iStep = task.getSteps().iterator();

					while(iStep.hasNext())
					{
						Step step = (Step) iStep.next();
						if (step instanceof CopyFromFile)
						{
							String langList = ((CopyFromFile)step).getCopyLanguages();
							if (langList.equals("All"))
							{
								//replace 'All' with the current languages from the target database, excluding English (ENG)
								String langInstalled = m_configuration.getInstalledLanguages();
								StringBuffer langInstalledList = new StringBuffer();
								StringTokenizer lang1 = new StringTokenizer(langInstalled, ",");

								while(lang1.hasMoreTokens())
								{
									String copyLanguage = lang1.nextToken().trim();
									if (!copyLanguage.equals("ENG"))
									{
										if (langInstalledList.length() > 0)
										{
											langInstalledList.append(",");
										}
										langInstalledList.append(copyLanguage);
									}
								}
								// Always add COMMON and ENG too.
								if (langInstalledList.length() > 0) 
								{
									langInstalledList.append(",");
								}
								langInstalledList.append("COMMON,ENG");
								((CopyFromFile) step).setCopyLanguages(langInstalledList.toString());

							}
							else
							{
								//Remove any existing languages from the list that are no good anymore
								StringBuffer newLangList = new StringBuffer();
								StringTokenizer lang = new StringTokenizer(langList, ",");

								while(lang.hasMoreTokens())
								{
									String copyLanguage = lang.nextToken().trim();
									//always keep COMMON and ENG, otherwise keep if installed Target
									if (copyLanguage.equals("COMMON") || copyLanguage.equals("ENG") || inTargetDBCopyLangList(copyLanguage))
									{
										if (newLangList.length() > 0) 
										{
											newLangList.append(",");
										}
										newLangList.append(copyLanguage);
									}
								}
								((CopyFromFile) step).setCopyLanguages(newLangList.toString());

							}
							//Only need to update the first occurrence
							return;
						}
					}
				}
			}
		}
	}




	/**
	 * Exact match against each trimmed installed language, unlike check, which matches substrings.
	 */
	private boolean inTargetDBCopyLangList(String key) 
	{
		String langList = m_configuration.getInstalledLanguages();
		StringTokenizer lang = new StringTokenizer(langList, ",");
 
		while(lang.hasMoreTokens())
		{
			String copyLanguage = lang.nextToken().trim();
			if (copyLanguage.equals(key))
			{
				return true;
			}
		}
		return false;
	}
				

/**
 * Only stops the run at runWorker's checks; steps already started keep running and are still
 * waited for.
 */
public void setRunCancelled()
	{
		m_runCancelled = true;
	}

	public void clearRunCancelled()
	{
		m_runCancelled = false;
	}

	public boolean isRunCancelled()
	{
		return m_runCancelled;
	}
	
	/**
	 * Puts the status straight into m_status without touching m_taskStatus, unlike addStepStatus.
	 */
	public void addItem(String key, com.drarirex.pt.changeassistant.Status value)
	{
		m_status.put(key, value);
	}
	
	/**
	 * Runs one step on its own thread. Whatever happens in run, the finally block scans the step's
	 * output for errors, settles its final status, removes it from the shared set and wakes
	 * runWorker.
	 */
	class StepRunner implements Runnable
	{
		private DatabaseConfiguration m_environment;
		private IPeer m_peer;
		private Step m_step;
		private Set m_steps;
		private String m_jobName;
		private boolean m_isPreStep;
		public StepRunner(IPeer peer, DatabaseConfiguration environment, Step step, Set steps, String jobName, boolean isPreStep)
		{
			m_peer = peer;
			m_environment = environment;
			m_step = step;
			m_steps = steps;
			m_jobName = jobName;
			m_isPreStep = isPreStep; 
		}
		public void run()
		{
			com.drarirex.pt.changeassistant.Status status = findStepStatus(m_step);

			try
			{
				// True means the step was already completed through its earlier message; the
				// finally block still runs and removes it from the set.
				if(resumeWorkInProgress(m_peer, m_step))
				{
					return;
				}
				else
				{
					// These flags are shared by every runner of the job, so each fresh start
					// clears failure and manual-stop state for the whole job.
					isFailed = false;
					isManualStop = false;
					
					// A deploy step may return several commands, each sent and waited on in turn;
					// no commands at all completes the step at once.
					if (m_step instanceof DeployFile)
					{
						SetStartStatus(m_step);
						DeployFile deployFile = (DeployFile)m_step;
						try
						{
							ICommand[] commands = deployFile.onExecuteDeployFiles(m_environment, m_peer, m_jobName, status);
							
							if(commands != null)
							for(int i=0, length=commands.length; i < length; i++)
							{
								sendCommand(m_peer, m_step, commands[i], m_jobName, m_isPreStep, status);
							}
							else
							{
								//No commands to send; just end
								completeStep(m_step, findStepStatus(m_step));
								changeNotify("Step Completed.");
							}
						}
						catch(UnableToExecuteStepException e) 
						{
							failStep(m_step, findStepStatus(m_step));
							changeNotify("Step Failed.");
						}
					}
					else
					{
						ICommand command = m_step.onExecute(m_environment, m_peer, m_jobName, status);
						
						if(command != null)
						{
							sendCommand(m_peer, m_step, command, m_jobName, m_isPreStep, status);
						}
						else
						{
								// Other step types give one command; a null command fails the
								// step.
								failStep(m_step, findStepStatus(m_step));
								changeNotify("Step Failed.");
						}
					}
				}
			}
			catch(Throwable t)
			{
				failStep(m_step, findStepStatus(m_step));
				// Any exception or error fails the step, and its text is added to the failure
				// message.
				changeNotify("Step Failed.\n\nException caught:" + t.toString());
			}
			finally
			{
				// The block holds the set's monitor, so runWorker cannot miss the notifyAll
				// between its emptiness check and its wait.
				synchronized(m_steps)
				{
					PerformErrorHandling peh = new PerformErrorHandling(m_step, m_configuration, m_jobName);
					// Based on what follows: a result of 2 fails the step and may send an email; 1
					// marks it as warned; other values leave the status to the completion test
					// below.
					int errorStatus = peh.ScanForErrors();
					
					if (errorStatus == 2)
					{
						// Pre-steps have no status of their own, so they only report messages and
						// never call failStep, warnStep or completeStep here.
						if (!m_isPreStep)
							failStep(m_step, status);
						
						changeNotify("Step Failed.");
	
						//email notification of step failure
						Settings settings = Settings.get();
		            	if(settings.getSendNotifications())
		            	{
		            		SendEmail sendmail = new SendEmail(settings.getSMTPServer(), settings.getPort() ,  "The " + m_step.getName() +" step has failed!", "Change Assistant process failed", settings.getReceiverAddress(), settings.getSenderAddress());
		            		sendmail.send();
		            	}
					}
					
					if (errorStatus == 1 && !m_isPreStep) //Warnings Exist
					{
							warnStep (m_step, status);
					}
					
					// A step already failed or warned, whether set above or by failStep in the try block,
					// is not completed over.
					if (status != null && status.getStatus() != Status.STATUS_FAILED && status.getStatus() != Status.STATUS_WARNING)		
					{
						if (!m_isPreStep)
							completeStep(m_step, status);
						
						changeNotify("Step Completed.");
					}

					if(!m_isPreStep)
					{
						// Guarded by the pre-step flag because a pre-step's status is null.
						status.setEndDateTime(Calendar.getInstance());
						changeNotify();
						changeNotify(m_step);						
					}
					
					//Idle Activity Window
		        	frmMain.idleStatus();
					// Removing the step and calling notifyAll inside the monitor is what ends
					// waitForStepsToComplete once the last step of a batch finishes.
					m_steps.remove(m_step);
					m_steps.notifyAll();
				}
			}
		}
	}
	
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, so the static initializer fails at
	 * once if the class cannot be found.
	 */
	static Class classForName(String className)
	  {
	    try
	    {
	      return Class.forName(className);
	    }
	    catch(ClassNotFoundException classnotfoundexception)
	    {
	      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	    }
	  }

}
