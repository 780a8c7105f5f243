/*
 * This is the checkVatApproxResponse root element that CheckVatPortType.checkVatApprox returns.
 * JAXB fills the fields directly from the child elements in propOrder order; the accessors only
 * read and replace them.
 */
package oracle.e1.bssv.J740120.proxy.eu.europa.ec.taxud.vies.services.checkvat.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Answer of the VAT-number check: the date, whether the number is valid, the trader's name and
 * address and the consultation number.
 */
@XmlRootElement(name = "checkVatApproxResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "countryCode", "vatNumber", "requestDate", "valid", "traderName", "traderAddress", "requestIdentifier" })
public class CheckVatApproxResponse {
    protected String countryCode;
    protected String vatNumber;
    // Bound as an XML date, so the value holds a day with no time-of-day part.
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar requestDate;
    // A primitive, so a reply without this element reads as false, the same as a number reported
    // invalid.
    protected boolean valid;
    // Kept as a JAXBElement declared in ObjectFactory for this class. A reply without traderName
    // leaves this null; a present element gives an object whose getValue holds the text.
    @XmlElementRef(name = "traderName", namespace = "urn:ec.europa.eu:taxud:vies:services:checkVat:types", type = JAXBElement.class, required = false)
    protected JAXBElement<String> traderName;
    // Unlike traderName, this is a plain String that stays null when the element is absent.
    protected String traderAddress;
    protected String requestIdentifier;

    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String value) { countryCode = value; }
    public String getVatNumber() { return vatNumber; }
    public void setVatNumber(String value) { vatNumber = value; }
    public XMLGregorianCalendar getRequestDate() { return requestDate; }
    public void setRequestDate(XMLGregorianCalendar value) { requestDate = value; }
    public boolean isValid() { return valid; }
    public void setValid(boolean value) { valid = value; }
    public JAXBElement<String> getTraderName() { return traderName; }
    public void setTraderName(JAXBElement<String> value) { traderName = value; }
    public String getTraderAddress() { return traderAddress; }
    public void setTraderAddress(String value) { traderAddress = value; }
    public String getRequestIdentifier() { return requestIdentifier; }
    public void setRequestIdentifier(String value) { requestIdentifier = value; }
}
