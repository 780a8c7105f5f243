package com.drarirex.pt.sendmaster;

import com.drarirex.pt.sendmaster.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster.util.SendMasterItem;
import com.drarirex.pt.sendmaster.util.SendMasterUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Modal dialog asking for a project name and type. setVisible(true) blocks until OK, Cancel or
 * close, so callers read the results after displayDialog returns; a null name then means no
 * project was accepted.
 */
public class NewProject extends JDialog 
{
	/* ------------------------------------------------------------------------
	 * 
	 * 	Member Variables
	 * 
	 * ------------------------------------------------------------------------ */
	JLabel lblProjectName = new JLabel();
	JTextField tfProjectName = new JTextField();
	JLabel lblProjectType = new JLabel();
	JComboBox cbProjectType = new JComboBox();
	JButton btnOK = new JButton();
	JButton btnCancel = new JButton();
	
	/* ------------------------------------------------------------------------
	 * 
	 * 	Constants
	 * 
	 * ------------------------------------------------------------------------ */
	private final String ERROR_PROJECT_NAME_NULL = "You must specify a project name.";
	private final String ERROR_TITLE = "Error!";
	
	/* ------------------------------------------------------------------------
	 * 
	 * 	Private Member Variables
	 * 
	 * ------------------------------------------------------------------------ */
	private String projectName;
	private int projectType;
	/**
	 * Makes sure the insets are added to the size only once, however often the dialog becomes
	 * displayable.
	 */
	private boolean  fComponentsAdjusted;
	
	/* ------------------------------------------------------------------------
	 * 
	 * 					--- Constructors ---
	 * 
	 * ------------------------------------------------------------------------ */
	public NewProject(Frame parentFrame) 
	{
		super(parentFrame);
		
		// Initialize all the member variables
		init();
		
		fComponentsAdjusted = false;
		
		setTitle("New Project");
		setResizable(false);
		setModal(true);
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		
		// Null layout: every component uses the absolute bounds set below, and 299x88 is the
		// content size before insets.
		getContentPane().setLayout(null);
		setSize(299,88);
		// Goes through the override; false skips the centering.
		setVisible(false);
		
		lblProjectName.setText("Project Name:");
		getContentPane().add(lblProjectName);
		lblProjectName.setBounds(5,5,100,24);
		
		getContentPane().add(tfProjectName);
		tfProjectName.setBounds(95,5,200,24);
		
		lblProjectType.setText("Project Type:");
		getContentPane().add(lblProjectType);
		lblProjectType.setBounds(5,31,75,24);
		
        // Six rows exceed the five entries, so the list never scrolls.
        cbProjectType.setMaximumRowCount(6);
		getContentPane().add(cbProjectType);
		cbProjectType.setBounds(95,31,200,24);
		
		btnOK.setText("OK");
		btnOK.setMnemonic((int)'O');
		getContentPane().add(btnOK);
		btnOK.setBounds(95,58,80,24);
		
		btnCancel.setText("Cancel");
		// Cannot become the default button, so Enter always triggers OK.
		btnCancel.setDefaultCapable(false);
		btnCancel.setMnemonic((int)'C');
		getContentPane().add(btnCancel);
		btnCancel.setBounds(175,58,80,24);
		
		// Register listeners
		SymWindow aSymWindow = new SymWindow();
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		btnCancel.addActionListener(lSymAction);
		btnOK.addActionListener(lSymAction);
		
		// Load information
		loadProjectTypeCombo();
		
		// Initialize all fonts and colors
		// Default Colors and Fonts
		Color defaultFontColor = new Color(102,102,153);
		Font defaultComboBoxFont = new Font("Dialog", Font.PLAIN, 12);
		
        // Set the foreground colors on the labels
        lblProjectName.setForeground(defaultFontColor);
        lblProjectType.setForeground(defaultFontColor);
        
        // Set the foreground colors on the buttons
		btnOK.setForeground(defaultFontColor);
		btnCancel.setForeground(defaultFontColor);
        
		// Set the font on the combo box
		cbProjectType.setFont(defaultComboBoxFont);
		
		// Enter presses OK.
		this.getRootPane().setDefaultButton(btnOK);
	}
	
	/* ------------------------------------------------------------------------
	 * 
	 * 					--- Public Methods ---
	 * 
	 * ------------------------------------------------------------------------ */
	/**
	 * Shows or hides the component depending on the boolean flag b.
	 * @param b  if true, shows the component; otherwise, hides the component.
	 * @see java.awt.Component#isVisible
	 */
	public void setVisible(boolean b) 
	{
		if (b) 
		{
			// Centers on the parent frame, e.g. parent x 100, width 800, dialog width 299 gives x
			// = 100 + 501 / 2 = 350.
			Rectangle bounds = getParent().getBounds();
			Dimension size = getSize();

			// Center the dialog in the application's frame
			setLocation(bounds.x + (bounds.width - size.width) / 2,
						bounds.y + (bounds.height - size.height)/2);
		}
		
		super.setVisible(b);
	}

