/*
 * Builds a read-only text dialog from the job's getters, one line per property, sized to fit the
 * text.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.Job;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JTextArea;

/**
 * Shows the open job's name, template, environment, upgrade type and releases.
 */
class dlgJobProperties extends JDialog
{
    dlgJobProperties(Frame parent, boolean modal, Job job)
    {
        super(parent, modal);
        JTextArea text = new JTextArea("Job: " + job.getName() + "\nTemplate: " + job.getTemplateName()
            + "\nEnvironment: " + job.getEnvironmentName() + "\nType of upgrade: " + job.getTypeOfUpgrade()
            + "\nSource release: " + job.getSourceRelease() + "\nTarget release: " + job.getTargetRelease()
            + "\nChange package: " + job.getChangePackageName());
        // The text only shows the job's values; edits could not be stored anywhere.
        text.setEditable(false);
        getContentPane().add(text);
        // Sizes the dialog to the text, since no size is set otherwise.
        pack();
    }
}
