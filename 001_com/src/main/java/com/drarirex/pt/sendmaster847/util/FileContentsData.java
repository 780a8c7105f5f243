/*
 * Mutable holder of a status code, text data, error message and encoding; only status has a
 * non-null default, 0.
 */
package com.drarirex.pt.sendmaster847.util;

public class FileContentsData {
    public int status = 0;

    public String data = null;

    public String errorMsg = null;

    public String encoding = null;
}
