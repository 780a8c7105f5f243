/*
 * Declares a metadata object holding an application name and a processing-option template name as
 * NID values plus a string ID; getOLInfo returns an IASVRHeaderOLInfo for a given login and
 * language.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.jdedwards.base.util.UserLoginInfo;

public interface IASVRHeader extends IMetaDataObject {
    NID getApplicationName();
    String getID();
    IASVRHeaderOLInfo getOLInfo(UserLoginInfo aUserLoginInfo, String aLanguage);
    NID getProcessingOptionTemplateName();
    void setApplicationName(NID anAppNameNID);
    void setProcessingOptionTemplateName(NID aProcOptionTemplNameNID);
}
