/*
 * Builds and runs the main window of the desktop client: the menus, the toolbar, the template tree
 * on the left, and three panes on the right for step details, documentation and activity tabs. The
 * open document sits in m_document, a Template in template mode or a Job in job mode, and most
 * Swing Actions read the selected tree path to decide what to act on. Path depth 1 is the root, 2
 * a chapter, 3 a task and 4 a step; the actions edit the document, save it under its name and
 * rebuild the tree with updateTree. Groups of setX methods turn actions on and off to match the
 * selection and whether a job is running. Jobs run on a JobRunner thread, which calls Job.run with
 * the peer from getEMFPeer and then moves on to the next job of an apply-wizard job set. Static
 * members (the activity text area, the running-status label, the tree and loadedJob) can be
 * reached without a reference to the frame.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.Authored;
import com.drarirex.pt.changeassistant.Chapter;
import com.drarirex.pt.changeassistant.DatabaseConfiguration;
import com.drarirex.pt.changeassistant.ITemplate;
import com.drarirex.pt.changeassistant.Job;
import com.drarirex.pt.changeassistant.LoadOptionsException;
import com.drarirex.pt.changeassistant.Status;
import com.drarirex.pt.changeassistant.Task;
import com.drarirex.pt.changeassistant.Template;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.XMLDBAccess;
import com.drarirex.pt.changeassistant.XMLEncoding;
import com.drarirex.pt.changeassistant.XMLEncodingException;
import com.drarirex.pt.changeassistant.apply.PackageApplicator;
import com.drarirex.pt.changeassistant.client.stepproperties.frmStepProperties;
import com.drarirex.pt.changeassistant.client.template.StepDetails;
import com.drarirex.pt.changeassistant.client.template.TemplateTree;
import com.drarirex.pt.changeassistant.client.template.TemplateTreeCellRenderer;
import com.drarirex.pt.changeassistant.client.template.TemplateTreeNode;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.persistence.TemplateTransferable;
import com.drarirex.pt.changeassistant.setup.PSSetupCASettingsDlg;
import com.drarirex.pt.changeassistant.setup.PSSetupEMHubDlg;
import com.drarirex.pt.changeassistant.setup.PSSetupWebServiceDlg;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.steps.DBTSFIX;
import com.drarirex.pt.changeassistant.step.steps.ExecuteProcess;
import com.drarirex.pt.changeassistant.step.steps.LoadBaseData;
import com.drarirex.pt.changeassistant.step.steps.ManualStop;
import com.drarirex.pt.changeassistant.step.steps.UpgradePeopleTools;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.peer.IPeer;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.CellEditor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.Position;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Implements Observer so that update can append each String it is notified with to the newest
 * activity tab; the frame itself is the single instance kept in m_mainFrame.
 */
public class frmMain extends JFrame implements Observer
{
   private JMenu viewMenu;
   private JMenu fileMenu;
   private JMenuBar menuBar;
   private JCheckBoxMenuItem viewDocumentation;
   private JMenu editMenu;
   private JMenu runMenu;
   /**
    * Holds the activity tabs; addActivity adds one tab for each call, each tab with a new text
    * area of its own.
    */
   private static JTabbedPane jTabbedPane1;
   /**
    * Scroll pane around documentationView; it is public and static, so its cursor and view can be
    * reached without the frame, and SetViewItems adds and removes it from the right-hand grid.
    */
   public static JScrollPane jScrollPane1;
   private JMenu optionsMenu;
   private JCheckBoxMenuItem viewActivity;
   private JPanel jPanelMain;
   private JPanel jPanel2;
   /**
    * Step-details pane. Its viewport is emptied and refilled with a new JTable each time a node is
    * selected, a step's properties are confirmed, a step is renamed or a running step is selected.
    */
   static JScrollPane jScrollPane2;
   private JToolBar jToolBar1;
   private JPanel jStatusBar1;
   private JMenu toolsMenu;
   private JCheckBoxMenuItem viewStepDetails;
   private JMenu helpMenu;
   private JScrollPane jScrollPane3;
   /**
    * HTML viewer that readDocumentation points at the CADoc.htm file written for the current
    * selection; resetUI clears its text.
    */
   public static DocumentationView documentationView;
   private JSplitPane splitter;
   private static RunnableTextArea jTextArea1 = new RunnableTextArea(); // made before the window, for jobs run without it
   private JMenuItem newJobMenuItem;
   private JMenuItem openJobMenuItem;
   private JMenuItem saveJobMenuItem;
   private JMenuItem saveJobAsMenuItem;
   private JMenuItem exportJobMenuItem;
   Chapter chapter;
   /**
    * Chooser kept by importDocument; the other dialogs in this class build a local chooser of
    * their own.
    */
   JFileChooser fc;
   String currentJobFile;

   // Icons for actions
   private Icon psftIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/Psft.gif"));
   private Icon newIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/new.gif"));
   private Icon openIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/open.gif"));
   private Icon saveIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/save.gif"));
   private Icon cutIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/cut.gif"));
   private Icon copyIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/copy.gif"));
   private Icon pasteIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/paste.gif"));
   private Icon insertTaskIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/inserttask.gif"));
   private Icon deleteTaskIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/deletetask.gif"));
   private Icon insertStepIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/insertstep.gif"));
   private Icon deleteStepIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/deletestep.gif"));
   private Icon runIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/go.gif"));
   private Icon cancelIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/cancel.gif"));
   private Icon expandAllIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/expandall.gif"));
   private Icon collapseAllIcon = new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/collaspeall.gif"));
   /**
    * Icon used by the actions that have no image of their own, so menu items line up with those
    * that do.
    */
   private Icon emptyIcon = new BlankIcon();

   /**
    * Peer built lazily by getEMFPeer and handed out again while m_connected stays true.
    */
   private IPeer m_peer;
   /**
    * The one frame, set first in the constructor; anonymous actions and static helpers use it as
    * the owner of their dialogs.
    */
   static frmMain m_mainFrame;
   /**
    * Created at the very end of the constructor; until then tryInstanceLock reports false, so main
    * never gets the lock from a frame that failed to finish building.
    */
   private static SecondInstanceManager m_secondInstanceManager = null;

