// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

/** A business failure: the server answers {"success":false,"data":null,"errCode":code,"message":msg}. */
public class ApiError extends Exception {
    private final String errCode;

    public ApiError(String errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public String errCode() {
        return errCode;
    }
}
