// Stand-in for the business-service foundation (host that loads and publishes the services):
// the exception a published method throws, with the context it failed in.
package oracle.e1.bssvfoundation.exception;

import oracle.e1.bssvfoundation.base.IContext;

public class BusinessServiceException extends Exception {
    public BusinessServiceException(String message, IContext context) { super(message); }
}
