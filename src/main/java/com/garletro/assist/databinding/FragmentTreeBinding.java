/*
 * Abstract binding for the fragment_tree layout. It exposes eleven views from that layout as final
 * public fields, together with a page variable that holds a TreeFragment. The concrete subclass
 * finds the views and implements setPage. Callers get instances through inflate or bind, and both
 * use the default DataBindingComponent.
 */
package com.garletro.assist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.assist.R;

public abstract class FragmentTreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView apple1;

  @NonNull
  public final ImageView apple2;

  @NonNull
  public final ImageView apple3;

  @NonNull
  public final ImageView car;

  @NonNull
  public final TextView pop500;

  @NonNull
  public final TextView popJiaxiao;

  @NonNull
  public final TextView popJingxuan;

  @NonNull
  public final TextView popSpeed;

  @NonNull
  public final TextView popTubiao;

  @NonNull
  public final View progress;

  @NonNull
  public final ImageView tree;

  /**
   * The subclass sets this only in setPage, so getPage returns null until a page has been set.
   */
  @Bindable
  protected com.garletro.assist.fragment.TreeFragment mPage;

  protected FragmentTreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView apple1,
      ImageView apple2,
      ImageView apple3,
      ImageView car,
      TextView pop500,
      TextView popJiaxiao,
      TextView popJingxuan,
      TextView popSpeed,
      TextView popTubiao,
      View progress,
      ImageView tree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apple1 = apple1;
    this.apple2 = apple2;
    this.apple3 = apple3;
    this.car = car;
    this.pop500 = pop500;
    this.popJiaxiao = popJiaxiao;
    this.popJingxuan = popJingxuan;
    this.popSpeed = popSpeed;
    this.popTubiao = popTubiao;
    this.progress = progress;
    this.tree = tree;
  }

  public abstract void setPage(@Nullable com.garletro.assist.fragment.TreeFragment page);

  @Nullable
  public com.garletro.assist.fragment.TreeFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_tree under root. When attachToRoot is false, the root view of the returned
    // binding is not added to root.
    return ViewDataBinding.<FragmentTreeBinding>inflateInternal(inflater, R.layout.fragment_tree, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes are not turned into layout params until
    // the view is added to a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentTreeBinding bind(@NonNull View view) {
    // The view must come from fragment_tree, because the cast assumes the binding found for it is
    // a FragmentTreeBinding.
    return (FragmentTreeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tree);
  }
}
