/*
 * Runs the Apply Change Packages wizard and offers static helpers that query the environment
 * management hub. doWizard first checks that the hub lists environments, then adds its panels and
 * hands over to the controller. doFinish hides the wizard and runs PackageApplicator behind a
 * progress dialog. Each instance shares its PSApplyInfo under "PSApplyInfo" in PSSharedResource;
 * every ending path removes it and disposes the wizard. The static queries all go through query,
 * which matches hub object names against a JMX pattern and wraps each found object in a proxy of
 * the requested interface.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.IEnvironment;
import com.drarirex.pt.changeassistant.IServerInfo;
import com.drarirex.pt.changeassistant.apply.ApplyProgressDialog;
import com.drarirex.pt.changeassistant.apply.ApplyProgressInfo;
import com.drarirex.pt.changeassistant.apply.PackageApplicator;
import com.drarirex.pt.changeassistant.client.main.ChangeAssistantPeer;
import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardController;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardDialog;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.environmentmanagement.exceptions.BaseEMFException;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.IServer;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.FileServerConfigMBean;
import com.drarirex.pt.environmentmanagement.mbeans.HostConfigMBean;
import com.drarirex.pt.environmentmanagement.peer.IPeer;
import com.drarirex.pt.environmentmanagement.utils.ShapedProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.MalformedObjectNameException;

/**
 * The Apply Change Packages wizard, and the hub queries that its pages (and the upload wizard's)
 * make through the main window's peer, or through a peer of their own when they run alone.
 */
public class PSWizardApply extends PSWizardController
{
    /**
     * Created once per wizard and published under a fixed key, so the panels can fill it in.
     * doFinish reads the selected environments from it.
     */
    private final PSApplyInfo m_applyInfo;

    public PSWizardApply()
    {
        super(PSApplyInfo.APPLY_TITLE);
        // Overwrites any PSApplyInfo left by an earlier wizard, because the key is fixed.
        PSSharedResource.putObject("PSApplyInfo", m_applyInfo = new PSApplyInfo());
    }

    /**
     * Shows the wizard when the hub answers and knows environments; otherwise shows the diagnostic
     * tips or logs why not.
     */
    public void doWizard()
    {
        try
        {
            // A hub failure here ends the wizard before any panel is built.
            IEnvironment[] environments = getEnvironments();
            if (environments == null || environments.length == 0)
            {
                new PSApplyEMHDiagnoticTipDlg("Apply Change Packages", PSWizardDialog.OK).show();
                PSSharedResource.remove("PSApplyInfo");
                dispose();
                return;
            }
        }
        catch (BaseEMFException e)
        {
            Logger.severe("Unable to connect to Environment Management Hub");
            PSSharedResource.remove("PSApplyInfo");
            dispose();
            return;
        }
        addPanel(new PSApplySelProductLinePanel("Select Product Line", "Select the product line release of the target environments."));
        addPanel(new PSApplyEMHPanel("Select Target Environments", "Select the environments to apply Change Packages to."));
        addPanel(new PSApplyEMHPrepPanel("Prepare Environments", "Make sure the target environments are ready."));
        addPanel(new PSApplyUserCredentialPanel("Environment Credentials", "Enter the credentials of each environment."));
        addPanel(new PSApplyChooseFileServers("Select File Servers", "Select the file servers of each environment."));
        addPanel(new PSApplyCPDirectoryPanel("Change Package Directory", "Enter the directory that holds the Change Packages."));
        addPanel(new PSApplyCPSelectPanel("Select Change Packages", "Select the Change Packages to apply."));
        addPanel(new PSApplyCheckSelectedPkg());
        addPanel(new PSApplyCPAppliedFoundPanel("Change Packages Already Applied", "Review the Change Packages already applied."));
        addPanel(new PSApplyCPAppliedPanel("Change Package Already Applied", "Review this Change Package."));
        addPanel(new PSApplyNAProductLinePanel("Change Packages Not Applicable", "Review the Change Packages not applicable."));
        addPanel(new PSApplyNACPPanel("Change Package Not Applicable", "Review this Change Package."));
        addPanel(new PSApplyNATranslatedLangPanel("Translation Packages Not Applicable", "Review the translation packages not applicable."));
        addPanel(new PSApplyNACPTranslatedLangPanel("Translation Package Not Applicable", "Review this translation package."));
        addPanel(new PSApplyCheckPreReq());
        addPanel(new PSApplyPreReqFoundPanel("Pre-requisites Found", "Review the pre-requisites."));
        addPanel(new PSApplyCheckPostReq());
        addPanel(new PSApplyPostReqFoundPanel("Post-requisites Found", "Review the post-requisites."));
        addPanel(new PSApplyConfirmSelectionPanel("Confirm Selection", "Review the Change Packages to apply to each environment."));
        addPanel(new PSApplyVarPromptPanel());
        addPanel(new PSApplyMethodPanel("Apply Method", "Select how to run the database build scripts."));
        addPanel(new PSApplyNowPanel("Begin Apply"));
        // Uses the same caption as the final panel's title.
        setLastButton("Begin Apply");
        super.doWizard();
    }

