/*
 * Builds one data-structure object and its nested parts. Nested structs, struct sub-arguments,
 * operation headers and event-rule or GBR parameters each get a child builder from a
 * createNewBuilderFor method. The child's result is then added back through the matching add
 * method. The three buildDSO overloads start the object either from an existing one or from a
 * record type, and the last overload also fixes the literal and struct kinds. fetchResult returns
 * the object, and setRecordInERRef attaches a GBR record made with the factory from
 * getGBRRecordFactory.
 */
package com.drarirex.pt.e1.base.metadata.factory.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IERParamBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRParamBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

public interface DSOBuilder {
    void addDSOBJToStruct(DataStructObject dsoObject);
    void addDSOToDSOStruct(DataStructObject dsObj);
    void addERParamToDSOStruct(IERParam erParam);
    void addGBRParamToDSOStruct(IGBRParam gbrParam);
    void addOpHeader(OperationHeader opHeader);
    DataStructObject buildDSO(DataStructObject mostSpecificDSO);
    DataStructObject buildDSO(DataStructObject.DataStructObjectRecordType recordType);
    DataStructObject buildDSO(DataStructObject.DataStructObjectRecordType recordType, DSOLiteral.LiteralType litType, DSOStruct.StructType structType);
    DSOBuilder createNewBuilderForDSOStruct();
    IERParamBuilder createNewBuilderForERParams();
    IGBRParamBuilder createNewBuilderForGBRParams();
    OperationHeaderBuilder createNewBuilderForOpHdrs();
    DSOBuilder createNewBuilderForStructTxtSubArgs();
    DataStructObject fetchResult();
    GBRRecordBuilderDirectorFactory getGBRRecordFactory();
    void setRecordInERRef(IGBRRecord record);
}
