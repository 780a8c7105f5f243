/*
 * Builds the JAX-WS client of the VAT-number check from a WSDL location and service name given by
 * the caller, and hands out typed proxies of CheckVatPortType.
 */
package oracle.e1.bssv.J740120.proxy;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Client of the VAT-number check service; the caller gives the WSDL location.
 */
@WebServiceClient(name = "checkVatService", targetNamespace = "urn:ec.europa.eu:taxud:vies:services:checkVat")
public class CheckVatService extends Service {

    public CheckVatService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "checkVatPort")
    public CheckVatPortType getCheckVatPort() {
        // The port name is fixed here, so the WSDL must declare checkVatPort in the service
        // namespace.
        return super.getPort(new QName("urn:ec.europa.eu:taxud:vies:services:checkVat", "checkVatPort"), CheckVatPortType.class);
    }
}
