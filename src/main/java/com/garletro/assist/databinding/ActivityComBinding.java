/*
 * Typed access to a layout that holds a back icon and reads from a ComActivity as its page
 * variable. inflate builds the tree with the default binding component. bind wraps an existing
 * root through DataBinderMapperImpl, which requires the tag "layout/activity_com_0" and throws
 * otherwise.
 */
package com.garletro.assist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.assist.R;

public abstract class ActivityComBinding extends ViewDataBinding {
  /**
   * Exposed because the back icon has an id in the layout.
   */
  @NonNull
  public final ImageView back;

  @Bindable
  protected com.garletro.assist.activity.ComActivity mPage;

  protected ActivityComBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
  }

  public abstract void setPage(@Nullable com.garletro.assist.activity.ComActivity page);

  /**
   * Returns the page last given to setPage, or null before that.
   */
  @Nullable
  public com.garletro.assist.activity.ComActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityComBinding>inflateInternal(inflater, R.layout.activity_com, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityComBinding bind(@NonNull View view) {
    return (ActivityComBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_com);
  }
}
