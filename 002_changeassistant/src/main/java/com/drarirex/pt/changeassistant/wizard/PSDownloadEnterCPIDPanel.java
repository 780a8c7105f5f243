package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;

import java.awt.Dimension;
import java.awt.Font;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

/**
 * <P>
 * Change Package ID(s) entry panel.
 * </P>
 * 
 */
public class PSDownloadEnterCPIDPanel extends PSWizardPanel
{
    /**
     * Update ID entry field.
     */
    private JTextArea m_updateIDs;

    /**
     * Download information.
     */
    private PSDownloadInfo m_downloadInfo;

    /**
     * Download Selection panel constructor.
     * 
     * @param name Panel name.
     * @param text Panel text.
     * @throws NullPointerException if shared resource not found.
     */
    public PSDownloadEnterCPIDPanel(String name, String text)
            throws NullPointerException
    {
        super(name, text);

        // Check for shared resource
        if ((m_downloadInfo = (PSDownloadInfo) PSSharedResource
                .getObject("PSDownloadInfo")) == null)
        {
            throw new NullPointerException("PSDownloadInfo");
        }
    }

    /**
     * Creates the panel user interface.
     */
    public void createUI()
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        
        // A plain variant of the panel font, used for both the prompt and the entry area.
        Font fontPlain = new Font(getFont().getName(), Font.PLAIN, getFont()
           .getSize());
        JTextArea label1 = new JTextArea(
          "Please enter the Update ID numbers you want to download.\n"
            + "Update IDs can be separated by spaces, commas, or returns.");
        label1.setFont(fontPlain);
        label1.setBorder(new EmptyBorder(0, 0, 0, 0));
        label1.setEditable(false);
        label1.setBackground(p.getBackground());
        label1.setPreferredSize(new Dimension(520, 30));
        p.add(label1);
        
        JPanel p2 = new JPanel();

        m_updateIDs = new JTextArea();
        m_updateIDs.setFont(fontPlain);
        m_updateIDs.setLineWrap(true);
        m_updateIDs.setWrapStyleWord(true);
        m_updateIDs.setEditable(true);

        JScrollPane sp = new JScrollPane(m_updateIDs);
        sp.setBorder(new BevelBorder(BevelBorder.LOWERED));
        sp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        sp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        sp.setPreferredSize(new Dimension(520, 170));
        p2.add(sp);

        add(p);
        add(p2);
    }

    /**
     * Initializes the panel when entering the panel using Next button.
     */
    public boolean panelEnter()
    {
        return true;
    }

    /**
     * Processes the panel when exiting the panel using Next/Back button.
     * 
     * @return <code>true</code> if valid Update IDs were entered else
     *         <code>false</code> is returned.
     */
    public boolean panelExit()
    {
        // Validate Update ID
        String[] updateIDs = null;

        // A null result means the input was blank.
        if ((updateIDs = getUpdateIDs()) != null)
        {
            boolean valid = true;
            for (int i = 0; i < updateIDs.length; i++)
            {
                // Each non-numeric ID gets its own error dialog, so all of them are reported
                // before returning.
                if (!isNumber(updateIDs[i]))
                {
                    JOptionPane.showMessageDialog(this,
                            "Invalid Update ID = " + updateIDs[i] + ".  "
                                    + "Value must be numeric.", "Error",
                            JOptionPane.ERROR_MESSAGE);
                    if (valid)
                    {
                        valid = false;
                    }
                }
            }
            if (valid)
            {
                // IDs are stored only when every one is numeric. Otherwise the list already held
                // in PSDownloadInfo is kept.
                m_downloadInfo.setUpdateIDs(updateIDs);
            }
            else
            {
                return false;
            }
        }
        else
        {
            JOptionPane.showMessageDialog(this,
                    "Enter Change Package ID number(s) to continue.", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }

        return true;
    }

    /**
     * Returns an array of update IDs entered by the user.
     * 
     * @return Update ID(s).
     */
    private String[] getUpdateIDs()
    {
        // Return if nothing entered
        if (m_updateIDs.getText().trim().equals(""))
        {
            // Blank text returns null, which panelExit reports. Text made only of commas returns a
            // zero-length array instead.
            return null;
        }

        // Strip out duplicate Update ID(s)
        Set map = new HashSet();
        // map holds every ID seen so far, and key holds IDs already warned about. Input "5 5 5"
        // keeps one 5 and warns once. The list keeps first-seen order, and comparison is by text,
        // so "007" and "7" both stay.
        Set key = new HashSet();
        Vector list = new Vector();

        String value = null;
        // The default delimiters split on spaces, tabs and line breaks, and tokens containing
        // commas are split again. "12, 34,,56" gives 12, 34 and 56, because empty pieces between
        // commas are skipped.
        StringTokenizer token = new StringTokenizer(m_updateIDs.getText()
                .trim());
        while (token.hasMoreTokens())
        {
            if ((value = token.nextToken()) != null)
            {
                // Check if separated by comma(s)
                if (value.indexOf(',') != -1)
                {
                    StringTokenizer subtoken = new StringTokenizer(value, ",");
                    while (subtoken.hasMoreTokens())
                    {
                        if ((value = subtoken.nextToken()) != null)
                        {
                            if (map.add(value))
                            {
                                list.add(value);
                            }
                            else if (key.add(value))
                            {
                                duplicateMsg(value);
                            }
                        }
                    }
                    subtoken = null;
                }
                else if (map.add(value))
                {
                    // Add value
                    list.add(value);
                }
                else if (key.add(value))
                {
                    // Duplicate value
                    duplicateMsg(value);
                }
            }
        }

        token = null;

        key.clear();
        key = null;

        map.clear();
        map = null;

        // Return Update ID(s)
        return (String[]) list.toArray(new String[0]);
    }

    /**
     * Generate a warning message for duplicate Update ID.
     * 
     * @param updateID
     */
    private void duplicateMsg(String updateID)
    {
        JOptionPane.showMessageDialog(this, "Remove duplicate Update ID = "
                + updateID, "Warning", JOptionPane.WARNING_MESSAGE);

    }

    /**
     * Method to validate Update ID is numeric.
     * 
     * @param value
     * @return <code>true</code> is-numeric else <code>false</code>
     *         returned.
     */
    private boolean isNumber(String value)
    {
        // Character.isDigit accepts any Unicode digit, not only 0-9. Signs, spaces and decimal
        // points fail. An empty string would pass, but tokens here are never empty.
        char[] ch = value.toCharArray();
        for (int i = 0; i < ch.length; i++)
        {
            if (!Character.isDigit(ch[i]))
            {
                return false;
            }
        }
        return true;
    }
}
