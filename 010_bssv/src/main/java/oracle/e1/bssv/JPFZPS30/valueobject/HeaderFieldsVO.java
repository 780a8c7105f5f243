package oracle.e1.bssv.JPFZPS30.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * This value object contains the array of all header field data elements within a scanman voucher match document.
 * 
 **/ 
public class HeaderFieldsVO extends ValueObject implements java.io.Serializable
{
  /**
   * Null until set. The setter keeps the caller's array reference.
   */
  private HeaderFieldDataVO[] field = null;

  public HeaderFieldsVO()
  { }

  /* Define accessor methods for the field array */
  public void setField( oracle.e1.bssv.JPFZPS30.valueobject.HeaderFieldDataVO[] field ) { this.field = field; }
  public oracle.e1.bssv.JPFZPS30.valueobject.HeaderFieldDataVO[] getField() { return this.field; }
  /**
   * Throws when the array is unset or the index is outside it.
   */
  public oracle.e1.bssv.JPFZPS30.valueobject.HeaderFieldDataVO getField( int iIndex ) { return this.field[iIndex]; }

}
