/*
 * Single-choice store list with configurable background colours and text gravity. Each row's label
 * is the store's name, or code and store name joined by "-" when the name is empty. The selected
 * row is bold and styled by selectBgColor; the others use bgColor. A click on a different row
 * selects it, refreshes all rows, then notifies the listener. The colour, gravity and selection
 * setters only store values, so they show on the next bind.
 */
package com.valvatro.wowcolourshelf.qrcode.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.bean.response.StoreList;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

public class StoreSelectRecycleView extends CustomRecycleView<StoreList> {

  /**
   * -1 marks no selection, so every row starts with the unselected style.
   */
  private int selectPosition = -1;
  private OnSelectListener mOnSelectListener;
  private int bgColor = Color.WHITE;
  private int selectBgColor = Color.WHITE;
  /**
   * Defaults to 0 until setGravity is called; it is applied to every row's text on each bind.
   */
  private int gravity;

  public StoreSelectRecycleView(Context context) {
    super(context);
  }

  public StoreSelectRecycleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StoreSelectRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected CustomViewHolder getViewHolder() {
    return new MViewHolder(getItemView(R.layout.item_store_select));
  }

  public int getBgColor() {
    return bgColor;
  }

  public void setBgColor(int bgColor) {
    this.bgColor = bgColor;
  }

  public int getSelectBgColor() {
    return selectBgColor;
  }

  public void setSelectBgColor(int selectBgColor) {
    this.selectBgColor = selectBgColor;
  }

  public void setGravity(int gravity) {
    this.gravity = gravity;
  }

  public void setSelectPosition(int position) {
    selectPosition = position;
  }

  public void setSelectListener(OnSelectListener listener) {
    mOnSelectListener = listener;
  }

  public interface OnSelectListener {
    void onSelect(int position, StoreList data);
  }

  protected class MViewHolder extends CustomViewHolder {

    private TextView mTvText;

    public MViewHolder(View itemView) {
      super(itemView);
      mTvText = itemView.findViewById(R.id.tv_text);
    }

    @Override public void setValue(int position) {
    }

    @Override public void setValue(int position, StoreList data, CustomAdapter adapter) {
      super.setValue(position, data, adapter);

      // TextUtils.isEmpty is true for null or "". Example: empty name, storeCode "A1" and
      // storeName "North" give "A1-North".
      mTvText.setText(TextUtils.isEmpty(data.name) ? data.storeCode + "-" + data.storeName : data.name);
      mTvText.setGravity(gravity);

      if (selectPosition == position) {
        mTvText.setTypeface(Typeface.DEFAULT_BOLD);
        // When the selected colour equals the main colour, it becomes the text colour with no
        // background; any other value becomes the background behind dark text.
        if (selectBgColor == ColorUtils.getColor(R.color.cl_main)) {
          mTvText.setTextColor(selectBgColor);
          mTvText.setBackground(null);
        } else {
          mTvText.setTextColor(ColorUtils.getColor(R.color.cl_333333));
          mTvText.setBackgroundColor(selectBgColor);
        }
      } else {
        // Unselected rows reset background, text colour and typeface, because a reused holder may
        // still carry the selected style.
        mTvText.setBackgroundColor(bgColor);
        mTvText.setTextColor(ColorUtils.getColor(R.color.cl_333333));
        mTvText.setTypeface(Typeface.DEFAULT);
      }

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // A click on the already selected row is ignored, with no refresh and no callback.
          if (selectPosition == position) return;
          setSelectPosition(position);
          // Rows are refreshed before the callback, so the listener runs after the new selection
          // is already stored.
          adapter.notifyDataSetChanged();
          if (mOnSelectListener != null) {
            mOnSelectListener.onSelect(position, data);
          }
        }
      });
    }
  }
}
