/*
 * Declares a table with a name, an SQL table name, extra info, and its columns and indices as
 * collections. SQLTableName and TblName are immutable string wrappers whose equality and hash
 * follow the wrapped string.
 */
package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import java.util.Collection;

public interface ITable extends IMetaDataObject {
    String getID();
    IDDTableOLInfo getOLInfo();
    ITable.SQLTableName getSQLTableName();
    /**
     * Both are raw collections with no setters here.
     */
    Collection getTableColumns();
    Collection getTableIndices();
    String getTableName();
    void setSQLTableName(ITable.SQLTableName sqlTableName);
    void setTableName(NID tableID);
    public static class SQLTableName implements java.io.Serializable {

        private final String value;

        public SQLTableName(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        /**
         * Null-safe, so two wrappers of null are equal, and hashCode gives 0 for them.
         */
        public boolean equals(Object o) {
            return o instanceof SQLTableName && java.util.Objects.equals(value, ((SQLTableName) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
    /**
     * Uses the same wrapper pattern as SQLTableName but is a separate type, so a TblName never
     * equals an SQLTableName with the same text.
     */
    public static class TblName implements java.io.Serializable {

        private final String value;

        public TblName(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }

        public boolean equals(Object o) {
            return o instanceof TblName && java.util.Objects.equals(value, ((TblName) o).value);
        }

        public int hashCode() {
            return java.util.Objects.hashCode(value);
        }
    }
}
