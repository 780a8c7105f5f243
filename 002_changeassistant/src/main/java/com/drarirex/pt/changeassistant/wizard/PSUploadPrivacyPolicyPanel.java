/*
 * Shows a consent notice as HTML in a read-only text pane and keeps the wizard on this step until
 * the user ticks the acceptance box. The constructor takes the shared upload info from the shared
 * resource registry. createUI must run before panelEnter or panelExit, because both use the pane
 * and checkbox it builds. panelEnter loads the notice that getPrivacyPolicy assembles. Clicks on
 * its links reach hyperlinkUpdate, which first probes the link with an HTTP GET and opens it
 * through cmd.exe start only on a 200 reply.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.client.main.Settings;
import com.drarirex.pt.changeassistant.common.http.PSHttpGet;
import com.drarirex.pt.changeassistant.common.http.PSHttpSession;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.Dimension;
import java.awt.Insets;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class PSUploadPrivacyPolicyPanel extends PSWizardPanel implements PSWizardConstants, HyperlinkListener
{
	private PSUploadInfo m_uploadInfo;
	private JCheckBox m_accept;
	private JTextPane m_privacyPolicyText;
	/**
	 * While this stays false, every call to panelEnter rebuilds the notice HTML and reloads it
	 * into the pane.
	 */
	private boolean m_isPolicyText;

	public PSUploadPrivacyPolicyPanel(String name) throws NullPointerException
	{
		super(name);

		// The upload info must already be registered under the key "PSUploadInfo" before this
		// panel is built. Otherwise construction fails with a NullPointerException whose message
		// is that key.
		if ((m_uploadInfo = (PSUploadInfo) PSSharedResource.getObject("PSUploadInfo")) == null)
		{
			throw new NullPointerException("PSUploadInfo");
		}
		
		m_isPolicyText = false;
	}
	
	public void createUI()
	{
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		// The upper box has a fixed preferred size of 520x180, and the scrolling notice fills it.
		p.setPreferredSize(new Dimension(520, 180));
		this.add(p);
		
		m_privacyPolicyText = new JTextPane();
		// The HTML content type must be set before any setText call so that the markup renders and
		// its anchors produce hyperlink events.
		m_privacyPolicyText.setContentType("text/html");
		m_privacyPolicyText.setFont(this.getFont());
		// A JTextPane only fires hyperlink events while it is not editable, so this line is what
		// lets link clicks reach hyperlinkUpdate.
		m_privacyPolicyText.setEditable(false);
		m_privacyPolicyText.addHyperlinkListener(this);
		
		JScrollPane sp = new JScrollPane(m_privacyPolicyText);
		sp.setBorder(new BevelBorder(BevelBorder.LOWERED));
		sp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		sp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		p.add(sp);
		
		JPanel p2 = new JPanel();
		this.add(p2);
		p2.setLayout(new BoxLayout(p2, BoxLayout.Y_AXIS));
		// The 10 px top inset puts a gap between the notice and the checkbox below it.
		p2.setBorder(new EmptyBorder(new Insets(10, 0, 0, 0)));
		p2.setPreferredSize(new Dimension(520, 220));
		this.add(p2);
		
		p2.setLayout(new BoxLayout(p2, BoxLayout.Y_AXIS));
		m_accept = new JCheckBox("I accept the terms of the privacy policy.");
		m_accept.setPreferredSize(new Dimension(520,40));
		// The box starts unticked, so the user has to tick it before panelExit will let the wizard
		// leave this step.
		m_accept.setSelected(false);
		p2.add(m_accept);
	}

	public boolean panelEnter()
	{
		if (!m_isPolicyText)
		{
			m_privacyPolicyText.setText(getPrivacyPolicy());	
		}
		
		// Selecting the first character moves the caret to the start of the notice, which scrolls
		// the view back to the top. Returning true always lets the wizard enter the step.
		m_privacyPolicyText.select(0, 1);
		return true;
	}

	public boolean panelExit()
	{
		boolean bReturn = false;

		// Leaving the step is allowed only when the checkbox is ticked. Otherwise a modal error
		// dialog appears and false keeps the wizard on this step.
		if(!(bReturn = m_accept.isSelected()))
		{
			JOptionPane.showMessageDialog(this,"To continue you must accept the terms of the privacy policy.","Error",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		return true;
	}

	/**
	 * Builds one HTML document in a buffer. Both anchors point at the URL from
	 * Settings.get().getCCPrivatePolicyURL(), which is read separately for each anchor. A click on
	 * either anchor is routed to hyperlinkUpdate.
	 */
	private String getPrivacyPolicy()
	{
		StringBuffer strText = new StringBuffer();
		
		strText.append("<html><head><title>Consent Notice</title></head><body>");
		strText.append("<h2 align=\"center\">Consent Notice</h2>");
		strText.append("<p align=\"left\">");
		strText.append("DrariRex, Inc. (\"DrariRex\") respects the privacy and confidentiality ");
		strText.append("of your company's environment and is committed to protecting the environmental ");
		strText.append("information that you provide to us in connection with the maintenance of the ");
		strText.append("licensed products. DrariRex considers your company's environmental information ");
		strText.append("as confidential and will treat it pursuant to the confidentiality obligations ");
		strText.append("contained in the license agreement with your company. By submitting your company's ");
		strText.append("environmental information, you consent to the collection, use and disclosure ");
		strText.append("of your company's environmental information by DrariRex as described in ");
		strText.append("this notice. Please note that we must have your company's environmental information ");
		strText.append("in order for us to provide you with necessary and applicable updates, upgrades, ");
		strText.append("and patches pursuant to our maintenance agreement with your company. The environmental ");
		strText.append("information we request may include the list and names of licensed products, ");
		strText.append("release numbers, installed languages, installed updates, upgrades and patches, ");
		strText.append("and any other data or information that is reasonably necessary to provide ");
		strText.append("your company with maintenance services. We intend to use your company's environmental ");
		strText.append("information for our internal business purposes only. We may share your company's ");
		strText.append("environmental information (i) within DrariRex in order to provide your company ");
		strText.append("with the products and/or services you may be interested in; and (ii) when ");
		strText.append("we respond to a court order or you violate our ");
		strText.append("<a href=\"").append(Settings.get().getCCPrivatePolicyURL()).append("\">Legal Terms</a>.");
		strText.append("</p>");
		strText.append("<p align=\"left\"><br>");
		strText.append("I have read the statement above and have had the opportunity to read DrariRex's ");
		strText.append("<a href=\"").append(Settings.get().getCCPrivatePolicyURL()).append("\">Legal Terms</a>.  ");	
		strText.append("I consent to the collection, use and disclosure of the environmental information ");
		strText.append("submitted to DrariRex as described in this notice.<br>");
		strText.append("</p>");
		strText.append("</body></html>");
		
		return strText.toString();
	}

    public void hyperlinkUpdate(HyperlinkEvent e) 
    {
        // Only ACTIVATED events, meaning clicks, do anything. Hover events of type ENTERED and
        // EXITED fall through with no effect.
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) 
        {
        	try
        	{
	        	int status = HttpURLConnection.HTTP_NO_CONTENT;
	        	
				PSHttpGet http = new PSHttpGet(
				new PSHttpSession(), e.getURL().toExternalForm());
				
				// The link is fetched with a GET in a new session purely to check that it is
				// reachable. Only a 200 reply leads to it being opened.
				if ((status = http.executeGet()) == HttpURLConnection.HTTP_OK)
				{
					// Only the status code was needed, so the probe connection is closed before
					// the URL is handed to cmd.exe start. That command opens the URL with the
					// system's default handler.
					http.getHttpURLConnection().disconnect();
					
					// TODO: should resolve this to an alternative non-dos method
					Runtime.getRuntime().exec(
						new String[] { "cmd.exe", 
									   "/c", 
									   "start", 
									   e.getURL().toExternalForm()
									 });
				}
				
				// Any status other than 200 is logged as a warning. The user sees no dialog.
				if (status != HttpURLConnection.HTTP_OK)
				{
					Logger.warning("Unable to launch URL: " + e.getURL().toExternalForm());
				}
        	}
        	catch (MalformedURLException e1)
        	{
        		// A malformed URL or an I/O failure, whether during the probe or the launch, is
        		// only logged, and the panel stays as it is.
        		Logger.caught(e1);            		
        	}
        	catch (IOException e2)
        	{
        		Logger.caught(e2);
        	}
        }
    }
}
