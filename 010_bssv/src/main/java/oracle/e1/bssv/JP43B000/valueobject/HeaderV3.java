/*
 * Holds the header of a supplier invoice sent for matching: processing version, invoice number,
 * company, supplier and remit-to entities, purchase order key, dates, financial totals, supplier
 * GLN, and arrays of DetailV3 lines and additional charges. Each single nested object starts as an
 * empty instance, and its setter replaces null with a new empty one, so its getter returns
 * non-null. The two arrays start null and are stored as passed. The indexed accessors work on
 * whichever array was set last.
 */
package oracle.e1.bssv.JP43B000.valueobject;

import oracle.e1.bssv.util.J0100010.valueobject.Entity;
import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * The purpose of this class is to manage data that is both put and
 * retrieved by the higher level system.
 */
public class HeaderV3 extends ValueObject implements java.io.Serializable
{
	/**
	 * Strings start null; nested objects are created empty so callers can fill them through the
	 * getters.
	 */
	public HeaderV3()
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
	 * A null argument is replaced with a new empty Entity instead of being stored.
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
	 * Keeps a reference to the caller's array, so later changes to its elements from either side
	 * are seen by both.
	 */
	public void setDetail(DetailV3[] newDetail)
	{
		detail = newDetail;
	}

	/**
	 * setDetail must be called with an array first; until then detail is null and this throws
	 * NullPointerException, and an index outside the array throws ArrayIndexOutOfBoundsException.
	 */
	public DetailV3 getDetail(int index)
	{
		return detail[index];
	}

	/**
	 * Writes into the existing array only and cannot grow it, so the index must be below the
	 * length of the array set last.
	 */
	public void setDetail(int index, DetailV3 newDetail)
	{
		detail[index] = newDetail;
	}

	public DetailV3[] getDetail()
	{
		return detail;
	}

	/**
	 * Stored as passed, null included; the indexed accessors below need a non-null array and an
	 * in-range index.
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
	private DetailV3[] detail;
	private AdditionalCharge[] additionalCharge;
	private HeaderFinancial financialHeader;
        private String supplierGLN;
}
