// Stand-in for the ad test tool's config entry (not served): a named value.
package com.bytedance.tools.model;

public class ConfigItem {
    private final String name;
    private final String value;

    public ConfigItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
