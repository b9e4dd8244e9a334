/*
 * Shows a single image whose drawable resource id is passed in through the fragment arguments
 * under "res" and set once the view is bound.
 */
package com.garletro.assist.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import com.garletro.assist.R;
import com.calbevik.common.base.BaseFragment;

public class CardFragment extends BaseFragment {

    public CardFragment() {
    }

    /**
     * Arguments are used rather than a field because the system restores them when it re-creates
     * the fragment.
     */
    public CardFragment(int res) {
        Bundle bundle = new Bundle();
        bundle.putInt("res", res);
        setArguments(bundle);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_card;
    }

    @Override
    protected void initView() {
        imageView = fvbi(R.id.iv_ttt);
    }

    @Override
    protected void initData() {
        imageView.setImageResource(getArguments().getInt("res"));
    }

    @Override
    protected void initClick() {

    }

    ImageView imageView;
}
