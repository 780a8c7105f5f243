/*
 * Runs on the server to remove every trace of one peer, identified by its numeric id. It drops the
 * peer from the hub state and then queries all object names that carry that peerid. For each
 * matching proxy, it unregisters the proxy and deletes the peer's persisted proxies. If the proxy
 * sits under an environment, the environment MBean is first unregistered and the proxy removed
 * from it. Then the environment is either registered again with its shorter MBean list or deleted
 * from persistence when it becomes empty.
 */
package com.drarirex.pt.environmentmanagement.commands;

import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.HubMBeanPersistance;
import com.drarirex.pt.environmentmanagement.hub.HubStateInformation;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.mbeans.Environment;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ReflectionException;

/**
 *
 * This is meant for removal of references of all children when a leaf dies.
 * It only runs on the server.
 *
 */
public class RemoveReferencesToPeerCommand implements ICommand, Serializable
{
    /**
     * The numeric peer id, matched against the peerid key of object names.
     */
    private long _peerid;

    /**
     * Package-private, so only classes in this package, such as ReInitializePeer, can create this
     * command.
     */
    RemoveReferencesToPeerCommand(long peerid)
    {
      _peerid= peerid;
    }


    public boolean execute(IPeer peer) throws BaseEMFException
    {
      EMFLogger logger = EMFLogger.getInstance("EMF_CATEGORY");
      // The check compares the exact class name string, so a subclass of ServerPeer is also
      // refused.
      if(peer.getClass().getName().compareTo("com.drarirex.pt.environmentmanagement.hub.ServerPeer") !=0 )
      {
          logger.error("This command can only run on the server");
          return false;
      }

      //obtain a local MBeanServer instance and use it to get to all other objects.
      MBeanServer beanServer = peer.getMBeanServer();

      // Needed because the environment and proxy MBeans are unregistered and registered directly
      // on this server.
      if(beanServer == null)
      {
          logger.error("MBeanServer is null - unable to obtain a valid MBean server from the peer");
          return false;
      }

      //get the ObjectName using the peerid
      ObjectName peer_obj_name = Server.createPeerObjectName(_peerid);

      // A failure here stops the command before any state has been changed.
      if(peer_obj_name == null)
      {
          logger.debug("Unable to create object name with peerid " + _peerid);
          return false;
      }

      //cleanup from the HubInformation instance
      HubStateInformation healthState_inst = HubStateInformation.getStateInforInstance();
      // When the state object exists, the peer is removed from it right away, before any MBean is
      // touched.
      if(healthState_inst == null)
      {
          logger.debug("Unable to get HubStateInformation object");
          return false;
      }
      //clear it from the Peer name: just call removePeer from HubStateInformation
      healthState_inst.removePeer(-1, peer_obj_name);

      //We use this server maintained object because it makes life easier
      IServer server = peer.getConnection().getServer();

      //Now query for all objects under the peerid in question
      //i.e via com.drarirex:*,peerid={value},*
      Set results = null;
      try
      {
          // A wildcard name pattern: for peer id 42 the pattern is com.drarirex:*,peerid=42,*,
          // which matches every name in that domain that has peerid=42 among its keys.
          results = server.query(new ObjectName("com.drarirex:*,peerid=" + _peerid + ",*"), null);
      }
      catch (MalformedObjectNameException e1)
      {
          e1.printStackTrace();
          return false;
      }

      //clean up everything that matches this peerID in our query
      Iterator iter = results.iterator();
      // Each match is handled on its own; a BaseEMFException on one name is printed and the loop
      // goes on, but the returns further down end the whole command.
      while (iter.hasNext())
      {
          ObjectName name = (ObjectName) iter.next();
          try
          {
              // Every matched object is expected to be a DisconnectedMBeanProxy; any other type
              // throws ClassCastException.
              DisconnectedMBeanProxy proxy = (DisconnectedMBeanProxy) server.getObject(name);
              ObjectName proxy_obj_name = proxy.getObjectName();
              //If the proxy is under an env, we need to do some special stuff
              //Find the env
              String envid = proxy_obj_name.getKeyProperty("env");
              // Only a proxy with an env key changes an environment; otherwise the code goes
              // straight to unregistering the proxy.
              if (envid != null)
              {
                  ObjectName envObjName = Environment.createObjectNameFromEnvID(envid);
                  // The live Environment object is fetched before it is unregistered, so it can be
                  // changed and registered again.
                  Environment env = (Environment) server.getInstanceOfEnvironment(envObjName);

                  //unregister envObjName
									Environment saved_env = env;
									// The environment is taken out of the MBean server before its
									// contents change, so registering it again below exposes the
									// updated list.
									try {beanServer.unregisterMBean(envObjName.toJMX());}
									catch (InstanceNotFoundException e) {e.printStackTrace();}
									catch (MBeanRegistrationException e) {e.printStackTrace();}

                  //Remove this proxy from the environment's MBeans
                  env.removeMBean(proxy_obj_name,peer);

                  //After the removal of the MBean is complete, check the size of the collection under the environment
                  //If it is zero - trash the Environment
                  Collection c = null;
                  try
                  {
                      // The environment's current MBean collection is read after the proxy has
                      // been removed, to decide whether it should survive.
                      c = (Collection) ((Attribute) env.getAttribute("MBeans")).getValue();
                  }
                  catch (AttributeNotFoundException e6)
                  {
                      e6.printStackTrace();
                  }
                  catch (ReflectionException e6)
                  {
                      e6.printStackTrace();
                  }
                  // A non-empty environment is put back into the MBean server; an empty one stays
                  // unregistered and is also deleted from persistence.
                  if (c.size() > 0)
                  {
                      //Repopulate the MBeanServer with a correct version of the Env MBean
                      try
											{
												try
												{
													// If the name is already registered or the object is
													// not compliant, the exception is only printed and
													// processing goes on.
													beanServer.registerMBean(env, envObjName.toJMX());
												}
												catch (InstanceAlreadyExistsException e)
												{
													e.printStackTrace();
												}
												catch (NotCompliantMBeanException e)
												{
													e.printStackTrace();
												}
										}
										catch (MBeanRegistrationException e1)
										{
											e1.printStackTrace();
											// A registration failure ends the whole command with
											// false, leaving any remaining matches unprocessed.
											return false;
										}
                  }

                  else
                  {
                      //delete the environment from the hub persistance
											HubMBeanPersistance instance = HubMBeanPersistance.getInstance();
											// saved_env refers to the same object as env; it is
											// passed to persistence for deletion.
											instance.deleteThisBeanFromPersistance(saved_env);
                  }
              }

              try
              {
                  // Failure to unregister the proxy ends the command with false, leaving later
                  // matches unhandled.
                  beanServer.unregisterMBean(proxy_obj_name.toJMX());
              }
              catch (InstanceNotFoundException e)
              {
                  e.printStackTrace();
                  return false;
              }
              catch (MBeanRegistrationException e)
              {
                  e.printStackTrace();
                  return false;
              }

							//delete all persisted proxies belonging to this peer
              HubMBeanPersistance instance = HubMBeanPersistance.getInstance();
							// Runs once for every matched proxy, each time with the same peer id.
							instance.deleteAllProxiesWithThisPeerID(String.valueOf(_peerid));

          }
          catch (BaseEMFException e2)
          {
              // Printed only; this name is skipped and the next match is handled.
              e2.printStackTrace();
          }

      }
      // True means the loop finished, not that every match was cleaned up.
      return true;
    }
}
