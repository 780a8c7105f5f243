package com.drarirex.pt.environmentmanagement.crawler;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.utils.OSInformation;

import java.io.File;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

//*************************************************************************
/**
 * This class knows what has to be searches for to see if the Host has
 * any other components installed on it. It also contains the logic
 * to confirm if the entries are valid
 *
 * 
 *
 */
//*************************************************************************
public class HostMatcher implements IMatcher
{
   //private members
   //-------------------------------------------------------------------------------
   private static EMFLogger            _logger                          = EMFLogger.getInstance("EMF_CATEGORY");
   /**
    * Static, so shared by every HostMatcher; set when the matching tool is found and never cleared
    * in this class.
    */
   private static boolean              _isMicrosoftClientInstalled      = false;
   private static boolean              _isOracleClientInstalled         = false;
   private static boolean              _isDB2ClientInstalled            = false;
   private static boolean              _isSybaseClientInstalled         = false;
   private static boolean              _isInformixClientInstalled       = false;

   /**
    * Tool paths relative to the checked directory, written with backslashes;
    * isThisAValidDirForExistingProducts joins each to the directory with File.separator.
    */
   private static final String         _microsftInstallPattern           = "Tools\\Binn\\OSQL.exe" ;
   private static final String         _db2InstallPatternWindows         = "bin\\DB2CMD.exe" ;
   private static final String         _oracleInstallPattern            = "bin\\sqlplus.exe" ;
   private static final String         _sybaseInstallPattern            = "bin\\isql.exe" ;
   private static final String         _informixInstallPattern          = "bin\\sqleditor400.exe" ;

   //Statics
   //---------------------------------------------------------------------------------
   private final static String    NAME        = "name" ;
   private final static String    FILE        = "file" ;
   private final static String    HOST        = "Host" ;

   //<MBEANCLASS>com.drarirex.pt.environmentmanagement.mbeans.HostConfig</MBEANCLASS>
   private final static String    MBEANCLASS             = "MBEANCLASS" ;
   private final static String    HOST_MBEANCLASS        = "com.drarirex.pt.environmentmanagement.mbeans.HostConfig" ;

   /**
    * Codes stored in LAST_MATCHED to tell createAnXMLElementForThisComponent which client element
    * to build; each value must stay distinct.
    */
   private final static int       MICROSOFT_MATCHED      = 1 ;
   private final static int       DB2_MATCHED            = 2 ;
   private final static int       ORACLE_MATCHED         = 3 ;
   private final static int       SYBASE_MATCHED         = 4 ;
   private final static int       INFORMIX_MATCHED       = 5 ;


   /**
    * Static and not final: one value shared by all HostMatcher instances, holding the last tool
    * found by any of them. -1 means none yet and matches no switch case.
    */
   private static int             LAST_MATCHED        = -1 ;
   /**
    * Client element for the last match, appended under Host by appendSearchResultsXMLString. Left
    * unchanged when the switch matches no case.
    */
   private Element                _lastDiscoveredElement  = null ;
   /**
    * Stays null until the first validateExistance call, which uses that as its first-call test.
    */
   private Element                _hostElement = null ;

   private Element                _osTypeElement = null ;
   private Element                _osVersionElement = null ;
   private Element                _mbeanClassElement = null ;
   private Element                _hostNameElement = null ;
   private Element                _ipAddressElement = null ;

   private Element                _informixElement = null ;

   private String                 _installPath             = null ;
   /**
    * Set when a directory is accepted and cleared after one append, so each validation adds at
    * most one client element.
    */
   private boolean                _pathHasBeenValidated    = false ;

   private boolean                _isComponentInstalled    = false ;

   private final static String IPADDRESS           = "IpAddress" ;
   private final static String HOSTNAME             = "HostName" ;

   private final static String INFORMIXCLIENT ="InformixClient" ;
   private final static String MICROSOFT_CLIENT = "MicrosoftClient" ;
   private final static String DB2_CLIENT = "Db2Client" ;
   private final static String ORACLE_CLIENT = "OracleClient" ;
   private final static String SYBASE_CLIENT = "SybaseClient" ;
   private final static String OSTYPE = "OsType" ;
   private final static String OSVERSION = "OsVersion" ;


