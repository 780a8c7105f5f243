/*
 * This is the checkVatApprox root element that CheckVatPortType.checkVatApprox sends as the whole
 * body. JAXB reads and writes the four fields directly, not through the accessors, as child
 * elements in propOrder order.
 */
package oracle.e1.bssv.J740120.proxy.eu.europa.ec.taxud.vies.services.checkvat.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request of the VAT-number check: the number to check and the requester's own number.
 */
@XmlRootElement(name = "checkVatApprox")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "countryCode", "vatNumber", "requesterCountryCode", "requesterVatNumber" })
public class CheckVatApprox {
    // Field order does not set element order; propOrder does. It must list every mapped field, so
    // a new field must be added there too.
    protected String countryCode;
    protected String vatNumber;
    protected String requesterCountryCode;
    protected String requesterVatNumber;

    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String value) { countryCode = value; }
    public String getVatNumber() { return vatNumber; }
    public void setVatNumber(String value) { vatNumber = value; }
    public String getRequesterCountryCode() { return requesterCountryCode; }
    public void setRequesterCountryCode(String value) { requesterCountryCode = value; }
    public String getRequesterVatNumber() { return requesterVatNumber; }
    public void setRequesterVatNumber(String value) { requesterVatNumber = value; }
}
