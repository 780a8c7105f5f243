/*
 * Error codes carried inside JDESpecException.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

/** Why a spec repository operation failed. */
public enum JDESpecErrorCode {
    /**
     * The three JDBj codes tell select, fetch and delete failures apart.
     */
    SPEC_ACCESS_LOAD_FAILED, SPEC_DATA_CREATE_FAILURE, JDBj_SELECT_FAILURE, JDBj_FETCH_FAILURE, JDBj_DELETE_FAILURE
}
