/*
 * Signals a failed registration of a named object on a named server, and carries both names so
 * they can be placed into the message mapped from resource id 405. getExceptionSpecificState
 * builds that message, and getRootCauseError returns the same text. On this exception, therefore,
 * the root cause reports its own state rather than following the previous chain to the innermost
 * error id.
 */
package com.drarirex.pt.environmentmanagement.exceptions;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.util.Vector;

/*
 * Registering a component failed.
 */
public class BeanRegistrationException extends BaseEMFException {

	private String _servername;
	private String _registeringObjectName;
	
	public BeanRegistrationException() {
		super();
	}

	
	public BeanRegistrationException(String param_servername,
			String param_registeringObjectName,
			int param_error_id, int param_recover_msg_id,
			BaseEMFException param_previous) {
		super(param_error_id, param_recover_msg_id, 
			  param_previous); 		
		_servername=param_servername;
		_registeringObjectName=param_registeringObjectName;
	}

	public BeanRegistrationException(String param_servername,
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
	 * The server name is added first and the object name second, and they reach
	 * StringUtils.replacePercentagesWithValues in that order; the result is null when id 405 has
	 * no mapping.
	 */
	public String getExceptionSpecificState() {
		String to_ret=null;
		Vector v=new Vector();
		v.add(_servername);
		v.add(_registeringObjectName);
		String from_bundle=ResourceIDMapper.
			getStringMapping(405);
		if (from_bundle!=null) {
			to_ret=StringUtils.replacePercentagesWithValues(from_bundle, v);
		}
		return (to_ret);
	}
	
	public String getRootCauseError() {
		return (getExceptionSpecificState());
	}

}
