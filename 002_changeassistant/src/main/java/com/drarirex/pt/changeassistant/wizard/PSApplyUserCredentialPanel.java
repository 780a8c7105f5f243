/*
 * Collects a user ID, password, access ID and access password for each selected environment in
 * turn, reusing one set of fields. panelEnter resets the position to the first environment and
 * shows it. Each panelExit checks that all four fields are filled, saves them into the current
 * PSEnvironmentInfo and builds a ValidateEnvironment for its database type. It then either shows
 * the next environment and returns false to stay on the panel, or returns true after the last one.
 * The position field is the state shared between these calls.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Prompt user for user credentials to access selected environments.
 * 
 */
public class PSApplyUserCredentialPanel extends PSWizardPanel implements
    PSWizardConstants
{
  private PSApplyInfo m_applyInfo;
  private JTextField m_userName;
  private JPasswordField m_password;
  private JTextField m_accessID;
  private JPasswordField m_accessPassword;
  private JLabel m_shortDescription;
  private JLabel m_longDescription;
  /**
   * Index, into the selected environments, of the one being edited; reset in panelEnter and
   * advanced in panelExit.
   */
  private int m_environmentPos;
  /**
   * Environment array taken at panelEnter; its length decides when panelExit stops advancing.
   */
  private PSEnvironmentInfo[] m_envInfo;

public PSApplyUserCredentialPanel(String name, String version) throws NullPointerException {
    super(name, version);
    m_applyInfo = (PSApplyInfo)PSSharedResource.getObject("PSApplyInfo");
    if (m_applyInfo == null) {
      throw new NullPointerException("PSApplyInfo");
    }
  }

  public void createUI() {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

    JTextField txt = new JTextField("Please enter your user name and password for the environment listed below.");
    txt.setBorder(new EmptyBorder(0, 0, 0, 0));
    txt.setEditable(false);
    txt.setPreferredSize((new java.awt.Dimension(520, 40)));
    panel.add(txt);

    m_shortDescription = new JLabel();
    m_shortDescription.setBorder(new EmptyBorder(0, 0, 0, 0));
    m_shortDescription.setForeground(Color.black);
    panel.add(m_shortDescription);

    m_longDescription = new JLabel();
    m_longDescription.setFont(new Font(getFont().getFontName(), Font.PLAIN,
        getFont().getSize()));
    m_longDescription.setForeground(Color.black);
    m_longDescription.setBorder(new EmptyBorder(0, 0, 0, 0));
    panel.add(m_longDescription);

    //Add the panel to this panel
    this.add(panel);

    // Add the input fields
    JPanel listPanel = new JPanel();
    // Rows are added by createInputPair, one grid row per label and field.
    listPanel.setLayout(new GridBagLayout());
    listPanel.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
    this.add("Center", listPanel);

    // Grid rows start at 1 and go up one per pair, so the four pairs take rows 1 to 4, which also
    // lets the password casts hold because createInputPair returns the field it was given.
    int y = 1;

    // User ID
    m_userName = createInputPair(listPanel, "User ID:", new JTextField(), y++);

    // Password
    m_password = (JPasswordField) createInputPair(listPanel,
        "Password:",
        new JPasswordField(),
        y++);

    // Access ID
    m_accessID = createInputPair(listPanel, "Access ID:", new JTextField(), y++);

    // Access Password
    m_accessPassword = (JPasswordField) createInputPair(listPanel,
        "Access Password:",
        new JPasswordField(),
        y++);
  }

  /**
   * Adds a label and its input field as one row of the given panel.
   * @param parent panel to add the row to
   * @param label label text
   * @param field input field
   * @param y grid row
   * @return the input field
   */
  private JTextField createInputPair(JPanel parent, String label,
      JTextField field, int y)
  {
    // One constraints object is reused for the label and the field; only gridx, the weights and
    // fill change between them, so both share row y.
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    Dimension editField = new Dimension(140, 20);
    EmptyBorder labelBorder = new EmptyBorder(new Insets(0, 0, 0, 10));
    gridBagConstraints.insets = new Insets(2, 2, 2, 2);
    gridBagConstraints.anchor = GridBagConstraints.EAST;

    // Insert label
    JLabel labelComponent = new JLabel(label);
    labelComponent.setForeground(Color.black);
    labelComponent.setBorder(labelBorder);
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = y;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.fill = GridBagConstraints.EAST;
    parent.add(labelComponent, gridBagConstraints);

    // Insert field
    field.setPreferredSize(editField);
    gridBagConstraints.gridx = 1;
    // Only the field column takes spare width and height, so labels keep their size at the east
    // side of column 0.
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    parent.add(field, gridBagConstraints);

    return field;
  }

  public boolean panelEnter() {
    // Start at the beginning
    m_envInfo = m_applyInfo.getSelectedEnvironments();
    if (m_envInfo != null) {
      m_environmentPos = 0;
      showEnvironment(m_environmentPos);
      return true;
    }
    JOptionPane.showMessageDialog(this,
        "Unable to determine environment list.",
        "Error",
        JOptionPane.ERROR_MESSAGE);
      return false;
  }

  public boolean panelExit() {
    // Names and IDs are trimmed before the empty check but passwords are not, so a password made
    // only of spaces counts as filled.
    if (m_userName.getText().trim().length() == 0
        || m_password.getPassword().length == 0
        || m_accessID.getText().trim().length() == 0
        || m_accessPassword.getPassword().length == 0) {
      JOptionPane.showMessageDialog(this,
          "Enter user name, password, access ID and access password to continue.",
          "Error",
          JOptionPane.ERROR_MESSAGE);
        return false;
    }

    // Save the values
    saveCurrentEnvironment();
    // The values were saved just before this, so they stay in the environment info even when
    // validation fails.
    try {
      PSEnvironmentInfo envInfo = getEnvironment(m_environmentPos);
      // The database type string is turned into a numeric code by Utils.convertPlatformStringToInt
      // and then parsed to an int for ValidateEnvironment.
      int dbType = Integer.parseInt(Utils.convertPlatformStringToInt(
              envInfo.getDBTYPE(),
              3));
      // Only a BaseEMFException stops the move; the panel then stays on the same environment with
      // the position unchanged.
      new ValidateEnvironment(dbType);
        } catch (BaseEMFException bemf) {
            // Validation failed; stay on this panel
			return false;
		}
    // Move on to the next environment, if any
    if (++m_environmentPos < m_envInfo.length) {
      showEnvironment(m_environmentPos);
      return false;
    }
    // Reached after the last environment: with three environments, the exits at positions 0 and 1
    // show the next one and return false, and the exit at position 2 raises the position to 3,
    // equal to the length.
    return true;
  }

  private PSEnvironmentInfo getEnvironment(int environmentPos) {
        // Reads the selected environments afresh rather than using m_envInfo, and returns null for
        // a null list or a position past its end.
        PSEnvironmentInfo[] envInfo = m_applyInfo.getSelectedEnvironments();
		if (envInfo != null && environmentPos < envInfo.length) {
            return envInfo[environmentPos];
		}
		return null;
	}
	/**
	 * Show the environment information
	 * @param environmentPos
	 */
	protected void showEnvironment(int environmentPos)
	{
		PSEnvironmentInfo envInfo = getEnvironment(environmentPos);

		
		String whiteSpace = "          ";
		m_shortDescription.setText(whiteSpace+envInfo.getDBNAME()+" '"+envInfo.getSHORTNAME()+"'");
		m_longDescription.setText(whiteSpace+envInfo.getLONGNAME());
		// Missing values show as empty fields, so entries from one environment never stay in the
		// fields for the next.
		m_userName.setText(envInfo.getUserName() != null ? envInfo.getUserName()
				: "");
		m_password.setText(envInfo.getPassword() != null ? envInfo.getPassword()
				: "");
		m_accessID.setText(envInfo.getAccessID() != null ? envInfo.getAccessID()
				: "");
		m_accessPassword
				.setText(envInfo.getAccessPassword() != null ? envInfo
						.getAccessPassword() : "");
	}

	/**
	 * Save the current panel's contents.
	 */
	protected void saveCurrentEnvironment()
	{
		PSEnvironmentInfo envInfo = getEnvironment(m_environmentPos);
		envInfo.setUserName(m_userName.getText());
		// getPassword returns a char array, which is converted to a String for storage.
		envInfo.setPassword(new String(m_password.getPassword()));
		envInfo.setAccessID(m_accessID.getText());
		envInfo.setAccessPassword(new String(m_accessPassword.getPassword()));
	}
}
