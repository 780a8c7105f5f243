/*
 * Serves a published request to retrieve scan audit MTOM data. The published request is mapped
 * into a new internal value object, FZSCANMANAuditMTOMProcessor fills it, and the result is mapped
 * out into a ShowScanmanAuditMTOMVO. Messages from the inbound mapping, the processor and the
 * outbound mapping all collect in one E1MessageList. An error from the first two aborts the call
 * with an exception; otherwise the list is attached to the response. Each call opens with
 * startPublishedMethod, ends with finishPublishedMethod on success, and closes in a finally block.
 */
package oracle.e1.bssv.JPFZPS31;

import oracle.e1.bssv.JFZPS310.FZSCANMANAuditMTOMProcessor;
import oracle.e1.bssv.JFZPS310.valueobject.InternalScanmanAuditMTOMVO;
import oracle.e1.bssv.JPFZPS31.valueobject.GetScanmanAuditMTOMVO;
import oracle.e1.bssv.JPFZPS31.valueobject.ShowScanmanAuditMTOMVO;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.PublishedBusinessService;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BusinessServiceException;
import oracle.e1.bssvfoundation.util.E1MessageList;

public class FZSCANMANAuditMTOMManager extends PublishedBusinessService
{
   // retrieveScanmanAuditMTOM function
   public ShowScanmanAuditMTOMVO retrieveScanmanAuditMTOM( GetScanmanAuditMTOMVO aGetScanmanAuditMTOMVO ) throws BusinessServiceException
   {
      // Passes null for both context and connection, so the context comes from
      // startPublishedMethod and the processor receives a null connection.
      return this.retrieveScanmanAuditMTOM( null, null, aGetScanmanAuditMTOMVO );
   }

   public ShowScanmanAuditMTOMVO retrieveScanmanAuditMTOM( IContext context, IConnection connection, GetScanmanAuditMTOMVO aGetScanmanAuditMTOMVO ) throws BusinessServiceException
   {
      try
      {
         // The context is reassigned from this call's return value, and every later step,
         // including close, uses that returned context rather than the argument.
         context = this.startPublishedMethod( context, "retrieveScanmanAuditMTOM", aGetScanmanAuditMTOMVO );

         E1MessageList eMsgList = new E1MessageList();

         InternalScanmanAuditMTOMVO aInternalScanmanAuditMTOMVO = new InternalScanmanAuditMTOMVO();

         // map according to import semantics
         eMsgList.addMessages( aGetScanmanAuditMTOMVO.mapFromPublished(aInternalScanmanAuditMTOMVO) );

         // call processor
         eMsgList.addMessages( FZSCANMANAuditMTOMProcessor.internalRetrieveScanmanAuditMTOM( context, connection, aInternalScanmanAuditMTOMVO ) );

         // The check runs before any response is built, so a mapping or processor error becomes
         // one BusinessServiceException holding all messages as a single string. Messages added
         // later by mapToPublished are not checked and reach the caller only through the response.
         if( eMsgList.hasErrors() )
         {
            String szErrorString = eMsgList.getMessagesAsString();

            throw new BusinessServiceException( szErrorString, context );
         }

         // build confirm object
         ShowScanmanAuditMTOMVO aShowScanmanAuditMTOMVO = new ShowScanmanAuditMTOMVO();

         // map according to export semantics
         eMsgList.addMessages(  aShowScanmanAuditMTOMVO.mapToPublished( aInternalScanmanAuditMTOMVO ) );

         // handle confirm fields
         aShowScanmanAuditMTOMVO.setSzScanmanGUID_FZSMGUID( aInternalScanmanAuditMTOMVO.getSzScanmanGUID_FZSMGUID() );
         
         // mapToPublished copies only the MO item array, so the GUID and MO type must be copied
         // here separately.
         aShowScanmanAuditMTOMVO.setSzScanmanMOType_AA15( aInternalScanmanAuditMTOMVO.getSzScanmanMOType_AA15() );

         aShowScanmanAuditMTOMVO.setE1MessageList(eMsgList);

         // Reached only on success; when the error branch throws, only the finally block runs.
         this.finishPublishedMethod( context, "retrieveScanmanAuditMTOM" );

         return aShowScanmanAuditMTOMVO;
     }
     finally
     {
        // Runs on every exit, normal or by exception, using whatever context was obtained.
        this.close( context, "retrieveScanmanAuditMTOM" );
     }
   }
}
