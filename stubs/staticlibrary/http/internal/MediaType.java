// Stand-in for the HTTP client library.
package staticlibrary.http.internal;

public record MediaType(String text) {
    public static MediaType parse(String text) {
        return new MediaType(text);
    }
}
