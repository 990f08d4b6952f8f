/*
 * Plain checked exception with an optional message and no extra state.
 */
package unnamed;

public class AppException extends Exception  {

    private static final long serialVersionUID = 1L;

    public AppException(){}

    public AppException(String message)
    {
        super(message);
    }
}
