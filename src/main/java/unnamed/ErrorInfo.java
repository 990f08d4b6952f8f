package unnamed;

/**
 * The result of a billing or API call: a code (0 is success) and a message.
 */
public class ErrorInfo {

    final int code;
    final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorInfo: " + message + " (" + code + ")";
    }
}
