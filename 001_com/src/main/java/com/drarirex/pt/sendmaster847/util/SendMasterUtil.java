package com.drarirex.pt.sendmaster847.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.tree.TreePath;

/**
 * Static helpers shared by the send-master tools: string and number conversion, the swing
 * combo and list helpers, times, and the base64(deflate) encoding of message data.
 */
public class SendMasterUtil {

  private static final String ENCODING_UTF8 = "UTF8";

  /** True unless the string is null or blank after trimming. */
  public static boolean isValidString(String theString) {
    return theString != null && theString.trim().length() > 0;
  }

  /** Null-safe comparison: two nulls are equal. */
  public static boolean equals(String one, String two) {
    return (one == null) ? (two == null) : one.equals(two);
  }

  /** The int in the string, or 0 when it holds none. */
  public static int getIntValue(String theValue) {
    try { return Integer.parseInt(theValue.trim()); } catch (Exception e) { return 0; }
  }

  /** The float in the string, or 0 when it holds none. */
  public static float getFloatValue(String theValue) {
    try { return Float.parseFloat(theValue.trim()); } catch (Exception e) { return 0; }
  }

  /** True only for the text "true", in any case. */
  public static boolean getBooleanValue(String theValue) {
    return theValue != null && theValue.trim().equalsIgnoreCase("true");
  }

  /** The UTF8 bytes of the string, null for null. */
  public static byte[] getBytes(String theStr) {
    return getBytes(theStr, ENCODING_UTF8);
  }

  /** The bytes of the string in the encoding, null for null or an unknown encoding. */
  public static byte[] getBytes(String theStr, String theEncoding) {
    if (theStr == null)
      return null;
    try {
      return theStr.getBytes(theEncoding);
    } catch (UnsupportedEncodingException uee) {
      return null;
    }
  }

  /** The string of UTF8 bytes, null for null. */
  public static String toString(byte[] theBytes) {
    if (theBytes == null)
      return null;
    try {
      return new String(theBytes, ENCODING_UTF8);
    } catch (UnsupportedEncodingException uee) {
      return new String(theBytes);
    }
  }

  /** The URL of an image that ships beside the send-master classes, e.g. "images/open.gif". */
  public static URL getImageURL(String thePath) {
    return SendMasterUtil.class.getResource("/com/drarirex/pt/sendmaster847/" + thePath);
  }

  /** Sorts the items by value, runs of digits compared as numbers, so "file2" comes before "file10". */
  public static void sortItems(Vector theItems) {
    theItems.sort((a, b) -> compareNatural(((SendMasterItem) a).getValue(), ((SendMasterItem) b).getValue()));
  }

  private static int compareNatural(String a, String b) {
    int i = 0, j = 0;
    while (i < a.length() && j < b.length()) {
      char ca = a.charAt(i), cb = b.charAt(j);
      if (Character.isDigit(ca) && Character.isDigit(cb)) {
        int si = i, sj = j;
        while (i < a.length() && Character.isDigit(a.charAt(i))) i++;
        while (j < b.length() && Character.isDigit(b.charAt(j))) j++;
        int c = new java.math.BigInteger(a.substring(si, i)).compareTo(new java.math.BigInteger(b.substring(sj, j)));
        if (c != 0)
          return c;
      } else {
        if (ca != cb)
          return ca - cb;
        i++;
        j++;
      }
    }
    return (a.length() - i) - (b.length() - j);
  }

  /** Puts the text in the area and scrolls back to its top. */
  public static void setTextArea(JTextArea theArea, String theText) {
    theArea.setText(theText);
    theArea.setCaretPosition(0);
  }

  public static void selectAllTextFieldContents(JTextField theField) {
    theField.requestFocus();
    theField.selectAll();
  }

  /** The value of the selected item of a combo of SendMasterItems, null when none is selected. */
  public static String getComboValue(JComboBox theCombo) {
    SendMasterItem theItem = (SendMasterItem) theCombo.getSelectedItem();
    return (theItem == null) ? null : theItem.getValue();
  }

  public static int getComboValueAsInt(JComboBox theCombo) {
    return getIntValue(getComboValue(theCombo));
  }

  public static boolean getComboValueAsBoolean(JComboBox theCombo) {
    return getBooleanValue(getComboValue(theCombo));
  }

  /** Selects the item whose value is the one given; false when no item holds it. */
  public static boolean selectIndexInCombo(JComboBox theCombo, String theValue) {
    for (int i = 0; i < theCombo.getItemCount(); i++) {
      if (equals(((SendMasterItem) theCombo.getItemAt(i)).getValue(), theValue)) {
        theCombo.setSelectedIndex(i);
        return true;
      }
    }
    return false;
  }

  /** Adds an item to the list's model, and selects it when asked. */
  public static void addListBoxEntry(DefaultListModel theModel, JList theList, String theName,
      String theValue, boolean doSelect) {
    theModel.addElement(new SendMasterItem(theName, theValue));
    if (doSelect) {
      theList.setSelectedIndex(theModel.size() - 1);
      theList.ensureIndexIsVisible(theModel.size() - 1);
    }
  }

