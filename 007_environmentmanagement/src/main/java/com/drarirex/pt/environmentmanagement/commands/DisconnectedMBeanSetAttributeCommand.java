/*
 * Sets one MBean attribute on the MBean server of the peer that runs the command, and then reports
 * the target as changed to that peer. Each checked JMX failure is logged and rethrown as a bare
 * BaseEMFException. A PeerException from the change notice is also rethrown as a BaseEMFException,
 * so every failure reaches the caller as that one type. A true result means both the set and the
 * notice succeeded.
 */
package com.drarirex.pt.environmentmanagement.commands;

import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.PeerException;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ReflectionException;

public class DisconnectedMBeanSetAttributeCommand implements ICommand
{
    /**
     * Held in this package's Attribute alias type and converted to the JMX Attribute only when
     * execute runs.
     */
    private Attribute m_attribute;
    private EMFLogger m_logger;
    /**
     * Package-private, like the target field of the invoke command.
     */
    ObjectName m_target;


    /**
     * Stores both values without checking them; a null target or attribute shows up only when
     * execute converts it.
     */
    public DisconnectedMBeanSetAttributeCommand(ObjectName target,
                                                Attribute attribute)
    {
      m_target = target;
      m_attribute = attribute;
      m_logger = EMFLogger.getInstance("EMF_CATEGORY");
    }

    public boolean execute(IPeer peer) throws BaseEMFException
    {
      MBeanServer server = peer.getMBeanServer();
      try
	  {
		  // Both aliases are converted here, at execution time, on the peer that owns the MBean
		  // server.
		  server.setAttribute(m_target.toJMX(), m_attribute.toJMX());
	  }
      catch (InstanceNotFoundException e)
	  {
		  // Only the exception type is logged; the original exception is not attached to the
		  // BaseEMFException that is thrown.
		  m_logger.error("InstanceNotFoundException while executing");
		  throw new BaseEMFException();
	  }
      catch (AttributeNotFoundException e)
	  {
		  m_logger.error("AttributeNotFoundException while executing");
		  throw new BaseEMFException();
	  }
      catch (InvalidAttributeValueException e)
     {
       m_logger.error("InvalidAttributeValueException while executing");
       throw new BaseEMFException();

     }
      catch (MBeanException e)
     {
       m_logger.error("InvalidAttributeValueException while executing");
       throw new BaseEMFException();

     }
      catch (ReflectionException e)
     {
       m_logger.error("InvalidAttributeValueException while executing");
       throw new BaseEMFException();
     }

      // The change notice runs only when the setAttribute call above threw nothing, because every
      // catch above rethrows.
      try{
        peer.notifyChanged(m_target);
      }catch (PeerException e){
         throw new BaseEMFException();
      }

      // Reached only when both the set and the notice succeeded.
      return true;
    }
}
