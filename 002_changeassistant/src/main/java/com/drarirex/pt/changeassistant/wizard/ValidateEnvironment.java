/*
 * Looks up a peer's Host records on the hub and returns the first SQL query tool that a host lists
 * for a database type. It throws BaseEMFException when no host has one. The constructor runs this
 * lookup for the peer from PSWizardApply and keeps no result, so creating the object either
 * succeeds or throws.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.apply.SQLQueryToolNotFound;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.HostConfigMBean;
import com.drarirex.pt.environmentmanagement.peer.IPeer;
import com.drarirex.pt.environmentmanagement.utils.ShapedProxy;

import java.util.Iterator;

/**
 * Checks that the host of this Change Assistant has the SQL query tool of a database type, as
 * its agent found it.
 */
public class ValidateEnvironment
{
    /**
     * @throws BaseEMFException when the hub can't be asked or the host has no such tool
     */
    public ValidateEnvironment(int dbType) throws BaseEMFException
    {
        setQueryExecutable(PSWizardApply.getPeer(), dbType);
    }

    /**
     * @return the query tool that the peer's host has for the database type (1 and 4 DB2, 2
     *         Oracle, 3 Informix, 6 Sybase, 7 Microsoft)
     */
    public static String setQueryExecutable(IPeer peer, int dbType) throws BaseEMFException
    {
        IServer hub = peer.getConnection().getServer();
        try
        {
            // The pattern matches every Host object whose peerid key equals the id key of the
            // peer's own object name. The trailing wildcard admits any further keys, such as a
            // host name.
            ObjectName pattern = new ObjectName("com.drarirex:type=Host,peerid="
                + peer.getPeerName().getKeyProperty("id") + ",*");
            // Hosts are tried in the order the query returns them, and the first host with a
            // usable tool wins. A host with no tool for the type is passed over.
            for (Iterator i = hub.query(pattern, null).iterator(); i.hasNext();)
            {
                DisconnectedMBeanProxy proxy = (DisconnectedMBeanProxy) hub.getObject((ObjectName) i.next());
                HostConfigMBean host = (HostConfigMBean) ShapedProxy.newInstance(proxy, HostConfigMBean.class);
                // Any type code not listed yields null, so no host can match and the method ends
                // by throwing the wrapped SQLQueryToolNotFound.
                String[] tools = dbType == 1 || dbType == 4 ? host.getDb2Clients()
                    : dbType == 2 ? host.getOracleClients()
                    : dbType == 3 ? host.getInformixClients()
                    : dbType == 6 ? host.getSybaseClients()
                    : dbType == 7 ? host.getMicrosoftClients() : null;
                // Only the first entry of a host's list counts. An empty list or a null first
                // entry moves on to the next host.
                if (tools != null && tools.length > 0 && tools[0] != null)
                {
                    return tools[0];
                }
            }
        }
        catch (javax.management.MalformedObjectNameException e)
        {
            // A malformed pattern, which depends on the peer's id, is rethrown as BaseEMFException
            // so callers deal with only one exception type.
            throw new BaseEMFException(e.getMessage(), e);
        }
        SQLQueryToolNotFound notFound = new SQLQueryToolNotFound(dbType);
        throw new BaseEMFException(notFound.getMessage(), notFound);
    }
}
