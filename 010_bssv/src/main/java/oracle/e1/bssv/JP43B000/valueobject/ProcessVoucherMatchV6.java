/*
 * Maps a published V6 voucher-match header onto an internal voucher-match value object for later
 * processing. mapFromPublished first processes the supplier and remit-to entities, then copies the
 * header, purchase order, date and financial fields. It formats the two company codes through the
 * context's data formatter and builds the internal detail lines and additional charge lines.
 * Messages from entity, item and formatting steps go into one list that is returned rather than
 * thrown, so the mapping runs to the end even when steps fail.
 */
package oracle.e1.bssv.JP43B000.valueobject;

import java.util.ArrayList;

import oracle.e1.bssv.J43B0010.valueobject.InternalAdditionalCharge;
import oracle.e1.bssv.J43B0010.valueobject.InternalDetail;
import oracle.e1.bssvfoundation.base.ValueObject;

public class ProcessVoucherMatchV6 extends ValueObject implements java.io.Serializable
{
  /**
   * Starts as an empty HeaderV6, and setHeader keeps it non-null, so mapFromPublished can call
   * header getters without a null check on the header itself.
   */
  private HeaderV6 header = new HeaderV6();

  public ProcessVoucherMatchV6()
  {
  }

  /**
   * A null argument is replaced with a fresh empty HeaderV6 instead of being stored.
   */
  public void setHeader(oracle.e1.bssv.JP43B000.valueobject.HeaderV6 header) {
    if (header != null) {
      this.header = header;
    }
    else {
      this.header = new HeaderV6();
    }
  }

  public HeaderV6 getHeader() {
    return header;
  }


