/*
 * Reads the OS name, version, z/OS flag, local host name and address once in the static block. The
 * getters only return these cached values, so later changes are not seen.
 */
package com.drarirex.pt.environmentmanagement.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Static information about the operating system and the local host, gathered
 * once when the class is loaded.
 */
public class OSInformation {
    protected OSInformation() {
    }

    public static String getOSName() {
        return (_osName);
    }

    public static String getOSVersion() {
        return (_osVersion);
    }

    public static boolean isThisWindowsOS() {
        // The check is case-insensitive, so "Windows 10" gives true.
        return (_osName.toLowerCase().indexOf("windows") != -1);
    }

    public static String getIPAddress() {
        return (_ipAddress);
    }

    public static String getHostName() {
        return (_hostName);
    }

    public static boolean isZOS() {
        return (_isZOS);
    }

    private static String _osName;

    private static String _osVersion;

    private static String _ipAddress;

    private static String _hostName;

    private static boolean _isZOS;
    static {
        _osName = new String("");
        _osName = System.getProperty("os.name");
        String tmposName = System.getProperty("os.name");
        // The comparison is exact and case-sensitive.
        if("z/OS".equals(tmposName)) {
            _isZOS = true;
        }else {
            _isZOS = false;
        }
        _osVersion = System.getProperty("os.version");
        String ipAddrStr = "";
        try {
            InetAddress addr = InetAddress.getLocalHost();
            _hostName = addr.getHostName();
            byte[] ipAddr = addr.getAddress();
            for(int i = 0; i < ipAddr.length; i++) {
                if(i > 0) {
                    ipAddrStr += ".";
                }
                // Masking with 0xFF turns the signed byte into 0 to 255, so byte -64 prints as
                // 192. An IPv6 address gives sixteen dot-separated numbers.
                ipAddrStr += ipAddr[i] & 0xFF;
            }
        } catch(UnknownHostException ex) {
        }
        // On UnknownHostException the address stays empty and the host name stays null.
        _ipAddress = ipAddrStr;
    }
}
