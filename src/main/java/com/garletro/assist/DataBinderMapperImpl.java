/*
 * Turns an inflated layout's root view into its typed binding object for ten layouts, and answers
 * the reverse lookups that binding needs. A platform layout id is first mapped to a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the
 * expected "layout/<name>_0" string before the matching binding class is built. getLayoutId goes
 * the other way, from that tag string to the platform id, and convertBrIdToString turns the ids in
 * BR into names. collectDependencies returns mappers from three other modules for layouts this one
 * does not hold.
 */
package com.garletro.assist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garletro.assist.databinding.ActivityAboutBindingImpl;
import com.garletro.assist.databinding.ActivityComBindingImpl;
import com.garletro.assist.databinding.ActivityStudyBindingImpl;
import com.garletro.assist.databinding.DialogCBindingImpl;
import com.garletro.assist.databinding.DialogResultBindingImpl;
import com.garletro.assist.databinding.DialogTipsBindingImpl;
import com.garletro.assist.databinding.FragmentHandselBindingImpl;
import com.garletro.assist.databinding.FragmentKeBindingImpl;
import com.garletro.assist.databinding.FragmentRankBindingImpl;
import com.garletro.assist.databinding.FragmentTreeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because 0 is what the lookup table returns for a layout it does not
   * hold.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCOM = 2;

  private static final int LAYOUT_ACTIVITYSTUDY = 3;

  private static final int LAYOUT_DIALOGC = 4;

  private static final int LAYOUT_DIALOGRESULT = 5;

  private static final int LAYOUT_DIALOGTIPS = 6;

  private static final int LAYOUT_FRAGMENTHANDSEL = 7;

  private static final int LAYOUT_FRAGMENTKE = 8;

  private static final int LAYOUT_FRAGMENTRANK = 9;

  private static final int LAYOUT_FRAGMENTTREE = 10;

  /**
   * Keyed by platform layout id; the capacity of 10 matches the ten entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garletro.assist.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garletro.assist.R.layout.activity_com, LAYOUT_ACTIVITYCOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garletro.assist.R.layout.activity_study, LAYOUT_ACTIVITYSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garletro.assist.R.layout.dialog_c, LAYOUT_DIALOGC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garletro.assist.R.layout.dialog_result, LAYOUT_DIALOGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garletro.assist.R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garletro.assist.R.layout.fragment_handsel, LAYOUT_FRAGMENTHANDSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garletro.assist.R.layout.fragment_ke, LAYOUT_FRAGMENTKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garletro.assist.R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garletro.assist.R.layout.fragment_tree, LAYOUT_FRAGMENTTREE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_ke gives 8, while an id from another module gives 0, fails the
    // check below and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag must be the exact string listed for its layout; a missing tag throws before
      // any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // A root carrying any other tag throws IllegalArgumentException naming the expected
          // layout, rather than returning null.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOM: {
          if ("layout/activity_com_0".equals(tag)) {
            return new ActivityComBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_com is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDY: {
          if ("layout/activity_study_0".equals(tag)) {
            return new ActivityStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGC: {
          if ("layout/dialog_c_0".equals(tag)) {
            return new DialogCBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_c is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESULT: {
          if ("layout/dialog_result_0".equals(tag)) {
            return new DialogResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPS: {
          if ("layout/dialog_tips_0".equals(tag)) {
            return new DialogTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANDSEL: {
          if ("layout/fragment_handsel_0".equals(tag)) {
            return new FragmentHandselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_handsel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKE: {
          if ("layout/fragment_ke_0".equals(tag)) {
            return new FragmentKeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ke is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new FragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTREE: {
          if ("layout/fragment_tree_0".equals(tag)) {
            return new FragmentTreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tree is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table, since each of the values 1 to 10 either
    // returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before the table is read; otherwise only the first view's
    // tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calbevik.common.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialised only when their sKeys is first read, so these tables are
   * filled on first use rather than when the mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Entries must stay in step with the constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "page");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must equal the tag strings checked in getDataBinder, or a tag resolved here would reach
     * a binding that then rejects it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_about_0", com.garletro.assist.R.layout.activity_about);
      sKeys.put("layout/activity_com_0", com.garletro.assist.R.layout.activity_com);
      sKeys.put("layout/activity_study_0", com.garletro.assist.R.layout.activity_study);
      sKeys.put("layout/dialog_c_0", com.garletro.assist.R.layout.dialog_c);
      sKeys.put("layout/dialog_result_0", com.garletro.assist.R.layout.dialog_result);
      sKeys.put("layout/dialog_tips_0", com.garletro.assist.R.layout.dialog_tips);
      sKeys.put("layout/fragment_handsel_0", com.garletro.assist.R.layout.fragment_handsel);
      sKeys.put("layout/fragment_ke_0", com.garletro.assist.R.layout.fragment_ke);
      sKeys.put("layout/fragment_rank_0", com.garletro.assist.R.layout.fragment_rank);
      sKeys.put("layout/fragment_tree_0", com.garletro.assist.R.layout.fragment_tree);
    }
  }
}
