// Stand-in for the HTTP client library.
package staticlibrary.http;

public abstract class Callback {
    protected abstract void handleResponse(Request request, Response response);

    protected abstract void handleFailure(int httpStatus, Throwable error);
}
