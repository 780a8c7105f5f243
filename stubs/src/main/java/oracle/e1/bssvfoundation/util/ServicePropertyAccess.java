// Stand-in for the business-service foundation (host that loads and publishes the services):
// service properties, from the settings' property.NAME entries.
package oracle.e1.bssvfoundation.util;

import oracle.e1.bssvfoundation.base.Context;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.exception.ServicePropertyException;

public class ServicePropertyAccess {
    public static String getSvcPropertyValue(IContext context, String name) throws ServicePropertyException {
        Context host = context instanceof Context ? (Context) context : Context.getDefault();
        String value = host.getSetting("property." + name);
        if (value == null) throw new ServicePropertyException(context, "Service property " + name + " is not defined");
        return value;
    }
}
