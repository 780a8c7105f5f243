/*
 * A dialog listing documents from Utils.getDocumentList for the given mode. The first button is
 * enabled only while a row is selected. OK or a double-click on a row stores the selected name in
 * m_currentFileName and disposes; Cancel or Escape leaves it null. The caller reads
 * getCurrentFileName after the dialog closes.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.common.wizard.PSDialog;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class represents the Open dialog. The list of documents is populated
 * from Utils.getDocumentList(int).
 * <p>
 */
public class frmOpen extends PSDialog {
  private JList m_openList;
  private String m_currentFileName;
  private ListSelectionModel m_listSelectionModel;

  /** Creates new form frmOpen */
    public frmOpen(java.awt.Frame parent, boolean modal, int mode) {
        super(parent, modal, OK_CANCEL, BUTTON_ALIGN_RIGHT);
      	initComponents();
		// The first button starts disabled, so nothing can be confirmed before a row is picked.
		// Enter goes to the second button until ListSelectionHandler makes the first the default.
		m_button[0].setEnabled(false);
		getRootPane().setDefaultButton(m_button[1]);
        
        String[] list = Utils.getDocumentList(mode);
        m_openList.setListData(list);
        // Single selection guarantees getSelectedValue names exactly the row the user chose.
        m_openList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        // Adds double-click opening on top of the buttons; see ActionJList.
        m_openList.addMouseListener(new ActionJList(this));
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        JPanel pnl = null;
		
		int x = 320;
		int y = 190;
               
		pnl = new JPanel();
		pnl.setPreferredSize(new java.awt.Dimension(x, y));
		pnl.setBorder(new EmptyBorder(new java.awt.Insets(2, 2, 2, 2)));
		this.getContentPane().add(pnl);

        m_openList = new JList();
        m_openList.setName("openList");
        // The selection model is kept so ListSelectionHandler can enable the first button as the
        // selection changes.
        m_listSelectionModel = m_openList.getSelectionModel();
		m_listSelectionModel.addListSelectionListener
			(new ListSelectionHandler());

		JScrollPane sp = new JScrollPane(m_openList);
		sp.setBorder(new BevelBorder(1));
		sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		sp.setPreferredSize(new java.awt.Dimension(310, 170));
		pnl.add(sp);
        
        pack();
    }//GEN-END:initComponents
    
	protected void onOK(){
        // Reached only while the first button is enabled, that is, with a row selected, so the
        // stored name is that row's entry.
        setCurrentFileName((String)m_openList.getSelectedValue());
		dispose();
	}
	
	@Override
	protected JRootPane createRootPane() {
        AbstractAction action = new AbstractAction() {
            public void actionPerformed(ActionEvent actionEvent) {
                // doClick(0) presses the second button at once, running its normal listener just
                // as a mouse click would.
                m_button[1].doClick(0);
            }
        };
        JRootPane rootPane = new JRootPane();
        String actionName = "escape";
        // Escape presses Cancel from any focused child, so isOK is false and m_currentFileName is
        // not set.
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), actionName);
        rootPane.getActionMap().put(actionName, action);
        return rootPane;
    }
	
  /** Closes the dialog */
  private void closeDialog(java.awt.event.WindowEvent evt) {
    setVisible (false);
    dispose();
  }    

  public String getCurrentFileName() {
    return m_currentFileName;
    }

    public void setCurrentFileName(String fileName) {
        m_currentFileName = fileName;
    }

    /**
     * Static, so it holds the dialog explicitly in order to reach the dialog's private list and
     * setter.
     */
    static class ActionJList extends MouseAdapter {
		private final frmOpen dialog;

        ActionJList(frmOpen f) {
            this.dialog = f;
    	}

    	public void mouseClicked(MouseEvent e) {
        	if (e.getClickCount() == 2) {
				// locationToIndex returns -1 only when the list is empty. A point below the last
				// row maps to the nearest row, but the name stored below is the current selection,
				// which the first click of the pair has already set.
				int index = dialog.m_openList.locationToIndex(e.getPoint());
				if(index != -1) {
					ListModel lm = dialog.m_openList.getModel();
					lm.getElementAt(index);
					dialog.m_openList.ensureIndexIsVisible(index);
					dialog.setCurrentFileName((String)dialog.m_openList.getSelectedValue());
					dialog.dispose();
				}
        	}
    	}
    }
    
    class ListSelectionHandler implements ListSelectionListener {
    	public void valueChanged(ListSelectionEvent e) {
			if (!e.getValueIsAdjusting()) {    	
				// A cleared selection disables the first button again, so OK cannot store a null
				// name.
				if (m_openList.getSelectedIndex() == -1) {
					m_button[0].setEnabled(false);
				} else {
					m_button[0].setEnabled(true);
					// After a pick, Enter confirms through the now-enabled first button.
					getRootPane().setDefaultButton(m_button[0]);
				}
			}    		
    	}
    }
}
