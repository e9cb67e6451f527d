/*
 * A bottom sheet that lets the user pick a store and confirm the choice. Callers pass the store
 * list and a confirm listener through the chained setters before it is shown. The list view edits
 * the isSelect flags on those same store objects. Pressing OK closes the sheet, then reports the
 * first selected store whose code differs from the logged-in user's selectedStoreCode. Confirming
 * the store already in use gives no callback.
 */
package com.valvatro.wowcolourshelf.view.SelectStorePopwin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.login.bean.UserBean;

import java.util.List;

public class SelectStorePopwin extends BottomPopupView {
    private XPopup.Builder builder;
    private OnConfirmClickListener mOnConfirmClickListener;
    private SelectStoreList mListView;
    private TextView mTvOk;
    private List<UserBean.StoreListDTO> mListData;

    /**
     * The constructor is private, so instances are made only through this factory.
     */
    public static SelectStorePopwin newInstance(Context mContext) {
        return new SelectStorePopwin(mContext);
    }


    private SelectStorePopwin(Context context) {
        super(context);
        builder = new XPopup.Builder(context);
        builder.asCustom(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout llParent = findViewById(R.id.ll_parent);
        ViewGroup.LayoutParams layoutParams = llParent.getLayoutParams();
        // The height is written into the parent's existing layout params: a screen height of 2000
        // px gives (int) 1200.0 = 1200 px.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.6);

        mListView = findViewById(R.id.list_view);
        // mListData must be set before the sheet is created, because the list reads it only here.
        mListView.refreshData(mListData);

        mTvOk = findViewById(R.id.tv_ok);

        mTvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The sheet closes on OK even when no listener is set.
                dismiss();

                if (mOnConfirmClickListener == null) {
                    return;
                }

                // report only a selected store that differs from the current one
                for (UserBean.StoreListDTO storeListDTO : mListData) {
                    UserBean userInfo = ConfigComponent.getInstance().getUserInfo();
                    if (!storeListDTO.isSelect) {
                        continue;
                    }
                    if (userInfo.selectedStoreCode.equals(storeListDTO.storeCode)) {
                        continue;
                    }
                    mOnConfirmClickListener.onConfig(storeListDTO);
                    // The loop stops after the first match, so the listener is called at most once
                    // per confirm.
                    break;
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_select_store;
    }

    public SelectStorePopwin setConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        mOnConfirmClickListener = confirmClickListener;
        return this;
    }

    public SelectStorePopwin setListData(List<UserBean.StoreListDTO> listData) {
        mListData = listData;
        return this;
    }

    public interface OnConfirmClickListener {
        void onConfig(UserBean.StoreListDTO bean);
    }
}
