package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.GlideUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.bean.PicBean;
import com.valvatro.wowcolourshelf.common.ShowPicActivity;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectShelfRecycleView extends CustomRecycleView<ShelfInfoBean>{

    private ViewHandleListener viewHandleListener;

    private ShowShelfImgPopwin shelfImgPopwin;

    private int selectPosition;

    public SelectShelfRecycleView(Context context) {
        super(context);
    }

    public SelectShelfRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectShelfRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // -1 matches no row index, so no row starts highlighted.
        selectPosition = -1;
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        // Each row is as wide as the full real screen width, and its height wraps its content.
        View view = getItemView(R.layout.item_select_shelf);
        int screenRealWidth = DisplayUtils.getScreenRealWidth(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenRealWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new MViewHolder(view);
    }

    /**
     * Builds a one-element picture list for the tapped row, marked selected and titled with the
     * shelf name. The list is passed under "KEY_PIC_LIST"; the cast holds because ArrayList is
     * Serializable.
     */
    private void showPic(int position){
        List<PicBean> picBeanList = new ArrayList<>();
        ShelfInfoBean shelfInfoBean = dataList.get(position);
        PicBean picBean = new PicBean();
        picBean.setPicUrl(shelfInfoBean.getPictureUrl());
        picBean.setSelected(true);
        picBean.setTitle(shelfInfoBean.getShelfName());
        picBeanList.add(picBean);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_PIC_LIST", (Serializable) picBeanList);
        new NavigationComponent(getContext()).readyGo(ShowPicActivity.class,bundle);
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    protected class MViewHolder extends CustomViewHolder{

        @BindView(R.id.ivw_img)
        ImageView ivw_img;

        @BindView(R.id.tvw_shelf_name)
        TextView tvw_shelf_name;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(final int position) {
            ShelfInfoBean shelfInfoBean = dataList.get(position);
            GlideUtils.builder(SelectShelfRecycleView.this).url(shelfInfoBean.getPictureUrl()).initImg(ivw_img);
            // For the OTHER_DISPLAY_SECEN shelf code the remark is appended straight after the
            // name with no separator, e.g. name "Wall" and remark "2" show "Wall2".
            if (shelfInfoBean.getShelfCode().equals(ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode)){
                String shelfNameDate = shelfInfoBean.getShelfName()+shelfInfoBean.getRemark();
                tvw_shelf_name.setText(shelfNameDate);
            }else {
                tvw_shelf_name.setText(shelfInfoBean.getShelfName());
            }

            // Rows are recycled, so both colours are set explicitly; otherwise a reused row could
            // keep an old highlight.
            if (selectPosition==position){
                tvw_shelf_name.setTextColor(getResources().getColor(R.color.cl_main));
            }else {
                tvw_shelf_name.setTextColor(getResources().getColor(R.color.cl_333333));
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes only when a listener is set. notifyDataSetChanged rebinds
                    // all rows so the previously highlighted row is repainted before the listener
                    // is told.
                    if (viewHandleListener!=null){
                        selectPosition = position;
                        adapter.notifyDataSetChanged();
                        viewHandleListener.itemClick(position);
                    }
                }
            });

            // The picture opens the viewer whether or not a listener is set, and it does not
            // change the selection.
            ivw_img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPic(position);
                }
            });
        }
    }

    /**
     * No redraw happens here; the value applies the next time rows are bound, which is why
     * SelectShelfPopwin calls it before refreshData.
     */
    public void setSelectPosition(int selectPosition){
        this.selectPosition = selectPosition;
    }

}
