// Stand-in for the business-service foundation (host that loads and publishes the services): InvalidSoftCodingRecordException.
package oracle.e1.bssvfoundation.exception;

public class InvalidSoftCodingRecordException extends Exception {
    public InvalidSoftCodingRecordException(String message) { super(message); }
    public InvalidSoftCodingRecordException(String message, Throwable cause) { super(message, cause); }
}
