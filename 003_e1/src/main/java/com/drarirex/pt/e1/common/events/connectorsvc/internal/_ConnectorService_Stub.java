/*
 * Forwards each ConnectorService and EJBObject call to a server-side bean over RMI-IIOP, choosing
 * per call between a direct in-process call and a marshalled CORBA request. When Util.isLocal
 * reports that the target is served in this ORB, a method borrows the servant with
 * _servant_preinvoke. It copies arguments, result and any thrown Throwable through the ORB, and
 * releases the servant in _servant_postinvoke. Otherwise it writes the arguments in a fixed order
 * to a request stream, invokes it, reads the typed reply, and maps a user-exception reply by its
 * repository id. A RemarshalException restarts the call, and an ORB SystemException becomes a
 * RemoteException; marshalling Class objects are loaded once and kept in static fields shared by
 * all methods.
 */
package com.drarirex.pt.e1.common.events.connectorsvc.internal;

import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;
import com.drarirex.pt.e1.common.events.NotSupportedException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.LinkedList;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _ConnectorService_Stub extends Stub
   implements ConnectorService
{

   /**
    * Returns the repository ids that the ORB checks when it asks whether this reference supports a
    * type: the connector service interface first, then EJBObject. The shared static array itself
    * is returned, not a copy.
    */
   public String[] _ids()
   {
      return _type_ids;
   }

   /**
    * Reads the bean's home through the EJBObject attribute accessor, which the Java-to-IDL mapping
    * names _get_EJBHome. No user exception is declared, so both paths reduce every failure to a
    * RemoteException of some kind.
    */
   public EJBHome getEJBHome()
      throws RemoteException
   {
      Object $value = null;
      // Util.isLocal is true when the target object is served inside this ORB; the call then skips
      // marshalling and runs on the servant directly.
      if(Util.isLocal(this))
      {
         // The servant is requested as an EJBObject because getEJBHome belongs to that interface;
         // the Class is loaded on first use and cached in ejbObjectClass.
         ServantObject so = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
         // A null ServantObject means the ORB will not hand out the servant now; calling the
         // method again re-checks isLocal and may then take the remote path below.
         if(so == null)
            return getEJBHome();
         try
         {
            // The home is copied through the ORB so the caller gets its own object, as it would
            // after a remote call, instead of the servant's instance.
            EJBHome ejbHomeValue = (EJBHome)Util.copyObject(((EJBObject)so.servant).getEJBHome(), _orb());
            return ejbHomeValue;
         }
         catch(Throwable $ex)
         {
            // Any Throwable, errors included, is copied for the same reason and parked in $value
            // so that it is thrown only after the finally block has released the servant.
            $value = javax.rmi.CORBA.Util.copyObject($ex, _orb());
         }
         finally
         {
            // Releases what _servant_preinvoke took; it runs after the early return as well as
            // after a failure.
            _servant_postinvoke(so);
         }
         // With no checked exception declared besides RemoteException, Util.wrapException turns
         // whatever the servant threw into the RemoteException that is thrown here.
         throw Util.wrapException((Throwable)$value);
      }
      try
      {
         InputStream input = null;
         try
         {
            // The second argument true asks for a reply; the operation name is what the server
            // dispatches on, so it must stay exactly as written.
            org.omg.CORBA.portable.OutputStream output = _request("_get_EJBHome", true);
            // _invoke sends the request and returns the reply stream positioned at the result.
            input = _invoke(output);
            // The home arrives as a CORBA object reference, so read_Object is used with the
            // EJBHome class rather than read_value.
            EJBHome ejbHomeValue = (EJBHome)input.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
            return ejbHomeValue;
         }
         catch(ApplicationException $ax)
         {
            // An ApplicationException carries a reply that starts with the repository id of the
            // user exception the server threw. This method declares none, so any id ends up in an
            // UnexpectedException.
            input = $ax.getInputStream();
            String id = input.read_string();
            throw new UnexpectedException(id);
         }
         catch(RemarshalException $rx)
         {
            // RemarshalException means the request must be sent again; the recursive call starts
            // over from the isLocal check with the same state.
            return getEJBHome();
         }
         finally
         {
            // Hands the reply stream back to the ORB; input is still null here when _invoke threw
            // before returning one.
            _releaseReply(input);
         }
      }
      catch(SystemException ex)
      {
         // Util.mapSystemException turns the CORBA system exception into a RemoteException
         // subclass, which the throws clause allows.
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * First getEventList overload: sends only the credentials and gets a LinkedList back. IDL
    * operation names cannot be overloaded, so the wire name carries the parameter type after two
    * underscores, which keeps this call apart from the two-argument overload on the server.
    */
   public LinkedList getEventList(ConnectorCredentials creds)
      throws InvalidCredentialsException, EventProcessingException, RemoteException
   {
      Object $value = null;
      if(Util.isLocal(this))
      {
         // ConnectorService declares getEventList, so that interface is the expected servant type;
         // the Class is cached in connectorServiceClass.
         ServantObject so = _servant_preinvoke("getEventList__com_drarirex_pt_e1_common_events_ConnectorCredentials", connectorServiceClass != null ? connectorServiceClass : (connectorServiceClass = loadClass("com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorService")));
         if(so == null)
            return getEventList(creds);
         try
         {
            // creds is replaced by an ORB copy before the servant sees it, so changes the servant
            // makes to the credentials do not reach the caller's object.
            creds = (ConnectorCredentials)Util.copyObject(creds, _orb());
            // The returned list is copied as well, so caller and servant hold different LinkedList
            // objects.
            LinkedList linkedListValue = (LinkedList)Util.copyObject(((ConnectorService)so.servant).getEventList(creds), _orb());
            return linkedListValue;
         }
         catch(Throwable $ex)
         {
            $value = javax.rmi.CORBA.Util.copyObject($ex, _orb());
         }
         finally
         {
            _servant_postinvoke(so);
         }
         // Declared checked exceptions are rethrown as their own types, tested in this order, with
         // the first match winning; anything else, such as a RuntimeException from the servant,
         // goes through Util.wrapException.
         if($value instanceof InvalidCredentialsException)
            throw (InvalidCredentialsException)$value;
         if($value instanceof EventProcessingException)
            throw (EventProcessingException)$value;
         else
            throw Util.wrapException((Throwable)$value);
      }
      try
      {
         org.omg.CORBA_2_3.portable.InputStream input = null;
         try
         {
            // The cast to the CORBA_2_3 stream is needed because write_value, which sends the
            // credentials by value, exists only on that stream type.
            OutputStream output = (OutputStream)_request("getEventList__com_drarirex_pt_e1_common_events_ConnectorCredentials", true);
            // Credentials travel by value, not by reference; the server rebuilds its own
            // ConnectorCredentials from the stream.
            output.write_value(creds, connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = loadClass("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
            input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(output);
            // The list comes back as a value type; read_value rebuilds it and the cast restores
            // the LinkedList type.
            LinkedList _result = (LinkedList)input.read_value(linkedListClass != null ? linkedListClass : (linkedListClass = loadClass("java.util.LinkedList")));
            return _result;
         }
         catch(ApplicationException $ax)
         {
            input = (org.omg.CORBA_2_3.portable.InputStream)$ax.getInputStream();
            // The id selects the exception. An id ending in InvalidCredentialsEx:1.0, for example,
            // reads an InvalidCredentialsException from the rest of the stream and throws it. In
            // these ids the class name's Exception suffix is shortened to Ex, so a comparison with
            // the Java class name would never match.
            String id = input.read_string();
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/InvalidCredentialsEx:1.0"))
            {
               InvalidCredentialsException invalidCredentialsException = (InvalidCredentialsException)input.read_value(invalidCredentialsExceptionClass != null ? invalidCredentialsExceptionClass : (invalidCredentialsExceptionClass = loadClass("com.drarirex.pt.e1.common.events.InvalidCredentialsException")));
               throw invalidCredentialsException;
            }
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0"))
            {
               EventProcessingException eventProcessingException = (EventProcessingException)input.read_value(eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = loadClass("com.drarirex.pt.e1.common.events.EventProcessingException")));
               throw eventProcessingException;
            }
            else
            {
               // An id not declared here, for example the NoSubscriberEx id, cannot be thrown as a
               // checked exception, so it is reported as UnexpectedException holding the id.
               throw new UnexpectedException(id);
            }
         }
         catch(RemarshalException $rx)
         {
            // Retries with the caller's own creds; on the remote path the argument was never
            // replaced by a copy.
            return getEventList(creds);
         }
         finally
         {
            _releaseReply(input);
         }
      }
      catch(SystemException ex)
      {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Second getEventList overload, which adds event_sub. Its wire name appends
    * __CORBA_WStringValue because a Java String parameter maps to a boxed wide-string value in
    * IDL; renaming either overload's operation would break dispatch on the server.
    */
   public LinkedList getEventList(ConnectorCredentials creds, String event_sub)
      throws InvalidCredentialsException, EventProcessingException, RemoteException
   {
      Object $value = null;
      if(Util.isLocal(this))
      {
         ServantObject so = _servant_preinvoke("getEventList__com_drarirex_pt_e1_common_events_ConnectorCredentials__CORBA_WStringValue", connectorServiceClass != null ? connectorServiceClass : (connectorServiceClass = loadClass("com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorService")));
         if(so == null)
            return getEventList(creds, event_sub);
         try
         {
            // Both arguments go through one copyObjects call rather than two copyObject calls, so
            // any sharing between creds and event_sub is kept in the copies.
            Object args[] = new Object[2];
            args[0] = creds;
            args[1] = event_sub;
            Object copies[] = javax.rmi.CORBA.Util.copyObjects(args, _orb());
            // copies keeps the order in which the arguments were placed: index 0 is creds and
            // index 1 is event_sub.
            creds = (ConnectorCredentials)copies[0];
            event_sub = (String)copies[1];
            LinkedList linkedListValue = (LinkedList)Util.copyObject(((ConnectorService)so.servant).getEventList(creds, event_sub), _orb());
            return linkedListValue;
         }
         catch(Throwable $ex)
         {
            $value = javax.rmi.CORBA.Util.copyObject($ex, _orb());
         }
         finally
         {
            _servant_postinvoke(so);
         }
         if($value instanceof InvalidCredentialsException)
            throw (InvalidCredentialsException)$value;
         if($value instanceof EventProcessingException)
            throw (EventProcessingException)$value;
         else
            throw Util.wrapException((Throwable)$value);
      }
      try
      {
         org.omg.CORBA_2_3.portable.InputStream input = null;
         try
         {
            OutputStream output = (OutputStream)_request("getEventList__com_drarirex_pt_e1_common_events_ConnectorCredentials__CORBA_WStringValue", true);
            output.write_value(creds, connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = loadClass("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
            // event_sub follows creds; the server reads arguments in this order, so swapping these
            // two writes would hand it mismatched data.
            output.write_value(event_sub, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(output);
            LinkedList _result = (LinkedList)input.read_value(linkedListClass != null ? linkedListClass : (linkedListClass = loadClass("java.util.LinkedList")));
            return _result;
         }
         catch(ApplicationException $ax)
         {
            input = (org.omg.CORBA_2_3.portable.InputStream)$ax.getInputStream();
            String id = input.read_string();
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/InvalidCredentialsEx:1.0"))
            {
               InvalidCredentialsException invalidCredentialsException = (InvalidCredentialsException)input.read_value(invalidCredentialsExceptionClass != null ? invalidCredentialsExceptionClass : (invalidCredentialsExceptionClass = loadClass("com.drarirex.pt.e1.common.events.InvalidCredentialsException")));
               throw invalidCredentialsException;
            }
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0"))
            {
               EventProcessingException eventProcessingException = (EventProcessingException)input.read_value(eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = loadClass("com.drarirex.pt.e1.common.events.EventProcessingException")));
               throw eventProcessingException;
            }
            else
            {
               throw new UnexpectedException(id);
            }
         }
         catch(RemarshalException $rx)
         {
            // Resends both original arguments from the top of the method.
            return getEventList(creds, event_sub);
         }
         finally
         {
            _releaseReply(input);
         }
      }
      catch(SystemException ex)
      {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Same request and reply layout as the two-argument getEventList, with env in place of
    * event_sub. It is sent under its plain name because no other method here shares it.
    */
   public LinkedList getEventListForEnv(ConnectorCredentials creds, String env)
      throws InvalidCredentialsException, EventProcessingException, RemoteException
   {
      Object $value = null;
      if(Util.isLocal(this))
      {
         ServantObject so = _servant_preinvoke("getEventListForEnv", connectorServiceClass != null ? connectorServiceClass : (connectorServiceClass = loadClass("com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorService")));
         if(so == null)
            return getEventListForEnv(creds, env);
         try
         {
            Object args[] = new Object[2];
            args[0] = creds;
            args[1] = env;
            // One copyObjects call for creds and env; index 1 of the result is the copied env.
            Object copies[] = javax.rmi.CORBA.Util.copyObjects(args, _orb());
            creds = (ConnectorCredentials)copies[0];
            env = (String)copies[1];
            LinkedList linkedListValue = (LinkedList)Util.copyObject(((ConnectorService)so.servant).getEventListForEnv(creds, env), _orb());
            return linkedListValue;
         }
         catch(Throwable $ex)
         {
            $value = javax.rmi.CORBA.Util.copyObject($ex, _orb());
         }
         finally
         {
            _servant_postinvoke(so);
         }
         if($value instanceof InvalidCredentialsException)
            throw (InvalidCredentialsException)$value;
         if($value instanceof EventProcessingException)
            throw (EventProcessingException)$value;
         else
            throw Util.wrapException((Throwable)$value);
      }
      try
      {
         org.omg.CORBA_2_3.portable.InputStream input = null;
         try
         {
            OutputStream output = (OutputStream)_request("getEventListForEnv", true);
            output.write_value(creds, connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = loadClass("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
            // env is written second, after the credentials, matching the parameter order.
            output.write_value(env, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(output);
            LinkedList _result = (LinkedList)input.read_value(linkedListClass != null ? linkedListClass : (linkedListClass = loadClass("java.util.LinkedList")));
            return _result;
         }
         catch(ApplicationException $ax)
         {
            input = (org.omg.CORBA_2_3.portable.InputStream)$ax.getInputStream();
            String id = input.read_string();
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/InvalidCredentialsEx:1.0"))
            {
               InvalidCredentialsException invalidCredentialsException = (InvalidCredentialsException)input.read_value(invalidCredentialsExceptionClass != null ? invalidCredentialsExceptionClass : (invalidCredentialsExceptionClass = loadClass("com.drarirex.pt.e1.common.events.InvalidCredentialsException")));
               throw invalidCredentialsException;
            }
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0"))
            {
               EventProcessingException eventProcessingException = (EventProcessingException)input.read_value(eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = loadClass("com.drarirex.pt.e1.common.events.EventProcessingException")));
               throw eventProcessingException;
            }
            else
            {
               throw new UnexpectedException(id);
            }
         }
         catch(RemarshalException $rx)
         {
            return getEventListForEnv(creds, env);
         }
         finally
         {
            _releaseReply(input);
         }
      }
      catch(SystemException ex)
      {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Sends six arguments in declaration order: creds, eventName, eventType, format, user and
    * password. All six are written, because the server reads them positionally.
    */
   public String getEventSchema(ConnectorCredentials creds, String eventName, int eventType, String format, String user, String password)
      throws NotSupportedException, InvalidCredentialsException, EventProcessingException, RemoteException
   {
      Object $value = null;
      if(Util.isLocal(this))
      {
         ServantObject so = _servant_preinvoke("getEventSchema", connectorServiceClass != null ? connectorServiceClass : (connectorServiceClass = loadClass("com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorService")));
         if(so == null)
            return getEventSchema(creds, eventName, eventType, format, user, password);
         try
         {
            // eventType is left out of the array because an int is already passed by value. Only the
            // five reference arguments need copying, so the array has five slots, not six.
            Object args[] = new Object[5];
            args[0] = creds;
            args[1] = eventName;
            args[2] = format;
            args[3] = user;
            args[4] = password;
            // copies[2] is format and copies[4] is password: indexes follow the array, not the
            // parameter list, because eventType has no slot.
            Object copies[] = javax.rmi.CORBA.Util.copyObjects(args, _orb());
            creds = (ConnectorCredentials)copies[0];
            eventName = (String)copies[1];
            format = (String)copies[2];
            user = (String)copies[3];
            password = (String)copies[4];
            // The String result is returned without a copy; a String cannot be changed by either
            // side.
            String stringValue = ((ConnectorService)so.servant).getEventSchema(creds, eventName, eventType, format, user, password);
            return stringValue;
         }
         catch(Throwable $ex)
         {
            $value = javax.rmi.CORBA.Util.copyObject($ex, _orb());
         }
         finally
         {
            _servant_postinvoke(so);
         }
         // NotSupportedException is tested first; getEventSchema and getEventTemplate are the only
         // methods here that declare it.
         if($value instanceof NotSupportedException)
            throw (NotSupportedException)$value;
         if($value instanceof InvalidCredentialsException)
            throw (InvalidCredentialsException)$value;
         if($value instanceof EventProcessingException)
            throw (EventProcessingException)$value;
         else
            throw Util.wrapException((Throwable)$value);
      }
      try
      {
         org.omg.CORBA_2_3.portable.InputStream input = null;
         try
         {
            OutputStream output = (OutputStream)_request("getEventSchema", true);
            output.write_value(creds, connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = loadClass("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
            output.write_value(eventName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            // The int travels as an IDL long, which is 32 bits, so every Java int from -2147483648
            // to 2147483647 crosses unchanged. The server must read it in this same place, between
            // eventName and format.
            output.write_long(eventType);
            output.write_value(format, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            output.write_value(user, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            output.write_value(password, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(output);
            // The schema comes back as a String value read with the shared stringClass.
            String _result = (String)input.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            return _result;
         }
         catch(ApplicationException $ax)
         {
            input = (org.omg.CORBA_2_3.portable.InputStream)$ax.getInputStream();
            String id = input.read_string();
            // Three ids are matched here, one per declared checked exception; the NotSupportedEx
            // id appears only in this method and getEventTemplate.
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/NotSupportedEx:1.0"))
            {
               NotSupportedException notSupportedException = (NotSupportedException)input.read_value(notSupportedExceptionClass != null ? notSupportedExceptionClass : (notSupportedExceptionClass = loadClass("com.drarirex.pt.e1.common.events.NotSupportedException")));
               throw notSupportedException;
            }
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/InvalidCredentialsEx:1.0"))
            {
               InvalidCredentialsException invalidCredentialsException = (InvalidCredentialsException)input.read_value(invalidCredentialsExceptionClass != null ? invalidCredentialsExceptionClass : (invalidCredentialsExceptionClass = loadClass("com.drarirex.pt.e1.common.events.InvalidCredentialsException")));
               throw invalidCredentialsException;
            }
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0"))
            {
               EventProcessingException eventProcessingException = (EventProcessingException)input.read_value(eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = loadClass("com.drarirex.pt.e1.common.events.EventProcessingException")));
               throw eventProcessingException;
            }
            else
            {
               throw new UnexpectedException(id);
            }
         }
         catch(RemarshalException $rx)
         {
            // Resends all six original arguments, eventType included.
            return getEventSchema(creds, eventName, eventType, format, user, password);
         }
         finally
         {
            _releaseReply(input);
         }
      }
      catch(SystemException ex)
      {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Same wire layout as getEventSchema: creds, eventName, eventType, format, user, password, with a
    * String reply.
    */
   public String getEventTemplate(ConnectorCredentials creds, String eventName, int eventType, String format, String user, String password)
      throws NotSupportedException, InvalidCredentialsException, EventProcessingException, RemoteException
   {
      Object $value = null;
      if(Util.isLocal(this))
      {
         ServantObject so = _servant_preinvoke("getEventTemplate", connectorServiceClass != null ? connectorServiceClass : (connectorServiceClass = loadClass("com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorService")));
         if(so == null)
            return getEventTemplate(creds, eventName, eventType, format, user, password);
         try
         {
            // Same five-slot copy as getEventSchema; eventType, an int, goes straight to the
            // servant.
            Object args[] = new Object[5];
            args[0] = creds;
            args[1] = eventName;
            args[2] = format;
            args[3] = user;
            args[4] = password;
            Object copies[] = javax.rmi.CORBA.Util.copyObjects(args, _orb());
            creds = (ConnectorCredentials)copies[0];
            eventName = (String)copies[1];
            format = (String)copies[2];
            user = (String)copies[3];
            password = (String)copies[4];
            // Apart from the operation name, this servant call is the only line in the local path
            // that differs from getEventSchema.
            String stringValue = ((ConnectorService)so.servant).getEventTemplate(creds, eventName, eventType, format, user, password);
            return stringValue;
         }
         catch(Throwable $ex)
         {
            $value = javax.rmi.CORBA.Util.copyObject($ex, _orb());
         }
         finally
         {
            _servant_postinvoke(so);
         }
         if($value instanceof NotSupportedException)
            throw (NotSupportedException)$value;
         if($value instanceof InvalidCredentialsException)
            throw (InvalidCredentialsException)$value;
         if($value instanceof EventProcessingException)
            throw (EventProcessingException)$value;
         else
            throw Util.wrapException((Throwable)$value);
      }
      try
      {
         org.omg.CORBA_2_3.portable.InputStream input = null;
         try
         {
            OutputStream output = (OutputStream)_request("getEventTemplate", true);
            output.write_value(creds, connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = loadClass("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
            output.write_value(eventName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            // eventType is written as a 32-bit IDL long between eventName and format, the same
            // place as in getEventSchema.
            output.write_long(eventType);
            output.write_value(format, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            output.write_value(user, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            output.write_value(password, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(output);
            // The template comes back as a String value.
            String _result = (String)input.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            return _result;
         }
         catch(ApplicationException $ax)
         {
            input = (org.omg.CORBA_2_3.portable.InputStream)$ax.getInputStream();
            String id = input.read_string();
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/NotSupportedEx:1.0"))
            {
               NotSupportedException notSupportedException = (NotSupportedException)input.read_value(notSupportedExceptionClass != null ? notSupportedExceptionClass : (notSupportedExceptionClass = loadClass("com.drarirex.pt.e1.common.events.NotSupportedException")));
               throw notSupportedException;
            }
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/InvalidCredentialsEx:1.0"))
            {
               InvalidCredentialsException invalidCredentialsException = (InvalidCredentialsException)input.read_value(invalidCredentialsExceptionClass != null ? invalidCredentialsExceptionClass : (invalidCredentialsExceptionClass = loadClass("com.drarirex.pt.e1.common.events.InvalidCredentialsException")));
               throw invalidCredentialsException;
            }
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0"))
            {
               EventProcessingException eventProcessingException = (EventProcessingException)input.read_value(eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = loadClass("com.drarirex.pt.e1.common.events.EventProcessingException")));
               throw eventProcessingException;
            }
            else
            {
               throw new UnexpectedException(id);
            }
         }
         catch(RemarshalException $rx)
         {
            // Resends all six original arguments.
            return getEventTemplate(creds, eventName, eventType, format, user, password);
         }
         finally
         {
            _releaseReply(input);
         }
      }
      catch(SystemException ex)
      {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Reads the bean's Handle through the _get_handle accessor. Handle maps to an IDL abstract
    * interface, so the reply may hold either an object reference or a value, and
    * read_abstract_interface accepts both.
    */
   public Handle getHandle()
      throws RemoteException
   {
      Object $value = null;
      if(Util.isLocal(this))
      {
         ServantObject so = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
         if(so == null)
            return getHandle();
         try
         {
            // The handle is copied so the caller does not hold the servant's own Handle object.
            Handle handleValue = (Handle)Util.copyObject(((EJBObject)so.servant).getHandle(), _orb());
            return handleValue;
         }
         catch(Throwable $ex)
         {
            $value = javax.rmi.CORBA.Util.copyObject($ex, _orb());
         }
         finally
         {
            _servant_postinvoke(so);
         }
         // No user exception is declared, so every failure is wrapped into a RemoteException.
         throw Util.wrapException((Throwable)$value);
      }
      try
      {
         org.omg.CORBA_2_3.portable.InputStream input = null;
         try
         {
            // With no arguments to write, the plain output stream from _request is used without
            // the CORBA_2_3 cast.
            org.omg.CORBA.portable.OutputStream output = _request("_get_handle", true);
            input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(output);
            Handle handleValue = (Handle)input.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
            return handleValue;
         }
         catch(ApplicationException $ax)
         {
            input = (org.omg.CORBA_2_3.portable.InputStream)$ax.getInputStream();
            String id = input.read_string();
            throw new UnexpectedException(id);
         }
         catch(RemarshalException $rx)
         {
            return getHandle();
         }
         finally
         {
            _releaseReply(input);
         }
      }
      catch(SystemException ex)
      {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Takes no arguments, so the request carries only the operation name; EventProcessingException
    * is the only declared user exception.
    */
   public LinkedList getMSMQInfo()
      throws EventProcessingException, RemoteException
   {
      Object $value = null;
      if(Util.isLocal(this))
      {
         ServantObject so = _servant_preinvoke("getMSMQInfo", connectorServiceClass != null ? connectorServiceClass : (connectorServiceClass = loadClass("com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorService")));
         if(so == null)
            return getMSMQInfo();
         try
         {
            // Only the result needs copying, since there are no arguments.
            LinkedList linkedListValue = (LinkedList)Util.copyObject(((ConnectorService)so.servant).getMSMQInfo(), _orb());
            return linkedListValue;
         }
         catch(Throwable $ex)
         {
            $value = javax.rmi.CORBA.Util.copyObject($ex, _orb());
         }
         finally
         {
            _servant_postinvoke(so);
         }
         // Only EventProcessingException is rethrown as is; anything else from the servant is
         // wrapped.
         if($value instanceof EventProcessingException)
            throw (EventProcessingException)$value;
         else
            throw Util.wrapException((Throwable)$value);
      }
      try
      {
         org.omg.CORBA_2_3.portable.InputStream input = null;
         try
         {
            org.omg.CORBA.portable.OutputStream output = _request("getMSMQInfo", true);
            input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(output);
            // The reply is a LinkedList value, read the same way as in the event list methods.
            LinkedList _result = (LinkedList)input.read_value(linkedListClass != null ? linkedListClass : (linkedListClass = loadClass("java.util.LinkedList")));
            return _result;
         }
         catch(ApplicationException $ax)
         {
            input = (org.omg.CORBA_2_3.portable.InputStream)$ax.getInputStream();
            String id = input.read_string();
            // EventProcessingEx is the one id matched here; every other id becomes
            // UnexpectedException.
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0"))
            {
               EventProcessingException eventProcessingException = (EventProcessingException)input.read_value(eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = loadClass("com.drarirex.pt.e1.common.events.EventProcessingException")));
               throw eventProcessingException;
            }
            else
            {
               throw new UnexpectedException(id);
            }
         }
         catch(RemarshalException $rx)
         {
            return getMSMQInfo();
         }
         finally
         {
            _releaseReply(input);
         }
      }
      catch(SystemException ex)
      {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Reads the bean's primary key through _get_primaryKey. The key's static type is Object, so the
    * reply holds a CORBA any, which Util.readAny turns back into a Java object of whatever type
    * was sent.
    */
   public Object getPrimaryKey()
      throws RemoteException
   {
      Object $value = null;
      if(Util.isLocal(this))
      {
         ServantObject so = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
         if(so == null)
            return getPrimaryKey();
         try
         {
            // The key is copied because its type is unknown here and may be mutable.
            Object objectValue = Util.copyObject(((EJBObject)so.servant).getPrimaryKey(), _orb());
            return objectValue;
         }
         catch(Throwable $ex)
         {
            $value = javax.rmi.CORBA.Util.copyObject($ex, _orb());
         }
         finally
         {
            _servant_postinvoke(so);
         }
         throw Util.wrapException((Throwable)$value);
      }
      try
      {
         InputStream input = null;
         try
         {
            org.omg.CORBA.portable.OutputStream output = _request("_get_primaryKey", true);
            input = _invoke(output);
            Object objectValue = Util.readAny(input);
            return objectValue;
         }
         catch(ApplicationException $ax)
         {
            input = $ax.getInputStream();
            String id = input.read_string();
            throw new UnexpectedException(id);
         }
         catch(RemarshalException $rx)
         {
            return getPrimaryKey();
         }
         finally
         {
            _releaseReply(input);
         }
      }
      catch(SystemException ex)
      {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Sends the credentials and reads back a String.
    */
   public String getQueueConFactJNDIName(ConnectorCredentials creds)
      throws InvalidCredentialsException, EventProcessingException, RemoteException
   {
      Object $value = null;
      if(Util.isLocal(this))
      {
         ServantObject so = _servant_preinvoke("getQueueConFactJNDIName", connectorServiceClass != null ? connectorServiceClass : (connectorServiceClass = loadClass("com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorService")));
         if(so == null)
            return getQueueConFactJNDIName(creds);
         try
         {
            // The credentials are copied before the servant sees them; the String result needs no
            // copy.
            creds = (ConnectorCredentials)Util.copyObject(creds, _orb());
            String stringValue = ((ConnectorService)so.servant).getQueueConFactJNDIName(creds);
            return stringValue;
         }
         catch(Throwable $ex)
         {
            $value = javax.rmi.CORBA.Util.copyObject($ex, _orb());
         }
         finally
         {
            _servant_postinvoke(so);
         }
         if($value instanceof InvalidCredentialsException)
            throw (InvalidCredentialsException)$value;
         if($value instanceof EventProcessingException)
            throw (EventProcessingException)$value;
         else
            throw Util.wrapException((Throwable)$value);
      }
      try
      {
         org.omg.CORBA_2_3.portable.InputStream input = null;
         try
         {
            OutputStream output = (OutputStream)_request("getQueueConFactJNDIName", true);
            output.write_value(creds, connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = loadClass("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
            input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(output);
            // The reply is a String value, read with the shared stringClass.
            String _result = (String)input.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            return _result;
         }
         catch(ApplicationException $ax)
         {
            input = (org.omg.CORBA_2_3.portable.InputStream)$ax.getInputStream();
            String id = input.read_string();
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/InvalidCredentialsEx:1.0"))
            {
               InvalidCredentialsException invalidCredentialsException = (InvalidCredentialsException)input.read_value(invalidCredentialsExceptionClass != null ? invalidCredentialsExceptionClass : (invalidCredentialsExceptionClass = loadClass("com.drarirex.pt.e1.common.events.InvalidCredentialsException")));
               throw invalidCredentialsException;
            }
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0"))
            {
               EventProcessingException eventProcessingException = (EventProcessingException)input.read_value(eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = loadClass("com.drarirex.pt.e1.common.events.EventProcessingException")));
               throw eventProcessingException;
            }
            else
            {
               throw new UnexpectedException(id);
            }
         }
         catch(RemarshalException $rx)
         {
            return getQueueConFactJNDIName(creds);
         }
         finally
         {
            _releaseReply(input);
         }
      }
      catch(SystemException ex)
      {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Same request and reply as getQueueConFactJNDIName, but it also declares NoSubscriberException
    * and maps the NoSubscriberEx id to it on the remote path.
    */
   public String getQueueJNDIName(ConnectorCredentials creds)
      throws InvalidCredentialsException, NoSubscriberException, EventProcessingException, RemoteException
   {
      Object $value = null;
      if(Util.isLocal(this))
      {
         ServantObject so = _servant_preinvoke("getQueueJNDIName", connectorServiceClass != null ? connectorServiceClass : (connectorServiceClass = loadClass("com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorService")));
         if(so == null)
            return getQueueJNDIName(creds);
         try
         {
            creds = (ConnectorCredentials)Util.copyObject(creds, _orb());
            String stringValue = ((ConnectorService)so.servant).getQueueJNDIName(creds);
            return stringValue;
         }
         catch(Throwable $ex)
         {
            $value = javax.rmi.CORBA.Util.copyObject($ex, _orb());
         }
         finally
         {
            _servant_postinvoke(so);
         }
         // Tested in declaration order: a servant exception that is an instance of more than one
         // of these types is thrown as the first one that matches.
         if($value instanceof InvalidCredentialsException)
            throw (InvalidCredentialsException)$value;
         if($value instanceof NoSubscriberException)
            throw (NoSubscriberException)$value;
         if($value instanceof EventProcessingException)
            throw (EventProcessingException)$value;
         else
            throw Util.wrapException((Throwable)$value);
      }
      try
      {
         org.omg.CORBA_2_3.portable.InputStream input = null;
         try
         {
            OutputStream output = (OutputStream)_request("getQueueJNDIName", true);
            output.write_value(creds, connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = loadClass("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
            input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(output);
            String _result = (String)input.read_value(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            return _result;
         }
         catch(ApplicationException $ax)
         {
            input = (org.omg.CORBA_2_3.portable.InputStream)$ax.getInputStream();
            String id = input.read_string();
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/InvalidCredentialsEx:1.0"))
            {
               InvalidCredentialsException invalidCredentialsException = (InvalidCredentialsException)input.read_value(invalidCredentialsExceptionClass != null ? invalidCredentialsExceptionClass : (invalidCredentialsExceptionClass = loadClass("com.drarirex.pt.e1.common.events.InvalidCredentialsException")));
               throw invalidCredentialsException;
            }
            // The NoSubscriberEx id is matched between the two ids that the credentials-only
            // methods also handle.
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/NoSubscriberEx:1.0"))
            {
               NoSubscriberException noSubscriberException = (NoSubscriberException)input.read_value(noSubscriberExceptionClass != null ? noSubscriberExceptionClass : (noSubscriberExceptionClass = loadClass("com.drarirex.pt.e1.common.events.NoSubscriberException")));
               throw noSubscriberException;
            }
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0"))
            {
               EventProcessingException eventProcessingException = (EventProcessingException)input.read_value(eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = loadClass("com.drarirex.pt.e1.common.events.EventProcessingException")));
               throw eventProcessingException;
            }
            else
            {
               throw new UnexpectedException(id);
            }
         }
         catch(RemarshalException $rx)
         {
            // Resends the caller's original credentials.
            return getQueueJNDIName(creds);
         }
         finally
         {
            _releaseReply(input);
         }
      }
      catch(SystemException ex)
      {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Same credentials-only request and checked exceptions as getQueueJNDIName, but the reply is a
    * LinkedList value.
    */
   public LinkedList getSubscriptions(ConnectorCredentials creds)
      throws InvalidCredentialsException, NoSubscriberException, EventProcessingException, RemoteException
   {
      Object $value = null;
      if(Util.isLocal(this))
      {
         ServantObject so = _servant_preinvoke("getSubscriptions", connectorServiceClass != null ? connectorServiceClass : (connectorServiceClass = loadClass("com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorService")));
         if(so == null)
            return getSubscriptions(creds);
         try
         {
            creds = (ConnectorCredentials)Util.copyObject(creds, _orb());
            // The list is copied before it is returned, as in getEventList.
            LinkedList linkedListValue = (LinkedList)Util.copyObject(((ConnectorService)so.servant).getSubscriptions(creds), _orb());
            return linkedListValue;
         }
         catch(Throwable $ex)
         {
            $value = javax.rmi.CORBA.Util.copyObject($ex, _orb());
         }
         finally
         {
            _servant_postinvoke(so);
         }
         if($value instanceof InvalidCredentialsException)
            throw (InvalidCredentialsException)$value;
         // NoSubscriberException is rethrown as is, after the InvalidCredentialsException test.
         if($value instanceof NoSubscriberException)
            throw (NoSubscriberException)$value;
         if($value instanceof EventProcessingException)
            throw (EventProcessingException)$value;
         else
            throw Util.wrapException((Throwable)$value);
      }
      try
      {
         org.omg.CORBA_2_3.portable.InputStream input = null;
         try
         {
            OutputStream output = (OutputStream)_request("getSubscriptions", true);
            output.write_value(creds, connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = loadClass("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
            input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(output);
            // The subscriptions arrive as a LinkedList value.
            LinkedList _result = (LinkedList)input.read_value(linkedListClass != null ? linkedListClass : (linkedListClass = loadClass("java.util.LinkedList")));
            return _result;
         }
         catch(ApplicationException $ax)
         {
            input = (org.omg.CORBA_2_3.portable.InputStream)$ax.getInputStream();
            String id = input.read_string();
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/InvalidCredentialsEx:1.0"))
            {
               InvalidCredentialsException invalidCredentialsException = (InvalidCredentialsException)input.read_value(invalidCredentialsExceptionClass != null ? invalidCredentialsExceptionClass : (invalidCredentialsExceptionClass = loadClass("com.drarirex.pt.e1.common.events.InvalidCredentialsException")));
               throw invalidCredentialsException;
            }
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/NoSubscriberEx:1.0"))
            {
               NoSubscriberException noSubscriberException = (NoSubscriberException)input.read_value(noSubscriberExceptionClass != null ? noSubscriberExceptionClass : (noSubscriberExceptionClass = loadClass("com.drarirex.pt.e1.common.events.NoSubscriberException")));
               throw noSubscriberException;
            }
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0"))
            {
               EventProcessingException eventProcessingException = (EventProcessingException)input.read_value(eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = loadClass("com.drarirex.pt.e1.common.events.EventProcessingException")));
               throw eventProcessingException;
            }
            else
            {
               throw new UnexpectedException(id);
            }
         }
         catch(RemarshalException $rx)
         {
            return getSubscriptions(creds);
         }
         finally
         {
            _releaseReply(input);
         }
      }
      catch(SystemException ex)
      {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Asks the server whether obj refers to the same bean as this reference and returns its boolean
    * answer.
    */
   public boolean isIdentical(EJBObject obj)
      throws RemoteException
   {
      Object $value = null;
      if(Util.isLocal(this))
      {
         ServantObject so = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
         if(so == null)
            return isIdentical(obj);
         try
         {
            // obj is passed through the ORB copy like any other argument before the servant
            // compares it.
            obj = (EJBObject)Util.copyObject(obj, _orb());
            boolean booleanValue = ((EJBObject)so.servant).isIdentical(obj);
            return booleanValue;
         }
         catch(Throwable $ex)
         {
            $value = javax.rmi.CORBA.Util.copyObject($ex, _orb());
         }
         finally
         {
            _servant_postinvoke(so);
         }
         throw Util.wrapException((Throwable)$value);
      }
      try
      {
         InputStream input = null;
         try
         {
            org.omg.CORBA.portable.OutputStream output = _request("isIdentical", true);
            // Util.writeRemoteObject writes obj as a CORBA object reference rather than as a
            // value, which is how an EJBObject argument travels.
            Util.writeRemoteObject(output, obj);
            input = _invoke(output);
            // The result is a primitive boolean, read directly from the reply.
            boolean result = input.read_boolean();
            return result;
         }
         catch(ApplicationException $ax)
         {
            input = $ax.getInputStream();
            String id = input.read_string();
            throw new UnexpectedException(id);
         }
         catch(RemarshalException $rx)
         {
            return isIdentical(obj);
         }
         finally
         {
            _releaseReply(input);
         }
      }
      catch(SystemException ex)
      {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Sends the credentials and reads back a boolean.
    */
   public boolean isMSMQUser(ConnectorCredentials creds)
      throws InvalidCredentialsException, EventProcessingException, RemoteException
   {
      Object $value = null;
      if(Util.isLocal(this))
      {
         ServantObject so = _servant_preinvoke("isMSMQUser", connectorServiceClass != null ? connectorServiceClass : (connectorServiceClass = loadClass("com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorService")));
         if(so == null)
            return isMSMQUser(creds);
         try
         {
            creds = (ConnectorCredentials)Util.copyObject(creds, _orb());
            // The boolean result is a primitive, so unlike the list methods nothing is copied on
            // return.
            boolean booleanValue = ((ConnectorService)so.servant).isMSMQUser(creds);
            return booleanValue;
         }
         catch(Throwable $ex)
         {
            $value = javax.rmi.CORBA.Util.copyObject($ex, _orb());
         }
         finally
         {
            _servant_postinvoke(so);
         }
         if($value instanceof InvalidCredentialsException)
            throw (InvalidCredentialsException)$value;
         if($value instanceof EventProcessingException)
            throw (EventProcessingException)$value;
         else
            throw Util.wrapException((Throwable)$value);
      }
      try
      {
         org.omg.CORBA_2_3.portable.InputStream input = null;
         try
         {
            OutputStream output = (OutputStream)_request("isMSMQUser", true);
            output.write_value(creds, connectorCredentialsClass != null ? connectorCredentialsClass : (connectorCredentialsClass = loadClass("com.drarirex.pt.e1.common.events.ConnectorCredentials")));
            input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(output);
            // A primitive boolean reply needs no Class lookup.
            boolean result = input.read_boolean();
            return result;
         }
         catch(ApplicationException $ax)
         {
            input = (org.omg.CORBA_2_3.portable.InputStream)$ax.getInputStream();
            String id = input.read_string();
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/InvalidCredentialsEx:1.0"))
            {
               InvalidCredentialsException invalidCredentialsException = (InvalidCredentialsException)input.read_value(invalidCredentialsExceptionClass != null ? invalidCredentialsExceptionClass : (invalidCredentialsExceptionClass = loadClass("com.drarirex.pt.e1.common.events.InvalidCredentialsException")));
               throw invalidCredentialsException;
            }
            if(id.equals("IDL:com/drarirex/pt/e1/common/events/EventProcessingEx:1.0"))
            {
               EventProcessingException eventProcessingException = (EventProcessingException)input.read_value(eventProcessingExceptionClass != null ? eventProcessingExceptionClass : (eventProcessingExceptionClass = loadClass("com.drarirex.pt.e1.common.events.EventProcessingException")));
               throw eventProcessingException;
            }
            else
            {
               throw new UnexpectedException(id);
            }
         }
         catch(RemarshalException $rx)
         {
            return isMSMQUser(creds);
         }
         finally
         {
            _releaseReply(input);
         }
      }
      catch(SystemException ex)
      {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Asks the server to remove the bean. There are no arguments and no result; RemoveException is
    * the only declared user exception, matched on the remote path by its id in the javax/ejb
    * namespace.
    */
   public void remove()
      throws RemoteException, RemoveException
   {
      Object $value = null;
      if(Util.isLocal(this))
      {
         ServantObject so = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
         // With no result to pass on, the fallback calls remove() and then returns explicitly.
         if(so == null)
         {
            remove();
            return;
         }
         try
         {
            ((EJBObject)so.servant).remove();
            return;
         }
         catch(Throwable $ex)
         {
            $value = javax.rmi.CORBA.Util.copyObject($ex, _orb());
         }
         finally
         {
            _servant_postinvoke(so);
         }
         // RemoveException is rethrown as is; every other Throwable is wrapped into a
         // RemoteException.
         if($value instanceof RemoveException)
            throw (RemoveException)$value;
         else
            throw Util.wrapException((Throwable)$value);
      }
      try
      {
         org.omg.CORBA_2_3.portable.InputStream input = null;
         try
         {
            org.omg.CORBA.portable.OutputStream output = _request("remove", true);
            // The reply stream from _invoke is not kept, so input is still null on success when
            // the finally block calls _releaseReply.
            _invoke(output);
            return;
         }
         catch(ApplicationException $ax)
         {
            input = (org.omg.CORBA_2_3.portable.InputStream)$ax.getInputStream();
            String id = input.read_string();
            if(id.equals("IDL:javax/ejb/RemoveEx:1.0"))
            {
               RemoveException removeException = (RemoveException)input.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
               throw removeException;
            }
            else
            {
               throw new UnexpectedException(id);
            }
         }
         catch(RemarshalException $rx)
         {
            // After the retried remove() completes, control passes through the finally block and
            // leaves the method normally.
            remove();
         }
         finally
         {
            _releaseReply(input);
         }
      }
      catch(SystemException ex)
      {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Looks a class up by name with Class.forName, using the loader that loaded this class. A
    * missing class becomes NoClassDefFoundError, an Error, so callers need no throws clause, and
    * the ApplicationException, RemarshalException and SystemException handlers in the methods do
    * not catch it.
    */
   private static Class loadClass(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch(ClassNotFoundException ex)
      {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }

   /**
    * The array _ids hands out. The first id names the connector service interface and the second
    * EJBObject, matching the two types this class implements.
    */
   private static final String _type_ids[] = {
      "RMI:com.drarirex.pt.e1.common.events.connectorsvc.internal.ConnectorService:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"
   };
   /**
    * Cached Class objects, each filled on first use by the "field != null ? field : (field =
    * loadClass(...))" pattern and shared by all instances. They are not volatile or guarded, so a
    * race between threads only repeats the lookup.
    */
   static Class ejbHomeClass;
   /**
    * The expected servant type for the five methods declared by EJBObject: getEJBHome, getHandle,
    * getPrimaryKey, isIdentical and remove.
    */
   static Class ejbObjectClass;
   static Class removeExceptionClass;
   static Class handleClass;
   static Class connectorCredentialsClass;
   /**
    * Serves every String argument and every String result in this class.
    */
   static Class stringClass;
   static Class invalidCredentialsExceptionClass;
   static Class noSubscriberExceptionClass;
   static Class eventProcessingExceptionClass;
   /**
    * The expected servant type passed to _servant_preinvoke by every method that ConnectorService
    * itself declares.
    */
   static Class connectorServiceClass;
   /**
    * Used by each method that returns a LinkedList when it reads the reply value.
    */
   static Class linkedListClass;
   static Class notSupportedExceptionClass;
}
