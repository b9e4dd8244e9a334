/*
 * Static helpers that reach the ad SDK through one channel. Each method gets the ad manager, asks
 * it for a `Function` extra using a `Bundle` whose "action" is 4, and passes in a `SparseArray`
 * request tagged with an operation code from 10001 to 10007. Only `fetchExtraValues` keeps state:
 * it writes two static strings that other code reads later. When the manager or the function is
 * missing, most methods return quietly or return false. `startPreview` instead reports the failure
 * through its callback.
 */
package com.bytedance.tools.ui.webview.adbridge;

import android.os.Bundle;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.tools.util.ConfigCallbackAdapter;
import com.bytedance.tools.util.IGetAdConfigCallback;
import com.bytedance.tools.util.ValueSetBuilder;

import java.util.Map;
import java.util.function.Function;

// Talks to the ad SDK through its extra Function; key -99999987 carries the operation code.
public class AdToolsBridge {
    
    /**
     * Written only by fetchExtraValues, from string slots 0 and 1 of the SDK's reply. These stay
     * null until a fetch succeeds and are shared by every caller because they are static.
     */
    public static String extraFirst;
    public static String extraSecond;
    
    /**
     * Sends operation 10001 with the flag at key 1. Any return value is ignored, so the caller
     * gets no confirmation that the change took effect.
     */
    public static void setEnabled(boolean enable) {
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            return;
        }
        
        Bundle bundle = new Bundle();
        // Every method here requests the extra with this same bundle, so all seven operations go
        // through one `Function` instance kind.
        bundle.putInt("action", 4);
        
        Function function = adManager.getExtra(Function.class, bundle);
        if (function == null) {
            return;
        }
        
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.put(1, enable);
        builder.put(-99999987, 10001);
        function.apply(builder.build().sparseArray());
    }
    
    /**
     * Sends operation 10002 and returns true only for a Boolean true reply. A null reply, a
     * non-Boolean reply or false all give false, as does a missing manager or function.
     */
    public static boolean isEnabled() {
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            return false;
        }
        
        Bundle bundle = new Bundle();
        bundle.putInt("action", 4);
        
        Function function = adManager.getExtra(Function.class, bundle);
        if (function == null) {
            return false;
        }
        
        // Built by hand rather than with the builder, because the operation code is the only entry
        // needed.
        android.util.SparseArray sparseArray = new android.util.SparseArray();
        sparseArray.put(-99999987, 10002);
        Object o = function.apply(sparseArray);
        if (o instanceof Boolean && (boolean) o) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Sends operation 10003 with the params object at key 0. Nothing is returned and nothing is
     * reported on failure.
     */
    public static void setAdSlot(AdSlotParams params) {
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            return;
        }
        
        Bundle bundle = new Bundle();
        bundle.putInt("action", 4);
        
        Function function = adManager.getExtra(Function.class, bundle);
        if (function == null) {
            return;
        }
        
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.put(0, params);
        builder.put(-99999987, 10003);
        function.apply(builder.build().sparseArray());
    }
    
    /**
     * Sends operation 10004 with the callback at key 0 and the four strings at keys 1 to 4. The
     * callback must be non-null, because it is called directly with -1 when there is no manager
     * and -2 when there is no function.
     */
    public static void startPreview(String adType, String mediaId, String adConfigKey, String exParam, PreviewCallback callback) {
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            callback.onError(-1, "ad manager is null");
            return;
        }
        
        Bundle bundle = new Bundle();
        bundle.putInt("action", 4);
        
        Function function = adManager.getExtra(Function.class, bundle);
        
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.put(0, callback);
        builder.put(1, adType);
        builder.put(2, mediaId);
        builder.put(3, adConfigKey);
        builder.put(4, exParam);
        builder.put(-99999987, 10004);
        // The builder is filled before this check but is only built and sent when the function
        // exists.
        if (function != null) {
            function.apply(builder.build().sparseArray());
        } else {
            callback.onError(-2, "function is null");
        }
    }

    /**
     * Sends operation 10005 and accepts a reply as either a raw `SparseArray` (wrapped through the
     * builder) or a `ValueSet`. Any other reply leaves extraFirst and extraSecond unchanged.
     */
    public static void fetchExtraValues() {
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("action", 4);

        Function function = adManager.getExtra(Function.class, bundle);
        if (function == null) {
            return;
        }

        android.util.SparseArray sparseArray = new android.util.SparseArray();
        sparseArray.put(-99999987, 10005);
        Object o = function.apply(sparseArray);
        if (o instanceof SparseArray) {
            ValueSet valueSet = ValueSetBuilder.from((SparseArray) o).build();
            AdToolsBridge.extraFirst = valueSet.stringValue(0);
            AdToolsBridge.extraSecond = valueSet.stringValue(1);
        } else if (o instanceof ValueSet) {
            ValueSet valueSet = (ValueSet) o;
            AdToolsBridge.extraFirst = valueSet.stringValue(0);
            AdToolsBridge.extraSecond = valueSet.stringValue(1);
        }
    }
    
    /**
     * Sends operation 10006 with the request map at key 0 and the callback wrapped in a
     * `ConfigCallbackAdapter` at key 1. If the manager or the function is missing, it returns
     * without ever calling the callback.
     */
    public static void loadAd(Map<String, Object> requestParams, final IGetAdConfigCallback callback) {
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            return;
        }
        
        Bundle bundle = new Bundle();
        bundle.putInt("action", 4);
        
        Function function = adManager.getExtra(Function.class, bundle);
        if (function == null) {
            return;
        }

        android.util.SparseArray sparseArray = new android.util.SparseArray();
        sparseArray.put(-99999987, 10006);
        sparseArray.put(0, requestParams);
        sparseArray.put(1, new ConfigCallbackAdapter(callback));
        function.apply(sparseArray);
    }

    /**
     * Sends operation 10007 with no other entries and ignores the reply.
     */
    public static void resetPreview() {
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("action", 4);

        Function function = adManager.getExtra(Function.class, bundle);
        if (function == null) {
            return;
        }

        android.util.SparseArray sparseArray = new android.util.SparseArray();
        sparseArray.put(-99999987, 10007);
        function.apply(sparseArray);
    }
    
}
