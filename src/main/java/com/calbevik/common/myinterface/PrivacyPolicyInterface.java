package com.calbevik.common.myinterface;

/** The user agreed to the privacy policy. */
public interface PrivacyPolicyInterface {
    void onPrivacyPolicy();
}
