/*
 * Bottom popup for choosing display categories, with a search box, a big-category column, a
 * display-category list and a horizontal strip of chosen entries. The caller sets the full list,
 * the starting selection and the maximum count before the popup is created, because onCreate hands
 * them to the child lists once. Adding an entry goes through onItemAdd with a candidate list and
 * takes effect only when the caller passes a list back to allowAddDc, while removals change the
 * selection directly. Confirm dismisses the popup and reports the display list's selection to
 * onItemSelect.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.util.ArrayList;
import java.util.List;

public class SelectDisplayClassPopwin extends BottomPopupView {

    ConstraintLayout clt_layout;

    EditText edt_search;

    SelectDCBigCategoryRecycleView rcv_bigCategory;

    SelectDisplayClassRecycleView rcy_displayCategory;

    SelectDCItemRecycleView rcy_dc_items;

    private XPopup.Builder builder;

    /**
     * Forwarded to the display-category list only in onCreate, so setDcSelectMaxSize has to be
     * called before the popup is shown.
     */
    private int maxSize = Integer.MAX_VALUE;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing resets the big-category index to the first row, then shows the search result
            // or, for an empty key, the full list again.
            String key = s.toString();
            rcv_bigCategory.setSelectPosition(0);
            if (!StringUtils.isEmpty(key)) {
                List<DisplayCategoryBean> list = searchDc(key);
                rcy_displayCategory.refreshData(list);
            } else {
                rcy_displayCategory.refreshData(displayCategoryList);
            }
        }
    };

    private CustomRecycleView.ViewHandleListener rcy_bigCategory_listener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            List<BigCategoryBean> list = rcv_bigCategory.getDataList();
            rcy_displayCategory.refreshData(list.get(position).getDisplayCategoryList());
        }
    };


    private CustomRecycleView.ViewHandleListener rcy_category_listener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            // A tap on an entry already in selectDCList removes it at once; a new entry is offered
            // to the listener instead.
            List<DisplayCategoryBean> list = rcy_displayCategory.getDataList();
            DisplayCategoryBean dcbean = list.get(position);
            int contain = containDc(dcbean);
            if (contain > -1) {
                selectDCList.remove(contain);
                rcy_displayCategory.refreshAdapter();
                rcy_dc_items.refreshData(selectDCList);
            } else {
                // the listener decides whether the new selection is accepted
                if (selectDisplayClassPopwinListener != null) {
                    // The candidate is a fresh copy, so the listener can keep or inspect it
                    // without changing selectDCList; with no listener set the tap does nothing.
                    List<DisplayCategoryBean> select_list = new ArrayList<>();
                    select_list.addAll(selectDCList);
                    select_list.add(dcbean);
                    selectDisplayClassPopwinListener.onItemAdd(select_list);
                }
            }
        }
    };


    private CustomRecycleView.ViewHandleListener rcy_selected_listener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {

            // Removes the tapped chip from the display list's selection and redraws both lists so
            // they reflect the removal.
            List<DisplayCategoryBean> list = rcy_displayCategory.getSelect_list();
            list.remove(position);
            rcy_dc_items.refreshData(list);
            rcy_displayCategory.refreshAll();
        }
    };


    /**
     * Full set of display categories; search runs over it and an empty search key brings it back.
     */
    private List<DisplayCategoryBean> displayCategoryList;

    /**
     * Never reassigned, only cleared and refilled, and handed to both the display list and the
     * chip strip.
     */
    private List<DisplayCategoryBean> selectDCList = new ArrayList<>();

    /**
     * Returns the index of the first selected entry with the same display code, or -1 when none
     * matches; codes A, B and a tap on B give 1, and a null code on the tapped entry throws a
     * NullPointerException.
     */
    private int containDc(DisplayCategoryBean dcbean) {
        for (int i = 0; i < selectDCList.size(); i++) {
            DisplayCategoryBean bean = selectDCList.get(i);
            if (dcbean.getDisplayCode().equals(bean.getDisplayCode())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Does nothing without a listener; otherwise the popup is dismissed before the selection is
     * reported.
     */
    public void btn_confirm_onClick() {
        if (selectDisplayClassPopwinListener != null) {
            dismiss();
            selectDisplayClassPopwinListener.onItemSelect(rcy_displayCategory.getSelect_list());
        }
    }

    /**
     * Clearing the text fires afterTextChanged, which restores the full list.
     */
    public void ivw_close_onClick() {
        edt_search.setText("");
    }

    public SelectDisplayClassPopwin(Context context) {
        super(context);
        // moveUpToKeyboard(false) keeps the popup in place when the soft keyboard opens, and
        // asCustom registers this view as the popup content.
        builder = new XPopup.Builder(context)
                .moveUpToKeyboard(false);
        builder.asCustom(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The view fields are null until this call, so no code may use them before onCreate.
        ButterKnife.bind(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) clt_layout.getLayoutParams();
        // The panel height is fixed at three quarters of the real screen height; 1920 px gives
        // 1440 px.
        layoutParams.height = Double.valueOf(DisplayUtils.getScreenRealHeight(getContext()) * 0.75).intValue();
        clt_layout.setLayoutParams(layoutParams);
        rcy_displayCategory.setMaxSize(maxSize);
        rcy_displayCategory.setViewHandleListener(rcy_category_listener);
        rcy_displayCategory.setSelect_list(selectDCList);
        rcy_displayCategory.refreshData(displayCategoryList);
        rcy_dc_items.refreshData(selectDCList);
        rcy_dc_items.setViewHandleListener(rcy_selected_listener);
        edt_search.addTextChangedListener(textWatcher);
    }

    /**
     * Commits a selection approved by the listener: replaces the contents of selectDCList, with
     * null or empty meaning no selection, then redraws the display list and the chip strip.
     */
    public void allowAddDc(List<DisplayCategoryBean> list) {
        selectDCList.clear();
        if (!ListUtils.isEmptyList(list)) {
            selectDCList.addAll(list);
        }
        rcy_displayCategory.setSelect_list(selectDCList);
        rcy_displayCategory.refreshAdapter();
        rcy_dc_items.refreshData(selectDCList);
    }

    public void setDcSelectMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Returns null for an empty key; otherwise returns what DisplayCategoryBean.search finds in
     * the full list.
     */
    public List<DisplayCategoryBean> searchDc(String key) {
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        return DisplayCategoryBean.search(key, displayCategoryList);
    }

    public void setDisplayCategoryList(List<DisplayCategoryBean> displayCategoryList) {
        this.displayCategoryList = displayCategoryList;
    }

    /**
     * Copies the entries into the existing list and redraws nothing, so the change only shows once
     * onCreate or allowAddDc refreshes the lists.
     */
    public void setSelectDCList(List<DisplayCategoryBean> selectDCList) {
        this.selectDCList.clear();

        if (!ListUtils.isEmptyList(selectDCList)) {
            this.selectDCList.addAll(selectDCList);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_select_display_class;
    }

    private SelectDisplayClassPopwinListener selectDisplayClassPopwinListener;

    public void setSelectDisplayClassPopwinListener(SelectDisplayClassPopwinListener selectDisplayClassPopwinListener) {
        this.selectDisplayClassPopwinListener = selectDisplayClassPopwinListener;
    }

    public interface SelectDisplayClassPopwinListener {
        void onItemSelect(List<DisplayCategoryBean> selected_item_list);

        void onItemAdd(List<DisplayCategoryBean> selected_item_list);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the soft keyboard after the popup is dismissed.
        UIUtils.hideSoftInput(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is first passed to UIUtils.keyBoardDispatchEvent with the display list, but
        // only when the context is an Activity; normal dispatch follows either way.
        if (getContext() instanceof Activity) {
            UIUtils.keyBoardDispatchEvent((Activity) getContext(), ev, rcy_displayCategory);
        }
        return super.dispatchTouchEvent(ev);
    }

}
