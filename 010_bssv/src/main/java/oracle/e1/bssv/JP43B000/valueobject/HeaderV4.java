/*
 * Holds the header of a supplier invoice sent for matching, with the same fields as HeaderV3
 * except that its detail lines are DetailV4. The supplier, remit-to, purchase order key, dates and
 * financial header begin as empty objects, and each of their setters turns null into a new empty
 * instance, so their getters never return null. The detail and additional charge arrays begin null
 * and keep whatever reference is set. Their indexed get and set methods read and write elements of
 * that array in place.
 */
package oracle.e1.bssv.JP43B000.valueobject;

import oracle.e1.bssv.util.J0100010.valueobject.Entity;
import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * The purpose of this class is to manage data that is both put and
 * retrieved by the higher level system.
 */
public class HeaderV4 extends ValueObject implements java.io.Serializable
{
	/**
	 * Nested objects are built empty up front so they can be filled through the getters; strings
	 * and both arrays start null.
	 */
	public HeaderV4()
	{
		processingVersion = null;
		supplierInvoiceNumber = null;
		company = null;
		remitTo = new Entity();
		supplier = new Entity();
		purchaseOrderKey = new PurchaseOrderKey();
		dates = new Dates();
		financialHeader = new HeaderFinancial();
                supplierGLN = null;
	}

	public void setProcessingVersion(String newProcessingVersion)
	{
		processingVersion = newProcessingVersion;
	}

	public String getProcessingVersion()
	{
		return processingVersion;
	}

	public void setSupplierInvoiceNumber(String newSupplierInvoiceNumber)
	{
		supplierInvoiceNumber = newSupplierInvoiceNumber;
	}

	public String getSupplierInvoiceNumber()
	{
		return supplierInvoiceNumber;
	}

	public void setCompany(String newCompany)
	{
		company = newCompany;
	}

	public String getCompany()
	{
		return company;
	}

	/**
	 * Null becomes a new empty Entity, so getSupplier keeps returning an object.
	 */
	public void setSupplier(Entity newSupplier)
	{
		if(newSupplier != null)
			supplier = newSupplier;
		else
			supplier = new Entity();        
	}

	public Entity getSupplier()
	{
		return supplier;
	}

	public void setRemitTo(Entity newRemitTo)
	{
		if(newRemitTo != null)
			remitTo = newRemitTo;
		else
			remitTo = new Entity();        
	}

	public Entity getRemitTo()
	{
		return remitTo;
	}

	public void setPurchaseOrderKey(PurchaseOrderKey newPurchaseOrderKey)
	{
		if(newPurchaseOrderKey != null)
			purchaseOrderKey = newPurchaseOrderKey;
		else
			purchaseOrderKey = new PurchaseOrderKey();        
	}

	public PurchaseOrderKey getPurchaseOrderKey()
	{
		return purchaseOrderKey;
	}

	public void setDates(Dates newDates)
	{
		if(newDates != null)
			dates = newDates;
		else
			dates = new Dates();        
	}

	public Dates getDates()
	{
		return dates;
	}

	/**
	 * The array is held by reference, not copied, so changes the caller makes to it afterwards
	 * show through this header.
	 */
	public void setDetail(DetailV4[] newDetail)
	{
		detail = newDetail;
	}

	/**
	 * Throws NullPointerException if no array has been set and ArrayIndexOutOfBoundsException for
	 * an index outside it; for example, with a two-element array only 0 and 1 are valid.
	 */
	public DetailV4 getDetail(int index)
	{
		return detail[index];
	}

	/**
	 * Replaces one element of the existing array; the array length is fixed by the array passed to
	 * setDetail.
	 */
	public void setDetail(int index, DetailV4 newDetail)
	{
		detail[index] = newDetail;
	}

	public DetailV4[] getDetail()
	{
		return detail;
	}

	/**
	 * Unlike the single-object setters, null is stored as is, which leaves the indexed accessors
	 * with no array to use.
	 */
	public void setAdditionalCharge(AdditionalCharge[] newAdditionalCharge)
	{
		additionalCharge = newAdditionalCharge;
	}

	public AdditionalCharge getAdditionalCharge(int index)
	{
		return additionalCharge[index];
	}

	public void setAdditionalCharge(int index, AdditionalCharge newAdditionalCharge)
	{
		additionalCharge[index] = newAdditionalCharge;
	}

	public AdditionalCharge[] getAdditionalCharge()
	{
		return additionalCharge;
	}

	public void setFinancialHeader(HeaderFinancial newFinancialHeader)
	{
		if(newFinancialHeader != null)
			financialHeader = newFinancialHeader;
		else
			financialHeader = new HeaderFinancial();        
	}

	public HeaderFinancial getFinancialHeader()
	{
		return financialHeader;
	}

        public void setSupplierGLN(String newSupplierGLN) {
            supplierGLN = newSupplierGLN;
        }
        
        public String getSupplierGLN() {
            return supplierGLN;
        }
	private String processingVersion;
	private String supplierInvoiceNumber;
	private String company;

	private Entity remitTo;
	private Entity supplier;
	private PurchaseOrderKey purchaseOrderKey;
	private Dates dates;
	private DetailV4[] detail;
	private AdditionalCharge[] additionalCharge;
	private HeaderFinancial financialHeader;
        private String supplierGLN;
}
