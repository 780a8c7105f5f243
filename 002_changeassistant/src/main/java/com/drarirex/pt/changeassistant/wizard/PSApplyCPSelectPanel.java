/*
 * Builds the wizard page that lists every readable .zip change package in the change package
 * directory named by the shared apply info, with one checkbox and description per package, and
 * stores the user's choice back into that shared object. createUI builds the button row and a
 * scrolling area once. panelEnter rescans the directory only on first entry or after the directory
 * changes; it then rebuilds the rows through getPackageList and makeDisplayComponent and checks
 * every box. Each row is a PSObjectGroup holding a separator, a checkbox and a text pane at fixed
 * indices. A checkbox's action command is its package's absolute path, which panelExit uses to
 * find the package again in m_packageList.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSObjectGroup;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;
import com.drarirex.pt.changeassistant.packager.Manifest;
import com.drarirex.pt.changeassistant.packager.Resolution;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

/**
 * Contains the UI for change package selection; this step
 * allows the user to select which change packages to apply to environment(s).
 */
public class PSApplyCPSelectPanel extends PSWizardPanel implements PSWizardConstants, ActionListener
{
    /**
     * Shared wizard state registered under the key "PSApplyInfo"; it supplies the package
     * directory and receives the selected packages and all found packages.
     */
    private PSApplyInfo              m_applyInfo;
    /**
     * Packages from the last directory scan, keyed by absolute path; it stays null until the first
     * panelEnter, and that null is what triggers the first scan.
     */
    private PSObjectGroup            m_packageList;

    private JPanel                   m_displayPanel;
    /**
     * One PSObjectGroup per package row, in the same order as m_packageList; it is null until
     * makeDisplayComponent first runs.
     */
    private Vector                   m_displayComponent;

    private JButton                  m_selectAll;
    private JButton                  m_deselectAll;
    /**
     * Directory used for the last scan, which panelEnter compares against the current one;
     * createUI sets it to "" so the equals call in panelEnter has a non-null receiver.
     */
    private String                   m_cpDir;

    /**
     * Positions of the components inside each row group; they must match the order in which
     * makeDisplayComponent adds them.
     */
    private static final int SEPARATOR    = 0;
    private static final int CHECKBOX     = 1;
    private static final int LONGDESCR    = 2;

    /**
     * Default constructor
     */
    public PSApplyCPSelectPanel(String id, String title)
        throws NullPointerException
    {
        super(id, title);
        // Construction fails at once if the shared apply info has not been registered yet.
        if((m_applyInfo = (PSApplyInfo)PSSharedResource.getObject("PSApplyInfo"))==null) { throw new NullPointerException("PSApplyInfo"); }
    }

