/*
 * Writes one XML description for each revalidated environment into the upload directory and stores
 * the resulting files in the shared PSUploadInfo. The constructor takes that shared object.
 * execute lists the environments, wraps each one in PSEnvironmentInfo, revalidates them, adds host
 * data to each survivor by GUID and calls createEnvironmentXML for it. createEnvironmentXML builds
 * a DOM tree with root attributes and APPLICATION/LANGUAGES, HOSTS and MAINTENANCE_LOG branches,
 * then serializes it as UTF-8 to <shortname>_<guid>.xml. The shared object must exist before
 * construction, and its directory is read when each file is written.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.IEnvironment;
import com.drarirex.pt.changeassistant.Serializer;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardAction;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;

import java.awt.Cursor;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.TimeZone;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Wizard action that collects the environment data for the Upload wizard.
 *
 */
public class PSUploadGetEnvAction extends PSWizardAction
{
	/**
	 * Upload information object
	 */
	private PSUploadInfo m_uploadInfo;
	/**
	 * Prefix removed from a server's tools release text: for example " ToolsRelease 8.49 " is
	 * trimmed, loses the prefix and is trimmed again, giving "8.49".
	 */
	private final static String TOOLSRELEASE = "ToolsRelease";

	/**
	 * Constructor
	 * 
	 * @throws NullPointerException
	 *             if no upload information is shared
	 */
	public PSUploadGetEnvAction() throws NullPointerException
	{
		// The same shared object that the preview panel reads, so the file list set in execute is
		// what gets shown there.
		m_uploadInfo = (PSUploadInfo) PSSharedResource
				.getObject("PSUploadInfo");
		if (m_uploadInfo == null)
			throw new NullPointerException("PSUploadInfo");
	}

	/**
	 * Creates an Environment Info object for each selected Environment then
	 * revalidates the selected environment(s). If revalidation is successful, creates
	 * XML files for each revalidated environment.
	 */
	public void execute()
	{
		IEnvironment envs[] = null;
		try
		{
			envs = PSWizardApply.getEnvironments();
		}
		catch (BaseEMFException ex)
		{
			// If listing fails, the error is only logged and the previously stored file list stays
			// as it was.
			Logger.caught(ex);
			return;
		}

		// Each wrapper sits at the index of its environment, and the whole array goes to
		// PSRevalidate.
		PSEnvironmentInfo[] envInfoAry = new PSEnvironmentInfo[envs.length];

		for (int idx = 0; idx < envs.length; idx++)
		{
			IEnvironment env = envs[idx];
			PSEnvironmentInfo envInfo = null;
			envInfo = new PSEnvironmentInfo(env);
			envInfoAry[idx] = envInfo;
		}

		// Revalidate Environments
		envs = PSRevalidate.revalidateEnvironments(envInfoAry);
		// A null result from revalidation skips XML creation and leaves the file list unchanged.
		if (envs != null)
		{
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			File[] xmlFileAry = new File[envs.length];
			for (int idx = 0; idx < envs.length; idx++)
			{
				IEnvironment env = envs[idx];
				// A fresh wrapper is built from the revalidated environment rather than taken from
				// envInfoAry, and its hosts are looked up by that environment's GUID.
				PSEnvironmentInfo envInfo = new PSEnvironmentInfo(env);
				envInfo.setHostInfo(PSWizardApply.getHosts(env.getGUID()));
				// Errors inside createEnvironmentXML are only logged, so an entry is null if the
				// failure came before its File was created.
				File envXML = createEnvironmentXML(envInfo);
				xmlFileAry[idx] = envXML;
			}
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			// An empty result does not replace the earlier list; setFileList would also ignore
			// null.
			if (xmlFileAry.length > 0)
				m_uploadInfo.setFileList(xmlFileAry);
		}
	}

