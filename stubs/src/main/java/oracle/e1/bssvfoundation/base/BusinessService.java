// Stand-in for the business-service foundation (host that loads and publishes the services):
// base of the internal business services; start/finish only trace the call.
package oracle.e1.bssvfoundation.base;

public abstract class BusinessService {
    protected static void startInternalMethod(IContext context, String method, ValueObject vo) {
        if (context != null) context.getBSSVLogger().debug(context, "start " + method);
    }

    protected static void finishInternalMethod(IContext context, String method) {
        if (context != null) context.getBSSVLogger().debug(context, "finish " + method);
    }
}
