/*
 * Wizard panel where the user picks the directory that holds change packages. createUI builds the
 * text field and Browse button, and panelEnter and panelExit need it to have run first. panelEnter
 * fills the field from the shared PSApplyInfo or the settings download directory. panelExit checks
 * the path and stores it back only if it passes. Typing in the field sets the apply info's
 * finish-disabled flag.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;
import com.drarirex.pt.changeassistant.packager.ChangePackage;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FilenameFilter;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class PSApplyCPDirectoryPanel extends PSWizardPanel implements PSWizardConstants, ActionListener, KeyListener
{

	private PSApplyInfo m_applyInfo;

	private JButton m_buttonBrowse;

	private JTextField m_changePackageDir;

	public PSApplyCPDirectoryPanel(String panel_name, String title) throws NullPointerException
	{
		super(panel_name, title);

		// The shared PSApplyInfo must already be registered under "PSApplyInfo". If it is missing,
		// construction throws an NPE naming that key.
		m_applyInfo = (PSApplyInfo) PSSharedResource.getObject("PSApplyInfo");
		if (m_applyInfo == null)
		{
			throw new NullPointerException("PSApplyInfo");
		}
	}

	public void createUI()
	{
		JPanel p = new JPanel();
		p.setLayout(new GridLayout(0, 1));
		JTextField label1 = new JTextField("Please select the apply directory.");

		label1.setBorder(new EmptyBorder(0, 0, 0, 0));
		label1.setBackground(p.getBackground());
		label1.setEditable(false);
		label1.setPreferredSize(new Dimension(520, 40));

		p.add(label1);

		JPanel p2 = new JPanel();
		p2.setLayout(new FlowLayout());

		m_changePackageDir = new JTextField();
		m_changePackageDir.addKeyListener(this);
		m_changePackageDir.setPreferredSize(new Dimension(430, 20));
		m_changePackageDir.setRequestFocusEnabled(true);

		p2.add(m_changePackageDir);

		m_buttonBrowse = new JButton("Browse...");
		m_buttonBrowse.setMnemonic('B');

		p2.add(m_buttonBrowse);

		p.add(p2);
		add(p);
		m_buttonBrowse.addActionListener(this);
	}

	public boolean panelEnter()
	{
		String dir = m_changePackageDir.getText();

		// A non-blank field wins. Otherwise the apply info's stored directory is used, then the
		// settings download directory. For example, a blank field with no stored directory and a
		// download directory of "/dl" shows "/dl".
		if (dir.trim().length() == 0)
		{
			dir = m_applyInfo.getChangePackageDir();
		}

		if (dir == null)
		{
			dir = Settings.get().getDownloadDirectory();
		}

		// A null result becomes an empty string, so panelExit's trim on the field text has a
		// string to work on.
		m_changePackageDir.setText((dir != null) ? dir : "");

		// Always accepts entry.
		return true;
	}

	/**
	 * Returns false after showing a dialog for an empty path, a non-directory, an unreadable
	 * directory, or one with no usable package. Only on success is the path written to the apply
	 * info.
	 */
	public boolean panelExit()
	{
		// index starts as the trimmed length and ends as the length kept. For example, "C:\pkgs\"
		// (length 8) on Windows ends in a separator, so index becomes 7 and the path is "C:\pkgs".
		// Only one trailing separator is removed.
		int index = m_changePackageDir.getText().trim().length();

		if (index > 0)
		{
			// Drop a trailing separator from the entered path
			if (m_changePackageDir.getText().trim().charAt(index - 1) == File.separatorChar)
			{
				index--;
			}

			File testFile = new File(m_changePackageDir.getText().trim().substring(0, index));

			if (!testFile.isDirectory())
			{
				JOptionPane.showMessageDialog(this, "Invalid Change Packages directory " + testFile.getAbsolutePath(),
						"Error", JOptionPane.ERROR_MESSAGE);

				return false;
			}
			else
			{

				// Only proceed when the directory can be listed and read
				if (testFile.listFiles() != null && testFile.canRead() && testFile.lastModified() != 0)
				{
					// Create an instance of an anonymous File Filter object used to attempt to narrow
					//  down the list of files to process.
					FilenameFilter packageFilter = new java.io.FilenameFilter()
					{
						public boolean accept(File dir, String name)
						{
							// Matching is case-insensitive, so both "a.zip" and "b.Zip" pass.
							return name.toUpperCase().endsWith(".ZIP");
						}
					};

					File[] packages = testFile.listFiles(packageFilter);
					boolean hasPackages = false;

					if (packages != null)
					{
						// The loop runs to the end with no break, so every archive's version is
						// checked even after one has matched.
						for (int i = 0; i < packages.length; i++)
						{
							String name = packages[i].getAbsolutePath();
							try
							{
								// An exception from one archive is swallowed, so that archive does
								// not count and the scan carries on with the rest.
								if (ChangePackage.checkVersionFromArchive(name))
								{
									hasPackages = true;
								}
							}
							catch (Exception e)
							{
							}
						}
					}

					if (!hasPackages)
					{
						JOptionPane
								.showMessageDialog(
										this,
										"Cannot locate any Change Packages in the apply directory.");

						return false;
					}

					// Stores the same trimmed, separator-stripped path that was tested.
					m_applyInfo.setChangePackageDir(m_changePackageDir.getText().trim().substring(0, index));

					return true;
				}
				else
				{
					JOptionPane.showMessageDialog(this, "Cannot read Change Packages directory " + testFile.getAbsolutePath(),
							"Error", JOptionPane.ERROR_MESSAGE);
					return false;
				}
			}
		}
		else
		{
			JOptionPane.showMessageDialog(this, "Select Change Packages directory to continue.",
					"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == m_buttonBrowse)
		{
			JFileChooser fc = new JFileChooser();

			fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			// An empty field opens the chooser at "." (the working directory).
			fc.setCurrentDirectory(new File((m_changePackageDir.getText().trim().equals("")) ? "."
					: m_changePackageDir.getText().trim()));
			fc.setDialogTitle("Change Packages Directory");

			int ret = fc.showDialog(this, "OK");

			if (ret == JFileChooser.APPROVE_OPTION)
			{
				// The chosen path is not checked here; panelExit checks it.
				m_changePackageDir.setText(fc.getSelectedFile().getPath());
			}
		}
	}

	/**
	 * Every typed key marks the finish button disabled in the shared apply info. keyPressed and
	 * keyReleased are kept empty.
	 */
	public void keyTyped(KeyEvent e)
	{
		m_applyInfo.setDisableFinishButton(true);
	}

	public void keyPressed(KeyEvent e)
	{
	}

	public void keyReleased(KeyEvent e)
	{
	}

}
