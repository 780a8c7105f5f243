// Stand-in for the business-service foundation (host that loads and publishes the services):
// service properties, from the settings' property.NAME entries; an undefined property is null.
package oracle.e1.bssvfoundation.util;

import oracle.e1.bssvfoundation.base.Context;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.exception.ServicePropertyException;

public class ServicePropertyAccess {
    public static String getSvcPropertyValue(IContext context, String name) throws ServicePropertyException {
        Context host = context instanceof Context ? (Context) context : Context.getDefault();
        return host.getSetting("property." + name);
    }
}
