/*
 * Subclass that adds nothing: it passes the name and value to the parent item so this package has
 * its own item type.
 */
package com.drarirex.pt.sendmaster847.util;

/**
 * The 8.4.x tree's name and value pair: the same item as the 8.48 tree's, under this tree's name.
 */
public class SendMasterItem extends com.drarirex.pt.sendmaster.util.SendMasterItem {

  public SendMasterItem(String theName, String theValue) {
    super(theName, theValue);
  }
}
