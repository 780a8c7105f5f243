/*
 * Builds a JAX-WS Service client for the IntXml port and resolves its WSDL once at class load. The
 * WSDL is a file named IntXmlService.wsdl beside this class, or a resource or working-directory
 * file when the package has no directory URL. The no-argument constructor uses that shared URL.
 */
package oracle.e1.bssv.JC49T020.proxy;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "IntXmlService", 
                  wsdlLocation = "/WEB-INF/classes/oracle/e1/bssv/JC49T020/proxy/IntXmlService.wsdl",
                  targetNamespace = "http://xmlns.oracle.com/apps/otm/IntXmlService") 
public class IntXmlService extends Service {

	/** use logger to log related message **/
    private static Logger logger;

    private static URL wsdlLocationURL;

    static {
        try {
        	/** initiate logger for debug purpose. **/
            logger = Logger.getLogger("proxy." + IntXmlService.class.getSimpleName());
            /** get wsdlLocationURL through classloader, falling back to the working directory. **/
            URL baseUrl = IntXmlService.class.getResource(".");
            // getResource(".") returns null when the class loader has no directory entry for this
            // package. In that case the WSDL is looked up directly as a resource, and if that also
            // fails, as a file in the JVM's working directory.
            if (baseUrl == null) {
            	wsdlLocationURL = IntXmlService.class.getResource("IntXmlService.wsdl");
            	if (wsdlLocationURL == null) {
					baseUrl = new File(".").toURI().toURL();
					wsdlLocationURL = new URL(baseUrl, "IntXmlService.wsdl");
            	}
            } else {	        
	            // Relative resolution replaces the last path segment unless the base ends in a
	            // slash. From .../proxy the file would resolve to .../IntXmlService.wsdl; from
	            // .../proxy/ it resolves to .../proxy/IntXmlService.wsdl.
	            if (!baseUrl.getPath().endsWith("/")) {
	                baseUrl = new URL(baseUrl, baseUrl.getPath() + "/");
	            }
	            wsdlLocationURL = new URL(baseUrl, "IntXmlService.wsdl");
            }
        } catch (MalformedURLException e) {
            logger.log(Level.ALL, "Failed to create wsdlLocationURL using " +
                            "IntXmlService.wsdl",
                    e);
        }
    }

    public IntXmlService() {
        super(wsdlLocationURL, new QName("http://xmlns.oracle.com/apps/otm/IntXmlService", "IntXmlService"));
    }

    public IntXmlService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "IntXml")
    public IntXml getIntXml() {
        return super.getPort(new QName("http://xmlns.oracle.com/apps/otm/IntXmlService", "IntXml"), IntXml.class);
    }

    @WebEndpoint(name = "IntXml")
    public IntXml getIntXml(WebServiceFeature... features) {
        return super.getPort(new QName("http://xmlns.oracle.com/apps/otm/IntXmlService", "IntXml"), IntXml.class, features);
    }

}
