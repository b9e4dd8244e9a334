/*
 * Shows the wrong-answer book for one subject. It loads the rows flagged isWrong for that subject
 * from LitePal and builds one WrongFragment page per row in a ViewPager. A running right/wrong
 * tally is kept from each page's answer callback. A correct answer clears the row's stored answer
 * and wrong flag in the database. The answer grid, the show-answer tabs and the optional
 * auto-advance all share choosePosition as the current page index, which onPageSelected keeps up
 * to date. The show-answer choice is persisted under isShowAnswer and reset to false on destroy.
 */
package com.garletro.assist.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garletro.assist.R;
import com.garletro.assist.adapter.AnswerResultAdapter;
import com.garletro.assist.dialog.TipsDialog;
import com.garletro.assist.fragment.WrongFragment;
import com.garletro.assist.jy.AdJyUtils;
import com.garletro.assist.model.WrongData;
import com.garletro.assist.myinterface.SetAnswerListener;
import com.calbevik.common.CApplication;
import com.calbevik.common.ad.util.NativeAdUtil;
import com.calbevik.common.adapter.FragmentAdapter;
import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class WrongActivity extends BaseActivity {
    private TextView tvAnswerLeft,tvAnswerRight,tvQuestionLength,tvQuestionNum,tvRightSize,tvErrorSize;
    private ViewPager vpContent;
    private RecyclerView rvList;
    private List<Fragment> fragmentList;
    /**
     * Read from the intent (default 0) and passed unchanged to every WrongFragment.
     */
    private int sizeType=0;
    /**
     * Tallies of answered pages: seeded from stored results in initFragment, then only ever
     * incremented by answer callbacks.
     */
    private int rightSize= 0;
    private int errorSize= 0;
    /**
     * Intent extra, default 1, bound as a string into the LitePal query.
     */
    private int subject;
    /**
     * Index of the visible page; it indexes fragmentList in initTitle and is the start point for
     * auto-advance.
     */
    private int choosePosition=0;
    /**
     * Stays 0 when no rows load, which makes questionSize-1 equal -1 so the auto-advance runnable
     * never moves the pager.
     */
    private int questionSize;
    private List<WrongData> examQuestionList;
    private LinearLayout llNext;
    private ImageView imgNext;
    /**
     * Auto-advance toggle flipped by llNext; while true, every answer schedules a move to the next
     * page.
     */
    private boolean isStartNext;
    /**
     * Created in setData without a Looper argument, so the runnable runs on the thread that called
     * setData.
     */
    private Handler handler;
    private Runnable runnable;
    private int pageSize=1;
    private FrameLayout atNativeAdView;
    private ImageView leftt,rightt;
    private int curRightSize;

    @Override
    protected int setLayout() {
        return R.layout.activity_wrong;
    }

    @Override
    protected void setView() {
        setBack();
        tvAnswerLeft = (TextView) fvbi(R.id.tv_answer_left);
        tvAnswerRight = (TextView) fvbi(R.id.tv_answer_right);
        vpContent = (ViewPager) fvbi(R.id.vp_content);
        rvList = (RecyclerView) fvbi(R.id.rv_list);
        tvQuestionLength = (TextView) fvbi(R.id.tv_question_length);
        tvQuestionNum = (TextView) fvbi(R.id.tv_question_num);
        tvRightSize = (TextView) fvbi(R.id.tv_right_size);
        tvErrorSize = (TextView) fvbi(R.id.tv_error_size);
        llNext = (LinearLayout) fvbi(R.id.ll_next);
        imgNext = (ImageView) fvbi(R.id.img_next);
        atNativeAdView = (FrameLayout) fvbi(R.id.native_ad_view);
        leftt = (ImageView) fvbi(R.id.leftt);
        rightt = (ImageView) fvbi(R.id.rightt);
    }

    @Override
    protected void setData() {
        new TipsDialog(false,activity).showNow(getSupportFragmentManager(),"TipsDialog");
        AdJyUtils.INSTANCE.showInsert(this,"插屏");
        subject = getIntent().getIntExtra("subject",1);
        sizeType = getIntent().getIntExtra("sizeType",0);
        rvList.setVisibility(View.GONE);
        // Runs before any fragment exists, so here it only resets the preference and tab styling;
        // the fragmentList null check skips the page update.
        initTitle(0);
        List<WrongData> questionData = LitePal.where("subject = ? and isWrong = true", subject + "").find(WrongData.class);
        // With no matching rows the pager, grid adapter and examQuestionList stay unset, so the
        // grid toggle opens an empty view.
        if(questionData.size()!=0){
            questionSize = questionData.size();
            examQuestionList = questionData;
            initFragment(questionData);
            initAdapter(questionData);
        }
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Bounds check: with 5 questions, from index 3 it moves to 4, but on index 4 it
                // does nothing.
                if(choosePosition<(questionSize-1)){
                    vpContent.setCurrentItem(choosePosition+1);
                }
            }
        };
        // The native ad is loaded only when the SDK is reported open.
        if( CApplication.getInstance().isSDKOpen()){
            NativeAdUtil nativeAdUtil = new NativeAdUtil();
            nativeAdUtil.loadNativeAd(activity,"原生",atNativeAdView);
        }
    }

    @Override
    protected void setClick() {
        tvAnswerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTitle(0);
            }
        });
        tvAnswerRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTitle(1);
            }
        });

        fvbi(R.id.ll_show_answer_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each opening rebuilds the grid from the same objects the pages mutate, so cell
                // colours reflect current result fields, including those cleared by
                // removeWrongData.
                if(rvList.getVisibility()==View.GONE){
                    rvList.setVisibility(View.VISIBLE);
                    //与题目页同一列表，本次答对移出错题本的题仍在原位
                    if(examQuestionList!=null){
                        initAdapter(examQuestionList);
                    }
                }else {
                    rvList.setVisibility(View.GONE);
                }
            }
        });
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Cancels a pending auto-advance so that a swipe or grid jump is not followed by a
                // second move from the old position.
                handler.removeCallbacks(runnable);
                choosePosition = position;
                tvQuestionNum.setText(""+(position+1));
                pageSize++;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isStartNext){
                    isStartNext = false;
                    imgNext.setImageResource(R.mipmap.icon_next_normal_bg);
                }else {
                    isStartNext = true;
                    imgNext.setImageResource(R.mipmap.icon_next_select_bg);
                }
            }
        });
    }

    private void initFragment(List<WrongData> questionData) {
        // Total count, shown after the current number set in tvQuestionNum.
        tvQuestionLength.setText("/"+questionData.size());
        fragmentList = new ArrayList<>();
        for(WrongData questionData1:questionData){
            // Seeds the tallies from stored results; a null or any other value is counted in
            // neither.
            if(questionData1.getResult()!=null){
                if(questionData1.getResult().equals("正确")){
                    rightSize++;
                }else if(questionData1.getResult().equals("错误")){
                    errorSize++;
                }
            }
            // Each callback captures its own row, so a correct answer clears exactly that row.
            fragmentList.add(new WrongFragment(questionData1, sizeType, new SetAnswerListener() {
                @Override
                public void setResult(int result) {
                    // 1 means correct; every other value counts as wrong.
                    if(result==1){
                        rightSize += 1;
                        removeWrongData(questionData1);
                    }else {
                        errorSize+=1;
                    }
                    tvRightSize.setText(""+rightSize);
                    tvErrorSize.setText(""+errorSize);
                    // The move happens 2000 ms later and reads choosePosition at that time, not at
                    // scheduling time.
                    if(isStartNext){
                        handler.postDelayed(runnable,2000);
                    }
                }
            }));
        }
        tvRightSize.setText(""+rightSize);
        tvErrorSize.setText(""+errorSize);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpContent.setAdapter(fragmentAdapter);
        // Keeps up to 10 pages on each side alive, so nearby fragments keep their state when
        // swiped past.
        vpContent.setOffscreenPageLimit(10);
        // Resume point: with 10 rows of which 3 are stored right and 2 wrong, the pager opens at
        // index 5 (shown as 6); when all 10 have results it opens at index 9 instead of past the
        // end.
        if((rightSize+errorSize)==questionData.size()){
            choosePosition = questionData.size()-1;
            vpContent.setCurrentItem(questionData.size()-1);
        }else {
            choosePosition = rightSize+errorSize;
            vpContent.setCurrentItem(rightSize+errorSize);
        }
        tvQuestionNum.setText(""+(choosePosition+1));
    }

    /**
     * Clears the stored choice and result, and resets isWrong and wrongTime through setToDefault,
     * because LitePal's update skips fields holding default values. The row is then marked righted
     * and written back by id, so the next setData query no longer matches it.
     */
    private void removeWrongData(WrongData questionData) {
        questionData.setOptionString("");
        questionData.setResult("");
        questionData.setAnswerResult("");
        questionData.setToDefault("isWrong");
        questionData.setToDefault("wrongTime");
        questionData.setRighted(true);
        questionData.update(questionData.getId().intValue());
    }


    /**
     * 0 hides answers and 1 shows them, persisting the choice; any other value only turns both
     * tabs white. Only the fragment at choosePosition is told directly.
     */
    private void initTitle(int i){
        tvAnswerLeft.setTextColor(Color.WHITE);
        tvAnswerRight.setTextColor(Color.WHITE);
        switch (i){
            case 0:
                SPUtils.setParam("isShowAnswer",false);
                tvAnswerLeft.setTextColor(Color.BLACK);
                tvAnswerRight.setTextColor(0xff9c9db1);
                leftt.setVisibility(View.VISIBLE);
                rightt.setVisibility(View.INVISIBLE);
                break;
            case 1:
                SPUtils.setParam("isShowAnswer",true);
                tvAnswerLeft.setTextColor(0xff9c9db1);
                tvAnswerRight.setTextColor(Color.BLACK);
                leftt.setVisibility(View.INVISIBLE);
                rightt.setVisibility(View.VISIBLE);
                break;
        }
        if(fragmentList!=null){
            WrongFragment fragment = (WrongFragment) fragmentList.get(choosePosition);
            fragment.setShowAnswer(i);
        }
    }

    /**
     * Builds a fresh 7-column grid adapter on each call; tapping a cell jumps the pager to that
     * index, which triggers onPageSelected when the page changes, and then hides the grid.
     */
    private void initAdapter(List<WrongData> questionData) {
        AnswerResultAdapter answerResultAdapter = new AnswerResultAdapter();
        rvList.setLayoutManager(new GridLayoutManager(mContext,7));
        rvList.setAdapter(answerResultAdapter);
        answerResultAdapter.setList(questionData);
        answerResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                vpContent.setCurrentItem(position);
                rvList.setVisibility(View.GONE);
            }
        });
    }

    /**
     * All three ad hooks look up the same key in CApplication.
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
    protected void onDestroy() {
        super.onDestroy();
        // Resets the preference so the next screen starts with answers hidden, and removes any
        // pending advance so it cannot call setCurrentItem after destroy.
        SPUtils.setParam("isShowAnswer",false);
        if(handler!=null) {
            handler.removeCallbacks(runnable);
        }
    }
}
