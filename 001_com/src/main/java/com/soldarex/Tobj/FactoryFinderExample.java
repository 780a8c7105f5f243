/*
 * Runs a FactoryFinder servant inside a local ORB and calls it through _FactoryFinderStub. The
 * servant has no skeleton: the ORB hands each request to _invoke, which dispatches on the
 * operation name, reads the arguments, and writes either a reply or a NoFactory exception reply.
 * start builds the ORB, fills the servant's name-to-reference map and returns a stub bound to the
 * servant. main then lists the factories, finds each named one and looks up an unknown key.
 */
package com.soldarex.Tobj;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CosLifeCycle.FactoriesHelper;
import org.omg.CosLifeCycle.KeyHelper;
import org.omg.CosLifeCycle.NoFactory;
import org.omg.CosLifeCycle.NoFactoryHelper;
import org.omg.CosLifeCycle._FactoryHelper;
import org.omg.CosNaming.NameComponent;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

/**
 * Example host for the factory-finder stub: a local ORB serves a FactoryFinder that knows one
 * factory per name given on the command line, and the stub asks it for them.
 * Usage: FactoryFinderExample name... (a key's name is its components' ids joined by '/').
 */
public class FactoryFinderExample extends Servant implements InvokeHandler {
    /**
     * LinkedHashMap keeps command-line order for list_factories; a repeated name leaves one entry
     * holding the later reference.
     */
    private final Map<String, org.omg.CORBA.Object> factories = new LinkedHashMap<String, org.omg.CORBA.Object>();

    /**
     * The servant claims the stub's repository ids as its interfaces.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return new _FactoryFinderStub()._ids();
    }

    public OutputStream _invoke(String op, InputStream in, ResponseHandler rh) {
        NameComponent[] key;
        if (op.equals("find_factories") || op.equals("find_one_factory")) {
            key = KeyHelper.read(in);
        } else if (op.equals("find_factories_by_id") || op.equals("find_one_factory_by_id")) {
            // The by-id operations treat the whole string as one id with an empty kind, so it is
            // matched literally: "a/b" finds the factory named "a/b", and no pattern matching is
            // done.
            key = new NameComponent[] {new NameComponent(in.read_string(), "")};
        } else if (op.equals("list_factories")) {
            FactoryComponent[] list = new FactoryComponent[factories.size()];
            int i = 0;
            for (Map.Entry<String, org.omg.CORBA.Object> e : factories.entrySet())
                list[i++] = new FactoryComponent(e.getKey(), e.getValue());
            OutputStream out = rh.createReply();
            FactoryListingHelper.write(out, list);
            return out;
        } else {
            // Any other operation name gets a BAD_OPERATION system exception.
            throw new BAD_OPERATION(op);
        }
        StringBuffer name = new StringBuffer();
        // Ids are joined with '/' and kinds are ignored, so the key [("a","x"),("b","")] looks up
        // "a/b"; an empty key looks up "".
        for (int i = 0; i < key.length; i++)
            name.append(i > 0 ? "/" : "").append(key[i].id);
        org.omg.CORBA.Object factory = factories.get(name.toString());
        if (factory == null) {
            OutputStream out = rh.createExceptionReply();
            // The NoFactory reply carries the key exactly as received.
            NoFactoryHelper.write(out, new NoFactory(key));
            return out;
        }
        OutputStream out = rh.createReply();
        // The find_one operations return the reference alone, the others a sequence holding one
        // reference; CannotProceed and RegistrarNotAvailable are never raised here.
        if (op.startsWith("find_one"))
            _FactoryHelper.write(out, factory);
        else
            FactoriesHelper.write(out, new org.omg.CORBA.Object[] {factory});
        return out;
    }

    /** Starts an ORB on the loopback address serving a finder with the named factories; returns its stub. */
    public static _FactoryFinderStub start(String[] names) throws Exception {
        Properties props = new Properties();
        // Selects the ORB implementation class and binds its server host to the loopback address.
        props.put("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
        props.put("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
        ORB orb = ORB.init(new String[0], props);
        POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        // The root POA manager starts out holding requests; activating it lets calls reach
        // _invoke.
        poa.the_POAManager().activate();
        FactoryFinderExample finder = new FactoryFinderExample();
        for (String n : names)
            finder.factories.put(n, poa.create_reference("IDL:omg.org/CosLifeCycle/GenericFactory:1.0"));
        // Converting the reference to a string and back gives a plain object; setting its delegate
        // on a new stub routes the stub's calls through the ORB's marshalling into _invoke.
        org.omg.CORBA.Object ref = orb.string_to_object(orb.object_to_string(poa.servant_to_reference(finder)));
        _FactoryFinderStub stub = new _FactoryFinderStub();
        stub._set_delegate(((ObjectImpl) ref)._get_delegate());
        return stub;
    }

    public static void main(String[] args) throws Exception {
        _FactoryFinderStub stub = start(args);
        for (FactoryComponent c : stub.list_factories())
            System.out.println("listed " + c.factory_id);
        for (String n : args)
            System.out.println("found " + n + ": " + stub.find_factories(new NameComponent[] {new NameComponent(n, "")}).length);
        try {
            // This raises NoFactory unless "unknown" was itself given on the command line, in
            // which case nothing is printed.
            stub.find_factories(new NameComponent[] {new NameComponent("unknown", "")});
        } catch (NoFactory nf) {
            System.out.println("NoFactory for " + nf.search_key[0].id);
        }
        // Passing false returns without waiting for pending requests to complete.
        stub._orb().shutdown(false);
    }
}
