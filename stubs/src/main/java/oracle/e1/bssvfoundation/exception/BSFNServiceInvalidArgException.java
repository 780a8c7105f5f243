// Stand-in for the business-service foundation (host that loads and publishes the services): BSFNServiceInvalidArgException.
package oracle.e1.bssvfoundation.exception;

public class BSFNServiceInvalidArgException extends Exception {
    public BSFNServiceInvalidArgException(String message) { super(message); }
    public BSFNServiceInvalidArgException(String message, Throwable cause) { super(message, cause); }
}
