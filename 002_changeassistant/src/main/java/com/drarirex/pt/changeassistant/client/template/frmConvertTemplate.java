/*
 * Lets the user pick a file, converts it to a Template and saves it under the template's own name.
 * The dialog closes after OK either way, and the caller then reads getOpenTemplate and getFileName
 * to open the new template.
 */
package com.drarirex.pt.changeassistant.client.template;

import com.drarirex.pt.changeassistant.Template;
import com.drarirex.pt.changeassistant.common.wizard.PSDialog;
import com.drarirex.pt.changeassistant.converter.Converter;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.swing.JFileChooser;

/**
 * Converts a template file of the older upgrade tool into a template of the store. After OK,
 * getOpenTemplate tells whether a template was converted and getFileName gives its name.
 */
public class frmConvertTemplate extends PSDialog
{
    private final JFileChooser m_chooser = new JFileChooser();
    /**
     * True only after a conversion and save both succeeded.
     */
    private boolean m_openTemplate;
    private String m_fileName;

    public frmConvertTemplate(Frame parent, boolean modal)
    {
        super(parent, modal, BUTTON_ALIGN_RIGHT);
        // The dialog's own OK button drives the conversion, so the chooser's buttons are hidden.
        m_chooser.setControlButtonsAreShown(false);
        getContentPane().add(m_chooser);
    }

    /**
     * Converts the chosen file and stores the template under its name.
     */
    protected void onOK()
    {
        File file = m_chooser.getSelectedFile();
        if (file != null)
        {
            // The input stream is closed whether the conversion succeeds or fails.
            try (InputStream in = new FileInputStream(file))
            {
                Template template = Converter.convert(in);
                // Saved under the name inside the template, not the file name, so two files with
                // the same template name share one entry.
                template.save(template.getName());
                m_fileName = template.getName();
                m_openTemplate = true;
            }
            catch (Exception e)
            {
                // A failure is logged and the dialog still closes, with getOpenTemplate false and
                // getFileName null.
                Logger.caught(e);
            }
        }
        dispose();
    }

    public boolean getOpenTemplate()
    {
        return m_openTemplate;
    }

    public String getFileName()
    {
        return m_fileName;
    }
}
