// Stand-in for the business-service foundation (host that loads and publishes the services):
// calls of the host's business functions.
package oracle.e1.bssvfoundation.services;

import oracle.e1.bssvfoundation.base.BSFNParameters;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BSFNServiceInvalidArgException;
import oracle.e1.bssvfoundation.exception.BSFNServiceSystemException;

public interface IBSFNService {
    void execute(IContext context, IConnection connection, String function, BSFNParameters params)
            throws BSFNServiceInvalidArgException, BSFNServiceSystemException;
}
