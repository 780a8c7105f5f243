/*
 * Shows one table row per step of a job, visiting chapters, tasks and steps in order, and keeps
 * that table in step with the job while it runs. The first constructor registers this dialog as an
 * Observer of the object returned by startToolsObserver() and then runs the job on its own thread.
 * Each update() rebuilds the rows from the job it receives, saves the job and records an upgrade
 * state derived from the row statuses. The second constructor only displays the rows. In both, a
 * plain right-click on a row selects the matching step and offers log, script and job-property
 * views for it.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.Chapter;
import com.drarirex.pt.changeassistant.Job;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Task;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.XMLEncodingException;
import com.drarirex.pt.changeassistant.client.job.frmJobProperties;
import com.drarirex.pt.changeassistant.common.swing.EscapeDialog;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * frmToolsUpgrade is the dialog used for showing the status of the job during People Tools Upgrade.
 * 
 */
public class frmToolsUpgrade extends EscapeDialog implements Observer {

   /**
    * Job whose steps fill the table. The first constructor also runs and observes it, and it is
    * saved after every update and property edit.
    */
   Job m_job;

   /**
    * Job name passed to Job.run, used to build the log-file path in SetTableValues and handed to
    * the log viewer.
    */
   String m_parentJobName;

   /**
    * Step picked by the last right-click. The three popup actions read it, so it must be set
    * before the popup is shown.
    */
   Step m_currentStep;

   Frame m_main;

   /**
    * Column order fixes the indices used elsewhere: column 1 (procedure name) drives the popup
    * lookup and column 5 (status text) drives CheckForCompletion.
    */
   String[] columnNames = new String[] { " ", "Step", "Type", "Start", "End", "Status" };

   CustomModel tablemodel;

   Object[] rowData;

   /**
    * Table model whose cell classes follow the values in its first row.
    */
   static class CustomModel extends DefaultTableModel {

      private final frmToolsUpgrade owner;

      public CustomModel(frmToolsUpgrade owner, Object[] columnNames, int numRows) {

         super(columnNames, numRows);
         this.owner = owner;
      }

   /**
    * Returns the runtime class of the row-0 value in this column, so column 0 renders as an icon
    * only when row 0 holds the icon. This needs at least one row and a non-null value in that
    * cell.
    */
   public Class getColumnClass(int col) {

      Vector v = (Vector) dataVector.elementAt(0);
      return (v.elementAt(col)).getClass();
      }

      public boolean isCellEditable(int row, int col) {

         return (true);
      }
   }

   /**
    * Runs the job off the calling thread, passing the enclosing dialog's m_peer and
    * m_parentJobName.
    */
   class JobRunner implements Runnable {

      private Job m_job;

      public JobRunner(Job job) {

         m_job = job;
      }

      public void run() {

         m_job.run(m_peer, m_parentJobName);
         return;
      }
   }

   /** Creates new form frmToolsUpgrade */
   public frmToolsUpgrade(Frame parent, boolean modal, String prevTarget, String currentTarget,
         Job job, IPeer peer, String jobName) {

      super(parent, modal);
      m_main = parent;
      initComponents();
      PeopleToolsUpgrade.setEnabled(false);
      PeopleToolsUpgrade.setCellSelectionEnabled(false);
      m_job = job;
      m_parentJobName = jobName;
      SourceRelease.setText(prevTarget);
      TargetRelease.setText(currentTarget);

      SetHeader();
      SetDetails(m_job);
      // m_peer must be assigned before runner.start(), because JobRunner.run reads it from the new
      // thread.
      m_peer = peer;
      // The dialog subscribes to the notifier before the job thread starts.
      ToolsUpgradeObserver toolsNotifier = m_job.startToolsObserver();
      toolsNotifier.addObserver(this);
      Thread runner = new Thread(new JobRunner(m_job), "JobRunner[" + m_job.getName() + "]");
      runner.start();
      addComponents();
      return;
   }

