/*
 * Serves the gateway's own properties file through the service interface: a request with no
 * content gets the file's current text back, while a request carrying text in its first content
 * section replaces the file. Each call is first checked against the one user name and password
 * stored in gatewayUserProfile.xml. On replace, the current bytes are copied to a backup file.
 * updateIGFileInfo then merges the pushed text with site-specific paths and keystore settings kept
 * from the current file. When the saved-off tools release is older than 8.53, processIGDelta adds
 * release-specific lines read from IGDelta.xml. If writing the merged file fails, an exception
 * with the message RESTORE makes execute write the original bytes back through restoreIG.
 */
package com.drarirex.pt.integrationgateway.service;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.common.XmlNodeList;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import psft.pt8.pshttp.PSCipher;

/**
 * This service is used to update the integration gateways properties file.
 */
public class PSGatewayMetaData implements Service
{
    /**
     * Directory prefix shared by every file this class opens; file names are appended by plain
     * concatenation, so the value must already end with a path separator.
     */
    private static String WEBINFLOCATION = IntegrationGatewayProperties.getPropertiesFileLocation();
    
    private static String filepath = WEBINFLOCATION + "integrationGateway.properties";
    
    /**
     * Kept in ascending release order, because getDeltaToolsList uses list positions to pick the
     * releases that lie between two given releases.
     */
    private static final String[] toolRelArray = {"8.50","8.51","8.52","8.53","8.54","8.55","8.56","8.57","8.58","8.59",
        "8.60","8.61","8.62","8.63","8.64","8.65","8.66","8.67","8.68","8.69","8.70","8.71","8.72","8.73","8.74","8.75",
        "8.76","8.77","8.78","8.79","8.80","8.81","8.82","8.83","8.84","8.85","8.86","8.87","8.88","8.89","9.00"};

    /**
     * Platform line separator appended after every line when text is rejoined, so the written file
     * uses the platform's line endings whatever the pushed text used.
     */
    private static final String EOL = System.getProperty("line.separator");
    
    /**
     * Same path as filepath; its length sizes the read buffer in execute and it is the target of
     * the final write in updateIGFileInfo.
     */
    private static File igfile = new File(filepath);
    
