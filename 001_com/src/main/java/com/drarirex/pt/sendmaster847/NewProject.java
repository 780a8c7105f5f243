package com.drarirex.pt.sendmaster847;

import com.drarirex.pt.sendmaster847.constant.SendMasterConstant;
import com.drarirex.pt.sendmaster847.util.SendMasterItem;
import com.drarirex.pt.sendmaster847.util.SendMasterUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Modal dialog that asks for a project name and type. After displayDialog returns, a null name
 * means the user cancelled or closed the window.
 */
public class NewProject extends JDialog
{
  // Error messages
  private final String ERROR_PROJECT_NAME_NULL  = "You must specify a project name.";
  private final String ERROR_TITLE              = "Error!";

  // Define private instance variables
  private String projectName;
  /**
   * Holds the value carried by the chosen combo entry, not its position in the list.
   */
  private int projectType;

  /////////////////////////////////////////////////////////////////////////////////////////////
  // Defines the variable that knows if the component size has been adjusted for the borders //
  /////////////////////////////////////////////////////////////////////////////////////////////
  private boolean fComponentsAdjusted;

  //NewProject gui variables
  JLabel lblProjectName = new JLabel();
  JTextField tfProjectName = new JTextField();
  JLabel lblProjectType = new JLabel();
  JComboBox cbProjectType = new JComboBox();
  JButton btnOK = new JButton();
  JButton btnCancel = new JButton();

  ///////////////////////////////
  // End of variable declarations

