/*
 * Exposes three published operations that take three versions of an engineering change order
 * request and run them through one shared pipeline. Each overload maps its request into a new
 * InternalProcessEngineeringChangeOrders and throws a BusinessServiceException if mapping reported
 * errors. Otherwise it passes that internal object to EngineeringChangeOrdersProcessor, throws
 * again on any error, and returns a ConfirmEngineeringChangeOrders built from the internal object
 * with all gathered messages attached. Each one-argument overload delegates to its three-argument
 * form with null context and connection, and close always runs in a finally block after
 * startPublishedMethod.
 */
package oracle.e1.bssv.JP300000;

import oracle.e1.bssv.J3000010.EngineeringChangeOrdersProcessor;
import oracle.e1.bssv.J3000010.valueobject.InternalProcessEngineeringChangeOrders;
import oracle.e1.bssv.JP300000.valueobject.ConfirmEngineeringChangeOrders;
import oracle.e1.bssv.JP300000.valueobject.ProcessEngineeringChangeOrders;
import oracle.e1.bssv.JP300000.valueobject.ProcessEngineeringChangeOrdersV2;
import oracle.e1.bssv.JP300000.valueobject.ProcessEngineeringChangeOrdersV3;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.PublishedBusinessService;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BusinessServiceException;
import oracle.e1.bssvfoundation.util.E1MessageList;

public class EngineeringChangeOrderManager extends PublishedBusinessService {
	
	 
	/**
	 * Entry point without a caller context: the nulls passed here leave it to startPublishedMethod
	 * in the three-argument overload to supply the context used for the rest of the call.
	 */
	public ConfirmEngineeringChangeOrders processEngineeringChangeOrders(ProcessEngineeringChangeOrders vo) throws BusinessServiceException {
		return processEngineeringChangeOrders(null, null, vo);
	}
	
	
		
		 
		public ConfirmEngineeringChangeOrders processEngineeringChangeOrders(IContext context, IConnection connection, ProcessEngineeringChangeOrders vo)
		throws BusinessServiceException
		{
			try {
				// The returned context replaces the parameter, so every later call, including
				// close in the finally block, uses it rather than the null argument the
				// one-argument overload passes.
				context = startPublishedMethod(context, "processEngineeringChangeOrders", vo);

				// One list collects messages from both mapping and processing, so mapping warnings
				// that did not stop the call still reach the confirm object.
				E1MessageList messages = new E1MessageList();
			

				// map published vo to internal vo
				InternalProcessEngineeringChangeOrders internalVO = new InternalProcessEngineeringChangeOrders();

				
				// Mapping fills internalVO in place; only the messages it returns are kept here.
				messages.addMessages(vo.mapFromPublished(context, connection, internalVO));

				// Stopping here means the processor is never called with an internal object whose
				// mapping reported errors.
				if (messages.hasErrors()) {
										   										   
					String error = messages.getMessagesAsString();
					
					// Throwing skips finishPublishedMethod, but close in the finally block still
					// runs.
					throw new BusinessServiceException(error, context);
				}
				// *************************************************************
				// Make api  call:
				// *************************************************************
				        
				 
				E1MessageList ecomessages = EngineeringChangeOrdersProcessor.processEngineeringChangeOrders(context, connection, internalVO);
				  
				// Merging into the same list means the error check below sees mapping and
				// processing messages together.
				messages.addMessages(ecomessages);

				// Check for any errors and Throw BSSVException if any errors exist
				if (messages.hasErrors()) {
					
					String error = messages.getMessagesAsString();
					
					throw new BusinessServiceException(error, context);
				}

				// Build the Confirm VO and return
				ConfirmEngineeringChangeOrders confirmVO = new ConfirmEngineeringChangeOrders(internalVO); 		

				// The confirm object receives the whole merged list, not only the processor's
				// messages.
				confirmVO.setE1MessageList(messages);
								
				finishPublishedMethod(context, "processEngineeringChangeOrders") ;

				return confirmVO;
			}
			finally {
				// Runs on normal return and on any thrown exception, so close follows every
				// startPublishedMethod.
				close(context, "processEngineeringChangeOrders") ;
			}
		}

		
		
