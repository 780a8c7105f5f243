/*
 * Holds the header of a supplier invoice sent for matching, with DetailV5 detail lines and
 * AdditionalChargeV6 charges; its other fields match HeaderV5. Each single nested object is
 * created empty and protected by a setter that replaces null with a fresh instance, so those
 * getters always return an object. The two arrays start null, keep the reference they are given,
 * and are read and changed element by element through the indexed accessors.
 */
package oracle.e1.bssv.JP43B000.valueobject;

import oracle.e1.bssv.util.J0100010.valueobject.Entity;
import oracle.e1.bssvfoundation.base.ValueObject;

public class HeaderV6 extends ValueObject implements java.io.Serializable
{
	/**
	 * Leaves strings and both arrays null and gives each nested object an empty instance to be
	 * filled through its getter.
	 */
	public HeaderV6()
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
	 * Shares the given array with the caller instead of copying it.
	 */
	public void setDetail(DetailV5[] newDetail)
	{
		detail = newDetail;
	}

	public DetailV5 getDetail(int index)
	{
		return detail[index];
	}

	public void setDetail(int index, DetailV5 newDetail)
	{
		detail[index] = newDetail;
	}

	public DetailV5[] getDetail()
	{
		return detail;
	}

	/**
	 * Takes AdditionalChargeV6 elements, so arrays of the AdditionalCharge type used by the
	 * earlier headers do not fit here; the reference is stored as passed, null included.
	 */
	public void setAdditionalCharge(AdditionalChargeV6[] newAdditionalCharge)
	{
		additionalCharge = newAdditionalCharge;
	}

	/**
	 * Throws NullPointerException before an array is set and ArrayIndexOutOfBoundsException for an
	 * index outside it; with three charges, only 0 to 2 are valid.
	 */
	public AdditionalChargeV6 getAdditionalCharge(int index)
	{
		return additionalCharge[index];
	}

	/**
	 * Overwrites one element of the existing array; the array's size does not change.
	 */
	public void setAdditionalCharge(int index, AdditionalChargeV6 newAdditionalCharge)
	{
		additionalCharge[index] = newAdditionalCharge;
	}

	public AdditionalChargeV6[] getAdditionalCharge()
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
	private AdditionalChargeV6[] additionalCharge;
	private HeaderFinancial financialHeader;
        private String supplierGLN;
}
