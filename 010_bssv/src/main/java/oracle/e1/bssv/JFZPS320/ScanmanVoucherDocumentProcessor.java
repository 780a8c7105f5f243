/*
 * Adds media-object items for a Scanman voucher document. internalAddScanmanVoucherDocument
 * proceeds only when the value object's return code is "OK", ignoring case. In that case it hands
 * off to insertMediaObject, which builds one MOInfo per MO item and inserts each one through the
 * context's MO service. Every item shares the value object's MO name and key but has its own item
 * name, type and data. Insert failures become 007FIS messages in the returned list instead of
 * being thrown, so the caller checks the list for errors.
 */
package oracle.e1.bssv.JFZPS320;

import oracle.e1.bssv.JFZPS320.valueobject.InternalScanmanVoucherDocumentVO;
import oracle.e1.bssv.JFZPS320.valueobject.MOItem_Internal;
import oracle.e1.bssvfoundation.base.BusinessService;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.MOInfo;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.MOServiceException;
import oracle.e1.bssvfoundation.services.IMOService;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;

/**
 * 
 * Scanman Voucher Document Processor class - JFZPS320
 */
public abstract class ScanmanVoucherDocumentProcessor extends BusinessService {

    public ScanmanVoucherDocumentProcessor() {
    }

    public static E1MessageList internalAddScanmanVoucherDocument(IContext context, IConnection connection, InternalScanmanVoucherDocumentVO internalVO) {
        // This is paired with finishInternalMethod below; an exception thrown in between returns
        // before the finish call runs.
        startInternalMethod(context, "internalAddScanmanVoucherDocument", internalVO);
        E1MessageList messages = new E1MessageList();

        // The return code must be non-null or this throws a NullPointerException; any value other
        // than OK skips the insert and returns an empty list.
        if (internalVO.getSzBSSVReturnCode().equalsIgnoreCase("OK")) {
            messages.addMessages(insertMediaObject(context, connection, internalVO));
        }
        finishInternalMethod(context, "internalAddScanmanVoucherDocument");
        return messages;
    }

    /** Write each MO item of the value object to the media object
     */
    private static E1MessageList insertMediaObject(IContext context, IConnection connection, InternalScanmanVoucherDocumentVO internalVO) {
        /*
         * RESET return message list 
         */
        E1MessageList returnMessages = new E1MessageList();
        /*
         * INSERT MEDIA OBJECT - loop through each MO information item 
         */
        MOItem_Internal[] moItems = internalVO.getMoItems();

        // A null array throws a NullPointerException; an empty array inserts nothing and returns
        // an empty list.
        for (int i = 0; i < moItems.length; i++) {
            MOItem_Internal moItem = moItems[i];
            MOInfo moInfo = new MOInfo();
            moInfo.setSzMoName(internalVO.getSzMoName());
            moInfo.setSzMoKey(internalVO.getSzMoKey());
            moInfo.setSzItemName(moItem.getSzItemName());
            moInfo.setSzMoType(moItem.getSzMoType());
            moInfo.setSzData(moItem.getSzData());
            // overwrite UserID if it is supplied BSFN input
            if (!internalVO.getJdeUserID().trim().isEmpty()) {
                moInfo.setMUpdateUserID(internalVO.getJdeUserID());
            }
            // insert through the media object service
            try {
                // The service is looked up again for each item inside the try block, so a failed
                // lookup is reported for that item only.
                IMOService moService = context.getMOService();
                moService.insert(context, connection, moInfo);
            } catch (MOServiceException me) {
                returnMessages.addMessage(new E1Message(context, "007FIS", me.getMessage()));
            } catch (Exception e) {
                returnMessages.addMessage(new E1Message(context, "007FIS", e.getMessage()));
            }
        }
        return returnMessages;
    }




}
