/*
 * Base of the app's fragments. onCreateView inflates the layout from setLayout, then onViewCreated
 * runs initView, initData and initClick in that order. Subclasses can look up views with fvbi and
 * start activities with toClass.
 */
package com.calbevik.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** Base of the pages: inflates setLayout(), then runs initView, initData, initClick. */
public abstract class BaseFragment extends Fragment {
    /**
     * Assigned in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    /**
     * Set in onCreateView. fvbi works only after that.
     */
    private View rootView;

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(setLayout(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before data loads and listeners are set, so initData can use fields that
        // initView assigns.
        initView();
        initData();
        initClick();
    }

    /**
     * The unchecked cast means a wrong target type throws ClassCastException where the result is
     * assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T fvbi(int id) {
        return (T) rootView.findViewById(id);
    }

    public void toClass(Class<?> cls) {
        toClass(cls, null);
    }

    public void toClass(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