	/**
	 * Creates an environment XML file in the upload directory.
	 * 
	 * <p>
	 * The file is named <shortname>_<guid>.xml, or <guid>_.xml when the
	 * environment has no short name.
	 * 
	 * @param envInfo
	 *            PSEnvironmentInfo object describing the environment
	 *            information
	 * @return The XML file
	 * 
	 * @see org.w3c.dom.Document
	 */
	private File createEnvironmentXML(PSEnvironmentInfo envInfo)
	{
		File envFile = null;
		try
		{
			String value = null;
			// One instant serves both DATETIME and the daylight check for TIMEZONE, so the two
			// attributes agree.
			Date nowDate = Calendar.getInstance().getTime();

            // create new DOM tree
            Element rootNode = Serializer.createRoot("ENVIRONMENT");
            Document doc = rootNode.getOwnerDocument();
            Element level1 = null;
            Element level2 = null;
            Element level3 = null;

			// Database Branch
			value = envInfo.getCustomerID();
			rootNode.setAttribute("CUSTOMER_ID", value);

			// Six S letters zero-pad the milliseconds to six digits, for example 123 ms is written
			// as "000123". The formatter uses the default time zone.
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd-HH.mm.ss.SSSSSS");
			TimeZone timeZone = formatter.getTimeZone();
			value = formatter.format(nowDate);
			rootNode.setAttribute("DATETIME", value);
			// Short name of the default zone, in its daylight form when nowDate falls in daylight
			// time, then upper-cased.
			value = timeZone.getDisplayName(timeZone.inDaylightTime(nowDate),
					TimeZone.SHORT);
			rootNode.setAttribute("TIMEZONE", value.toUpperCase());

			value = envInfo.getGUID();
			rootNode.setAttribute("GUID", value);
			value = envInfo.getMAINTLOGVALID();
			rootNode.setAttribute("MAINTLOG_VALID", value);
			value = envInfo.getSHORTNAME();
			rootNode.setAttribute("SHORTNAME", value);
			value = envInfo.getLONGNAME();
			rootNode.setAttribute("LONGNAME", value);
			value = envInfo.getSYSTEMTYPE();
			rootNode.setAttribute("SYSTEMTYPE", value);

			// Application Branch
			level1 = doc.createElement("APPLICATION");
			value = envInfo.getLICENSE_GROUP();
			level1.setAttribute("LICENSE_GROUP", value);
			value = envInfo.getLICENSE_CODE();
			level1.setAttribute("LICENSE_CODE", value);
			value = envInfo.getUNICODE();
			// Only the exact value "1" gives "1"; any other value gives "0".
			level1.setAttribute("UNICODE_ENABLED", value.equals("1") ? "1" : "0");
			value = envInfo.getVERSION();
			level1.setAttribute("RELEASELABEL", value);
			value = envInfo.getTOOLSREL();
			level1.setAttribute("TOOLSREL", value);

			// Languages Branch
			String languages[] = envInfo.getLANGUAGE_CD();
			level2 = doc.createElement("LANGUAGES");
			// SIZE equals the number of LANGUAGE_CD children written below.
			level2.setAttribute("SIZE", String.valueOf(languages.length));
			for (int i = 0; i < languages.length; i++)
			{
				level3 = doc.createElement("LANGUAGE_CD");
				value = languages[i];
				level3.setAttribute("NAME", value);
				level2.appendChild(level3);
			}
			level1.appendChild(level2);
			rootNode.appendChild(level1);

			// Hosts Branch
			PSHostInfo[] hostInfo = envInfo.getHostInfo();
			level1 = doc.createElement("HOSTS");
			// SIZE counts every entry in hostInfo, including repeated names that the loop skips.
			level1.setAttribute("SIZE", String.valueOf(hostInfo.length));
			Hashtable hostTbl = new Hashtable();
			for (int idx = 0; idx < hostInfo.length; idx++)
			{
				// The first host with a given name wins; later hosts with the same name are
				// dropped together with their servers.
				if (hostTbl.containsKey(hostInfo[idx].m_name))
					continue;

				hostTbl.put(hostInfo[idx].m_name, hostInfo[idx]);
				level2 = doc.createElement("HOST");
				level2.setAttribute("NAME", hostInfo[idx].m_name);
				level2.setAttribute("OS", hostInfo[idx].m_os);
				level2.setAttribute("RELEASELABEL", hostInfo[idx].m_version);

				// Servers Branch
				PSServerInfo[] servers = hostInfo[idx].m_serverInfo;
				if (servers != null && servers.length > 0)
				{
					// SIZE is the raw server count, repeats included; repeats add a COUNT instead
					// of a new SERVER element.
					level2.setAttribute("SIZE", String.valueOf(servers.length));
					Hashtable serverTbl = new Hashtable();
					for (int idx2 = 0; idx2 < servers.length; idx2++)
					{
						if (serverTbl.containsKey(servers[idx2].m_name))
						{
							// On a repeated server name, COUNT on that name's SERVER element goes
							// up by one; an absent COUNT counts as 1, so the first repeat writes
							// "2".
							Element server = (Element) serverTbl.get(servers[idx2].m_name);
							value = server.getAttribute("COUNT");
							int count = 1;
							if (value != null && !value.equals(""))
								count = Integer.parseInt(value);
							value = String.valueOf(++count);
							server.setAttribute("COUNT", value);
						}
						else
						{
							level3 = doc.createElement("SERVER");
							serverTbl.put(servers[idx2].m_name, level3);
							// The convertEMHupServerName method will convert
							// the Server display name to the EMHUP server name
							value = convertEMHupServerName(servers[idx2].m_name);
							// NAME holds the short code from convertEMHupServerName, which is null
							// for any name outside its four cases.
							level3.setAttribute("NAME", value);
							value = servers[idx2].m_toolsRel.trim();
							if (value.startsWith(TOOLSRELEASE))
								value = value.substring(TOOLSRELEASE.length())
										.trim();
							level3.setAttribute("TOOLSREL", value);
							level2.appendChild(level3);
						}
					} // for (idx2 = 0; ...

					// help with GC
                    serverTbl.clear();
                    serverTbl = null;

				} // if (servers !=

				level1.appendChild(level2);
				// Appending the same HOSTS node again only moves it within the tree, so it appears
				// once. When hostInfo is empty this line never runs and no HOSTS element is
				// written.
				rootNode.appendChild(level1);

			} // for (int idx = 0; ...

            // help with GC
            hostTbl.clear();
            hostTbl = null;

			UpdateInfo[] emlogs = envInfo.getUPDATE();
			level1 = doc.createElement("MAINTENANCE_LOG");
			level1.setAttribute("SIZE", String.valueOf(emlogs.length));
			for (int idx = 0; idx < emlogs.length; idx++)
			{
				level2 = doc.createElement("UPDATE");
				level2.setAttribute("UPDATE_ID", emlogs[idx]._updateid);
				level2.setAttribute("FIXOPRID", emlogs[idx]._fixoprid);
				level2.setAttribute("MAINTLOGTYPE", emlogs[idx]._maintlogtype);

				level1.appendChild(level2);
			}
			// MAINTENANCE_LOG is always added, with SIZE 0 and no children when there are no
			// updates.
			rootNode.appendChild(level1);

			//
			// Write the XML out to a file
			//
			OutputFormat xmlFormat = new OutputFormat(doc);
			xmlFormat.setLineWidth(80);
			xmlFormat.setIndenting(true);
			xmlFormat.setIndent(2);
			xmlFormat.setEncoding("UTF-8");

			// Use the platform's line separator
			xmlFormat.setLineSeparator(java.lang.System
					.getProperty("line.separator"));

			File upldDir = new File(m_uploadInfo.getDirectory());
			// The result of mkdirs is not checked; a directory that cannot be used shows up as an
			// exception when the stream opens, and that exception is caught below.
			if (!upldDir.exists()) upldDir.mkdirs();

			// Example: short name "HRDMO" with GUID "abc" gives "HRDMO_abc.xml", and a blank short
			// name gives "abc_.xml". The preview panel uses the text before the first '_' as the
			// tab title.
			String fileName = (envInfo.getSHORTNAME().trim().equals("") ? envInfo
					.getGUID()
					+ "_" : envInfo.getSHORTNAME() + "_" + envInfo.getGUID());
			fileName += ".xml";

			envFile = new File(m_uploadInfo.getDirectory(), fileName);
			FileOutputStream xmlFileOut = new FileOutputStream(envFile);
			XMLSerializer serial = new XMLSerializer(xmlFileOut, xmlFormat);
			serial.asDOMSerializer();
			serial.serialize(doc.getDocumentElement());
			xmlFileOut.close();
		}
		catch (Exception e)
		{
			Logger.caught(e);
		}

		// Null if the method failed before the File was created. Otherwise it is the file path,
		// even if writing failed later.
		return envFile;
	}

	/**
	 * Maps the four server display names to their short codes and returns null for any other name.
	 */
	private String convertEMHupServerName(String serverName)
	{
		String emhupName = null;
		if (serverName.equals("Application Server"))
		{
			emhupName = "APP";
		}
		else if (serverName.equals("File Server"))
		{
			emhupName = "FILE";
		}
		else if (serverName.equals("Process Scheduler"))
		{
			emhupName = "PRCS";
		}
		else if (serverName.equals("Web Server"))
		{
			emhupName = "WEB";
		}
		return emhupName;
	}

}
