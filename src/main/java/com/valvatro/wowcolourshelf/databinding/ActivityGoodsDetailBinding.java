/*
 * Abstract data binding class for the goods detail layout. It holds a final, non-null reference to
 * each view with an id, filled once by the subclass constructor, and it offers static inflate and
 * bind entry points. The plain overloads pass the default binding component and delegate to the
 * deprecated variants. These call ViewDataBinding's inflateInternal, or bind with this layout id,
 * so the instance returned comes from the data binding machinery for activity_goods_detail.
 */
package com.valvatro.wowcolourshelf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.valvatro.wowcolourshelf.R;

/**
 * Holds the id-bearing views of R.layout.activity_goods_detail as final fields. The layout
 * declares no variables, so this class has no setters or getters for data.
 */
public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and annotated non-null, like every field here, so the layout must
   * keep the id fl_data.
   */
  @NonNull
  public final FrameLayout flData;

  @NonNull
  public final ImageView ivImage;

  /**
   * tvCode1 to tvCode6 hold tv_code1 to tv_code6.
   */
  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvCode5;

  @NonNull
  public final TextView tvCode6;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRetailPrice;

  @NonNull
  public final TextView tvStoreName;

  /**
   * The tvValue fields run 1 to 8 and then 11 to 14, with no 9 or 10, matching the ids registered
   * in the subclass.
   */
  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue11;

  @NonNull
  public final TextView tvValue12;

  @NonNull
  public final TextView tvValue13;

  @NonNull
  public final TextView tvValue14;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvValue7;

  @NonNull
  public final TextView tvValue8;

  /**
   * Views arrive in field order, which sorts by name and not by layout position, so tvValue11
   * comes before tvValue2. A subclass must pass them in exactly this sequence, because a swap
   * between the many TextView parameters would still compile. _localFieldCount is passed to the
   * superclass unchanged.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flData, ImageView ivImage, TextView tvCode1, TextView tvCode2,
      TextView tvCode3, TextView tvCode4, TextView tvCode5, TextView tvCode6,
      TextView tvGoodsName, TextView tvPrice, TextView tvRetailPrice, TextView tvStoreName,
      TextView tvValue1, TextView tvValue11, TextView tvValue12, TextView tvValue13,
      TextView tvValue14, TextView tvValue2, TextView tvValue3, TextView tvValue4,
      TextView tvValue5, TextView tvValue6, TextView tvValue7, TextView tvValue8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flData = flData;
    this.ivImage = ivImage;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvRetailPrice = tvRetailPrice;
    this.tvStoreName = tvStoreName;
    this.tvValue1 = tvValue1;
    this.tvValue11 = tvValue11;
    this.tvValue12 = tvValue12;
    this.tvValue13 = tvValue13;
    this.tvValue14 = tvValue14;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated layout is added to root.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout's root layout params are not resolved against any
   * parent.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of activity_goods_detail, because the result is cast to this type.
   */
  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id so the binding made is for activity_goods_detail; component may be
    // null.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }
}
