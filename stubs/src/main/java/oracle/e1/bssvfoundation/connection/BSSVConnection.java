// Stand-in for the business-service foundation (host that loads and publishes the services):
// IConnection over a JDBC connection.
package oracle.e1.bssvfoundation.connection;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.e1.bssvfoundation.exception.BSSVConnectionException;

public class BSSVConnection implements IConnection {
    private final Connection jdbc;

    public BSSVConnection(Connection jdbc) { this.jdbc = jdbc; }

    public Connection getJdbcConnection() { return jdbc; }

    public void commit() throws BSSVConnectionException {
        try { jdbc.commit(); } catch (SQLException e) { throw new BSSVConnectionException(e.getMessage(), e); }
    }

    public void rollback() {
        try { jdbc.rollback(); } catch (SQLException e) { /* nothing left to undo */ }
    }

    public void close() {
        try { jdbc.close(); } catch (SQLException e) { /* already gone */ }
    }
}