   /**
    * View-only constructor: it registers no observer, starts no job and leaves m_peer null.
    */
   public frmToolsUpgrade(Frame parent, boolean modal, String prevTarget, String currentTarget,
         Job job, String jobName) {

      super(parent, modal);
      m_main = parent;
      initComponents();
      PeopleToolsUpgrade.setEnabled(false);
      PeopleToolsUpgrade.setCellSelectionEnabled(true);
      m_job = job;
      m_parentJobName = jobName;
      SourceRelease.setText(prevTarget);
      TargetRelease.setText(currentTarget);

      SetHeader();
      SetDetails(m_job);
      addComponents();
      return;
   }

   public void addComponents() {

      MouseListener ml = new MouseAdapter() {

         public void mouseReleased(MouseEvent e) {

            // Reacts only when no Shift, Ctrl or Alt key is held and the event reports the
            // meta/right button.
            if ((e.isShiftDown() == false) && (e.isControlDown() == false)
                  && (e.isAltDown() == false)) {
               if (e.isMetaDown() == true) {
                  // The procedure name in column 1 of the clicked row is the key used to find the
                  // step.
                  int row = PeopleToolsUpgrade.rowAtPoint(e.getPoint());
                  String stepName = (String) PeopleToolsUpgrade.getValueAt(row, 1);
                  Step step = null;
                  Chapter chapter;
                  Task task;
                  Iterator iChapter = m_job.getChapters().iterator();
                  while (iChapter.hasNext()) {
                     chapter = (Chapter) iChapter.next();
                     Iterator iTask = chapter.getTasks().iterator();
                     while (iTask.hasNext()) {
                        task = (Task) iTask.next();
                        Iterator iStep = task.getSteps().iterator();
                        while (iStep.hasNext()) {
                           step = (Step) iStep.next();
                           // The search does not stop at a match, so every step with this
                           // procedure name sets m_currentStep and shows a popup, and the last
                           // match wins.
                           if (step.getScriptProcedure().compareTo(stepName) == 0) {
                              m_currentStep = step;
                              JPopupMenu popup = ShowPopupMenu();
                              getContentPane().setLayout(new BorderLayout());
                              getContentPane().add(popup);
                              popup.show(e.getComponent(), e.getX(), e.getY());
                           }
                        }
                     }
                  }
                  return;

               }
            }
         }
      };
      PeopleToolsUpgrade.addMouseListener(ml);

      return;
   }

   /**
    * Builds a fresh menu on each call. All three items act on m_currentStep.
    */
   final JPopupMenu ShowPopupMenu() {

      JPopupMenu popup = new JPopupMenu("View");
      JMenuItem mi = new JMenuItem(m_viewLogAction);
      popup.add(mi);
      mi = new JMenuItem(m_viewScriptAction);
      popup.add(mi);
      popup.addSeparator();
      mi = new JMenuItem(m_viewJobProperties);
      popup.add(mi);
      return popup;
   }

