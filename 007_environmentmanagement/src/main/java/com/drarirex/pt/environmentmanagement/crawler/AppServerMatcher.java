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

/**
 * Utility section for EnvironmentHome extraction to detect installations
 * that look like PeopleTools application server installations. Every
 * domain directory under appserv holding a psappsrv.cfg is validated by
 * running psae against that configuration file.
 */
public class AppServerMatcher implements IMatcher {

    /**
     * Directory under the install path that is scanned for domains. For example "/opt/ps" becomes
     * "/opt/ps/appserv".
     */
    private static final String APPSERVDIR = "appserv";


    //static vars for reuse
    private static final String APPSERVER = "AppServer";
    private static final String DOMAIN    = "Domain";
    private static final String APPSERV   = "appserv";
    private static final String BIN       = "bin";
    private static final String WEB       = "web";
    private static final String DICT      = "dict";
    private static final String PRCS      = "PRCS";
    private static final String NAME      = "name";
    private static final String SUBDIR    = "SubDirectory";
    private static final String SIBLING   = "Sibling";
    private static final String FILE   = "file";
    private static final String CLASSES   = "classes";
    private static final String REN       = "ren";
    private static final String WEBMON    = "webmon";
    private static final String STAR      = "*";
    private static final String MBEANCLASS = "MBEANCLASS";
    
    //application server
    private static final String APP_SERVER_CONFIG_FILE = "psappsrv.cfg";
    
    //name of the program we need to get version username etc.
    private static final String DBCONN_TEST_PROGRAM_NAME = "SFMAINT";

    //output file
    private static final String OUTPUT_XML_FILE = "emf_psae.xml";

    //mbean class reported for every discovered domain
    private static final String APP_SVR_MBEAN =
        "com.drarirex.pt.environmentmanagement.mbeans.ApplicationServerConfig";

    /** Create the matcher and its logger */
    public AppServerMatcher() {
        // The logger field is static, so every new matcher reassigns the one instance shared by
        // all matchers of this class.
        _logger = EMFLogger.getInstance("EMF_CATEGORY");
    }

    /** Verify if an application server was found */
    @Override
    public boolean isComponentInstalled() {
        return _isComponentInstalled;
    }

