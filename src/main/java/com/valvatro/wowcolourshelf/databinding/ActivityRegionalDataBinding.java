/*
 * Gives typed access to the tab strip and pager of the regional-data layout, and creates that
 * binding either by inflating the layout or by attaching to a view that already exists. Each
 * public factory fills in DataBindingUtil's default component and defers to the deprecated
 * overload that takes a component. That overload asks ViewDataBinding to inflate or bind
 * R.layout.activity_regional_data and returns the result as this type.
 */
package com.valvatro.wowcolourshelf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.valvatro.wowcolourshelf.R;

/**
 * Holds the id-bearing views of R.layout.activity_regional_data as final fields. The layout
 * declares no variables, so this class has no setters or getters for data.
 */
public abstract class ActivityRegionalDataBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called by the subclass after it has found the views in its bindings array; _localFieldCount is
   * how many observable slots the subclass tracks, and the subclass passes 0 because the layout
   * has no variables.
   */
  protected ActivityRegionalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityRegionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so a default set later through DataBindingUtil
    // applies to bindings inflated after that point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegionalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of activity_regional_data, because the result is cast to this type.
   */
  @NonNull
  public static ActivityRegionalDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegionalDataBinding>inflateInternal(inflater, R.layout.activity_regional_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRegionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent supplies layout params for the
    // root; the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<ActivityRegionalDataBinding>inflateInternal(inflater, R.layout.activity_regional_data, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRegionalDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view; a view from another layout yields a different
    // binding type and the cast throws ClassCastException.
    return (ActivityRegionalDataBinding)bind(component, view, R.layout.activity_regional_data);
  }
}