  //////////////////////////////////////////////////////////////////
  // NewProject Class Constructor adds listeners to the components //
  //////////////////////////////////////////////////////////////////
  public NewProject(Frame parentFrame)
  {
    super(parentFrame);

    // Initialize instance variables
    init();

    /////////////////////////////////////////////////////////////////////////////////
    // Must initialize the Boolean variable that determines the border thickness   //
    // so that it receives the value false by default                              //
    // Note:  By default, the component's size has not been adjusted to include    //
    // border thickness.                                                           //
    /////////////////////////////////////////////////////////////////////////////////
    fComponentsAdjusted = false;


    /////////////////////////
    // Class initialization //
    /////////////////////////
    setTitle("New Project");
    setResizable(false);
    setModal(true);
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    // A null layout means every component is placed by the absolute bounds below. The 299x88 size
    // is the content area before addNotify adds the window borders.
    getContentPane().setLayout(null);
    setSize(299,88);
    // This goes through the overridden setVisible. With false it skips the centering step, which
    // needs a parent.
    setVisible(false);

    ////////////////////////////////////////////////////////////////
    // Initialize the Project Name Label GUI and add it to the form
    ////////////////////////////////////////////////////////////////
    lblProjectName.setText("Project Name:");
    getContentPane().add(lblProjectName);
    lblProjectName.setBounds(5,5,100,24);

    //////////////////////////////////////////////////////////////////////////////
    // Initialize the Project Name Text Box GUI and add it to the form
    //////////////////////////////////////////////////////////////////////////////
    getContentPane().add(tfProjectName);
    tfProjectName.setBounds(95,5,200,24);

    /////////////////////////////////////////////////////////////////////
    // Initialize the Project Type Label GUI and add it to the form
    /////////////////////////////////////////////////////////////////////
    lblProjectType.setText("Project Type:");
    getContentPane().add(lblProjectType);
    lblProjectType.setBounds(5,31,75,24);

    //////////////////////////////////////////////////////////////////
    // Initialize the Project Type Combo Box GUI and add it to form
    //////////////////////////////////////////////////////////////////
    cbProjectType.setMaximumRowCount(6);
    getContentPane().add(cbProjectType);
    cbProjectType.setBounds(95,31,200,24);

    //////////////////////////////////////////////////////////////////
    // Initialize the Ok Button GUI and add it to the form
    //////////////////////////////////////////////////////////////////
    btnOK.setText("OK");
    btnOK.setMnemonic('O');
    getContentPane().add(btnOK);
    btnOK.setBounds(95,58,80,24);

    ////////////////////////////////////////////////////////////////////
    // Initialize the Cancel Button GUI and add it to the form
    ////////////////////////////////////////////////////////////////////
    btnCancel.setText("Cancel");
    // Cancel cannot become the default button, so Enter always triggers OK.
    btnCancel.setDefaultCapable(false);
    btnCancel.setMnemonic('C');
    getContentPane().add(btnCancel);
    btnCancel.setBounds(175,58,80,24);

    // Register listeners
    SymWindow aSymWindow = new SymWindow();
    this.addWindowListener(aSymWindow);

    SymAction lSymAction = new SymAction();
    btnCancel.addActionListener(lSymAction);
    btnOK.addActionListener(lSymAction);

    /////////////////////////////
    // Load the Project Type Combo Box with values
    /////////////////////////////
    this.loadProjectTypeCombo();

    /////////////////////////////
    // Set default font colors and attributes
    /////////////////////////////
    Color defaultFontColor = new Color(102,102,153);
    Font defaultComboBoxFont = new Font("Dialog", Font.PLAIN, 12);
    lblProjectName.setForeground(defaultFontColor);
    lblProjectType.setForeground(defaultFontColor);
    btnOK.setForeground(defaultFontColor);
    btnCancel.setForeground(defaultFontColor);
    // Ends the process with status 0, whether the message is help or an error.
    cbProjectType.setFont(defaultComboBoxFont);

    /////////////////////////////////////////////////////////
    // Sets the OK button as the default action (ENTER key)
    /////////////////////////////////////////////////////////
    getRootPane().setDefaultButton(btnOK);
  }

///////////////////////////////////////////////////////////////////////////
// Shows the dialog box either as a modal or nonmodal dialog box          //
///////////////////////////////////////////////////////////////////////////
public void setVisible(boolean b)
{
  // The dialog is centred on the parent. For example, a parent at x=100, 800 wide, gives x = 100 +
  // (800-299)/2 = 350 with integer division.
  if (b)
  {
    ////////////////////////////////////////
    // Center dialog box on parent window //
    ////////////////////////////////////////
    Rectangle bounds = getParent().getBounds();
    Dimension size = getSize();

    setLocation(bounds.x + (bounds.width - size.width) / 2, bounds.y + (bounds.height - size.height) / 2);
  }

  // The dialog is modal, so showing it blocks until it is hidden. Callers read the results after
  // displayDialog returns.
  super.setVisible(b);
}

//////////////////////////////////////////////////////////////////////////
// Overridden so that the user-specified component size will be               //
// adjusted to accommodate the window dressings added by the windowing system //
//////////////////////////////////////////////////////////////////////////
public void addNotify()
{
  ////////////////////////////////
  // Record the size of the window prior to calling parents addNotify.
  ////////////////////////////////
  Dimension d = getSize();

  /////////////////////////////////////////////////////////////
  // Must adjust component size only once, even if this method
  // is called multiple times.
  /////////////////////////////////////////////////////////////
  super.addNotify();
  // addNotify runs again after the dialog is disposed and shown again. Without this guard the
  // borders would be added on every showing and the dialog would keep growing.
  if (fComponentsAdjusted)
    return;

  // Adjust the dialog size according to the insets
  Insets insets = getInsets();
  // Insets of 4, 4, 23 and 4 (left, right, top, bottom) give a size of 307x115.
  setSize(insets.left + insets.right + d.width, insets.top + insets.bottom + d.height);
  fComponentsAdjusted = true;
}

////////////////////////////////////////////////////////////////
// Window listener that hides the dialog when it is closed      //
////////////////////////////////////////////////////////////////
class SymWindow extends java.awt.event.WindowAdapter
{
  public void windowClosing(java.awt.event.WindowEvent event)
  {
    Object object = event.getSource();
    // Only closing this dialog is handled. After the listeners run, DISPOSE_ON_CLOSE also disposes
    // the window.
    if (object == NewProject.this)
      jAboutDialog_windowClosing(event);
  }
}

void jAboutDialog_windowClosing(java.awt.event.WindowEvent event)
{
  /////////////////////////////////////////////////////////////////
  // Hide the dialog
  /////////////////////////////////////////////////////////////////
  jAboutDialog_windowClosing_Interaction1(event);
}

/**
 * Cancel, OK and closing the window all end here. OK first stores the input, so the outcome is
 * read from the fields.
 */
void jAboutDialog_windowClosing_Interaction1(java.awt.event.WindowEvent event)
{
  /////////////////////////////////////////
  // Hide dialog box from user view
  /////////////////////////////////////////
  this.setVisible(false);
}

///////////////////////////////////////////////////////////////////////////
// Action listener that dispatches the OK and Cancel button events      //
///////////////////////////////////////////////////////////////////////////
class SymAction implements java.awt.event.ActionListener
{
  public void actionPerformed(java.awt.event.ActionEvent event)
  {
    Object object = event.getSource();
    if (object == btnCancel)
      btnCancel_actionPerformed(event);
    else if (object == btnOK)
      btnOK_actionPerformed(event);
  }
}

/////////////////////////////////////////////////////////////////
// Initializes the instance variables of the class               //
/////////////////////////////////////////////////////////////////
private void init()
{
  // Results are reset before each showing. Cancelling then leaves a null name and type 0.
  projectName = null;
  projectType = SendMasterConstant.TYPE_NONE;
}

/////////////////////////////////////////////////////////////////
// Used to display the dialog box that allows the user to         //
// enter the project name and the type of project to use          //
/////////////////////////////////////////////////////////////////
public void displayDialog()
{
  // Initialize instance variables
  init();

  // Clear fields on screen
  tfProjectName.setText("");

  // Set default content for combo box
  SendMasterUtil.selectIndexInCombo(cbProjectType, String.valueOf(SendMasterConstant.TYPE_NONE));

  // Display the dialog box
  this.setVisible(true);

  // Set input focus to the "Project Name" input box
  tfProjectName.requestFocus();
}

/////////////////////////////////////////////////////////////////
// Returns the name of the project entered by the user           //
/////////////////////////////////////////////////////////////////
public String getProjectName()
{
  return projectName;
}

/////////////////////////////////////////////////////////////////
// Returns the type of project that the user selected            //
/////////////////////////////////////////////////////////////////
public int getProjectType()
{
  // Type 0 is returned both on cancel and for "Input File". Check getProjectName for null to tell
  // the two apart.
  return projectType;
}

void btnOK_actionPerformed(java.awt.event.ActionEvent event)
{
  // Confirm that the user input a name for the project
  if (tfProjectName.getText().length() == 0)
  {
    //////////////////////////////////////////////////////////////////////////
    // Show the invalid name error message and return control to the dialog //
    //////////////////////////////////////////////////////////////////////////
    showErrorMessage(ERROR_PROJECT_NAME_NULL);
    // Returning without hiding keeps the modal dialog open for another try.
    return;
  }

  // Initialize instance fields with project name and type selected by user
  projectName = tfProjectName.getText();
  // The type is taken from the selected entry's value, as set in loadProjectTypeCombo.
  projectType = SendMasterUtil.getIntValue(SendMasterUtil.getComboValue(cbProjectType));

  // Set dialog box to be hidden
  jAboutDialog_windowClosing_Interaction1(null);
}

void btnCancel_actionPerformed(java.awt.event.ActionEvent event)
{
  // Set dialog box to be hidden
  jAboutDialog_windowClosing_Interaction1(null);
}

/////////////////////////////////////////////////////////////////
// This method is used to load the Project Type combo box        //
/////////////////////////////////////////////////////////////////
private void loadProjectTypeCombo()
{
  // Add objects to combobox
  cbProjectType.addItem(new SendMasterItem("Input File", String.valueOf(SendMasterConstant.TYPE_NONE)));
  // The values are not in list order, because MQSeries (3) comes after Batch EIP (4). Selecting by
  // list index would give the wrong type.
  cbProjectType.addItem(new SendMasterItem("8.4 Integration Broker (MIME)", String.valueOf(SendMasterConstant.TYPE_84_MIME)));
  cbProjectType.addItem(new SendMasterItem("8.4 Integration Broker (XML)", String.valueOf(SendMasterConstant.TYPE_84_XML)));
  cbProjectType.addItem(new SendMasterItem("8.4 EIP Testing (Batch EIP)", String.valueOf(SendMasterConstant.TYPE_84_BATCH)));
  cbProjectType.addItem(new SendMasterItem("8.4 MQSeries", String.valueOf(SendMasterConstant.TYPE_84_JMS)));
}

/////////////////////////////////////////////////////////////////
// Shows an error to the user with the message specified as the  //
// message displayed to the user                                 //
//                                                               //
// Param theMessage - The message to display to the user         //
/////////////////////////////////////////////////////////////////
private void showErrorMessage(String theMessage)
{
  // Display error message to user
  JOptionPane.showMessageDialog(this, theMessage, ERROR_TITLE, JOptionPane.ERROR_MESSAGE);
}

}