   //---------------------------------------------------------------------------------
   /**
    * This function will validate that the component is infact installed
    * in the supplied directory name. If the component is installed, then
    * the document supplied is used to build an XML description for the
    * component.
    *
   */
   public synchronized void validateExistance(String toCheck, Document d)
   {
      //Store the supplied path
      _installPath = toCheck ;
      // Reset for each path so a directory without a tool reports not installed, except on the
      // first call below.
      _pathHasBeenValidated = false ;
      _isComponentInstalled = false ;

      // First call on this instance: the component is always marked installed, so the Host element
      // with its OS, host name and IP children is built even if no client tool exists. This runs
      // before the directory check, so LAST_MATCHED is cleared first and no client element is built here.
      if(_hostElement == null)
      {
         _isComponentInstalled = true ;
         _pathHasBeenValidated = true;
         LAST_MATCHED = -1 ;
         try
         {
            createAnXMLElementForThisComponent(toCheck, d);
         }
         catch(BaseEMFException e)
         {
            e.printStackTrace();
         }

      }

      //first see if the supplied path is infact
      //valid.
      if(isThisAValidDirForExistingProducts(toCheck) == true)
      {
         // Flags are set before building the element, so they stay true even if building it fails.
         _isComponentInstalled = true ;
         _pathHasBeenValidated = true;
         //Create a XML files describing that this component
         //is now installed.
         try
         {
            createAnXMLElementForThisComponent(toCheck, d);
         }
         catch(BaseEMFException e)
         {
            _logger.info("Detected an install for client at "+_installPath+" - unable to verify connecivity to a running database. Ignoring this installation");
            _logger.info(e.traceBack());
         }

         return ;
      }
      return ;
   }//end method


   public boolean isComponentInstalled()
   {
      return _isComponentInstalled ;
   }

   //----------------------------------------------------------------------------------------------------
   /**
    * This method will provide us with the cannonical
    * XML string for all the configuration access points
    * in the components that are installed.
    *
    */
   //----------------------------------------------------------------------------------------------------
   public synchronized boolean appendSearchResultsXMLString(Element root) throws BaseEMFException
   {
      // Every path returns false, whether or not anything was appended.
      boolean ret_value = false ;

      //never process this function if the class has not
      //been initialized.
      if(_pathHasBeenValidated == false)
      {
         // Nothing to append unless validateExistance accepted a directory since the last append.
         _logger.info(ResourceIDMapper.getStringMapping(442));
         return ret_value ;
      }

      Element tmp_host_node = null ;
      // Searches all descendants, so an existing Host anywhere under root is reused; only the
      // first one is used.
      NodeList nl = root.getElementsByTagName(HOST);;

      tmp_host_node = (Element) nl.item(0);

      // No Host yet: attach this matcher's cached Host with its five children. These were created
      // from the Document given to validateExistance, so root must belong to that same Document or
      // DOM throws WRONG_DOCUMENT_ERR.
      if(tmp_host_node == null)
      {
         _hostElement.appendChild(_osTypeElement);
         _hostElement.appendChild(_osVersionElement);
         _hostElement.appendChild(_mbeanClassElement);
         _hostElement.appendChild(_hostNameElement);
         _hostElement.appendChild(_ipAddressElement);
         root.appendChild(_hostElement);
         NodeList nl2 = root.getElementsByTagName(HOST) ;
         if(nl2 != null)
         {
            tmp_host_node = (Element) nl2.item(0);
         }
      }

      if(tmp_host_node == null)
         return false ;

      if(_lastDiscoveredElement != null)
         tmp_host_node.appendChild(_lastDiscoveredElement);
      // Consumes the validation, so a second call without a new validateExistance appends nothing.
      _pathHasBeenValidated = false;
      return false ;
   }//end method


   //-------------------------------------------------------------------------
   /**
    * This function returns the XML root nodes that should be searched for
    * if this component is installed.
    *
    * @return Element[]
    *
    */
   //-------------------------------------------------------------------------
   public synchronized Element[] appendRecognizedPattersForComponents(Document d) throws BaseEMFException
   {
      try
      {
         _logger.debug(ResourceIDMapper.getStringMapping(453));
         // The returned elements belong to d and can only be appended into d's tree.
         Element host_element = d.createElement(HOST) ;
         Element dir_element = d.createElement("ConfigPath") ;
         Element micorosft_file = d.createElement(FILE) ;
         micorosft_file.setAttribute(NAME, _microsftInstallPattern);
         Element db2_file = d.createElement(FILE) ;
         db2_file.setAttribute(NAME, _db2InstallPatternWindows);

         Element oracle_file = d.createElement(FILE) ;
         oracle_file.setAttribute(NAME, _oracleInstallPattern);

         Element sybase_file = d.createElement(FILE) ;
         sybase_file.setAttribute(NAME, _sybaseInstallPattern);

         dir_element.appendChild(micorosft_file);
         dir_element.appendChild(db2_file);
         dir_element.appendChild(oracle_file);
         dir_element.appendChild(sybase_file);
         host_element.appendChild(dir_element);

         Element[] ret_value = new Element[1];
         ret_value[0] = host_element ;
         return ret_value ;
      }
      catch(DOMException e)
      {
         String str = ResourceIDMapper.getStringMapping(444);
         _logger.error(str);
         throw new BaseEMFException(str, null) ;
      }
   }//end method


