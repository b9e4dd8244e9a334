/*
 * Typed access to a dialog layout with cancel and confirm text views and no binding variables. The
 * views come from the concrete binding. inflate builds the tree with the default binding
 * component. bind wraps an existing root only if its tag is "layout/dialog_c_0", since
 * DataBinderMapperImpl throws otherwise.
 */
package com.garletro.assist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.assist.R;

public abstract class DialogCBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  protected DialogCBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @NonNull
  public static DialogCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogCBinding>inflateInternal(inflater, R.layout.dialog_c, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied from a container.
    return inflate(inflater, null, false);
  }

  public static DialogCBinding bind(@NonNull View view) {
    return (DialogCBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_c);
  }
}
