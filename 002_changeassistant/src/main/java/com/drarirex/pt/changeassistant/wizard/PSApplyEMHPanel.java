package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.IEnvironment;
import com.drarirex.pt.changeassistant.common.util.PSObjectGroup;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

/**
 * This class is second panel in apply wizard. This class extends
 * PSWizardPanel and implements PSWizardConstants,ActionListener. This
 * panel will allow user to select the target environment.
 * 
 */
public class PSApplyEMHPanel extends PSWizardPanel implements PSWizardConstants,
		ActionListener {
	/**
	 * Shared wizard state looked up once in the constructor; this panel reads the chosen product
	 * line from it and writes the selected environments back.
	 */
	private PSApplyInfo m_applyInfo;

	/**
	 * Environments of the current product line, keyed by GUID; each checkbox's action command is
	 * one of these keys.
	 */
	private PSObjectGroup m_envList = new PSObjectGroup();

	private JPanel m_displayPanel;

	/**
	 * One PSObjectGroup per environment holding separator, checkbox and description at SEPARATOR,
	 * CHECKBOX and LONGDESCR; null until the first list is built.
	 */
	private Vector m_displayComponent;

	private JButton m_selectAll;

	private JButton m_deselectAll;

	/**
	 * Product line the list was last built for, so re-entering the panel with the same release
	 * keeps the user's choice.
	 */
	private String m_prodLineRelease;

	/**
	 * Positions inside each display group; they must match the add order in makeDisplayComponent.
	 */
	private static final int SEPARATOR = 0, CHECKBOX = 1, LONGDESCR = 2;

	private boolean m_isFailed;

	/**
	 * Constructor, this will retrieve the m_applyInfo
	 * Object from the shared resource
	 * 
	 * @param label
	 * @param text
	 */
	public PSApplyEMHPanel(String label, String text)
			throws NullPointerException {
		super(label, text);
		// Fails with NullPointerException unless a PSApplyInfo was stored under "PSApplyInfo"
		// before this panel is built.
		if ((m_applyInfo = (PSApplyInfo) PSSharedResource
				.getObject("PSApplyInfo")) == null) {
			throw new NullPointerException("PSApplyInfo");
		}
	}

	public void createUI() {
		// Resetting both fields makes the next panelEnter with any non-empty release rebuild the
		// list from scratch.
		m_displayComponent = null;
		m_prodLineRelease = "";
		JTextField txt = new JTextField("Please select the target environment.");
		txt.setBorder(new EmptyBorder(0, 0, 0, 0));
		txt.setBackground(this.getBackground());
		txt.setEditable(false);
		txt.setPreferredSize(new Dimension(520, 20));
		add(txt);

		// add an empty spacer panel below the heading
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new javax.swing.BoxLayout(buttonPanel,
				BoxLayout.X_AXIS));
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 1, 1, 1));
		buttonPanel.setPreferredSize(new Dimension(520, 20));
		add(buttonPanel);

		JPanel displayPanel = new JPanel();
		displayPanel.setBackground(Color.white);
		displayPanel.setLayout(new BoxLayout(displayPanel, BoxLayout.Y_AXIS));
		m_displayPanel = new JPanel();
		m_displayPanel.setBackground(Color.white);
		m_displayPanel.setLayout(new BoxLayout(m_displayPanel, BoxLayout.Y_AXIS));
		displayPanel.add(m_displayPanel);

		// Filler below the environment rows keeps the white scroll area filled when the list is
		// short.
		JTextArea empty = new JTextArea();
		empty.setEditable(false);
		displayPanel.add(empty);

		JScrollPane sp = new JScrollPane(displayPanel);
		sp.setBorder(new BevelBorder(BevelBorder.LOWERED));
		sp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		sp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		sp.setPreferredSize(new Dimension(520, 165));
		add(sp);
	}

	public boolean panelEnter() {
		// get the Product Line selected in panel 1
		if (m_applyInfo.getProductLineRelease() != null
				&& !m_applyInfo.getProductLineRelease().equals(m_prodLineRelease)) {
			m_prodLineRelease = m_applyInfo.getProductLineRelease();
			makeDisplayComponent(getEnvironmentList(m_prodLineRelease));
		}
		return true;
	}

	public boolean panelExit() {

		// An empty vector means no environment matched the product line, so the user cannot
		// continue.
		if (m_displayComponent != null && m_displayComponent.size() > 0) {
			boolean isOneSelected = false;
			// Get the databases selected by user and store in the shared
			// resource
			Vector selectedEnv = null;
			for (int i = 0; i < m_displayComponent.size(); i++) {
				AbstractButton b = (AbstractButton) ((PSObjectGroup) m_displayComponent.elementAt(i))
						.getObject(CHECKBOX);
				if (b.isSelected()) {
					// at least one selected
					if (!isOneSelected) {
						isOneSelected = true;
					}
					if (selectedEnv == null) {
						selectedEnv = new Vector();
					}
					// The action command is the environment GUID set in makeDisplayComponent, used
					// to fetch its PSEnvironmentInfo.
					selectedEnv
							.add(m_envList.getObject(b.getActionCommand()));
				}
			}
			if (!isOneSelected) {
				javax.swing.JOptionPane.showMessageDialog(this,
						"Select at least one environment to continue.",
						"Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}

			// Convert it to the PSEnvironmentInfo[] and store in the shared
			// resource PSApplyInfo
			PSEnvironmentInfo[] envInfo = new PSEnvironmentInfo[selectedEnv.size()];
			selectedEnv.toArray(envInfo);
			m_applyInfo.setSelectedEnvironments(envInfo);
			// revalidate the selected environments
			envInfo = PSRevalidate.revalidateEnvironments(envInfo);
			if (m_isFailed)
				return false;
			selectedEnv.clear();
			selectedEnv = null;
			return true;
		} else {
			javax.swing.JOptionPane.showMessageDialog(this, "Unable to find "
					+ "environment list."
					+ m_applyInfo.getProductLineRelease() + ".", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}

	public void actionPerformed(java.awt.event.ActionEvent e) {
		if (e.getSource() == m_selectAll) {
			selectAll(true);
		} else if (e.getSource() == m_deselectAll) {
			selectAll(false);
		}

		// Any checkbox click or select/deselect action disables the Finish button in the shared
		// state.
		m_applyInfo.setDisableFinishButton(true);
	}

	// get all environment which have the selected product linerelease
	private PSObjectGroup getEnvironmentList(String productLineRelease) {
		// Cleared first so environments of an earlier product line do not remain.
		m_envList.clear();
		IEnvironment[] environments = null;
		try {
			environments = PSWizardApply.getEnvironments();
		} catch (BaseEMFException e) {
			Logger.caught(e);
		}
		if (environments == null) {
			return m_envList;
		}
		// find all environments cooresponding to selected PROD_LINE_RELEASE
		for (int i = 0; i < environments.length; i++) {
			IEnvironment environment = environments[i];

			// The product category must equal the release ignoring case, so "hrms" matches "HRMS".
			if (environment.getPRODUCT_CATEGORY().compareToIgnoreCase(
					productLineRelease) == 0) {
				m_envList.add(environment.getGUID(),
						new PSEnvironmentInfo(environment));
			}
		}
		return m_envList;
	}

	// show the checkbox component
	// database name are unique from the entire list of environments in
	// the system so sort the environment list by DBNAME
	protected void makeDisplayComponent(PSObjectGroup envList) {
		// The first call creates the vector; later calls first detach the old rows and their
		// listeners.
		if (m_displayComponent == null) {
			m_displayComponent = new Vector();
		} else {
			removeDisplayComponent(m_displayComponent);
		}
		JSeparator sep;
		JCheckBox chkbox;
		JTextField descr;
		// Checkboxes in one ButtonGroup allow at most one selection, so panelExit collects at most
		// one environment.
		ButtonGroup group = new ButtonGroup();
		for (int i = 0; i < envList.size(); i++) {
			PSObjectGroup displayGroup = new PSObjectGroup();
			sep = new JSeparator();
			// Hidden for now; every row but the first is given a visible separator once it is
			// filled.
			sep.setVisible(false);
			displayGroup.add(sep);
			chkbox = new JCheckBox();
			chkbox.setBackground(Color.white);
			chkbox.addActionListener(this);
			displayGroup.add(chkbox);
			group.add(chkbox);
			descr = new JTextField();
			descr.setBackground(Color.white);
			descr.setEditable(false);
			descr.setBorder(new EmptyBorder(0, 0, 0, 0));
			displayGroup.add(descr);

			m_displayPanel.add(sep);
			m_displayPanel.add(chkbox);
			m_displayPanel.add(descr);

			m_displayComponent.add(displayGroup);
		}
		// if the component count is less than 7, we need to add some text area
		// to fill the size
		if (m_displayPanel.getComponentCount() < 7) {
			JTextArea empty = new JTextArea(
					(8 - m_displayPanel.getComponentCount()), 1);
			empty.setEditable(false);
			m_displayPanel.add(empty);
		}
		// update the environment display, sorted by database name
		int numEnvInfo = envList.size();
		// first rebuild a array with unique list of database name and sort them
		String[] strDBNames = new String[numEnvInfo];
		for (int j = 0; j < numEnvInfo; j++) {
			PSEnvironmentInfo envInfo = (PSEnvironmentInfo) envList
					.elementAt(j);

			strDBNames[j] = envInfo.getDBNAME();
		}

		Arrays.sort(strDBNames, String.CASE_INSENSITIVE_ORDER);

		// Row i receives the environment whose DBNAME sits at sorted position i.
		for (int i = 0; i < envList.size(); i++) {
			for (int j = 0; j < envList.size(); j++) {
				PSEnvironmentInfo envInfo = (PSEnvironmentInfo) envList
						.elementAt(j);
				envInfo.getDBNAME();
				// match up with the affected item
				if (envInfo.getDBNAME() == strDBNames[i]) {
					PSObjectGroup displayGroup = (PSObjectGroup) m_displayComponent
							.elementAt(i);
					// The first row needs no separator above it.
					if (i > 0) {
						((JSeparator) displayGroup.getObject(SEPARATOR))
								.setVisible(true);
					}
					// databases are unique in an envList
					try {
						((AbstractButton) displayGroup.getObject(CHECKBOX))
								.setText(envInfo.getDBNAME() + " '"
										+ envInfo.getSHORTNAME() + "'");
						((AbstractButton) displayGroup.getObject(CHECKBOX))
								.setActionCommand(envInfo.getGUID());
						((JTextField) displayGroup.getObject(LONGDESCR))
								.setText("      " + envInfo.getLONGNAME());
					} catch (Throwable t) {
						Logger.caught(t);
					}
				}
			}
		}
	}

	// remove all the component show on the panel
	protected void removeDisplayComponent(Vector displayList) {
		// Listeners are detached as well so discarded checkboxes no longer call actionPerformed.
		for (int i = 0; i < displayList.size(); i++) {
			PSObjectGroup displayGroup = (PSObjectGroup) displayList
					.elementAt(i);
			m_displayPanel.remove((JComponent) displayGroup
					.getObject(SEPARATOR));
			((AbstractButton) displayGroup.getObject(CHECKBOX))
					.removeActionListener(this);
			m_displayPanel.remove((JComponent) displayGroup
					.getObject(CHECKBOX));
			m_displayPanel.remove((JComponent) displayGroup
					.getObject(LONGDESCR));
		}
		displayList.clear();
	}

	// set all checkbox to true or false
	protected void selectAll(boolean flag) {
		// Expects makeDisplayComponent to have run; m_displayComponent is null before that.
		for (int i = 0; i < m_displayComponent.size(); i++) {
			AbstractButton b = (AbstractButton) ((PSObjectGroup) m_displayComponent.elementAt(i))
					.getObject(CHECKBOX);
			b.setSelected(flag);
		}
	}

	class Listener implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			selectAll(false);
			event.getItem();
		}
	}

}
