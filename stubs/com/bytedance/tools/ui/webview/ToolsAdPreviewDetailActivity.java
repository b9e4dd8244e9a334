// Stand-in for the ad test tool's preview detail screen (not served): shows the ad id (extra "rit_id")
// and the preview config saved for it.
package com.bytedance.tools.ui.webview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.tools.util.ConfigUtils;

public class ToolsAdPreviewDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String ritId = getIntent().getStringExtra("rit_id");
        TextView text = new TextView(this);
        text.setText(ritId + "\n" + ConfigUtils.getPreviewConfig(this, ritId));
        setContentView(text);
    }
}
