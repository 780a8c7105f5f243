/*
 * Maps a published voucher-match request, held in a single HeaderV3, onto an
 * InternalProcessVoucherMatch. mapFromPublished first resolves the supplier and remit-to entities
 * and copies the header fields. It then formats the two company values, converts each detail line
 * after an optional item lookup, and keeps only the additional charges that carry data. Problems
 * from these steps go into the returned E1MessageList instead of stopping the mapping.
 */
package oracle.e1.bssv.JP43B000.valueobject;

import java.io.Serializable;
import java.util.ArrayList;

import oracle.e1.bssv.J43B0010.valueobject.InternalAdditionalCharge;
import oracle.e1.bssv.J43B0010.valueobject.InternalDetail;
import oracle.e1.bssv.J43B0010.valueobject.InternalProcessVoucherMatch;
import oracle.e1.bssv.util.J0100010.EntityProcessor;
import oracle.e1.bssv.util.J4100010.InventoryItemIdProcessor;
import oracle.e1.bssv.util.J4100010.valueobject.ProcessItemSupplier;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BSSVDataFormatterException;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;

public class ProcessVoucherMatchV3 extends ValueObject implements Serializable {
	//Header object
	private HeaderV3 header = new HeaderV3();
	/**
	 * A null argument is replaced by a new empty HeaderV3, so header is never null and the mapping
	 * can dereference it without a check.
	 */
	public void setHeader(HeaderV3 header) {
		
		if (header != null) 
			this.header = header; 
		else 
			this.header =  new HeaderV3();
			
	}

	public HeaderV3 getHeader() {
		return header; 
	}

