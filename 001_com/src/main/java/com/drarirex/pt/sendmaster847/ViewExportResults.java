package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.util.SendMasterFile;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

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

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This dialog is displayed after a successful export operation to provide
 * the user with general information as well as other details.
 *
 */
public class ViewExportResults extends JDialog {

    /**
     * whether the dialog size has already been adjusted for its insets.
     */
	private boolean fComponentsAdjusted;

	/**
	 * the dialog used when prompting the user for the save file
	 */
	private FileDialog saveFileDialog;

	/**
	 * this string contains the default error message to display
	 * if the file cannot be saved.
	 */
	private final String ERROR_CANNOT_SAVE_FILE = "Error saving file: ";

	JScrollPane spResults = new JScrollPane();
	JTextArea taExportResults = new JTextArea();
	JPanel JPanel1 = new JPanel();
	JPanel JPanel2 = new JPanel();
	JPanel JPanel3 = new JPanel();
	JButton btnSave = new JButton();
	JButton btnClose = new JButton();

	/**
	 * the creator for this object.  note that in addition to the default
	 * work performed the font, font color, and default button are all
	 * set.  Also, all actions that need to be listened for are
	 * normalized and registered here.
	 */
	public ViewExportResults(Frame parentFrame)
	{
		super(parentFrame);
		// Starts false so the first addNotify enlarges the dialog by its insets, once only.
		fComponentsAdjusted = false;

		setTitle( "Export Results" );
		setModal( true );

		getContentPane().setLayout(new GridBagLayout());
		// 640x480 is the content size before insets. For example, insets of 4, 4, 30 and 4 give
		// 648x514 after addNotify.
		setSize(640,480);
		// This goes through the override below; false skips the centring step.
		setVisible(false);

		spResults.setOpaque(true);

		// In these constraints, 10 and 1 are GridBagConstraints.CENTER and BOTH, so the results
		// area takes all spare space. The 18 in the panels below is NORTHWEST.
		getContentPane().add(spResults,
							 new java.awt.GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, 
							 								 10, 1,
													 new Insets(5,5,0,4), 402, 165));
		spResults.getViewport().add(taExportResults);
		taExportResults.setBounds(0, 0, 628, 438);

		JPanel1.setLayout(new GridBagLayout());
		getContentPane().add(JPanel1, 
							 new GridBagConstraints(0,GridBagConstraints.RELATIVE,
							 					    1,1,1.0,0.0, 18, GridBagConstraints.HORIZONTAL,
													    new Insets(5, 0, 5, 5), 0, 0));

		JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		JPanel1.add(JPanel2, new GridBagConstraints(GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,
							 					    1,1,1.0,0.0, 18, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		// With a null layout the buttons are placed by setBounds. The two 70-pixel buttons sit at
		// x 0 and 73, spanning 143 pixels, and the panel's room comes from the 142x23 ipad.
		JPanel3.setLayout(null);
		JPanel1.add(JPanel3, new GridBagConstraints(GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,
							 					   1,1,0.0,0.0, GridBagConstraints.CENTER, 
							 					   GridBagConstraints.NONE, 
							 					   new Insets(0, 0, 0, 0), 142, 23));
		btnSave.setText("Save");
		btnSave.setMnemonic('S');
		JPanel3.add(btnSave);
		btnSave.setBounds(0,0,70,25);
		btnClose.setText("Close");
		btnClose.setMnemonic('C');
		JPanel3.add(btnClose);
		btnClose.setBounds(73,0,70,25);

		//configure the dialog window
		SymWindow aSymWindow = new SymWindow();
		this.addWindowListener(aSymWindow);

		//configure the buttons
		SymAction lSymAction = new SymAction();
		btnClose.addActionListener(lSymAction);
		btnSave.addActionListener(lSymAction);

		//now, set the various object characteristics (such as color, font, etc)
		Color defaultFontColor = new Color(102, 102, 153);
		Font  defaultFont      = new Font("Courier New", Font.PLAIN, 12);

		btnSave.setForeground(defaultFontColor);
		btnClose.setForeground(defaultFontColor);
		taExportResults.setFont(defaultFont);
		// Close is the default button, so Enter hides the dialog.
		this.getRootPane().setDefaultButton(btnClose);
	}

	public void setVisible(boolean b)
	{
		if (b)
		{
			// Centres the dialog on its parent using integer division. Example: a parent at x 100
			// with width 1000 and a dialog 648 wide gives x 276.
			Rectangle bounds = getParent().getBounds();
			Dimension size = this.getSize();

			this.setLocation(bounds.x + (bounds.width - size.width) / 2,
							 bounds.y + (bounds.height - size.height) / 2);
		}
		super.setVisible(b);
	}

	public ViewExportResults() {
		this((Frame)null);
	}

	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();

		// The size is read before super.addNotify so the inset adjustment starts from the size set
		// by the constructor.
		super.addNotify();
		// The flag stops the dialog from growing again each time addNotify runs.
		if (fComponentsAdjusted)
		{
			return;
		}
		// Adjust components according to the insets
		Insets insets = getInsets();
		setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
		fComponentsAdjusted = true;
	}

