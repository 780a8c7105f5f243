/*
 * Lists, as text, the packages that an IPackageSource reports for each selected environment, and
 * lets the user choose what happens to them. panelEnter rebuilds the list and returns false when
 * no environment produced a line. panelExit acts only on the first choice: it snapshots the shared
 * PSApplyInfo, removes the packages, calls the subclass's onRemovePackages per environment, and
 * reverts if nothing would stay selected. Subclasses can call setChoicePrompt and
 * disableFirstChoiceIfDownloadRequired to shape the choices.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JOptionPane;

/**
 * Apply wizard page that lists, per selected environment, the packages that a source picks out of
 * PSApplyInfo, and offers two choices: the first removes them from the installation list, the
 * second keeps them. The page is skipped when the source lists nothing.
 */
public abstract class PackageListPanelSupport extends PSWizardPanel implements PSWizardConstants
{
    /**
     * Shared apply state, fetched by the constructor from PSSharedResource under the key
     * PSApplyInfo. Every read and removal on this page goes through it.
     */
    protected PSApplyInfo m_applyInfo;
    protected IPackageSource m_source;
    protected JRadioButton m_option1Button;
    protected JRadioButton m_option2Button;
    private final JTextArea m_list = new JTextArea(8, 50);
    private final JLabel m_choicePrompt = new JLabel();
    /**
     * Set by disableFirstChoiceIfDownloadRequired and read by showList. Nothing clears it, so the
     * download check applies for the rest of the page's life.
     */
    private boolean m_disableFirstChoiceIfDownloadRequired;

    public PackageListPanelSupport(String title, String title2, String listAreaLabel,
            String environmentLabel, String removeLabel, String applyLabel, IPackageSource source)
            throws NullPointerException
    {
        super(title, title2);
        // Construction fails with a NullPointerException naming the key when the shared apply
        // state has not been registered, so later methods can use m_applyInfo without checking it.
        if ((m_applyInfo = (PSApplyInfo) PSSharedResource.getObject("PSApplyInfo")) == null)
        {
            throw new NullPointerException("PSApplyInfo");
        }
        m_source = source;

        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        // The two labels are joined by a blank line in a read-only text area painted with the
        // panel's background, so it blends in while still allowing several lines.
        JTextArea label = new JTextArea(listAreaLabel + "\n\n" + environmentLabel);
        label.setEditable(false);
        label.setBackground(p.getBackground());
        p.add(label);
        m_list.setEditable(false);
        JScrollPane sp = new JScrollPane(m_list);
        sp.setPreferredSize(new Dimension(540, 120));
        p.add(sp);
        p.add(m_choicePrompt);
        // The first choice starts selected. showList may move the selection to the second choice
        // when it disables the first.
        m_option1Button = new JRadioButton(removeLabel, true);
        m_option2Button = new JRadioButton(applyLabel);
        // The group makes the two buttons exclusive, so panelExit only has to test the first one.
        ButtonGroup group = new ButtonGroup();
        group.add(m_option1Button);
        group.add(m_option2Button);
        p.add(m_option1Button);
        p.add(m_option2Button);
        add(p);
    }

    protected void setChoicePrompt(String prompt)
    {
        m_choicePrompt.setText(prompt);
    }

    /**
     * The first choice, which needs the listed packages, is offered only while all of them are in
     * the download directory.
     */
    protected void disableFirstChoiceIfDownloadRequired()
    {
        m_disableFirstChoiceIfDownloadRequired = true;
    }

    /**
     * Called for each selected environment when the first choice is taken.
     */
    public abstract void onRemovePackages(PSEnvironmentInfo environment);

    /**
     * Shows the packages that the source lists for one environment.
     */
    protected void updatePackageDisplay(PSEnvironmentInfo environment, IPackageSource source)
    {
        // Unlike panelEnter, this shows one environment with the given source rather than the
        // page's own, and it replaces whatever list was shown before.
        StringBuffer text = new StringBuffer();
        boolean downloadRequired = appendPackages(text, environment, source);
        showList(text, downloadRequired);
    }

