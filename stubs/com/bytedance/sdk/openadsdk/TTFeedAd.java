// Stand-in for the ByteDance ad SDK's feed ad (not served): a self-rendered large-picture ad without
// images; once its views are registered it shows (onAdShow on the main thread). render() answers a
// template (express) render with a blank view, in case a caller renders it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.Collections;
import java.util.List;

public class TTFeedAd implements TTNativeAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private View adView;
    private MediationExpressRenderListener expressRenderListener;

    TTFeedAd(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return "广告";
    }

    public String getDescription() {
        return "";
    }

    public String getSource() {
        return "";
    }

    public String getButtonText() {
        return "查看详情";
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_LARGE_IMG;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        MAIN.post(() -> listener.onAdShow(this));
    }

    public void uploadDislikeEvent(String event) {
    }

    public MediationNativeManager getMediationManager() {
        return new MediationNativeManager();
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        expressRenderListener = listener;
    }

    public void render() {
        MediationExpressRenderListener l = expressRenderListener;
        MAIN.post(() -> {
            l.onRenderSuccess(getAdView(), -1, -2, true);
            l.onAdShow();
        });
    }

    public View getAdView() {
        if (adView == null) {
            adView = new View(context);
        }
        return adView;
    }

    public void destroy() {
    }
}
