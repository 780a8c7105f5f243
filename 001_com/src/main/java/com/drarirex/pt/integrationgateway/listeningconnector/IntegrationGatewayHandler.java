/*
 * Implements IPSHandler with mostly empty methods. getPublicationHandler returns a new
 * ApplicationMessagingListeningConnector for any name, and getNodeNameList returns the pubHandlers
 * table, which unloadHandler resets to null.
 */
package com.drarirex.pt.integrationgateway.listeningconnector;

import java.util.Hashtable;

import javax.servlet.ServletConfig;

import org.w3c.dom.Document;

import psft.pt8.gateway.BufferedPostData;
import psft.pt8.gateway.IPSHandler;
import psft.pt8.gateway.IPSPublicationHandler;
import psft.pt8.gateway.PSHtmlUtils;

public class IntegrationGatewayHandler implements IPSHandler
{
    private Hashtable pubHandlers = null;
    private PSHtmlUtils htmlUtils = null;

    public IntegrationGatewayHandler()
    {
    }

    /**
     * The void return type makes this an ordinary method, not a constructor, so creating an
     * instance never calls it.
     */
    public void IntegrationGatewayHandler()
    {
    }

    public void setBufferedPostData(BufferedPostData bufferedpostdata)
    {
    }

    public void initialize(ServletConfig config)
    {
    }

    public void loadHandler()
    {
    }

    public void unloadHandler()
    {
        pubHandlers= null;
    }

    public Hashtable getNodeNameList()
    {
        // loadHandler is called before each read of pubHandlers, so the table returned reflects
        // whatever it loads.
        loadHandler();
        return pubHandlers;
    }

    public IPSPublicationHandler getPublicationHandler(String s)
    {
        // The argument is ignored, and every call builds a fresh connector instance.
        return new ApplicationMessagingListeningConnector();
    }

    public void setHtmlUtils(PSHtmlUtils pshtmlutils)
    {
    }

    public void renderHtml(Document document, boolean flag)
    {
    }

    public void log(String s)
    {
    }
}
