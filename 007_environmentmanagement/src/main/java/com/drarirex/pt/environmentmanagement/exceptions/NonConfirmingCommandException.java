/*
 * Signals a command rejection whose state text is the template mapped from resource id 419, with
 * no values substituted into it. getRootCauseError returns that same text instead of the innermost
 * chained error.
 */
package com.drarirex.pt.environmentmanagement.exceptions;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;

public class NonConfirmingCommandException extends BaseEMFException {
    private String _classname;

	public NonConfirmingCommandException(String string, int i, String string2, Object object) {
	}

	public NonConfirmingCommandException() {
		super();
	}


	public NonConfirmingCommandException(String param_class_name,
			int param_error_id, int param_recover_msg_id,
			BaseEMFException param_previous) {
		super(param_error_id, param_recover_msg_id,
				param_previous);
		_classname=param_class_name;
	}


	public String getExceptionSpecificState() {
		String from_bundle=ResourceIDMapper.
			getStringMapping(419);
		return from_bundle;
	}

	public String getRootCauseError() {
		return (getExceptionSpecificState());
	}

}
