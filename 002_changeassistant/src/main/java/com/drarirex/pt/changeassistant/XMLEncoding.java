/*
 * Turns a DOM Document that holds java.beans XML encoding back into the Java object it describes.
 * The DOM is serialized to UTF-8 bytes with Xerces's XMLSerializer and the bytes feed a
 * java.beans.XMLDecoder. A _ExceptionListener collects the errors the decoder reports, and the
 * first one is rethrown as XMLDecodingException.
 */
package com.drarirex.pt.changeassistant;

import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;

public class XMLEncoding {

    public static Object fromXML(Document document)
        throws XMLDecodingException {

        // Decodes with no owner object.
        return fromXML(document, null);
    }

    public static Object fromXML(Document document, Object owner)
        throws XMLDecodingException {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLSerializer serializer =
            new XMLSerializer(out, new OutputFormat("xml", "UTF-8", false));

        ByteArrayInputStream in = null;
        try {
          serializer.serialize(document);
          out.close();
        }
        catch (IOException e) {
            Logger.caught(e);
            XMLDecodingException ex =
                new XMLDecodingException("XMLEncoding.fromXML", e);
            Logger.throwing(ex);
            throw ex;
        }

      in = new ByteArrayInputStream(out.toByteArray());

      _ExceptionListener exceptionListenter = new _ExceptionListener();
      XMLDecoder decoder =
          new XMLDecoder(new BufferedInputStream(in), owner, exceptionListenter);
      // readObject returns only the first top-level object in the stream; decoding errors go to
      // the listener instead of being thrown here.
      Object result = decoder.readObject();

      if (exceptionListenter.hasExceptions()) {
        throw new XMLDecodingException("XMLEncoding.fromXML",
          (Throwable)exceptionListenter
          .getExceptions().get(0));
      }

      return result;
    }
}
