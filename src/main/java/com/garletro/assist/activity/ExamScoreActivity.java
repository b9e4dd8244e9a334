/*
 * Shows the result of a finished exam from the ExamRecordsData passed as "data". It sets a pass or
 * fail look from the numeric score. It then parses the stored answer JSON back into QuestionData
 * objects for a six-column grid. Tapping a cell opens ExamQuestionInfoActivity with that question.
 */
package com.garletro.assist.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garletro.assist.R;
import com.garletro.assist.adapter.AnswerResultAdapter;
import com.garletro.assist.model.ExamRecordsData;
import com.garletro.assist.model.QuestionData;
import com.google.gson.Gson;
import com.calbevik.common.CApplication;
import com.calbevik.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamScoreActivity extends BaseActivity {
    private ExamRecordsData data;
    private TextView tvScore, tvResult;
    private RecyclerView rvList;
    private LinearLayout lll;
    private ImageView imgResult;

    @Override
    protected void setView() {
        setBack();
        setTitle("考试详情");
        tvScore = (TextView) fvbi(R.id.tv_exam_score);
        tvResult = (TextView) fvbi(R.id.tv_exam_result);
        imgResult = (ImageView) fvbi(R.id.img_result);
        rvList = (RecyclerView) fvbi(R.id.rv_list);
        lll = (LinearLayout) fvbi(R.id.lll);
    }

    @Override
    protected void setData() {
        data = (ExamRecordsData) getIntent().getSerializableExtra("data");
        if (data != null) {
            tvScore.setText(data.getScore());
            // The score is stored as a string and parsed here. A score of 90 or more counts as a
            // pass, so 92 passes and 89 fails.
            if (Integer.parseInt(data.getScore()) >= 90) {
                tvResult.setText("成绩合格");
                tvResult.setTextColor(0xFF5180F4);
                imgResult.setImageResource(R.mipmap.icon_exam_victory);
                lll.setBackgroundResource(R.mipmap.icon_vvv);
            } else {
                tvResult.setText("成绩不合格");
                imgResult.setImageResource(R.mipmap.icon_exam_defeat);
                lll.setBackgroundResource(R.mipmap.icon_ddd);
            }
            String answerResult = data.getAnswerResut();
            try {
                // answerResult is the JSON array written by ExamActivity. Each element is
                // converted back to a QuestionData one by one through Gson.
                JSONArray array = new JSONArray(answerResult);
                List<QuestionData> dataList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    QuestionData questionData = new Gson().fromJson(jsonObject.toString(), QuestionData.class);
                    dataList.add(questionData);
                }
                AnswerResultAdapter adapter = new AnswerResultAdapter(dataList);
                // The same AnswerResultAdapter as the exam screen, in six columns here instead of
                // seven.
                rvList.setLayoutManager(new GridLayoutManager(mContext, 6));
                rvList.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The question object is passed by serialization, so the detail screen
                        // works on its own copy.
                        bundle.putSerializable("data", dataList.get(position));
                        toClass(ExamQuestionInfoActivity.class, bundle);
                    }
                });
            } catch (JSONException e) {
                // Invalid answer JSON is rethrown unchecked and ends the screen with a crash.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    protected void setClick() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_exam_score;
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
}
