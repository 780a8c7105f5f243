// Stand-in for the business-service foundation (host that loads and publishes the services):
// base of the published services. A call without context gets a new one from the host's
// settings (Context.getDefault()); the host's own connection of the call is closed in close().
package oracle.e1.bssvfoundation.base;

public abstract class PublishedBusinessService extends BusinessService {
    protected IContext startPublishedMethod(IContext context, String method, ValueObject vo) {
        return startPublishedMethod(context, method, vo, false);
    }

    protected IContext startPublishedMethod(IContext context, String method, ValueObject vo, boolean readOnly) {
        if (context == null) context = Context.getDefault();
        context.getBSSVLogger().debug(context, "start published " + method);
        return context;
    }

    protected void finishPublishedMethod(IContext context, String method) {
        context.getBSSVLogger().debug(context, "finish published " + method);
    }

    protected void close(IContext context, String method) {
        if (context instanceof Context) ((Context) context).closeDefaultConnection();
    }
}
