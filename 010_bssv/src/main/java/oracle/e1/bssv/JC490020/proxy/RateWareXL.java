/*
 * Builds a JAX-WS Service client whose WSDL URL is computed once in a static initializer and
 * shared by every instance made with the no-argument constructor. Callers then get the typed port
 * through either get method, optionally with WebServiceFeature settings.
 */
package oracle.e1.bssv.JC490020.proxy;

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

@WebServiceClient(name = "RateWareXL", 
                  wsdlLocation = "/WEB-INF/classes/oracle/e1/bssv/JC490020/proxy/RateWareXL.wsdl",
                  targetNamespace = "http://webservices.smc.com") 
public class RateWareXL extends Service {
    
    /** use logger to log related message **/
    private static Logger logger;

    /**
     * Set once during class loading. It stays null if URL construction throws, and the no-argument
     * constructor passes it to Service unchanged.
     */
    private static URL wsdlLocationURL;

    static {
        try {
        	/** initiate logger for debug purpose. **/
            logger = Logger.getLogger("proxy." + RateWareXL.class.getSimpleName());
            /** get wsdlLocationURL through classloader, falling back to the working directory. **/
            URL baseUrl = RateWareXL.class.getResource(".");
            if (baseUrl == null) {
            	wsdlLocationURL = RateWareXL.class.getResource(
                        "http://demo.smc3.com/AdminManager/services/RateWareXL?wsdl");
            	if (wsdlLocationURL == null) {
					baseUrl = new File(".").toURI().toURL();
					wsdlLocationURL = new URL(baseUrl, 
	                		"http://demo.smc3.com/AdminManager/services/RateWareXL?wsdl");
            	}
            } else {
	            if (!baseUrl.getPath().endsWith("/")) {
	                baseUrl = new URL(baseUrl, baseUrl.getPath() + "/");
	            }
	            // The spec string is an absolute URL with its own scheme, so java.net.URL ignores
	            // baseUrl here. This branch and the working-directory branch above therefore yield
	            // that absolute address itself.
	            wsdlLocationURL = new URL(baseUrl, 
	            		"http://demo.smc3.com/AdminManager/services/RateWareXL?wsdl");
            }
        } catch (MalformedURLException e) {
            logger.log(Level.ALL, "Failed to create wsdlLocationURL using " +
                            "http://demo.smc3.com/AdminManager/services/RateWareXL?wsdl",
                    e);
        }
    }

    public RateWareXL() {
        super(wsdlLocationURL, new QName("http://webservices.smc.com", "RateWareXL"));
    }

    /**
     * Lets a caller supply a different WSDL location and service name instead of the static
     * default.
     */
    public RateWareXL(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "RateWareXLHttpPort")
    public RateWareXLPortType getRateWareXLHttpPort() {
        return super.getPort(new QName("http://webservices.smc.com", "RateWareXLHttpPort"), RateWareXLPortType.class);
    }

    /**
     * Returns the same port as the no-argument overload, with the given features, such as
     * addressing or MTOM, applied to the returned proxy.
     */
    @WebEndpoint(name = "RateWareXLHttpPort")
    public RateWareXLPortType getRateWareXLHttpPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://webservices.smc.com", "RateWareXLHttpPort"), RateWareXLPortType.class, features);
    }

}
