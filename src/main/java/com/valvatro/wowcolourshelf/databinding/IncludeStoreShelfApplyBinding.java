/*
 * Exposes the views of the include_store_shelf_apply layout and two bindable values, a
 * ShelfApprovalDetailBean and a StoreShelfApplyPresenter, that a subclass binds into them. The
 * constructor receives every view already found by the subclass and keeps it in a public final
 * field, so callers reach the edit controls, the six StoreInfoItemView rows, the text views and
 * the divider views directly. The setters are abstract and implemented by the subclass; the
 * getters here only return the last stored value. The component-free inflate and bind overloads
 * fall through to the deprecated ones with DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.StoreInfoItemView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;

public abstract class IncludeStoreShelfApplyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cltEditShelf;

  @NonNull
  public final ImageView ivwEditShelf;

  @NonNull
  public final StoreInfoItemView siShelfHigh;

  @NonNull
  public final StoreInfoItemView siSpaceBox;

  @NonNull
  public final StoreInfoItemView siStoreLength;

  @NonNull
  public final StoreInfoItemView siStoreLevel;

  @NonNull
  public final StoreInfoItemView siStoreWidth;

  @NonNull
  public final StoreInfoItemView siT01Shelf;

  @NonNull
  public final TextView tvwAllDsNum;

  @NonNull
  public final TextView tvwArea;

  @NonNull
  public final TextView tvwDoorArea;

  @NonNull
  public final TextView tvwEditShelf;

  @NonNull
  public final TextView tvwSetShelfRule;

  @NonNull
  public final TextView tvwStoreName;

  @NonNull
  public final View view;

  @NonNull
  public final View viewDaLine;

  @NonNull
  public final View viewScLine;

  /**
   * Holds the last value the subclass stored from setDetailBean; it stays null until assigned.
   */
  @Bindable
  protected ShelfApprovalDetailBean mDetailBean;

  /**
   * Holds the last value the subclass stored from setPresenter; it stays null until assigned.
   */
  @Bindable
  protected StoreShelfApplyPresenter mPresenter;

  /**
   * Views arrive in a fixed parameter order that the subclass must follow exactly; because several
   * share a type (six StoreInfoItemView, six TextView, three View), a swapped argument still
   * compiles but wires the wrong view to the field.
   */
  protected IncludeStoreShelfApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cltEditShelf, ImageView ivwEditShelf,
      StoreInfoItemView siShelfHigh, StoreInfoItemView siSpaceBox, StoreInfoItemView siStoreLength,
      StoreInfoItemView siStoreLevel, StoreInfoItemView siStoreWidth,
      StoreInfoItemView siT01Shelf, TextView tvwAllDsNum, TextView tvwArea, TextView tvwDoorArea,
      TextView tvwEditShelf, TextView tvwSetShelfRule, TextView tvwStoreName, View view,
      View viewDaLine, View viewScLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cltEditShelf = cltEditShelf;
    this.ivwEditShelf = ivwEditShelf;
    this.siShelfHigh = siShelfHigh;
    this.siSpaceBox = siSpaceBox;
    this.siStoreLength = siStoreLength;
    this.siStoreLevel = siStoreLevel;
    this.siStoreWidth = siStoreWidth;
    this.siT01Shelf = siT01Shelf;
    this.tvwAllDsNum = tvwAllDsNum;
    this.tvwArea = tvwArea;
    this.tvwDoorArea = tvwDoorArea;
    this.tvwEditShelf = tvwEditShelf;
    this.tvwSetShelfRule = tvwSetShelfRule;
    this.tvwStoreName = tvwStoreName;
    this.view = view;
    this.viewDaLine = viewDaLine;
    this.viewScLine = viewScLine;
  }

  /**
   * The subclass must write mDetailBean here for getDetailBean to return the new value.
   */
  public abstract void setDetailBean(@Nullable ShelfApprovalDetailBean detailBean);

  @Nullable
  public ShelfApprovalDetailBean getDetailBean() {
    return mDetailBean;
  }

  /**
   * As with setDetailBean, getPresenter reflects the value only after the subclass assigns
   * mPresenter.
   */
  public abstract void setPresenter(@Nullable StoreShelfApplyPresenter presenter);

  @Nullable
  public StoreShelfApplyPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated layout is added to root; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static IncludeStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeStoreShelfApplyBinding bind(@NonNull View view) {
    // Wraps a view already inflated from include_store_shelf_apply instead of inflating a new
    // copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeStoreShelfApplyBinding>inflateInternal(inflater, R.layout.include_store_shelf_apply, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false inflate the layout on its own, without container layout
    // parameters.
    return ViewDataBinding.<IncludeStoreShelfApplyBinding>inflateInternal(inflater, R.layout.include_store_shelf_apply, null, false, component);
  }

  @NonNull
  @Deprecated
  public static IncludeStoreShelfApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from include_store_shelf_apply, whose layout id is passed
    // so the matching binding can be built.
    return (IncludeStoreShelfApplyBinding)bind(component, view, R.layout.include_store_shelf_apply);
  }
}
