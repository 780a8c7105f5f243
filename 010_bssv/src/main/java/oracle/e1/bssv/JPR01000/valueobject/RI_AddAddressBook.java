/*
 * Carries the input of addAddressBook as plain strings, none checked here; the manager validates
 * only entityName and writes the rest as given.
 */
package oracle.e1.bssv.JPR01000.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Request of addAddressBook: the new entity's name (required), search type, tax id, long address
 * number and its mailing address.
 */
public class RI_AddAddressBook extends ValueObject {
    /**
     * Written to F0101.ALPH; the add fails with 032FIS when it is null or only whitespace.
     */
    private String entityName;
    /**
     * entityTypeCode, entityTaxId and entityLongId are written to F0101.AT1, TAX and ALKY, in that
     * order.
     */
    private String entityTypeCode;
    private String entityTaxId;
    private String entityLongId;
    /**
     * These five address fields are written to F0116.ADD1, CTY1, ADDS, ADDZ and CTR, in
     * declaration order, under the new address number.
     */
    private String addressLine1;
    private String city;
    private String stateCode;
    private String postalCode;
    private String countryCode;

    public String getEntityName() { return entityName; }
    public void setEntityName(String entityName) { this.entityName = entityName; }
    public String getEntityTypeCode() { return entityTypeCode; }
    public void setEntityTypeCode(String entityTypeCode) { this.entityTypeCode = entityTypeCode; }
    public String getEntityTaxId() { return entityTaxId; }
    public void setEntityTaxId(String entityTaxId) { this.entityTaxId = entityTaxId; }
    public String getEntityLongId() { return entityLongId; }
    public void setEntityLongId(String entityLongId) { this.entityLongId = entityLongId; }
    public String getAddressLine1() { return addressLine1; }
    public void setAddressLine1(String addressLine1) { this.addressLine1 = addressLine1; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getStateCode() { return stateCode; }
    public void setStateCode(String stateCode) { this.stateCode = stateCode; }
    public String getPostalCode() { return postalCode; }
    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
}
