/*
 * Passes two values down to an included child binding. Setters store a value, set its dirty bit
 * and request a rebind. executeBindings then pushes into the child only the values whose own bit
 * or the refresh bit is set, and runs the child's pending bindings in the same pass. The child is
 * registered as a contained binding, and invalidateAll, hasPendingBindings and setLifecycleOwner
 * all forward to it, so parent and child refresh and report pending work together.
 */
package com.valvatro.wowcolourshelf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valvatro.wowcolourshelf.BR;
import com.valvatro.wowcolourshelf.R;

/**
 * Binds activity_store_shelf_apply. It shows nothing itself: detailBean and presenter go on to the
 * included include_store_shelf_apply (slot 2, inside the scroll view tagged binding_1), which
 * observes them. mDirtyFlags bits: 0x1 detailBean, 0x2 presenter, 0x4 full refresh.
 */
public class ActivityStoreShelfApplyBindingImpl extends ActivityStoreShelfApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in all: the root, the scroll view, the include's binding and the two
        // id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside slot 1, the scroll view, and its child binding is stored in slot
        // 2 of the bindings array.
        sIncludes.setIncludes(1,
            new String[] {"include_store_shelf_apply"},
            new int[] {2},
            new int[] {R.layout.include_store_shelf_apply});
        // Slots 3 and 4 are views with ids but no bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 3);
        sViewsWithIds.put(R.id.btn_add_store_shelf, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView1;
    @Nullable
    private final com.valvatro.wowcolourshelf.databinding.IncludeStoreShelfApplyBinding mboundView11;

    public ActivityStoreShelfApplyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityStoreShelfApplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed objects: the variables are only passed on.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        // The cast requires slot 2 to hold an IncludeStoreShelfApplyBinding, which mapBindings
        // builds from the include declared above.
        this.mboundView11 = (com.valvatro.wowcolourshelf.databinding.IncludeStoreShelfApplyBinding) bindings[2];
        // Registers the child as contained, so its rebind requests go through this parent instead
        // of being scheduled on their own.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, because this parent only pushes values into it and does
        // not redraw its views.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since executeBindings runs the child's
        // bindings as well.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids are compared with BR constants; an id matching neither leaves both variables
            // unchanged and returns false.
            if (BR.detailBean == variableId) {
                setDetailBean((com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean) variable);
            }
            else if (BR.presenter == variableId) {
                setPresenter((com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDetailBean(@Nullable com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean DetailBean) {
        // The bean is only stored and not observed here, so a later change inside the same bean
        // reaches the child only through the child's own observation.
        this.mDetailBean = DetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailBean);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so lifecycle-aware values it binds follow this binding's
        // owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean detailBean = mDetailBean;
        com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter presenter = mPresenter;

        // 0x5 is detailBean or full refresh, 0x6 presenter or full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after setPresenter alone the flags are 0x2; 0x2 & 0x5 is 0, so the child
            // keeps its current detailBean, while 0x2 & 0x6 is 2 and the presenter is pushed.
            this.mboundView11.setDetailBean(detailBean);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView11.setPresenter(presenter);
        }
        // Runs the child's pending bindings now, within this pass, instead of waiting for the
        // child's own scheduled rebind.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
