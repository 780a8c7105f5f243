/*
 * Builds a fixed XML price request for the "PriceCheck" operation from node "PSFT", sends it
 * through a GatewayManager as an IBRequest, and prints the reply to standard output. main only
 * creates an instance and calls execute. A status code of 0 means the first content section is
 * printed; any other status prints the response's default message. Each framework exception type
 * maps to a fixed code from 1000 to 1006, and any other Throwable maps to 1007. Every failure is
 * logged with the request and response as far as they were built, then printed as an ISResponse
 * XML document from the static getErrorString, which the servlet connector also calls.
 */
package com.drarirex.pt.integrationgateway.listeningconnector;

import com.drarirex.pt.common.MiscUtil;
import com.drarirex.pt.integrationgateway.common.DuplicateMessageException;
import com.drarirex.pt.integrationgateway.common.ExternalApplicationException;
import com.drarirex.pt.integrationgateway.common.ExternalSystemContactException;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.InvalidMessageException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.common.MessageUnmarshallingException;
import com.drarirex.pt.integrationgateway.framework.GatewayManager;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;

import javax.mail.internet.InternetHeaders;

/**
 * <p>
 * <code>ExampleListeningConnector</code> is a simple example of
 * a Java class which makes a synchronous request to the Integration Broker.
 * </p>
 *
 * <p>
 * We are building the XML message to be submitted on the fly.
 * </p>
 */
public class ExampleListeningConnector {
    /**
     * Main Entry point
     * @param args a <code>String[]</code> value
     */
    public static void main(String[] args) {
        ExampleListeningConnector elc = new ExampleListeningConnector();
        elc.execute();
    }

    static public String getErrorString(int statusCode, Throwable t)
    {
        String description= "";
        if (!(t instanceof GeneralFrameworkException))
        {
            // Non-framework exceptions are described by their full stack trace
            description = MiscUtil.getStackTraceAsString(t);
        }
        else
        {
            GeneralFrameworkException gfe = (GeneralFrameworkException)t;
            // The null check must come first, because calling length() on a null message would
            // throw inside the error path itself.
            if (gfe.getMessage() != null && gfe.getMessage().length() != 0)
            {
                description = gfe.getMessage();
            }
            else
            {
                description = gfe.getClass().getName();
                // Extract the class name from the fully qualified name
                int lastSeparator = description.lastIndexOf(".");
                // lastIndexOf returns -1 for a class in the default package, and in that case the
                // whole name is kept as it is.
                if (lastSeparator != -1)
                {
                    description = description.substring(lastSeparator+1);
                }
            }
            // Set and id are appended on both branches, so even a message-less exception says
            // which message it refers to.
            description += " (" + gfe.getMessageSet() + "," + gfe.getMessageId() + ").";
            if (gfe.getMessageParms() != null && gfe.getMessageParms().length != 0)
            {
                description+= " Parameters: ";
                String[] parms = gfe.getMessageParms();
                for (int i=0;i<parms.length;i++)
                {
                    description += parms[i];
                    // A comma goes only between parameters, so one parameter {"x"} gives "x" with
                    // no trailing separator.
                    if (i != parms.length-1)
                    {
                        description+=",";
                    }
                }
            }

        }
        // Only the description goes through MiscUtil.escapeXml; the surrounding elements and the
        // numeric code are fixed text.
        return                   "<?xml version=\"1.0\"?>"
            + "<ISResponse>"
            +     "<Status>"
            +         "<Code>"
            +     statusCode
            +         "</Code>"
            +         "<Description>"
            +     MiscUtil.escapeXml(description)
            +         "</Description>"
            +     "</Status>"
            + "</ISResponse>";
    }


