/*
 * Answers a check by looking up the country code followed by the number in the register map, and
 * reports valid exactly when an entry is found. The entry's text before '|' becomes the trader
 * name and the text after it the address; an unknown number gets "---" for both. Each answer
 * carries a random request identifier and the current date.
 */
package oracle.e1.bssv.example;

import java.util.GregorianCalendar;
import java.util.Map;
import java.util.UUID;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import oracle.e1.bssv.J740120.proxy.CheckVatPortType;
import oracle.e1.bssv.J740120.proxy.eu.europa.ec.taxud.vies.services.checkvat.types.CheckVatApprox;
import oracle.e1.bssv.J740120.proxy.eu.europa.ec.taxud.vies.services.checkvat.types.CheckVatApproxResponse;
import oracle.e1.bssv.J740120.proxy.eu.europa.ec.taxud.vies.services.checkvat.types.ObjectFactory;

/**
 * Local stand-in of the outside VAT-number check service, published by the example on this
 * machine: a number is valid when the register it is given holds it (key country code plus number,
 * value name and address separated by '|').
 */
@WebService(serviceName = "checkVatService", portName = "checkVatPort",
        targetNamespace = "urn:ec.europa.eu:taxud:vies:services:checkVat",
        endpointInterface = "oracle.e1.bssv.J740120.proxy.CheckVatPortType")
public class VatCheckEndpoint implements CheckVatPortType {
    private final Map<String, String> register;

    public VatCheckEndpoint(Map<String, String> register) {
        this.register = register;
    }

    public CheckVatApproxResponse checkVatApprox(CheckVatApprox request) {
        CheckVatApproxResponse response = new CheckVatApproxResponse();
        // "DE" and "123456789" form the key "DE123456789".
        String trader = register.get(request.getCountryCode() + request.getVatNumber());
        response.setCountryCode(request.getCountryCode());
        response.setVatNumber(request.getVatNumber());
        response.setValid(trader != null);
        // The pipe is escaped because split takes a regular expression. A register value needs one
        // '|' so that index 1 exists.
        response.setTraderName(new ObjectFactory().createCheckVatApproxResponseTraderName(trader == null ? "---" : trader.split("\\|")[0]));
        response.setTraderAddress(trader == null ? "---" : trader.split("\\|")[1]);
        response.setRequestIdentifier(UUID.randomUUID().toString());
        try {
            response.setRequestDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()));
        } catch (DatatypeConfigurationException e) {
            // Thrown only when no datatype factory can be created; it is rethrown unchecked
            // because the port method declares no checked exception.
            throw new IllegalStateException(e);
        }
        return response;
    }
}
