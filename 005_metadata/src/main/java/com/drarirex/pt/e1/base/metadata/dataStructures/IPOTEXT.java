/*
 * Metadata object for one text entry: its item, sequence and topic numbers, its text and page
 * text, type, template, help file, language and update stamp. Setters take typed wrappers such as
 * NID, Language, UnsignedInt and POTextType, while most getters return plain strings and numbers,
 * so an implementation converts on the way in or out.
 */
package com.drarirex.pt.e1.base.metadata.dataStructures;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JDEDate;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import java.util.Date;

public interface IPOTEXT extends IMetaDataObject {
    String getCreatedByUserString();
    String getGlossaryOverride();
    String getID();
    int getItemNumber();
    String getLanguagePreference();
    String getPOTextString();
    String getPageTextString();
    int getSequenceNumber();
    String getTemplateName();
    POTextType getTextType();
    String getTopicHelpFileName();
    long getTopicNumber();
    JDEDate getUpdatedDate();
    Date getUpdatedDateTime();
    long getUpdatedTime();
    void setCreatedByUserString(String i);
    void setGlossaryOverride(NID i);
    void setItemNumber(int i);
    void setLanguagePreference(Language i);
    void setPOTextString(String i);
    void setPageTextString(String i);
    void setSequenceNumber(int i);
    void setTemplateName(NID i);
    void setTextType(POTextType i);
    void setTopicHelpFileName(NID i);
    void setTopicNumber(UnsignedInt i);
    /**
     * Date and time can only be set together in one call. getUpdatedDate, getUpdatedDateTime and
     * getUpdatedTime have no separate setters.
     */
    void setUpdatedDateTime(JDEDate d, long dateTime);
}
