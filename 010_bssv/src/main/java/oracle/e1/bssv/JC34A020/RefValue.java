/*
 * Pairs a reference value id with its string value in two String fields that start null; the
 * setters store the argument unchanged, with no check, trim or default.
 */
package oracle.e1.bssv.JC34A020;

/**
 * RefValue of the JC34A020 business services, with the members that their callers use.
 */
public class RefValue {
    private String szRefValueId;
    private String szStringValue;

    public String getszRefValueId() {
        return szRefValueId;
    }

    public void setszRefValueId(String szRefValueId) {
        this.szRefValueId = szRefValueId;
    }

    public String getszStringValue() {
        return szStringValue;
    }

    public void setszStringValue(String szStringValue) {
        this.szStringValue = szStringValue;
    }
}
