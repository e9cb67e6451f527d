/*
 * A compound view that pairs a left label with a right-hand text. It inflates its layout into
 * itself, binds the two text views, and takes their initial text from XML attributes when present.
 * The two setters replace either text at run time.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;

/**
 * 左右的控件
 */
public class ConLRItemView extends FrameLayout {
    TextView tvw_left_label;
    TextView tvw_right_con;


    public ConLRItemView(Context context) {
        super(context);
        initView(null);
    }

    public ConLRItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ConLRItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Inflation must come before binding, since the binding looks the text views up inside the
     * inflated layout.
     */
    private void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_con_lr_item, this, true);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ConLRItemView);
            if (typedArray != null) {

                String left_label = typedArray.getString(0);
                String right_con = typedArray.getString(1);

                // Empty or missing attributes leave whatever text the layout XML already gives
                // each view.
                if(!StringUtils.isEmpty(left_label)) {
                    tvw_left_label.setText(left_label);
                }

                if(!StringUtils.isEmpty(right_con)) {
                    tvw_right_con.setText(right_con);
                }
                typedArray.recycle();
            }
        }

    }

    /**
     * Unlike the XML path, both setters apply the text even when it is empty.
     */
    public void setLeft_con(String content) {
        tvw_left_label.setText(content);
    }

    public void setRight_con(String content) {
        tvw_right_con.setText(content);
    }
}
