/*
 * Builder that creates an interface-variable GBR record through GBRInterfaceVarCbImpl's factory.
 * The record it creates is then read back through fetchResult.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRInterfaceVar;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public class GBRInterfaceVarBuilderCbImpl extends GBRRecordBuilder {
    public GBRInterfaceVarBuilderCbImpl() {
    }

    public IGBRRecord buildGBRRecord() {
        this.setGBRRecord(GBRInterfaceVarCbImpl.myFactory.createGBRRecordCbImpl());
        return this.fetchResult();
    }

    private IGBRInterfaceVar getGBRInterfaceVar() {
        // The cast relies on buildGBRRecord having stored a GBRInterfaceVarCbImpl.
        return (IGBRInterfaceVar)this.fetchResult();
    }
}
