package oracle.e1.bssv.JPFZPS30.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * This partial Value Object contains the name/value fields for elements under the AmountField tag within a Scanman
 * document.
 *
 **/
public class AmountDataVO extends ValueObject implements java.io.Serializable
{

  /* declare data fields */
  private String name = null;
  /**
   * Both values are kept as text exactly as given. This class does no parsing, trimming or
   * validation.
   */
  private String ocrValue = null;
  private String invoiceValue = null;
  private String error = null;


  /**
   * All fields start null and change only through the setters.
   */
  public AmountDataVO()
  { }

  /* Add DataFields to handle any AmountField name */
  public void setName( java.lang.String name ) { this.name = name; }
  public java.lang.String getName() { return this.name; }

  public void setOcrValue( java.lang.String ocrValue ) { this.ocrValue = ocrValue; }
  public java.lang.String getOcrValue() { return this.ocrValue; }

  public void setInvoiceValue( java.lang.String invoiceValue ) { this.invoiceValue = invoiceValue; }
  public java.lang.String getInvoiceValue() { return this.invoiceValue; }

  public void setError( java.lang.String error ) { this.error = error; }
  public java.lang.String getError() { return this.error; }
}
