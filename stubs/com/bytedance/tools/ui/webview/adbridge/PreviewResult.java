// Stand-in for the ad test tool's preview result (not served): the preview config as a JSON string.
package com.bytedance.tools.ui.webview.adbridge;

public class PreviewResult {
    private final String config;

    public PreviewResult(String config) {
        this.config = config;
    }

    public String getConfig() {
        return config;
    }
}
