/*
 * Passes a document layout request to DocLayoutManager and wraps its text result in a new
 * IBResponse, logging the response before returning it.
 */
package com.drarirex.pt.integrationgateway.service;

import com.drarirex.pt.integrationgateway.common.DocLayoutManager;
import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.Logger;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;

/**
 * A service that passes document layout requests to the DocLayoutManager.
 */

public class DocLayoutFiles implements Service
{
	/**
	 Processes the request with the DocLayoutManager and returns its
	 non-empty result as the content of the response.
	 */
	@Override
	public IBResponse execute(IBRequest _request) throws GeneralFrameworkException
	{
		// Initialize local variables
		String theResponse = "";
		IBResponse ibResponse = new IBResponse();
		
		theResponse = DocLayoutManager.processRequest(_request);
		// An empty result leaves the response with no content sections. It is still logged and
		// returned rather than treated as an error.
		if (theResponse.length() != 0)
			ibResponse.addContentSection(null, theResponse);
		
		Logger.logMessage("DoclayoutFiles.execute(): ", ibResponse, Logger.LOW_IMPORTANCE_INFORMATION);
		return (ibResponse);
	}
}
