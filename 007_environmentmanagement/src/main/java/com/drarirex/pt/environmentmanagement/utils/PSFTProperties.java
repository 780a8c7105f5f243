/*
 * Adds a one-argument store that passes null comments, so no comment line is written, though
 * Properties.store still writes its date comment line first.
 */
package com.drarirex.pt.environmentmanagement.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Properties of the configuration files, written back without a header comment.
 */
public class PSFTProperties extends Properties
{
    public void store(OutputStream out) throws IOException
    {
        store(out, null);
    }
}
