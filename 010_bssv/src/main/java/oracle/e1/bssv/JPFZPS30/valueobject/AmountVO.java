package oracle.e1.bssv.JPFZPS30.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * This Value Object is a container for all of the available AmountField elements within a scanman document.
 * 
 **/ 
public class AmountVO extends ValueObject implements java.io.Serializable
{
  /**
   * Stays null until set. The setter stores the caller's array itself, so later changes to that
   * array show here.
   */
  private AmountDataVO[] amountField = null;

  public AmountVO()
  { }

  /* Define accessor methods for the amount field array */
  public void setAmountField( oracle.e1.bssv.JPFZPS30.valueobject.AmountDataVO[] amountField ) { this.amountField = amountField; }
  public oracle.e1.bssv.JPFZPS30.valueobject.AmountDataVO[] getAmountField() { return this.amountField; }
  /**
   * Throws NullPointerException while the array is unset, and ArrayIndexOutOfBoundsException for
   * an index outside it.
   */
  public oracle.e1.bssv.JPFZPS30.valueobject.AmountDataVO getAmountField( int iIndex ) { return this.amountField[iIndex]; }

}