    /**
     * Passes request and response objects
     * @param request request objects
     * @return response object
     */ 
    public IBResponse execute(IBRequest request) throws GeneralFrameworkException, MessageUnmarshallingException
    {
         //All the necessary instances/variables to be declared in this section
         //so that they can be closed in "finally" block as this is a file 
         //intensive code and need to have closed whenever required

        IBResponse ibResponse = new IBResponse();
        
        // Text of the current file as read from disk; it is returned unchanged on the read path
        // and handed to the merge on the write path.
        String entireIgFileStr = "";
        String igFilePushStr = "";
        // Declared outside the try so the Throwable handler can pass the original bytes to
        // restoreIG after a failed write.
        byte[] bytesToRead = null;
        // The external user fields carry the credentials for validate, the originating node names
        // the default local node, and the originating process carries the new tools release value
        // written into the toolsRel lines.
        String username = request.getExternalUserName();
        String userpswd = request.getExternalUserPassword();
        String defaultLocalNodeName = request.getOriginatingNode();
        String updatedToolsRel = request.getOriginatingProcess();

        FileInputStream igFileIn = null;
        // Backup copy, written only on the update path and before any change, so the prior
        // contents stay on disk if the merged result is wrong.
        File igFileBack = new File(WEBINFLOCATION + "integrationGatewaybackup.properties");

        FileOutputStream igFileOut = null;
        FileOutputStream backUpIgfile = null;

        try
        {
            // Checked before the file is opened, so a caller with wrong credentials can neither
            // read nor overwrite the properties.
            if(!validate(username,userpswd)) 
            {
                 // Status 20 is the failure code used throughout this method; 0 marks success.
                 ibResponse.setStatusCode(20);
                 ibResponse.setHTTPResponseCode(403);
                 ibResponse.setDefaultMessage("Invalid UserName or Password While attempting to Access/Write integrationGateway.properties file!!");
                 return ibResponse;
            }

            igFileIn = new FileInputStream(filepath);
            String igToolsRelSavedOff = "";

            // Buffer sized from the file's length on disk; the stream is then read into it until
            // end of stream.
            bytesToRead = new byte[(int) igfile.length()];
            
            while(igFileIn.read(bytesToRead) != -1)
            {
                ;//Do nothing since all content loaded into bytesToRead                 
            }
            entireIgFileStr = new String(bytesToRead,"UTF-8");

            // A non-empty first content section selects the update path; no sections, or an empty
            // first section, selects the read path.
            if (request.getContentSectionCount() > 0 && request.getContentSectionAt(0).length() != 0)
            {
                // The backup is written and the input stream closed before the merge, because the
                // merge rewrites this same file.
                backUpIgfile = new FileOutputStream(igFileBack);
                backUpIgfile.write(bytesToRead);
                backUpIgfile.close();
                igFileIn.close();
                // The app server domain field carries the release the pushed file was saved with;
                // updateIGFileInfo keeps only its first four characters, so it needs at least
                // four, e.g. 8.50.
                igToolsRelSavedOff = request.getAppServerDomain(); //tools release the current properties file was saved with
            
                igFilePushStr = request.getContentSectionAt(0);     //the properties content pushed in with the request

                updateIGFileInfo(entireIgFileStr,igFilePushStr,defaultLocalNodeName,updatedToolsRel,igToolsRelSavedOff);
                ibResponse.setStatusCode(0);
            }
            else
            {    
                // Read path: the whole file text goes back as the only content section, and the
                // destination node carries the same release literal that the merge compares
                // against.
                ibResponse.addContentSection((javax.mail.internet.InternetHeaders)null, entireIgFileStr);
                ibResponse.setDestinationNode("8.53"); //may want to use exception log
                Logger.logMessage("PSGatewayMetaData: execute() ", ibResponse, Logger.LOW_IMPORTANCE_INFORMATION);
                ibResponse.setStatusCode(0);
            }
        }
            catch (IOException io)
            {
                io.printStackTrace();
                Logger.logError("PSGatewayMetaData: execute", request, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, io);
                ibResponse.setDefaultMessage("Error Occured during Update of integrationGateway.properties file... Please review" + io.getMessage());
                ibResponse.setStatusCode(20);
            }
            catch (Throwable t)
            {
                // Only the exception that updateIGFileInfo throws when its final write fails
                // carries exactly the message RESTORE; any other failure skips the restore step.
                if("RESTORE".equalsIgnoreCase(t.getMessage()))
                {restoreIG(bytesToRead,filepath);}
                t.printStackTrace();
                Logger.logError("PSGatewayMetaData: execute", request, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, t);
                ibResponse.setDefaultMessage("Error Occured During Update of integrationGateway.properties file... Please review" + t.getMessage());
                ibResponse.setStatusCode(20);
            }
            finally
            {
                // Closes whatever is still open; closing a file stream that the update path
                // already closed has no further effect.
                try
                {
                    if (igFileIn != null)
                    {
                        igFileIn.close();
                    }
                    if (igFileOut != null)
                    {
                        igFileOut.close();
                    }
                    if (backUpIgfile != null)
                    {
                        backUpIgfile.close();
                    }
                }
                catch (IOException io)
                {
                    io.printStackTrace();
                }
            }
        return ibResponse;
    }
    
    /**
     * Writes the bytes read at the start of execute back over the properties file at the shared
     * path, undoing a failed update; an IOException here is only printed.
     */
    private void restoreIG(byte[] _data,String _path)
    {   
        try
        {
            FileOutputStream igFileOut = new FileOutputStream(filepath); 
            igFileOut.write(_data);
            igFileOut.close();
        }  
        catch (IOException io)
        {io.printStackTrace();}
    }             
    
