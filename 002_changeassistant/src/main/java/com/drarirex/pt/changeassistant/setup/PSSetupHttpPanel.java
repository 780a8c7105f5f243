/*
 * Builds the HTTP tab: a Proxy group with host and port, and a Customer Connection group with
 * logon site, logon action, logon target and update search URLs. panelEnter copies the current
 * values from the shared Settings into the fields, and the getters return their trimmed text for a
 * caller to write back. Each field reports keystrokes to this panel, which sets a single modified
 * flag that callers check before writing anything. Text set by panelEnter goes through setText,
 * not the keyboard, so loading values leaves the flag false.
 */
package com.drarirex.pt.changeassistant.setup;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class PSSetupHttpPanel extends PSWizardPanel implements KeyListener {
    
   
    private JTextField m_host;
    private JTextField m_port;
    private JTextField m_logonSite;
    private JTextField m_actionURL;
    private JTextField m_targetURL;
    private JTextField m_UGURL;
    /**
     * Set by any key press or typed character in any field; only createUI clears it.
     */
    private boolean    m_modified;
    
    public PSSetupHttpPanel() {
    }

    public void createUI() {
        
        // Cleared here so the flag tracks only edits made after the fields exist.
        m_modified = false;
        
        // Shared preferred size for the labels in both groups so the field column lines up.
        Dimension labelField = new Dimension(85, 20);
        
        JPanel pnl = new JPanel();
        pnl.setLayout(new BoxLayout(pnl, BoxLayout.Y_AXIS));
        add(pnl);
        
        JPanel pnlProxy = new JPanel();
        pnl.add(pnlProxy);
        pnlProxy.setBorder(new TitledBorder("Proxy"));
        
        pnl.add(BorderLayout.CENTER, pnlProxy);  

        JPanel p1 = new JPanel(new BorderLayout());
        p1.setBorder(new EmptyBorder(new Insets(5,5,5,5)));  
        pnlProxy.add(BorderLayout.CENTER, p1);          
           
        p1.setPreferredSize(new Dimension(520, 60));
        
        p1.setLayout(new GridBagLayout());
        // One constraints object is reused for every add in this grid, so a setting made for one
        // component carries over to the next unless changed; that is why gridwidth and weightx are
        // reset before the port label.
        GridBagConstraints c = new GridBagConstraints();
        
        // Adds a 10-pixel gap on the right of each label, between it and its field.
        EmptyBorder border = new EmptyBorder(new Insets(0, 0, 0, 10));
  
        c.insets = new Insets(2,2,2,2);
        
        // HOST
        c.anchor = GridBagConstraints.WEST;
        
        JLabel lblHost = new JLabel("Host:");
        lblHost.setPreferredSize(labelField);
        lblHost.setBorder(border);
        lblHost.setForeground(Color.BLACK);

        p1.add(lblHost, c);

        m_host = new JTextField(); 
        m_host.setPreferredSize(new Dimension(120,20));
        // Registering the panel as listener on each field is what feeds m_modified.
        m_host.addKeyListener ( this );
        c.gridx = 1;
        c.weightx = 1.0;
        c.gridwidth = 2;
        p1.add(m_host, c);

        c.gridwidth = 1;
        c.gridx = 0;
        c.gridy = 1;
        c.weightx = 0.0;

        JLabel lblPort = new JLabel("Port:");
        lblPort.setPreferredSize(labelField);
        lblPort.setForeground(Color.BLACK);
        lblPort.setBorder(border);
        p1.add(lblPort, c);

        c.gridx = 1;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 2;
        m_port = new JTextField();
        m_port.addKeyListener ( this );
        m_port.setPreferredSize(new Dimension(60,20));

        c.gridx = 1;
        c.weightx = 1.0;
        c.gridwidth = 2;
         p1.add(m_port, c);
        // Customer Connection
        
        JPanel pnlCC = new JPanel();
        pnlCC.setBorder(new TitledBorder("Customer Connection"));
        pnl.add(BorderLayout.CENTER, pnlCC);  
        
        JPanel p2 = new JPanel(new BorderLayout());
        p2.setBorder(new EmptyBorder(new Insets(5,5,5,5)));             
        pnlCC.add(BorderLayout.CENTER, p2);           
           
        p2.setPreferredSize(new Dimension(520, 110));
        
        p2.setLayout(new GridBagLayout());
        // A fresh constraints object, so the proxy grid's row and weights do not carry into this
        // group.
        c = new GridBagConstraints();
        
        c.insets = new Insets(2,2,2,2);
        
        // LOGON SITE
        c.anchor = GridBagConstraints.WEST;
        
        JLabel lblLogonSite = new JLabel("Logon Site:");
        lblLogonSite.setPreferredSize(labelField);
        lblLogonSite.setBorder(border);
        lblLogonSite.setForeground(Color.BLACK);

        p2.add(lblLogonSite, c);

        m_logonSite = new JTextField(); 
        m_logonSite.addKeyListener(this);
        c.gridx = 1;
        c.weightx = 1.0;
        c.gridwidth = 2;
        // Horizontal fill is never reset afterwards, so it also applies to the labels added later
        // in this group.
        c.fill = GridBagConstraints.HORIZONTAL;
        p2.add(m_logonSite, c);

        c.gridwidth = 1;
        c.gridx = 0;
        c.gridy = 1;
        c.weightx = 0.0;

        JLabel lblActionURL = new JLabel("Logon Action:");
        lblActionURL.setPreferredSize(labelField);
        lblActionURL.setForeground(Color.BLACK);
        lblActionURL.setBorder(border);
        p2.add(lblActionURL, c);

        c.gridx = 0;
        c.gridy = 1;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 2;
        m_actionURL = new JTextField();
        m_actionURL.addKeyListener ( this );
        m_actionURL.setPreferredSize(new Dimension(60,20));

        c.gridx = 1;
        c.gridy = 1;
        c.weightx = 1.0;
        c.gridwidth = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
        p2.add(m_actionURL, c);

        
        JLabel lblTargetURL = new JLabel("Logon Target:");
        lblTargetURL.setPreferredSize(labelField);
        lblTargetURL.setForeground(Color.BLACK);
        lblTargetURL.setBorder(border);
        c.gridx = 0;
        c.gridy = 2;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 2;
        p2.add(lblTargetURL, c);

        m_targetURL = new JTextField();
        m_targetURL.addKeyListener ( this );
        m_targetURL.setPreferredSize(new Dimension(60,20));

        c.gridx = 1;
        c.weightx = 1.0;
        c.gridwidth = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
         p2.add(m_targetURL, c);
        
        
        JLabel lblUGURL = new JLabel("Update Search:");
        lblUGURL.setPreferredSize(labelField);
        lblUGURL.setForeground(Color.BLACK);
        lblUGURL.setBorder(border);
        c.gridx = 0;
        c.gridy = 3;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 2;
        p2.add(lblUGURL, c);

        m_UGURL = new JTextField();
        m_UGURL.addKeyListener ( this );
        m_UGURL.setPreferredSize(new Dimension(60,20));

        c.gridx = 1;
        c.weightx = 1.0;
        c.gridwidth = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
        p2.add(m_UGURL, c);
        
    }
    /**
     * Needs createUI to have built the fields. A stored proxy port of 0 is shown as an empty field
     * rather than "0".
     */
    public boolean panelEnter() {
    	
        Settings settings = Settings.get();

        m_host.setText ( settings.getProxyHost() );
        
        if ( settings.getProxyPort() != 0 ){
        	m_port.setText ( String.valueOf(settings.getProxyPort()));	
        }
        
        m_logonSite.setText ( settings.getCCLogonSite());
        m_actionURL.setText ( settings.getCCActionURL() );
        m_targetURL.setText ( settings.getCCTargetURL()  );
            
        m_UGURL.setText ( settings.getUGURL() );
        
        return true;
    }

    public String getHost() {
    	return m_host.getText().trim();
    }

    /**
     * A blank port field returns 0, matching how panelEnter shows a port of 0; any other text goes
     * to Integer.valueOf, which throws NumberFormatException for input such as "80a".
     */
    public int getPort() {
    	int port = 0;
    	if ( ! m_port.getText().trim().equals("")){
    		port = Integer.valueOf(m_port.getText().trim());
    	}
        return port;
    }
    
    public String getActionURL() {
    	return m_actionURL.getText().trim();
    }
    
    public String getLogonSite() {
    	return m_logonSite.getText().trim();
    }
    
    public String getTargetURL() {
    	return m_targetURL.getText().trim();
    }
  
    public String getUGURL() {
    	return  m_UGURL.getText().trim() ;
    }
    
    public boolean isModified(){
    	return m_modified;
    }
	public void keyTyped(KeyEvent e) {
		
		m_modified = true;
	}
	/**
	 * keyPressed fires for every key, including arrows and Tab, so moving through a field with the
	 * keyboard also marks the panel modified.
	 */
	public void keyPressed(KeyEvent e) {
		m_modified = true;
		
	}
	public void keyReleased(KeyEvent e) {
		
	}

}
