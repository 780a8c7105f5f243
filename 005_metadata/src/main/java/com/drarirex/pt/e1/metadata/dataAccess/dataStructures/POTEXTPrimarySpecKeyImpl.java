/*
 * Five-part key for a template text entry: template name, text type, item number, sequence number
 * and language, stored under the aliases at positions 0 to 4 and handed to SpecKeyImpl with index
 * 1. The text type is kept as the decimal string of its number and turned back into an enum on
 * read. Item and sequence numbers are stored as ints and read with getInt. The name and language
 * are stored as strings.
 */
package com.drarirex.pt.e1.metadata.dataAccess.dataStructures;

import com.drarirex.pt.e1.base.metadata.dataAccess.dataStructures.POTEXTPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataStructures.POTextType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

import java.util.HashMap;
import java.util.Map;

public class POTEXTPrimarySpecKeyImpl extends SpecKeyImpl implements POTEXTPrimarySpecKey {
    private static final int RDB_INDEX = 1;

    private static Map aliasLocationMap = new HashMap();

    static {
        aliasLocationMap.put("OBNM", new Integer(0));
        aliasLocationMap.put("POTP", new Integer(1));
        aliasLocationMap.put("ITNUM", new Integer(2));
        aliasLocationMap.put("SQNUM", new Integer(3));
        aliasLocationMap.put("LNGP", new Integer(4));
    }

    public POTEXTPrimarySpecKeyImpl() {
        super(1, RDB_INDEX, aliasLocationMap, ALIASES);
    }

    public String getTemplateName() {
        return (String) super.getValue("OBNM");
    }

    public void setTemplateName(NID templateName) {
        super.setValue("OBNM", templateName.toString());
    }

    public POTextType getTextType() {
        // The stored string is parsed as a Short, so an unset or non-numeric value throws
        // NumberFormatException.
        return POTextType.getEnumFromNum(
                new Short((String) super.getValue("POTP")));
    }

    public void setTextType(POTextType textType) {
        // Stored as a decimal string, for example a type whose toInt is 2 is stored as "2".
        super.setValue("POTP", String.valueOf(textType.toInt()));
    }

    public int getItemNumber() {
        return super.getInt("ITNUM");
    }

    public void setItemNumber(UnsignedShort itemNumber) {
        // The unsigned short is widened to int, so values up to 65535 keep their sign.
        super.setValue("ITNUM", itemNumber.toInt());
    }

    public int getSequenceNumber() {
        return super.getInt("SQNUM");
    }

    public void setSequenceNumber(UnsignedShort sequenceNumber) {
        super.setValue("SQNUM", sequenceNumber.toInt());
    }

    public String getLanguage() {
        return (String) super.getValue("LNGP");
    }

    public void setLanguage(Language language) {
        // A null language throws NullPointerException here, unlike
        // POTEXTImpl.setLanguagePreference, which falls back to a default.
        super.setValue("LNGP", language.toString());
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("POTEXTPrimarySpecKey: ");
        sb.append(super.toString());
        return sb.toString();
    }
}
