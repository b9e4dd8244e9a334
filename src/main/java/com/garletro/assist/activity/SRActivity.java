/*
 * Fetches the traffic-sign list for a subject code over HTTP and shows it in a horizontal list
 * that a PagerSnapHelper pages one item at a time. The previous and next buttons move one
 * position, limited to the list bounds. Whenever the item snapped in place is at a position
 * divisible by 3, it may offer an interstitial ad. The snap helper only exists once a response has
 * been turned into a list, so the buttons do nothing until then.
 */
package com.garletro.assist.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garletro.assist.R;
import com.garletro.assist.adapter.SRAdapter;
import com.garletro.assist.model.SignData;
import com.garletro.assist.model.SignModel;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.myinterface.InterstitialAdListener;
import com.calbevik.common.ad.util.InterstitialAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.dialog.RewardAdDialogInsert;
import com.calbevik.common.net.ConvertUtil;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuilder;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

public class SRActivity extends BaseActivity {

    private RecyclerView rvList;
    private ImageView last, next;
    private int subject;
    /**
     * Stays null until initAdapter runs after a successful response; the button handlers return
     * early while it is null.
     */
    private PagerSnapHelper pagerSnapHelper;

    /**
     * Ad hooks for the base activity, all keyed by "开屏".
     */
    @Override
    protected String getPlacementId() {
        return CApplication.getInstance().getPlacementId("开屏");
    }

    @Override
    protected String getScenarioId() {
        return CApplication.getInstance().getSceneId("开屏");
    }

    @Override
    protected boolean isShowAd() {
        return CApplication.getInstance().isShowAd("开屏");
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_sr;
    }

    @Override
    protected void setView() {
        setBack();
        setTitle("");
        rvList = (RecyclerView) fvbi(R.id.rv_list);
        last = (ImageView) fvbi(R.id.last);
        next = (ImageView) fvbi(R.id.next);
    }

    @Override
    protected void setData() {
        // Defaults to 4. Codes 4–7 map to the four subject titles, and any other code keeps the
        // empty title set in setView.
        subject = getIntent().getIntExtra("subject", 4);
        // The request runs asynchronously, so the list arrives after this method has returned.
        getDataList(subject);
        switch (subject) {
            case 4:
                setTitle("科目一");
                break;
            case 5:
                setTitle("科目二");
                break;
            case 6:
                setTitle("科目三");
                break;
            case 7:
                setTitle("科目四");
                break;
        }
    }

    @Override
    protected void setClick() {
        last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pagerSnapHelper == null) return;
                View snapView = pagerSnapHelper
                        .findSnapView(rvList.getLayoutManager());

                if (snapView != null) {
                    int currPos = rvList.getLayoutManager().getPosition(snapView);
                    // Limits the target to 0, so pressing this on the first item stays there.
                    int lastPos = Math.max(currPos - 1, 0);
                    // 如果前一个位置小于0，则直接滚动到头部即可
                    rvList.smoothScrollToPosition(lastPos);
                    // The smooth scroll is animated, so this check sees the item still snapped.
                    // The scroll listener checks again once scrolling goes idle on the new item.
                    checkSnappedPosition();
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pagerSnapHelper == null) return;
                View snapView = pagerSnapHelper
                        .findSnapView(rvList.getLayoutManager());
                if (snapView != null) {
                    int currPos = rvList.getLayoutManager().getPosition(snapView);
                    // Limits the target to the last index. For example, with 20 items, pressing
                    // this on position 19 stays on 19.
                    int nextPos = Math.min(currPos + 1, rvList.getAdapter().getItemCount() - 1);
                    // 如果后一个位置大于当前列表长度，则直接滚动到尾部即可
                    rvList.smoothScrollToPosition(nextPos);
                    checkSnappedPosition();
                }
            }
        });
    }

    private void getDataList(final int subject) {
        Map<String, Object> arg = new HashMap<>();
        arg.put("subject", subject);
        HttpBuilder
                .getBuilder("https://api.service.example/api/driving/getTrafficSign", arg)
                .build()
                .execute(new GenericsCallback<SignModel>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShortToast("获取失败");
                    }

                    @Override
                    public void onResponse(SignModel response, int id) {
                        ConvertUtil<SignData> convertUtil = new ConvertUtil<>(mContext);
                        // A null conversion result leaves the list empty and the snap helper
                        // unset.
                        List<SignData> list = convertUtil.convert(response);
                        if (list != null) initAdapter(list);
                    }

                });
    }

    private void initAdapter(List<SignData> signData) {
        SRAdapter srAdapter = new SRAdapter(signData);
        // A horizontal layout plus PagerSnapHelper makes each swipe settle on one centred item,
        // which findSnapView later returns.
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(srAdapter);
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvList);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Checks only when scrolling stops, so flings through many items count just the
                // item they end on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkSnappedPosition();
                }
            }
        });
    }

    private void checkSnappedPosition() {
        View snapView = pagerSnapHelper.findSnapView(rvList.getLayoutManager());
        if (snapView != null) {
            int currPos = rvList.getLayoutManager().getPosition(snapView);
            // Positions 0, 3, 6 and so on qualify, so landing back on the first item also triggers
            // the check.
            if (currPos % 3 ==0) {
                // If the "插屏" ad is turned off, no dialog is shown.
                if (!CApplication.getInstance().isShowAd("插屏")) {
                    return;
                }
                final RewardAdDialogInsert rewardAdDialog = new RewardAdDialogInsert();
                // The interstitial is loaded only after the user presses cancel on the dialog, and
                // it is shown once loading finishes; a failed load or a close does nothing.
                rewardAdDialog.setClickCancel(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        InterstitialAdUtil.getInstance().loadAd(SRActivity.this, "插屏", new InterstitialAdListener() {
                            @Override
                            public void adLoadFail() {

                            }

                            @Override
                            public void adLoaded() {
                                InterstitialAdUtil.getInstance().showInterstitialFullAd();
                            }

                            @Override
                            public void adClose() {

                            }
                        });
                        // Function0<Unit> is a Kotlin function type, so when called from Java this
                        // body has to return something, and null is returned.
                        return null;
                    }
                });
                rewardAdDialog.showNow(getSupportFragmentManager(), "adDialogInsert");

            }
        }
    }

    /**
     * Adds nothing to the base class's teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
