/*
 * Serves a published request to add a scan voucher document. The request is mapped, with the
 * context, into an internal value object, ScanmanVoucherDocumentProcessor adds the document using
 * it, and a ConfirmScanmanVoucherDocumentVO built from the same internal object returns the return
 * code. Messages from mapping and the processor collect in one E1MessageList; any error aborts
 * with an exception, otherwise the list is attached to the confirmation. Calls go start, work,
 * finish, with close in a finally block.
 */
package oracle.e1.bssv.JPFZPS32;

import oracle.e1.bssv.JFZPS320.ScanmanVoucherDocumentProcessor;
import oracle.e1.bssv.JFZPS320.valueobject.InternalScanmanVoucherDocumentVO;
import oracle.e1.bssv.JPFZPS32.valueobject.ConfirmScanmanVoucherDocumentVO;
import oracle.e1.bssv.JPFZPS32.valueobject.ProcessScanmanVoucherDocumentVO;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.PublishedBusinessService;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BusinessServiceException;
import oracle.e1.bssvfoundation.util.E1MessageList;

public class ScanmanVoucherDocumentManager extends PublishedBusinessService
{
   // addScanmanVoucherDocument function
   public ConfirmScanmanVoucherDocumentVO addScanmanVoucherDocument( ProcessScanmanVoucherDocumentVO aProcessScanmanVoucherDocumentVO ) throws BusinessServiceException
   {
      // Hands on a null context and null connection; the context is replaced by
      // startPublishedMethod's return value.
      return this.addScanmanVoucherDocument( null, null, aProcessScanmanVoucherDocumentVO );
   }

   public ConfirmScanmanVoucherDocumentVO addScanmanVoucherDocument( IContext context, IConnection connection, ProcessScanmanVoucherDocumentVO aProcessScanmanVoucherDocumentVO ) throws BusinessServiceException
   {
      try
      {
         context = this.startPublishedMethod( context, "addScanmanVoucherDocument", aProcessScanmanVoucherDocumentVO );

         E1MessageList eMsgList = new E1MessageList();

         InternalScanmanVoucherDocumentVO aInternalScanmanVoucherDocumentVO = new InternalScanmanVoucherDocumentVO();

         // map according to import semantics
         eMsgList.addMessages( aProcessScanmanVoucherDocumentVO.mapFromPublished( context, aInternalScanmanVoucherDocumentVO ) );

         // call processor
         eMsgList.addMessages( ScanmanVoucherDocumentProcessor.internalAddScanmanVoucherDocument( context, connection, aInternalScanmanVoucherDocumentVO ) );

         // Errors from mapping or the processor throw here, so a confirmation is built only after
         // a clean run.
         if( eMsgList.hasErrors() )
         {
            String szErrorString = eMsgList.getMessagesAsString();

            throw new BusinessServiceException( szErrorString, context );
         }

         // build confirm object
         ConfirmScanmanVoucherDocumentVO aConfirmScanmanVoucherDocumentVO = new ConfirmScanmanVoucherDocumentVO(aInternalScanmanVoucherDocumentVO);

         aConfirmScanmanVoucherDocumentVO.setE1MessageList(eMsgList);

         // Only reached on success; the error branch skips it.
         this.finishPublishedMethod( context, "addScanmanVoucherDocument" );

         return aConfirmScanmanVoucherDocumentVO;
     }
     finally
     {
        // Runs on every exit, so the context is closed even when an exception is thrown.
        this.close( context, "addScanmanVoucherDocument" );
     }
   }
}
