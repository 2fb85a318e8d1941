/*
 * Loads JSON files from the app's assets as strings, so screens can parse them as they would a
 * server reply.
 */
package com.dalvalia.secondoffice.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads JSON shipped in assets in place of a server reply.
 */
public class SimulateNetAPI {

    /**
     * 本地考点视频列表 (assets/localVideo.json: {"RECORDS":[{"id","emphasis","video"}]}), or "" when it
     * cannot be read.
     */
    public static String getLocalVideo(Context context) {
        return getAsset(context, "localVideo.json");
    }

    private static String getAsset(Context context, String fileName) {
        // try-with-resources closes the asset stream on both the success path and the IOException
        // path.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once, after all chunks are collected, keeps intact any UTF-8 character
            // split across two 4096-byte reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable file yields an empty string, so callers must handle ""
            // rather than null.
            return "";
        }
    }
}