  /** The selected item of the list, null when none is selected. */
  public static SendMasterItem getSelectedListItem(DefaultListModel theModel, JList theList) {
    int theIndex = theList.getSelectedIndex();
    if (theModel == null || theIndex < 0 || theIndex >= theModel.size())
      return null;
    return (SendMasterItem) theModel.get(theIndex);
  }

  /** The time of day of a time value as HH:MM:SS.mmm. */
  public static String getTime(long theTime) {
    Calendar theDate = Calendar.getInstance();
    theDate.setTime(new Date(theTime));
    return padLeftZero(theDate.get(Calendar.HOUR_OF_DAY), 2) + ":"
        + padLeftZero(theDate.get(Calendar.MINUTE), 2) + ":"
        + padLeftZero(theDate.get(Calendar.SECOND), 2) + "."
        + padLeftZero(theDate.get(Calendar.MILLISECOND), 3);
  }

  /** An elapsed time in milliseconds as seconds with three places, e.g. 1500 gives "1.500 seconds". */
  public static String getTimeAsString(long theMillis) {
    return getTimeInSeconds(theMillis) + " seconds";
  }

  /** An elapsed time in milliseconds as seconds with three places, e.g. 1500 gives "1.500". */
  public static String getTimeInSeconds(long theMillis) {
    return (theMillis / 1000) + "." + padLeftZero((int) (theMillis % 1000), 3);
  }

  /** The current time as yyyy-mm-ddTHH:MM:SS.nnn+HHMM. */
  public static String getGMT() {
    Calendar now = Calendar.getInstance();
    int theOffset = now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET);
    int theMinutes = Math.abs(theOffset) / 60000;
    return now.get(Calendar.YEAR) + "-" + padLeftZero(now.get(Calendar.MONTH) + 1, 2) + "-"
        + padLeftZero(now.get(Calendar.DATE), 2) + "T" + getTime(now.getTimeInMillis())
        + ((theOffset >= 0) ? "+" : "-") + padLeftZero(theMinutes / 60, 2) + padLeftZero(theMinutes % 60, 2);
  }

  /** Pads the number with leading zeros up to the length, never truncating: (7, 2) gives "07". */
  public static String padLeftZero(int theNumber, int numLength) {
    StringBuffer s = new StringBuffer(String.valueOf(theNumber));
    while (s.length() < numLength)
      s.insert(0, '0');
    return s.toString();
  }

  /** Rounds to the number of decimal places. */
  public static float round(float theValue, int thePlaces) {
    return new java.math.BigDecimal(Float.toString(theValue)).setScale(thePlaces, java.math.RoundingMode.HALF_UP).floatValue();
  }

  public static String base64Encode(byte[] raw) {
    return Base64.getEncoder().encodeToString(raw);
  }

  /** Deflates the UTF8 bytes of the string. */
  public static byte[] deflate(String theString) throws DataFormatException {
    Deflater def = new Deflater();
    def.setInput(getBytes(theString));
    def.finish();
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    byte[] buf = new byte[512];
    while (!def.finished())
      baos.write(buf, 0, def.deflate(buf));
    def.end();
    return baos.toByteArray();
  }

  /** Undoes base64(deflate): decodes the text and inflates it to the original UTF8 string of the given size. */
  public static String decodeAndUncompress(String theData, int theOriginalSize) throws DataFormatException {
    byte[] theBytes;
    try {
      theBytes = Base64.getMimeDecoder().decode(theData.trim());
    } catch (IllegalArgumentException iae) {
      throw new DataFormatException(iae.getMessage());
    }
    Inflater inf = new Inflater();
    inf.setInput(theBytes);
    ByteArrayOutputStream baos = new ByteArrayOutputStream(Math.max(theOriginalSize, 64));
    byte[] buf = new byte[512];
    while (!inf.finished()) {
      int n = inf.inflate(buf);
      if (n == 0 && (inf.needsInput() || inf.needsDictionary()))
        throw new DataFormatException("incomplete deflate data");
      baos.write(buf, 0, n);
    }
    inf.end();
    return toString(baos.toByteArray());
  }

  /** Replaces every occurrence of the text. */
  public static String replaceString(String theString, String theOld, String theNew) {
    return (theString == null) ? null : theString.replace(theOld, theNew);
  }

  /** The directory of a tree path of the directory chooser: drive node, then folder names. */
  public static String buildTreePath(TreePath thePath) {
    Object[] theNodes = thePath.getPath();
    StringBuffer s = new StringBuffer();
    for (int i = 1; i < theNodes.length; i++) {
      s.append(((SendMasterTreeItem) theNodes[i]).getValue());
      s.append((i == 1) ? ":" + File.separator : File.separator);
    }
    return s.toString();
  }
}
