package oracle.e1.bssv.JP43B000.valueobject;

import java.io.Serializable;
import java.util.Calendar;

import oracle.e1.bssv.J43B0010.valueobject.InternalDetail;
import oracle.e1.bssv.util.J4100010.valueobject.ItemGroupSupplier;
import oracle.e1.bssv.util.J4100010.valueobject.ProcessItemSupplier;
import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Same as DetailV3, but it uses DetailFinancialV4 and also maps its three tax fields. Nested
 * objects start non-null, and the guarded setters swap null for a fresh empty instance.
 */
public class DetailV4 extends ValueObject implements Serializable {
	private Calendar datePaymentDue = null;
	private String checkRemark = null;
	private PurchaseOrderLineKey purchaseOrderLineKey = new PurchaseOrderLineKey();
	private ItemGroupSupplier item = new ItemGroupSupplier();
	private Quantity quantity = new Quantity();
	private DetailFinancialV4 financialDetail = new DetailFinancialV4();
	/**
	 * DetailV4 constructor comment.
	 */
	public DetailV4() {
		super();
	}
	/**
	 * Sets the datePaymentDue.
	 * @param datePaymentDue The datePaymentDue to set
	 */
	public void setDatePaymentDue(Calendar datePaymentDue) {
		this.datePaymentDue = datePaymentDue;
	}

	/**
	 * Returns the datePaymentDue.
	 * @return Calendar
	 */
	public Calendar getDatePaymentDue() {
		return datePaymentDue;
	}

	/**
	 * Sets the checkRemark.
	 * @param checkRemark The checkRemark to set
	 */
	public void setCheckRemark(String checkRemark) {
		this.checkRemark = checkRemark;
	}

	public void setFinancialDetail1(DetailFinancialV4 financialDetail) {
		this.financialDetail = financialDetail;
	}
	
	/**
	 * Returns the checkRemark.
	 * @return String
	 */
	public String getCheckRemark() {
		return checkRemark;
	}

	/**
	 * Sets the purchaseOrderLineKey.
	 * @param purchaseOrderLineKey The purchaseOrderLineKey to set
	 */
	public void setPurchaseOrderLineKey(PurchaseOrderLineKey purchaseOrderLineKey) {
		// Null becomes a new empty key, so mapFromPublished can read the line number and suffix
		// without a null check.
		if (purchaseOrderLineKey != null)
			this.purchaseOrderLineKey = purchaseOrderLineKey;
		else
			this.purchaseOrderLineKey = new PurchaseOrderLineKey();
	}

	/**
	 * Returns the purchaseOrderLineKey.
	 * @return PurchaseOrderLineKey
	 */
	public PurchaseOrderLineKey getPurchaseOrderLineKey() {
		return purchaseOrderLineKey;
	}

	/**
	 * Sets the item.
	 * @param item The item to set
	 */
	public void setItem(ItemGroupSupplier item) {
		// Null becomes a new empty ItemGroupSupplier, so getItem never returns null.
		if (item != null)
			this.item = item;
		else
			this.item = new ItemGroupSupplier();
	}

	/**
	 * Returns the item.
	 * @return ItemGroupSupplier
	 */
	public ItemGroupSupplier getItem() {
		return item;
	}

	/**
	 * Sets the quantity.
	 * @param quantity The quantity to set
	 */
	public void setQuantity(Quantity quantity) {
		// Null becomes a new empty Quantity, so the UOM and quantity to pay can be read directly.
		if (quantity != null)
			this.quantity = quantity;
		else
			this.quantity = new Quantity();
	}

	/**
	 * Returns the quantity.
	 * @return Quantity
	 */
	public Quantity getQuantity() {
		return quantity;
	}

	/**
	 * Sets the financialDetail.
	 * @param financialDetail The financialDetail to set
	 */
	public void setFinancialDetail(DetailFinancialV4 financialDetail) {
		// Null becomes a new empty DetailFinancialV4, so its getters can be called directly during
		// mapping.
		if (financialDetail != null)
			this.financialDetail = financialDetail;
		else
			this.financialDetail = new DetailFinancialV4();
	}

	/**
	 * Returns the financialDetail.
	 * @return DetailFinancialV4
	 */
	public DetailFinancialV4 getFinancialDetail() {
		return financialDetail;
	}

	/**
	 * Method to map between the Published and Internal value Objects
	 */
	public void mapFromPublished(InternalDetail internalDetail, ProcessItemSupplier itemProcessorVO) {
		// Base items
		internalDetail.setSzRemark(checkRemark);
		// Fields are copied as they stand, with nulls passed through. Item numbers come from
		// itemProcessorVO rather than this object's item field. The caller must pass an
		// itemProcessorVO whose getItemGroupSupplier is non-null.
		internalDetail.setJdDueDate(datePaymentDue);
		internalDetail.setMnOrderLineNumber(purchaseOrderLineKey.getDocumentLineNumber());
		internalDetail.setSzOrderSuffix(purchaseOrderLineKey.getDocumentLineNumberSuffix());
		internalDetail.setSzMatchUOM(quantity.getUnitOfMeasureCodeTransaction());
		internalDetail.setMnMatchUnits(quantity.getQuantityToPay());
		internalDetail.setMnUnitPrice(financialDetail.getCostUnit());
		internalDetail.setMnInvoiceLineAmount(financialDetail.getCostExtended());
		internalDetail.setMnInvoiceLineTax(financialDetail.getAmountTax());
		// Item id, product and catalog are all read from the same ItemGroupSupplier of
		// itemProcessorVO.
		internalDetail.setMnShortItemNumber(itemProcessorVO.getItemGroupSupplier().getItemId());
		internalDetail.setSzIdentifier2ndItem(itemProcessorVO.getItemGroupSupplier().getItemProduct());
		internalDetail.setSzIdentifier3rdItem(itemProcessorVO.getItemGroupSupplier().getItemCatalog());
		internalDetail.setcTaxOverride(financialDetail.getTaxOverride());											
		// These three tax fields are what separate this mapping from DetailV3's. Each is copied
		// even when null, so it overwrites any value already on the internal detail.
		internalDetail.setTaxExplanationCode(financialDetail.getTaxExplanationCode());
		internalDetail.setTaxRateArea(financialDetail.getTaxRateArea());
		internalDetail.setLineTaxableCode(financialDetail.getLineTaxableCode());   
	}
}
