/*
 * Declares an input table entry that refers to a table and lists its sequencing, with a criteria
 * header that is created or removed on demand.
 */
package com.drarirex.pt.e1.base.metadata.tableConversion;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import java.util.Collection;

public interface ITCInputTable {
    void createCriteriaHeader();
    ICriteriaHeader getCriteriaHeader();
    Collection getSequencing();
    ITCTable getTableRef();
    void removeCriteriaHeader();
}
