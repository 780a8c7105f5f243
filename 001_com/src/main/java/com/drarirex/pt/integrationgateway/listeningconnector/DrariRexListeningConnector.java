/*
 * Serves an integration gateway endpoint over HTTP: a GET returns a fixed HTML status page, and a
 * POST passes the raw request body to a gateway manager and writes back what it returns. On POST,
 * the body is read and logged, wrapped in an InternalIBRequest, stamped with protocol, arrival
 * time and certificate distinguished name, and passed to the manager's connect. The reply then
 * gets the gateway location and elapsed time and is marshalled to text. A
 * GeneralFrameworkException anywhere in that handling becomes an error response instead. The
 * servlet shares per-thread state with Logger: it creates an initial thread log entry per request
 * and removes the thread's log override entry at the end.
 */
package com.drarirex.pt.integrationgateway.listeningconnector;

import com.drarirex.pt.common.MiscUtil;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.LogOverrideEntry;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.common.MessageMarshallingException;
import com.drarirex.pt.integrationgateway.framework.ErrorResponseGenerator;
import com.drarirex.pt.integrationgateway.framework.GatewayManagerFactory;
import com.drarirex.pt.integrationgateway.framework.GatewayManagerInterface;
import com.drarirex.pt.integrationgateway.framework.IBMessage;
import com.drarirex.pt.integrationgateway.framework.IBProfile;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;
import com.drarirex.pt.integrationgateway.framework.InternalIBRequest;
import com.drarirex.pt.integrationgateway.listeningconnector.http.HttpListeningConnectorUtility;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import psft.pt8.util.PSHttpUtil;

public class DrariRexListeningConnector extends HttpServlet {
    /**
     * Overrides init without calling super.init(config), so the config passed in is not stored and
     * getServletConfig on this servlet will not return it.
     */
    @Override
    public void init(ServletConfig config) throws ServletException {
        // Nothing to initialise.
    }

    /**
     * If the request method is not permitted (as indicated by the result of
     * PSHttpUtil.isRequestMethodPermitted), return without servicing the
     * request; otherwise hand it to the superclass.
     *
     * @exception ServletException
     *                if the request could not be handled
     * @exception IOException
     *                if an input or output error occurs
     */
    @Override
    public void service(final HttpServletRequest request, final HttpServletResponse responseInner)
        throws IOException, ServletException {
        // Rejected methods end here with no further output from this servlet; permitted ones go to
        // HttpServlet.service, which dispatches by method to doGet or doPost.
        if (PSHttpUtil.isRequestMethodPermitted(request, responseInner) == false) {
            return;
        }

        super.service(request, responseInner);
    }

    @Override
    public void doGet(final HttpServletRequest req, final HttpServletResponse resp) throws IOException, ServletException {
        PrintWriter writer = null;

        try {
            // Content type is set before getWriter so it applies to the writer; the status text
            // below is fixed and no gateway state is checked.
            resp.setContentType("text/html");
            writer = resp.getWriter();
            writer.println("<HTML><HEAD><TITLE>");
            writer.println("DrariRex Integration Gateway");
            writer.println("</TITLE></HEAD><BODY>");
            writer.println("<div id=\"pt_pageinfo_win0\" menu=\"PING_GATEWAY\" " + "component=\"PING_GATEWAY\" page=\"PING_GATEWAY\"></div>");
            writer.println("<H1>DrariRex Integration Gateway</H1>");
            writer.println("DrariRex Listening Connector<BR>");
            writer.println("Tools Version : " + "<span id=\"TOOLSREL\" >8.53</span>");
            writer.println("</BR>");
            writer.println("Status:" + "<span id=\"PING_STATUS\">ACTIVE</span>");
            writer.println("</BODY></HTML>");
            writer.close();
        } catch (IOException e) {
            // Only the exception's string is carried into the ServletException, so the original
            // IOException is not chained as its cause.
            throw new ServletException(e.toString());
        } finally {
            // Runs whenever getWriter succeeded; PrintWriter.close has no further effect when the
            // writer is already closed.
            if (writer != null) {
                writer.close();
            }
        }
    }

