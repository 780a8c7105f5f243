/*
 * Reports a failure to create or retrieve a bean identified by a string id. Unlike the fixed-id
 * subclasses, it keeps its own copy of the error id and uses that id's template, filled with the
 * bean id, as its state text. getRootCauseError returns the same text, so callers see this
 * exception's message rather than the innermost chained one.
 */
package com.drarirex.pt.environmentmanagement.exceptions;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.util.Vector;

/**
 * This class represents the generic exception type that may occur while trying to create/retrieve beans.
 * 
 */
public class MBeanException extends BaseEMFException {

    private String _mbeanid;
    /**
     * Copied from the error id given to a constructor; after the no-argument constructor it stays
     * 0, and that is the id getExceptionSpecificState looks up.
     */
    private int _errorid;
    
    public MBeanException() {
        super();
    }

    public MBeanException(String param_mbeanid, int param_error_id, int param_recover_msg_id, BaseEMFException param_previous) {
        super(param_error_id, param_recover_msg_id, param_previous);
        _mbeanid = param_mbeanid;
        _errorid = param_error_id;
    }

    public MBeanException(String param_mbeanid, int param_error_id, int param_recover_msg_id, Vector param_errorMsgReplacementStrings, Vector param_recoverMsgReplacementStrings,
            BaseEMFException param_previous) {
        super(param_error_id, param_recover_msg_id, param_errorMsgReplacementStrings, param_recoverMsgReplacementStrings, param_previous);
        _mbeanid = param_mbeanid;
        _errorid = param_error_id;
    }

    public String getExceptionSpecificState() {
        String to_ret = null;
        Vector v = new Vector();
        v.add(_mbeanid);
        // Example: built with error id 500 and bean id "b1", this looks up template 500 and
        // substitutes "b1"; the result is null when 500 is unmapped.
        String from_bundle = ResourceIDMapper.getStringMapping(_errorid);
        if (from_bundle != null) {
            to_ret = StringUtils.replacePercentagesWithValues(from_bundle, v);
        }
        return (to_ret);
    }

    
    public String getRootCauseError() {
        return (getExceptionSpecificState());
    }
}
