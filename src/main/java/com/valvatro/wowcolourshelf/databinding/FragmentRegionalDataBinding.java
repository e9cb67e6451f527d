/*
 * Gives typed access to the views of the fragment_regional_data layout, plus static entry points
 * that either inflate that layout or attach to a view already inflated from it. A subclass looks
 * up each view and passes it to the constructor, which keeps it in a public final field, so
 * callers reach the sort controls, the list and the text views without findViewById. The short
 * inflate and bind overloads pass DataBindingUtil's default component to the deprecated overloads
 * that take an explicit component, and those delegate to ViewDataBinding with the layout id.
 */
package com.valvatro.wowcolourshelf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.qrcode.view.RegionalDataList;

public abstract class FragmentRegionalDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAscending;

  @NonNull
  public final ImageView ivDescending;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RegionalDataList recyclerView;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvValueTotal;

  /**
   * The concrete subclass calls this after it has located every view; _localFieldCount tells the
   * base class how many observable objects to track, and each view is stored exactly as received.
   */
  protected FragmentRegionalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAscending, ImageView ivDescending, LinearLayout llSort,
      RegionalDataList recyclerView, TextView tvType, TextView tvTypeName, TextView tvValueTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAscending = ivAscending;
    this.ivDescending = ivDescending;
    this.llSort = llSort;
    this.recyclerView = recyclerView;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
    this.tvValueTotal = tvValueTotal;
  }

  /**
   * root and attachToRoot follow LayoutInflater's rules: with a non-null root and true, the new
   * layout is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentRegionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegionalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegionalDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegionalDataBinding>inflateInternal(inflater, R.layout.fragment_regional_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout standalone, so its root gets no
    // layout parameters from a container.
    return ViewDataBinding.<FragmentRegionalDataBinding>inflateInternal(inflater, R.layout.fragment_regional_data, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegionalDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_regional_data, which is why that layout
    // id is passed along with the view.
    return (FragmentRegionalDataBinding)bind(component, view, R.layout.fragment_regional_data);
  }
}
