/*
 * Declares the public surface of the single-product info binding: the picture pager and two text
 * views as final fields, and a product bean and a click listener as bindable state in protected
 * fields. The setters are abstract so that the subclass can mark its dirty bits and request a
 * rebind, while the getters here return whatever was last stored, possibly null. The static
 * factories supply DataBindingUtil's default component and delegate to the overloads that take a
 * component, which inflate or bind R.layout.activity_single_product_info.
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
import com.valvatro.wowcolourshelf.qrcode.activity.SingleProductInfoDetailActivity;
import com.valvatro.wowcolourshelf.qrcode.bean.GoodInfoBean;
import com.valvatro.wowcolourshelf.view.PicViewPager;

/**
 * Views and the two bindable variables, goodInfoBean and listener, of
 * R.layout.activity_single_product_info. Both variables may be null.
 */
public abstract class ActivitySingleProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final PicViewPager picViewPager;

  @NonNull
  public final TextView tvwCombination;

  /**
   * Found through its binding tag rather than by id; each rebind with a bean writes the bean's
   * store name here.
   */
  @NonNull
  public final TextView tvwStoreName;

  /**
   * Set through setGoodInfoBean and setListener, which the subclass implements.
   */
  @Bindable
  protected GoodInfoBean mGoodInfoBean;

  /**
   * Consulted only when one of the three stock-count views is clicked, so replacing it takes
   * effect on the next click.
   */
  @Bindable
  protected SingleProductInfoDetailActivity.EventListener mListener;

  /**
   * The view arguments come from the subclass's bindings array and must already be cast to these
   * types; the fields are final and set only here.
   */
  protected ActivitySingleProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PicViewPager picViewPager, TextView tvwCombination, TextView tvwStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picViewPager = picViewPager;
    this.tvwCombination = tvwCombination;
    this.tvwStoreName = tvwStoreName;
  }

  /**
   * The subclass's implementation registers the bean for change notices in observable slot 0, sets
   * its dirty bit and requests a rebind, so the texts change on the next binding pass and not at
   * once.
   */
  public abstract void setGoodInfoBean(@Nullable GoodInfoBean goodInfoBean);

  @Nullable
  public GoodInfoBean getGoodInfoBean() {
    return mGoodInfoBean;
  }

  /**
   * Stores the listener and requests a rebind, but no text depends on it.
   */
  public abstract void setListener(@Nullable SingleProductInfoDetailActivity.EventListener listener);

  @Nullable
  public SingleProductInfoDetailActivity.EventListener getListener() {
    return mListener;
  }

  /**
   * The default component is fetched on each call and passed to the deprecated overload below.
   */
  @NonNull
  public static ActivitySingleProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySingleProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of activity_single_product_info, because the result is cast to this type.
   */
  @NonNull
  public static ActivitySingleProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleProductInfoBinding>inflateInternal(inflater, R.layout.activity_single_product_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySingleProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned unattached and without
    // parent layout params.
    return ViewDataBinding.<ActivitySingleProductInfoBinding>inflateInternal(inflater, R.layout.activity_single_product_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySingleProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view; a view rooted in another layout fails the cast
    // with ClassCastException.
    return (ActivitySingleProductInfoBinding)bind(component, view, R.layout.activity_single_product_info);
  }
}
