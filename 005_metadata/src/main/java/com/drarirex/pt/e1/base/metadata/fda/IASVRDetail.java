/*
 * Declares a metadata object holding application, form and form-interconnect-template names as NID
 * values, a string ID and an entry-point flag; everything but the ID has a setter.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;

public interface IASVRDetail extends IMetaDataObject {
    NID getApplicationName();
    NID getFormInterconnectTemplateName();
    NID getFormName();
    String getID();
    boolean getIsEntryPoint();
    void setApplicationName(NID anAppNameNID);
    void setFormInterconnectTemplateName(NID aFormInterconnectNID);
    void setFormName(NID aFormNameNID);
    void setIsEntryPoint(boolean isEntryPoint);
}