  /**
   * This method will map the fields from the V6 Header Voucher Match
   * Value Object to the Internal Process Voucher Match Value Object.
   *
   * The company fields will be formatted with the BSSV data formatter.
   **/
  public oracle.e1.bssvfoundation.util.E1MessageList mapFromPublished(oracle.e1.bssvfoundation.base.IContext context, oracle.e1.bssvfoundation.connection.IConnection conn, oracle.e1.bssv.J43B0010.valueobject.InternalProcessVoucherMatch vo)
  {
    // Formatting failures below add a message here and mapping continues, so the caller must check
    // this list for errors before trusting the internal object.
    oracle.e1.bssvfoundation.util.E1MessageList retMessages = new oracle.e1.bssvfoundation.util.E1MessageList();

    // EntityProcessing
    retMessages.addMessages( oracle.e1.bssv.util.J0100010.EntityProcessor.processEntity( context, conn, header.getSupplier() ) );
    // Both entities are processed before their entity ids are copied below, and their messages are
    // added without stopping the mapping.
    retMessages.addMessages( oracle.e1.bssv.util.J0100010.EntityProcessor.processEntity( context, conn, header.getRemitTo() ) );

    // HeaderProcessing
    HeaderV6 header = this.header;

    vo.setSzP43XPIVersion( header.getProcessingVersion() );

    // Set the Standard Header information into the VO
    vo.setSzInvoiceNumber( header.getSupplierInvoiceNumber() );


    vo.setMnSupplier( header.getSupplier().getEntityId() );
    vo.setMnPayeeAddressNumber( header.getRemitTo().getEntityId() );

    vo.setMnOrderNumber( header.getPurchaseOrderKey().getDocumentNumber() );
    // The same purchase order document number fills both the order number and the header order
    // number; the type code does the same on the next two lines.
    vo.setMnHeaderOrderNumber( header.getPurchaseOrderKey().getDocumentNumber() );
    vo.setSzOrderType( header.getPurchaseOrderKey().getDocumentTypeCode() );
    vo.setSzHeaderOrderType( header.getPurchaseOrderKey().getDocumentTypeCode() );
    vo.setSzHeaderOrderCompany( header.getPurchaseOrderKey().getDocumentCompany() );

    vo.setJdInvoiceDate( header.getDates().getDateInvoice() );
    vo.setJdGLDate( header.getDates().getDateAccounting() );

    // header/finanicalheader values
    vo.setSzSupplierCurrency( header.getFinancialHeader().getCurrencyCode() );
    vo.setMnExchageRate( header.getFinancialHeader().getRateExchangeOverride() );
    vo.setMnInvoiceAmount( header.getFinancialHeader().getAmountTotalInvoice() );

    vo.setMnInvoiceTax( header.getFinancialHeader().getAmountTax() );
    vo.setSzPaymentTermsCode( header.getFinancialHeader().getPaymentTermsCode() );
    
    vo.setSupplierGLN( header.getSupplierGLN() );



    // We will format company into the value object
    if( header.getCompany() != null )
    {
      try
      {
        // The company is formatted with the "CO" key only when it is non-null; a null company
        // leaves szCompany unset on the internal object.
        vo.setSzCompany( context.getBSSVDataFormatter().format( this.header.getCompany(), "CO" ) );
      }
      catch( oracle.e1.bssvfoundation.exception.BSSVDataFormatterException formatException )
      {
         context.getBSSVLogger().app( context, "Error when formatting Company.", null, this, formatException );

         // The message carries the unformatted company value, and szCompany stays unset after a
         // failure.
         retMessages.addMessage( new oracle.e1.bssvfoundation.util.E1Message( context, "002FIS", this.header.getCompany() ) );
      }
    }

    // We will format order company into the value object
    if( header.getPurchaseOrderKey().getDocumentCompany() != null )
    {
      try
      {
        // The same pattern applies here with the "KCOO" key, and the result goes to szOrderCompany
        // rather than the header order company set earlier.
        vo.setSzOrderCompany( context.getBSSVDataFormatter().format( this.header.getPurchaseOrderKey().getDocumentCompany(), "KCOO" ) );
      }
      catch( oracle.e1.bssvfoundation.exception.BSSVDataFormatterException formatException )
      {
         context.getBSSVLogger().app( context, "Error when formatting Company.", null, this, formatException );

         retMessages.addMessage( new oracle.e1.bssvfoundation.util.E1Message( context, "002FIS", this.header.getPurchaseOrderKey().getDocumentCompany() ) );
      }
    }

    // DetailProcessing
    if( this.header.getDetail() != null )
    {
      ArrayList internalDetails = new ArrayList();

      for( int i = 0; i < this.header.getDetail().length; i++ )
      {
        // Built for every line with that line's item and the header supplier id, and passed to the
        // line's mapFromPublished even when item id processing below is skipped.
        oracle.e1.bssv.util.J4100010.valueobject.ProcessItemSupplier itemProcessorVO = new oracle.e1.bssv.util.J4100010.valueobject.ProcessItemSupplier( this.header.getDetail(i).getItem(), null, this.header.getSupplier().getEntityId(), null );

        // If a supplier or free form item is given, process the inventory item id
        if( (this.header.getDetail(i).getItem().getItemSupplier() != null) || (this.header.getDetail(i).getItem().getItemFreeForm() != null) )
        {
          // Inventory item id processing runs only when a supplier or free-form item is given.
          retMessages.addMessages( oracle.e1.bssv.util.J4100010.InventoryItemIdProcessor.processInventoryItemId( context, conn, itemProcessorVO ) );

        }

        InternalDetail internalDetail = new InternalDetail();

        // All fields will be mapped to the new internal voucher match value object
        this.header.getDetail(i).mapFromPublished( internalDetail, itemProcessorVO );

        // Add this internal detail line to the list of detail lines ...
        internalDetails.add( internalDetail );
      }

      // The list is set only when the detail array is non-null; an empty array yields an empty
      // list.
      vo.setInternalDetails( internalDetails );
    }

    // Additional Charges
    if (this.header.getAdditionalCharge() != null) {
        ArrayList internalAdditionalCharge = new ArrayList();

        for (int j = 0; j < this.header.getAdditionalCharge().length; j++)
        {
            // Charges with every checked field null are dropped. For example, three charges where
            // the middle one is all null give a list of two.
            if(isAdditionalChargeValid(this.header.getAdditionalCharge(j)))
            {
                internalAdditionalCharge.add(new InternalAdditionalCharge(this.header.getAdditionalCharge(j)));
            }
        }
       
        vo.setInternalAdditionalCharge(internalAdditionalCharge);

    }

    return retMessages;
  }

  //check if all fields on additional charge is empty
  public boolean isAdditionalChargeValid(AdditionalChargeV6 voAdditionalCharge)
  {
    // This returns false only when all eight fields are null, and any single non-null field keeps
    // the charge. The argument itself must not be null.
    if(voAdditionalCharge.getAdditionalChargeAmt() == null && voAdditionalCharge.getAdditionalChargeQty() == null &&
        voAdditionalCharge.getDescription1() == null && voAdditionalCharge.getExpenseAcctNumber() == null && 
        voAdditionalCharge.getLineTaxableCode() == null && voAdditionalCharge.getLineTaxAmount() == null &&
        voAdditionalCharge.getTaxExplanationCode() == null && voAdditionalCharge.getTaxRateArea() == null)
    {
        return false;
    }
    return true;
  }

}
