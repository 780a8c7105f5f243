/*
 * Checked exception whose message always starts with the text of its error code.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/** A spec repository operation failed; the error code tells which. */
public class JDESpecException extends Exception {

    private final JDESpecErrorCode errorCode;

    /**
     * The message is only the code's text, or "null" when the code is null.
     */
    public JDESpecException(JDESpecErrorCode errorCode) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    public JDESpecException(JDESpecErrorCode errorCode, Throwable cause) {
        // The message is the code, a colon, then the cause's toString, for example
        // "JDBj_FETCH_FAILURE: " followed by the cause.
        super(errorCode + ": " + cause, cause);
        this.errorCode = errorCode;
    }

    public JDESpecException(JDESpecErrorCode errorCode, Throwable cause, JdeSpecType specType) {
        // Puts the spec type in parentheses between the code and the cause.
        super(errorCode + " (" + specType + "): " + cause, cause);
        this.errorCode = errorCode;
    }

    public JDESpecErrorCode getErrorCode() {
        return errorCode;
    }
}
