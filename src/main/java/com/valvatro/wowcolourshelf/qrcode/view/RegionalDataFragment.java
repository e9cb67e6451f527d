/*
 * Fragment that shows a title, a total and a list of store values sortable by valNum. newInstance
 * packs the title, total and list into the arguments. The first onCreateView inflates the layout,
 * reads them back and sorts the list. The sort bar's selected state holds the current order:
 * selected means ascending, so each click flips it. One particular title starts in descending
 * order, every other title ascending.
 */
package com.valvatro.wowcolourshelf.qrcode.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.qrcode.bean.RegionalDataBean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class RegionalDataFragment extends Fragment {

  private View mView;
  private TextView mTvType;
  private LinearLayout mLlSort;
  private ImageView mIvAscending;
  private ImageView mIvDescending;
  private RegionalDataList mRecyclerView;
  private List<RegionalDataBean.Value> mData;
  private String mTitle;
  private String mTotalValue;
  private TextView mTvTypeName;
  private TextView mTvValueTotal;

  /**
   * The list is cast to Serializable, so a List implementation that is not Serializable makes this
   * throw ClassCastException. Appending "" turns a null total into the text "null".
   */
  public static RegionalDataFragment newInstance(String title, String totalValue,
      List<RegionalDataBean.Value> data) {
    Bundle args = new Bundle();
    RegionalDataFragment fragment = new RegionalDataFragment();
    args.putSerializable("data", (Serializable) data);
    args.putString("title", title);
    args.putString("totalValue", totalValue + "");
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The inflated view is kept and reused, so arguments are read and the list sorted only once
    // per fragment instance, not on every view recreation.
    if (mView == null) {
      mView = View.inflate(getContext(), R.layout.fragment_regional_data, null);
      initView();
    }
    return mView;
  }

  private void initView() {
    // Sorting later works in place on this list object taken from the arguments.
    mData = (List<RegionalDataBean.Value>) getArguments().getSerializable("data");
    mTitle = getArguments().getString("title");
    mTotalValue = getArguments().getString("totalValue");
    mTvType = mView.findViewById(R.id.tv_type);
    mLlSort = mView.findViewById(R.id.ll_sort);
    mIvAscending = mView.findViewById(R.id.iv_ascending);
    mIvDescending = mView.findViewById(R.id.iv_descending);
    mRecyclerView = mView.findViewById(R.id.recycler_view);
    mTvTypeName = mView.findViewById(R.id.tv_type_name);
    mTvValueTotal = mView.findViewById(R.id.tv_value_total);

    mTvTypeName.setText(mTitle);
    mTvType.setText(mTitle);
    mTvValueTotal.setText(mTotalValue);

    mLlSort.setOnClickListener(view -> {
      // Example: after the initial ascending sort the bar is selected, so a click sorts descending
      // and clears the selection; the next click sorts ascending again.
      if (mLlSort.isSelected()) {
        onAscendingOrDescending(true);
      } else {
        onAscendingOrDescending(false);
      }
    });

    if ("周转天数".equals(mTitle)) {
      onAscendingOrDescending(true);
    } else {
      onAscendingOrDescending(false);
    }
  }

  private void onAscendingOrDescending(boolean isDescending) {
    // With no data nothing happens: icons and selection keep their layout defaults, the list is
    // not refreshed, and sort clicks do nothing.
    if (mData == null) {
      return;
    }

    // true sorts by valNum from high to low, false from low to high
    if (isDescending) {
      mLlSort.setSelected(false);
      mIvAscending.setImageResource(R.drawable.ic_filter_down_grey);
      mIvDescending.setImageResource(R.drawable.ic_filter_down_red);
      // Arguments to Double.compare are swapped for high-to-low order; valNum 3, 1, 2 becomes 3,
      // 2, 1.
      Collections.sort(mData, (o1, o2) -> Double.compare(o2.valNum, o1.valNum));
    } else {
      mLlSort.setSelected(true);
      mIvAscending.setImageResource(R.drawable.ic_filter_down_red);
      mIvDescending.setImageResource(R.drawable.ic_filter_down_grey);
      Collections.sort(mData, (o1, o2) -> Double.compare(o1.valNum, o2.valNum));
    }

    // The list is passed on after each sort so rows follow the new order.
    mRecyclerView.refreshData(mData);
  }
}
