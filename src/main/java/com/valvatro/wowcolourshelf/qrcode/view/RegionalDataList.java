/*
 * List of rows showing a store name and a value, built on the shared custom recycler view. Every
 * row's content is set in the three-argument setValue, after the base class handles the position,
 * data and adapter. The one-argument overload is left empty.
 */
package com.valvatro.wowcolourshelf.qrcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.qrcode.bean.RegionalDataBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

public class RegionalDataList extends CustomRecycleView<RegionalDataBean.Value> {

    public RegionalDataList(Context context) {
        super(context);
    }

    public RegionalDataList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegionalDataList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        return new MViewHolder(getItemView(R.layout.item_regional_data));
    }

    protected class MViewHolder extends CustomViewHolder {

        private TextView mTvStoreName;
        private TextView mTvValue;

        public MViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so rebinding a recycled row only updates their
            // text.
            mTvStoreName = itemView.findViewById(R.id.tv_store_name);
            mTvValue = itemView.findViewById(R.id.tv_value);
        }

        @Override
        public void setValue(int position, RegionalDataBean.Value data,
            CustomAdapter adapter) {
            super.setValue(position, data, adapter);
            // Appending "" shows null fields as the text "null" instead of passing null to
            // setText.
            mTvStoreName.setText(data.storeName + "");
            mTvValue.setText(data.val + "");
        }

        /**
         * Left empty; this list sets no row content here.
         */
        @Override
        public void setValue(int position) {

        }
    }
}
