package com.drarirex.pt.e1.common.events.connectorsvc.internal;

import com.drarirex.pt.e1.common.events.connectorsvc.IConnectorService;

import javax.ejb.EJBObject;

/**
 * Remote interface of the connector service bean.
 */
public interface ConnectorService extends EJBObject, IConnectorService
{
}