    public boolean panelEnter()
    {
        StringBuffer text = new StringBuffer();
        boolean downloadRequired = false;
        PSEnvironmentInfo[] environments = m_applyInfo.getSelectedEnvironments();
        // A null environment array counts as none: the text stays empty and panelEnter returns
        // false.
        for (int i = 0; environments != null && i < environments.length; i++)
        {
            // The flag is ORed across environments, so one missing package in any environment is
            // enough to disable the first choice when that check is on.
            downloadRequired |= appendPackages(text, environments[i], m_source);
        }
        showList(text, downloadRequired);
        return text.length() > 0;
    }

    /**
     * With the first choice, removes the listed packages from the selection and from each
     * environment. A removal that leaves nothing selected is refused and undone.
     */
    public boolean panelExit()
    {
        if (!m_option1Button.isSelected())
        {
            return true;
        }
        // The snapshot is taken before any removal, so revert below can undo both the selection
        // change and the per-environment removals.
        m_applyInfo.snapshot();
        PSEnvironmentInfo[] environments = m_applyInfo.getSelectedEnvironments();
        for (int i = 0; i < environments.length; i++)
        {
            // The source is asked again at exit time, so the removal acts on its current answer
            // rather than on the text shown at entry.
            PSUpdatePackage[] packages = m_source.getPackages(m_applyInfo, environments[i].getGUID());
            if (packages != null)
            {
                m_applyInfo.removeSelectedPackages(packages);
                for (int j = 0; j < packages.length; j++)
                {
                    m_applyInfo.removePackageFromEnvironment(environments[i].getGUID(), packages[j]);
                }
            }
            // onRemovePackages runs for every selected environment, including those whose source
            // returned null.
            onRemovePackages(environments[i]);
        }
        // The check runs on the combined selection after all environments are processed. Example:
        // if the only selected package is one the source lists, the selection drops to zero, the
        // error is shown, the state is reverted and the page stays open.
        if (m_applyInfo.getSelectedPackages().length == 0)
        {
            JOptionPane.showMessageDialog(this,
                "Removing these Change Packages will result in all Change Packages being removed from the selection.",
                "Change Assistant - Error", JOptionPane.ERROR_MESSAGE);
            m_applyInfo.revert();
            return false;
        }
        return true;
    }

    /**
     * @return true when a listed package is missing from the download directory
     */
    private boolean appendPackages(StringBuffer text, PSEnvironmentInfo environment, IPackageSource source)
    {
        // An environment with a null or empty result adds no header, so only environments that
        // have packages appear in the text.
        PSUpdatePackage[] packages = source.getPackages(m_applyInfo, environment.getGUID());
        if (packages == null || packages.length == 0)
        {
            return false;
        }
        boolean downloadRequired = false;
        // Each environment gets a header line of long name followed by the short name in
        // parentheses. Below it comes one indented line per package, with its quoted description
        // when there is one.
        text.append(environment.getLONGNAME()).append(" (").append(environment.getSHORTNAME()).append(")\n");
        for (int i = 0; i < packages.length; i++)
        {
            text.append("    ").append(packages[i].id);
            if (packages[i].descr != null)
            {
                text.append("  \"").append(packages[i].descr).append('"');
            }
            text.append('\n');
            // A package counts as missing when its id is not a key of the map of packages found in
            // the download directory.
            downloadRequired |= !m_applyInfo.getAllPackagesInDownloadDir().containsKey(packages[i].id);
        }
        return downloadRequired;
    }

    private void showList(StringBuffer text, boolean downloadRequired)
    {
        m_list.setText(text.toString());
        // Moving the caret to the start scrolls the area back to the top after the text is
        // replaced.
        m_list.setCaretPosition(0);
        // The button is re-enabled whenever the check does not apply, because the same page can be
        // entered again with a different list.
        boolean disable = m_disableFirstChoiceIfDownloadRequired && downloadRequired;
        m_option1Button.setEnabled(!disable);
        if (disable)
        {
            m_option2Button.setSelected(true);
        }
    }
}
