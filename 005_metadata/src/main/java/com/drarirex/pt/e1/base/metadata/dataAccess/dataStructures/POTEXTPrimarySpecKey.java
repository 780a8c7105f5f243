/*
 * Spec key with five parts: template name, text type, item number, sequence number and language.
 * Names and language are read back as strings, and the numbers as int.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.dataStructures;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.dataStructures.POTextType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface POTEXTPrimarySpecKey extends JDESpecKey {
    int getItemNumber();
    String getLanguage();
    int getSequenceNumber();
    String getTemplateName();
    POTextType getTextType();
    void setItemNumber(UnsignedShort itemNumber);
    void setLanguage(Language language);
    void setSequenceNumber(UnsignedShort sequenceNumber);
    void setTemplateName(NID templateName);
    void setTextType(POTextType textType);
    /**
     * Holds five column aliases in a fixed order; any code that indexes this array by position
     * depends on that order.
     */
    String[] ALIASES = {"OBNM", "POTP", "ITNUM", "SQNUM", "LNGP"};
}
