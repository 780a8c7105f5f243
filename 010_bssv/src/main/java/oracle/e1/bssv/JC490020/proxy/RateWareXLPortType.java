package oracle.e1.bssv.JC490020.proxy;

import javax.jws.WebService;

/**
 * Port of the RateWareXL rating service. The repository calls no operation of it.
 */
@WebService(targetNamespace = "http://webservices.smc.com", name = "RateWareXLPortType")
public interface RateWareXLPortType {
}
