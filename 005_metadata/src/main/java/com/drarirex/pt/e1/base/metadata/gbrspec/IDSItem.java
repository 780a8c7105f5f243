/*
 * Describes one data structure item: its item id, dictionary id, data item, prompt id, display
 * sequence, page, copy word, and source and target DataStructObjects. The source and target
 * objects have getters only.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IDSItem {
    COPYWORD getCopyWord();
    IDSItem.DataItem getDataItem();
    NID getDictionaryId();
    short getDisplaySequence();
    DataStructObject getDsObjFrom();
    DataStructObject getDsObjTo();
    UnsignedInt getDsPromptId();
    UnsignedInt getItemId();
    short getPage();
    void setCopyWord(COPYWORD val);
    void setDataItem(IDSItem.DataItem val);
    void setDictionaryId(NID nid);
    void setDisplaySequence(short val);
    void setDsPromptId(UnsignedInt val);
    void setItemId(UnsignedInt val);
    void setPage(short val);
    /**
     * An immutable string wrapper compared by value: two DataItems holding "ABC" are equal and
     * share a hash code. A null value is allowed; such an item equals only another null-valued
     * DataItem and hashes to 0.
     */
    public static class DataItem implements java.io.Serializable {

        private final String value;

        public DataItem(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof DataItem && java.util.Objects.equals(value, ((DataItem) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
}
