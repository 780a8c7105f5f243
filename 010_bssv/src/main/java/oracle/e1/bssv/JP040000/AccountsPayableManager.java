/*
 * Exposes voucher creation (three request versions) and voucher lookup as published service
 * methods. Each one-argument method passes a null context and connection to its three-argument
 * overload. That overload starts the published method, maps the request into an internal value
 * object, runs the processor on that same object, and collects every message. Any error ends the
 * call with a BusinessServiceException. Otherwise it builds the response from the internal object,
 * attaches the messages and finishes the method. The finally block closes the context on both the
 * success and the failure path.
 */
package oracle.e1.bssv.JP040000;

import oracle.e1.bssv.J0400001.ProcessVoucherProcessor;
import oracle.e1.bssv.J0400001.valueobject.InternalProcessVoucher;
import oracle.e1.bssv.J0400001.valueobject.InternalProcessVoucherV2;
import oracle.e1.bssv.J0400001.valueobject.InternalProcessVoucherV3;
import oracle.e1.bssv.J0400002.VoucherQueryProcessor;
import oracle.e1.bssv.J0400002.valueobject.InternalGetVoucher;
import oracle.e1.bssv.JP040000.valueobject.ConfirmProcessVoucher;
import oracle.e1.bssv.JP040000.valueobject.ConfirmProcessVoucherV2;
import oracle.e1.bssv.JP040000.valueobject.ConfirmProcessVoucherV3;
import oracle.e1.bssv.JP040000.valueobject.GetVoucher;
import oracle.e1.bssv.JP040000.valueobject.ProcessVoucher;
import oracle.e1.bssv.JP040000.valueobject.ProcessVoucherV2;
import oracle.e1.bssv.JP040000.valueobject.ProcessVoucherV3;
import oracle.e1.bssv.JP040000.valueobject.ShowVoucher;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.PublishedBusinessService;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BusinessServiceException;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;

public class AccountsPayableManager extends PublishedBusinessService {

  /**
   * Passes null context and connection; the overload replaces the context with the one
   * startPublishedMethod returns.
   */
  public ConfirmProcessVoucher processVoucher(ProcessVoucher vo) throws BusinessServiceException {
    return processVoucher(null, null, vo);
  }

  public ConfirmProcessVoucherV2 processVoucherV2(ProcessVoucherV2 vo) throws BusinessServiceException {
    return processVoucherV2(null, null, vo);
  }

  public ConfirmProcessVoucherV3 processVoucherV3(ProcessVoucherV3 vo) throws BusinessServiceException {
    return processVoucherV3(null, null, vo);
  }

  /**
   * Returns the confirmation keys of the processed voucher, or throws when the processor reports
   * any error.
   */
  public ConfirmProcessVoucher processVoucher(IContext context, IConnection connection, ProcessVoucher vo)
      throws BusinessServiceException {
    try {
      context = startPublishedMethod(context, "processVoucher", vo);
      E1MessageList messages = new E1MessageList();
      InternalProcessVoucher internalVO = new InternalProcessVoucher();
      E1MessageList mapMessages = vo.mapFromPublished(context, connection, internalVO);
      // Mapping errors are turned into warnings before they are merged, so a mapping problem alone
      // never raises the exception below; only error messages from the processor can.
      mapMessages.changeMessageType(E1Message.ERROR_MSG_TYPE, E1Message.WARNING_MSG_TYPE);
      messages.addMessages(mapMessages);

      // The processor reads and updates the same internalVO the mapping filled, and the
      // confirmation constructor below reads its results.
      E1MessageList sbfMessages = ProcessVoucherProcessor.processVoucher(context, connection, internalVO);
      messages.addMessages(sbfMessages);

      // On any error, the exception text is all collected messages joined into one string;
      // finishPublishedMethod is skipped but close still runs.
      if (messages.hasErrors()) {
        String error = messages.getMessagesAsString();
        throw new BusinessServiceException(error, context);
      }
      ConfirmProcessVoucher confirmVO = new ConfirmProcessVoucher(internalVO);
      
      // Check for null and set value of document company.
      if (confirmVO.getConfirmVoucherHeader().getVoucherKey().getDocumentCompany() == null)
      {
          // Falls back to the request header's company when the confirmation left it null, for
          // example when the document action was neither add nor delete, so the constructor set no
          // keys.
          confirmVO.getConfirmVoucherHeader().getVoucherKey().setDocumentCompany(vo.getProcessVoucherHeader().getCompany());
      }
      
      // The returned messages include warnings, among them the mapping errors that were downgraded
      // above.
      confirmVO.setE1MessageList(messages);
      finishPublishedMethod(context, "processVoucher");
      return confirmVO;
    } finally {
      // Runs after the return or the throw, so the context is closed on every exit.
      close(context, "processVoucher");
    }
  }


