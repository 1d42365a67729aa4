/*
 * Runs AdRequester under Robolectric against a local HttpServer that echoes what it receives. The
 * test checks the fields posted for an ad request, the codes for an empty pid and for a stopped
 * server, and the URL sent by a plain GET. It then drives the response callback directly to check
 * how stat values and JSON shapes map to codes.
 */
package com.wk.ad.plugin.impl;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class AdRequesterTest {
    /**
     * Keeps the last code and data reported. The code stays -1 until onCode runs.
     */
    static class Recorder extends AdRequester.AdResponseCallback {
        int code = -1;
        JSONObject data;

        public void onCode(int statCode) {
            code = statCode;
        }

        public void onData(JSONObject data) {
            this.data = data;
        }
    }

    @Test
    public void requestsAdAndUrl() throws Exception {
        // Uses a one-element array so the handler lambda can record the GET URI for the later
        // assertion.
        String[] get = new String[1];
        // Port 0 lets the system pick a free port; the real port is read back for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Plays the ad server: answers the posted fields plus stat.
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes());
            if (exchange.getRequestMethod().equals("GET")) {
                get[0] = exchange.getRequestURI().toString();
            } else {
                // Drops the leading brace of the echoed JSON and puts a stat field in front of it.
                // For example, {"pid":"p1"} becomes {"stat":1,"pid":"p1"}, and an empty pid gives
                // stat 2.
                body = "{\"stat\":" + (body.contains("\"pid\":\"\"") ? 2 : 1) + "," + body.substring(1);
            }
            exchange.sendResponseHeaders(200, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("adserver.url", base);
        Context context = RuntimeEnvironment.getApplication();

        Recorder ad = new Recorder();
        AdRequester.requestAd(context, "p1", ad);
        // The echoed body shows the pid, at, mt and br fields that AdRequester posted.
        assertEquals("p1", ad.data.getString("pid"));
        assertEquals(1, ad.data.getInt("at"));
        assertEquals(1, ad.data.getInt("mt"));
        assertEquals("robolectric", ad.data.getString("br"));
        Recorder none = new Recorder();
        AdRequester.requestAd(context, "", none);
        // A stat of 2, answered for the empty pid, is expected to reach the callback as code 0.
        assertEquals(0, none.code);
        AdRequester.requestUrl(base + "/click?id=7");
        assertEquals("/click?id=7", get[0]);

        server.stop(0);
        Recorder down = new Recorder();
        AdRequester.requestAd(context, "p1", down);
        // With the server stopped the connection fails, and this must surface as code 1004.
        assertEquals(1004, down.code);

        // Calls onSuccess directly, without HTTP: stat 3 gives 1000, a missing stat gives 999, and
        // a JSON array gives 1005.
        Recorder answers = new Recorder();
        answers.onSuccess(200, new JSONObject("{\"stat\":3}"));
        assertEquals(1000, answers.code);
        answers.onSuccess(200, new JSONObject());
        assertEquals(999, answers.code);
        answers.onSuccess(200, new JSONArray());
        assertEquals(1005, answers.code);
    }
}
