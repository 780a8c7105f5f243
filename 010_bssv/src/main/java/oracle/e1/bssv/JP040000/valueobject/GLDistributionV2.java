/*
 * Holds one GL distribution line of a V2 voucher request: a line number, units, amounts, text
 * fields and five nested objects for the subledger, account, account key, posting codes and cost
 * objects. The nested fields start as new instances, and each of their setters swaps null for a
 * fresh instance, so those getters never return null. The scalar fields have no default and store
 * null as given.
 */
package oracle.e1.bssv.JP040000.valueobject;

import java.io.Serializable;
import java.math.BigDecimal;

import oracle.e1.bssv.util.J0900010.valueobject.GLAccount;
import oracle.e1.bssv.util.J0900010.valueobject.GLAccountKey;
import oracle.e1.bssvfoundation.base.ValueObject;

public class GLDistributionV2 extends ValueObject implements Serializable {

  /**
   * Null until set; no default is given for this or the other scalar fields.
   */
  private Integer documentLineNumber;
  /**
   * Units are a Double, while both amounts below are BigDecimal.
   */
  private Double numberofunits;
  private BigDecimal amountDomestic; 
  private BigDecimal amountForeign; 
  private String nameExplanationRemark;
  private String reference;
  private String assetId;
  /**
   * Each nested field starts as an empty instance, so callers can chain into it without a null
   * check.
   */
  private Subledger subledger = new Subledger();
  private GLAccount glAccount = new GLAccount();
  private GLAccountKey glAccountKey = new GLAccountKey();
  private GLPostCodes glPostCodes = new GLPostCodes();
  private GLCostObjects glCostObjects = new GLCostObjects();

  public void setDocumentLineNumber(Integer documentLineNumber) {
    this.documentLineNumber = documentLineNumber;
  }

  public Integer getDocumentLineNumber() {
    return documentLineNumber;
  }

  /**
   * The method names use "NumberofUnits" while the field is numberofunits.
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
   * Null is replaced by a new Subledger rather than stored.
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
   * Same null-to-new rule as setSubledger.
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
    * Same null-to-new rule, keeping getGlCostObjects non-null.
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
   * Null becomes a new GLAccount, so getGlAccount never returns null.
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
   * Null becomes a new GLAccountKey.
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

}
