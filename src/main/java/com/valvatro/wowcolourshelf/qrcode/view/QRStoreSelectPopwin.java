/*
 * A drop-down popup, anchored to a given view, that lists stores. The caller must set the list and
 * the selected position before the popup is created, because onCreate pushes them to the recycler
 * view only once. Item clicks and show and dismiss events are passed on to a
 * QRStoreSelectPopwinListener, if one is set; otherwise they are dropped. The popup's height is
 * capped at half the real screen height.
 */
package com.valvatro.wowcolourshelf.qrcode.view;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.util.List;

public class QRStoreSelectPopwin extends PartShadowPopupView {
    @BindView(R.id.rvw_qr_store)
    QRStoreSelectRecycleView rvw_qr_store;

    private XPopup.Builder builder;
    // 选择位置，默认-1 不选择
    private int selectPosition = -1;

    /**
     * The list is shown as given; the popup never changes it.
     */
    private List<StoreInfoBean> storeList;
    private QRStoreSelectPopwinListener qrStoreSelectPopwinListener;


    /**
     * position is the clicked row's index in storeList, the same index that
     * QrcodePresenter.setSelectStore(int) expects.
     */
    private CustomRecycleView.ViewHandleListener viewHandleListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            if (qrStoreSelectPopwinListener != null) {
                qrStoreSelectPopwinListener.onItemClick(position);
            }
        }
    };
    /**
     * Only show and dismiss are passed on; the other lifecycle hooks do nothing.
     */
    private XPopupCallback xPopupCallback = new XPopupCallback() {
        @Override
        public void onCreated() {

        }

        @Override
        public void beforeShow() {

        }

        @Override
        public void onShow() {
            if (qrStoreSelectPopwinListener != null) {
                qrStoreSelectPopwinListener.onShow();
            }
        }

        @Override
        public void onDismiss() {
            if (qrStoreSelectPopwinListener != null) {
                qrStoreSelectPopwinListener.onDismiss();
            }
        }

        @Override
        public boolean onBackPressed() {
            return false;
        }
    };

    public QRStoreSelectPopwin(Context context, View selectView) {
        super(context);

        // 手机高度，获取真实高度
        int screenHeight = DisplayUtils.getScreenRealHeight(getContext());

        // Integer division: a real height of 2400 px gives a 1200 px maximum, and an odd height of
        // 2401 px also gives 1200.
        int maxHeight = screenHeight / 2;
        builder = new XPopup.Builder(context)
                .atView(selectView)
                .maxHeight(maxHeight)
                .setPopupCallback(xPopupCallback);
        // The anchor, height cap and callback are set before asCustom, so they apply to this
        // popup.
        builder.asCustom(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Calling setSelectPosition or setStoreList after creation has no visible effect, since
        // only this method passes the values on.
        rvw_qr_store.setSelectPosition(selectPosition);
        rvw_qr_store.refreshData(storeList);
        rvw_qr_store.setViewHandleListener(viewHandleListener);
    }

    public void setQrStoreSelectPopwinListener(QRStoreSelectPopwinListener listener) {
        this.qrStoreSelectPopwinListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_qr_store_select;
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
    }

    public void setStoreList(List<StoreInfoBean> storeList) {
        this.storeList = storeList;
    }

    public interface QRStoreSelectPopwinListener {

        void onShow();

        void onDismiss();


        void onItemClick(int position);
    }

}
