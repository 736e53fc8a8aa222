/*
 * The pairs become one URL-encoded string first. That string is either appended to the URL or
 * written as the body, and then the whole reply is read as UTF-8 text. The Map overload only turns
 * its entries into pairs and delegates. Each call opens and disconnects its own connection, and
 * the class keeps no state between calls.
 */
package com.peltano.nashik.utils;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Blocking form request used from the AsyncTasks. method POST posts the pairs as a UTF-8 form body;
 * any other method sends them as the query string of a GET. Returns the reply body (also for an
 * HTTP error status), or null when no reply could be read.
 */
public class ServiceHandler {
    /**
     * Only POST is tested; any other value means GET.
     */
    public final static int POST = 2;

    public String makeServiceCall(String url, int method, List<NameValuePair> params) {
        // For example, ("id","5"),("name","a b") gives "id=5&name=a+b". A null list gives "", so a
        // GET keeps the URL unchanged and a POST sends an empty body.
        String form = params == null ? "" : URLEncodedUtils.format(params, "UTF-8");
        HttpURLConnection connection = null;
        try {
            if (method != POST && !form.isEmpty()) {
                // "x?a=1" plus "id=5" gives "x?a=1&id=5"; "x" gives "x?id=5".
                url = url + (url.contains("?") ? "&" : "?") + form;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Matches RetrofitClient.build: 30 seconds to connect, 2 minutes to read.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(120000);
            if (method == POST) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // The body must be written before getResponseCode, which sends the request.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // For 400 and above, the error stream is read, so the server's error text is still
            // returned. A null error stream gives null.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            return readAll(in);
        } catch (IOException e) {
            // The logged URL includes the appended query string for a GET.
            Log.e("ServiceHandler", url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public String makeServiceCall(String url, int method, Map<String, String> params) {
        List<NameValuePair> pairs = new ArrayList<>();
        // The map's iteration order sets the order of the fields.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return makeServiceCall(url, method, pairs);
    }

    static String readAll(InputStream in) throws IOException {
        // A missing stream gives null, not an empty text.
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        // Decoding once at the end keeps multi-byte characters intact when they are split across
        // buffer reads.
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
