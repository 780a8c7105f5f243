package oracle.e1.bssv.JPFZPS30.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * This value object contains the array of line item field elements for a single line within a scanman document.
 * 
 **/ 
public class LineVO extends ValueObject implements java.io.Serializable
{
  /**
   * Null until set. The setter keeps the caller's array reference, so changes to that array show
   * here.
   */
  private LineItemDataVO[] lineItemField = null;

  public LineVO()
  { }

  /* Define accessor methods for the lineItemField array */
  public void setLineItemField( oracle.e1.bssv.JPFZPS30.valueobject.LineItemDataVO[] lineItemField ) { this.lineItemField = lineItemField; }
  public oracle.e1.bssv.JPFZPS30.valueobject.LineItemDataVO[] getLineItemField() { return this.lineItemField; }
  /**
   * Throws when the array is unset or the index is outside it.
   */
  public oracle.e1.bssv.JPFZPS30.valueobject.LineItemDataVO getLineItemField( int iIndex ) { return this.lineItemField[iIndex]; } 

}
