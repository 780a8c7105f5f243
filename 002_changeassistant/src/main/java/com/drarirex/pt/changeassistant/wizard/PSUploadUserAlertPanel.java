/*
 * Shows the user which customer the uploaded environment data will be linked to. On leaving the
 * step, it writes that customer ID into every XML file queued for upload. The constructor takes
 * the shared upload info under the same key as the other upload panels. createUI builds an
 * underlined warning and a three-row grid of captions and values, so it must run before
 * panelEnter. panelEnter fills the values from the upload info, and panelExit rewrites each file
 * in the upload info's file list through addCustomerID.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PSUploadUserAlertPanel extends PSWizardPanel implements PSWizardConstants
{
	private PSUploadInfo m_uploadInfo;
	private JLabel m_authUID;
	private JLabel m_companyName;
	private JLabel m_customerID;

	public PSUploadUserAlertPanel(String name, String text) throws NullPointerException
	{
		super(name, text);

		// Construction fails with a NullPointerException naming "PSUploadInfo" when no upload info
		// has been registered under that key.
		if ((m_uploadInfo = (PSUploadInfo) PSSharedResource
				.getObject("PSUploadInfo")) == null)
		{
			throw new NullPointerException("PSUploadInfo");
		}
	}

	public void createUI()
	{
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));

		JTextPane txtWarning = new JTextPane();
		txtWarning.setForeground(Color.black);
		txtWarning.setBackground(p.getBackground());
		txtWarning.setEditable(false);
		// A height of 40 leaves room for the two lines of warning text.
		txtWarning.setPreferredSize(new Dimension(520, 40));

		String warning = "Warning:";
		txtWarning.setText(warning
				+ "  The uploaded environment data will be associated with the Customer listed below."
				+ '\n'
				+ "Do not proceed if the Customer listed below is not appropriate for your environment data.");

		MutableAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setUnderline(attr, true);

		// Replacing the attributes of the selected range underlines only the prefix "Warning:",
		// which is characters 0 to 8. The rest of the text keeps its default style.
		txtWarning.select(0, warning.length());
		txtWarning.setCharacterAttributes(attr, true);

		p.add(txtWarning);

		JPanel p2 = new JPanel(new GridBagLayout());
		p2.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));

		GridBagConstraints c = new GridBagConstraints();
		// The 10 px right padding separates each caption from its value.
		EmptyBorder border = new EmptyBorder(new Insets(0, 0, 0, 10));

		c.insets = new Insets(2, 2, 2, 2);

		Font fontPlain = new Font(this.getFont().getName(), Font.PLAIN, this
				.getFont().getSize());
		Font fontBold = new Font(this.getFont().getName(), Font.BOLD, this
				.getFont().getSize());

		// Captions are 120x20 and values are 180x20.
		Dimension shortLabel = new Dimension(120, 20);
		Dimension longLabel = new Dimension(180, 20);

		JLabel lblAuthUID = new JLabel("Authorized User:");
		lblAuthUID.setBorder(border);
		lblAuthUID.setPreferredSize(shortLabel);
		lblAuthUID.setFont(fontPlain);

		// Column 0 holds the captions, anchored east, and column 1 holds the values. The same
		// constraints object is reused for every cell, so any field not reset keeps its last
		// value.
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.EAST;
		p2.add(lblAuthUID, c);

		m_authUID = new JLabel();
		m_authUID.setPreferredSize(longLabel);
		m_authUID.setForeground(Color.BLACK);

		// gridy is still 0 from the caption, so the value lands on the same row. The fill of BOTH
		// set here also carries over to the later captions.
		c.gridx = 1;
		c.fill = GridBagConstraints.BOTH;
		p2.add(m_authUID, c);

		JLabel lblCompanyName = new JLabel("Company Name:");
		lblCompanyName.setBorder(border);
		lblCompanyName.setFont(fontPlain);
		lblCompanyName.setPreferredSize(shortLabel);

		c.gridx = 0;
		c.gridy = 1;
		c.anchor = GridBagConstraints.EAST;
		p2.add(lblCompanyName, c);

		m_companyName = new JLabel();
		m_companyName.setPreferredSize(longLabel);
		m_companyName.setForeground(Color.BLACK);

		c.gridx = 1;
		c.gridy = 1;
		c.fill = GridBagConstraints.BOTH;
		p2.add(m_companyName, c);

		JLabel lblCustomerID = new JLabel("Customer ID:");
		lblCustomerID.setBorder(border);
		lblCustomerID.setFont(fontPlain);
		lblCustomerID.setPreferredSize(shortLabel);

		c.gridx = 0;
		c.gridy = 2;
		c.anchor = GridBagConstraints.EAST;
		p2.add(lblCustomerID, c);

		m_customerID = new JLabel();
		m_customerID.setPreferredSize(longLabel);
		m_customerID.setForeground(Color.BLACK);

		// gridy is still 2 from the Customer ID caption, which places this value on the third row.
		c.gridx = 1;
		c.fill = GridBagConstraints.BOTH;	
		p2.add(m_customerID, c);	

		this.add(p);
		this.add(p2);
	}

	public boolean panelEnter()
	{
		// The shown name joins first and last names with a space. Any null part prints as the text
		// "null".
		m_authUID.setText(m_uploadInfo.getUserFirstName() + " "
				+ m_uploadInfo.getUserLastName());
		m_companyName.setText(m_uploadInfo.getCompanyName());
		m_customerID.setText(m_uploadInfo.getCustomerID());	
		return true;
	}

	public boolean panelExit()
	{
		File[] xmlFile = m_uploadInfo.getFileList();

		// The files are rewritten in list order. The method returns true in every case, including
		// a null or empty list and a failed rewrite, so it never blocks the next step.
		if (xmlFile != null && xmlFile.length > 0)
		{
			for (int i = 0; i < xmlFile.length; i++)
			{
				addCustomerID(xmlFile[i]);
			}
			
			return true;
		}

		return true;
	}

	private void addCustomerID(File xmlFile)
	{
		try
		{
			DOMParser parser = new DOMParser();
			// Do not resolve external entities or DTDs from the files being rewritten
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			InputStream is = new BufferedInputStream(new FileInputStream(
					xmlFile));
			parser.parse(new InputSource(is));

			Document doc = parser.getDocument();
			Element elm = doc.getDocumentElement();

			// setAttribute replaces any CUSTOMER_ID already on the root element, so rewriting a
			// file again only changes the value.
			elm.setAttribute("CUSTOMER_ID", m_uploadInfo.getCustomerID());

			// Opening the FileOutputStream below empties the same file. Parsing has already read
			// the whole file at this point, so the input is closed first.
			is.close();
			is = null;

			// The output is indented by 2 spaces, wrapped at 80 columns, encoded in UTF-8, and
			// uses the platform line separator.
			OutputFormat format = new OutputFormat(doc);
			format.setLineWidth(80);
			format.setIndenting(true);
			format.setIndent(2);
			format.setEncoding("UTF-8");
			format.setLineSeparator(System.getProperty("line.separator"));

			FileOutputStream out = new FileOutputStream(xmlFile);
			XMLSerializer serial = new XMLSerializer(out, format);
			serial.asDOMSerializer();
			serial.serialize(doc.getDocumentElement());
			out.close();

		}
		catch (SAXException e)
		{
		}
		catch (IOException e)
		{
		}
	}
}
