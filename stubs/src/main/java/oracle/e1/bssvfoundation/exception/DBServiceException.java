// Stand-in for the business-service foundation (host that loads and publishes the services): DBServiceException.
package oracle.e1.bssvfoundation.exception;

public class DBServiceException extends Exception {
    public DBServiceException(String message) { super(message); }
    public DBServiceException(String message, Throwable cause) { super(message, cause); }
}
