// Stand-in for the business-service foundation (host that loads and publishes the services): BSSVConnectionException.
package oracle.e1.bssvfoundation.exception;

public class BSSVConnectionException extends Exception {
    public BSSVConnectionException(String message) { super(message); }
    public BSSVConnectionException(String message, Throwable cause) { super(message, cause); }
}
