package com.garletro.assist.fragment;

import android.widget.ImageView;

import com.garletro.assist.R;
import com.calbevik.common.base.BaseFragment;

public class CardFragment extends BaseFragment {

    private int res;
    public CardFragment(int res) {
        this.res = res;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_card;
    }

    @Override
    protected void initView() {
        imageView = (ImageView) fvbi(R.id.iv_ttt);
    }

    @Override
    protected void initData() {
        imageView.setImageResource(res);
    }

    @Override
    protected void initClick() {

    }

    ImageView imageView;
}
