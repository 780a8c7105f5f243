// Stand-in for the app-server client's login data: server list ("//host:port,..."), user, password, tools release.
package psft.pt8.net;

/**
 * Holds login values as given; only serverURL and joltPassword can change after construction.
 */
public class LoginInfo
{
    private String serverURL;
    private final String oprId;
    private final String oprPwd;
    private final String toolsRel;
    private String joltPassword;

    public LoginInfo(String serverURL, String oprId, String oprPwd, String toolsRel)
    {
        this.serverURL = serverURL;
        this.oprId = oprId;
        this.oprPwd = oprPwd;
        this.toolsRel = toolsRel;
    }

    public String getServerURL() { return serverURL; }

    public void setServerURL(String url) { serverURL = url; }

    public String getOprId() { return oprId; }

    public String getOprPwd() { return oprPwd; }

    public String getToolsRel() { return toolsRel; }

    public void setJoltPassword(String pwd) { joltPassword = pwd; }

    public String getJoltPassword() { return joltPassword; }
}
