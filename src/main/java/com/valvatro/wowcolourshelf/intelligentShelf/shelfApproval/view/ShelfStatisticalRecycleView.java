/*
 * A list view of shelf statistics rows that each show a shelf's name, code and proportion. Each
 * row is created and then bound at full screen width, so rows fill the screen whatever the parent
 * measures. The rows have no click handling; data comes only from the inherited dataList, indexed
 * by the position passed to setValue.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

/**
 * description:货架数量统计RecycleView
 */
public class ShelfStatisticalRecycleView extends CustomRecycleView<StatisticalBean> {

    public ShelfStatisticalRecycleView(Context context) {
        super(context);
    }

    public ShelfStatisticalRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfStatisticalRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Scrolling is left to an enclosing container, and a fixed size lets the list skip
        // relayout when the adapter's content changes.
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_shelf_statistical);
        // The width is a pixel count from the screen, not MATCH_PARENT, so a row spans the whole
        // display even inside a narrower or horizontally scrolling parent.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {
        private TextView mTvShelfName;
        private TextView mTvShelfCode;
        private TextView mTvShelfProportion;
        private LinearLayout mLlParent;

        public MViewHolder(View view) {
            super(view);
            // Views are looked up by hand here, unlike the sibling lists, which use generated
            // bindings.
            mTvShelfName = view.findViewById(R.id.tv_shelf_name);
            mTvShelfCode = view.findViewById(R.id.tv_shelf_code);
            mTvShelfProportion = view.findViewById(R.id.tv_shelf_proportion);
            mLlParent = view.findViewById(R.id.ll_parent);
        }

        @Override
        public void setValue(int position) {
            //设置宽度为屏幕宽度
            mLlParent.getLayoutParams().width = ScreenUtils.getScreenWidth();
            // Width is set before the data is read, so a row reused from another list state still
            // gets the screen width.
            StatisticalBean statisticalBean = dataList.get(position);
            // Adding to "" turns any value into text, so setText never mistakes a number for a
            // string resource id.
            mTvShelfName.setText("" + statisticalBean.getShelfName());
            mTvShelfCode.setText("" + statisticalBean.getShelfCode());
            mTvShelfProportion.setText("" + statisticalBean.getProportion());
        }

    }

}
