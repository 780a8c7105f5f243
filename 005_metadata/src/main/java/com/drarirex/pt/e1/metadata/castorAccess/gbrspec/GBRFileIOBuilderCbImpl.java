/*
 * Builds a file IO operation GBR record. buildGBRRecord creates it through
 * GBRFileIOOperationCbImpl's factory. Parameters built with createGBRParamBuilder are then
 * appended to it, so buildGBRRecord has to be called first.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRFileIOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRParamBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFileIOOperation;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public class GBRFileIOBuilderCbImpl extends GBRRecordBuilder implements IGBRFileIOBuilder {
    public GBRFileIOBuilderCbImpl() {
    }

    public IGBRRecord buildGBRRecord() {
        this.setGBRRecord(GBRFileIOOperationCbImpl.myFactory.createGBRRecordCbImpl());
        return this.fetchResult();
    }

    private IGBRFileIOOperation getGBRFileIO() {
        // The cast holds only after buildGBRRecord has stored a record; before that, fetchResult
        // has no file IO record to return.
        return (IGBRFileIOOperation)this.fetchResult();
    }

    public IGBRParamBuilder createGBRParamBuilder() {
        return new GBRParamBuilderCbImpl();
    }

    public void addGBRParamToCollection(IGBRParam settings) {
        // Appends to the aggregate returned by getGBRParams, so parameters keep the order in which
        // they were added.
        this.getGBRFileIO().getGBRParams().add(settings);
    }
}