  /**
   * Same flow as processVoucher, using the V2 internal object, processor call and confirmation.
   */
  public ConfirmProcessVoucherV2 processVoucherV2(IContext context, IConnection connection, ProcessVoucherV2 vo)
	   throws BusinessServiceException {
  try {
	 	context = startPublishedMethod(context, "processVoucher", vo);
	 	E1MessageList messages = new E1MessageList();
		 InternalProcessVoucherV2 internalVO = new InternalProcessVoucherV2();
		 E1MessageList mapMessages = vo.mapFromPublished(context, connection, internalVO);
		 // As in processVoucher, mapping errors become warnings and do not stop processing.
		 mapMessages.changeMessageType(E1Message.ERROR_MSG_TYPE, E1Message.WARNING_MSG_TYPE);
		 messages.addMessages(mapMessages);

		 E1MessageList sbfMessages = ProcessVoucherProcessor.processVoucherV2(context, connection, internalVO);
		 messages.addMessages(sbfMessages);

		 if (messages.hasErrors()) {
				String error = messages.getMessagesAsString();
				throw new BusinessServiceException(error, context);
		 }
		 ConfirmProcessVoucherV2 confirmVO = new ConfirmProcessVoucherV2(internalVO);
      
		 // Check for null and set value of document company.
		 if (confirmVO.getConfirmVoucherHeader().getVoucherKey().getDocumentCompany() == null)
		 {
			  confirmVO.getConfirmVoucherHeader().getVoucherKey().setDocumentCompany(vo.getProcessVoucherHeader().getCompany());
		 }
      
		 confirmVO.setE1MessageList(messages);
		 finishPublishedMethod(context, "processVoucher");
		 return confirmVO;
	  } 
      finally 
      {
		 close(context, "processVoucher");
      }
   }

  /**
   * Same flow again for V3 requests, using the V3 processor and confirmation.
   */
  public ConfirmProcessVoucherV3 processVoucherV3(IContext context, IConnection connection, ProcessVoucherV3 vo)
	   throws BusinessServiceException {
  try {
    context = startPublishedMethod(context, "processVoucher", vo);
    E1MessageList messages = new E1MessageList();
    InternalProcessVoucherV3 internalVO = new InternalProcessVoucherV3();
    E1MessageList mapMessages = vo.mapFromPublished(context, connection, internalVO);
    // Downgrading keeps processor errors as the only trigger for the exception.
    mapMessages.changeMessageType(E1Message.ERROR_MSG_TYPE, E1Message.WARNING_MSG_TYPE);
    messages.addMessages(mapMessages);

    E1MessageList sbfMessages = ProcessVoucherProcessor.processVoucherV3(context, connection, internalVO);
    messages.addMessages(sbfMessages);

    if (messages.hasErrors()) {
        String error = messages.getMessagesAsString();
        throw new BusinessServiceException(error, context);
    }
    ConfirmProcessVoucherV3 confirmVO = new ConfirmProcessVoucherV3(internalVO);
  
    // Check for null and set value of document company.
    if (confirmVO.getConfirmVoucherHeader().getVoucherKey().getDocumentCompany() == null)
    {
        confirmVO.getConfirmVoucherHeader().getVoucherKey().setDocumentCompany(vo.getProcessVoucherHeader().getCompany());
    }
  
    confirmVO.setE1MessageList(messages);
    finishPublishedMethod(context, "processVoucher");
    return confirmVO;
    }
    finally 
    {
    close(context, "processVoucher");
    }
}  



  public ShowVoucher getVoucher(GetVoucher vo) throws BusinessServiceException {
    return getVoucher(null, null, vo);
  }

  /**
   * Unlike the voucher processing methods, this one keeps mapping errors as errors and uses them
   * to skip the query entirely.
   */
  public ShowVoucher getVoucher(IContext context, IConnection connection, GetVoucher vo)
      throws BusinessServiceException {
    try {
      context = startPublishedMethod(context, "getVoucher", vo, true);

      E1MessageList messages = new E1MessageList();
      InternalGetVoucher internalVO = new InternalGetVoucher();
      E1MessageList sbfMessages = new E1MessageList();
      sbfMessages = vo.mapFromPublished(context, connection, internalVO);
      messages.addMessages(sbfMessages);
      // The query runs only when mapping produced no errors; mapping errors then reach the throw
      // below.
      if (!messages.hasErrors()) {
        sbfMessages = VoucherQueryProcessor.getVoucher(context, connection, internalVO);
        messages.addMessages(sbfMessages);
      }
      if (messages.hasErrors()) {
        String error = messages.getMessagesAsString();
        throw new BusinessServiceException(error, context);
      }
      // The response is built from both the query result and the original request.
      ShowVoucher showVO = new ShowVoucher(internalVO, vo);
      showVO.setE1MessageList(messages);
      finishPublishedMethod(context, "getVoucher");
      return showVO;
    } finally {
      close(context, "getVoucher");
    }
  }
}
