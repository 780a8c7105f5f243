/*
 * Client-side CORBA proxy that turns each FactoryFinder call into a remote request: arguments are
 * marshalled onto a request stream, the request is invoked, and the reply is unmarshalled into the
 * return value. User exceptions arrive as ApplicationException; their repository id is matched and
 * the typed exception is rebuilt through its helper, while any other id becomes MARSHAL. A
 * RemarshalException re-issues the same call by recursion. Java serialization stores the object
 * reference as a stringified reference, and restores it by adopting the delegate that a default
 * ORB resolves from that string.
 */
package com.soldarex.Tobj;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Properties;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CosLifeCycle.FactoriesHelper;
import org.omg.CosLifeCycle.KeyHelper;
import org.omg.CosLifeCycle.NoFactory;
import org.omg.CosLifeCycle.NoFactoryHelper;
import org.omg.CosLifeCycle._FactoryHelper;
import org.omg.CosNaming.NameComponent;

public class _FactoryFinderStub
    extends ObjectImpl
    implements FactoryFinder {

    /**
     * Repository ids the stub claims, most-derived first; _ids returns a copy so callers cannot
     * alter the shared static array.
     */
    private static String[] __ids = {
        "IDL:soldarex.com/Tobj/FactoryFinder:1.0",
        "IDL:omg.org/CosLifeCycle/FactoryFinder:1.0"          };

    public String[] _ids() {
        return (String[])__ids.clone();
    }

    /**
     * Sends the key as a CosLifeCycle Key and reads back a Factories sequence; only NoFactory is
     * mapped here, so any other user-exception id ends in MARSHAL.
     */
    public org.omg.CORBA.Object[] find_factories(NameComponent[] factory_key) throws NoFactory {
        InputStream _is = null;
        try {
            // The true flag requests a response, so _invoke waits for the reply or an exception.
            OutputStream _os = _request("find_factories",true);
            KeyHelper.write(_os,factory_key);
            _is = _invoke(_os);
            return FactoriesHelper.read(_is);
        } catch(ApplicationException _ax) {
            // The exception body is read from the exception's own stream; assigning it to _is lets
            // the finally block release that stream as well.
            _is = _ax.getInputStream();
            String _freply = _ax.getId();
            if(_freply.equals("IDL:omg.org/CosLifeCycle/NoFactory:1.0")) {
                throw NoFactoryHelper.read(_is);
            }
            // Any id not matched above is reported as MARSHAL carrying that id as its message.
            throw new MARSHAL(_freply);
        } catch(RemarshalException _rx) {
            // The ORB asks for the request to be sent again; the method calls itself with the same
            // argument, with no limit on repeats.
            return find_factories(factory_key);
        } finally {
            // Runs on every exit path, with _is still null if the failure came before a reply
            // stream existed.
            _releaseReply(_is);
        }
    }

    /**
     * Same flow as find_factories, but the argument is a plain string and three user exceptions
     * are checked in turn.
     */
    public org.omg.CORBA.Object[] find_factories_by_id(String filter_pattern) throws NoFactory, CannotProceed, RegistrarNotAvailable {
        InputStream _is = null;
        try {
            OutputStream _os = _request("find_factories_by_id",true);
            _os.write_string(filter_pattern);
            _is = _invoke(_os);
            return FactoriesHelper.read(_is);
        } catch(ApplicationException _ax) {
            _is = _ax.getInputStream();
            String _freply = _ax.getId();
            if(_freply.equals("IDL:omg.org/CosLifeCycle/NoFactory:1.0")) {
                throw NoFactoryHelper.read(_is);
            }
            if(_freply.equals("IDL:soldarex.com/Tobj/CannotProceed:1.0")) {
                throw CannotProceedHelper.read(_is);
            }
            if(_freply.equals("IDL:soldarex.com/Tobj/RegistrarNotAvailable:1.0")) {
                throw RegistrarNotAvailableHelper.read(_is);
            }
            throw new MARSHAL(_freply);
        } catch(RemarshalException _rx) {
            return find_factories_by_id(filter_pattern);
        } finally {
            _releaseReply(_is);
        }
    }

    /**
     * Reads a single reference through _FactoryHelper instead of a sequence, and maps all three
     * declared user exceptions.
     */
    public org.omg.CORBA.Object find_one_factory(NameComponent[] factory_key) throws NoFactory, CannotProceed, RegistrarNotAvailable {
        InputStream _is = null;
        try {
            OutputStream _os = _request("find_one_factory",true);
            KeyHelper.write(_os,factory_key);
            _is = _invoke(_os);
            return _FactoryHelper.read(_is);
        } catch(ApplicationException _ax) {
            _is = _ax.getInputStream();
            String _freply = _ax.getId();
            if(_freply.equals("IDL:omg.org/CosLifeCycle/NoFactory:1.0")) {
                throw NoFactoryHelper.read(_is);
            }
            if(_freply.equals("IDL:soldarex.com/Tobj/CannotProceed:1.0")) {
                throw CannotProceedHelper.read(_is);
            }
            if(_freply.equals("IDL:soldarex.com/Tobj/RegistrarNotAvailable:1.0")) {
                throw RegistrarNotAvailableHelper.read(_is);
            }
            throw new MARSHAL(_freply);
        } catch(RemarshalException _rx) {
            return find_one_factory(factory_key);
        } finally {
            _releaseReply(_is);
        }
    }

    /**
     * Combines the string argument of find_factories_by_id with the single-reference result of
     * find_one_factory.
     */
    public org.omg.CORBA.Object find_one_factory_by_id(String factory_id) throws NoFactory, CannotProceed, RegistrarNotAvailable {
        InputStream _is = null;
        try {
            OutputStream _os = _request("find_one_factory_by_id",true);
            _os.write_string(factory_id);
            _is = _invoke(_os);
            return _FactoryHelper.read(_is);
        } catch(ApplicationException _ax) {
            _is = _ax.getInputStream();
            String _freply = _ax.getId();
            if(_freply.equals("IDL:omg.org/CosLifeCycle/NoFactory:1.0")) {
                throw NoFactoryHelper.read(_is);
            }
            if(_freply.equals("IDL:soldarex.com/Tobj/CannotProceed:1.0")) {
                throw CannotProceedHelper.read(_is);
            }
            if(_freply.equals("IDL:soldarex.com/Tobj/RegistrarNotAvailable:1.0")) {
                throw RegistrarNotAvailableHelper.read(_is);
            }
            throw new MARSHAL(_freply);
        } catch(RemarshalException _rx) {
            return find_one_factory_by_id(factory_id);
        } finally {
            _releaseReply(_is);
        }
    }

    /**
     * Takes no arguments, so the request carries only the operation name; the reply is read as a
     * FactoryListing of FactoryComponent entries.
     */
    public FactoryComponent[] list_factories() throws CannotProceed, RegistrarNotAvailable {
        InputStream _is = null;
        try {
            OutputStream _os = _request("list_factories",true);
            _is = _invoke(_os);
            return FactoryListingHelper.read(_is);
        } catch(ApplicationException _ax) {
            _is = _ax.getInputStream();
            String _freply = _ax.getId();
            if(_freply.equals("IDL:soldarex.com/Tobj/CannotProceed:1.0")) {
                throw CannotProceedHelper.read(_is);
            }
            if(_freply.equals("IDL:soldarex.com/Tobj/RegistrarNotAvailable:1.0")) {
                throw RegistrarNotAvailableHelper.read(_is);
            }
            throw new MARSHAL(_freply);
        } catch(RemarshalException _rx) {
            return list_factories();
        } finally {
            _releaseReply(_is);
        }
    }

    /**
     * Rebuilds the stub from the string written by writeObject: a default ORB turns it back into
     * an object, and this stub takes over that object's delegate so later calls go through it.
     */
    private void readObject(ObjectInputStream s) throws IOException {
        String str = s.readUTF();
        org.omg.CORBA.Object obj = ORB.init((String[])null, (Properties)null).string_to_object(str);
        org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl)obj)._get_delegate();
        _set_delegate(delegate);
    }
    
    /**
     * Writes only the stringified reference; object_to_string needs this stub to have a delegate,
     * and readObject must read it back with the matching readUTF.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        ORB orb = ORB.init((String[])null, (Properties)null);
        String str = orb.object_to_string(this);
        s.writeUTF(str);
    }
}
