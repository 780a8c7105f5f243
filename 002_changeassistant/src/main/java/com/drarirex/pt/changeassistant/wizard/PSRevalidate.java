package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.IEnvironment;
import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.client.main.frmPeerProgress;
import com.drarirex.pt.changeassistant.commands.CARevalidateCommand;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.sync.Semaphore;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.hub.Server;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.awt.Cursor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Description: Controller for Revalidation of this environment.
 */
public class PSRevalidate {
	
		// true if an error occurred
		static boolean m_isFailed = false; 
		/**
		 * Holds the result written by the worker thread. An exception leaves the previous value in
		 * place.
		 */
		static PSEnvironmentInfo[] selectedEnvironments = null;
		/**
		 * Sending command to PI agents to revalidate the environments.
		 * As the order of processing is similar to approving, similar methods are used.
		 * @param environments
		 * @return array of environments which were re-validated.
		 */
		public static PSEnvironmentInfo[] revalidateEnvironments(final PSEnvironmentInfo[] environments) 
		{
			final frmPeerProgress fprogress = new frmPeerProgress(frmMain.getMainFrame(), true);
			fprogress.setTitle("Change Assistant");
			fprogress.setLabel("Re-validation of the environment(s) will now occur. This will take a few moments.");
			fprogress.setLocationRelativeTo(frmMain.getMainFrame());
			
			fprogress.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// Reset on each call. The worker sets it only on BaseEMFException.
			m_isFailed = false;
			Runnable worker = new Runnable()
			{
				public void run()
				{
					try
					{
						selectedEnvironments = sendRevalidateCommandToEnvironments(environments);
					}
					catch (BaseEMFException e)
					{
						m_isFailed = true;
					}
					
					if (fprogress != null)
						fprogress.stop();
				}
			};
			// A daemon thread, so a peer that never signals does not keep the JVM alive.
			final Thread thread = new Thread(worker, "Peer worker");
			thread.setDaemon(true);
			// The worker starts once the dialog is open, so its stop always finds it running.
			fprogress.addWindowListener(new WindowAdapter()
			{
				public void windowOpened(WindowEvent e)
				{
					thread.start();
				}
			});

			// The result is read after start returns. The worker calls stop on both the success
			// and the failure path.
			fprogress.start();
			fprogress.setCursor(null);

			// Null when the peer could not be obtained or when no environments were given.
			return selectedEnvironments;
		}
	
	
		/**
		 * Sending command to PI agents to revalidate the environments.
		 * @param environments
		 * @return the environments refreshed from the hub, or null if there is
		 *         no peer or no environment.
		 */
		private static PSEnvironmentInfo[] sendRevalidateCommandToEnvironments(
				PSEnvironmentInfo[] environments)
				throws BaseEMFException	{
			// get the EMF peer
			IPeer peer = null;
			try {
				peer = PSWizardApply.getPeer();
			}
			catch(BaseEMFException e)
			{
				Logger.caught(e);
				// A failed peer lookup is logged and turned into a null result, not thrown.
				return null;

			}
			// nothing to revalidate
			if (environments.length == 0)
				return null;

							
			// generate a message with a command for each server and send it to the peer
			for (int i = 0; i < environments.length; i++) {
				// for every environment selected
				PSEnvironmentInfo environment = environments[i];
				String guid = environment.getGUID();

				try {		
					sendRevalidateCommandToEnvironment(peer, guid);
				} catch (BaseEMFException e) {
					throw e;
				}
			}
			
			// refresh the environments with the information from the hub
			IEnvironment[] hubEnvironments = PSWizardApply.getEnvironments("*");
			// Entries whose GUID matches a hub environment are replaced in the caller's own array.
			// Unmatched entries keep their old info.
			for(int i = 0; i < hubEnvironments.length; i++)	{
				for(int j = 0; j < environments.length; j++){
					if (hubEnvironments[i].getGUID().equals(environments[j].getGUID()))
						environments[j] = new PSEnvironmentInfo(hubEnvironments[i]);						
				}
			}
			
			return environments;
		}
		
		
		/**
		 * Sending command to PI agents to revalidate the environments.
		 * @param peer		
		 * @param environmentGUID
		 * @throws BaseEMFException
		 */
		private static void sendRevalidateCommandToEnvironment(IPeer peer,
				String environmentGUID) throws BaseEMFException	{
			
			try {
			IServer hub = peer.getConnection().getServer();

			// Every com.drarirex object tagged with this environment GUID; each name carries the
			// peerid of its agent.
			Set objects = hub.query(new ObjectName("com.drarirex:*" + ",env=" +
					environmentGUID), null);
			
			//List of all the target peers to send the Revalidate message.
			Set peerIDs = new HashSet();
			
			
			// A set, so each peer gets one command even when it hosts several objects.
			for(Iterator i = objects.iterator();i.hasNext();){
				ObjectName name = (ObjectName)i.next();
		       	peerIDs.add(name.getKeyProperty("peerid"));
		    }
	     
	       String changeAssistantPeerID = peer.getPeerName().getKeyProperty("id");
		   ObjectName source = new ObjectName("com.drarirex.emf.peer:id=" + changeAssistantPeerID);
		   
		   
		   //Set to contain all the peers which are validating
		   Set peersRevalidating = new HashSet();
		   for(Iterator iter = peerIDs.iterator();iter.hasNext();){
		        String peerID = (String)iter.next();
		         // Peers whose host is down and Change Assistant's own peer get no command, so no
		         // wait is set up for them.
		         if(PSWizardApply.checkIfHostIsUP(peerID) && !peerID.equals(changeAssistantPeerID)){
		         // peerid must be numeric. Otherwise the NumberFormatException reaches the generic
		         // catch and is only logged.
		         Message message = Message.makeMessageFromCommand(
							source,
							Server.createPeerObjectName(Long.parseLong(peerID)),
							new CARevalidateCommand(source));
					
					PSWizardApply.checkForHubAvailability(peer);
					peer.send(message);
					//Get a semaphore based on the target peerid to wait on later.
					Semaphore stepSemaphore= Semaphore.getSemaphore("com.drarirex.pt.changeassistant.step." +
				                     peerID);
				    // Clears any signal left from an earlier run for this peer.
				    stepSemaphore.resetSignalled();
		     	   	peersRevalidating.add(new RevalidatingPeers(stepSemaphore, peerID));				    
			 	  }
			}
		   
		   for(Iterator iter = peersRevalidating.iterator();iter.hasNext();){
		   	Semaphore stepSemaphore = null;
		   	RevalidatingPeers revalidatingPeers = (RevalidatingPeers)iter.next();
		   	stepSemaphore = revalidatingPeers.m_stepSemaphore;
	  	    // Peers are waited on one at a time, with no overall timeout. wait(10000) only
	  	    // re-checks the flag every 10 seconds.
	  	    synchronized (stepSemaphore) {
					while (!stepSemaphore.isSignalled())							
						stepSemaphore.wait(10000);
				}
		   // Reset after use so the next revalidation of this peer starts unsignalled.
		   stepSemaphore.resetSignalled();
		   }
			}catch(BaseEMFException e){
				Logger.severe("Environment Management Components are Unavailable, retry or check the status of the Hub and Agents.");
				// Only EMF failures propagate. Any other exception is logged, and the method
				// returns as if it had finished.
				throw e;
			}
			catch(Exception e){
				Logger.caught(e);
			}
		   
				
		   return;
		}
		
} //end of class
