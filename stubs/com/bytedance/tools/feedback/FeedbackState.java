// Stand-in for the ad test tool's feedback module state (not served): the module is not set up here.
package com.bytedance.tools.feedback;

public class FeedbackState {
    public static boolean isInitialized() {
        return false;
    }
}
