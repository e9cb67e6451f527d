/*
 * A horizontal image picker backed by a list of path strings, where an empty string marks the
 * trailing "add" slot. Tapping the add slot opens AddPicPopwin with cropping on, and the host must
 * forward onActivityResult so the popwin can report the cropped file to onCrop. onCrop appends the
 * file or replaces the tapped slot, and adds a new "add" slot while fewer than three entries
 * remain. Tapping an image opens ViewImageActivity over all non-empty paths, and delete removes an
 * entry. selectPosition is shared between the click handlers and onCrop.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ViewImageActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayStandardBean;
import com.valvatro.wowcolourshelf.view.AddPicPopwin;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DisplaySelectImageList extends CustomRecycleView<String> implements AddPicPopwin.OnAddPicListener {


    private AddPicPopwin mAddPicPopwin;
    /**
     * -1 means a cropped file goes in place of the trailing placeholder. Any other value is the
     * index of the image to replace.
     */
    private int selectPosition = -1;

    public DisplaySelectImageList(Context context) {
        super(context);
    }

    public DisplaySelectImageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisplaySelectImageList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // The cast assumes the base class installs a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAddPicPopwin = new AddPicPopwin(getContext());
        mAddPicPopwin.setCrop(true);
        mAddPicPopwin.setOnAddPicListener(this);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_display_select_image);
        // WRAP_CONTENT lets each cell keep its own width in the horizontal row.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(itemView);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mAddPicPopwin.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTakePhoto(File file) {

    }

    @Override
    public void onChoosePhoto(File file) {

    }

    /**
     * To append: ["a",""] drops the last entry, adds "b", then adds "" to give ["a","b",""]. To
     * replace index 0: ["a","b",""] becomes ["c","a","b",""], and removing index 1 gives
     * ["c","b",""]. A third image leaves no add slot.
     */
    @Override
    public void onCrop(File file) {
        List<String> dataList = getDataList();
        if (selectPosition == -1) {
            dataList.remove(dataList.size() - 1);
            dataList.add(file.getPath());
        } else {
            dataList.add(selectPosition, file.getPath());
            dataList.remove(selectPosition + 1);
        }
        if (dataList.size() < 3) {
            dataList.add("");
        }
        getAdapter().notifyDataSetChanged();
    }

    public class MViewHolder extends CustomViewHolder {
        private ImageView mIvImage;
        private ImageView mIvImageAdd;
        private ImageView mIvDelete;

        public MViewHolder(View itemView) {
            super(itemView);
            mIvImage = itemView.findViewById(R.id.iv_image);
            mIvImageAdd = itemView.findViewById(R.id.iv_image_add);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
        }

        @Override
        public void setValue(int position) {

        }

        /**
         * Listeners are reset on every bind because a recycled holder can move between an image
         * slot and the add slot. An image is center-cropped with 5dp rounded corners.
         */
        @Override
        public void setValue(int position, String data, CustomAdapter adapter) {
            mIvDelete.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data)) {
                mIvDelete.setVisibility(View.VISIBLE);

                mIvImage.setVisibility(View.VISIBLE);
                mIvImageAdd.setVisibility(View.GONE);

                RequestOptions requestOptions = new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(5)));
                Glide.with(mIvImage)
                        .load(data)
                        .apply(requestOptions)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.drawable.image_holder)
                        .into(mIvImage);
                itemView.setOnClickListener(null);
                mIvImage.setBackground(null);

                // Empty entries are skipped when picList is built. The placeholder only ever
                // trails the list, so the bound position is also this image's index in picList.
                itemView.setOnClickListener(v -> {
                    selectPosition = position;
                    List<DisplayStandardBean> picList = new ArrayList<>();
                    for (String bean : dataList) {
                        if (TextUtils.isEmpty(bean)) {
                            continue;
                        }
                        DisplayStandardBean displayStandardBean = new DisplayStandardBean();
                        displayStandardBean.picUrl = bean;
                        displayStandardBean.displayName = "";
                        picList.add(displayStandardBean);
                    }
                    ViewImageActivity.start(getContext(), picList, position, "");
                });
            } else {
                itemView.setOnClickListener(null);
                mIvImage.setVisibility(View.GONE);
                mIvImageAdd.setVisibility(View.VISIBLE);
                mIvImageAdd.setBackgroundResource(R.drawable.bg_add_image);
                mIvImageAdd.setImageResource(R.drawable.ic_add_img);
                mIvImageAdd.setOnClickListener(v -> {
                    selectPosition = -1;
                    mAddPicPopwin.show();
                });
            }

            // Removing ["a","b","c"] at 1 gives ["a","c"]. The last entry is not empty, so "" is
            // appended. Once the size is 3, the width set by refreshData or addList goes back to
            // WRAP_CONTENT.
            mIvDelete.setOnClickListener(v -> {
                dataList.remove(position);
                if (dataList.size() < 3) {
                    if (!TextUtils.isEmpty(dataList.get(dataList.size() - 1))) {
                        dataList.add("");
                    }
                }
                if (dataList.size() == 3) {
                    getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                adapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * With more than three entries, the width is fixed to three 85dp cells so the rest scroll
     * horizontally.
     */
    @Override
    public void refreshData(List<String> dataList) {
        super.refreshData(dataList);
        if (dataList.size() > 3) {
            getLayoutParams().width = SizeUtils.dp2px(85) * 3;
            requestLayout();
        }
    }

    @Override
    public void addList(List<String> dataList2) {
        super.addList(dataList2);
        // The resulting total is checked here, not only the appended list's size.
        if (getDataList().size() > 3) {
            getLayoutParams().width = SizeUtils.dp2px(85) * 3;
            requestLayout();
        }
    }
}
