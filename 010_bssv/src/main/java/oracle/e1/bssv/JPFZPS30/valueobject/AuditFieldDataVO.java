package oracle.e1.bssv.JPFZPS30.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * This partial Value Object contains the key/value elements for a single element within an audit record inside of a Scanman document.
 *
 **/
public class AuditFieldDataVO extends ValueObject implements java.io.Serializable
{
  /**
   * Key and value are separate strings and either may be null. Nothing here requires a key to have
   * a value.
   */
  private String auditKey = null;
  private String auditValue = null;


  public AuditFieldDataVO()
  { }

  /* Add audit key/value elements */
  public void setAuditKey( java.lang.String auditKey ) { this.auditKey = auditKey; }
  public java.lang.String getAuditKey() { return this.auditKey; }

  public void setAuditValue( java.lang.String auditValue ) { this.auditValue = auditValue; }
  public java.lang.String getAuditValue() { return this.auditValue; }
}
