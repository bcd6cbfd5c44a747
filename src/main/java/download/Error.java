package download;

/**
 * Why a download failed: the server answered with an error status, or the connection failed.
 */
public final class Error {
    public boolean isServerError;
    public boolean isConnectionError;
    public int responseCode;
    public String serverErrorMessage;
    public Exception connectionException;

    public boolean isServerError() {
        return isServerError;
    }

    public boolean isConnectionError() {
        return isConnectionError;
    }

    @Override
    public String toString() {
        return isServerError ? "server error " + responseCode + ": " + serverErrorMessage
                : "connection error: " + connectionException;
    }
}
