/*
 * Reports a problem with one named file. Its state text is the resource id 413 template, with the
 * file name as the single substitution value. getRootCauseError returns that same text instead of
 * the innermost error id message, so a caller sees the file name even when a previous exception is
 * chained.
 */
package com.drarirex.pt.environmentmanagement.exceptions;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.util.Vector;

public class EMFFileParseException extends BaseEMFException {

	private String _fileName;
	
	public EMFFileParseException() {
		super();
	}

	
	public EMFFileParseException(String param_filename, int param_error_id, 
						         int param_recover_msg_id,
			                     BaseEMFException param_previous) {
   	    super(param_error_id, param_recover_msg_id, param_previous); 		
		_fileName=param_filename;
	}


	/**
	 * Returns null when id 413 has no mapping; a null file name is still added to the Vector.
	 */
	public String getExceptionSpecificState() {
		String to_ret=null;
		Vector v=new Vector();
		v.add(_fileName);
		String from_bundle=ResourceIDMapper.
			getStringMapping(413);
		if (from_bundle!=null) {
			to_ret=StringUtils.replacePercentagesWithValues(from_bundle, v);
		}
		return (to_ret);
	}
	
	public String getRootCauseError() {
		return (getExceptionSpecificState());
	}
}
