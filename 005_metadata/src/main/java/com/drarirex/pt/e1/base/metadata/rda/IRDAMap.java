/*
 * Declares a record that maps a source object in a source section to a target. It carries source
 * and target IDBREFs, a target flat file sequence, a derived flag, and its own object, section and
 * sequence ids.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public interface IRDAMap extends IRDARecord {
    /**
     * The interface has no setters for the IDBREF getters. It declares creation of both refs but
     * removal only of the source ref.
     */
    void createSourceDbRef();
    void createTargetDbRef();
    IRDARecordKey getKeyInfo();
    UnsignedInt getObjectID();
    UnsignedInt getSectionID();
    UnsignedInt getSequenceID();
    IDBREF getSourceDBRef();
    UnsignedInt getSourceObjectID();
    UnsignedInt getSourceSectionID();
    IDBREF getTargetDBRef();
    UnsignedInt getTargetFlatFileSequence();
    boolean isDerived();
    void removeSourceDbRef();
    void setDerived(boolean derived);
    void setObjectID(UnsignedInt value);
    void setSectionID(UnsignedInt value);
    void setSequenceID(UnsignedInt value);
    void setSourceObjectID(UnsignedInt sourceObjectID);
    void setSourceSectionID(UnsignedInt sourceSectionID);
    void setTargetFlatFileSequence(UnsignedInt targetFlatFileSequence);
}
