/*
 * Abstract binding class for the fragment_ke layout. It exposes final references to 31 views
 * (frames, linear layouts, one image, a RecyclerView and text views) captured once at bind time,
 * plus the KeFragment page variable. FragmentKeBindingImpl below fills these fields by casting
 * slots of its mapBindings array. It also implements setPage, whose value the tvC1 and tvC2 clicks
 * read. Instances come from inflate or bind with the fragment_ke layout and DataBindingUtil's
 * default component.
 */
package com.garletro.assist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.assist.R;

public abstract class FragmentKeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final FrameLayout fl3;

  @NonNull
  public final FrameLayout fl4;

  @NonNull
  public final ImageView ivKe3;

  @NonNull
  public final LinearLayout llKe21;

  @NonNull
  public final LinearLayout llKe22;

  @NonNull
  public final LinearLayout llKe23;

  @NonNull
  public final LinearLayout llKe24;

  @NonNull
  public final LinearLayout llKe31;

  @NonNull
  public final LinearLayout llKe32;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv201;

  /**
   * Filled from the view whose layout id is tv20_1.
   */
  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tv25;

  @NonNull
  public final TextView tv26;

  @NonNull
  public final TextView tv27;

  @NonNull
  public final TextView tv28;

  @NonNull
  public final TextView tv29;

  @NonNull
  public final TextView tv30;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv34;

  @NonNull
  public final TextView tv35;

  /**
   * tvC1 and tvC2 come from tagged slots 1 and 2, not from the id map, because the layout attaches
   * click bindings to them.
   */
  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC2;

  /**
   * Null until setPage runs. The Impl's click callbacks read it at click time, so a null page
   * turns clicks into no-ops.
   */
  @Bindable
  protected com.garletro.assist.fragment.KeFragment mPage;

  /**
   * The parameter order must match the cast order in FragmentKeBindingImpl's private constructor.
   * A mismatch puts views in the wrong fields or fails a cast.
   */
  protected FragmentKeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl1,
      FrameLayout fl2,
      FrameLayout fl3,
      FrameLayout fl4,
      ImageView ivKe3,
      LinearLayout llKe21,
      LinearLayout llKe22,
      LinearLayout llKe23,
      LinearLayout llKe24,
      LinearLayout llKe31,
      LinearLayout llKe32,
      RecyclerView rv,
      TextView tv20,
      TextView tv201,
      TextView tv21,
      TextView tv22,
      TextView tv23,
      TextView tv24,
      TextView tv25,
      TextView tv26,
      TextView tv27,
      TextView tv28,
      TextView tv29,
      TextView tv30,
      TextView tv31,
      TextView tv32,
      TextView tv33,
      TextView tv34,
      TextView tv35,
      TextView tvC1,
      TextView tvC2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.fl4 = fl4;
    this.ivKe3 = ivKe3;
    this.llKe21 = llKe21;
    this.llKe22 = llKe22;
    this.llKe23 = llKe23;
    this.llKe24 = llKe24;
    this.llKe31 = llKe31;
    this.llKe32 = llKe32;
    this.rv = rv;
    this.tv20 = tv20;
    this.tv201 = tv201;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tv25 = tv25;
    this.tv26 = tv26;
    this.tv27 = tv27;
    this.tv28 = tv28;
    this.tv29 = tv29;
    this.tv30 = tv30;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tv33 = tv33;
    this.tv34 = tv34;
    this.tv35 = tv35;
    this.tvC1 = tvC1;
    this.tvC2 = tvC2;
  }

  public abstract void setPage(@Nullable com.garletro.assist.fragment.KeFragment page);

  @Nullable
  public com.garletro.assist.fragment.KeFragment getPage() {
    return mPage;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentKeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentKeBinding>inflateInternal(inflater, R.layout.fragment_ke, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent, so the root view gets no parent layout params and stays detached.
   */
  @NonNull
  public static FragmentKeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of an inflated fragment_ke layout, and the layout id selects which
   * binding DataBindingUtil builds.
   */
  public static FragmentKeBinding bind(@NonNull View view) {
    return (FragmentKeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ke);
  }
}
