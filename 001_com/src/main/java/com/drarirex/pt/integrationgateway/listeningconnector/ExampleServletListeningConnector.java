/*
 * An HTTP servlet that passes each permitted request to the gateway and writes the gateway's XML
 * reply back to the caller. The OPERATION and REQUESTINGNODE headers and the whole request body
 * become an IBRequest with one text/xml content section, sent through GatewayManager.connect.
 * Status 0 returns the first content section; any other status returns the default message.
 * Framework exceptions are logged and answered with codes 1000–1006 through
 * ExampleListeningConnector.getErrorString. Any other Throwable is answered with code 1007 and the
 * fixed text "Internal error". The response writer is closed on every path once obtained.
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

import java.io.IOException;
import java.io.PrintWriter;

import javax.mail.internet.InternetHeaders;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import psft.pt8.util.PSHttpUtil;

/**
 *   This class is the servlet.  Its main method is service(),
 * which has the logic to receive and process the request.
 */

public class ExampleServletListeningConnector extends HttpServlet
{
       /**
        * returns status code wrapped in xml error description string
        * @param statusCode int status code
        * @param statusDescription String to be wraped
        */
   public String getErrorString(int statusCode, String statusDescription)
   {
       // statusDescription is inserted as given, and the only caller here passes the literal
       // "Internal error".
       return"<?xml version=\"1.0\"?>"
    + "<ISResponse>"
      +"<Status>"
       +"<Code>"
       + statusCode
       +"</Code>"
       +"<Description>"
       + statusDescription
       +"</Description>"
      +"</Status>"
    + "</ISResponse>";
        }

        /**
         * service incoming request
         * @param  req Gateway request
         * @param  resp Gateway response
         */
        @Override
        public void service(HttpServletRequest req, HttpServletResponse resp)
    throws ServletException, IOException
    {
        // When the method is not permitted, service returns before setting the content type or
        // opening the writer, so nothing more is written here.
        if (PSHttpUtil.isRequestMethodPermitted(req, resp) == false)
            return;
        resp.setContentType("text/xml");
        // The writer is obtained before the try so that the finally block can close it after
        // success and after every handler.
        PrintWriter out = resp.getWriter();

        // A missing header yields null, which is handed unchanged to the IBRequest setters.
        String operationName = req.getHeader("OPERATION");
        String requestingNode = req.getHeader("REQUESTINGNODE");
        // The body is read before the try, so an IOException while reading leaves service as a
        // declared exception rather than as an ISResponse document.
        String messageBody = MiscUtil.streamToString(req.getInputStream());

        // Both start as null so the catch blocks can log whatever was built; ibResponse stays null
        // if connect throws.
        IBRequest ibRequest = null;
        IBResponse ibResponse = null;

     try
     {
         // create a new request and add sections
         ibRequest = new IBRequest();
         ibRequest.setOperationName(operationName);
         ibRequest.setRequestingNode(requestingNode);
         InternetHeaders internetHeaders = new InternetHeaders();
         internetHeaders.addHeader("Content-Type", "text/xml");
         ibRequest.addContentSection(internetHeaders, messageBody);

         // initialize and call connect
         GatewayManager gm = new GatewayManager();
         // Logging happens before connect, so the incoming body is recorded even when the gateway
         // call fails.
         Logger.logMessage("ExampleServletListeningConnector: Request", messageBody, Logger.STANDARD_INFORMATION);
         ibResponse = gm.connect(ibRequest);

         // Build the response message
         String responseText;
         // This follows the same convention as the standalone connector: only status 0 reads
         // content section 0.
         if (ibResponse.getStatusCode() == 0) {
       responseText = ibResponse.getContentSectionAt(0);
         }
         else {
       responseText = ibResponse.getDefaultMessage();
         }
         Logger.logMessage("ExampleServletListeningConnector: Response", responseText, Logger.STANDARD_INFORMATION);
         out.println(responseText);
     }
     catch (InvalidMessageException ime)
     {
         // Framework errors reuse the static builder, so the client sees the escaped message,
         // message set, id and parameters under the same codes 1000–1006.
         Logger.logError("ExampleServletListeningConnector: InvalidMessageException", ibRequest, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, ime);
                 out.println(ExampleListeningConnector.getErrorString(1000, ime));
     }
     catch (DuplicateMessageException dme)
     {
         Logger.logError("ExampleServletListeningConnector: DuplicateMessageException", ibRequest, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, dme);
                 out.println(ExampleListeningConnector.getErrorString(1001, dme));
     }
     catch (ExternalSystemContactException isce)
     {
         Logger.logError("ExampleServletListeningConnector: ExternalSystemContactException", ibRequest, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, isce);
                 out.println(ExampleListeningConnector.getErrorString(1002, isce));
     }
     catch (ExternalApplicationException eae)
     {
         Logger.logError("ExampleServletListeningConnector: ExternalApplicationException", ibRequest, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, eae);
                 out.println(ExampleListeningConnector.getErrorString(1003, eae));
     }
     catch (MessageMarshallingException mme)
     {
         Logger.logError("ExampleServletListeningConnector: MessageMarshallingException", ibRequest, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, mme);
                 out.println(ExampleListeningConnector.getErrorString(1004, mme));
     }
     catch (MessageUnmarshallingException mue)
     {
         Logger.logError("ExampleServletListeningConnector: MessageUnmarshallingException", ibRequest, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, mue);
                 out.println(ExampleListeningConnector.getErrorString(1005, mue));
     }
     catch (GeneralFrameworkException gfe)
     {
         Logger.logError("ExampleServletListeningConnector: GeneralFrameworkException", ibRequest, ibResponse, Logger.STANDARD_GATEWAY_EXCEPTION, gfe);
                 out.println(ExampleListeningConnector.getErrorString(1006, gfe));
     }
     catch (Throwable t)
     {
         Logger.logError("ExampleServletListeningConnector: Throwable", ibRequest, ibResponse, Logger.LANGUAGE_EXCEPTION, t);
                 // Unlike the standalone connector, which prints the stack trace for code 1007,
                 // this sends only fixed text while the full Throwable goes to the log.
                 out.println(getErrorString(1007, "Internal error"));
     }
     finally
     {
         out.close();
     }
   }
}
