/*
 * Reports a failure to run an executable at a given path. Like MBeanException, it keeps its own
 * copy of the error id, so its state text is that id's template with the path as the only
 * substitution value. getRootCauseError returns this text rather than the innermost chained error.
 * The longer constructor also forwards substitution Vectors, which the base class applies when
 * this exception is the innermost one.
 */
package com.drarirex.pt.environmentmanagement.exceptions;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.util.Vector;

public class ProcessExecutionException extends BaseEMFException {

	private String _executablepath;
	/**
	 * Copy of the constructor's error id; it stays 0 after the no-argument constructor.
	 */
	private int _errorid;
	
	public ProcessExecutionException() {
		super();
	}
	
	public ProcessExecutionException(String param_executablepath,
			int param_error_id, int param_recover_msg_id,
			BaseEMFException param_previous) {
		super(param_error_id, param_recover_msg_id, 
			  param_previous); 		
		_executablepath=param_executablepath;
		_errorid=param_error_id;
	}
	
	public ProcessExecutionException(String param_executablepath,
			int param_error_id, int param_recover_msg_id,
			Vector param_errorMsgReplacementStrings,
			Vector param_recoverMsgReplacementStrings,
			BaseEMFException param_previous) {
		super(param_error_id, param_recover_msg_id, 
			  param_errorMsgReplacementStrings, param_recoverMsgReplacementStrings, param_previous); 		
		_executablepath=param_executablepath;
		_errorid=param_error_id;
	}
	
	/**
	 * Example: built with error id 500 and path "run.sh", this looks up template 500 and
	 * substitutes "run.sh"; the result is null when that id has no mapping.
	 */
	public String getExceptionSpecificState() {
		String to_ret=null;
		Vector v=new Vector();
		v.add(_executablepath);
		String from_bundle=ResourceIDMapper.
			getStringMapping( _errorid );
		if (from_bundle!=null) {
			to_ret=StringUtils.replacePercentagesWithValues(from_bundle, v);
		}
		return (to_ret);
	}
	
	public String getRootCauseError() {
		return (getExceptionSpecificState());
	}
}
