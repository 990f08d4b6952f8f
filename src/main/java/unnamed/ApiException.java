/*
 * Checked exception that carries an ErrorInfo. Every constructor funnels into the (ErrorInfo,
 * Exception) one, which uses the error's message as the exception message and the given exception,
 * or null, as its cause.
 */
package unnamed;

public class ApiException extends Exception  {

    ErrorInfo error;

    public ApiException(int code, String message)
    {
        this(new ErrorInfo(code, message));

    }

    public ApiException(int code, String message, Exception e)
    {
        this(new ErrorInfo(code, message),e);
    }

    public ApiException(ErrorInfo error)
    {
        this(error,null);
    }

    public ApiException(ErrorInfo error, Exception e)
    {
        super(error.getMessage(), e);

        this.error = error;
    }

    public ErrorInfo getError() {
        return error;
    }


}
