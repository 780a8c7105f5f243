/*
 * Builds the confirmation returned after a V3 voucher is processed, using the same rules as the V2
 * version. The internal document action picks what is copied. "A" or "1" (any case) fills the
 * header key plus one pay-item key per detail line and one GL key per GL line. "D" or "4" fills
 * only the header key. Any other value, including null, returns an empty header.
 */
package oracle.e1.bssv.JP040000.valueobject;

import java.io.Serializable;

import oracle.e1.bssv.J0400001.valueobject.InternalProcessVoucherV3;
import oracle.e1.bssvfoundation.base.MessageValueObject;

public class ConfirmProcessVoucherV3 extends MessageValueObject implements Serializable {

  /**
   * A non-null default, which the setter preserves, so the getter never returns null.
   */
  private ConfirmVoucherHeader confirmVoucherHeader = new ConfirmVoucherHeader();

  public ConfirmProcessVoucherV3() {}

  public ConfirmProcessVoucherV3(InternalProcessVoucherV3 internalVO) {
    // A null action makes both equalsIgnoreCase calls false, so it enters this branch and matches
    // neither "D" nor "4".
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

	  // Both key arrays depend on detail being non-null; without it the confirmation carries only
	  // the header key.
	  if (internalVO.getInternalVoucherDetail() != null) {
		  getConfirmVoucherHeader()
			.getConfirmVoucherDetail()
			.setVoucherLineKey(new VoucherLineKey[internalVO.getInternalVoucherDetail().size()]);
		  for (int i = 0; i < internalVO.getInternalVoucherDetail().size(); i++) {
			// Each array slot starts as null, so a key object is created before its pay item and
			// extension are copied.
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
   * Replaces null with a fresh header so later chained calls stay safe.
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
