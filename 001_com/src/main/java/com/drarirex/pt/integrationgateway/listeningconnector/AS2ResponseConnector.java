/*
 * Receives an asynchronous AS2 MDN over HTTP, checks it against the state saved for the original
 * message, and wraps the result in an IBRequest. The receipt is read from the HTTP request into an
 * As2sender. Its message id, AS2From and AS2To then name an .mdn file in the requestcontent
 * directory. Once that file appears, it is deserialized to get the recipient certificate alias,
 * the MDN options and the MIC for verifyReceipt, plus the conversation ID that must equal the
 * message id. Library, file and I/O failures are answered with HTTP 500, while gateway exceptions
 * are only logged.
 */
package com.drarirex.pt.integrationgateway.listeningconnector;

import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.common.as2.AS2ASyncMDN;
import com.drarirex.pt.integrationgateway.common.as2.AS2CertificatesCache;
import com.drarirex.pt.integrationgateway.common.as2.OriginalMessageContentID;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;

import ipworksedi.As2sender;
import ipworksedi.IPWorksEDIException;
import ipworksedi.MDNReceipt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;

import javax.mail.internet.InternetHeaders;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import psft.pt8.pshttp.PSCipher;
import psft.pt8.util.PSHttpUtil;

/**
 * 
 * This servlet is used to receive AS2 async MDNs
 * 
 */
public class AS2ResponseConnector extends HttpServlet
{

    /**
     * Used as the requesting node of the IBRequest built in service; it is public and not final,
     * so other code can reassign it.
     */
    public static String ASYNCMDNNODE     = "ASYNC_MDN";

    /**
     * Used as the operation name of the IBRequest built for the received MDN.
     */
    public static String ASYNCMDNRESPONSE = "ASYNC_MDN_RESPONSE";

    /**
     * 60,000 milliseconds, the polling deadline used by waitForMDN.
     */
    private static final long oneMinute = 60*1000;
    /**
     * This function waits until the MDN file generated during the async send is available
     * @param fileName
     * @throws FileNotFoundException
     */
    private static void waitForMDN(String fileName) throws FileNotFoundException
    {
        // Polls every 5 seconds until the file exists or the one-minute deadline passes. For
        // example, a file that appears at 7 s is found on the check after the second sleep, at
        // about 10 s.
        long startTime = System.currentTimeMillis();
        long timeOut = startTime + oneMinute;
        File mdnFile = new File(fileName);
        while (!mdnFile.exists())
        {
            try
            {
                // An interrupt is swallowed and polling simply continues until the deadline.
                Thread.sleep(5000);
            }
            catch (InterruptedException e)
            {	
            }
            // The deadline is tested after each sleep and before the next existence check, so the
            // sleep that crosses 60 s ends the wait without a last look.
            if (timeOut < System.currentTimeMillis())
            {
                Logger.logError("AS2ResponseConnector: IOException ", mdnFile.getName() + " DOESNT EXISTS: ", null,
                    null, Logger.LANGUAGE_EXCEPTION, null);
                throw new FileNotFoundException("AS2ResponseConnector.OriginalMessageContentID mdn file not found:");
            }
        }
    }

    
    /**
     * 1.Processes the async MDN response from the receiver. It looks for the MDN file
     * in the request content directory. If the file is not present within a minute,
     * a file not found exception is thrown.
     * 2.If the MDN file is present, it reads it, verifies the receipt and checks that
     * the conversation ID matches the message ID. It then builds an IBRequest holding
     * the async MDN.
     * 3.Finally it cleans up the MDN file by deleting it.
     *
     * @see com.drarirex.pt.integrationgateway.common.Logger
     * @see com.drarirex.pt.integrationgateway.common.as2.AS2ASyncMDN
     */

