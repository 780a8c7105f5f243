/*
 * Finds web server sites under an install path's webserv directory and records each one as a
 * WebServer DOM element for the caller's search results. validateExistance resets the per-scan
 * state and walks each subdirectory of webserv, trying the applications/…/psftdocs layout first
 * and the <domain>.ear layout only when that finds nothing. A site counts only if it holds
 * configuration.properties with a psserver value that has a colon after a non-empty host. Elements
 * are buffered in _discoveredElements until appendSearchResultsXMLString, which must follow
 * validateExistance, moves them under the caller's root.
 */
package com.drarirex.pt.environmentmanagement.crawler;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class WebServerMatcher implements IMatcher {

	private static final String WEB_SERVER_CONFIG_FILE = "configuration.properties";

	private static final String APPDIR = "applications";
	private static final String PSDIR = "drarirex";
	private static final String PORTALDIR = "PORTAL";
	private static final String WEBINFDIR = "WEB-INF";
	private static final String PSFTDOCS = "psftdocs";
	private static final String WEBSERVDIR = "webserv";

	private static final String WEBSERVER = "WebServer";
	private static final String DOMAIN = "Domain";
	private static final String CELL_NODE_SERVER = "CellNodeServer";
	private static final String SITE = "Site";
	private static final String MBEANCLASS = "MBEANCLASS";
	
	private static final String NAME = "NAME";
	private static final String FILE = "file";

	private static final String PSRELEASEDIR = "setup";
	private static final String WEB_SVR_MBEAN = "com.drarirex.pt.environmentmanagement.mbeans.WebServerConfig";
	
	/**
	 * Static, so every constructor call replaces the logger that all instances share.
	 */
	private static EMFLogger m_logger = null;

	public WebServerMatcher(){
		m_logger = EMFLogger.getInstance("EMF_CATEGORY");
	}

	public boolean isComponentInstalled() {
		return m_isComponentInstalled;
	}
	
	public boolean appendSearchResultsXMLString(Element root) throws BaseEMFException {

		// Returns false with nothing appended unless validateExistance has run since the last
		// successful append.
		if(!m_pathHasBeenValidated)
		{
			m_logger.info(ResourceIDMapper.getStringMapping(442)); 
			return false;
		}

		// Clearing the flag means one validation's elements are appended at most once; a second
		// call returns false until the next validateExistance.
		m_pathHasBeenValidated = false;

		// The elements were created by the Document passed to validateExistance, so root must
		// belong to that same document, or the DOM rejects the appendChild.
		for(int iCount = 0; iCount < _discoveredElements.size(); iCount++)
		{
			Element e = (Element)_discoveredElements.elementAt(iCount);
			
			root.appendChild(e);
		}

		return true;
	}

	/**
	 *  Scans the webserv directory below the given path for WebLogic and
	 *  WebSphere site directories.
	 */
	public void validateExistance(String path, Document d) {

		m_installPath = path;
		// The flag is set before the path checks, so an empty path or a missing webserv directory
		// still lets appendSearchResultsXMLString return true with no children added.
		m_pathHasBeenValidated = true;
		m_isComponentInstalled = false;

		// Only the element buffer is reset here; _discoveredSites is kept, so a site path already
		// recorded by this instance is not reported by a later scan.
		_discoveredElements = new Vector();

		if((m_installPath == null) || (m_installPath.length() == 0))
		{
			return;
		}

		String web_serv_dir = m_installPath + File.separator + WEBSERVDIR;

		File web_svr_dir = new File(web_serv_dir);

		if(!web_svr_dir.exists() || !web_svr_dir.isDirectory())
		{
			return;
		}

		File[] fl = web_svr_dir.listFiles();

		for(int iCount = 0; iCount < fl.length; iCount++)
		{
			File next_iter = fl[iCount];

			if(next_iter.isDirectory())
			{
				String dir_name = next_iter.getName();

				// A directory is searched with the .ear layout only when the first layout yields
				// no new site, including when its sites were all skipped or failed to read.
				boolean found_wl_site = findWLSiteDirs(dir_name, d);

				if(!found_wl_site)
				{
					findWSSiteDirs(dir_name, d);
				}
			}
		}
	}
	
	/**
	 * Checks if the content of this directory matches this pattern:
	 * /webserv/<domain>/applications/drarirex/PORTAL/WEB-INF/psftdocs/<site>
	 */
	private boolean findWLSiteDirs(String domain, Document d)
	{
		boolean ret_bool = false;

		// For install path /opt/x and domain d1 this gives
		// /opt/x/webserv/d1/applications/drarirex/PORTAL/WEB-INF/psftdocs, whose subdirectories
		// are the candidate sites.
		String site_path = m_installPath + File.separator + WEBSERVDIR + File.separator +
						   domain + File.separator + APPDIR + File.separator + PSDIR + File.separator + PORTALDIR +
						   File.separator + WEBINFDIR + File.separator + PSFTDOCS;

		File site_dir = new File(site_path);

		if(!site_dir.exists() || !site_dir.isDirectory())
		{
			return ret_bool;
		}

		File[] fl = site_dir.listFiles();

		for(int iCount = 0; iCount < fl.length; iCount++)
		{
			File next_iter = fl[iCount];

			if(next_iter.isDirectory())
			{
				String dir_name = next_iter.getName();
				String full_path_to_this_dir = site_path + File.separator + dir_name;

				// check if configuration.properties exists
				if(!configFileExistsHere(full_path_to_this_dir))
				{
					m_logger.info("Detected an install for webserver at " + full_path_to_this_dir +
					                   " - unable to detect a configuration file. Ignoring this installation");
					continue;
				}

				// Duplicates are found by exact string comparison of full paths, so the same
				// directory written another way is not treated as a duplicate.
				boolean to_skip_this_site = false;
				for(int iVectorCount = 0; iVectorCount < _discoveredSites.size(); iVectorCount++)
				{
					String next_discovered_site = (String)_discoveredSites.elementAt(iVectorCount);

					if(full_path_to_this_dir.compareTo(next_discovered_site) == 0)
					{
						to_skip_this_site = true;
						break;
					}
				}

				try
				{
					// Short-circuit evaluation keeps skipped sites from being read; readConfigFile
					// either returns true or throws, so a site is either recorded or falls into
					// the catch below.
					if(!to_skip_this_site && readConfigFile(full_path_to_this_dir))
					{
						m_isComponentInstalled = true;

						// Passing null leaves out the CellNodeServer element, and ConfigPath
						// receives the install path rather than the site path.
						createAnXMLElementForThisComponent(m_installPath, null, domain, dir_name, d);

						_discoveredSites.add(full_path_to_this_dir);

						ret_bool = true;
					}
				}
				catch(BaseEMFException e)
				{
					// ignore this install it is badly formed
					String str = ResourceIDMapper.getStringMapping(458);

					Vector v = new Vector();
					v.add(StringUtils.formatForLogging(full_path_to_this_dir));

					m_logger.info(StringUtils.replacePercentagesWithValues(str, v));
				}
			}
		}

		// True only if at least one new site was recorded during this call.
		return ret_bool;
	}

	/**
	 * Checks if the contents of this directory matches:
	 * /webserv/<cell_node_server>/<domain>.ear/PORTAL/WEB-INF/psftdocs/<site>
	 */
	private void findWSSiteDirs(String cell_node_server, Document d)
	{
		// The webserv subdirectory name is used as the cell/node/server value for every site found
		// below it.
		File f = new File(m_installPath + File.separator + WEBSERVDIR + File.separator + cell_node_server);

		File[] fl = f.listFiles();

		for(int iCount = 0; iCount < fl.length; iCount++)
		{
			File next_iter = fl[iCount];

			if(next_iter.isDirectory())
			{
				String domain = next_iter.getName();

				// Only child directories ending in .ear are checked; for cell c1 and hr.ear the
				// search path becomes …/webserv/c1/hr.ear/PORTAL/WEB-INF/psftdocs.
				if(domain.endsWith(".ear"))
				{
					String site_path = m_installPath + File.separator + WEBSERVDIR + File.separator + cell_node_server + File.separator
										 + domain + File.separator +
									   PORTALDIR + File.separator + WEBINFDIR + File.separator + PSFTDOCS;

					File site_dir = new File(site_path);

					if(!site_dir.exists() || !site_dir.isDirectory())
					{
						continue;
					}

					File[] flist = site_dir.listFiles();

					for(int iCount_flist = 0; iCount_flist < flist.length; iCount_flist++)
					{
						File next_iter_flist = flist[iCount_flist];

						if(next_iter_flist.isDirectory())
						{
							String dir_name = next_iter_flist.getName();
							String full_path_to_this_dir = site_path + File.separator + dir_name;

							// check if configuration.properties exists
							if(!configFileExistsHere(full_path_to_this_dir))
							{
								m_logger.info("Detected an install for webserver at " + full_path_to_this_dir +
							                  " - unable to detect a configuration file. Ignoring this installation");
								continue;
							}

							boolean to_skip_this_site = false;
							for(int iVectorCount = 0; iVectorCount < _discoveredSites.size(); iVectorCount++)
							{
								String next_discovered_site = (String)_discoveredSites.elementAt(iVectorCount);

								if(full_path_to_this_dir.compareTo(next_discovered_site) == 0)
								{
									to_skip_this_site = true;
									break;
								}
							}

							try
							{
								if(!to_skip_this_site && readConfigFile(full_path_to_this_dir))
								{
									m_isComponentInstalled = true;

									String domain_no_ear = domain;
									if(domain != null)
									{
										// String.replace removes every occurrence, not only the
										// suffix: hr.ear becomes hr, while x.earth.ear becomes
										// xth.
										domain_no_ear = domain.replace(".ear", "");
									}
									createAnXMLElementForThisComponent(m_installPath, cell_node_server, domain_no_ear, dir_name, d);

									_discoveredSites.add(full_path_to_this_dir);
								}
							}
							catch(BaseEMFException e)
							{
								// ignore this install it is badly formed
								String str = ResourceIDMapper.getStringMapping(458);

								Vector v = new Vector();
								v.add(StringUtils.formatForLogging(full_path_to_this_dir));

								m_logger.info(StringUtils.replacePercentagesWithValues(str, v));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the psserver host:port setting from the site's configuration file.
	 */
	private boolean readConfigFile(String configPath) throws BaseEMFException
	{
		Properties props = new Properties();

		String configPropFileName = configPath + File.separator + WEB_SERVER_CONFIG_FILE;
		// try-with-resources closes the stream whether or not load succeeds.
		try (FileInputStream in = new FileInputStream(configPropFileName))
		{
			props.load(in);
		}
		catch(IOException e)
		{
			// Any read or parse IOException is logged with message 414 and rethrown as
			// BaseEMFException, so callers skip the site instead of aborting the scan.
			String str = ResourceIDMapper.getStringMapping(414);

			m_logger.info(str);
			throw new BaseEMFException(str,null);
		}

		String appServAndPort = props.getProperty("psserver");
		// Splits at the first colon: host01:9000 gives loc 6, name host01 and port 9000; h:1:2
		// gives port 1:2; host: gives an empty port.
		int loc = (appServAndPort == null) ? -1 : appServAndPort.indexOf(':');
		// loc > 0 rejects a missing property, a value with no colon (-1) and a value that starts
		// with a colon such as :9000 (0).
		if(loc > 0)
		{
			// These fields are overwritten by each site read, so after a scan they hold the values
			// of the last site that parsed.
			m_appServerName = appServAndPort.substring(0, loc);
			m_appServerPort = appServAndPort.substring(loc+1);
			
			return true;
		}

		String str = "missing or malformed psserver setting in " + configPropFileName;

		m_logger.info(str);
		throw new BaseEMFException(str,null);
	}

	/**
	 * Builds the WebServer element for one discovered site and keeps it for
	 * appendSearchResultsXMLString.
	 */
	private void createAnXMLElementForThisComponent(String web_serv_dir, String cell_node_server, String domain, String site, Document d)
		throws BaseEMFException
	{
		try
		{
			Element web_serv_element = d.createElement(WEBSERVER);

			Element directory_element = d.createElement("ConfigPath");
			Text directory_value = d.createTextNode(web_serv_dir);
			directory_element.appendChild(directory_value);

			Element cellnodeserver_element = null;
			if(cell_node_server != null)
			{
				cellnodeserver_element = d.createElement(CELL_NODE_SERVER);
				Text cellnodeserver_value = d.createTextNode(cell_node_server);
				cellnodeserver_element.appendChild(cellnodeserver_value);
			}

			Element domain_element = d.createElement(DOMAIN);
			Text domain_value = d.createTextNode(domain);
			domain_element.appendChild(domain_value);

			Element site_element = d.createElement(SITE);
			Text site_value = d.createTextNode(site);
			site_element.appendChild(site_value);

			Element mbean_class_element = d.createElement(MBEANCLASS);
			Text mbean_class_value = d.createTextNode(WEB_SVR_MBEAN);
			mbean_class_element.appendChild(mbean_class_value);

			// Children are added in a fixed order: ConfigPath, then CellNodeServer when present,
			// then Domain, Site and MBEANCLASS.
			web_serv_element.appendChild(directory_element);
			if(cell_node_server != null)
			{
				web_serv_element.appendChild(cellnodeserver_element);
			}
			web_serv_element.appendChild(domain_element);
			web_serv_element.appendChild(site_element);
			web_serv_element.appendChild(mbean_class_element);

			// The element stays detached from the document until appendSearchResultsXMLString
			// attaches it.
			_discoveredElements.add(web_serv_element);
		}
		catch(DOMException e)
		{
			// A DOMException from element or text creation is logged and turned into
			// BaseEMFException with message 444, which the calling scan catches per site.
			m_logger.error(ResourceIDMapper.getStringMapping(444));
			throw new BaseEMFException(ResourceIDMapper.getStringMapping(444), null);
		}
	}

	/**
	 * This method returns the root names for search results appended to existing
	 * document (Document object was passed to method appendSearchResultsXMLString)
	 */
	public String[] getRootNodeNameForSearchResults() {

		String[] ret_value = new String[1];

		// The single name matches the element name used in createAnXMLElementForThisComponent.
		ret_value[0] = WEBSERVER;

		return ret_value;
	}

	/**
	 * Component gives up its component XML elements( if any) here.
	 * Component should use the document d to create elements
	 */
	public Element[] appendRecognizedPattersForComponents(Document d) throws BaseEMFException {
		return null;
	}

	/**
	 * Returns true if the directory holds a configuration.properties file.
	 */
	private boolean configFileExistsHere(String dir_name)
	{
		String possible_cfg_file_path = dir_name + File.separator + WEB_SERVER_CONFIG_FILE;

		File f = new File(possible_cfg_file_path);

		// The path must exist and be a regular file; a directory with that name does not count.
		return (f.exists() && f.isFile());
	}

	private boolean m_inInstalled = false;
	private Element[] m_discoveredComponentsInformation = null;
	/**
	 * Set by validateExistance and cleared by a successful appendSearchResultsXMLString, which
	 * together enforce the call order.
	 */
	private boolean m_pathHasBeenValidated = false;
	private boolean m_isComponentInstalled = false;
	private String m_appServerName;
	private String m_appServerPort;
	/**
	 * Elements built during the current scan, in discovery order, waiting to be appended to the
	 * caller's root.
	 */
	private Vector _discoveredElements = new  Vector();
	/**
	 * Full site paths recorded so far by this instance; used to avoid reporting the same site
	 * twice.
	 */
	private Vector _discoveredSites = new Vector();
	private String m_installPath;

	public InstalledProduct[] getInstalledProductsDefinitions() {

		try
		{
			DirectoryEntity webserv_dir = new DirectoryEntity(WEBSERVDIR,null,null);

			DirectoryEntity[] product_dirs = new DirectoryEntity[1];
			product_dirs[0] = webserv_dir;

			// The product is described by the webserv directory alone and refers back to this
			// matcher.
			InstalledProduct installed_comp_obj = new InstalledProduct(WEBSERVER,product_dirs,null,this);

			InstalledProduct[] ret_value = new InstalledProduct[1];

			ret_value[0] = installed_comp_obj;

			return ret_value;
		}
		catch(BaseEMFException e)
		{
			// If building the definition throws, the error and its trace are logged and null is
			// returned instead of an array.
			m_logger.error(ResourceIDMapper.getStringMapping(445));
			m_logger.error(e.traceBack());

			return null;
		}
	}

}
