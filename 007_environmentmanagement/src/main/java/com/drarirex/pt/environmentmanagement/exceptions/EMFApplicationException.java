/*
 * Carries server and object names, plus an application error message set after construction
 * through setApplicationErrorData. It overrides none of the message methods, so traceBack and the
 * root cause methods behave as in BaseEMFException. The application message is exposed only
 * through getApplicationErrorData.
 */
package com.drarirex.pt.environmentmanagement.exceptions;

public class EMFApplicationException extends BaseEMFException {

	
	private String _servername;
	private String _registeringObjectName;
	private String _applicationErrorMsg;
	
	public EMFApplicationException() {
		super();
	}
	
	public EMFApplicationException(String param_servername,
			String param_registeringObjectName,
			int param_error_id, int param_recover_msg_id,
			BaseEMFException param_previous) {
		super(param_error_id, param_recover_msg_id, 
			  param_previous); 		
		_servername=param_servername;
		_registeringObjectName=param_registeringObjectName;
	}
	
	public void setApplicationErrorData(String msg) {
		_applicationErrorMsg=msg;
	}
	
	public String getApplicationErrorData() {
		return (_applicationErrorMsg);
	}
}
