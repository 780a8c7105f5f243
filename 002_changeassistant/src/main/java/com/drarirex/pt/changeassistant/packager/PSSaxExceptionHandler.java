/*
 * A callback interface that lets InstanceParser.invokeSAXHandler pass SAX parse errors and other
 * parsing exceptions to the caller.
 */
package com.drarirex.pt.changeassistant.packager;

import org.xml.sax.SAXException;

/**
 * interface for handling exceptions thrown by SAXParser
 */
interface PSSaxExceptionHandler 
{
   public void handleSAXException(SAXException e);

   public void handleException(Exception e);
  
}
