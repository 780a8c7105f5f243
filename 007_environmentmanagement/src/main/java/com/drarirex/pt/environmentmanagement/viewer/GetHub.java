/*
 * Works out the hub port for the viewer, either from a "-port <value>" argument or by prompting on
 * standard input, fixes the server to localhost, and then writes the matching hubURL into
 * envmetadata/config/configuration.properties. Failures are recorded in hasError and strError
 * rather than thrown, so the caller checks them after construction.
 */
package com.drarirex.pt.environmentmanagement.viewer;

import com.drarirex.pt.environmentmanagement.utils.PSFTProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetHub {

  private String port;
  private String server;

  public boolean hasError = false;
  public String strError = "";
  
  /**
    * GetHub constructor
    *
    * Determines Port and sets 'server' to "localhost".
    *
    * @param args  Command line arguments
  */

  public GetHub(String[] args) {

    // The flag is matched case-insensitively, and if -port is repeated the last value wins. The
    // following argument is taken as typed, without validation.
    if (args.length != 0) {
        for (int i=0; i<args.length; i++) {
            
            if (args[i].compareToIgnoreCase("-port") == 0) {
                // When -port is the last argument, usage is printed and construction stops with
                // hasError set, before the server is set or the configuration is touched.
                if (i+1 == args.length) {
                    printUsage();
                    hasError = true;
                    return;
                }
                port = args[i+1];
            }
        }
    }
    setServer("localhost");
    // The prompt appears only when no -port was given. If reading it fails, the configuration file
    // is left unchanged.
    if (getPort() == null) {
        if (! setPort()) {
            return;
        }
    }
    updateHubURLInConfigurationProperties();

  }
  
    /**
     * Loads the whole file, replaces only hubURL and stores it back, so the other properties are
     * kept as loaded. If the load fails, nothing is written.
     */
    private void updateHubURLInConfigurationProperties() {

        // The relative path resolves against the working directory, the same base CreateXML uses
        // for envmetadata/data.
        String cfg_path = "envmetadata" + File.separator + "config" + File.separator +
                            "configuration.properties";
        PSFTProperties properties = new PSFTProperties();
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
             fis = new FileInputStream(cfg_path);
             properties.load(fis);
             
        }
        catch (Exception e) {
            strError = e.toString();
            hasError = true;
            if (fis != null) {
                try {
                    fis.close();
                }
                catch (java.io.IOException ioe){
                    System.err.println(ioe.toString());
                }
            }
            return;
        }
         
        // Uses the same format as the viewer's own connection, so the saved URL matches the hub it
        // connects to.
        String hubURL = GetEnvInfo.formatHubURL(getServer(), getPort());
        properties.setProperty("hubURL", hubURL);

        try {
            fos = new FileOutputStream(cfg_path);
            properties.store(fos);
        }
        catch (java.io.IOException e) {
            strError = e.toString();
            hasError = true;
            if (fis != null) {
                try {
                    fis.close();
                }
                catch (java.io.IOException ioe){
                    System.err.println(ioe.toString());
                }
            }
            return;
        }
        try {
            if (fis != null) {
                fis.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
        catch (java.io.IOException ioe) {
            strError = ioe.toString();
            hasError = true;
        }
    }
  
  /**
    * Returns Web Server Port Number.
    *
    * @return String of Web Server port number
    */
  public String getPort() {

    return port;
  }

  /**
    * Returns Server Name.
    *
    * @return String of Server name
    */
  public String getServer() {

    return server;
  }

  /**
   * printUsage<BR>
   *
   * Prints command line parameters for GetEnvInfo.
   *
    */
  public static void printUsage() {

    System.out.println("Syntax: ");
    System.out.println("java com.drarirex.pt.environmentmanagement.viewer.GetEnvInfo [<<-port port number>>]");
    System.out.println("");
    System.out.println("  If no parameters are entered via command line, the Web");
    System.out.println("  Server port number will be prompted at run time.");
    System.out.println("");
  }

  /**
   * setPort
   *
   * Prompts for and sets the Port Number.
   *
   * @return boolean  True if the port was read, False on an I/O error
   */
  private boolean setPort() {

    BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));

    try {

    System.out.println("");
    System.out.println("Enter the Web Server port:");
    // The line is used as the port exactly as typed. No number check is made.
    port = reader.readLine();
    System.out.println("");
 
    return true;
    }
    catch (IOException e){
    strError = e.toString();
    hasError = true;
    return false;
    }
    }
 
  /**
   * setServer
   *
   * Sets the Server Name.
   *
   * @param svr Server name
   */
  private void setServer(String svr) {

    server = svr;
  }

}
