/*
 * Callbacks an interstitial ad uses to report loading, load failure and closing.
 */
package com.calbevik.common.ad.myinterface;

public interface InterstitialAdListener {

    void adLoaded();

    void adLoadFail();

    void adClose();
}
