// Stand-in for the business-service foundation (host that loads and publishes the services):
// a service property that can't be read.
package oracle.e1.bssvfoundation.exception;

import oracle.e1.bssvfoundation.base.IContext;

public class ServicePropertyException extends Exception {
    public ServicePropertyException(IContext context, String message) { super(message); }
}
