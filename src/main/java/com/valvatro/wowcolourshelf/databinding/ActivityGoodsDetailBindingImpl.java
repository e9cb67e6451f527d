/*
 * Concrete binding for the goods detail layout. mapBindings walks the root view and fills a
 * 25-slot array: slot 0 holds the root LinearLayout, and slots 1 to 24 hold the views listed in
 * sViewsWithIds. The private constructor casts each slot into the matching parent field. With no
 * variables the dirty-flag logic has one bit: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it under the same lock without
 * touching any view.
 */
package com.valvatro.wowcolourshelf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valvatro.wowcolourshelf.R;

/**
 * Binding with no variables and no expressions. Only one dirty bit exists, and a rebind does
 * nothing but clear it.
 */
public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, in layout order. Slot 0 is the root
        // LinearLayout, so the ids take slots 1 to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_goods_name, 2);
        sViewsWithIds.put(R.id.tv_store_name, 3);
        sViewsWithIds.put(R.id.tv_retail_price, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_code1, 6);
        sViewsWithIds.put(R.id.tv_code2, 7);
        sViewsWithIds.put(R.id.tv_code3, 8);
        sViewsWithIds.put(R.id.tv_code4, 9);
        sViewsWithIds.put(R.id.tv_code5, 10);
        sViewsWithIds.put(R.id.tv_code6, 11);
        sViewsWithIds.put(R.id.fl_data, 12);
        sViewsWithIds.put(R.id.tv_value1, 13);
        sViewsWithIds.put(R.id.tv_value2, 14);
        sViewsWithIds.put(R.id.tv_value3, 15);
        sViewsWithIds.put(R.id.tv_value4, 16);
        sViewsWithIds.put(R.id.tv_value5, 17);
        sViewsWithIds.put(R.id.tv_value6, 18);
        sViewsWithIds.put(R.id.tv_value7, 19);
        sViewsWithIds.put(R.id.tv_value8, 20);
        sViewsWithIds.put(R.id.tv_value11, 21);
        sViewsWithIds.put(R.id.tv_value12, 22);
        sViewsWithIds.put(R.id.tv_value13, 23);
        sViewsWithIds.put(R.id.tv_value14, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 25 is the array size, the root plus 24 id-bearing views; a slot number above 24 in
     * sViewsWithIds would need this raised too.
     */
    public ActivityGoodsDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's name order, not slot order, so flData takes
        // slot 12 and ivImage slot 1. The 0 here means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapBindings has used it, and setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so a first binding pass is scheduled, though that pass has
        // nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, labelled null in the mapping at the end, so every
                // invalidation sets the same bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a flag set by another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables to check against, any id is accepted and true is always returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped to zero inside the lock; with no expressions, nothing is
            // applied afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
