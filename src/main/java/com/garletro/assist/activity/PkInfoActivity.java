/*
 * Shows the outcome of one PK round: the user's and the robot's scores arrive as intent extras,
 * the higher score picks the result image, and the stored avatar is drawn. setData relies on the
 * views bound in setView. Starting another round is gated by VIP status or by watching a rewarded
 * video. CApplication's isVipBack flag carries the "sent to VipActivity" state into onResume,
 * which then offers OpenVipDialog. The isReward field is shared by the ad listeners so that only
 * an earned reward leads on to PkActivity.
 */
package com.garletro.assist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garletro.assist.R;
import com.calbevik.common.CApplication;
import com.calbevik.common.activity.VipActivity;
import com.calbevik.common.ad.myinterface.RewardVideoExListener;
import com.calbevik.common.ad.util.RewardVideoAdUtil;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.dialog.OpenVipDialog;
import com.calbevik.common.myinterface.UpdateListener;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.SPUtils;

public class PkInfoActivity extends BaseActivity {

    private TextView tvScore;
    private TextView tvRobotScore;
    private TextView tvUserSize;
    private TextView tvRobotSize;
    private ImageView imgPk;
    private ImageView imgUserPhoto;

    @Override
    protected void setView() {
        setBack();
        setTitle("比拼结果");
        setTitleBg(0);

        tvScore = (TextView) fvbi(R.id.tv_user_score);
        tvRobotScore = (TextView) fvbi(R.id.tv_robot_score);
        tvUserSize = (TextView) fvbi(R.id.tv_user_right_size);
        tvRobotSize = (TextView) fvbi(R.id.tv_robot_right_size);
        imgPk = (ImageView) fvbi(R.id.img_pk_result);
        imgUserPhoto = (ImageView) fvbi(R.id.img_user_photo);
    }

    @Override
    protected void setData() {
        // Each extra defaults to 0 when absent, so a missing score shows as "0" and never throws.
        int score = getIntent().getIntExtra("userScore", 0);
        int robotScore = getIntent().getIntExtra("robotScore", 0);
        int rightSize = getIntent().getIntExtra("right", 0);
        int errorSize = getIntent().getIntExtra("error", 0);

        tvScore.setText(score + "");
        tvRobotScore.setText(robotScore + "");
        tvUserSize.setText("答对" + rightSize + "题" + "错" + errorSize + "题");
        // The robot's correct count is derived from its score using integer division by 10, with
        // no wrong answers. For example, robotScore 75 gives "答对7题错0题".
        tvRobotSize.setText("答对" + robotScore / 10 + "题" + "错0题");
        // The comparison is strict, so a tie such as 50 vs 50 shows the default (loss) image.
        if (score > robotScore) {
            //成功
            imgPk.setImageResource(R.mipmap.icon_pk_sccusse_bg);
        } else {
            //失败
            imgPk.setImageResource(R.mipmap.icon_pk_default_bg);
        }
        // When headimgurl is empty, nothing is loaded and the layout's own image stays. The value
        // "1" selects the bundled ic_nick drawable, and any other value is passed to
        // loadCircleImage as an image source.
        if (!SPUtils.getParam("headimgurl", "").toString().isEmpty()) {
            if (SPUtils.getParam("headimgurl", "").toString().equals("1")) {
                ImageLoaderManager.loadCircleImage(mContext, R.mipmap.ic_nick, imgUserPhoto);
            } else {
                ImageLoaderManager.loadCircleImage(mContext, SPUtils.getParam("headimgurl", "").toString(), imgUserPhoto);
            }
        }
    }

    @Override
    protected void setClick() {
        // The flag is cleared before any ad runs so that a reward earned earlier cannot let a
        // later closed ad pass.
        isReward = false;
        fvbi(R.id.btn_keep_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VIP users go straight to a new round. Non-VIP users are routed by isSDKOpen:
                // when it is on, they go to the VIP screen, otherwise they go straight to PK.
                if (CApplication.getInstance().getIsVip()) {
                    toClass(PkActivity.class);
                    finish();
                } else {
                    if (CApplication.getInstance().isSDKOpen()) {
                        // The flag is set before leaving so that onResume knows the user is
                        // returning from VipActivity.
                        CApplication.getInstance().isVipBack = true;
                        toClass(VipActivity.class);
                    } else {
                        toClass(PkActivity.class);
                        finish();
                    }
                }
                // VIP开通提示：视频加载  不可关闭  加载成功展示   加载失败放过进入PK
                showDialog("提示", "获取资源中，请稍后...");
                // Loads a rewarded video. A load failure still lets the user into PK, and a
                // successful load shows the ad at once.
                RewardVideoAdUtil.getInstance().loadAd("激励视频", PkInfoActivity.this, new RewardVideoExListener() {
                    @Override
                    public void onRewardFailed(String msg) {
                        dismissProgressDialog();
                        toClass(PkActivity.class);
                        finish();
                    }

                    @Override
                    public void onRewardedVideoAdLoaded() {
                        dismissProgressDialog();
                        RewardVideoAdUtil.getInstance().showAd(PkInfoActivity.this);
                    }

                    @Override
                    public void onReward(boolean isSuc) {
                        dismissProgressDialog();
                        // isSuc is remembered here because the decision to continue is made only
                        // when the ad closes.
                        isReward = isSuc;
                    }

                    @Override
                    public void onClose() {
                        dismissProgressDialog();
                        // Closing without a reward leaves the user on this result screen.
                        if (isReward) {
                            toClass(PkActivity.class);
                            finish();
                        }
                    }
                });
            }
        });

        fvbi(R.id.btn_to_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_pk_info;
    }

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

    /**
     * Written by onReward and read by onClose in both ad flows. It is reset to false each time a
     * flow starts.
     */
    private boolean isReward = false;

    @Override
    public void onResume() {
        super.onResume();
        // Runs only for a user who is still not VIP after returning from VipActivity. The flag is
        // cleared first so the dialog appears once per trip, not on every resume.
        if (!CApplication.getInstance().getIsVip() && CApplication.getInstance().isVipBack) {
            CApplication.getInstance().isVipBack = false;
            if (CApplication.getInstance().isSDKOpen()) {
                OpenVipDialog openVipDialog = new OpenVipDialog(mContext, new UpdateListener() {
                    @Override
                    public void update() {
                        // VIP开通提示：视频加载  不可关闭  加载成功展示   加载失败放过进入PK
                        isReward = false;
                        showDialog("提示", "获取资源中，请稍后...");
                        RewardVideoAdUtil.getInstance().loadAd("激励视频", PkInfoActivity.this, new RewardVideoExListener() {
                            @Override
                            public void onRewardFailed(String msg) {
                                dismissProgressDialog();
                                toClass(PkActivity.class);
                                finish();
                            }

                            @Override
                            public void onRewardedVideoAdLoaded() {
                                dismissProgressDialog();
                                RewardVideoAdUtil.getInstance().showAd(PkInfoActivity.this);
                            }

                            @Override
                            public void onReward(boolean isSuc) {
                                dismissProgressDialog();
                                isReward = isSuc;
                            }

                            @Override
                            public void onClose() {
                                dismissProgressDialog();
                                if (isReward) {
                                    toClass(PkActivity.class);
                                    finish();
                                }
                            }
                        });
                    }

                    // Dismissing or exiting the dialog does nothing, so the user stays on the
                    // result screen.
                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void exit() {

                    }
                });
                openVipDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The rewarded video is destroyed when the screen goes away, so that no ad from these
        // flows outlives the activity.
        super.onDestroy();
        // 关闭激励视频
        RewardVideoAdUtil.getInstance().destroyAd();
    }
}
