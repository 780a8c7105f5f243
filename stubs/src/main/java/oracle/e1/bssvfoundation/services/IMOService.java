// Stand-in for the business-service foundation (host that loads and publishes the services):
// media-object attachments of the host.
package oracle.e1.bssvfoundation.services;

import java.util.ArrayList;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.MOInfo;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.MOServiceException;

public interface IMOService {
    void insert(IContext context, IConnection connection, MOInfo moInfo) throws MOServiceException;

    ArrayList select(IContext context, IConnection connection, MOInfo moInfo) throws MOServiceException;
}