	/**
	 * this method is used to display the view export results modal
	 * dialog to the human beeing...or, if it is a robot the screen
	 * doesn't matter anyway!
	 *
	 * @param theDialog a <code>FileDialog</code> instance to use for prompting
	 * for the save location...we need this...
	 * @param theResults the results that need to be displayed
	 */
	public void displayDialog(FileDialog theDialog, String theResults)
	{
		//save the save file dialog & results
		saveFileDialog = theDialog;
		// btnSave_actionPerformed uses the dialog stored above, so the Save button relies on
		// displayDialog having been called first.
		SendMasterUtil.setTextArea(taExportResults, theResults);

		//now ensure that the dialog is visible for the User.
		this.setVisible(true);
	}

	class SymWindow extends java.awt.event.WindowAdapter
	{
		/**
		 * Closing the window only hides the dialog, the same as the Close button, and it can be
		 * shown again.
		 */
		public void windowClosing(java.awt.event.WindowEvent event)
		{
			Object object = event.getSource();
			if (object == ViewExportResults.this)
				jAboutDialog_windowClosing(event);
		}
	}

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == ViewExportResults.this.btnClose)
				btnClose_actionPerformed(event);
			else if (object == ViewExportResults.this.btnSave)
				btnSave_actionPerformed(event);
		}
	}

	void jAboutDialog_windowClosing(java.awt.event.WindowEvent event)
	{
		jAboutDialog_windowClosing_Interaction1(event);
	}

	void jAboutDialog_windowClosing_Interaction1(java.awt.event.WindowEvent event)
	{
		this.setVisible(false);
	}

	void btnClose_actionPerformed(java.awt.event.ActionEvent event)
	{
		jAboutDialog_windowClosing_Interaction1(null);
	}

	/**
	 * The file name is cleared so an earlier choice is not offered again. FileDialog returns a
	 * null file when the user cancels, and nothing is written then.
	 */
	void btnSave_actionPerformed(java.awt.event.ActionEvent event)
	{
		//set the default file value to empty
		saveFileDialog.setFile("");

		//ask the Human being for a file name
		saveFileDialog.setVisible(true);

		//was anything entered?
		if (saveFileDialog.getFile() != null)
		{
			try
			{
				//we have a winner
				SendMasterFile.createFile(	saveFileDialog.getDirectory() +
											saveFileDialog.getFile(),
											taExportResults.getText(),
											true);
			}
			catch (Exception e)
			{
				//tell the user the file could not be saved
				JOptionPane.showMessageDialog(this,
											  ERROR_CANNOT_SAVE_FILE + e.getMessage(),
											  getTitle(),
											  JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
