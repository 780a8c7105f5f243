package oracle.e1.bssv.JC49T020.proxy;

import javax.jws.WebService;

/**
 * Port of the IntXml integration service. The repository calls no operation of it.
 */
@WebService(targetNamespace = "http://xmlns.oracle.com/apps/otm/IntXmlService", name = "IntXml")
public interface IntXml {
}
