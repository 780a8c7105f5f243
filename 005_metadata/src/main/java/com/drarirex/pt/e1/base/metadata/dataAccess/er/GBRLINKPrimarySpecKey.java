/*
 * Six-part spec key: product type, application name, version, form or section name, control or
 * section object ID, and event ID.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess.er;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface GBRLINKPrimarySpecKey extends JDESpecKey {
    String getApplicationName();
    long getEventID();
    long getFormControlOrSectionObjectID();
    String getFormOrSectionName();
    IGBRLink.ProductType getProductType();
    String getVersionName();
    void setApplicationName(NID name);
    void setEventID(UnsignedInt eventID);
    void setFormControlOrSectionObjectID(UnsignedInt controlID);
    void setFormOrSectionName(NID name);
    void setProductType(IGBRLink.ProductType prodType);
    void setVersionName(NID name);
    /**
     * Six aliases, one for each key part; the IDs are set as UnsignedInt and read back as long.
     */
    String[] ALIASES = {"PRDTYP", "OBNM", "VERS", "FMNM", "CTRLID", "WEVENT"};
}
