/*
 * Builds one criteria node from a subject and a predicate data-structure object. Each one is made
 * by its own DSOBuilder and handed in through the matching setter.
 */
package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;

public interface ICriteriaNodeBuilder {
    ICriteriaNode buildCriteriaNode();
    DSOBuilder createPredicateDSOBuilder();
    DSOBuilder createSubjectDSOBuilder();
    ICriteriaNode fetchResult();
    void setPredicate(DataStructObject aPredicate);
    void setSubject(DataStructObject aSubject);
}
