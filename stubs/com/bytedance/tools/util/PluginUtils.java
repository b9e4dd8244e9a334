// Stand-in for the ad test tool's plugin info (not served): no plugin is installed or started here.
package com.bytedance.tools.util;

public class PluginUtils {
    public static String getInstallVersion(String pluginPackage) {
        return "0";
    }

    public static String getInitVersion(String pluginPackage) {
        return "0";
    }
}
