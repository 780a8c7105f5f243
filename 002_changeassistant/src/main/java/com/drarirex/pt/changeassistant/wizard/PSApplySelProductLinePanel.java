/*
 * Lets the user pick one product line release from those found among the known environments, and
 * stores the choice in the shared PSApplyInfo. createUI loads the environments once, and
 * panelEnter reads that array, so createUI must run first. panelEnter skips the panel when no
 * environment was found. Each radio button shows a product line with the number of environments in
 * it, and the ChangeListener writes the selected line into the apply info.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.IEnvironment;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;

import java.awt.Color;
import java.awt.Dimension;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PSApplySelProductLinePanel extends PSWizardPanel implements
		PSWizardConstants, ChangeListener {
	private PSApplyInfo m_applyInfo;
	private IEnvironment[] m_environments;

	public PSApplySelProductLinePanel(String name, String version)
			throws NullPointerException {
		super(name, version);
		// PSApplyInfo is shared between wizard panels through PSSharedResource; construction fails
		// at once without it.
		m_applyInfo = (PSApplyInfo) PSSharedResource.getObject("PSApplyInfo");
		if (m_applyInfo == null) {
			throw new NullPointerException("PSApplyInfo");
		}
	}

	public void createUI() {
		try {
			m_environments = PSWizardApply.getEnvironments();
		} catch (BaseEMFException emf) {
			// A lookup failure is logged and treated as having no environments, which leaves the
			// panel empty and makes panelEnter return false.
			Logger.caught(emf);
			m_environments = new IEnvironment[0];
		}
		if (m_environments.length <= 0) {
			return;
		}

		if (m_applyInfo == null) {
			m_applyInfo = (PSApplyInfo) PSSharedResource
					.getObject("PSApplyInfo");
		}

		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setBackground(Color.white);

		ButtonGroup group = new ButtonGroup();
		// Product lines come from a HashSet, so their order, and with it which line is the
		// default, follows the set's iteration and not the environment order.
		String nameList[] = getEHProductLineList();

		JTextArea txt = new JTextArea("Please select the product line release of the target environment(s).\n"
																+ "You have "+ nameList.length + " product line releases installed.");
		txt.setBackground(this.getBackground());
		txt.setEditable(false);
		txt.setPreferredSize((new java.awt.Dimension(520, 40)));
		txt.setFont(this.getFont());
		this.add(txt);
		
		JRadioButton defaultButton = null;
		for (int i = 0; i < nameList.length; i++) {
			JRadioButton button = new JRadioButton(nameList[i]);
			button.setActionCommand(nameList[i]);
			button.setBackground(Color.white);
			button.addChangeListener(this);
			group.add(button);
			// A separator goes between entries, never before the first.
			if (i > 0) {
				panel.add(new JSeparator());
			} else {
				// The first product line is selected by default
				defaultButton=button;
			}
			panel.add(button);

			final JTextField lbl = new JTextField();

			lbl.setBackground(Color.white);
			lbl.setEditable(false);
			lbl.setBorder(new EmptyBorder(0, 0, 0, 0));
			// Shows how many environments have this category, compared ignoring case.
			lbl.setText("      " + getEnvironmentCount(nameList[i]) + " installed environments.");
			panel.add(lbl);
		}
		// Pad short lists so the scroll pane keeps its height
		if (panel.getComponentCount()<6) {
			// The first entry adds 2 components and each later one adds 3. One product line gives
			// 2 components and 6 filler rows, two give 5 components and 3 rows, and three give 8
			// components and no filler.
			JTextArea fill = new JTextArea(8-panel.getComponentCount(),1);
			fill.setEditable(false);
			panel.add(fill);
		}
		JScrollPane scrollPane = new JScrollPane(panel);
		scrollPane
				.setBorder(new BevelBorder(BevelBorder.LOWERED));
		scrollPane
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setPreferredSize(new java.awt.Dimension(520, 170));
		this.add(scrollPane);
		if (defaultButton!=null) {
			// The default is selected last, after the listeners are attached, so stateChanged
			// fires and records the default line without any user click.
			defaultButton.setSelected(true);
		}
	}

	public boolean panelEnter() {
		return m_environments.length > 0;
	}

	public boolean panelExit() {
		return true;
	}

	/**
	 * Fires on any change to a button's state. When that button is selected it records its product
	 * line and disables Finish.
	 */
	public void stateChanged(ChangeEvent event) {
		AbstractButton button = (AbstractButton) event.getSource();
		// A ButtonGroup also fires this event for the button being deselected; those events are
		// ignored so only the newly selected line is stored.
		if (!button.isSelected()) {
			return;
		}
		m_applyInfo.setProductLineRelease(button
				.getActionCommand());
		m_applyInfo.setDisableFinishButton(true);
	}

	private String[] getEHProductLineList() {

		Set productLines = new HashSet();

		for (int i = 0; i < m_environments.length; i++) {
			IEnvironment environment = m_environments[i];
			productLines.add(environment.getPRODUCT_CATEGORY());
		}
		return (String[]) productLines.toArray(new String[0]);
	}

	private int getEnvironmentCount(String productLine) {
		int count=0;
		for (int i = 0; i < m_environments.length; i++) {
			IEnvironment environment = m_environments[i];
			
			// compareToIgnoreCase returns 0 for text that is equal apart from case.
			if (environment.getPRODUCT_CATEGORY().compareToIgnoreCase(productLine)==0) {
				++count;
			}
		}
		
		return count;
	}
	

}
