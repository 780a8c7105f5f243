package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.common.wizard.PSDialog;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * This class represents the About dialog showing the tools release and copyright.
 * <p>
 */

public class frmHelp extends PSDialog {
	private String m_templateDate = "";
	/**
	 * The public release string shown on the first line of the About text.
	 */
	public static final String TOOLS_REL = "8.45.05";
	
    /** Creates new form frmHelp */
    public frmHelp(java.awt.Frame parent, boolean modal) {
        super(parent, modal, OK, BUTTON_ALIGN_CENTER);
        initComponents();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        JPanel pnl = null;
        JTextArea txtCopyRight = null;
		int x = 410;
		int y = 160;
               
		pnl = new JPanel(new GridLayout(1, 1));
		pnl.setPreferredSize(new java.awt.Dimension(x, y));
		// The 20-pixel empty border on every side keeps the text inset within the 410 by 160
		// panel.
		pnl.setBorder(new EmptyBorder(new java.awt.Insets(20, 20, 20, 20)));
		this.getContentPane().add(pnl);

		
		txtCopyRight = new JTextArea();
		// m_templateDate is empty when this runs, so the conditional appends an empty string and
		// no template line appears.
		txtCopyRight.setText("PeopleTools "+ TOOLS_REL + "\n" + "\n" +
							 "Copyright \u00A9 2003 Example Software, Inc. All rights reserved. "+
							 "Copyrights to portions of this software may be owned by others. "+
							 "Example Software Proprietary and Confidential.  Example Software and the "+
							 "Example Software logo are registered trademarks of Example Software, Inc.\n\n" +
							 (!m_templateDate.equals("") ? ("Template Version Date:  "+m_templateDate) : ""));

		// Copying the panel's font and background makes the uneditable text area look like wrapped
		// label text rather than an input field.
		txtCopyRight.setFont(pnl.getFont());
		txtCopyRight.setEditable(false);
		txtCopyRight.setWrapStyleWord(true);
		txtCopyRight.setLineWrap(true);
		txtCopyRight.setBackground(pnl.getBackground());
		pnl.add(txtCopyRight);
		
        pack();
    }    //GEN-END:initComponents
}
