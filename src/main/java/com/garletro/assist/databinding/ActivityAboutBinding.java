/*
 * Typed access to the about screen's layout, holding the AboutActivity it reads from as the page
 * variable. inflate builds the view tree with the default binding component. bind wraps an
 * existing root by going through DataBinderMapperImpl, so that root needs the tag
 * "layout/activity_about_0".
 */
package com.garletro.assist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.assist.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * Null until setPage is called; the concrete binding reads its version text from here.
   */
  @Bindable
  protected com.garletro.assist.activity.AboutActivity mPage;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable com.garletro.assist.activity.AboutActivity page);

  @Nullable
  public com.garletro.assist.activity.AboutActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return (ActivityAboutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_about);
  }
}
