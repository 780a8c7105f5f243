/*
 * Carries both the inputs and the outputs of the VIES VAT check. The processor reads the VAT
 * number, both country codes, the requester's VAT number and the suppress flag, and writes the
 * validity flag, consultation number, name, address lines, request date and error fields back into
 * the same object. Every field starts null, and each is exposed through a plain getter and setter
 * with no checks.
 */
package oracle.e1.bssv.J740120.valueobject;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.ValueObject;

@SuppressWarnings("serial")
public class VIESVatIDValidationWLSVOJAXWS extends ValueObject implements Serializable 
{
	/**
	 * This number and szCountryCode are sent as the request's vatNumber and countryCode.
	 */
	private String szVATRegistrationNumber = null;
	private String szCountryCode = null;
	/**
	 * The requester's own VAT number; it and szRequesterCountryCode are sent as the requester
	 * fields.
	 */
	private String szReqVATRegistrationNumber = null;
	private String szRequesterCountryCode = null;
	/**
	 * Filled from the reply's request identifier.
	 */
	private String szConsultationNumber = null;
	/**
	 * Held as a MMddyyyy string, not as a date type.
	 */
	private String jdRequestSendDate = null;
	private String szName = null;
	/**
	 * Each of the four lines holds at most 40 characters of the reply address; lines beyond the
	 * address's length are not written.
	 */
	private String szAddressLine1 = null;
	private String szAddressLine2 = null;
	private String szAddressLine3 = null;
	private String szAddressLine4 = null;
	/**
	 * "Y" when the reply says valid, "N" otherwise; it stays unchanged when there is no reply or
	 * an exception occurs.
	 */
	private String cValidationResponse = null;
	/**
	 * Only "1" suppresses returned messages.
	 */
	private String cSuppressErrorMessage = null;
	/**
	 * These two error fields are set only on failure, from the message's data dictionary item and
	 * its description.
	 */
	private String szErrorMessageId = null;
	private String szErrorMessageText = null;
	
	
	public void setSzVATRegistrationNumber(String szVATRegistrationNumber) {
		this.szVATRegistrationNumber= szVATRegistrationNumber;
	}
	public String getSzVATRegistrationNumber() {
		return this.szVATRegistrationNumber;
	}
	public void setSzCountryCode(String szCountryCode) {
		this.szCountryCode = szCountryCode;
	}
	public String getSzCountryCode() {
		return this.szCountryCode;
	}
	public void setSzReqVATRegistrationNumber(String szReqVATRegistrationNumber) {
		this.szReqVATRegistrationNumber= szReqVATRegistrationNumber;
	}
	public String getSzReqVATRegistrationNumber() {
		return this.szReqVATRegistrationNumber;
	}
	public void setSzRequesterCountryCode(String szRequesterCountryCode) {
		this.szRequesterCountryCode = szRequesterCountryCode;
	}
	public String getSzRequesterCountryCode() {
		return this.szRequesterCountryCode;
	}
	public void setSzConsultationNumber(String szConsultationNumber) {
		this.szConsultationNumber= szConsultationNumber;
	}
	public String getSzConsultationNumber() {
		return this.szConsultationNumber;
	}
	public void setJdRequestSendDate(String jdRequestSendDate) {
		this.jdRequestSendDate = jdRequestSendDate;
	}
	public String getJdRequestSendDate() {
		return this.jdRequestSendDate;
	}
	public void setSzName(String szName) {
		this.szName = szName;
	}
	public String getSzName() {
		return this.szName;
	}
	public void setSzAddressLine1(String szAddressLine1) {
		this.szAddressLine1 = szAddressLine1;
	}
	public String getSzAddressLine1() {
		return this.szAddressLine1;
	}
	public void setSzAddressLine2(String szAddressLine2) {
		this.szAddressLine2 = szAddressLine2;
	}
	public String getSzAddressLine2() {
		return this.szAddressLine2;
	}
	public void setSzAddressLine3(String szAddressLine3) {
		this.szAddressLine3 = szAddressLine3;
	}
	public String getSzAddressLine3() {
		return this.szAddressLine3;
	}
	public void setSzAddressLine4(String szAddressLine4) {
		this.szAddressLine4 = szAddressLine4;
	}
	public String getSzAddressLine4() {
		return this.szAddressLine4;
	}
	public void setCValidationResponse(String cValidationResponse) {
		this.cValidationResponse = cValidationResponse;
	}
	public String getCValidationResponse() {
		return this.cValidationResponse;
	}
	public void setCSuppressErrorMessage(String cSuppressErrorMessage) {
		this.cSuppressErrorMessage = cSuppressErrorMessage;
	}
	public String getCSuppressErrorMessage() {
		return this.cSuppressErrorMessage;
	}
	public void setSzErrorMessageId(String szErrorMessageId) {
		this.szErrorMessageId = szErrorMessageId;
	}
	public String getSzErrorMessageId() {
		return this.szErrorMessageId;
	}
	public void setSzErrorMessageText(String szErrorMessageText) {
		this.szErrorMessageText = szErrorMessageText;
	}
	public String getSzErrorMessageText() {
		return this.szErrorMessageText;
	}

}
