/*
 * Concrete binding for the tree fragment layout. The public constructor lets mapBindings put the
 * RelativeLayout root in slot 0 and the eleven named views in slots 1 to 11, and the private
 * constructor casts those slots into the parent's fields. setPage stores the TreeFragment, sets
 * bit 0x1 and asks for a rebind, while invalidateAll replaces the flags with 0x2. executeBindings
 * clears the flags without updating any view, so setting the page changes only what getPage
 * returns.
 */
package com.garletro.assist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garletro.assist.R;

public class FragmentTreeBindingImpl extends FragmentTreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the cast order in the private constructor. For example,
        // progress is slot 10 and is read back as bindings[10].
        sViewsWithIds.put(R.id.apple_1, 1);
        sViewsWithIds.put(R.id.apple_2, 2);
        sViewsWithIds.put(R.id.apple_3, 3);
        sViewsWithIds.put(R.id.car, 4);
        sViewsWithIds.put(R.id.pop_500, 5);
        sViewsWithIds.put(R.id.pop_jiaxiao, 6);
        sViewsWithIds.put(R.id.pop_jingxuan, 7);
        sViewsWithIds.put(R.id.pop_speed, 8);
        sViewsWithIds.put(R.id.pop_tubiao, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.tree, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentTreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: the 11 ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, which tells the caller this binding did not take the
        // variable.
        if (com.garletro.assist.BR.page == variableId) {
            setPage((com.garletro.assist.fragment.TreeFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPage(@Nullable com.garletro.assist.fragment.TreeFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Using OR keeps a 0x2 bit already set by invalidateAll. The lock is the same one
            // executeBindings uses when it clears the word.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garletro.assist.BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's call to invalidateAll then narrows it to 0x2
     * before any rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
