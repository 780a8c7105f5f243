/*
 * Describes a business view spec object: its view and table names, type, ID style, description,
 * use and system code, plus collections of columns, joins, keys and tables. The collections are
 * raw-typed, so callers must cast their elements. A list of data-structure names grows through
 * addGTDataStructure and shrinks through removeGTDataStructure. The ID style can be set and read
 * either as an int or as a BitSet.
 */
package com.drarirex.pt.e1.base.metadata.bsvw;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.jdedwards.base.util.UserLoginInfo;
import java.util.BitSet;
import java.util.Collection;

public interface IBSVW extends IMetaDataObject {
    /**
     * Takes an NID here, while getGTDataStructures hands the names back as a plain String array.
     */
    void addGTDataStructure(NID szDataStructure);
    Collection getColumns();
    String[] getGTDataStructures();
    String getID();
    int getIdStyle();
    BitSet getIdStyleBitSet();
    Collection getJoins();
    Collection getKeys();
    IBSVW.Types getNType();
    IBSVWOLInfo getOLInfo(UserLoginInfo InstanceUserInfo, String szUpdateSystemCode);
    String getSzBusinessViewUse();
    String getSzDescription();
    String getSzSystemCode();
    NID getSzTable();
    NID getSzView();
    Collection getTables();
    void removeGTDataStructure(NID szDataStructure);
    /**
     * ID style can be given as a BitSet or as an int; a matching pair of getters returns each
     * form.
     */
    void setIdStyle(BitSet idStyles);
    void setIdStyle(int idStyle);
    void setNType(IBSVW.Types nType);
    void setSzBusinessViewUse(String szBusinessViewUse);
    void setSzDescription(String szDescription);
    void setSzSystemCode(String szSystemCode);
    void setSzTable(NID nid);
    void setSzView(NID szView);
    /**
     * Codes 0 to 2 map to constants whose labels equal their names, so toString and name() give
     * the same text.
     */
    public enum Types {
        STANDARD(0, "STANDARD"), UNION(1, "UNION"), DISTINCT(2, "DISTINCT");

        private final int num;
        private final String label;

        Types(int num, String label) {
            this.num = num;
            this.label = label;
        }

        public int toInt() {
            return num;
        }

        public short toShort() {
            return (short) num;
        }

        /**
         * An unknown code throws IllegalArgumentException; getEnumFromLabel does the same for an
         * unmatched or null label.
         */
        public static Types getEnumFromNum(int num) {
            for (Types e : values()) {
                if (e.num == num) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No Types for " + num);
        }

        public static Types getEnumFromLabel(String label) {
            for (Types e : values()) {
                if (e.label.equals(label)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("No Types for " + label);
        }

        /** The label, as the XML form writes it. */
        public String toString() {
            return label;
        }
    }
}
