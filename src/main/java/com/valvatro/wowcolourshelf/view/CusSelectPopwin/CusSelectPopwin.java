/*
 * A bottom sheet that shows a title and a tappable list of strings, and reports which row the user
 * picks. Callers chain the setters for title, list, preselected index and listener before the
 * sheet is shown, because onCreate reads those fields only once. onCreate binds the views, sets
 * the sheet to three quarters of the real screen height and hands the data and a click handler to
 * the list. A row tap reaches viewHandleListener, which closes the sheet and then passes the row
 * index to the caller's listener.
 */
package com.valvatro.wowcolourshelf.view.CusSelectPopwin;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.util.List;

public class CusSelectPopwin extends BottomPopupView {
    private XPopup.Builder builder;
    ConstraintLayout clt_layout;
    TextView tvw_title;
    CusSelectRecycleView rcv_list;
    private String title;
    private List<String> list;
    private int selectPosition = -1;

    private CusSelectPopwinListener popwinListener;

    public CusSelectPopwin(Context context) {
        super(context);
        // The builder is made and tied to this popup in the constructor, with
        // moveUpToKeyboard(false) so the sheet is not moved for the soft keyboard.
        builder = new XPopup.Builder(context).moveUpToKeyboard(false);
        builder.asCustom(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) clt_layout.getLayoutParams();
        // The height is truncated, not rounded: a real height of 2340 px gives 2340 * 0.75 =
        // 1755.0, so the sheet is 1755 px tall.
        params.height = (Double.valueOf(DisplayUtils.getScreenRealHeight(getContext()) * 0.75).intValue());
        clt_layout.setLayoutParams(params);
        tvw_title.setText(title);
        // The selection is passed in before refreshData, so the first bind of the rows can already
        // highlight the preselected row.
        rcv_list.setSelectPosition(selectPosition);
        rcv_list.refreshData(list);
        rcv_list.setViewHandleListener(viewHandleListener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_cus_select;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        UIUtils.hideSoftInput(this);
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        return super.onDragEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard helper needs an Activity, so touches in popups built on any other Context
        // skip it.
        if (getContext() instanceof Activity) {
            UIUtils.keyBoardDispatchEvent((Activity) getContext(), ev, rcv_list);
        }

        return super.dispatchTouchEvent(ev);
    }

    public CusSelectPopwin setTitle(String title) {
        this.title = title;
        return CusSelectPopwin.this;
    }

    public CusSelectPopwin setList(List<String> list) {
        this.list = list;
        return CusSelectPopwin.this;
    }

    public CusSelectPopwin setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        return CusSelectPopwin.this;
    }

    public CusSelectPopwin setPopwinListener(CusSelectPopwinListener popwinListener) {
        this.popwinListener = popwinListener;
        return CusSelectPopwin.this;
    }

    private CustomRecycleView.ViewHandleListener viewHandleListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            // With no listener set, a tap does not close the sheet. The sheet is closed before the
            // callback runs, so the caller receives the index after dismiss has started.
            if (popwinListener != null) {
                dismiss();
                popwinListener.onItemSelect(position);
            }
        }
    };

    public interface CusSelectPopwinListener {

        /**
         * index is the position of the tapped row in the list passed to setList.
         */
        void onItemSelect(int index);
    }

}
