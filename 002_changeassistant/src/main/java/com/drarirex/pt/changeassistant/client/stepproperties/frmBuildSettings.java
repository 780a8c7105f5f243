/*
 * Shows a dialog that edits the integer option codes of a BuildProject step through radio buttons,
 * check boxes and text fields spread over four tabs. The three-argument constructor builds the
 * widgets, stores the step, joins paired radio buttons into groups, wires three listeners and then
 * copies the step's codes into the controls. While the dialog is open, listeners on the
 * output-mode buttons, the force-alter box and the log-to-file box adjust the controls that depend
 * on them. OK turns the control states back into codes and writes them onto the same step object
 * before disposing. Cancel and the window's close button dispose without writing anything.
 */
package com.drarirex.pt.changeassistant.client.stepproperties;

import com.drarirex.pt.changeassistant.common.swing.EscapeDialog;
import com.drarirex.pt.changeassistant.step.steps.BuildProject;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class frmBuildSettings extends EscapeDialog
{
  /**
   * The step being edited. OK writes into this very object, so a caller holding the same reference
   * sees the changes. It stays null when the two-argument constructor is used, and then OK only
   * disposes.
   */
  private BuildProject selectedBuildStep;
    
  /**
   * Builds only the widgets. No step is stored, the ButtonGroups stay empty and no dependency
   * listeners are added. main uses this form.
   */
  public frmBuildSettings(Frame parent, boolean modal)
  {
    super(parent, modal);
    setResizable(false);

    initComponents();
  }

  /**
   * initComponents must run first because it creates every widget and the empty ButtonGroups that
   * initAddComponents fills. setComponents comes last, so its selections are made inside the
   * finished groups and setting one button clears its partner.
   */
  public frmBuildSettings(Frame parent, boolean modal, BuildProject buildStep)
  {
    super(parent, modal);
    setResizable(false);

    initComponents();
    setBuildStep(buildStep);
    initAddComponents();
    setListeners();
    setComponents(buildStep);
  }

  //Initialize all components which need to be manually added
  private void initAddComponents()
  {
    // A ButtonGroup makes its buttons mutually exclusive, so selecting one radio button by a click
    // or by setSelected(true) clears the others in its group. The groups are filled here rather
    // than in initComponents, so only a dialog built with a step gets exclusive buttons.
    TableCreateButtonGroup1.add(TableRecreate);
    TableCreateButtonGroup1.add(TableSkip);

    ViewCreateButtonGroup1.add(ViewRecreate);
    ViewCreateButtonGroup1.add(ViewSkip);

    IndexCreateButtonGroup1.add(IndexRecreateIfExists);
    IndexCreateButtonGroup1.add(IndexRecreateIfModified);

    DropColumnButtonGroup1.add(DropColumn);
    DropColumnButtonGroup1.add(SkipColumn);

    ChangeColumnButtonGroup1.add(ChangeColumnTruncate);
    ChangeColumnButtonGroup1.add(ChangeColumnSkip);

    AlterTableButtonGroup1.add(AlterInPlace);
    AlterTableButtonGroup1.add(AlterByTableRename);

    LoggingLevelButtonGroup1.add(FatalErrors);
    LoggingLevelButtonGroup1.add(FatalErrorsAndWarnings);
    LoggingLevelButtonGroup1.add(FatalErrorsAndWarningsAndInfo);

    ScriptFileButtonGroup1.add(OutputToSingleFile);
    ScriptFileButtonGroup1.add(OutputToSeparateFiles);

    FileOverwriteButtonGroup1.add(AlwaysOverwrite);
    FileOverwriteButtonGroup1.add(PromptForOverwrite);
  }

  //Set the listeners for the various components
  private void setListeners()
  {
    // One listener instance serves both output-mode buttons, since a click on either must rebuild
    // the file name panel. These listeners react only to user actions: the setSelected calls in
    // setComponents do not fire ActionEvents, so loading the step does not run them.
    OutputFileActionListener ofal = new OutputFileActionListener();
    OutputToSingleFile.addActionListener(ofal);
    OutputToSeparateFiles.addActionListener(ofal);

    // AlterIfNoChanges also has the handler attached in initComponents, so a click on it runs both
    // listeners.
    AlterIfNoChanges.addActionListener(new AlterActionListener());
    LogToFile.addActionListener(new LoggingActionListener());
  }

  //Set the components based on the selected build step
  private void setComponents(BuildProject bp)
  {
    // Maps the step's integer codes onto the controls: a table code of 1 selects Recreate and 2
    // selects Skip. A code outside the handled values matches no branch, so both buttons stay
    // unselected as initComponents left them. OK then writes nothing for that pair, so a table
    // option of 0, for example, survives an OK unchanged.
    if(bp.getTableOption() == 2)
    {
      TableRecreate.setSelected(false);
      TableSkip.setSelected(true);
    }
    else if(bp.getTableOption() == 1)
    {
      TableRecreate.setSelected(true);
      TableSkip.setSelected(false);
    }

    // View codes follow the table pattern: 1 recreate, 2 skip.
    if(bp.getViewOption() == 2)
    {
      ViewRecreate.setSelected(false);
      ViewSkip.setSelected(true);
    }
    else if(bp.getViewOption() == 1)
    {
      ViewRecreate.setSelected(true);
      ViewSkip.setSelected(false);
    }

    // Index codes are 1 for recreate-if-exists and 3 for recreate-only-if-modified. A stored 2
    // matches neither branch and shows both buttons unselected.
    if(bp.getIndexOption() == 3)
    {
      IndexRecreateIfExists.setSelected(false);
      IndexRecreateIfModified.setSelected(true);
    }
    else if(bp.getIndexOption() == 1)
    {
      IndexRecreateIfExists.setSelected(true);
      IndexRecreateIfModified.setSelected(false);
    }

    // Drop-column code 1 drops the column and 2 skips the record. The truncate pair below uses the
    // same 1 and 2 layout.
    if(bp.getAlterDropOption() == 1)
    {
      DropColumn.setSelected(true);
      SkipColumn.setSelected(false);
    }
    else if(bp.getAlterDropOption() == 2)
    {
      DropColumn.setSelected(false);
      SkipColumn.setSelected(true);
    }

    if(bp.getAlterTruncateOption() == 1)
    {
      ChangeColumnTruncate.setSelected(true);
      ChangeColumnSkip.setSelected(false);
    }
    else if(bp.getAlterTruncateOption() == 2)
    {
      ChangeColumnTruncate.setSelected(false);
      ChangeColumnSkip.setSelected(true);
    }

    // Check-box codes are 0 for clear and 1 for checked. Any other value leaves the box clear, and
    // OK will then store 0 because the check-box writes have an else branch. A stored 5 therefore
    // becomes 0 after OK.
    if(bp.getAlterAdds() == 0)
    {
      AlterAdds.setSelected(false);
    }
    else if(bp.getAlterAdds() == 1)
    {
      AlterAdds.setSelected(true);
    }

    if(bp.getAlterChanges() == 0)
    {
      AlterChanges.setSelected(false);
    }
    else if(bp.getAlterChanges() == 1)
    {
      AlterChanges.setSelected(true);
    }

    if(bp.getAlterRenames() == 0)
    {
      AlterRenames.setSelected(false);
    }
    else if(bp.getAlterRenames() == 1)
    {
      AlterRenames.setSelected(true);
    }

    if(bp.getAlterDeletes() == 0)
    {
      AlterDeletes.setSelected(false);
    }
    else if(bp.getAlterDeletes() == 1)
    {
      AlterDeletes.setSelected(true);
    }

    if(bp.getForceAlterOption() == 0)
    {
      AlterIfNoChanges.setSelected(false);
    }
    else if(bp.getForceAlterOption() == 1)
    {
      AlterIfNoChanges.setSelected(true);
    }

    // A code of 0 selects Alter in Place and 1 selects Alter by Table Rename.
    if(bp.getAlterByTableRename() == 0)
    {
      AlterByTableRename.setSelected(false);
      AlterInPlace.setSelected(true);
    }
    else if(bp.getAlterByTableRename() == 1)
    {
      AlterByTableRename.setSelected(true);
      AlterInPlace.setSelected(false);
    }

    // Logging codes run opposite to verbosity: 3 is fatal errors only, 2 adds warnings, and 1 also
    // adds informational messages.
    if(bp.getLogErrors() == 3)
    {
      FatalErrors.setSelected(true);
      FatalErrorsAndWarnings.setSelected(false);
      FatalErrorsAndWarningsAndInfo.setSelected(false);
    }
    else if(bp.getLogErrors() == 2)
    {
      FatalErrors.setSelected(false);
      FatalErrorsAndWarnings.setSelected(true);
      FatalErrorsAndWarningsAndInfo.setSelected(false);
    }
    else if(bp.getLogErrors() == 1)
    {
      FatalErrors.setSelected(false);
      FatalErrorsAndWarnings.setSelected(false);
      FatalErrorsAndWarningsAndInfo.setSelected(true);
    }

    // The Log to file box is driven by the step's log-to-script code, and OK writes it back
    // through setLogToScript.
    if(bp.getLogToScript() == 0)
    {
      LogToFile.setSelected(false);
    }
    else if(bp.getLogToScript() == 1)
    {
      LogToFile.setSelected(true);
    }

    if(bp.getLogToWindow() == 0)
    {
      LogOutputWindow.setSelected(false);
    }
    else if(bp.getLogToWindow() == 1)
    {
      LogOutputWindow.setSelected(true);
    }

    if(bp.getLogSettings() == 0)
    {
      LogSettings.setSelected(false);
    }
    else if(bp.getLogSettings() == 1)
    {
      LogSettings.setSelected(true);
    }

    // The stored name is shown as it is. Only OK trims it.
    LogFileName.setText(bp.getLogFilename());

    if(bp.getLogComments() == 0)
    {
      WriteComments.setSelected(false);
    }
    else if(bp.getLogComments() == 1)
    {
      WriteComments.setSelected(true);
    }

    if(bp.getUnicodeScript() == 0)
    {
      SaveAsUnicode.setSelected(false);
    }
    else if(bp.getUnicodeScript() == 1)
    {
      SaveAsUnicode.setSelected(true);
    }

    // A code of 1 means one combined script file. A code of 0 means separate files for the table,
    // index, trigger, view and alter scripts.
    if(bp.getOutputToSingleFile() == 0)
    {
      OutputToSingleFile.setSelected(false);
      OutputToSeparateFiles.setSelected(true);
    }
    else if(bp.getOutputToSingleFile() == 1)
    {
      OutputToSingleFile.setSelected(true);
      OutputToSeparateFiles.setSelected(false);
    }

    // Overwrite code 1 means always overwrite and 0 means prompt for each overwrite.
    if(bp.getAlwaysOverwrite() == 0)
    {
      AlwaysOverwrite.setSelected(false);
      PromptForOverwrite.setSelected(true);
    }
    else if(bp.getAlwaysOverwrite() == 1)
    {
      AlwaysOverwrite.setSelected(true);
      PromptForOverwrite.setSelected(false);
    }

    // This call comes last because it branches on the output buttons selected just above and fills
    // the file name fields from the step.
    setOutputComponents(bp);
  }

  //Set the options related to logging
  private void LoggingComponents(BuildProject bp)
  {
    // Enables the log file name field only while Log to file is checked. It runs only from the
    // log-to-file listener, on a click.
    if(LogToFile.isSelected())
    {
      LogFileName.setEnabled(true);
    }
    else
    {
      LogFileName.setEnabled(false);
    }
  }

  //Set the options related to altering
  private void AlterComponents(BuildProject bp)
  {
    // Checking the force-alter box selects Alter by Table Rename and disables Alter in Place so it
    // cannot be chosen. Clearing the box re-enables Alter in Place, but Table Rename still ends up
    // selected, so In Place must then be picked again by hand.
    if(AlterIfNoChanges.isSelected())
    {
      AlterInPlace.setSelected(false);
      AlterInPlace.setEnabled(false);
      AlterByTableRename.setSelected(true);
    }
    else
    {
      AlterInPlace.setEnabled(true);
      AlterByTableRename.setSelected(true);
    }
  }

  //Set the components related to the output file options
  private void setOutputComponents(BuildProject bp)
  {
    // Rebuilds the Script File Names panel for the chosen mode and reads the names from the step
    // each time. Toggling the mode therefore replaces any text typed into the fields with the
    // stored values. If neither button is selected, nothing changes and the fields keep their
    // initial visible, empty state.
    if(OutputToSeparateFiles.isSelected())
    {
      OutputToSingleFile.setSelected(false);
      OutputToSeparateFiles.setSelected(true);

      // In separate mode the first field is relabelled and reused for the create-table file name,
      // so one text field carries two different step properties depending on the mode.
      AllOutputFileNameLabel.setText("Create Table File Name:");
      AllOutputFileNameLabel.setVisible(true);
      CreateIndexFileNameLabel.setVisible(true);
      CreateTriggerFileNameLabel.setVisible(true);
      CreateViewFileNameLabel.setVisible(true);
      AlterTableFileNameLabel.setVisible(true);

      AllOutputFileName.setText(bp.getCreateTableFilename());
      CreateIndexFileName.setText(bp.getCreateIndexFilename());
      CreateTriggerFileName.setText(bp.getCreateTriggerFilename());
      CreateViewFileName.setText(bp.getCreateViewFilename());
      AlterTableFileName.setText(bp.getAlterTableFilename());

      AllOutputFileName.setVisible(true);
      CreateIndexFileName.setVisible(true);
      CreateTriggerFileName.setVisible(true);
      CreateViewFileName.setVisible(true);
      AlterTableFileName.setVisible(true);
    }
    else if(OutputToSingleFile.isSelected())
    {
      OutputToSingleFile.setSelected(true);
      OutputToSeparateFiles.setSelected(false);

      // In single mode the same first field holds the combined output file name, and the other
      // four label and field rows are hidden.
      AllOutputFileNameLabel.setText("All Output File Name:");
      AllOutputFileNameLabel.setVisible(true);
      CreateIndexFileNameLabel.setVisible(false);
      CreateTriggerFileNameLabel.setVisible(false);
      CreateViewFileNameLabel.setVisible(false);
      AlterTableFileNameLabel.setVisible(false);

      AllOutputFileName.setVisible(true);
      // The four hidden fields are refilled from the step as well, so their stored names are kept
      // when OK writes them back.
      AllOutputFileName.setText(bp.getOutputToSingleFilename());
      CreateIndexFileName.setText(bp.getCreateIndexFilename());
      CreateTriggerFileName.setText(bp.getCreateTriggerFilename());
      CreateViewFileName.setText(bp.getCreateViewFilename());
      AlterTableFileName.setText(bp.getAlterTableFilename());
      CreateIndexFileName.setVisible(false);
      CreateTriggerFileName.setVisible(false);
      CreateViewFileName.setVisible(false);
      AlterTableFileName.setVisible(false);
    }
  }

  /**
   * Places every control with AbsoluteLayout at fixed pixel positions. AbsoluteConstraints takes
   * x, y, width and height, and -1 means use the preferred size. The panels become the Create,
   * Alter, Logging and Scripts tabs, with OK and Cancel placed below the tab pane.
   */
  private void initComponents()
  {
    ScriptFileButtonGroup1 = new ButtonGroup();
    FileOverwriteButtonGroup1 = new ButtonGroup();
    LoggingLevelButtonGroup1 = new ButtonGroup();
    TableCreateButtonGroup1 = new ButtonGroup();
    ViewCreateButtonGroup1 = new ButtonGroup();
    IndexCreateButtonGroup1 = new ButtonGroup();
    DropColumnButtonGroup1 = new ButtonGroup();
    ChangeColumnButtonGroup1 = new ButtonGroup();
    AlterTableButtonGroup1 = new ButtonGroup();
    jTabbedPane1 = new JTabbedPane();
    jPanel1 = new JPanel();
    jPanel16 = new JPanel();
    TableRecreate = new JRadioButton();
    TableSkip = new JRadioButton();
    jPanel17 = new JPanel();
    ViewRecreate = new JRadioButton();
    ViewSkip = new JRadioButton();
    jPanel18 = new JPanel();
    IndexRecreateIfExists = new JRadioButton();
    IndexRecreateIfModified = new JRadioButton();
    jPanel2 = new JPanel();
    jPanel12 = new JPanel();
    DropColumn = new JRadioButton();
    SkipColumn = new JRadioButton();
    jPanel13 = new JPanel();
    AlterAdds = new JCheckBox();
    AlterChanges = new JCheckBox();
    AlterRenames = new JCheckBox();
    AlterDeletes = new JCheckBox();
    jPanel14 = new JPanel();
    ChangeColumnTruncate = new JRadioButton();
    ChangeColumnSkip = new JRadioButton();
    AlterIfNoChanges = new JCheckBox();
    jPanel15 = new JPanel();
    AlterInPlace = new JRadioButton();
    AlterByTableRename = new JRadioButton();
    jPanel3 = new JPanel();
    jPanel10 = new JPanel();
    FatalErrors = new JRadioButton();
    FatalErrorsAndWarnings = new JRadioButton();
    FatalErrorsAndWarningsAndInfo = new JRadioButton();
    jPanel11 = new JPanel();
    LogOutputWindow = new JCheckBox();
    LogToFile = new JCheckBox();
    LogSettings = new JCheckBox();
    jLabel6 = new JLabel();
    LogFileName = new JTextField();
    jPanel4 = new JPanel();
    jPanel5 = new JPanel();
    WriteComments = new JCheckBox();
    jPanel6 = new JPanel();
    SaveAsUnicode = new JCheckBox();
    jPanel7 = new JPanel();
    OutputToSingleFile = new JRadioButton();
    OutputToSeparateFiles = new JRadioButton();
    jPanel8 = new JPanel();
    AlwaysOverwrite = new JRadioButton();
    PromptForOverwrite = new JRadioButton();
    jPanel9 = new JPanel();
    AllOutputFileNameLabel = new JLabel();
    AllOutputFileName = new JTextField();
    CreateIndexFileNameLabel = new JLabel();
    CreateIndexFileName = new JTextField();
    CreateTriggerFileNameLabel = new JLabel();
    CreateTriggerFileName = new JTextField();
    CreateViewFileNameLabel = new JLabel();
    CreateViewFileName = new JTextField();
    AlterTableFileNameLabel = new JLabel();
    AlterTableFileName = new JTextField();
    OK = new JButton();
    Cancel = new JButton();
    getContentPane().setLayout( new AbsoluteLayout() );

    // Closing through the window frame goes to closeDialog, which discards edits just as Cancel
    // does.
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent evt)
      {
        closeDialog(evt);
      }
    }
    );
    jPanel1.setLayout( new AbsoluteLayout() );

    jPanel16.setLayout( new AbsoluteLayout() );

    jPanel16.setBorder( new javax.swing.border.TitledBorder("Table Creation Options") );
    TableRecreate.setText("Recreate table if it already exists");
    jPanel16.add( TableRecreate, new AbsoluteConstraints(10, 20, -1, -1) );

    TableSkip.setText("Skip table if it already exists");
    jPanel16.add( TableSkip, new AbsoluteConstraints(10, 40, -1, -1) );

    jPanel1.add( jPanel16, new AbsoluteConstraints(10, 10, 250, 80) );

    jPanel17.setLayout( new AbsoluteLayout() );

    jPanel17.setBorder( new javax.swing.border.TitledBorder("View Creation Options") );
    ViewRecreate.setText("Recreate view if it already exists");
    jPanel17.add( ViewRecreate, new AbsoluteConstraints(10, 20, -1, -1) );

    ViewSkip.setText("Skip view if it already exists");
    jPanel17.add( ViewSkip, new AbsoluteConstraints(10, 40, -1, -1) );

    jPanel1.add( jPanel17, new AbsoluteConstraints(10, 100, 260, 80) );

    jPanel18.setLayout( new AbsoluteLayout() );

    jPanel18.setBorder( new javax.swing.border.TitledBorder("Index Creation Options") );
    IndexRecreateIfExists.setText("Recreate index if it already exists");
    jPanel18.add( IndexRecreateIfExists, new AbsoluteConstraints(10, 20, -1, -1) );

    IndexRecreateIfModified.setText("Recreate index only if modified");
    jPanel18.add( IndexRecreateIfModified, new AbsoluteConstraints(10, 40, -1, -1) );

    jPanel1.add( jPanel18, new AbsoluteConstraints(10, 190, 260, 80) );

    // The Create tab stacks the table, view and index panels at y 10, 100 and 190, each 80 pixels
    // high.
    jTabbedPane1.addTab("Create", jPanel1);

    jPanel2.setLayout( new AbsoluteLayout() );

    jPanel12.setLayout( new AbsoluteLayout() );

    jPanel12.setBorder( new javax.swing.border.TitledBorder("Drop Column Options") );
    DropColumn.setText("Drop Column if data present");
    jPanel12.add( DropColumn, new AbsoluteConstraints(10, 20, -1, -1) );

    SkipColumn.setText("Skip record if data present");
    jPanel12.add( SkipColumn, new AbsoluteConstraints(10, 40, -1, -1) );

    jPanel2.add( jPanel12, new AbsoluteConstraints(10, 10, 230, 80) );

    jPanel13.setLayout( new AbsoluteLayout() );

    jPanel13.setBorder( new javax.swing.border.TitledBorder("Alter Any") );
    AlterAdds.setText("Adds");
    AlterAdds.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        AlterAddsActionPerformed(evt);
      }
    }
    );
    jPanel13.add( AlterAdds, new AbsoluteConstraints(10, 20, -1, -1) );

    AlterChanges.setText("Changes");
    jPanel13.add( AlterChanges, new AbsoluteConstraints(10, 40, -1, -1) );

    AlterRenames.setText("Renames");
    jPanel13.add( AlterRenames, new AbsoluteConstraints(10, 60, -1, -1) );

    AlterDeletes.setText("Deletes");
    jPanel13.add( AlterDeletes, new AbsoluteConstraints(10, 80, -1, -1) );

    jPanel2.add( jPanel13, new AbsoluteConstraints(250, 10, 200, 120) );

    jPanel14.setLayout( new AbsoluteLayout() );

    jPanel14.setBorder( new javax.swing.border.TitledBorder("Change Column Length Options") );
    ChangeColumnTruncate.setText("Truncate data if field too short");
    jPanel14.add( ChangeColumnTruncate, new AbsoluteConstraints(10, 20, -1, -1) );

    ChangeColumnSkip.setText("Skip record if field too short");
    jPanel14.add( ChangeColumnSkip, new AbsoluteConstraints(10, 40, -1, -1) );

    jPanel2.add( jPanel14, new AbsoluteConstraints(10, 100, 230, 80) );

    AlterIfNoChanges.setText("Alter even if no changes");
    AlterIfNoChanges.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        AlterIfNoChangesActionPerformed(evt);
      }
    }
    );
    jPanel2.add( AlterIfNoChanges, new AbsoluteConstraints(250, 140, -1, -1) );

    jPanel15.setLayout( new AbsoluteLayout() );

    jPanel15.setBorder( new javax.swing.border.TitledBorder("Alter Table Options") );
    AlterInPlace.setText("Alter in Place");
    jPanel15.add( AlterInPlace, new AbsoluteConstraints(10, 20, -1, -1) );

    AlterByTableRename.setText("Alter by Table Rename");
    jPanel15.add( AlterByTableRename, new AbsoluteConstraints(10, 40, -1, -1) );

    jPanel2.add( jPanel15, new AbsoluteConstraints(250, 170, 200, 70) );

    // The Alter tab places the drop and column-length panels on the left and the alter-any,
    // force-alter and alter-table controls on the right, starting at x 250.
    jTabbedPane1.addTab("Alter", null, jPanel2, "null");

    jPanel3.setLayout( new AbsoluteLayout() );

    jPanel10.setLayout( new AbsoluteLayout() );

    jPanel10.setBorder( new javax.swing.border.TitledBorder("Logging Level") );
    FatalErrors.setText("Fatal errors only");
    jPanel10.add( FatalErrors, new AbsoluteConstraints(10, 20, -1, -1) );

    FatalErrorsAndWarnings.setText("Fatal errors and warnings");
    jPanel10.add( FatalErrorsAndWarnings, new AbsoluteConstraints(10, 40, -1, -1) );

    FatalErrorsAndWarningsAndInfo.setText("Fatal errors, warnings and informational messages");
    FatalErrorsAndWarningsAndInfo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        FatalErrorsAndWarningsAndInfoActionPerformed(evt);
      }
    }
    );
    jPanel10.add( FatalErrorsAndWarningsAndInfo, new AbsoluteConstraints(10, 60, 320, -1) );

    jPanel3.add( jPanel10, new AbsoluteConstraints(10, 10, 430, 90) );

    jPanel11.setLayout( new AbsoluteLayout() );

    jPanel11.setBorder( new javax.swing.border.TitledBorder("Logging Output") );
    LogOutputWindow.setText("Log to output window");
    jPanel11.add( LogOutputWindow, new AbsoluteConstraints(10, 20, 190, -1) );

    LogToFile.setText("Log to file");
    jPanel11.add( LogToFile, new AbsoluteConstraints(10, 40, 160, -1) );

    LogSettings.setText("Log Settings");
    jPanel11.add( LogSettings, new AbsoluteConstraints(220, 20, 150, -1) );

    jLabel6.setText("Log file name:");
    jPanel11.add( jLabel6, new AbsoluteConstraints(30, 70, 90, -1) );

    jPanel11.add( LogFileName, new AbsoluteConstraints(120, 70, 270, -1) );

    jPanel3.add( jPanel11, new AbsoluteConstraints(10, 110, 430, 100) );

    // The Logging tab holds the level group above the output panel, which also contains the log
    // file name field.
    jTabbedPane1.addTab("Logging", jPanel3);

    jPanel4.setLayout( new AbsoluteLayout() );

    jPanel5.setLayout( new AbsoluteLayout() );

    jPanel5.setBorder( new javax.swing.border.TitledBorder("Comments") );
    WriteComments.setText("Write Alter comments to script");
    WriteComments.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        WriteCommentsActionPerformed(evt);
      }
    }
    );
    jPanel5.add( WriteComments, new AbsoluteConstraints(10, 20, -1, -1) );

    jPanel4.add( jPanel5, new AbsoluteConstraints(10, 10, 230, 50) );

    jPanel6.setLayout( new AbsoluteLayout() );

    jPanel6.setBorder( new javax.swing.border.TitledBorder("Script File") );
    SaveAsUnicode.setText("Save as Unicode");
    jPanel6.add( SaveAsUnicode, new AbsoluteConstraints(10, 20, -1, -1) );

    jPanel4.add( jPanel6, new AbsoluteConstraints(250, 10, 200, 50) );

    jPanel7.setLayout( new AbsoluteLayout() );

    jPanel7.setBorder( new javax.swing.border.TitledBorder("Script File Options") );
    OutputToSingleFile.setText("Output to single file");
    jPanel7.add( OutputToSingleFile, new AbsoluteConstraints(10, 20, -1, -1) );

    OutputToSeparateFiles.setText("Output to separate files");
    jPanel7.add( OutputToSeparateFiles, new AbsoluteConstraints(10, 40, -1, -1) );

    jPanel4.add( jPanel7, new AbsoluteConstraints(10, 70, 230, 80) );

    jPanel8.setLayout( new AbsoluteLayout() );

    jPanel8.setBorder( new javax.swing.border.TitledBorder("File Overwrite Options") );
    AlwaysOverwrite.setText("Always Overwrite");
    AlwaysOverwrite.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        AlwaysOverwriteActionPerformed(evt);
      }
    }
    );
    jPanel8.add( AlwaysOverwrite, new AbsoluteConstraints(10, 20, -1, -1) );

    PromptForOverwrite.setText("Prompt for each overwrite");
    jPanel8.add( PromptForOverwrite, new AbsoluteConstraints(10, 40, -1, -1) );

    jPanel4.add( jPanel8, new AbsoluteConstraints(250, 70, 200, 80) );

    jPanel9.setLayout( new AbsoluteLayout() );

    jPanel9.setBorder( new javax.swing.border.TitledBorder("Script File Names") );
    AllOutputFileNameLabel.setText("All Output File Name:");
    jPanel9.add( AllOutputFileNameLabel, new AbsoluteConstraints(10, 20, 130, -1) );

    AllOutputFileName.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        AllOutputFileNameActionPerformed(evt);
      }
    }
    );
    jPanel9.add( AllOutputFileName, new AbsoluteConstraints(160, 20, 260, -1) );

    CreateIndexFileNameLabel.setText("Create Index File Name:");
    jPanel9.add( CreateIndexFileNameLabel, new AbsoluteConstraints(10, 50, 140, -1) );

    jPanel9.add( CreateIndexFileName, new AbsoluteConstraints(160, 50, 260, -1) );

    CreateTriggerFileNameLabel.setText("Create Trigger File Name:");
    jPanel9.add( CreateTriggerFileNameLabel, new AbsoluteConstraints(10, 80, 150, -1) );

    jPanel9.add( CreateTriggerFileName, new AbsoluteConstraints(160, 80, 260, -1) );

    CreateViewFileNameLabel.setText("Create View File Name:");
    jPanel9.add( CreateViewFileNameLabel, new AbsoluteConstraints(10, 110, 130, -1) );

    jPanel9.add( CreateViewFileName, new AbsoluteConstraints(160, 110, 260, -1) );

    AlterTableFileNameLabel.setText("Alter Table File Name:");
    jPanel9.add( AlterTableFileNameLabel, new AbsoluteConstraints(10, 140, 140, -1) );

    jPanel9.add( AlterTableFileName, new AbsoluteConstraints(160, 140, 260, -1) );

    jPanel4.add( jPanel9, new AbsoluteConstraints(10, 160, 440, 170) );

    // The Scripts tab holds the comments, Unicode, output-mode and overwrite panels above the file
    // name panel.
    jTabbedPane1.addTab("Scripts", jPanel4);

    // The tab pane fills the top 380 pixels from y 5, and OK and Cancel sit below it at y 390.
    getContentPane().add( jTabbedPane1, new AbsoluteConstraints(8, 5, 470, 380) );

    OK.setText("OK");
    OK.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        OKActionPerformed(evt);
      }
    }
    );
    getContentPane().add( OK, new AbsoluteConstraints(300, 390, 70, -1) );

    Cancel.setText("Cancel");
    Cancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        CancelActionPerformed(evt);
      }
    }
    );
    getContentPane().add( Cancel, new AbsoluteConstraints(400, 390, -1, -1) );

    // pack sizes the dialog to fit the fixed positions. Together with setResizable(false) in the
    // constructors, this keeps the coordinates from being stretched.
    pack();
  }

  private void FatalErrorsAndWarningsAndInfoActionPerformed(ActionEvent evt)
  {
  }

  private void WriteCommentsActionPerformed(ActionEvent evt)
  {
  }

  private void AlterAddsActionPerformed(ActionEvent evt)
  {
  }

  private void AllOutputFileNameActionPerformed(ActionEvent evt)
  {
  }

  private void AlwaysOverwriteActionPerformed(ActionEvent evt)
  {
  }

  private void AlterIfNoChangesActionPerformed(ActionEvent evt)
  {
  }

  /**
   * Disposes without touching the step, so all edits made in the dialog are dropped.
   */
  private void CancelActionPerformed(ActionEvent evt)
  {
    dispose();
  }

  private void OKActionPerformed(ActionEvent evt)
  {
    // Without a step there is nothing to write back, and the dialog only closes.
    if(selectedBuildStep != null)
    {

      // Each radio pair is written back with the same codes that setComponents reads. If neither
      // button of a pair is selected, no setter runs and the step keeps its old code.
      if(TableRecreate.isSelected())
      {
        selectedBuildStep.setTableOption(1);
      }
      else if(TableSkip.isSelected())
      {
        selectedBuildStep.setTableOption(2);
      }

      if(ViewRecreate.isSelected())
      {
        selectedBuildStep.setViewOption(1);
      }
      else if(ViewSkip.isSelected())
      {
        selectedBuildStep.setViewOption(2);
      }

      if(IndexRecreateIfExists.isSelected())
      {
        selectedBuildStep.setIndexOption(1);
      }
      else if(IndexRecreateIfModified.isSelected())
      {
        selectedBuildStep.setIndexOption(3);
      }

      if(DropColumn.isSelected())
      {
        selectedBuildStep.setAlterDropOption(1);
      }
      else if(SkipColumn.isSelected())
      {
        selectedBuildStep.setAlterDropOption(2);
      }

      if(ChangeColumnTruncate.isSelected())
      {
        selectedBuildStep.setAlterTruncateOption(1);
      }
      else if(ChangeColumnSkip.isSelected())
      {
        selectedBuildStep.setAlterTruncateOption(2);
      }

      // Check boxes always write 0 or 1, so any other stored value is normalised here.
      if(AlterAdds.isSelected())
      {
        selectedBuildStep.setAlterAdds(1);
      }
      else
      {
        selectedBuildStep.setAlterAdds(0);
      }

      if(AlterChanges.isSelected())
      {
        selectedBuildStep.setAlterChanges(1);
      }
      else
      {
        selectedBuildStep.setAlterChanges(0);
      }

      if(AlterRenames.isSelected())
      {
        selectedBuildStep.setAlterRenames(1);
      }
      else
      {
        selectedBuildStep.setAlterRenames(0);
      }

      if(AlterDeletes.isSelected())
      {
        selectedBuildStep.setAlterDeletes(1);
      }
      else
      {
        selectedBuildStep.setAlterDeletes(0);
      }

      if(AlterIfNoChanges.isSelected())
      {
        selectedBuildStep.setForceAlterOption(1);
      }
      else
      {
        selectedBuildStep.setForceAlterOption(0);
      }

      // Alter in Place is tested first. With the group in place only one of the pair can be
      // selected, giving 0 for in place and 1 for table rename.
      if(AlterInPlace.isSelected())
      {
        selectedBuildStep.setAlterByTableRename(0);
      }
      else if(AlterByTableRename.isSelected())
      {
        selectedBuildStep.setAlterByTableRename(1);
      }

      // Maps back to the inverted codes: Fatal errors only becomes 3, and the most verbose choice
      // becomes 1.
      if(FatalErrors.isSelected())
      {
        selectedBuildStep.setLogErrors(3);
      }
      else if(FatalErrorsAndWarnings.isSelected())
      {
        selectedBuildStep.setLogErrors(2);
      }
      else if(FatalErrorsAndWarningsAndInfo.isSelected())
      {
        selectedBuildStep.setLogErrors(1);
      }

      if(LogOutputWindow.isSelected())
      {
        selectedBuildStep.setLogToWindow(1);
      }
      else
      {
        selectedBuildStep.setLogToWindow(0);
      }

      if(LogToFile.isSelected())
      {
        selectedBuildStep.setLogToScript(1);
      }
      else
      {
        selectedBuildStep.setLogToScript(0);
      }

      if(LogSettings.isSelected())
      {
        selectedBuildStep.setLogSettings(1);
      }
      else
      {
        selectedBuildStep.setLogSettings(0);
      }

      // Only this name is trimmed of surrounding spaces. The script file names are stored exactly
      // as typed.
      selectedBuildStep.setLogFilename(LogFileName.getText().trim());

      if(WriteComments.isSelected())
      {
        selectedBuildStep.setLogComments(1);
      }
      else
      {
        selectedBuildStep.setLogComments(0);
      }

      // The first name field is routed by mode: in single mode it becomes the combined file name,
      // and in separate mode the create-table file name. The property for the other mode keeps its
      // previous value, so typing out.sql in single mode leaves the create-table name untouched.
      if(OutputToSingleFile.isSelected())
      {
        selectedBuildStep.setOutputToSingleFile(1);
        selectedBuildStep.setOutputToSingleFilename(AllOutputFileName.getText());
      }
      else if(OutputToSeparateFiles.isSelected())
      {
        selectedBuildStep.setOutputToSingleFile(0);
        selectedBuildStep.setCreateTableFilename(AllOutputFileName.getText());
      }

      if(SaveAsUnicode.isSelected())
      {
        selectedBuildStep.setUnicodeScript(1);
      }
      else
      {
        selectedBuildStep.setUnicodeScript(0);
      }

      if(AlwaysOverwrite.isSelected())
      {
        selectedBuildStep.setAlwaysOverwrite(1);
      }
      else if(PromptForOverwrite.isSelected())
      {
        selectedBuildStep.setAlwaysOverwrite(0);
      }

      // These are written in either mode. In separate mode they carry the user's edited names, and
      // in single mode the step's own values go back unchanged.
      selectedBuildStep.setCreateIndexFilename(CreateIndexFileName.getText());
      selectedBuildStep.setCreateTriggerFilename(CreateTriggerFileName.getText());
      selectedBuildStep.setCreateViewFilename(CreateViewFileName.getText());
      selectedBuildStep.setAlterTableFilename(AlterTableFileName.getText());
    }

    dispose();
  }

  /** Closes the dialog */
  final void closeDialog(WindowEvent evt)
  {
    // Hides the dialog, then disposes it. Like Cancel, this path does not write to the step.
    setVisible(false);
    dispose();
  }

  /**
   * Returns the same object that was passed in, which OK has changed in place.
   */
  public BuildProject getBuildStep()
  {
    return selectedBuildStep;
  }

  /**
   * Stores the reference only and does not refresh the controls. Calling it after construction
   * leaves the dialog showing the old step's values while OK writes into the new one.
   */
  public void setBuildStep(BuildProject m_selectedBuildStep)
  {
    selectedBuildStep = m_selectedBuildStep;
  }

  /** The main entry of the build properties dialog.
   * @param args the command line argument.
   */
  public static void main(String args[])
  {
    // Uses the two-argument constructor, so no step is loaded and OK only closes. Dialog.show() is
    // the older AWT call with the same effect as setVisible(true).
    new frmBuildSettings(new JFrame(), true).show();
  }


