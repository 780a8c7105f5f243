/*
 * Serves a request whose first content section is XML carrying User, an optional Password and,
 * optionally, ChangePassword, NewPassword, Data and Time elements. The parsed document and the
 * credentials are kept in fields, so execute must fill them before the helpers run. Permission
 * comes from GatewayACL. Only a user with "All" can change the password or overwrite
 * integrationGateway.properties with the Data text. On success the reply is always a Properties
 * XML document rebuilt from the file on disk. writePropertiesToFile sets the two error flags, and
 * getPropertiesXmlDoc reports them in UserError.
 */
package com.drarirex.pt.integrationgateway.service;

import com.drarirex.pt.common.XmlDocument;
import com.drarirex.pt.common.XmlException;
import com.drarirex.pt.common.XmlNode;
import com.drarirex.pt.integrationgateway.common.FileUtil;
import com.drarirex.pt.integrationgateway.common.GatewayACL;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.common.as2.AS2CertificatesCache;
import com.drarirex.pt.integrationgateway.framework.IBMessage;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

/** 
 *  
 * Supplies Integration Gateway Configuration Properties
 */

public class PropertiesIntrospection implements Service
{
     // Information passed with the Request by the user
    private XmlDocument xmlDoc = null;
    //The permissions that user has on the File
    private String permissions = "None";
    /**
     * Set when the request's Time is missing or differs from the file's modification time; the
     * write is then skipped and UserError reports True.
     */
    private boolean userError = false;
    /**
     * Set when reloading the gateway properties from the written content fails; reported as
     * PropertiesRefreshError, which takes precedence over userError.
     */
    private boolean propertiesRefreshError = false;
    /**
     * The credentials come from the request in execute and are reused by checkUserPermissions and
     * changePasswordIfRequired.
     */
    private String user = null;
    private String password = null;
    private String changePassword = null;
    public IBResponse execute(IBRequest request)
         throws GeneralFrameworkException
    {
        try
        {
            // A new document replaces any one left by an earlier call, and the helpers read this
            // field.
            xmlDoc = new XmlDocument();
            // A request with no content sections is rejected before section 0 is read.
            if (request.getContentSectionCount() <= 0)
                throw new MessageUnmarshallingException("Invalid Request content");      
            // The request connector has put the request text in the first content section
            xmlDoc.ParseXmlFromString(request.getContentSectionAt(0));
            XmlNode rootNode = xmlDoc.GetDocumentElement();
            if (rootNode == null)
            {
                throw new MessageUnmarshallingException("XMLMessage format is incorrect.",new MessageCatalogEntry(10420), null); 
            }
            // User must be present with a value, while Password is optional.
            XmlNode userNode = rootNode.FindNodeUsingDom("User");
            if(userNode == null || userNode.GetNodeValue() == null)
            {
                throw new MessageUnmarshallingException("XMLMessage format is incorrect.",new MessageCatalogEntry(10420), null);
            }
            user = userNode.GetNodeValue();
            XmlNode passwdNode = rootNode.FindNodeUsingDom("Password");
            if(passwdNode != null && passwdNode.GetNodeValue() != null)
            {
               password = passwdNode.GetNodeValue();
            }
            // checkUserPermissions maps any lookup exception to "None", so a failed lookup gives
            // read-only-less access rather than an error.
            permissions = checkUserPermissions();
            // Only "All" allows changes. The password change runs first, so an exception from it
            // stops the file from being written.
            if (permissions.equals("All"))
            {
                 changePasswordIfRequired();
                 writePropertiesToFile(request.getContentSectionAt(0));
            }
            // The reply is built for every permission level, after any write, so it shows the file
            // as it now stands.
            return getPropertiesXmlDoc(); 
         }
         catch (FileNotFoundException fne)
         {
             // This catch must stay before the IOException catch, because FileNotFoundException is
             // a subclass of IOException.
             throw new GeneralFrameworkException("FileNotFoundException -  Check the location of the integrationgateway.properties file.", 
                                                    new MessageCatalogEntry(10212, 
                                                    new String[]{"Location = "+IntegrationGatewayProperties.getPropertiesFileLocation()}),fne);
         }
         catch (IOException ioe)
         {
             throw new GeneralFrameworkException("IOException occured while reading integrationgateway.properties file." + ioe.getMessage(), 
                                                    new MessageCatalogEntry(10213, 
                                                    new String[]{"Location = "+IntegrationGatewayProperties.getPropertiesFileLocation()}),ioe);
         }
         catch (MessageUnmarshallingException me)
         {
             throw new GeneralFrameworkException(me.getMessage(), new MessageCatalogEntry(me.getMessageId(), me.getMessageParms()), me);
         }
         catch (XmlException xe)
         {
             // An XmlException from parsing or node lookups is reported as the same format error,
             // 10420, as a missing root or User.
             throw new MessageUnmarshallingException("XMLMessage format is incorrect.",new MessageCatalogEntry(10420), null);
         }                             
    }
    
