/*
 * Reports a problem with a named peer. The state text is the resource id 417 template filled with
 * the peer name, and getRootCauseError returns that text instead of the innermost chained error.
 */
package com.drarirex.pt.environmentmanagement.exceptions;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.util.Vector;

public class PeerException extends BaseEMFException {

	private String _peername;

	public PeerException(String string, int i, String string2, Object object) {
	}

	public PeerException() {
		super();
	}


	public PeerException(String param_peername,
			int param_error_id, int param_recover_msg_id,
			BaseEMFException param_previous) {
		super(param_error_id, param_recover_msg_id,
			  param_previous);
		_peername=param_peername;
	}

	/**
	 * Returns null when id 417 has no mapping; a null peer name is still added as the one
	 * substitution value.
	 */
	public String getExceptionSpecificState() {
		String to_ret=null;
		Vector v=new Vector();
		v.add(_peername);
		String from_bundle=ResourceIDMapper.
			getStringMapping(417);
		if (from_bundle!=null) {
			to_ret=StringUtils.replacePercentagesWithValues(from_bundle, v);
		}
		return (to_ret);
	}

	public String getRootCauseError() {
		return (getExceptionSpecificState());
	}

}
