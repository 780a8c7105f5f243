/*
 * Contract for gateway services: execute turns one IBRequest into an IBResponse and signals
 * failure with GeneralFrameworkException.
 */
package com.drarirex.pt.integrationgateway.service;

import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.framework.IBRequest;
import com.drarirex.pt.integrationgateway.framework.IBResponse;

public interface Service
{
	public IBResponse execute(IBRequest request)
		throws GeneralFrameworkException;
}
