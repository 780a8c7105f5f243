/*
 * A Save As dialog with a list of existing documents of one type and a name field. Selecting a
 * list row copies its name into the field, and OK stores the trimmed field text in
 * m_currentFileName and disposes. Escape goes to the inherited onCancel, so it does not set the
 * name here. The second constructor picks the document type from Settings and pre-fills the field.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.common.wizard.PSDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class represents the Save As dialog.
 * <p>
 */

public class frmSaveAs extends PSDialog {

	private JList m_openList;
	private JTextField m_saveAs;
	private String m_currentFileName;

	public frmSaveAs(java.awt.Frame parent, boolean modal, int objectType) {
		super(parent, modal, OK_CANCEL, BUTTON_ALIGN_RIGHT);
		initComponents();
		
		String[] list = Utils.getDocumentList(objectType);
		m_openList.setListData(list);
		m_openList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_openList.addListSelectionListener
			(new SelectionListListener());

	}

	/** Save As for the named open document, in the list of its kind. */
	public frmSaveAs(java.awt.Frame parent, boolean modal, String name) {
		// Template mode selects Utils.MODE_TEMPLATES and otherwise Utils.MODE_JOBS. The delegating
		// call builds m_saveAs first, so the setText call that follows is applied to an existing
		// field.
		this(parent, modal, Settings.get().isTemplateMode() ? Utils.MODE_TEMPLATES : Utils.MODE_JOBS);
		m_saveAs.setText(name);
	}

	private void initComponents() {
		JPanel jPanel1 = null;
		int x = 320;
		int y = 220;
		   
		jPanel1 = new JPanel();
		jPanel1.setPreferredSize(new java.awt.Dimension(x, y));
		jPanel1.setBorder(new EmptyBorder(new java.awt.Insets(2, 2, 2, 2)));
		this.getContentPane().add(jPanel1);

		jPanel1.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		new EmptyBorder(new java.awt.Insets(0, 0, 0, 10));			
		c.insets = new java.awt.Insets(2, 2, 2, 2);
	    c.anchor = GridBagConstraints.WEST;   	
	   
		jPanel1.setPreferredSize(new java.awt.Dimension(x, y));
		jPanel1.setBorder(new EmptyBorder(new java.awt.Insets(2, 2, 2, 2)));
		this.getContentPane().add(jPanel1);				
		m_openList = new JList();
		JScrollPane sp = new JScrollPane(m_openList);
		sp.setBorder(new BevelBorder(1));
		sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		sp.setPreferredSize(new java.awt.Dimension(310, 170));	    	
		// A gridwidth of 2 lets the list span both cells that the label and the text field occupy
		// in the row beneath it.
		c.gridwidth = 2; 
		c.fill = GridBagConstraints.HORIZONTAL;   	   	   	   	
		jPanel1.add(sp,c);

		JLabel jLabel1 = new JLabel("Save As:");
		jLabel1.setForeground(Color.BLACK);
		c.gridwidth = 1; 
		c.gridy = 1;
		// weightx 1 is kept on the reused constraints for both the label and the field, so they
		// share any extra width.
		c.weightx = 1;
					
		jPanel1.add(jLabel1,c);
			
		m_saveAs = new JTextField();
		// With x set to 320, the field's preferred size is 260 by 20 pixels.
		m_saveAs.setPreferredSize(new Dimension(x-60,20));
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;   		    	    	    	
	    jPanel1.add(m_saveAs,c);
		
		pack();//GEN-END:initComponents
	
	}
	
	protected void onOK(){
		// Trimming means input made only of spaces is stored as an empty string, not null, so
		// callers must check for empty.
		setCurrentFileName(m_saveAs.getText().trim());
		dispose();
	}
	public String getCurrentFileName() {
		return m_currentFileName;
	}

	public void setCurrentFileName(String currentFileName) {
		m_currentFileName = currentFileName;
	}

	/** Closes the dialog */
	private void closeDialog(java.awt.event.WindowEvent evt) {
		setVisible (false);
		dispose();
	}
	
	@Override
	protected JRootPane createRootPane() {
		AbstractAction action = new AbstractAction() {
			public void actionPerformed(ActionEvent actionEvent) {
				// Escape from any focused child runs the same onCancel path as the dialog's cancel
				// handling, leaving m_currentFileName unset by this class.
				onCancel();
			}
		};
		JRootPane rootPane = new JRootPane();
		String actionName = "escape";
		rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), actionName);
		rootPane.getActionMap().put(actionName, action);
		return rootPane;
	}

	class SelectionListListener implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent evt) {
			if (!evt.getValueIsAdjusting()) {
				JList list = (JList)evt.getSource();
				// With single selection the array has at most one element. It is empty when the
				// selection was cleared, which the length check below handles.
				Object[] selected = list.getSelectedValues();
				// the selection may have been cleared
				if (selected.length > 0) {
					// A list pick overwrites whatever the user had typed into the name field.
					m_saveAs.setText((String)selected[0]);
				}
			}
		}
	}

}
