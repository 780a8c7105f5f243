package oracle.e1.bssv.JPFZPS30.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * This value object contains the array of all audit field data elements within an audit record.
 * 
 **/ 
public class AuditFieldsVO extends ValueObject implements java.io.Serializable
{
  /**
   * Null until set. The setter stores the caller's array reference as is.
   */
  private AuditFieldDataVO[] auditField = null;

  public AuditFieldsVO()
  { }

  /* Define accessor methods for the auditField array */
  public void setAuditField( oracle.e1.bssv.JPFZPS30.valueobject.AuditFieldDataVO[] auditField ) { this.auditField = auditField; }
  public oracle.e1.bssv.JPFZPS30.valueobject.AuditFieldDataVO[] getAuditField() { return this.auditField; }
  /**
   * Throws when the array is unset or the index is outside it.
   */
  public oracle.e1.bssv.JPFZPS30.valueobject.AuditFieldDataVO getAuditField( int iIndex ) { return this.auditField[iIndex]; }

}
