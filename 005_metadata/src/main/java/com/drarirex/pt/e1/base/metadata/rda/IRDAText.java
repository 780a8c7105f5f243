/*
 * Declares a text resource: a text string tagged with a text ID, a language, a report name, a
 * version name and a system code. The system code is a serializable value wrapper whose equality
 * and hash follow its string.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IRDAText extends IMetaDataObject {
    String getID();
    NID getReportName();
    IRDAText.RDATextSystemCode getSystemCode();
    String getText();
    UnsignedInt getTextID();
    Language getTextLanguage();
    NID getVersionName();
    void setReportName(NID reportName);
    void setSystemCode(IRDAText.RDATextSystemCode sysCode);
    void setText(String text);
    void setTextID(UnsignedInt idText);
    void setTextLanguage(Language language);
    void setVersiontName(NID version);
    /**
     * Immutable wrapper around one string; toString returns that string as given, and null is
     * accepted.
     */
    public static class RDATextSystemCode implements java.io.Serializable {

        private final String value;

        public RDATextSystemCode(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        /**
         * Equal only to another RDATextSystemCode with the same string, compared null-safely, so
         * two codes wrapping null are equal. hashCode gives 0 for null, which keeps it consistent
         * with equals.
         */
        public boolean equals(Object o) {
            return o instanceof RDATextSystemCode && java.util.Objects.equals(value, ((RDATextSystemCode) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
}
