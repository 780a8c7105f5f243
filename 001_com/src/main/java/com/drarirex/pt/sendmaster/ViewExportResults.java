/*
 * Shows export result text in a modal dialog and lets the user save that text to a file or close
 * the dialog. A caller passes a FileDialog and the text to displayDialog, which fills the text
 * area and shows the dialog centred on its parent. The Save button reuses that stored FileDialog,
 * so displayDialog has to be called before Save is pressed. Closing the window and pressing Close
 * both only hide the dialog, so the same instance can be shown again.
 */
package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.util.SendMasterFile;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The ViewExportResults class displays the result from an export operation.
 */
public class ViewExportResults extends JDialog
{
	/**
	 * Set once addNotify has added the window insets to the size, so a later addNotify call does
	 * not grow the window again.
	 */
	private boolean				fComponentsAdjusted = false;
	private FileDialog			saveFileDialog;
	private final String 		ERROR_CANNOT_SAVE_FILE = "Error saving file: ";
    JScrollPane spResults = new JScrollPane();
    JTextArea taExportResults = new JTextArea();
    JPanel JPanel1 = new JPanel();
    JPanel JPanel2 = new JPanel();
    JPanel JPanel3 = new JPanel();
    JButton btnSave = new JButton();
    JButton btnClose = new JButton();

    public ViewExportResults(Frame parentFrame)
    {
        super(parentFrame);
       setTitle("Export Results");
	   setModal(true);
       getContentPane().setLayout(new GridBagLayout());
	   setSize(640,480);
       setVisible(false);
       spResults.setOpaque(true);
       getContentPane().add(spResults, new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 4), 402, 165));
       spResults.getViewport().add(taExportResults);
       taExportResults.setBounds(0,0,628,438);
       JPanel1.setLayout(new GridBagLayout());
       getContentPane().add(JPanel1, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 5), 0, 0));
       JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
       JPanel1.add(JPanel2, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
       // JPanel3 has no layout manager, so the buttons keep their setBounds positions: Save at x 0
       // to 70 and Close at x 73 to 143. The internal padding of 142 by 23 below is what sizes
       // this panel in the grid.
       JPanel3.setLayout(null);
       JPanel1.add(JPanel3, new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 142, 23));
       btnSave.setText("Save");
	   btnSave.setMnemonic('S');
       JPanel3.add(btnSave);
       btnSave.setBounds(0,0,70,25);
       btnClose.setText("Close");
	   btnClose.setMnemonic('C');
       JPanel3.add(btnClose);
       btnClose.setBounds(73,0,70,25);
	
	SymWindow aSymWindow = new SymWindow();
	addWindowListener(aSymWindow);
	SymAction lSymAction = new SymAction();
	btnClose.addActionListener(lSymAction);
	btnSave.addActionListener(lSymAction);
	
	Color defaultFontColor = new Color(102, 102, 153); 
	Font defaultFont = new Font("Courier New", Font.PLAIN, 12);
	
	btnSave.setForeground(defaultFontColor);
	btnClose.setForeground(defaultFontColor);
	taExportResults.setFont(defaultFont);
	// default button
	getRootPane().setDefaultButton(btnClose);  
	}

  
  /**
   * Centres the dialog on its parent before showing it. For example, a parent at (100,100) sized
   * 800x600 with this 640x480 dialog gives the location (100+160/2, 100+120/2) = (180,160).
   */
  public void setVisible(boolean b)
  {
     if(b)
     {
        Rectangle bounds = getParent().getBounds();
        Dimension size = this.getSize();
        
        this.setLocation(bounds.x + (bounds.width - size.width)/2,
		                      bounds.y + (bounds.height - size.height)/2);
     }
     super.setVisible(b);
  }
  
	public ViewExportResults()
  {
		this((Frame)null);
	}
	
	/**
	 * The size is read before super.addNotify because the insets are only known once the native
	 * peer exists. Adding them afterwards lets the content area keep the size that was requested
	 * with setSize.
	 */
	public void addNotify()
  {
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();

		super.addNotify();

		if (fComponentsAdjusted)
			return;
		
		// Adjust components according to the insets
		Insets insets = getInsets();
		setSize
      (
			  insets.left + insets.right + d.width,
			  insets.top + insets.bottom + d.height
			);
		fComponentsAdjusted = true;
	}

	public void displayDialog
	(
		FileDialog theDialog,
		String theResults
	) 
    {
		saveFileDialog = theDialog;
		SendMasterUtil.setTextArea(taExportResults, theResults);
		
		// The dialog is modal, so this call does not return until the dialog is hidden by Close or
		// by closing the window.
		setVisible(true);
	}
	
	class SymWindow extends WindowAdapter
	{
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			
			// Handles closing only when the event comes from this dialog, not from some other
			// window.
			if (object == ViewExportResults.this)
				jAboutDialog_windowClosing(event);
		}
	}
	
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			
			if (object == btnClose)
				btnClose_actionPerformed(event);
			else if (object == btnSave)
				btnSave_actionPerformed(event);
		}
	}
	
	void jAboutDialog_windowClosing(WindowEvent event)
	{
		jAboutDialog_windowClosing_Interaction1(event);
	}
	
	void jAboutDialog_windowClosing_Interaction1(WindowEvent event)
	{
		this.setVisible(false);
	}
	
	void btnClose_actionPerformed(ActionEvent event)
	{
		// The hide step never reads its event, so passing null is fine here.
		jAboutDialog_windowClosing_Interaction1(null);
	}
	
	void btnSave_actionPerformed(ActionEvent event)
	{
		// Save with no name by default
		saveFileDialog.setFile("");
		saveFileDialog.setVisible(true);
		
		// Save to file 
		if(saveFileDialog.getFile() != null)
		{
			try
			{
				SendMasterFile.createFile
				(
					saveFileDialog.getDirectory() + saveFileDialog.getFile(),
					taExportResults.getText(),
					true
				);
			}
			catch(Exception e)
			{
				// Any failure while writing the file is shown in an error box, and the dialog
				// stays open so the user can try again.
				JOptionPane.showMessageDialog(this, ERROR_CANNOT_SAVE_FILE + e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
