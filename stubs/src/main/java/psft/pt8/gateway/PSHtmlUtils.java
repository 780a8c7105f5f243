// Stand-in for the portal servlet framework's HTML helper (host program, not rebuilt).
package psft.pt8.gateway;

public class PSHtmlUtils
{
}
