/*
 * Builds a dialog that lists the log or script files that exist for one step of a job, and opens
 * the chosen file in an external viewer. The constructor picks candidate paths from the step's
 * type and the viewType: 0 lists logs, and 1 lists the modified and original scripts. Each path
 * goes through AddLogFile, which adds only files present on disk to the shared list model.
 * initComponents must run before any file is added, because addFileToList sets the model on the
 * FileNames list that initComponents creates. Pressing View strips the script label and launches
 * the SQR viewer for .spf files or notepad for anything else.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.PSRegAccessCA;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.common.swing.EscapeDialog;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.steps.ApplicationEngine;
import com.drarirex.pt.changeassistant.step.steps.ConvertApplicationEngine;
import com.drarirex.pt.changeassistant.step.steps.DataMoverBootstrap;
import com.drarirex.pt.changeassistant.step.steps.DataMoverUser;
import com.drarirex.pt.changeassistant.step.steps.DeployFile;
import com.drarirex.pt.changeassistant.step.steps.SQLCommand;
import com.drarirex.pt.changeassistant.step.steps.SQLScript;
import com.drarirex.pt.changeassistant.step.steps.SQRReport;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JScrollPane;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class frmScriptLogViewer extends EscapeDialog {
    /**
     * Shared by every addition, so entries appear in the order the constructor checks the files;
     * it is set on FileNames again after each addition.
     */
    DefaultListModel model = new DefaultListModel();
    private DatabaseConfiguration m_environment;
    public frmScriptLogViewer(Frame parent, boolean modal, DatabaseConfiguration environment,
        int viewType, Step step, String jobName) {
        super(parent, modal);
        this.setResizable(false);
        m_environment = environment;
        // Must come before any file lookup: addFileToList calls FileNames.setModel, and FileNames
        // is null until initComponents creates it.
        initComponents();
        Settings settings = Settings.get();         
        if (viewType == 0) {
            File logFile = null;
            String logFileName = null;
            // For Data Mover steps the staged .DMS script is scanned for SET LOG lines, so any log
            // it names is listed ahead of the step's _out log.
            if ((step instanceof DataMoverBootstrap) || (step instanceof DataMoverUser)) {
                logFile = new File(Utils.getCAStagingDirectoryForJob(jobName) + 
                                    step.getScriptProcedure() + ".DMS");
                if (logFile.exists() == true) {
                    BufferedReader br = Utils.fileOpenRead(logFile);
                    String thisLine = null;
                    try {
                        while ((thisLine = br.readLine()) != null) {
                            // indexOf equal to 0 matches only lines that begin with the directive;
                            // for example "SET LOG out.log;" becomes "out.log" once the prefix and
                            // every semicolon are removed and the result is trimmed.
                            if (thisLine.indexOf("SET LOG ") == 0) {
                                thisLine = thisLine.replaceFirst("SET LOG ", ""); 
                                thisLine = thisLine.replaceAll(";", "").trim();
                                addFileToList(new File(thisLine), "", false);
                                logFile = AddLogFile(environment, step, thisLine, "", false);                                    
                            }
                        }
                    }
                    catch (IOException e) {
                        // A read failure is logged and ends the scan; entries added so far stay,
                        // and the _out log below is still checked.
                        Logger.caught(e);
                    } 
                }
                // The output log is looked up in the job's output directory, while the .DMS script
                // above was read from the staging directory.
                logFileName = Utils.getCAOutputDirectoryForJob(jobName) + 
                                    step.getScriptProcedure() + "_out" + 
                                    ".LOG";
                logFile = AddLogFile(environment, step, logFileName, "", false);                      
            }
            else if (step instanceof SQRReport) {
                logFileName = Utils.getCAOutputDirectoryForJob(jobName) + 
                                    step.getScriptProcedure() + "_0.spf";
                logFile = AddLogFile(environment, step, logFileName, "", false);                      
                logFileName = Utils.getCAOutputDirectoryForJob(jobName) + 
                                    step.getScriptProcedure() + "_out" + ".LOG";
                logFile = AddLogFile(environment, step, logFileName, "", false);                      
            }
            else if ((step instanceof ApplicationEngine) || (step instanceof ConvertApplicationEngine)) {
                logFileName = Utils.getCAOutputDirectoryForJob(jobName) + 
                                    step.getScriptProcedure() + "_out" + 
                                    ".LOG";
                logFile = AddLogFile(environment, step, logFileName, "", false);
            }
            else if (step instanceof DeployFile) {
                // DeployFile log names carry the type code in parentheses, so procedure X with
                // type code 3 gives X(3).LOG.
                DeployFile deFile = (DeployFile)step;
                logFileName = Utils.getCAOutputDirectoryForJob(jobName) + 
                                    deFile.getScriptProcedure() + "(" +
                                    deFile.getTypeCode() + ")" +
                                    ".LOG";
                logFile = AddLogFile(environment, step, logFileName, "", false);                  
            }    
            else {
                // Every other step type gets its main log first, then any numbered restart logs.
                logFileName = Utils.getCAOutputDirectoryForJob(jobName) + 
                                    step.getScriptProcedure() + ".LOG";
                logFile = AddLogFile(environment, step, logFileName, "", false);
                boolean fileFound = true;
                int counter = 1; 
                File restartFile = null;
                // Probes _RESTART1.LOG, _RESTART2.LOG and so on, stopping at the first missing
                // number; with restart logs 1 and 2 present and 3 absent, two restart logs are
                // listed and the loop ends at 3.
                while (fileFound == true) {
                    restartFile = new File(Utils.getCAOutputDirectoryForJob(jobName) + 
                                        step.getScriptProcedure() + "_RESTART" + counter + ".LOG");
                    if (restartFile.exists()) {
                        logFile = AddLogFile(environment, step, restartFile.toString(), "", false);
                        fileFound = true;
                        counter++;                            
                    }
                    else {
                        fileFound = false;
                    }
                }
            }        
            // Whatever the step type, the _CA log is checked last, so when it exists it is the
            // final entry.
            logFileName = Utils.getCAOutputDirectoryForJob(jobName) + 
                                step.getScriptProcedure() + "_CA" + ".LOG";
            logFile = AddLogFile(environment, step, logFileName, "", false);                  
        }
        else if (viewType == 1) {
            File scriptFile = null;
            String scriptFileName = null;
            if ((step instanceof DataMoverBootstrap) || (step instanceof DataMoverUser)) {
                scriptFileName = Utils.getCAStagingDirectoryForJob(jobName) + 
                                    step.getScriptProcedure() + ".DMS";
                scriptFile = AddLogFile(environment, step, scriptFileName, "Modified", true);
                // PSHOME is concatenated directly with scripts\\, so its value has to end in a
                // separator for this path to resolve.
                scriptFileName = settings.getPSHOME() + "scripts\\" + 
                                    step.getScriptProcedure() + ".DMS";
                scriptFile = AddLogFile(environment, step, scriptFileName, "Original", true);
            }
            else if ((step instanceof SQLCommand) || (step instanceof SQLScript)) {
                scriptFileName = Utils.getCAStagingDirectoryForJob(jobName) + 
                                    step.getScriptProcedure() + ".SQL";
                scriptFile = AddLogFile(environment, step, scriptFileName, "Modified", true);
                scriptFileName = settings.getPSHOME() + "scripts\\" + 
                                    step.getScriptProcedure() + ".SQL";
                scriptFile = AddLogFile(environment, step, scriptFileName, "Original", true);
            }          
        }
    }
    /**
     * Returns the File whether or not it exists; only files that exist reach the list.
     */
    private File AddLogFile(DatabaseConfiguration environment, Step step, String logFileName, String prefix, boolean isScript) {
        File logFile = new File(logFileName);
        if (logFile.exists()) {
            addFileToList(logFile, prefix, isScript);
        }    
        return logFile;
    }
    /**
     * Script entries are stored as the text "label - path", while log entries are stored as the
     * File itself, whose toString is both what the list shows and what ViewActionPerformed reads
     * back. Any exception while updating the list is logged and not rethrown, so one failing file
     * does not stop the constructor.
     */
    private void addFileToList(File file, String type, boolean isScript) {
        if (file.exists()) {
            try 
            {
                if (isScript == true) {
                    model.addElement(type + " - " + file);
                }
                else  
                {
                    model.addElement(file);
                }
                FileNames.setModel(model);
            }
            catch (Exception e) {
                Logger.caught(e);
            }
        }
    }
    /**
     * Places the list and buttons at fixed pixel positions with AbsoluteLayout; a width or height
     * of -1 lets that side take the component's preferred size.
     */
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        FileNames = new JList();
        View = new JButton();
        Cancel = new JButton();
        getContentPane().setLayout(new AbsoluteLayout());
        // Closing from the window frame goes to closeDialog through WindowCloseListener, while
        // Cancel only disposes.
        addWindowListener(new WindowCloseListener(this));
        //add FileNames
        jScrollPane1.setViewportView(FileNames);
        getContentPane().add(jScrollPane1, new AbsoluteConstraints(10, 10, 380, 230));
        View.setText("View");
        View.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ViewActionPerformed(evt);
            }
        });
        getContentPane().add(View, new AbsoluteConstraints(120, 260, 70, -1));
        Cancel.setText("Cancel");
        Cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CancelActionPerformed(evt);
            }
        });
        getContentPane().add(Cancel, new AbsoluteConstraints(210, 260, -1, -1));
        pack();
    }
    private void CancelActionPerformed(ActionEvent evt) {                                        
        dispose();
    }                                       
    private void ViewActionPerformed(ActionEvent evt) {                                     
        // Nothing happens when no row is selected.
        if (FileNames.getSelectedValue() != null) {
            String logFile = FileNames.getSelectedValue().toString();
            // Removes the label that addFileToList put in front of script entries so the path can
            // be passed on; "Original - X.DMS" becomes "X.DMS".
            logFile = logFile.replaceAll("Modified -", "");
            logFile = logFile.replaceAll("Original - ", "");
            Runtime rt = Runtime.getRuntime();
            try {
                Process proc;
                // Only .spf output from SQR steps opens in sqrwv.exe, found in the SQR binary
                // directory that PSRegAccessCA supplies; every other file opens in notepad.
                if (logFile.endsWith(".spf") == true) {
                    String SQRBIN = PSRegAccessCA.getSQRBin();
                    proc = rt.exec(SQRBIN + "\\sqrwv.exe " + logFile, null, null);
                }
                else {
                    proc = rt.exec("notepad.exe " + logFile, null, null);            
                }
            }
            catch (IOException e) {
                // A failure to start the viewer is only logged, and the dialog stays open.
                Logger.caught(e);
            }
        }
    }                                          
    private javax.swing.JButton Cancel;
    private javax.swing.JList FileNames;
    private javax.swing.JButton View;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Called by WindowCloseListener when the window is closed; it hides the dialog and then
     * disposes it.
     */
    final void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }  
}
