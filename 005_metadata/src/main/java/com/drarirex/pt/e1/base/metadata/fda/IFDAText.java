/*
 * Describes a text entry belonging to an application: a numeric text id, a language, a text type
 * character and the string itself. It also has an ID string from getID, which has no setter.
 * Unlike the form records it extends IMetaDataObject rather than IFDARecord.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IFDAText extends IMetaDataObject {
    NID getApplicationName();
    String getID();
    Language getLanguage();
    UnsignedInt getTextId();
    String getTextString();
    char getTextType();
    void setApplicationName(NID applicationName);
    void setLanguage(Language language);
    void setTextId(UnsignedInt textId);
    void setTextString(String textString);
    void setTextType(char textType);
}
