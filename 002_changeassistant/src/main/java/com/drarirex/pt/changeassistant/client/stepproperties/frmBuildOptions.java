/*
 * A dialog that edits the build options of a BuildProject step. The step's 0/1 flags and its
 * execute option (1 = execute SQL now, 2 = build script file, 3 = execute and build) are copied
 * into check boxes and radio buttons. Two listeners keep dependent controls consistent: Create
 * Tables forces Create Indexes on and locks it, and Alter Tables also forces Create Trigger and
 * the script file option. OK writes the controls back into the same step object, which the caller
 * gets from getBuildStep. Settings opens frmBuildSettings for that step.
 */
package com.drarirex.pt.changeassistant.client.stepproperties;

import com.drarirex.pt.changeassistant.common.swing.EscapeDialog;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.steps.BuildProject;

import java.awt.Frame;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class frmBuildOptions extends EscapeDialog
{

    private JCheckBox CreateIndexes;

    private JButton OK;

    private JCheckBox AlterTables;

    private JPanel jPanel2;

    private JButton Settings;

    private JCheckBox CreateViews;

    private JButton Cancel;

    private JRadioButton ExecuteAndBuild;

    private JCheckBox CreateTrigger;

    private ButtonGroup BuildExecuteButtonGroup1;

    private JPanel jPanel1;

    private JRadioButton ExecuteSQLNow;

    private JRadioButton BuildScriptFile;

    private JCheckBox CreateTables;

    /**
     * The step being edited; OK modifies this object in place rather than a copy.
     */
    private BuildProject selectedBuildStep;

    /**
     * Parent frame, used as the owner of the Build Settings dialog.
     */
    private Frame m_main;

    /**
     * Builds the controls and listeners without a step, so selectedBuildStep stays null and
     * setComponents, which also groups the radio buttons, is not called.
     */
    public frmBuildOptions(Frame parent, boolean modal)
    {
        super(parent, modal);
        m_main = parent;
        setResizable(false);
        initComponents();
        setListeners();
    }

    public frmBuildOptions(Frame parent, boolean modal, Step step)
    {
        super(parent, modal);
        m_main = parent;

        setResizable(false);
        initComponents();
        setListeners();
        // step must be a BuildProject, otherwise the cast throws ClassCastException.
        setBuildStep((BuildProject) step);
        setComponents((BuildProject) step);

        // The dependency rules run after the stored values are loaded. Example: a step with
        // alterTables 1 and executeOption 1 first gets Execute SQL now selected, then
        // selectedAlterTableComponents selects Build script file and disables Execute SQL now.
        selectedCreateTableComponents();
        selectedAlterTableComponents();

    }

    /**
     * Only Create Tables and Alter Tables have listeners, because only they constrain other
     * controls.
     */
    public void setListeners()
    {

        CreateTableActionListener ctal = new CreateTableActionListener();
        AlterTableActionListener atal = new AlterTableActionListener();

        CreateTables.addActionListener(ctal);
        AlterTables.addActionListener(atal);
    }

    public void setComponents(BuildProject step)
    {
        // Grouping makes the three radio buttons mutually exclusive, so selecting one clears the
        // others.
        BuildExecuteButtonGroup1.add(ExecuteSQLNow);
        BuildExecuteButtonGroup1.add(BuildScriptFile);
        BuildExecuteButtonGroup1.add(ExecuteAndBuild);

        // Each flag is 0 or 1. Any other value leaves its check box at its initial unselected
        // state.
        if (step.getCreateTables() == 0)
        {
            CreateTables.setSelected(false);
        }
        else if (step.getCreateTables() == 1)
        {
            CreateTables.setSelected(true);
        }

        if (step.getCreateIndexes() == 0)
        {
            CreateIndexes.setSelected(false);
        }
        else if (step.getCreateIndexes() == 1)
        {
            CreateIndexes.setSelected(true);
        }

        if (step.getCreateViews() == 0)
        {
            CreateViews.setSelected(false);
        }
        else if (step.getCreateViews() == 1)
        {
            CreateViews.setSelected(true);
        }

        if (step.getAlterTables() == 0)
        {
            AlterTables.setSelected(false);
        }
        else if (step.getAlterTables() == 1)
        {
            AlterTables.setSelected(true);
        }

        if (step.getCreateTrigger() == 0)
        {
            CreateTrigger.setSelected(false);
        }
        else if (step.getCreateTrigger() == 1)
        {
            CreateTrigger.setSelected(true);
        }

        // An option outside 1–3 leaves no radio button selected; OK then leaves the step's execute
        // option unchanged.
        if (step.getExecuteOption() == 1)
        {
            BuildScriptFile.setSelected(false);
            ExecuteSQLNow.setSelected(true);
            ExecuteAndBuild.setSelected(false);
        }
        else if (step.getExecuteOption() == 2)
        {
            BuildScriptFile.setSelected(true);
            ExecuteSQLNow.setSelected(false);
            ExecuteAndBuild.setSelected(false);
        }
        else if (step.getExecuteOption() == 3)
        {
            BuildScriptFile.setSelected(false);
            ExecuteSQLNow.setSelected(false);
            ExecuteAndBuild.setSelected(true);
        }

        setBuildStep(step);
    }

    /**
     * Runs on every Create Tables click. Create Indexes is unlocked and cleared only when both
     * Create Tables and Alter Tables are off, because either one requires indexes.
     */
    private void createTableComponents(BuildProject step)
    {
        selectedCreateTableComponents();

        if (CreateTables.isSelected() == false)
        {
            CreateTables.setSelected(false);
        }

        if (CreateTables.isSelected() == false && AlterTables.isSelected() == false)
        {
            CreateIndexes.setSelected(false);
            CreateIndexes.setEnabled(true);

        }

    }

    private void selectedCreateTableComponents()
    {
        if (CreateTables.isSelected() == true)
        {
            CreateTables.setSelected(true);
            CreateIndexes.setSelected(true);
            CreateIndexes.setEnabled(false);
        }
    }

    /**
     * Runs on every Alter Tables click. Turning it off releases the trigger and execute-option
     * locks that selectedAlterTableComponents set, and frees Create Indexes only if Create Tables
     * is also off.
     */
    private void alterTableComponents(BuildProject step)
    {
        selectedAlterTableComponents();

        if (AlterTables.isSelected() == false)
        {
            AlterTables.setSelected(false);
            CreateTrigger.setSelected(false);
            CreateTrigger.setEnabled(true);
            BuildScriptFile.setSelected(false);
            ExecuteSQLNow.setEnabled(true);
            ExecuteAndBuild.setEnabled(true);
        }

        if (CreateTables.isSelected() == false && AlterTables.isSelected() == false)
        {
            CreateIndexes.setSelected(false);
            CreateIndexes.setEnabled(true);

        }

    }

    /**
     * With Alter Tables on, indexes and a trigger are mandatory and SQL cannot be executed
     * directly; Execute and build script stays enabled as the only alternative to Build script
     * file.
     */
    private void selectedAlterTableComponents()
    {
        if (AlterTables.isSelected() == true)
        {
            AlterTables.setSelected(true);
            CreateIndexes.setSelected(true);
            CreateIndexes.setEnabled(false);
            CreateTrigger.setSelected(true);
            CreateTrigger.setEnabled(false);
            BuildScriptFile.setSelected(true);
            ExecuteSQLNow.setEnabled(false);
            ExecuteAndBuild.setEnabled(true);
        }

    }

    /**
     * Places every control at fixed pixel positions with the NetBeans AbsoluteLayout, option
     * panels on the left and OK, Cancel and Settings stacked on the right.
     */
    private void initComponents()
    {
        BuildExecuteButtonGroup1 = new ButtonGroup();
        jPanel1 = new JPanel();
        CreateTables = new JCheckBox();
        CreateIndexes = new JCheckBox();
        CreateViews = new JCheckBox();
        AlterTables = new JCheckBox();
        CreateTrigger = new JCheckBox();
        jPanel2 = new JPanel();
        BuildScriptFile = new JRadioButton();
        ExecuteSQLNow = new JRadioButton();
        ExecuteAndBuild = new JRadioButton();
        OK = new JButton();
        Cancel = new JButton();
        Settings = new JButton();
        getContentPane().setLayout(
                new org.netbeans.lib.awtextra.AbsoluteLayout());
        // Closing the window goes through closeDialog, which, like Cancel, disposes without
        // writing anything to the step.
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(java.awt.event.WindowEvent evt)
            {
                closeDialog(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel1.setBorder(new TitledBorder("Build Options"));
        CreateTables.setText("Create Tables");
        jPanel1.add(CreateTables, new org.netbeans.lib.awtextra.AbsoluteConstraints(
                10, 20, -1, -1));
        CreateIndexes.setText("Create Indexes");
        jPanel1.add(CreateIndexes, new org.netbeans.lib.awtextra.AbsoluteConstraints(
                10, 40, -1, -1));
        CreateViews.setText("Create Views");
        jPanel1.add(CreateViews, new org.netbeans.lib.awtextra.AbsoluteConstraints(
                10, 60, 120, -1));
        AlterTables.setText("Alter Tables");
        jPanel1.add(AlterTables, new org.netbeans.lib.awtextra.AbsoluteConstraints(
                10, 80, -1, -1));
        CreateTrigger.setText("Create Trigger");
        jPanel1.add(CreateTrigger, new org.netbeans.lib.awtextra.AbsoluteConstraints(
                10, 100, -1, -1));
        getContentPane().add(jPanel1,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 200,
                        130));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel2.setBorder(new TitledBorder("Build Execute Options"));
        BuildScriptFile.setText("Build script file");
        jPanel2.add(BuildScriptFile,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1,
                        -1));
        ExecuteSQLNow.setText("Execute SQL now");
        jPanel2.add(ExecuteSQLNow, new org.netbeans.lib.awtextra.AbsoluteConstraints(
                10, 40, -1, -1));
        ExecuteAndBuild.setText("Execute and build script");
        jPanel2.add(ExecuteAndBuild,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1,
                        -1));
        getContentPane().add(jPanel2,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 200,
                        100));
        OK.setText("OK");
        OK.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                OKActionPerformed(evt);
            }
        });
        getContentPane().add(OK, new org.netbeans.lib.awtextra.AbsoluteConstraints(
                230, 20, 90, -1));
        Cancel.setText("Cancel");
        Cancel.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                CancelActionPerformed(evt);
            }
        });
        getContentPane().add(Cancel, new org.netbeans.lib.awtextra.AbsoluteConstraints(
                230, 50, 90, -1));
        Settings.setText("Settings");
        Settings.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                SettingsActionPerformed(evt);
            }
        });
        getContentPane().add(Settings,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 80, 90,
                        -1));
        pack();
    }

    private void SettingsActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Opens a modal dialog on the same step object, so the call below blocks until Build
        // Settings is closed.
        frmBuildSettings fbs = new frmBuildSettings(m_main, true,
                selectedBuildStep);
        fbs.setTitle("Build Settings");
        fbs.setLocationRelativeTo(this);
        fbs.show();
    }

    private void CancelActionPerformed(java.awt.event.ActionEvent evt)
    {
        dispose();
    }

    /**
     * The reverse of setComponents: each check box maps to 1 or 0, and the selected radio button
     * maps to 2, 1 or 3. If no radio button is selected, the execute option is not touched.
     */
    private void OKActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (CreateTables.isSelected() == true)
            selectedBuildStep.setCreateTables(1);
        else
            selectedBuildStep.setCreateTables(0);

        if (CreateIndexes.isSelected() == true)
            selectedBuildStep.setCreateIndexes(1);
        else
            selectedBuildStep.setCreateIndexes(0);

        if (CreateViews.isSelected() == true)
            selectedBuildStep.setCreateViews(1);
        else
            selectedBuildStep.setCreateViews(0);

        if (AlterTables.isSelected() == true)
            selectedBuildStep.setAlterTables(1);
        else
            selectedBuildStep.setAlterTables(0);

        if (CreateTrigger.isSelected() == true)
            selectedBuildStep.setCreateTrigger(1);
        else
            selectedBuildStep.setCreateTrigger(0);

        if (BuildScriptFile.isSelected() == true)
            selectedBuildStep.setExecuteOption(2);
        else if (ExecuteSQLNow.isSelected() == true)
            selectedBuildStep.setExecuteOption(1);
        else if (ExecuteAndBuild.isSelected() == true)
            selectedBuildStep.setExecuteOption(3);

        setBuildStep(selectedBuildStep);
        dispose();
    }

    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt)
    {
        setVisible(false);
        dispose();
    }

    /**
     * Returns the object passed to the constructor. It holds the dialog's choices only if OK was
     * pressed.
     */
    public BuildProject getBuildStep()
    {
        return selectedBuildStep;
    }

    public void setBuildStep(BuildProject m_selectedBuildStep)
    {
        this.selectedBuildStep = m_selectedBuildStep;
    }

    /**
     * Routes each Create Tables click to createTableComponents.
     */
    class CreateTableActionListener implements java.awt.event.ActionListener
    {

        public void actionPerformed(java.awt.event.ActionEvent evt)
        {
            createTableComponents(selectedBuildStep);

        }
    }

    /**
     * Routes each Alter Tables click to alterTableComponents.
     */
    class AlterTableActionListener implements java.awt.event.ActionListener
    {

        public void actionPerformed(java.awt.event.ActionEvent evt)
        {
            alterTableComponents(selectedBuildStep);

        }
    }

}
