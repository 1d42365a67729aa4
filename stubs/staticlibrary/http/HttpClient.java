// Stand-in for the HTTP client library.
package staticlibrary.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import staticlibrary.http.internal.RequestBody;

public class HttpClient {
    private static final HttpClient instance = new HttpClient();

    public static HttpClient getInstance() {
        return instance;
    }

    public void get(String url, Callback callback) {
        post(url, null, callback);
    }

    // With no body HttpURLConnection sends a GET.
    public void post(String url, RequestBody body, Callback callback) {
        int status = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", body.type().text());
                connection.getOutputStream().write(body.text().getBytes(StandardCharsets.UTF_8));
            }
            status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status);
            }
            callback.handleResponse(new Request(), new Response(status, new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            callback.handleFailure(status, e);
        }
    }
}
