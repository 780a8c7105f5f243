package oracle.e1.bssv.JPFZPS30;

import oracle.e1.bssv.JFZPS300.ScanmanDataImportProcessor;
import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanDataImportVO;
import oracle.e1.bssv.JPFZPS30.valueobject.ConfirmScanmanInvoiceVO;
import oracle.e1.bssv.JPFZPS30.valueobject.ScanmanInvoiceVO;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.PublishedBusinessService;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BusinessServiceException;
import oracle.e1.bssvfoundation.util.E1MessageList;

/**
 *  Business service method that can be used to import Scanman Invoice data into the bssv processing tables.
 *
 **/
public class ScanmanDataImportManager extends PublishedBusinessService
{
  /**
   * @see importScanmanData(IContext context, IConnection conn, ScanmanInvoiceVO vo)
   *
   **/
  public ConfirmScanmanInvoiceVO importScanmanData( ScanmanInvoiceVO vo )
  throws BusinessServiceException
  {
    // Passes a null context and connection. The three-argument form takes its context from
    // startPublishedMethod.
    return importScanmanData( null, null, vo );
  }


  /**
   ** Method to carry out the relevant processing to store the invoice data into the BSSV processing tables.
   **
   ** The processing will read the passed in ScanmanInvoiceVO, map its fields to an InternalScanmanDataImportVO,
   ** the method will then pass this internal VO to the ScanmanDataImportProcessor
   ** which will update the relevant table records.
   **
   ** If the mapping returned no errors, the method will return a ConfirmScanmanInvoiceVO, This contains the scanmanUUID
   ** which provides a reference to the scanman document imported into the tables, as well as the BSSVImportResult
   ** of the scanman import.
   **
   **/
  public ConfirmScanmanInvoiceVO importScanmanData( IContext context, IConnection conn, ScanmanInvoiceVO vo )
  throws BusinessServiceException
  {
    try
    {
      // Every later call uses the context returned here, not the one passed in.
      context = startPublishedMethod( context, "importScanmanData", vo);

      // Create an empty message list
      E1MessageList messages = new E1MessageList();

      // Create an empty internal Scanman data import VO for the scanman data import processor
      InternalScanmanDataImportVO internalVO = new InternalScanmanDataImportVO();

      // Next call the method that will map the incoming ScanmanInvoiceVO into the newly created internal VO
      messages = vo.mapFromPublished( context, conn, internalVO );

      // Insert the data into the BSSV processing tables
      ScanmanDataImportProcessor.internalScanmanDataImport( context, conn, internalVO );

      // If we received any error messages from the mapping we will throw an business service exception
      if( messages.hasErrors() )
      {
        // Reached only after the import processor has run. Any error from the mapping turns the
        // whole call into an exception carrying every message as one string.
        String error = messages.getMessagesAsString();
        throw new BusinessServiceException( error, context );
      }

      // Create the confirm scanmanInvoiceVO
      ConfirmScanmanInvoiceVO confirmVO = new ConfirmScanmanInvoiceVO();

      // set values in the confirm scanmanInvoiceVO
      confirmVO.setScanmanUUID( internalVO.getScanmanUUID() );
      // The result is only ever "SUCCESS". Failures surface as exceptions, never as another value
      // here.
      confirmVO.setBssvImportResult( "SUCCESS" );
      // Warnings and other non-error messages from the mapping travel back with the confirmation.
      confirmVO.setE1MessageList( messages );

      // Called only on the success path, while close in the finally block runs on every exit.
      finishPublishedMethod( context, "importScanmanData" );

      return confirmVO;
    }
    finally
    {
      // Runs on every exit, including exceptions thrown by mapping, import or the error check.
      close( context, "importScanmanData" );
    }
  }
}
