package com.drarirex.pt.sendmaster847.util;

/**
 * A name and value pair, shown by its name in combo boxes and lists, with an optional data string.
 */
public class SendMasterItem {

  private String pName;
  private String pValue;
  private String pData;

  public SendMasterItem(String theName, String theValue) {
    pName = theName;
    pValue = theValue;
  }

  public String getName() {
    return pName;
  }

  public void setName(String theValue) {
    pName = theValue;
  }

  public String getValue() {
    return pValue;
  }

  public void setValue(String theValue) {
    pValue = theValue;
  }

  public String getData() {
    return pData;
  }

  public void setData(String theValue) {
    pData = theValue;
  }

  public String toString() {
    return pName;
  }
}
