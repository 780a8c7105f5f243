/*
 * Builds a GBR spec from a source spec or creates an empty one. Records from the director
 * factory's builders are added one at a time with addGBRRecordToCollection.
 */
package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public interface GBRSpecBuilder extends Builder {
    void addGBRRecordToCollection(IGBRRecord gbrRecord);
    IGBR buildGBRSpec(IGBR iGbrSpec);
    IGBR createGBRSpec();
    GBRRecordBuilderDirectorFactory getGBRRecordBuilderDirectorFactory();
}
