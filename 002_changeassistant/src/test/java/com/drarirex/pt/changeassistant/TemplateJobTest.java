/*
 * Tests templates, jobs and environments kept in the embedded XML:DB store, together with the
 * Swing forms that edit them. Class setup reuses ApplyJobTest's store and clears
 * PackageApplicator's job set. Tests that need a screen are skipped on headless machines. Modal
 * dialogs are driven by onWindow, which watches from a daemon thread and acts on the event thread,
 * while find and button walk component trees to reach fields, combo boxes and buttons. The
 * main-window test also resets frmMain's static frame afterwards.
 */
package com.drarirex.pt.changeassistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.drarirex.pt.changeassistant.apply.PackageApplicator;
import com.drarirex.pt.changeassistant.client.job.frmJobProperties;
import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.client.main.frmNewObject;
import com.drarirex.pt.changeassistant.client.stepproperties.frmBuildSettings;
import com.drarirex.pt.changeassistant.client.stepproperties.frmStepProperties;
import com.drarirex.pt.changeassistant.client.template.TemplateTree;
import com.drarirex.pt.changeassistant.client.template.TemplateTreeNode;
import com.drarirex.pt.changeassistant.client.misc.CalendarComboBox;
import com.drarirex.pt.changeassistant.client.misc.Platforms;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.steps.BuildProject;
import com.drarirex.pt.changeassistant.step.steps.ExecuteProcess;
import com.drarirex.pt.changeassistant.step.steps.ManualStop;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ComponentListener;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

/** Templates, jobs and environments as the main window keeps them in the embedded XML:DB store. */
public class TemplateJobTest
{
    @BeforeClass
    public static void store() throws Exception
    {
        // ApplyJobTest's store is set up first, then the job set is cleared so no job from another
        // class is left in it.
        ApplyJobTest.store();
        PackageApplicator.clearJobSet();
    }

    @Test
    public void templateIsSavedOpenedAndDeletedWithItsJobs() throws Exception
    {
        Template template = new Template("UPGRADE");
        template.createChapter("Prepare").createTask("Backup").addStep(new ManualStop("Stop", "Stop the servers"));
        template.save("UPGRADE");
        // Saving by name adds the template to the list of template documents.
        assertArrayEquals(new String[] {"UPGRADE"}, Utils.getDocumentList(Utils.MODE_TEMPLATES));

        Template opened = Template.fromXML(XMLDBAccess.retrieveDocument(XMLDBAccess.templatescollection, "UPGRADE"));
        Chapter chapter = (Chapter) opened.getChapters().get(0);
        Task task = (Task) chapter.getTasks().get(0);
        assertEquals("Backup", task.getName());
        assertEquals("Stop the servers", ((com.drarirex.pt.changeassistant.step.Step) task.getSteps().get(0)).getDescription());

        DatabaseConfiguration env = new DatabaseConfiguration("HRDMO");
        // The password is kept encrypted in the environment document, and the reopened job must
        // decrypt it back to the same text.
        env.encrypt_setTargetAccessPassword("s3cret");
        XMLDBAccess.saveDocument(XMLDBAccess.environmentscollection, env.toXML(), "HRDMO");
        // A job built from the saved template and environment copies the template's chapters and
        // takes the environment.
        Job job = new Job("JOB1", "UPGRADE", "HRDMO", "Update");
        job.save("JOB1");
        Job reopened = Job.fromXML(XMLDBAccess.retrieveDocument(XMLDBAccess.jobscollection, "JOB1"));
        assertEquals("s3cret", reopened.getEnvironment().decrypt_getTargetAccessPassword());
        // The reopened job holds a status for the template's step.
        assertNotNull(reopened.findStepStatus((com.drarirex.pt.changeassistant.step.Step)
            ((Task) ((Chapter) reopened.getChapters().get(0)).getTasks().get(0)).getSteps().get(0)));

        XMLDBAccess.deleteDocument(XMLDBAccess.templatescollection, "UPGRADE");
        // Deleting the template also removes the job built from it, so both lists are empty and
        // JOB1 is gone.
        assertEquals(0, Utils.getDocumentList(Utils.MODE_TEMPLATES).length);
        assertEquals(0, Utils.getDocumentList(Utils.MODE_JOBS).length);
        assertNull(XMLDBAccess.retrieveDocument(XMLDBAccess.jobscollection, "JOB1"));
    }

