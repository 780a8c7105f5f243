/*
 * Servlet that switches the JMS listeners on or off according to the Activity request parameter.
 * init stores a JMSListeningConnector and a status flag in the servlet context, where 1 means
 * started and 0 means stopped; init sets the flag to 1 without starting anything itself. service
 * reads the flag to refuse repeated actions. It then calls JMSThreadManager.initializer() to start
 * or JMSThreadManager.terminateAll() to stop, and writes the new flag back. The stored connector
 * is only checked for presence on STOP, and every path writes a small HTML page.
 */
package com.drarirex.pt.integrationgateway.listeningconnector;

import com.drarirex.pt.integrationgateway.common.JMSThreadManager;
import com.drarirex.pt.integrationgateway.common.Logger;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import psft.pt8.util.PSHttpUtil;

/**
* Servlet that lets the JMS listeners, which the gateway starts with the web
* application, be started or stopped through the "Activity" request parameter (START or STOP).
*/
public class JMSListeningConnectorAdministrator extends HttpServlet
{
    /**
     * Activity is upper-cased before it is compared with these constants, so "start", "Start" and
     * "START" all match.
     */
    private static final String STOP = "STOP";
    private static final String START = "START";
 
    /**
    * Stores the JMSListeningConnector and its status (started with the web
    * application) in the servlet context.
    */
    public void init()
    {
        String sTime = new Date(System.currentTimeMillis()).toString();
        System.out.println(new StringBuilder().append("-").append(sTime).append("- JMSListniengConnectorAdministrator-init()").toString());

        JMSListeningConnector jmsListeningConnector = new JMSListeningConnector();
        
        // Because the flag starts at 1, a START request right after deployment is answered
        // "already started" until a STOP has set it to 0.
        Integer status = new Integer(1);

        getServletContext().setAttribute("JMSListeningConnectorStatus" , status);
        // The connector is created but neither run nor started here. Only its presence in the
        // context matters, because the STOP branch checks for it.
        getServletContext().setAttribute("JMSListeningConnector" , jmsListeningConnector);
	
    }

    /**
    * Handles requests to start or stop the JMSListeningConnector.
    */
    public void service(HttpServletRequest req, HttpServletResponse resp)  throws ServletException, IOException
    { 

        // When the request method is not permitted, the method returns without writing anything,
        // and the response is left as the helper produced it.
        if (!PSHttpUtil.isRequestMethodPermitted(req, resp))
            return;
        
        resp.setContentType("text/html");
        PrintWriter writer = resp.getWriter();
        writer.println("<HTML><HEAD>" +
               "<TITLE>JMSListeningConenctor</HEAD></TITLE>" +
               "<BODY>" + "<H3>JMSListeningConnector " + "</H3>");
       
        String validation = req.getParameter("Activity");
        
        // A missing Activity parameter is rejected with status 403 before the servlet context is
        // read.
        if(validation == null)
        {
             writer.println("Unknown or Illegal Query String!!!");
             writer.println("</BODY></HTML>");
             resp.setStatus(HttpServletResponse.SC_FORBIDDEN);
             writer.close();
             return;
        }
        
        // Any value other than START or STOP, in any letter case, is rejected with 403 here,
        // before the context is read.
        if( validation.toUpperCase().compareTo(START) != 0  && validation.toUpperCase().compareTo(STOP) != 0)
        {
             writer.println("Unknown or Illegal Query String!!!");
             writer.println("</BODY></HTML>");
             resp.setStatus(HttpServletResponse.SC_FORBIDDEN);
             writer.close();
             return;
        }

        try 
        {
            String activity = req.getParameter("Activity");
            // A missing status attribute counts as 0 (stopped), so a START request goes ahead.
            Integer status = (Integer) getServletContext().getAttribute("JMSListeningConnectorStatus");

            if (status == null) status = new Integer(0);

            String sTime = new Date(System.currentTimeMillis()).toString();

 		    System.out.println(new StringBuilder().append("-").append(sTime).append("- JMSListeningConnectorAdministrator-service()").append(", Activity = ").append(activity).append(", status = ").append(status).toString());

            if (activity.toUpperCase().equals(START))
            {
                if (status.intValue() == 1)
                {
                    System.out.println("JMSListeningConnectorAdministrator-service(), JMSListeningConnector was already started");
                    writer.println("JMSListeningConnector was already started");
                    writer.println("</BODY></HTML>");
                    writer.close();
                    return;
                }
			
				// Starting is handed to JMSThreadManager. The flag becomes 1 only after
				// initializer returns, so if it throws, the flag keeps its old value and the catch
				// below reports the error.
				JMSThreadManager.initializer();
                getServletContext().setAttribute("JMSListeningConnectorStatus" , new Integer(1));
                writer.println("JMSListeningConnector Started");
                System.out.println("JMSListeningConnectorAdministrator-service(), JMSListeningConnector Started");
            }
			
			if (activity.toUpperCase().equals(STOP)) 
            {
                // STOP needs the connector that init stored. Without it, the request is answered
                // "already stopped" whatever the status flag says.
                JMSListeningConnector jmsListeningConnector = (JMSListeningConnector) getServletContext().getAttribute("JMSListeningConnector");

                if (jmsListeningConnector == null)
                {
                    System.out.println("JMSListeningConnectorAdministrator-service(), JMSListeningConnector not running");
                    writer.println("JMSListeningConnector already stopped");
                    writer.println("</BODY></HTML>");
                    writer.close();
                    return;
                }


                if (status.intValue() == 0) 
                {
                    System.out.println("JMSListeningConnectorAdministrator-service(), JMSListeningConnector already stopped");
                    writer.println("JMSListeningConnector already stopped");
                    writer.println("</BODY></HTML>");
                    writer.close();
                    return;
                }

                // Stop the running listeners
                JMSThreadManager.terminateAll();
 
                // The flag is set to 0 only after terminateAll returns. If it throws, the status
                // stays 1 and the error is written to the page.
                getServletContext().setAttribute("JMSListeningConnectorStatus" , new Integer(0));
                System.out.println("JMSListeningConnectorAdministrator-service(), JMSListeningConnector Stopped");
                writer.println("JMSListeningConnector Stopped Successfully");
           }
		   
		   if (!activity.toUpperCase().equals(START) && (!activity.toUpperCase().equals(STOP)))
		   {
                   writer.println(activity + " ?");
           }
        } 
        catch (Exception e) 
        {
		    // The error is logged and shown in the page body, but no error status is set, so the
		    // response keeps its default status.
		    Logger.logError("JMSListeningConnectorAdministrator: GeneralFrameworkException.", e.getMessage(), null, null, Logger.STANDARD_GATEWAY_EXCEPTION, e);
		    writer.println("Error on JMSListeningConnectorAdministrator.  " + e.getMessage());
		    e.printStackTrace();
        }
		
        // Closes the page after a successful START or STOP and after the error path; the branches
        // that return early close the page themselves.
        writer.println("</BODY></HTML>");
        writer.close();
		
    }
	
}
