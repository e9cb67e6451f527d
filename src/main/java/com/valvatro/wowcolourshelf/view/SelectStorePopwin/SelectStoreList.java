/*
 * A single-choice store list whose selection lives in each StoreListDTO's isSelect flag rather
 * than in an index. The confirm handler in SelectStorePopwin later reads these same objects back.
 * A row tap clears every flag, sets the tapped store's flag and refreshes the adapter, so at most
 * one store stays marked after any tap.
 */
package com.valvatro.wowcolourshelf.view.SelectStorePopwin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.login.bean.UserBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

public class SelectStoreList extends CustomRecycleView<UserBean.StoreListDTO> {

    public SelectStoreList(Context context) {
        super(context);
    }

    public SelectStoreList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectStoreList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_select_store);
        // Rows are sized to the real screen width, with a height that wraps their content.
        int screenWithRealWidth = DisplayUtils.getScreenRealWidth(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(screenWithRealWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    private class MViewHolder extends CustomViewHolder {
        private TextView mTvText;
        private ImageView mIvImage;

        public MViewHolder(View itemView) {
            super(itemView);
            mTvText = itemView.findViewById(R.id.tv_text);
            mIvImage = itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void setValue(int position) {

        }

        @Override
        public void setValue(int position, UserBean.StoreListDTO storeListDTO, CustomAdapter adapter) {
            UserBean.StoreListDTO bean = dataList.get(position);
            mTvText.setText(bean.storeName);
            // Resource id 0 clears the image, so only stores with isSelect set show the check
            // icon.
            mIvImage.setImageResource(bean.isSelect ? R.drawable.ic_pitch_on : 0);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // single choice: clear every other selection first
                    for (UserBean.StoreListDTO item : dataList) {
                        item.isSelect = false;
                    }
                    // bean is the store held by this row's click handler, so the flag is set on
                    // the store that was tapped.
                    bean.isSelect = true;
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