		/**
		 * V2 entry point; delegates the same way as the first version, with null context and
		 * connection.
		 */
		public ConfirmEngineeringChangeOrders processEngineeringChangeOrdersV2(ProcessEngineeringChangeOrdersV2 vo) throws BusinessServiceException {
			return processEngineeringChangeOrdersV2(null, null, vo);
		}
		
		
		
			
			 
		public ConfirmEngineeringChangeOrders processEngineeringChangeOrdersV2(IContext context, IConnection connection, ProcessEngineeringChangeOrdersV2 vo)
			throws BusinessServiceException
			{
				try {
					// All three versions report under the same method name,
					// processEngineeringChangeOrders, to start, finish and close.
					context = startPublishedMethod(context, "processEngineeringChangeOrders", vo);

					E1MessageList messages = new E1MessageList();
				

					// map published vo to internal vo
					InternalProcessEngineeringChangeOrders internalVO = new InternalProcessEngineeringChangeOrders();

					
					// Only this mapping call differs between versions; every step after it matches
					// the first version.
					messages.addMessages(vo.mapFromPublished(context, connection, internalVO));

					if (messages.hasErrors()) {
						
						
						 												   
						String error = messages.getMessagesAsString();
						
						throw new BusinessServiceException(error, context);
					}
					// *************************************************************
					// Make api  call:
					// *************************************************************
					        
					 
					E1MessageList ecomessages = EngineeringChangeOrdersProcessor.processEngineeringChangeOrders(context, connection, internalVO);
					  
					messages.addMessages(ecomessages);

					// Check for any errors and Throw BSSVException if any errors exist
					if (messages.hasErrors()) {
						
						String error = messages.getMessagesAsString();
						
						throw new BusinessServiceException(error, context);
					}

					// Build the Confirm VO and return
					ConfirmEngineeringChangeOrders confirmVO = new ConfirmEngineeringChangeOrders(internalVO); 		

					confirmVO.setE1MessageList(messages);
					
					
					finishPublishedMethod(context, "processEngineeringChangeOrders") ;

					return confirmVO;
				}
				finally {
					close(context, "processEngineeringChangeOrders") ;
				}
			}
			
			
			
		
	
			/**
			 * V3 entry point, with the same delegation using null context and connection.
			 */
			public ConfirmEngineeringChangeOrders processEngineeringChangeOrdersV3(ProcessEngineeringChangeOrdersV3 vo) throws BusinessServiceException {
				return processEngineeringChangeOrdersV3(null, null, vo);
			}
			
			
			
				
				 
			public ConfirmEngineeringChangeOrders processEngineeringChangeOrdersV3(IContext context, IConnection connection, ProcessEngineeringChangeOrdersV3 vo)
				throws BusinessServiceException
				{
					try {
						context = startPublishedMethod(context, "processEngineeringChangeOrders", vo);

						E1MessageList messages = new E1MessageList();
					

						// map published vo to internal vo
						InternalProcessEngineeringChangeOrders internalVO = new InternalProcessEngineeringChangeOrders();

						
						// The V3 request maps into the same internal type the other versions use,
						// so the processor and confirm object do not depend on which version was
						// called.
						messages.addMessages(vo.mapFromPublished(context, connection, internalVO));

						if (messages.hasErrors()) {
							
							
							 												   
							String error = messages.getMessagesAsString();
							
							throw new BusinessServiceException(error, context);
						}
						// *************************************************************
						// Make api  call:
						// *************************************************************
						        
						 
						E1MessageList ecomessages = EngineeringChangeOrdersProcessor.processEngineeringChangeOrders(context, connection, internalVO);
						  
						messages.addMessages(ecomessages);

						// Check for any errors and Throw BSSVException if any errors exist
						if (messages.hasErrors()) {
							
							String error = messages.getMessagesAsString();
							
							throw new BusinessServiceException(error, context);
						}

						// Build the Confirm VO and return
						ConfirmEngineeringChangeOrders confirmVO = new ConfirmEngineeringChangeOrders(internalVO); 		

						confirmVO.setE1MessageList(messages);
						
						
						finishPublishedMethod(context, "processEngineeringChangeOrders") ;

						return confirmVO;
					}
					finally {
						close(context, "processEngineeringChangeOrders") ;
					}
				}
				
		
}
