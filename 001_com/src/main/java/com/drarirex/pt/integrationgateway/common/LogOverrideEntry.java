/*
 * Pairs a file name with an integer log level, both as public fields.
 */
package com.drarirex.pt.integrationgateway.common;

public class LogOverrideEntry
{
    public String fileName;
    public int logLevel;
}
