/*
 * Declares the single SOAP operation of the VAT-number check, checkVatApprox, which takes a
 * CheckVatApprox and returns a CheckVatApproxResponse. Callers do not implement this interface;
 * CheckVatService.getCheckVatPort returns a proxy of it that sends the call.
 */
package oracle.e1.bssv.J740120.proxy;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import oracle.e1.bssv.J740120.proxy.eu.europa.ec.taxud.vies.services.checkvat.types.CheckVatApprox;
import oracle.e1.bssv.J740120.proxy.eu.europa.ec.taxud.vies.services.checkvat.types.CheckVatApproxResponse;
import oracle.e1.bssv.J740120.proxy.eu.europa.ec.taxud.vies.services.checkvat.types.ObjectFactory;

/**
 * Port of the VAT-number check service (document/literal).
 */
@WebService(name = "checkVatPortType", targetNamespace = "urn:ec.europa.eu:taxud:vies:services:checkVat")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso(ObjectFactory.class)
public interface CheckVatPortType {
    @WebMethod
    @WebResult(name = "checkVatApproxResponse", targetNamespace = "urn:ec.europa.eu:taxud:vies:services:checkVat:types", partName = "parameters")
    CheckVatApproxResponse checkVatApprox(
            @WebParam(name = "checkVatApprox", targetNamespace = "urn:ec.europa.eu:taxud:vies:services:checkVat:types", partName = "parameters")
            CheckVatApprox parameters);
}
