// Stand-in for the business-service foundation (host that loads and publishes the services):
// the service log, written to standard error (debug lines only with -Dbssv.debug=true).
package oracle.e1.bssvfoundation.base;

public class BSSVLogger {
    public void app(IContext context, String message) {
        System.err.println("[BSSV] " + message);
    }

    public void app(IContext context, String message, String detail, Object vo, Throwable t) {
        System.err.println("[BSSV] " + message + (detail == null ? "" : " " + detail) + (t == null ? "" : " " + t));
    }

    public void debug(IContext context, String message) {
        if (Boolean.getBoolean("bssv.debug")) System.err.println("[BSSV debug] " + message);
    }
}
