/*
 * Read-only view of formatting preferences; the decimal separator comes back as an int character
 * code, such as ','.
 */
package com.drarirex.e1.appsdk.bizmethod;

import java.text.SimpleDateFormat;

/** The calling user's number, language and date preferences. */
public interface UserPreference {

    int getDecimalSeparator();

    String getDecimalFormat();

    String getLanguage();

    SimpleDateFormat getSimpleDateFormat();
}
