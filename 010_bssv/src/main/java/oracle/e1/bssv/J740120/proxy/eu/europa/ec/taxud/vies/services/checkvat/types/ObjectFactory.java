/*
 * Lets JAXB create the request and response objects and the response's traderName element.
 * CheckVatPortType names this class in @XmlSeeAlso so these declarations join the binding.
 */
package oracle.e1.bssv.J740120.proxy.eu.europa.ec.taxud.vies.services.checkvat.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Element factory of the VAT-number check types.
 */
@XmlRegistry
/**
 * ObjectFactory of the J740120 business services, with the members that their callers use.
 */
public class ObjectFactory {
    /**
     * One QName shared by the element declaration and the factory method, so both name the same
     * element.
     */
    private static final QName TRADER_NAME = new QName("urn:ec.europa.eu:taxud:vies:services:checkVat:types", "traderName");

    public CheckVatApprox createCheckVatApprox() { return new CheckVatApprox(); }

    public CheckVatApproxResponse createCheckVatApproxResponse() { return new CheckVatApproxResponse(); }

    @XmlElementDecl(namespace = "urn:ec.europa.eu:taxud:vies:services:checkVat:types", name = "traderName", scope = CheckVatApproxResponse.class)
    public JAXBElement<String> createCheckVatApproxResponseTraderName(String value) {
        // Scope CheckVatApproxResponse ties the wrapper to that class's traderName field; a null
        // value gives a wrapper whose getValue is null.
        return new JAXBElement<String>(TRADER_NAME, String.class, CheckVatApproxResponse.class, value);
    }
}
