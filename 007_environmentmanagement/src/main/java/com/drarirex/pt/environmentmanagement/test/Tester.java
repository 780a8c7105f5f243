/*
 * Loads a configuration from a fixed file path, calls onInit on each configuration object,
 * registers it with the peer's MBean server under its JMX name and sends a change notification for
 * it. It then sends a GetHostOSCommand message from this peer to the hub server. Each stage
 * catches and prints its own exceptions, so the message is still sent even if loading or
 * registration failed partway.
 */
package com.drarirex.pt.environmentmanagement.test;

import com.drarirex.pt.environmentmanagement.commands.GetHostOSCommand;
import com.drarirex.pt.environmentmanagement.core.Configuration;
import com.drarirex.pt.environmentmanagement.core.ICommand;
import com.drarirex.pt.environmentmanagement.core.IConfigurationObject;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.peer.PeerSupport;
import com.drarirex.pt.environmentmanagement.thirdparty.UUID;

import java.io.FileInputStream;

public class Tester extends PeerSupport
{


	private EMFLogger m_logger = EMFLogger.getInstance("EMF_CATEGORY");


	private Tester() throws BaseEMFException
	{
		try
		{
			FileInputStream in = new FileInputStream("c:/temp/drarirex_configuration.xml");
			Configuration configurationIn = Configuration.read(in);
			for (int n = 0; n < configurationIn.size(); n++)
			{

				//Get the MBean from the configuration object.
				IConfigurationObject mbean = configurationIn.get(n);
				// onInit runs before the object name is read, so the name can reflect any state
				// set during initialization.
				mbean.onInit();

				/*
				 * The name of the mbean, in JMX terms.
				 */
				ObjectName name = mbean.getObjectName();

				/*
				 * Register it.
				 */
				getMBeanServer().registerMBean(mbean, name.toJMX());

				/*
				 * Fire a notification that the state has changed for this MBean.
				 */
				notifyChanged(name);

			}
		}
		catch (Exception e)
		{
		e.printStackTrace();
		}
		// The command carries this peer's own name, which is also the message sender.
		ICommand command = new GetHostOSCommand(getConnection().getPeerName());
		try
		{
			send(
				Message.makeMessageFromCommand(
					getConnection().getPeerName(),
					Server.getName(),
					command));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public String getType()
	{
		return "Test";
	}

	public static void main(String[] args) throws BaseEMFException
	{
		new Tester();
	}

	/**
	 * Always reports a message as not received.
	 */
	public boolean verifyReceipt(UUID messageID)
	{
		return false;
	}
	public void recreate() throws BaseEMFException
	{
	}
}
