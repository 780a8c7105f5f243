// Stand-in for the business-service foundation (host that loads and publishes the services):
// the host context. Settings come from the file named by -Dbssv.settings or else the
// bssvfoundation.properties resource: db.url/db.user/db.password (JDBC, PostgreSQL),
// property.NAME (service properties), softcoding.KEY (soft-coding records as XML).
package oracle.e1.bssvfoundation.base;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import oracle.e1.bssvfoundation.connection.BSSVConnection;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.services.BSFNService;
import oracle.e1.bssvfoundation.services.DBService;
import oracle.e1.bssvfoundation.services.MOService;

public class Context implements IContext {
    private static Context defaultContext;

    private final Properties settings = new Properties();
    private final BSFNService bsfnService = new BSFNService();
    private final DBService dbService = new DBService(this);
    private final MOService moService = new MOService(this);
    private final BSSVLogger logger = new BSSVLogger();
    private final BSSVDataFormatter formatter = new BSSVDataFormatter();
    private BSSVConnection defaultConnection;

    public Context() {
        String file = System.getProperty("bssv.settings");
        try (InputStream in = file != null ? new FileInputStream(file)
                : Context.class.getResourceAsStream("/bssvfoundation.properties")) {
            if (in != null) settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("bssv settings: " + e.getMessage(), e);
        }
    }

    public static synchronized Context getDefault() {
        if (defaultContext == null) defaultContext = new Context();
        return defaultContext;
    }

    public String getSetting(String key) { return settings.getProperty(key); }

    /** Creates the tables of bssvfoundation-schema.sql where they are missing. */
    public void createSchema() throws IOException, SQLException {
        String sql = new String(Context.class.getResourceAsStream("/bssvfoundation-schema.sql").readAllBytes(), "UTF-8");
        BSSVConnection c = getNewConnection(true);
        try (java.sql.Statement st = c.getJdbcConnection().createStatement()) {
            for (String statement : sql.replaceAll("(?m)^--.*$", "").split(";")) {
                if (statement.trim().length() > 0) st.execute(statement);
            }
        } finally {
            c.close();
        }
    }

    public void setSetting(String key, String value) { settings.setProperty(key, value); }

    public BSFNService getBSFNService() { return bsfnService; }
    public DBService getDBService() { return dbService; }
    public MOService getMOService() { return moService; }
    public BSSVLogger getBSSVLogger() { return logger; }
    public BSSVDataFormatter getBSSVDataFormatter() { return formatter; }

    public BSSVConnection getNewConnection(boolean autoCommit) {
        try {
            // Connects straight through JDBC with the db.* settings; the foundation's own
            // connections go through its database middleware instead.
            java.sql.Connection c = DriverManager.getConnection(settings.getProperty("db.url"),
                    settings.getProperty("db.user"), settings.getProperty("db.password"));
            c.setAutoCommit(autoCommit);
            return new BSSVConnection(c);
        } catch (SQLException e) {
            throw new IllegalStateException("bssv database: " + e.getMessage(), e);
        }
    }

    /** The connection used when a service is called with none: auto-commit, one per context. */
    public synchronized BSSVConnection connectionFor(IConnection connection) {
        if (connection != null) return (BSSVConnection) connection;
        if (defaultConnection == null) defaultConnection = getNewConnection(true);
        return defaultConnection;
    }

    synchronized void closeDefaultConnection() {
        if (defaultConnection != null) defaultConnection.close();
        defaultConnection = null;
    }
}
