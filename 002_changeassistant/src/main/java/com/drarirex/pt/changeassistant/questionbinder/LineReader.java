package com.drarirex.pt.changeassistant.questionbinder;

import com.drarirex.pt.changeassistant.Utils;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

/*
 * This class provides a way to read in the next line when given a valid InputStream. (such as a text file)
 * Beware! LineReader reads in existing NewLine characters and provides a way to compensate for BOM bytes
 * being for special characters at the front of the input stream.
 */
public class LineReader
{
    // we use a char reader to provide unicode character reading decoding
    private Reader in;
    /**
     * Holds the character read after a lone '\r', so that it starts the next line.
     */
    private boolean bLookAheadSet = false;
    private char lookAheadChar;
    private int nDefaultBufferSize = 512;

    /**
     * Returns 1 with the character in cb[0], or 0 or -1 at the end. A read error is logged and
     * reported as -1, the same as end of stream.
     */
    private int nextChar(char[] cb)
    {
        if (bLookAheadSet)
        {
            cb[0] = lookAheadChar;
            bLookAheadSet = false;
            return 1;
        }
        try
        {
            return in.read(cb,0,1);
        }
        catch (Exception e)
        {
            Logger.caught(e);
        }
        return -1;
    }

    public LineReader(InputStream iS, int BOMBytesToSkipCount, String charSet)
    {
        try
        {
            // A null charSet uses the platform default. The stream is advanced past the BOM bytes
            // before decoding.
            if (charSet == null)
            {
                in = new InputStreamReader(Utils.AdvanceStream(iS, BOMBytesToSkipCount));
            }
            else
            {
                in = new InputStreamReader(Utils.AdvanceStream(iS, BOMBytesToSkipCount),charSet);
            }
        }
        catch (UnsupportedEncodingException e)
        {
            // On an unsupported charset, in stays null. nextChar then catches the failure and
            // returns -1, so every readLine returns null.
            Logger.caught(e);
        }
    }

    /*
     * Read in the line from the passed file
     */
    public String readLine() throws IOException
    {
        StringBuffer s = null;
        
        char[] cb = new char[1];

        s = new StringBuffer(nDefaultBufferSize);
        
        // Terminators are kept. "a\r\nb" gives "a\r\n" then "b". "a\rb" gives "a\r" and holds back
        // 'b'.
        while (nextChar(cb) > 0)
        {
            s.append(cb[0]);
            if (cb[0] == '\n')
            {
                // newline, read the whole line...
                break;
            }
            else if (cb[0] == '\r')
            {
                // get the next one
                int n = nextChar(cb);
                if (n > 0)
                {
                    if (cb[0] == '\n')
                    {
                        s.append(cb[0]);
                    }
                    else
                    {
                        lookAheadChar = cb[0];
                        bLookAheadSet = true;
                    }
                }
                // carriage return ends the line
                break;
            }
        }

        // null only at end of input. A blank line still returns "\n".
        if (s.length() == 0)
        {
            return null;
        }

        return s.toString();
    }
}
