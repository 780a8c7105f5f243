// Stand-in for the business-service foundation (host that loads and publishes the services):
// one media-object attachment (object name, key, sequence, type, item name, content).
package oracle.e1.bssvfoundation.base;

import java.nio.charset.StandardCharsets;

public class MOInfo {
    private String szMoName, szMoKey, szItemName, szMoType, szFileName, mUpdateUserID;
    private Object szData;
    private int moSeqNo;
    private boolean downloadMediaObject;

    public String getSzMoName() { return szMoName; }
    public void setSzMoName(String s) { szMoName = s; }
    public String getSzMoKey() { return szMoKey; }
    public void setSzMoKey(String s) { szMoKey = s; }
    public String getSzItemName() { return szItemName; }
    public void setSzItemName(String s) { szItemName = s; }
    public String getSzMoType() { return szMoType; }
    public void setSzMoType(String s) { szMoType = s; }
    public String getSzFileName() { return szFileName; }
    public void setSzFileName(String s) { szFileName = s; }
    public String getMUpdateUserID() { return mUpdateUserID; }
    public void setMUpdateUserID(String s) { mUpdateUserID = s; }
    public Object getSzData() { return szData; }
    public void setSzData(Object data) { szData = data; }
    public Integer getMoSeqNo() { return moSeqNo; }
    public void setMoSeqNo(int n) { moSeqNo = n; }
    public boolean isDownloadMediaObject() { return downloadMediaObject; }
    public void setDownloadMediaObject(boolean b) { downloadMediaObject = b; }

    /** The content as bytes: byte arrays as they are, anything else as its UTF-8 text. */
    public byte[] getSzDataAsByteArray() {
        if (szData == null) return null;
        return szData instanceof byte[] ? (byte[]) szData : szData.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String toString() {
        return "MOInfo[" + szMoName + "|" + szMoKey + "|" + moSeqNo + "|" + szMoType + "|" + szItemName + "]";
    }
}
