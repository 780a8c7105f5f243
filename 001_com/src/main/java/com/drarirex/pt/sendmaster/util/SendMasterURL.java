package com.drarirex.pt.sendmaster.util;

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
  private Vector pQueryArgs;

/**
 * Creates a SendMasterURL from a string URL.
 *
 * @param theURL The URL String.
 * @throws MalformedURLException Thrown if the String URL represents an invalid URL.
 */
  public SendMasterURL(String theURL) throws MalformedURLException {

    if (!SendMasterUtil.isValidString(theURL)) {
      throw new MalformedURLException(ERROR_INVALID_URL + ERROR_URL_NOT_VALID);
    }//end if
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
      int at;
      int nextSlash;
      int portIndex;
      int uIndex;
      // Without "://" indexOf returns -1 and substring throws, which becomes
      // MalformedURLException. The scheme match is case-sensitive, so only lower-case "https"
      // defaults to port 443.
      int startIndex = pURL.indexOf("://");
      isHttps = pURL.substring(0, startIndex).equals(VALUE_HTTPS);
      startIndex += 3;

      at = pURL.indexOf("@", startIndex);
      nextSlash = pURL.indexOf("/", startIndex);
      if (nextSlash == -1) {
        nextSlash = pURL.length();
      }//end if
      int queryStart = pURL.indexOf("?", startIndex);
      if ((queryStart != -1) && (queryStart < nextSlash)) {
        nextSlash = queryStart;
      }//end if

      // Credentials are read only when "@" comes before the first slash; the first ":" after the
      // scheme separates user from password.
      if ((at < nextSlash) && (at != -1)) {
        uIndex = pURL.indexOf(":", startIndex) + 1;
        if ((uIndex > 0) && (uIndex <= at)) {
          pUserName = pURL.substring(startIndex, uIndex - 1);
          pUserPassword = pURL.substring(uIndex, at);
        } else {
          pUserName = pURL.substring(startIndex, at);
        }//end if
        startIndex = at + 1;
      }//end if

      portIndex = pURL.indexOf(":", startIndex);
      if ((portIndex < nextSlash) && (portIndex != -1)) {
        // A non-numeric port throws NumberFormatException, which is reported as
        // MalformedURLException.
        pPort = Integer.parseInt(pURL.substring(portIndex + 1, nextSlash));
        pHost = pURL.substring(startIndex, portIndex);
      } else {
        pPort = (isHttps ? 443 : 80);
        pHost = pURL.substring(startIndex, nextSlash);
      }//end if

      //Handle the Query string if any.
      String tempFilePath = pURL.substring(nextSlash);
      int argsIndex = tempFilePath.indexOf("?");
      // Every pair needs "=": "x" alone throws and rejects the whole URL, while "x=1=2" keeps "1=2".
      // Without "?", the query string and args stay null.
      if (argsIndex >= 0) {
        pFilePath = ((argsIndex > 0) ? tempFilePath.substring(0, argsIndex) : "/");
        pQueryString = tempFilePath.substring(argsIndex + 1);

        pQueryArgs = new Vector();
        String[] theQueryStringList = pQueryString.split("&");
        for (int i = 0; i < theQueryStringList.length; i++) {
          String[] theNameValueList = theQueryStringList[i].split("=", 2);
          pQueryArgs.add(new SendMasterItem(theNameValueList[0], theNameValueList[1]));
        }//end for
      } else {
        if (!SendMasterUtil.isValidString(tempFilePath)) {
          // A URL with no path, such as the one in main, gets "/".
          pFilePath = "/";
        } else {
          pFilePath = tempFilePath;
        }//end if
      }//end if
    } catch (Exception e) {
      throw new MalformedURLException(ERROR_INVALID_URL + theURL);
    }//end try
  }//end SendMasterURL

/**
 * Gets the port number specified within the URL. If no port number was specified, the default HTTP (80) or
 * HTTPS (443) port is used.
 *
 * @return The port number to be used for the HTTP connection.
 */
  public int getPort() {
    return pPort;
  }//end getPort

/**
 * Gets the host name to be used for the HTTP connection.
 *
 * @return Gets the host name to be used for the HTTP connection.
 */
  public String getHost() {
    return pHost;
  }//end getHost

/**
 * Gets the file path and name to be used for the HTTP connection.
 *
 * @return The file path and name to be used for the HTTP connection.
 */
  public String getFile() {
    return pFilePath;
  }//end getFile

/**
 * Gets the user name specified in the URL.  If no user name was specified, null is returned.
 *
 * @return The user name specified in the URL, or null if one was not specified.
 */
  public String getUserName() {
    return pUserName;
  }//end getUserName

/**
 * Gets the user password specified in the URL.  If no user password was specified, null is returned.
 *
 * @return The user password specified in the URL, or null if one was not specified.
 */
  public String getUserPassword() {
    return pUserPassword;
  }//end getUserPassword

/**
 * Gets the full textual representation of the URL.
 *
 * @return The full textual representation of the URL.
 */
  public String toString() {
    return pURL;
  }//end toString

  public String getQueryString() {
    return pQueryString;
  }//end getQueryString

  /**
   * Query accessors return 0 or null when the URL had no query; an index outside 0 to length-1
   * throws from Vector.get.
   */
  public int getQueryArgLength() {
    if (pQueryArgs == null) {
      return 0;
    }//end if

    return pQueryArgs.size();
  }//end getQueryArgLength

  public String getQueryArgName(int index) {
    if (pQueryArgs == null) {
      return null;
    }//end if

    return ((SendMasterItem) pQueryArgs.get(index)).getName();
  }//end getQueryArgName

  public String getQueryArgValue(int index) {
    if (pQueryArgs == null) {
      return null;
    }//end if

    return ((SendMasterItem) pQueryArgs.get(index)).getValue();
  }//end getQueryArgValue

  public static void main(String[] args) {
    try {
      SendMasterURL theURL = new SendMasterURL("http://devhost.example");
      System.out.println("Host     : " + theURL.getHost());
      System.out.println("Port     : " + theURL.getPort());
      System.out.println("File Path: " + theURL.getFile());
      System.out.println("User Name: " + theURL.getUserName());
      System.out.println("User Pwd : " + theURL.getUserPassword());

      for (int i = 0; i < theURL.getQueryArgLength(); i++) {
        System.out.println("Query String: " + theURL.getQueryArgName(i) + " = " + theURL.getQueryArgValue(i));
      }//end for
    } catch (Exception e) {
      System.out.println(e.getMessage());
    }//end try
  }//end main
}//end SendMasterURL
