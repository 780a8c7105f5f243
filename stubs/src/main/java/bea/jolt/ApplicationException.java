// Stand-in for the app-server client library's exception: the service answered with an error.
package bea.jolt;

public class ApplicationException extends RuntimeException
{
    public ApplicationException(String message)
    {
        super(message);
    }
}
