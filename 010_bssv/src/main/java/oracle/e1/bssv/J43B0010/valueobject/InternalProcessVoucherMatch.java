/*
 * Holds the header data for one voucher-match request, plus two lists of line records, as a value
 * object built on ValueObject. Callers fill it through setters and read it back through getters.
 * No method here calculates or validates anything beyond null guards. Numeric fields are stored as
 * MathNumeric: overloaded setters accept Integer or BigDecimal and wrap them, and Calendar
 * overloads keep only the Date from getTime(). The detail list holds InternalDetail records and
 * the additional-charge list holds InternalAdditionalCharge records, and each list is read back by
 * index with a cast.
 */
package oracle.e1.bssv.J43B0010.valueobject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Every header field starts as null, so a getter returns null until its setter has run. Callers
 * must handle null for any value they did not supply.
 */
public class InternalProcessVoucherMatch extends ValueObject {

	List internalDetail;
	/**
	 * The String, MathNumeric and Date fields below are nullable holders with no length, range or
	 * format checks. Whatever the caller sets is stored unchanged.
	 */
	private String szInvoiceNumber = null;
	private MathNumeric mnSupplier = null;
	private String szCompany = null;
	private String szSupplierCurrency = null;
	private MathNumeric mnExchageRate = null;
	private String cCurrencyMode = null;
	private String cCurrencyConversionMethod = null;
	private String cCurrencyConverYNAR = null;
	private MathNumeric mnInvoiceAmount = null;
	private String szPaymentTermsCode = null;
	private Date jdInvoiceDate = null;
	private MathNumeric mnInvoiceTax = null;
	private MathNumeric mnOrderNumber = null;
	private String szOrderType = null;
	private String szOrderCompany = null;
	private Date jdDiscountDueDate = null;
	private String cDoneProcessing = null;
	private String szBatchType = null;
	private Date jdBatchDate = null;
	private String szUserId = null;
	private String szComputerID = null;
	private String szProgramId = null;
	private String cVoucherType = null;
	private String szGL_MBFVersion = null;
	private String szAP_MBFVersion = null;
	private MathNumeric mnDocumentNumber = null;
	private String szDocumentType = null;
	private String szDocumentCompany = null;
	private Date jdGLDate = null;
	private String cPaymentInstrument = null;
	private String szCompanyCurrency = null;
	private MathNumeric mnLastLineNumber = null;
	private MathNumeric mnDomAmountToDistribute = null;
	private MathNumeric mnForAmountToDistribute = null;
	private String cBatchStatus = null;
	private String cErrorCode = null;
	private String szP43XPIVersion = null;
	private MathNumeric mnHeaderOrderNumber = null;
	private String szHeaderOrderType = null;
	private String szHeaderOrderCompany = null;
	private String szLoggedVoucherVersion = null;
	private String szVoucherMatchVersion = null;
	private MathNumeric mnAccumulatedAmount = null;
	private String szOrderEntryVersion = null;
	private MathNumeric mnPayeeAddressNumber = null;
	/**
	 * Kept as a plain Integer, not a MathNumeric, so no wrapping overload exists for it and null
	 * is stored as given.
	 */
	private Integer nBypassWarning = null;
	private String szGenericKey = null;
	private String cIsRecordReserved = null;
	// This field represents the array for internal data tables
	private ArrayList internalDetails = new ArrayList();
	// This field represents the array for internal additional charge record 
	private ArrayList internalAdditionalCharge = new ArrayList(); 
		
	/**
	 * These later fields follow the same pattern as the header fields: plain storage, null until
	 * set. The four without an initializer are still null by Java default.
	 */
	private String supplierGLN = null;
	
	private String TaxOverride = null;
	
	private String lineTaxableCode;
	
	private String taxExplanationCode;
	
	private String taxRateArea;
	
	private MathNumeric mnReceiptLineNumber = null;

	public void setSzInvoiceNumber(String szInvoiceNumber) {
		this.szInvoiceNumber = szInvoiceNumber;
	}

	public String getSzInvoiceNumber() {
		return this.szInvoiceNumber;
	}

	/**
	 * Stores the argument as given, so passing a MathNumeric null clears the field. With a bare
	 * null literal, the call is ambiguous between this overload and the Integer one and will not
	 * compile. The caller must cast, for example (MathNumeric) null.
	 */
	public void setMnSupplier(MathNumeric mnSupplier) {
		this.mnSupplier = mnSupplier;
	}

