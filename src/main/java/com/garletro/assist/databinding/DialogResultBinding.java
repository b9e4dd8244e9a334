/*
 * Typed access to a dialog layout whose one exposed view is an image, with no binding variables.
 * inflate creates the view tree with the default binding component. bind wraps an existing root
 * through DataBinderMapperImpl, which checks for the tag "layout/dialog_result_0" and throws on
 * any other.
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

public abstract class DialogResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  protected DialogResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogResultBinding>inflateInternal(inflater, R.layout.dialog_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A missing tag throws RuntimeException before the tag string is compared.
   */
  public static DialogResultBinding bind(@NonNull View view) {
    return (DialogResultBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_result);
  }
}
