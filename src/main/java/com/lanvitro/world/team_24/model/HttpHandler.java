package com.lanvitro.world.team_24.model;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL with a plain GET. Blocking, so call it off the main thread.
 */
public class HttpHandler {

    private static final String TAG = HttpHandler.class.getSimpleName();

    /**
     * Returns the response body, or null when the request fails (no connection, bad URL, or an
     * HTTP error status, whose body getInputStream refuses).
     */
    public String makeServiceCall(String reqUrl) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(reqUrl);
            // The cast holds for http and https URLs; other schemes throw ClassCastException,
            // which the catch turns into null.
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            InputStream in = conn.getInputStream();
            return convertStreamToString(in);
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage(), e);
            return null;
        } finally {
            if (conn != null) {
                // The finally block runs after the body has been read, on success and on failure
                // alike.
                conn.disconnect();
            }
        }
    }

    private String convertStreamToString(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Decodes as UTF-8 whatever charset the response declares.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings and each line gets '\n' back, so the result always
                // ends in '\n' and "\r\n" becomes '\n'.
                sb.append(line).append('\n');
            }
        }
        return sb.toString();
    }
}
