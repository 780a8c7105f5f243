/*
 * Reads the media objects stored under object name GTFZPS300 with the caller's GUID as key,
 * downloads their content and copies each one into a MOItem_Internal. The resulting array is put
 * back on the same InternalScanmanAuditMTOMVO the caller passed in, while problems are returned as
 * messages instead of being thrown. startInternalMethod and finishInternalMethod wrap the work,
 * and the catch makes sure the finish call runs on every path.
 */
package oracle.e1.bssv.JFZPS310;

import java.util.ArrayList;

import oracle.e1.bssv.JFZPS310.valueobject.InternalScanmanAuditMTOMVO;
import oracle.e1.bssv.JFZPS310.valueobject.MOItem_Internal;
import oracle.e1.bssvfoundation.base.BusinessService;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.MOInfo;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.util.E1Message;
import oracle.e1.bssvfoundation.util.E1MessageList;

/**
 * Scanman Audit MTOM Processor class - JFZPS310: reads back the media objects that the Scanman
 * import (JFZPS300) stored under object GTFZPS300 and the document's GUID, with their content.
 */
public abstract class ScanmanAuditMTOMProcessor extends BusinessService {

    /**
     * The VO is both input and output: the GUID is read from it and moItems is written to it. If
     * no media object is found, moItems becomes an empty array. If the select or the copy fails,
     * moItems keeps whatever value it had before.
     */
    public static E1MessageList internalRetrieveScanmanAuditMTOM(IContext context, IConnection connection, InternalScanmanAuditMTOMVO internalVO) {
        startInternalMethod(context, "internalRetrieveScanmanAuditMTOM", internalVO);
        E1MessageList messages = new E1MessageList();
        MOInfo query = new MOInfo();
        query.setSzMoName("GTFZPS300");
        query.setSzMoKey(internalVO.getSzScanmanGUID_FZSMGUID());
        // Requests the content as well as the item metadata; without this, getSzDataAsByteArray
        // would have no downloaded data to return.
        query.setDownloadMediaObject(true);
        try {
            ArrayList found = context.getMOService().select(context, connection, query);
            // The array is the same size as the select result, so a result with no rows gives a
            // zero-length array rather than null.
            MOItem_Internal[] moItems = new MOItem_Internal[found.size()];
            for (int i = 0; i < moItems.length; i++) {
                MOInfo mo = (MOInfo) found.get(i);
                moItems[i] = new MOItem_Internal();
                moItems[i].setMoSeqNo(mo.getMoSeqNo().intValue());
                moItems[i].setSzItemName(mo.getSzItemName());
                moItems[i].setSzMoType(mo.getSzMoType());
                moItems[i].setSzData(mo.getSzDataAsByteArray());
            }
            // This runs only after every item has been copied, so a failure partway through the
            // loop never leaves a partly filled array on the VO.
            internalVO.setMoItems(moItems);
        } catch (Exception e) {
            // Every exception, including one raised by a null sequence number during the copy,
            // becomes a single message built from the exception's own message text.
            messages.addMessage(new E1Message(context, "007FIS", e.getMessage()));
        }
        finishInternalMethod(context, "internalRetrieveScanmanAuditMTOM");
        return messages;
    }
}
