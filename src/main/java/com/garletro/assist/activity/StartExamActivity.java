/*
 * Prepares a mock exam for one subject, picked by the "type" extra. It reads this subject's saved
 * records through LitePal, then shows how many there are, how many scored above 89 and their
 * average. When the SDK is open a native ad goes into a frame, and an interstitial is shown as
 * soon as it loads. The buttons open a real-exam screen once a rewarded ad has been watched, open
 * the record history, or start the exam, passing the subject along. onDestroy releases the native
 * ad.
 */
package com.garletro.assist.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garletro.assist.JXJLApplication;
import com.garletro.assist.R;
import com.garletro.assist.model.ExamRecordsData;
import com.garletro.assist.util.NewAdJyUtils;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.myinterface.InterstitialAdListener;
import com.calbevik.common.ad.util.InterstitialAdUtil;
import com.calbevik.common.ad.util.NativeAdUtil;
import com.calbevik.common.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class StartExamActivity extends BaseActivity {
    /**
     * Flips between 0 and 1 on each tap to pick the checkbox image, and is only read by that tap
     * handler.
     */
    private int index = 0;
    private LinearLayout cvRealExam;
    private LinearLayout cvHistoryScore;
    private LinearLayout ll_undo;
    private ImageView ivSelect;
    private FrameLayout atNativeAdView;
    private TextView tvHege, tvAverage,tvMokao;
    /**
     * Stays null unless the SDK is open, so onDestroy checks it before releasing the ad.
     */
    private NativeAdUtil nativeAdUtil;
    /**
     * A value of 1 picks the first title and any other value picks the second. It filters the
     * record query and is passed to the screens opened from here.
     */
    private int type;

    @Override
    protected void setView() {
        // Defaults to 1 when the extra is missing, so a caller that passes nothing gets the first
        // subject.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            setTitle("科目一模拟考试", Color.BLACK);
        } else {
            setTitle("科目四模拟考试", Color.BLACK);
        }
        setBack();
        setTitleBg(Color.WHITE);
        atNativeAdView = (FrameLayout) fvbi(R.id.native_ad_view);
        cvHistoryScore = (LinearLayout) fvbi(R.id.history_score);
        cvRealExam = (LinearLayout) fvbi(R.id.try_real_exam);
        ll_undo = (LinearLayout) fvbi(R.id.ll_undo_first);
        ivSelect = (ImageView) fvbi(R.id.iv_select);
        tvHege = (TextView) fvbi(R.id.tv_hegecishu);
        tvMokao = (TextView) fvbi(R.id.tv_mokaocishu);
        tvAverage = (TextView) fvbi(R.id.tv_average);
        if (CApplication.getInstance().isSDKOpen()) {
            nativeAdUtil = new NativeAdUtil();
            nativeAdUtil.loadNativeAd(activity, "原生", atNativeAdView);
        }
    }

    @Override
    protected void setData() {
        // The type is bound as a string, for example "1". Scores are stored as strings and parsed
        // below, so a score that is not a number throws NumberFormatException.
        List<ExamRecordsData> mokaoList = LitePal.where("type = ?", type + "").find(ExamRecordsData.class);
        ArrayList<Integer> mokaoScores = new ArrayList<Integer>();
        int hege = 0;
        for (int i = 0; i < mokaoList.size(); i++) {
            // A pass is any score above 89, so scores of 95, 88 and 90 give hege = 2.
            if (Integer.parseInt(mokaoList.get(i).getScore()) > 89) {
                hege++;
            }
            mokaoScores.add(Integer.parseInt(mokaoList.get(i).getScore()));
        }
        // Clears the text and then appends, so three records show as "/3".
        tvMokao.setText("");
        tvMokao.append("/");
        tvMokao.append(mokaoList.size() + "");
        tvHege.setText(hege + "");
        int sum = 0;
        for (int i = 0; i < mokaoScores.size(); i++) {
            sum += mokaoScores.get(i);
        }
        // This guard avoids dividing by zero. With no records, tvAverage keeps its layout text.
        if (mokaoScores.size() != 0) {
            float average = (float) sum / mokaoScores.size();

            // Scores 95, 88 and 90 sum to 273, and 273 / 3 = 91.0 formats as "91.0". Because "#.0"
            // makes the integer digit optional, an average of 0.5 would show as ".5".
            String averageText = new DecimalFormat("#.0").format(average);
            tvAverage.setText(averageText);
        }
        //插屏广告
        type = getIntent().getIntExtra("type", 0);
        // The interstitial is shown as soon as it loads. Closing it or failing to load does
        // nothing.
        InterstitialAdUtil.getInstance().loadAd(this, "插屏", new InterstitialAdListener() {
            @Override
            public void adLoaded() {

                InterstitialAdUtil.getInstance().showInterstitialFullAd();
            }

            @Override
            public void adClose() {

            }

            @Override
            public void adLoadFail() {

            }
        });

    }

    @Override
    protected void setClick() {
        cvRealExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The real-exam screen opens only from watched(). If the reward is never granted,
                // the tap has no effect. The subject goes under the key "subject", not "type".
                NewAdJyUtils.showReward(StartExamActivity.this, new NewAdJyUtils.AdJyListener() {
                    @Override
                    public void watched() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("subject", type);
                        toClass(RealExamActivity.class, bundle);
                    }
                });

            }
        });
        ll_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == 0) {
                    ivSelect.setImageResource(R.mipmap.start_exam_select);
                    index = 1;
                } else {
                    ivSelect.setImageResource(R.mipmap.start_exam_no_select);
                    index = 0;
                }
            }
        });

        cvHistoryScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is raised on the application object before the history screen opens.
                JXJLApplication.getInstance().isBack = true;
                toClass(RecordActivity.class);
            }
        });

        fvbi(R.id.btn_start_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exam screen gets the subject under "type". This screen then runs its
                // back-press handling after launching it.
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                toClass(ExamActivity.class, bundle);
                onBackPressed();
            }

        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_start_exam;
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
     * destroyAd is called only when an ad helper was created in setView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeAdUtil != null) {
            nativeAdUtil.destroyAd();
        }
    }
}