    /**
     * Returns true only when both arguments match the stored user name and the decoded stored
     * password.
     */
    private boolean validate(String _username, String _userpswd) throws IOException, Exception
    {
        XmlDocument adHocDoc = new XmlDocument();
        XmlNode rootNode = null;
        XmlNode tmpNode = null;
        String userName = null;
        String userPswd = null;
        boolean validationResult = false;

        try
        {
            // XML parse errors are caught below and leave both stored values null, so validation
            // then returns false instead of throwing.
            adHocDoc.ParseXmlFromFile(WEBINFLOCATION + "gatewayUserProfile.xml");
            
            rootNode = adHocDoc.GetDocumentElement();
            if (rootNode != null)
            {
               // Only the first User element is consulted, so the profile holds a single accepted
               // user name and password pair.
               tmpNode = rootNode.FindNode("User");
               
               if(tmpNode != null)
               {
                    userName = tmpNode.GetAttributeValue("name");
                    
                    tmpNode = tmpNode.FindNode("password");
                    
                    if(tmpNode != null)
                    {
                        userPswd = tmpNode.GetNodeValue();
                        // The stored value is decoded before comparison, so the profile keeps the
                        // password encoded while callers send it in plain form.
                        userPswd = PSCipher.decodePassword(userPswd);
                    }
               }
            }
        }
        catch(XmlException xe){xe.printStackTrace();}
        // Exact, case-sensitive match on both values; the arguments must be non-null because
        // compareTo is called on them.
        if( userName!= null && userPswd != null && _username.compareTo(userName) == 0 && _userpswd.compareTo(userPswd) == 0)
        {
            validationResult = true;
        }
        return validationResult;
    }
    
    /**
     * Rewrites every line that starts with the search prefix as the prefix followed by the new
     * value, keeping its line-number key and so its position. Replacing the value of an existing
     * key is not a structural change to the map, so doing it while iterating the key set is
     * allowed. A commented-out line such as #ig.installdir=x does not start with the prefix and
     * stays as it is.
     */
    private void findANreplace(Map _igMap, String _searchStr, String _replaceStr)
    {
        Iterator it = _igMap.keySet().iterator();
        
        while(it.hasNext())
        {
            Integer key = (Integer)it.next();
            String line = (String) _igMap.get(key);
            
            if(line.startsWith(_searchStr))
            {
                _igMap.put(key,_searchStr + _replaceStr );
            }
        }
    }
    
