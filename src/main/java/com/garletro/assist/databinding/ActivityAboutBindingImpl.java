/*
 * Keeps the about screen's text view showing the page's version LiveData. setPage or a LiveData
 * change sets a bit in mDirtyFlags and asks for a rebind. executeBindings then clears the flags,
 * re-registers on the current LiveData and copies its value into the text. Bit 0x1 marks a
 * LiveData change, 0x2 a new page and 0x4 a full refresh.
 */
package com.garletro.assist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garletro.assist.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Empty: no view in this layout is exposed by id, so only the two bound views are
        // collected.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 the TextView that shows the
        // version.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the version LiveData, at local index 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings fills the text even before a page is set.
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
            setPage((com.garletro.assist.activity.AboutActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPage(@Nullable com.garletro.assist.activity.AboutActivity Page) {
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
                // Local index 0 is the LiveData registered in executeBindings, so its changes
                // arrive here.
                return onChangePageVersionDes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePageVersionDes(androidx.lifecycle.MutableLiveData<java.lang.String> PageVersionDes, int fieldId) {
        // Only a whole-value notification marks bit 0x1; returning true lets the binding schedule
        // a rebind.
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
        com.garletro.assist.activity.AboutActivity page = mPage;
        androidx.lifecycle.MutableLiveData<java.lang.String> pageVersionDes = null;
        java.lang.String pageVersionDesGetValue = null;

        // Mask 0x7 covers all three bits, so any cause re-reads the LiveData; after setPage only
        // 0x2 is set, and that still passes.
        if ((dirtyFlags & 0x7L) != 0) {
                if (page != null) {
                    pageVersionDes = page.getVersionDes();
                }
                // Registers on the current page's LiveData and replaces any earlier one; with a
                // null page the text is then set from null.
                updateLiveDataRegistration(0, pageVersionDes);
                if (pageVersionDes != null) {
                    pageVersionDesGetValue = pageVersionDes.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pageVersionDesGetValue);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
