package com.drarirex.pt.changeassistant.apply;

import com.drarirex.pt.changeassistant.Chapter;
import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.ITemplate;
import com.drarirex.pt.changeassistant.Job;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Task;
import com.drarirex.pt.changeassistant.Template;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.XMLDBAccess;
import com.drarirex.pt.changeassistant.client.main.InvalidOperationException;
import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.packager.ChangePackage;
import com.drarirex.pt.changeassistant.packager.ChangePackageException;
import com.drarirex.pt.changeassistant.packager.FileReference;
import com.drarirex.pt.changeassistant.packager.Manifest;
import com.drarirex.pt.changeassistant.packager.Project;
import com.drarirex.pt.changeassistant.packager.Resolution;
import com.drarirex.pt.changeassistant.questionbinder.Binder;
import com.drarirex.pt.changeassistant.questionbinder.LineReader;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.steps.DataMoverUser;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;
import com.drarirex.pt.changeassistant.wizard.ICancelApplySource;
import com.drarirex.pt.changeassistant.wizard.PSApplyInfo;
import com.drarirex.pt.changeassistant.wizard.PSApplyVarPromptInfo;
import com.drarirex.pt.changeassistant.wizard.PSEnvironmentInfo;
import com.drarirex.pt.changeassistant.wizard.ValidateEnvironment;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;
import com.drarirex.pt.environmentmanagement.peer.IPeer;
import com.drarirex.pt.environmentmanagement.peer.PersistentCollection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.PatternSyntaxException;

import org.w3c.dom.Document;

/*
This class is responsible for taking ETS and applying it to its the PeopleTools components

To accomplish this, the following tasks are executed

1. Take a COLLECTION of ChangePackages as input (for multiple product lines)
2. For each ChangePackage, apply a Template, Job, and VARIABLES
3. For each COLLECTION, We need an Environment and an Updates collection
4. Each ENVIRONMENT may have multiple UPDATES
5. Find all the jobs that are neccessary, for each of the UPDATES and ENVIRONMENTS
6. There is a big construct in this code that sets up the jobs
   when it is complete we should be able to call into m_jobs
   to start the first one
7. The remaining jobs are retrieved from the m_jobs session
   collection one at a time

 */
public class PackageApplicator {

    private static final String SYSTEM_QUESTION_PREFIX = "com/drarirex/pt/changeassistant/";
    // The name of the persistent collection that holds the job group
    private static final String JOBGROUPCOLLECTIONNAME = "CACurrentJobGroup";

    ///////////////////////////////////////////////////////////////////////
    //
    //  Constructor
    //
    ///////////////////////////////////////////////////////////////////////
    public PackageApplicator(ICancelApplySource cancelSource, ApplyProgressInfo progressInfo)
    {
        m_cancelSource = cancelSource;
        m_progressInfo = progressInfo;
    }

    /** The applicator that the main window's Apply Change Packages starts; the wizard makes the working one. */
    public PackageApplicator()
    {
        this(null, null);
    }

    /** The wizard's first form needs the hub's environments; false when the hub gives none. */
    public boolean showFirstApplyPackageForm(java.awt.Frame owner)
    {
        try
        {
            return com.drarirex.pt.changeassistant.wizard.PSWizardApply.getEnvironments() != null;
        }
        catch (BaseEMFException e)
        {
            Logger.caught(e);
            return false;
        }
    }

