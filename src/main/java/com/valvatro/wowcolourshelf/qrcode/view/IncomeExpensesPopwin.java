/*
 * A centred popup that shows one bill's number, date, amount and store. The bill bean, title and
 * type are set in the constructor. The popup registers itself with an XPopup builder there, and
 * onCreate binds the views and fills them in. When the bean is null, it instead hides the field
 * titles and shows the empty-info text. type only decides which label goes in front of the store
 * field.
 */
package com.valvatro.wowcolourshelf.qrcode.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.qrcode.bean.BillInfoBean;

/**
 * 单据收发信息
 */

public class IncomeExpensesPopwin extends CenterPopupView {

    /**
     * Holds the builder the popup was registered with.
     */
    private XPopup.Builder builder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bill_code)
    TextView tvBillCode;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.tv_bill_amount)
    TextView tvBillAmount;
    @BindView(R.id.tv_bill_store)
    TextView tvBillStore;
    @BindView(R.id.tv_null_info)
    TextView tvNullInfo;
    @BindView(R.id.tv_bill_code_title)
    TextView tvBillCOdeTitle;
    @BindView(R.id.tv_bill_date_title)
    TextView tvBillDateTitle;
    @BindView(R.id.tv_bill_amount_title)
    TextView tvBillAmountTitle;
    @BindView(R.id.tv_bill_store_title)
    TextView tvBillStoreTitle;
    private BillInfoBean bean;
    private String title;

    /**
     * The default, 0, is TYPE_TP.
     */
    private int type = 0;

    /**
     * These constants are the allowed values of type and are read only by setStoreTitle.
     */
    public static final int TYPE_TP = 0; // 调拨
    public static final int TYPE_ZP = 1; // 赠品
    public static final int TYPE_SH = 2; // 收货
    public static final int TYPE_FH = 3; // 发货


    public IncomeExpensesPopwin(Context context, BillInfoBean bean, String title, int type) {
        super(context);
        builder = new XPopup.Builder(context);
        builder.asCustom(this);
        this.bean = bean;
        this.title = title;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before any field access below; otherwise the TextViews would still be
        // null.
        ButterKnife.bind(this);

        if (bean != null) {
            tvTitle.setText(title);
            tvBillCode.setText(bean.getOrderNo());
            tvBillDate.setText(bean.getTime());
            tvBillAmount.setText(bean.getNumber());
            tvBillStore.setText(bean.getStoreName());
            // The store label is set only when there is a bill, since the title is hidden
            // otherwise.
            setStoreTitle();
        } else {
            tvTitle.setText(title);
            // Only the title views are hidden; the value views keep their layout text. tvNullInfo
            // is shown instead.
            tvBillCOdeTitle.setVisibility(View.GONE);
            tvBillDateTitle.setVisibility(View.GONE);
            tvBillAmountTitle.setVisibility(View.GONE);
            tvBillStoreTitle.setVisibility(View.GONE);
            tvNullInfo.setVisibility(View.VISIBLE);
        }
    }

    private void setStoreTitle() {
        // TYPE_TP and TYPE_ZP share the same label. A type outside 0 to 3 matches no case, and the
        // label keeps whatever the layout defines.
        switch (type) {
            case TYPE_TP:
                // 收货门店
                tvBillStoreTitle.setText("收货门店：");
                break;

            case TYPE_SH:
                // 调出门店
                tvBillStoreTitle.setText("调出门店：");
                break;
            case TYPE_ZP:
                // 收货门店
                tvBillStoreTitle.setText("收货门店：");
                break;
            case TYPE_FH:
                // 调入门店
                tvBillStoreTitle.setText("调入门店：");
                break;

        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_goods_income_expenses;
    }
}
