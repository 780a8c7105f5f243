/*
 * Stands in for an upload dialog: making it visible runs the upload wizard. The environment file
 * only gives the title.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.wizard.PSWizardUpload;

import java.awt.Frame;
import java.io.File;

import javax.swing.JDialog;

/**
 * Uploads the chosen environment file's environment: showing it runs the Upload Environment
 * wizard, which reads the environments from the hub.
 */
class frmUpLoadEnvmetadata extends JDialog
{
    frmUpLoadEnvmetadata(Frame parent, boolean modal, File environmentFile)
    {
        // The file name becomes the dialog title; the file is not kept.
        super(parent, environmentFile.getName(), modal);
    }

    public void setVisible(boolean visible)
    {
        // Hiding is ignored, and the dialog window never opens.
        if (visible)
            new PSWizardUpload().doWizard();
    }
}
