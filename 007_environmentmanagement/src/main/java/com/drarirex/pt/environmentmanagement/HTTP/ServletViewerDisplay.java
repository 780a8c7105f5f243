/*
 * Writes the hub's HTML pages straight to the servlet response: either a notice that the hub is
 * unavailable or a table of registered hosts. The summary asks the server for Host object names
 * and builds one row per name from its hostname and peerid key properties. Rows are collected in a
 * TreeSet before printing, and the list of unavailable agents comes last.
 */
package com.drarirex.pt.environmentmanagement.HTTP;

import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The HTML pages that HubServlet answers a GET with: the hosts that have registered with the hub.
 */
public class ServletViewerDisplay
{
    /**
     * Every page method writes through this response's writer, and only the response and the
     * server are kept from the constructor.
     */
    private HttpServletResponse _resp;
    private Server _server;

    public ServletViewerDisplay(HttpServletRequest req, HttpServletResponse resp, Server server, String contextRoot)
    {
        _resp = resp;
        _server = server;
    }

    public void displayServerUnavailable() throws IOException
    {
        _resp.getWriter().println("<html><body><h1>Environment Management Hub</h1><p>The hub is not available.</p></body></html>");
    }

    public void showHostsSummaryPage() throws IOException
    {
        PrintWriter out = _resp.getWriter();
        out.println("<html><head><title>Environment Management Hub</title></head><body>");
        out.println("<h1>Environment Management Hub</h1><table border=\"1\"><tr><th>Host</th><th>Peer</th></tr>");
        // The TreeSet orders rows by their whole HTML string, which begins with the host cell, so
        // rows come out in host-name order and identical host/peer pairs show only once.
        TreeSet rows = new TreeSet();
        try {
            for (Iterator iter = _server.query(new ObjectName("com.drarirex:*,type=Host"), null).iterator(); iter.hasNext();) {
                ObjectName name = (ObjectName) iter.next();
                rows.add("<tr><td>" + escapeHtml(name.getKeyProperty("hostname")) + "</td><td>" + escapeHtml(name.getKeyProperty("peerid")) + "</td></tr>");
            }
        } catch (BaseEMFException e) {
            // A failed query prints one error row immediately, so it comes before any rows already
            // collected. The table is still closed normally afterwards.
            out.println("<tr><td colspan=\"2\">" + e.getMessage() + "</td></tr>");
        } catch (javax.management.MalformedObjectNameException e) {
            out.println("<tr><td colspan=\"2\">" + e.getMessage() + "</td></tr>");
        }
        for (Iterator iter = rows.iterator(); iter.hasNext();)
            out.println(iter.next());
        // The unavailable-agents text is escaped like the host cells, because it comes from the
        // server and not from this class.
        out.println("</table><p>Agents unavailable: " + escapeHtml(_server.getAllAgentsUnavailableAsString()) + "</p></body></html>");
    }

    private static String escapeHtml(String s)
    {
        // String.valueOf turns null into the text "null", so a missing key property prints that
        // text instead of throwing. For example, a<b&c becomes a&lt;b&amp;c.
        String in = String.valueOf(s);
        StringBuffer b = new StringBuffer(in.length());
        for (int i = 0; i < in.length(); i++) {
            char c = in.charAt(i);
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append("&quot;"); break;
                case '\'': b.append("&#39;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
}
