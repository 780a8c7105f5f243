package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSFile;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.IOException;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;

/**
 * Displays diagnostic tips for when environment list population fails to work.
 */
public class PSApplyEMHDiagnoticTipPanel extends PSWizardPanel implements PSWizardConstants {
	/**
	 * Allocates a new PSApplyEMHDiagnoticTipPanel. 
	 * 
	 * @param description Description of panel for wizard navigation list
	 * @throws            NullPointerException
	 */
	public PSApplyEMHDiagnoticTipPanel(String description) throws NullPointerException {
		
		super(description);

		// The shared PSApplyInfo must be registered first, otherwise construction throws
		// NullPointerException.
		if ( (m_applyInfo=(PSApplyInfo)PSSharedResource.getObject("PSApplyInfo")) == null )
			throw new NullPointerException("PSApplyInfo");
	}

    /**
     * Create the UI for this panel.
     */
	public void createUI() {

		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout());

		m_diagnoticTips = new JTextArea();
		m_diagnoticTips.setEditable(false);
		
		JScrollPane sp = new JScrollPane(m_diagnoticTips);
		sp.setBorder(new BevelBorder(BevelBorder.LOWERED));	
		sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		sp.setPreferredSize(new Dimension(520, 225));				

		add(sp);		
	}

    /**
     * Panel enter method for this panel.
     */
	public boolean panelEnter() {

		// The tips are reread on every entry.
		m_diagnoticTips.setText ( getTips() );

		return(true);
	}

    /**
     * Panel exit method for this panel.
     */
	public boolean panelExit() {
		// This panel takes no input, so leaving it is always allowed.
		return(true);
	}
	
	/**
	 * Returns null when emhtips.txt does not exist or cannot be read. JTextArea.setText(null) then
	 * shows an empty area.
	 */
	private String getTips() {
		
		String strTip = null;
		PSFile file = new PSFile("emhtips.txt");
		
		if ( file.exists() ) {
			// Read errors are ignored, so a broken tips file leaves the panel blank instead of
			// failing.
			try {
				file.open("r");
				strTip = file.readBuffer();
			}
			catch (IOException ignore) {
			}
		}	
		return(strTip);
	}


	// data  
	private PSApplyInfo    m_applyInfo;  
	private JTextArea      m_diagnoticTips;	
}
