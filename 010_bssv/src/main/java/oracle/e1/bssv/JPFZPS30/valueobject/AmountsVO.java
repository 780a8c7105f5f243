package oracle.e1.bssv.JPFZPS30.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * This Value Object contains all of the VO container elements for the amount field elements within a scanman document.
 * 
 **/ 
public class AmountsVO extends ValueObject implements java.io.Serializable
{
  /**
   * Null until set. The setter keeps the caller's array reference rather than a copy.
   */
  private AmountVO[] amount = null;

  public AmountsVO()
  { }

  /* Define accessor methods for the amount array */
  public void setAmount( oracle.e1.bssv.JPFZPS30.valueobject.AmountVO[] amount ) { this.amount = amount; }
  public oracle.e1.bssv.JPFZPS30.valueobject.AmountVO[] getAmount() { return this.amount; }
  /**
   * Throws when the array is unset or the index is out of range. Nothing is checked here.
   */
  public oracle.e1.bssv.JPFZPS30.valueobject.AmountVO getAmount( int iIndex ) { return this.amount[iIndex]; }

}
