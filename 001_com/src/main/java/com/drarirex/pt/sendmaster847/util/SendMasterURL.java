package com.drarirex.pt.sendmaster847.util;

import java.net.MalformedURLException;
import java.util.Vector;

public class SendMasterURL {

    private final String ERROR_INVALID_URL = "Invalid URL: ";

    private final String ERROR_URL_NOT_VALID = "The URL is empty or null.";

    private final String VALUE_HTTPS = "https";

    private int pPort;

    private String pURL;

    private String pHost;

    private String pFilePath;

    private String pUserName;

    private String pUserPassword;

    private String pQueryString;

    /**
     * Name and value pairs from the query as SendMasterItem entries, or null when the URL has no
     * "?".
     */
    private Vector pQueryArgs;

    public SendMasterURL(String theURL) throws MalformedURLException {
        if (!SendMasterUtil.isValidString(theURL)) {
            throw new MalformedURLException(ERROR_INVALID_URL + ERROR_URL_NOT_VALID);
        }
        boolean isHttps = false;
        pPort = 0;
        pURL = theURL;
        pHost = null;
        pFilePath = null;
        pUserName = null;
        pUserPassword = null;
        pQueryString = null;
        pQueryArgs = null;

        try {
            // read the protocol
            int startIndex = pURL.indexOf("://");
            // Only the exact lowercase "https" selects default port 443. A URL without "://" fails
            // here and is reported as malformed.
            isHttps = pURL.substring(0, startIndex).equals(VALUE_HTTPS);

            // read the username and password if present
            startIndex += 3;
            int at = pURL.indexOf("@", startIndex);
            // nextSlash marks where the authority ends: at the first "/" or "?" after the scheme,
            // or at the end of the string.
            int nextSlash = pURL.indexOf("/", startIndex);
            if (nextSlash == -1) {
                nextSlash = pURL.length();
            }
            int queryStart = pURL.indexOf("?", startIndex);
            if (queryStart != -1 && queryStart < nextSlash) {
                nextSlash = queryStart;
            }
            // User info is taken only when "@" comes before the end of the authority. A ":" before
            // the "@" splits name from password, so "u:p@h" gives "u" and "p", while "u@h" gives
            // only a name.
            if (at < nextSlash && at != -1) {
                int uIndex = pURL.indexOf(":", startIndex) + 1;
                if (uIndex > 0 && uIndex <= at) {
                    pUserName = pURL.substring(startIndex, uIndex - 1);
                    pUserPassword = pURL.substring(uIndex, at);
                } else {
                    pUserName = pURL.substring(startIndex, at);
                }
                startIndex = at + 1;
            }

            // check if there is a port number
            int portIndex = pURL.indexOf(":", startIndex);
            // A ":" before the path gives an explicit port. Text that is not a number makes
            // parseInt throw, and the URL is rejected.
            if (portIndex < nextSlash && portIndex != -1) {
                pPort = Integer.parseInt(pURL.substring(portIndex + 1, nextSlash));
                pHost = pURL.substring(startIndex, portIndex);
            } else {
                // no port number
                // set to defaults if necessary
                pPort = (isHttps ? 443 : 80);
                pHost = pURL.substring(startIndex, nextSlash);
            }
            // check if there is a query string
            String tempFilePath = pURL.substring(nextSlash);
            int argsIndex = tempFilePath.indexOf("?");
            // Each pair must hold "=". "x" alone throws, and the whole URL is
            // rejected.
            if (argsIndex >= 0) {
                pFilePath = (argsIndex > 0 ? tempFilePath.substring(0, argsIndex) : "/");
                pQueryString = tempFilePath.substring(argsIndex + 1);
                pQueryArgs = new Vector();
                String[] theQueryStringList = pQueryString.split("&");
                String[] theNameValueList;
                for (int i = 0; i < theQueryStringList.length; i++) {
                    // The limit of 2 keeps any further "=" in the value, so "a=b=c" gives name "a"
                    // and value "b=c".
                    theNameValueList = theQueryStringList[i].split("=", 2);
                    pQueryArgs.add(new SendMasterItem(theNameValueList[0], theNameValueList[1]));
                }
            } else {
                // there might not be a file path

                if (!SendMasterUtil.isValidString(tempFilePath)) {
                    // A remainder that SendMasterUtil.isValidString rejects defaults the path to
                    // "/".
                    pFilePath = "/";
                } else {
                    pFilePath = tempFilePath;
                }
            }
        } catch (Exception e) {
            throw new MalformedURLException(ERROR_INVALID_URL + theURL);
        }
    }

    public int getPort() {
        return pPort;
    }

    public String getHost() {
        return pHost;
    }

    public String getFile() {
        return pFilePath;
    }

    public String getUserName() {
        return pUserName;
    }

    public String getUserPassword() {
        return pUserPassword;
    }

    public String toString() {
        return pURL;
    }

    public String getQueryString() {
        return pQueryString;
    }

    public int getQueryArgLength() {
        if (pQueryArgs == null) {
            return 0;
        }
        return pQueryArgs.size();
    }

    /**
     * Without a query this returns null; with one, an index out of range throws from Vector.get.
     */
    public String getQueryArgName(int index) {
        if (pQueryArgs == null) {
            return null;
        }
        return ((SendMasterItem) pQueryArgs.get(index)).getName();
    }

    public String getQueryArgValue(int index) {
        if (pQueryArgs == null) {
            return null;
        }
        return ((SendMasterItem) pQueryArgs.get(index)).getValue();
    }

    /**
     * Prints the parsed parts of a sample URL; with no query, it prints no argument lines.
     */
    public static void main(String args[]) {
        try {
            SendMasterURL theURL = new SendMasterURL("http://testhost.example");
            System.out.println("Host     : " + theURL.getHost());
            System.out.println("Port     : " + theURL.getPort());
            System.out.println("File Path: " + theURL.getFile());
            System.out.println("User Name: " + theURL.getUserName());
            System.out.println("User Pwd : " + theURL.getUserPassword());
            for (int i = 0; i < theURL.getQueryArgLength(); i++) {
                System.out.println("Query String: " + theURL.getQueryArgName(i) + " = " + theURL.getQueryArgValue(i));
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
}
