// Stand-in for the business-service foundation (host that loads and publishes the services):
// the per-call context through which a service reaches the host's services.
package oracle.e1.bssvfoundation.base;

import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.services.IBSFNService;
import oracle.e1.bssvfoundation.services.IDBService;
import oracle.e1.bssvfoundation.services.IMOService;

public interface IContext {
    IBSFNService getBSFNService();
    IDBService getDBService();
    IMOService getMOService();
    IConnection getNewConnection(boolean autoCommit);
    BSSVLogger getBSSVLogger();
    BSSVDataFormatter getBSSVDataFormatter();
}
