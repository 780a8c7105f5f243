/*
 * Holds one GL distribution line of a V3 voucher request. It carries the same fields as the V2
 * line plus a purchase order key. The subledger, account, account key, posting code and cost
 * object fields start as new instances, and their setters swap null for a fresh instance. The
 * purchase order key also starts as a new instance, but its setter stores null as given. Scalar
 * fields have no default.
 */
package oracle.e1.bssv.JP040000.valueobject;

import java.io.Serializable;
import java.math.BigDecimal;

import oracle.e1.bssv.util.J0900010.valueobject.GLAccount;
import oracle.e1.bssv.util.J0900010.valueobject.GLAccountKey;
import oracle.e1.bssvfoundation.base.ValueObject;

public class GLDistributionV3 extends ValueObject implements Serializable {

  /**
   * Null until set, like the other scalar fields.
   */
  private Integer documentLineNumber;
  /**
   * Units are a Double, unlike the BigDecimal amounts.
   */
  private Double numberofunits;
  private BigDecimal amountDomestic; 
  private BigDecimal amountForeign; 
  private String nameExplanationRemark;
  private String reference;
  private String assetId;
  /**
   * These nested defaults let callers chain into a new object without checking for null.
   */
  private Subledger subledger = new Subledger();
  private GLAccount glAccount = new GLAccount();
  private GLAccountKey glAccountKey = new GLAccountKey();
  private GLPostCodes glPostCodes = new GLPostCodes();
  private GLCostObjects glCostObjects = new GLCostObjects();
  /**
   * Starts non-null, but setGlPurchaseOrderKey(null) makes it null, unlike the other nested
   * fields.
   */
  private GLPurchaseOrderKey glPurchaseOrderKey = new GLPurchaseOrderKey();

  public void setDocumentLineNumber(Integer documentLineNumber) {
    this.documentLineNumber = documentLineNumber;
  }

  public Integer getDocumentLineNumber() {
    return documentLineNumber;
  }

  /**
   * The accessor names spell "NumberofUnits" differently from the field name.
   */
  public void setNumberofUnits(Double numberofunits) {
    this.numberofunits = numberofunits;
  }

  public Double getNumberofUnits() {
    return numberofunits;
  }

  public void setAmountDomestic(BigDecimal amountDomestic) {
    this.amountDomestic = amountDomestic;
  }

  public BigDecimal getAmountDomestic() {
    return amountDomestic;
  }

  public void setAmountForeign(BigDecimal amountForeign) {
    this.amountForeign = amountForeign;
  }

  public BigDecimal getAmountForeign() {
    return amountForeign;
  }

  public void setNameExplanationRemark(String nameExplanationRemark) {
    this.nameExplanationRemark = nameExplanationRemark;
  }

  public String getNameExplanationRemark() {
    return nameExplanationRemark;
  }

  public void setReference(String reference) {
    this.reference = reference;
  }

  public String getReference() {
    return reference;
  }

  public void setAssetId(String assetId) {
    this.assetId = assetId;
  }

  public String getAssetId() {
    return assetId;
  }

  /**
   * A null argument gives a new empty Subledger.
   */
  public void setSubledger(Subledger subledger) {
    if (subledger != null) {
      this.subledger = subledger;
    }
	else{
	  this.subledger = new Subledger();
	}
  }

  public Subledger getSubledger() {
    return subledger;
  }

  /**
   * A null argument gives new posting codes.
   */
  public void setGlPostCodes(GLPostCodes glPostCodes) {
    if (glPostCodes != null) {
      this.glPostCodes = glPostCodes;
    }
	else {
	  this.glPostCodes = new GLPostCodes();
	}
  }

  public GLPostCodes getGlPostCodes() {
    return glPostCodes;
  }

   /**
    * A null argument gives new cost objects.
    */
   public void setGlCostObjects(GLCostObjects glCostObjects) {
    if (glCostObjects != null) {
      this.glCostObjects = glCostObjects;
    }
	else {
	  this.glCostObjects = new GLCostObjects();
	}
  }

  public GLCostObjects getGlCostObjects() {
    return glCostObjects;
  }

  /**
   * A null argument gives a new GLAccount.
   */
  public void setGlAccount(GLAccount glAccount) {
    if (glAccount != null) {
      this.glAccount = glAccount;
    }
	else {
	  this.glAccount = new GLAccount();
	}
  }
  public GLAccount getGlAccount() {
    return glAccount;
  }

  /**
   * A null argument gives a new GLAccountKey.
   */
  public void setGlAccountKey(GLAccountKey glAccountKey) {
    if (glAccountKey != null) {
      this.glAccountKey = glAccountKey;
    }
	else {
	  this.glAccountKey = new GLAccountKey();
	}
  }

  public GLAccountKey getGlAccountKey() {
    return glAccountKey;
  }
  
  /**
   * Stores the argument as is, so getGlPurchaseOrderKey can return null after a null is passed
   * here.
   */
  public void setGlPurchaseOrderKey(GLPurchaseOrderKey glPurchaseOrderKey) {
	this.glPurchaseOrderKey = glPurchaseOrderKey;
  }

  public GLPurchaseOrderKey getGlPurchaseOrderKey() {
	return glPurchaseOrderKey;
  }  

}