    @Test
    public void passwordsAreKeptEncrypted()
    {
        String stored = Crypto.encrypt("pw");
        // The stored form must not contain the plain text, and it must still decrypt to it.
        assertFalse(stored.contains("pw"));
        assertEquals("pw", Crypto.decrypt(stored));
    }

    @Test
    public void platformListIsQueriedFromTheStore() throws Exception
    {
        List platforms = XMLDBAccess.getPlatforms();
        // The store holds six platforms; the fifth one (index 4) is Sybase.
        assertEquals(6, platforms.size());
        // The conversion returns the platform code as a string, "2" for ORACLE.
        assertEquals("2", Utils.convertPlatformStringToInt("ORACLE", 3));
        assertEquals("Sybase", ((Platforms) platforms.get(4)).getPlatformDescr());
    }

    /** Edit > Insert Step: the name is asked first, then the new-step form of the open document. */
    @Test
    public void insertedStepKeepsItsName() throws Exception
    {
        assumeFalse("needs a screen", GraphicsEnvironment.isHeadless());
        Template template = new Template("T");
        Step existing = new ExecuteProcess("First", "First");
        existing.setProductLine("HRMS");
        template.createChapter("C").createTask("K").addStep(existing);
        // The watchers start before the call below opens the dialogs, because each modal dialog
        // blocks until closed; the name dialog comes first, then the step form.
        onWindow(frmNewObject.class, w -> {
            find(w, JTextField.class).get(0).setText("Echo");
            button(w, "OK").doClick();
        });
        onWindow(frmStepProperties.class, w -> {
            for (JTextField field : find(w, JTextField.class))
                if (field.isEnabled() && field.isEditable() && field.getText().isEmpty())
                    field.setText("echo"); // the script or procedure
            button(w, "OK").doClick();
        });
        Step step = new ExecuteProcess(null, null);
        CompletableFuture<Boolean> added = new CompletableFuture<>();
        // on the event thread, as Edit > Insert Step runs it
        SwingUtilities.invokeLater(() -> added.complete(
            Utils.getStepTypeDialog(null, step, new Object[] {new TemplateTreeNode("T", (ITemplate) template)})));
        assertTrue(added.get(30, TimeUnit.SECONDS));
        assertEquals("Echo", step.getName());
        assertEquals("echo", step.getScriptProcedure());
    }

    /** The tree is rebuilt after each edit: the tasks that were open stay open, and clearing it returns. */
    @Test
    public void treeKeepsExpandedTasksAcrossUpdates() throws Exception
    {
        Template template = new Template("TREE");
        template.createChapter("C1").createTask("K1").addStep(new ManualStop("S1", "S1"));
        template.createChapter("C2").createTask("K2").addStep(new ManualStop("S2", "S2"));
        SwingUtilities.invokeAndWait(() -> {
            TemplateTree tree = new TemplateTree(new JMenu(), new DefaultTreeCellRenderer());
            // The tree is cleared before the first update, so clearing must return and leave it
            // ready to rebuild.
            tree.clear();
            tree.updateTree(template);
            tree.expandAll(true);
            // After expandAll all seven nodes show; the same count after the second updateTree
            // shows the rebuild kept them open.
            assertEquals(7, tree.getRowCount());
            tree.updateTree(template);
            assertEquals(7, tree.getRowCount()); // root, C1, K1, S1, C2, K2, S2
        });
    }

