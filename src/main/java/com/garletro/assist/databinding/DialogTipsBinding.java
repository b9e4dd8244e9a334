/*
 * Typed access to a dialog layout exposing a single image view and no binding variables. Both
 * inflate forms use the default binding component. bind goes through DataBinderMapperImpl, so a
 * root whose tag is not "layout/dialog_tips_0" throws IllegalArgumentException.
 */
package com.garletro.assist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.assist.R;

public abstract class DialogTipsBinding extends ViewDataBinding {
  /**
   * Filled from the concrete binding's view array, and final, so it never changes afterward.
   */
  @NonNull
  public final ImageView iv;

  protected DialogTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogTipsBinding>inflateInternal(inflater, R.layout.dialog_tips, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTipsBinding bind(@NonNull View view) {
    return (DialogTipsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_tips);
  }
}
