/*
 * Pushes values from a StoreInfoBean and a ShelfDisplayBean into the store-info views, recomputing
 * only the texts whose inputs changed. Setting a variable, or a property change reported by an
 * observed bean, ORs a bit into mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears the flags under the lock, calls only the bean getters whose bits are set, and writes the
 * results with setRight_con or setEdit_con. Bit 0x100 stands for a full rebind: invalidateAll sets
 * it, and every mask includes it, so all seven views refresh after construction.
 */
package com.valvatro.wowcolourshelf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valvatro.wowcolourshelf.R;

public class FragmentStoreInfoBindingImpl extends FragmentStoreInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these four views are looked up by id; the constructor reads slots 1 to 7 for the
        // bound item views and slot 0 for the root, so every index must stay in step with that
        // constructor.
        sViewsWithIds.put(R.id.view_da_line, 8);
        sViewsWithIds.put(R.id.tvw_door_area, 9);
        sViewsWithIds.put(R.id.view_sc_line, 10);
        sViewsWithIds.put(R.id.tvw_all_ds_num, 11);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;

    public FragmentStoreInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, seven bound item views and the four views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentStoreInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots for the two beans, slot 0 for store and slot 1 for
        // shelfDisplay, matching the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ConLRItemView) bindings[2]
            , (com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ConLRItemView) bindings[4]
            , (com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ConLRItemView) bindings[1]
            , (com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ConLRItemView) bindings[3]
            , (com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ConLRItemView) bindings[6]
            , (com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ConLRItemView) bindings[5]
            , (com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.StoreInfoItemView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        this.clrArea.setTag(null);
        this.clrCity.setTag(null);
        this.clrCountry.setTag(null);
        this.clrProvince.setTag(null);
        this.clrShelf.setTag(null);
        this.clrSpaceBox.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.siT01Shelf.setTag(null);
        setRootTag(root);
        // Forces the first pass; with both beans still null the views show empty location texts,
        // "0.0" and "0" with their unit suffixes, and an empty shelf count.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the catch-all bit; every read and write mask in executeBindings
                // contains it, so this single bit refreshes all seven views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 and 21 are the property ids of store and shelfDisplay, the same values passed to
        // notifyPropertyChanged; any other id is rejected with false.
        if (28 == variableId) {
            setStore((com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean) variable);
        }
        else if (21 == variableId) {
            setShelfDisplay((com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean Store) {
        // Moves observer slot 0 from the previous bean to this one, so later property changes of
        // the new bean arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Store);
        this.mStore = Store;
        synchronized(this) {
            // 0x1 appears in every store mask, so a new store recomputes all six store-driven
            // texts.
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners on this binding that property 28 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setShelfDisplay(@Nullable com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean ShelfDisplay) {
        // Slot 1 tracks shelfDisplay, and bit 0x2 feeds only the shelf count shown in siT01Shelf.
        updateRegistration(1, ShelfDisplay);
        this.mShelfDisplay = ShelfDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for store, 1 for shelfDisplay;
        // a true return tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStore((com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean) object, fieldId);
            case 1 :
                return onChangeShelfDisplay((com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStore(com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean Store, int fieldId) {
        // fieldId 0 means the whole bean changed, so the same bit as setStore is set; each other
        // id marks a single property, for example id 3 sets 0x4, which appears only in the country
        // mask 0x105.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Property ids not used by this layout return false, so they cause no rebind.
        return false;
    }
    private boolean onChangeShelfDisplay(com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean ShelfDisplay, int fieldId) {
        // Only a whole-object change of shelfDisplay is tracked; any other fieldId returns false
        // without marking anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The beans are read once into locals so every view in this pass uses the same objects.
        com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean store = mStore;
        com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean shelfDisplay = mShelfDisplay;
        java.lang.String storeCity = null;
        java.lang.String storeCountry = null;
        java.lang.String storeProvince = null;
        java.lang.String storeFirstArea = null;
        java.lang.String storeSideShelfHeightString = null;
        java.lang.String storeSpaceBoxNumString = null;
        int shelfDisplayT01ShelfNum = 0;
        boolean shelfDisplayT01ShelfNumInt0 = false;
        java.lang.String shelfDisplayT01ShelfNumString = null;
        java.lang.String siT01ShelfEditCon = null;

        // 0x1fd is the union of all store masks (0x1, 0x4 through 0x80, and 0x100), so store
        // getters are skipped entirely when only shelfDisplay changed.
        if ((dirtyFlags & 0x1fdL) != 0) {

                // Each store mask is 0x101 plus one property bit, e.g. 0x121 means store replaced,
                // full rebind, or city changed.
                if ((dirtyFlags & 0x121L) != 0) {
                        if (store != null) {
                            // read store.city
                            storeCity = store.getCity();
                        }
                }
                if ((dirtyFlags & 0x105L) != 0) {
                        if (store != null) {
                            // read store.country
                            storeCountry = store.getCountry();
                        }
                }
                if ((dirtyFlags & 0x111L) != 0) {
                        if (store != null) {
                            // read store.province
                            storeProvince = store.getProvince();
                        }
                }
                // With a null store the height stays 0.0 and the text becomes "0.0" plus the
                // suffix; a height of 2.5 gives "2.5" plus the suffix, using Java's
                // double-to-string conversion.
                if ((dirtyFlags & 0x181L) != 0) {
                        double storeSideShelfHeight = 0.0;
                        if (store != null) {
                            // read store.sideShelfHeight
                            storeSideShelfHeight = store.getSideShelfHeight();
                        }
                        // read store.sideShelfHeight + "米"
                        storeSideShelfHeightString = (storeSideShelfHeight) + ("米");
                }
                if ((dirtyFlags & 0x109L) != 0) {
                        if (store != null) {
                            // read store.firstArea
                            storeFirstArea = store.getFirstArea();
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {
                        // The same pattern applies to the integer count: a null store gives "0"
                        // plus the suffix, and 3 gives "3" plus the suffix.
                        int storeSpaceBoxNum = 0;
                        if (store != null) {
                            // read store.spaceBoxNum
                            storeSpaceBoxNum = store.getSpaceBoxNum();
                        }
                        // read store.spaceBoxNum + "层"
                        storeSpaceBoxNumString = (storeSpaceBoxNum) + ("层");
                }
        }
        // 0x102 means shelfDisplay was replaced or a full rebind was requested.
        if ((dirtyFlags & 0x102L) != 0) {

                // A null shelfDisplay leaves the count at 0, so the positive test below is false.
                if (shelfDisplay != null) {
                    // read shelfDisplay.t01ShelfNum
                    shelfDisplayT01ShelfNum = shelfDisplay.getT01ShelfNum();
                }

                // read shelfDisplay.t01ShelfNum > 0
                shelfDisplayT01ShelfNumInt0 = shelfDisplayT01ShelfNum > 0;
            // The chosen branch is recorded in the local copy only, as 0x400 for a positive count
            // or 0x200 otherwise; only 0x400 is checked afterwards, to decide whether the number
            // string is built.
            if((dirtyFlags & 0x102L) != 0) {
                if(shelfDisplayT01ShelfNumInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // read "" + shelfDisplay.t01ShelfNum
                shelfDisplayT01ShelfNumString = "" + shelfDisplayT01ShelfNum;
        }
        // Example: a count of 5 gives "5", while 0 or any negative count gives an empty string, so
        // the field shows nothing instead of 0.
        if ((dirtyFlags & 0x102L) != 0) {
                // read shelfDisplay.t01ShelfNum > 0 ? "" + shelfDisplay.t01ShelfNum : ""
                siT01ShelfEditCon = ((shelfDisplayT01ShelfNumInt0) ? (shelfDisplayT01ShelfNumString) : (""));
        }

        // Each view is written under the same mask that guarded its value's computation, so a view
        // is never set from a value that was skipped this pass.
        if ((dirtyFlags & 0x109L) != 0) {
                this.clrArea.setRight_con(storeFirstArea);
        }
        if ((dirtyFlags & 0x121L) != 0) {
                this.clrCity.setRight_con(storeCity);
        }
        if ((dirtyFlags & 0x105L) != 0) {
                this.clrCountry.setRight_con(storeCountry);
        }
        if ((dirtyFlags & 0x111L) != 0) {
                this.clrProvince.setRight_con(storeProvince);
        }
        if ((dirtyFlags & 0x181L) != 0) {
                this.clrShelf.setRight_con(storeSideShelfHeightString);
        }
        if ((dirtyFlags & 0x141L) != 0) {
                this.clrSpaceBox.setRight_con(storeSpaceBoxNumString);
        }
        if ((dirtyFlags & 0x102L) != 0) {
                this.siT01Shelf.setEdit_con(siT01ShelfEditCon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): shelfDisplay
        flag 2 (0x4L): store.country
        flag 3 (0x8L): store.firstArea
        flag 4 (0x10L): store.province
        flag 5 (0x20L): store.city
        flag 6 (0x40L): store.spaceBoxNum
        flag 7 (0x80L): store.sideShelfHeight
        flag 8 (0x100L): null
        flag 9 (0x200L): shelfDisplay.t01ShelfNum > 0 ? "" + shelfDisplay.t01ShelfNum : ""
        flag 10 (0x400L): shelfDisplay.t01ShelfNum > 0 ? "" + shelfDisplay.t01ShelfNum : ""
    flag mapping end*/
}
