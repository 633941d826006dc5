// Stand-in for the app's API server: thrown by a handler to answer with an error status and JSON body.
package haemukjaserver;

public class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public final int status;
    public final Object body;

    public ApiError(int status, Object body) {
        super("HTTP " + status);
        this.status = status;
        this.body = body;
    }

    /** 401 for a missing, unknown or revoked token. */
    public static ApiError unauthorized() {
        return new ApiError(401, Json.obj("success", false, "error", "You need to sign in first.",
                "message", "You need to sign in first."));
    }

    public static ApiError notFound(String what) {
        return new ApiError(404, Json.obj("success", false, "error", what + " not found",
                "message", what + " not found"));
    }

    /** 422 with {success:false, message, error}. */
    public static ApiError invalid(String message) {
        return new ApiError(422, Json.obj("success", false, "message", message, "error", message));
    }
}
