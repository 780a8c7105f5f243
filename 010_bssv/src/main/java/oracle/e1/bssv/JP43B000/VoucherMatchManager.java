/*
 * Exposes voucher-match processing as published service operations, one pair per input version
 * from ProcessVoucherMatch through ProcessVoucherMatchV6. Each version's input object maps itself
 * onto one InternalProcessVoucherMatch, which VoucherMatchProcessor.processVoucherMatch then acts
 * on, and that same internal object is wrapped in a ConfirmVoucherMatch as the response. Every
 * full method keeps the same order: startPublishedMethod, map, check errors, process, check
 * errors, build response, finishPublishedMethod, with close in a finally block. Messages from
 * mapping and processing gather in one E1MessageList that is either thrown as an error or returned
 * with the response.
 */
package oracle.e1.bssv.JP43B000;

import oracle.e1.bssv.J43B0010.VoucherMatchProcessor;
import oracle.e1.bssv.J43B0010.valueobject.InternalProcessVoucherMatch;
import oracle.e1.bssv.JP43B000.valueobject.ConfirmVoucherMatch;
import oracle.e1.bssv.JP43B000.valueobject.ProcessVoucherMatch;
import oracle.e1.bssv.JP43B000.valueobject.ProcessVoucherMatchV2;
import oracle.e1.bssv.JP43B000.valueobject.ProcessVoucherMatchV3;
import oracle.e1.bssv.JP43B000.valueobject.ProcessVoucherMatchV4;
import oracle.e1.bssv.JP43B000.valueobject.ProcessVoucherMatchV5;
import oracle.e1.bssv.JP43B000.valueobject.ProcessVoucherMatchV6;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.PublishedBusinessService;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BusinessServiceException;
import oracle.e1.bssvfoundation.util.E1MessageList;

/**
 * The versioned methods differ only in their input type and in the operation name string passed to
 * startPublishedMethod, finishPublishedMethod and close; within one method that string must be
 * identical in all three calls.
 */
public class VoucherMatchManager extends PublishedBusinessService {

	/**
	 * Constructor<br>
	 */
	public VoucherMatchManager() {
		super();
	}

	/**
	 * Convenience overload for callers without a context or connection; it passes null for both,
	 * and the full overload's startPublishedMethod call supplies the context used from then on.
	 */
	public ConfirmVoucherMatch processVoucherMatch(ProcessVoucherMatch vo) throws BusinessServiceException {
		return processVoucherMatch(null, null, vo);
	}
	
	public ConfirmVoucherMatch processVoucherMatch(IContext context, IConnection connection, ProcessVoucherMatch vo) throws BusinessServiceException {
		try {
			// The returned context replaces the argument, which may be null when reached through
			// the short overload, so every later call here, including close in the finally block,
			// uses the returned one.
			context = startPublishedMethod(context, "processVoucherMatch", vo, true);

			E1MessageList messages = new E1MessageList();
	
			// Create the internal value object
			InternalProcessVoucherMatch internalVO = new InternalProcessVoucherMatch();
			// mapFromPublished fills internalVO from the published input and returns its messages;
			// they are added to the list rather than replacing it, so warnings from mapping
			// survive into the response.
			messages.addMessages(vo.mapFromPublished(context, connection, internalVO));
			// Any mapping error stops the call before the processor runs; the exception carries
			// every collected message joined into one string.
			if (messages.hasErrors()) {
				String error = messages.getMessagesAsString();
				throw new BusinessServiceException(error, context);
			}
	
			// The processor works on the same internalVO the mapping filled, and its messages join
			// those from mapping; because mapping errors already threw, an error found here comes
			// from processing.
			messages.addMessages(VoucherMatchProcessor.processVoucherMatch(context, connection, internalVO));
			if (messages.hasErrors()) {
				String error = messages.getMessagesAsString();
				throw new BusinessServiceException(error, context);
			}
	
			// The response is built from internalVO after processing, so values the processor
			// wrote into it are what the caller receives, and the whole message list, warnings
			// included, is attached.
			ConfirmVoucherMatch confirmVO = new ConfirmVoucherMatch(internalVO);
			confirmVO.setE1MessageList(messages);
	
			// Reached only on the success path; when either error check throws, only close in the
			// finally block runs.
			finishPublishedMethod(context, "processVoucherMatch");
			return confirmVO;
		} finally { 
			// Runs after both success and exception, after finishPublishedMethod when that was
			// reached, so the context is closed on every exit.
			close(context, "processVoucherMatch");
		}
	}

