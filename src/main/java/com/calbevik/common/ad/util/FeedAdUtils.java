/*
 * Builds a self-rendered list ad view from a feed ad. The ad's image mode picks one of five
 * layouts, or none. Title, description, source, button and icon are filled in, and then the video,
 * the image group or the single image. Finally the whole view and its button are registered with
 * the ad for clicks. A convertView can be reused only when its tag holds the same layout id.
 */
package com.calbevik.common.ad.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.calbevik.common.R;

import java.util.ArrayList;
import java.util.List;

//自渲染信息流广告：按图片模式选布局，填充素材并注册点击
public class FeedAdUtils {

    /**
     * Returns null when the image mode has no layout, so callers must check for null before adding
     * the view.
     */
    public static View getFeedAdFromFeedInfo(TTFeedAd ad, Activity activity, View convertView, TTNativeAd.AdInteractionListener listener) {
        int layout = getLayout(ad.getImageMode());
        if (layout == 0) {
            return null;
        }
        // The tag stores the layout id, so a recycled view built for a different mode, for example
        // small image versus video, is inflated anew instead of reused.
        View view = convertView != null && Integer.valueOf(layout).equals(convertView.getTag())
                ? convertView : LayoutInflater.from(activity).inflate(layout, null, false);
        view.setTag(layout);

        ((TextView) view.findViewById(R.id.tv_listitem_ad_title)).setText(ad.getTitle());
        ((TextView) view.findViewById(R.id.tv_listitem_ad_desc)).setText(ad.getDescription());
        ((TextView) view.findViewById(R.id.tv_listitem_ad_source)).setText(TextUtils.isEmpty(ad.getSource()) ? "广告" : ad.getSource());
        Button creative = view.findViewById(R.id.btn_listitem_creative);
        creative.setText(ad.getButtonText());
        loadImage(activity, ad.getIcon(), view.findViewById(R.id.iv_listitem_icon));

        List<TTImage> images = ad.getImageList();
        if (layout == R.layout.mediation_listitem_ad_large_video) {
            FrameLayout videoLayout = view.findViewById(R.id.iv_listitem_video);
            View video = ad.getAdView();
            if (video != null) {
                // A view can have only one parent, and adding one that is still attached throws
                // IllegalStateException, so the ad view is detached first.
                UIUtils.removeFromParent(video);
                // Clears any earlier video left in a recycled container, so only the current ad's
                // view remains.
                videoLayout.removeAllViews();
                videoLayout.addView(video);
            }
        } else if (layout == R.layout.mediation_listitem_ad_group_pic) {
            int[] ids = {R.id.iv_listitem_image1, R.id.iv_listitem_image2, R.id.iv_listitem_image3};
            // Fills at most three slots and stops at the list's end: with two images, only image1
            // and image2 are loaded.
            for (int i = 0; i < ids.length && images != null && i < images.size(); i++) {
                loadImage(activity, images.get(i), view.findViewById(ids[i]));
            }
        } else if (images != null && !images.isEmpty()) {
            loadImage(activity, images.get(0), view.findViewById(R.id.iv_listitem_image));
        }

        //整个广告可点击，按钮为创意点击
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(creative);
        // The cast requires the root of every layout to be a ViewGroup. Taps anywhere count as
        // clicks, and the button counts as a creative click.
        ad.registerViewForInteraction((ViewGroup) view, clickViews, creativeViews, listener);
        return view;
    }

    /**
     * Both video modes share one layout. 0 marks an unsupported mode and is what
     * getFeedAdFromFeedInfo checks for.
     */
    private static int getLayout(int imageMode) {
        switch (imageMode) {
            case TTAdConstant.IMAGE_MODE_SMALL_IMG:
                return R.layout.mediation_listitem_ad_small_pic;
            case TTAdConstant.IMAGE_MODE_LARGE_IMG:
                return R.layout.mediation_listitem_ad_large_pic;
            case TTAdConstant.IMAGE_MODE_VERTICAL_IMG:
                return R.layout.mediation_listitem_ad_vertical_pic;
            case TTAdConstant.IMAGE_MODE_GROUP_IMG:
                return R.layout.mediation_listitem_ad_group_pic;
            case TTAdConstant.IMAGE_MODE_VIDEO:
            case TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL:
                return R.layout.mediation_listitem_ad_large_video;
            default:
                return 0;
        }
    }

    /**
     * Null or invalid images are skipped, leaving the ImageView unchanged.
     */
    private static void loadImage(Activity activity, TTImage image, ImageView imageView) {
        if (image != null && image.isValid()) {
            Glide.with(activity).load(image.getImageUrl()).into(imageView);
        }
    }
}
