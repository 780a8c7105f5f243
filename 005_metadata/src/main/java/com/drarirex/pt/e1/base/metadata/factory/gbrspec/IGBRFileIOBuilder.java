/*
 * Declares a builder that collects IGBRParam entries and produces an IGBRRecord;
 * createGBRParamBuilder hands out an IGBRParamBuilder, whose buildGBRParam yields the IGBRParam
 * type that addGBRParamToCollection accepts.
 */
package com.drarirex.pt.e1.base.metadata.factory.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public interface IGBRFileIOBuilder {
    void addGBRParamToCollection(IGBRParam settings);
    IGBRRecord buildGBRRecord();
    IGBRParamBuilder createGBRParamBuilder();
}
