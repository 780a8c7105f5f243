/*
 * Result of readFile: the decoded text plus the charset name chosen from the byte order mark,
 * exposed through public fields and getters.
 */
package com.drarirex.pt.sendmaster847.util;

public class SendMasterFileData {
    public String pData;

    public String pEncoding;

    public SendMasterFileData(String theData, String theEncoding) {
        pData = theData;
        pEncoding = theEncoding;
    }

    public String getData() {
        return pData;
    }

    public String getEncoding() {
        return pEncoding;
    }

}
