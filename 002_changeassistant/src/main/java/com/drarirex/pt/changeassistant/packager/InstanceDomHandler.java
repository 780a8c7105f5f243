/*
 * A callback interface that receives a parsed DOM Document through consumeDom.
 */
package com.drarirex.pt.changeassistant.packager;

import org.w3c.dom.Document;

//handler interface for instance.xml

public interface InstanceDomHandler 
{
  public void consumeDom(Document dom);
  
}