   //This function returns the generic definition for this
   //component.
   public InstalledProduct[] getInstalledProductsDefinitions()
   {

      try
      {
         FileEntity microsoft_exe = new FileEntity(_microsftInstallPattern);
         FileEntity db2_exe = new FileEntity(_db2InstallPatternWindows);
         FileEntity oracle_exe = new FileEntity(_oracleInstallPattern);
         FileEntity sybase_exe = new FileEntity(_sybaseInstallPattern);
         FileEntity informix_exe= new FileEntity(_informixInstallPattern);

         // One tool per client; with InstalledSetOfProducts any single one of them present is
         // enough to match a directory.
         FileEntity[] sql_query_tools_dir = new FileEntity[5] ;
         sql_query_tools_dir[0] = microsoft_exe ;
         sql_query_tools_dir[1] = db2_exe ;
         sql_query_tools_dir[2] = oracle_exe ;
         sql_query_tools_dir[3] = sybase_exe ;
         sql_query_tools_dir[4] = informix_exe ;


         InstalledProduct prcs_server_comp = new InstalledSetOfProducts(HOST, null, sql_query_tools_dir, this) ;
         InstalledProduct[] ret_value = new InstalledProduct[1] ;
         ret_value[0] = prcs_server_comp ;
         return ret_value ;
      }
      catch(BaseEMFException e)
      {
         String str = ResourceIDMapper.getStringMapping(445);
         _logger.error(str);
         _logger.error(e.traceBack());
         // Callers get null, not an empty array, when building the definition fails.
         return null ;
      }

    }//end method

    public String[] getRootNodeNameForSearchResults()
    {
       String[] ret_value = new String[1];
       // Must match the tag appendSearchResultsXMLString looks up and creates.
       ret_value[0] = HOST ;
       return ret_value ;
    }

   //-------------------------------------------------------------------------
   /**
    * This function checks whether one of the known SQL client tools exists
    * under the given dir and remembers which one matched.
    *
    * @param   path - holds the name of the dir to check
    * @return  true if a client tool was found
    */
   //-------------------------------------------------------------------------
   private boolean isThisAValidDirForExistingProducts(String path)
   {
      //First look for the mssql tools file
      String microsoft_tools = path + File.separator + _microsftInstallPattern ;
      // Checked in fixed order and the first tool found wins, so a directory holding several tools
      // reports only the earliest in this list. Example: directory C:\app with the Oracle pattern
      // on Windows gives C:\app\bin\sqlplus.exe.
      File f = new File(microsoft_tools);
      if(f.exists() == true)
      {
         _isMicrosoftClientInstalled = true ;
         LAST_MATCHED = MICROSOFT_MATCHED ;
         return true ;
      }

      String db2_tools = path + File.separator + _db2InstallPatternWindows ;
      f = new File(db2_tools);
      if(f.exists() == true)
      {
         _isDB2ClientInstalled = true ;
         LAST_MATCHED = DB2_MATCHED ;
         return true ;
      }


      String oracle_tools = path + File.separator + _oracleInstallPattern ;
      f = new File(oracle_tools);
      if(f.exists() == true)
      {
         _isOracleClientInstalled = true ;
         LAST_MATCHED = ORACLE_MATCHED ;
         return true ;
      }


      String sybase_tools = path + File.separator + _sybaseInstallPattern ;
      f = new File(sybase_tools);
      if(f.exists() == true)
      {
         _isSybaseClientInstalled = true ;
         LAST_MATCHED = SYBASE_MATCHED ;
         return true ;
      }


      String informix_tools = path + File.separator + _informixInstallPattern ;
      f = new File(informix_tools);
      if(f.exists() == true)
      {
         _isInformixClientInstalled = true ;
         LAST_MATCHED = INFORMIX_MATCHED ;
         return true ;
      }

      // LAST_MATCHED and the static flags keep their previous values when nothing matches.
      return false ;
   }//end method

