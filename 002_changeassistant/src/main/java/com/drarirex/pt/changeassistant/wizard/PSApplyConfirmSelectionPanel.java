/*
 * Wizard panel that shows a read-only summary of the packages to be applied and refuses to advance
 * when there are none. For each selected environment, its unapplied packages from PSApplyInfo are
 * ordered by PackageApplicator. When their requisites cannot be satisfied, the packages carried by
 * the exception are used instead, both in the summary and in the exit check. The summary is
 * rebuilt on every entry.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.apply.PackageApplicator;
import com.drarirex.pt.changeassistant.apply.UnsatisfiableUpdateRelationshipsException;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.packager.Manifest;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;

public class PSApplyConfirmSelectionPanel extends PSWizardPanel implements
		PSWizardConstants {
	/**
	 * Allocates a new PSApplyConfirmSelectionPanel.
	 * 
	 * @param name
	 *            Name of panel for wizard navigation list
	 * @param description
	 *            Description of panel for wizard navigation list
	 * @throws NullPointerException
	 */
	public PSApplyConfirmSelectionPanel(String name, String description)
			throws NullPointerException {
		super(name, description);

		// Construction fails with NullPointerException if the shared PSApplyInfo has not been
		// registered.
		if ((m_applyInfo = (PSApplyInfo) PSSharedResource
				.getObject("PSApplyInfo")) == null)
			throw new NullPointerException("PSApplyInfo");
	}

	/**
	 * Create the UI for this panel.
	 */
	public void createUI() {

		// Cleared so that panelEnter creates a fresh attribute set for the rebuilt text pane.
		m_attr = null;

		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout());

		// Read-only, with the container's font and background.
		m_confirmList = new JTextPane();
		m_confirmList.setFont(panel.getFont());
		m_confirmList.setEditable(false);
		m_confirmList.setBackground(panel.getBackground());

		JScrollPane sp = new JScrollPane(m_confirmList);
		sp.setBorder(new BevelBorder(BevelBorder.LOWERED));
		sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		sp.setPreferredSize(new Dimension(520, 215));

		add(sp);
	}

	/**
	 * Panel enter method for this panel.
	 */
	public boolean panelEnter() {

		if (m_attr == null)
			m_attr = new SimpleAttributeSet();

		m_confirmList.setText(getSelectionList());
		// Applies the empty attribute set with replace set to true, so no earlier character
		// styling is kept.
		m_confirmList.setCharacterAttributes(m_attr, true);

		return (true);
	}

	/**
	 * Panel exit method for this panel.
	 */
	public boolean panelExit() {

		// the only way to advance to the next panel is if the user selected
		// packages for at least one environment (direct or indirect (cascaded))

		PSEnvironmentInfo[] environments = m_applyInfo
				.getSelectedEnvironments();

		// Returns at the first environment that yields any package; the error dialog appears only
		// when every environment yields none.
		for (int i = 0; i < environments.length; i++) {

			PSEnvironmentInfo info = environments[i];
			PSUpdatePackage[] packages = null;

			try {
				packages = PackageApplicator
						.orderPackages(info, m_applyInfo
								.getUnappliedPackages(info.getGUID()));
			} catch (UnsatisfiableUpdateRelationshipsException e) {
				// Unsatisfiable requisites still count: the packages the exception carries are
				// checked like an ordered list.
				packages = e.getPackages();
			}

			if (packages.length > 0)
				return (true);
		}

		// error
		JOptionPane
				.showMessageDialog(
						this,
						"Change Packages need to be selected, in order to continue",
						"Error", JOptionPane.ERROR_MESSAGE);
		return (false);
	}

	/**
	 * Returns a string containing a list of the selected environments and
	 * packages to be applied.
	 * 
	 * @return Environments and packages list
	 */
	private String getSelectionList() {

		StringBuffer displayText = new StringBuffer();
		System.getProperty("line.separator");

		PSEnvironmentInfo[] environments = m_applyInfo
				.getSelectedEnvironments();
		PSUpdatePackage[] packages;

		for (int i = 0; i < environments.length; i++) {
			PSEnvironmentInfo info = environments[i];

			// One header per environment, e.g. Environment:  HR "Human Resources".
			displayText.append(new StringBuffer().append("Environment:  ")
					.append(info.getSHORTNAME()).append(" \"").append(
							info.getLONGNAME()).append("\"\n").toString());

			// The heading under each environment shows whether ordering succeeded or failed on
			// requisites; the packages are listed either way.
			try {
				packages = PackageApplicator.orderPackages(info, m_applyInfo
						.getUnappliedPackages(info.getGUID()));
				displayText.append("  Change Packages to be applied:\n");
			} catch (UnsatisfiableUpdateRelationshipsException e) {
				displayText
						.append("  Change Packages with missing pre /or post requisites identifed:\n");
				packages = e.getPackages();
			}

			for (int p = 0; p < packages.length; p++) {
				PSUpdatePackage changePackage = packages[p];
				// Each line reads, e.g., "   UPD1 "Fix" <posted date>", optionally followed by "
				// (2 manual step)" and " (Download)", then a newline.
				displayText.append(new StringBuffer().append("   ").append(
						changePackage.id).append(" \"").append(
						changePackage.descr).append("\" ").append(
						changePackage.postedDate).toString());

				// A manifest that cannot be read is logged, and the line is written without a
				// manual-step note.
				try {
					Manifest manifest = Manifest
							.getManifestFromZip(changePackage.name);
					int manualSteps = manifest.getManualSteps();

					if (manualSteps > 0)
						displayText.append(new StringBuffer().append(" (")
								.append(manualSteps).append(" manual step)")
								.toString());
				} catch (Exception e) {
					Logger.caught(e);
				}

				// A package whose id is not a key in the download-directory map is marked for
				// download.
				if (!m_applyInfo.getAllPackagesInDownloadDir().containsKey(
						changePackage.id))
					displayText.append(" (Download)");

				displayText.append("\n");
			}
		}

		return (displayText.toString());
	}

	// data
	private JTextPane m_confirmList;
	private MutableAttributeSet m_attr;
	private PSApplyInfo m_applyInfo;
}
