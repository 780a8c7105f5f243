/*
 * Serializes an object to bean XML for a string clipboard transfer. The text is the object's class
 * name, a newline, and then XML that also records the owner call that adds the object to its
 * parent.
 */
package com.drarirex.pt.changeassistant.persistence;

import com.drarirex.pt.changeassistant.XMLEncodingException;
import com.drarirex.pt.changeassistant.logging.Logger;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.beans.Statement;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class TemplateTransferable implements Transferable
{
    private String m_data;

    public TemplateTransferable(Object owner, Object toBeTransfered, String addToParentVerb)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        LoggingXMLEncoder encoder = new LoggingXMLEncoder(new BufferedOutputStream(out));
        encoder.setOwner(owner);
        // Any exception from this statement stays in the encoder's listener and is raised by the
        // writeObject call below.
        encoder.writeStatement(new Statement(owner,addToParentVerb,new Object[]{toBeTransfered}));
    	try
    	{
    		encoder.writeObject(toBeTransfered);
    		// Closing flushes the buffered encoder into the byte array, so it must happen before
    		// out.toString().
    		encoder.close();
            m_data = toBeTransfered.getClass().getName() + "\n" + out.toString();
    	} catch(XMLEncodingException e)
    	{
    		// On failure m_data stays null, and getTransferData then returns null for any flavor.
    		Logger.caught(e);
    	}
    }

    public Object getTransferData(DataFlavor flavor)
        throws UnsupportedFlavorException, IOException
    {
        return m_data;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        return new DataFlavor[]{m_flavor};
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        return flavor.equals(m_flavor);
    }

    public static DataFlavor getFlavor()
    {
        return m_flavor;
    }

    private static DataFlavor m_flavor = DataFlavor.stringFlavor;
}