	/**
	 * Enlarges the dialog by its insets the first time it is made displayable.
	 */
	public void addNotify() 
	{
		// Record the size of the window prior to calling the parent's 
		// addNotify.
		Dimension d = getSize();
		
		// Size is read first because insets are only known once the native peer exists.
		super.addNotify();
		
		// Later calls keep the size already adjusted.
		if (fComponentsAdjusted)
			return;
		
		// Adjust the size according to the insets
		Insets insets = getInsets();
		// E.g. insets of 30 on top and 4 on the other sides turn 299x88 into 307x122.
		setSize( insets.left + insets.right + d.width, 
				insets.top + insets.bottom + d.height );
		
		fComponentsAdjusted = true;
	}
	
	/* ------------------------------------------------------------------------
	 * 
	 * 			--- Window and Action Handlers ---
	 * 
	 * ------------------------------------------------------------------------ */
	class SymWindow extends WindowAdapter
	{
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();

			// Only close events from this dialog are handled.
			if (object == NewProject.this)
				jAboutDialog_windowClosing(event);
		}
	}
	
	void jAboutDialog_windowClosing(WindowEvent event) 
	{
		jAboutDialog_windowClosing_Interaction1(event);
	}
	
	/**
	 * Hides without disposing, so displayDialog can show the same dialog again.
	 */
	void jAboutDialog_windowClosing_Interaction1(WindowEvent event) 
	{
		// Hide Dialog
		setVisible(false);
	}
	
	class SymAction
		implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();

			if (object == btnCancel)
				btnCancel_actionPerformed(event);
			else if (object == btnOK)
				btnOK_actionPerformed(event);
		}
	}
	
	/* ------------------------------------------------------------------------
	 * 
	 * 			--- Private Default Methods ---
	 * 
	 * ------------------------------------------------------------------------ */
	/**
	 * Init method to named initalize the member variables.
	 */
	private void init()
	{
		// Initialize variables in object
		projectName = null;
		// Type 0 matches the Input File entry.
		projectType = SendMasterConstant.TYPE_NONE;
	}
	
	/**
	 * Shows the Dialog for the user.
	 */
	public void displayDialog()
	{
		// Initialize variables in object
		init();
		
		// Clear settings
		tfProjectName.setText("");
		// Selects by item value, so this picks Input File.
		SendMasterUtil.selectIndexInCombo(cbProjectType, String.valueOf(SendMasterConstant.TYPE_NONE));
        
		// Show the dialog
		this.setVisible(true);
		
		tfProjectName.requestFocus();
	}
	
	/**
	 * Accessor method for the projectName object
	 * @return
	 */
	public String getProjectName()
	{
		return this.projectName;
	}
	
	/**
	 * Accessor method for the projectType object
	 * @return
	 */
	public int getProjectType()
	{
		return this.projectType;
	}
	
	/* ------------------------------------------------------------------------
	 * 
	 * 			--- Event Methods ---
	 * 
	 * ------------------------------------------------------------------------ */
	void btnOK_actionPerformed(ActionEvent event) 
	{
		// Check if the project name is set
		if (this.tfProjectName.getText().length() == 0)
		{
			// Only an empty name is rejected; a name of spaces is accepted.
			this.showErrorMessage(this.ERROR_PROJECT_NAME_NULL);
			return;
		}
        
    	// Set the output values
    	this.projectName = this.tfProjectName.getText();
    	// The type comes from the item's value, not its position, e.g. the fifth entry yields 3.
    	this.projectType = SendMasterUtil.getIntValue(SendMasterUtil.getComboValue(this.cbProjectType));
    	
    	// Close the dialog...
		jAboutDialog_windowClosing_Interaction1(null);
	}
	
	void btnCancel_actionPerformed(ActionEvent event) 
	{
		//	 Hide Dialog
		jAboutDialog_windowClosing_Interaction1(null);
	}
	
	/* ------------------------------------------------------------------------
	 * 
	 * 			--- Private Helper Methods ---
	 * 
	 * ------------------------------------------------------------------------ */
	/**
	 * Method to load the project type list.
	 */
	private void loadProjectTypeCombo()
	{
		// Values are not in list order (4 comes before 3), so always read them from the item
		// value.
		this.cbProjectType.addItem(new SendMasterItem("Input File", String.valueOf(SendMasterConstant.TYPE_NONE)));
		this.cbProjectType.addItem(new SendMasterItem("8.48 Integration Broker (MIME)", String.valueOf(SendMasterConstant.TYPE_84_MIME)));
		this.cbProjectType.addItem(new SendMasterItem("8.48 Integration Broker (XML)", String.valueOf(SendMasterConstant.TYPE_84_XML)));
		this.cbProjectType.addItem(new SendMasterItem("8.48 EIP Testing (Batch EIP)", String.valueOf(SendMasterConstant.TYPE_84_BATCH)));
		this.cbProjectType.addItem(new SendMasterItem("8.48 JMS Project", String.valueOf(SendMasterConstant.TYPE_84_JMS)));
	}
	/**
	 * Method to show an error message to the user
	 * @param theMessage
	 */
	private void showErrorMessage(String theMessage)
	{
		// Modal on this dialog, so the user must dismiss it before correcting the name.
		JOptionPane.showMessageDialog(this, theMessage, this.ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
	}
}
