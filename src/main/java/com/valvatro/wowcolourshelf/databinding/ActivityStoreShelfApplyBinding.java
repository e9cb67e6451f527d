/*
 * Defines the shelf-apply screen's binding type: an add button and a constraint container as final
 * view fields, plus a shelf-approval detail bean and a presenter held as bindable state. The
 * setters are abstract and left to the subclass, which forwards the values into its included
 * layout; the getters return whatever was last stored, possibly null. The static factories fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take a
 * component, which inflate or bind R.layout.activity_store_shelf_apply.
 */
package com.valvatro.wowcolourshelf.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;

/**
 * Views and the two bindable variables, detailBean and presenter, of
 * R.layout.activity_store_shelf_apply. Both variables are handed on to the included
 * include_store_shelf_apply, which shows them.
 */
public abstract class ActivityStoreShelfApplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddStoreShelf;

  /**
   * Found by its id and handed in by the subclass from slot 3 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @Bindable
  protected ShelfApprovalDetailBean mDetailBean;

  @Bindable
  protected StoreShelfApplyPresenter mPresenter;

  /**
   * The subclass passes 0 observable slots, because neither variable is observed at this level.
   */
  protected ActivityStoreShelfApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddStoreShelf, ConstraintLayout clContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddStoreShelf = btnAddStoreShelf;
    this.clContainer = clContainer;
  }

  /**
   * The subclass's implementation sets its dirty bit and requests a rebind; the value reaches the
   * included layout on the next binding pass, not at once.
   */
  public abstract void setDetailBean(@Nullable ShelfApprovalDetailBean detailBean);

  @Nullable
  public ShelfApprovalDetailBean getDetailBean() {
    return mDetailBean;
  }

  /**
   * A null presenter is passed on to the included layout as null, like any other value.
   */
  public abstract void setPresenter(@Nullable StoreShelfApplyPresenter presenter);

  @Nullable
  public StoreShelfApplyPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of activity_store_shelf_apply, because the result is cast to this type.
   */
  @NonNull
  public static ActivityStoreShelfApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under an optional parent; with attachToRoot false the parent only
    // supplies layout params, and the caller adds the view itself.
    return ViewDataBinding.<ActivityStoreShelfApplyBinding>inflateInternal(inflater, R.layout.activity_store_shelf_apply, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStoreShelfApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreShelfApplyBinding>inflateInternal(inflater, R.layout.activity_store_shelf_apply, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStoreShelfApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that is not rooted in this layout yields another binding type and fails the cast.
    return (ActivityStoreShelfApplyBinding)bind(component, view, R.layout.activity_store_shelf_apply);
  }
}
