/*
 * Static helpers that hide two of the parent class's methods with this package's types. Images
 * resolve under this package's resource root. List entries are created as this package's
 * SendMasterItem, and the selected entry is read back as one, so both helpers expect a list filled
 * through addListBoxEntry here.
 */
package com.drarirex.pt.sendmaster847.util;

import java.net.URL;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * The 8.4.x tree's static helpers: those of the 8.48 tree, but for images, which ship beside this
 * tree's classes, and list entries, which are this tree's SendMasterItems.
 */
public class SendMasterUtil extends com.drarirex.pt.sendmaster.util.SendMasterUtil {

  /** The URL of an image that ships beside the send-master classes, e.g. "images/open.gif". */
  public static URL getImageURL(String thePath) {
    // The leading slash makes the path absolute from the class-path root, so "images/open.gif"
    // becomes "/com/drarirex/pt/sendmaster847/images/open.gif"; getResource gives null when no
    // such resource exists.
    return SendMasterUtil.class.getResource("/com/drarirex/pt/sendmaster847/" + thePath);
  }

  /** Adds an item to the list's model, and selects it when asked. */
  public static void addListBoxEntry(DefaultListModel theModel, JList theList, String theName,
      String theValue, boolean doSelect) {
    theModel.addElement(new SendMasterItem(theName, theValue));
    if (doSelect) {
      // addElement appends, so the new item is at the last index; ensureIndexIsVisible then
      // scrolls the list to it.
      theList.setSelectedIndex(theModel.size() - 1);
      theList.ensureIndexIsVisible(theModel.size() - 1);
    }
  }

  /** The selected item of the list, null when none is selected. */
  public static SendMasterItem getSelectedListItem(DefaultListModel theModel, JList theList) {
    // The call names the parent class because an unqualified call would resolve to this same
    // method and recurse; the cast passes null through and fails for entries of any other item
    // type.
    return (SendMasterItem) com.drarirex.pt.sendmaster.util.SendMasterUtil.getSelectedListItem(theModel, theList);
  }
}