    /** Verify existance of a file systems installation */
    @Override
    public void validateExistance(String path, Document d) {

        // remember the path
        _installPath = path;
        // This is set before any check can return early, so appendSearchResultsXMLString accepts
        // the call even when nothing was found and appends an empty list.
        _pathHasBeenValidated = true;
        
        // unknown, assume not installed
        _isComponentInstalled = false;

        // initialize the list of discovered elements
        _discoveredElements = new Vector();
        
        // check sanity
        if (_installPath == null || _installPath.length() == 0) {
            // A null or empty path means not installed, and the element list stays empty.
            return;
        }

        // see if the server executables exist
        if (RunPSReleaseInfo.executableExists(
            _installPath, "server") == false) {
            // Without the server executables no domain is examined at all.
            return;
        }

        // Appserver - every subdirectory of ${PS_HOME}/appserv other than
        // "classes", "prcs", "ren" and "webmon" that holds a config file
        // is a potential App Server domain. There could be multiple
        // domains installed.
        
        String app_serv_dir = _installPath + File.separator + 
                APPSERVDIR;
        
        // The appserv directory must be present before its entries are listed.
        File app_svr_dir = new File(app_serv_dir);
        if (!app_svr_dir.exists() || !app_svr_dir.isDirectory()) {
            return;
        }
        
        // Each subdirectory is a candidate domain, visited in listing order.
        File[] fl = app_svr_dir.listFiles();
        if (fl == null) {
            return;
        }
        for (int iCount=0; iCount<fl.length; iCount++) {
            File next_iter = fl[iCount];
            
            //is it a directory?
            if (next_iter.isDirectory()) {
                String dir_name = next_iter.getName();
          
                //skip any of the files we are supposed to ignore
                if (!toIgnoreThisFile(dir_name)) {
                    // For example "/opt/ps/appserv" and "HRDMO" give "/opt/ps/appserv/HRDMO". This
                    // full path is the key used for duplicate detection.
                    String full_path_to_this_dir =
                        app_serv_dir + File.separator + dir_name;
                                                                                              
                    //we need to check for the presence of a config file here
                    if (configFileExistsHere(full_path_to_this_dir)) {

                        // if the domain exists in the _discoveredDomains
                        // Vector, it has already been collected and need
                        // not be processed further.
                        boolean to_skip_this_domain = false;
                        // _discoveredDomains is never cleared by validateExistance. A domain
                        // collected by an earlier call on this instance is therefore skipped on
                        // every later call too, even one with a different Document.
                        for (
                            int iVectorCount = 0; 
                            iVectorCount <_discoveredDomains.size(); 
                            iVectorCount++) {

                            String next_discovered_domain = 
                                (String)_discoveredDomains.elementAt(
                                    iVectorCount);
                            
                            // The comparison is exact and case-sensitive. The same directory
                            // written with a trailing separator or different case counts as a new
                            // domain.
                            if (full_path_to_this_dir.compareTo(
                                next_discovered_domain) == 0) {
                                to_skip_this_domain = true;
                                break;
                            }
                        }
                        
                        // A duplicate gets no psae run and no log entry.
                        if (to_skip_this_domain) {
                            // we've already collected this.                            
                            continue; // move to the next iteration
                        }
                        
                        //run psae 
                        try {
                            // psae writes its result into one fixed file under the envmetadata
                            // data directory, not into the domain. Domains are therefore handled
                            // one at a time, and the file is deleted after each success so the
                            // next domain cannot read stale results. A BaseEMFException, for a
                            // missing executable or a failed run, is caught below and only skips
                            // this domain.
                            String [] psae_output = runPSAEAndReadOutput(
                                path, full_path_to_this_dir);
                            
                            // psae produced nothing, skip this directory
                            if (psae_output == null) {
                                // A null result skips the domain silently. Nothing is logged and
                                // the domain is not remembered.
                                continue;
                            }
                            
                            //check if psae produced the output in the working dir
                            if (doesThisFileExistInWorkingDir(
                                EnvmetadataPath.getEnvmetadataPath() + 
                                    "envmetadata" + 
                                    File.separator + 
                                    "data" + 
                                    File.separator + 
                                    OUTPUT_XML_FILE)) {

                                //mark it installed
                                _isComponentInstalled = true;
                                    
                                //remember the domain so it is not collected twice
                                _discoveredDomains.add(full_path_to_this_dir);

                                //create the search result node for this domain
                                createAnXMLElementForThisComponent(
                                    _installPath, dir_name, d);
                                
                                //now delete the psae file so it does not interfere
                                RunPSAEProgram.deleteEMFPSAEXMLFile();

                            } else {
                                // No outputxml file produced
                                String str = ResourceIDMapper.getStringMapping(440);
                                // Message 440 receives the relative file name "data/emf_psae.xml"
                                // as its placeholder value.
                                Vector v   = new Vector();
                                v.add(StringUtils.formatForLogging(
                                    "data" +
                                    File.separator + OUTPUT_XML_FILE));
                                _logger.info(
                                    StringUtils.replacePercentagesWithValues(
                                        str, v));
                                
                            }
                            
                        } catch (BaseEMFException e) {
                            //psae had trouble running...skip this directory 
                            //(but display a warning)
                            String str = ResourceIDMapper.getStringMapping(441);
                            // Message 441 receives the domain path. The failure is logged at info
                            // level and the loop continues with the next directory.
                            Vector v   = new Vector();
                            v.add(StringUtils.formatForLogging(
                                full_path_to_this_dir));
                            _logger.info(StringUtils.replacePercentagesWithValues(
                                str, v));
                            _logger.info(e.traceBack());
                        }//end-try
                    } else {
                        // This covers directories with no psappsrv.cfg regular file, for example a
                        // leftover or partially created domain.
                        _logger.info(
                            "Detected an install for appserver at " +
                            StringUtils.formatForLogging(full_path_to_this_dir) +
                            " - unable to detect a configuration file." +
                            " Ignoring this installation");
                    }
                }
            }
        }
    }//end-validateExistance

    /** 
     * Append required values to the XML document based on the previously 
     * run validation routines.  
     * @param root XML structure to be appended to
     */
    @Override 
    public boolean appendSearchResultsXMLString(Element root)
        throws BaseEMFException {

        // did we run our validateExistance method ?
        if (_pathHasBeenValidated == false) {
            // This is reached before any validateExistance call, or on a second append after a
            // single validation. The root is left untouched.
            _logger.info(ResourceIDMapper.getStringMapping(442));
            return false;
        }
        
        // make sure we don't come in here again.
        _pathHasBeenValidated = false;
        
        // whether the component is installed is checked by the main caller.

        // append the new elements to the xml string that was passed in
        for (int iCount=0; iCount<_discoveredElements.size(); iCount++) {
            // These elements were created by the Document passed to validateExistance. Appending
            // them to a root owned by another Document raises a DOMException.
            Element e = (Element)_discoveredElements.elementAt(iCount);
            root.appendChild(e);
        }
        // The result is true even when no domain was found and nothing was appended.
        return true;
    }//end-appendSearchResultsXMLString
    