    public void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException,
            IOException
    {

		// When the HTTP method is not permitted, nothing else is read or processed.
		if (!PSHttpUtil.isRequestMethodPermitted(req, resp))
			return;

        // Never assigned here; it is passed as null to the gateway-exception logging below.
        IBResponse response = null; // Only for log
        IBRequest request = null;
        try
        {

            As2sender as2sender = new ipworksedi.As2sender();
            // The as2v gateway property is decoded with PSCipher when present and then set as the
            // As2sender runtime license; when the property is absent, null is passed.
            String vla = IntegrationGatewayProperties.getIGProp("as2v");
            try
			{
				if (vla != null)
				{
					vla = PSCipher.decodePassword(vla);
				}
			}
			catch (Exception e)
			{
				Logger.logError("AS2ResponseConnector send: Unable to decrypt as2v", e.getMessage(), null, null,
						Logger.STANDARD_GATEWAY_EXCEPTION, e);
				// This ServletException is thrown inside the outer try, so the catch for Throwable
				// logs it and answers 500.
				throw new ServletException("AS2ResponseConnector send: Unable to decrypt as2v");
			}
            as2sender.setRuntimeLicense(vla);
	        String fileName = null;
            OriginalMessageContentID oid = null;

            // Parsing the incoming receipt fills in the message id, AS2From and AS2To that are
            // used to locate the stored MDN file.
            as2sender.readAsyncReceipt(req);
            MDNReceipt receipt = as2sender.getMDNReceipt();
            receipt.getHeaders();
            receipt.getMDN();
            // Decoded with the platform default charset; used only as the secondary text of the
            // success log message.
            String contentr = new String(receipt.getContent());
            as2sender.getMDNDeliveryOption();
			
            // Look for the past request information in this directory....
            
            String dir = getOriginalRequestInformationLogDirectory();
            // Null only when ig.AS2.AS2Directory is not set; the GeneralFrameworkException is then
            // only logged, and no HTTP error is sent.
            if(dir == null)
            {
            	throw new GeneralFrameworkException("ig.AS2.AS2Direcotry is a required/invalid property when ASync MDN is requested.",
                        new MessageCatalogEntry(10265, null), null);
            	
            }
            //The file name is built from the message id, AS2From and AS2To.
            
            String as2From = as2sender.getAS2From();
            String as2To = as2sender.getAS2To();
            // The parts are joined without separators. For example, dir /x/requestcontent, id abc,
            // from A and to B give /x/requestcontent/abcAB.mdn.
            fileName = dir + File.separator + as2sender.getMessageId()+as2From+as2To+".mdn";
            
            // The name parts come from the received request, so the path is checked against the
            // directory before any waiting or reading; a path that resolves elsewhere fails as
            // FileNotFoundException and gets a 500 "Unable to find MDN file".
            checkInsideDirectory(dir, fileName);
            
            waitForMDN(fileName);
            
            FileInputStream fis = new FileInputStream(fileName);
        
            ObjectInputStream in = new ObjectInputStream(fis);
            // Java deserialization: a bad stream raises StreamCorruptedException, an unknown class
            // raises ClassNotFoundException, and another type raises ClassCastException, which
            // falls to the Throwable catch.
            oid = (OriginalMessageContentID)in.readObject();
            in.close();
            
            // The certificate and MIC are applied only when they were stored, while the MDN
            // options are always applied; all of them are set before verifyReceipt, which checks
            // the receipt with them.
            if (oid.getRecipientAlias() != null)
            {
            	    as2sender.setRecipientCert(AS2CertificatesCache.getInstance().getCertificate(oid.getRecipientAlias()));
            }
            	    as2sender.setMDNOptions(oid.getMDNOptions());
            if (oid.getOriginalMIC() != null)
            {
            	    as2sender.setOriginalContentMIC(oid.getOriginalMIC());
            }
            // A failed verification surfaces as IPWorksEDIException and is answered with 500, and
            // the MDN file is kept.
            as2sender.verifyReceipt();

            String conversationID = null;
            AS2ASyncMDN asyncMDN = new AS2ASyncMDN();
            String msgID = as2sender.getMessageId();
            asyncMDN.setMessageID(msgID);            
            
            MDNReceipt mdnRec = as2sender.getMDNReceipt();
			//Human readable part of the receipt
	        asyncMDN.setReceiptMessage(mdnRec.getMessage());
	        
            if (oid != null)
            {
                conversationID = oid.getConversationID();
                asyncMDN.setConversationID(conversationID);

                // A match marks the MDN verified and logs it. A mismatch throws
                // ExternalApplicationException, which is only logged, so no error status is sent
                // and the file is not deleted. A null conversation ID throws NullPointerException
                // and leads to 500.
                if (conversationID.equals(msgID))
                {
                    asyncMDN.verified(true);
                    Logger.logMessage(
                        "AS2ResponseConnector: "
                                + "AsyncReciept Has Been Received. ", // Primary (short) message
                        contentr, // Secondary (long) message
                        Logger.LOW_IMPORTANCE_INFORMATION); // Message importance
                }
                else
                {
                    asyncMDN.verified(false);
                    
                    ExternalApplicationException eae = new ExternalApplicationException(
                     "Integration Gateway: AS2 response message correlation ID does not match.",
                     new MessageCatalogEntry(10546), null);
                    throw eae;
                }
            }
            
            // Create IB request for the async MDN response
            request = new IBRequest();
            request.setOperationName(ASYNCMDNRESPONSE);
            request.setRequestingNode(ASYNCMDNNODE);
            // Addressed back to the AS2From of the received receipt, with a single text/plain
            // section holding the AS2ASyncMDN XML.
            request.addDestinationNode(as2sender.getAS2From());
            InternetHeaders internetHeaders = new InternetHeaders();
            internetHeaders.addHeader("Content-Type", "text/plain");
            request.addContentSection(internetHeaders, asyncMDN.getXmlString());
            File file = new File(fileName);
            
            // Reached only when every step above succeeded; the boolean result of delete is
            // ignored.
            file.delete();
            
            
        }
        catch (IPWorksEDIException ie)
        {
            ie.printStackTrace();
            Logger.logError("AS2ListeningConnector: " + ie.getMessage(), ie.getMessage(),
                null, null, Logger.LANGUAGE_EXCEPTION, ie);

            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, ie.getMessage()
                    + ie.getMessage());
        }
        catch (FileNotFoundException foe)
        {
            foe.printStackTrace();
            Logger.logError("AS2ListeningConnector: " + foe.getMessage(), foe.getMessage(),
                null, null, Logger.LANGUAGE_EXCEPTION, foe);

            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, foe.getMessage()
                    + ". Unable to find MDN file.");
        }
        catch (SecurityException se)
        {
            se.printStackTrace();
            Logger.logError("AS2ListeningConnector: " + se.getMessage(), se.getMessage(),
                null, null, Logger.LANGUAGE_EXCEPTION, se);

            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, se.getMessage()
                    + ". Check the permissions on MDN file.");

        }

        catch (StreamCorruptedException sce)
        {
            sce.printStackTrace();
            Logger.logError("AS2ListeningConnector: " + sce.getMessage(), sce.getMessage(),
                null, null, Logger.LANGUAGE_EXCEPTION, sce);
            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, sce.getMessage()
                    + ". MDN file corrupted.");

        }

        catch (ClassNotFoundException cnfe)
        {
            cnfe.printStackTrace();
            Logger.logError("AS2ListeningConnector: " + cnfe.getMessage(), cnfe.getMessage(),
                null, null, Logger.LANGUAGE_EXCEPTION, cnfe);
            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, cnfe.getMessage()
                    + ". MDN file corrupted for object definition.");

        }

        catch (IOException ioe)
        {
            ioe.printStackTrace();
            Logger.logError("AS2ListeningConnector: " + ioe.getMessage(), ioe.getMessage(),
                null, null, Logger.LANGUAGE_EXCEPTION, ioe);
            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, ioe.getMessage());
        }

        catch (InvalidMessageException ime)
        {
            // Gateway exceptions are logged with request and response, which may still be null,
            // and the servlet returns without setting an error status.
            Logger.logError("AS2ListeningConnector: " + "InvalidMessageException. ", ime.getMessage(), request, response,
                    Logger.STANDARD_GATEWAY_EXCEPTION, ime);

        }
        catch (ExternalSystemContactException esce)
        {
            Logger.logError("AS2ListeningConnector: " + "ExternalSystemContactException. ", request, response,
                    Logger.STANDARD_GATEWAY_EXCEPTION, esce);

        }
        catch (ExternalApplicationException esee)
        {
            Logger.logError("AS2ListeningConnector: " + "ExternalApplicationException", esee.getMessage(),
                    request, response, Logger.STANDARD_GATEWAY_EXCEPTION, esee);

        }
        catch (MessageMarshallingException mme)
        {
            Logger.logError("AS2ListeningConnector: " + "MessageMarshallingException. ", mme.getMessage(),
                    request, response, Logger.STANDARD_GATEWAY_EXCEPTION, mme);

        }
        catch (MessageUnmarshallingException mue)
        {
            Logger.logError("AS2ListeningConnector: " + "MessageUnmarshallingException. ",
                    mue.getMessage(), request, response, Logger.STANDARD_GATEWAY_EXCEPTION, mue);

        }
        catch (GeneralFrameworkException gfe)
        {
            Logger.logError("AS2ResponseConnector: " + "GeneralFrameworkException. ", request,
                    response, Logger.STANDARD_GATEWAY_EXCEPTION, gfe);

        }
        catch (Throwable e)
        {
            e.printStackTrace();
            Logger.logError("AS2ListeningConnector: " + e.getMessage(), e.getMessage(), null,
                null, Logger.LANGUAGE_EXCEPTION, e);

            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());

        }
    }
    
	/**
	 * Canonical paths resolve ".." and symbolic links before comparing. The trailing separator on
	 * the prefix keeps /data/req from accepting /data/request2/x.
	 */
	private static void checkInsideDirectory(String dir, String fileName) throws IOException
	{
		String basePath = new File(dir).getCanonicalPath();
		String targetPath = new File(fileName).getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		if (!targetPath.startsWith(prefix))
		{
			throw new FileNotFoundException("AS2ResponseConnector: MDN file name outside of request content directory");
		}
	}

	/**
	 * Returns the value of ig.AS2.AS2Directory with /requestcontent appended, creating that
	 * directory with mkdirs when it is missing (the mkdirs result is ignored), or null when the
	 * property is unset.
	 */
	private String getOriginalRequestInformationLogDirectory() throws SecurityException
	{
		String dir =  IntegrationGatewayProperties.getIGProp("ig.AS2.AS2Directory");
		if(dir != null)
		{
			File file = new File(dir+File.separator+"requestcontent");
			if(file.exists())
	        {
	      	 return (dir+File.separator+"requestcontent");
	        }
	      	// We need to create this directory..
	      	
	      	 file.mkdirs();
	      	 return (dir+File.separator+"requestcontent");
		}
		else 
		{
			return(null);
		}
	}
}
