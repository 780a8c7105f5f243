/*
 * Builds the confirmation returned after a V2 voucher is processed, filling keys according to the
 * internal document action. Action "A" or "1" (any case) copies the header key and then every
 * pay-item key and GL line key. "D" or "4" copies only the header key. Any other action, including
 * null, leaves the default empty header.
 */
package oracle.e1.bssv.JP040000.valueobject;

import java.io.Serializable;

import oracle.e1.bssv.J0400001.valueobject.InternalProcessVoucherV2;
import oracle.e1.bssvfoundation.base.MessageValueObject;

public class ConfirmProcessVoucherV2 extends MessageValueObject implements Serializable {

  /**
   * Starts as an empty header, and the setter swaps null for a new one, so callers can chain
   * getters without null checks.
   */
  private ConfirmVoucherHeader confirmVoucherHeader = new ConfirmVoucherHeader();

  public ConfirmProcessVoucherV2() {}

  public ConfirmProcessVoucherV2(InternalProcessVoucherV2 internalVO) {
    // equalsIgnoreCase returns false for null, so a null action takes this branch, fails the inner
    // test and sets no keys.
    if (!"A".equalsIgnoreCase(internalVO.getCDocumentAction())
     && !"1".equalsIgnoreCase(internalVO.getCDocumentAction())) {
      if ("D".equalsIgnoreCase(internalVO.getCDocumentAction())
       || "4".equalsIgnoreCase(internalVO.getCDocumentAction())) {
        getConfirmVoucherHeader()
          .getVoucherKey()
          .setDocumentNumber(new Integer(internalVO.getMnDocumentNumber().intValue()));
        getConfirmVoucherHeader().getVoucherKey().setDocumentCompany(internalVO.getSzCompanyKey());
        getConfirmVoucherHeader().getVoucherKey().setDocumentTypeCode(internalVO.getSzDocumenttype());
      }
	} else {
      getConfirmVoucherHeader()
        .getVoucherKey()
        .setDocumentNumber(new Integer(internalVO.getMnDocumentNumber().intValue()));
      getConfirmVoucherHeader().getVoucherKey().setDocumentCompany(internalVO.getSzCompanyKey());
      getConfirmVoucherHeader().getVoucherKey().setDocumentTypeCode(internalVO.getSzDocumenttype());

	  // With null detail, neither the line keys nor the GL keys are set, since the GL loop sits
	  // inside this check.
	  if (internalVO.getInternalVoucherDetail() != null) {
		  getConfirmVoucherHeader()
			.getConfirmVoucherDetail()
			.setVoucherLineKey(new VoucherLineKey[internalVO.getInternalVoucherDetail().size()]);
		  for (int i = 0; i < internalVO.getInternalVoucherDetail().size(); i++) {
			// A new array holds nulls, so each slot gets its own key object before its fields are
			// set.
			getConfirmVoucherHeader().getConfirmVoucherDetail().getVoucherLineKey()[i] = new VoucherLineKey();
			getConfirmVoucherHeader()
			  .getConfirmVoucherDetail()
			  .getVoucherLineKey()[i]
			  .setDocumentPayItem(internalVO.getInternalVoucherDetail(i).getSzDocumentPayItem());
			getConfirmVoucherHeader()
			  .getConfirmVoucherDetail()
			  .getVoucherLineKey()[i]
			  .setDocumentPayItemExtension(
			  new Integer(internalVO.getInternalVoucherDetail(i).getMnPayitemExtensionNumber().intValue()));
		  }
		  getConfirmVoucherHeader()
			.getConfirmVoucherDetail()
			.setGlKey(new GLKey[internalVO.getInternalGlDisbribution().size()]);
		  for (int i = 0; i < internalVO.getInternalGlDisbribution().size(); i++) {
			getConfirmVoucherHeader().getConfirmVoucherDetail().getGlKey()[i] = new GLKey();
			getConfirmVoucherHeader()
			  .getConfirmVoucherDetail()
			  .getGlKey()[i]
			  .setDocumentLineNumber(new Integer(internalVO.getInternalGlDisbribution(i).getMnLineNumber().intValue()));
			getConfirmVoucherHeader()
			  .getConfirmVoucherDetail()
			  .getGlKey()[i]
			  .setLineExtensionCode(internalVO.getInternalGlDisbribution(i).getSzLineExtension());
		  }
		}
    }
  }

  /**
   * Null resets the header to a new empty one instead of storing null.
   */
  public void setConfirmVoucherHeader(ConfirmVoucherHeader confirmVoucherHeader) {
    if (confirmVoucherHeader == null) {
      this.confirmVoucherHeader = new ConfirmVoucherHeader();
    } else {
      this.confirmVoucherHeader = confirmVoucherHeader;
    }
  }

  public ConfirmVoucherHeader getConfirmVoucherHeader() {
    return confirmVoucherHeader;
  }
}
