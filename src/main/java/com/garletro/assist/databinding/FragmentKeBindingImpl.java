/*
 * Concrete binding for fragment_ke. The public constructor collects 32 views with mapBindings, and
 * the private one casts them into the base fields, clears binding tags and builds two click
 * callbacks. mDirtyFlags uses bit 0x1 for a new page and 0x2 for a full invalidate.
 * executeBindings snapshots and clears the flags, then attaches the callbacks to tvC1 and tvC2
 * only when bit 0x2 was set. The callbacks look up mPage on each click, so a later setPage takes
 * effect without reattaching them.
 */
package com.garletro.assist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garletro.assist.R;

public class FragmentKeBindingImpl extends FragmentKeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-to-slot numbering starts at 3. Slot 0 is the root, and slots 1 and 2 are the
        // tagged tvC1 and tvC2, which are found by tag rather than by id.
        sViewsWithIds.put(R.id.fl1, 3);
        sViewsWithIds.put(R.id.fl2, 4);
        sViewsWithIds.put(R.id.fl3, 5);
        sViewsWithIds.put(R.id.fl4, 6);
        sViewsWithIds.put(R.id.iv_ke_3, 7);
        sViewsWithIds.put(R.id.ll_ke_2_1, 8);
        sViewsWithIds.put(R.id.ll_ke_2_2, 9);
        sViewsWithIds.put(R.id.ll_ke_2_3, 10);
        sViewsWithIds.put(R.id.ll_ke_2_4, 11);
        sViewsWithIds.put(R.id.ll_ke_3_1, 12);
        sViewsWithIds.put(R.id.ll_ke_3_2, 13);
        sViewsWithIds.put(R.id.rv, 14);
        sViewsWithIds.put(R.id.tv20, 15);
        sViewsWithIds.put(R.id.tv20_1, 16);
        sViewsWithIds.put(R.id.tv21, 17);
        sViewsWithIds.put(R.id.tv22, 18);
        sViewsWithIds.put(R.id.tv23, 19);
        sViewsWithIds.put(R.id.tv24, 20);
        sViewsWithIds.put(R.id.tv25, 21);
        sViewsWithIds.put(R.id.tv26, 22);
        sViewsWithIds.put(R.id.tv27, 23);
        sViewsWithIds.put(R.id.tv28, 24);
        sViewsWithIds.put(R.id.tv29, 25);
        sViewsWithIds.put(R.id.tv30, 26);
        sViewsWithIds.put(R.id.tv31, 27);
        sViewsWithIds.put(R.id.tv32, 28);
        sViewsWithIds.put(R.id.tv33, 29);
        sViewsWithIds.put(R.id.tv34, 30);
        sViewsWithIds.put(R.id.tv35, 31);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    public FragmentKeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 slots are the root, the two tagged text views and the 29 id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentKeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to the last two parameters, tvC1 and tvC2, so the argument order
        // differs from the slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Removes the binding tags the layout placed on the root and on the two clickable text
        // views.
        this.mboundView0.setTag(null);
        this.tvC1.setTag(null);
        this.tvC2.setTag(null);
        // Reads mPage when the click happens and ignores the click if no page is set. tvC1 passes
        // true to clickCheck and tvC2 passes false.
        mCallback1 = v -> {
            com.garletro.assist.fragment.KeFragment page = mPage;
            if (page != null) {
                page.clickCheck(true);
            }
        };
        mCallback2 = v -> {
            com.garletro.assist.fragment.KeFragment page = mPage;
            if (page != null) {
                page.clickCheck(false);
            }
        };
        setRootTag(root);
        // Must run after both callbacks are assigned, because the rebind it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped because the full
                // rebind covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, because the constructor
        // leaves bit 0x2 set.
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
        // Only BR.page is accepted. Other ids return false, and a value that is not a KeFragment
        // throws ClassCastException.
        if (com.garletro.assist.BR.page == variableId) {
            setPage((com.garletro.assist.fragment.KeFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPage(@Nullable com.garletro.assist.fragment.KeFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 alone does not reattach the listeners in executeBindings. None is needed,
            // because the callbacks read mPage live.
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
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock. A setPage that races with this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setPage alone, dirtyFlags is 0x1 and this block is skipped. After invalidateAll it
        // is 0x2 and both listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvC1.setOnClickListener(mCallback1);
            this.tvC2.setOnClickListener(mCallback2);
        }
    }
    /**
     * Starts with all bits set, then the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
