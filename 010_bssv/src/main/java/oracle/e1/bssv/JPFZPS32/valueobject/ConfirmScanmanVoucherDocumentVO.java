/*
 * Carries the voucher add confirmation: one return code string copied from the internal value
 * object, plus the inherited message list.
 */
package oracle.e1.bssv.JPFZPS32.valueobject;

import java.io.Serializable;

import oracle.e1.bssv.JFZPS320.valueobject.InternalScanmanVoucherDocumentVO;
import oracle.e1.bssvfoundation.base.MessageValueObject;

public class ConfirmScanmanVoucherDocumentVO extends MessageValueObject implements Serializable
{
   private String bssvReturnCode = null;
   public ConfirmScanmanVoucherDocumentVO()
   {
   }
   
   public void setBssvReturnCode( String _bssvReturnCode )
   {
       bssvReturnCode = _bssvReturnCode;
   }
   
   public String getBssvReturnCode()
   {
      return bssvReturnCode;
   }

   /**
    * The return code comes from the internal object's getSzBSSVReturnCode; the no-argument
    * constructor leaves it null.
    */
   public ConfirmScanmanVoucherDocumentVO( InternalScanmanVoucherDocumentVO aInternalScanmanVoucherDocumentVO )
   {
      setBssvReturnCode(aInternalScanmanVoucherDocumentVO.getSzBSSVReturnCode());
   }
}
