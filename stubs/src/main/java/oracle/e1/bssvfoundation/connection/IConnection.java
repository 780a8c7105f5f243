// Stand-in for the business-service foundation (host that loads and publishes the services):
// a database connection of the host.
package oracle.e1.bssvfoundation.connection;

import oracle.e1.bssvfoundation.exception.BSSVConnectionException;

public interface IConnection {
    void commit() throws BSSVConnectionException;
    void rollback();
    void close();
}
