/*
 * Describes a parameter by its description, its EVDT and its data structure item; the IDSItem has
 * a getter only.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.types.ParamDescription;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

public interface IGBRParam {
    ParamDescription getDescription();
    IDSItem getDsItem();
    JdeEVDT getEVDT();
    void setDescription(ParamDescription desc);
    void setEVDT(JdeEVDT evdt);
}
