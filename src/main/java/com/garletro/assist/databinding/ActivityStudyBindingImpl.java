/*
 * Keeps the study screen's title text in step with the page's title LiveData and exposes three
 * views by id. Changes set bits in mDirtyFlags: 0x1 for a new LiveData value, 0x2 for a new page
 * and 0x4 for a full refresh. executeBindings clears those bits and rewrites the title. A page
 * must be set for any text to appear; until then the title is set from null.
 */
package com.garletro.assist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garletro.assist.R;

public class ActivityStudyBindingImpl extends ActivityStudyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the bindings array: img_back lands at 2, letter at 3 and pic at
        // 4, after the root at 0 and the title text at 1.
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.letter, 3);
        sViewsWithIds.put(R.id.pic, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match the root, the title text and the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 4 go to the public fields of ActivityStudyBinding in that order, so a
        // reordered map above would hand over the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first pass writes the title even without a page.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.garletro.assist.BR.page == variableId) {
            // A page of another type throws ClassCastException here; any other id returns false.
            setPage((com.garletro.assist.activity.StudyActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPage(@Nullable com.garletro.assist.activity.StudyActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.garletro.assist.BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageTitleLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all marks bit 0x1, and returning true lets the binding schedule a rebind.
     */
    private boolean onChangePageTitleLive(androidx.lifecycle.MutableLiveData<java.lang.String> PageTitleLive, int fieldId) {
        if (fieldId == com.garletro.assist.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garletro.assist.activity.StudyActivity page = mPage;
        androidx.lifecycle.MutableLiveData<java.lang.String> pageTitleLive = null;
        java.lang.String pageTitleLiveGetValue = null;

        // Example: after setPage the flags are 0x2, which meets the 0x7 mask, so the title
        // LiveData is fetched again and observed at index 0.
        if ((dirtyFlags & 0x7L) != 0) {
                if (page != null) {
                    pageTitleLive = page.getTitleLive();
                }
                updateLiveDataRegistration(0, pageTitleLive);
                if (pageTitleLive != null) {
                    pageTitleLiveGetValue = pageTitleLive.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pageTitleLiveGetValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
