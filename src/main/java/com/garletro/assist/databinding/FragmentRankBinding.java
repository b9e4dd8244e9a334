/*
 * Abstract binding class for the fragment_rank layout. It keeps one final RecyclerView reference
 * and the RankFragment page variable, and leaves setPage to FragmentRankBindingImpl. Instances
 * come from inflate or bind, both tied to fragment_rank and DataBindingUtil's default component.
 */
package com.garletro.assist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.assist.R;

public abstract class FragmentRankBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected com.garletro.assist.fragment.RankFragment mPage;

  protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setPage(@Nullable com.garletro.assist.fragment.RankFragment page);

  @Nullable
  public com.garletro.assist.fragment.RankFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentRankBinding>inflateInternal(inflater, R.layout.fragment_rank, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attach, so the caller must add the returned root to a container.
   */
  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be an inflated fragment_rank root.
   */
  public static FragmentRankBinding bind(@NonNull View view) {
    return (FragmentRankBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rank);
  }
}