    /**
     * Step Properties keeps the step's type when another type and then its own are chosen; OK in
     * Build Settings keeps the separate file names while the output goes to a single file.
     */
    @Test
    public void stepDialogsKeepWhatTheStepHolds() throws Exception
    {
        assumeFalse("needs a screen", GraphicsEnvironment.isHeadless());
        ExecuteProcess step = new ExecuteProcess("Echo", "Echo");
        step.setProductLine("HRMS");
        BuildProject build = new BuildProject("Build", "Build");
        build.setOutputToSingleFile(1);
        build.setCreateIndexFilename("index.sql");
        SwingUtilities.invokeAndWait(() -> {
            frmStepProperties form = new frmStepProperties(null, true, step);
            // The step-type combo box is the one whose model holds "ManualStop"; switching to it
            // and back must not replace the step.
            for (JComboBox types : find(form, JComboBox.class))
                if (((DefaultComboBoxModel) types.getModel()).getIndexOf("ManualStop") >= 0) {
                    types.setSelectedItem("ManualStop");
                    types.setSelectedItem("ExecuteProcess");
                }
            // getStep is read after dispose, so the form still answers once closed.
            form.dispose();
            assertTrue(form.getStep() instanceof ExecuteProcess);
            // OK with single-file output set must keep the separate index file name as it was.
            button(new frmBuildSettings(null, true, build), "OK").doClick();
            assertEquals("index.sql", build.getCreateIndexFilename());
        });
    }

