// Stand-in for the app-server client's utilities: the last sign-in refusal message.
package psft.pt8.net;

public class NetUtils
{
    public static String authorizedTimeOutMsg;
}
