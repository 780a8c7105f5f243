/*
 * Stands in for a change package selection dialog: showing it runs the download wizard instead of
 * a window.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.wizard.PSWizardDownload;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Chooses the change packages to download: showing it runs the Download Change Packages wizard.
 */
class frmSelectChangePackage extends JDialog
{
    frmSelectChangePackage(Frame parent, boolean modal)
    {
        super(parent, modal);
    }

    /**
     * The dialog window itself never appears; the wizard runs in its place.
     */
    public void show()
    {
        new PSWizardDownload().doWizard();
    }
}
