/*
 * Serves the same published scan audit MTOM retrieval, delegating to ScanmanAuditMTOMProcessor. A
 * published request is mapped into an internal value object, the processor fills it, and the
 * filled object is mapped into a ShowScanmanAuditMTOMVO with the GUID and MO type set afterwards.
 * Inbound mapping, processor and outbound mapping messages share one E1MessageList. Errors from
 * the first two stop the call with an exception; otherwise the list travels on the response. Each
 * call goes start, work, finish, with close in a finally block.
 */
package oracle.e1.bssv.JPFZPS31;

import oracle.e1.bssv.JFZPS310.ScanmanAuditMTOMProcessor;
import oracle.e1.bssv.JFZPS310.valueobject.InternalScanmanAuditMTOMVO;
import oracle.e1.bssv.JPFZPS31.valueobject.GetScanmanAuditMTOMVO;
import oracle.e1.bssv.JPFZPS31.valueobject.ShowScanmanAuditMTOMVO;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.PublishedBusinessService;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BusinessServiceException;
import oracle.e1.bssvfoundation.util.E1MessageList;

public class ScanmanAuditMTOMManager extends PublishedBusinessService
{
   // retrieveScanmanAuditMTOM function
   public ShowScanmanAuditMTOMVO retrieveScanmanAuditMTOM( GetScanmanAuditMTOMVO aGetScanmanAuditMTOMVO ) throws BusinessServiceException
   {
      // Null context and connection are passed on; the context is then supplied by
      // startPublishedMethod, while the processor gets a null connection.
      return this.retrieveScanmanAuditMTOM( null, null, aGetScanmanAuditMTOMVO );
   }

   public ShowScanmanAuditMTOMVO retrieveScanmanAuditMTOM( IContext context, IConnection connection, GetScanmanAuditMTOMVO aGetScanmanAuditMTOMVO ) throws BusinessServiceException
   {
      try
      {
         // All later calls use the returned context, not the argument value.
         context = this.startPublishedMethod( context, "retrieveScanmanAuditMTOM", aGetScanmanAuditMTOMVO );

         E1MessageList eMsgList = new E1MessageList();

         InternalScanmanAuditMTOMVO aInternalScanmanAuditMTOMVO = new InternalScanmanAuditMTOMVO();

         // map according to import semantics
         eMsgList.addMessages( aGetScanmanAuditMTOMVO.mapFromPublished(aInternalScanmanAuditMTOMVO) );

         // call processor
         eMsgList.addMessages( ScanmanAuditMTOMProcessor.internalRetrieveScanmanAuditMTOM( context, connection, aInternalScanmanAuditMTOMVO ) );

         // Errors are checked before the response exists, so no partial response is returned;
         // messages from mapToPublished below are never checked, only attached.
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
         
         // These two fields are not covered by mapToPublished, which handles only the MO items.
         aShowScanmanAuditMTOMVO.setSzScanmanMOType_AA15( aInternalScanmanAuditMTOMVO.getSzScanmanMOType_AA15() );

         aShowScanmanAuditMTOMVO.setE1MessageList(eMsgList);

         // Skipped when the error branch throws.
         this.finishPublishedMethod( context, "retrieveScanmanAuditMTOM" );

         return aShowScanmanAuditMTOMVO;
     }
     finally
     {
        // Always runs, so cleanup happens whether the method returns or throws.
        this.close( context, "retrieveScanmanAuditMTOM" );
     }
   }
}