    /**
     * This method uses the Gateway Manager to make a sync request.
     */
    public void execute()
    {
        // These are declared before the try so every catch block can hand them to Logger.logError.
        // Either may still be null there, for example ibResponse when connect throws.
        IBRequest ibRequest = null;
        IBResponse ibResponse = null;

        try
        {
            String operation = "PriceCheck";
            String requestingNode = "PSFT";
            // The operation name doubles as the root element, wrapping two Item entries, each with
            // a Price and a Quantity.
            String message =
                    "<?xml version=\"1.0\"?>"
                    + "<" + operation + ">"
                    +     "<Item>"
                    +         "<Price>"
                    +             "100.10"
                    +         "</Price>"
                    +         "<Quantity>"
                    +             "1"
                    +         "</Quantity>"
                    +     "</Item>"
                    +     "<Item>"
                    +         "<Price>"
                    +             "10.00"
                    +         "</Price>"
                    +         "<Quantity>"
                    +             "4"
                    +         "</Quantity>"
                    +     "</Item>"
                    + "</"+operation+">";

            ibRequest = new IBRequest();
            ibRequest.setOperationName(operation);
            ibRequest.setRequestingNode(requestingNode);
            // The payload travels as a single content section tagged text/xml, which is why a
            // successful reply is read back from section 0.
            InternetHeaders internetHeaders = new InternetHeaders();
            internetHeaders.addHeader("Content-Type", "text/xml");
            ibRequest.addContentSection(internetHeaders, message);

            GatewayManager gm = new GatewayManager();

            // The request is logged before connect, so it is recorded even if the call throws.
            Logger.logMessage("ExampleListeningConnector: Request", message, Logger.STANDARD_INFORMATION);

            ibResponse = gm.connect(ibRequest);
            String responseText;
            // Status 0 is the only value treated as success; anything else falls back to the
            // response's default message instead of reading content.
            if (ibResponse.getStatusCode() == 0)
            {
                responseText = ibResponse.getContentSectionAt(0);
            }
            else
            {
                responseText = ibResponse.getDefaultMessage();
            }

            Logger.logMessage("ExampleListeningConnector: Response", responseText, Logger.STANDARD_INFORMATION);
            System.out.println(responseText);
        }
        catch (InvalidMessageException ime)
        {
            // The catch clauses are tried in order, so each exception lands in the first type it
            // matches, with GeneralFrameworkException and Throwable as the fallbacks.
            Logger.logError("ExampleListeningConnector: InvalidMessageException", ibRequest, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, ime);
            System.out.println(getErrorString(1000, ime));
        }
        catch (DuplicateMessageException dme)
        {
            Logger.logError("ExampleListeningConnector: DuplicateMessageException", ibRequest, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, dme);
            System.out.println(getErrorString(1001, dme));
        }
        catch (ExternalSystemContactException isce)
        {
            Logger.logError("ExampleListeningConnector: ExternalSystemContactException", ibRequest, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, isce);
            System.out.println(getErrorString(1002, isce));
        }
        catch (ExternalApplicationException eae)
        {
            Logger.logError("ExampleListeningConnector: ExternalApplicationException", ibRequest, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, eae);
            System.out.println(getErrorString(1003, eae));
        }
        catch (MessageMarshallingException mme)
        {
            Logger.logError("ExampleListeningConnector: MessageMarshallingException", ibRequest, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, mme);
            System.out.println(getErrorString(1004, mme));
        }
        catch (MessageUnmarshallingException mue)
        {
            Logger.logError("ExampleListeningConnector: MessageUnmarshallingException", ibRequest, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, mue);
            System.out.println(getErrorString(1005, mue));
        }
        catch (GeneralFrameworkException gfe)
        {
            Logger.logError("ExampleListeningConnector: GeneralFrameworkException", ibRequest, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, gfe);
            System.out.println(getErrorString(1006, gfe));
        }
        catch (Throwable t)
        {
            // Only this handler logs under LANGUAGE_EXCEPTION rather than
            // STANDARD_GATEWAY_EXCEPTION, and its printed description is the full stack trace.
            Logger.logError("ExampleListeningConnector: Throwable", ibRequest, ibResponse, Logger.LANGUAGE_EXCEPTION, t);
            System.out.println(getErrorString(1007, t));
        }
    }
}
