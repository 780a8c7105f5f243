// Stand-in for the business-service foundation (host that loads and publishes the services): BSFNServiceSystemException.
package oracle.e1.bssvfoundation.exception;

public class BSFNServiceSystemException extends Exception {
    public BSFNServiceSystemException(String message) { super(message); }
    public BSFNServiceSystemException(String message, Throwable cause) { super(message, cause); }
}
