/*
 * A compound number stepper: it inflates a layout holding a text field and two image buttons, and
 * the bound click handlers add or subtract a step from the number parsed out of the field. Each
 * click clamps the result to the configured bounds, writes it back to the field unless
 * external-value mode is on, and then reports it to the optional listener. The field's text is the
 * only stored count. Setters change the step, bounds, mode and listener, and each takes effect on
 * the next click.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valvatro.wowcolourshelf.R;

/**
 * 加减组件
 */
public class AddMinusNumView extends FrameLayout {
    EditText edt_num;
    ImageView ivw_add;
    ImageView ivw_minu;

    /**
     * Amount added or subtracted per click. It is replaced by the XML attribute whenever the view
     * is built with attrs.
     */
    private int difference_value = 1;
    private int maxValue =Integer.MAX_VALUE;
    private int minValue =Integer.MIN_VALUE;

    /**
     * When true, clicks only report the computed value to the listener and leave the field text
     * untouched, so the text changes only through typing or setNum.
     */
    private boolean isExValue = false;

    /**
     * Receives the clamped result of each click: addNum from the plus button, minuNum from the
     * minus button.
     */
    public interface AddMinusNumViewListener{
        void addNum(int num);
        void minuNum(int num);
    }

    private AddMinusNumViewListener addMinusNumViewListener;


    public AddMinusNumView(Context context) {
        super(context);
        initView(null);
    }

    public AddMinusNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public AddMinusNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Inflates into this view and then binds, so the fields exist before the attributes below are
     * applied. ButterKnife.bind finds the matching _ViewBinding class, which fills edt_num,
     * ivw_add and ivw_minu and attaches the click handlers.
     */
    private void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_add_minus, this, true);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AddMinusNumView);
            if (typedArray != null) {

                // Missing attributes fall back to an enabled field showing 0 and a step of 0. The
                // field's initial step of 1 applies only when attrs is null.
                boolean editEnable = typedArray.getBoolean(5, true);
                int num = typedArray.getInteger(1, 0);
                difference_value = typedArray.getInteger(0, 0);

                edt_num.setText(num+"");
                edt_num.setEnabled(editEnable);
                // The TypedArray is handed back once read and must not be touched afterwards.
                typedArray.recycle();
            }
        }

    }

    /**
     * Example: field "5", step 2, min 4 gives 3, which is clamped to 4. Unparsable text counts as
     * 0, so step 1 yields -1 before clamping.
     */
    protected void ivw_minu_onClick() {
        int num = getInputNum() - difference_value;

        if(num<minValue) {
            num=minValue;
        }

        if(!isExValue){
            edt_num.setText(num+"");
            // Moves the cursor to the end of the new text, e.g. after both digits of "10".
            edt_num.setSelection((num+"").length());
        }

        if(addMinusNumViewListener!=null) {
            addMinusNumViewListener.minuNum(num);
        }
    }

    /**
     * Mirrors the minus handler. Example: field "9", step 2, max 10 gives 11, which is clamped to
     * 10, shown unless isExValue is set, and passed to addNum.
     */
    protected void ivw_add_onClick() {
        int num = getInputNum()+difference_value;

        if(num>maxValue) {
            num=maxValue;
        }

        if(!isExValue) {
            edt_num.setText(num+"");
        }

        if(addMinusNumViewListener!=null) {
            addMinusNumViewListener.addNum(num);
        }
    }

    /**
     * Parses the field as a signed int. Empty text, non-digits or a value outside int range all
     * make it return 0 instead of throwing.
     */
    public int getInputNum() {
        int num =0;
        try {
            num =Integer.valueOf(edt_num.getText().toString());
        } catch (Exception e){}
        return num;
    }

    public void setInputType(int inputType) {
        edt_num.setInputType(inputType);
    }

    /**
     * Writes the text directly, with no clamp to minValue or maxValue.
     */
    public void setNum(int num) {
        edt_num.setText(num+"");
    }

    public void setDifference_value(int difference_value) {
        this.difference_value = difference_value;
    }

    /**
     * Bounds are checked only in the click handlers, not on typed text or setNum.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setExValue(boolean exValue) {
        isExValue = exValue;
    }

    public void setAddMinusNumViewListener(AddMinusNumViewListener addMinusNumViewListener) {
        this.addMinusNumViewListener = addMinusNumViewListener;
    }

    public void setEnableEdit(boolean editEnable) {
        edt_num.setEnabled(editEnable);
    }
}
