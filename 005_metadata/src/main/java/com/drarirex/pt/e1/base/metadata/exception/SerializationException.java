/*
 * A checked exception that carries an error code, so callers can branch on getErrorCode instead of
 * parsing the message.
 */
package com.drarirex.pt.e1.base.metadata.exception;

/** A spec could not be read from or written to its serialized form. */
public class SerializationException extends Exception {

    /** What went wrong. */
    public enum ErrorCode {
        IO_EXCEPTION, MARSHAL_EXCEPTION, VALIDATION_EXCEPTION, UNKNOWN_TC_REF, BAD_TABLE_IO_OPERATION
    }

    private final ErrorCode errorCode;

    public SerializationException(ErrorCode errorCode) {
        // With no extra text, the message is just the code's name, such as IO_EXCEPTION; a null
        // code gives "null".
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    public SerializationException(ErrorCode errorCode, String message) {
        super(errorCode + ": " + message);
        this.errorCode = errorCode;
    }

    public SerializationException(ErrorCode errorCode, Throwable cause) {
        // The message joins the code with the cause's toString, and the cause is also kept for its
        // stack trace.
        super(errorCode + ": " + cause, cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