	/**
	 * Wraps the Integer in a new MathNumeric only when it is non-null. A null argument leaves the
	 * earlier value in place rather than clearing it. Example: after setMnSupplier(new
	 * MathNumeric(5)), calling setMnSupplier((Integer) null) still leaves 5 stored.
	 */
	public void setMnSupplier(Integer mnSupplier) {
		if(mnSupplier != null)
			this.mnSupplier = new MathNumeric(mnSupplier);
	}

	public MathNumeric getMnSupplier() {
		return this.mnSupplier;
	}

	public void setSzCompany(String szCompany) {
		this.szCompany = szCompany;
	}

	public String getSzCompany() {
		return this.szCompany;
	}

	public void setSzSupplierCurrency(String szSupplierCurrency) {
		this.szSupplierCurrency = szSupplierCurrency;
	}

	public String getSzSupplierCurrency() {
		return this.szSupplierCurrency;
	}

	public void setMnExchageRate(MathNumeric mnExchageRate) {
		this.mnExchageRate = mnExchageRate;
	}

	/**
	 * Same rule as the Integer overloads: a non-null BigDecimal becomes a new MathNumeric, and
	 * null is ignored so the previous rate survives.
	 */
	public void setMnExchageRate(BigDecimal mnExchageRate) {
		if(mnExchageRate != null)
			this.mnExchageRate = new MathNumeric(mnExchageRate);
	}

	public MathNumeric getMnExchageRate() {
		return this.mnExchageRate;
	}

	public void setCCurrencyMode(String cCurrencyMode) {
		this.cCurrencyMode = cCurrencyMode;
	}

	public String getCCurrencyMode() {
		return this.cCurrencyMode;
	}

	public void setCCurrencyConversionMethod(String cCurrencyConversionMethod) {
		this.cCurrencyConversionMethod = cCurrencyConversionMethod;
	}

	public String getCCurrencyConversionMethod() {
		return this.cCurrencyConversionMethod;
	}

	public void setCCurrencyConverYNAR(String cCurrencyConverYNAR) {
		this.cCurrencyConverYNAR = cCurrencyConverYNAR;
	}

	public String getCCurrencyConverYNAR() {
		return this.cCurrencyConverYNAR;
	}

	public void setMnInvoiceAmount(MathNumeric mnInvoiceAmount) {
		this.mnInvoiceAmount = mnInvoiceAmount;
	}

	/**
	 * A null BigDecimal leaves any earlier invoice amount untouched. Only the MathNumeric overload
	 * can reset the field to null.
	 */
	public void setMnInvoiceAmount(BigDecimal mnInvoiceAmount) {
		if(mnInvoiceAmount != null)
			this.mnInvoiceAmount = new MathNumeric(mnInvoiceAmount);
	}

	public MathNumeric getMnInvoiceAmount() {
		return this.mnInvoiceAmount;
	}

	public void setSzPaymentTermsCode(String szPaymentTermsCode) {
		this.szPaymentTermsCode = szPaymentTermsCode;
	}

	public String getSzPaymentTermsCode() {
		return this.szPaymentTermsCode;
	}

	/**
	 * Stores the caller's Date reference itself. Later changes to that Date object by the caller
	 * show up through getJdInvoiceDate.
	 */
	public void setJdInvoiceDate(Date jdInvoiceDate) {
		this.jdInvoiceDate = jdInvoiceDate;
	}

	/**
	 * Calendar.getTime returns a new Date for the Calendar's current instant. Later changes to the
	 * Calendar therefore do not reach this field. A null Calendar is ignored and leaves the
	 * earlier date.
	 */
	public void setJdInvoiceDate(Calendar jdInvoiceDate) {
		if(jdInvoiceDate != null)
			this.jdInvoiceDate = jdInvoiceDate.getTime();
	}

	public Date getJdInvoiceDate() {
		return this.jdInvoiceDate;
	}

	public void setMnInvoiceTax(MathNumeric mnInvoiceTax) {
		this.mnInvoiceTax = mnInvoiceTax;
	}

	/**
	 * Same wrapping rule as the invoice amount: null BigDecimal is skipped, non-null is wrapped.
	 */
	public void setMnInvoiceTax(BigDecimal mnInvoiceTax) {
		if(mnInvoiceTax != null)
			this.mnInvoiceTax = new MathNumeric(mnInvoiceTax);
	}

	public MathNumeric getMnInvoiceTax() {
		return this.mnInvoiceTax;
	}