    /**
     * Overridden to do nothing extra when Next is pressed.
     */
    public void doNext()
    {
    }

    public void doBack()
    {
    }

    public void doCancel()
    {
        PSSharedResource.remove("PSApplyInfo");
        dispose();
    }

    /**
     * Creates a job per environment and package, stores them and starts the first one.
     */
    public void doFinish()
    {
        // The wizard is only hidden here; it is disposed after apply returns.
        setVisible(false);
        ApplyProgressDialog dialog = new ApplyProgressDialog(frmMain.getMainFrame());
        ApplyProgressInfo progress = new ApplyProgressInfo();
        progress.addObserver(dialog);
        dialog.setVisible(true);
        try
        {
            // Whether apply returns normally or the hub fails (which is only logged), the dialog,
            // the shared info and the wizard are all released afterwards.
            new PackageApplicator(dialog, progress).apply(getPeer(),
                m_applyInfo.getSelectedEnvironments(), m_applyInfo);
        }
        catch (BaseEMFException e)
        {
            Logger.caught(e);
        }
        dialog.dispose();
        PSSharedResource.remove("PSApplyInfo");
        dispose();
    }

    /**
     * Peer made on first use for wizards that run without the main window. It then serves every
     * static query for the rest of the process.
     */
    private static IPeer s_peer;

    /**
     * The main window's peer; a wizard started on its own makes its peer once, as the main window
     * makes it.
     */
    static IPeer getPeer() throws BaseEMFException
    {
        // The main window's peer is checked on every call, so s_peer is created only while no main
        // window exists.
        if (frmMain.getMainFrame() != null)
        {
            return frmMain.getMainFrame().getEMFPeer();
        }
        if (s_peer == null)
        {
            s_peer = new ChangeAssistantPeer();
        }
        return s_peer;
    }

    public static IEnvironment[] getEnvironments() throws BaseEMFException
    {
        return getEnvironments("*");
    }

    /**
     * @param guid the GUID of the environment, or "*" for all
     */
    public static IEnvironment[] getEnvironments(String guid) throws BaseEMFException
    {
        // Fetches every environment and filters in memory. "*" keeps all of them; any other value
        // keeps only an equal GUID, so an unknown GUID gives an empty array.
        List all = query("com.drarirex:type=Environment,*", IEnvironment.class);
        for (Iterator i = all.iterator(); i.hasNext();)
        {
            IEnvironment environment = (IEnvironment) i.next();
            if (!guid.equals("*") && !guid.equals(environment.getGUID()))
            {
                i.remove();
            }
        }
        return (IEnvironment[]) all.toArray(new IEnvironment[0]);
    }

    /**
     * @param type "Application Server", "Process Scheduler", "Web Server" or "File Server"
     */
    public static IServerInfo[] getServers(String guid, String type) throws BaseEMFException
    {
        // File servers are queried without the env key. Other types add env=<guid>, so ("g1", "Web
        // Server") matches type=Web Server,env=g1,* in the hub's domain.
        String env = type.equals("File Server") ? "" : ",env=" + guid;
        return (IServerInfo[]) query("com.drarirex:type=" + type + env + ",*", IServerInfo.class)
            .toArray(new IServerInfo[0]);
    }

    public static HostConfigMBean[] getFDHosts() throws BaseEMFException
    {
        return (HostConfigMBean[]) query("com.drarirex:type=Host,*", HostConfigMBean.class)
            .toArray(new HostConfigMBean[0]);
    }

