package oracle.e1.bssv.JP43B000.valueobject;

import java.io.Serializable;
import java.util.Calendar;

import oracle.e1.bssv.J43B0010.valueobject.InternalDetail;
import oracle.e1.bssv.util.J4100010.valueobject.ItemGroupSupplier;
import oracle.e1.bssv.util.J4100010.valueobject.ProcessItemSupplier;
import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Published detail line. The nested objects are created up front, and their setters swap null for
 * a fresh empty instance. So purchaseOrderLineKey, item, quantity and financialDetail are never
 * null, and mapFromPublished reads them without checks. datePaymentDue and checkRemark may stay
 * null.
 */
public class DetailV3 extends ValueObject implements Serializable {
	private Calendar datePaymentDue = null;
	private String checkRemark = null;
	private PurchaseOrderLineKey purchaseOrderLineKey = new PurchaseOrderLineKey();
	private ItemGroupSupplier item = new ItemGroupSupplier();
	private Quantity quantity = new Quantity();
	private DetailFinancialV3 financialDetail = new DetailFinancialV3();
	/**
	 * DetailV3 constructor comment.
	 */
	public DetailV3() {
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
		// Null becomes a new empty key, so getPurchaseOrderLineKey never returns null.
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
	public void setFinancialDetail(DetailFinancialV3 financialDetail) {
		// Null becomes a new empty DetailFinancialV3, so mapFromPublished can call its getters
		// directly.
		if (financialDetail != null)
			this.financialDetail = financialDetail;
		else
			this.financialDetail = new DetailFinancialV3();
	}

	/**
	 * Returns the financialDetail.
	 * @return DetailFinancialV3
	 */
	public DetailFinancialV3 getFinancialDetail() {
		return financialDetail;
	}

	/**
	 * Method to map between the Published and Internal value Objects
	 */
	public void mapFromPublished(InternalDetail internalDetail, ProcessItemSupplier itemProcessorVO) {
		// Base items
		internalDetail.setSzRemark(checkRemark);
		// Fields are copied as they stand, with nulls passed through. Item numbers come from
		// itemProcessorVO, not from this object's item field. The caller must pass an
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
		// DetailFinancialV3 has no tax explanation, rate area or taxable code, so this mapping
		// leaves those internal fields as they were.
		internalDetail.setcTaxOverride(financialDetail.getTaxOverride());											
	}
}
