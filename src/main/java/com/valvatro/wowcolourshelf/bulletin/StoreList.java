/*
 * Lists a bulletin's stores as plain rows, each a TextView built in code that shows the store code
 * followed by the store name.
 */
package com.valvatro.wowcolourshelf.bulletin;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.bulletin.bean.BulletinDetail;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.text.MessageFormat;

public class StoreList extends CustomRecycleView<BulletinDetail.StoreList> {
    public StoreList(Context context) {
        super(context);
    }

    public StoreList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        // Padding is 15dp at the sides and 5dp above and below, converted to pixels. The text size
        // uses dip units, so it does not follow the user's font scale.
        TextView view = new TextView(getContext());
        int padding = SizeUtils.dp2px(15);
        view.setPadding(padding, SizeUtils.dp2px(5), padding, SizeUtils.dp2px(5));
        view.setTextColor(ColorUtils.getColor(R.color.cl_333333));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        return new ViewHolder(view);
    }


    private class ViewHolder extends CustomViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            ((TextView) itemView).setText(MessageFormat.format("{0}{1}", dataList.get(position).storeCode, dataList.get(position).storeName));
        }
    }
}
