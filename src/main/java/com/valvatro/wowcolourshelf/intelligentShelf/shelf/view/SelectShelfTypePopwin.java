package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDefaultTypeEnum;

/**
 * 描述: 选择货架类型
 */
public class SelectShelfTypePopwin extends BottomPopupView {

    private XPopup.Builder builder;
    private String title;
    private ShelfTypePopwinListener mShelfTypePopwinListener;
    /**
     * Defaults to 0, which matches no case in onCreate, so no option is highlighted unless
     * setSelectType gave 1, 2 or 3.
     */
    private int selectType;
    private boolean isHideNoteView;

    public interface ShelfTypePopwinListener {
        void onItemSelect(int type,String value);
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_note)
    TextView tv_note;

    @BindView(R.id.tv_type_1)
    TextView tv_type_1;

    @BindView(R.id.tv_type_2)
    TextView tv_type_2;

    @BindView(R.id.tv_type_3)
    TextView tv_type_3;

    @ColorInt
    int cl_333333;
    @ColorInt
    int cl_cc2822;
    Drawable ic_pitch_on;

    /**
     * The value of the last tapped option, sent to the listener with selectType.
     */
    private String value;

    public SelectShelfTypePopwin(@NonNull Context context) {
        super(context);
        builder = new XPopup.Builder(context);
        builder.asCustom(SelectShelfTypePopwin.this);
    }

    protected int getImplLayoutId() {
        return R.layout.popwin_select_shelf_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The note is shown unless setHideNoteView(true) was called.
        tv_note.setVisibility(isHideNoteView?View.GONE:View.VISIBLE);
        // An empty or null title keeps whatever the layout shows.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // All three options are reset first; the case literals 1, 2 and 3 then highlight the
        // first, second or third option, and any other number leaves none highlighted.
        initSelectView(tv_type_1, false);
        initSelectView(tv_type_2, false);
        initSelectView(tv_type_3, false);
        switch (selectType) {
            case 1:
                initSelectView(tv_type_1, true);
                break;
            case 2:
                initSelectView(tv_type_2, true);
                break;
            case 3:
                initSelectView(tv_type_3, true);
                break;
        }
    }

    @OnClick({R.id.tv_type_1, R.id.tv_type_2, R.id.tv_type_3})
    public void onViewClicked(View view) {
        // Without a listener a tap changes nothing, not even the highlight.
        if (mShelfTypePopwinListener == null) {
            return;
        }
        initSelectView(tv_type_1, false);
        initSelectView(tv_type_2, false);
        initSelectView(tv_type_3, false);
        // Each option id is tied to one enum constant, and both its type and its value are stored
        // before the listener is called.
        switch (view.getId()) {
            case R.id.tv_type_1:
                selectType = ShelfDefaultTypeEnum.TYPE_MINISO.getType();
                value = ShelfDefaultTypeEnum.TYPE_MINISO.getValue();
                initSelectView(tv_type_1, true);
                break;
            case R.id.tv_type_2:
                selectType = ShelfDefaultTypeEnum.TYPE_NOME.getType();
                value = ShelfDefaultTypeEnum.TYPE_NOME.getValue();
                initSelectView(tv_type_2, true);
                break;
            case R.id.tv_type_3:
                selectType = ShelfDefaultTypeEnum.TYPE_COMPETITION.getType();
                value = ShelfDefaultTypeEnum.TYPE_COMPETITION.getValue();
                initSelectView(tv_type_3, true);
                break;
        }
        mShelfTypePopwinListener.onItemSelect(selectType,value);
    }

    public SelectShelfTypePopwin setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * A null argument keeps the earlier selection instead of clearing it.
     */
    public SelectShelfTypePopwin setSelectType(Integer selectType) {
        if (selectType!=null){
            this.selectType = selectType;
        }
        return this;
    }

    public SelectShelfTypePopwin setHideNoteView(boolean hideNoteView) {
        isHideNoteView = hideNoteView;
        return this;
    }

    /**
     * Selected options get colour cl_cc2822 and the ic_pitch_on icon at the end side of the text.
     * Unselected options get cl_333333 and no end icon, which removes any earlier check.
     */
    private void initSelectView(TextView textView, boolean isSelect) {
        textView.setTextColor(isSelect ? cl_cc2822 : cl_333333);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, isSelect ? ic_pitch_on : null, null);
    }

    public void setShelfTypePopwinListener(ShelfTypePopwinListener listener) {
        this.mShelfTypePopwinListener = listener;
    }
}
