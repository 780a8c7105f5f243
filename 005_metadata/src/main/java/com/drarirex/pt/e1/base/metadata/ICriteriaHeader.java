/*
 * A criteria header carries a description, a last-change date, time and user, a view NID and a
 * collection of nodes. Description, time and user are each boxed in their own one-String
 * Serializable class, so one cannot be passed where another is expected. These boxes compare by
 * value.
 */
package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.types.JDEDate;
import com.drarirex.pt.e1.base.metadata.types.NID;
import java.util.Collection;

public interface ICriteriaHeader {
    ICriteriaHeader.CRE_Description getDescription();
    JDEDate getLastChangeDate();
    ICriteriaHeader.LastChangeTime getLastChangeTime();
    ICriteriaHeader.LastChangeUser getLastChangeUser();
    /**
     * Returned as a raw Collection, so callers must cast the elements themselves.
     */
    Collection getNodes();
    NID getView();
    void setDescription(ICriteriaHeader.CRE_Description val);
    void setLastChangeDate(JDEDate val);
    void setLastChangeTime(ICriteriaHeader.LastChangeTime val);
    void setLastChangeUser(ICriteriaHeader.LastChangeUser val);
    void setView(NID val);
    /**
     * The value may be null: equals treats two null values as equal, hashCode gives 0 for it, and
     * toString returns null.
     */
    public static class CRE_Description implements java.io.Serializable {

        private final String value;

        public CRE_Description(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof CRE_Description && java.util.Objects.equals(value, ((CRE_Description) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * The time of the last change is kept as text, not parsed, so two times are equal only when
     * their strings match exactly.
     */
    public static class LastChangeTime implements java.io.Serializable {

        private final String value;

        public LastChangeTime(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof LastChangeTime && java.util.Objects.equals(value, ((LastChangeTime) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * Compared as an exact, case-sensitive string.
     */
    public static class LastChangeUser implements java.io.Serializable {

        private final String value;

        public LastChangeUser(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof LastChangeUser && java.util.Objects.equals(value, ((LastChangeUser) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
}
