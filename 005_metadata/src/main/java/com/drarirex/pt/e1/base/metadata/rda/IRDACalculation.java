/*
 * Declares a record carrying a DSOExpression together with event, object, section and sequence
 * ids.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

public interface IRDACalculation extends IRDARecord {
    /**
     * Read-only here, like getKeyInfo; this interface declares no setter for either.
     */
    DSOExpression getCalculationRecord();
    UnsignedShort getEventID();
    IRDARecordKey getKeyInfo();
    UnsignedInt getObjectID();
    UnsignedInt getSectionID();
    UnsignedInt getSequenceID();
    void setEventID(UnsignedShort pEventID);
    void setObjectID(UnsignedInt pOID);
    void setSectionID(UnsignedInt sectID);
    void setSequenceID(UnsignedInt pSequenceID);
}