    /**
     * Acts only when ChangePassword equals "TRUE" in any letter case. If NewPassword is absent,
     * null is passed as the new password.
     */
    private void changePasswordIfRequired()
        throws GeneralFrameworkException,XmlException
    {
        XmlNode rootNode = xmlDoc.GetDocumentElement();
        if (rootNode == null)
        {
            return;
        }
        String changePasswdFlag = null;
        XmlNode tempNode = rootNode.FindNodeUsingDom("ChangePassword");
        if(tempNode != null && tempNode.GetNodeValue() != null)
        {
            changePasswdFlag = tempNode.GetNodeValue();
            if(changePasswdFlag.equalsIgnoreCase("TRUE"))
            {
                String newpassword = null; 
                XmlNode newpasswdNode = rootNode.FindNodeUsingDom("NewPassword");                        
                if(newpasswdNode != null && newpasswdNode.GetNodeValue() != null)
                {
                    newpassword = newpasswdNode.GetNodeValue();
                }
                GatewayACL.getInstance().changePassword(user, password, newpassword);
            }
        }
    }

    private IBResponse getPropertiesXmlDoc() throws MessageUnmarshallingException, FileNotFoundException, IOException, UnsupportedEncodingException
    {
        String fileLocation = IntegrationGatewayProperties.getPropertiesFileLocation();
        // Adds the platform separator when the location is non-blank and lacks it. For example,
        // "/opt/ig" becomes "/opt/ig/", giving "/opt/ig/integrationGateway.properties". A blank
        // location leaves a bare relative file name.
        if(fileLocation != null && fileLocation.trim().length() != 0 && !fileLocation.trim().endsWith(System.getProperty("file.separator")))
        fileLocation = fileLocation.trim() + System.getProperty("file.separator");
        // The contents are read with IBMessage.ENCODING even when the permission is "None" and
        // they are not returned.
        String contentString = FileUtil.loadFileContents(fileLocation+"integrationGateway.properties", IBMessage.ENCODING);
        File file =  new File(fileLocation+"integrationGateway.properties");
        String str = "<?xml version=\"1.0\"?>";
        str = str + "<Properties>\r\n";
        str = str + "<UserError>\r\n";
        // Only one UserError value is written: the refresh failure wins over a stale or missing
        // Time, and otherwise False.
        if(propertiesRefreshError)
            str = str + "<![CDATA[PropertiesRefreshError]]>\r\n";
        else if(userError)
            str = str + "<![CDATA[True]]>\r\n";
        else
            str = str + "<![CDATA[False]]>\r\n";            
        str = str + "</UserError>\r\n";
        str = str + "<Permission>\r\n";
        str = str + "<![CDATA["+permissions+"]]>\r\n";
        str = str + "</Permission>\r\n";
        // Time is File.lastModified in milliseconds. A client is expected to send it back in Time
        // so that writePropertiesToFile can detect a file changed since that read.
        if(!permissions.equals("None"))
        {
            str = str + "<Time>\r\n";
            str = str + "<![CDATA["+file.lastModified()+"]]>\r\n";
            str = str + "</Time>\r\n";
            str = str + "<Data>\r\n";
            str = str + "<![CDATA["+ contentString+"]]>\r\n";
            str = str + "</Data>\r\n";
        }
        str = str + "</Properties>";
        IBResponse response = new IBResponse();
        response.addContentSection(null, str);
        return response;
    }

    /**
     * Any exception from GatewayACL, including a bad password, yields "None" instead of
     * propagating.
     */
    private String checkUserPermissions()
    {
        try
        {
            return(GatewayACL.getInstance().getPermissions(user, password));
        }
        catch(Exception xe)
        {
            return("None");
        }
    }

