package oracle.e1.bssv.JPFZPS30.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * This value object contains the array of all line item elements within a scanman voucher match document.
 * 
 **/ 
public class LineItemsVO extends ValueObject implements java.io.Serializable
{
  /**
   * Null until set, and each entry holds the fields of one line. The setter keeps the caller's
   * array reference.
   */
  private LineVO[] lineItem = null;

  public LineItemsVO()
  { }

  /* Define accessor methods for the lineItem array */
  public void setLineItem( oracle.e1.bssv.JPFZPS30.valueobject.LineVO[] lineItem ) { this.lineItem = lineItem; }
  public oracle.e1.bssv.JPFZPS30.valueobject.LineVO[] getLineItem() { return this.lineItem; }
  /**
   * Throws when the array is unset or the index is outside it.
   */
  public oracle.e1.bssv.JPFZPS30.valueobject.LineVO getLineItem( int iIndex ) { return this.lineItem[iIndex]; } 
 

}
