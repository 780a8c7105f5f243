// Stand-in for the business-service foundation (host that loads and publishes the services): BSSVDataFormatterException.
package oracle.e1.bssvfoundation.exception;

public class BSSVDataFormatterException extends Exception {
    public BSSVDataFormatterException(String message) { super(message); }
    public BSSVDataFormatterException(String message, Throwable cause) { super(message, cause); }
}
