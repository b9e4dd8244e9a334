/*
 * Answers a web page's request with a snapshot of diagnostics: app and device identifiers, stored
 * tool settings, plugin versions and permission grants. It builds a JSON array of single-key group
 * objects (base_info, global_config, privacy_config, live_config, permission_config). Each group
 * holds an array of one-key objects, and the whole array is wrapped as {"data": [...]}. The
 * incoming request is never read. A group is left out when its source is null or empty, so the
 * data array can hold anywhere from zero to five groups.
 */
package com.bytedance.tools.ui.webview.jsbridge;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.sdk.a.a.e;
import com.bytedance.sdk.a.a.f;
import com.bytedance.tools.feedback.FeedbackState;
import com.bytedance.tools.model.ConfigItem;
import com.bytedance.tools.util.AppInfoUtils;
import com.bytedance.tools.util.ConfigUtils;
import com.bytedance.tools.util.PluginUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The two type arguments match the request and result types of the a method below.
 */
public class DeviceInfoHandler extends e<JSONObject,JSONObject> {

    /**
     * Used for the app info list, the config store and the package manager. When it is null, a
     * returns null rather than an empty result.
     */
    private Context context;

    public DeviceInfoHandler(Context context) {
        this.context = context;
    }

    /**
     * Produces, for example,
     * {"data":[{"base_info":[{"os":"android"},{"sdk_version":"..."},...]},...,{"permission_config":[{"internet":"1"},...]}]}.
     * Groups keep the order they are added here.
     */
    @Override
    public JSONObject a(JSONObject request, f bridgeContext) throws Exception {
        if (context == null) {
            return null;
        }

        // Values are taken by position in this list, so the key each value lands under depends on
        // the order AppInfoUtils returns its items in.
        List<ConfigItem> items = AppInfoUtils.getInfoItems(context);
        JSONArray jsonArray = new JSONArray();
        // The check only confirms the list is non-empty, yet the lines below read positions 0
        // through 9.
        if (items != null && items.size() > 0) {
            JSONArray baseInfoArray = new JSONArray();
            // The os entry is a fixed literal and does not come from the list.
            baseInfoArray.put(new JSONObject().put("os", "android"));
            baseInfoArray.put(new JSONObject().put("sdk_version", items.get(0).getValue()));
            baseInfoArray.put(new JSONObject().put("app_name", items.get(1).getValue()));
            baseInfoArray.put(new JSONObject().put("app_id", items.get(2).getValue()));
            baseInfoArray.put(new JSONObject().put("device_id", items.get(3).getValue()));
            baseInfoArray.put(new JSONObject().put("os_version", items.get(4).getValue()));
            baseInfoArray.put(new JSONObject().put("manufacturer", items.get(5).getValue()));
            // Android's org.json removes a key that is put with a null value, so this entry
            // appears as an empty object {} in the array.
            baseInfoArray.put(new JSONObject().put("idfa", null));
            // From here on, list positions are one behind the array positions, because the idfa
            // entry takes no list item.
            baseInfoArray.put(new JSONObject().put("imei", items.get(6).getValue()));
            baseInfoArray.put(new JSONObject().put("oaid", items.get(7).getValue()));
            baseInfoArray.put(new JSONObject().put("environment", items.get(8).getValue()));
            baseInfoArray.put(new JSONObject().put("androidId", items.get(9).getValue()));
            // The group is a one-key object whose value is the array, e.g.
            // {"base_info":[{"os":"android"},...]}.
            jsonArray.put(new JSONObject().put("base_info", baseInfoArray));
        }

        // Settings are looked up by integer id. Every entry below falls back to the string "0"
        // when its id is absent; for example, a map without id 1 yields {"sdk_init":"0"}.
        Map<Integer, ConfigItem> configItemMap = ConfigUtils.getConfigItems(context);
        // The global, privacy and live groups all depend on this map, so all three are omitted
        // together when it is null or empty.
        if (configItemMap != null && configItemMap.size() != 0) {
            JSONArray globalConfigArray = new JSONArray();
            globalConfigArray.put(new JSONObject().put("sdk_init", configItemMap.containsKey(1) ? configItemMap.get(1).getValue() : "0"));
            globalConfigArray.put(new JSONObject().put("confuse", configItemMap.containsKey(2) ? configItemMap.get(2).getValue() : "0"));
            globalConfigArray.put(new JSONObject().put("provider", configItemMap.containsKey(3) ? configItemMap.get(3).getValue() : "0"));
            globalConfigArray.put(new JSONObject().put("use_texture_view", configItemMap.containsKey(14) ? configItemMap.get(14).getValue() : "0"));
            // This value comes from the current feedback state, not the stored map, and is turned
            // into "1" or "0".
            globalConfigArray.put(new JSONObject().put("feedback_init", FeedbackState.isInitialized() ? "1" : "0"));
            jsonArray.put(new JSONObject().put("global_config", globalConfigArray));

            // Array order follows these put calls, not the numeric ids; for example, id 22 is
            // added before id 18.
            JSONArray privacyConfigArray = new JSONArray();
            privacyConfigArray.put(new JSONObject().put("is_can_use_location", configItemMap.containsKey(7) ? configItemMap.get(7).getValue() : "0"));
            privacyConfigArray.put(new JSONObject().put("get_tt_location", configItemMap.containsKey(8) ? configItemMap.get(8).getValue() : "0"));
            privacyConfigArray.put(new JSONObject().put("is_can_use_phonestate", configItemMap.containsKey(9) ? configItemMap.get(9).getValue() : "0"));
            privacyConfigArray.put(new JSONObject().put("get_dev_imei", configItemMap.containsKey(10) ? configItemMap.get(10).getValue() : "0"));
            privacyConfigArray.put(new JSONObject().put("is_can_use_wifi_state", configItemMap.containsKey(11) ? configItemMap.get(11).getValue() : "0"));
            privacyConfigArray.put(new JSONObject().put("is_can_use_write_external", configItemMap.containsKey(12) ? configItemMap.get(12).getValue() : "0"));
            privacyConfigArray.put(new JSONObject().put("get_dev_oaid", configItemMap.containsKey(13) ? configItemMap.get(13).getValue() : "0"));
            privacyConfigArray.put(new JSONObject().put("is_can_use_app_list", configItemMap.containsKey(17) ? configItemMap.get(17).getValue() : "0"));
            privacyConfigArray.put(new JSONObject().put("is_can_use_android_id", configItemMap.containsKey(22) ? configItemMap.get(22).getValue() : "0"));
            privacyConfigArray.put(new JSONObject().put("get_dev_mac", configItemMap.containsKey(18) ? configItemMap.get(18).getValue() : "0"));
            jsonArray.put(new JSONObject().put("privacy_config", privacyConfigArray));

            // Mixes stored flags (ids 21 and 20) with version strings that PluginUtils looks up
            // live for the package name given here.
            JSONArray liveConfigArray = new JSONArray();
            liveConfigArray.put(new JSONObject().put("pl_install",configItemMap.containsKey(21) ? configItemMap.get(21).getValue() : "0"));
            liveConfigArray.put(new JSONObject().put("pl_install_version",PluginUtils.getInstallVersion("com.byted.live.lite")));
            liveConfigArray.put(new JSONObject().put("live_sdk_init",configItemMap.containsKey(20) ? configItemMap.get(20).getValue() : "0"));
            liveConfigArray.put(new JSONObject().put("live_sdk_init_version",PluginUtils.getInitVersion("com.byted.live.lite")));
            jsonArray.put(new JSONObject().put("live_config",liveConfigArray));
        }

        // Permission results do not depend on the config map, so this group can appear even when
        // the other groups are missing.
        PackageManager pkgManager = context.getPackageManager();
        if (pkgManager != null) {
            JSONArray permissionArray = new JSONArray();
            // Each permission is checked for this app's own package and reported as "1" only when
            // the result equals PERMISSION_GRANTED, otherwise "0".
            permissionArray.put(new JSONObject().put("internet", pkgManager.checkPermission("android.permission.INTERNET", context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionArray.put(new JSONObject().put("read_phone_state", pkgManager.checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionArray.put(new JSONObject().put("access_network_state", pkgManager.checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionArray.put(new JSONObject().put("write_external_storage", pkgManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionArray.put(new JSONObject().put("access_wifi_state", pkgManager.checkPermission("android.permission.ACCESS_WIFI_STATE", context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionArray.put(new JSONObject().put("access_coarse_location", pkgManager.checkPermission("android.permission.ACCESS_COARSE_LOCATION", context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionArray.put(new JSONObject().put("request_install_packages", pkgManager.checkPermission("android.permission.REQUEST_INSTALL_PACKAGES", context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionArray.put(new JSONObject().put("get_tasks", pkgManager.checkPermission("android.permission.GET_TASKS", context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionArray.put(new JSONObject().put("access_fine_location", pkgManager.checkPermission("android.permission.ACCESS_FINE_LOCATION", context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionArray.put(new JSONObject().put("wake_lock", pkgManager.checkPermission("android.permission.WAKE_LOCK", context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            jsonArray.put(new JSONObject().put("permission_config", permissionArray));
        }

        // Even when every group is skipped, the result is still {"data":[]}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", jsonArray);
        return jsonObject;
    }

}