	//Map Header to Internal value object 
	public E1MessageList mapFromPublished(IContext context, IConnection connection, InternalProcessVoucherMatch vo){
		// Messages from entity, item and formatting steps are gathered here, and none of them ends
		// the method early, so the caller must inspect the list.
		E1MessageList retMessages = new E1MessageList();
		// Both entities are processed before getEntityId is read below, so anything processEntity
		// sets on those objects reaches the internal value object.
		retMessages.addMessages(EntityProcessor.processEntity(context, connection, header.getSupplier()));
		retMessages.addMessages(EntityProcessor.processEntity(context, connection, header.getRemitTo()));
		//Map Header
		//******J43B0010.InternalProcessVoucherMatch**************
		vo.setSzP43XPIVersion(header.getProcessingVersion());
		vo.setSzInvoiceNumber(header.getSupplierInvoiceNumber());
		vo.setMnSupplier(header.getSupplier().getEntityId());
		vo.setMnPayeeAddressNumber(header.getRemitTo().getEntityId());
		// The purchase order number and type are written into both the order fields and the header
		// order fields, so both hold the same key.
		vo.setMnOrderNumber(header.getPurchaseOrderKey().getDocumentNumber());
		vo.setMnHeaderOrderNumber(header.getPurchaseOrderKey().getDocumentNumber());
		vo.setSzOrderType(header.getPurchaseOrderKey().getDocumentTypeCode());
		vo.setSzHeaderOrderType(header.getPurchaseOrderKey().getDocumentTypeCode());
		vo.setSzHeaderOrderCompany(header.getPurchaseOrderKey().getDocumentCompany());
		vo.setJdInvoiceDate(header.getDates().getDateInvoice());
		vo.setJdGLDate(header.getDates().getDateAccounting());
		vo.setSzSupplierCurrency(header.getFinancialHeader().getCurrencyCode());
		vo.setMnExchageRate(header.getFinancialHeader().getRateExchangeOverride());
		vo.setMnInvoiceAmount(header.getFinancialHeader().getAmountTotalInvoice());
		vo.setMnInvoiceTax(header.getFinancialHeader().getAmountTax());
		vo.setSzPaymentTermsCode(header.getFinancialHeader().getPaymentTermsCode());
		vo.setSupplierGLN(header.getSupplierGLN());
		//Resolve Company and format
		if (header.getCompany() != null){
		try{
		// If formatting fails, szCompany stays unset, the error is logged, and message 002FIS with
		// the raw company is added; mapping then continues.
		vo.setSzCompany(context.getBSSVDataFormatter().format(this.header.getCompany(), "CO"));
		}catch(BSSVDataFormatterException e){
			context.getBSSVLogger().app(context, "Error when formatting Company.", null, this, e);
			retMessages.addMessage(new E1Message(context, "002FIS", this.header.getCompany()));
		}    		
		}
		if (header.getPurchaseOrderKey().getDocumentCompany() != null){
			try{
			// The formatting key here is "KCOO", not "CO", and a failure likewise leaves
			// szOrderCompany unset and adds 002FIS.
			vo.setSzOrderCompany(context.getBSSVDataFormatter().format(this.header.getPurchaseOrderKey().getDocumentCompany(), "KCOO"));
			}catch(BSSVDataFormatterException e){
				context.getBSSVLogger().app(context, "Error when formatting Company.", null, this, e);
				retMessages.addMessage(new E1Message(context, "002FIS", this.header.getPurchaseOrderKey().getDocumentCompany()));
			}    	
		}
		//Map Details from array
		if(this.header.getDetail() != null){
			// A null detail array leaves the internal details unset on vo, while an empty array
			// sets an empty list.
			ArrayList internalDetails = new ArrayList();
			//process all details		
			for(int i = 0; i < this.header.getDetail().length; i++){
			// Built for every line, even when no lookup runs, because the detail's own
			// mapFromPublished takes it; all lines share the header supplier's id.
			ProcessItemSupplier itemProcessorVO = new ProcessItemSupplier(this.header.getDetail(i).getItem(),null,this.header.getSupplier().getEntityId(), null);
			//Resolve the item when a supplier or free-form item number is given
			if(this.header.getDetail(i).getItem().getItemSupplier() != null ||this.header.getDetail(i).getItem().getItemFreeForm()!= null){
				// Lookup messages are appended, but the line is still mapped and added even if the
				// lookup reported errors.
				retMessages.addMessages(InventoryItemIdProcessor.processInventoryItemId(context, connection, itemProcessorVO));
			}
			InternalDetail internalDetail = new InternalDetail();
		    	this.header.getDetail(i).mapFromPublished(internalDetail, itemProcessorVO);
		    	internalDetails.add(internalDetail);
			}	
			vo.setInternalDetails(internalDetails);
		}
		//map additional charges
		if(this.header.getAdditionalCharge() != null){
			ArrayList internalAdditionalCharge = new ArrayList();
			for(int j = 0; j < this.header.getAdditionalCharge().length; j++){
				// Empty charges are dropped, so for three charges with an all-null middle one the
				// list holds two and later indexes shift down.
				if(isAdditionalChargeValid(this.header.getAdditionalCharge(j))){
					internalAdditionalCharge.add(new InternalAdditionalCharge(this.header.getAdditionalCharge(j)));
				}
			}
		vo.setInternalAdditionalCharge(internalAdditionalCharge);
		}
		return retMessages;
	}
	//check is additional charge is valid
	public boolean isAdditionalChargeValid(AdditionalCharge voAdditionalCharge){
		// Returns false only when all eight fields are null; one non-null value, such as just a
		// description, keeps the charge.
		if(voAdditionalCharge.getAdditionalChargeAmt() == null &&
				voAdditionalCharge.getAdditionalChargeQty() == null &&
				voAdditionalCharge.getDescription1() == null &&
				voAdditionalCharge.getExpenseAcctNumber() == null &&
				voAdditionalCharge.getLineTaxableCode() == null &&
				voAdditionalCharge.getLineTaxAmount() == null &&
				voAdditionalCharge.getTaxExplanationCode() == null &&
				voAdditionalCharge.getTaxRateArea() == null){
			 return false;
		}
		return true;
	}
}
