// Stand-in for the HTTP client library.
package staticlibrary.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JSONCallback extends Callback {
    public abstract void onSuccess(int code, JSONObject json);

    public abstract void onSuccess(int code, JSONArray json);

    public abstract void onFailure(int code, Throwable t);

    @Override
    protected void handleResponse(Request request, Response response) {
        try {
            if (response.body().trim().startsWith("[")) {
                onSuccess(response.code(), new JSONArray(response.body()));
            } else {
                onSuccess(response.code(), new JSONObject(response.body()));
            }
        } catch (JSONException e) {
            onFailure(response.code(), e);
        }
    }

    @Override
    protected void handleFailure(int httpStatus, Throwable error) {
        onFailure(httpStatus, error);
    }
}
