/*
 * Holds a voucher-document request as published and copies it onto the internal request that the
 * processing side reads. A caller fills the fields and items, then calls mapFromPublished with an
 * InternalScanmanVoucherDocumentVO, which receives every value.
 */
package oracle.e1.bssv.JPFZPS32.valueobject;

import oracle.e1.bssv.JFZPS320.valueobject.InternalScanmanVoucherDocumentVO;
import oracle.e1.bssv.JFZPS320.valueobject.MOItem_Internal;
import oracle.e1.bssv.JPFZPS30.valueobject.MOItem_Publish;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.E1MessageList;

/**
 * Request of addScanmanVoucherDocument: the voucher's media object name and key, the items to
 * attach, the user to record and the return code of the Scanman step before.
 */
public class ProcessScanmanVoucherDocumentVO extends ValueObject {
    private String szMoName;
    private String szMoKey;
    /**
     * Starts empty rather than null, and mapFromPublished also turns a null set later into an
     * empty string.
     */
    private String jdeUserID = "";
    private String bssvReturnCode;
    /**
     * Starts as an empty array; a null set later is mapped to zero internal items.
     */
    private MOItem_Publish[] moItems = new MOItem_Publish[0];

    public String getSzMoName() { return szMoName; }
    public void setSzMoName(String szMoName) { this.szMoName = szMoName; }
    public String getSzMoKey() { return szMoKey; }
    public void setSzMoKey(String szMoKey) { this.szMoKey = szMoKey; }
    public String getJdeUserID() { return jdeUserID; }
    public void setJdeUserID(String jdeUserID) { this.jdeUserID = jdeUserID; }
    public String getBssvReturnCode() { return bssvReturnCode; }
    public void setBssvReturnCode(String bssvReturnCode) { this.bssvReturnCode = bssvReturnCode; }
    public MOItem_Publish[] getMoItems() { return moItems; }
    public void setMoItems(MOItem_Publish[] moItems) { this.moItems = moItems; }

    public E1MessageList mapFromPublished(IContext context, InternalScanmanVoucherDocumentVO vo) {
        vo.setSzMoName(szMoName);
        vo.setSzMoKey(szMoKey);
        vo.setJdeUserID(jdeUserID == null ? "" : jdeUserID);
        vo.setSzBSSVReturnCode(bssvReturnCode);
        // Builds one MOItem_Internal per published item, copying name, type and data; the sequence
        // number is not carried over. A null element in moItems makes this loop throw
        // NullPointerException.
        MOItem_Internal[] internal = new MOItem_Internal[moItems == null ? 0 : moItems.length];
        for (int i = 0; i < internal.length; i++) {
            internal[i] = new MOItem_Internal();
            internal[i].setSzItemName(moItems[i].getSzItemName());
            internal[i].setSzMoType(moItems[i].getSzMoType());
            internal[i].setSzData(moItems[i].getSzData());
        }
        vo.setMoItems(internal);
        // Always returns a new, empty message list; no field is checked here.
        return new E1MessageList();
    }
}
