/*
 * Builds error reports from resource ids instead of stored text, so each instance holds an error
 * id, a recovery id, optional Vectors of substitution values and a link to the exception it wraps.
 * traceBack walks that link from the outermost exception to the innermost one. It collects each
 * level's getExceptionSpecificState text, then appends the innermost exception's error and
 * recovery messages. getRootCauseError and getRootCauseRecovery follow the same link but report
 * only the innermost messages. Subclasses add their own fields and override
 * getExceptionSpecificState, and often getRootCauseError.
 */
package com.drarirex.pt.environmentmanagement.exceptions;

import com.drarirex.pt.environmentmanagement.core.ResourceIDMapper;
import com.drarirex.pt.environmentmanagement.utils.StringUtils;

import java.util.Vector;

/**
 * Base exception for the EnvMgmtFW package. Exceptions can be chained through
 * the previous exception, and messages are looked up by resource id.
 *
 */
public class BaseEMFException extends Exception {
    /**
     * Static, so each traceBack(sep) call changes it for every instance, and later line() calls
     * use the last separator given.
     */
    public static String separator = "\n";
    /**
     * While true, traceBack prints the text mapped from id 100 to standard output before building
     * its result.
     */
    public static final boolean _DEBUG = true;

	/**
	 * Overrides the 465 field defaults with 401 for both ids; the chain link stays null, so this
	 * exception is its own root cause.
	 */
	public BaseEMFException() {
		error_id = 401;
		recover_msg_id = 401;
	}

	/**
	 * Sets only the Throwable message and cause; the ids keep their 465 defaults and the chain
	 * link stays null.
	 */
	public BaseEMFException(String message, Throwable t) {
		super(message, t);
	}

	public BaseEMFException(int param_error_id, int param_recover_msg_id,
			BaseEMFException param_previous) {
		error_id = param_error_id;
		recover_msg_id = param_recover_msg_id;
		previous = param_previous;
	}

	public BaseEMFException(int param_error_id, int param_recover_msg_id,
			Vector param_errorMsgReplacementStrings,
			Vector param_recoverMsgReplacementStrings,
			BaseEMFException param_previous) {
		error_id = param_error_id;
		recover_msg_id = param_recover_msg_id;
		errorMsgReplacementStrings = param_errorMsgReplacementStrings;
		recoverMsgReplacementStrings = param_recoverMsgReplacementStrings;
		previous = param_previous;
	}

    public String getExceptionSpecificState() {
    	return null;
    }

	protected String className;
	protected String methodName;
	/**
	 * The chain ends at the first instance whose previous is null, and that instance supplies the
	 * root error and recovery messages.
	 */
	protected BaseEMFException previous = null;
	protected int error_id = 465;
	protected int recover_msg_id = 465;
	/**
	 * Read only from the innermost exception of a chain; the Vectors of outer exceptions are never
	 * consulted by these methods.
	 */
	protected Vector errorMsgReplacementStrings = null;
	protected Vector recoverMsgReplacementStrings = null;

	public String traceBack() {
		return traceBack("\n");
	}

	/**
	 * Example: for a chain A -> B -> C where C has no previous, the result comes from C's
	 * recover_msg_id alone, prefixed by the id 105 text; an empty string is returned when that
	 * mapping is null or empty.
	 */
	public String getRootCauseRecovery() {
		String text = new String("");

		BaseEMFException e = this;
		/* keep looping until do not have a previous exception */
		while (e.previous != null) {
			e = e.previous;
		}
		String recovery_root = ResourceIDMapper.getStringMapping(e.recover_msg_id);
		Vector recover_str_substitutions = e.recoverMsgReplacementStrings;
		// Substitution is skipped when either the template or the values are missing, leaving the
		// template as mapped.
		if (recover_str_substitutions != null && recovery_root != null)
			recovery_root = StringUtils.replacePercentagesWithValues(
					recovery_root, recover_str_substitutions);

		if (recovery_root != null && recovery_root.length() > 0) {
			text += line(ResourceIDMapper.getStringMapping(105) + " " + recovery_root);
		}
		return text;
	}

	public String getRootCauseError() {
		String text = new String("");

		BaseEMFException e = this;
		/* keep looping until do not have a previous exception */
		while (e.previous != null) {
			e = e.previous;
		}
		String error_root_cause =
				ResourceIDMapper.getStringMapping(e.error_id);
		Vector error_str_substitutions = e.errorMsgReplacementStrings;
		if (error_str_substitutions != null && error_root_cause != null)
			error_root_cause = StringUtils.replacePercentagesWithValues(
					error_root_cause, error_str_substitutions);

		if (error_root_cause != null && error_root_cause.length() > 0) {
			text += line(ResourceIDMapper.getStringMapping(104) + " " + error_root_cause);
		}
		return text;
	}

	/**
	 * Example: for A -> B -> C, levels 1 and 2 are written for A and B, each as the id 102 text
	 * plus the level number, followed by that exception's state line when non-empty; C then adds
	 * the error line (id 104 prefix) and the recovery line (id 105 prefix).
	 */
	public String traceBack(String sep) {
		separator = sep;
		int level = 0;
		BaseEMFException e = this;

		/**
		 * The recursion for exception handling and throwing is
		 * 1. The catch block of the exception creates an exception
		 * 2. The exception is passed up to the caller in the throw
		 * 3. If the caller encounters the same exception, the "current"
		 * class "stores" the "previous" exception in 1. above.
		 */
		
		String text = new String("");
		String debug_msg =
			ResourceIDMapper.getStringMapping(100);
		if (_DEBUG)
			System.out.println(debug_msg);

		boolean flag = false;
		// The innermost exception gets no level line or state line here, because the loop stops
		// once previous is null; it is reported through its ids below.
		while (e.previous != null) {
			level++;
			text += line(
				ResourceIDMapper.getStringMapping(102) +
				level);
			String exception_state = e.getExceptionSpecificState();
			if (exception_state != null && exception_state.length() > 0) {
				if (flag) {
					text += line(
					ResourceIDMapper.getStringMapping(103) +
					exception_state);
					flag = true;
				}
				else {
					text += line(exception_state);
				}
			}
			e = e.previous;
		}

		String error_root_cause =
			ResourceIDMapper.getStringMapping(e.error_id);
		Vector error_str_substitutions = e.errorMsgReplacementStrings;
		if (error_str_substitutions != null && error_root_cause != null)
			error_root_cause = StringUtils.replacePercentagesWithValues(
					error_root_cause, error_str_substitutions);
		 
		if (error_root_cause != null && error_root_cause.length() > 0) {
			text += line(
					 ResourceIDMapper.getStringMapping(104) +
					 " " + error_root_cause);
		}

		String recovery_root = ResourceIDMapper.getStringMapping(e.recover_msg_id);
		Vector recover_str_substitutions = e.recoverMsgReplacementStrings;
		if (recover_str_substitutions != null && recovery_root != null)
			recovery_root = StringUtils.replacePercentagesWithValues(
					recovery_root, recover_str_substitutions);

		if (recovery_root != null && recovery_root.length() > 0)
			text += line(
					 ResourceIDMapper.getStringMapping(105) +
					 " " + recovery_root);

		return text;
	}

	/**
	 * Appends the current static separator, so the output depends on the most recent
	 * traceBack(sep) call.
	 */
	public String line(String s) {
		return s + separator;
	}
}