    /** The rest of the wizard's forms, whose Begin Apply applies the chosen packages. */
    public void acceptApplyWizardForms(java.awt.Frame owner)
    {
        new com.drarirex.pt.changeassistant.wizard.PSWizardApply().doWizard();
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  Apply
    //
    //  Convert the unapplied packages of each environment to Jobs
    //  (one per package and environment)
    //  queue that up in xdb
    //  then start the first job of the set
    //
    ///////////////////////////////////////////////////////////////////////
    public void apply(IPeer peer, PSEnvironmentInfo[] environments, PSApplyInfo applyInfo)
    {
        if (environments.length == 0)
            return;

        // Grab all the packages associated with the actively
        // selected environments
        Set allPackages = new LinkedHashSet();
        for (int iEnv = 0; iEnv < environments.length; iEnv++) {
            PSEnvironmentInfo env = environments[iEnv];
            PSUpdatePackage[] unappliedPackages = applyInfo.getUnappliedPackages(env.getGUID());
            for (int i = 0; i < unappliedPackages.length; i++) {
                PSUpdatePackage pkg = unappliedPackages[i];

                // If the associated file doesn't exist, don't bother adding it to
                // the set
                if (pkg.name != null && new File(pkg.name).exists())
                    allPackages.add(pkg.name);
            }
        }
        // Returning here keeps whatever job set an earlier apply left, because clearJobSet runs
        // only after at least one package file is found.
        if (allPackages.isEmpty())
            return;

        // Clear out any existing jobs in the session bucket
        clearJobSet();
        // Iterate through all the packages and create the template(s)
        for (Iterator i = allPackages.iterator(); i.hasNext(); ) {
            // Templates are made once per distinct package file, even when several environments
            // share it; the set removes duplicate paths.
            String name = (String)i.next();
            try
            {
                m_progressInfo.setPackageNote("Applying " + name);
                m_progressInfo.setSinglePackageNote("Retrieving Change Package");
                ChangePackage cp = ChangePackage.fromArchive(name);
                Template template = cp.getTemplate();
                // The job loop below rebuilds this same name from a freshly read template. Both
                // prefixes must stay the same, or jobs will point at a template name that was
                // never saved.
                String templateName = "softwareupdate." + template.getName();
                template.setName(templateName);
                // Only the saved template gets the prerequisite chapter. Its step runs prereqs_i,
                // which CreateUpdatePreReqDMSScript writes into each job's staging folder.
                InsertUpdatePreReqChapter(template);
                m_progressInfo.setSinglePackageNote("Creating template " + templateName);
                XMLDBAccess.saveDocument("xmldb:xindice-embed:///db/changeassistant/templates", template.toXML(), templateName);
            }
            catch(Exception e)
            {
                // A failure here only skips template creation. The package still gets jobs in the
                // environment loop, and those jobs name a template that may not have been saved.
                Logger.caught(e);
            }
        }

        // Iterate through all the selected environments
        packageLoop:
        for (int iEnv = 0; iEnv < environments.length; iEnv++) {

            // If the user has canceled, get out now.
            if (m_cancelSource.isCanceled())
                return;

            PSEnvironmentInfo env = environments[iEnv];
            m_progressInfo.setEnvironmentNote("Preparing updates for environment " + env.getSHORTNAME());
            PSUpdatePackage[] unappliedPackages = applyInfo.getUnappliedPackages(env.getGUID());
            if (unappliedPackages.length == 0)
                continue packageLoop;

            try {
                // Jobs are queued in this order. If the ordering can't be satisfied, the whole
                // environment is skipped rather than applied in part.
                unappliedPackages = orderPackages(env, unappliedPackages);
            } catch (UnsatisfiableUpdateRelationshipsException e) {
                Logger.caught(e);
                continue packageLoop;
            }

            // Get info from PSEnvironmentInfo object
            int dbType = Integer.parseInt(Utils.convertPlatformStringToInt(env.getDBTYPE(), 3));
            String environ = env.getDBNAME();
            // For example, DBNAME "HRDMO" with GUID "1234" gives "softwareupdate.HRDMO.{1234}".
            // The same name keys the file server lookup, the saved configuration and every job of
            // this environment.
            String configurationName = "softwareupdate." + environ + ".{" + env.getGUID() + "}";
            // Create the configuration
            DatabaseConfiguration configuration = new DatabaseConfiguration(env.getDBNAME());
            configuration.setDatabaseType(dbType);
            configuration.setTargetDatabaseServerName(env.getDBSERVERNAME());
            configuration.setTargetHostName(env.getDBSERVERNAME_MSSQL());
            configuration.setTargetOwnerID(env.getOWNERID());
            configuration.setTargetUserID(env.getUserName());
            configuration.encrypt_setTargetUserPassword(env.getPassword());
            configuration.setGUID(env.getGUID());
            configuration.setTargetAccessID(env.getAccessID());
            configuration.encrypt_setTargetAccessPassword(env.getAccessPassword());
            configuration.setInstalledProducts("ALL");
            configuration.setProductLine(env.getPRODUCT_CATEGORY().toUpperCase());
            configuration.setIndustry("ALL");
            String unicode = env.getUNICODE();
            // UNICODE must be empty or numeric, and empty means 0. Any other value throws
            // NumberFormatException, which nothing here catches, so the whole apply stops.
            configuration.setUnicodeOption(Integer.parseInt(unicode.length() > 0 ? unicode : "0"));

            // Put the names of the associated file servers in this configuration
            configuration.setFileServers(applyInfo.getAssociatedFileServersAsArray(configurationName));

            // Put the installed languages in this configuration
            String[] languages = env.getLANGUAGE_CD();
            StringBuffer languageList = new StringBuffer();
            // {"ENG", "FRA"} becomes "ENG, FRA"; an empty array gives "".
            for (int langIndex = 0; langIndex < languages.length; langIndex++) {
                languageList.append(languages[langIndex]);
                if (langIndex < languages.length - 1)
                    languageList.append(", ");
            }
            configuration.setInstalledLanguages(languageList.toString());

            // Find out the 'SQLQueryExecutable' parameter and set it
            peer.getConnection().getServer();
            peer.getPeerName().getKeyProperty("id");
            try
            {
                // On failure the configuration is saved without a query executable; the
                // environment is not skipped.
                String query = ValidateEnvironment.setQueryExecutable(peer, dbType);
                configuration.setSQLQueryExecutable(query);
            }
            catch(BaseEMFException ex)
            {
                Logger.caught(ex);
            }

            // Find out the PS_HOME location and set it
            Settings settings = Settings.get();
            configuration.setPSHOME(settings.getPSHOME());

            // Store the configuration in xindice
            try
            {
                // Every job of this environment names this configuration, so if it can't be saved,
                // no jobs are made for the environment.
                XMLDBAccess.saveDocument("xmldb:xindice-embed:///db/changeassistant/environments", configuration.toXML(), configurationName);
            }
            catch(Exception e)
            {
                Logger.caught(e);
                continue packageLoop; // Skip this environment
            }

            // Iterate through all the local package paths specified for the job
            int packageNumber = 1;
            // Canceling returns from apply without calling startNextJobInSet, so the jobs queued
            // so far stay in the set but are not started here.
            for (int i = 0; i < unappliedPackages.length; i++) {
                Template template = null;
                Manifest manifest = null;

                // If the user has canceled, get out now.
                if (m_cancelSource.isCanceled())
                    return;

                // Retrieve the change package
                ChangePackage cp = null;
                // The counter restarts at 1 for each package, so the single package progress runs
                // from 1 to 7 for every package.
                int singlePackageCounter = 1;
                try
                {
                    m_progressInfo.setSinglePackageProgress(singlePackageCounter++);
                    cp = ChangePackage.fromArchive(unappliedPackages[i].name);
                    m_progressInfo.setSinglePackageProgress(singlePackageCounter++);
                    manifest = cp.getManifest();
                }
                catch(Exception e)
                {
                    Logger.caught(e);
                    // Packages are in prerequisite order, so later ones may depend on this one.
                    // The break also skips the package progress update below.
                    break; // Skip the remaining packages of this environment, it can't be valid
                }

                try
                {
                    // Create the template
                    m_progressInfo.setSinglePackageProgress(singlePackageCounter++);
                    // This template is read fresh from the archive and lacks the prerequisite
                    // chapter added above. Only its name is used, and it gets the same prefix, so
                    // the job refers to the saved template.
                    template = cp.getTemplate();
                    String templateName = "softwareupdate." + template.getName();

                    // Create the job
                    String jobName = templateName + ".{" + env.getGUID() + "}";
                    Job job = new Job(jobName, templateName, configurationName, "Update");
                    job.setDocumentationDirectory(Utils.getCAStagingDirectoryForJob(jobName) + "Documentation\\");
                    job.setChangePackageName( unappliedPackages[i].name );

                    //Turn off the execution for non-essential steps if we are not in run-all mode.
                    m_progressInfo.setSinglePackageProgress(singlePackageCounter++);
                    m_progressInfo.setSinglePackageNote("Creating job " + jobName);

                    // Statuses are changed before the job is saved, so the persisted job carries
                    // them. The chapter name must match exactly; the step description match
                    // ignores case.
                    if( !applyInfo.isAutoApply() ) {
                        for( Iterator iChapter = job.getChapters().iterator(); iChapter.hasNext(); ) {
                            Chapter chapter = (Chapter) iChapter.next();

                            // Turn off the steps in the 'Build and Alter' chapter,
                            // except for the 'Build and Alter Step' itself
                            if (chapter.getName().compareTo("Build and Alter") == 0) {
                                for (Iterator iTask = chapter.getTasks().iterator(); iTask.hasNext(); ) {
                                    Task task = (Task) iTask.next();
                                    for (Iterator iStep = task.getSteps().iterator(); iStep.hasNext(); ) {
                                        Step step = (Step) iStep.next();
                                        Status status = job.findStepStatus(step);
                                        if (status != null && step.getDescription().compareToIgnoreCase("Build and Alter Step") != 0)
                                            status.setStatus(Status.STATUS_STOPPED);
                                    }
                                }
                            }
                        }
                    }

                    // Persist the Job
                    XMLDBAccess.saveDocument("xmldb:xindice-embed:///db/changeassistant/jobs", job.toXML(), jobName);

                    // Create the output directory
                    File outputFolder = new File( Utils.getCAOutputDirectoryForJob(jobName) );
                    // The mkdirs result is ignored, and a folder left by an earlier run is reused.
                    outputFolder.mkdirs();

                    // Create the staging directory
                    // Create a folder using job name
                    File stagingFolder = new File(Utils.getCAStagingDirectoryForJob(jobName) );
                    stagingFolder.mkdirs();
                    File dataFolder = new File( stagingFolder.getAbsolutePath() + File.separator + "Data" );
                    dataFolder.mkdirs();

                    // Extract and copy
                    // 0. Project
                    m_progressInfo.setSinglePackageProgress(singlePackageCounter++);
                    m_progressInfo.setSinglePackageNote("Extracting project for " + jobName);
                    extractProject(cp, stagingFolder, unappliedPackages[i].name);
                    // 1. Scripts
                    m_progressInfo.setSinglePackageProgress(singlePackageCounter++);
                    m_progressInfo.setSinglePackageNote("Extracting scripts for " + jobName);
                    // The prerequisite Data Mover script is written right after this, into the
                    // job's Scripts folder.
                    extractReferencedScripts(cp, stagingFolder, outputFolder, dataFolder, env.getGUID(), applyInfo);
                    // Create the datamover import script to be executed
                    // as part of the prerequisites task.
                    CreateUpdatePreReqDMSScript(Utils.getCAStagingDirectoryForJob(jobName), Utils.getCAOutputDirectoryForJob(jobName), manifest);

                    // 2. Documentation
                    // save an html doc of info for the user to review
                    m_progressInfo.setSinglePackageProgress(singlePackageCounter++);
                    m_progressInfo.setSinglePackageNote("Extracting documentation for " + jobName);
                    extractDocumentation(cp, stagingFolder, env.getGUID(), unappliedPackages[i].name);

                    // Now the job should be added to the jobset
                    m_jobs.add(jobName);
                }
                catch(Throwable t)
                {
                    // The job was saved before extraction began. A failure here leaves its
                    // document and folders behind but keeps it out of the job set, so it is never
                    // started.
                    Logger.caught(t);
                }

                // packageNumber also advances for packages whose job failed. The 2nd of 4 packages
                // gives (2/4)*100 = 50.
                m_progressInfo.setPackageProgress((int)(((float)packageNumber++
                        / unappliedPackages.length) * 100.0));
            }

            // The first of three environments gives 33, since the int cast truncates 33.33.
            m_progressInfo.setEnvironmentProgress((int)(((float)(iEnv + 1)
                    / environments.length) * 100.0));
        }

        // Now we have a jobset in the Xindice database, we need to launch the
        // first job
        startNextJobInSet(peer);

    }

    private void InsertUpdatePreReqChapter(Template template)
    {
        try
        {
            Chapter chapterPrerequisiteUpdate = template.createChapter("Update Package Prerequisites");
            InsertUpdatePreReqTask(chapterPrerequisiteUpdate);
        }
        catch(Exception e)
        {
            Logger.caught(e);
        }
    }

    private void InsertUpdatePreReqTask(Chapter chapterPrerequisiteUpdate) throws Exception {
        Task task =  chapterPrerequisiteUpdate.createTask("Update Package Prerequisites");
        InsertUpdatePreReqStep(task);

    }

    private void InsertUpdatePreReqStep (Task task) throws Exception{
        DataMoverUser dataMoverUserStep = new DataMoverUser("Update Package Prerequisites", "Update Package Prerequisites");
        dataMoverUserStep.setScriptProcedure("prereqs_i");
        dataMoverUserStep.setParameters("#DIRECTORY=#STAGINGDIRECTORY/scripts/");
        dataMoverUserStep.setAutoGenerated(true);
        task.addStep(dataMoverUserStep);
    }

    // Write the datamover script that records the package prerequisites
    // in PSPROJECTDEP
    private void CreateUpdatePreReqDMSScript(String stagingDirectory, String outputDirectory, Manifest manifest) throws Exception
    {
        String prereqFileRoot = "prereqs";
        String aTempFilePath = stagingDirectory + File.separatorChar + "Scripts" ;
        File   aTempFile = new File(aTempFilePath);
        if( aTempFile.exists() ) {
            if( !aTempFile.isDirectory() ) {
                throw new Exception("Failed to create Directory\n\n " +
                                        aTempFilePath +"\n\n A file object exist of type: " + aTempFilePath);
            }
        }
        else {
            if( !aTempFile.mkdir() )  {
                throw new Exception("Failed to create Directory\n\n " +
                                        aTempFilePath + "\n\n Required for Datamover scripts");
            }
        }

        // The file name must match the "prereqs_i" procedure of the inserted step. An existing
        // file is overwritten.
        String pathToImport = aTempFilePath + File.separatorChar + prereqFileRoot + "_i.dms";
        // A PrintWriter over a FileOutputStream writes in the platform default charset.
        PrintWriter out = new PrintWriter(new FileOutputStream(pathToImport));
        out.println("SET LOG " + prereqFileRoot + ".log;" );
        // Deleting first makes a rerun replace the project's rows instead of duplicating them. For
        // project "UPD1" with prerequisites {"UPD0"}, the script holds SET LOG prereqs.log; then
        // the DELETE for 'UPD1'; then INSERT INTO PSPROJECTDEP VALUES ('UPD1','UPD0');
        out.println("DELETE FROM PSPROJECTDEP WHERE PROJECTNAME='" + escapeSqlLiteral(manifest.getProjectName()) + "';" );
        String[] preRequisites = null;
        Resolution resolution = manifest.getResolution();
        // With no resolution or no prerequisites, the script only deletes.
        if( resolution != null )
        {
            preRequisites = resolution.getPreRequisites();
            if( preRequisites != null )
            {
                for( int i = 0; i < preRequisites.length; i++)
                {
                    out.println("INSERT INTO PSPROJECTDEP VALUES ('" + escapeSqlLiteral(manifest.getProjectName()) + "','" + escapeSqlLiteral(preRequisites[i]) + "');" );
                }
            }
        }
        out.close();
    }

    // Doubles single quotes so the value can sit inside a quoted SQL literal
    private static String escapeSqlLiteral(String value)
    {
        // "A'B" becomes "A''B"; null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }


    ///////////////////////////////////////////////////////////////////////
    //
    //  isJobSetInProgress
    //
    //  Returns true if there is a job in the job set that has not
    //  completed yet
    //
    ///////////////////////////////////////////////////////////////////////
    public static boolean isJobSetInProgress()
    {
        // Each call loads job documents from the database until one is pending.
        return (findNextJobInSet() != null);
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  isJobinJobSet
    //
    //  This method returns true if the job name passed in was part of the
    //  job set.
    //  We determine this by looking through the job collection.
    //  If we find an equivalent job name, we return true and get out of ourselves
    //
    ///////////////////////////////////////////////////////////////////////
    public static boolean isJobinJobSet(String jobName)
    {
        for( Iterator i = m_jobs.iterator(); i.hasNext(); )
        {
            String jobNameSrc = (String)i.next();
            // An exact, case-sensitive match.
            if( jobNameSrc.equals(jobName) )
                return true;
        }
        return false;
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  clearJobSet
    //
    //  During the next apply job set, all jobs should be persisted into
    //  a collection named CACurrentJobGroup
    //  If an apply worflow starts we should clear any existing values
    //  for CACurrentJobGroup
    //
    ///////////////////////////////////////////////////////////////////////
    public static void clearJobSet()
    {
        m_jobs.clearAll();
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  getJobSet()
    //
    //  Returns the names of the jobs in the set, or null if there are none
    //
    ///////////////////////////////////////////////////////////////////////
    public static String[] getJobSet()
    {
        if( m_jobs.isEmpty() ) {
            // Returns null rather than an empty array, so callers must check.
            return null;
        }
        int n = 0;
        String jobs[] = new String[m_jobs.size()];
        for(	Iterator i = m_jobs.iterator(); i.hasNext(); )
        {
            String jobName = (String)i.next();
            jobs[n++] = jobName;
        }
        return jobs;
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  findNextJobIndexInSet
    //
    //  This method iterates through the job set and returns
    //  as its index, the next job that has not completed
    //
    //  If it reaches the end and finds nothing, it returns -1
    //
    ///////////////////////////////////////////////////////////////////////
    public static int findNextJobIndexInSet()
    {
        int index = 0;
        for(	Iterator i = m_jobs.iterator(); i.hasNext(); )
        {
            String jobName = (String)i.next();
            try
            {
                Document document = XMLDBAccess.retrieveDocument("xmldb:xindice-embed:///db/changeassistant/jobs", jobName);
                Job job = Job.fromXML(document);
                if( job.hasCompleted() == false )
                    return index;
            }
            catch(Exception e)
            {
                Logger.caught(e);
            }
            // The index also advances for jobs that can't be read, so it stays aligned with
            // getJobSet positions. An unreadable job is treated as not pending.
            index++;
        }
        return -1;
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  findNextJobInSet
    //
    //  Returns the first job in the set that has not completed, or null
    //
    ///////////////////////////////////////////////////////////////////////
    public static Job findNextJobInSet()
    {
        for(	Iterator i = m_jobs.iterator(); i.hasNext(); )
        {
            String jobName = (String)i.next();
            try
            {
                Document document = XMLDBAccess.retrieveDocument("xmldb:xindice-embed:///db/changeassistant/jobs", jobName);
                Job job = Job.fromXML(document);
                if( job.hasCompleted() == false )
                    return job;
            }
            catch(Exception e)
            {
                // A job whose document can't be read is skipped, so it is never started.
                Logger.caught(e);
            }
        }
        return null;
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  startNextJobInSet
    //
    //  Opens and runs the next job of the set that has not completed
    //
    ///////////////////////////////////////////////////////////////////////
    public static void startNextJobInSet(IPeer peer)
    {
        frmMain mainFrame      = frmMain.getMainFrame();
        // Without the main window (an apply wizard started on its own) the jobs run here through
        // the peer, one after another, as the main window's job runner runs them.
        if (mainFrame == null) {
            String last = null;
            for (Job job = findNextJobInSet(); job != null && !job.getName().equals(last); job = findNextJobInSet())
                job.run(peer, last = job.getName());
            return;
        }
        // If a job is currently executing or is paused, let it be.
        if (mainFrame.isJobRunning())
            return;

        // Repeated calls start nothing while a job is running or paused. Only the first pending
        // job of the set is opened.
        Job job = findNextJobInSet();
        if (job == null)
            return;
        Settings settings = Settings.get();
        settings.setTemplateMode(false);
        try {
            mainFrame.openJob(job.getName(), true);
            mainFrame.runCurrentJob();
        } catch (InvalidOperationException e) {
            Logger.caught(e);
        }
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  findScriptVariableReferences
    //
    //  the purpose of this method is to identify all those questions that have references
    //  in SCRIPTS. The SCRIPTS will have #VAR in them, and we need
    //  to gather which var's went into each script, then present them
    //  precisely in the UI.
    //
    ///////////////////////////////////////////////////////////////////////
    public static PSApplyVarPromptInfo[] findScriptVariableReferences(String zipName,
                                                                      PSEnvironmentInfo environment) throws Exception
    {
        Manifest manifest = Manifest.getManifestFromZip(zipName);
        ChangePackage cp = ChangePackage.fromArchive(zipName);
        List results = new LinkedList();
        Set allQuestions = new LinkedHashSet();

        // Find the steps in the package that have scripts
        List steps = findStepsWithScripts(cp);

        // Iterate through all the scripts
        for (Iterator i = steps.iterator(); i.hasNext();)
        {
            Step step = (Step) i.next();
            String typeCode = step.getTypeCode();
            String fileReferenceID = step.getFileReferenceID();

            // If we don't have file reference, don't bother attempting to extract the file
            if (typeCode == null || fileReferenceID == null)
                continue;

            FileReference fileRef  = cp.getFileReference(typeCode, fileReferenceID,
                                                          cp.getFileReferenceDoc());

            // We can't extract undefined variable from binary files
            boolean binary = fileRef.getBinaryFlag().compareTo("0") != 0;
            if (binary)
                continue;

            // Detect the character encoding
            String charset = Utils.detectCharacterEncoding(fileRef.getContent());
            int BOMBytesToSkipCount = Utils.howManyBOMBytes(fileRef.getContent());

            // Read the script lines
            InputStream contentInputStream = fileRef.getContent();
            LineReader in = null;
            in = new LineReader(contentInputStream, BOMBytesToSkipCount, charset);

            String[] questions = Binder.findQuestionReferences(in);
            for (int j = 0; j < questions.length; j++)
            {
                String question = questions[j];
                // These two values are filled in at extraction time from the job's folders, so the
                // user is never asked for them.
                if(question.equals("STAGINGDIRECTORY")
                    || question.equals("OUTPUTDIRECTORY")
                    || allQuestions.contains(question))
                {
                    continue;
                }

                // A question name is listed once per package, with the path of the first step that
                // references it. Later steps using the same name get no entry.
                allQuestions.add(question);
                // Build the question path from the step's template, chapter and task
                Task task = step.getParent();
                Chapter chapter = task.getParent();
                ITemplate template = chapter.getParent();

                // The path "GUID\Template\Chapter\Task\Step" uses the unprefixed template name and
                // must match prefixGlobal in extractReferencedScripts.
                PSApplyVarPromptInfo info = new PSApplyVarPromptInfo(environment,
                                                                     manifest.getProjectName(),
                                                                     step.getDescription(),
                                                                     MessageFormat.format("{0}\\{1}\\{2}\\{3}\\{4}",
                                                                                          environment.getGUID(),
                                                                                          template.getName(),
                                                                                          chapter.getName(),
                                                                                          task.getName(),
                                                                                          step.getName()),
                                                                     question,
                                                                     null);
                results.add(info);
            }
        }
        return (PSApplyVarPromptInfo[]) results.toArray(new PSApplyVarPromptInfo[0]);
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  extractDocumentation
    //
    //  Extracts the representation of the documentation used in the wizard
    //
    ///////////////////////////////////////////////////////////////////////
    private void extractDocumentation(ChangePackage cp, File stagingFolder,
                                      String environmentGUID, String zipName)
            throws Exception
    {
        // Create the Documentation folder
        File documentationFolder = new File(stagingFolder.getAbsolutePath() + File.separator + "Documentation" );
        documentationFolder.mkdirs();

        // Extract documentation
        Manifest manifest = Manifest.getManifestFromZip( zipName );

        InputStream docIn = cp.getDocumentationFile( manifest.getResolution().getUpdateID() );
        // Input is read in the platform default charset and written as UTF-8, with every line
        // ending in CRLF.
        BufferedReader buf = new BufferedReader(new InputStreamReader(docIn));
        // Write the documentation as html
        File destination = new File(documentationFolder.getAbsolutePath() + File.separator + "documentation.htm");
        String s;
        BufferedWriter bw = Utils.fileOpenWrite(destination, "UTF-8");

        while((s = buf.readLine())!=null) {
            bw.write(s + "\r\n");
        }
        bw.close();
        buf.close();
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  extractReferencedScripts
    //
    //  Extract scripts that are referenced by steps
    //
    // Scripts with a file reference are extracted into #STAGINGDIRECTORY\scripts\<typecode>.
    //
    // If any of the scripts contain variable replacement value tokens, then these
    // must be replaced with values which are specified by the answered questions;
    // they are located in the PSApplyVarPromptInfo objects, and we must find the right ones
    // by keeping track of the question prompts from the environment we are processing
    ///////////////////////////////////////////////////////////////////////
    private void extractReferencedScripts(ChangePackage cp, File stagingFolder,
                                          File outputFolder, File dataFolder,
                                          String environmentGUID, PSApplyInfo applyInfo)
            throws Exception
    {
        // Find the steps in the package that have scripts
        List steps = findStepsWithScripts(cp);

        // Iterate through all the scripts
        for (Iterator i = steps.iterator(); i.hasNext();)
        {
            Step step = (Step) i.next();
            String typeCode = step.getTypeCode();
            String fileReferenceID = step.getFileReferenceID();

            // Create the sub directory (by type code) for storing the scripts
            // Steps without a type code use the 'CopyObjectScripts' folder
            File scriptsFolder;
            // Steps without a type code still get a folder, but nothing is extracted for them
            // unless they are DataMoverUser steps.
            if (typeCode == null) {
                scriptsFolder = new File(stagingFolder.getAbsolutePath() + File.separator + "CopyObjectScripts" );
            }
            else {
                scriptsFolder = new File(stagingFolder.getAbsolutePath() + File.separator + "scripts" + File.separator + typeCode );
            }
            // The canonical check rejects type codes that would climb out of the staging folder,
            // such as one containing "..".
            ensureInside(stagingFolder, scriptsFolder);
            if( !scriptsFolder.exists() )
                scriptsFolder.mkdirs();

            if (typeCode != null && fileReferenceID != null) {
                String scriptName = step.getScriptProcedure().replaceFirst(typeCode + "\\\\", "");

                // Extract the script from the package
                FileReference fileRef  = cp.getFileReference(typeCode, fileReferenceID, cp.getFileReferenceDoc());
                scriptName = fileRef.getFileName();
                File destination = new File(scriptsFolder.getAbsolutePath() + File.separator + scriptName );
                ensureInside(scriptsFolder, destination);
                long t = fileRef.getLastModifiedTime();

                // Determine if the file content is binary, any flag other than '0'
                boolean binary = (fileRef.getBinaryFlag().compareTo("0") != 0);

                // If the scripts are text based, install the content using our bindery
                // technique, which uses the tokenized list to replace variables.
                if( !binary) {
                    // Now we have to detect the character encoding
                    String charSet  = Utils.detectCharacterEncoding(fileRef.getContent());
                    int BOMBytesToSkipCount = Utils.howManyBOMBytes(fileRef.getContent());

                    // If it isn't binary, also we have to substitute #VAR values
                    Writer out = null;
                    out = Utils.fileOpenWriteWithBOM(destination, charSet);

                    Task task = step.getParent();
                    Chapter chapter = task.getParent();
                    ITemplate template = chapter.getParent();
                    // The prefix is the first two parts of the question paths, "GUID\Template".
                    String prefix = MessageFormat.format("{0}\\{1}", environmentGUID, template.getName());
                    String prefixGlobal = MessageFormat.format("{0}\\{1}\\{2}\\{3}\\{4}", environmentGUID,
                                                    template.getName(), chapter.getName(),
                                                    task.getName(), step.getName());
                    // set up the list of questions for this invocation.
                    List qResults = new LinkedList();
                    PSApplyVarPromptInfo[] questions = applyInfo.getAnsweredQuestions();
                    // The two folder values are listed ahead of the answered questions.
                    qResults.add(new PSApplyVarPromptInfo("", "", "", prefixGlobal, "STAGINGDIRECTORY", stagingFolder.getAbsolutePath()));
                    qResults.add(new PSApplyVarPromptInfo("", "", "", prefixGlobal, "OUTPUTDIRECTORY", outputFolder.getAbsolutePath()));
                    if( questions != null )
                    {
                        for( int questionIndex = 0; questionIndex < questions.length; questionIndex++ )
                        {
                            qResults.add(questions[questionIndex]);
                        }
                    }
                    PSApplyVarPromptInfo[] questionsAll = (PSApplyVarPromptInfo[]) qResults.toArray(new PSApplyVarPromptInfo[0]);

                    try
                    {
                        // Write the script to the staging directory, with substitution
                        Binder.bind(questionsAll, prefix, fileRef.getContent(), BOMBytesToSkipCount, charSet, out);
                    }
                    catch( PatternSyntaxException e )
                    {
                        // If the content can't be bound, copy it as binary.
                        binary = true;
                    }
                    finally
                    {
                        // The writer is closed before the delete, because Windows can't delete an
                        // open file. The partial output is removed, and the binary copy below
                        // writes the file again.
                        out.close();
                        if( binary )
                        {
                            destination.delete();
                        }
                    }
                }

                // If we have realized it is now binary in either of the above cases, then
                // copy the file 'as is' without attempting to bind the script
                if( binary )
                    copy( fileRef.getContent(), new FileOutputStream(destination) );
                // Keeps the package's modification time on the extracted script.
                destination.setLastModified(t);

            }
            else if (step instanceof DataMoverUser)
            {
                // Copy the script to the scripts folder
                String scriptName = step.getScriptProcedure();
                PSApplyVarPromptInfo[] questions = { new PSApplyVarPromptInfo("", "", "", "", "STAGINGDIRECTORY",
                                                                              stagingFolder.getAbsolutePath()),
                                                     new PSApplyVarPromptInfo("", "", "", "", "OUTPUTDIRECTORY",
                                                                              outputFolder.getAbsolutePath())
                };
                // The script stream is fetched three times: once for the BOM count, once for the
                // encoding and once for the content.
                int BOMBytesToSkipCount      = Utils.howManyBOMBytes(cp.getDataMoverScript(scriptName));
                String charSet               = Utils.detectCharacterEncoding(cp.getDataMoverScript(scriptName));
                InputStream scriptIn = cp.getDataMoverScript(scriptName);
                String filename = scriptsFolder.getAbsolutePath() + File.separator + scriptName + ".dms";
                ensureInside(scriptsFolder, new File(filename));
                Writer writer = null;
                writer = Utils.fileOpenWriteWithBOM(new File(filename), charSet);
                // With no prefix and empty question paths, only the two folder tokens are replaced
                // in Data Mover scripts.
                Binder.bind(questions, null, scriptIn, BOMBytesToSkipCount, charSet, writer);
                writer.close();

                // Copy the data to the data folder
                InputStream dataIn = null;
                try
                {
                    dataIn = cp.getDatFile(scriptName);
                }
                catch(ChangePackageException ex)
                {
                    // This exception will be thrown when no .dat file
                    // is found for the script, nothing to worry about.
                }

                if (dataIn != null)
                {
                    // "mydata_i" gives "mydata.dat". Only the last "_i" is cut, so "a_ix_i" gives
                    // "a_ix". A script that has a .dat file but no "_i" in its name makes
                    // substring throw.
                    String datFileName = scriptName.substring(0, scriptName.lastIndexOf("_i"));
                    filename = dataFolder.getAbsolutePath() + File.separator + datFileName + ".dat";
                    ensureInside(dataFolder, new File(filename));
                    copy( dataIn, new FileOutputStream(filename) );
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  extractProject
    //
    //  Gather the project INI and XML from the zip file, into
    //  well-known locations in a new project staging directory
    ///////////////////////////////////////////////////////////////////////
    private void extractProject(ChangePackage cp, File stagingFolder, String zipName)
            throws Exception
    {
        Project project = cp.getProject();
        // Create the project folder
        Manifest manifest = Manifest.getManifestFromZip( zipName );

        String projectDirectory = stagingFolder.getAbsolutePath() + File.separator + manifest.getProjectName() + File.separator;
        File projectDir = new File(projectDirectory);
        // Every path is checked before anything is created or written. The folder and both files
        // are named after the manifest's project name.
        ensureInside(stagingFolder, projectDir);
        projectDir.mkdirs();

        String baseFileName = projectDirectory + manifest.getProjectName();
        ensureInside(projectDir, new File(baseFileName + ".ini"));
        ensureInside(projectDir, new File(baseFileName + ".xml"));

        // Copy project to folder
        InputStream iniFile = project.getIni();
        copy( iniFile, new FileOutputStream(baseFileName + ".ini")  );
        InputStream projectFile = project.getProject();
        copy( projectFile, new FileOutputStream(baseFileName + ".xml") );
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  findStepsWithScripts
    //
    //  This utility method iterates through the steps/tasks/chapters of a template
    //  and returns the steps which have a script associated with them
    //
    //  The whole point of this is to put it in a list so we can call it
    //  various places, like UI (when prompting for var info)
    //  and when actually extracting the files we need to replace the token
    //  replacement

    ///////////////////////////////////////////////////////////////////////
    private static List findStepsWithScripts(ChangePackage cp) throws ChangePackageException {
        // Extract the references scipts and copy to folders
        ITemplate template = (ITemplate)cp.getTemplate();
        List steps = new LinkedList();

        // Iterate through all steps to look for scripts
        for (Iterator iChapter = template.getChapters().iterator(); iChapter.hasNext();) {
            Chapter chapter = (Chapter)iChapter.next();
            for (Iterator iTask = chapter.getTasks().iterator(); iTask.hasNext();) {
                Task task = (Task)iTask.next();
                for (Iterator iStep = task.getSteps().iterator(); iStep.hasNext();) {
                    Step stepToCheck = (Step)iStep.next();
                    String script = stepToCheck.getScriptProcedure();

                    // Any step with a script procedure is kept, even one without a type code or
                    // file reference; callers filter those out.
                    if (script != null)
                        steps.add(stepToCheck);
                }
            }
        }
        return steps;
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  copy
    //
    //  Copies the input to the output and closes both streams
    //
    ///////////////////////////////////////////////////////////////////////
    private void copy(InputStream in, OutputStream out)
            throws IOException
    {
        // Both streams are closed once the input ends.
        byte[] buf = new byte[4096];
        int i = 0;
        while ((i = in.read(buf)) != -1)
            out.write(buf, 0, i);
        in.close();
        out.close();
    }

    // Throws if the file does not lie within the given base folder
    private static void ensureInside(File baseFolder, File file)
            throws IOException
    {
        String base = baseFolder.getCanonicalPath();
        String target = file.getCanonicalPath();
        // Adding the separator keeps a sibling such as "/stage2" from passing as inside "/stage".
        // The base itself is accepted. Canonical paths resolve "." and "..".
        String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!target.equals(base) && !target.startsWith(basePrefix))
            throw new IOException("Path is outside of " + base + ": " + file.getPath());
    }

    ///////////////////////////////////////////////////////////////////////
    //  orderPackages()
    //  The purpose of this method is to take an un-ordered list of Update
    //  Packages and to order them in a way that satisfies the legal ordering
    //  based on the pre-requisites in the update packages
    //
    ///////////////////////////////////////////////////////////////////////
    public static PSUpdatePackage[] orderPackages(PSEnvironmentInfo env,
                                                  PSUpdatePackage[] packages)
    throws UnsatisfiableUpdateRelationshipsException
    {
        // IDs of the updates already applied to the environment
        Set alreadyAppliedUpdateIDs = new LinkedHashSet();

        // Retrieve the already applied updates and populate alreadyApplied set
        UpdateInfo[] alreadyAppliedUpdates = env.getUPDATE();
        for (int i = 0; i < alreadyAppliedUpdates.length; i++)
            alreadyAppliedUpdateIDs.add(alreadyAppliedUpdates[i]._updateid);

        Set toBeAppliedUpdateIDs = new LinkedHashSet();

        List  applyOrder = new ArrayList();
        Set   unsatisfied = new LinkedHashSet();
        // An empty input skips the loop and leaves the flag true, so an empty array is returned.
        unsatisfied.addAll(Arrays.asList(packages));

        // This will be true if we find one update that is satisfied
        boolean bAtLeastOneUpdateSatisfiedThisPass = true;

        // Outer loop will perform passes, checking off the updates
        // satisfied in each pass
        while (!unsatisfied.isEmpty() && bAtLeastOneUpdateSatisfiedThisPass) {
            // Records which updates are already satisfied this pass
            Set satisfiedThisPass = new LinkedHashSet();

            // Iterate through all the unsatisfied requisites
            for (Iterator i = unsatisfied.iterator(); i.hasNext();)
            {
                PSUpdatePackage update = (PSUpdatePackage)i.next();
                Resolution resolution = update.resolution;

                // An update without a resolution counts as satisfied
                if (resolution == null) {
                    // Such an update leaves the unsatisfied set and is added to applyOrder in the
                    // pass that reaches it.
                    applyOrder.add(update);
                    satisfiedThisPass.add(update);
                    continue;
                }

                // If all requisites are satisfied
                if (allRequisitesSatisfied(env, update, alreadyAppliedUpdateIDs, toBeAppliedUpdateIDs)) {
                    applyOrder.add(update);
                    // The ID is marked as scheduled at once, so later updates in the same pass can
                    // depend on it. With input [B, A], where B needs A, B waits for the second
                    // pass. With [A, B] both settle in one pass.
                    toBeAppliedUpdateIDs.add(update.id);
                    satisfiedThisPass.add(update);
                }
            }

            // Removal waits until the iteration ends, because removing from the set while
            // iterating it would throw ConcurrentModificationException. Each pass must remove at
            // least one update or the loop stops, so there are at most as many passes as packages.
            unsatisfied.removeAll(satisfiedThisPass);

            // If there was at least one update satisfied this pass, we can move on
            bAtLeastOneUpdateSatisfiedThisPass = satisfiedThisPass.isEmpty() ? false : true;

        }

        // Ensure that at least one update was satisfied this pass, else
        // the update relationships must not be satisfiable
        if(!bAtLeastOneUpdateSatisfiedThisPass)
            throw new UnsatisfiableUpdateRelationshipsException((PSUpdatePackage[])unsatisfied.toArray(new PSUpdatePackage[0]));

        // Convert list to array
        return (PSUpdatePackage[]) applyOrder.toArray(new PSUpdatePackage[0]);
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  allRequisitesSatisfied
    //
    //  Returns true if all the pre-requisites for the specified update
    //  are already applied or scheduled to be applied
    //
    ///////////////////////////////////////////////////////////////////////
    private static boolean allRequisitesSatisfied(PSEnvironmentInfo env, PSUpdatePackage update,
                                                  Set alreadyAppliedUpdateIDs, Set toBeAppliedUpdateIDs)
    {
        Resolution resolution = update.resolution;
        String[] prereqs = Utils.getPreRequisites(env, resolution);
        if (prereqs != null) {
            for (int j = 0; j < prereqs.length; j++) {
                String prereq = prereqs[j];
                // A prerequisite counts only if it is already in the environment or ordered
                // earlier in this run. One found in neither set blocks the update in every pass,
                // which ends in UnsatisfiableUpdateRelationshipsException.
                if (!(alreadyAppliedUpdateIDs.contains(prereq) || toBeAppliedUpdateIDs.contains(prereq)))
                    return false;
            }
        }

        // Updates that list this one as a postrequisite act as implicit prerequisites: they must
        // be applied or scheduled before this one.
        Resolution[] implicitPreRequisites = update.getPostreqFor();
        if (implicitPreRequisites != null) {
            for (int i = 0; i < implicitPreRequisites.length; i++) {
                String implicitPreRequisiteID = implicitPreRequisites[i].getUpdateID();
                if (!(alreadyAppliedUpdateIDs.contains(implicitPreRequisiteID) || toBeAppliedUpdateIDs.contains(implicitPreRequisiteID)))
                    return false;
            }
        }
        return true;
    }

    /**
     * Static, so every instance and the static job-set methods share one collection, named
     * CACurrentJobGroup.
     */
    private static PersistentCollection m_jobs = new PersistentCollection( JOBGROUPCOLLECTIONNAME );


    ICancelApplySource m_cancelSource;
    private ApplyProgressInfo m_progressInfo;

    public static final int DBTYPE_DB2      = 1;
    public static final int DBTYPE_ORACLE   = 2;
    public static final int DBTYPE_INFORMIX = 3;
    public static final int DBTYPE_SYBASE   = 6;
    public static final int DBTYPE_MICROSOFT= 7;
    public static final int DBTYPE_DB2UDB   = 4;

}
