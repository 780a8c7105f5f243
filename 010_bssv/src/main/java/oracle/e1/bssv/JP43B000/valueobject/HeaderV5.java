/*
 * Holds the header of a supplier invoice sent for matching, with the same fields as HeaderV4 but
 * with DetailV5 lines. Those lines can copy themselves into internal records through their own
 * mapping method. The constructor fills every single nested object with an empty instance, and the
 * matching setters swap null for a new empty one, so those getters return non-null. The detail and
 * additional charge arrays start null and are held by reference. The indexed accessors read and
 * replace their elements in place.
 */
package oracle.e1.bssv.JP43B000.valueobject;

import oracle.e1.bssv.util.J0100010.valueobject.Entity;
import oracle.e1.bssvfoundation.base.ValueObject;

public class HeaderV5 extends ValueObject implements java.io.Serializable
{
	/**
	 * Strings and the two arrays are left null; each nested object gets an empty instance that
	 * callers can fill through its getter.
	 */
	public HeaderV5()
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
	 * A null supplier is turned into a new empty Entity, not stored.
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
	 * Stores the caller's array itself, so the header and the caller share the same elements.
	 */
	public void setDetail(DetailV5[] newDetail)
	{
		detail = newDetail;
	}

	/**
	 * Needs a prior setDetail call; a null array gives NullPointerException and an out-of-range
	 * index gives ArrayIndexOutOfBoundsException.
	 */
	public DetailV5 getDetail(int index)
	{
		return detail[index];
	}

	/**
	 * Only replaces an element at an existing position and cannot extend the array.
	 */
	public void setDetail(int index, DetailV5 newDetail)
	{
		detail[index] = newDetail;
	}

	public DetailV5[] getDetail()
	{
		return detail;
	}

	/**
	 * Null is stored unchanged here; the indexed methods below then fail until a real array is
	 * set.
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
	private DetailV5[] detail;
	private AdditionalCharge[] additionalCharge;
	private HeaderFinancial financialHeader;
        private String supplierGLN;
}
