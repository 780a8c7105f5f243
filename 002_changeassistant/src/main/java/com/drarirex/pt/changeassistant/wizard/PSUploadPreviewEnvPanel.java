/*
 * Previews the generated environment XML files, one tab each, showing the file text in a read-only
 * text area. createUI must run before panelEnter because panelEnter adds tabs to m_tab. panelEnter
 * walks the shared file list, builds each view with getEnvironmentVw and titles each tab with the
 * part of the file name before the first '_'. It stops at the first entry that is not a regular
 * file and reports that entry.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSFile;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;

/**
 * Creates the environment information panel
 * 
 *
 */
public class PSUploadPreviewEnvPanel extends PSWizardPanel implements
		PSWizardConstants
{
	/**
	 * Tabbed panel to display information
	 */
	private JTabbedPane m_tab;

	/**
	 * Upload information object
	 */
	private PSUploadInfo m_uploadInfo;

	/**
	 * Constructor
	 * 
	 * @param text
	 *            Information label of the panel
	 * @throws NullPointerException
	 *             if no upload information is shared
	 */
	public PSUploadPreviewEnvPanel(String text) throws NullPointerException
	{
		super(text);
		m_uploadInfo = (PSUploadInfo) PSSharedResource
				.getObject("PSUploadInfo");
		if (m_uploadInfo == null)
			throw new NullPointerException("PSUploadInfo");
	}

	/**
	 * This method will create the UI elements of this panel.
	 */
	public void createUI()
	{
		add(m_tab = new JTabbedPane());
		m_tab.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
	}

	/**
	 * Returns the scroll pane even when reading fails; in that case an error dialog is shown and
	 * the pane stays empty.
	 */
	private JComponent getEnvironmentVw(PSFile file)
	{
        JPanel p = new JPanel();
        p.setLayout(new FlowLayout());
        JTextArea textArea = new JTextArea();
        textArea.setFont(getFont());
        textArea.setWrapStyleWord(true);
        textArea.setEditable(false);
        // Disabled as well as read-only, so the user cannot select or focus the text.
        textArea.setEnabled(false);

        JScrollPane sp = new JScrollPane(textArea);
        sp.setBorder(new BevelBorder(BevelBorder.LOWERED));
        sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        sp.setPreferredSize(new Dimension(550, 200));

        try
        {
        	file.open("r");
        	String buf = file.readBuffer();
            textArea.setText(buf);
            // Moves the caret back to the start of the loaded text.
            textArea.select(0, 1);
            file.close();
        }
        catch (IOException ioe)
        {
            JOptionPane.showMessageDialog(this,
                                          "Unable to read file " +
                                          file.getName(),
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);
        }
        return sp;
	}

	/**
	 * Adds a tab for each environment file to upload.
	 * 
	 * @return true if all files could be read, else false.
	 */
	public boolean panelEnter()
	{
		// Stays false for a missing list or when the loop stops early.
		boolean bReturn = false;
		File[] fileList = m_uploadInfo.getFileList();
		int count = 0;
		if (fileList == null)
		{
			JOptionPane.showMessageDialog(this,
                                          "No environment information found.",
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);
			return bReturn;
		}

		// else, we have files
		for (count = 0; count < fileList.length; count++)
		{
			PSFile file = new PSFile(fileList[count].getAbsolutePath());
			// break leaves count at the failing index, and the error message below uses that
			// index.
			if (!file.isFile()) break;
			JComponent xmlView = getEnvironmentVw(file);
			String envName = file.getFileName();
			// Files named by PSUploadGetEnvAction always contain '_': "HRDMO_abc.xml" becomes
			// "HRDMO" and "abc_.xml" becomes "abc".
			envName = envName.substring(0, envName.indexOf('_'));
            m_tab.add(envName, xmlView);
		}
		// count reaches the list length only when every entry passed; an empty list returns true
		// with no tabs.
		if (count == fileList.length)
		{
			bReturn = true;
		}
		else
		{
			// count is below the list length here, so fileList[count] is the entry that failed the
			// isFile check.
			JOptionPane.showMessageDialog(this,
                                          "Unable to read file " +
                                          fileList[count],
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);
		}

		return bReturn;
	}

	/**
	 * Called when the panel is left.
	 * 
	 * @return Always true.
	 */
	public boolean panelExit()
	{
		return(true);
	}

}
