// Stand-in for the HTTP client library.
package staticlibrary.http.internal;

public record RequestBody(MediaType type, String text) {
    public static RequestBody create(MediaType type, String text) {
        return new RequestBody(type, text);
    }
}
