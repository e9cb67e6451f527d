/*
 * Exposes the views of the fragment_store_info layout together with two bindable values, a
 * StoreInfoBean and a ShelfDisplayBean, that a subclass turns into view content. The constructor
 * stores each view handed over by the subclass in a public final field. The setters are abstract,
 * so the subclass records the value, marks its part of the binding dirty and schedules a rebind;
 * the getters here just return what was last stored. The inflate and bind overloads without a
 * component use DataBindingUtil's default component and end in ViewDataBinding calls keyed by the
 * layout id.
 */
package com.valvatro.wowcolourshelf.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ConLRItemView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.StoreInfoItemView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean;

public abstract class FragmentStoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConLRItemView clrArea;

  @NonNull
  public final ConLRItemView clrCity;

  @NonNull
  public final ConLRItemView clrCountry;

  @NonNull
  public final ConLRItemView clrProvince;

  @NonNull
  public final ConLRItemView clrShelf;

  @NonNull
  public final ConLRItemView clrSpaceBox;

  @NonNull
  public final StoreInfoItemView siT01Shelf;

  @NonNull
  public final TextView tvwAllDsNum;

  @NonNull
  public final TextView tvwDoorArea;

  @NonNull
  public final View viewDaLine;

  @NonNull
  public final View viewScLine;

  /**
   * Holds the last value the subclass stored from setStore and is read during rebinding; it stays
   * null until set.
   */
  @Bindable
  protected StoreInfoBean mStore;

  /**
   * Holds the last value the subclass stored from setShelfDisplay; it stays null until set.
   */
  @Bindable
  protected ShelfDisplayBean mShelfDisplay;

  /**
   * _localFieldCount is the number of observable objects the subclass listens to, one per bindable
   * bean; the views are kept exactly as passed.
   */
  protected FragmentStoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConLRItemView clrArea, ConLRItemView clrCity, ConLRItemView clrCountry,
      ConLRItemView clrProvince, ConLRItemView clrShelf, ConLRItemView clrSpaceBox,
      StoreInfoItemView siT01Shelf, TextView tvwAllDsNum, TextView tvwDoorArea, View viewDaLine,
      View viewScLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clrArea = clrArea;
    this.clrCity = clrCity;
    this.clrCountry = clrCountry;
    this.clrProvince = clrProvince;
    this.clrShelf = clrShelf;
    this.clrSpaceBox = clrSpaceBox;
    this.siT01Shelf = siT01Shelf;
    this.tvwAllDsNum = tvwAllDsNum;
    this.tvwDoorArea = tvwDoorArea;
    this.viewDaLine = viewDaLine;
    this.viewScLine = viewScLine;
  }

  /**
   * The subclass must assign mStore here, otherwise getStore keeps returning the old value.
   */
  public abstract void setStore(@Nullable StoreInfoBean store);

  @Nullable
  public StoreInfoBean getStore() {
    return mStore;
  }

  /**
   * The subclass must assign mShelfDisplay here for getShelfDisplay to reflect the new value.
   */
  public abstract void setShelfDisplay(@Nullable ShelfDisplayBean shelfDisplay);

  @Nullable
  public ShelfDisplayBean getShelfDisplay() {
    return mShelfDisplay;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated layout is added to root; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreInfoBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from fragment_store_info rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreInfoBinding>inflateInternal(inflater, R.layout.fragment_store_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false inflate the layout standalone, without container layout
    // parameters.
    return ViewDataBinding.<FragmentStoreInfoBinding>inflateInternal(inflater, R.layout.fragment_store_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_store_info, whose id is
    // passed along.
    return (FragmentStoreInfoBinding)bind(component, view, R.layout.fragment_store_info);
  }
}