    /**
     * The synchronized modifier locks only this instance, so it serializes writes made through the
     * same object.
     */
    private synchronized void writePropertiesToFile(String requestString) throws GeneralFrameworkException, MessageUnmarshallingException
    {
        try
        {
            XmlNode rootNode = xmlDoc.GetDocumentElement();
            if (rootNode == null)
            {
                throw new MessageUnmarshallingException("PropertiesIntrospection:writePropertiesToFile. XMLMessage format is incorrect.",new MessageCatalogEntry(10420), null); 
            }
            // A request without Data only reads the file, or changes the password. A Data element
            // with no value is a format error.
            XmlNode tmpNode = rootNode.FindNodeUsingDom("Data");
            // The request contains only User, Password and ChangePassword i.e. it does not contain data part.
            if(tmpNode == null)
                return;
            String content = tmpNode.GetNodeValue();
            if(content == null)
                throw new MessageUnmarshallingException("PropertiesIntrospection:writePropertiesToFile. XMLMessage format is incorrect.",new MessageCatalogEntry(10420), null);
            String fileLocation = IntegrationGatewayProperties.getPropertiesFileLocation();
            if(fileLocation != null && fileLocation.trim().length() != 0 && !fileLocation.trim().endsWith(System.getProperty("file.separator")))
                fileLocation = fileLocation.trim() + System.getProperty("file.separator");
            File file = new File(fileLocation+"integrationGateway.properties");
            // A missing file is created empty first. The Time check below then compares against
            // the new file's modification time.
            if(!file.exists())
            {
                try
                {
                    if(!file.createNewFile())
                        throw new GeneralFrameworkException("Error occured while creating the file.");
                }
                catch(IOException ioe)
                {
                    throw new GeneralFrameworkException("PropertiesIntrospection:writePropertiesToFile. Error occured while creating the file." + ioe.getMessage(),
                                                            new MessageCatalogEntry(10214,
                                                            new String[]{"FileName = "+fileLocation+"integrationGateway.properties"}),ioe);
                }
            }
            // Reject the update if the file changed since the client read it
            XmlNode timeNode = rootNode.FindNodeUsingDom("Time");
            // Optimistic check: the Time sent must equal the file's current lastModified exactly.
            // For example, a client that read 5000 sends 5000, but if the file is now 7000 the
            // write is skipped and userError is set. A non-numeric Time makes parseLong throw
            // NumberFormatException.
            if(timeNode != null)
            {
                long time = Long.parseLong(timeNode.GetNodeValue());
                long timeOfFileLastModified = file.lastModified();
                if(time != timeOfFileLastModified)
                    userError = true;
            }
            else
                userError = true;
            if(userError)
                return;
            // The read-only check comes after the staleness check, so a stale request on a
            // read-only file reports UserError instead of throwing.
            if(!file.canWrite())
                throw new GeneralFrameworkException("PropertiesIntrospection:writePropertiesToFile. File is read only.", 
														new MessageCatalogEntry(10215,
														new String[]{"FileName = "+fileLocation+"integrationGateway.properties"}),null);
            try
            {
                // The file is truncated and rewritten line by line with the platform line
                // separator. For example, "a\r\nb" becomes "a", separator, "b", separator, so the
                // last line always gets a trailing separator.
                FileOutputStream fos = new FileOutputStream(fileLocation+"integrationGateway.properties");
                BufferedReader bufReader = new BufferedReader(new StringReader(content));
                String newLine = System.getProperty("line.separator","\n");
                String str = null;
                while((str = bufReader.readLine()) != null)
                {
                    str = str + newLine;
                    fos.write(str.getBytes(IBMessage.ENCODING));                                             
                }
                fos.close();
            }
            catch(IOException ioe)
            {
                throw new GeneralFrameworkException("Error occured while writing to the File.", 
														new MessageCatalogEntry(10217,
														new String[]{"FileName = "+fileLocation+"integrationGateway.properties"}),ioe);
            }
            // Reload order after writing: user profiles reread by GatewayACL, the AS2 certificate
            // cache cleared, then the gateway properties parsed from the in-memory content rather
            // than reread from disk.
            GatewayACL.getInstance().loadUserProfilesFromFile();
            AS2CertificatesCache.getInstance().clearCache();
            // Reload the gateway properties from the new content.
            ByteArrayInputStream bufferStream = null;
            try
            {
                bufferStream = new ByteArrayInputStream((content.getBytes(IBMessage.ENCODING)));
                IntegrationGatewayProperties.setIGProps(bufferStream);
                if(bufferStream != null)
                    bufferStream.close();
            }
            catch(GeneralFrameworkException gfe)
            {                
                // This failure is not rethrown. The file stays written, and the reply reports
                // PropertiesRefreshError.
                propertiesRefreshError = true;
            }
            catch (UnsupportedEncodingException ue)
            {
                 throw new GeneralFrameworkException("Unsupported encoding.", 
                                            new MessageCatalogEntry(10529, 
                                            new String[]{"Encoding = "+IBMessage.ENCODING}),ue);
            }
            catch (IOException ie)
            {
                throw new GeneralFrameworkException("IOException occured while Refreshing the Properties.",
                                            new MessageCatalogEntry(10213),ie);
            } 
        }
        catch (XmlException xe)
        {
            // An XML lookup failure while writing maps to the same format error as in execute.
            throw new MessageUnmarshallingException("XMLMessage format is incorrect.",new MessageCatalogEntry(10420), null);
        }
    }
}
