/*
 * Builds a COM event record from parameters that arrive already built, since this builder hands
 * out no child builder for them.
 */
package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public interface IGBRCOMEventBuilder {
    void addCOMEventParamToCollection(DataStructObject comEvParam);
    IGBRRecord buildGBRRecord();
}