	/**
	 * Same null context and connection delegation as the first overload, for ProcessVoucherMatchV2
	 * input.
	 */
	public ConfirmVoucherMatch processVoucherMatchV2(ProcessVoucherMatchV2 vo) throws BusinessServiceException {
		return processVoucherMatchV2(null, null, vo);
	}
	
	/**
	 * Identical flow to processVoucherMatch; only the input type and the operation name differ,
	 * and the response type stays ConfirmVoucherMatch.
	 */
	public ConfirmVoucherMatch processVoucherMatchV2(IContext context, IConnection connection, ProcessVoucherMatchV2 vo) throws BusinessServiceException {
		try {
			context = startPublishedMethod(context, "processVoucherMatchV2", vo, true);
		
			E1MessageList messages = new E1MessageList();
		
			// Create the internal value object
			InternalProcessVoucherMatch internalVO = new InternalProcessVoucherMatch();
			messages.addMessages(vo.mapFromPublished(context, connection, internalVO));
			if (messages.hasErrors()) {
				String error = messages.getMessagesAsString();
				throw new BusinessServiceException(error, context);
			}
		
			messages.addMessages(VoucherMatchProcessor.processVoucherMatch(context, connection, internalVO));
			if (messages.hasErrors()) {
				String error = messages.getMessagesAsString();
				throw new BusinessServiceException(error, context);
			}
		
			ConfirmVoucherMatch confirmVO = new ConfirmVoucherMatch(internalVO);
			confirmVO.setE1MessageList(messages);
		
			finishPublishedMethod(context, "processVoucherMatchV2");
			return confirmVO;
		} finally { 
			close(context, "processVoucherMatchV2");
		}
	}

	public ConfirmVoucherMatch processVoucherMatchV3(ProcessVoucherMatchV3 vo) throws BusinessServiceException {
		return processVoucherMatchV3(null, null, vo);
	}
	
	/**
	 * Same flow for ProcessVoucherMatchV3, whose mapping decides which published fields reach the
	 * shared internal object.
	 */
	public ConfirmVoucherMatch processVoucherMatchV3(IContext context, IConnection connection, ProcessVoucherMatchV3 vo) throws BusinessServiceException {
		try {
			context = startPublishedMethod(context, "processVoucherMatchV3", vo, true);
		
			E1MessageList messages = new E1MessageList();
		
			// Create the internal value object
			InternalProcessVoucherMatch internalVO = new InternalProcessVoucherMatch();
			messages.addMessages(vo.mapFromPublished(context, connection, internalVO));
			if (messages.hasErrors()) {
				String error = messages.getMessagesAsString();
				throw new BusinessServiceException(error, context);
			}
		
			messages.addMessages(VoucherMatchProcessor.processVoucherMatch(context, connection, internalVO));
			if (messages.hasErrors()) {
				String error = messages.getMessagesAsString();
				throw new BusinessServiceException(error, context);
			}
		
			ConfirmVoucherMatch confirmVO = new ConfirmVoucherMatch(internalVO);
			confirmVO.setE1MessageList(messages);
			finishPublishedMethod(context, "processVoucherMatchV3");
			return confirmVO;
		} finally { 
			close(context, "processVoucherMatchV3");
		}
	}

	public ConfirmVoucherMatch processVoucherMatchV4(ProcessVoucherMatchV4 vo) throws BusinessServiceException {
		return processVoucherMatchV4(null, null, vo);
	}
	
