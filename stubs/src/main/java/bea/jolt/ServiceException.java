// Stand-in for the app-server client library's exception: the service could not be reached.
package bea.jolt;

public class ServiceException extends RuntimeException
{
    public ServiceException(String message)
    {
        super(message);
    }
}
