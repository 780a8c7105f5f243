package oracle.e1.bssv.JPFZPS30.valueobject;

import oracle.e1.bssvfoundation.base.MessageValueObject;

/**
 * The confirm Scanman Invoice Value Object contains the BSSV import result for the scanman invoice data passed in.
 * The scanmanUUID field contains a reference to the document imported into the bssv processing tables.
 * 
 **/ 
public class ConfirmScanmanInvoiceVO extends MessageValueObject implements java.io.Serializable
{
  /**
   * Stays null until set. The import manager sets only "SUCCESS", because errors reach callers as
   * exceptions.
   */
  private String bssvImportResult = null;
  /**
   * Filled from the internal value object after the import processor has run.
   */
  private String scanmanUUID = null;

  public ConfirmScanmanInvoiceVO()
  { }

  /* Define accessor methods for the bssvImportResult field */
  public void setBssvImportResult( java.lang.String bssvImportResult )
  {
    this.bssvImportResult = bssvImportResult;
  }

  /**
   * @return the bssvImportResult
   */
  public java.lang.String getBssvImportResult()
  {
    return this.bssvImportResult;
  }

  /* Define accessor methods for the scanmanUUID field */
  public void setScanmanUUID( java.lang.String scanmanUUID )
  {
    this.scanmanUUID = scanmanUUID;
  }

  /**
   * @return the scanmanUUID
   */
  public java.lang.String getScanmanUUID()
  {
    return this.scanmanUUID;
  }

}
