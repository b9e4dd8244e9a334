/*
 * Abstract binding class for the fragment_handsel layout. It holds final references to three
 * TextViews captured once at bind time, plus the HandselFragment page variable.
 * FragmentHandselBindingImpl below implements setPage and the rebind logic. The static inflate and
 * bind methods both resolve the layout through DataBindingUtil's default component.
 */
package com.garletro.assist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.assist.R;

public abstract class FragmentHandselBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvStep;

  @Bindable
  protected com.garletro.assist.fragment.HandselFragment mPage;

  protected FragmentHandselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn,
      TextView tvCenterTitle,
      TextView tvStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.tvCenterTitle = tvCenterTitle;
    this.tvStep = tvStep;
  }

  public abstract void setPage(@Nullable com.garletro.assist.fragment.HandselFragment page);

  @Nullable
  public com.garletro.assist.fragment.HandselFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentHandselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHandselBinding>inflateInternal(inflater, R.layout.fragment_handsel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHandselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of an inflated fragment_handsel layout, and the layout id tells
   * DataBindingUtil which binding to build.
   */
  public static FragmentHandselBinding bind(@NonNull View view) {
    return (FragmentHandselBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_handsel);
  }
}