	/**
	 * Same flow for ProcessVoucherMatchV4; any extra fields this version carries reach the
	 * processor only through its mapFromPublished call.
	 */
	public ConfirmVoucherMatch processVoucherMatchV4(IContext context, IConnection connection, ProcessVoucherMatchV4 vo) throws BusinessServiceException {
		try {
			context = startPublishedMethod(context, "processVoucherMatchV4", vo, true);
		
			E1MessageList messages = new E1MessageList();
		
			// Create the internal value object
			InternalProcessVoucherMatch internalVO = new InternalProcessVoucherMatch();
			messages.addMessages(vo.mapFromPublished(context, connection, internalVO));
			if (messages.hasErrors()) {
				String error = messages.getMessagesAsString();
				throw new BusinessServiceException(error, context);
			}
		
			messages.addMessages(VoucherMatchProcessor.processVoucherMatch(context, connection, internalVO));
			if (messages.hasErrors()) {
				String error = messages.getMessagesAsString();
				throw new BusinessServiceException(error, context);
			}
		
			ConfirmVoucherMatch confirmVO = new ConfirmVoucherMatch(internalVO);
			confirmVO.setE1MessageList(messages);

			finishPublishedMethod(context, "processVoucherMatchV4");
			return confirmVO;
		} finally { 
			close(context, "processVoucherMatchV4");
		}
	}


	public ConfirmVoucherMatch processVoucherMatchV5(ProcessVoucherMatchV5 vo) throws BusinessServiceException {
		return processVoucherMatchV5(null, null, vo);
	}
	
	/**
	 * Same flow for ProcessVoucherMatchV5, with its own operation name used in start, finish and
	 * close.
	 */
	public ConfirmVoucherMatch processVoucherMatchV5(IContext context, IConnection connection, ProcessVoucherMatchV5 vo) throws BusinessServiceException {
		try {
			context = startPublishedMethod(context, "processVoucherMatchV5", vo, true);
		
			E1MessageList messages = new E1MessageList();
		
			// Create the internal value object
			InternalProcessVoucherMatch internalVO = new InternalProcessVoucherMatch();
			messages.addMessages(vo.mapFromPublished(context, connection, internalVO));
			if (messages.hasErrors()) {
				String error = messages.getMessagesAsString();
				throw new BusinessServiceException(error, context);
			}
		
			messages.addMessages(VoucherMatchProcessor.processVoucherMatch(context, connection, internalVO));
			if (messages.hasErrors()) {
				String error = messages.getMessagesAsString();
				throw new BusinessServiceException(error, context);
			}
		
			ConfirmVoucherMatch confirmVO = new ConfirmVoucherMatch(internalVO);
			confirmVO.setE1MessageList(messages);

			finishPublishedMethod(context, "processVoucherMatchV5");
			return confirmVO;
		} finally { 
			close(context, "processVoucherMatchV5");
		}
	}

	public ConfirmVoucherMatch processVoucherMatchV6(ProcessVoucherMatchV6 vo) throws BusinessServiceException {
		return processVoucherMatchV6(null, null, vo);
	}
	
	/**
	 * Same flow for ProcessVoucherMatchV6; a new version added here needs its own pair of
	 * overloads following this order of calls.
	 */
	public ConfirmVoucherMatch processVoucherMatchV6(IContext context, IConnection connection, ProcessVoucherMatchV6 vo) throws BusinessServiceException {
		try {
			context = startPublishedMethod(context, "processVoucherMatchV6", vo, true);
		
			E1MessageList messages = new E1MessageList();
		
			// Create the internal value object
			InternalProcessVoucherMatch internalVO = new InternalProcessVoucherMatch();
			messages.addMessages(vo.mapFromPublished(context, connection, internalVO));
			if (messages.hasErrors()) {
				String error = messages.getMessagesAsString();
				throw new BusinessServiceException(error, context);
			}
		
			messages.addMessages(VoucherMatchProcessor.processVoucherMatch(context, connection, internalVO));
			if (messages.hasErrors()) {
				String error = messages.getMessagesAsString();
				throw new BusinessServiceException(error, context);
			}
		
			ConfirmVoucherMatch confirmVO = new ConfirmVoucherMatch(internalVO);
			confirmVO.setE1MessageList(messages);

			finishPublishedMethod(context, "processVoucherMatchV6");
			return confirmVO;
		} finally { 
			close(context, "processVoucherMatchV6");
		}
	}


}
