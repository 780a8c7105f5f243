/*
 * Declares a template header that names a data structure template and a named mapping, with a
 * default-mapping flag and a collection of its detail entries.
 */
package com.drarirex.pt.e1.base.metadata.smarttemplate;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import java.util.Collection;

public interface ISmartTemplateHeader extends IMetaDataObject {
    NID getDataStructureTemplateName();
    boolean getDefaultNamedMappingFlag();
    String getID();
    NID getNamedMappingName();
    /**
     * Returns a raw Collection; this interface offers no setter for it, so the collection itself
     * is the only way in.
     */
    Collection getSmartTemplateDetail();
    void setDataStructureTemplateName(NID szDataStructureTemplateName);
    void setDefaultNamedMappingFlag(boolean bDefaultNamedMappingFlag);
    void setNamedMappingName(NID szNamedMappingName);
}
