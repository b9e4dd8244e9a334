// Stand-in for the ad test tool's ad-slot parameters (not served); only its type is used.
package com.bytedance.tools.ui.webview.adbridge;

public class AdSlotParams {
}
