/*
 * Write side of spec access: delete by key, by key with a column count, or all records, and insert
 * or update of a metadata object, each optionally with a workflow key.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.workflow.WorkflowPrimarySpecKey;

public interface SpecAccessWrite extends SpecAccessBase {
    /**
     * Redeclares the base counts without changing their signatures.
     */
    long count() throws JDESpecException;
    long count(JDESpecKey aSpecKey) throws JDESpecException;
    long count(JDESpecKey aSpecKey, int aNumColumns) throws JDESpecException;
    void delete(JDESpecKey aSpecKey) throws JDESpecException;
    void delete(JDESpecKey aSpecKey, int aColumnCount) throws JDESpecException;
    void deleteAll() throws JDESpecException;
    void insert(IMetaDataObject aMetaDataObject) throws JDESpecException;
    void insert(IMetaDataObject aMetaDataObject, WorkflowPrimarySpecKey aWorkflowKey) throws JDESpecException;
    void update(IMetaDataObject aMetaDataObject) throws JDESpecException;
    void update(IMetaDataObject aMetaDataObject, WorkflowPrimarySpecKey aWorkflowKey) throws JDESpecException;
}