    /** append nodes to parent.                                                */
    @Override
    public Element[] appendRecognizedPattersForComponents(Document d)
        throws BaseEMFException {

            try {
                _logger.debug( ResourceIDMapper.getStringMapping(443) );

                // lets go with these things in here. Go top down.
                Element app_serv_element = d.createElement(APPSERVER);
                // Pattern tree: AppServer/ConfigPath holding the siblings appserv (with
                // subdirectories ren and webmon, the latter holding *.cfg), bin and dict.
                // getInstalledProductsDefinitions builds the same shape and must stay in step.
                Element dir_element = d.createElement("ConfigPath");
                
                // sub directories
                Element app_svr_sibling = d.createElement(SIBLING);
                app_svr_sibling.setAttribute(NAME, APPSERV);
                
                Element app_svr_sibling_subdir2 = d.createElement(SUBDIR);
                app_svr_sibling_subdir2.setAttribute(NAME, REN);
                Element app_svr_sibling_subdir3 = d.createElement(SUBDIR);
                app_svr_sibling_subdir3.setAttribute(NAME, WEBMON);
                Element  app_svr_sibling_subdir3_file1 = d.createElement(FILE);
                // This wildcard stands for any file ending in ".cfg" inside webmon.
                app_svr_sibling_subdir3_file1.setAttribute(NAME, STAR+".cfg");
                app_svr_sibling_subdir3.appendChild(app_svr_sibling_subdir3_file1);

                app_svr_sibling.appendChild(app_svr_sibling_subdir2);
                app_svr_sibling.appendChild(app_svr_sibling_subdir3);

                Element  bin_sibling = d.createElement(SIBLING);
                bin_sibling.setAttribute(NAME, BIN);
                Element  dict_sibling = d.createElement(SIBLING);
                dict_sibling.setAttribute(NAME, DICT);

                dir_element.appendChild(app_svr_sibling);
                dir_element.appendChild(bin_sibling);
                dir_element.appendChild(dict_sibling);    

                app_serv_element.appendChild(dir_element);

                // the return is an array of discovered elements. We have only 1 
                // root.
                Element[] ret_value = new Element[1];
                // Exactly one root element is returned.
                ret_value[0] = app_serv_element;
                return ret_value;


            } catch (DOMException e) {
                // A DOM failure is rethrown as BaseEMFException carrying message 444.
                String str = ResourceIDMapper.getStringMapping(444);
                _logger.error(str);
                // this should never happen
                throw new BaseEMFException(str, null);
            }
    }//end-appendRecognizedPattersForComponents
    
    /** return object describing install details                                */
    @Override    
    public InstalledProduct[] getInstalledProductsDefinitions() {

        // we have only one component to return
        try 
        {
                   // create a new directory entity proxy for 'ren'
                DirectoryEntity ren_dir      =
                    new DirectoryEntity(REN,null,null);
                   // create a new file entity proxy for 'webmon/*.cfg'
                FileEntity webmon_file1 = new FileEntity(STAR + ".cfg");
                // webmon lists the *.cfg file entry, while ren lists neither subdirectories nor
                // files.
                FileEntity[] file_arr_for_webmon_dir = new FileEntity[1];
                file_arr_for_webmon_dir[0] = webmon_file1;
                   // create a new directory entity proxy for 'webmon'
                DirectoryEntity webmon_dir =
                    new DirectoryEntity(WEBMON,null,file_arr_for_webmon_dir);

                // create a subdirectory list under ./appserv
                DirectoryEntity[] appsvr_dirs = new DirectoryEntity[2];
                appsvr_dirs[0] = ren_dir;
                appsvr_dirs[1] = webmon_dir;

                // appserv contains ren and webmon, mirroring the SubDirectory nodes of the pattern
                // tree.
                DirectoryEntity appsvr_dir   =
                    new DirectoryEntity(APPSERV,appsvr_dirs,null);

                // create an entry for bin
                DirectoryEntity bin_dir      =
                    new DirectoryEntity(BIN,null,null);
           
                // create an entry for dict
                DirectoryEntity dict_dir     =
                    new DirectoryEntity(DICT,null,null);
                // use these subdirectories to get a list of FileEntities
                DirectoryEntity[] product_dirs = new DirectoryEntity[3];
                // The order appserv, bin, dict matches the Sibling order in
                // appendRecognizedPattersForComponents.
                product_dirs[0] = appsvr_dir;
                product_dirs[1] = bin_dir;
                product_dirs[2] = dict_dir;

                // create our component object
                InstalledProduct installed_comp_obj = new InstalledProduct(
                                        APPSERVER, 
                                        product_dirs, 
                                        null,
                                        this);

                // the return is an array of discovered components. But we have
                // only 1 component in our matcher.
                InstalledProduct[] ret_value = new InstalledProduct[1];
                // Exactly one product, named with the same "AppServer" root used in the search
                // results.
                ret_value[0] = installed_comp_obj;
                return ret_value;

        } 
        catch(BaseEMFException e) 
        {
            _logger.error( ResourceIDMapper.getStringMapping(445) );
            _logger.error( e.traceBack() );
        }//end-try

        // Callers receive null rather than an empty array when an entity could not be built.
        return null;
    }//end-getInstalledProductsDefinitions
    