    /**
     * Builds the new file text from the pushed lines, overriding selected settings with values
     * from the current file, and writes it over the properties file; failures before the write are
     * rethrown wrapped, and a failed write is signalled with RESTORE.
     */
    private void updateIGFileInfo(String _currentIgStr, String _updaterPushStr, String _dfltLocalNode,String _toolsRel, String _igToolsRelSO) throws Exception
    {
        Properties updaterPropsFile = new Properties();
        Properties currentPropsFile = new Properties();
        File tmp = new File(WEBINFLOCATION + "tmp");
        FileOutputStream updatedIgFileOut = null;
        InputStream igStreamCurrent = null;
        InputStream igStreamToPush = null;
        LineNumberReader igLineRdr = null;
        String theLine = "";
        StringBuilder igStringBuilder = new StringBuilder();
        Map<Integer,String> igGtwyMap = new LinkedHashMap<Integer,String>();
        String igfileUpDateStr = "" ;
        
        try
        {
            // The pushed text goes through a temporary file so a LineNumberReader can split it
            // into numbered lines; the temporary file is deleted once it has been read.
            FileOutputStream tmpFos = new FileOutputStream(tmp);
            tmpFos.write(_updaterPushStr.getBytes("UTF-8"));

            igLineRdr = new LineNumberReader(new InputStreamReader(new FileInputStream(WEBINFLOCATION + "tmp")));
            tmpFos.close();
            igStreamToPush = new ByteArrayInputStream(_updaterPushStr.getBytes("UTF-8"));
            igStreamCurrent = new ByteArrayInputStream(_currentIgStr.getBytes("UTF-8"));
            // Both texts are also loaded as Properties only so values can be looked up; the output
            // is built from the raw lines, so the pushed file's comments and line order survive.
            updaterPropsFile.load(igStreamToPush);
            currentPropsFile.load(igStreamCurrent);

            while((theLine = igLineRdr.readLine()) != null)
            {//capture the pushed file's lines keyed by line number
                // After readLine, getLineNumber gives 1 for the first line, so keys run 1, 2, 3 in
                // file order, and the LinkedHashMap keeps that order when the lines are rejoined.
                igGtwyMap.put(igLineRdr.getLineNumber(),theLine);
            }
            igLineRdr.close();
            tmp.delete();//remove the temp file
            
            //pickup current install dir
            String installdir = currentPropsFile.getProperty("ig.installdir");
            
            //pickup current Message log path
            String msglogDir = currentPropsFile.getProperty("ig.messageLog.filename");
        
            //pickup current error log path
            String errorLogDir = currentPropsFile.getProperty("ig.errorLog.filename");
            
            //pickup current secure file keystore path
            String secureFileKeystorePath = currentPropsFile.getProperty("secureFileKeystorePath");
            
            //secure file keystore password
            String secureFileKeystorePassword = currentPropsFile.getProperty("secureFileKeystorePasswd");
            
            //default local node userids
            String dfltLocalNodeUserID = null;
            String dfltServerUserID = null;
            
            //path of where transaction logs will be written to
            String transactionLogDir = currentPropsFile.getProperty("ig.transactionLog.directory");
            
            //AS2 keystore path...
            String asKeyStorePath = currentPropsFile.getProperty("ig.AS2.KeysotrePath");
            
            // Tools release lines are rewritten only when the pushed file defines both
            // ig.isc.userid and the user id of the default local node, e.g. ig.isc.N1.userid for
            // node N1.
            dfltLocalNodeUserID = updaterPropsFile.getProperty("ig.isc." + _dfltLocalNode + ".userid");
            dfltServerUserID = updaterPropsFile.getProperty("ig.isc.userid");
            
            if(dfltServerUserID != null && dfltLocalNodeUserID != null)   
            {
                String srchStr = "ig.isc." + _dfltLocalNode + ".toolsRel=";
                findANreplace(igGtwyMap,"ig.isc.toolsRel=",_toolsRel);
                findANreplace(igGtwyMap,srchStr,_toolsRel);
            }
            // Each setting found in the current file overrides the pushed line with the same key,
            // so install-specific paths survive the update; a setting missing from the current
            // file leaves the pushed line unchanged.
            if(installdir != null)
            {
                findANreplace(igGtwyMap,"ig.installdir=",installdir);
                
            }
            if(msglogDir != null)
            {
                findANreplace(igGtwyMap,"ig.messageLog.filename=",msglogDir);
            }
            if(errorLogDir != null)
            {
                findANreplace(igGtwyMap,"ig.errorLog.filename=",errorLogDir);
            }
            if(transactionLogDir != null)
            {
                findANreplace(igGtwyMap,"ig.transactionLog.directory=",transactionLogDir);
            }
            if(asKeyStorePath != null)
            {
                findANreplace(igGtwyMap,"ig.AS2.KeysotrePath=",asKeyStorePath);
            }
            // The keystore password line is replaced only when the current file has a keystore
            // path and a keystore password.
            if(secureFileKeystorePath != null)
            {
                findANreplace(igGtwyMap,"secureFileKeystorePath=",secureFileKeystorePath);
                if(secureFileKeystorePassword != null)
                {
                    findANreplace(igGtwyMap,"secureFileKeystorePasswd=",secureFileKeystorePassword);
                }
            }

            //If Tools Rel is updated...
            //determine if toolsRel was updated..if so then process IG file updates
           Iterator itt = igGtwyMap.keySet().iterator();

            // Rejoins the lines in map order with EOL after each; this text is written unless the
            // release check below replaces it.
            while(itt.hasNext())
            {
                Integer key = (Integer)itt.next();
                String line = igGtwyMap.get(key);
                igStringBuilder.append(line + EOL);
            }
            igfileUpDateStr = igStringBuilder.toString();
            // For a saved-off value of 8.50.12 this gives 8.50, and 8.53 minus 8.50 is about 0.03,
            // which is positive, so the delta step runs. A saved-off release of 8.53 or later
            // gives zero or less, and the joined text is written as it is. A value shorter than
            // four characters makes substring throw, which reaches execute as a failure without a
            // restore.
            String savedOffToolRel = _igToolsRelSO.substring(0,4);
            String currentIgToolRel = "8.53".substring(0,4);
            Float toolDifferential = (new Float(currentIgToolRel).floatValue() - new Float(savedOffToolRel).floatValue());
                        
            if(toolDifferential > 0)
            {    
                // processIGDelta rebuilds the whole text from the map, so its result replaces the
                // joined text instead of adding to it.
                igfileUpDateStr = processIGDelta(igGtwyMap,_igToolsRelSO);
            }
        }
        catch(UnsupportedEncodingException use)
        {throw new Exception(use);}
        catch(IOException io)
        {throw new Exception(io);}
        catch(Exception e)
        {throw new Exception(e);}
        
        try
        {
            // Written with the platform default charset, while the file was read and decoded as
            // UTF-8.
            updatedIgFileOut = new FileOutputStream(igfile);
            updatedIgFileOut.write(igfileUpDateStr.getBytes());
            updatedIgFileOut.close();
        }
        catch(IOException io) //signal the caller to restore the original file
        {
            // The fixed message is what execute's Throwable handler matches before writing the
            // original bytes back.
            Exception restore = new Exception("RESTORE");
            updatedIgFileOut.close();
            throw restore;
        }
    }
    