   /** This method is called from within the constructor to
     * initialize the form.
     */
   private void initComponents() {//GEN-BEGIN:initComponents

      Cancel = new javax.swing.JButton();
      jScrollPane1 = new javax.swing.JScrollPane();
      // This 1×5 table model is temporary: SetHeader replaces it with a six-column CustomModel.
      PeopleToolsUpgrade = new javax.swing.JTable(1, 5);
      jLabel1 = new javax.swing.JLabel();
      jLabel2 = new javax.swing.JLabel();
      SourceRelease = new javax.swing.JLabel();
      TargetRelease = new javax.swing.JLabel();

      getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

      addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
               closeDialog(evt);
            }
         });

      Cancel.setText("Cancel");
      Cancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
               CancelActionPerformed(evt);
            }
         });

      getContentPane().add(Cancel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 250, -1, -1));

      jScrollPane1.setViewportView(PeopleToolsUpgrade);

      getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 550, 200));

      jLabel1.setText("Target Release:");
      getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 10, -1, -1));

      jLabel2.setText("Source Release:");
      getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

      SourceRelease.setText("rel");
      SourceRelease.setToolTipText("");
      getContentPane().add(SourceRelease, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, 80, -1));

      TargetRelease.setText("rel");
      getContentPane().add(TargetRelease, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 10, 80, -1));

      pack();
   }//GEN-END:initComponents

    /** Closes the dialog */
   private void CancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_CancelActionPerformed
      dispose();
   }//GEN-LAST:event_CancelActionPerformed

    /** Closes the dialog */
   final void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
      setVisible(false);
      dispose();
   }//GEN-LAST:event_closeDialog

   /**
    * Appends one row per step and never clears old rows, so callers run SetHeader first to avoid
    * duplicates.
    */
   final void SetDetails(Job job) {

      Chapter chapter;
      Task task;
      Step step;
      Status status;

      Iterator iChapter = job.getChapters().iterator();
      while (iChapter.hasNext()) {
         chapter = (Chapter) iChapter.next();
         Iterator iTask = chapter.getTasks().iterator();
         while (iTask.hasNext()) {
            task = (Task) iTask.next();
            Iterator iStep = task.getSteps().iterator();
            while (iStep.hasNext()) {
               step = (Step) iStep.next();
               status = job.findStepStatus(step);
               tablemodel.addRow(SetTableValues(step, status));
            }
         }
      }
      return;
   }

   private Object[] SetTableValues(Step step, Status status) {

      Settings settings = Settings.get();
      // 1 January 1899 marks an unset date. Start or end times equal to it show as an empty cell.
      Calendar nullDate = new GregorianCalendar(1899, GregorianCalendar.JANUARY, 1);
      DateFormat localFormat = DateFormat.getDateTimeInstance();

      // A new array is made on each call, so rows already added do not share this one.
      rowData = new Object[6];

      // The directory string and the name are joined with no separator added. For a procedure P
      // the file is <dir>P_CA.LOG, and the search icon appears only if that file exists.
      File logFile = new File(Utils.getCAOutputDirectoryForJob(m_parentJobName)
            + step.getScriptProcedure() + "_CA" + ".LOG");
      if (logFile.exists()) {
         rowData[0] = findIcon;
      }
      else {
         rowData[0] = "";
      }
      rowData[1] = step.getScriptProcedure();
      // Shows the step class name with the steps package prefix removed. A class X in that package
      // shows as X.
      rowData[2] = step.getClass().getName()
            .replaceFirst("com.drarirex.pt.changeassistant.step.steps.", "");
      if (status.getStartDate().getTimeInMillis() == nullDate.getTimeInMillis()) {
         rowData[3] = "";
      }
      else {
         rowData[3] = localFormat.format(status.getStartDate().getTime());
      }
      if (status.getEndDate().getTimeInMillis() == nullDate.getTimeInMillis()) {
         rowData[4] = "";
      }
      else {
         rowData[4] = localFormat.format(status.getEndDate().getTime());
      }
      rowData[5] = Status.toString(status.getStatus());

      return rowData;
   }

   final void SetHeader() {

      // A new zero-row model drops all earlier rows, which is how update() and the properties
      // action avoid duplicates.
      tablemodel = new CustomModel(this, columnNames, 0);
      PeopleToolsUpgrade.setModel(tablemodel);
      PeopleToolsUpgrade.getColumnModel();
      TableColumn column = PeopleToolsUpgrade.getColumnModel().getColumn(0);
      column.setMinWidth(2);
      column = PeopleToolsUpgrade.getColumnModel().getColumn(1);
      column.setMinWidth(100);
      column = PeopleToolsUpgrade.getColumnModel().getColumn(2);
      column.setMinWidth(40);
      column = PeopleToolsUpgrade.getColumnModel().getColumn(3);
      column.setMinWidth(120);
      column = PeopleToolsUpgrade.getColumnModel().getColumn(4);
      column.setMinWidth(120);
      column = PeopleToolsUpgrade.getColumnModel().getColumn(5);
      column.setMinWidth(40);
      return;
   }

   /**
    * Field initializers run before the constructor body, so the icon is loaded before the
    * constructors call SetDetails.
    */
   private Icon findIcon = new javax.swing.ImageIcon(getClass().getResource(
         "/com/drarirex/pt/changeassistant/images/search16.gif"));

   // Variables declaration - do not modify//GEN-BEGIN:variables
   private javax.swing.JButton Cancel;

   private javax.swing.JLabel SourceRelease;

   private javax.swing.JLabel TargetRelease;

   private javax.swing.JLabel jLabel1;

   private javax.swing.JLabel jLabel2;

   private javax.swing.JScrollPane jScrollPane1;

   /**
    * Disabled by both constructors. Only the right-click listener gives access to steps.
    */
   javax.swing.JTable PeopleToolsUpgrade;

   /**
    * Set only by the first constructor.
    */
   private IPeer m_peer;

   // End of variables declaration//GEN-END:variables
   public void update(Observable observable, Object value) {

      // Rebuilds the whole table. When value is null the table is left empty until the next
      // notification.
      SetHeader();
      if (value != null) {

         SetDetails((Job) value);

         try {
            // A save failure is logged, and the completion check still runs.
            m_job.save(m_job.getName());
         }
         catch (XMLEncodingException e) {
            Logger.caught(e);
         }
         // A result of 0 records state 0 and closes the dialog, 1 records state 1, and 2 leaves
         // the state unchanged.
         if (CheckForCompletion() == 0) {
            m_job.setPeopleToolsUpgradeState(0);
            dispose();
         }
         else if (CheckForCompletion() == 1) {
            m_job.setPeopleToolsUpgradeState(1);
         }
      }
      return;
   }

   /** Returns 0 when completed, 1 when a step failed, 2 otherwise. */
   private int CheckForCompletion() {

      // Starting at 1 means an empty table reports 1.
      int ToolsUpgradeState = 1;
      for (int i = 0; i < tablemodel.getRowCount(); i++) {
         String status = (String) tablemodel.getValueAt(i, 5);
         if (status.compareTo("Completed") == 0) {
            ToolsUpgradeState = 0;
         }
         else if (status.compareTo("Failed") == 0) {
            ToolsUpgradeState = 1;
            // Setting i to the row count ends the loop, so the first "Failed" row fixes the result
            // at 1. Without a failure, the result comes from the last row: Completed, Running,
            // Completed gives 0, while Completed, Running gives 2.
            i = tablemodel.getRowCount();
         }
         else {
            ToolsUpgradeState = 2;
         }
      }
      return (ToolsUpgradeState);
   }

   /**
    * View Log and View Script differ only in title and in the integer passed to
    * frmScriptLogViewer.
    */
   Action m_viewLogAction = new AbstractAction("View Log") {

      public void actionPerformed(ActionEvent e) {

         frmScriptLogViewer fslv = new frmScriptLogViewer(m_main, true, m_job.getEnvironment(),
               0, m_currentStep, m_parentJobName);
         showForm(fslv, "View Log");
      }
   };

   Action m_viewScriptAction = new AbstractAction("View Script") {

      public void actionPerformed(ActionEvent e) {

         frmScriptLogViewer fslv = new frmScriptLogViewer(m_main, true, m_job.getEnvironment(),
               1, m_currentStep, m_parentJobName);
         showForm(fslv, "View Script");
      }
   };

   Action m_viewJobProperties = new AbstractAction("Job Properties") {

      public void actionPerformed(ActionEvent e) {

         // Opens the modal properties dialog on the selected step's status.
         Status stepStatus = m_job.findStepStatus(m_currentStep);
         frmJobProperties fjp = new frmJobProperties(m_main, true, stepStatus, true);
         showForm(fjp, "Job Properties");
         stepStatus = fjp.getCurrentStepStatus();
         try {
            m_job.save(m_job.getName());
            // After the properties dialog closes, the job is saved and the table is rebuilt. If
            // saving throws, the rebuild is skipped.
            SetHeader();
            SetDetails(m_job);
         }
         catch (XMLEncodingException ex) {
            Logger.caught(ex);
         }
      }
   };

   /**
    * Centres the form on this dialog. For a modal form, show() blocks until the form is closed.
    */
   final void showForm(JDialog form, String title) {

      form.setTitle(title);
      form.setLocationRelativeTo(this);
      form.show();
      return;
   }
}
