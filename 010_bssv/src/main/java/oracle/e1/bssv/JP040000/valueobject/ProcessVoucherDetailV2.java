/*
 * Holds the voucher lines and GL distribution lines of a V2 voucher request. Both arrays start
 * null, and the setters ignore null, so a set array can only be replaced, never cleared.
 */
package oracle.e1.bssv.JP040000.valueobject;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.ValueObject;

public class ProcessVoucherDetailV2 extends ValueObject implements Serializable {

  private Voucher voucher[];
  private GLDistributionV2 glDistribution[];
  
  /**
   * A null argument keeps the current array, which is null until first set.
   */
  public void setGlDistribution(GLDistributionV2[] glDistribution) {
    if (glDistribution != null) {
      this.glDistribution = glDistribution;
    }
  }

  public GLDistributionV2[] getGlDistribution() {
    return glDistribution;
  }

  /**
   * A null argument leaves the existing voucher array unchanged.
   */
  public void setVoucher(Voucher[] voucher) {
    if (voucher != null) {
	  this.voucher = voucher;
	}
  }

  public Voucher[] getVoucher() {
    return voucher;
  }

}
