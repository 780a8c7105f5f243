/*
 * Shows a modal dialog that edits one upgrade step, either a new one or an existing Step passed
 * in. The Type combo is filled from the "class" entries of the step persistence mapping XML, and
 * its listener creates a Step subclass by reflection whenever the selection differs from the
 * current step's class. setComponents enables, disables or presets the other controls for the
 * chosen type, and the Build/Upgrade button opens a type-specific dialog that can replace
 * selectedStep. OK copies the controls into selectedStep using one-letter codes, checks the script
 * and product line, and closes. Callers then read getStep and getCancelSelected.
 */
package com.drarirex.pt.changeassistant.client.stepproperties;

import com.drarirex.pt.changeassistant.ITemplate;
import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.XMLDBAccess;
import com.drarirex.pt.changeassistant.client.misc.Platforms;
import com.drarirex.pt.changeassistant.client.misc.frmLanguages;
import com.drarirex.pt.changeassistant.client.misc.frmPlatforms;
import com.drarirex.pt.changeassistant.client.misc.frmProducts;
import com.drarirex.pt.changeassistant.common.swing.EscapeDialog;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.steps.BuildProject;
import com.drarirex.pt.changeassistant.step.steps.CompareAndReport;
import com.drarirex.pt.changeassistant.step.steps.CopyDatabase;
import com.drarirex.pt.changeassistant.step.steps.CopyFromFile;
import com.drarirex.pt.changeassistant.step.steps.CopyToFile;
import com.drarirex.pt.changeassistant.step.steps.ManualStop;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class frmStepProperties extends EscapeDialog {

    private ButtonGroup AllowForErrorsButtonGroup1;

    private JRadioButton AllowForErrorsNo;

    private JRadioButton AllowForErrorsYes;

    private JRadioButton Base;

    private JRadioButton Both;

    private JButton Cancel;

    private JComboBox DatabaseOrientation;

    private JRadioButton InitialUpgrade;

    private JRadioButton Installed;

    private JButton LanguageButton;

    private ButtonGroup LanguageTypeButtonGroup1;

    private JTextField Languages;

    private JRadioButton MoveToProduction;

    private JButton OK;

    /**
     * Build/Upgrade button; setComponents shows it and sets its text, and OtherActionPerformed
     * chooses a dialog from that text.
     */
    private JButton Other;

    private JTextArea Parameters;

    private JTextField Platforms;

    private JButton PlatformsButton;

    /**
     * Items are step class names without their package, added by loadStepDefinitions.
     */
    private JComboBox ProcessType;

    private JButton ProductButton;

    private JTextField Products;

    private ButtonGroup RunConcurrentlyButtonGroup1;

    private JRadioButton RunConcurrentlyNo;

    private JRadioButton RunConcurrentlyYes;

    private JComboBox RunLocation;

    private JTextField ScriptProcedure;

    private JTextField StepDescription;

    private ButtonGroup TypeOfUpgradeButtonGroup1;

    private JLabel jLabel1;

    private JLabel jLabel2;

    private JLabel jLabel3;

    private JLabel jLabel4;

    private JLabel jLabel5;

    private JLabel jLabel6;

    private JLabel jLabel7;

    private JLabel jLabel8;

    private JLabel jLabel9;

    private JPanel jPanel1;

    private JPanel jPanel2;

    private JPanel jPanel3;

    private JPanel jPanel4;

    private JPanel jPanel5;

    private JTabbedPane jTabbedPane1;

    /**
     * Step being edited; the type listener, the Build/Upgrade dialogs and the existing-step
     * constructor can each replace it, and OK writes every field into it.
     */
    private Step selectedStep;

    private BuildProject selectedBuildStep;

    /**
     * Set from the existing step or from the product dialog; when still null at OK time it is
     * looked up from m_document.
     */
    private String productline;

    /**
     * Only the product dialog sets this; if it is still null when OK is pressed, the step's
     * industry is written as "All".
     */
    private String industry;

    private Object oldType;

    private Object newStep;

    /**
     * Only the new-step constructor sets this; OK reads it only when productline is null.
     */
    private ITemplate m_document;

    private Frame m_main;

    /**
     * 0 unless Cancel or Escape set it to 1; OK and the window close control leave it at 0.
     */
    private int cancelSelected = 0;

    /** Creates the form for a new step. */
    public frmStepProperties(final Frame parent, final boolean modal,
        final String StepName, final ITemplate document) {
        super(parent, modal);
        m_main = parent;

        // Widgets must exist before initAddComponents fills and groups them.
        initComponents();
        initAddComponents();
        // The type listener is already attached, so adding the first type selects it and fires the
        // listener, which builds selectedStep while the description is still empty; OK sets the
        // real name later.
        loadStepDefinitions();
        StepDescription.setText(StepName);
        Products.setText("All"); // sets Products to ALL by default
        Platforms.setText("All"); // sets Platforms to ALL by default
        Languages.setText("All"); // sets Languages to ALL by default
        // Products, platforms and languages start as "All" so a new step applies everywhere until
        // narrowed.
        m_document = document;
    }

    /** Creates the form for an existing step. */
    public frmStepProperties(final Frame parent, final boolean modal,
        final Step step) {
        super(parent, modal);
        m_main = parent;

        initComponents();
        initAddComponents();
        loadStepDefinitions();
        // Must come before the reads below, and replaces the instance the listener built during
        // loadStepDefinitions.
        setStep(step);
        StepDescription.setText(selectedStep.getName());
        ScriptProcedure.setText(selectedStep.getScriptProcedure());
        // Stripping the package prefix gives the same text loadStepDefinitions put in the combo,
        // e.g. the class BuildProject in the steps package becomes "BuildProject".
        final String typename = step.getClass().getName().replaceFirst(
            "com.drarirex.pt.changeassistant.step.steps.", "");
        // When the listener fires on setSelectedItem, the step passed in already has the selected
        // type, so it is kept instead of replaced.
        oldType = typename;
        ProcessType.setSelectedItem(typename);
        Parameters.setText(selectedStep.getParameters());
        // Only the codes "L" and "R" are mapped; any other value keeps the combo's first item,
        // "Local".
        if (selectedStep.getLocation().compareTo("L") == 0)
            RunLocation.setSelectedItem("Local");
        else if (selectedStep.getLocation().compareTo("R") == 0)
            RunLocation.setSelectedItem("Remote");
        // Same pattern for "T" and "S"; anything else keeps "Target".
        if (selectedStep.getDBLocation().compareTo("T") == 0)
            DatabaseOrientation.setSelectedItem("Target");
        else if (selectedStep.getDBLocation().compareTo("S") == 0)
            DatabaseOrientation.setSelectedItem("Source");
        // Seeding productline here means OK does not need the document lookup for an existing
        // step.
        productline = selectedStep.getProductLine();
        Products.setText(selectedStep.getProducts().trim());
        Products.setCaretPosition(0);
        // "All" is shown as stored; any other value goes through Utils.convertPlatformStringToInt
        // with argument 0, while OK passes the field through it with argument 1 before storing.
        final String platforms = selectedStep.getPlatform().trim();
        if (platforms.compareTo("All") == 0)
            Platforms.setText(selectedStep.getPlatform().trim());
        else {
            Platforms.setText(Utils.convertPlatformStringToInt(platforms, 0));
        }
        Platforms.setCaretPosition(0);
        Languages.setText(selectedStep.getLanguage().trim());
        Languages.setCaretPosition(0);
        // "I" selects Initial Upgrade, "M" selects Move to Production, and any other code selects
        // Both.
        if (step.getUpgradeType().compareTo("I") == 0)
            InitialUpgrade.setSelected(true);
        else if (step.getUpgradeType().compareTo("M") == 0)
            MoveToProduction.setSelected(true);
        else
            Both.setSelected(true);
        // Only "I" counts as Installed; any other code selects Base.
        if (step.getLanguageType().compareTo("I") == 0)
            Installed.setSelected(true);
        else
            Base.setSelected(true);
        // Only "Y" selects Yes for this group and the next one; anything else selects No.
        if (step.getErrors().compareTo("Y") == 0)
            AllowForErrorsYes.setSelected(true);
        else
            AllowForErrorsNo.setSelected(true);
        if (step.getConcurrentExecution().compareTo("Y") == 0)
            RunConcurrentlyYes.setSelected(true);
        else
            RunConcurrentlyNo.setSelected(true);

    }

    /**
     * Runs after initComponents, because it adds items to, groups and disables the widgets created
     * there.
     */
    private void initAddComponents() {
        setResizable(false);
        RunLocation.addItem("Local");
        RunLocation.addItem("Remote");
        // Disabled controls still accept setSelectedItem, so setComponents can preset them even
        // though the user cannot change them.
        RunLocation.setEnabled(false);
        DatabaseOrientation.addItem("Target");
        DatabaseOrientation.addItem("Source");
        DatabaseOrientation.setEnabled(false);

        // Each ButtonGroup keeps its radio buttons mutually exclusive, so OK's if/else chains find
        // exactly one selected button once one has been selected.
        TypeOfUpgradeButtonGroup1.add(InitialUpgrade);
        TypeOfUpgradeButtonGroup1.add(MoveToProduction);
        TypeOfUpgradeButtonGroup1.add(Both);
        InitialUpgrade.setEnabled(false);
        MoveToProduction.setEnabled(false);
        Both.setEnabled(false);

        LanguageTypeButtonGroup1.add(Installed);
        LanguageTypeButtonGroup1.add(Base);

        AllowForErrorsButtonGroup1.add(AllowForErrorsYes);
        AllowForErrorsButtonGroup1.add(AllowForErrorsNo);
        RunConcurrentlyButtonGroup1.add(RunConcurrentlyYes);
        RunConcurrentlyButtonGroup1.add(RunConcurrentlyNo);
        RunConcurrentlyYes.setEnabled(false);
        RunConcurrentlyNo.setEnabled(false);

        // Stays hidden until setComponents picks a type that uses it.
        Other.setVisible(false);

        // Attached before loadStepDefinitions runs, so the first type added already triggers it.
        final ProcessTypeActionListener ptal = new ProcessTypeActionListener();
        ProcessType.addActionListener(ptal);

        // Pressing Enter in the dialog activates OK.
        getRootPane().setDefaultButton(OK);
    }

    /**
     * The mapping file is loaded as a resource relative to the Step class's package.
     */
    private void loadStepDefinitions() {
        final URL mappingFile = Step.class
            .getResource("persistence_mapping.xml");
        final Document document = Utils.getXMLToDOM(mappingFile);
        final NodeList nodes = document.getElementsByTagName("class");
        final int count = nodes.getLength();
        for (int i = 0; i < count; i++) {
            final Element pline = (Element)nodes.item(i);
            // Each "class" element needs both a name and an abstract attribute; if one is missing,
            // getAttributeNode returns null and getValue throws.
            final String tempLine = pline.getAttributeNode("name").getValue()
                .replaceFirst(
                    "com.drarirex.pt.changeassistant.step.steps.", "");
            final String tempAbstract = pline.getAttributeNode("abstract")
                .getValue();

            // Only elements marked abstract="true" become selectable types, listed in document
            // order.
            if (tempAbstract.compareTo("true") == 0)
                ProcessType.addItem(tempLine);
        }
    }
    /**
     * Called by the type listener before any new step is created, so it uses only the combo text
     * and not selectedStep.
     */
    public void setComponents() {
        String ProcessTypeSelection = ProcessType.getSelectedItem().toString();

        // Build steps show a "Build" button, run locally and never run concurrently.
        if (ProcessTypeSelection.compareTo("BuildProject") == 0)
        {
            Other.setVisible(true);
            Other.setName("Build");
            Other.setText("Build");
            RunLocation.setEnabled(false);
            RunLocation.setSelectedItem("Local");
            RunConcurrentlyYes.setEnabled(false);
            RunConcurrentlyNo.setEnabled(false);
            RunConcurrentlyNo.setSelected(true);
        }
        else if ((ProcessTypeSelection.compareTo("CompareAndReport") == 0)
           || (ProcessTypeSelection.compareTo("CopyDatabase") == 0)
           || (ProcessTypeSelection.compareTo("CopyFromFile") == 0)
           || (ProcessTypeSelection.compareTo("CopyToFile") == 0))
        {
            Other.setVisible(true);
            Other.setName("Upgrade");
            Other.setText("Upgrade");
            RunLocation.setEnabled(false);
            RunLocation.setSelectedItem("Local");
            RunConcurrentlyYes.setEnabled(false);
            RunConcurrentlyNo.setEnabled(false);
            RunConcurrentlyNo.setSelected(true);
        }
        else if (ProcessTypeSelection.compareTo("ManualStop") == 0)
        {
            Other.setVisible(false);
            RunLocation.setEnabled(false);
            AllowForErrorsYes.setEnabled(false);
            AllowForErrorsNo.setEnabled(false);
            RunConcurrentlyYes.setEnabled(false);
            RunConcurrentlyNo.setEnabled(false);
            RunConcurrentlyNo.setSelected(true);
        }
        else if (ProcessTypeSelection.compareTo("ApplicationEngine") == 0)
        {
            Other.setVisible(false);
            AllowForErrorsYes.setEnabled(true);
            AllowForErrorsNo.setEnabled(true);
        }
        else if ((ProcessTypeSelection.compareTo("ConvertApplicationEngine") == 0)
           || (ProcessTypeSelection.compareTo("ConvertFieldNames") == 0)
           || (ProcessTypeSelection.compareTo("ConvertPeopleCode") == 0)
           || (ProcessTypeSelection.compareTo("ConvertWorkflow") == 0)
           || (ProcessTypeSelection.compareTo("DBTSFIX") == 0)
           || (ProcessTypeSelection.compareTo("LoadBaseData") == 0)
           || (ProcessTypeSelection.compareTo("CreateProject") == 0)
           || (ProcessTypeSelection.compareTo("UpgradePeopleTools") == 0))
        {
            Other.setVisible(false);
            RunLocation.setEnabled(false);
            AllowForErrorsYes.setEnabled(true);
            AllowForErrorsNo.setEnabled(true);
            RunConcurrentlyYes.setEnabled(false);
            RunConcurrentlyNo.setEnabled(false);
            RunConcurrentlyNo.setSelected(true);
        }
        else
        {
            RunLocation.setEnabled(false);
            Other.setVisible(false);
            AllowForErrorsYes.setEnabled(true);
            AllowForErrorsNo.setEnabled(true);
        }

    }
    /**
     * Both panels and the content pane use fixed pixel positions, so moving a widget means
     * changing its bounds and not any layout constraints.
     */
    private void initComponents() { // GEN-BEGIN:initComponents
        TypeOfUpgradeButtonGroup1 = new ButtonGroup();
        LanguageTypeButtonGroup1 = new ButtonGroup();
        AllowForErrorsButtonGroup1 = new ButtonGroup();
        RunConcurrentlyButtonGroup1 = new ButtonGroup();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        StepDescription = new JTextField();
        StepDescription.setEnabled(false);
        jLabel2 = new JLabel();
        ScriptProcedure = new JTextField();
        jLabel3 = new JLabel();
        ProcessType = new JComboBox();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        RunLocation = new JComboBox();
        jLabel6 = new JLabel();
        DatabaseOrientation = new JComboBox();
        jLabel7 = new JLabel();
        ProductButton = new JButton();
        Products = new JTextField();
        jLabel8 = new JLabel();
        PlatformsButton = new JButton();
        Platforms = new JTextField();
        jLabel9 = new JLabel();
        LanguageButton = new JButton();
        Languages = new JTextField();
        jPanel2 = new JPanel();
        InitialUpgrade = new JRadioButton();
        MoveToProduction = new JRadioButton();
        Both = new JRadioButton();
        jPanel3 = new JPanel();
        Installed = new JRadioButton();
        Base = new JRadioButton();
        jPanel4 = new JPanel();
        AllowForErrorsYes = new JRadioButton();
        AllowForErrorsNo = new JRadioButton();
        jPanel5 = new JPanel();
        RunConcurrentlyYes = new JRadioButton();
        RunConcurrentlyNo = new JRadioButton();
        Parameters = new JTextArea();
        Other = new JButton();
        OK = new JButton();
        Cancel = new JButton();

        getContentPane().setLayout(new AbsoluteLayout());

        // The window close control goes through closeDialog, which leaves cancelSelected at 0.
        addWindowListener(new WindowAdapter() {

            public void windowClosing(final WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jPanel1.setLayout(null);

        jLabel1.setText("Step Description:");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(10, 10, 100, 16);
        jPanel1.add(StepDescription);
        StepDescription.setBounds(150, 10, 270, 20);
        jLabel2.setText("Script/Procedure:");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(10, 40, 130, 16);
        jPanel1.add(ScriptProcedure);
        ScriptProcedure.setBounds(150, 40, 270, 20);
        jLabel3.setText("Type:");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(10, 70, 30, 16);
        jPanel1.add(ProcessType);
        ProcessType.setBounds(150, 70, 270, 25);
        jLabel4.setText("Parameters:");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(10, 100, 80, 16);
        jLabel5.setText("Run Location:");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(10, 180, 90, 16);
        jPanel1.add(RunLocation);
        RunLocation.setBounds(150, 180, 100, 25);
        jLabel6.setText("Database Orientation:");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(10, 210, 130, 16);
        jPanel1.add(DatabaseOrientation);
        DatabaseOrientation.setBounds(150, 210, 100, 25);
        jLabel7.setText("Products:");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(260, 180, 60, 16);
        // These 20-pixel buttons open the product, platform and language pickers; their
        // placeholder text is too wide for the button to show in full.
        ProductButton.setText("jButton1");
        ProductButton.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent evt) {
                ProductButtonActionPerformed(evt);
            }
        });

        jPanel1.add(ProductButton);
        ProductButton.setBounds(330, 180, 20, 20);
        Products.setEditable(false);
        jPanel1.add(Products);
        Products.setBounds(350, 180, 170, 20);
        jLabel8.setText("Platforms:");
        jPanel1.add(jLabel8);
        jLabel8.setBounds(260, 210, 60, 16);
        PlatformsButton.setText("jButton2");
        PlatformsButton.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent evt) {
                PlatformsButtonActionPerformed(evt);
            }
        });

        jPanel1.add(PlatformsButton);
        PlatformsButton.setBounds(330, 210, 20, 20);
        Platforms.setColumns(10);
        Platforms.setEditable(false);
        Platforms.setHorizontalAlignment(SwingConstants.LEFT);
        Platforms.setAutoscrolls(false);
        jPanel1.add(Platforms);
        Platforms.setBounds(350, 210, 170, 20);
        jLabel9.setText("Language:");
        jPanel1.add(jLabel9);
        jLabel9.setBounds(260, 240, 60, 16);
        LanguageButton.setText("jButton3");
        LanguageButton.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent evt) {
                LanguageButtonActionPerformed(evt);
            }
        });

        jPanel1.add(LanguageButton);
        LanguageButton.setBounds(330, 240, 20, 20);
        Languages.setEditable(false);
        jPanel1.add(Languages);
        Languages.setBounds(350, 240, 170, 20);

        jPanel2.setLayout(null);

        jPanel2.setBorder(new TitledBorder("Type of Upgrade"));
        InitialUpgrade.setText("Initial Upgrade");
        jPanel2.add(InitialUpgrade);
        InitialUpgrade.setBounds(10, 20, 130, 24);
        MoveToProduction.setText("Move to Production");
        jPanel2.add(MoveToProduction);
        MoveToProduction.setBounds(10, 40, 134, 24);

        // The defaults are Both, Installed, No errors and not concurrent, and the existing-step
        // constructor overrides them.
        Both.setSelected(true);
        Both.setText("Both");
        jPanel2.add(Both);
        Both.setBounds(10, 60, 104, 24);

        jPanel1.add(jPanel2);
        jPanel2.setBounds(10, 260, 150, 100);

        jPanel3.setLayout(null);

        jPanel3.setBorder(new TitledBorder("Language Type:"));
        Installed.setSelected(true);
        Installed.setText("Installed");
        jPanel3.add(Installed);
        Installed.setBounds(10, 20, 73, 24);
        Base.setText("Base");
        jPanel3.add(Base);
        Base.setBounds(10, 40, 70, 24);

        jPanel1.add(jPanel3);
        jPanel3.setBounds(170, 280, 110, 80);

        jPanel4.setLayout(null);

        jPanel4.setBorder(new TitledBorder("Allow for Errors:"));
        AllowForErrorsYes.setText("Yes");
        jPanel4.add(AllowForErrorsYes);
        AllowForErrorsYes.setBounds(10, 20, 46, 24);
        AllowForErrorsNo.setSelected(true);
        AllowForErrorsNo.setText("No");
        jPanel4.add(AllowForErrorsNo);
        AllowForErrorsNo.setBounds(10, 40, 60, 24);

        jPanel1.add(jPanel4);
        jPanel4.setBounds(290, 280, 110, 80);

        jPanel5.setLayout(null);

        jPanel5.setBorder(new TitledBorder("Run Concurrently:"));
        RunConcurrentlyYes.setText("Yes");
        jPanel5.add(RunConcurrentlyYes);
        RunConcurrentlyYes.setBounds(10, 20, 60, 24);
        RunConcurrentlyNo.setSelected(true);
        RunConcurrentlyNo.setText("No");
        jPanel5.add(RunConcurrentlyNo);
        RunConcurrentlyNo.setBounds(10, 40, 60, 24);

        jPanel1.add(jPanel5);
        jPanel5.setBounds(410, 280, 110, 80);

        Parameters.setLineWrap(true);
        Parameters.setBorder(new LineBorder(new Color(0, 0, 0)));
        jPanel1.add(Parameters);
        Parameters.setBounds(150, 106, 370, 60);

        // The first text is "Build", but initAddComponents hides the button until setComponents
        // runs.
        Other.setText("Build");
        Other.setName("Build");
        Other.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent evt) {
                OtherActionPerformed(evt);
            }
        });

        jPanel1.add(Other);
        Other.setBounds(430, 70, 90, 26);

        jTabbedPane1.setBorder(new EmptyBorder(new Insets(7, 7, 0, 5)));
        jTabbedPane1.addTab("Step Definition", jPanel1);

        // The tab fills a fixed 547 by 400 area, and the button row is placed below it at y 410.
        getContentPane().add(jTabbedPane1, new AbsoluteConstraints(0, 0, 547,
            400));

	final JPanel pnlButton = new JPanel();
        pnlButton.setPreferredSize(new Dimension(355, 40));
        pnlButton.setLayout(new BoxLayout(pnlButton, BoxLayout.X_AXIS));
        pnlButton.setBorder(new EmptyBorder(new Insets(2, 2, 2, 2)));
        getContentPane().add(pnlButton,
            new AbsoluteConstraints(190, 410, -1, -1));
        OK.setPreferredSize(new Dimension(80, 25));
        OK.setText("OK");
        OK.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent evt) {
                OKActionPerformed(evt);
            }
        });

        // Glue pushes OK and Cancel to the right edge, with a 10-pixel gap between them.
        pnlButton.add(Box.createHorizontalGlue());
        pnlButton.add(OK);

        Cancel.setText("Cancel");
        Cancel.setPreferredSize(new Dimension(80, 25));
        Cancel.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent evt) {
                CancelActionPerformed(evt);
            }
        });

        pnlButton.add(Box.createRigidArea(new Dimension(10, 0)));
        pnlButton.add(Cancel);

        // pack sizes the dialog from the absolute constraints above.
        pack();
    } // GEN-END:initComponents

    /**
     * The branch depends on the text setComponents gave the button, not on the step's class.
     */
    private void OtherActionPerformed(final ActionEvent evt) {
        String OtherName = Other.getText();

        if (OtherName.compareTo("Build") == 0) {
            // The dialog is built with the current step, and because it is modal showForm blocks
            // until it closes, so getBuildStep reads the finished result.
            final frmBuildOptions fBuildOptions = new frmBuildOptions(m_main,
                true, selectedStep);

            showForm(fBuildOptions, "Build");
            selectedStep = fBuildOptions.getBuildStep();
        }
        else if (OtherName.compareTo("Upgrade") == 0) {
            frmCompareAndCopy fCompareAndCopy = null;

            // One dialog serves four step types; the getter that replaces selectedStep is picked
            // by the step's runtime class, and if none matches the dialog is never shown and
            // selectedStep stays the same.
            fCompareAndCopy = new frmCompareAndCopy(m_main, true, selectedStep);

            if (selectedStep instanceof CompareAndReport) {
                showForm(fCompareAndCopy, "Compare And Report");
                selectedStep = fCompareAndCopy.getCompareStep();
            }
            else if (selectedStep instanceof CopyDatabase) {
                showForm(fCompareAndCopy, "Copy Database");
                selectedStep = fCompareAndCopy.getCopyStep();
            }
            else if (selectedStep instanceof CopyFromFile) {
                showForm(fCompareAndCopy, "Copy From File");
                selectedStep = fCompareAndCopy.getCopyFromFileStep();
            }
            else if (selectedStep instanceof CopyToFile) {
                showForm(fCompareAndCopy, "Copy To File");
                selectedStep = fCompareAndCopy.getCopyToFileStep();
            }
        }
    }

    /**
     * show() on a modal dialog returns only after the dialog is hidden, so callers can read its
     * results on the next line.
     */
    private void showForm(final JDialog form, final String title) {
        form.setTitle(title);
        form.setLocationRelativeTo(this);
        form.show();
    }

    private void LanguageButtonActionPerformed(final ActionEvent evt) {
        frmLanguages flang = null;

        if ((Languages.getText().trim() == null)) {
            flang = new frmLanguages(m_main, true, false);
        }
        else {
            // Passing the current text lets the picker open with those languages already selected.
            flang = new frmLanguages(m_main, true, Languages.getText().trim(),
                false);
        }
        flang.setTitle("Select Languages");
        flang.setLocationRelativeTo(this);
        flang.show();
        // The field takes whatever the picker returns once it closes, and setting the caret to 0
        // shows the start of a long list.
        Languages.setText(flang.getSelection());
        Languages.setCaretPosition(0);
        flang.dispose();
    }

    /**
     * Any exception from the platform lookup or the picker is logged, and the field keeps its old
     * text.
     */
    private void PlatformsButtonActionPerformed(final ActionEvent evt) {
        frmPlatforms fplat = null;

        try {
            if ((Platforms.getText().trim() == null)) {
                fplat = new frmPlatforms(m_main, true);
            }
            else {
                String platforms = Platforms.getText().trim();
                // "All" is expanded to every platform code joined by commas so the picker can mark
                // each one selected.
                if (platforms.compareTo("All") == 0) {
                    platforms = getAllPlatformListB();
                }
                else {
                    platforms = Utils.convertPlatformStringToInt(Platforms
                        .getText().trim(), 1);
                }
                fplat = new frmPlatforms(m_main, true, platforms);
            }
            fplat.setTitle("Select Platforms");
            fplat.setLocationRelativeTo(this);
            fplat.show();
            // The picker's selection replaces the field text, which OK converts with argument 1
            // before storing.
            Platforms.setText(fplat.getSelection());
            Platforms.setCaretPosition(0);
            fplat.dispose();
        }
        catch (final Exception e) {
            Logger.caught(e);
        }
    }

    /**
     * Relies on selectedStep being non-null, which the type listener or the existing-step
     * constructor provides.
     */
    private void OKActionPerformed(final ActionEvent evt) {
// Validation Logic
		boolean valid = true;
		// A do/while(false) block lets each failed check break out before dispose, so the dialog
		// stays open for correction.
		do
		{
			// Name, description and script are written before any check, so a failed validation
			// still leaves these changes on the step.
			selectedStep.setName(StepDescription.getText().trim());

			selectedStep.setDescription(StepDescription.getText().trim());

			selectedStep.setScriptProcedure(ScriptProcedure.getText().trim());

            final boolean manualStop = selectedStep instanceof ManualStop;

            // Only ManualStop steps may have an empty script.
            if ((ScriptProcedure.getText().length() <= 0) && !manualStop)
			{
				valid = RaiseValidationError(ScriptProcedure, "Script/Procedure cannot be blank.");
				break;
			}

			selectedStep.setParameters(Parameters.getText().trim());

			// The combo labels are stored as one-letter codes: Local becomes "L", Remote "R",
			// Target "T" and Source "S".
			if (RunLocation.getSelectedItem().toString().compareTo("Local") == 0)
				selectedStep.setLocation("L");
			else if (RunLocation.getSelectedItem().toString().compareTo(
			"Remote") == 0)
				selectedStep.setLocation("R");

			if (DatabaseOrientation.getSelectedItem().toString().compareTo(
			"Target") == 0)
				selectedStep.setDBLocation("T");
			else if (DatabaseOrientation.getSelectedItem().toString()
			.compareTo("Source") == 0)
				selectedStep.setDBLocation("S");

			// A product line chosen in the product dialog or read from the existing step takes
			// precedence over the document lookup.
			if (productline == null) {
				productline = Utils.CheckForProductLine(m_document);
			}

			// A step cannot be saved without a product line, even if the user never opened the
			// product dialog.
			if (productline == null)
			{
				valid = RaiseValidationError(Products, "Product line must be set.");
				break;
			}

			selectedStep.setProductLine(productline);

			if (industry != null) {
				selectedStep.setIndustry(industry);
			}
			else {
				selectedStep.setIndustry("All");

			}

			selectedStep.setProducts(Products.getText().trim());

			// "All" is stored unchanged; any other list is converted with argument 1, the form the
			// constructor converts back with argument 0.
			if (Platforms.getText().trim().compareTo("All") == 0) {
				selectedStep.setPlatform(Platforms.getText().trim());
			}
			else {
				selectedStep.setPlatform(Utils.convertPlatformStringToInt(
				Platforms.getText().trim(), 1));

			}

			selectedStep.setLanguage(Languages.getText().trim());

			// The radio groups map to codes: upgrade type I/M/B, language type I/B, errors Y/N and
			// concurrency Y/N.
			if (InitialUpgrade.isSelected()) {
				selectedStep.setUpgradeType("I");
			}
			else if (MoveToProduction.isSelected()) {
				selectedStep.setUpgradeType("M");
			}
			else if (Both.isSelected()) {
				selectedStep.setUpgradeType("B");
			}

			if (Installed.isSelected()) {
				selectedStep.setLanguageType("I");
			}
			else if (Base.isSelected()) {
				selectedStep.setLanguageType("B");
			}

			if (AllowForErrorsYes.isSelected()) {
				selectedStep.setErrors("Y");
			}
			else if (AllowForErrorsNo.isSelected()) {
				selectedStep.setErrors("N");
			}

			if (RunConcurrentlyYes.isSelected()) {
				selectedStep.setConcurrentExecution("Y");
			}
			else if (RunConcurrentlyNo.isSelected()) {
				selectedStep.setConcurrentExecution("N");
			}

			setStep(selectedStep);

			// cancelSelected is still 0 here, which tells the caller OK was used.
			this.dispose();
		}
		while (false);
    }
    private void CheckForProductLine()
    {
    }
    /*
     * Redisplay form with error focus and message
     */
    private boolean RaiseValidationError(final Component component, final String message)
    {
      // Always returns false, so a caller can assign the result and break out in one step; the
      // warning goes to the log and the field gets focus.
      Logger.warning(message);
      component.requestFocus();
      return false;
    }

    /**
     * Returns null when the class cannot be loaded, lacks a public (String, String) constructor or
     * throws; the failure is logged.
     */
    private Step setStepClass(final String stepClassName) {
        Step step = null;

        try {
            // The class must be in the steps package, since only the short name from the combo is
            // known.
            final Class stepClass = Class
                .forName("com.drarirex.pt.changeassistant.step.steps."
                    + stepClassName);
            final Constructor constructor = stepClass.getConstructor(
                String.class, String.class);

            // The trimmed description text is passed as both constructor arguments; OK overwrites
            // name and description later anyway.
            step = (Step)constructor.newInstance(StepDescription.getText()
                .trim(), StepDescription.getText().trim());
        }
        catch (final Exception e) {
            Logger.caught(e);
        }
        return step;
    }

    /**
     * Opens the product picker with the step's product line, industry and current products, or
     * with defaults when no step exists yet.
     */
    private void ProductButtonActionPerformed(final ActionEvent evt) {
        final Step step = getStep();
        frmProducts fprod;

        if (step == null)
        {
            fprod = new frmProducts(m_main, true);
        }
        else
        {
            // This branch calls trim on the step's product line and industry, so both must be
            // non-null.
            fprod = new frmProducts(null, true, step.getProductLine().trim(),
                step.getIndustry().trim(), Products.getText().trim());
        }

        fprod.setTitle("Select Products");
        fprod.setLocationRelativeTo(this);
        fprod.show();
        Products.setText(fprod.getProducts());
        Products.setCaretPosition(0);
        // These two values feed OK's product-line check and its industry value.
        productline = fprod.getProductLine();
        industry = fprod.getIndustry();
        fprod.dispose();
    }

    /**
     * Sets the flag before dispose so that getCancelSelected returns 1 once the dialog is closed.
     */
    final void CancelActionPerformed(final ActionEvent evt) {

        cancelSelected = 1;

        this.dispose();
    }

    /**
     * The JDialog constructor calls this, so the Escape binding exists before any component is
     * added.
     */
    protected JRootPane createRootPane() {
        final AbstractAction action = new AbstractAction() {

            public void actionPerformed(final ActionEvent actionEvent) {
                CancelActionPerformed(actionEvent);
            }
        };
        final JRootPane rootPane = new JRootPane();

        final String actionName = "escape";
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Escape fire Cancel wherever the focus is inside
        // the dialog.
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), actionName);
        rootPane.getActionMap().put(actionName, action);

        return rootPane;
    }


    /**
     * Hides and disposes without touching cancelSelected, so to a caller a title-bar close reads
     * the same as OK.
     */
    final void closeDialog(final WindowEvent evt) { // GEN-FIRST:event_closeDialog
        setVisible(false);
        dispose();
    } // GEN-LAST:event_closeDialog

    public Step getStep() {
        return selectedStep;
    }

    public void setStep(final Step m_step) {
        selectedStep = m_step;
    }

    public Object getNewStep() {
        return newStep;
    }

    public void setNewStep(final Object m_newStep) {
        newStep = m_newStep;
    }

    /**
     * Returns 1 after Cancel or Escape and 0 after OK or a window close.
     */
    public int getCancelSelected() {
        return cancelSelected;
    }
  /**
   * Delegates to XMLDBAccess for the given product line, and any exception goes to the caller.
   */
  public List getAllProductList(final String productline) throws Exception
  {
    final List gl = XMLDBAccess.getProducts(productline);
    return gl;
  }

  /**
   * Keeps only each platform's code, in the order XMLDBAccess returned them.
   */
  public List getAllPlatformList() throws Exception
  {
    final List pl = XMLDBAccess.getPlatforms();
    List p = new ArrayList();
    for (int i=0; i < pl.size(); i++)
    {
      final Platforms platforms = (Platforms)pl.get(i);
      final String code = platforms.getPlatformCode();
      p.add(code);
    }
    return p;
  }

  /**
   * Joins all platform codes with commas and no spaces, e.g. codes P1 and P2 give "P1,P2"; an
   * empty list gives null.
   */
  public String getAllPlatformListB() throws Exception
  {
    List p = null;
    String code = null;
    List pl = null;
    try
    {
      pl = XMLDBAccess.getPlatforms();

      for (int i=0; i < pl.size(); i++)
      {
      final Platforms platforms = (Platforms)pl.get(i);
      // The first code starts the string, and each later one is appended after a comma.
      if (code == null)
          code = platforms.getPlatformCode();
      else
          code += ","+platforms.getPlatformCode();
      }

      return code;
    }
    catch(final Exception e)
    {
      Logger.caught(e);
    }
    // After a logged failure this returns the codes joined so far, or null if the list was never
    // read.
    return code;
  }
  /**
   * Passes the XMLDBAccess language list through unchanged.
   */
  public List getAllLanguageList() throws Exception
  {
    final List ll = XMLDBAccess.getLanguages();
    return ll;
  }


    /**
     * Fires on every selection change, including those made while loadStepDefinitions adds items
     * and by the existing-step constructor.
     */
    class ProcessTypeActionListener implements ActionListener {

        public void actionPerformed(final ActionEvent evt) {
            final JComboBox cb = (JComboBox)evt.getSource();
            // Controls are adjusted before any new step is created, so they follow the chosen type
            // even if reflection fails.
            setComponents();
            final Object newType = cb.getSelectedItem();

            // The comparison is against the class of the current step, so a selection that
            // differs from it always builds a new instance.
            // A new instance starts without anything the Build or Upgrade dialogs set on the old
            // one.
            final boolean same = selectedStep != null
                && selectedStep.getClass().getName().equals(
                    "com.drarirex.pt.changeassistant.step.steps." + newType);
            if (!same) {
                // If setStepClass fails, selectedStep becomes null; the combo items are always
                // Strings, so the cast holds.
                selectedStep = setStepClass((String)newType);
            }
        }
    }

}
