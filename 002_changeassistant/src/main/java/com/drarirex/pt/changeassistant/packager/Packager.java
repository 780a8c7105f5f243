/*
 * Drives building and updating change packages through static entry points that share state in
 * ChangePackage's static fields. createPackage stores the operator, language, IDs and staging path
 * in those fields, and may first fetch resolution data over SOAP through getResolutionInfo, which
 * also creates the staging directory and manifest. It then generates content, renders installation
 * HTML with an XSLT in CreateDocumentation and reads the manifest back to return a numeric ID.
 * getResolution builds an envelope from messageTemplate; getResolutionFromFile parses a saved SOAP
 * file the same way, and main and updatePreRequisites use it to write that resolution into a
 * packaged manifest. Errors go to a dialog or to standard output depending on whether a display
 * exists.
 */
package com.drarirex.pt.changeassistant.packager;

import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.xml.soap.SOAPBody;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.xpath.XPathAPI;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public abstract class Packager 
{  
   class OBJECTTYPE
   {
      public static final long ACCESSGROUP            = 13;
      public static final long MESSAGE                = 25;      
   }   

   /**
    * Captured once when the class is initialised and checked by every dialog-or-console branch
    * except those in getResolutionFromFile, which call GraphicsEnvironment.isHeadless directly;
    * true means no display, so messages go to standard output and no confirmation is asked.
    */
   private static boolean m_nonGraphics= GraphicsEnvironment.isHeadless();
     /**
   * Generate an archive from the project source files.
   *
   * @param String -- inputDir directory in which to look at project source files
   *
   * @return boolean -- Returns true if the archive was generated
   */

   public static boolean createArchive(String inputDir)
   {
      // Throwable is caught so that a look-and-feel failure, an archive error or a runtime error
      // all end in a logged entry and a false result instead of propagating.
      try
      {
         // Set the platform style.
         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

         Document atemp=null;
         Archive ap = new Archive();

         // The result of generateArchive is passed back unchanged.
         boolean success = ap.generateArchive(inputDir);

          	if (success) {
         	   return true;
          	} else {
         		return false;
          	}
      }
      catch (Throwable t)
      {
         Logger.caught(t);
         return false;
      }
   }
   
   /**
    * Returns 0 on any failure or when the user declines deletion of the staging directory;
    * otherwise it returns the manifest's root update ID as an int, or the resolution string as an
    * int, or 0 or 1 when neither is numeric.
    */
   public static int createPackage(
      String projectName, 
      String sourceFileName, 
      String dataMoverCommand, 
      String stagingDirectory, 
      String operatorID, 
      String userID, 
      String password, 
      String resolution, 
      String iceURL,
      String productLine, 
      String productReleaseInfo, 
      String baseLanguage,
      String[] LanguageArray,
      String[] fileReferenceEnv,
      String[] fileReferenceExpanded)
   {
      try
      {
         // Set the platform style.
         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
   
         //*********************************************************************
         // Store the operator ID. An empty operator ID leaves the current
         // value unchanged.
         //*********************************************************************
         
         if (operatorID != null)
         {
            // A null operator ID clears the shared field, which later makes this method build the
            // staging directory itself instead of relying on getResolutionInfo.
            if (operatorID.length() > 0) 
            {
               ChangePackage.m_operatorID = operatorID;
            }
         }
         else {
            ChangePackage.m_operatorID = null;
         }  
         
         
         //*********************************************************************
         // Get the Base Language from the properties.
         //*********************************************************************
         if (baseLanguage != null)
         {
            // Null and empty both give "undefined", so the shared base language is never left
            // unset after this step.
            if (baseLanguage.length() > 0)
            {
               ChangePackage.m_baseLanguage = baseLanguage;
            }
            else {
               ChangePackage.m_baseLanguage = "undefined";
            }
         }
         else {
            ChangePackage.m_baseLanguage = "undefined";
         }
         
         // Verify the source XML name (the objects change list) actually 
         // exists before continuing; if no file exists, report it
         File aTempFile = new File(sourceFileName);
         // Returns 0 before the project name, primary ID or staging path are touched, although the
         // operator ID and base language have already been stored.
         if (!aTempFile.exists())
         {
            if(m_nonGraphics==false)
            {
               JFrame frame = new JFrame("");
               JOptionPane.showMessageDialog(frame,"Project XML File not found : "+sourceFileName,"Change Packager", JOptionPane.ERROR_MESSAGE); 
               frame.dispose();
               return 0;
            }
            else
            {
               System.out.println("Change Packager:Project XML File not found: "+sourceFileName);
               return 0;
            }
        }
         
         // Set the project name in the ChangePackage
         ChangePackage.setProjectName(projectName);  
        
         // If defined, set the Primary Change ID
         if (resolution != null) {
            // Same rule as the operator ID: an empty resolution keeps the previous primary ID, and
            // a null one clears it.
            if (resolution.length() > 0) {
               ChangePackage.m_primaryID = resolution;
            }
         }
         else {
               ChangePackage.m_primaryID = null;
         } 
         
         // Get Change Information from ICE only if both operator ID and resolution is defined
         // Exit if we cannot get information from ICE                                                                                                                                                                  
         if (operatorID != null && resolution !=null)
         {        
            // The SOAP lookup runs only when operatorID is non-null and resolution is non-empty;
            // for example operatorID "" with resolution "123" still triggers it even though the
            // operator field kept its old value. getResolutionInfo also sets
            // ChangePackage.m_stagingDir and creates the directory and manifest.
            if (resolution.length() > 0)
            {
           
               boolean status = getResolutionInfo(
               userID, 
               password, 
               resolution, 
               iceURL,
               stagingDirectory); 
          
               if (!status) {
                 return 0;
               }
            }
         }  
         
         //File Reference Environment Setting 
         if(fileReferenceEnv != null){
         	// Both arrays are stored together, keyed only on fileReferenceEnv being non-null; null
         	// arguments leave the previous static values in place.
         	ChangePackage.m_envFileRef = fileReferenceEnv;
         	ChangePackage.m_expandedFileRef = fileReferenceExpanded;
         }        
         
         // A null language array keeps whatever list was stored before.
         if(LanguageArray != null){
         	ChangePackage.m_Languages = LanguageArray;
         }
         
         // Set the product line if product line info passed
         if(productLine != null){
         	// A null product line or release info keeps the earlier static value, so values from a
         	// previous call can carry over.
         	ChangePackage.m_productLine = productLine;
         }
         
         // Set the product release info if product release info is passed
         if(productReleaseInfo != null){
         	ChangePackage.m_applicationRelease = productReleaseInfo;
      
         }
         	        	 
        
       // Prompt for deleting the current directory, specified for the change package, if it exist
       // Only delete current package directory if the operatorID was not read from the properties,
       // if it was, we already deleted the directory during our initial connection to ICE
       
       if (operatorID == null) {    
          // Verify whether the upd subdirectory exists and delete it!
          // this refers to the upd directory under packages generated by 
          // by previous package generation          
          ChangePackage.m_stagingDir = stagingDirectory+File.separator+"upd"+resolution;
          
          // For stagingDirectory "/pkg" and resolution "123" the path checked here is
          // "/pkg/upd123".
          File aStagingDir = new File(ChangePackage.m_stagingDir);
          if (aStagingDir.exists()) {
             // Without a display no confirmation is asked and an existing directory is deleted
             // directly.
             if(m_nonGraphics==false)
             {
                JFrame frame = new JFrame("");
                int aReturnInt = JOptionPane.showConfirmDialog(frame,
                "Delete existing staging directory : "+ChangePackage.m_stagingDir, 
                "Change Packager", 
                JOptionPane.YES_NO_OPTION, 
                JOptionPane.QUESTION_MESSAGE);     
            
                frame.dispose();        
                // showConfirmDialog returns 1 for NO_OPTION, so only "No" cancels; closing the
                // dialog returns -1 and continues to the deletion.
                if( aReturnInt==1 ) {     
                   return 0;
                } 
             }
           
             ChangePackage.deleteStagingDirectory(aStagingDir);           
          }  
          // mkdir creates only the last path level, so stagingDirectory must already exist; the
          // thrown exception ends in the outer catch and a 0 result.
          if (!aStagingDir.mkdir()) {
             throw new Exception("Unable to create Staging Directory\n\n"+ChangePackage.m_stagingDir);
          }              
       }
       // The package is built from the source XML only after the staging directory is ready.
       ChangePackage cp = new ChangePackage(sourceFileName);
         
       // Set the data mover command from the properties
         
       // Tokenise the string on the - so we only have the database type
       StringTokenizer t = new StringTokenizer(dataMoverCommand, "-");
       // Only the database type is kept from the command; for "-CT ORACLE -CD x" the tokens are
       // "CT ORACLE" and "CD x".
       String sPart = null;
       String sDBType = null;
       while (t.hasMoreTokens())
       {
           sPart = t.nextToken().trim();
           // A token qualifies when it starts with "CT " in any letter case; substring(3) keeps
           // the rest, so "CT ORACLE" gives "ORACLE". If no token matches, null is passed to
           // setDBType.
           if (sPart.toUpperCase().indexOf("CT ")==0)
           {
               // Found the Change db type string
              sDBType = sPart.substring(3, sPart.length());
              break;
           }
       }   
       // The database type is set in the shared static field before generateContent runs.
       ChangePackage.setDBType(sDBType);
       cp.setDataMoverCommand(dataMoverCommand);
       // generateContent receives the base staging directory, not the upd subdirectory held in
       // m_stagingDir.
       cp.generateContent(stagingDirectory);   

       // If no operator ID, set the staging directory back to upd<Resolution_ID>
       if (operatorID == null) {
          // Reassigns the path computed earlier, so CreateDocumentation and the manifest read
          // below use upd<resolution> whatever generateContent left in the static field; with an
          // operator ID the path from getResolutionInfo is used instead.
          ChangePackage.m_stagingDir = stagingDirectory+File.separator+"upd"+resolution;
       }
      
       // Generate the documentation creation file (installation doc htm)
       CreateDocumentation(ChangePackage.m_stagingDir,resolution,projectName);
       
       // Return the root update ID or the resolution as a number; 0 or 1 if it is not numeric
	      Manifest mp = Manifest.get(ChangePackage.m_stagingDir+File.separator+"manifest.xml");
	      Resolution atempResolution = mp.getResolution();
	      // The manifest written into the staging directory supplies the root update ID used for
	      // the return value.
	      String rootID = atempResolution.getRootUpdateID();
	     
	      try
	      {
	    	  // Worked cases: rootID "456" returns 456; rootID null with resolution "123" returns
	    	  // 123; a non-numeric or null resolution throws NumberFormatException and returns 0
	    	  // when iceURL is set, otherwise 1.
	    	  if (rootID != null)
	    	  {
	    		  Integer aTempInt = new Integer(rootID);        
	    		  return aTempInt.intValue();
	    	  }
	    	  else 
	    	  { 
	    		  Integer aTempInt = new Integer(resolution);        
	    		  return aTempInt.intValue();
	    	  }
	      }
	      catch (NumberFormatException e)
	      {
	    	  if (iceURL != null)
	    	  {
	    		  return 0;
	    	  }
	    	  return 1;
	      }
       
      }
      catch (Throwable t)
      {
         // Also covers failures from CreateDocumentation and the manifest read, all reported only
         // through the logger.
         Logger.caught(t);
         return 0;
      }
    }
    
   // Request the resolution from ICE through a SOAP call.    
   public static Resolution getResolution(String userName, String password, long resolutionID, String url) throws Exception
   {      
         // Replaces the calling thread's context class loader with the system loader for the rest
         // of the thread's life; it is not restored afterwards.
         Thread.currentThread().setContextClassLoader(ClassLoader.getSystemClassLoader());
         Resolution resolution = null;
         // Set the platform style.
         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
         
         
         // Long.toString is used because MessageFormat would format a Long argument with grouping,
         // turning 12345 into "12,345"; user name and password are escaped since they are inserted
         // as XML text.
         String message = MessageFormat.format(messageTemplate, escapeXml(userName), escapeXml(password), Long.toString(resolutionID));

         
         
         // getBytes uses the platform default charset, so the parser reads the envelope in that
         // encoding.
         InputStream input = new ByteArrayInputStream(message.getBytes());   
         
         Service service = null;
         try
         {
            service = new Service();
         }
         catch (Throwable t)
         {
            Logger.caught(t);
         }
         SOAPEnvelope response = null;
         Call call = (Call) service.createCall();  
      
         SOAPEnvelope env = new SOAPEnvelope(input);
         
         call.setTargetEndpointAddress( new java.net.URL(url) );
         call.setUseSOAPAction(true);
         call.setSOAPActionURI("#SOAPTOCI#CPPROD##PSFT_ICE");   
         
         try
         {
            // Any invocation error is wrapped in ChangePackageException, which getResolutionInfo
            // catches separately and reports as a connection failure to the URL.
            response = (SOAPEnvelope) call.invoke(env);
         }
         catch (Exception e)
         {
            throw new ChangePackageException(e.getMessage(), e);
         }  
         SOAPBody soapBody = response.getBody();
         // The fault object is not used; faults are detected below by looking for element names.
         soapBody.getFault();  
         
         Document document = response.getAsDocument();      
         
         Element root = document.getDocumentElement();
         Element body = null;
                    
         // The SOAP-ENV prefix in the XPath is resolved against the namespace declarations in
         // scope at the root element.
         body = (Element) XPathAPI.selectSingleNode(root,"SOAP-ENV:Body");     
         
         // Two spellings of the response element are tried, "Get__" first and then "GET__".
         Element resolutionElement = (Element)body.getElementsByTagName("Get__CompIntfc__RQ_RSLT_CI_UGResponse").item(0);         
         if (resolutionElement == null)
            resolutionElement = (Element)body.getElementsByTagName("GET__CompIntfc__RQ_RSLT_CI_UGResponse").item(0);
  
         // Only this branch returns a Resolution; every other path shows a message and falls
         // through to return null.
         if (resolutionElement != null)
         {
            resolution = new Resolution(resolutionElement);
            return resolution;
         }
         else
         {
            // A faultcode in the body means the error details are under "detail"; getValue
            // searches all descendants of it and returns placeholder text when the resolution ID
            // or explain text is missing.
            resolutionElement = (Element)body.getElementsByTagName("faultcode").item(0);
            if (resolutionElement != null)
            {
               String aTemp = null;
               resolutionElement = (Element)body.getElementsByTagName("detail").item(0);          
               
               Element aTempElement = (Element)resolutionElement.getElementsByTagName("keyinformation").item(0);               
               aTemp = "\nFor Resolution No: "+getValue(resolutionElement,"RQ_SYS_RSLT_ID");
               
               Element aTempElement1 = (Element)resolutionElement.getElementsByTagName("messages").item(0);               
               aTemp = aTemp + "\n\n"+getValue(resolutionElement,"explaintext");      
                                          
               if(m_nonGraphics)
                  System.out.println("Change Packager: "+"Get Resolution Failed. Unable to retrieve Resolution information \n "+aTemp);
               else 
               { 
                  JFrame frame = new JFrame("");                        
                  JOptionPane.showMessageDialog(frame,"Unable to retrieve Resolution information \n "+aTemp,"Get Resolution Failed", JOptionPane.ERROR_MESSAGE);
                  frame.dispose();
               }
            }
            else
            {
               // Without a body faultcode the header is searched; getElementsByTagName matches the
               // qualified name literally, so the fault element must use exactly the SOAP-ENV
               // prefix.
               body = (Element) XPathAPI.selectSingleNode(root,"SOAP-ENV:Header");
               resolutionElement = (Element)body.getElementsByTagName("SOAP-ENV:Fault").item(0);
               String aTemp = null;
               if (resolutionElement!=null)
               {
                  aTemp = getValue(resolutionElement,"faultcode");
                  aTemp = aTemp +"\n\n" + getValue(resolutionElement,"faultstring");
               }               
                              
               // When no header fault is found the message ends with just the colon.
               if (aTemp !=null)
                  aTemp = "Unable to retrieve Resolution information : "+aTemp;
               else
                  aTemp = "Unable to retrieve Resolution information : ";
                             
               if(m_nonGraphics)
                  System.out.println(
                  "Change Packager:Get Resolution Failed"+aTemp
                 );                 
               else
               {
                  JFrame frame = new JFrame(""); 
                  JOptionPane.showMessageDialog(
                  frame,
                  "Unable to retrieve Resolution information : "+aTemp,
                  "Get Resolution Failed", 
                  JOptionPane.ERROR_MESSAGE);                                       
                  frame.dispose();
               }
            }
         }
   
      
      // Null tells callers the lookup failed after the user was already informed;
      // getResolutionInfo turns it into false without another message.
      return null;
   }  
   
   // Escape XML special characters before inserting a value into the SOAP message
   private static String escapeXml(String value)
   {
      // A null value stays null, and MessageFormat then writes the text "null" into the envelope.
      // For example, "a&b" becomes "a&amp;b".
      if (value == null)
         return null;
      // One pass over the input, so existing entities are escaped again: "&lt;" becomes
      // "&amp;lt;". Characters other than the five listed, including non-ASCII ones, are copied
      // unchanged.
      StringBuffer escaped = new StringBuffer();
      for (int i = 0; i < value.length(); i++)
      {
         char c = value.charAt(i);
         switch (c)
         {
            case '&': escaped.append("&amp;"); break;
            case '<': escaped.append("&lt;"); break;
            case '>': escaped.append("&gt;"); break;
            case '"': escaped.append("&quot;"); break;
            case '\'': escaped.append("&apos;"); break;
            default: escaped.append(c);
         }
      }
      return escaped.toString();
   }

   
   // Get the Resolution object from ICE
   // Recreate the staging directory
   // Set Resolution in Manifest Object 
   // Update Manifest file   
   public static boolean getResolutionInfo(
      String userName, 
      String password, 
      String resolutionID, 
      String url,
      String stagingDirectory) throws IOException,ChangePackageException
   {
      String sTemp;
       
      try 
      {   
         // A non-numeric ID such as "12a" makes Long.valueOf throw NumberFormatException, which
         // the generic catch below turns into a message; zero is rejected explicitly with its own
         // message.
         Long aResolution = Long.valueOf(resolutionID);
         if (aResolution.longValue() == 0)
         {
            throw new Exception("Invalid resolution number: "+resolutionID);
         }        
      
         // getResolution has already reported its failure, so a null result returns false
         // silently.
         Resolution resolution = getResolution(userName, password, aResolution.longValue(), url); 
         if(resolution==null)
           return false;         
   
         // Name the staging directory after the root update ID, or the update ID if there is none         
         String aTempFileNameID = resolution.getRootUpdateID();
         // With root update ID "789" the directory is <staging>/upd789ml; with no root ID and
         // update ID "123" it is <staging>/upd123.
         if(aTempFileNameID==null)
         {
             aTempFileNameID = resolution.getUpdateID();
             stagingDirectory = stagingDirectory+File.separator+"upd"+aTempFileNameID;
         
         }
         else
             stagingDirectory = stagingDirectory+File.separator+"upd"+aTempFileNameID+"ml";
         // The shared staging path is set before the directory exists, so it keeps the new path
         // even when the user declines below.
         ChangePackage.m_stagingDir = stagingDirectory;                   
                  
         File aStagingDir = new File(stagingDirectory);
         if (aStagingDir.exists())
         {
            if(m_nonGraphics==false)
            {
               JFrame frame = new JFrame("");	           
	
               int aReturnInt = JOptionPane.showConfirmDialog(
                  frame,
                  "Delete existing staging directory : "+stagingDirectory, 
                  "Change Packager", 
                  JOptionPane.YES_NO_OPTION, 
                  JOptionPane.QUESTION_MESSAGE);     
                   
               frame.dispose();
	
               // Choosing "No" leaves the existing directory untouched and aborts with false.
               if ( aReturnInt==1 ) {  
                  return false;
               }      
            }
            File StagingDirectory = new File(stagingDirectory);
            ChangePackage.deleteStagingDirectory(StagingDirectory);
         }
         
         // The directory is recreated after deletion; mkdir only creates the last level, so the
         // parent staging directory must exist.
         if (!aStagingDir.mkdir())
         {
            throw new Exception("Unable to create Staging Directory\n\n"+stagingDirectory);
         }
            
         String manifestFile = null;
         // Avoids a doubled separator when the staging path already ends with one.
         if(!stagingDirectory.endsWith(File.separator))
            manifestFile = stagingDirectory+File.separator+"manifest.xml";
         else 
            manifestFile = stagingDirectory+"manifest.xml"; 
      
         File aManifest = new File(manifestFile);     
       
         Manifest manifest = null;
         if(aManifest.exists())
         {
            manifest = Manifest.get(manifestFile);
         }
         else
         {
            // createNewFile makes an empty file, which the new Manifest's save below then
            // overwrites.
            if(!aManifest.createNewFile())
            {
               throw new Exception("Unable to create Manifest file \n\n"+manifestFile);
            }
            manifest = new Manifest();
         }
      
         manifest.setResolution( resolution );
         // Only this exact operator ID, compared case-sensitively, is copied into the manifest;
         // ChangePackage.m_operatorID must be non-null by this point.
         if (ChangePackage.m_operatorID.compareTo("PPLSOFT")==0)
            manifest.setOperatorID("PPLSOFT");
         // The root update ID is kept in the shared field for later packaging steps.
         ChangePackage.m_rootUpdateID = resolution.getRootUpdateID();
         boolean aChange = manifest.save(manifestFile);          
         if(!aChange)
            throw new Exception("Failed to save the manifest file");       
         return true;
                  
      }
      catch (ChangePackageException cpe)
      {
         // ChangePackageException comes only from the SOAP invoke in getResolution, so it is
         // reported as a connection failure to the URL.
         sTemp = "Unable to retrieve Resolution information\n\n"+" Unable to connect to " + url;
      }
      catch (Exception e)
      { 
         sTemp = e.getMessage();
         
         if (sTemp != null) 
         {
            // A message containing "Connection refused" is replaced with fixed text; any other
            // non-null message is prefixed with the standard heading.
            if (sTemp.indexOf("Connection refused") != -1)
            {
               sTemp = "Unable to retrieve Resolution information\n\n"+
                  " Connection refused: ICE System is down"; 
            }
            else
               sTemp ="Unable to retrieve Resolution information\n\n"+e.getMessage();
         }         
      } 
      
      // Reached only from the catch blocks; success returns earlier.
      if(m_nonGraphics)
         System.out.println("Change Packager: "+"Get Resolution Failed: "+sTemp);         
      else
      {
         JFrame frame = new JFrame("");    
         JOptionPane.showMessageDialog(
            frame,
            sTemp,
            "Get Resolution Failed", 
            JOptionPane.ERROR_MESSAGE);                                       
         frame.dispose(); 
      }
          
      return false;
   }


   /**
    * Writes three step counters into an existing manifest and saves it; returns true only after a
    * successful save, and false when the file is missing, cannot be loaded or cannot be saved.
    */
   public static boolean updateManifestCA(String manifestFilepath, int nManualSteps, int nManualStepsAdded, int nNonRepeatableSteps) 
   {

     String manifestFile = null;
     // The path is joined with a literal backslash, so "C:\pkg" becomes "C:\pkg\manifest.xml" and
     // "C:\pkg\" gets no second backslash.
     if(!manifestFilepath.endsWith("\\"))
        manifestFile = manifestFilepath+"\\manifest.xml";
     else 
        manifestFile = manifestFilepath+"manifest.xml"; 
  
     File aManifest = new File(manifestFile);     
     boolean bRet;
     Manifest manifest = null;
     if(aManifest.exists())
     {
     	try
     	{
        	// A load failure returns false without logging, unlike the missing-file and save
        	// failures below.
        	manifest = Manifest.get(manifestFile);
        }
        catch (Exception e) 
        {
        	return false;
        }
        
        manifest.setManualSteps(nManualSteps);
        manifest.setManualStepsAdded(nManualStepsAdded);
        manifest.setNonRepeatableSteps(nNonRepeatableSteps);
        
        
        bRet = manifest.save(manifestFile);
        
        if(!bRet)
        {
            Logger.severe("Failed to save the manifest file");    
            return false;
        }
     }
     else
     {
		Logger.severe("Manifest file not found in: "+manifestFilepath);
		return false;
     }
	 return true;

   }

   /**
    * Returns the text of the first descendant element with the given name, e.g. "<explaintext>Bad
    * id</explaintext>" gives "Bad id". Missing elements give placeholder strings instead of
    * exceptions so they end up inside the user message; the first child is cast to Text.
    */
   private static String getValue(Element parent, String name) 
      throws DOMException
   {
      if (parent == null) {
         return "Error Invalid Element";
      }
      
      NodeList nodes = parent.getElementsByTagName(name);
      if (nodes == null) {
         return "Invalid Key Name";
      }
      Node node = nodes.item(0);
      if (node == null) {
         return "Invalid Key Name";
      }
      Text text = (Text)node.getFirstChild();   
      return text.getNodeValue();
   }
   
   /**
    * Exits the JVM with status -1 after printing, so no caller continues past this call.
    */
   public static void printUsage() {		
      System.err.println("\n<!--");
      System.err.println("usage: com.drarirex.pt.changeassistant.Packager " +
         "-i zipfilename -p pathname");
      System.err.println("--!>");
      System.exit(-1);
      }
      

   /**
    * Expects exactly "-i <zip> -p <path>" in either order; for {"-i","pkg.zip","-p","/tmp"} the
    * loop leaves i at 4, equal to the length, and updatePreRequisites runs with the fixed SOAP
    * file name "SOAP.XML". The exit status is 0 on success and -1 otherwise.
    */
   public static void main(String args[]) {		
   	try {
   
   	   if	(args.length > 0) {  
   		int iterations=-1;
   		boolean debug = false;
   		boolean isZipFileSpecified = false;
   		boolean isFilePathSpecified = false;
   		String zipFile = null;
   		String soapFile = "SOAP.XML";
   		String filePath = null;
   		int i;
   		
   		// The loop stops at the first argument not starting with '-'; each recognised flag
   		// consumes the following argument as its value, and an unrecognised flag exits through
   		// printUsage.
   		for (i = 0; i < args.length && (args[i]).charAt(0) == '-'; i++){
   			if (args[i].equals("-i")) {
             isZipFileSpecified = true;
   			   i++; 
             zipFile = args[i];
           }
   			else if (args[i].equals("-p")) {
             isFilePathSpecified = true;
   			   i++; 
             filePath = args[i];
           }
   			else {
   			   printUsage();
           }
   		}
   		// Any argument count other than four exits here, even when the flags parsed correctly.
   		if (args.length != 4) {
   			printUsage();
        }
   		if (i == args.length) {
         if (isZipFileSpecified && isFilePathSpecified) {
            boolean updated = updatePreRequisites(zipFile, soapFile, filePath );
            System.exit(updated ? 0 : -1);
         }
         else  
  			   printUsage();				
      }
   	  }
   	  else {
   		printUsage();
   	  }			
   	}
   	catch(Exception e) {					
   		// Only exceptions thrown before System.exit reach here; they are printed and main returns
   		// normally.
   		e.printStackTrace();
   	}
   }	 
   
   
   
   // Create the change assistance document using the content    
   // of the change assistance directory 
    private static void CreateDocumentation(
       String packageDirectory, 
       String resolutionID,
       String projectName
       ) 
       throws Exception
    {
       try
       {   
          // For packageDirectory "/pkg/upd123" and project "P1" the XML transformed is
          // "/pkg/upd123/changeassistanttemplate/P1.xml".
          String InputDir=packageDirectory+File.separator+"changeassistanttemplate"+File.separator+projectName+".xml";
          String xslFile = null;
          String outputFile = null;
          String docDirectory = null;
                           
          Manifest mp = Manifest.get(packageDirectory+File.separator+"manifest.xml");
          Resolution resolution = mp.getResolution();
         
          String rootID = resolution.getRootUpdateID();               
          // The resolutionID parameter is overwritten with the manifest's update ID, so the value
          // passed by the caller is not used.
          resolutionID = resolution.getUpdateID();
     
          // Root ID "789" gives <pkg>/upd789_install_ml/upd789_install_ml.htm; otherwise update ID
          // "123" gives <pkg>/upd123_install/upd123_install.htm; with neither the output is
          // <pkg>/install/install.htm. The stylesheet must already be in that directory.
          if(rootID!=null)
          {
          // Documentation paths named after the root update ID    
             docDirectory = packageDirectory+File.separator+"upd"+rootID+"_install_ml"+File.separator;
             xslFile = docDirectory+"ChangeAssistantTemplate.xsl";
             outputFile = docDirectory+"upd"+rootID+"_install_ml.htm";
         }
         else if(resolutionID!=null)
         {
             docDirectory = packageDirectory+File.separator+"upd"+resolutionID+"_install"+File.separator;
             xslFile = docDirectory+"ChangeAssistantTemplate.xsl";
             outputFile = docDirectory+"upd"+resolutionID+"_install.htm";   	
         }
         else
         {
             docDirectory = packageDirectory+File.separator+"install"+File.separator;
             xslFile = docDirectory+"ChangeAssistantTemplate.xsl";
             outputFile = docDirectory+"install.htm";
         }
      
          File aTempFile = new File(xslFile);
          StreamSource aInputStream = new StreamSource(aTempFile);
          
          TransformerFactory aTrans = 
          TransformerFactory.newInstance();      
          // The factory implementation is chosen through the JAXP lookup, and the stylesheet is
          // compiled on every call.
          javax.xml.transform.Transformer transformer = aTrans.newTransformer (aInputStream);
       
          File aTempFile1 = new File(InputDir);        
          File aTempFile2 = new File(outputFile);
          StreamResult streamResult = new StreamResult(aTempFile2);
          
          //Use a Transformer for output
          StreamSource aInputStream2 = 
             new StreamSource(aTempFile1);
             
          // The project template <pkg>/changeassistanttemplate/<projectname>.xml is
          // transformed with the stylesheet from the documentation directory.
          transformer.transform(aInputStream2, streamResult);
       
          //Delete ChangeAssistanttemplate.xsl
          File aTemp = new File(xslFile);
          // After the transform, the stylesheet, document template and manifest copy are removed
          // from the documentation directory; File.delete returns false for a missing file and the
          // results are ignored, so absent files are not errors.
          aTemp.delete();
          
          aTemp = 
          new File(docDirectory+"ChangeAssistantDocTemplate.XML");
          aTemp.delete();
      	   aTemp = 
      	   new File(docDirectory+"manifest.XML");
          aTemp.delete();
       
       }
       catch (Exception e)
       {
          // catch all exceptions and just throw up new one
          throw new Exception("Unable to create Documentation"+e.getMessage());
       }
   }  
   
   
   
   // Look into soap.xml file to get the resolution id.     
   private static Resolution getResolutionFromFile(String sSOAPFile, String sFilePath) 
         throws Exception
   {
        
      String aTempPath = null;
      char sysFileChar = File.separatorChar;
      String sysFileSeparator = Character.toString(sysFileChar);
      aTempPath = sFilePath.replace('\\', sysFileChar);
   	  // Joins the directory and SOAP file name with the platform separator, e.g. "/tmp" and
   	  // "SOAP.XML" give "/tmp/SOAP.XML".
   	  if(!sFilePath.endsWith(sysFileSeparator))
     	      aTempPath = sFilePath + sysFileSeparator + sSOAPFile;
      else 
              aTempPath = sFilePath + sSOAPFile;
          
   	  // Same context class loader change as in getResolution, applied before the envelope is
   	  // parsed.
   	  Thread.currentThread().setContextClassLoader(ClassLoader.getSystemClassLoader());
       Resolution resolution = null;
      
       File aTempSOAPFile = new File(aTempPath);          
       // A missing file is reported on standard output in both display modes, and null is
       // returned.
       if (!aTempSOAPFile.exists())
       {
            
          if (GraphicsEnvironment.isHeadless()) 
             System.out.println("Unable to Update Manifest.  "+aTempPath+" does not exist. Get Resolution Failed");    
          else
              System.out.println("Unable to Update Manifest Headed.  "+aTempPath+" does not exist. Get Resolution Failed");    
          return null;
       }

	   // Byte order marks used to detect the file encoding
	   final char CHAR_255 = (char) 0xFF;
	   final char CHAR_254 = (char) 0xFE;
	   final char CHAR_239 = (char) 0xEF; // Used to denote UTF-8
	   final char CHAR_191 = (char) 0xBF;
	   final char CHAR_187 = (char) 0xBB;
	
	   final String ENCODING_UTF8 = "UTF-8";
	   final String ENCODING_UTF16BE = "UTF-16BE";
	   final String ENCODING_UTF16LE = "UTF-16LE";
	   final String ENCODING_LATIN = "ISO-8859-1";
       try
       {
		  int readCount=0;
		  ByteArrayOutputStream baos = new ByteArrayOutputStream();
		  byte[] buffer = new byte[512];
		  String theEncoding = ENCODING_LATIN;
		  FileInputStream fin = new FileInputStream(aTempSOAPFile);
		  readCount = fin.read(buffer);
		  // The byte order mark picks the charset: FE FF selects UTF-16BE and skips 2 bytes, FF FE
		  // selects UTF-16LE and skips 2, EF BB BF selects UTF-8 and skips 3; any other start
		  // keeps ISO-8859-1 and skips nothing.
		  if (readCount > 0) {
		   char firstByte = (char) (buffer[0] & 0xFF);
		   char secondByte = (char) (buffer[1] & 0xFF);
		   char thirdByte = (char) (buffer[2] & 0xFF);
		   int offset = 0;
		   if ( (firstByte == CHAR_254) && (secondByte == CHAR_255) ) {
		    offset = 2;
		    theEncoding = ENCODING_UTF16BE;
		   } else if ( (firstByte == CHAR_255) && (secondByte == CHAR_254) ) {
		    offset = 2;
		    theEncoding = ENCODING_UTF16LE;
		   } else if ( (firstByte == CHAR_239) && (secondByte == CHAR_187) && (thirdByte == CHAR_191) ) {
		    offset = 3;
		    theEncoding = ENCODING_UTF8;
		   }
		   // Only the first 512-byte chunk can carry the mark, so the offset applies to it alone;
		   // later chunks are appended whole.
		   baos.write(buffer,offset,readCount-offset);
		   while( (readCount=fin.read(buffer)) > 0 ) {
		    baos.write(buffer,0,readCount);
		   }
		  }
		  fin.close();
		  // The bytes are decoded with the detected charset and then re-encoded with the platform
		  // default charset for parsing.
		  String Results = baos.toString(theEncoding);
           InputStream input = new ByteArrayInputStream(Results.getBytes());  
           SOAPEnvelope env = new SOAPEnvelope(input);
           SOAPBody soapBody = env.getBody();
           soapBody.getFault();
     	   baos.close();      
     
           Document document = env.getAsDocument();      
           // Echo the response to standard output
           System.out.println("Response:\n");
           // The parsed response is echoed to standard output as indented XML encoded in UTF-8.
           org.apache.xml.serialize.XMLSerializer serializer =
              new org.apache.xml.serialize.XMLSerializer(
                  System.out, new org.apache.xml.serialize.OutputFormat("xml","UTF-8",true));
           serializer.serialize(document);          
      
           Element root = document.getDocumentElement();
           Element body = null;
                      
           body = (Element) XPathAPI.selectSingleNode(root,"SOAP-ENV:Body");
           
           // The response is read the same way as in getResolution: two spellings are tried, then
           // a body fault, then a header fault.
           Element resolutionElement = (Element)body.getElementsByTagName("Get__CompIntfc__RQ_RSLT_CI_UGResponse").item(0);             
           if (resolutionElement == null)
              resolutionElement = (Element)body.getElementsByTagName("GET__CompIntfc__RQ_RSLT_CI_UGResponse").item(0); 
  
           if(resolutionElement!=null)
           {
              resolution = new Resolution(resolutionElement);
              return resolution;
           }
           else
           {			   
              resolutionElement = (Element)body.getElementsByTagName("faultcode").item(0);
              if(resolutionElement!=null)
              {
                 String aTemp = null;
                 resolutionElement = (Element)body.getElementsByTagName("detail").item(0);
            
                 Element aTempElement = (Element)resolutionElement.getElementsByTagName("keyinformation").item(0);               
                 aTemp = "\nFor Resolution No: "+getValue(resolutionElement,"RQ_SYS_RSLT_ID");                  
                 
                 Element aTempElement1 = (Element)resolutionElement.getElementsByTagName("messages").item(0);               
                 aTemp = aTemp + "\n\n"+getValue(resolutionElement,"explaintext");
     
                 if(GraphicsEnvironment.isHeadless()) 
                     System.out.println("Unable to retrieve Resolution information "+aTemp+". Get Resolution Failed");    
                 else
                 {//headed gui program        
                    
                    JFrame frame = new JFrame("");
            
                    JOptionPane.showMessageDialog(
                       frame,
                       "Unable to retrieve Resolution information \n "+aTemp,
                       "Get Resolution Failed", 
                       JOptionPane.ERROR_MESSAGE);
                    
                    frame.dispose(); 
                       
                 }
              }
              else
              {
                 body = (Element) XPathAPI.selectSingleNode(root,"SOAP-ENV:Header");
                 resolutionElement = (Element)body.getElementsByTagName("SOAP-ENV:Fault").item(0);
                 if(resolutionElement!=null)
                 {
                    String aTemp = null;
                    aTemp = getValue(resolutionElement,"faultcode")+"\n\n" + getValue(resolutionElement,"faultstring");
                     
                    if (GraphicsEnvironment.isHeadless()) 
                        System.out.println("Unable to retrieve Resolution information : "+aTemp+". Get Resolution Failed.");    
                    else
                    {//headed gui program        
                    
                       JFrame frame = new JFrame("");
        
                        JOptionPane.showMessageDialog(
                           frame,
                           "Unable to retrieve Resolution information : "+aTemp,
                           "Get Resolution Failed", 
                           JOptionPane.ERROR_MESSAGE);
                        
                        frame.dispose();           
                    }
                 }
                 else
                 {
                     // Unlike getResolution, a response with neither a result nor a fault reports
                     // "Unknown Error".
                     if (GraphicsEnvironment.isHeadless()) 
                        System.out.println("Unable to retrieve Resolution information : "+"Unknown Error. Get Resolution Failed.");   
                    else
                    {//headed gui program        
                    
                       JFrame frame = new JFrame("");
        
                        JOptionPane.showMessageDialog(
                           frame,
                           "Unable to retrieve Resolution information : "+"Unknown Error",
                           "Get Resolution Failed", 
                           JOptionPane.ERROR_MESSAGE);
                        
                        frame.dispose();           
                    }
                 }  
              }     
          }  
       }
      catch (Exception e)
         {
            // Read, decode and parse errors all end here with a console message and a null result.
            System.out.println("Unable to retrieve Resolution information : "+e.getMessage()+". Get Resolution Failed.");
         }             
      return null;
   }  
  
  
    /**
     * Loads the package archive, replaces the manifest's resolution with the one read from the
     * SOAP file in the same directory, and writes the manifest back into the archive; returns
     * false if loading, reading or parsing fails.
     */
    public static boolean updatePreRequisites(String zipFilename, String SOAPFilename, String FilePath)
    {        
       String aTempPath = null;
       char sysFileChar = File.separatorChar;
       String sysFileSeparator = Character.toString(sysFileChar);
       // Backslashes become the platform separator, so "C:\pkgs" on a slash-separated system
       // becomes "C:/pkgs" before the archive name is appended.
       FilePath = FilePath.replace('\\', sysFileChar);
       if(!FilePath.endsWith(File.pathSeparator))
          aTempPath = FilePath+sysFileSeparator+zipFilename; 
       else
          aTempPath = FilePath+zipFilename;               
         
       ChangePackage cp = null;
       Manifest mp = null;
       try {
         // Load the change package including the contents of the manifest.
         cp = ChangePackage.fromArchive(aTempPath);
          
         // Update the resolution info in the manifest from soap.xml
         mp = cp.getManifest();
         // The SOAP file is looked up in the converted FilePath, the same directory as the
         // archive.
         Resolution newResolution = getResolutionFromFile(SOAPFilename, FilePath);
         if (newResolution == null)
         {          
            // getResolutionFromFile has already printed why it failed, so false is returned
            // without another message.
            return false;
         }
         mp.setResolution(newResolution);          
       }
       catch (Exception e)
       { // main catch block
            
          // Any archive or manifest error is printed to standard output and gives false, so main
          // exits with -1.
          String errMsg = null;
               
          if (e.getMessage()!=null)
             errMsg = "Failed to Update Manifest \n\n"+e.getMessage();              
          else  errMsg = "Failed to Update Manifest ";             
          System.out.println("Change Packager: "+errMsg);          
          return false;
       }                                

       // Write the manifest with the updated resolution values back to the package
       return mp.updateManifest(aTempPath);
       
    }

    /**
     * Public and non-final, so any class can replace it; getResolution reads it at each call. {0}
     * and {1} receive escaped user name and password and {2} the resolution ID. An apostrophe
     * added here would start a MessageFormat quoted section and must be written as two
     * apostrophes.
     */
    public static String messageTemplate =
       "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
       + "<SOAP-ENV:Header>\n"
       + "<Security_Request xmlns=\"http://psfttemp.org\">\n"
       + "<Username>{0}</Username>\n"
       + "<Password>{1}</Password>\n"
       + "</Security_Request>\n"
       + "</SOAP-ENV:Header>\n"
       + "<SOAP-ENV:Body>\n"
       + "<Get__CompIntfc__RQ_RSLT_CI_UG xmlns=\"http://psfttemp.org\">\n"
       + "<RQ_SYS_RSLT_ID>{2}</RQ_SYS_RSLT_ID>\n"
       + "</Get__CompIntfc__RQ_RSLT_CI_UG>\n"
       + "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
}
