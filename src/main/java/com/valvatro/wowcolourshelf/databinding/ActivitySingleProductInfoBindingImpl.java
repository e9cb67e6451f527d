/*
 * Connects a product bean to the product-info screen. The constructor finds the views, clears
 * their binding tags and marks everything dirty. Setters and change notices from the observed bean
 * only set dirty bits and request a rebind. The work happens later in executeBindings, which
 * snapshots and clears the bits under the object's lock and, when the bean or refresh bit is set,
 * copies the bean's strings into the text views. Clicks on three stock-count views pass through
 * shared OnClickListener objects to _internalCallbackOnClick, which forwards them to whatever
 * listener is current at click time.
 */
package com.valvatro.wowcolourshelf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valvatro.wowcolourshelf.R;

/**
 * Binds goodInfoBean's texts into the layout and routes the three stock counts' clicks to
 * listener. mDirtyFlags bits: 0x1 goodInfoBean, 0x2 listener, 0x4 full refresh.
 */
public class ActivitySingleProductInfoBindingImpl extends ActivitySingleProductInfoBinding implements com.valvatro.wowcolourshelf.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 are found by their binding tags; 12 and 13 are views with ids but no
        // bound values. The toolbar comes from an include without an id, so it is not bound.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers index the array built by mapBindings, and the constructor casts slot
        // 12 to PicViewPager and slot 13 to TextView, so the numbers and the casts must agree.
        sViewsWithIds.put(R.id.picViewPager, 12);
        sViewsWithIds.put(R.id.tvw_combination, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    // callbacks: 1 availableCntClick, 2 storeOnbilCntClick, 3 storeStockQtyDpClick
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivitySingleProductInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = root + eleven tagged views + two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySingleProductInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot: slot 0 is goodInfoBean.
        super(bindingComponent, root, 1
            , (com.valvatro.wowcolourshelf.view.PicViewPager) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // Each tagged view's binding tag is cleared once the view is captured, which leaves its
        // tag free; the id-only views in slots 12 and 13 are not touched here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        // tvwStoreName came from slot 1, a tagged view, so its tag is cleared too; the superclass
        // constructor has already assigned it, so it is usable here.
        this.tvwStoreName.setTag(null);
        // Marks the root view so that a later bind on that view can find this binding instead of
        // creating another one.
        setRootTag(root);
        // listeners
        mCallback1 = new com.valvatro.wowcolourshelf.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.valvatro.wowcolourshelf.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.valvatro.wowcolourshelf.generated.callback.OnClickListener(this, 3);
        // Runs last, after every field is assigned, because the rebind it schedules reads the
        // views and callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: the full-refresh bit alone makes executeBindings take
                // both branches, so any other pending bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a listener-only 0x2 that changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids other than 34 and 8, so the caller can tell the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34: goodInfoBean
        if (34 == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under this id;
            // null passes the cast and clears the bean.
            setGoodInfoBean((com.valvatro.wowcolourshelf.qrcode.bean.GoodInfoBean) variable);
        }
        // 8: listener
        else if (8 == variableId) {
            setListener((com.valvatro.wowcolourshelf.qrcode.activity.SingleProductInfoDetailActivity.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodInfoBean(@Nullable com.valvatro.wowcolourshelf.qrcode.bean.GoodInfoBean GoodInfoBean) {
        // Moves observation in slot 0 from the previous bean to this one before storing it, so a
        // change notice from the old bean no longer marks this binding dirty; null removes the
        // registration.
        updateRegistration(0, GoodInfoBean);
        this.mGoodInfoBean = GoodInfoBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the goodInfoBean property changed; the rebind
        // request that follows schedules executeBindings and does not run it now.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * The listener is read only when a click arrives, so setting it refreshes no view.
     */
    @Override
    public void setListener(@Nullable com.valvatro.wowcolourshelf.qrcode.activity.SingleProductInfoDetailActivity.EventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings never tests bit 0x2 by itself: with flags 0x2, both 0x2 & 0x5 and
            // 0x2 & 0x4 are 0, so the pass changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; a notice for any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodInfoBean((com.valvatro.wowcolourshelf.qrcode.bean.GoodInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * GoodInfoBean has no @Bindable getters, so only whole-object changes (id 0) are seen.
     */
    private boolean onChangeGoodInfoBean(com.valvatro.wowcolourshelf.qrcode.bean.GoodInfoBean GoodInfoBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // A true result makes the base class schedule a rebind, so setting 0x1 here is enough
            // for the next pass to rewrite every text.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works on one bean even if the setter replaces it
        // meanwhile.
        com.valvatro.wowcolourshelf.qrcode.bean.GoodInfoBean goodInfoBean = mGoodInfoBean;
        // Every value starts null and stays null when the bean is null; the plain texts are then
        // written as null, and the labelled ones show the label alone.
        java.lang.String goodInfoBeanStoreName = null;
        java.lang.String goodInfoBeanSkuName = null;
        java.lang.String goodInfoBeanSkuCode = null;
        java.lang.String goodInfoBeanBarCode = null;
        java.lang.String goodInfoBeanDisplayName = null;
        java.lang.String goodInfoBeanSmallCategoryName = null;
        java.lang.String goodInfoBeanStoreAvailableCnt = null;
        java.lang.String goodInfoBeanStoreOnbilCnt = null;
        java.lang.String goodInfoBeanStoreStockQtyDp = null;
        java.lang.String goodInfoBeanWarehouseStockQtyDp = null;
        java.lang.String goodInfoBeanSalesQtyDp = null;

        // 0x5 is goodInfoBean or full refresh.
        if ((dirtyFlags & 0x5L) != 0) {

                // Example: after setGoodInfoBean(null) the flags are 0x1; 0x1 & 0x5 is 1, so the
                // texts are rewritten from these nulls, while 0x1 & 0x4 is 0 and the click
                // listeners stay as they were.
                if (goodInfoBean != null) {
                    goodInfoBeanStoreName = goodInfoBean.getStoreName();
                    goodInfoBeanSkuName = goodInfoBean.getSkuName();
                    goodInfoBeanSkuCode = goodInfoBean.getSkuCode();
                    goodInfoBeanBarCode = goodInfoBean.getBarCode();
                    goodInfoBeanDisplayName = goodInfoBean.getDisplayName();
                    goodInfoBeanSmallCategoryName = goodInfoBean.getSmallCategoryName();
                    goodInfoBeanStoreAvailableCnt = goodInfoBean.getStoreAvailableCnt();
                    goodInfoBeanStoreOnbilCnt = goodInfoBean.getStoreOnbilCnt();
                    goodInfoBeanStoreStockQtyDp = goodInfoBean.getStoreStockQtyDp();
                    goodInfoBeanWarehouseStockQtyDp = goodInfoBean.getWarehouseStockQtyDp();
                    goodInfoBeanSalesQtyDp = goodInfoBean.getSalesQtyDp();
                }
        }
            // Repeats the mask test of the block above; all eleven text views are written together
            // whenever either bit is set, even if only one getter's value changed.
            if ((dirtyFlags & 0x5L) != 0) {

                // @string/label_x(value ?? ``): a missing value shows the label alone.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwStoreName, goodInfoBeanStoreName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, goodInfoBeanSkuName);
                // getString formats the resource with the value as its argument; the null check
                // passes an empty string instead, so the word "null" never reaches the text.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3.getResources().getString(R.string.label_sku_code, ((goodInfoBeanSkuCode) == (null)) ? ("") : (goodInfoBeanSkuCode)));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4.getResources().getString(R.string.label_bar_code, ((goodInfoBeanBarCode) == (null)) ? ("") : (goodInfoBeanBarCode)));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5.getResources().getString(R.string.label_display_class, ((goodInfoBeanDisplayName) == (null)) ? ("") : (goodInfoBeanDisplayName)));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6.getResources().getString(R.string.label_small_category, ((goodInfoBeanSmallCategoryName) == (null)) ? ("") : (goodInfoBeanSmallCategoryName)));
                // The three stock counts are shown as raw strings with no label, and these three
                // views are also the clickable ones.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, goodInfoBeanStoreAvailableCnt);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, goodInfoBeanStoreOnbilCnt);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, goodInfoBeanStoreStockQtyDp);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mboundView10.getResources().getString(R.string.label_warehouse_stock, ((goodInfoBeanWarehouseStockQtyDp) == (null)) ? ("") : (goodInfoBeanWarehouseStockQtyDp)));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mboundView11.getResources().getString(R.string.label_sales_qty, ((goodInfoBeanSalesQtyDp) == (null)) ? ("") : (goodInfoBeanSalesQtyDp)));
            }
            // The click listeners are fixed, so only the first pass sets them.
            if ((dirtyFlags & 0x4L) != 0) {

                this.mboundView7.setOnClickListener(mCallback1);
                this.mboundView8.setOnClickListener(mCallback2);
                this.mboundView9.setOnClickListener(mCallback3);
            }
    }
    /**
     * Reads mListener when the click arrives; with no listener set the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local, so the null check and the call use the same listener even if
        // setListener runs between them.
        com.valvatro.wowcolourshelf.qrcode.activity.SingleProductInfoDetailActivity.EventListener listener = mListener;
        if (listener == null) {
            return;
        }
        // A sourceId outside 1 to 3 matches no case, and the click is dropped.
        switch(sourceId) {
            case 1: {
                listener.availableCntClick(callbackArg_0);
                break;
            }
            case 2: {
                listener.storeOnbilCntClick(callbackArg_0);
                break;
            }
            case 3: {
                listener.storeStockQtyDpClick(callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodInfoBean
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
