/*
 * Carries one detail line of a supplier invoice that is matched against a purchase order line: the
 * line key, item, quantity, financial amounts, receipt line number, payment due date and a remark.
 * The constructor and the null-replacing setters keep the purchase order line key, item, quantity
 * and financial detail non-null. The due date, remark and receipt line number start null and may
 * stay null. mapFromPublished then copies these values one by one into an InternalDetail, taking
 * the item identifiers from a separate ProcessItemSupplier rather than from this object's own
 * item.
 */
package oracle.e1.bssv.JP43B000.valueobject;

import java.math.BigDecimal;
import java.util.Calendar;

import oracle.e1.bssv.J43B0010.valueobject.InternalDetail;
import oracle.e1.bssv.util.J4100010.valueobject.ItemGroupSupplier;
import oracle.e1.bssv.util.J4100010.valueobject.ProcessItemSupplier;
import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * The purpose of this class is to manage data that is both put and
 * retrieved by the higher level system.
 */
public class DetailV5 extends ValueObject implements java.io.Serializable
{
    /**
     * Creates empty nested objects so the getters return objects a caller can fill in place, and
     * so mapFromPublished can read from them without a null check.
     */
    public DetailV5()
    {
        datePaymentDue = null;
        checkRemark = null;
        purchaseOrderLineKey = new PurchaseOrderLineKey();
        item = new ItemGroupSupplier();
        quantity = new Quantity();
        receiptLineNumber = null;
        financialDetail = new DetailFinancialV4();

    }

    public void setDatePaymentDue(Calendar newDatePaymentDue) {
        datePaymentDue = newDatePaymentDue;
    }

    public Calendar getDatePaymentDue() {
        return datePaymentDue;
    }

    public void setCheckRemark(String newCheckRemark) {
        checkRemark = newCheckRemark;
    }
    
    /**
     * Stores the argument as given, including null; setFinancialDetail is the variant that
     * replaces a null argument with an empty DetailFinancialV4.
     */
    public void setFinancialDetail1(DetailFinancialV4 financialDetail1) {
            this.financialDetail = financialDetail1;
        }

    public String getCheckRemark() {
        return checkRemark;
    }

    /**
     * A null argument is replaced with a new empty key, so this setter never leaves the field
     * null.
     */
    public void setPurchaseOrderLineKey(PurchaseOrderLineKey newPurchaseOrderLineKey)
    {
        if(newPurchaseOrderLineKey != null)
            purchaseOrderLineKey = newPurchaseOrderLineKey;
        else
            purchaseOrderLineKey = new PurchaseOrderLineKey();        
    }

    public PurchaseOrderLineKey getPurchaseOrderLineKey()
    {
        return purchaseOrderLineKey;
    }

    public void setItem(ItemGroupSupplier newItem)
    {
        if(newItem != null)
            item = newItem;
        else
            item = new ItemGroupSupplier();        
    }

    public ItemGroupSupplier getItem()
    {
        return item;
    }

    public void setQuantity(Quantity newQuantity)
    {
        if(newQuantity != null)
            quantity = newQuantity;
        else
            quantity = new Quantity();        
    }

    public Quantity getQuantity()
    {
        return quantity;
    }

    public void setReceiptLineNumber(BigDecimal newReceiptLineNumber) {
        receiptLineNumber = newReceiptLineNumber;
    }

    public BigDecimal getReceiptLineNumber() {
        return receiptLineNumber;
    }

    public void setFinancialDetail(DetailFinancialV4 newFinancialDetail)
    {
        if(newFinancialDetail != null)
            financialDetail = newFinancialDetail;
        else
            financialDetail = new DetailFinancialV4();        
    }

    public DetailFinancialV4 getFinancialDetail()
    {
        return financialDetail;
    }

    /**
     * Overwrites the internal detail's remark, due date, line number and suffix, unit of measure,
     * units to pay, unit price, line amount and tax, item numbers, tax settings and receipt line
     * number with this line's values. Both arguments must be non-null, as must the
     * ItemGroupSupplier that itemProcessorVO returns, or a NullPointerException is thrown partway
     * through the copy.
     */
    public void mapFromPublished(InternalDetail detailProcessor, ProcessItemSupplier itemProcessorVO) {
        detailProcessor.setSzRemark(checkRemark);
        detailProcessor.setJdDueDate(datePaymentDue);
        detailProcessor.setMnOrderLineNumber(purchaseOrderLineKey.getDocumentLineNumber());
        detailProcessor.setSzOrderSuffix(purchaseOrderLineKey.getDocumentLineNumberSuffix());
        detailProcessor.setSzMatchUOM(quantity.getUnitOfMeasureCodeTransaction());
        detailProcessor.setMnMatchUnits(quantity.getQuantityToPay());
        detailProcessor.setMnUnitPrice(financialDetail.getCostUnit());

        detailProcessor.setMnInvoiceLineAmount(financialDetail.getCostExtended());
        detailProcessor.setMnInvoiceLineTax(financialDetail.getAmountTax());
        // All three item identifiers come from itemProcessorVO, so the item stored on this object
        // is not read here.
        detailProcessor.setMnShortItemNumber(itemProcessorVO.getItemGroupSupplier().getItemId());
        detailProcessor.setSzIdentifier2ndItem(itemProcessorVO.getItemGroupSupplier().getItemProduct());
        detailProcessor.setSzIdentifier3rdItem(itemProcessorVO.getItemGroupSupplier().getItemCatalog());
        detailProcessor.setcTaxOverride(financialDetail.getTaxOverride());
        detailProcessor.setTaxExplanationCode(financialDetail.getTaxExplanationCode());
        detailProcessor.setTaxRateArea(financialDetail.getTaxRateArea());
        detailProcessor.setLineTaxableCode(financialDetail.getLineTaxableCode());
        detailProcessor.setMnReceiptLineNumber(getReceiptLineNumber());
    }

    private Calendar datePaymentDue;
    private String checkRemark;
    private PurchaseOrderLineKey purchaseOrderLineKey;
    private ItemGroupSupplier item;
    private Quantity quantity;
    private BigDecimal receiptLineNumber;
    private DetailFinancialV4 financialDetail;

}
