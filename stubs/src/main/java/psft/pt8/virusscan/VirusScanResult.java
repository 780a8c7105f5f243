// Stand-in for the portal's virus-scan result: no scanner is installed here, so callers report
// DISABLED unless they say otherwise.
package psft.pt8.virusscan;

public class VirusScanResult
{
    public enum Result
    {
        CLEAN, INFECTED, ERROR, DISABLED;

        public String toDetailedString()
        {
            return name() + (this == DISABLED ? " (no virus scanner configured)" : "");
        }
    }

    private final Result result;

    public VirusScanResult(Result result)
    {
        this.result = result;
    }

    public Result getResult()
    {
        return result;
    }
}
