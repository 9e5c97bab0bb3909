package com.eltalio.app.mtakeout.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads a JSON file shipped in the app's assets (e.g. province_data.json) as one UTF-8 string.
 */
public class JsonFileReader {

    /** The whole file; an empty string when the asset can't be read. */
    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the asset stream on success and on failure alike.
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        // Decoded as UTF-8 whatever the platform default is.
        return new String(out.toByteArray(), Charset.forName("UTF-8"));
    }
}
