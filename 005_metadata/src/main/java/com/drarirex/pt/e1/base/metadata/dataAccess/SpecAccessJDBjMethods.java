/*
 * Full set of spec record operations built on JDBSelection and JDBSort: count, select,
 * selectSingle, insert, update and delete. Each read can be narrowed by a spec key, by a key
 * limited to a column count, by an extra JDBSelection, and ordered by a JDBSort, with an overload
 * for every combination. Writes take the metadata object itself, optionally with a workflow key.
 * Every operation reports failure as JDESpecException.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.workflow.WorkflowPrimarySpecKey;
import com.jdedwards.database.base.JDBSelection;
import com.jdedwards.database.base.JDBSort;

public interface SpecAccessJDBjMethods {
    long count() throws JDESpecException;
    long count(JDBSelection aSelection) throws JDESpecException;
    long count(JDESpecKey aSpecKey) throws JDESpecException;
    long count(JDESpecKey aSpecKey, JDBSelection aSelection) throws JDESpecException;
    long count(JDESpecKey aSpecKey, int aNumColumns) throws JDESpecException;
    long count(JDESpecKey aSpecKey, int aNumColumns, JDBSelection aSelection) throws JDESpecException;
    /**
     * Deletes by key, or by key with a column count; deleteAll takes no key at all.
     */
    void delete(JDESpecKey aSpecKey) throws JDESpecException;
    void delete(JDESpecKey aSpecKey, int aColumnCount) throws JDESpecException;
    void deleteAll() throws JDESpecException;
    /**
     * Insert and update each have a second form that takes a workflow key along with the object.
     */
    void insert(IMetaDataObject aMetaDataObject) throws JDESpecException;
    void insert(IMetaDataObject aMetaDataObject, WorkflowPrimarySpecKey aWorkflowKey) throws JDESpecException;
    JDESpecResultSet select() throws JDESpecException;
    JDESpecResultSet select(JDBSelection aSelection) throws JDESpecException;
    JDESpecResultSet select(JDBSelection aSelection, JDBSort aSort) throws JDESpecException;
    JDESpecResultSet select(JDBSort aSort) throws JDESpecException;
    JDESpecResultSet select(JDESpecKey aSpecKey) throws JDESpecException;
    JDESpecResultSet select(JDESpecKey aSpecKey, JDBSelection aSelection) throws JDESpecException;
    JDESpecResultSet select(JDESpecKey aSpecKey, JDBSelection aSelection, JDBSort aSort) throws JDESpecException;
    JDESpecResultSet select(JDESpecKey aSpecKey, JDBSort aSort) throws JDESpecException;
    JDESpecResultSet select(JDESpecKey aSpecKey, int aNumColumns) throws JDESpecException;
    JDESpecResultSet select(JDESpecKey aSpecKey, int aNumColumns, JDBSelection aSelection) throws JDESpecException;
    JDESpecResultSet select(JDESpecKey aSpecKey, int aNumColumns, JDBSelection aSelection, JDBSort aSort) throws JDESpecException;
    JDESpecResultSet select(JDESpecKey aSpecKey, int aNumColumns, JDBSort aSort) throws JDESpecException;
    /**
     * Returns one record for the key rather than a result set.
     */
    JDESpecData selectSingle(JDESpecKey aSpecKey) throws JDESpecException;
    JDESpecData selectSingle(JDESpecKey aSpecKey, int aNumColumns) throws JDESpecException;
    void update(IMetaDataObject aMetaDataObject) throws JDESpecException;
    void update(IMetaDataObject aMetaDataObject, WorkflowPrimarySpecKey aWorkflowKey) throws JDESpecException;
}
