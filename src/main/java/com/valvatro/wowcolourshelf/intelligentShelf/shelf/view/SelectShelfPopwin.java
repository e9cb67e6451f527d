/*
 * A bottom sheet that lists shelves with a search box and reports the tapped shelf to a listener.
 * The caller hands over the full list, an optional current shelf and the listener before the sheet
 * is built, because onCreate reads them. While the user types, afterTextChanged swaps the list
 * shown for ShelfInfoBean.search results, and an empty box restores the full list. A row tap goes
 * to the recycle view, which highlights the row and calls itemClick here. itemClick then dismisses
 * the sheet and passes on the bean at that position in the list currently shown.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.util.List;

/**
 * 描述: 选择货架
 */
public class SelectShelfPopwin extends BottomPopupView {

    private XPopup.Builder builder;

    /**
     * Full, unfiltered list set by the caller; search results are built from it, and it is
     * restored when the search text is cleared.
     */
    private List<ShelfInfoBean> shelfInfoList;

    private ShelfPopwinListener shelfPopwinListener;

    /**
     * Shelf to highlight on opening, matched by shelf code in getSelectPosition; itemClick never
     * updates it.
     */
    private ShelfInfoBean selectShelfBean;

    public interface ShelfPopwinListener {
        void onItemSelect(ShelfInfoBean bean);
    }

    @BindView(R.id.clt_layout)
    ConstraintLayout clt_layout;

    @BindView(R.id.selectShelfRecycleView)
    SelectShelfRecycleView selectShelfRecycleView;

    @BindView(R.id.edt_search)
    EditText edt_search;

    public SelectShelfPopwin(@NonNull Context context) {
        super(context);
        // moveUpToKeyboard(false) is the XPopup option that keeps the sheet from being pushed up
        // when the soft keyboard opens for the search box; asCustom attaches this view to the
        // builder.
        builder = new XPopup.Builder(context).moveUpToKeyboard(false);
        builder.asCustom(SelectShelfPopwin.this);
    }

    protected int getImplLayoutId() {
        return R.layout.popwin_select_shelf;
    }

    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) clt_layout.getLayoutParams();
        // Sheet height is 75% of the real screen height, cut to an int, e.g. 1920 px gives 1440.0,
        // stored as 1440.
        layoutParams.height = Double.valueOf(DisplayUtils.getScreenRealHeight(getContext())*0.75).intValue();
        clt_layout.setLayoutParams(layoutParams);
        // The selection must be set before refreshData so the first bind already paints the
        // matching row; getSelectPosition needs shelfInfoList set by this point.
        if (selectShelfBean!=null){
            selectShelfRecycleView.setSelectPosition(getSelectPosition());
        }
        selectShelfRecycleView.refreshData(shelfInfoList);
        selectShelfRecycleView.setViewHandleListener(viewHandleListener);
        edt_search.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.ivw_close)
    public void ivw_close_onClick() {
        // Clearing the text fires afterTextChanged with empty content, which reloads the full
        // list.
        edt_search.setText("");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The soft keyboard is hidden after dismissal, since the search box may still hold focus.
        UIUtils.hideSoftInput(this);
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        return super.onDragEvent(event);
    }

    public void setShelfInfoList(List<ShelfInfoBean> shelfInfoList) {
        this.shelfInfoList = shelfInfoList;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getContext() instanceof Activity) {
            // Every touch is first handed to the keyboard helper together with the list view, but
            // only when the popup's context is an Activity, because the helper takes one.
            UIUtils.keyBoardDispatchEvent((Activity) getContext(), ev, selectShelfRecycleView);
        }
        return super.dispatchTouchEvent(ev);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            // Three outcomes: text with a non-empty list shows the search result; text with an
            // empty or null list leaves the current rows untouched; empty text shows the full list
            // again.
            if (!StringUtils.isEmpty(content)) {
                if (!ListUtils.isEmptyList(shelfInfoList)) {
                    //搜索符合条件的
                    List<ShelfInfoBean> selectShelfBeanList = ShelfInfoBean.search(content, shelfInfoList);
                    selectShelfRecycleView.refreshData(selectShelfBeanList);
                }
            } else {
                selectShelfRecycleView.refreshData(shelfInfoList);
            }
        }
    };

    private CustomRecycleView.ViewHandleListener viewHandleListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            // The position refers to the rows currently shown, which may be a filtered subset, so
            // the bean is read from the recycle view's data rather than from shelfInfoList.
            List<ShelfInfoBean> shelfInfoBeans = selectShelfRecycleView.getDataList();
            if (!ListUtils.isEmptyList(shelfInfoBeans)) {
                ShelfInfoBean selectShelfBean = shelfInfoBeans.get(position);
                // Without a listener the tap does nothing here and the sheet stays open.
                if (shelfPopwinListener != null) {
                    // The sheet is dismissed before the listener runs, so the listener sees it
                    // already closing.
                    dismiss();
                    shelfPopwinListener.onItemSelect(selectShelfBean);
                }
            }
        }
    };

    public void setSelectShelfBean(ShelfInfoBean selectShelfBean) {
        this.selectShelfBean = selectShelfBean;
    }

    /**
     * Linear scan for the first entry whose shelf code equals the selected bean's code. For
     * example, with codes [A, B, C] and selected B it returns 1. It returns -1 for an empty or
     * null list, a null bean, a bean with an empty code, or no match.
     */
    public int getSelectPosition(){
        if (ListUtils.isEmptyList(shelfInfoList)||selectShelfBean==null){
            return -1;
        }
        for (int i = 0; i < shelfInfoList.size(); i++) {
            ShelfInfoBean shelfInfoBean = shelfInfoList.get(i);
            if (!StringUtils.isEmpty(selectShelfBean.getShelfCode())){
                if (selectShelfBean.getShelfCode().equals(shelfInfoBean.getShelfCode())){
                    return i;
                }
            }
        }
        return -1;
    }

    public void setShelfPopwinListener(ShelfPopwinListener listener) {
        this.shelfPopwinListener = listener;
    }

}
