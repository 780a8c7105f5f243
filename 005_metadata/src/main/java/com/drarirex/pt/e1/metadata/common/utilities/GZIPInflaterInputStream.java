/*
 * Replaces InflaterInputStream's buffer refill. At the first end of input it feeds the inflater a
 * single zero byte instead of ending, and a second end of input is an error.
 */
package com.drarirex.pt.e1.metadata.common.utilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Inflates a deflated stream with the caller's Inflater. A stream written without the zlib
 * header (nowrap) needs one extra padding byte at its end for the Inflater to finish, which this
 * stream supplies.
 */
public class GZIPInflaterInputStream extends InflaterInputStream
{
    /**
     * Set once the padding byte has been supplied, so the padding byte is added only once per
     * stream.
     */
    private boolean padded;

    public GZIPInflaterInputStream(InputStream in, Inflater inflater)
    {
        super(in, inflater);
    }

    protected void fill() throws IOException
    {
        // Reads straight into the inherited buffer, and the inherited inflater then gets exactly
        // the bytes read.
        len = in.read(buf, 0, buf.length);
        if (len == -1)
        {
            if (padded)
            {
                throw new java.io.EOFException("Unexpected end of the deflated stream");
            }
            padded = true;
            buf[0] = 0;
            len = 1;
        }
        inf.setInput(buf, 0, len);
    }
}
