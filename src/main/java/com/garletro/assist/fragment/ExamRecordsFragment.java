/*
 * Shows the exam history for one exam type. It loads every ExamRecordsData row whose type column
 * matches from LitePal and counts the records scoring 90 or more. It shows the pass rate, the
 * total and the pass count, and lists the rows in a RecyclerView; tapping a row opens
 * ExamScoreActivity with that record. The type comes from the constructor and is also kept in the
 * arguments bundle, so onCreate can restore it when the system recreates the fragment. initAdapter
 * runs from initData and again on every onResume, so returning from another screen re-queries the
 * table and binds a fresh adapter.
 */
package com.garletro.assist.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garletro.assist.R;
import com.garletro.assist.activity.ExamScoreActivity;
import com.garletro.assist.adapter.ExamRecordsAdapter;
import com.garletro.assist.model.ExamRecordsData;
import com.calbevik.common.base.BaseFragment;

import java.util.List;

import org.litepal.LitePal;

public class ExamRecordsFragment extends BaseFragment {

    private TextView tvPassingRate;
    private TextView tvExamTimes;
    private TextView tvExamSuccessTimes;
    private RecyclerView rvList;

    //类型
    private int type;

    /**
     * The framework rebuilds fragments through this constructor, leaving type at 0 until onCreate
     * reads it back from the arguments.
     */
    public ExamRecordsFragment(){

    }
    public ExamRecordsFragment(int type){
        this.type = type;
        // Storing type in the arguments lets it survive recreation, when only the no-arg
        // constructor is called.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            //系统重建时从参数取回类型
            type = getArguments().getInt("type");
        }
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_exam_records;
    }

    @Override
    protected void initView() {
        tvPassingRate = fvbi(R.id.tv_passing_rate);
        tvExamTimes = fvbi(R.id.tv_exam_times);
        tvExamSuccessTimes = fvbi(R.id.tv_exam_success_times);
        rvList = fvbi(R.id.rv_list);

    }

    @Override
    protected void initData() {
        initAdapter();
    }

    private void initAdapter() {
        // The int type is turned into a string to fill the "?" placeholder, so type 2 queries with
        // "2".
        List<ExamRecordsData> dataList = LitePal.where("type = ?",type+"").find(ExamRecordsData.class);
        int times = 0;
        // With no records the three counters are not set and keep whatever text the layout gives
        // them; this check also keeps the division below off a zero size.
        if (dataList.size() > 0) {
            times = 0;
            for (ExamRecordsData data : dataList){
                // Scores are stored as strings and parsed here; 90 is the pass mark, so 90 counts
                // as a pass and 89 does not.
                if (Integer.parseInt(data.getScore()) >= 90){
                    //成功了
                    times++;
                }
            }
            // Integer division truncates the percentage: 7 passes out of 9 gives 700 / 9 = 77.
            int passingRate = times *100 / dataList.size();
            tvPassingRate.setText(passingRate + "");
            tvExamTimes.setText(dataList.size() + "");
            tvExamSuccessTimes.setText(times + "");
        }
        //初始化适配器
        ExamRecordsAdapter examRecordsAdapter = new ExamRecordsAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(examRecordsAdapter);
        // The empty layout is shown in place of the list when dataList has no rows.
        examRecordsAdapter.setUseEmpty(true);
        examRecordsAdapter.setEmptyView(R.layout.layout_empty_view);
        examRecordsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the same dataList the adapter was built from, so the tapped row
                // and the record sent always match.
                bundle.putSerializable("data",dataList.get(position));
                toClass(ExamScoreActivity.class,bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-running the query here refreshes the counters and list after a new exam is finished
        // elsewhere and the user comes back.
        initAdapter();
    }

    @Override
    protected void initClick() {

    }
}
