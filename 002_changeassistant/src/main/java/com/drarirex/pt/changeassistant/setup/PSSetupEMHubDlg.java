/*
 * Shows a two-tab dialog for the Environment Management Hub connection and its crawl settings,
 * filled from the shared EMHProperties store when the dialog is built. On OK, onOK first pings the
 * hub at the URL typed in the Server tab. It then checks the settings tab, writes only the
 * modified values back into the store and saves it. After saving, it makes the main frame drop and
 * reopen its EMF peer so the new values take effect. The dialog closes only when all of these
 * steps succeed; any failure leaves it open with the cursor restored.
 */
package com.drarirex.pt.changeassistant.setup;

import com.drarirex.pt.changeassistant.client.main.EMHProperties;
import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.common.wizard.PSDialog;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

@SuppressWarnings("serial")
public class PSSetupEMHubDlg extends PSDialog implements
		 PSWizardConstants {
	
	 private PSSetupEMHPanel m_emhPanel;
	 private PSSetupEMHSettingsPanel m_emhSettingsPanel;
	 private EMHProperties  m_prop;
	 private String m_hubURL;
	
	public PSSetupEMHubDlg(Frame owner, boolean modal) {
		 
        super(owner, "Environment Management Hub", modal, OK_CANCEL);

        JPanel p = new JPanel();

        JTabbedPane tab = new JTabbedPane();

        p.add(tab);
        tab.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

        tab.setPreferredSize(new Dimension(570, 315));
        getContentPane().add(p);
        
        m_emhPanel = new PSSetupEMHPanel();
        m_emhSettingsPanel = new PSSetupEMHSettingsPanel();
      
        tab.add("Server", m_emhPanel);
        tab.add("Settings", m_emhSettingsPanel);
        
        requestFocus();
        validate();
        repaint();
        
        // The hub URL is trimmed and pushed into the Server tab only when it is non-empty, so a
        // missing or blank entry leaves that field as the panel built it.
        m_prop = EMHProperties.get();
        m_hubURL = m_prop.get("hubURL");
        
        if ( m_hubURL!= null){
        	m_hubURL = m_hubURL.trim();
        	if ( ! m_hubURL.equals("") ){
        		m_emhPanel.setEMHURL(m_hubURL);
        	}	
        }
        
        m_emhSettingsPanel.setChunkSize(m_prop.get("chunksize"));
        m_emhSettingsPanel.setPingInterval(m_prop.get("pinginterval"));
        m_emhSettingsPanel.setDrivesToCrawl(m_prop.get("windowsdrivestocrawl") );
       
        requestFocus();
        validate();
        repaint();
    }


	public void onOK() {
		 
		boolean status = true; 
		
		// The wait cursor covers the ping and the reconnect; each exit path below calls
		// setCursor(null) before returning or disposing.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		// The ping uses the URL currently typed in the Server tab, not the saved one, so an
		// unreachable URL stops OK before anything is stored.
		int iRet = m_prop.pingEMH(m_emhPanel.getEMHURL());
		if ( iRet != EMHProperties.STATUS_OK){
			this.setCursor(null);
			Logger.warning("Unable to connect to local or remote Environment Management Hub");
			m_emhPanel.pingEmhub();
			return ;
			
		}
		
		// All three settings are checked before any put, so one invalid value returns with an
		// error and nothing from this tab is written.
		if ( m_emhSettingsPanel.isModified() ){
			
			//Validate data
			if ( ! isNumber(m_emhSettingsPanel.getChunkSize()) ){
				this.setCursor(null);
				JOptionPane.showMessageDialog(PSSetupEMHubDlg.this,
						 "Chunk size must be numeric value.", "Error",
                   JOptionPane.ERROR_MESSAGE);
				return ;
				
			}
			if ( ! isNumber(m_emhSettingsPanel.getPingInterval()) ){
				this.setCursor(null);
				JOptionPane.showMessageDialog(PSSetupEMHubDlg.this,
						 "Ping interval must be numeric value.", "Error",
               JOptionPane.ERROR_MESSAGE);
				return ;
			}
			if ( ! isValidDrives(m_emhSettingsPanel.getDrivesToCrawl()) ){
				this.setCursor(null);
				JOptionPane.showMessageDialog(PSSetupEMHubDlg.this,
						 "Drives to crawl contains invalid drive.", "Error",
               JOptionPane.ERROR_MESSAGE);
				return ;
				
			}
			
			m_prop.put("chunksize", m_emhSettingsPanel.getChunkSize());
			m_prop.put("pinginterval", m_emhSettingsPanel.getPingInterval());
			m_prop.put("windowsdrivestocrawl", m_emhSettingsPanel.getDrivesToCrawl());
		}
		
		if ( m_emhPanel.isModified()){
			m_prop.put("hubURL", m_emhPanel.getEMHURL() );
		}
				
		// Saving and reconnecting happen only when either tab was edited; an unedited OK just
		// pings and closes.
		if ( m_emhPanel.isModified() || m_emhSettingsPanel.isModified()){
			m_prop.putHeader("Environment Management Hub");
			m_prop.save();

			frmMain main = frmMain.getMainFrame(); 
			main.disconnectEMFPeer();
           try {
               //reconnect the main EMF Peer so it picks up the new settings
               main.getEMFPeer();
           } catch (BaseEMFException e) {
               //report no connection to EM Hub
               m_emhPanel.setStatusText("Unable to connect to local or remote Environment Management Hub");
               status = false;
           }

       }
		this.setCursor(null);
		// status is false only when the reconnect threw, which keeps the dialog open showing the
		// status text.
		if ( status){
			dispose();
		}
    }
	
	
	/**
	 * Returns true when every character is a digit, so "512" passes and "5 12" or "-5" fail; an
	 * empty string has no characters and passes.
	 */
	private boolean isNumber ( String runTime_sl ){
		
		char []iVals = runTime_sl.toCharArray();
        for(int i = 0;i<iVals.length;i++)
        { 
            if(!Character.isDigit(iVals[i]))
            {
                return false;
            }
        }
        
		return true;
	}
	
	private boolean isValidDrive ( String drv ){
		
		File file = new File(drv);
		return file.isDirectory();
	}
	
	/**
	 * The tokenizer starts with whitespace delimiters, but nextToken("|") switches them to the
	 * pipe, so "C:\|D:\" is split into "C:\" and "D:\". Each part must be an existing directory,
	 * and the first one that is not ends the loop. An empty string yields no tokens and counts as
	 * valid.
	 */
	private boolean isValidDrives ( String drv){
		boolean valid = true;
		StringTokenizer token = new StringTokenizer(drv);
		String value = null;
		
		while ( token.hasMoreTokens() && (value=token.nextToken("|")) != null ){
			if ( !isValidDrive(value) ){
				valid = false;
				break;
			}
		}
		
		token = null;
			
		return valid;
		
	}
}