    /** Edit > Run in the main window marks the selected steps of the open job ready to run. */
    @Test
    public void runMarksSelectedStepsReadyToRun() throws Exception
    {
        assumeFalse("needs a screen", GraphicsEnvironment.isHeadless());
        Template template = new Template("RUN");
        template.createChapter("C").createTask("K").addStep(new ExecuteProcess("Echo", "Echo"));
        template.save("RUN");
        XMLDBAccess.saveDocument(XMLDBAccess.environmentscollection, new DatabaseConfiguration("RUNENV").toXML(), "RUNENV");
        Job job = new Job("RUNJOB", "RUN", "RUNENV", "Update");
        Step echo = (Step) ((Task) ((Chapter) job.getChapters().get(0)).getTasks().get(0)).getSteps().get(0);
        String userDir = System.getProperty("user.dir");
        // frmMain reads system.xml from user.dir while it is built, so the property is changed
        // only around the constructor and restored afterwards.
        System.setProperty("user.dir", ApplyJobTest.dir.getPath()); // its system.xml
        frmMain[] built = new frmMain[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                built[0] = new frmMain();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // its size and place are saved in the working folder on each move: not from here
            for (ComponentListener l : built[0].getComponentListeners())
                built[0].removeComponentListener(l);
        });
        frmMain main = built[0];
        System.setProperty("user.dir", userDir);
        try {
            main.setTemplate(job);
            TemplateTree tree = find(main, TemplateTree.class).get(0);
            tree.updateTree(job);
            // A depth-first walk over all nodes selects the Echo step, the selection that Run acts
            // on.
            for (Enumeration e = ((TemplateTreeNode) tree.getModel().getRoot()).depthFirstEnumeration(); e.hasMoreElements();) {
                TemplateTreeNode node = (TemplateTreeNode) e.nextElement();
                if (node.getSubject() instanceof Step && ((Step) node.getSubject()).getName().equals("Echo"))
                    tree.setSelectionPath(new TreePath(node.getPath()));
            }
            // Finds Edit > Run in the menu bar and fires its action directly with a null event.
            for (Component menu : main.getJMenuBar().getComponents())
                if (((JMenu) menu).getText().equals("Edit"))
                    for (Component item : ((JMenu) menu).getMenuComponents())
                        if (item instanceof JMenuItem && "Run".equals(((JMenuItem) item).getText()))
                            ((JMenuItem) item).getAction().actionPerformed(null);
            // The step's status in the open job must now be ready to run.
            assertEquals(Status.STATUS_READYTORUN, job.findStepStatus(echo).getStatus());
        } finally {
            XMLDBAccess.deleteDocument(XMLDBAccess.templatescollection, "RUN");
            main.dispose();
            // frmMain keeps the frame in the static m_mainFrame; it is reset to null so later
            // tests do not see this window.
            Field frame = frmMain.class.getDeclaredField("m_mainFrame");
            frame.setAccessible(true);
            frame.set(null, null);
        }
    }

    /** Job Properties: an end before the start is refused by OK, and Cancel then leaves the step's times as they were. */
    @Test
    public void refusedJobPropertiesLeaveTheTimes() throws Exception
    {
        assumeFalse("needs a screen", GraphicsEnvironment.isHeadless());
        Status status = new Status();
        // The start is January 2 and the end January 3, so a refused change leaves exactly these
        // dates.
        status.setStartDateTime(new GregorianCalendar(2024, Calendar.JANUARY, 2, 10, 0, 0));
        status.setEndDateTime(new GregorianCalendar(2024, Calendar.JANUARY, 3, 10, 0, 0));
        SwingUtilities.invokeAndWait(() -> {
            frmJobProperties form = new frmJobProperties(null, false, status, true);
            // The second calendar box is the end date.
            CalendarComboBox end = find(form, CalendarComboBox.class).get(1);
            ((JTextField) end.getEditor().getEditorComponent()).setText(
                DateFormat.getDateInstance().format(new GregorianCalendar(2024, Calendar.JANUARY, 1).getTime()));
            button(form, "OK").doClick();
            // After the refused OK the form is still open, and Cancel must keep the step's
            // original times.
            button(form, "Cancel").doClick();
        });
        assertEquals(2, status.getStartDate().get(Calendar.DATE));
        assertEquals(3, status.getEndDate().get(Calendar.DATE));
    }

    /** A step with comments shows the comment icon, not its text, in the first column of its task's table. */
    @Test
    public void commentedStepShowsItsIconInTaskTable() throws Exception
    {
        Task task = new Template("T").createChapter("C").createTask("K");
        Step step = new ManualStop("Stop", "Stop the servers");
        task.addStep(step);
        Job job = new Job("J");
        // The step needs a status in the job before its comments can be set.
        job.addStepStatus(task, step);
        job.findStepStatus(step).setComments("checked");
        JTable table = new com.drarirex.pt.changeassistant.client.job.StepDetails(task, job);
        // The cell is rendered through the table's own renderer, as it would be painted, and must
        // show an icon with empty text.
        JLabel cell = (JLabel) table.prepareRenderer(table.getCellRenderer(1, 0), 1, 0);
        assertNotNull(cell.getIcon());
        assertEquals("", cell.getText());
    }

    /** Acts on the first window of the type once it shows, on the event thread. */
    static void onWindow(Class<? extends Window> type, Consumer<Window> action)
    {
        // Polls up to 300 times every 100 ms, about 30 seconds, for a showing window of the type,
        // and acts on only the first one it finds; it gives up quietly on timeout or interrupt.
        Thread t = new Thread(() -> {
            for (int i = 0; i < 300; i++) {
                for (Window w : Window.getWindows())
                    if (type.isInstance(w) && w.isShowing()) {
                        // The action runs on the event thread because Swing components must be
                        // used there.
                        SwingUtilities.invokeLater(() -> action.accept(w));
                        return;
                    }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // A daemon thread cannot keep the JVM running if the window never shows.
        t.setDaemon(true);
        t.start();
    }

    /**
     * Depth-first over the whole component tree: a match is listed before the matches inside it,
     * so index 0 is the first in that order.
     */
    static <T> List<T> find(Container in, Class<T> type)
    {
        List<T> found = new ArrayList<>();
        for (Component c : in.getComponents()) {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                found.addAll(find((Container) c, type));
        }
        return found;
    }

    static JButton button(Container in, String text)
    {
        for (JButton b : find(in, JButton.class))
            if (text.equals(b.getText()))
                return b;
        // A missing button fails the test with its text, instead of returning null.
        throw new AssertionError("no button " + text);
    }
}