   /**
    * The open document: a Template in template mode, a Job in job mode, or the empty template
    * named root that resetUI installs. Edit actions change this object, then save it and rebuild
    * the tree from it.
    */
   ITemplate m_document;
   /**
    * Static so that static helpers such as SelectCurrentStep and StepPropertiesAction can reach
    * the tree; it is built in the constructor only after initComponents has made editMenu.
    */
   static TemplateTree m_templateTree;
   /**
    * False until a peer has been built; disconnectEMFPeer clears it so that the next getEMFPeer
    * call builds a new peer.
    */
   private boolean m_connected = false;
   /**
    * Last text searched for with Find; Find Next does nothing while it is still null.
    */
   String m_findText = null;
   private String m_newText = null;
   private String m_openText = null;
   private String m_saveText = null;
   String m_saveAsText = null;
   /**
    * Last PeopleTools upgrade dialog opened by showPeopleToolsUpgrade.
    */
   static frmToolsUpgrade ftu;
   /**
    * Status-bar cells for the open document's name and the environment of the open job; resetUI
    * puts both back to their starting texts.
    */
   JLabel openStatus;
   JLabel environmentStatus;
   static JLabel runningStatus = new JLabel("Idle"); // likewise
   private String m_renameText = null;
   /**
    * Set by JobRunner for the length of a run. runCurrentJob refuses to start another job while it
    * is true, and the tree selection listener leaves the action sets alone.
    */
   private boolean m_isJobRunning = false;
   /**
    * Job most recently handed to a JobRunner; SelectCurrentStep reads step statuses from it, so a
    * JobRunner must have been created before that is called.
    */
   private static Job loadedJob;
   private Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
   private Cursor  defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);


   // Actions
   Action m_exitAction = new CATAction("Exit", emptyIcon)
   {
      // Saves settings before exiting, so that window bounds, view choices and directories written
      // into Settings survive; exitForm does the same when the window is closed.
      public void actionPerformed(ActionEvent evt)
      {
         Settings.get().save();
         System.exit(0);
      }
   };

   Action m_stepPropertiesAction = new CATAction("Step Properties", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
      }
   };

   /**
    * Each settings action builds its dialog with the frame as owner and passes it to showForm,
    * which titles it and centres it on the frame before showing it.
    */
   Action m_changeAssistantSettingsAction = new CATAction("Change Assistant", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         PSSetupCASettingsDlg form = new PSSetupCASettingsDlg(m_mainFrame, true);

         showForm(form, "Change Assistant Settings");
      }
   };

   Action m_customerConnectionSettingsAction = new CATAction("Web Services", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         PSSetupWebServiceDlg form = new PSSetupWebServiceDlg(m_mainFrame, true);

         showForm(form, "Customer Connection Settings");
      }
   };

   Action m_emhSettingsAction = new CATAction("Environment Management Hub", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         PSSetupEMHubDlg form = new PSSetupEMHubDlg(m_mainFrame, true);

         showForm(form, "EMH Settings");
      }
   };

   Action m_restartAction = new CATAction("Restart", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         Logger.underConstruction();
      }
   };

   Action m_aboutAction = new CATAction("About Change Assistant", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         // The about box is centred on the screen rather than on the frame, because
         // setLocationRelativeTo is given null.
         frmHelp aboutFrame = new frmHelp(m_mainFrame, true);

         aboutFrame.setLocationRelativeTo(null);
         aboutFrame.setTitle("About Change Assistant");
         aboutFrame.show();
      }
   };

   /**
    * Asks for a name, then in template mode creates a new empty template, and in job mode derives
    * a new job from the open template.
    */
   Action m_newJobAction = new CATAction(m_newText, newIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         frmNewObject form;

         // The form kind follows the mode: templates in template mode, jobs otherwise; both go
         // through showForm.
         if (Settings.get().isTemplateMode())
         {
            form = new frmNewObject(m_mainFrame, true, "Template");

            showForm(form, "New Template");
         }
         else
         {
            form = new frmNewObject(m_mainFrame, true, "Job");

            showForm(form, "New Job");
         }

         String name = form.getCurrentName();

         // A cancelled form or a null name leaves everything as it was.
         if (form.isOK() && name != null)
         {
            if (Settings.get().isTemplateMode())
            {
               // Template names are kept in upper case, so hrupg becomes HRUPG; Save As
               // upper-cases names in template mode the same way.
               name = name.toUpperCase();
               insertTemplate(name);
            }
            else
            {
               if (m_document != null)
               {
                  TreePath path = m_templateTree.getSelectionPath();

                  if (path != null)
                  {
                     Object[] nodes = m_templateTree.getPathNodes();

                     // A job is derived only when the root of an open Template is selected; any
                     // other selection, or an open Job, does nothing.
                     if (nodes.length == 1)
                     {
                        if (m_document instanceof Template)
                        {
                           Job job = new Job(name);

                           // insertOptions decides whether to go on; when it returns false, no job
                           // becomes the open document.
                           if (job.insertOptions(m_mainFrame))
                           {
                              job.turnTemplateOff();
                              m_templateTree.expandRow(0);
                              setNewTemplate();
                              try
                              {
                                 // m_document still holds the template at this point; the job
                                 // takes its place only at setTemplate below.
                                 m_document.save(name);
                              }
                              catch (XMLEncodingException e)
                              {
                                 Logger.caught(e);
                              }
                              // From here the job is the open document, the tree is rebuilt from
                              // it and setNewJob enables Start Run.
                              setTemplate(job);
                              setNewJob();
                              m_templateTree.updateTree(m_document);
                              m_templateTree.repaint();
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   };

   /**
    * m_openText is null when this initializer runs, so the action carries no name of its own;
    * SetFileMenuItems gives its menu item the Open Template or Open Job label.
    */
   Action m_openJobAction = new CATAction(m_openText, openIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         frmOpen form;
         Settings settings = Settings.get();
         String currentFileName = null;
         int templateOrJob;

         if (settings.isTemplateMode())
         {
            // 0 and 1 tell frmOpen whether to list templates or jobs; showDeleteForm passes the
            // same values for the same kinds.
            templateOrJob = 0;
            form = new frmOpen(m_mainFrame, true, templateOrJob);

            showForm(form, "Open Template");
         }
         else
         {
            templateOrJob = 1;
            form = new frmOpen(m_mainFrame, true, templateOrJob);

            showForm(form, "Open Job");
         }

         currentFileName = form.getCurrentFileName();

         if (form.isOK() && currentFileName != null)
         {
            try {
               // resetUI and setEmptyTemplate clear the old document and disable its actions
               // before openJob loads the new one and re-enables editing through setNewTemplate.
               resetUI();
               setEmptyTemplate();
               openJob(currentFileName, true);
            } catch (InvalidOperationException ex) {
               // The exception comes from openJob calling getJob in job mode when the open
               // document is not a Job; it is logged as a warning and the window stays reset.
               Logger.warning(ex.toString());
            }
         }
      }
   };

   /**
    * Saves under the current name when isNameValid says so; otherwise it hands the same event to
    * Save As so that the user picks a name.
    */
   Action m_saveJobAction = new CATAction(m_saveText, saveIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         if (m_document != null)
         {
            if (m_document.isNameValid())
            {
               try
               {
                  m_document.save(m_document.getName());
               }
               catch (XMLEncodingException e)
               {
                  Logger.caught(e);
               }
            }
            else
            {
               m_saveJobAsAction.actionPerformed(evt);
            }
         }
      }
   };

   /**
    * Run, Stop and Complete only set that status on the Status record of each selected step;
    * starting a job is done by m_startRunAction.
    */
   Action m_runAction = new CATAction("Run", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         setStatusForSelectedSteps(Status.STATUS_READYTORUN);
      }
   };

   Action m_stopAction = new CATAction("Stop", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         setStatusForSelectedSteps(Status.STATUS_STOPPED);
      }
   };

   Action m_completeAction = new CATAction("Complete", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         setStatusForSelectedSteps(Status.STATUS_COMPLETED);
      }
   };

   Action m_convertTemplateAction = new CATAction("Convert Template", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         Settings settings = Settings.get();

         if (settings.isTemplateMode())
         {
            try
            {
               Logger.underConstruction();
            }
            catch (Exception e)
            {
               Logger.caught(e);
            }
         }
      }
   };

   /**
    * Does nothing outside template mode; exportDocument then offers XML, HTML and Excel targets
    * for the open template.
    */
   Action m_exportTemplateAction = new CATAction("Export", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         Settings settings = Settings.get();

         if (settings.isTemplateMode())
         {
            try
            {
               exportDocument(m_document.toXML(), false, m_document.getName());
            }
            catch (Exception e)
            {
               Logger.caught(e);
            }
         }

      }
   };

   Action m_addEnvironmentAction = new CATAction("New Environment", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         Settings settings = Settings.get();

         if (!settings.isTemplateMode())
         {
            try
            {
               Logger.underConstruction();
            }
            catch (Exception e)
            {
               Logger.caught(e);
            }
         }
      }
   };

   /**
    * expandAll(true) opens every node; filterUpgradeDocumentation makes the same call so that
    * findNode can see every row.
    */
   Action m_expandAllAction = new CATAction("Expand All", expandAllIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         m_templateTree.expandAll(true);
      }
   };

   Action m_collapseAllAction = new CATAction("Collapse All", collapseAllIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         m_templateTree.expandAll(false);
      }
   };

   /**
    * Mode 0 makes frmOpen list templates, and in showDeleteForm it also picks the template wording
    * for both confirmations.
    */
   Action m_deleteTemplateAction = new CATAction("Delete Template", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         showDeleteForm(0, "Template", "xmldb:xindice-embed:///db/changeassistant/templates");
      }
   };

   Action m_insertStepAction = new CATAction("Insert Step", insertStepIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         TreePath path = m_templateTree.getSelectionPath();
         boolean showPropertyDialog = true;

         if (path != null)
         {
            Object[] nodes = m_templateTree.getPathNodes();
            Task task = null;

            // Depth 2 is a chapter. Only a job takes a step there, put into the chapter's
            // user-defined task after the user confirms the new-step form; in template mode task
            // stays null.
            if (nodes.length == 2)
            {
               if (m_document instanceof Job)
               {
                  showPropertyDialog = m_templateTree.showNewStepDescriptionForm(m_mainFrame);

                  if (showPropertyDialog)
                  {
                     TemplateTreeNode node = (TemplateTreeNode)nodes[nodes.length - 1];

                     task = node.getChapter().getUserDefinedTask();
                  }
               }
            }
            else
            {
               // Depth 3 is a task and depth 4 a step; in both cases the step goes into that task,
               // which for a step is the node at nodes[length - 2]. Templates skip the
               // confirmation form.
               if (nodes.length == 3)
               {
                  if (m_document instanceof Job)
                  {
                     showPropertyDialog = m_templateTree.showNewStepDescriptionForm(m_mainFrame);
                  }

                  if (showPropertyDialog)
                  {
                     TemplateTreeNode node = (TemplateTreeNode)nodes[nodes.length - 1];

                     task = node.getTask();
                  }
               }
               else
               {
                  if (nodes.length == 4)
                  {
                     if (m_document instanceof Job)
                     {
                        showPropertyDialog = m_templateTree.showNewStepDescriptionForm(m_mainFrame);
                     }

                     if (showPropertyDialog)
                     {
                        TemplateTreeNode node = (TemplateTreeNode)nodes[nodes.length - 2];

                        task = node.getTask();
                     }
                  }
               }
            }

            // A template with a chapter selected, the root selected, or a refused confirmation
            // leaves task null, so nothing is inserted.
            if (task == null)
            {
               return;
            }

            if (showPropertyDialog)
            {
               // The dialog starts from a new ExecuteProcess step; getStepTypeDialog receives it
               // with the path nodes and returns whether to go on.
               Step step = new ExecuteProcess(null, null);

               if (Utils.getStepTypeDialog(m_mainFrame, step, nodes))
               {
                  // A step that still has no name after the dialog is dropped, so an empty name
                  // never reaches the task.
                  if (step.getName() != null && step.getName().length() > 0)
                  {
                     // When the task refuses the step, insert returns false and nothing is saved
                     // or refreshed.
                     if (task.insert(step))
                     {
                        try
                        {
                           m_document.save(m_document.getName());
                        }
                        catch (XMLEncodingException e)
                        {
                           Logger.caught(e);
                        }
                        m_templateTree.updateTree(m_document);

                        // A job keeps one Status per step; addStepStatus creates it for the new
                        // step so that later lookups through findStepStatus find it.
                        if (m_document instanceof Job)
                        {
                           ((Job)m_document).addStepStatus(task, step);
                           try
                           {
                              step.getParent().save(null); // created a new Step so save it
                           }
                           catch (Exception e)
                           {
                              Logger.caught(e);
                           }
                        }

                        // Leaves the step-level editing actions on and run and status actions off.
                        setNewStep();
                     }
                  }
               }
            }
         }
      }
   };

   /**
    * Inserts a new task named by the user, where it goes depending on the selected depth and on
    * whether a template or a job is open.
    */
   Action m_insertTaskAction = new CATAction("Insert Task", insertTaskIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         TreePath path = m_templateTree.getSelectionPath();

         if (path != null)
         {
            try
            {
               Object[] nodes = m_templateTree.getPathNodes();
               // A null name means the description form was cancelled, and nothing changes.
               String name = m_templateTree.showNewTaskDescriptionForm(m_mainFrame);
               if (name == null)
                  return;

               Task task  =  new Task(name);


               // Root selected: a template gets the task added directly through template.insert.
               if (nodes.length == 1)
               {
                  if (m_document instanceof Template)
                  {
                     Template template = (Template)m_document;

                     if (template.insert(task))
                     {
                        m_document.save(m_document.getName());
                        m_templateTree.updateTree(m_document);
                        setNewTask();
                     }
                  }
                  else
                  {
                     Job job = (Job)m_document;

                     if (job.insert(task))
                     {
                        TemplateTreeNode chapterNode = (TemplateTreeNode)nodes[nodes.length - 2];
                        Chapter parentChapter = chapterNode.getChapter();

                        parentChapter.addUserDefinedTask(task);
                        job.save(job.getName());

                        m_templateTree.updateTree(m_document);
                        setNewTask();
                     }
                  }
               }
               else if (nodes.length == 2)
               {
                  // Chapter selected. A job puts the task into the chapter only while that chapter
                  // has no user-defined task yet; a template instead gains a new chapter named
                  // like the task, holding the task.
                  Chapter parentChapter;
                  TemplateTreeNode node = (TemplateTreeNode)nodes[nodes.length - 1];

                  if (m_document instanceof Job)
                  {
                     Job job = (Job)m_document;

                     parentChapter = node.getChapter();

                     if (!parentChapter.hasUserDefinedTask())
                     {
                        if (parentChapter.insert(task))
                        {
                           job.save(job.getName());
                           m_templateTree.updateTree(job);
                           m_templateTree.expandAll(true);
                           setNewTask();
                        }
                     }
                  }
                  else // is Template
                  {
                     Template template = (Template)m_document;

                     Chapter chapter  =  new Chapter(name);

                     if (template.insert(chapter))
                     {
                        chapter.insert(task);

                        m_document.save(m_document.getName());
                        m_templateTree.updateTree(m_document);
                        setNewTask();
                     }
                  }
               }
               else // nodes.length == 3
               {
                  // Task selected, and any deeper selection too. A job inserts the new task right
                  // after the selected task; a template adds a new chapter, holding the task,
                  // right after the selected task's chapter. Both happen only when that chapter
                  // already has a user-defined task.
                  Task selectTask;
                  Chapter parentChapter;
                  TemplateTreeNode node = (TemplateTreeNode)nodes[nodes.length - 1];

                  if (m_document instanceof Job)
                  {
                     Job job = (Job)m_document;
                     selectTask = node.getTask();

                     parentChapter = ((TemplateTreeNode)nodes[nodes.length - 2]).getChapter();

                     if (parentChapter.hasUserDefinedTask())
                     {
                        if (parentChapter.insertTaskAfter(task, selectTask))
                        {
                           job.save(job.getName());
                           m_templateTree.updateTree(job);
                           m_templateTree.expandAll(true);
                           setNewTask();
                        }
                     }
                  }
                  else // is Template
                  {
                     Template template = (Template)m_document;
                     parentChapter = ((TemplateTreeNode)nodes[nodes.length - 2]).getChapter();
                     Chapter chapter  =  new Chapter(name);

                     if (parentChapter.hasUserDefinedTask())
                     {
                        if (template.insertAfter(chapter, parentChapter))
                        {
                           chapter.insert(task);

                           m_document.save(m_document.getName());
                           m_templateTree.updateTree(m_document);
                           setNewTask();
                        }
                     }
                  }
               }
            }
            catch (XMLEncodingException e)
            {
               // A failed save ends the insertion at that point; the document in memory already
               // holds the new task, but the tree is not rebuilt.
               Logger.caught(e);
            }
         }
      }
   };

   /**
    * Writes the documentation of every node of the open job into one file; see
    * filterUpgradeDocumentation.
    */
   Action m_filterUpgradeAction = new CATAction("Filter Upgrade Documentation to File", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         filterUpgradeDocumentation();
      }
   };

   Action m_deleteEnvironmentAction = new CATAction("Delete Environment", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         int nodeIndex = 6;
         showDeleteForm(nodeIndex, "Environment", "xmldb:xindice-embed:///db/changeassistant/environments");
      }
   };

   Action m_deleteJobAction = new CATAction("Delete Job", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         showDeleteForm(1, "Job", "xmldb:xindice-embed:///db/changeassistant/jobs");
      }
   };

   /**
    * Template mode only. The verifier parses the file as a Template; a parse failure marks the
    * file invalid, and the template's own name becomes the stored document name.
    */
   Action m_importTemplateAction = new CATAction("Import Template", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         Settings settings = Settings.get();

         if (settings.isTemplateMode())
         {
            importDocument("Template", "xmldb:xindice-embed:///db/changeassistant/templates",

               new IDocumentVerifier()
               {
                  public String verify(Document document) throws Exception
                  {
                     Template template = Template.fromXML(document);

                     return template.getName();
                  }
               }
            );
         }
      }
   };

   /**
    * m_saveAsText is null here as well, so the menu label again comes from SetFileMenuItems. Saves
    * a copy of the open document under a new name and makes the copy the open document.
    */
   Action m_saveJobAsAction = new CATAction(m_saveAsText, emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         if (m_document != null)
         {
            frmSaveAs form = new frmSaveAs(m_mainFrame, true, m_document.getName());

            form.setTitle("Save As");
            form.setLocationRelativeTo(null);
            form.show();

            String name = form.getCurrentFileName();

            if (form.isOK() && name != null)
            {
               if (Settings.get().isTemplateMode()) // saving the template as new name
               {
                  name = name.toUpperCase();
               }

               // Saving under the same name, ignoring case, does nothing: Job1 and JOB1 count as
               // equal.
               if (name.compareToIgnoreCase(m_document.getName()) != 0)
               {
                  try
                  {
                     ITemplate tmp = null;

                     if (m_document instanceof Template)
                     {
                        // The copy is made by turning the open document into XML and back, so the
                        // object that was open is left untouched while the copy gets the new name.
                        tmp = Template.fromXML(m_document.toXML());
                     }
                     else // m_document instanceof Job
                     {
                        tmp = Job.fromXML(m_document.toXML());
                     }

                     tmp.setName(name);
                     tmp.setFixed(false);

                     if (m_document instanceof Job)
                     {
                        // A job whose documentation directory differs from the global setting gets
                        // the new name as its documentation directory; one that uses the global
                        // directory keeps it.
                        if (((Job)m_document).getDocumentationDirectory().compareTo(Settings.get().getDocumentDirectory()) != 0)
                           ((Job)tmp).setDocumentationDirectory(name);
                     }

                     // The copy becomes the open document and is saved under the new name; the old
                     // document stays stored under its old name.
                     setTemplate(tmp);
                     m_document.save(name);
                     setOpenTemplate();
                  }
                  catch (Exception e)
                  {
                     Logger.caught(e);
                  }
               }
            }
         }
      }
   };

   /**
    * Inserts a new chapter named by the user, placed before the chapter the selection belongs to,
    * or appended when the root of a template is selected.
    */
   Action m_insertChapterAction = new CATAction("Insert Chapter", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         TreePath path = m_templateTree.getSelectionPath();

         if (path != null)
         {
            try
            {
               Object[] nodes = m_templateTree.getPathNodes();
               String name = m_templateTree.showNewChapterDescriptionForm(m_mainFrame);
               if (name == null)
                  return;
               Chapter chapter = new Chapter(name);

               // Root selected in template mode: the chapter is appended to the template.
               if (nodes.length == 1)
               {
                  if (m_document instanceof Template)
                  {
                     Template template = (Template)m_document;

                     if (template.insert(chapter))
                     {
                        m_document.save(m_document.getName());
                        m_templateTree.updateTree(m_document);
                        setNewChapter();
                     }
                  }
                  else if (((TemplateTreeNode)nodes[nodes.length - 1]).getStep() != null)
                  {
                     Template template = (Template)m_document;
                     TemplateTreeNode node = (TemplateTreeNode)nodes[nodes.length - 1];
                     Step step = node.getStep();
                     Task selectedTask = template.findChapterContainingStep(step).findTaskContainingStep(step);

                     if (template.insertBefore(chapter, selectedTask.getParent()))
                     {
                        m_document.save(m_document.getName());
                        m_templateTree.updateTree(m_document);
                        setNewChapter();
                     }
                  }
               }
               else if (nodes.length >= 2)
               {
                  Template template = (Template)m_document;
                  Chapter selectedChapter;
                  TemplateTreeNode node = (TemplateTreeNode)nodes[nodes.length - 1];

                  // Finds the chapter that the selection belongs to. Depth 4 is a step two levels
                  // below its chapter, depth 3 a task one level below, and depth 2 the chapter
                  // itself; the new chapter goes in before it.
                  if (nodes.length == 4)
                  {
                     selectedChapter = ((TemplateTreeNode)nodes[nodes.length - 3]).getChapter();
                  }
                  else if (nodes.length == 3)
                  {
                     selectedChapter = ((TemplateTreeNode)nodes[nodes.length - 2]).getChapter();
                  }
                  else
                  {
                     selectedChapter = node.getChapter();
                  }

                  if (template.insertBefore(chapter, selectedChapter))
                  {
                     m_document.save(m_document.getName());
                     m_templateTree.updateTree(m_document);
                     setNewChapter();
                  }
               }
            }
            catch (XMLEncodingException e)
            {
               Logger.caught(e);
            }
         }
      }
   };

   /**
    * Opens the job properties dialog only for an open Job; with a template it does nothing.
    */
   Action m_jobPropertiesAction = new CATAction("Job Properties", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         if (m_document instanceof Job)
         {
            dlgJobProperties form = new dlgJobProperties(m_mainFrame, true, (Job)m_document);

            form.setTitle("Job Properties");
            form.setLocationRelativeTo(null);
            form.show();
         }

      }
   };

   Action m_stepDocumentationAction = new CATAction("Set Documentation Directory", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         JFileChooser fc = null;

         // Needs exactly one selected node; the chooser starts in the open document's own
         // documentation directory.
         if (m_templateTree.getSelectionCount() == 1)
         {
            if (m_document instanceof Job)
            {
               fc = new JFileChooser();
               fc.setDialogTitle("Step Documentation Directory");
               File file = new File(((Job)m_document).getDocumentationDirectory());
               fc.setCurrentDirectory(file);
               fc.setAcceptAllFileFilterUsed(false);
               fc.setFileFilter(new myFilter("All Files (*.*)", ".xml"));

               fc.setApproveButtonText("Select Documentation Directory");
               fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            }
            else if (m_document instanceof Template)
            {
               fc = new JFileChooser();
               fc.setDialogTitle("Step Documentation Directory");
               File file = new File(((Template)m_document).getDocumentationDirectory());
               fc.setCurrentDirectory(file);
               fc.setAcceptAllFileFilterUsed(false);
               fc.setFileFilter(new myFilter("All Files (*.*)", ".xml"));

               fc.setApproveButtonText("Select Documentation Directory");
               fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            }

            // The directory kept is the chooser's current directory, the folder being browsed when
            // the dialog closed, not the entry that was selected in it.
            int ret = fc.showDialog(m_mainFrame, "Select DocumentationDirectory");
            String doc_directory = fc.getCurrentDirectory().toString();
            String old_doc_directory = Settings.get().getDocumentDirectory();

            if (ret == JFileChooser.APPROVE_OPTION)
            {
               // The choice is compared with the global setting, not with the document's
               // directory. A new directory goes into Settings, which are saved, and into the open
               // document, which is saved as well.
               if (doc_directory.compareTo(old_doc_directory) != 0)
               {
                  Settings.get().setDocumentDirectory(doc_directory);
                  Settings.get().save();

                  try
                  {
                     if (m_document instanceof Job)
                     {
                        ((Job)m_document).setDocumentationDirectory(doc_directory);
                        ((Job)m_document).save(null);
                     }
                     else if (m_document instanceof Template)
                     {
                        ((Template)m_document).setDocumentationDirectory(doc_directory);
                        ((Template)m_document).save(null);
                     }
                  }
                  catch (XMLEncodingException e)
                  {
                     Logger.caught(e);
                  }
               }
            }
         }
      }
   };

   /**
    * Starts the open job on a thread of its own; see runCurrentJob.
    */
   Action m_startRunAction = new CATAction("Run", runIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         runCurrentJob();
      }
   };


   Action m_openEnvironmentAction = new CATAction("Open Environment", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         TreePath path = m_templateTree.getSelectionPath();

         if (path != null)
         {
            // Acts only with the root selected and in job mode; the environment picked in the
            // dialog is copied field by field into the open job.
            if (path.getPathCount() == 1)
            {
               if (!Settings.get().isTemplateMode())
               {
                  frmEmhSelectEnvironment form = new frmEmhSelectEnvironment(m_mainFrame, true);
                  showForm(form, "Select Environment");

                  if (form.isOK() && form.getCurrentName() != null)
                  {
                     Job job = null;

                     try
                     {
                        // getJob throws when a template is open, which the catch below logs.
                        job = getJob();
                        job.setEnvironmentName(form.getCurrentName());
                        job.setEnvironmentURL(form.getCurrentEnvironmentURL());
                        job.setEnvironmentRelease(form.getCurrentEnvironmentRelease());
                        job.setAdminPassword(form.getCurrentAdminPassword());
                        job.setAccessID(form.getCurrentAccessID());
                        job.setAccessPswd(form.getCurrentAccessPassword());
                        job.setLocation(form.getCurrentLocation());
                        job.setDrariRexHome(form.getCurrentDrariRexHome());
                        job.setConnectID(form.getCurrentConnectID());
                        job.setConnectPswd(form.getCurrentConnectPassword());
                        job.setDatabaseName(form.getCurrentDatabaseName());
                        job.setHRMSDatabaseName(form.getCurrentHRMSDatabaseName());
                        job.setServer(form.getCurrentServer());
                        job.setDatabaseType(form.getCurrentDatabaseType());
                        job.setProductLine(form.getCurrentProducts());
                        job.setProcessScheduler(form.getCurrentProcessScheduler());
                        job.setProcessServer(form.getCurrentProcessServer());
                        job.setUnicodeDatabase(form.getCurrentUnicodeEnabled());

                        // Only the status bar shows the change; the job is not saved here.
                        environmentStatus.setText(job.getEnvironmentName());
                     }
                     catch (Exception e)
                     {
                        Logger.caught(e);
                     }
                  }
               }
            }
         }
      }
   };

   /**
    * Checked against template mode like Import Template; the GUID returned by the verifier is
    * replaced in importDocument by the file name.
    */
   Action m_importEnvironmentAction = new CATAction("Import Environment", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         Settings settings = Settings.get();

         if (settings.isTemplateMode())
         {
            importDocument("Environment", "xmldb:xindice-embed:///db/changeassistant/environments",
               new IDocumentVerifier()
               {
                  public String verify(Document document) throws Exception
                  {
                     DatabaseConfiguration env = DatabaseConfiguration.fromXML(document);

                     return env.getGUID();
                  }
               }
            );
         }
      }
   };


   Action m_exportEnvironmentAction = new CATAction("Export Environment", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         frmOpen form = new frmOpen(m_mainFrame, true, Utils.MODE_ENVIRONMENTS);

         showForm(form, "Export");

         // The chosen environment is read from the environments collection, parsed into a
         // DatabaseConfiguration and encoded back to XML before export, so a stored document that
         // does not parse is not exported.
         String name = form.getCurrentFileName();

         if (form.isOK())
         {
            try
            {
               DatabaseConfiguration env = DatabaseConfiguration.fromXML(XMLDBAccess.retrieveDocument(XMLDBAccess.environmentscollection, name));
               Document doc = env.toXML();

               exportDocument(doc, true, name);
            }
            catch (Exception e)
            {
               Logger.caught(e);
            }
         }
      }
   };

   // Edit Menu Actions
   Action m_copyAction = new CATAction("Copy", copyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         copyToClipboard();
      }
   };

   Action m_pasteAction = new CATAction("Paste", pasteIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         copyFromClipboard();
      }
   };

   Action m_cutAction = new CATAction("Cut", cutIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
      }
   };

   Action m_deleteAction = new CATAction("Delete", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         deleteCurrentObject();
      }
   };

   /**
    * Close replaces the open document with the empty root template; nothing is saved first.
    */
   Action m_closeAction = new CATAction("Close", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         resetUI();
      }
   };

   Action m_findAction = new CATAction("Find", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         // Reuses the name prompt, so the search text must have 1 to 30 characters.
         String findText = showNewObjectForm("Find");

         // cancelled, or nothing to search in
         if (findText == null || m_templateTree.getRowCount() == 0)
         {
            return;
         }

         m_findText = findText;

         // findNode starts from the first visible row and matches rows whose text begins with the
         // search text, ignoring case, so back finds Backup Database; nodes under collapsed
         // parents are not searched.
         TreePath path = findNode(m_findText, m_templateTree);

         if (path != null)
         {
            m_templateTree.setSelectionPath(path);
            m_templateTree.scrollPathToVisible(path);
         }
      }
   };

   Action m_findNextAction = new CATAction("Find Next", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         int max = m_templateTree.getRowCount();

         if (m_findText == null || max == 0)
         {
            return;
         }

         // continue after the selected row, wrapping to the top
         int start = m_templateTree.getLeadSelectionRow() + 1;

         // getNextMatch rejects a starting row outside 0 to rows - 1. With 10 rows and row 9
         // selected, start is 10 and becomes 0; with nothing selected the lead row is -1, so start
         // is 0.
         if (start >= max)
         {
            start = 0;
         }

         // null when no row begins with the text, and then the selection stays where it was.
         TreePath path = m_templateTree.getNextMatch(m_findText, start, Position.Bias.Forward);

         if (path != null)
         {
            m_templateTree.setSelectionPath(path);
            m_templateTree.scrollPathToVisible(path);
         }
      }
   };

   Action m_viewLogAction = new CATAction("View Log", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         TreePath selectedPaths[] = m_templateTree.getSelectionPaths();

         // Exactly one node must be selected. The job comes from getJob, so with a template open
         // the catch logs an InvalidOperationException and nothing is shown.
         if (selectedPaths != null && selectedPaths.length == 1)
         {
            String step;
            Object selectObject = selectedPaths[0].getLastPathComponent();
            TemplateTreeNode node = (TemplateTreeNode)selectObject;
            Step s = node.getStep();

            Job job;

            try
            {
               job = getJob();
               step = s.getName();

               // The log that the step's script or procedure writes in the job's output directory;
               // a step whose process writes none has the output that ExecuteProcessCommand kept.
               File logFile = new File(Utils.getCALogFileNameForJobProcedure(job.getName(), s.getScriptProcedure()));
               if (!logFile.exists())
                  logFile = new File(Utils.getCAOutputDirectoryForJob(job.getName()) + s.getScriptProcedure() + "_out.LOG");

               if (logFile.exists())
               {
                  // The file is shown in a 300 by 400 modal dialog owned by the frame and centred
                  // on the screen.
                  JTextArea textArea = new JTextArea();
                  JDialog dog = new JDialog(m_mainFrame);
                  JScrollPane tempPane = new JScrollPane();

                  try
                  {
                     // A read failure is logged and the dialog still opens.
                     textArea.read(new FileReader(logFile), logFile);
                  }
                  catch (IOException ioe)
                  {
                     Logger.caught(ioe);
                  }

                  dog.setLocationRelativeTo(null);
                  dog.setModal(true);

                  tempPane.getViewport().add(textArea);
                  dog.getContentPane().add(tempPane);
                  dog.setSize(300, 400);
                  dog.setTitle("Step Log");
                  dog.show();
               }
               else
               {
                  Logger.warning("Step Log File does not exist");
               }
            }
            catch (InvalidOperationException e)
            {
               Logger.caught(e);
            }
         }
         else
         {
            Logger.warning("One or more Steps have not been selected");
         }
      }

   };

   Action m_viewScriptAction = new CATAction("View Script", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         TreePath selectedPaths[] = m_templateTree.getSelectionPaths();

         if (selectedPaths != null && selectedPaths.length == 1)
         {
            String step;
            Object selectObject = selectedPaths[0].getLastPathComponent();
            TemplateTreeNode node = (TemplateTreeNode)selectObject;
            Step s = node.getStep();

            Job job;

            try
            {
               job = getJob();

               step = s.getScriptProcedure();

               if ((step != null) && (step.length() > 0))
               {
                  // The script file is named by the step's script/procedure value inside the
                  // staging directory, with the extension its SQL or Data Mover step stages it
                  // under. A step without one shows nothing.
                  File logFile = new File(Utils.getCAStagingDirectoryForJob(job.getName()) + step);
                  // Files are tried in order: the bare name, then name.SQL, then name.DMS, keeping
                  // the first that exists. For MYSTEP with only MYSTEP.DMS present, the loop ends
                  // on MYSTEP.DMS; with none present it ends on a missing .DMS file and the
                  // warning below is logged.
                  for (String ext : new String[] {".SQL", ".DMS"})
                     logFile = logFile.exists() ? logFile : new File(Utils.getCAStagingDirectoryForJob(job.getName()) + step + ext);

                  if (logFile.exists())
                  {
                     JTextArea textArea = new JTextArea();
                     JDialog dog = new JDialog(m_mainFrame);
                     JScrollPane tempPane = new JScrollPane();

                     try
                     {
                        textArea.read(new FileReader(logFile), logFile);
                     }
                     catch (IOException ioe)
                     {
                        Logger.caught(ioe);
                     }

                     dog.setLocationRelativeTo(null);
                     dog.setModal(true);

                     tempPane.getViewport().add(textArea);
                     dog.getContentPane().add(tempPane);
                     dog.setSize(300, 400);
                     dog.setTitle("Step Script");
                     dog.show();
                  }
                  else
                  {
                     Logger.warning("Step Script File does not exist");
                  }
               }
            }
            catch (InvalidOperationException e)
            {
               Logger.caught(e);
            }
         }
         else
         {
            Logger.warning("One or more Steps have not been selected");
         }
      }

   };

   Action m_downloadChangePackageAction = new CATAction("Download Change Package", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         frmSelectChangePackage form = new frmSelectChangePackage(m_mainFrame, true);

         form.setTitle("Download Change Package");
         form.setLocationRelativeTo(null);
         form.show();
      }
   };

   Action m_applyPackageAction = new CATAction("Apply Change Packages", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         PackageApplicator apply_pack;

         // A job set already in progress takes precedence: resumeInProgressJobSet returns true
         // whenever one exists, whatever the user answers, and the wizard is then not started.
         if (resumeInProgressJobSet() == false)
         {
            apply_pack = new PackageApplicator();
            // A false result from the first form ends here with a logged error.
            if (apply_pack.showFirstApplyPackageForm(m_mainFrame) == false )
            {
               Logger.severe("Error has occurred preventing further operations");
               return;
            }

            // continue processing based on what the user selected
            apply_pack.acceptApplyWizardForms(m_mainFrame);
         }
      }
   };

   Action m_recrawlAction = new CATAction("Scan Configuration", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         Thread runner;

         // The scan runs off the event thread so that the window keeps responding; the thread is a
         // daemon, so it does not keep the program alive at exit.
         runner = new Thread (new Runnable ()
         {
            public void run()
            {
               try
               {
                  SetWaitCursor();
                  // Dropping the connection first makes getEMFPeer build a new
                  // ChangeAssistantPeer, and invokeCrawler is then called on that new peer.
                  disconnectEMFPeer();
                  ((ChangeAssistantPeer)getEMFPeer()).invokeCrawler();
                  SetIdleCursor();
               }
               catch (BaseEMFException e)
               {
                  Logger.severe("Unable to connect to local or remote EMH");
               }

             }
          },"Peer Recrawl");
         runner.setDaemon(true);
         runner.start();
      }
   };

   Action m_uploadEnvironmentAction = new CATAction("Upload Environment", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         frmUpLoadEnvmetadata dialog;
         File defaultFile;
         File selectedFile;
         JFileChooser fc;

         defaultFile = new File(EnvmetadataPath.getEnvmetadataPath() + "envmetadata/envmaster.txt");
         fc = new JFileChooser();
         fc.setDialogTitle("Upload Environment");
         // JFileChooser opens in the parent of a path that is not a directory, so the chooser
         // starts in the envmetadata folder that holds envmaster.txt.
         fc.setCurrentDirectory(defaultFile);

         fc.setAcceptAllFileFilterUsed(false);
         fc.setFileFilter(new myFilter("All Environment Files (*.emt)", ".emt"));

         int returnVal = fc.showDialog(m_mainFrame, "Select Environment File");

         if (returnVal == JFileChooser.APPROVE_OPTION)
         {
            selectedFile = fc.getSelectedFile();
            dialog = new frmUpLoadEnvmetadata(m_mainFrame, true, selectedFile);
            dialog.setLocationRelativeTo(null);
            try
            {
               // An exception while the upload dialog is shown is reported as a failed upload.
               dialog.setVisible(true);
            }
            catch (Exception e)
            {
               Logger.severe("Environment Metadata upload failed");
            }
         }
      }
   };

   Action m_launchCCUpdateSearchAction = new CATAction("Go To Customer Connection", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         String URLtoCustomerConnection = "";

         // Load settings
         Settings settings = Settings.get();

         URLtoCustomerConnection = settings.getUGURL();
         // Only shows the configured Customer Connection URL in a message box; nothing is opened.
         JOptionPane.showMessageDialog(m_mainFrame, URLtoCustomerConnection, "Go To Customer Connection",
                                       JOptionPane.INFORMATION_MESSAGE);
      }
   };

   /**
    * Holds the frame given at construction and sets the cancel flag on its open job.
    */
   class CancelAction extends AbstractAction
   {
      private frmMain m_frmMain = null;

      public CancelAction(String name, Icon icon, frmMain mainForm)
      {
         super(name, icon);

         m_frmMain = mainForm;
      }

      public void actionPerformed(ActionEvent e)
      {
         try
         {
            // Only the first click during a run sets the flag and shows the notice; further clicks
            // find the flag already set and do nothing.
            if (!m_frmMain.getJob().isRunCancelled())
            {
               m_frmMain.getJob().setRunCancelled();
               JOptionPane.showMessageDialog(m_mainFrame, "This Job will be Cancelled as soon as all currently running steps have completed.",
                                             "Change Assistant Job Cancelled", JOptionPane.INFORMATION_MESSAGE);
            }
         }
         catch (InvalidOperationException invalidOperationExc)
         {
            // no job is open, nothing to cancel
         }
      }
   };

   /**
    * Given this during field initialization; CancelAction only stores the reference, and getJob is
    * first called when the action fires.
    */
   Action m_cancelRunAction = new CancelAction("Cancel", cancelIcon, this);

   Action m_renameAction = new CATAction("Rename", emptyIcon)
   {
      public void actionPerformed(ActionEvent evt)
      {
         TemplateTreeNode ttnode = null;
         JTree editTree;
         TreePath currentSelection = m_templateTree.getSelectionPath();

         if (currentSelection != null)
         {
            editTree = m_templateTree;
            ttnode = (TemplateTreeNode)(currentSelection.getLastPathComponent());

            // Only step nodes can be renamed; the listener added below writes the edited text back
            // into the step when editing ends.
            if (ttnode.getStep() != null)
            {
                TreePath newPath = m_templateTree.getSelectionPath();
                editTree.startEditingAtPath(newPath);
                editTree.requestFocus();

                TreeCellEditor editor = editTree.getCellEditor();
                editor.addCellEditorListener(new TemplateTreeCellListener (ttnode.getStep(), ttnode));
            }
         }
      }
   };

   /**
    * The order of steps matters: m_mainFrame is set before the Logger receives it, the look and
    * feel is set before initComponents builds components, the tree is built after initComponents
    * because it needs editMenu, and the instance manager comes last.
    */
   public frmMain() throws LoadOptionsException, BaseEMFException
   {
      m_mainFrame = this;

      // initialize the Logger
      Logger.initialize(m_mainFrame);

      // Load settings
      Settings settings = Settings.get();

      // Set Look and Feel
      try
      {
         // A failed look-and-feel change is logged, and the components are then built with the
         // default look.
         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      }
      catch (Exception e)
      {
         Logger.caught(e);
      }

      initComponents();

      MainComponentListener mcl = new MainComponentListener();
      addComponentListener(mcl);

      // set size of form from settings data
      this.setBounds(settings.getMainLeft(),
                     settings.getMainTop(),
                     settings.getMainWidth(),
                     settings.getMainHeight());

      // refresh form
      this.repaint();

      // Set icons for MainWindow
      this.setIconImage(new ImageIcon(getClass().getResource("/com/drarirex/pt/changeassistant/images/Psft.gif" )).getImage());

      // Put Documentation component into scroller panel
      jScrollPane1.getViewport().add(documentationView);

     // split step frame and docuentation/activity frame between template tree and step details and documentation frames
      splitter.setDividerLocation(0.25);

     // put template tree into scroller panel
      m_templateTree = new TemplateTree(editMenu, new TemplateTreeCellRenderer(this));
      // The tree fills the left side of the splitter; the renderer gets this frame.
      jScrollPane3.getViewport().add(m_templateTree);

      // add tree selection listener
      m_templateTree.addTreeSelectionListener(new TemplateTreeSelectionListener());

     // disable editing
      m_templateTree.setEditable(false);

      // m_document is still null at this point; setEmptyTemplate below turns off the actions that
      // would need a document.
      m_templateTree.updateTree(m_document);

      // Double clicks on step nodes open the step properties dialog through StepPropertiesAction.
      m_templateTree.addMouseListener(new StepPropertiesAction(this));


      JMenu fileSubMenu = new JMenu();

      setEmptyTemplate();

      // The toolbar buttons are built from the same Action objects as the menu items, so enabling
      // or disabling an action changes both.
      setToolBar();

      // Set System variables to config file location
      String dir = System.getProperty("user.dir");
      // Must be set before verifyBaseCollection, the first database access.
      System.setProperty("xindice.configuration", dir + File.separator + "system.xml");

      // verify that Base collection has been created
      try
      {
         XMLDBAccess.verifyBaseCollection();
      }
      catch (Exception e)
      {
         Logger.caught(e);
      }

      // add first Activity tab
      addActivity("Activity");

      // The View checkboxes start from the saved settings, and SetViewItems lays out the
      // right-hand panes to match before the listeners that save later changes are attached.
      viewStepDetails.setSelected(settings.getViewStepDetails());
      viewDocumentation.setSelected(settings.getViewDocumentation());
      viewActivity.setSelected(settings.getViewActivity());

      SetViewItems();

      viewStepDetails.addActionListener(new ViewMenuActionListener());
      viewDocumentation.addActionListener(new ViewMenuActionListener());
      viewActivity.addActionListener(new ViewMenuActionListener());

      // Created last; main asks it for the lock right after construction and exits when the lock
      // is not granted.
      m_secondInstanceManager = new SecondInstanceManager();
   }

   /**
    * False when the manager was never created; otherwise whatever tryLock reports.
    */
   private boolean tryInstanceLock()
   {
      if (m_secondInstanceManager == null)
      {
         return false;
      }

      return m_secondInstanceManager.tryLock();
   }

   /**
    * Asks whether to resume an unfinished apply-wizard job set and returns whether one existed,
    * whatever the answer. YES starts the next job of the set; CANCEL deletes the pending jobs and
    * clears the set; NO, or closing the dialog, leaves the set for next time.
    */
   final boolean resumeInProgressJobSet()
   {
      boolean inProgress = PackageApplicator.isJobSetInProgress();

      if (inProgress)
      {
         // Inform the user that they have a job set in progress and ask if they wnat to continue with it
         StringBuffer message = new StringBuffer("An existing Apply Wizard job set exists:\n\n");
         String[] jobs = PackageApplicator.getJobSet();

         for (int i = 0; i < jobs.length; i++)
         {
            message.append("\t" + jobs[i] + "\n");
         }

         message.append("\nWould you like to resume running the job(s) in the set?\n" +
                        "\nNOTE: Cancel will delete the current job set!");

         // Closing this dialog returns neither YES nor CANCEL, so it behaves like No.
         final int result = JOptionPane.showConfirmDialog(this, message, "Resume Running Jobs", JOptionPane.YES_NO_CANCEL_OPTION);

         if (result == JOptionPane.YES_OPTION)
         {
            try
            {
               PackageApplicator.startNextJobInSet(getEMFPeer());
            }
            catch (BaseEMFException bete)
            {
               // A peer failure resets the cursor and reports no set in progress, so Apply Change
               // Packages goes on to open the wizard.
               SetIdleCursor();
               return false;
            }
         }
         else if (result == JOptionPane.CANCEL_OPTION)
         {
            // delete any jobs they do not want to resume
            boolean closeDefn = false;

            try
            {
               int startIndex;
               boolean doSearch = true;

               // startIndex is the set position that findNextJobIndexInSet reports. Entries after
               // it are deleted, while it and the ones before it are kept: with the set A, B, C
               // and startIndex 0, B and C are deleted.
               startIndex = PackageApplicator.findNextJobIndexInSet();

               String[] jobSet = PackageApplicator.getJobSet();

               if ((startIndex > -1) && (jobSet != null))
               {
                  int counter = 0;

                  // if the open job is one of the deleted jobs, it is closed as well
                  if ((m_document == null) ||
                      ((m_document instanceof Job) == false))
                  {
                     counter = startIndex + 1; // the current selected job is NOT a part of the job set
                     doSearch = false;
                  }

                  for (; counter < jobSet.length; counter++)
                  {
                     // Any set entry matching the open job's name, kept or deleted, marks the open
                     // job for closing.
                     if (doSearch && !closeDefn)
                     {
                        if (m_document.getName().equals(jobSet[counter]))
                        {
                           closeDefn = true;
                        }
                     }

                     if (counter > startIndex)
                     {
                        // delete the job
                        XMLDBAccess.deleteDocument("xmldb:xindice-embed:///db/changeassistant/jobs", jobSet[counter]);
                     }
                  }
               }
            }
            catch (Exception e)
            {
               // Errors are printed to standard output rather than logged, and the set is cleared
               // regardless.
               System.out.println(e.toString());
            }

            PackageApplicator.clearJobSet();

            // resetUI swaps the open job for the empty root template, so the window no longer
            // shows a job of the cleared set.
            if (closeDefn)
            {
               resetUI();
            }
         }
      }

      return inProgress;
   }

   /**
    * Called by the window listener when the window closes; it saves and exits the same way as the
    * Exit action.
    */
   final void exitForm(WindowEvent evt)
   {
      Settings.get().save();
      System.exit(0);
   }

   public ITemplate getTemplate()
   {
      return m_document;
   }

   /**
    * Names of all stored environments; on a database error the error is logged and the list comes
    * back empty.
    */
   final ArrayList getUpgradeEnvironments()
   {
      ArrayList environments = new ArrayList();

      try
      {
         String[] environ = XMLDBAccess.getListOfDocuments("xmldb:xindice-embed:///db/changeassistant/environments");

         for (int i = 0; i < environ.length; i++)
         {
            environments.add(environ[i]);
         }

         return environments;
      }
      catch (Exception e)
      {
         Logger.caught(e);
      }

      return environments;
   }

   /**
    * This method is called from within the constructor to
    * initialize the form.
    */
   private void initComponents()
   {
      jPanelMain = new JPanel();
      jToolBar1 = new JToolBar();
      jStatusBar1 = new JPanel();
      splitter = new JSplitPane();
      jScrollPane3 = new JScrollPane();
      jPanel2 = new JPanel();
      jScrollPane2 = new JScrollPane();
      jScrollPane1 = new JScrollPane();
      documentationView = new DocumentationView();
      jTabbedPane1 = new JTabbedPane();
      menuBar = new JMenuBar();
      fileMenu = new JMenu();
      fileMenu.setMnemonic(java.awt.event.KeyEvent.VK_F);
      editMenu = new JMenu();
      viewMenu = new JMenu();
      optionsMenu = new JMenu();
      runMenu = new JMenu();
      toolsMenu = new JMenu();
      helpMenu = new JMenu();

      // A one-column grid, so jPanelMain fills the whole content pane.
      getContentPane().setLayout(new GridLayout(1, 0));

      setTitle("Change Assistant");
      setName("frmMainFrame");
      addWindowListener(new WindowAdapter()
      {
         public void windowClosing(WindowEvent evt)
         {
            exitForm(evt);
         }
      });

      jPanelMain.setLayout(new BorderLayout());

      jPanelMain.add(jToolBar1, BorderLayout.NORTH);

      // Provisional divider position; the constructor later sets it to a quarter of the width.
      splitter.setDividerLocation(100);
      splitter.setDividerSize(3);

      splitter.setLeftComponent(jScrollPane3);

      // Starting layout with all three panes stacked; SetViewItems redoes it from the View menu
      // settings.
      jPanel2.setLayout(new GridLayout(3, 1));

      jPanel2.add(jScrollPane2);

      documentationView.setEditable(false);
      jScrollPane1.setViewportView(documentationView);

      jPanel2.add(jScrollPane1);

      jPanel2.add(jTabbedPane1);

      splitter.setRightComponent(jPanel2);

      jPanelMain.add(splitter, BorderLayout.CENTER);

      jStatusBar1.setLayout(new BorderLayout());

      Border loweredbevel = BorderFactory.createLoweredBevelBorder();

      openStatus = new JLabel("Nothing Loaded...");
      openStatus.setBorder(loweredbevel);
      // Fixed preferred widths, 550 for the document name and 100 for the run state; the
      // environment label sits in CENTER and takes the rest.
      openStatus.setPreferredSize(new Dimension(550, 20));

      environmentStatus = new JLabel("No Environment in use");
      environmentStatus.setBorder(loweredbevel);

      // Replaces the label made when the class was loaded, so runStatus or idleStatus calls made
      // before this line changed a label that never reaches the status bar.
      runningStatus = new JLabel("Idle");
      runningStatus.setBorder(loweredbevel);
      runningStatus.setPreferredSize(new Dimension(100, 20));

      jStatusBar1.add(BorderLayout.WEST, openStatus);
      jStatusBar1.add(BorderLayout.CENTER, environmentStatus);
      jStatusBar1.add(BorderLayout.EAST, runningStatus);

      jPanelMain.add(jStatusBar1, BorderLayout.SOUTH);

      getContentPane().add(jPanelMain);

      fileMenu.setText("File");
      fileMenu.setMnemonic(java.awt.event.KeyEvent.VK_F);

      UIManager.put("MenuItem.checkIcon", new ImageIcon(""));

      // Modifier 2 is CTRL_MASK, so this is Ctrl+O; the same value gives Ctrl+S, Ctrl+X, Ctrl+C,
      // Ctrl+V and Ctrl+F below.
      KeyStroke ksopen = KeyStroke.getKeyStroke(KeyEvent.VK_O, 2);
      m_openJobAction.putValue(Action.ACCELERATOR_KEY, ksopen);
      m_openJobAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_P));
      openJobMenuItem = new JMenuItem(m_openJobAction);
      fileMenu.add(openJobMenuItem);

      KeyStroke kssave = KeyStroke.getKeyStroke(KeyEvent.VK_S, 2);
      m_saveJobAction.putValue(Action.ACCELERATOR_KEY, kssave);
      m_saveJobAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_S));
      saveJobMenuItem = new JMenuItem(m_saveJobAction);
      fileMenu.add(saveJobMenuItem);

      saveJobAsMenuItem = new JMenuItem(m_saveJobAsAction);
      saveJobAsMenuItem.setMnemonic('A');
      fileMenu.add(saveJobAsMenuItem);

      fileMenu.add(new JMenuItem(m_closeAction));

      fileMenu.add(new JSeparator());

      m_importTemplateAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_I));
      fileMenu.add(new JMenuItem(m_importTemplateAction));
      m_deleteTemplateAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_L));
      fileMenu.add(new JMenuItem(m_deleteTemplateAction));

      m_exportTemplateAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_E));
      exportJobMenuItem = new JMenuItem(m_exportTemplateAction);
      fileMenu.add(exportJobMenuItem);

      // Must run after openJobMenuItem, saveJobMenuItem, saveJobAsMenuItem and exportJobMenuItem
      // exist, because it relabels those items for the current mode.
      SetFileMenuItems();

      m_deleteJobAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_J));
      fileMenu.add(new JMenuItem(m_deleteJobAction));

      fileMenu.addSeparator();

      // Modifier 8 is ALT_MASK, so Exit is Alt+F4.
      KeyStroke ksexit = KeyStroke.getKeyStroke(KeyEvent.VK_F4, 8);
      m_exitAction.putValue(Action.ACCELERATOR_KEY, ksexit);
      m_exitAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_X));
      fileMenu.add(new JMenuItem(m_exitAction));

      menuBar.add(fileMenu);

      editMenu.setText("Edit");
      editMenu.setMnemonic(KeyEvent.VK_E);

      KeyStroke kscut = KeyStroke.getKeyStroke(KeyEvent.VK_X, 2);
      m_cutAction.putValue(Action.ACCELERATOR_KEY, kscut);
      m_cutAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_T));
      editMenu.add(new JMenuItem(m_cutAction));

      KeyStroke kscopy = KeyStroke.getKeyStroke(KeyEvent.VK_C, 2);
      m_copyAction.putValue(Action.ACCELERATOR_KEY, kscopy);
      m_copyAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
      editMenu.add(new JMenuItem(m_copyAction));

      KeyStroke kspaste = KeyStroke.getKeyStroke(KeyEvent.VK_V, 2);
      m_pasteAction.putValue(Action.ACCELERATOR_KEY, kspaste);
      m_pasteAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_P));
      editMenu.add(new JMenuItem(m_pasteAction));

      // Delete, F3, F4, F5, F7 and F9 take no modifier, shown by the 0.
      KeyStroke ksdelete = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
      m_deleteAction.putValue(Action.ACCELERATOR_KEY, ksdelete);
      m_deleteAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_D));
      editMenu.add(new JMenuItem(m_deleteAction));

      fileMenu.addSeparator();

      KeyStroke ksfind = KeyStroke.getKeyStroke(KeyEvent.VK_F, 2);
      m_findAction.putValue(Action.ACCELERATOR_KEY, ksfind);
      m_findAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_F));
      editMenu.add(new JMenuItem(m_findAction));

      KeyStroke ksfindnext = KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0);
      m_findNextAction.putValue(Action.ACCELERATOR_KEY, ksfindnext);
      editMenu.add(new JMenuItem(m_findNextAction));

      editMenu.addSeparator();
      editMenu.add(new JMenuItem(m_insertChapterAction));
      editMenu.addSeparator();
      m_insertTaskAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_I));
      editMenu.add(new JMenuItem(m_insertTaskAction));
      editMenu.addSeparator();
      m_insertStepAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_I));
      editMenu.add(new JMenuItem(m_insertStepAction));
      editMenu.addSeparator();
      m_stepPropertiesAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_S));
      editMenu.add(new JMenuItem(m_stepPropertiesAction));
      editMenu.addSeparator();

      editMenu.addSeparator();

      // Plain F4 triggers Run; only the Alt modifier tells it apart from Exit.
      KeyStroke ksrun = KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0);
      m_runAction.putValue(Action.ACCELERATOR_KEY,ksrun);
      m_runAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_R));
      editMenu.add(new JMenuItem(m_runAction));

      KeyStroke ksstop = KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0);
      m_stopAction.putValue(Action.ACCELERATOR_KEY,ksstop);
      m_stopAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_S));
      editMenu.add(new JMenuItem(m_stopAction));

      KeyStroke ksrestart = KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0);
      m_restartAction.putValue(Action.ACCELERATOR_KEY,ksrestart);
      m_restartAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_R));
      editMenu.add(new JMenuItem(m_restartAction));

      KeyStroke kscomplete = KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0);
      m_completeAction.putValue(Action.ACCELERATOR_KEY,kscomplete);
      m_completeAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
      editMenu.add(new JMenuItem(m_completeAction));

      editMenu.addSeparator();

      m_viewLogAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_V));
      editMenu.add(new JMenuItem(m_viewLogAction));
      editMenu.add(new JMenuItem(m_viewScriptAction));
      editMenu.add(new JMenuItem(m_jobPropertiesAction));
      editMenu.addSeparator();
      editMenu.add(new JMenuItem(m_stepDocumentationAction));

      menuBar.add(editMenu);

      viewMenu.setText("View");
      viewMenu.setMnemonic(KeyEvent.VK_V);

      viewStepDetails = new JCheckBoxMenuItem("Step Details");
      viewStepDetails.setMnemonic('S');
      viewMenu.add(viewStepDetails);

      viewDocumentation = new JCheckBoxMenuItem("Documentation");
      viewDocumentation.setMnemonic('D');
      viewMenu.add(viewDocumentation);

      viewActivity = new JCheckBoxMenuItem("Activity");
      viewActivity.setMnemonic('A');
      viewMenu.add(viewActivity);

      viewMenu.addSeparator();

      m_expandAllAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_X));
      viewMenu.add(new JMenuItem(m_expandAllAction));

      m_collapseAllAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
      viewMenu.add(new JMenuItem(m_collapseAllAction));

      menuBar.add(viewMenu);

      optionsMenu.setText("Options");
      optionsMenu.setMnemonic(KeyEvent.VK_O);
      m_changeAssistantSettingsAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
      // JMenu.add(Action) builds the menu item from the action, so the Options items follow the
      // actions' enabled state like the others.
      optionsMenu.add(m_changeAssistantSettingsAction);
      m_customerConnectionSettingsAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_W));
      optionsMenu.add(m_customerConnectionSettingsAction);
      m_emhSettingsAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_E));
      optionsMenu.add(m_emhSettingsAction);
      menuBar.add(optionsMenu);

      runMenu.setText("Run");
      runMenu.setMnemonic(KeyEvent.VK_R);

      m_startRunAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_R));
      runMenu.add(new JMenuItem(m_startRunAction));

      m_cancelRunAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
      runMenu.add(new JMenuItem(m_cancelRunAction));

      menuBar.add(runMenu);

      toolsMenu.setText("Tools");
      toolsMenu.setMnemonic(KeyEvent.VK_T);
      m_uploadEnvironmentAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_U));
      toolsMenu.add(new JMenuItem(m_uploadEnvironmentAction));
      m_launchCCUpdateSearchAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
      toolsMenu.add(new JMenuItem(m_launchCCUpdateSearchAction));
      m_downloadChangePackageAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_D));
      toolsMenu.add(new JMenuItem(m_downloadChangePackageAction));
      m_applyPackageAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_A));
      toolsMenu.add(new JMenuItem(m_applyPackageAction));

      toolsMenu.addSeparator();

      m_recrawlAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_R));
      toolsMenu.add(new JMenuItem(m_recrawlAction));
      menuBar.add(toolsMenu);

      helpMenu.setText("Help");
      helpMenu.setMnemonic(KeyEvent.VK_H);
      m_aboutAction.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_A));
      helpMenu.add(new JMenuItem(m_aboutAction));
      menuBar.add(helpMenu);

      setJMenuBar(menuBar);
      // pack sizes the frame to its preferred sizes; the constructor then replaces the bounds with
      // the saved ones.
      pack();
   }

   /**
    * Relabels the four mode-dependent File items, for example Open Template against Open Job;
    * called while building the menus and again from JobRunner when a run starts.
    */
   final void SetFileMenuItems()
   {
      if (Settings.get().isTemplateMode())
      {
         openJobMenuItem.setText("Open Template");
         saveJobMenuItem.setText("Save Template");
         saveJobAsMenuItem.setText("Save Template As");
         exportJobMenuItem.setText("Export Template");
         m_stepDocumentationAction.setEnabled(true); // setting the documentation directory only applies to template mode
      }
      else
      {
         openJobMenuItem.setText("Open Job");
         saveJobMenuItem.setText("Save Job");
         saveJobAsMenuItem.setText("Save Job As");
         exportJobMenuItem.setText("Export Job");
         m_stepDocumentationAction.setEnabled(false); // setting the documentation directory only applies to template mode
      }
   }

   /**
    * Replaces the open document with a new empty Template of that name, shows it and selects the
    * root; resetUI calls it with the name root, which the selection listener treats as no
    * selection.
    */
   final void insertTemplate(String nodename)
   {
      m_document = new Template(nodename);

      setTemplate(m_document);
      m_templateTree.updateTree(m_document);
      setNewTemplate();
      m_templateTree.selectRoot();
   }

   // Returns true if the file contains an anchor named after the selected node
   public boolean quickScan(File file, String selectedNode)
   {
      String s1;
      boolean isFound = false;

      BufferedReader br = Utils.fileOpenRead(file);

      try
      {
         // Reads the whole file even after a hit. Both sides are upper-cased, so node BACKUP
         // matches a line holding <a name="backup">; an IOException is logged and the result found
         // so far is returned.
         while ((s1 = br.readLine()) != null)
         {
            String thisLineU = s1.toUpperCase();

            if ((thisLineU.toUpperCase()).indexOf("<A NAME=\"" + selectedNode.toUpperCase()+ "\"") > -1)
            {
               isFound = true;
            }
         }

         return isFound;
      }
      catch (IOException ioex)
      {
         Logger.caught(ioex);
      }
      return isFound;
   }

   private void runMenuItemActionPerformed(ActionEvent evt)
   {
      setStatusForSelectedSteps(Status.STATUS_READYTORUN);
   }

   /**
    * Asks for a target file and writes the document: as indented XML through the serializer, or,
    * for templates and jobs, as an HTML table when the name ends in .html or .xls. The file type
    * comes from the name given, or from the chosen filter when the name has none of the known
    * endings.
    */
   final void exportDocument(Document document, boolean isEnvironment, String defaultFileName)
   {
      try
      {
         Settings settings = Settings.get();
         // 0 for template mode, 1 for job mode; a document that is not an environment counts as a
         // template or a job by the mode alone.
         int mode = settings.isTemplateMode() ? 0 : 1;
         boolean docIsTemplate = false;
         boolean docIsJob = false;

         File lastDirectory = new File(settings.getLastDirectory());
         File file = new File(defaultFileName);

         JFileChooser fc = new JFileChooser();

         fc.setAcceptAllFileFilterUsed(false);
         fc.setCurrentDirectory(lastDirectory);
         fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
         fc.setSelectedFile(file);

         if (isEnvironment)
         {
            fc.setDialogTitle("Export Environment");
         }
         else
         {
            if (mode == 0)
            {
               docIsTemplate = true;
               fc.setDialogTitle("Export Template");
            }
            else
            {
               docIsJob = true;
               fc.setDialogTitle("Export Job");
            }
         }

         // Filters are set one after another; the one set last, XML, is the filter in effect when
         // the dialog opens.
         fc.setFileFilter(new myFilter("All Files (*.*)", ".xml"));

         if ((docIsTemplate) || (docIsJob))
         {
            fc.setFileFilter(new myFilter("Excel Files (.xls)", ".xls"));
            fc.setFileFilter(new myFilter("HTML Files (.html)", ".html"));
         }

         fc.setFileFilter(new myFilter("XML Files (.xml)", ".xml"));

         fc.showSaveDialog(this);

         if ((file = fc.getSelectedFile()) == null)
         {
            return; // nothing to do
         }

         String selectedFileName = file.toString().toLowerCase();

         // Add extension
         if ((docIsTemplate) || (docIsJob))
         {
            // Names already ending in a known extension are kept; others get the extension of the
            // current filter, so plan with the HTML filter becomes plan.html.
            if ((selectedFileName.endsWith(".xls")) ||
                (selectedFileName.endsWith(".html")) ||
                (selectedFileName.endsWith(".xml")))
            {
            }
            else
            {
               file = new File((fc.getSelectedFile().toString()) + ((myFilter)fc.getFileFilter()).getExtension());
               selectedFileName = file.toString().toLowerCase();
            }
         }
         else // not either a Template or Job
         {
            // Environments are always written as XML: env1 becomes env1.xml.
            if (selectedFileName.endsWith(".xml"))
            {
            }
            else
            {
               file = new File((fc.getSelectedFile().toString()) + ".xml");
               selectedFileName = file.toString().toLowerCase();
            }
         }

         // Verify that the file does not already exist
         if (file.exists())
         {
            Object[] options = {"Yes", "No"};

            String confirmMsg = new String("File already exists. Do you want to replace it?");
            // The default button is No; any answer but Yes (index 0), closing the dialog included,
            // keeps the existing file and ends the export.
            int response = JOptionPane.showOptionDialog(this, confirmMsg,
                                                        "Export " + ((docIsTemplate) ? "Template" : "Job"),
                                                        JOptionPane.YES_NO_OPTION,
                                                        JOptionPane.WARNING_MESSAGE,
                                                        null, options, options[1]);

            if (response != 0)
            {
               return;
            }
         }

         // if .xls or .html, export to Excel or HTML
         if ((selectedFileName.endsWith(".xls")) ||
             (selectedFileName.endsWith(".html")))
         {
            // .xls and .html both get the same HTML table, so an .xls file holds HTML.
            if (docIsTemplate)
            {
               // The HTML exporters read m_document or getJob, not the document argument.
               exportTemplateInHTML(file.getAbsoluteFile().toString());
            }
            else
            {
               exportJobInHTML(file.getAbsoluteFile().toString());
            }
         }
         else
         {
            OutputStream out = new FileOutputStream(file.getAbsoluteFile());
            // UTF-8 XML, indented because the third OutputFormat argument is true.
            XMLSerializer serializer = new XMLSerializer(out, new OutputFormat("xml", "UTF-8", true));
            serializer.serialize(document);
            out.close();
         }

         // The last directory is kept only after a completed export; a cancel or a refused
         // overwrite returns before this point.
         settings.setLastDirectory(fc.getCurrentDirectory().toString());
         settings.save();
      }
      catch (Exception e)
      {
         Logger.caught(e);
      }
   }

   /**
    * Writes a three-column HTML table: one shaded row for each chapter and for each task, then
    * nine rows for each step with its description and properties. The writer is closed at the end;
    * an IOException on the way goes to exportDocument, which logs it.
    */
   private void exportTemplateInHTML(String absolutePath)
      throws IOException
   {
      FileWriter outFile = new FileWriter(absolutePath);

      outFile.write("<html lang='en'>");
      outFile.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />");
      outFile.write("<body>");

      outFile.write("<H2>Template " + m_document.getName() + "</H2>");
      outFile.write("<table border='0' cellpadding='3' cellspacing='0'>");
      outFile.write("<tr><th STYLE=\"text-decoration:underline;text-underline-style:single;text-align:left;\">Description</th><th STYLE=\"text-decoration:underline;text-underline-style:single;text-align:left;\">Value</th></tr>");

      Iterator iChapter = m_document.getChapters().iterator();

      while (iChapter.hasNext())
      {
         Chapter chapter = (Chapter) iChapter.next();

         // Write chapter name
         outFile.write("<tr STYLE=\"background-color : lightslategray\"><td>" + chapter.getName() + "</td><td></td><td></td></tr>");

         Iterator iTask = chapter.getTasks().iterator();

         while (iTask.hasNext())
         {
            Task task = (Task) iTask.next();

            // Write task name
            outFile.write("<tr STYLE=\"background-color : lightsteelblue\"><td>" + task.getName() + "</td><td></td><td></td></tr>");

            Iterator iStep = task.getSteps().iterator();

            while (iStep.hasNext())
            {
               Step step = (Step) iStep.next();

               // The step's type is its class name with the steps package removed, so
               // ...steps.ExecuteProcess shows as ExecuteProcess.
               outFile.write("<tr><td>" + step.getDescription() + "</td><td>Script/Procedure</td><td>" + step.getScriptProcedure() + "</td></tr>");
               outFile.write("<tr><td></td><td>Script/Procedure Type</td><td>" +
                             step.getClass().getName().replaceFirst("com.drarirex.pt.changeassistant.step.steps.", "") + "</td></tr>");

               // The Utils.convert methods turn the stored codes into display text for location,
               // orientation, upgrade type, concurrency and platforms.
               outFile.write("<tr><td></td><td>Run Location</td><td>" +
                             Utils.convertLocation(step.getLocation()) + "</td></tr>");

               outFile.write("<tr><td></td><td>Database Orientation</td><td>" +
                             Utils.convertDBOrientation(step.getDBLocation()) + "</td></tr>");

               outFile.write("<tr><td></td><td>Upgrade Step Type</td><td>" +
                             Utils.convertUpgradeType(step.getUpgradeType()) + "</td></tr>");

               outFile.write("<tr><td></td><td>Run Concurrently</td><td>" +
                             Utils.convertConcurrentExecution(step.getConcurrentExecution()) + "</td></tr>");

               outFile.write("<tr><td></td><td>Products</td><td>" + step.getProducts() + "</td></tr>");

               outFile.write("<tr><td></td><td>Platforms</td><td>" +
                             Utils.convertPlatforms(step.getPlatform()) + "</td></tr>");

               outFile.write("<tr><td></td><td>Languages</td><td>" + step.getLanguage() + "</td></tr>");

               outFile.write("<tr><td>&nbsp</td></tr>");
            }
         }
      }

      outFile.write("</table></body></html>");

      outFile.close();
   }

   /**
    * Writes one row for each step that has both a Status and a name, with times, durations, status
    * and comments from PreparedStepValues. A single PreparedStepValues serves all rows, so its
    * totals carry on from step to step and the Total Duration column is a running sum.
    */
   private void exportJobInHTML(String absolutePath)
      throws IOException, InvalidOperationException
   {
      PreparedStepValues preparedStepValues = new PreparedStepValues();
      // getJob throws for a template, and the exception reaches exportDocument's catch before any
      // file has been created.
      Job job = getJob();

      FileWriter outFile = new FileWriter(absolutePath);

      outFile.write("<html lang='en'>");
      outFile.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />");
      outFile.write("<body>");

      outFile.write("<H2>Job " + job.getName() + "</H2>");
      outFile.write("<table border='0' cellpadding='3' cellspacing='0'>");
      outFile.write("<tr><th STYLE=\"text-decoration:underline;text-underline-style:single;text-align:left;\">Description</th><th STYLE=\"text-decoration:underline;text-underline-style:single;text-align:left;\">Start Time</th>" +
         "<th STYLE=\"text-decoration:underline;text-underline-style:single;text-align:left;\">End Time</th><th STYLE=\"text-decoration:underline;text-underline-style:single;text-align:left;\">Duration" +
         "</th><th STYLE=\"text-decoration:underline;text-underline-style:single;text-align:left;\">Total Duration</th><th STYLE=\"text-decoration:underline;text-underline-style:single;text-align:left;\">Status" +
         "</th><th STYLE=\"text-decoration:underline;text-underline-style:single;text-align:left;\">Comments" +
         "</th></tr>");

      Iterator iChapter = job.getChapters().iterator();

      while (iChapter.hasNext())
      {
         Chapter chapter = (Chapter) iChapter.next();

         // Write chapter name
         outFile.write("<tr STYLE=\"background-color : lightslategray\"><td>" + chapter.getName() + "</td><td></td><td></td><td></td><td></td><td></td><td></td></tr>");

         Iterator iTask = chapter.getTasks().iterator();

         while (iTask.hasNext())
         {
            Task task = (Task) iTask.next();

            // Write task name
            outFile.write("<tr STYLE=\"background-color : lightsteelblue\"><td>" + task.getName() + "</td><td></td><td></td><td></td><td></td><td></td><td></td></tr>");

            Iterator iStep = task.getSteps().iterator();

            while (iStep.hasNext())
            {
               Step step = (Step) iStep.next();
               // A step without a Status record in the job writes no row.
               Status status = job.findStepStatus(step);

               if (status != null)
               {
                  if (step.getName() != null)
                  {
                     preparedStepValues.PrepareValues(step, status);

                     outFile.write("<tr><td>" +
                        preparedStepValues.m_StepName + "</td>" +
                        "<td>" + preparedStepValues.m_StartTime + "</td>" +
                        "<td>" + preparedStepValues.m_EndTime + "</td>" +
                        "<td>" + preparedStepValues.m_Duration + "</td>" +
                        "<td>" + preparedStepValues.m_TotalDuration + "</td>" +
                        "<td>" + preparedStepValues.m_Status + "</td>" +
                        "<td>" + preparedStepValues.m_Comments + "</td>" +
                        "</tr>");
                  }
               }
            }
         }
      }

      outFile.write("</table></body></html>");

      outFile.close();
   }


   /**
    * Action set for a selected ordinary step. Editing is on except for new chapters and tasks;
    * run, status, log, script and job-properties actions are on only in job mode; Cancel is off
    * because no run is going.
    */
   public void setCurrentStep()
   {
      m_cutAction.setEnabled(true);
      m_copyAction.setEnabled(true);
      m_pasteAction.setEnabled(true);
      m_deleteAction.setEnabled(true);
      m_findAction.setEnabled(true);
      m_findNextAction.setEnabled(true);
      m_insertChapterAction.setEnabled(false);
      m_insertTaskAction.setEnabled(false);
      m_insertStepAction.setEnabled(true);
      m_stepPropertiesAction.setEnabled(true);
      m_renameAction.setEnabled(true);

      boolean jobMode = !Settings.get().isTemplateMode();
      m_startRunAction.setEnabled(jobMode);
      m_cancelRunAction.setEnabled(false);

      m_runAction.setEnabled(jobMode);
      m_stopAction.setEnabled(jobMode);
      m_restartAction.setEnabled(jobMode);
      m_completeAction.setEnabled(jobMode);
      m_viewLogAction.setEnabled(jobMode);
      m_viewScriptAction.setEnabled(jobMode);
      m_jobPropertiesAction.setEnabled(jobMode);
   }

   /**
    * Same as setCurrentStep except that View Script and Job Properties stay off; the selection
    * listener uses it for UpgradePeopleTools, DBTSFIX and LoadBaseData steps.
    */
   public void setCurrentToolsUpgradeStep()
   {
      m_cutAction.setEnabled(true);
      m_copyAction.setEnabled(true);
      m_pasteAction.setEnabled(true);
      m_deleteAction.setEnabled(true);
      m_findAction.setEnabled(true);
      m_findNextAction.setEnabled(true);
      m_insertChapterAction.setEnabled(false);
      m_insertTaskAction.setEnabled(false);
      m_insertStepAction.setEnabled(true);
      m_stepPropertiesAction.setEnabled(true);
      m_renameAction.setEnabled(true);

      boolean jobMode = !Settings.get().isTemplateMode();
      m_startRunAction.setEnabled(jobMode);
      m_cancelRunAction.setEnabled(false);

      m_runAction.setEnabled(jobMode);
      m_stopAction.setEnabled(jobMode);
      m_restartAction.setEnabled(jobMode);
      m_completeAction.setEnabled(jobMode);
      m_viewLogAction.setEnabled(jobMode);
      m_viewScriptAction.setEnabled(false);
      m_jobPropertiesAction.setEnabled(false);
   }

   /**
    * Turns the selected node's label into an anchor name and writes that node's documentation
    * section to out. The label loses its spaces, commas and slashes and is upper-cased: Back Up
    * DB, Part 1/2 gives BACKUPDBPART12. Errors, including those from a null writer, are logged.
    */
   public void setDocumentation(TreePath treepath, boolean entireJob, BufferedWriter out)
   {
      boolean isFound = false;

      try
      {
         TreeNode node = (TreeNode) treepath.getLastPathComponent();
         String selectedNode = node.toString().replaceAll("[ ,/]","").toUpperCase();

         writeDocumentationToFile(out, selectedNode);
      }
      catch (Exception e)
      {
          Logger.caught(e);
      }
   }

   /**
    * Searches the .htm files of the document's documentation directory for the anchor and writes
    * the first section found: the file's head from writeHeader, then the lines from the anchor up
    * to, but not including, the next anchor line. Without a directory or a match it writes a fixed
    * Documentation Unavailable page instead, and either way it reloads the viewer through
    * readDocumentation.
    */
   private void writeDocumentationToFile(BufferedWriter out, String selectedNode)
      throws IOException, Exception
   {
      String writeline;
      boolean bFound = false;
      boolean isFound = false;

      if (m_document.getDocumentationDirectory() != null)
      {
         File file = new File(m_document.getDocumentationDirectory());

         // only read the .htm documentation files
         FileFilter fileFilter = new FileFilter()
         {
            public boolean accept(File files)
            {
               String name = files.getName();

               return name.endsWith(".htm");
            }
         };

         File[] files;

         // listFiles returns null when the path is not a readable directory, which leads to the
         // warning below.
         files = file.listFiles(fileFilter);

         if (files != null)
         {
            fileLoop:
            for(int i = 0; i < files.length; i++)
            {
               writeline = "";
               bFound = false;

               // The full pass below runs only for files where quickScan found the anchor.
               if (quickScan(files[i], selectedNode))
               {
                  // read the contents of the file
                  BufferedReader br = Utils.fileOpenRead(files[i].getCanonicalFile(), true);

                  String s1;

                  while ((s1 = br.readLine()) != null)
                  {
                     String thisLineU = s1.toUpperCase();

                     if (thisLineU.indexOf("<A NAME=") > -1)
                     {
                        // the next anchor ends the section of the selected node
                        if ((thisLineU).indexOf("<A NAME=\"" + selectedNode.toUpperCase()+ "\"") == -1)
                        {
                           // Another anchor ends the section only once the section has started;
                           // anchors that come before the selected one are passed over.
                           if (bFound)
                           {
                              bFound = false;
                              writeline +=  "</BODY> </HTML>";
                              // The flush comes before readDocumentation so that the viewer loads
                              // the finished text; breaking out of fileLoop stops after the first
                              // file that holds the section.
                              out.write(writeline);
                              out.flush();
                              readDocumentation();
                              break fileLoop;
                           }
                        }
                     }

                     // The anchor line itself starts the section: the head of the file comes
                     // first, then every line until the next anchor.
                     if ((thisLineU).indexOf("<A NAME=\"" + selectedNode.toUpperCase() + "\"") > -1 || bFound)
                     {
                        if (!bFound)
                           writeline = writeHeader(files[i]);

                        writeline += s1;
                        bFound = true;
                        isFound = true;
                     }

                     thisLineU = s1.toUpperCase();
                  }

                  // the section runs to the end of the file
                  if (bFound)
                  {
                     bFound = false;
                     writeline +=  "</BODY> </HTML>";
                     out.write(writeline);
                     out.flush();
                     readDocumentation();
                     break;
                  }
               }
            }
         }
         else
         {
            Logger.warning("Directory or files do not exist");
         }
      }

      // isFound is set only when a section was written, so any miss ends in the fallback page.
      if (!isFound)
      {
         // A complete HTML head with a fixed style sheet, followed below by a short Documentation
         // Unavailable notice.
         String writehead = "<html> <head> <META http-equiv='Content-Type' content='text/html; charset=UTF-8'> " +
               "<title>Plan Upgrade</title> <style><!--" +
               "@font-face{font-family:Courier;panose-1:2 7 4 9 2 2 5 2 4 4;}" +
               "@font-face{font-family:Helv;panose-1:2 11 6 4 2 2 2 3 2 4;}" +
               "@font-face{font-family:Wingdings;panose-1:5 0 0 0 0 0 0 0 0 0;}" +
               "@font-face{font-family:Tahoma;panose-1:2 11 6 4 3 5 4 4 2 4;}" +
               "@font-face{font-family:'Trebuchet MS';panose-1:2 11 6 3 2 2 2 2 2 4;}" +
               "@font-face{font-family:'Arial Black';panose-1:2 11 10 4 2 1 2 2 2 4;}" +
               "@font-face{font-family:'Arial Narrow';panose-1:2 11 5 6 2 2 2 3 2 4;}" +
               "@font-face{font-family:Geneva;panose-1:0 0 0 0 0 0 0 0 0 0;}" +
               "p.MsoNormal, li.MsoNormal,div.MsoNormal" +
               "{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:0in;font-size:10.0pt;font-family:Arial;color:black;}" +
               "h1{margin-top:.25in;margin-right:0in;margin-bottom:.75in;margin-left:0in;page-break-after:avoid;background:teal;border:none;padding:0in;font-size:11.0pt;" +
               "font-family:'Arial Black';color:white;font-weight:normal;}" +
               "h2{margin-top:.5in;margin-right:0in;margin-bottom:.25in;margin-left:0in;page-break-after:avoid;font-size:20.0pt;font-family:Arial;color:gray;}" +
               "h3{margin-top:9.0pt;margin-right:0in;margin-bottom:9.0pt;margin-left:0in;page-break-after:avoid;border:none;padding:0in;font-size:18.0pt;font-family:Arial;" +
               "color:teal;}" +
               "h4{margin-top:9.0pt;margin-right:0in;margin-bottom:9.0pt;margin-left:0in;page-break-after:avoid;border:none;padding:0in;font-size:14.0pt;font-family:Arial;color:gray;}" +
               "h5{margin-top:9.0pt;margin-right:0in;margin-bottom:9.0pt;margin-left:0in;page-break-after:avoid;font-size:12.0pt;font-family:Arial;color:teal;}" +
               "h6{margin-top:9.0pt;margin-right:0in;margin-bottom:9.0pt;margin-left:0in;line-height:107%;page-break-after:avoid;font-size:10.0pt;font-family:Arial;" +
               "color:black;}" +
               "p.MsoHeading7, li.MsoHeading7,div.MsoHeading7{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:0in;page-break-after:avoid;" +
               "font-size:14.0pt;font-family:Arial;color:black;font-weight:bold;}" +
               "p.MsoHeading8, li.MsoHeading8,div.MsoHeading8{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:0in;text-align:center;page-break-after:avoid;" +
               "font-size:8.0pt;font-family:Arial;color:white;font-weight:bold;}" +
               "p.MsoHeading9, li.MsoHeading9,div.MsoHeading9{margin-top:0in;margin-right:-1.0in;margin-bottom:.1in;margin-left:0in;page-break-after:avoid;font-size:14.0pt;" +
               "font-family:Arial;color:black;font-weight:bold;text-decoration:underline;}" +
               "p.MsoIndex1, li.MsoIndex1,div.MsoIndex1{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:10.0pt;text-indent:-10.0pt;font-size:10.0pt;" +
               "font-family:Arial;color:black;}" +
               "p.MsoIndex2, li.MsoIndex2,div.MsoIndex2{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:20.0pt;text-indent:-10.0pt;font-size:10.0pt;" +
               "font-family:Arial;color:black;}" +
               "p.MsoNormalIndent, li.MsoNormalIndent,div.MsoNormalIndent{margin-top:0in;margin-right:0in;margin-bottom:12.0pt;margin-left:.25in;line-height:107%;" +
               "font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.MsoCommentText, li.MsoCommentText,div.MsoCommentText{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:0in;font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.MsoHeader, li.MsoHeader,div.MsoHeader{margin-top:0in;margin-right:0in;margin-bottom:27.0pt;margin-left:0in;line-height:107%;font-size:7.0pt;font-family:'Arial Narrow';" +
               "color:navy;}" +
               "p.MsoFooter, li.MsoFooter,div.MsoFooter{margin-top:.25in;margin-right:0in;margin-bottom:.1in;margin-left:0in;line-height:107%;font-size:7.0pt;font-family:'Arial Narrow';" +
               "color:navy;}" +
               "p.MsoCaption, li.MsoCaption,div.MsoCaption{margin-top:0in;margin-right:0in;margin-bottom:6.0pt;margin-left:0in;line-height:101%;font-size:11.0pt;font-family:Arial;color:blue;}" +
               "p.MsoListNumber, li.MsoListNumber, div.MsoListNumber{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:.25in;text-indent:-.25in;font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.MsoListNumber2, li.MsoListNumber2,div.MsoListNumber2{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:.55in;text-indent:-.3in;font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.MsoBodyText, li.MsoBodyText,div.MsoBodyText{margin-top:0in;margin-right:-13.7pt;margin-bottom:.1in;margin-left:0in;line-height:12.0pt;font-size:12.0pt;font-family:Arial;color:black;}" +
               "p.MsoListContinue, li.MsoListContinue,div.MsoListContinue{margin-top:0in;margin-right:0in;margin-bottom:6.0pt;margin-left:.25in;font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.MsoListContinue2, li.MsoListContinue2,div.MsoListContinue2{margin-top:0in;margin-right:0in;margin-bottom:6.0pt;margin-left:.55in;font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.MsoDate, li.MsoDate,div.MsoDate{margin:0in;margin-bottom:.0001pt;text-align:right;font-size:10.0pt;font-family:Arial;color:blue;font-weight:bold;}" +
               "p.MsoBodyText2, li.MsoBodyText2,div.MsoBodyText2{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:0in;text-indent:.5in;border:none;padding:0in;font-size:12.0pt;" +
               "font-family:Arial;color:black;}" +
               "p.MsoBodyText3, li.MsoBodyText3, div.MsoBodyText3{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:0in;line-height:12.0pt;border:none;padding:0in;" +
               "font-size:12.0pt;font-family:Arial;color:black;font-style:italic;}" +
               "p.MsoBodyTextIndent2, li.MsoBodyTextIndent2,div.MsoBodyTextIndent2{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:1.0in;line-height:12.0pt;" +
               "font-size:10.0pt;font-family:Helv;color:black;}" +
               "p.MsoBodyTextIndent3, li.MsoBodyTextIndent3,div.MsoBodyTextIndent3{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:.75in;line-height:12.0pt;" +
               "font-size:10.0pt;font-family:Helv;color:blue;}" +
               "a:link,span.MsoHyperlink{color:blue;text-decoration:underline;}" +
               "a:visited,span.MsoHyperlinkFollowed{color:purple;text-decoration:underline;}" +
               "p.MsoDocumentMap, li.MsoDocumentMap,div.MsoDocumentMap{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:0in;background:aqua;font-size:10.0pt;font-family:Tahoma;" +
               "color:black;}" +
               "p.b1, li.b1,div.b1{margin-top:0in;margin-right:0in;margin-bottom:6.0pt;margin-left:.25in;text-indent:-.25in;font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.notetext, li.notetext,div.notetext{margin-top:.25in;margin-right:0in;margin-bottom:.25in;margin-left:0in;border:none;padding:0in;font-size:10.0pt;font-family:Arial;" +
               "color:black;}" +
               "p.note, li.note,div.note{margin-top:11.0pt;margin-right:0in;margin-bottom:.1in;margin-left:0in;page-break-after:avoid;border:none;padding:0in;font-size:10.0pt;" +
               "font-family:Arial;color:black;}" +
               "p.b2, li.b2,div.b2{margin-top:0in;margin-right:0in;margin-bottom:6.0pt;margin-left:.5in;text-indent:-.25in;font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.InfobaseTitle, li.InfobaseTitle,div.InfobaseTitle{margin-top:0in;margin-right:0in;margin-bottom:.25in;margin-left:0in;text-align:center;background:teal;punctuation-wrap:simple;" +
               "text-autospace:none;font-size:16.0pt;font-family:'Arial Black';color:white;}" +
               "p.Logo, li.Logo,div.Logo{margin:0in;margin-bottom:.0001pt;text-align:right;font-size:12.0pt;font-family:Arial;color:black;font-weight:bold;}" +
               "p.Release, li.Release,div.Release{margin:0in;margin-bottom:.0001pt;text-align:right;font-size:10.0pt;font-family:Arial;color:red;font-weight:bold;}" +
               "p.DeveloperNote, li.DeveloperNote, div.DeveloperNote{margin-top:0in;margin-right:0in;margin-bottom:6.0pt;margin-left:0in;line-height:12.0pt;font-size:10.0pt;" +
               "font-family:Arial;color:navy;}" +
               "p.HighlightedNote, li.HighlightedNote,div.HighlightedNote{margin-top:6.0pt;margin-right:0in;margin-bottom:.1in;margin-left:0in;background:yellow;border:none;" +
               "padding:0in;font-size:10.0pt;font-family:Arial;color:black;font-weight:bold;}" +
               "p.InstallStep, li.InstallStep,div.InstallStep{margin-top:12.0pt;margin-right:0in;margin-bottom:6.0pt;margin-left:.75in;text-indent:-.75in;line-height:12.0pt;page-break-after:avoid;" +
               "font-size:12.0pt;font-family:Arial;color:red;font-weight:bold;}" +
               "p.CustomerAlert, li.CustomerAlert,div.CustomerAlert{margin-top:0in;margin-right:0in;margin-bottom:6.0pt;margin-left:0in;line-height:12.0pt;font-size:10.0pt;font-family:Arial;" +
               "color:red;}" +
               "p.objectindent, li.objectindent,div.objectindent{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:.5in;line-height:12.0pt;font-size:10.0pt;font-family:Arial;" +
               "color:blue;font-weight:bold;}" +
               "p.B10, li.B10,div.B10{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:.25in;text-indent:-.25in;line-height:114%;font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.B20, li.B20,div.B20{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:.5in;text-indent:-.25in;line-height:114%;font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.Step2, li.Step2,div.Step2{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:.5in;text-indent:-.25in;font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.Code, li.Code,div.Code{margin-top:0in;margin-right:0in;margin-bottom:0in;margin-left:.25in;margin-bottom:.0001pt;font-size:10.0pt;font-family:'Courier New';color:maroon;}" +
               "p.Copyright, li.Copyright,div.Copyright{margin:0in;margin-bottom:.0001pt;text-align:right;font-size:10.0pt;font-family:Arial;color:blue;font-weight:bold;}" +
               "p.CopyrightText, li.CopyrightText,div.CopyrightText{margin-top:0in;margin-right:0in;margin-bottom:4.3pt;margin-left:0in;font-size:8.0pt;font-family:Arial;}" +
               "p.Example, li.Example,div.Example{margin-top:0in;margin-right:0in;margin-bottom:6.0pt;margin-left:.25in;font-size:10.0pt;font-family:'Courier New';color:maroon;}" +
               "p.Exhibit, li.Exhibit,div.Exhibit{margin-top:6.0pt;margin-right:0in;margin-bottom:6.0pt;margin-left:0in;line-height:102%;page-break-after:avoid;font-size:11.0pt;" +
               "font-family:Arial;color:blue;}" +
               "span.FieldValue{color:navy;font-weight:bold;font-style:italic;}" +
               "p.FMI, li.FMI,div.FMI{margin-top:12.0pt;margin-right:0in;margin-bottom:12.0pt;margin-left:0in;line-height:107%;background:silver;border:none;padding:0in;font-size:10.0pt;" +
               "font-family:Arial;}" +
               "p.FMIIcon, li.FMIIcon,div.FMIIcon{margin-top:12.0pt;margin-right:0in;margin-bottom:12.0pt;margin-left:.5in;text-indent:-.5in;line-height:107%;background:silver;border:none;padding:0in;" +
               "font-size:10.0pt;font-family:Arial;}" +
               "p.Icon, li.Icon,div.Icon{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:.5in;text-indent:-.5in;line-height:114%;font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.Incident, li.Incident,div.Incident{margin-top:12.0pt;margin-right:0in;margin-bottom:.1in;margin-left:1.5in;text-indent:-1.5in;font-size:10.0pt;font-family:Arial;" +
               "color:black;font-weight:bold;}" +
               "p.InlineExhibit, li.InlineExhibit,div.InlineExhibit{margin-top:0in;margin-right:0in;margin-bottom:6.0pt;margin-left:0in;line-height:102%;font-size:10.0pt;font-family:Arial;" +
               "color:black;}" +
               "p.NoteText0, li.NoteText0, div.NoteText0{margin-top:12.0pt;margin-right:0in;margin-bottom:12.0pt;margin-left:0in;line-height:107%;background:yellow;border:none;" +
               "padding:0in;font-size:10.0pt;font-family:Arial;}" +
               "span.Path{font-family:Arial;font-variant:small-caps;}" +
               "p.PCTerm, li.PCTerm, div.PCTerm{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:0in;line-height:115%;font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.Procedure, li.Procedure,div.Procedure{margin-top:9.0pt;margin-right:0in;margin-bottom:9.0pt;margin-left:0in;text-indent:0in;border:none;padding:0in;font-size:12.0pt;" +
               "font-family:'Arial Narrow';color:maroon;}" +
               "span.ProdDocLink-Body{color:fuchsia;text-decoration:underline;}" +
               "span.ProdDocLink-Heading{color:teal;text-decoration:underline;}" +
               "p.Resolution, li.Resolution, div.Resolution{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:0in;font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.Step, li.Step,div.Step{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:.25in;text-indent:-.25in;line-height:115%;font-size:11.0pt;font-family:'Arial Narrow';" +
               "color:maroon;}" +
               "p.Subtopic, li.Subtopic,div.Subtopic{margin-top:9.0pt;margin-right:0in;margin-bottom:9.0pt;margin-left:0in;page-break-after:avoid;font-size:10.0pt;font-family:Arial;" +
               "color:maroon;font-weight:bold;}" +
               "p.Summary, li.Summary,div.Summary{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:1.5in;text-indent:-1.5in;font-size:10.0pt;font-family:Arial;color:teal;" +
               "font-weight:bold;}" +
               "p.Table, li.Table,div.Table{margin-top:3.0pt;margin-right:0in;margin-bottom:3.0pt;margin-left:0in;line-height:107%;font-size:10.0pt;font-family:'Arial Narrow';color:black;}" +
               "p.TableExample, li.TableExample,div.TableExample{margin-top:3.0pt;margin-right:0in;margin-bottom:3.0pt;margin-left:0in;line-height:107%;font-size:9.0pt;" +
               "font-family:'Courier New';color:maroon;}" +
               "p.TableFootnote, li.TableFootnote,div.TableFootnote{margin-top:9.0pt;margin-right:0in;margin-bottom:.15in;margin-left:0in;line-height:114%;font-size:10.0pt;font-family:'Arial Narrow';" +
               "color:black;}" +
               "p.TableHead, li.TableHead,div.TableHead{margin:0in;margin-bottom:.0001pt;text-align:center;background:aqua;border:none;padding:0in;font-size:10.0pt;font-family:Arial;" +
               "color:black;font-weight:bold;}" +
               "p.Term, li.Term, div.Term{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:0in;line-height:115%;font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.TopicHeading, li.TopicHeading,div.TopicHeading{margin-top:0in;margin-right:5.0in;margin-bottom:12.0pt;margin-left:0in;line-height:115%;page-break-after:avoid;" +
               "background:teal;border:none;padding:0in;font-size:14.0pt;font-family:Arial;color:white;}" +
               "p.TopicList, li.TopicList,div.TopicList{margin-top:0in;margin-right:0in;margin-bottom:4.3pt;margin-left:.25in;line-height:107%;font-size:10.0pt;font-family:Arial;color:teal;}" +
               "span.Warning{font-family:Arial;color:red;font-weight:bold;font-style:italic;}" +
               "p.WarningText, li.WarningText,div.WarningText{margin-top:12.0pt;margin-right:0in;margin-bottom:12.0pt;margin-left:0in;line-height:107%;border:none;padding:0in;font-size:10.0pt;" +
               "font-family:Arial;color:black;}" +
               "p.Question, li.Question,div.Question{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:0in;font-size:10.0pt;font-family:Arial;color:black;font-weight:bold;}" +
               "p.AgendaItem, li.AgendaItem, div.AgendaItem{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:.25in;text-indent:-.25in;font-size:10.0pt;font-family:Arial;color:navy;" +
               "font-weight:bold;}" +
               "p.TermTableBullet, li.TermTableBullet,div.TermTableBullet{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:.25in;text-indent:-.25in;line-height:115%;font-size:10.0pt;" +
               "font-family:Arial;color:black;}" +
               "p.TermTableListNumber, li.TermTableListNumber,div.TermTableListNumber{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:.25in;text-indent:-.25in;line-height:115%;" +
               "font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.TableListNumber, li.TableListNumber,div.TableListNumber{margin-top:3.0pt;margin-right:0in;margin-bottom:3.0pt;margin-left:.25in;text-indent:-.25in;line-height:107%;" +
               "font-size:10.0pt;font-family:'Arial Narrow';color:black;}" +
               "p.TableBullet, li.TableBullet,div.TableBullet{margin-top:3.0pt;margin-right:0in;margin-bottom:3.0pt;margin-left:.25in;text-indent:-.25in;line-height:107%;" +
               "font-size:10.0pt;font-family:'Arial Narrow';color:black;}" +
               "p.indent1, li.indent1,div.indent1{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:.25in;font-size:10.0pt;font-family:Arial;color:black;}" +
               "p.indenthd, li.indenthd,div.indenthd{margin-top:0in;margin-right:0in;margin-bottom:.1in;margin-left:.25in;page-break-after:avoid;font-size:10.0pt;font-family:Arial;color:black;" +
               "font-weight:bold;}" +
               "p.StepUpd,li.StepUpd,div.StepUpd{margin-top:6.0pt;margin-right:0in;margin-bottom:.1in;margin-left:.25in;text-indent:-.25in;line-height:115%;page-break-after:avoid;" +
               "font-size:11.0pt;font-family:Arial;color:red;font-weight:bold;}" +
               "@page Section1{size:8.5in 11.0in;margin:1.0in.75in 1.0in .75in;}" +
               "div.Section1{page:Section1;}" +
               "ol{margin-bottom:0in;}" +
               "ul{margin-bottom:0in;}" +
               "--></style> </head> <body vlink='purple' link='blue' lang='EN-US'>";

            writehead += "<A NAME='ImportMessageCatalogDefinitions'></A>" +
               "\t\t\t\t<p class='MsoNormal' style='margin-left:.25in;line-height:12.0pt'>" +
               "\t\t\t\t\t<b>Documentation Unavailable </b>" +
               "\t\t\t\t</p>" +
               "\t\t\t\t<p class='MsoNormal' style='margin-left:.25in;line-height:12.0pt'>" +
               "\tNo documentation was found to display for this chapter, task or step.</p>" +
               "\t\t\t\t<p class='objectindent' style='margin-left:0in'></p>" +
               "\t\t\t</messageCatalog>";

            writehead += "<p class='objectindent'></p><p class='objectindent'></p>";
            writehead += "<header>";
            writehead += "\t\t      </BODY> </HTML>";

            // Written and flushed the same way as a found section, after which the viewer reloads.
            out.write(writehead);
            out.flush();
            readDocumentation();
      }
   }

   /**
    * Writes the documentation of the open job into one file named after the job in the
    * documentation directory, going node by node from the job to its chapters, tasks and steps.
    * Each node appends a whole HTML page to the same writer, and the viewer reloads after each
    * one.
    */
   final void filterUpgradeDocumentation()
   {
     if (m_document != null)
     {
        Job job = null;
        Chapter chapter;
        Task task;
        Step step;

        if (m_document.getName() != "root")
        {
            try
            {
               // getJob throws when a template is open; the whole export is then skipped and the
               // exception logged.
               job = getJob();

               // Expand tree if not all handles are already visible
               if (m_templateTree.getRowCount() > 1)
               {
                  // findNode sees only visible rows, so the tree is expanded before any node is
                  // looked up.
                  m_templateTree.expandAll(true);
               }

               File file = new File(m_document.getDocumentationDirectory());
               // The path is joined with a backslash: directory doc and job HRUPG give
               // doc\HRUPG.htm.
               File temp = new File(file.getAbsolutePath() + "\\" + job.getName() + ".htm");

               BufferedWriter out = null;

               try
               {
                  out = new BufferedWriter(new FileWriter(temp));
               }
               catch (IOException e)
               {
                  Logger.caught(e);
               }

               // Job
               setDocumentation(findNode(job.getName(), m_templateTree), true, out);
               // get chapters
               Iterator iChapter = job.getChapters().iterator();

               while (iChapter.hasNext())
               {
                  chapter = (Chapter) iChapter.next();
                  // Write chapter name
                  setDocumentation(findNode(chapter.getName(), m_templateTree), true, out);
                  Iterator iTask = chapter.getTasks().iterator();

                  while (iTask.hasNext())
                  {
                     task = (Task) iTask.next();

                     // Write task name
                     setDocumentation(findNode(task.getName(), m_templateTree), true, out);
                     Iterator iStep = task.getSteps().iterator();

                     while (iStep.hasNext())
                     {
                        step = (Step) iStep.next();

                        // findNode matches by prefix from the top row, so a node whose name begins
                        // with the same text as an earlier row's name gets that earlier row's
                        // documentation.
                        setDocumentation(findNode(step.getName(), m_templateTree), true, out);
                     }
                  }
               }

               try
               {
                  out.close();
               }
               catch (IOException e)
               {
                  Logger.caught(e);
               }
            }
            catch (InvalidOperationException e)
            {
               Logger.caught(e);
            }
         }
      }
   }

   /**
    * Returns the first visible row, from the top, whose text begins with findText ignoring case,
    * or null. getNextMatch rejects a starting row when the tree has no rows, which is why the Find
    * action checks the row count first.
    */
   private TreePath findNode(String findText, JTree tree)
   {
      // Find label text
      TreePath path = tree.getNextMatch(findText, 0, Position.Bias.Forward);
      return path;
   }

   /**
    * Turns off every document, edit and run action; used when nothing real is open and at the
    * start of a run, after which setRunning turns Cancel back on.
    */
   public void setEmptyTemplate()
   {
      m_saveJobAction.setEnabled(false);
      m_saveJobAsAction.setEnabled(false);

      m_expandAllAction.setEnabled(false);
      m_collapseAllAction.setEnabled(false);

      m_cutAction.setEnabled(false);
      m_copyAction.setEnabled(false);
      m_pasteAction.setEnabled(false);
      m_deleteAction.setEnabled(false);
      m_findAction.setEnabled(false);
      m_findNextAction.setEnabled(false);
      m_insertChapterAction.setEnabled(false);
      m_insertTaskAction.setEnabled(false);
      m_insertStepAction.setEnabled(false);
      m_stepPropertiesAction.setEnabled(false);
      m_renameAction.setEnabled(false);

      m_runAction.setEnabled(false);
      m_stopAction.setEnabled(false);
      m_restartAction.setEnabled(false);
      m_completeAction.setEnabled(false);
      m_viewLogAction.setEnabled(false);
      m_viewScriptAction.setEnabled(false);
      m_jobPropertiesAction.setEnabled(false);

      m_startRunAction.setEnabled(false);
      m_cancelRunAction.setEnabled(false);
   }

   /**
    * Enables saving and expanding for an open document; Start Run stays off until a job is
    * selected or created.
    */
   public void setOpenTemplate()
   {
      m_saveJobAction.setEnabled(true);
      m_saveJobAsAction.setEnabled(true);

      m_expandAllAction.setEnabled(true);
      m_collapseAllAction.setEnabled(true);

      m_startRunAction.setEnabled(false);
   }

   /**
    * Actions for a selected chapter: editing plus Insert Task, with the step and run actions off.
    */
   public void setNewChapter()
   {
      setEditable();
      m_insertTaskAction.setEnabled(true);
      m_insertStepAction.setEnabled(false);
      m_stepPropertiesAction.setEnabled(false);
      m_renameAction.setEnabled(true);

      m_runAction.setEnabled(false);
      m_stopAction.setEnabled(false);
      m_restartAction.setEnabled(false);
      m_completeAction.setEnabled(false);
      m_viewLogAction.setEnabled(false);
      m_viewScriptAction.setEnabled(false);
      m_jobPropertiesAction.setEnabled(false);
   }

   /**
    * Used after a step is inserted: step insertion and properties stay on, while run and status
    * actions stay off until a step is selected again.
    */
   public void setNewStep()
   {
      setEditable();
      m_insertTaskAction.setEnabled(true);
      m_insertStepAction.setEnabled(true);
      m_stepPropertiesAction.setEnabled(true);
      m_renameAction.setEnabled(true);

      m_runAction.setEnabled(false);
      m_stopAction.setEnabled(false);
      m_restartAction.setEnabled(false);
      m_completeAction.setEnabled(false);
      m_viewLogAction.setEnabled(false);
      m_viewScriptAction.setEnabled(false);
      m_jobPropertiesAction.setEnabled(false);
   }

   /**
    * For a selected or new task: Insert Task and Insert Step on. setEditable runs first, so the
    * later call turning Insert Chapter off wins.
    */
   public void setNewTask()
   {
      setEditable();
      m_insertChapterAction.setEnabled(false);
      m_insertTaskAction.setEnabled(true);
      m_insertStepAction.setEnabled(true);
      m_stepPropertiesAction.setEnabled(false);
      m_renameAction.setEnabled(true);

      m_runAction.setEnabled(false);
      m_stopAction.setEnabled(false);
      m_restartAction.setEnabled(false);
      m_completeAction.setEnabled(false);
      m_viewLogAction.setEnabled(false);
      m_viewScriptAction.setEnabled(false);
      m_jobPropertiesAction.setEnabled(false);
   }

   /**
    * For the root or a newly opened document: saving and expanding on, everything tied to a
    * chapter, task or step off.
    */
   public void setNewTemplate()
   {
      setEditable();
      setOpenTemplate();
      m_insertTaskAction.setEnabled(false);
      m_insertStepAction.setEnabled(false);
      m_stepPropertiesAction.setEnabled(false);
      m_renameAction.setEnabled(false);

      m_runAction.setEnabled(false);
      m_stopAction.setEnabled(false);
      m_restartAction.setEnabled(false);
      m_completeAction.setEnabled(false);
      m_viewLogAction.setEnabled(false);
      m_viewScriptAction.setEnabled(false);
      m_jobPropertiesAction.setEnabled(false);
   }

   /**
    * After a job becomes open or a run ends: Open and Start Run on, Cancel off.
    */
   public void setNewJob()
   {
      m_openJobAction.setEnabled(true);
      m_startRunAction.setEnabled(true);
      m_cancelRunAction.setEnabled(false);
   }

   /**
    * The reverse of setNewJob while a job runs, leaving Cancel as the only way to stop it.
    */
   private void setRunning()
   {
      m_openJobAction.setEnabled(false);
      m_startRunAction.setEnabled(false);
      m_cancelRunAction.setEnabled(true);
   }

   /**
    * Shared by the setNew methods, which then switch off what their own level does not allow.
    */
   private void setEditable()
   {
      m_cutAction.setEnabled(true);
      m_copyAction.setEnabled(true);
      m_pasteAction.setEnabled(true);
      m_deleteAction.setEnabled(true);
      m_findAction.setEnabled(true);
      m_findNextAction.setEnabled(true);
      m_insertChapterAction.setEnabled(true);
   }

   /**
    * Locks the menus that could change settings, stored documents or the job set while a job runs,
    * Exit included; setNotRunningJob turns exactly this list back on.
    */
   private void setRunningJob()
   {
      m_closeAction.setEnabled(false);
      m_importTemplateAction.setEnabled(false);
      m_deleteTemplateAction.setEnabled(false);
      m_exportTemplateAction.setEnabled(false);
      m_deleteJobAction.setEnabled(false);
      m_exitAction.setEnabled(false);
      m_changeAssistantSettingsAction.setEnabled(false);
      m_customerConnectionSettingsAction.setEnabled(false);
      m_emhSettingsAction.setEnabled(false);
      m_uploadEnvironmentAction.setEnabled(false);
      m_launchCCUpdateSearchAction.setEnabled(false);
      m_downloadChangePackageAction.setEnabled(false);
      m_applyPackageAction.setEnabled(false);
      m_recrawlAction.setEnabled(false);
   }

   private void setNotRunningJob()
   {
      m_closeAction.setEnabled(true);
      m_importTemplateAction.setEnabled(true);
      m_deleteTemplateAction.setEnabled(true);
      m_exportTemplateAction.setEnabled(true);
      m_deleteJobAction.setEnabled(true);
      m_exitAction.setEnabled(true);
      m_changeAssistantSettingsAction.setEnabled(true);
      m_customerConnectionSettingsAction.setEnabled(true);
      m_emhSettingsAction.setEnabled(true);
      m_uploadEnvironmentAction.setEnabled(true);
      m_launchCCUpdateSearchAction.setEnabled(true);
      m_downloadChangePackageAction.setEnabled(true);
      m_applyPackageAction.setEnabled(true);
      m_recrawlAction.setEnabled(true);
   }

   /**
    * Sets status on the Status record of each selected step node, skipping chapter and task nodes
    * and any subject that is not Authored. Needs an open Job; with a template the
    * InvalidOperationException is logged and nothing changes.
    */
   final void setStatusForSelectedSteps(int status)
   {
      Job job;

      try
      {
         job = getJob();
      }
      catch (InvalidOperationException e)
      {
         Logger.caught(e);
         return;
      }

      TreePath[] treepath = m_templateTree.getSelectionPaths();

      for (int i = 0; i < treepath.length; i++)
      {
         Object selectObject = treepath[i].getLastPathComponent();
         TemplateTreeNode node = (TemplateTreeNode)selectObject;

         if (!(node.getSubject() instanceof Task) && !(node.getSubject() instanceof Chapter))
         {
            if (node.getSubject() instanceof Authored)
            {
               // Manual Stop steps can't be set to Run or Stop; the other selected steps still are
               if (!(node.getSubject() instanceof ManualStop) || (status != Status.STATUS_READYTORUN && status != Status.STATUS_RESTART))
               {
                  Status stepStatus = job.findStepStatus(node.getStep());
                  stepStatus.setStatus(status);
               }
            }
         }
      }

      // Tells the tree that its nodes changed, so the renderer redraws the new statuses.
      m_templateTree.treeDidChange();
   }

   /**
    * Only swaps the reference; callers rebuild the tree and the action sets themselves.
    */
   public void setTemplate(ITemplate template)
   {
      m_document = template;
   }

   private void setToolBar()
   {
      // Add buttons to toolbar
      createButton(m_openJobAction);
      createButton(m_saveJobAction);
      jToolBar1.addSeparator();
      createButton(m_cutAction);
      createButton(m_copyAction);
      createButton(m_pasteAction);
      jToolBar1.addSeparator();
      createButton(m_insertTaskAction);
      jToolBar1.addSeparator();
      createButton(m_insertStepAction);
      jToolBar1.addSeparator();
      createButton(m_expandAllAction);
      createButton(m_collapseAllAction);
      jToolBar1.addSeparator();
      createButton(m_startRunAction);
      createButton(m_cancelRunAction);
   }

   /**
    * Icon-only button: the margin and text are cleared, and the action's name becomes the tooltip.
    */
   private JButton createButton(Action action)
   {
      JButton button = new JButton(action);

      // Remove extra space around buttons and remove text label
      Insets margins = new Insets(0, 0, 0, 0);
      button.setMargin(margins);
      button.setText(null);

      button.setToolTipText((String) action.getValue("Name"));

      jToolBar1.add(button);

      return button;
   }

   /**
    * Lets the user pick a stored document of the given kind, confirms, and deletes it from
    * collection. mode is the frmOpen code: 0 for templates, 1 for jobs, anything else gets the
    * generic definition wording. A document in the job set needs a second confirmation that also
    * clears the set.
    */
   final void showDeleteForm(int mode, String type, String collection)
   {
      int answer;
      frmOpen fd = new frmOpen(m_mainFrame, true, mode);
      String text;

      showForm(fd, "Delete " + type);

      String filename = fd.getCurrentFileName();

      // A cancelled dialog, a null name or an empty name does nothing.
      if (fd.isOK() && filename != null && !filename.equals(""))
      {
         answer = -1;
         text = null;

         switch (mode)
         {
            case 0:  text = "This will also delete all job instances created for this template.\r\n" +
                            "Are you sure you want to delete this?";
                     break;

            default: text = "Are you sure you want to delete '" + filename + "'?";
                     break;
         }

         answer = JOptionPane.showConfirmDialog(m_mainFrame, text, null, JOptionPane.YES_NO_OPTION);

         if (answer == JOptionPane.YES_OPTION)
         {
            // Check if template in use by the job set
            switch (mode)
            {
               case 0:  text = "Template is currently in use by the job set.\r\n" +
                               "If you wish to delete the template, the current job set will also be deleted.\r\n" +
                               "Do you wish to proceed?";
                        break;
               case 1:  text = "Job is currently in use by the job set.\r\n" +
                               "If you wish to delete the job, the current job set will also be deleted.\r\n" +
                               "Do you wish to proceed?";
                        break;

               default: text = "Definition is currently in use by the job set.\r\n" +
                               "If you wish to delete the definition, the current job set will also be deleted.\r\n" +
                               "Do you wish to proceed?";
                        break;
            }

            // Utils.isInJobSet decides whether the second question is asked; answering No stops
            // the whole deletion.
            if (Utils.isInJobSet(mode, filename))
            {
               answer = JOptionPane.showConfirmDialog(m_mainFrame, text, "Delete Job Set", JOptionPane.YES_NO_OPTION);

               if (answer == JOptionPane.YES_OPTION)
               {
                  PackageApplicator.clearJobSet();
               }
               else
               {
                  return;
               }
            }

            // The open document is closed before the stored one is deleted when the names match:
            // for templates by the template's own name or by the open job's getTemplateName, for
            // the other kinds by the open document's name.
            if (m_document != null)
            {
               if (mode == 0)
               {
                  if (m_document instanceof Job)
                  {
                     if (filename.compareTo(((Job)m_document).getTemplateName()) == 0)
                     {
                        resetUI();
                     }
                  }
                  else if (filename.compareTo(m_document.getName()) == 0)
                  {
                     resetUI();
                  }
               }
               else if (filename.compareTo(m_document.getName()) == 0)
               {
                  resetUI();
               }
            }

            try
            {
               // Database errors are logged; by then the window may already have been reset.
               XMLDBAccess.deleteDocument(collection, filename);
            }
            catch (Exception e)
            {
               Logger.caught(e);
            }
         }
      }
   }

   /**
    * Titles the dialog, centres it on the frame and shows it; callers read results such as isOK
    * right after this returns.
    */
   final void showForm(JDialog form, String title)
   {
      form.setTitle(title);
      form.setLocationRelativeTo(this);
      form.show();
   }

   /**
    * Prompts until the name has 1 to 30 characters or the user cancels, changing the prompt to say
    * what was wrong. A 31-character entry asks again with the 30-character message; cancel returns
    * null.
    */
   final String showNewObjectForm(String type)
   {
      String prompt = "Name";
      String name = null;
      boolean complete = false;

      do
      {
         name = JOptionPane.showInputDialog(null, prompt, "New " + type, JOptionPane.QUESTION_MESSAGE);

         if (name != null)
         {
            if (name.length() > 30)
            {
                prompt = "Name cannot exceed 30 characters, please re-enter";
            }
            else if (name.length() == 0)
            {
               prompt = "Name cannot be empty, please re-enter";
            }
            else
            {
               complete = true;
            }
         }
      }
      while (!complete && name != null);

      return name;
   }

   /**
    * Returns the open document as a Job; for a Template, or before anything is open, it logs and
    * throws InvalidOperationException. Many actions rely on this as their job-mode check.
    */
   public Job getJob()
      throws InvalidOperationException
   {
      if (m_document instanceof Job)
      {
         return (Job) m_document;
      }
      else
      {
         InvalidOperationException e = new InvalidOperationException();

         Logger.throwing(e);

         throw e;
      }
   }

   private void ViewMenuActionPerformed(ActionEvent evt)
   {
      Logger.underConstruction();
   }

   /**
    * Returns the file's lines up to and including the first line containing <BODY, matched without
    * regard to case, each joined with a leading space. The lines <html>, <head></head>, <body>
    * give " <html> <head></head> <body>"; a file without a <BODY line is returned whole.
    */
   public String writeHeader(File file)
      throws Exception
   {
      String returnString ="";
      String s1;
      boolean bFound = false;

      // read the contents of the file
      BufferedReader br = Utils.fileOpenRead(file, true);

      while ((s1 = br.readLine()) != null)
      {
         String thisLineU = s1.toUpperCase();

         if (!(thisLineU.indexOf("<HTML>") > -1) || true)
         {
            returnString += " " + s1;
            bFound = true;
         }
         if (thisLineU.indexOf("<BODY") > -1)
         {
            bFound = false;
            break;
         }
      }

      return returnString;
   }

   /**
    * Shows the splash, builds the frame, exits with a notice when another instance holds the lock,
    * then shows the frame and offers to resume an unfinished job set. Errors while building are
    * logged.
    */
   public static void main(String args[])
      throws LoadOptionsException
   {
      new frmSplash();

      try
      {
         frmMain frmMainWindow = new frmMain();

         // The lock is checked before show, so a second instance never displays its window.
         if (!frmMainWindow.tryInstanceLock())
         {
            JOptionPane.showMessageDialog(m_mainFrame, "Another instance of Change Assistant is already running.\n" +
                                                       "Only one instance may be run at a time. This instance will exit.",
                                                       "Change Assistant", JOptionPane.INFORMATION_MESSAGE);
            System.exit(0);
         }

         frmMainWindow.show();

         // check to see if there are any incomplete job sets and if so, ask if they want to complete them
         frmMainWindow.resumeInProgressJobSet();
      }
      catch (Exception e)
      {
         Logger.caught(e);
      }

   }

   /**
    * Loads CADoc.htm from the documentation directory as a file: URL joined with a backslash; the
    * job file written by filterUpgradeDocumentation is not the one displayed.
    */
   public void readDocumentation()
      throws Exception
   {
      if (m_document.getDocumentationDirectory() != null)
      {
         documentationView.setPage("file:" + m_document.getDocumentationDirectory() + "\\CADoc.htm");
      }
   }

   /**
    * writeOutput 0 appends the text on a new line; 1 replaces the contents with the text between
    * blank lines and turns on word wrap; any other value does nothing. It writes to the area of
    * the most recently added activity tab.
    */
   public static void readActivity(String activity, int writeOutput) throws Exception
   {
      jTextArea1.setEditable(false);

      if (writeOutput == 0)
      {
         jTextArea1.append("\n" + activity);
      }
      else if (writeOutput == 1)
      {
         // clear document
         jTextArea1.cut();
         // word wrap line
         jTextArea1.setLineWrap(true);
         // append status flag and activity
         jTextArea1.setText("\n\r" + activity + "\n\r");
      }
   }

   /**
    * Clears only the newest activity tab's area.
    */
   public static void clearActivity()
   {
      jTextArea1.setText("");
   }

   /**
    * Static, so it can be called without the frame; sets the status-bar text to Running, and
    * idleStatus sets it back to Idle.
    */
   public static void runStatus()
   {
      runningStatus.setText("Running");
   }

   public static void idleStatus()
   {
      runningStatus.setText("Idle");
   }

   /**
    * Loads a stored template in template mode or a stored job in job mode, by name. With
    * isDefinitional false the result becomes the open document and editing actions are enabled;
    * with true it is only parsed and returned. Returns null after logging any failure.
    */
   public ITemplate openTemplate(String filename, Settings settings, boolean isDefinitional)
   {
      ITemplate template = null;

      try
      {
         Document document = null;

         if (settings.isTemplateMode())
         {
            document = XMLDBAccess.retrieveDocument("xmldb:xindice-embed:///db/changeassistant/templates", filename);
            template = Template.fromXML(document);
         }
         else
         {
            document = XMLDBAccess.retrieveDocument("xmldb:xindice-embed:///db/changeassistant/jobs", filename);
            template = Job.fromXML(document);
         }

         // Definitional loads leave m_document and the actions untouched, so a caller can inspect
         // a document without opening it.
         if (!isDefinitional)
         {
            setTemplate(template);
            setNewTemplate();
         }

         return template;
      }
      catch (Exception e)
      {
         Logger.caught(e);
      }

      return null;
   }

   /**
    * Shows the step's property dialog. When getCancelSelected returns 0, it refreshes the details
    * pane, saves the document and rebuilds the tree; when the dialog returns a different Step
    * object, that object replaces the old one at nodeindex in task.
    */
   final void UpdateStepProperties(Step step, int nodeindex, Task task)
   {
      frmStepProperties fsp = new frmStepProperties(m_mainFrame, true, step);
      showForm(fsp, "Step Properties");

      Step updatedStep = fsp.getStep();
      JTable details = null;

      if (fsp.getCancelSelected() == 0)
      {
         if (step != updatedStep)
         {
            task.updateStep(updatedStep, nodeindex);
            details = new StepDetails(updatedStep);
         }
         else
         {
            details = new StepDetails(step);
         }

         jScrollPane2.getViewport().removeAll();
         jScrollPane2.getViewport().add(details);
         try
         {
            m_document.save(m_document.getName());
         }
         catch (XMLEncodingException e)
         {
            Logger.caught(e);
         }
         m_templateTree.updateTree(m_document);
      }
   }

   //******************************************
   // SetViewItems
   // Shows the panes that are checked in the
   // View menu.
   //******************************************
   private void SetViewItems()
   {
      // Eight cases for three checkboxes; the grid gets one row for each checked pane, with at
      // least one row. Panes are always added in the order details, documentation, activity, and
      // adding a pane that is already present moves it to the end, which keeps that order.
      // Example: documentation and activity only gives two rows.
      if (viewStepDetails.isSelected())
      {
         if (viewDocumentation.isSelected())
         {
            if(viewActivity.isSelected())
            {
               jPanel2.setLayout(new GridLayout(3, 1));
               jPanel2.add(jScrollPane2);
               jPanel2.add(jScrollPane1);
               jPanel2.add(jTabbedPane1);
            }
            else
            {
               jPanel2.setLayout(new GridLayout(2, 1));
               jPanel2.add(jScrollPane2);
               jPanel2.add(jScrollPane1);
               jPanel2.remove(jTabbedPane1);
            }
         }
         else
         {
            if(viewActivity.isSelected())
            {
               jPanel2.setLayout(new GridLayout(2, 1));
               jPanel2.add(jScrollPane2);
               jPanel2.remove(jScrollPane1);
               jPanel2.add(jTabbedPane1);
            }
            else
            {
               jPanel2.setLayout(new GridLayout(1, 1));
               jPanel2.add(jScrollPane2);
               jPanel2.remove(jScrollPane1);
               jPanel2.remove(jTabbedPane1);
            }
         }
      }
      else
      {
         if (viewDocumentation.isSelected())
         {
            if(viewActivity.isSelected())
            {
               jPanel2.setLayout(new GridLayout(2, 1));
               jPanel2.remove(jScrollPane2);
               jPanel2.add(jScrollPane1);
               jPanel2.add(jTabbedPane1);
            }
            else
            {
               jPanel2.setLayout(new GridLayout(1, 1));
               jPanel2.remove(jScrollPane2);
               jPanel2.add(jScrollPane1);
               jPanel2.remove(jTabbedPane1);
            }
         }
         else
         {
            if(viewActivity.isSelected())
            {
               jPanel2.setLayout(new GridLayout(1, 1));
               jPanel2.remove(jScrollPane2);
               jPanel2.remove(jScrollPane1);
               jPanel2.add(jTabbedPane1);
            }
            else
            {
               jPanel2.setLayout(new GridLayout(1, 1));
               jPanel2.remove(jScrollPane2);
               jPanel2.remove(jScrollPane1);
               jPanel2.remove(jTabbedPane1);
            }
         }
      }

      // updateUI followed by repaint makes the changed layout show straight away.
      jPanel2.updateUI();
      jPanel2.repaint();
      this.repaint();
   }

   /**
    * Only clears the flag; the old peer stays in m_peer until the next getEMFPeer call replaces
    * it.
    */
   public void disconnectEMFPeer()
   {
      m_connected = false;
   }

   /**
    * Builds the ChangeAssistantPeer on first use or after disconnectEMFPeer, and otherwise returns
    * the one already built. Without the search-results.xml file under envmetadata/data, the peer
    * is built on a worker thread under a progress dialog and a failure is only logged, leaving
    * m_connected false so the next call tries again; with the file present, it is built here and a
    * failure shows an error and is rethrown.
    */
   public IPeer getEMFPeer()
      throws BaseEMFException
   {
      if (!m_connected)
      {
         SetWaitCursor();

         String search_results_file = com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath.getEnvmetadataPath() +
                                      "envmetadata" + File.separator +
                                      "data" + File.separator +
                                      "search-results.xml";
         File f = new File(search_results_file);
         if (! f.exists())
         {
            // display message so user so they know what's going on
            final frmPeerProgress fprogress = new frmPeerProgress(getMainFrame(), true);
            setProgressDialogForRecrawl(fprogress);

            Runnable worker = new Runnable()
            {
               public void run()
               {
                  try
                  {
                     m_peer = new ChangeAssistantPeer();
                     m_connected = true;
                  }
                  catch (BaseEMFException bete)
                  {
                     Logger.severe("Unable to connect to local or remote Environment Management Hub");
                  }
                  if (fprogress != null)
                  {
                     fprogress.stop();
                  }
               }
            };
            // m_peer is returned once startProgressDialogForRecrawl comes back, and holds the new
            // peer only if the worker has assigned it by then.
            startProgressDialogForRecrawl(fprogress, worker);
         }
         else
         {
            try
            {
               m_peer = new ChangeAssistantPeer();
               m_connected = true;
            }
            catch (BaseEMFException bete)
            {
               JOptionPane.showMessageDialog(this, "Unable to connect to local or remote Environment Management Hub", "Error Connectiong To Environment Management Hub",
                                             JOptionPane.ERROR_MESSAGE);
               throw bete;
            }
         }

         SetIdleCursor();
      }

      return m_peer;
   }

   /**
    * Starts the worker as a daemon thread, then the progress dialog; the worker's call to
    * fprogress.stop ends the dialog.
    */
   final void startProgressDialogForRecrawl(final frmPeerProgress fprogress, Runnable worker)
   {
      Thread thread = new Thread(worker, "Peer worker");
      thread.setDaemon(true);
      thread.start();
      fprogress.start();
      fprogress.setCursor(null);
   }

   final void setProgressDialogForRecrawl(frmPeerProgress fprogress)
   {
      fprogress.setTitle("Change Assistant");
      fprogress.setLabel("Change Assistant is scanning the workstation. This may take a few minutes.");
      fprogress.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      fprogress.setLocationRelativeTo(getMainFrame());
   }

   /**
    * Wait cursor on the frame and on the documentation view; SetIdleCursor sets null, so each
    * takes its parent's cursor again.
    */
   private void SetWaitCursor()
   {
      documentationView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      jScrollPane1.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
   }

   private void SetIdleCursor()
   {
      jScrollPane1.setCursor(null);
      documentationView.setCursor(null);
      getMainFrame().setCursor(null);
   }

   public static frmMain getMainFrame()
   {
      return m_mainFrame;
   }

   /**
    * Opens a stored document by name. update true makes it the open document and rebuilds the
    * tree; false only loads it. Either way the status bar shows it as loaded and the activity pane
    * is cleared. A null name does nothing and returns null.
    */
   public ITemplate openJob(String jobName, boolean update)
      throws InvalidOperationException
   {
      ITemplate template = null;

      if (jobName != null)
      {
         Settings settings = Settings.get();

         if (update)
         {
            template = openTemplate(jobName, settings, false);
            m_templateTree.updateTree(template);
         }
         else
         {
            template = openTemplate(jobName, settings, true);
         }

         openStatus.setText(jobName + " Loaded");

         // In job mode the environment cell reads getJob, that is the open document, which throws
         // if it is not a Job; with update false that is the document opened earlier.
         if (settings.isTemplateMode())
            environmentStatus.setText("No Environment in use");
         else
         {
            Job m_job = getJob();

            environmentStatus.setText(m_job.getEnvironmentName());
         }

         clearActivity();
      }

      return template;
   }

   public boolean isJobRunning()
   {
      return m_isJobRunning;
   }

   /**
    * Starts the open job on a non-daemon thread named after it; does nothing while a run is going,
    * and logs when no Job is open.
    */
   public void runCurrentJob()
   {
      if (isJobRunning())
      {
         return;
      }

      Job job;

      try
      {
         job = getJob();
      }
      catch (InvalidOperationException ex)
      {
         Logger.caught(ex);
         return;
      }

      // The thread's name carries the job's name, for example JobRunner[HRUPG].
      Thread runner = new Thread (new JobRunner(job), "JobRunner[" + job.getName() + "]");

      runner.start();
   }

   /**
    * Selects and expands the step's node and shows its details with the status from loadedJob, so
    * a JobRunner must have been created first.
    */
   public static void SelectCurrentStep(final Step step)
      throws InterruptedException, InvocationTargetException
   {
      // added to ensure the the current step selection is visible
      m_templateTree.select(step);
      TreePath treepath = m_templateTree.getSelectionPath();
      m_templateTree.expandPath(treepath);

      Status stepStatus = loadedJob.findStepStatus(step);
      JTable details = new com.drarirex.pt.changeassistant.client.job.StepDetails(m_mainFrame, step, stepStatus, loadedJob);

      jScrollPane2.getViewport().removeAll();
      jScrollPane2.getViewport().add(details);
   }

   /**
    * Observer callback: arg is the activity line, appended to the newest activity tab; an argument
    * that is not a String fails the cast and is logged.
    */
   public void update(Observable o, Object arg)
   {
      try
      {
         readActivity((String)arg, 0);
      }
      catch (Exception e)
      {
         Logger.caught(e);
      }
   }

   /**
    * Each call adds a tab with a new text area and makes that area the static one that
    * readActivity and clearActivity write to; earlier tabs keep their text but receive no more.
    */
   public static void addActivity(String processName)
   {
      JScrollPane jScroll1 = new JScrollPane();
      jTextArea1 = new RunnableTextArea();
      jTextArea1.run();
      jScroll1.getViewport().add(jTextArea1);
      jTabbedPane1.addTab(processName,jScroll1);
      jTabbedPane1.updateUI();
   }

   /**
    * Opens the PeopleTools upgrade dialog with a fixed size, centred on the screen; the static ftu
    * keeps a reference to it.
    */
   public static void showPeopleToolsUpgrade(String sourceRelease,
                                             String targetRelease,
                                             Job job,
                                             IPeer peer,
                                             String jobName)
   {
      ftu = new frmToolsUpgrade(m_mainFrame, true, sourceRelease, targetRelease, job, peer, jobName);

      ftu.setLocationRelativeTo(null);
      ftu.setResizable(false);
      ftu.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
      ftu.setTitle("PeopleTools Upgrade");
      ftu.show();
   }

   /**
    * Asks for an XML file, checks it with verifier and, when that succeeds, adds it to collection
    * under the name the verifier returned; environments are stored under the file name without
    * .xml instead. A file that fails the check gets an error box.
    */
   final void importDocument(String type, String collection, IDocumentVerifier verifier)
   {
      Settings settings = Settings.get();

      fc = new JFileChooser();
      fc.setDialogTitle("Import " + type);

      File lastDirectory = new File(settings.getLastDirectory());
      fc.setCurrentDirectory(lastDirectory);
      fc.setAcceptAllFileFilterUsed(false);
      fc.setFileFilter(new javax.swing.filechooser.FileFilter()
      {
         public boolean accept(File f)
         {
            // Directories stay visible so the user can browse; files need a .xml ending in any
            // letter case.
            return f.isDirectory() || f.getName().toLowerCase().endsWith(".xml");
         }

         public String getDescription()
         {
            return "XML Files (.xml)";
         }
      });

      int returnVal = fc.showOpenDialog(m_mainFrame);
      File file = fc.getSelectedFile();

      // The folder is remembered even when the dialog is cancelled.
      settings.setLastDirectory(fc.getCurrentDirectory().toString());
      settings.save();

      try
      {
         if (returnVal == JFileChooser.APPROVE_OPTION)
         {
            String filename = file.getCanonicalPath();
            boolean valid = false;
            String name = null;

            // do not log the errors of a file that is not a valid document
            Level level = Logger.setLevel(Level.OFF);

            // Anything thrown while parsing or verifying, Errors included, only leaves valid
            // false; the saved level is put back right after.
            try
            {
               Document document = Utils.getXMLToDOM(filename);

               if (document != null)
               {
                  name = verifier.verify(document);
                  valid = true;
               }
            }
            catch (Throwable t)
            {
               // the file is reported as invalid below
            }

            Logger.setLevel(level);

            if (valid)
            {
               if (type.equals("Environment"))
               {
                  // DEMO.xml is stored under the name DEMO.
                  name = file.getName().replaceFirst(".xml", "");
               }

               XMLDBAccess.addDocument(collection, filename, name);
            }
            else
            {
               JOptionPane.showMessageDialog(m_mainFrame, "'" + filename + "'\ndoes not appear to be a valid " + type + " file",
                                             "Change Assistant", JOptionPane.ERROR_MESSAGE);
            }
         }
      }
      catch (Exception ex)
      {
         Logger.caught(ex);
      }
   }

   /**
    * Puts the selected chapter (depth 1), task (depth 2) or step (depth 3) on the system clipboard
    * as a TemplateTransferable, together with an empty container of the kind that holds it and an
    * operation name; the root is not copied.
    */
   final void copyToClipboard()
   {
      TreePath path = m_templateTree.getSelectionPath();
      TemplateTreeNode node = (TemplateTreeNode) path.getLastPathComponent();
      Transferable data = null;

      switch (node.getLevel())
      {
         case 1:
            data = new TemplateTransferable(new Template(""), node.getChapter(), "addChapter");
            break;
         case 2:
            data = new TemplateTransferable(new Chapter(""), node.getTask(), "addTask");
            break;
         case 3:
            data = new TemplateTransferable(new Task(""), node.getStep(), "addStep");
            break;
         default:
            break;
      }

      if (data != null)
      {
         Toolkit kit = Toolkit.getDefaultToolkit();
         Clipboard clipboard = kit.getSystemClipboard();
         clipboard.setContents(data, null);
      }
   }

   /**
    * Pastes clipboard text in the layout copyToClipboard writes: the first line names the class,
    * and the rest is XML decoded into an owner chosen from the selection. Failures of any kind are
    * logged.
    */
   final void copyFromClipboard()
   {
      Toolkit kit = Toolkit.getDefaultToolkit();
      Clipboard clipboard = kit.getSystemClipboard();
      Transferable transferable = clipboard.getContents(null);

      // Without a selection the message is shown and the block below is skipped.
      if (m_templateTree.getSelectionPath() == null)
      {
         JOptionPane.showMessageDialog(m_mainFrame, "A node must be selected for pasting.", "Change Assistant", JOptionPane.ERROR_MESSAGE);
      }

      if (transferable != null && m_templateTree.getSelectionPath() != null)
      {
         try
         {
            String data = (String) transferable.getTransferData(TemplateTransferable.getFlavor());
            BufferedReader payload = new BufferedReader(new StringReader(data));
            // Reads only the first line; the parser below gets the rest of the same reader, so
            // this call has to come before parsing.
            Class clazz = getTransferedObjectClass(payload);
            ITemplate template = getTemplate();
            TreePath path = m_templateTree.getSelectionPath();
            TemplateTreeNode node = (TemplateTreeNode) path.getLastPathComponent();
            TemplateTreeNode parent = (TemplateTreeNode) node.getParent();
            Object owner = null;

            // the pasted object goes into the selected node, or after it when it is of the same kind
            switch (node.getLevel())
            {
               case 0:
                  if (canPaste(clazz, Chapter.class))
                  {
                     owner = template;
                  }
                  break;
               case 1:
                  if (canPaste(clazz, Task.class))
                  {
                     owner = node.getChapter();
                  }
                  else if (canPaste(clazz, Chapter.class))
                  {
                     owner = template;
                     // The insert index is one past the selected node: pasting a chapter onto the
                     // chapter at index 1 places the copy at index 2. Tasks and steps below use
                     // the same rule.
                     int index = parent.getIndex(node);
                     template.setInsertIndex(index + 1);
                  }
                  break;
               case 2:
                  if (canPaste(clazz, Step.class))
                  {
                     owner = node.getTask();
                  }
                  else if (canPaste(clazz, Task.class))
                  {
                     owner = parent.getChapter();
                     int index = parent.getIndex(node);
                     Chapter chapter = (Chapter) owner;
                     chapter.setInsertIndex(index + 1);
                  }
                  break;
               case 3:
                  if (canPaste(clazz, Step.class))
                  {
                     owner = parent.getTask();
                     int index = parent.getIndex(node);
                     Task task = (Task) owner;
                     task.setInsertIndex(index + 1);
                  }
                  break;
               default:
                  break;
            }

            // A class that fits none of the cases leaves owner null, and nothing is pasted.
            if (owner != null)
            {
               DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
               // the clipboard may hold text from other programs, so no external entities are resolved
               builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
               builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
               builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
               builderFactory.setExpandEntityReferences(false);
               DocumentBuilder builder = builderFactory.newDocumentBuilder();
               Document document = builder.parse(new InputSource(payload));

               // Decodes the XML into owner and rebuilds the tree; the document is not saved here.
               XMLEncoding.fromXML(document, owner);
               m_templateTree.updateTree(getTemplate());
            }
         }
         catch (Exception e)
         {
            Logger.caught(e);
         }
      }
   }

   /**
    * True when clazz is requiredClass or a subtype of it, so any Step subclass pastes as a step. A
    * null clazz makes isAssignableFrom throw, which copyFromClipboard's catch logs.
    */
   private boolean canPaste(Class clazz, Class requiredClass)
   {
      return requiredClass.isAssignableFrom(clazz);
   }

   // the first line of the clipboard data names the class of the copied object
   private Class getTransferedObjectClass(BufferedReader payload)
   {
      // Returns null when the first line is missing or names no class that can be loaded.
      try
      {
         String className = payload.readLine();

         return Class.forName(className);
      }
      catch (Exception e)
      {
         return null;
      }
   }

   /**
    * Removes the selected chapter, task or step from the open document and rebuilds the tree;
    * nothing is saved here.
    */
   final void deleteCurrentObject()
   {
      TreePath path = m_templateTree.getSelectionPath();
      TemplateTreeNode node = (TemplateTreeNode) path.getLastPathComponent();

      // the root can't be deleted
      if (node.getLevel() > 0)
      {
         m_document.delete(node.getSubject());
         m_templateTree.updateTree(getTemplate());
      }
   }

   /**
    * Puts the window back in its empty state: an empty document named root, cleared details,
    * activity and documentation, the starting status texts and all document actions off. Nothing
    * is saved first.
    */
   final void resetUI()
   {
      insertTemplate("root");
      jScrollPane2.getViewport().removeAll();
      jScrollPane2.repaint();
      clearActivity();
      setEmptyTemplate();
      documentationView.setText("");
      openStatus.setText("Nothing Loaded...");
      environmentStatus.setText("No Environment in use");
      runningStatus.setText("Idle");
   }

   /**
    * Runs one job on its own thread, switching the action sets around Job.run, then starts the
    * next job of an apply-wizard job set if there is one.
    */
   class JobRunner implements Runnable
   {
      private Job m_job;

      /**
       * Setting loadedJob in the constructor, on the caller's thread, makes it available before
       * the thread starts.
       */
      public JobRunner(Job job)
      {
         m_job = job;
         // Load Job for inspection during step execution
         loadedJob = m_job;
      }

      public void run()
      {
         // Missing directories skip the run, but the job-set handling below still runs.
         if (!Utils.existSettingsDirectories())
         {
            Logger.warning("The Change Assistant Staging, Ouput, or PS_HOME directory has not been set correctly or does not exist!");
         }
         else
         {
            m_isJobRunning = true;
            SetWaitCursor();
            // set all actions to false except Cancel while the job runs
            setEmptyTemplate();
            setRunning();
            m_templateTree.expandAll(true);
            SetFileMenuItems();
            setRunningJob();

            boolean started = true;
            try
            {
               // Runs the job on this thread with the peer; when getEMFPeer throws, started stays
               // false and the job set is left as it is.
               m_job.run(getEMFPeer(), m_job.getName());
            }
            catch (BaseEMFException bete)
            {
               started = false;
            }

            // Restores the action sets after the run, ending on the step-level set with Start Run
            // on again.
            setNotRunningJob();
            setOpenTemplate();
            setNewJob();
            setCurrentStep();
            SetIdleCursor();

            m_isJobRunning = false;
            // A job that could not be started starts no next job of its set.
            if (!started)
            {
               return;
            }
         }

         // Allow new job set for operations performed (or cancelled) in apply wizard
         Job nextJob = PackageApplicator.findNextJobInSet();

         // No next job clears the set. A next job with this job's own name is not started again; a
         // different one is started with the peer, and a peer failure there is logged.
         if (nextJob == null)
         {
            PackageApplicator.clearJobSet();
         }
         else if (nextJob.getName().compareTo(m_job.getName()) != 0)
         {
            try
            {
               PackageApplicator.startNextJobInSet(getEMFPeer());
            }
            catch (BaseEMFException bete)
            {
               Logger.caught(bete);
            }
         }
      }
   }

   // Opens the step properties on a double click on a step
   static class StepPropertiesAction extends MouseAdapter
   {
      private final frmMain m_frmMain;

      StepPropertiesAction(frmMain mainForm)
      {
         m_frmMain = mainForm;
      }

      /**
       * Only double clicks on depth-4 nodes, that is steps, open the dialog.
       */
      public void mouseClicked(MouseEvent e)
      {
         if (e.getClickCount() == 2)
         {
            TreePath path = m_templateTree.getPathForLocation(e.getX(), e.getY());

            if (path != null)
            {
               Object selectObject = path.getLastPathComponent();
               TemplateTreeNode node = (TemplateTreeNode)selectObject;

               if (path.getPathCount() == 4)
               {
                  // findParent(3) supplies the task node, and the step's index within it is the
                  // position UpdateStepProperties writes back to.
                  TemplateTreeNode parent = m_templateTree.findParent(3);
                  int nodeindex = parent.getIndex(node);
                  Task task = parent.getTask();
                  Step step = node.getStep();

                  m_frmMain.UpdateStepProperties(step, nodeindex, task);
               }
            }
         }
      }
   }

   /**
    * On each selection change, writes the selected node's documentation to CADoc.htm and shows it,
    * then, unless a job is running, sets the actions for the node's depth and shows its details.
    */
   class TemplateTreeSelectionListener implements TreeSelectionListener
   {
      public void valueChanged(TreeSelectionEvent e)
      {
         TemplateTreeNode node;
         JTable details;
         TreePath path = e.getNewLeadSelectionPath();
         Job job;

         // A null path or a node labelled root counts as a cleared selection, and nothing else
         // happens.
         if ((path == null) || (path.getLastPathComponent().toString().compareTo("root") == 0))
         {
            System.out.println("Selection cleared");
         }
         else
         {
            // Write to temporary file
            BufferedWriter out = null;
            File file;

            // Create temporary file
            if (m_document != null)
            {
               if (m_document.getDocumentationDirectory() != null)
               {
                  file = new File(getTemplate().getDocumentationDirectory());

                  if (file.exists())
                  {
                     // CADoc.htm is overwritten on every selection; readDocumentation shows it.
                     File temp = new File(file.getAbsolutePath() + "\\CADoc.htm");

                     try
                     {
                        out = new BufferedWriter(new FileWriter(temp));
                     }
                     catch (IOException ex)
                     {
                        Logger.caught(ex);
                     }

                     setDocumentation(path, false, out);
                     try
                     {
                        out.close();
                     }
                     catch (IOException ex)
                     {
                        Logger.caught(ex);
                     }
                  }
               }
            }

            node = (TemplateTreeNode) path.getLastPathComponent();
            details = null;

            boolean jobMode = !Settings.get().isTemplateMode();

            // While a job runs the action sets belong to JobRunner, so the selection leaves them
            // as they are.
            if (!m_isJobRunning)
            {
               if (jobMode)
               {
                  // In job mode m_document must be a Job; the cast fails otherwise.
                  job = (Job)getTemplate();

                  switch (path.getPathCount())
                  {
                     case 1: // root
                        setNewTemplate();

                        details = new com.drarirex.pt.changeassistant.client.job.StepDetails(job);
                        break;
                     case 2: // Chapter
                        setNewChapter();
                        Chapter chapter = node.getChapter();
                        details = new com.drarirex.pt.changeassistant.client.job.StepDetails(chapter, job);
                        break;
                     case 3: // Task
                        setNewTask();
                        Task task = node.getTask();
                        details = new com.drarirex.pt.changeassistant.client.job.StepDetails(task, job);
                        break;
                     case 4: // Step
                        Step step = node.getStep();

                        // These three step types get the reduced action set without View Script
                        // and Job Properties.
                        if ((step instanceof UpgradePeopleTools) || (step instanceof DBTSFIX) || (step instanceof LoadBaseData))
                        {
                           setCurrentToolsUpgradeStep();
                        }
                        else
                        {
                           setCurrentStep();
                        }

                        Status stepStatus = job.findStepStatus(step);
                        Calendar endDate = stepStatus.getEndDate();

                        details = new com.drarirex.pt.changeassistant.client.job.StepDetails(m_mainFrame, step, stepStatus, job);
                        break;
                  }

                  // Start Run is turned on for any selection in job mode, overriding the setNew
                  // calls above.
                  m_startRunAction.setEnabled(true);
               }
               else
               {
                  switch (path.getPathCount())
                  {
                     case 1: // root
                        setNewTemplate();
                        break;
                     case 2: // Chapter
                        setNewChapter();
                        break;
                     case 3: // Task
                        setNewTask();
                        break;
                     case 4: // Step
                        Step step = node.getStep();
                        if ((step instanceof UpgradePeopleTools) || (step instanceof DBTSFIX) || (step instanceof LoadBaseData))
                        {
                           setCurrentToolsUpgradeStep();
                        }
                        else
                        {
                           setCurrentStep();
                        }

                        // Template mode builds details only for steps.
                        details = new StepDetails(node.getStep());
                        break;
                  }
               }
            }

            jScrollPane2.getViewport().removeAll();
            jScrollPane2.getViewport().add(details);
         }
      }
   }

   // Renames the step with the text of the tree cell editor
   class TemplateTreeCellListener implements CellEditorListener
   {
      private Step m_step;
      private TemplateTreeNode m_ttnode;

      public TemplateTreeCellListener(Step step, TemplateTreeNode ttnode)
      {
         m_step = step;
         m_ttnode = ttnode;
      }

      /**
       * Cancelling the edit applies the editor's current text exactly as editingStopped does: the
       * step's name and description both become that text, the step is written back into its task,
       * the details pane is rebuilt and the document saved.
       */
      public void editingCanceled(ChangeEvent e)
      {
         CellEditor editor = (CellEditor) e.getSource();
         String s = (String) editor.getCellEditorValue();

         m_renameText = s;
         m_step.setName(m_renameText);
         m_step.setDescription(m_renameText);

         // findParent(3) gives the task node, and the edited node's index within it locates the
         // step to replace.
         TemplateTreeNode parent = m_templateTree.findParent(3);
         int nodeindex = parent.getIndex(m_ttnode);
         Task task = parent.getTask();

         task.updateStep(m_step, nodeindex);

         JTable details = new StepDetails(m_step);

         jScrollPane2.getViewport().removeAll();
         jScrollPane2.getViewport().add(details);

         try
         {
            m_document.save(m_document.getName());
         }
         catch (XMLEncodingException e1)
         {
            Logger.caught(e1);
         }

         m_templateTree.updateTree(m_document);
      }

      /**
       * Same steps as editingCanceled.
       */
      public void editingStopped(ChangeEvent e)
      {
         CellEditor editor = (CellEditor) e.getSource();
         String s = (String) editor.getCellEditorValue();

         m_renameText = s;
         m_step.setName(m_renameText);
         m_step.setDescription(m_renameText);

         TemplateTreeNode parent = m_templateTree.findParent(3);
         int nodeindex = parent.getIndex(m_ttnode);
         Task task = parent.getTask();

         task.updateStep(m_step, nodeindex);

         JTable details = new StepDetails(m_step);

         jScrollPane2.getViewport().removeAll();
         jScrollPane2.getViewport().add(details);

         try
         {
            m_document.save(m_document.getName());
         }
         catch (XMLEncodingException e1)
         {
            Logger.caught(e1);
         }

         m_templateTree.updateTree(m_document);
      }
   }

   // Saves the View menu choices and shows the selected panes
   class ViewMenuActionListener implements ActionListener
   {
      /**
       * A click on any of the three checkboxes saves all three states, then lays out the panes
       * again.
       */
      public void actionPerformed(ActionEvent evt)
      {
         Settings settings = Settings.get();

         settings.setViewStepDetails(viewStepDetails.isSelected());
         settings.setViewDocumentation(viewDocumentation.isSelected());
         settings.setViewActivity(viewActivity.isSelected());
         settings.save();

         SetViewItems();
      }
   }

   // Saves the bounds of the main window when it is resized
   class MainComponentListener implements ComponentListener
   {
      public void componentHidden(ComponentEvent e)
      {
      }

      public void componentMoved(ComponentEvent e)
      {
      }

      /**
       * Only resizes save; the position saved is the one at the last resize, so moving the window
       * without resizing it is not remembered.
       */
      public void componentResized(ComponentEvent e)
      {
         Settings settings = Settings.get();

         settings.setMainLeft(e.getComponent().getX());
         settings.setMainTop(e.getComponent().getY());
         settings.setMainWidth(e.getComponent().getWidth());
         settings.setMainHeight(e.getComponent().getHeight());
         settings.save();
      }

      public void componentShown(ComponentEvent e)
      {
      }
   }

   /**
    * Formats one Status for the job HTML export. The total fields persist between PrepareValues
    * calls, so one instance builds a running total across steps.
    */
   private class PreparedStepValues
   {

      public long m_totalHours = 0;
      public long m_totalMinutes = 0;
      public long m_totalSeconds = 0;
      public String m_StepName;
      public String m_StepDescription;
      public String m_StartTime;
      public String m_EndTime;
      public String m_Duration;
      public String m_TotalDuration;
      public String m_Status;
      public String m_Comments;

      public void PrepareValues(Step step, Status status)
      {
         DateFormat localFormat = DateFormat.getDateTimeInstance();
         DateFormat hourFormat = DateFormat.getTimeInstance();
         // 1 January 1899 marks a date that was never set; such start or end times print as empty.
         Calendar nullDate = new GregorianCalendar(1899, 0, 1);

         m_StepName = step.getName();
         m_StepDescription = step.getDescription();

         if (status.getStartDate().getTimeInMillis() == nullDate.getTimeInMillis())
            m_StartTime = "";
         else
         {
            m_StartTime = localFormat.format(status.getStartDate().getTime());
         }

         if (status.getEndDate().getTimeInMillis() == nullDate.getTimeInMillis())
            m_EndTime = "";
         else
            m_EndTime = localFormat.format(status.getEndDate().getTime());

         // Splitting the duration: 3,725,000 ms gives 3725 s, 62 min and 1 h. Minutes drop 60 per
         // hour to 2, seconds drop 3600 per hour to 125 and then 60 per minute to 5, so the result
         // is 01:02:05. When both dates are unset, the duration is 0 and prints as 00:00:00.
         long duration = status.getEndDate().getTimeInMillis() - status.getStartDate().getTimeInMillis();
         long diffSecs = duration / 1000;
         long diffMins = duration / (60 * 1000);
         long diffHours = duration / (60 * 60 * 1000);
         long diffDays = duration / (24 * 60 * 60 * 1000);

         if (diffHours > 0)
         {
            diffMins = diffMins - ( 60 * diffHours);
         }

         diffSecs = diffSecs - ( 60 * 60 * diffHours);

         if (diffMins > 0)
         {
            diffSecs = diffSecs - (60 * diffMins);
         }

         // ##00 pads to at least two digits: 5 prints as 05, 123 as 123.
         NumberFormat HourFormat = new DecimalFormat("##00");
         NumberFormat MinuteFormat = new DecimalFormat("##00");
         NumberFormat SecondFormat = new DecimalFormat("##00");

         m_Duration = HourFormat.format(diffHours) + ":" +
         MinuteFormat.format(diffMins) + ":" +
         SecondFormat.format(diffSecs);

         m_totalSeconds = m_totalSeconds + diffSecs;
         m_totalMinutes = m_totalMinutes + diffMins;
         m_totalHours = m_totalHours + diffHours;

         // The running total carries 60 seconds into a minute when seconds exceed 60 and borrows a
         // minute when they are negative; minutes carry into hours the same way. Example: 00:00:50
         // plus 00:00:20 gives 70 seconds, shown as 00:01:10.
         if (m_totalSeconds < 0)
         {
            m_totalSeconds = 60 + m_totalSeconds;
            m_totalMinutes = m_totalMinutes - 1;
         } else if (m_totalSeconds > 60)
         {
            m_totalSeconds = m_totalSeconds - 60;
            m_totalMinutes = m_totalMinutes + 1;

         }
         if (m_totalMinutes < 0)
         {
            m_totalMinutes = 60 + m_totalMinutes;
            m_totalHours = m_totalHours - 1;
         } else if (m_totalMinutes > 60)
         {
            m_totalMinutes = m_totalMinutes - 60;
            m_totalHours = m_totalHours + 1;
         }

         m_TotalDuration = HourFormat.format(m_totalHours) + ":" +
         MinuteFormat.format(m_totalMinutes) + ":" +
         SecondFormat.format(m_totalSeconds);

         // Status.toString turns the stored status code into its display text.
         m_Status = Status.toString(status.getStatus());

         if ( status.getComments() != null)
         {
            m_Comments = status.getComments();
         }
         else
         {
            m_Comments = "";
         }
      }
   }
}