	public void setMnOrderNumber(MathNumeric mnOrderNumber) {
		this.mnOrderNumber = mnOrderNumber;
	}

	/**
	 * Integer overload for the order number. A null argument keeps the existing value.
	 */
	public void setMnOrderNumber(Integer mnOrderNumber) {
		if(mnOrderNumber != null)
			this.mnOrderNumber = new MathNumeric(mnOrderNumber);
	}

	public MathNumeric getMnOrderNumber() {
		return this.mnOrderNumber;
	}

	public void setSzOrderType(String szOrderType) {
		this.szOrderType = szOrderType;
	}

	public String getSzOrderType() {
		return this.szOrderType;
	}

	public void setSzOrderCompany(String szOrderCompany) {
		this.szOrderCompany = szOrderCompany;
	}

	public String getSzOrderCompany() {
		return this.szOrderCompany;
	}

	/**
	 * Only a Date overload exists for this field, so callers holding a Calendar must convert it
	 * first. Passing null clears the stored date.
	 */
	public void setJdDiscountDueDate(Date jdDiscountDueDate) {
		this.jdDiscountDueDate = jdDiscountDueDate;
	}

	public Date getJdDiscountDueDate() {
		return this.jdDiscountDueDate;
	}

	public void setCDoneProcessing(String cDoneProcessing) {
		this.cDoneProcessing = cDoneProcessing;
	}

	public String getCDoneProcessing() {
		return this.cDoneProcessing;
	}

	public void setSzBatchType(String szBatchType) {
		this.szBatchType = szBatchType;
	}

	public String getSzBatchType() {
		return this.szBatchType;
	}

	/**
	 * Date-only setter, like the discount due date. The reference is stored directly and null
	 * clears it.
	 */
	public void setJdBatchDate(Date jdBatchDate) {
		this.jdBatchDate = jdBatchDate;
	}

	public Date getJdBatchDate() {
		return this.jdBatchDate;
	}

	public void setSzUserId(String szUserId) {
		this.szUserId = szUserId;
	}

	public String getSzUserId() {
		return this.szUserId;
	}

	public void setSzComputerID(String szComputerID) {
		this.szComputerID = szComputerID;
	}

	public String getSzComputerID() {
		return this.szComputerID;
	}

	public void setSzProgramId(String szProgramId) {
		this.szProgramId = szProgramId;
	}

	public String getSzProgramId() {
		return this.szProgramId;
	}

	public void setCVoucherType(String cVoucherType) {
		this.cVoucherType = cVoucherType;
	}

	public String getCVoucherType() {
		return this.cVoucherType;
	}

	public void setSzGL_MBFVersion(String szGL_MBFVersion) {
		this.szGL_MBFVersion = szGL_MBFVersion;
	}

	public String getSzGL_MBFVersion() {
		return this.szGL_MBFVersion;
	}

	public void setSzAP_MBFVersion(String szAP_MBFVersion) {
		this.szAP_MBFVersion = szAP_MBFVersion;
	}

	public String getSzAP_MBFVersion() {
		return this.szAP_MBFVersion;
	}

	/**
	 * The document number has only a MathNumeric setter. It accepts null and overwrites any
	 * previous value.
	 */
	public void setMnDocumentNumber(MathNumeric mnDocumentNumber) {
		this.mnDocumentNumber = mnDocumentNumber;
	}

	public MathNumeric getMnDocumentNumber() {
		return this.mnDocumentNumber;
	}

	public void setSzDocumentType(String szDocumentType) {
		this.szDocumentType = szDocumentType;
	}

	public String getSzDocumentType() {
		return this.szDocumentType;
	}

	public void setSzDocumentCompany(String szDocumentCompany) {
		this.szDocumentCompany = szDocumentCompany;
	}

	public String getSzDocumentCompany() {
		return this.szDocumentCompany;
	}

	public void setJdGLDate(Date jdGLDate) {
		this.jdGLDate = jdGLDate;
	}

	/**
	 * Mirrors the invoice date Calendar overload: snapshot via getTime, null ignored.
	 */
	public void setJdGLDate(Calendar jdGLDate) {
		if(jdGLDate != null)
			this.jdGLDate = jdGLDate.getTime();
	}

	public Date getJdGLDate() {
		return this.jdGLDate;
	}

	public void setCPaymentInstrument(String cPaymentInstrument) {
		this.cPaymentInstrument = cPaymentInstrument;
	}

