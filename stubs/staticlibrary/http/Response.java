// Stand-in for the HTTP client library.
package staticlibrary.http;

public record Response(int code, String body) {
}
