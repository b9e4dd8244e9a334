/*
 * Hashes the Android id and build fields into a hex id that stays the same across calls on one
 * device.
 */
package com.calbevik.common.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;

/** A stable device id: SHA-1 (hex, 40 characters) of the Android id and the build fields. */
public class DeviceIdUtil {
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Parts are joined without separators. A null Android id is concatenated as the text
        // "null".
        String raw = androidId + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MODEL + Build.PRODUCT;
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(raw.getBytes("UTF-8"))) {
                // %02x writes two hex digits per byte, so the 20-byte digest gives 40 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // SHA-1 and UTF-8 are standard on Android, so this is not expected to happen. It is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
