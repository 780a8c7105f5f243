package com.drarirex.pt.environmentmanagement.crawler;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.utils.RunPSReleaseInfo;

import java.io.File;
import java.util.Vector;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Utility section for EnvironmentHome extraction to detect installations
 * that look like a PeopleTools Client installation. This looks for the
 * bin/client/WinX86 directory and runs psreleaseinfo to determine whether
 * it is installed.
 */
public class BinClientMatcher implements IMatcher {
    
    //static vars for reuse
    private static final String CLIENT_UPPER  = "CLIENT";
    private static final String CLIENT        = "client";
    private static final String WINX86        = "WinX86";
    private static final String APPSERV       = "appserv";
    private static final String BIN           = "bin";
    private static final String WEB           = "web";
    private static final String DICT          = "dict";
    private static final String PRCS          = "prcs";
    private static final String NAME          = "name";    
    private static final String SUBDIR        = "SubDirectory";    
    private static final String SIBLING       = "Sibling";    
    private static final String FILE          = "file";    
    private static final String REN           = "ren";
    private static final String WEBMON        = "webmon";  
    private static final String STAR          = "*";
    private static final String MBEANCLASS    = "MBEANCLASS";
    
    private static final String CLIENT_MBEAN  =
        "com.drarirex.pt.environmentmanagement.mbeans.FileServerConfig";
    
    /** Create the matcher and its logger */
    public BinClientMatcher() {
        // The logger field is static, so each construction reassigns the instance shared by all
        // BinClientMatcher objects.
        _logger = EMFLogger.getInstance("EMF_CATEGORY");
    }

    /** Verify if a client installation was found */
    @Override
    public boolean isComponentInstalled() {
        return _isComponentInstalled;
    }

    /** Verify existance of a file systems installation */
    @Override
    public void validateExistance(String path, Document d) {
        
        // remember the path
        _installPath = path;
        _isComponentInstalled = false;
        // This is set before the path checks, so an append is accepted even when validation
        // returned early.
        _pathHasBeenValidated = true;
        
        // check sanity
        if (_installPath == null || _installPath.length() == 0) {
            return;
        }

        // create a new Vector
        _discoveredElements = new Vector();

        //check for existence of the bin/client/WinX86 directory
        String bin_client_winx86u_dir =
            _installPath + File.separator + BIN + File.separator + 
                CLIENT + File.separator + WINX86;
            
        // For example "/opt/ps" gives "/opt/ps/bin/client/WinX86". The exact case matters on
        // case-sensitive file systems.
        File file_prcs_serv_dir = new File(bin_client_winx86u_dir);
        if (file_prcs_serv_dir.exists() == false &&
            file_prcs_serv_dir.isDirectory() == false) {
            return;
        }    
        
        //run psreleaseinfo and see if we get any output
        try {
            // Success of psreleaseinfo alone decides that the client is installed. Any
            // BaseEMFException leaves the installed flag false.
            String version = RunPSReleaseInfo.runIt(_installPath, 
                bin_client_winx86u_dir);
            
            
            // since this worked, it looks installed.
            _isComponentInstalled = true;
            
            // ConfigPath receives the install path, not the WinX86 directory.
            createAnXMLElementForThisComponent(_installPath, version, d);
            
        } catch (BaseEMFException e) {
            //cannot make a db connection
            _logger.info(
                "Detected an install for client at " +
                bin_client_winx86u_dir +
                " - unable to verify connecivity to a running database." +
                " Ignoring this installation");
            // The failure is logged at info level only and not rethrown, so the crawl continues.
            _logger.info(e.traceBack());            
        }

    }//end-validateExistance

