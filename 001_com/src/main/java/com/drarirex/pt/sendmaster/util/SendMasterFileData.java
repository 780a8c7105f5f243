package com.drarirex.pt.sendmaster.util;

/**
 * Plain holder pairing decoded file text with the encoding name chosen by readFile; the fields are
 * public and also reachable through getters.
 */
public class SendMasterFileData {
  public String pData;
  public String pEncoding;

/**
 * Creates SendMasterFileData being the file's data and its enoding.
 *
 * @param theData The file data as a String.
 * @param theEncoding The String representation of the file's encoding.
 */
  public SendMasterFileData(String theData, String theEncoding) {
    pData = theData;
    pEncoding = theEncoding;
  }//end SendMasterFileData

/**
 * Gets the file data.
 *
 * @return The file data.
 */
  public String getData() {
    return pData;
  }//end getData

/**
 * Gets the file encoding.
 *
 * @return The file encoding.
 */
  public String getEncoding() {
    return pEncoding;
  }//end getEncoding
}//end SendMasterFileData
