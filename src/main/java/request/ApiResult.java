package request;

/**
 * The answer of one request to the browser's server: success, the server's code and message, and
 * the data it sent.
 */
public class ApiResult<T> {
    public boolean success;
    public int code;
    public String message;
    public T data;

    public static <T> ApiResult<T> of(int code, String message, T data) {
        ApiResult<T> result = new ApiResult<>();
        result.code = code;
        result.message = message;
        result.data = data;
        result.success = code == 0;
        return result;
    }

    public static <T> ApiResult<T> failure(String message) {
        ApiResult<T> result = new ApiResult<>();
        result.code = -1;
        result.message = message;
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