    /**
     * Returns the releases above the saved-off release up to and including the current one, newest
     * first. With 8.53 and 8.50 the indexes are 3 and 0, so the loop takes indexes 3, 2 and 1 and
     * returns 8.53, 8.52, 8.51.
     */
    private ArrayList getDeltaToolsList(String _curToolRel,String _savedOffToolRel)
    {
        ArrayList srchList = new ArrayList (Arrays.asList(toolRelArray));
        ArrayList deltaList = new ArrayList();
        int upperIndex = srchList.indexOf(_curToolRel);
        int lowerIndex = srchList.indexOf(_savedOffToolRel);
        
        // If the current release is not in the table, upperIndex is -1 and the list is empty. If
        // only the saved-off release is missing, lowerIndex is -1 and every release from the
        // current one down to 8.50 is included.
        for(int i = upperIndex; i > lowerIndex; i--)
        {
            deltaList.add(srchList.get(i));
        }
        return deltaList;
        
    }
    
    /**
     * Applies the Text entries of each matching ToolsRelDelta element in IGDelta.xml to the file's
     * lines and returns the rejoined text; an XML error is printed and rethrown wrapped.
     */
    private String processIGDelta(Map _igMap, String _igToolsRelSO) throws Exception
    { //consume an xml file for changes
        XmlDocument adHocDoc = new XmlDocument();
        XmlNode rootNode = null;
        XmlNode tmpNode = null;
        XmlNodeList textNodeList = null;
        XmlNodeList xmlDeltaList = null;
        StringBuilder sb = new StringBuilder();
        ArrayList tmpList = new ArrayList();
        Iterator itt = _igMap.keySet().iterator();
        
        String savedOffToolRel = _igToolsRelSO.substring(0,4);
        String currentIgToolRel = "8.53".substring(0,4);
        ArrayList deltaToolsList = getDeltaToolsList(currentIgToolRel,savedOffToolRel);
        
        while(itt.hasNext())
        {
            Integer key = (Integer)itt.next();
            String line = (String) _igMap.get(key);
            // Copies the lines into a list so text can be inserted at positions; the map keys are
            // not used after this.
            tmpList.add(line);
        }
        
        try
        {
            adHocDoc.ParseXmlFromFile(WEBINFLOCATION + "IGDelta.xml");
            rootNode = adHocDoc.GetDocumentElement();
            if (rootNode != null)
            {
                xmlDeltaList = rootNode.FindNodes("ToolsRelDelta");
            }
            if (xmlDeltaList != null)
            {
                XmlNode tmpTxtNode = null;
                String txtToInsert = null;
                String toolRels = null;
                XmlNodeList tmpTextList = null;
                String relAtt = null;
                //loop through the tools releases in the delta range
                for(int j = 0; j < deltaToolsList.size(); j++)
                {
                    // Releases are visited newest first, in the order getDeltaToolsList returns
                    // them, and every ToolsRelDelta element whose rel attribute matches, ignoring
                    // case, is applied.
                    toolRels = (String) deltaToolsList.get(j);
                    for(int l = 0; l < xmlDeltaList.size(); l++)
                    {
                        tmpNode = xmlDeltaList.Get(l);
                        if (tmpNode != null)
                        {
                            relAtt = tmpNode.GetAttributeValue("rel");
                            if(toolRels.equalsIgnoreCase(relAtt))
                            {
                                tmpTextList = tmpNode.FindNodes("Text");
                                if(tmpTextList != null)
                                {
                                    for(int k = 0; k < tmpTextList.size(); k++)
                                    {
                                        tmpTxtNode = tmpTextList.Get(k);
                                        txtToInsert = tmpTxtNode.GetNodeValue();
                                        String marker = "";
                                        String action = "";
                                        String txt = "";
                                        if (tmpTxtNode != null)
                                        {
                                            // The action attribute decides placement: insert
                                            // places the text after a marker line, or at the end
                                            // when there is no marker, and append always adds it
                                            // at the end.
                                            action = tmpTxtNode.GetAttributeValue("action");
                                            if(action != null)
                                            {
                                                if(action.equalsIgnoreCase("insert"))
                                                {
                                                    marker = tmpTxtNode.GetAttributeValue("marker");
                                                    int indx = -1;
                                                    if(marker != null)
                                                    {
                                                        // The marker must equal a whole line exactly,
                                                        // because indexOf compares with equals; when no line
                                                        // matches, nothing is inserted for this entry.
                                                        indx = tmpList.indexOf(marker);
                                                        if(indx != -1)
                                                        {
                                                            // A list entry holding only EOL goes right after the
                                                            // marker and the text after that; since each entry
                                                            // gets EOL appended when joined, this produces an
                                                            // empty line before the new text. A later insert at
                                                            // the same marker lands directly under it, above
                                                            // text inserted earlier.
                                                            tmpList.add(indx+1,EOL);
                                                            tmpList.add(indx+2,txtToInsert);
                                                       }
                                                    }
                                                    else
                                                    {
                                                        tmpList.add(txtToInsert);
                                                    }
                                                }
                                                else if(action.equalsIgnoreCase("append"))
                                                {
                                                    tmpList.add(txtToInsert);
                                                }
                                            }
                                            else
                                            {
                                                // A Text element without an action attribute is not
                                                // applied; the error is logged and processing
                                                // continues with the next element.
                                                Logger.logError("PSGatewayMetaData : new properties failed to update check action attribute: valid values insert and append", null, null, Logger.LANGUAGE_EXCEPTION, new Throwable("Failed to add new property info - please compare integrationGatewaybackup"));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        catch(XmlException xe)
        {xe.printStackTrace();
            throw new Exception(xe);
        }
        itt = tmpList.iterator();
        
        while(itt.hasNext())
        {
            // Each entry, including the inserted EOL-only entries, is followed by EOL, which
            // rebuilds the file text line by line.
            sb.append((String)itt.next() + EOL);
        }
            System.out.println();
        
        return sb.toString();
    }
}
