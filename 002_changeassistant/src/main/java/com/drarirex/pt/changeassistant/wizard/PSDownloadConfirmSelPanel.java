package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;

/**
 * <P>
 * 'Confirm Change Package Selection List' panel.
 * </P>
 * 
 */
public class PSDownloadConfirmSelPanel extends PSWizardPanel implements
        PSWizardConstants
{
    /**
     * Confirmation list of the user selections.
     */
    private JTextArea m_confirmList;

    /**
     * Download information.
     */
    private PSDownloadInfo m_downloadInfo;

    /**
     * Download Confirm Selection list panel contructor.
     * 
     * @param name Panel name.
     * @param text Panel text.
     * @throws NullPointerException if shared resource not found.
     */
    public PSDownloadConfirmSelPanel(String name, String text)
            throws NullPointerException
    {
        // The shared PSDownloadInfo must already be registered under "PSDownloadInfo". All
        // download panels read and write that one instance, so values set by the other panels are
        // read here.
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
        p.setLayout(new FlowLayout());

        m_confirmList = new JTextArea();
        // Font and background are taken from a plain JPanel so the read-only list looks like panel
        // text rather than an input field.
        m_confirmList.setFont(p.getFont());
        m_confirmList.setEditable(false);
        m_confirmList.setBackground(p.getBackground());

        JScrollPane sp = new JScrollPane(m_confirmList);
        sp.setBorder(new BevelBorder(BevelBorder.LOWERED));
        sp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        sp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        sp.setPreferredSize(new Dimension(520, 215));
        add(sp);
    }

    /**
     * Initializes the panel when entering the panel using Next button.
     */
    public boolean panelEnter()
    {
        // The text is rebuilt on every entry, so it reflects changes made after going Back.
        m_confirmList.setText(getSelectionList());
        return true;
    }

    /**
     * Processes the panel when exiting the panel using Next/Back button. Method
     * always returns 'true'.
     */
    public boolean panelExit()
    {
        return true;
    }

    /**
     * Returns list of user selections.
     * 
     * @return Selection list.
     */
    private String getSelectionList()
    {
        // With directory /data/dl and IDs 12 and 34, the lines are "Download Directory:",
        // "/data/dl", blank, "2 UpdateIDs selected", blank, "Update IDs to download:", "12", "34".
        // With no IDs set, only the directory part appears.
        StringBuffer buf = new StringBuffer();
        String newline = System.getProperty("line.separator");

        buf.append("Download Directory:" + newline);
        buf.append(m_downloadInfo.getDownloadDir() + newline + newline);

        String[] list = m_downloadInfo.getUpdateIDs();
        if (list != null)
        {
            buf.append(list.length + " UpdateIDs selected");
            buf.append(newline + newline + "Update IDs to download:" + newline);
            for (int i = 0; i < list.length; i++)
            {
                buf.append(list[i] + newline);
            }
        }

        return buf.toString();
    }

}