    /** get the root node name                                                 */
    @Override    
    public String[] getRootNodeNameForSearchResults() {

        // there will be just 1 root node                                
        String[] ret_value = new String[1];
        // This matches the element name created for each discovered domain.
        ret_value[0] = APPSERVER;
        return ret_value;
    }//end-getRootNodeNameForSearchResults

    
    
    /**
     * Builds one AppServer search-result element for a validated domain. It reads psae's output
     * file, so it must run before that file is deleted.
     */
    private void createAnXMLElementForThisComponent(
        String app_serv_dir, String domain, Document d) 
        throws BaseEMFException {
        
        String app_server_version = null;
        String tools_rel_version = null;

        // The same fixed path that validateExistance just checked for existence.
        Document doc =
            DomParseUtils.getDocument(
                EnvmetadataPath.getEnvmetadataPath() +
                    "envmetadata" + File.separator +
                        "data" + File.separator + 
                        OUTPUT_XML_FILE);
        
        // Only the first VERSION element is read, and only its first child's value.
        NodeList nl = doc.getElementsByTagName("VERSION");
        if (nl != null && nl.getLength() > 0) 
        {
            // An empty VERSION element leaves the value null instead of failing.
            if ((nl.item(0)).getFirstChild() != null)
            { app_server_version =
                (nl.item(0)).getFirstChild().getNodeValue(); }
        }
        
        // TOOLSREL is read the same way: first element, first child only.
        nl = doc.getElementsByTagName("TOOLSREL");
        if (nl != null && nl.getLength() > 0) {
           if ((nl.item(0)).getFirstChild() != null)
           { tools_rel_version = (nl.item(0)).getFirstChild().getNodeValue(); }               
        }
        
        
        try
        {
            // lets go with these things in here. Go top down.
            Element app_serv_element = d.createElement(APPSERVER);
            Element directory_element = d.createElement("ConfigPath");
            // ConfigPath holds the install path, for example "/opt/ps", not the domain directory.
            // The domain name goes into a separate Domain element.
            Text  directory_value = d.createTextNode(app_serv_dir);
            directory_element.appendChild(directory_value);
            
            // Domain holds only the directory name, for example "HRDMO".
            Element domain_element = d.createElement(DOMAIN);
            Text  domain_value     = d.createTextNode(domain);
            domain_element.appendChild(domain_value);
            
            //beans elements
            Element mbean_class_element = d.createElement(MBEANCLASS);
            Text    mbean_class_value   = 
                d.createTextNode(APP_SVR_MBEAN);
            mbean_class_element.appendChild(mbean_class_value);
            
            // append correct struct to the main root element.
            app_serv_element.appendChild(directory_element);
            // Child order is ConfigPath, Domain, MBEANCLASS.
            app_serv_element.appendChild(domain_element);
            app_serv_element.appendChild(mbean_class_element);
            
            //put it in the discovered elements vector so that it ends up
            //in the xml document
            _discoveredElements.add(app_serv_element);  
        } catch (DOMException e) {
            _logger.error(ResourceIDMapper.getStringMapping(444));
            // this should never happen
            throw new BaseEMFException(ResourceIDMapper.getStringMapping(444), null);
        }
    }//end-createAnXMLElementForThisComponent
    
    /** Check whether the given file exists */
    private boolean doesThisFileExistInWorkingDir(String file_name) {
        File f = new File(file_name);
        return f.exists();
    }//end doesThisFileExistInWorkingDir
    
