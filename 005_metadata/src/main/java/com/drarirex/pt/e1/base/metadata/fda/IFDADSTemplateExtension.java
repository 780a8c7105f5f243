/*
 * Declares a record holding a form name, a control id, an event id, a subform proxy id and a
 * collection of data structure items, along with the key it inherits as an IFDARecord. Every field
 * except the key and the item collection has a setter.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import java.util.Collection;

public interface IFDADSTemplateExtension extends IFDARecord {
    UnsignedInt getChildSubformProxyId();
    UnsignedInt getControlId();
    /**
     * Returns a raw Collection, so the element type is not checked at compile time and callers
     * must cast each element.
     */
    Collection getDSItems();
    UnsignedShort getEventId();
    NID getFormName();
    IFDARecordKey getKeyInfo();
    void setChildSubformProxyId(UnsignedInt proxyId);
    void setControlId(UnsignedInt ctrlId);
    void setEventId(UnsignedShort evtid);
    void setFormName(NID formName);
}
