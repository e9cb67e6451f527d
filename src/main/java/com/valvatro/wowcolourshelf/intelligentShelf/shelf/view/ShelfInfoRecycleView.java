/*
 * Shows a list of shelf display records, one swipeable row per record, with title, date, an
 * approval-status label and action buttons chosen from the record's approval status and the
 * current user role. initView installs an adapter that hands swipe state to the swipe library's
 * item manager, and each holder registers its row with that manager on every bind. Row taps go to
 * the ViewHandleListener. The control, relaunch/withdraw and delete buttons go to the
 * ShelfInfoRecycleViewListener with the bound position. The touch interceptor refuses move events
 * whose x/y ratio exceeds 1.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle.ApprovalProcessStatusHandle;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.util.List;

public class ShelfInfoRecycleView extends CustomRecycleView<ShelfDisplayBean> {
    private ViewHandleListener viewHandleListener;
    private ShelfInfoRecycleViewListener shelfInfoRecycleViewListener;

    public ShelfInfoRecycleView(Context context) {
        super(context);
    }

    public ShelfInfoRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfInfoRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter must be this swipe-aware subclass, because the holders and the swipe
        // listener cast the inherited adapter field to MAdapter.
        adapter = new MAdapter();
        setAdapter(adapter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_MOVE can change the outcome; the other actions are logged and handed to the
        // superclass.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                LogUtils.d("onInterceptTouchEvent", "ACTION_DOWN x:" + ev.getX() + " y:" + ev.getY());
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float x = ev.getX();
                float y = ev.getY();
                // Returning false before the division avoids dividing by zero when y is 0.
                if (y == 0) return false;
                // Uses the raw touch coordinates, not a movement delta. For example, x=300 and
                // y=100 give 3, so the list does not intercept. x=50 and y=200 give 0.25, and the
                // superclass decides.
                float i = x / y;
                if (Math.abs(i) > 1f) return false;
                LogUtils.d("onInterceptTouchEvent", "ACTION_MOVE x:" + x + " y:" + y);
                break;
            }
            case MotionEvent.ACTION_UP: {
                LogUtils.d("onInterceptTouchEvent", "ACTION_UP");
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_shelf_display_info);
        // Gives each row the full width of the list and the height of its content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    public void setShelfInfoRecycleViewListener(ShelfInfoRecycleViewListener shelfInfoRecycleViewListener) {
        this.shelfInfoRecycleViewListener = shelfInfoRecycleViewListener;
    }

    private class MAdapter extends CustomAdapter implements SwipeItemMangerInterface, SwipeAdapterInterface {
        /**
         * Tracks which rows are open. Every swipe method of this adapter passes the call on to it,
         * and it takes the swipe layout id from getSwipeLayoutResourceId.
         */
        private SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

        public MAdapter() {
            super();
        }

        /**
         * Called from each holder's setValue so the manager can tie the row's swipe layout to its
         * current position.
         */
        public void bindView(View convertView, int position) {
            mItemManger.bindView(convertView, position);

        }

        public void openItem(int position) {
            mItemManger.openItem(position);
        }

        public void closeItem(int position) {
            mItemManger.closeItem(position);
        }

        public void closeAllExcept(SwipeLayout layout) {
            mItemManger.closeAllExcept(layout);
        }

        public void closeAllItems() {
            mItemManger.closeAllItems();
        }

        public List<Integer> getOpenItems() {
            return mItemManger.getOpenItems();
        }

        public List<SwipeLayout> getOpenLayouts() {
            return mItemManger.getOpenLayouts();
        }

        public void removeShownLayouts(SwipeLayout layout) {
            mItemManger.removeShownLayouts(layout);
        }

        public boolean isOpen(int position) {
            return mItemManger.isOpen(position);
        }

        public Attributes.Mode getMode() {
            return mItemManger.getMode();
        }

        public void setMode(Attributes.Mode mode) {
            mItemManger.setMode(mode);
        }

        @Override
        public int getSwipeLayoutResourceId(int i) {
            // Every row uses the same swipe layout id, matching the id the view binding looks up.
            return R.id.swipeLayout;
        }
    }

    /**
     * Each callback receives the position the holder was last bound with.
     */
    public interface ShelfInfoRecycleViewListener {
        void relaunchInfo(int position);

        void withdrawInfo(int position);

        void editInfo(int position);

        void checkInfo(int position);

        void deleteInfo(int position);
    }

    /**
     * Shared by all rows, and attached only to rows where initItemViewDelete enables swiping.
     */
    private SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
        @Override
        public void onStartOpen(SwipeLayout swipeLayout) {

        }

        // Opening one row asks the manager to close the other open rows it tracks.
        @Override
        public void onOpen(SwipeLayout swipeLayout) {
            ((MAdapter) adapter).closeAllExcept(swipeLayout);
        }

        @Override
        public void onStartClose(SwipeLayout swipeLayout) {

        }

        @Override
        public void onClose(SwipeLayout swipeLayout) {

        }

        @Override
        public void onUpdate(SwipeLayout swipeLayout, int i, int i1) {

        }

        @Override
        public void onHandRelease(SwipeLayout swipeLayout, float v, float v1) {

        }
    };

    public class MViewHolder extends CustomViewHolder {
        SwipeLayout swipeLayout;
        TextView tvw_title;
        TextView tvw_status;
        TextView tvw_control;
        TextView tvw_date;
        TextView tvw_relaunch;

        /**
         * Filled once per holder by the view binding from colour and drawable resources.
         */
        int cl_f07320;
        int cl_2078f0;
        int cl_main;
        int cl_999999;
        int cl_white;
        Drawable shape_bg_ffedca_round;
        Drawable shape_bg_d6ebfe_round;
        Drawable shape_bg_ffdcdb_round;
        Drawable shape_bg_efefef_round;
        Drawable shape_line_mcolour_radius_3;

        public MViewHolder(View view) {
            super(view);
        }

        /**
         * Position of the latest bind. The button handlers report this value, so it must be set
         * before any click can arrive.
         */
        private int position;

        /**
         * Registers the row with the swipe manager first, then stores the position and fills the
         * row. When no user role is set, the method returns after title and date, leaving status,
         * buttons and swipe settings as the recycled row last had them.
         */
        @Override
        public void setValue(int position) {
            ((MAdapter) adapter).bindView(itemView, position);
            this.position = position;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewHandleListener != null) {
                        viewHandleListener.itemClick(position);
                    }
                }
            });
            ShelfDisplayBean item = dataList.get(position);
            tvw_title.setText(item.getTitle());
            tvw_date.setText(item.getActionDate());
            if (ConfigComponent.getInstance().getUserRole() == null) return;
            int approvalStatus = item.getApprovalStatus();
            // A new status handle is built over the row on each bind, and it sets the status label
            // for the given approval status.
            ApprovalProcessStatusHandle approvalProcessStatusHandle = new ApprovalProcessStatusHandle(itemView);
            approvalProcessStatusHandle.initViewStatus(tvw_status, approvalStatus);
            // The three helpers each read the user role again, and each decides one part of the
            // row's action area.
            initViewControl(approvalStatus);
            initViewRelaunch(approvalStatus);
            initItemViewDelete(approvalStatus);
        }

        /**
         * 操作设置
         */
        private void initViewControl(int approvalStatus) {
            // Mode 1 (view) is the default for any role not listed and for statuses a role cannot
            // act on. For example, a shop manager with status 2 gets mode 0 (edit), an area
            // manager with status 1 gets mode 2 (approve), and a product operation specialist with
            // status 1 gets mode 1.
            int mode = 1;
            UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
            if (userRole == UserRoleEnum.SHOP_MANAGER) {
                //门店主管
                mode = (approvalStatus == 0 || approvalStatus == 2
                        || approvalStatus == 4 || approvalStatus == 6) ? 0 : 1;
            } else if (userRole == UserRoleEnum.AREA_MANAGER || userRole == UserRoleEnum.BIG_AREA_MANAGER) {
                //区域经理  //大区经理
                mode = approvalStatus == 1 ? 2 : 1;
            } else if (userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST) {
                //产品运营专员
                mode = approvalStatus == 3 ? 2 : 1;

            }
            // The mode is stored in the tag because tvw_control_onClick reads it back to choose
            // between editInfo and checkInfo.
            tvw_control.setTag(mode);
            if (mode == 0) {
                //编辑
                tvw_control.setText("编辑");
                tvw_control.setTextColor(cl_main);
                tvw_control.setBackground(shape_line_mcolour_radius_3);
            } else if (mode == 1) {
                //查看
                tvw_control.setText("查看");
                tvw_control.setTextColor(cl_main);
                tvw_control.setBackground(shape_line_mcolour_radius_3);
            } else if (mode == 2) {
                //审批
                tvw_control.setText("审批");
                tvw_control.setTextColor(cl_main);
                tvw_control.setBackground(shape_line_mcolour_radius_3);
            }
        }

        /**
         * 复制流程 / 撤回流程
         */
        private void initViewRelaunch(int approvalStatus) {
            // Hidden first because rows are recycled; otherwise a row reused for another record or
            // role would keep its previous button.
            tvw_relaunch.setVisibility(View.GONE);
            if (ConfigComponent.getInstance().getUserRole() == UserRoleEnum.SHOP_MANAGER) {
                if (approvalStatus == 5) {
                    // tvw_relaunch_onClick compares against this tag, so these strings must match
                    // the ones used there.
                    tvw_relaunch.setTag("relaunch");
                    tvw_relaunch.setText("复制流程");
                    tvw_relaunch.setVisibility(View.VISIBLE);
                } else if (approvalStatus == 1 || approvalStatus == 3) {
                    tvw_relaunch.setVisibility(View.VISIBLE);
                    tvw_relaunch.setTag("withdraw");
                    tvw_relaunch.setText("撤回流程");
                }
            }
        }

        /**
         * 初始化删除设置
         */
        private void initItemViewDelete(int approvalStatus) {
            // Swiping is disabled first and enabled only for a shop manager with status 0, 2, 4 or
            // 6, the same statuses that give that role the edit mode.
            swipeLayout.setSwipeEnabled(false);
            if (ConfigComponent.getInstance().getUserRole() == UserRoleEnum.SHOP_MANAGER
                    && (approvalStatus == 0 || approvalStatus == 2 ||
                    approvalStatus == 4 || approvalStatus == 6)) {
                swipeLayout.setSwipeEnabled(true);
                // Removing before adding keeps a recycled row from collecting a duplicate listener
                // on each bind.
                swipeLayout.removeSwipeListener(swipeListener);
                swipeLayout.addSwipeListener(swipeListener);
            }
        }

        public void tvw_control_onClick() {
            // Tag 0 means edit. Mode 1 (view) and mode 2 (approve) both go to checkInfo.
            if (shelfInfoRecycleViewListener != null)
                if ((int) tvw_control.getTag() == 0) {
                    shelfInfoRecycleViewListener.editInfo(position);
                } else {
                    shelfInfoRecycleViewListener.checkInfo(position);
                }
        }

        public void tvw_relaunch_onClick(View v) {
            if (shelfInfoRecycleViewListener != null) {
                // The tag is set in initViewRelaunch. A button whose tag matches neither string
                // does nothing when clicked.
                String tvwRelaunch = (String) v.getTag();
                if ("relaunch".equals(tvwRelaunch)) {
                    shelfInfoRecycleViewListener.relaunchInfo(position);
                } else if ("withdraw".equals(tvwRelaunch)) {
                    shelfInfoRecycleViewListener.withdrawInfo(position);
                }
            }
        }


        public void btnDelete_onClick() {
            if (shelfInfoRecycleViewListener != null) {
                // Closes the swiped row before reporting the deletion for the bound position.
                swipeLayout.close();
                shelfInfoRecycleViewListener.deleteInfo(position);
            }
        }
    }
}
