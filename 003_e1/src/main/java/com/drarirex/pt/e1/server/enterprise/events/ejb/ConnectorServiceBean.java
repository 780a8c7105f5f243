/*
 * Exposes a connector service as a session bean by passing every business call, with its arguments
 * unchanged, to one ConnectorServiceLogic instance that the bean owns, and returning that object's
 * result or exception. The logic object is built with the bean instance. Its initialize runs in
 * ejbCreate and its shutdown in ejbRemove, so its lifetime follows the bean's container lifecycle.
 * Activation and passivation do nothing, and the session context is only stored and read back.
 */
package com.drarirex.pt.e1.server.enterprise.events.ejb;

import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;
import com.drarirex.pt.e1.common.events.NotSupportedException;
import com.drarirex.pt.e1.common.events.connectorsvc.IConnectorService;
import com.drarirex.pt.e1.server.enterprise.events.connectorsvc.ConnectorServiceLogic;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class ConnectorServiceBean implements IConnectorService, SessionBean {
    private SessionContext mSessionContext;
    /**
     * One logic object per bean instance; every business method below and both lifecycle hooks act
     * on this same object.
     */
    private ConnectorServiceLogic mConnectorService = new ConnectorServiceLogic();

    public void ejbActivate() {
    }

    /**
     * Runs once, after the container creates the instance. Any failure in initialize propagates
     * out of ejbCreate.
     */
    public void ejbCreate() throws CreateException {
        mConnectorService.initialize();
    }

    public void ejbPassivate() {
    }

    /**
     * Pairs with initialize in ejbCreate, so resources the logic object holds are released when
     * the container discards the instance.
     */
    public void ejbRemove() {
        mConnectorService.shutdown();
    }

    /**
     * The credentials go through unchanged; validating them and mapping them to a queue name is
     * left to the logic object, which raises any of the declared exceptions.
     */
    public java.lang.String getQueueJNDIName(com.drarirex.pt.e1.common.events.ConnectorCredentials credentials) throws InvalidCredentialsException,NoSubscriberException,EventProcessingException
    {
        return mConnectorService.getQueueJNDIName(credentials);
    }
    public boolean isMSMQUser(com.drarirex.pt.e1.common.events.ConnectorCredentials credentials) throws InvalidCredentialsException,NoSubscriberException,EventProcessingException
    {
        return mConnectorService.isMSMQUser(credentials);
    }

    /**
     * Unlike getQueueJNDIName, this declares no NoSubscriberException, so it does not depend on
     * the caller having a subscriber.
     */
    public java.lang.String getQueueConFactJNDIName(com.drarirex.pt.e1.common.events.ConnectorCredentials credentials) throws InvalidCredentialsException,EventProcessingException
    {
        return mConnectorService.getQueueConFactJNDIName(credentials);
    }
    
    public java.util.LinkedList getSubscriptions(com.drarirex.pt.e1.common.events.ConnectorCredentials credentials) throws InvalidCredentialsException,NoSubscriberException,EventProcessingException
    {
        return mConnectorService.getSubscriptions(credentials);
    }
    
    /**
     * This overload narrows the list to the named subscriber. The one-argument overload below
     * passes only the credentials.
     */
    public java.util.LinkedList getEventList(com.drarirex.pt.e1.common.events.ConnectorCredentials credentials, String subscriber) throws InvalidCredentialsException,EventProcessingException
    {
        return mConnectorService.getEventList(credentials,subscriber);
    }
    
    public java.util.LinkedList getEventListForEnv(com.drarirex.pt.e1.common.events.ConnectorCredentials credentials, String environment) throws InvalidCredentialsException,EventProcessingException
    {
        return mConnectorService.getEventListForEnv(credentials,environment);
    }
    
    public java.util.LinkedList getEventList(com.drarirex.pt.e1.common.events.ConnectorCredentials credentials)
        throws InvalidCredentialsException,EventProcessingException
    {
        return mConnectorService.getEventList(credentials);
    }
    
    /**
     * All six arguments are forwarded in the same order, including the separate user and password
     * that sit alongside the credentials object.
     */
    public java.lang.String getEventTemplate(com.drarirex.pt.e1.common.events.ConnectorCredentials credentials,java.lang.String eventName,int eventType,java.lang.String format,java.lang.String user,java.lang.String password) throws NotSupportedException,InvalidCredentialsException,EventProcessingException
    {
        return mConnectorService.getEventTemplate(credentials, eventName,eventType, format, user, password);
    }
    
    public java.lang.String getEventSchema(com.drarirex.pt.e1.common.events.ConnectorCredentials credentials,java.lang.String eventName,int eventType,java.lang.String format,java.lang.String user,java.lang.String password) throws NotSupportedException,InvalidCredentialsException,EventProcessingException
    {
        return mConnectorService.getEventSchema(credentials, eventName,eventType, format, user, password);
    }
    
    /**
     * The only business method that takes no credentials.
     */
    public java.util.LinkedList getMSMQInfo()throws EventProcessingException
    {
        return mConnectorService.getMSMQInfo();
    }
       
    public SessionContext getSessionContext() {
        return mSessionContext;
    }

    /**
     * Called by the container before ejbCreate; the stored context is used only by
     * getSessionContext.
     */
    public void setSessionContext(SessionContext sessionContext) {
        mSessionContext = sessionContext;
    }
    
}
