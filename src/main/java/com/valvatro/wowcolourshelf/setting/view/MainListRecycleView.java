/*
 * Two-column grid of main-menu tiles built on `CustomRecycleView`. `getViewHolder` inflates each
 * tile and sizes it from the screen width. `MViewHolder.setValue` fills a tile from a
 * `MainListBean`: icon, name colour, text, click listener and an optional badge count. Badge state
 * comes from `setPushNumber` and is read during binding, so new values show only when rows are
 * rebound.
 */
package com.valvatro.wowcolourshelf.setting.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.component.MsgSettingComponent;
import com.valvatro.wowcolourshelf.setting.bean.MainFunEnum;
import com.valvatro.wowcolourshelf.setting.bean.MainListBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

public class MainListRecycleView extends CustomRecycleView<MainListBean> {

  /**
   * Count shown on the badge, and whether the badge may show at all; both are read by each row's
   * `setValue`.
   */
  private int pushNumber;
  private boolean pushNumberIsVisble;

  public MainListRecycleView(Context context) {
    super(context);
  }

  public MainListRecycleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MainListRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void initView() {
    super.initView();
    // The 2 here must match the divisor in the tile width calculation below.
    setLayoutManager(new GridLayoutManager(getContext(), 2));
  }

  @Override
  protected CustomViewHolder getViewHolder() {
    View view = getItemView(R.layout.item_main_list);

    int item_space = DisplayUtils.dp2px(15);
    int mWidthMargin = DisplayUtils.dp2px(15);
    RecyclerView.LayoutParams layoutParams;
    // Splits the screen width minus the outer margins and one gap between two columns. At 1080px
    // wide with 15dp = 45px: (1080 - 90 - 45) / 2 = 472, and height 472 * 0.72 = 339.84 truncates
    // to 339.
    int width = (DisplayUtils.getScreenRealWidth(getContext()) - mWidthMargin * 2 - item_space) / 2;
    int height = Float.valueOf(width * 0.72f).intValue();
    layoutParams = new RecyclerView.LayoutParams(width, height);
    // Every tile gets the left margin, including tiles in the first column.
    layoutParams.leftMargin = item_space;
    layoutParams.topMargin = DisplayUtils.dp2px(8);
    view.setLayoutParams(layoutParams);
    return new MViewHolder(view);
  }

  /**
   * Only stores the values and triggers no redraw.
   */
  public void setPushNumber(boolean pushNumberIsVisble,int pushNumber) {
    this.pushNumberIsVisble = pushNumberIsVisble;
    this.pushNumber= pushNumber;
  }

  protected class MViewHolder extends CustomViewHolder {
    @BindColor(R.color.cl_333333)
    int cl_333333;
    @BindColor(R.color.cl_999999)
    int cl_999999;
    @BindView(R.id.ivw_img)
    ImageView ivw_img;
    @BindView(R.id.tvw_item_name)
    TextView tvw_item_name;
    @BindView(R.id.notice_cl)
    ConstraintLayout notice_bg;
    @BindView(R.id.notice_number_tv)
    TextView notice_number;

    public MViewHolder(@NonNull View itemView) {
      super(itemView);
    }

    @Override
    public void setValue(int position) {
      // `position` must be inside `dataList`; the enum carries the icon, the name and whether the
      // tile is the greyed-out one.
      MainListBean mainListBean = dataList.get(position);
      MainFunEnum mainFunEnum = mainListBean.getMainFunEnum();
      // An icon id of 0 or less means no icon, and the image view is removed from layout.
      if (mainListBean.getMainFunEnum().getIc_logo() > 0) {
        ivw_img.setVisibility(VISIBLE);
        ivw_img.setImageResource(mainFunEnum.getIc_logo());
      } else {
        ivw_img.setVisibility(GONE);
      }
      // more_future
      if (mainFunEnum==MainFunEnum.MORE_FUTURE){
        tvw_item_name.setTextColor(cl_999999);
      }else {
        tvw_item_name.setTextColor(cl_333333);
      }
      tvw_item_name.setText(mainFunEnum.getItemName());
      itemView.setOnClickListener(mainListBean.getItemOnClickListener());
      // The badge shows only when shelf display is enabled, the count is marked visible, and the
      // tile's name equals the `intelligent_shelf` string. Every other path hides it, so recycled
      // rows never keep a stale badge.
      if(MsgSettingComponent.getInstance().isShelfVisible(getContext())){
        if (pushNumberIsVisble){
          if(getContext().getResources().getString(R.string.intelligent_shelf).equals(mainFunEnum.getItemName())){
            // The `+""` turns the int into text; otherwise `setText(int)` would treat it as a
            // resource id.
            notice_number.setText(pushNumber+"");
            notice_bg.setVisibility(VISIBLE);
          }else {
            notice_bg.setVisibility(GONE);
          }
        }else {
          notice_bg.setVisibility(GONE);
        }
      }else {
        notice_bg.setVisibility(GONE);
      }
    }
  }
}
