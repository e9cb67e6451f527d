/*
 * Maps layout resources and root-view tags to binding classes for seven layouts, and looks up
 * names for binding property ids. getDataBinder turns an R.layout id into a local constant from 1
 * to 7 through INTERNAL_LAYOUT_ID_LOOKUP. The switch then checks that the root view's tag is the
 * expected string before building the matching BindingImpl. getLayoutId goes the other way, from
 * tag to R.layout id, and convertBrIdToString turns BR ids into names. collectDependencies returns
 * two more mappers, one for base adapters and one for minisolibrary.
 */
package com.valvatro.wowcolourshelf;

import android.databinding.DataBinderMapper;

import com.valvatro.wowcolourshelf.databinding.ActivityGoodsDetailBindingImpl;
import com.valvatro.wowcolourshelf.databinding.ActivityRegionalDataBindingImpl;
import com.valvatro.wowcolourshelf.databinding.ActivitySingleProductInfoBindingImpl;
import com.valvatro.wowcolourshelf.databinding.ActivityStoreShelfApplyBindingImpl;
import com.valvatro.wowcolourshelf.databinding.FragmentRegionalDataBindingImpl;
import com.valvatro.wowcolourshelf.databinding.FragmentStoreInfoBindingImpl;
import com.valvatro.wowcolourshelf.databinding.IncludeStoreShelfApplyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these seven.
   */
  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 1;

  private static final int LAYOUT_ACTIVITYREGIONALDATA = 2;

  private static final int LAYOUT_ACTIVITYSINGLEPRODUCTINFO = 3;

  private static final int LAYOUT_ACTIVITYSTORESHELFAPPLY = 4;

  private static final int LAYOUT_FRAGMENTREGIONALDATA = 5;

  private static final int LAYOUT_FRAGMENTSTOREINFO = 6;

  private static final int LAYOUT_INCLUDESTORESHELFAPPLY = 7;

  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvatro.wowcolourshelf.R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvatro.wowcolourshelf.R.layout.activity_regional_data, LAYOUT_ACTIVITYREGIONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvatro.wowcolourshelf.R.layout.activity_single_product_info, LAYOUT_ACTIVITYSINGLEPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvatro.wowcolourshelf.R.layout.activity_store_shelf_apply, LAYOUT_ACTIVITYSTORESHELFAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvatro.wowcolourshelf.R.layout.fragment_regional_data, LAYOUT_FRAGMENTREGIONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvatro.wowcolourshelf.R.layout.fragment_store_info, LAYOUT_FRAGMENTSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvatro.wowcolourshelf.R.layout.include_store_shelf_apply, LAYOUT_INCLUDESTORESHELFAPPLY);
  }

  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // Example: a layoutId not in the table gets 0 here, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must exist and match exactly: a null tag throws RuntimeException, and any other
      // tag throws IllegalArgumentException naming the layout and the tag received.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          // For instance, a root view tagged "layout/activity_goods_detail_0" for
          // activity_goods_detail yields an ActivityGoodsDetailBindingImpl.
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGIONALDATA: {
          if ("layout/activity_regional_data_0".equals(tag)) {
            return new ActivityRegionalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_regional_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLEPRODUCTINFO: {
          if ("layout/activity_single_product_info_0".equals(tag)) {
            return new ActivitySingleProductInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_product_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORESHELFAPPLY: {
          if ("layout/activity_store_shelf_apply_0".equals(tag)) {
            return new ActivityStoreShelfApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_shelf_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGIONALDATA: {
          if ("layout/fragment_regional_data_0".equals(tag)) {
            return new FragmentRegionalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_regional_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREINFO: {
          if ("layout/fragment_store_info_0".equals(tag)) {
            return new FragmentStoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESTORESHELFAPPLY: {
          if ("layout/include_store_shelf_apply_0".equals(tag)) {
            return new IncludeStoreShelfApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_store_shelf_apply is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; no binding is built, so this
    // overload either returns null or throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the map both give 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_store_info_0" returns R.layout.fragment_store_info, the same
    // pairing getDataBinder checks from the other side.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry, such as 38 or above, returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The returned list keeps insertion order: the base adapters mapper first, then the
    // minisolibrary mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valvatro.minisolibrary.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds ids 0 to 37 with the same numbers and names as the BR constants, so both must change
     * together.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(39);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handleBy");
      sKeys.put(2, "shelfDisplayBean");
      sKeys.put(3, "country");
      sKeys.put(4, "city");
      sKeys.put(5, "codeAName");
      sKeys.put(6, "displayName");
      sKeys.put(7, "spaceBoxNum");
      sKeys.put(8, "listener");
      sKeys.put(9, "updatedDate");
      sKeys.put(10, "statisticsList");
      sKeys.put(11, "shelfName");
      sKeys.put(12, "detailBean");
      sKeys.put(13, "picUrlList");
      sKeys.put(14, "province");
      sKeys.put(15, "shelfDisplayId");
      sKeys.put(16, "cPC");
      sKeys.put(17, "handleDate");
      sKeys.put(18, "secondArea");
      sKeys.put(19, "storeName");
      sKeys.put(20, "logId");
      sKeys.put(21, "shelfDisplay");
      sKeys.put(22, "addShelfStatus");
      sKeys.put(23, "approvalStatus");
      sKeys.put(24, "approvalLogList");
      sKeys.put(25, "quantity");
      sKeys.put(26, "presenter");
      sKeys.put(27, "isDelete");
      sKeys.put(28, "store");
      sKeys.put(29, "receiveBy");
      sKeys.put(30, "message");
      sKeys.put(31, "shelfDetailList");
      sKeys.put(32, "createdDate");
      sKeys.put(33, "firstArea");
      sKeys.put(34, "goodInfoBean");
      sKeys.put(35, "sideShelfHeight");
      sKeys.put(36, "comment");
      sKeys.put(37, "storeCode");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so a tag must be changed
     * in both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_goods_detail_0", com.valvatro.wowcolourshelf.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_regional_data_0", com.valvatro.wowcolourshelf.R.layout.activity_regional_data);
      sKeys.put("layout/activity_single_product_info_0", com.valvatro.wowcolourshelf.R.layout.activity_single_product_info);
      sKeys.put("layout/activity_store_shelf_apply_0", com.valvatro.wowcolourshelf.R.layout.activity_store_shelf_apply);
      sKeys.put("layout/fragment_regional_data_0", com.valvatro.wowcolourshelf.R.layout.fragment_regional_data);
      sKeys.put("layout/fragment_store_info_0", com.valvatro.wowcolourshelf.R.layout.fragment_store_info);
      sKeys.put("layout/include_store_shelf_apply_0", com.valvatro.wowcolourshelf.R.layout.include_store_shelf_apply);
    }
  }
}