// Variables declaration - do not modify
  private ButtonGroup ScriptFileButtonGroup1;
  private JTextField AlterTableFileName;
  private ButtonGroup FileOverwriteButtonGroup1;
  private ButtonGroup LoggingLevelButtonGroup1;
  private JRadioButton FatalErrorsAndWarningsAndInfo;
  private JTextField LogFileName;
  private JRadioButton PromptForOverwrite;
  private ButtonGroup TableCreateButtonGroup1;
  private JTextField CreateTriggerFileName;
  /**
   * Shared by two step properties: the single output file name, and the create-table file name in
   * separate-files mode.
   */
  private JTextField AllOutputFileName;
  private ButtonGroup ViewCreateButtonGroup1;
  private ButtonGroup IndexCreateButtonGroup1;
  private ButtonGroup DropColumnButtonGroup1;
  private JTextField CreateViewFileName;
  private ButtonGroup ChangeColumnButtonGroup1;
  private ButtonGroup AlterTableButtonGroup1;
  private JLabel AlterTableFileNameLabel;
  private JRadioButton AlwaysOverwrite;
  private JRadioButton FatalErrors;
  private JCheckBox WriteComments;
  private JRadioButton TableRecreate;
  private JTextField CreateIndexFileName;
  private JRadioButton TableSkip;
  private JRadioButton OutputToSeparateFiles;
  private JRadioButton ViewRecreate;
  private JButton OK;
  private JRadioButton OutputToSingleFile;
  private JPanel jPanel9;
  private JPanel jPanel8;
  private JPanel jPanel7;
  private JPanel jPanel6;
  private JPanel jPanel5;
  private JPanel jPanel4;
  private JPanel jPanel3;
  private JPanel jPanel2;
  private JPanel jPanel1;
  private JTabbedPane jTabbedPane1;
  private JLabel jLabel6;
  private JRadioButton IndexRecreateIfModified;
  private JPanel jPanel11;
  private JPanel jPanel10;
  private JRadioButton ViewSkip;
  private JRadioButton SkipColumn;
  private JLabel CreateViewFileNameLabel;
  private JCheckBox AlterIfNoChanges;
  private JPanel jPanel18;
  private JPanel jPanel17;
  private JRadioButton IndexRecreateIfExists;
  private JCheckBox SaveAsUnicode;
  /**
   * setOutputComponents switches this label between the combined-file caption and the create-table
   * caption.
   */
  private JLabel AllOutputFileNameLabel;
  private JCheckBox LogSettings;
  private JRadioButton ChangeColumnSkip;
  private JLabel CreateTriggerFileNameLabel;
  private JPanel jPanel16;
  private JRadioButton ChangeColumnTruncate;
  private JButton Cancel;
  private JCheckBox LogToFile;
  private JPanel jPanel15;
  private JPanel jPanel14;
  private JRadioButton DropColumn;
  private JLabel CreateIndexFileNameLabel;
  private JPanel jPanel13;
  private JRadioButton FatalErrorsAndWarnings;
  private JCheckBox LogOutputWindow;
  private JRadioButton AlterByTableRename;
  private JPanel jPanel12;
  private JCheckBox AlterRenames;
  private JCheckBox AlterDeletes;
  private JCheckBox AlterChanges;
  private JRadioButton AlterInPlace;
  private JCheckBox AlterAdds;
// End of variables declaration

//These classes keep the dependent components in step with the selected options
  class OutputFileActionListener implements ActionListener
  {
    /**
     * Rebuilds the file name panel from the step whenever either output-mode button is clicked.
     */
    public void actionPerformed(ActionEvent ae)
    {
      setOutputComponents(selectedBuildStep);
    }
  }

  class AlterActionListener implements ActionListener
  {
    public void actionPerformed(ActionEvent ae)
    {
      // Applies the force-alter rule to the Alter Table Options pair on each click of
      // AlterIfNoChanges.
      AlterComponents(selectedBuildStep);
    }
  }

  class LoggingActionListener implements ActionListener
  {
    public void actionPerformed(ActionEvent ae)
    {
      // Re-evaluates whether the log file name field is editable each time Log to file is clicked.
      LoggingComponents(selectedBuildStep);
    }
  }

}