    /** 
     * Append required values to the XML document based on the previously 
     * run validation routines.  
     * @param root XML structure to be appended to
     */
    @Override    
    public boolean appendSearchResultsXMLString(Element root) {
        
        // did we run our validateExistance method ?
        if (_pathHasBeenValidated == false) {
            // This is reached before any validateExistance call, or on a repeated append. The root
            // stays untouched.
            _logger.info(ResourceIDMapper.getStringMapping(442));
            return false;
        }
        
        // make sure we don't come in here again.
        _pathHasBeenValidated = false;
        

        // append the new elements to the xml string that was passed in
        for (int iCount=0; iCount<_discoveredElements.size(); iCount++) {
            Element e = (Element)_discoveredElements.elementAt(iCount);
            // Elements belong to the Document given to validateExistance. A root from another
            // Document raises a DOMException.
            root.appendChild(e);
        }
        // The result is true even when the list is empty.
        return true;
    }//end-appendSearchResultsXMLString
    
    /** append nodes to parent.                                                */
    @Override
    public Element[] appendRecognizedPattersForComponents(Document d)
        throws BaseEMFException {

            try {
                _logger.debug( ResourceIDMapper.getStringMapping(447) );

                // lets go with these things in here. This must go top to bottom.
                Element client_element = d.createElement(CLIENT_UPPER);
                Element dir_element = d.createElement("ConfigPath");
                
                // bin structure under ps_home/bin and 'bin' directory
                Element  bin_sibling = d.createElement(SIBLING);
                bin_sibling.setAttribute(NAME, BIN);

                // client structure under bin
                Element  bin_sibling_client_subdir1 = d.createElement(SUBDIR);
                bin_sibling_client_subdir1.setAttribute(NAME, CLIENT);
                Element  bin_sibling_client_winstar_subdir1 =
                    d.createElement(SUBDIR);
                bin_sibling_client_winstar_subdir1.setAttribute(NAME, WINX86);

                // pside, psae, psdmt, psreleaseinfo
                Element  winstar_file1 = d.createElement(FILE);
                winstar_file1.setAttribute(NAME, "pside.exe");
                Element  winstar_file2 = d.createElement(FILE);
                winstar_file2.setAttribute(NAME, "psae.exe");
                Element  winstar_file3 = d.createElement(FILE);
                winstar_file3.setAttribute(NAME, "psdmt.exe");
                Element  winstar_file4 = d.createElement(FILE);
                winstar_file4.setAttribute(NAME, "psreleaseinfo.exe");
                
                // assemble this structure
                bin_sibling_client_winstar_subdir1.appendChild(winstar_file1);     
                bin_sibling_client_winstar_subdir1.appendChild(winstar_file2);     
                bin_sibling_client_winstar_subdir1.appendChild(winstar_file3);     
                bin_sibling_client_winstar_subdir1.appendChild(winstar_file4);     
                // The tree is assembled from the innermost node outward, so each node is complete
                // when it is attached.
                bin_sibling_client_subdir1.appendChild(bin_sibling_client_winstar_subdir1);
                bin_sibling.appendChild(bin_sibling_client_subdir1);
                // this is what ps_home is made up of          
                dir_element.appendChild(bin_sibling);    

                // set up
                client_element.appendChild(dir_element);

                // the return is an array of discovered elements. We have only 1 
                Element[] ret_value = new Element[1];
                ret_value[0] = client_element;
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
        try {
            //build a tree for the extracted data. Look in the order that it
            //would show up.

            // The Directory structure
            FileEntity pside_exe =
                new FileEntity("pside.exe");
            FileEntity psae_exe =
                    new FileEntity("psae.exe");
            FileEntity psdmt_exe =
                    new FileEntity("psdmt.exe");
            FileEntity psreleaseinfo_exe =
                    new FileEntity("psreleaseinfo.exe");
                   
            // The four executables, in the same order as the pattern tree.
            FileEntity[] file_attrs_winx86u_dir = new FileEntity[4];
            file_attrs_winx86u_dir[0] = pside_exe;
            file_attrs_winx86u_dir[1] = psae_exe;
            file_attrs_winx86u_dir[2] = psdmt_exe;
            file_attrs_winx86u_dir[3] = psreleaseinfo_exe;

            // create a winx86 object under bin/client
            DirectoryEntity winx86_dir =
                new DirectoryEntity(WINX86,null,file_attrs_winx86u_dir);
           
            // create a sub-subdirectory list under bin/client
            DirectoryEntity[] dirs_under_client = new DirectoryEntity[1];
            dirs_under_client[0] = winx86_dir;

            // client contains only WinX86 and no files of its own.
            DirectoryEntity client_dir =
                new DirectoryEntity(CLIENT,dirs_under_client,null);
                        
            // create a strucure to populate under bin
            DirectoryEntity bin_dir =
                new DirectoryEntity(BIN,new DirectoryEntity[]{client_dir},null);
           
            // bin is the only top-level directory of this product.
            DirectoryEntity [] bin_dirs = new DirectoryEntity[]{bin_dir};
            
            // create our component object
            InstalledProduct prcs_server_comp = new InstalledProduct(
                                        CLIENT_UPPER, 
                                        bin_dirs, 
                                        null,
                                        this);

            // the return is an array of discovered components. But we have
            // only 1 component in our matcher.
            InstalledProduct[] ret_value = new InstalledProduct[1];
            ret_value[0] = prcs_server_comp;
            
            return ret_value;

        } catch(BaseEMFException e) {
            String str = ResourceIDMapper.getStringMapping(445);
            _logger.error(str);
            _logger.error( e.traceBack() );
        }
        
        // Callers receive null when an entity could not be built.
        return null;
        
    }//end-getInstalledProductsDefinitions
    
    /** get the root node name                                                 */
    @Override
    public String[] getRootNodeNameForSearchResults() {
        // there will be just 1 root node                                
        String[] ret_value = new String[1];
        // This is the lowercase "client", matching the element created for a found installation
        // rather than the uppercase pattern root.
        ret_value[0] = CLIENT;
        return ret_value;
    }//end-getRootNodeNameForSearchResults
    
    /**
     * Builds one client search-result element with ConfigPath and MBEANCLASS children. It has no
     * Domain child.
     */
    private void createAnXMLElementForThisComponent(
        String bin_client_dir, String version, Document d) 
        throws BaseEMFException {
        
        String app_server_version = null;
        String tools_rel_version = null;
        try
        {
            // lets go with these things in here. Go top down.
            Element client_element = d.createElement(CLIENT);
            Element directory_element = d.createElement("ConfigPath");
            Text  directory_value = d.createTextNode(bin_client_dir);
            directory_element.appendChild(directory_value);
                        
            //beans elements
            Element mbean_class_element = d.createElement(MBEANCLASS);
            // Every client installation reports the FileServerConfig mbean class.
            Text    mbean_class_value   = d.createTextNode(CLIENT_MBEAN);
            mbean_class_element.appendChild(mbean_class_value);
            
            // append correct struct to the main root element.
            client_element.appendChild(directory_element);
            client_element.appendChild(mbean_class_element);
            
            //put it in the discovered elements vector so that it ends up
            //in the xml document
            _discoveredElements.add(client_element);  
        } catch (DOMException e) {
            _logger.error(ResourceIDMapper.getStringMapping(444));
            // this should never happen
            throw new BaseEMFException(ResourceIDMapper.getStringMapping(444), null);
        }
    }//end-createAnXMLElementForThisComponent

    
    /** are we in the installed/uninstalled catgory                            */
    private boolean _inInstalled = false;
    /** save the discovered component data                                     */
    private Element[] _discoveredComponentsInformation = null;
    /** whether validateExistance ran since the last append                    */
    private boolean _pathHasBeenValidated = false;
    /** whether a client installation was found                                */
    private boolean _isComponentInstalled = false;

    /** logger                                                                 */
    private static EMFLogger _logger;
     
    /** XML Elements that are returned to the XTree                            */
    private Vector _discoveredElements = new Vector();

    /** installation directory                                                 */
    private String _installPath;

}// end-class BinClientMatcher