    @Override
    public void doPost(final HttpServletRequest req, final HttpServletResponse resp) throws IOException {
        // Taken before the body is read, so the time spent reading the input counts toward the
        // request's in-time.
        final long requestTime = Calendar.getInstance().getTime().getTime();
        // read from request
        String inputData = MiscUtil.streamToString(req.getInputStream(), IBMessage.ENCODING);
        Logger.logMessage("DrariRexListeningConnector: Request", inputData, Logger.STANDARD_INFORMATION);

        // get the distinguished name from the certificate
        final String distName = HttpListeningConnectorUtility.getDistNameFromCertificate(req);

        IBRequest request = null;
        IBResponse response = null;
        // Handle the request here.
        final GatewayManagerFactory gmFactory = new GatewayManagerFactory();
        String requestToolsRelease = "";
        try {
            final GatewayManagerInterface cm = (GatewayManagerInterface) gmFactory.createGatewayManager();
            request = new InternalIBRequest(inputData);

            Logger.createInitialThreadLogEntry(inputData, "DrariRexListeningConnector: Request");

            // A request whose tools release is not VERSION848 and that names no source node
            // release is marked PRE848TOOLS before routing.
            requestToolsRelease = request.getToolsRel();
            if (!requestToolsRelease.equals(IBMessage.VERSION848)) {
                if (request.getSourceNodeToolsRel().length() <= 0) {
                    request.setSourceNodeToolsRel(IBMessage.PRE848TOOLS);
                }
            }
            request.setRequestProtocol(req.getScheme());
            request.setRequestInTime(requestTime);
            if (distName != null) {
                request.setDistinguishedName(distName);
            }

            // call gw mgr with IBRequest object
            response = cm.connect(request);
            // Both request and response are set back to the release the caller sent, overriding
            // whatever connect may have set.
            request.setToolsRel(requestToolsRelease);
            response.setToolsRel(requestToolsRelease);
        } catch (final GeneralFrameworkException gfe) {
            gfe.printStackTrace();
            final ErrorResponseGenerator erg = new ErrorResponseGenerator();
            response = erg.generateErrorResponse(gfe);
            Logger.logError("DrarirexListeningConnector: GeneralFrameworkException", gfe.getMessage(), request, response,
                Logger.STANDARD_GATEWAY_EXCEPTION, gfe);
        }

        String responseString = null;
        // A null response gets a bare 500, and so does a reply whose content cannot be marshalled.
        if (response != null) {
            response.setGatewayLocation(req.getScheme(), req.getLocalAddr(), req.getLocalPort());

            long responseTime = response.getResponseInTime();
            // A non-zero in-time is treated as a start stamp, for example 1000 with the clock at
            // 1250 gives a gateway response time of "250" milliseconds.
            if (responseTime != 0L) {
                final long curTime = Calendar.getInstance().getTime().getTime();
                //Get the spread (difference) of time.
                responseTime = curTime - responseTime;
                final IBProfile profile = response.getIBProfile();
                profile.setGatewayResponseTime(Long.toString(responseTime));
                response.setIBProfile(profile);
            }
            // getContent on the response
            try {
                responseString = response.getContent();
            } catch (final MessageMarshallingException mme) {
                // The exception is only printed, leaving responseString null so the else branch
                // sends a 500.
                mme.printStackTrace();
            }

            // send it back to user
            if (responseString != null) {
                Logger.logMessage("DrariRexListeningConnector: Response", responseString, Logger.STANDARD_INFORMATION);
                // Set before getWriter so the UTF-8 charset governs how the reply is encoded.
                resp.setContentType("text/plain; charset=UTF-8");
                resp.getWriter().write(responseString);
            } else {
                resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } else {
            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }

        // Clears the current thread's log override entry, keyed by the thread's hash code, after
        // both the success and the error path, provided nothing thrown earlier left the method.
        final LogOverrideEntry loe = (LogOverrideEntry) Logger.logOverrideMap.get(Thread.currentThread().hashCode());
        if (loe != null) {
            Logger.logOverrideMap.remove(Integer.valueOf(Thread.currentThread().hashCode()));
        }
    }

    @Override
    public void destroy() {

    }

    private void checkLogFence(final String strRequest) {

    }

}
