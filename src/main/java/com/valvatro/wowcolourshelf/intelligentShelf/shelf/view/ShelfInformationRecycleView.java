/*
 * Lists display categories in a single-column grid, one text row per category. Each bind builds
 * the row's text from the category's display name, child brand data and proportion, with the 米
 * suffix after the proportion.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DsBrandBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

public class ShelfInformationRecycleView extends CustomRecycleView<DisplayCategoryBean> {
    public ShelfInformationRecycleView(Context context) {
        super(context);
    }

    public ShelfInformationRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfInformationRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // A span count of 1 gives one column, so the rows stack vertically.
        setLayoutManager(new GridLayoutManager(getContext(), 1));

    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_shelf_display_detail);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    public class MViewHolder extends CustomViewHolder {
        TextView tvw_name;

        public MViewHolder(View view) {
            super(view);
        }

        @Override
        public void setValue(int position) {
            DisplayCategoryBean item = dataList.get(position);
            // Default text: the display name, two spaces, then the proportion and 米.
            tvw_name.setText(item.getDisplayName() + "  " + item.getProportion() + "米");
            // A non-empty child brand name replaces the default text with the name alone, without
            // the proportion.
            if (!TextUtils.isEmpty(item.childBrandName)) tvw_name.setText(item.childBrandName);
            // When both a child brand code and a brand list are present, this branch overrides
            // both earlier texts.
            if (!TextUtils.isEmpty(item.getChildBrandCode()) &&
                    !ListUtils.isEmptyList(item.getChildBrandList())) {
                StringBuilder stringBuilder = new StringBuilder();
                for (DsBrandBean dsBrandBean : item.getChildBrandList()) {
                    if (!TextUtils.isEmpty(dsBrandBean.getChildBrandName()) &&
                            dsBrandBean.getChildBrandCode().equals(item.getChildBrandCode())) {
                        // A space goes only between names, never before the first. Example: item
                        // code A, list [(A, X), (B, Y), (A, Z)] and proportion 1.2 give X Z
                        // followed by two spaces and 1.2米. With no matching brand, the text is
                        // just the two spaces, the proportion and 米.
                        stringBuilder.append(TextUtils.isEmpty(stringBuilder.toString()) ? "" : " ");
                        stringBuilder.append(dsBrandBean.getChildBrandName());
                    }
                }
                tvw_name.setText(stringBuilder.toString() + "  " + item.getProportion() + "米");
            }
        }
    }

}
