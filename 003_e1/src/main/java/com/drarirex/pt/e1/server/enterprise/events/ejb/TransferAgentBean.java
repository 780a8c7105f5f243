/*
 * Message-driven bean that uses each incoming message only as a trigger to transfer committed
 * events through a TransferAgentLogic; the message content is never read. The logic is built and
 * initialized when the container sets the context, and a failed initialization leaves the field
 * null and aborts setup with EventProcessingFatalException. ejbRemove shuts the logic down and
 * drops it.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.server.enterprise.events.common.EventProcessingFatalException;
import com.drarirex.pt.e1.server.enterprise.events.transferagent.TransferAgentLogic;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.Message;
import javax.jms.MessageListener;

public class TransferAgentBean implements MessageDrivenBean, MessageListener
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(TransferAgentBean.class.getName());	
	private MessageDrivenContext mMessageDrivenCtx;
	private TransferAgentLogic mTransferAgentLogic;

	public MessageDrivenContext getMessageDrivenContext()
	{
		return mMessageDrivenCtx;
	}
	
	public void setMessageDrivenContext(MessageDrivenContext messageDrivenCtx)
	{
		mMessageDrivenCtx = messageDrivenCtx;

		// Setup lives here rather than in ejbCreate; the container calls setMessageDrivenContext
		// first, before ejbCreate and before any onMessage.
		mTransferAgentLogic = new TransferAgentLogic();
		try
		{
			mTransferAgentLogic.initialize();
		}
		catch (EventProcessingException epe)
		{
			mTransferAgentLogic = null;
			String msg = "Failed to initialize event transfer agent";
			sE1Logger.severe(30,msg,null,null,epe);
			throw new EventProcessingFatalException(msg,epe);
		}
	}

	public void ejbCreate()
	{
	}
	
	public void onMessage(Message message)
	{
		// Transfer the committed events.
		mTransferAgentLogic.transferEvents();
	}
	
	
	public void ejbRemove()
	{
		mTransferAgentLogic.shutdown();
		mTransferAgentLogic = null;
	}

}
