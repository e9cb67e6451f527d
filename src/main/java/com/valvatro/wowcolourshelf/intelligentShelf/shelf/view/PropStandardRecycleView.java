/*
 * Shows a non-scrolling list of prop standard entries, each with a picture loaded through
 * GlideUtils and a name. The base CustomRecycleView gets each row holder from getViewHolder and
 * calls setValue with a position to fill it from dataList. Tapping a picture rebuilds the whole
 * list as PicBean items and opens ShowPicActivity with the tapped one marked selected, so the
 * viewer has every entry to page through.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.GlideUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.bean.PicBean;
import com.valvatro.wowcolourshelf.common.ShowPicActivity;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.PropStandardBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropStandardRecycleView extends CustomRecycleView<PropStandardBean> {
    public PropStandardRecycleView(Context context) {
        super(context);
    }

    public PropStandardRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropStandardRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // With nested scrolling off the list does not take part in nested scrolling with a parent,
        // and with a fixed size RecyclerView treats its own size as independent of adapter
        // changes.
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomRecycleView<PropStandardBean>.CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_prop_starndard);
        // Rows fill the list width and wrap their content height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {

        ImageView ivw_img;

        TextView tvw_board_name;

        public MViewHolder(View view) {
            super(view);
        }

        @Override
        public void setValue(int position) {
            PropStandardBean bean = dataList.get(position);
            GlideUtils.builder(itemView).url(bean.getPicUrl()).initImg(ivw_img);
            // A null or empty name is shown as an empty string.
            tvw_board_name.setText(StringUtils.isEmpty(bean.getExItemsName()) ? "" : bean.getExItemsName());

            // The click listener is replaced on every bind, so a recycled row opens the viewer at
            // the position it currently shows.
            ivw_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPic(position);
                }
            });
        }

        /**
         * With three entries and a tap on position 1, the list holds three PicBeans whose selected
         * flags are false, true, false; an empty dataList still opens the viewer, with an empty
         * list.
         */
        private void showPic(int position) {
            List<PicBean> picList = new ArrayList<>();
            if (!ListUtils.isEmptyList(dataList)) {
                for (int i = 0; i < dataList.size(); i++) {
                    PropStandardBean bean = dataList.get(i);
                    PicBean picBean = new PicBean();
                    picBean.setPicUrl(bean.getPicUrl());
                    picBean.setSelected(i == position);
                    picBean.setTitle(bean.getExItemsName());
                    picList.add(picBean);
                }
            }
            Bundle bundle = new Bundle();
            // ArrayList is Serializable, so the cast holds; the receiving activity has to read the
            // list under this same key.
            bundle.putSerializable("KEY_PIC_LIST", (Serializable) picList);
            NavigationComponent navigationComponent = new NavigationComponent(getContext());
            navigationComponent.readyGo(ShowPicActivity.class, bundle);
        }
    }
}