	public String getCPaymentInstrument() {
		return this.cPaymentInstrument;
	}

	public void setSzCompanyCurrency(String szCompanyCurrency) {
		this.szCompanyCurrency = szCompanyCurrency;
	}

	public String getSzCompanyCurrency() {
		return this.szCompanyCurrency;
	}

	/**
	 * The line counters and amounts to distribute have only MathNumeric setters. Callers with
	 * BigDecimal or Integer values must build the MathNumeric themselves.
	 */
	public void setMnLastLineNumber(MathNumeric mnLastLineNumber) {
		this.mnLastLineNumber = mnLastLineNumber;
	}

	public MathNumeric getMnLastLineNumber() {
		return this.mnLastLineNumber;
	}

	public void setMnDomAmountToDistribute(MathNumeric mnDomAmountToDistribute) {
		this.mnDomAmountToDistribute = mnDomAmountToDistribute;
	}

	public MathNumeric getMnDomAmountToDistribute() {
		return this.mnDomAmountToDistribute;
	}

	public void setMnForAmountToDistribute(MathNumeric mnForAmountToDistribute) {
		this.mnForAmountToDistribute = mnForAmountToDistribute;
	}

	public MathNumeric getMnForAmountToDistribute() {
		return this.mnForAmountToDistribute;
	}

	public void setCBatchStatus(String cBatchStatus) {
		this.cBatchStatus = cBatchStatus;
	}

	public String getCBatchStatus() {
		return this.cBatchStatus;
	}

	public void setCErrorCode(String cErrorCode) {
		this.cErrorCode = cErrorCode;
	}

	public String getCErrorCode() {
		return this.cErrorCode;
	}

	public void setSzP43XPIVersion(String szP43XPIVersion) {
		this.szP43XPIVersion = szP43XPIVersion;
	}

	public String getSzP43XPIVersion() {
		return this.szP43XPIVersion;
	}

	public void setMnHeaderOrderNumber(MathNumeric mnHeaderOrderNumber) {
		this.mnHeaderOrderNumber = mnHeaderOrderNumber;
	}

	/**
	 * Wraps a non-null Integer. Null keeps the stored header order number, unlike the MathNumeric
	 * overload above it.
	 */
	public void setMnHeaderOrderNumber(Integer mnHeaderOrderNumber) {
		if(mnHeaderOrderNumber != null)
			this.mnHeaderOrderNumber = new MathNumeric(mnHeaderOrderNumber);
	}

	public MathNumeric getMnHeaderOrderNumber() {
		return this.mnHeaderOrderNumber;
	}

	public void setSzHeaderOrderType(String szHeaderOrderType) {
		this.szHeaderOrderType = szHeaderOrderType;
	}

	public String getSzHeaderOrderType() {
		return this.szHeaderOrderType;
	}

	public void setSzHeaderOrderCompany(String szHeaderOrderCompany) {
		this.szHeaderOrderCompany = szHeaderOrderCompany;
	}

	public String getSzHeaderOrderCompany() {
		return this.szHeaderOrderCompany;
	}

	public void setSzLoggedVoucherVersion(String szLoggedVoucherVersion) {
		this.szLoggedVoucherVersion = szLoggedVoucherVersion;
	}

	public String getSzLoggedVoucherVersion() {
		return this.szLoggedVoucherVersion;
	}

	public void setSzVoucherMatchVersion(String szVoucherMatchVersion) {
		this.szVoucherMatchVersion = szVoucherMatchVersion;
	}

	public String getSzVoucherMatchVersion() {
		return this.szVoucherMatchVersion;
	}

	public void setMnAccumulatedAmount(MathNumeric mnAccumulatedAmount) {
		this.mnAccumulatedAmount = mnAccumulatedAmount;
	}

	public MathNumeric getMnAccumulatedAmount() {
		return this.mnAccumulatedAmount;
	}

	public void setSzOrderEntryVersion(String szOrderEntryVersion) {
		this.szOrderEntryVersion = szOrderEntryVersion;
	}

	public String getSzOrderEntryVersion() {
		return this.szOrderEntryVersion;
	}

	public void setMnPayeeAddressNumber(MathNumeric mnPayeeAddressNumber) {
		this.mnPayeeAddressNumber = mnPayeeAddressNumber;
	}

