/*
 * Builds an ad request as JSON from device data and posts it to an ad server, then reports the
 * reply through AdResponseCallback as either ad data or an integer code. requestAd gets the device
 * info object by reflection from an ADManager singleton and fills the request fields. It posts the
 * body with the caller's callback, whose onSuccess dispatches on the reply's "stat" field.
 * requestUrl sends a GET whose outcome is discarded through one shared no-op callback.
 */
package com.wk.ad.plugin.impl;

import android.content.Context;

import com.wk.ad.plugin.impl.model.AdSlotType;
import com.wk.ad.plugin.impl.model.CreativeType;
import com.wk.ad.plugin.impl.util.BrandInfo;
import com.wk.ad.plugin.impl.util.ReflectUtils;
import com.wk.ad.plugin.impl.util.ScreenUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import staticlibrary.http.Callback;
import staticlibrary.http.HttpClient;
import staticlibrary.http.JSONCallback;
import staticlibrary.http.Request;
import staticlibrary.http.Response;
import staticlibrary.http.internal.MediaType;
import staticlibrary.http.internal.RequestBody;

/**
 * API 到服务器申请广告
 */

public class AdRequester {
    /**
     * 请求广告给回调函数
     */
    public static abstract class AdResponseCallback extends JSONCallback {
        public abstract void onCode(int statCode);
        public abstract void onData(JSONObject data);

        /**
         * Dispatches on "stat": 1 passes the whole object to onData, 2 maps to code 0 and 3 maps
         * to 1000. Any other value maps to 999, including a missing field, which optInt reads as
         * 0.
         */
        public void onSuccess(int code, JSONObject json) {
            switch(json.optInt("stat")) {
                case 1:         // 获取到广告数据
                    onData(json);
                    break;
                case 2:
                    onCode(0);
                    break;
                case 3:
                    onCode(1000);
                    break;
                default:
                    onCode(999);
            }
        }

        /**
         * An array body is never treated as ad data, so it always reports code 1005.
         */
        public void onSuccess(int code, JSONArray json) {
            onCode(1005);
        }

        /**
         * Every failure maps to the same code 1004, and the HTTP status and cause are dropped.
         */
        public void onFailure(int code, Throwable t) {
            onCode(1004);
        }
    }

    // Callback that takes no action on the response
    private static class NoopCallback extends Callback {
        @Override
        protected void handleResponse(Request request, Response response) {
        }

        @Override
        protected void handleFailure(int httpStatus, Throwable error) {
        }
    }

    /**
     * A single stateless instance is shared by every requestUrl call.
     */
    private static NoopCallback noopCallback = new NoopCallback();

    /**
     * 发起一次广告数据申请，并返回广告数据
     * @param context Context
     * @param pid 广告位对应的pid
     * @param callback 回调函数
     */
    public static void requestAd(Context context, String pid, AdResponseCallback callback) {
        // ADManager is reached only through reflection, by class name and method name, so a rename
        // on that side breaks the request without a compile error.
        Object adManager = ReflectUtils.invoke("com.wk.ad.sdk.comm.ADManager", "getInstance");
        Object deviceInfo = ReflectUtils.invoke(adManager, "getDeviceInfo");

        JSONObject json = new JSONObject();

        // Fields are added in order. If a put throws, the later fields are skipped, but the
        // request is still posted with the fields set so far.
        try {
            json.put("sn", ReflectUtils.invoke(deviceInfo, "getDeviceId", ""));
            json.put("br", BrandInfo.getBrand(context));
            // The "mt" and "at" fields are fixed, so every request asks for an image creative in a
            // splash slot.
            json.put("mt", CreativeType.IMAGE.value);
            json.put("pid", pid);

            ScreenUtils.init(context);
            json.put("wt", ScreenUtils.convert(ReflectUtils.invoke(deviceInfo, "getDeviceWidth", 0)));
            json.put("ht", ScreenUtils.convert(ReflectUtils.invoke(deviceInfo, "getDeviceHeight", 0)));
            json.put("at", AdSlotType.SPLASH.value);
            json.put("pr", ReflectUtils.invoke(deviceInfo, "getProduct", ""));
            json.put("md", ReflectUtils.invoke(deviceInfo, "getModel", ""));
            json.put("hs", ReflectUtils.invoke(deviceInfo, "getHost", ""));
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        // The endpoint can be overridden with the adserver.url system property. The body is the
        // JSON text, sent as text/json in UTF-8, and the caller's callback handles the reply.
        HttpClient.getInstance().post(System.getProperty("adserver.url", "https://t3.adserver.example/api.php"), RequestBody.create(MediaType.parse("text/json;charset=utf-8"), json.toString()), callback);
    }

    /**
     * 向url发送http request
     * @param url 要发送请求的URL
     */
    public static void requestUrl(String url) {
        // Neither the response nor a failure reaches the caller.
        HttpClient.getInstance().get(url, noopCallback);
    }
}
