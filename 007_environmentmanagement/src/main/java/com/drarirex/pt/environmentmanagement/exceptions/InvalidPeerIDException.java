/*
 * Reports an invalid peer identifier in terms of a server name and an object name. Its state text
 * is the resource id 406 template filled with those two names in that order, the same id
 * EMFSecurityException uses. getRootCauseError returns this text rather than the innermost chained
 * error. The two constructors differ only in whether substitution Vectors are forwarded for the
 * base class's messages.
 */
package com.drarirex.pt.environmentmanagement.exceptions;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.util.Vector;

public class InvalidPeerIDException extends BaseEMFException {

	private String _servername;
	private String _registeringObjectName;
	
	public InvalidPeerIDException() {
		super();
	}
	
	public InvalidPeerIDException(String param_servername,
			String param_registeringObjectName,
			int param_error_id, int param_recover_msg_id,
			BaseEMFException param_previous) {
		super(param_error_id, param_recover_msg_id, 
			  param_previous); 		
		_servername=param_servername;
		_registeringObjectName=param_registeringObjectName;
	}
	
	public InvalidPeerIDException(String param_servername,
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
	 * Returns null when id 406 has no mapping.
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
		return (to_ret);
	}
	
	public String getRootCauseError() {
		return (getExceptionSpecificState());
	}
}
