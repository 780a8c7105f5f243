package com.drarirex.pt.environmentmanagement.crawler;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;
import com.drarirex.pt.environmentmanagement.utils.INIReader;
import com.drarirex.pt.environmentmanagement.utils.OSInformation;
import com.drarirex.pt.environmentmanagement.utils.RunPSAEProgram;
import com.drarirex.pt.environmentmanagement.utils.RunPSReleaseInfo;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;
import com.drarirex.pt.environmentmanagement.utils.xml.DomParseUtils;

import java.io.File;
import java.util.Vector;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class ProcessSchedulerMatcher implements IMatcher
{

    private static final String APPSERVDIR = "appserv";
    private static final String PRCSSERVER = "PrcsServer";
    private static final String APPSERVER = "AppServer";
	
	
    private static final String APPSERV = "appserv";
    private static final String PRCS = "prcs";

    private static final String NAME = "name";
    private static final String SUBDIR = "SubDirectory";
    private static final String SIBLING = "Sibling";
    private static final String FILE = "file";
    private static final String UNIX = "unix";
    private static final String DOMAIN = "Domain";

    
    /**
     * Static, so all instances share it, and each constructor call replaces it.
     */
    private static EMFLogger _logger;

    private static final String MBEANCLASS = "MBEANCLASS";

    private static final String PRCS_SCH_CONFIG_FILE = "psprcs.cfg";
    private static final String DBCONN_TEST_PROGRAM_NAME = "SFMAINT";
    private static final String OUTPUT_XML_FILE = "emf_psae.xml";
    private static final String APP_SVR_MBEAN = "com.drarirex.pt.environmentmanagement.mbeans.ProcessSchedulerConfig";
    public ProcessSchedulerMatcher()
    {
        _logger = EMFLogger.getInstance("EMF_CATEGORY");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.environmentmanagement.crawler.IMatcher#isComponentInstalled()
     */
    public boolean isComponentInstalled()
    {
        // Set true by validateExistance when any domain succeeds; the shown code never sets it
        // back to false, so it stays true on later calls.
        return _isComponentInstalled;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.environmentmanagement.crawler.IMatcher#validateExistance(java.lang.String,
     * org.w3c.dom.Document)
     */
    public void validateExistance(String path, Document d)
    {
    	 _installPath = path;
         // The flag is set before the empty-path check, so appendSearchResultsXMLString still
         // returns true, appending nothing, after a call with a null or empty path.
         _pathHasBeenValidated = true;

         // Only the element list is cleared on each call; _discoveredDomains keeps its entries, so
         // a domain accepted in an earlier call is skipped in later ones.
         _discoveredElements = new Vector();

         if (_installPath == null || _installPath.length() == 0)
        	 return;
         
         if(!RunPSReleaseInfo.executableExists(_installPath, "server"))
         	//The Process Scheduler install is a client install.
         	return; 
         
     	//appserv\prcs
     	String prcs_serv_dir = _installPath+File.separator+APPSERVDIR+File.separator+PRCS;
     	File file_prcs_serv_dir = new File(prcs_serv_dir);
     	if(!file_prcs_serv_dir.exists() && !file_prcs_serv_dir.isDirectory())
     		return;
     	// listFiles yields null when the path is not a readable directory, which the next check
     	// turns into an early return.
     	File fl[] = file_prcs_serv_dir.listFiles();
     	if(fl == null)
     		return;
     	for(int iCount = 0; iCount<fl.length; iCount++)
     	{
     		File next_iter = fl[iCount];
     		if(!next_iter.isDirectory())
     			continue;
     		String dir_name = next_iter.getName();
     		// Directory names equal to "unix" in any letter case are skipped.
     		if(toIgnoreThisFile(dir_name))
     			continue;
     		
     		String full_path_to_this_dir = prcs_serv_dir+File.separator+dir_name;
     		// A domain must hold psprcs.cfg as a regular file; otherwise message 454 is logged and
     		// the directory is skipped.
     		if(!configFileExistsHere(full_path_to_this_dir))
     		{
     			_logger.info(ResourceIDMapper.getStringMapping(454));
    			continue;
     		}
     		boolean to_skip_this_domain = false;
     		// Linear scan of the accepted domain paths using exact, case-sensitive string
     		// equality.
     		for(int iVectorCount=0; iVectorCount<_discoveredDomains.size(); iVectorCount++)
     		{
     			String next_discovered_domain = (String)_discoveredDomains.elementAt(iVectorCount);
     			if(full_path_to_this_dir.compareTo(next_discovered_domain)==0)
     			{
     				to_skip_this_domain = true;
     				break;
     			}
     		}
     		if (to_skip_this_domain)
     			continue;
    		try
    		{
     		// Can throw BaseEMFException when the psae executable is missing; the catch below logs
     		// it and the loop goes on to the next directory.
     		String psae_output[] = runPSAEAndReadOutput(path, full_path_to_this_dir);
		        	// A null result skips this domain without logging anything.
		        	if(psae_output == null)
		        		continue;
		    		//check if the file got created
		    		if(!doesThisFileExistInWorkingDir(EnvmetadataPath.getEnvmetadataPath()+"envmetadata"+File.separator+"data"+File.separator+OUTPUT_XML_FILE))
		    		{
						// Message 440 is filled with the relative path data/emf_psae.xml.
						String message = ResourceIDMapper.getStringMapping(440);
						Vector args = new Vector();
						args.add(StringUtils.formatForLogging("data"+File.separator+OUTPUT_XML_FILE));
						_logger.info(StringUtils.replacePercentagesWithValues(message, args));
		    			continue;
		    		}
		    		//all good. do the following stuff now
		    		_isComponentInstalled = true;
		    		//remember this domain so it is not processed again
		    		_discoveredDomains.add(full_path_to_this_dir);
	    			// The domain is recorded and the installed flag is set before this call, so
	    			// both stay set if it throws. createAnXMLElementForThisComponent reads
	    			// emf_psae.xml, so it must run before the delete on the next line. A throw
	    			// here also skips that delete.
	    			createAnXMLElementForThisComponent(_installPath, dir_name, d);
	    			RunPSAEProgram.deleteEMFPSAEXMLFile();
    		}
    		catch(BaseEMFException e)
    		{
				// Message 441 is logged with the failing domain path, then the exception trace.
				String message = ResourceIDMapper.getStringMapping(441);
				Vector args = new Vector();
				args.add(StringUtils.formatForLogging(full_path_to_this_dir));
				_logger.info(StringUtils.replacePercentagesWithValues(message, args));
				_logger.info(e.traceBack());
	    		//continue anyway
    		}
     	}         	
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.environmentmanagement.crawler.IMatcher#appendSearchResultsXMLString(org.w3c
     * .dom.Element)
     */

    public boolean appendSearchResultsXMLString(Element root) throws BaseEMFException
    {
        // Guards against being called before validateExistance; message 442 is logged.
        if (!_pathHasBeenValidated)
        {
            _logger.info(ResourceIDMapper.getStringMapping(442));
            return false;
        }
        
        // Clearing the flag makes a second call without a new validateExistance return false.
        _pathHasBeenValidated = false;
        for(int iCount = 0; iCount<_discoveredElements.size(); iCount++)
        {
        	Element e = (Element)_discoveredElements.elementAt(iCount);
        	// The elements were created by the Document given to validateExistance; DOM rejects
        	// appending them under a root owned by a different document.
        	root.appendChild(e);
        }
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.environmentmanagement.crawler.IMatcher#getInstalledProductsDefinitions()
     */
    public InstalledProduct[] getInstalledProductsDefinitions()
    {
        try
        {
        	// Describes the pattern appserv > prcs > *.cfx for a product named "prcsserver" whose
        	// matcher is this instance. Returns null, after logging message 445, if building it
        	// throws.
        	FileEntity cfx_wildcard = new FileEntity("*.cfx");
        	FileEntity file_attrs_adm_dir[] = new FileEntity[1];
        	file_attrs_adm_dir[0] = cfx_wildcard;
        	DirectoryEntity prcs_dir = new DirectoryEntity(PRCS, null, file_attrs_adm_dir);
        	DirectoryEntity prcs_product_dirs[] = new DirectoryEntity[1];
        	prcs_product_dirs[0] = prcs_dir;
        	DirectoryEntity appserver_dir = new DirectoryEntity(APPSERV, prcs_product_dirs, null);

        	DirectoryEntity process_scheduler_product_dirs[] = new DirectoryEntity[1];
        	process_scheduler_product_dirs[0] = appserver_dir;
            InstalledProduct prcs_server_comp = new InstalledProduct(PRCSSERVER.toLowerCase(), process_scheduler_product_dirs, null,
                    this);

            InstalledProduct ret_value[] = new InstalledProduct[1];
            ret_value[0] = prcs_server_comp;
            return ret_value;
        }
        catch (BaseEMFException e)
        {
            _logger.error(ResourceIDMapper.getStringMapping(445));
            _logger.error(e.traceBack());
        }
        return null;
    }

    public String[] getRootNodeNameForSearchResults()
    {
        String ret_value[] = new String[1];
        // The same name is used for the elements built in createAnXMLElementForThisComponent and
        // appendRecognizedPattersForComponents.
        ret_value[0] = PRCSSERVER;
                return ret_value;
    }

    ///////////////////////////////////////////////////////////////////////
    // private stuff
    ///////////////////////////////////////////////////////////////////////

    private boolean toIgnoreThisFile(String dir_name) 
    {
    	// For example "UNIX" or "Unix" also match and are ignored.
    	if(dir_name.compareToIgnoreCase(UNIX)==0)
    		return true;
		return false;
	}

    /**
     * The element's ConfigPath gets app_serv_dir, which validateExistance passes as the install
     * path, and Domain gets the domain directory name.
     */
    private void createAnXMLElementForThisComponent(String app_serv_dir, String domain, Document d) throws BaseEMFException
    {
        String app_server_version = null;
        String tools_rel_version = null;
        
        Document doc = DomParseUtils.getDocument(EnvmetadataPath.getEnvmetadataPath()+"envmetadata"+File.separator+"data"+File.separator+OUTPUT_XML_FILE);
        NodeList nl = doc.getElementsByTagName("VERSION");
        if(nl!=null && nl.getLength()>0 && nl.item(0).getFirstChild()!=null)
        {
        	app_server_version = nl.item(0).getFirstChild().getNodeValue();
        }
        nl =  doc.getElementsByTagName("TOOLSREL");
        if(nl!=null && nl.getLength()>0 && nl.item(0).getFirstChild()!=null)
        {
        	tools_rel_version = nl.item(0).getFirstChild().getNodeValue();
        }

            Element prcs_serv_element = null;
            try {
				// Builds PrcsServer with ConfigPath, Domain and MBEANCLASS children. The element
				// is only queued in _discoveredElements; it is not attached to d here.
				prcs_serv_element = d.createElement(PRCSSERVER);
	            Element directory_element = d.createElement("ConfigPath");
	            Text directory_value = d.createTextNode(app_serv_dir);
	            directory_element.appendChild(directory_value);
	            
	            Element domain_element = d.createElement(DOMAIN);
	            Text domain_value = d.createTextNode(domain);
	            domain_element.appendChild(domain_value);

	            Element mbean_class_element = d.createElement(MBEANCLASS);
	            Text mbean_class_value = d.createTextNode(APP_SVR_MBEAN);
	            mbean_class_element.appendChild(mbean_class_value);

	            prcs_serv_element.appendChild(directory_element);
	            prcs_serv_element.appendChild(domain_element);
	            prcs_serv_element.appendChild(mbean_class_element);
	            _discoveredElements.add(prcs_serv_element);
			} catch (DOMException e) {
	            _logger.error(ResourceIDMapper.getStringMapping(444));
	            // Any DOM failure is logged and rethrown as BaseEMFException with message 444, so
	            // validateExistance's catch handles it.
	            throw new BaseEMFException(ResourceIDMapper.getStringMapping(444), null);
			}
    }

    private boolean configFileExistsHere(String dir_name)
	{
    	String possible_cfg_file_path = dir_name+File.separator+PRCS_SCH_CONFIG_FILE;
    	File f = new File(possible_cfg_file_path);
    	// A directory named psprcs.cfg does not count.
    	return (f.exists() && f.isFile());
	}

	/**
	 * Reads the Startup settings from the domain's psprcs.cfg, finds the psae executable for the
	 * current OS and runs it with the SFMAINT program name.
	 */
	private String[] runPSAEAndReadOutput(String root_dir, String full_path_to_this_dir) throws BaseEMFException
    {
    	//open the cfg file
    	String config_file_path = full_path_to_this_dir;
    	config_file_path = config_file_path+File.separator+PRCS_SCH_CONFIG_FILE;
        INIReader reader = null;
        {
            reader = new INIReader(config_file_path);
            // The file must be parsed into its hash before any getValue2 lookup.
            reader.parseINIFileToCreateHash();
            
        }

        // Each missing Startup key becomes an empty string, so runIt never receives null for these
        // five values.
        String dbType = reader.getValue2("Startup", "DBType");
        if(dbType == null)
        	dbType = "";
        String serverName = reader.getValue2("Startup", "ServerName");
        if(serverName == null)
        	serverName = "";
        String dbName = reader.getValue2("Startup", "DBName");
        if(dbName == null)
        	dbName = "";
        String userID = reader.getValue2("Startup", "UserId");
        if(userID == null)
        	userID = "";
        String userPswd = reader.getValue2("Startup", "UserPswd");
        if(userPswd == null)
        	userPswd = "";
       
        String psae_location = null;
        // OS id 2 stays for every non-Windows OS.
        int tmp_os_id = 2;
        if(OSInformation.isThisWindowsOS())
        {
        	tmp_os_id = 1;
        	// On Windows, for example, a root of C:\ps gives C:\ps\bin\server\winx86 with OS id 1.
        	psae_location = root_dir+File.separator+"bin"+File.separator+"server";
        	psae_location = psae_location+File.separator+"winx86";
        }
        else
        	//on unix platforms the file does not live inside server directory
        	{
        		psae_location = root_dir+File.separator+"bin";
        	}

        String psae_exec_location = RunPSAEProgram.getPSAEProgramLocation(psae_location, tmp_os_id);
        // A missing executable is logged and thrown as BaseEMFException, so validateExistance
        // skips this domain.
        if(!RunPSAEProgram.doesPSAEProgramExist(psae_exec_location))
        {
     		_logger.info("unable to find psae executable at "+psae_location);
    		throw new BaseEMFException("unable to find psae executable at "+psae_location, null);
        }
        //run psae
        
        String ret_value[] = RunPSAEProgram.runIt(tmp_os_id, root_dir, config_file_path, psae_exec_location, dbType, serverName, dbName, userID, userPswd, DBCONN_TEST_PROGRAM_NAME);
        // A null result makes validateExistance skip the domain.
        return ret_value;
    }


    private boolean doesThisFileExistInWorkingDir(String file_name) 
    {
    	File f = new File(file_name);
		// Only existence is tested, so a directory with this name would also pass.
		return f.exists();
	}
	/* (non-Javadoc)
	 * @see com.drarirex.pt.environmentmanagement.crawler.IMatcher#appendRecognizedPattersForComponents(org.w3c.dom.Document)
	 */
	public Element[] appendRecognizedPattersForComponents(Document d) throws BaseEMFException
	{
    	_logger.debug(ResourceIDMapper.getStringMapping(455));
		// Returns one pattern tree: PrcsServer > ConfigPath > Sibling(appserv) >
		// SubDirectory(prcs), holding a file(*.cfx) element and an empty unix element.
		Element app_serv_element = d.createElement(PRCSSERVER);
		Element dir_element = d.createElement("ConfigPath");
		Element app_svr_sibling = d.createElement(SIBLING);
		app_svr_sibling.setAttribute(NAME, APPSERV);
		Element app_svr_sibling_subdir1 = d.createElement(SUBDIR);
		app_svr_sibling_subdir1.setAttribute(NAME, PRCS);
		Element app_svr_sibling_subdir1_file1 = d.createElement(FILE);
		app_svr_sibling_subdir1_file1.setAttribute(NAME, "*.cfx");
		
		Element prcs_subdir_unix = d.createElement(UNIX);
		
		app_svr_sibling_subdir1.appendChild(app_svr_sibling_subdir1_file1);
		app_svr_sibling_subdir1.appendChild(prcs_subdir_unix);
		app_svr_sibling.appendChild(app_svr_sibling_subdir1);
		dir_element.appendChild(app_svr_sibling);
		app_serv_element.appendChild(dir_element);
		Element ret_value[] = new Element[1];
		ret_value[0] = app_serv_element;
		return ret_value;
	}
	
    private boolean _inInstalled = false;
    private Element[] _discoveredComponentsInformation = null;
    /**
     * Set by validateExistance and cleared by appendSearchResultsXMLString, so each append needs a
     * new validation first.
     */
    private boolean _pathHasBeenValidated = false;
    private boolean _isComponentInstalled = false;
    private String _installPath;
	/**
	 * Elements built in the latest validateExistance call; the vector is replaced at the start of
	 * each call.
	 */
	private Vector _discoveredElements = new Vector();
	/**
	 * Full paths of accepted domains, kept for the life of the instance to stop one domain being
	 * processed twice.
	 */
	private Vector _discoveredDomains = new Vector();
}