	/**
	 * Same null-skip behaviour as the other Integer overloads.
	 */
	public void setMnPayeeAddressNumber(Integer mnPayeeAddressNumber) {
		if(mnPayeeAddressNumber != null)
			this.mnPayeeAddressNumber = new MathNumeric(mnPayeeAddressNumber);
	}

	public MathNumeric getMnPayeeAddressNumber() {
		return this.mnPayeeAddressNumber;
	}

	/**
	 * Stored as the boxed Integer. Null is kept, so readers must not unbox it without a null
	 * check.
	 */
	public void setNBypassWarning(Integer nBypassWarning) {
		this.nBypassWarning = nBypassWarning;
	}

	public Integer getNBypassWarning() {
		return this.nBypassWarning;
	}

	public void setSzGenericKey(String szGenericKey) {
		this.szGenericKey = szGenericKey;
	}

	public String getSzGenericKey() {
		return this.szGenericKey;
	}

	/**
	 * Replaces the initially empty list with the caller's list object, not a copy. A null argument
	 * is accepted, after which the index getter returns null.
	 */
	public void setInternalDetails(ArrayList Details) {
		this.internalDetails = Details;
	}

	/**
	 * Returns the live list. Adding or removing elements through the result changes this object's
	 * detail lines directly.
	 */
	public ArrayList getInternalDetails() {
		return this.internalDetails;
	}

	/**
	 * Returns null only when the list itself is null. An index outside 0 to size minus 1 throws
	 * IndexOutOfBoundsException from ArrayList.get. An element that is not an InternalDetail
	 * throws ClassCastException at the cast.
	 */
	public InternalDetail getInternalDetails(int i) {
		if (internalDetails != null) {
			return (InternalDetail) internalDetails.get(i);
		} else {
			return null;
		}
	}

	public void setCIsRecordReserved(String cIsRecordReserved) {
		this.cIsRecordReserved = cIsRecordReserved;
	}

	public String getCIsRecordReserved() {
		return this.cIsRecordReserved;
	}

	/**
	 * Same ownership rule as the detail list: the reference is stored as given, and null is
	 * allowed.
	 */
	public void setInternalAdditionalCharge(ArrayList internalAdditionalCharge) {
		this.internalAdditionalCharge = internalAdditionalCharge;
	}

	/**
	 * Returns the live additional-charge list, so changes made by the caller are visible here.
	 */
	public ArrayList getInternalAdditionalCharge() {
		return this.internalAdditionalCharge;
	}

	/**
	 * Works like the detail index getter. Null list gives null, a bad index throws
	 * IndexOutOfBoundsException, and a wrong element type throws ClassCastException.
	 */
	public InternalAdditionalCharge getInternalAdditionalCharge(int i) {
		if (internalAdditionalCharge != null) {
			return (InternalAdditionalCharge) internalAdditionalCharge.get(i);
		} else {
			return null;
		}
	}

	public void setSupplierGLN(String supplierGLN) {
		this.supplierGLN = supplierGLN;
	}

	public String getSupplierGLN() {
		return supplierGLN;
	}

	/**
	 * The parameter has the same name as the field, so this. is what makes the assignment reach
	 * the field instead of the parameter.
	 */
	public void setTaxOverride(String TaxOverride) {
		this.TaxOverride = TaxOverride;
	}

	public String getTaxOverride() {
		return TaxOverride;
	}

	public void setLineTaxableCode(String lineTaxableCode) {
		this.lineTaxableCode = lineTaxableCode;
	}

	public String getLineTaxableCode() {
		return lineTaxableCode;
	}

	public void setTaxExplanationCode(String taxExplanationCode) {
		this.taxExplanationCode = taxExplanationCode;
	}

	public String getTaxExplanationCode() {
		return taxExplanationCode;
	}

	public void setTaxRateArea(String taxRateArea) {
		this.taxRateArea = taxRateArea;
	}

	public String getTaxRateArea() {
		return taxRateArea;
	}
	
	/**
	 * The only setter for this field takes a BigDecimal and ignores null. Once a receipt line
	 * number is stored, no method here can reset it to null.
	 */
	public void setMnReceiptLineNumber(BigDecimal mnReceiptLineNumber) {
		if(mnReceiptLineNumber != null)
			this.mnReceiptLineNumber = new MathNumeric(mnReceiptLineNumber);
	}

	/**
	 * Returns null if the BigDecimal setter was never called with a non-null value.
	 */
	public MathNumeric getMnReceiptLineNumber() {
		return this.mnReceiptLineNumber;
	}
}