    /**
     * @return the file servers known to the hub, or null when it can't be asked
     */
    public static FileServerConfigMBean[] getFileServers(String guid)
    {
        // A hub failure is logged and returned as null instead of thrown, so callers must check
        // for null; a hub with no file servers gives an empty array.
        try
        {
            return (FileServerConfigMBean[]) query("com.drarirex:type=File Server,*", FileServerConfigMBean.class)
                .toArray(new FileServerConfigMBean[0]);
        }
        catch (BaseEMFException e)
        {
            Logger.caught(e);
            return null;
        }
    }

    /**
     * @return the hosts that hold servers of the environment, each with those servers
     */
    public static PSHostInfo[] getHosts(String guid)
    {
        // Pairs each host with the servers of the three types on it, matching host names without
        // regard to case, and leaves out hosts with none. After a hub failure it logs the error
        // and returns the hosts gathered so far.
        List hosts = new ArrayList();
        try
        {
            String[] types = {"Application Server", "Process Scheduler", "Web Server"};
            HostConfigMBean[] all = getFDHosts();
            for (int h = 0; h < all.length; h++)
            {
                List servers = new ArrayList();
                for (int t = 0; t < types.length; t++)
                {
                    IServerInfo[] found = getServers(guid, types[t]);
                    for (int s = 0; s < found.length; s++)
                    {
                        // A null server host name makes equalsIgnoreCase return false, so that
                        // server is skipped.
                        if (all[h].getHostName() != null && all[h].getHostName().equalsIgnoreCase(found[s].getHostName()))
                        {
                            // Only the server's config path and TOOLSRELBIN are kept.
                            servers.add(new PSServerInfo(found[s].getConfigPath(), found[s].getTOOLSRELBIN()));
                        }
                    }
                }
                if (!servers.isEmpty())
                {
                    hosts.add(new PSHostInfo(all[h].getHostName(), all[h].getOsType(), all[h].getOsVersion(),
                        (PSServerInfo[]) servers.toArray(new PSServerInfo[0])));
                }
            }
        }
        catch (BaseEMFException e)
        {
            Logger.caught(e);
        }
        return (PSHostInfo[]) hosts.toArray(new PSHostInfo[0]);
    }

    /**
     * @return false when the hub reports the agent's host as down or knows no host of that agent
     */
    public static boolean checkIfHostIsUP(String peerID) throws BaseEMFException
    {
        // Looks only at hosts registered for this peer ID. The first host whose State differs from
        // IS_DOWN, including a null State, returns true.
        for (Iterator i = query("com.drarirex:type=Host,peerid=" + peerID + ",*", HostConfigMBean.class).iterator(); i.hasNext();)
        {
            // the hub reports a host's state in its State attribute
            if (!Integer.valueOf(DisconnectedMBeanProxy.IS_DOWN).equals(((HostConfigMBean) i.next()).getState()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Fails with the hub's exception when the hub can't be reached.
     */
    public static void checkForHubAvailability(IPeer peer) throws BaseEMFException, MalformedObjectNameException
    {
        // Only whether the lookup throws matters; the returned object is not used.
        peer.getConnection().getServer().getObject(new ObjectName("com.drarirex:*,type=Host"));
    }

    /**
     * The hub's objects that match the pattern, each seen through the given interface.
     */
    private static List query(String pattern, Class type) throws BaseEMFException
    {
        // The peer is fetched on every call, so the main window's current peer is used whenever it
        // exists.
        IServer hub = getPeer().getConnection().getServer();
        List result = new ArrayList();
        for (Iterator i = hub.query(name(pattern), null).iterator(); i.hasNext();)
        {
            // Each matching name is fetched separately. A name whose object comes back null is
            // skipped, so the list can be shorter than the set of matches.
            DisconnectedMBeanProxy proxy = (DisconnectedMBeanProxy) hub.getObject((ObjectName) i.next());
            if (proxy != null)
            {
                // Each element is presented as type, so callers can cast the list's toArray result
                // to that interface's array.
                result.add(ShapedProxy.newInstance(proxy, type));
            }
        }
        return result;
    }

    private static ObjectName name(String pattern) throws BaseEMFException
    {
        try
        {
            return new ObjectName(pattern);
        }
        catch (MalformedObjectNameException e)
        {
            // A malformed pattern is rethrown as BaseEMFException, so callers handle only one
            // exception type.
            throw new BaseEMFException(e.getMessage(), e);
        }
    }
}