   //-------------------------------------------------------------------------
   /**
    * This function creates the xml elemet for this component if it doesn't exists yet
    */
   //-------------------------------------------------------------------------
   private synchronized void createAnXMLElementForThisComponent(String path,  Document d) throws BaseEMFException
   {

      try
      {
         //Producet the required xml element for this component.
         //---------------------------------------------------------------------------
         //---------------------------------------------------------------------------
         if(_hostElement == null)
         {
            // Each element is created once per instance and then reused, so all stay owned by the
            // Document from the first call even if later calls pass another Document; OS, host
            // name and IP values are read only once.
            _hostElement = d.createElement(HOST);
         }
         if(_osTypeElement == null)
         {
            _osTypeElement = d.createElement(OSTYPE);
            //<OsType>Windows</OsType>
            Text os_type_text = d.createTextNode(OSInformation.getOSName());
            _osTypeElement.appendChild(os_type_text);
         }
         if(_osVersionElement == null)
         {
            _osVersionElement = d.createElement(OSVERSION);
            //<OsVersion>Windows</OsVersion>
            Text os_version_text = d.createTextNode(OSInformation.getOSVersion());
            _osVersionElement.appendChild(os_version_text);
         }

         if(_mbeanClassElement == null)
         {
            _mbeanClassElement = d.createElement(MBEANCLASS);
            //<MBEANCLASS>
            Text mbean_class_text = d.createTextNode(HOST_MBEANCLASS);
            _mbeanClassElement.appendChild(mbean_class_text);
         }
         if(_hostNameElement == null)
         {
            _hostNameElement = d.createElement(HOSTNAME);
            //<HostName>
            Text host_name_text = d.createTextNode(OSInformation.getHostName());
            _hostNameElement.appendChild(host_name_text);
         }
         if(_ipAddressElement == null)
         {
            _ipAddressElement = d.createElement(IPADDRESS);
            //<IpAddress>
            Text ip_addr_text = d.createTextNode(OSInformation.getIPAddress());
            _ipAddressElement.appendChild(ip_addr_text);
         }

         // Only the client element is rebuilt on each call; any value outside the five codes, such
         // as -1, leaves _lastDiscoveredElement as it was.
         switch(LAST_MATCHED)
         {

         case MICROSOFT_MATCHED:
            _lastDiscoveredElement = d.createElement(MICROSOFT_CLIENT) ;
            //Create a location tag and store the location.
            String tools_location = path + File.separator + _microsftInstallPattern ;
            Text dir_location = d.createTextNode(tools_location);
            _lastDiscoveredElement.appendChild(dir_location);
            break ;

         case DB2_MATCHED:
            _lastDiscoveredElement = d.createElement(DB2_CLIENT) ;
            //Create a location tag and store the location.
            tools_location = path + File.separator +  _db2InstallPatternWindows ;
            dir_location = d.createTextNode(tools_location);
            _lastDiscoveredElement.appendChild(dir_location);
            break ;

         case ORACLE_MATCHED:
            _lastDiscoveredElement = d.createElement(ORACLE_CLIENT) ;
            //Create a location tag and store the location.
            tools_location = path + File.separator + _oracleInstallPattern ;
            dir_location = d.createTextNode(tools_location);
            _lastDiscoveredElement.appendChild(dir_location);
            break ;

         case SYBASE_MATCHED:
            _lastDiscoveredElement = d.createElement(SYBASE_CLIENT) ;
            //Create a location tag and store the location.
            tools_location = path + File.separator + _sybaseInstallPattern ;
            dir_location = d.createTextNode(tools_location);
            _lastDiscoveredElement.appendChild(dir_location);
            break ;

         case INFORMIX_MATCHED:
            _lastDiscoveredElement = d.createElement(INFORMIXCLIENT) ;
            //Create a location tag and store the location.
            tools_location = path + File.separator + _informixInstallPattern ;
            dir_location = d.createTextNode(tools_location);
            _lastDiscoveredElement.appendChild(dir_location);
            break ;

         }//end switch

      }
      catch(DOMException e)
      {
         // DOM errors reach callers as BaseEMFException.
         _logger.error(ResourceIDMapper.getStringMapping(444));
         throw new BaseEMFException(ResourceIDMapper.getStringMapping(444), null);
      }

   }//end method
}
