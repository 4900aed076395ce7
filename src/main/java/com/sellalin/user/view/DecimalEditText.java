/*
 * Limits typed text to a decimal number with at most mDecimalStarNumber digits before the point
 * and mDecimalEndNumber after it, read from XML attributes with defaults of 3 and 2. The
 * constructor reads the attributes and then installs one input filter that checks each edit
 * against the current field values, so the setters change the limits for later edits.
 */
package com.sellalin.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sellalin.user.R;
import com.youth.banner.util.LogUtils;

/**
 * 自定义控件  可设置小数位 ，如两位 ，3 位
 */
public class DecimalEditText extends AppCompatTextView {

    /**
     * 最多输入金额位数  默认3位
     */
    private int mDecimalStarNumber = 3;
    /**
     * 最多输入金额小数位数  默认2位
     */
    private int mDecimalEndNumber = 2;

    public DecimalEditText(Context context) {
        this(context, null);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DecimalEditText);
        mDecimalStarNumber = typedArray.getInt(R.styleable.DecimalEditText_decimalStarNumber, mDecimalStarNumber);
        mDecimalEndNumber = typedArray.getInt(R.styleable.DecimalEditText_decimalEndNumber, mDecimalEndNumber);
        typedArray.recycle();
        init();
    }

    private void init() {
        setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    String lastInputContent = dest.toString();
                    LogUtils.d("source->" + source + "--start->" + start + " --lastInputContent->" + lastInputContent
                            + "--dstart->" + dstart + "--dend->" + dend);
                    // Returning null keeps the edit as typed, returning "" drops the inserted
                    // text, and any other string is inserted in its place; a point typed into an
                    // empty field becomes "0.".
                    if (source.equals(".") && lastInputContent.length() == 0) {
                        return "0.";
                    } else if (!source.equals(".") && !source.equals("") && lastInputContent.equals("0") && dstart > 0) {
                        // A digit typed after a lone 0 becomes its first decimal: "0" then "5" gives "0.5".
                        return "." + source;
                    } else if (source.equals(".") && lastInputContent.contains(".")) {
                        return "";
                    } else if (lastInputContent.contains(".")) {
                        // Caps the decimals: with "1.23" and two decimals, typing at the end gives
                        // dend 4 and point index 1, and 4 - 1 = 3 reaches 3, so the input is
                        // dropped; for a deletion the source is already empty, so returning ""
                        // still lets it happen.
                        if (dend - lastInputContent.indexOf(".") >= (mDecimalEndNumber + 1)) {
                            return "";
                        }
                        // An edit before the point must keep the integer part within its limit.
                        if (dend <= lastInputContent.indexOf(".")
                                && lastInputContent.indexOf(".") - (dend - dstart) + (end - start) > mDecimalStarNumber) {
                            // With "123.4" and three integer digits, typing "5" at position 0
                            // gives 3 - 0 + 1 = 4, over the limit, so it is dropped.
                            return "";
                        }
                    } else if (!source.equals(".") && (lastInputContent.length() >= mDecimalStarNumber)) {
                        // Without a point, a digit is refused once the text holds the full integer
                        // length, as a fourth digit after "123"; a point is still accepted.
                        return "";
                    }
                    return null;
                }

        });
    }

    /**
     * 获取最大可使用小数点前位数  默认 3 位
     */
    public int getDecimalStarNumber() {
        return mDecimalStarNumber;
    }

    /**
     * 设置最大可使用小数点前位数
     */
    public void setDecimalStarNumber(int mDecimalStarNumber) {
        // A new limit affects only later edits; text already in the view is not rechecked.
        this.mDecimalStarNumber = mDecimalStarNumber;
    }

    /**
     * 获取最大可使用小数点后位数  默认 2 位
     */
    public int getDecimalEndNumber() {
        return mDecimalEndNumber;
    }

    /**
     * 设置你要使用的小数点后
     */
    public void setDecimalEndNumber(int mDecimalEndNumber) {
        this.mDecimalEndNumber = mDecimalEndNumber;
    }
}
