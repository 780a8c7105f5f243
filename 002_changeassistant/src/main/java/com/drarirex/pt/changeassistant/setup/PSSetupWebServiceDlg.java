/*
 * Shows a two-tab dialog for the HTTP proxy and customer connection URLs and the web service
 * server URL, loaded from the shared Settings when the dialog is built. On OK, only the tabs the
 * user typed in are copied back into Settings. Settings is saved when at least one tab changed,
 * and the dialog then closes.
 */
package com.drarirex.pt.changeassistant.setup;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.wizard.PSDialog;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

@SuppressWarnings("serial")
public class PSSetupWebServiceDlg extends PSDialog implements
		 PSWizardConstants {
	
	 private PSSetupHttpPanel m_httpPanel;
	 private PSSetupIBPanel m_webservicePanel;
	
	public PSSetupWebServiceDlg(Frame owner, boolean modal) {
		 
        super(owner, "Web Services Setup", modal, OK_CANCEL);

        JPanel p = new JPanel();

        JTabbedPane tab = new JTabbedPane();

        p.add(tab);
        tab.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

        tab.setPreferredSize(new Dimension(570, 315));
        getContentPane().add(p);
        
        m_httpPanel = new PSSetupHttpPanel();
      	m_webservicePanel = new PSSetupIBPanel();
      	  	
      	// Fills both tabs from Settings; the panels' fields must already exist here, and setText
      	// leaves their modified flags false.
      	m_httpPanel.panelEnter();
      	m_webservicePanel.panelEnter();
      	
        tab.add("HTTP", m_httpPanel);
        tab.add("Web Services", m_webservicePanel);
        
        requestFocus();
        validate();
        repaint();
    }


	
	public void onOK() {
		 
        Settings settings = Settings.get();
        
        if ( m_httpPanel.isModified()){
        
        	settings.setProxyHost(m_httpPanel.getHost());
        	// getPort returns 0 for an empty field and throws for non-numeric text, which would
        	// end onOK before save and dispose.
        	settings.setProxyPort(m_httpPanel.getPort());
        	settings.setCCLogonSite(m_httpPanel.getLogonSite());
        	settings.setCCActionURL(m_httpPanel.getActionURL());
        	settings.setCCTargetURL(m_httpPanel.getTargetURL());        	
        	settings.setUGURL(m_httpPanel.getUGURL());      	
        }
        
        if ( m_webservicePanel.isModified()){
        	settings.setIBServerURL(m_webservicePanel.getServerURL());
        }       
        
        if ( m_httpPanel.isModified() || m_webservicePanel.isModified() ){
        	settings.save();        	
        }

        dispose();
    }
}
