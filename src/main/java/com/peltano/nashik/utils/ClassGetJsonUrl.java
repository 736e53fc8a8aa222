package com.peltano.nashik.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads a URL with a plain GET and returns the body as text, e.g. a JSON array for new
 * JSONArray(...). Must run off the main thread.
 */
public class ClassGetJsonUrl {

    public static String getJSONUrl(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(120000);
        try {
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            return ServiceHandler.readAll(in);
        } finally {
            connection.disconnect();
        }
    }
}
