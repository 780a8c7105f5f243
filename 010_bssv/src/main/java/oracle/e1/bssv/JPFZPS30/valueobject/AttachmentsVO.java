package oracle.e1.bssv.JPFZPS30.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * This Value Object is a container for all mo_item data and the uuid identifier of the associated scanman invoice.
 * 
 **/ 
public class AttachmentsVO extends ValueObject implements java.io.Serializable
{
  /**
   * Null until set, and the caller's array is stored directly. Unlike the other containers, there
   * is no indexed getter.
   */
  private MOItem_Publish[] moItems = null;
  private String scanmanUUID = null;
  private String scanmanMOType = null;
  

  public AttachmentsVO()
  { }

  /* Define accessor methods for the moItems field array */
  public void setMoItems( oracle.e1.bssv.JPFZPS30.valueobject.MOItem_Publish[] moItems){  this.moItems = moItems; }
  /**
   * May return null if no items were set.
   */
  public oracle.e1.bssv.JPFZPS30.valueobject.MOItem_Publish[] getMoItems() { return this.moItems; }
  
  /* Define accessor methods for the UUID field */
  public void setScanmanUUID( java.lang.String uuID ) { this.scanmanUUID = uuID; }
  /**
   * Null until set. Nothing here ties it to a value in any other object.
   */
  public java.lang.String getScanmanUUID() { return this.scanmanUUID; }
    
  /* Define accessor methods for the scanmanMOType field */
  public void setScanmanMOType( java.lang.String scanmanMOType ) { this.scanmanMOType = scanmanMOType; }
  public java.lang.String getScanmanMOType() { return this.scanmanMOType; }  
}
