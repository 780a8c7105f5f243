/*
 * Wraps one JMX operation call so it can be built on one peer and then run against the MBean
 * server of whichever peer executes it. The constructor checks that every argument is Serializable
 * before it stores the arguments and signature. execute turns the target into its JMX name,
 * invokes the operation, and then reports the target as changed to the peer. Any failure of the
 * invoke is logged and rethrown as a BaseEMFException, so the change notice is sent only after a
 * successful call.
 */
package com.drarirex.pt.environmentmanagement.commands;

import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.exceptions.NonConfirmingCommandException;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.io.Serializable;

import javax.management.MBeanServer;

public class DisconnectedMBeanInvokeCommand implements ICommand
{
    /**
     * Package-private, so other classes in this package can read the target directly; it is also
     * what gets passed to notifyChanged.
     */
    ObjectName 		m_target;
	private String m_operation;
	private Object[] m_parameters;
	private String[] m_signature;
    private EMFLogger m_logger = EMFLogger.getInstance("EMF_CATEGORY");


	/**
     * @param target
     * @param operation
     * @param parameters
     * @param signature
     * @throws NonConfirmingCommandException if a parameter is not Serializable
	 */
    public DisconnectedMBeanInvokeCommand(ObjectName target,
                                                                                                      String operation,
                                                                                                      Object[] parameters,
                                                                                                      String[] signature)
        throws NonConfirmingCommandException
    {
       m_target = target;
	   m_operation = operation;
	   // The constructor requires a non-null array; a null array throws NullPointerException on
	   // the length read. An empty array passes the check with nothing to test.
	   for (int n=0; n<parameters.length; n++)
	   {
		   // A null element fails this instanceof test, so it is treated like any other
		   // non-Serializable argument.
		   if (!(parameters[n] instanceof Serializable))
		   {
			   m_logger.error("All parameters must implement Serializable");
			   // The offending argument's string form becomes the exception detail, and
			   // construction stops before the parameters and signature are stored.
			   throw new NonConfirmingCommandException(parameters[n].toString(),
													   419,
													   910,
													   null);
		   }
	   }
	   // The arrays are kept by reference, not copied, so a caller that changes them after
	   // construction changes what execute sends.
	   m_parameters = parameters;
	   m_signature = signature;
    }


    /**
     * Returns true only when the invoke succeeds; every invoke failure leaves by exception instead
     * of a false result.
     */
    public boolean execute(IPeer agent) throws BaseEMFException
    {
      MBeanServer server = agent.getMBeanServer();

      // Catching Exception covers every checked JMX failure in one place; the stack trace goes to
      // standard error before the failure is turned into a plain BaseEMFException.
      try {
        //Execute the invoked command
        server.invoke(m_target.toJMX(), m_operation, m_parameters, m_signature);
      }
      catch (Exception e) {
        m_logger.error("Exception caught while invoking the target");
        e.printStackTrace();
        throw new BaseEMFException();
      }
      // This call sits outside the try block, so any exception it throws reaches the caller
      // unwrapped.
      agent.notifyChanged(m_target);
      return true;
    }
}
