/*
 * Binds a store shelf application layout to a presenter, which supplies the add-shelf label and
 * icon, and to a detail bean, whose store and shelf display objects supply the other views.
 * Setters and change callbacks only set bits in a shared dirty mask under this object's lock.
 * executeBindings later takes and clears that mask, recomputes the values whose bits are set and
 * rewrites just those views. The nested store and shelf display objects are re-registered for
 * change events each time they are re-read, so replacing them on the detail bean keeps updates
 * flowing.
 */
package com.valvatro.wowcolourshelf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valvatro.wowcolourshelf.R;

/**
 * Dirty bits: 0x1 presenter, 0x2 store, 0x4 shelf display, 0x8 detail bean, 0x10 to 0x100 the
 * store's codeAName, CPC, firstArea, spaceBoxNum and sideShelfHeight in that order, and 0x200 a
 * full refresh set by invalidateAll.
 */
public class IncludeStoreShelfApplyBindingImpl extends IncludeStoreShelfApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so there is nothing to map for them.
        sIncludes = null;
        // Views that have ids but no bound values get slots 12 to 18 of the bindings array; slots
        // 0 to 11 hold the views that receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.view_da_line, 13);
        sViewsWithIds.put(R.id.tvw_door_area, 14);
        sViewsWithIds.put(R.id.view_sc_line, 15);
        sViewsWithIds.put(R.id.tvw_all_ds_num, 16);
        sViewsWithIds.put(R.id.tvw_setShelf_rule, 17);
        sViewsWithIds.put(R.id.clt_editShelf, 18);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public IncludeStoreShelfApplyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 19 covers slots 0 to 18, the highest slot being 18 for clt_editShelf.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private IncludeStoreShelfApplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registration slots, ids 0 to 3, which onFieldChange
        // switches on.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.StoreInfoItemView) bindings[5]
            , (com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.StoreInfoItemView) bindings[4]
            , (com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.StoreInfoItemView) bindings[7]
            , (com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.StoreInfoItemView) bindings[6]
            , (com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.StoreInfoItemView) bindings[8]
            , (com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.StoreInfoItemView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            );
        // Clears the tags that mapping relied on to find the bound views, so those views keep no
        // leftover tag.
        this.ivwEditShelf.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.siShelfHigh.setTag(null);
        this.siSpaceBox.setTag(null);
        this.siStoreLength.setTag(null);
        this.siStoreLevel.setTag(null);
        this.siStoreWidth.setTag(null);
        this.siT01Shelf.setTag(null);
        this.tvwArea.setTag(null);
        this.tvwEditShelf.setTag(null);
        this.tvwStoreName.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so every view is filled once before
        // any input is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x200 is part of every mask tested in executeBindings,
                // so this one bit forces every value to be recomputed and every view to be
                // rewritten.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it now, so several changes made together
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views are out of date, whether it came from a setter, a change
            // callback or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 26 routes to setPresenter and id 12 to setDetailBean; any other id changes
     * nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 26: presenter
            if (26 == variableId) {
                setPresenter((com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter) variable);
            }
            // 12: detailBean
            else if (12 == variableId) {
                setDetailBean((com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPresenter(@Nullable com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter Presenter) {
        // Puts the presenter in registration slot 0, dropping any earlier presenter's listener, so
        // its change events reach onFieldChange case 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding itself that the presenter property changed, separate
        // from the view refresh requested next.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setDetailBean(@Nullable com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean DetailBean) {
        // Slot 3 watches the detail bean; bit 0x8 falls inside both the store mask 0x3fa and the
        // shelf display mask 0x20c, so a new bean causes both children to be re-read and
        // re-registered.
        updateRegistration(3, DetailBean);
        this.mDetailBean = DetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration; returning true tells
        // the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter) object, fieldId);
            case 1 :
                return onChangeDetailBeanStore((com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean) object, fieldId);
            case 2 :
                return onChangeDetailBeanShelfDisplay((com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean) object, fieldId);
            case 3 :
                return onChangeDetailBean((com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter Presenter, int fieldId) {
        // Only a change of the whole presenter, fieldId 0, is tracked, and it sets bit 0x1, which
        // refreshes both the add-shelf icon and its label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBeanStore(com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean Store, int fieldId) {
        // A change of the whole store sets 0x2, which is in every store-derived mask, so all five
        // store views are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // codeAName
        else if (fieldId == 5) {
            // A codeAName change sets only 0x10, so executeBindings passes 0x21a and rewrites just
            // the store name view.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // CPC
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // firstArea
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // spaceBoxNum
        else if (fieldId == 7) {
            // For example, a spaceBoxNum change sets 0x80; it passes only 0x28a among the store
            // view masks, so only siSpaceBox is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // sideShelfHeight
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBeanShelfDisplay(com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean ShelfDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBean(com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean DetailBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // store
        else if (fieldId == 28) {
            // A new store object on the bean marks 0x2, so the store is re-read and its
            // registration moved to the new object.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // shelfDisplay
        else if (fieldId == 21) {
            // A new shelf display marks 0x4, which refreshes the four shelf size fields.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock; a change during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once, so the whole pass works on the same presenter and bean even if a
        // setter runs meanwhile.
        com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter presenter = mPresenter;
        java.lang.String presenterAddShelfStatus = null;
        com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean detailBean = mDetailBean;
        android.graphics.drawable.Drawable presenterAddShelfDrawableByStatus = null;
        java.lang.String detailBeanStoreCPC = null;
        com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean detailBeanStore = null;
        java.lang.String detailBeanStoreSpaceBoxNum = null;
        com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean detailBeanShelfDisplay = null;
        double detailBeanShelfDisplayWidth = 0;
        int detailBeanShelfDisplayFloorNum = 0;
        java.lang.String detailBeanStoreSideShelfHeight = null;
        double detailBeanShelfDisplayLength = 0;
        int detailBeanShelfDisplayT01ShelfNum = 0;
        java.lang.String detailBeanStoreFirstArea = null;
        java.lang.String detailBeanStoreCodeAName = null;
        java.lang.String detailBeanShelfDisplayWidthText = null;
        java.lang.String detailBeanShelfDisplayLengthText = null;
        java.lang.String detailBeanShelfDisplayFloorNumText = null;
        java.lang.String detailBeanShelfDisplayT01ShelfNumText = null;

        // 0x201 means the presenter changed or a full refresh was asked for; with a null presenter
        // both values stay null.
        if ((dirtyFlags & 0x201L) != 0) {

                if (presenter != null) {
                    // read presenter.addShelfStatus
                    presenterAddShelfStatus = presenter.getAddShelfStatus();
                    // read presenter.addShelfDrawableByStatus
                    presenterAddShelfDrawableByStatus = presenter.getAddShelfDrawableByStatus();
                }
        }
        // 0x3fe covers every bit except the presenter's, so any bean-side change enters this
        // block.
        if ((dirtyFlags & 0x3feL) != 0) {

            if ((dirtyFlags & 0x3faL) != 0) {

                if (detailBean != null) {
                    // read detailBean.store
                    detailBeanStore = detailBean.getStore();
                }
                // Runs even when the store is null, which removes the listener from the previous
                // store so it no longer triggers rebinds.
                updateRegistration(1, detailBeanStore);

                if ((dirtyFlags & 0x22aL) != 0) {
                    if (detailBeanStore != null) {
                        // read detailBean.store.CPC
                        detailBeanStoreCPC = detailBeanStore.getCPC();
                    }
                }
                // Concatenation turns the number into text; a null store gives "0", and
                // spaceBoxNum 12 gives "12".
                if ((dirtyFlags & 0x28aL) != 0) {
                    // read "" + detailBean.store.spaceBoxNum
                    detailBeanStoreSpaceBoxNum = "" + ((detailBeanStore != null) ? detailBeanStore.getSpaceBoxNum() : 0);
                }
                if ((dirtyFlags & 0x24aL) != 0) {
                    if (detailBeanStore != null) {
                        // read detailBean.store.firstArea
                        detailBeanStoreFirstArea = detailBeanStore.getFirstArea();
                    }
                }
                // A null store gives "0.0", because the fallback 0.0 is a double.
                if ((dirtyFlags & 0x30aL) != 0) {
                    // read "" + detailBean.store.sideShelfHeight
                    detailBeanStoreSideShelfHeight = "" + ((detailBeanStore != null) ? detailBeanStore.getSideShelfHeight() : 0.0);
                }
                if ((dirtyFlags & 0x21aL) != 0) {
                    if (detailBeanStore != null) {
                        // read detailBean.store.codeAName
                        detailBeanStoreCodeAName = detailBeanStore.getCodeAName();
                    }
                }
            }
            // 0x20c is the shelf display, the detail bean or a full refresh.
            if ((dirtyFlags & 0x20cL) != 0) {

                if (detailBean != null) {
                    // read detailBean.shelfDisplay
                    detailBeanShelfDisplay = detailBean.getShelfDisplay();
                }
                updateRegistration(2, detailBeanShelfDisplay);

                // With a null shelf display all four numbers stay 0, so all four fields below
                // become empty text.
                if (detailBeanShelfDisplay != null) {
                    detailBeanShelfDisplayWidth = detailBeanShelfDisplay.getWidth();
                    detailBeanShelfDisplayLength = detailBeanShelfDisplay.getLength();
                    detailBeanShelfDisplayFloorNum = detailBeanShelfDisplay.getFloorNum();
                    detailBeanShelfDisplayT01ShelfNum = detailBeanShelfDisplay.getT01ShelfNum();
                }

                // values that are not positive are shown as empty text
                detailBeanShelfDisplayWidthText = (detailBeanShelfDisplayWidth > 0.0) ? ("" + detailBeanShelfDisplayWidth) : "";
                // For example, length 3.5 gives "3.5", while 0 or a negative length gives "".
                detailBeanShelfDisplayLengthText = (detailBeanShelfDisplayLength > 0.0) ? ("" + detailBeanShelfDisplayLength) : "";
                detailBeanShelfDisplayFloorNumText = (detailBeanShelfDisplayFloorNum > 0) ? ("" + detailBeanShelfDisplayFloorNum) : "";
                detailBeanShelfDisplayT01ShelfNumText = (detailBeanShelfDisplayT01ShelfNum > 0) ? ("" + detailBeanShelfDisplayT01ShelfNum) : "";
            }
        }

            // Each view write uses the same mask as the value it shows, so a view is only written
            // when that value was recomputed in this pass.
            if ((dirtyFlags & 0x201L) != 0) {

                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivwEditShelf, presenterAddShelfDrawableByStatus);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwEditShelf, presenterAddShelfStatus);
            }
            if ((dirtyFlags & 0x22aL) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailBeanStoreCPC);
            }
            if ((dirtyFlags & 0x30aL) != 0) {

                // setEdit_con receives sideShelfHeight as text, such as "0.0" when no store is
                // set.
                this.siShelfHigh.setEdit_con(detailBeanStoreSideShelfHeight);
            }
            if ((dirtyFlags & 0x28aL) != 0) {

                this.siSpaceBox.setEdit_con(detailBeanStoreSpaceBoxNum);
            }
            if ((dirtyFlags & 0x20cL) != 0) {

                // All four size fields are written together because they share the single bit 0x4.
                this.siStoreLength.setEdit_con(detailBeanShelfDisplayLengthText);
                this.siStoreLevel.setEdit_con(detailBeanShelfDisplayFloorNumText);
                this.siStoreWidth.setEdit_con(detailBeanShelfDisplayWidthText);
                this.siT01Shelf.setEdit_con(detailBeanShelfDisplayT01ShelfNumText);
            }
            if ((dirtyFlags & 0x24aL) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwArea, detailBeanStoreFirstArea);
            }
            if ((dirtyFlags & 0x21aL) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvwStoreName, detailBeanStoreCodeAName);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
