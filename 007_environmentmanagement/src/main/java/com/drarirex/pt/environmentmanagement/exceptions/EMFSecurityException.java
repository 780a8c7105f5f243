/*
 * Describes a security violation tied to a server name and an object name, with an optional
 * free-text violation message. getExceptionSpecificState starts from the id 406 template filled
 * with the two names. getRootCauseError returns that state text in place of the base class's walk
 * to the innermost exception.
 */
package com.drarirex.pt.environmentmanagement.exceptions;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.util.Vector;

public class EMFSecurityException extends BaseEMFException {

	
	private String _servername;
	private String _registeringObjectName;
	private String _securityViolationMsg;
	
	public EMFSecurityException() {
		super();
	}

	
	public EMFSecurityException(String param_servername,
			String param_registeringObjectName,
			int param_error_id, int param_recover_msg_id,
			BaseEMFException param_previous) {
		super(param_error_id, param_recover_msg_id, 
			  param_previous); 		
		_servername=param_servername;
		_registeringObjectName=param_registeringObjectName;
	}

	public EMFSecurityException(String param_servername,
			String param_registeringObjectName,
			int param_error_id, int param_recover_msg_id,
			Vector param_errorMsgReplacementStrings,
			Vector param_recoverMsgReplacementStrings,
			BaseEMFException param_previous) {
		super(param_error_id, param_recover_msg_id, 
			  param_errorMsgReplacementStrings, param_recoverMsgReplacementStrings, param_previous); 		
		_servername=param_servername;
		_registeringObjectName=param_registeringObjectName;
	}

	/**
	 * No constructor takes this message, so it can only be supplied after construction.
	 */
	public void setSecurityViolationMessage(String msg) {
		_securityViolationMsg=msg;
	}
	
	public String getSecurityViolationMessage() {
		return (_securityViolationMsg);
	}
	
	/**
	 * A non-empty violation message replaces the template result entirely and gets the shared
	 * separator appended, so "x" with separator "\n" yields "x\n". Otherwise the result is the
	 * filled id 406 template, or null when that id has no mapping.
	 */
	public String getExceptionSpecificState() {
		String to_ret=null;
		Vector v=new Vector();
		v.add(_servername);
		v.add(_registeringObjectName);
		String from_bundle=ResourceIDMapper.
			getStringMapping(406);
		if (from_bundle!=null) {
			to_ret=StringUtils.replacePercentagesWithValues(from_bundle, v);
		}
		if (_securityViolationMsg!=null && _securityViolationMsg.length()>0) {
			to_ret=line(_securityViolationMsg);
		}
		return (to_ret);
	}
	
	public String getRootCauseError() {
		return (getExceptionSpecificState());
	}
}
