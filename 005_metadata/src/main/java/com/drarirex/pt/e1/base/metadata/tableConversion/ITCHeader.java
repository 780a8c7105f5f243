/*
 * Declares the top record of a table conversion. It holds the tables, input and output tables,
 * table formats, data columns and properties as collections, plus from and to environments, a
 * title, two template names and a next-sequence counter. Environment and VersionTitle are
 * immutable string wrappers compared by their string.
 */
package com.drarirex.pt.e1.base.metadata.tableConversion;

import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import java.util.Collection;

public interface ITCHeader extends IRDARecord {
    /**
     * These collections are raw and have no setters here, so this interface does not fix their
     * element types.
     */
    Collection getDataColumns();
    ITCHeader.Environment getFromEnvironment();
    Collection getInputTables();
    NID getInterconnectTemplate();
    IRDARecordKey getKeyInfo();
    /**
     * A plain int that is read and written only through this pair of methods; nothing in this
     * interface advances it.
     */
    int getNextSequence();
    Collection getOutputTables();
    NID getPOTemplate();
    Collection getProperties();
    Collection getTableFormats();
    Collection getTables();
    ITCHeader.VersionTitle getTitle();
    ITCHeader.Environment getToEnvironment();
    void setFromEnvironment(ITCHeader.Environment env);
    void setInterconnectTemplate(NID nid);
    void setNextSequence(int nextSequence);
    void setPOTemplate(NID nid);
    void setTitle(ITCHeader.VersionTitle title);
    void setToEnvironment(ITCHeader.Environment env);
    /**
     * The from and to environments share this type, so both are compared by their wrapped string
     * alone.
     */
    public static class Environment implements java.io.Serializable {

        private final String value;

        public Environment(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        /**
         * Compares strings null-safely, so an Environment never equals a VersionTitle holding the
         * same text.
         */
        public boolean equals(Object o) {
            return o instanceof Environment && java.util.Objects.equals(value, ((Environment) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * Uses the same wrapper pattern as Environment, kept as a separate type for the title.
     */
    public static class VersionTitle implements java.io.Serializable {

        private final String value;

        public VersionTitle(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof VersionTitle && java.util.Objects.equals(value, ((VersionTitle) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
}
