/*
 * Typed access to the study screen layout: a back image, two linear sections named letter and pic,
 * and a StudyActivity held as the page variable. The three views are passed in by the concrete
 * binding from its view array. inflate and bind follow the same path as the other bindings, and
 * bind needs the root tag "layout/activity_study_0".
 */
package com.garletro.assist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.assist.R;

public abstract class ActivityStudyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout letter;

  @NonNull
  public final LinearLayout pic;

  @Bindable
  protected com.garletro.assist.activity.StudyActivity mPage;

  /**
   * _localFieldCount is the number of observed fields the concrete binding tracks, which is one
   * LiveData there.
   */
  protected ActivityStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      LinearLayout letter,
      LinearLayout pic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.letter = letter;
    this.pic = pic;
  }

  public abstract void setPage(@Nullable com.garletro.assist.activity.StudyActivity page);

  /**
   * Null until setPage is called; the title text is read through this page.
   */
  @Nullable
  public com.garletro.assist.activity.StudyActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityStudyBinding>inflateInternal(inflater, R.layout.activity_study, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStudyBinding bind(@NonNull View view) {
    return (ActivityStudyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_study);
  }
}