    /**
     * Override to create UI
     */
    public void createUI()
    {
        m_displayComponent = null;
        m_cpDir     = "";
        if(m_applyInfo == null)
        {
            m_applyInfo = (PSApplyInfo)PSSharedResource.getObject("PSApplyInfo");
        }
        JPanel mainTitle = new JPanel();
        mainTitle.setLayout(new BoxLayout(mainTitle, BoxLayout.Y_AXIS));
        mainTitle.setBackground(Color.white);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setPreferredSize(new Dimension(520, 20));
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 1, 1, 1));
        add(buttonPanel);

        m_selectAll = new JButton("Select All");
        m_selectAll.addActionListener(this);
        m_deselectAll = new JButton("Deselect All");
        m_deselectAll.addActionListener(this);
        buttonPanel.add(m_selectAll);
        buttonPanel.add(m_deselectAll);

        // Rows go into m_displayPanel, which sits in this outer panel above an empty, read-only
        // text area; the outer panel is what the scroll pane wraps.
        JPanel displayPanel = new JPanel();
        displayPanel.setBackground(Color.white);
        displayPanel.setLayout(new BoxLayout(displayPanel, BoxLayout.Y_AXIS));

        m_displayPanel = new JPanel();
        m_displayPanel.setBackground(Color.white);
        m_displayPanel.setLayout(new BoxLayout(m_displayPanel, BoxLayout.Y_AXIS));
        displayPanel.add(m_displayPanel);

        JTextArea empty = new JTextArea();
        empty.setEditable(false);
        displayPanel.add(empty);

        JScrollPane scrollPane = new JScrollPane(displayPanel);
        scrollPane.setBorder(new BevelBorder(BevelBorder.LOWERED));
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setPreferredSize(new Dimension(520, 190));
        add(scrollPane);
    }

    /**
     * Override to handle window enter
     * @return true for success, false otherwise.
     */
    public boolean panelEnter()
    {
        // Rescans only when no list exists yet or the directory differs from the last scan, so
        // going back and forward without changing the directory keeps the user's current checkbox
        // state.
        if(m_packageList == null || !m_cpDir.equals(m_applyInfo.getChangePackageDir()))
        {
            m_cpDir = m_applyInfo.getChangePackageDir();
            makeDisplayComponent(getPackageList(m_applyInfo.getChangePackageDir()));
            // After a rebuild every box is checked, which overrides the pre-selection
            // makeDisplayComponent made from previously selected packages.
            selectAll(true);
        }
        return true;
    }


    /**
     * Override to handle window exit
     * @return true for success, false otherwise.
     */
    public boolean panelExit()
    {
        //
        // Validate the list
        //
        if(m_displayComponent != null && m_displayComponent.size() > 0)
        {
            // Both vectors follow row order; allPackages also includes unchecked packages, so
            // later steps can see everything that was found.
            Vector   allPackages = new Vector();
            Vector   selectedPackages = new Vector();

            for(int i = 0; i < m_displayComponent.size(); i++)
            {
                AbstractButton b = (AbstractButton)((PSObjectGroup)m_displayComponent.elementAt(i)).getObject(CHECKBOX);
                // The checkbox's action command is the package's absolute path, which is the key
                // used in m_packageList.
                Object update    = m_packageList.getObject(b.getActionCommand());
                allPackages.add(update);
                if(b.isSelected())
                {
                    selectedPackages.add(update);
                }
            }

            // Returning false keeps the wizard on this page until at least one package is checked.
            if(selectedPackages.isEmpty())
            {
                JOptionPane.showMessageDialog( this,
                                               "Select at least one change package to continue.",
                                               "Error",
                                               JOptionPane.ERROR_MESSAGE);
                return(false);
            }
            m_applyInfo.setSelectedPackages((PSUpdatePackage[])selectedPackages.toArray(new PSUpdatePackage[0]));
            m_applyInfo.setAllPackagesInDownloadDir((PSUpdatePackage[])allPackages.toArray(new PSUpdatePackage[0]));
            return(true);
        }

        // Reached when the scan produced no rows, for example when the directory is missing, holds
        // no .zip files, or every package failed to read.
        JOptionPane.showMessageDialog( this,
                                       "Unable to find available for product line release " +
                                       m_applyInfo.getProductLineRelease() + ".",
                                       "Error",
                                       JOptionPane.ERROR_MESSAGE);
        return(false);
    }


    /**
     * Retrieve a list of change package zip, validate and return the list
     * @param  dir      String, change package location
     * @return          PSObjectGroup, a list of PSUpdatePackage
     **/
    private PSObjectGroup getPackageList(String dir)
    {

        // Shows a wait cursor during the scan; it is reset before returning, and the loop catches
        // every exception, so the reset is always reached.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Replaces the previous list, so packages from an earlier directory do not carry over.
        m_packageList     = new PSObjectGroup();

        File packageDir     = new File(dir);

        if(packageDir.exists())
        {
            // The match is case-insensitive through uppercasing, so "fix.Zip" is accepted;
            // listFiles returns null when the path is not a directory or cannot be read, and the
            // check below handles that.
            File [] packages    = packageDir.listFiles(new FilenameFilter()
                {
                    public boolean accept(File dir, String name)
                    {
                        return name.toUpperCase().endsWith(".ZIP");
                    }
                });
            if(packages != null)
            {
                // Read failures are collected here and reported after the loop, one warning dialog
                // per failing package.
                Map      packageNameToException = new HashMap();

                for(int i=0; i<packages.length; i++)
                {
                    String             name       = packages[i].getAbsolutePath();
                    //
                    // Get the manifest
                    //
                    try
                    {
                        // Throws for a package that cannot be read; the catch below skips that
                        // package, so it never appears in the list.
                        Manifest manifest = Manifest.getManifestFromZip(name);
                        //
                        // Get the resolution from manifest, if resolution is not found, then
                        // it is not an Application Designer Project, use the project name.
                        //
                        Resolution resolution = manifest.getResolution();
                        PSUpdatePackage    update     = new PSUpdatePackage();
                        // Set the file name of Update
                        update.name     = name;

                        // With a resolution, the id, texts, posted date and type come from it;
                        // without one, only descr and longDescr are filled, both from the project
                        // name.
                        if(resolution != null )
                        {
                            //
                            // populate the Update and put in the group
                            //
                            update.id = resolution.getUpdateID();
                            update.descr = resolution.getReason();
                            update.longDescr = resolution.getDescription();
                            update.postedDate = resolution.getPostDateTime();
                            update.type = resolution.getResolutionTypeCode();
                            update.resolution = resolution;
                        }
                        else
                        {
                            update.descr = manifest.getProjectName();
                            update.longDescr = manifest.getProjectName();
                        }
                        m_packageList.add(update.name, update);
                    }
                    catch( Exception e )
                    {
                        //
                        // Skip reporting if "version.info" is missing from change package
                        if(e.getMessage() == null || e.getMessage().indexOf("version.info") < 0)
                            packageNameToException.put(name, e);
                    }
                }
                //
                // Report back invalid Change Packages
                //
                if(!packageNameToException.isEmpty())
                {
                    // Dialogs appear in HashMap iteration order, not in directory order.
                    Iterator i = packageNameToException.entrySet().iterator();
                    while (i.hasNext())
                    {
                        Map.Entry entry = (Map.Entry)(i.next());

                        String packageName = (String) entry.getKey();
                        Exception exception = (Exception) entry.getValue();
                        JOptionPane.showMessageDialog( this,
                                                       packageName + " could not be read:\n\n" + 
                                                       exception.getMessage(),
                                                       "Unable to Read Change Package",
                                                       JOptionPane.WARNING_MESSAGE);
                    }
                }
            }
        }
        setCursor(null);

        return(m_packageList);
    }

    /**
     * Create a display list (list that contains checkbox, description, separator)
     */
    protected void makeDisplayComponent(PSObjectGroup packageList)
    {
        // The first call creates the vector; later calls detach the old rows from the panel and
        // empty the vector, so rows do not pile up across rescans.
        if(m_displayComponent == null)
        {
            m_displayComponent = new Vector() ;
        }
        else
        {
            removeDisplayComponent(m_displayComponent);
        }

        //
        // Create a set of Check Box, Package Description, and Separator
        //
        for(int i=0; i<packageList.size(); i++)
        {
            // The first loop creates and attaches empty components; the second loop fills them in.
            // Each row is added to the panel as separator, checkbox, description, the order the
            // index constants assume.
            PSObjectGroup displayGroup = new PSObjectGroup();

            // Component 0: Separator
            JSeparator sep = new JSeparator();
            // Starts hidden; the second loop shows it for every row except the first, so
            // separators appear only between packages.
            sep.setVisible(false);
            displayGroup.add(sep);

            // Component 1: Check box
            JCheckBox chkbox = new JCheckBox();
            chkbox.setBackground(Color.white);
            // The panel listens to every checkbox, so each toggle runs actionPerformed and sets
            // the finish-button flag.
            chkbox.addActionListener(this);
            displayGroup.add(chkbox);

            // Component 2: Long description
            JTextPane descr = new JTextPane();
            descr.setBackground(Color.white);
            descr.setEditable(false);
            descr.setBorder(new EmptyBorder(0,0,0,0));
            displayGroup.add(descr);

            m_displayPanel.add(sep);
            m_displayPanel.add(chkbox);
            m_displayPanel.add(descr);

            m_displayComponent.add(displayGroup);
        }

        // IDs of the packages selected earlier; a row is pre-checked when its package id is among
        // them.
        Set selectedPackagesSet = new LinkedHashSet();
        PSUpdatePackage[] selectedPackages = m_applyInfo.getSelectedPackages();
        if (selectedPackages != null)
        {
	        for(int i=0;i<selectedPackages.length;i++)
	        {
	            selectedPackagesSet.add(selectedPackages[i].id);
	        }
        }

        for(int i=0; i<packageList.size(); i++)
        {
            // The index i walks packageList and m_displayComponent together, so both must hold
            // entries in the same order.
            PSUpdatePackage    pkg = (PSUpdatePackage)packageList.elementAt(i);
            PSObjectGroup    displayGroup = (PSObjectGroup)m_displayComponent.elementAt(i);

            if(i>0 )
                ((JSeparator)displayGroup.getObject(SEPARATOR)).setVisible(true);
            //
            // Setup the check box
            //
            AbstractButton cb = (AbstractButton)displayGroup.getObject(CHECKBOX);
            // Example: the path /pkgs/upd123.zip gives UPD123, and with descr "Fix" the label
            // reads UPD123 "Fix " followed by the posted date.
            String name = (new File (pkg.name)).getName().toUpperCase().replaceAll(".ZIP","");
            cb.setText(name+" " +'"'+ pkg.descr+" "+'"' + " " +pkg.postedDate);
            cb.setActionCommand(pkg.name);
            cb.setSelected(selectedPackagesSet.contains(pkg.id));

            String descrtext = pkg.longDescr;

            // A null long description becomes a single space, so the text pane still gets non-null
            // text.
            if( descrtext == null) // If there is no description, use a ' '
            {
                descrtext = " ";
            }
            else
            {
                // Matches <br>, <br/> and <br /> in any letter case and turns each into a newline
                // plus six spaces, the same indent prepended below, so every line lines up.
                // Example: "A<BR/>B" becomes six spaces, A, newline, six spaces, B.
                Pattern pattern = Pattern.compile("<[bB][rR](()|(/)|( /))>");
                Matcher matcher = pattern.matcher(descrtext);

                descrtext = matcher.replaceAll("\n      ");
            }

            ((JTextPane)displayGroup.getObject(LONGDESCR)).setText("      " + descrtext);
        }
    }

    /**
     * Remove the component from the display panel
     * @param displayList
     */
    protected void removeDisplayComponent(Vector displayList)
    {
        // For each row, removes all three components from the panel and unregisters this panel
        // from the checkbox; it then empties the list so the caller can refill it.
        for(int i=0; i<displayList.size(); i++)
        {
            PSObjectGroup    displayGroup = (PSObjectGroup)displayList.elementAt(i);
            m_displayPanel.remove((JComponent)displayGroup.getObject(SEPARATOR));
            ((AbstractButton)displayGroup.getObject(CHECKBOX)).removeActionListener(this);
            m_displayPanel.remove((JComponent)displayGroup.getObject(CHECKBOX));
            m_displayPanel.remove((JComponent)displayGroup.getObject(LONGDESCR));
        }
        displayList.clear();
    }

    /**
     * Handle the Select All / Deselect All buttons and check box changes
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        // Any action event, including a single checkbox toggle, falls through to set the
        // finish-button-disabled flag on the shared apply info.
        if(e.getSource() == m_selectAll)
        {
            selectAll(true);
        }
        else if(e.getSource() == m_deselectAll)
        {
            selectAll(false);
        }
        m_applyInfo.setDisableFinishButton(true);

    }

    /**
     * Check/Uncheck all the check boxes
     * @param flag  boolean, true = check all, false = uncheck all.
     */
    protected void selectAll(boolean flag)
    {
        // Assumes makeDisplayComponent has already created m_displayComponent; setSelected does
        // not fire ActionEvents, so the row listeners are not called once per box.
        for(int i=0; i < m_displayComponent.size(); i++)
        {
            AbstractButton b = (AbstractButton)((PSObjectGroup)m_displayComponent.elementAt(i)).getObject(CHECKBOX);
            b.setSelected(flag);
        }
    }

}
