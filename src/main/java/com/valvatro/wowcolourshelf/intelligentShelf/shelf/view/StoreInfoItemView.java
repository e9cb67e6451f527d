/*
 * Form row made of a prefix, a left label, an editable field, a unit and an arrow, set up from XML
 * attributes. Each constructor inflates the layout and binds the five child views through
 * StoreInfoItemView_ViewBinding. It then reads the StoreInfoItemView styleable to set texts,
 * colors and editability, and to choose whether the unit or the arrow shows. A text watcher can
 * move the field between centered and right-aligned as text comes and goes, and the public setters
 * change single parts afterwards.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.view.CustomEditText;

public class StoreInfoItemView extends FrameLayout {

    TextView tvw_prefix;

    TextView tvw_left_label;

    TextView tvw_unit;

    CustomEditText edt_con;

    ImageView ivw_arrow;

    /**
     * Set only from attributes, so it stays false when the view is built without them.
     */
    private boolean isEdit;

    /**
     * When true, the watcher centers non-empty text and right-aligns an empty field.
     */
    private boolean edit_con_center;

    public StoreInfoItemView(@NonNull Context context) {
        super(context);
        initView(null);
    }

    public StoreInfoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public StoreInfoItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_store_info_item, this, true);
        // Makes the row itself take clicks and pressed state.
        setClickable(true);
        ButterKnife.bind(this);
        // Views built in code skip everything below, so no text watcher is attached and the
        // layout's own values stay.
        if (attrs == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StoreInfoItemView);
        if (typedArray == null) return;
        // Indices into the StoreInfoItemView styleable
        String left_label = typedArray.getString(8);
        String unit_label = typedArray.getString(10);
        String edit_con = typedArray.getString(0);
        // Editable unless the attribute says otherwise.
        isEdit = typedArray.getBoolean(5, true);
        boolean isShowArrow = typedArray.getBoolean(6, false);
        boolean isShowPrefix = typedArray.getBoolean(9, false);
        edit_con_center = typedArray.getBoolean(1, false);
        String edit_text_color = typedArray.getString(4);
        // -1 marks an absent hint color, so only a supplied value is applied.
        int text_hint_color = typedArray.getColor(3, -1);
        String edit_hint_label = typedArray.getString(2);
        Drawable arrow_icon = typedArray.getDrawable(7);
        // The array must be recycled before leaving; every value needed has already been copied
        // into locals.
        typedArray.recycle();
        if (!StringUtils.isEmpty(edit_text_color)) {
            // Color.parseColor throws IllegalArgumentException on text it cannot parse.
            edt_con.setTextColor(Color.parseColor(edit_text_color));
        }
        if (text_hint_color != -1) {
            edt_con.setHintTextColor(text_hint_color);
        }
        edt_con.setFocusable(isEdit);
        edt_con.setFocusableInTouchMode(isEdit);
        edt_con.setAllowEdit(isEdit);
        // The watcher is added before the attribute text below is set, so that initial text
        // already triggers the gravity rule.
        edt_con.addTextChangedListener(textWatcher);
        if (!isEdit) {
            // Clearing runs before edit_con is applied, so a read-only row starts empty unless the
            // attribute supplies text.
            edt_con.setText("");
        }
        if (!StringUtils.isEmpty(left_label)) tvw_left_label.setText(left_label);
        if (!StringUtils.isEmpty(unit_label)) tvw_unit.setText(unit_label);
        if (!StringUtils.isEmpty(edit_con)) edt_con.setText(edit_con);
        if (!StringUtils.isEmpty(edit_hint_label)) edt_con.setHint(edit_hint_label);
        if (isShowPrefix) tvw_prefix.setVisibility(VISIBLE);
        else tvw_prefix.setVisibility(GONE);
        if (isShowArrow) {
            // INVISIBLE keeps the unit's space in the layout while the arrow shows. Without an
            // arrow, the arrow is GONE and frees its space.
            tvw_unit.setVisibility(INVISIBLE);
            ivw_arrow.setVisibility(VISIBLE);
            if (arrow_icon != null) ivw_arrow.setImageDrawable(arrow_icon);
        } else {
            tvw_unit.setVisibility(VISIBLE);
            ivw_arrow.setVisibility(GONE);
        }
    }

    public void setIsAllowEdit(boolean isAllowEdit) {
        // Uses setEnabled, which is separate from the focus and setAllowEdit settings taken from
        // attributes.
        edt_con.setEnabled(isAllowEdit);
    }

    public String getEdt_con() {
        return edt_con.getText().toString();
    }

    public void setEdit_con(String edit_con) {
        // Null or empty input is ignored, so this cannot clear the field.
        if (!StringUtils.isEmpty(edit_con)) edt_con.setText(edit_con);
    }

    public void setUnit(String unit) {
        if (!StringUtils.isEmpty(unit)) tvw_unit.setText(unit);
    }

    public void setInputType(int inputType) {
        edt_con.setInputType(inputType);
    }

    public void setDigists(String digists) {
        // The field then accepts only the characters in the given string. setKeyListener also
        // changes the input type, so the order of calls with setInputType matters.
        edt_con.setKeyListener(DigitsKeyListener.getInstance(digists));
    }

    public void setFilters(InputFilter[] inputFilters) {
        // Replaces every existing filter, including any length limit set in the layout.
        edt_con.setFilters(inputFilters);
    }

    public void setLeftLabel(String leftLabel) {
        tvw_left_label.setText(leftLabel);
    }

    /**
     * As an instance field initializer, it is assigned before the constructor body calls initView,
     * so it is not null when initView adds it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, typing "3" into an empty field switches it to CENTER, and deleting the
            // "3" returns it to RIGHT | CENTER_VERTICAL.
            if (edit_con_center) {
                if (StringUtils.isEmpty(s.toString())) {
                    edt_con.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else {
                    edt_con.setGravity(Gravity.CENTER);
                }
            }
        }
    };
}
