// Stand-in for the business-service foundation (host that loads and publishes the services):
// base of every value object.
package oracle.e1.bssvfoundation.base;

import java.io.Serializable;

public abstract class ValueObject implements Serializable {
    /** A one-character flag as Boolean: 1 or Y is true, any other value false, null stays null. */
    protected Boolean transformToBoolean(String flag) {
        if (flag == null) return null;
        return Boolean.valueOf(flag.trim().equals("1") || flag.trim().equalsIgnoreCase("Y"));
    }
}
