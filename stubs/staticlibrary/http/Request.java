// Stand-in for the HTTP client library.
package staticlibrary.http;

public class Request {
}