    /** Run psae on the given config file */
    private String[] runPSAEAndReadOutput(String root_dir, String full_path_to_this_dir) 
        throws BaseEMFException {
        //use an ini reader to read the relevant config file in 'dir'
        String config_file_path = full_path_to_this_dir;
        // For example "/opt/ps/appserv/HRDMO" becomes "/opt/ps/appserv/HRDMO/psappsrv.cfg".
        config_file_path += File.separator + APP_SERVER_CONFIG_FILE;
        

        INIReader reader = null; 

        // This reads the domain's configuration before psae runs. The Startup values below are
        // taken from it.
        reader = new INIReader(config_file_path); 
        
        //parse the ini file
        reader.parseINIFileToCreateHash();

        // read the startup values
        String dbType = reader.getValue2("Startup", "DBType");
        // Missing Startup keys become empty strings, so runIt always receives non-null arguments.
        if (dbType == null) {
            dbType = "";
        }
        
        String serverName = reader.getValue2("Startup", "ServerName");
        if (serverName == null) {
            serverName = "";
        }
        
        String dbName = reader.getValue2("Startup", "DBName");
        if (dbName == null) {
            dbName = "";
        }
        
        String userID = reader.getValue2("Startup", "UserId");
        if (userID == null) {
            userID = "";
        }

        // The password is read from the domain configuration and handed to psae along with the
        // other values.
        String userPswd = reader.getValue2("Startup", "UserPswd");
        if (userPswd == null) {
            userPswd = "";
        }
        
        //Get the version and tools release
        String psae_location = null;
        // os id 2 is unix, 1 is windows
        int tmp_os_id = 2;
        
        // OS ids follow the convention stated above: 1 for Windows, 2 otherwise.
        if ( OSInformation.isThisWindowsOS() )
        { 
            tmp_os_id = 1;
            // On Windows psae is looked for under bin/server/winx86, for example
            // "C:\ps\bin\server\winx86". Other systems use bin directly.
            psae_location = root_dir + File.separator + BIN + 
                    File.separator + "server";
            psae_location += File.separator + "winx86";
        }
        else
        {
            psae_location = root_dir + File.separator + BIN;
        }
        
        //check if psae.exe exists
        String psae_exec_location =
            RunPSAEProgram.getPSAEProgramLocation(psae_location,tmp_os_id);            
        
        // A missing executable logs message 446 with the searched directory and then throws. The
        // caller logs message 441 for the domain and moves on.
        if (
            RunPSAEProgram.doesPSAEProgramExist(psae_exec_location) == false) {
            String str  = ResourceIDMapper.getStringMapping(446);
            Vector vals = new Vector();
            vals.add( StringUtils.formatForLogging(psae_location) );
            String final_str = 
                StringUtils.replacePercentagesWithValues(str,vals);
            _logger.info(final_str);
            throw new BaseEMFException(final_str, null);
        }

        //now run psae and read the output...it automatically goes into the
        //output file
        return RunPSAEProgram.runIt(tmp_os_id, root_dir, 
            config_file_path, psae_exec_location, 
            dbType, serverName, dbName, 
            userID, userPswd, DBCONN_TEST_PROGRAM_NAME);
        
    }//end-runPSAEAndReadOutput
    
    /**
     * Requires psappsrv.cfg to be a regular file. A directory with that name does not count.
     */
    private boolean configFileExistsHere(String dir_name) {
        String possible_cfg_file_path = dir_name + 
            File.separator + APP_SERVER_CONFIG_FILE;
        
        File f = new File(possible_cfg_file_path);
        return (f.exists() && f.isFile());
        
    }//end-configFileExistsHere
    
    private boolean toIgnoreThisFile(String dir_name) {
        // The comparison ignores case, so "PRCS", "prcs" and "Classes" are all excluded as
        // non-domain directories.
        if ((dir_name.compareToIgnoreCase(CLASSES) == 0)  ||
            (dir_name.compareToIgnoreCase(PRCS) == 0)     ||
            (dir_name.compareToIgnoreCase(REN) == 0)      ||
            (dir_name.compareToIgnoreCase(WEBMON) == 0)) {
            return true;
        }
        
        return false;
        
    }//end-toIgnoreThisFile
    
    
    /** are we in the installed/uninstalled catgory                            */
    private boolean _inInstalled = false;
    /** save the discovered component data                                     */
    private Element[] _discoveredComponentsInformation = null;
    /** whether validateExistance ran since the last append                    */
    private boolean _pathHasBeenValidated = false;
    /** whether an application server domain was found                        */
    private boolean _isComponentInstalled = false;
    
    /** XML Elements that are returned to the XTree                            */
    private Vector _discoveredElements = new Vector();
    
    /** installation directory                                                 */
    private String _installPath;
    
    /** keep the list of discovered domains                                    */
    private Vector _discoveredDomains = new Vector();
    
    /** logger                                                                 */
    private static EMFLogger _logger;

}// end-class AppServerMatcher
