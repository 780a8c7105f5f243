// Stand-in for the business-service foundation (host that loads and publishes the services): MOServiceException.
package oracle.e1.bssvfoundation.exception;

public class MOServiceException extends Exception {
    public MOServiceException(String message) { super(message); }
    public MOServiceException(String message, Throwable cause) { super(message, cause); }
}
