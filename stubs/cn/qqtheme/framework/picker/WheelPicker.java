// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.WheelPicker): a dialog with a top bar
// (cancel, title, submit) above the wheels that the subclass makes in makeCenterView(). Submit
// calls onSubmit() and closes; cancel closes. The setters style the bar, the wheels and the window.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {
    protected Activity activity;
    private final Dialog dialog;
    private final RelativeLayout topBar;
    private final View topLine;
    private final TextView cancelButton;
    private final TextView titleView;
    private final TextView submitButton;
    private int backgroundColor = 0xFFFFFFFF;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int topHeightDp = 40;
    private int gravity = Gravity.BOTTOM;
    private int textSize = 16;
    private int textColor = 0xFF333333;
    private int labelTextColor = 0xFF333333;
    private int dividerColor = 0xFFDDDDDD;
    private int paddingLeftRightDp;
    private int paddingTopBottomDp;
    protected boolean cycleDisable = true;
    protected boolean useWeight = true;

    public WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        topBar = new RelativeLayout(activity);
        cancelButton = barText(Gravity.START, RelativeLayout.ALIGN_PARENT_LEFT);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(v -> dismiss());
        titleView = barText(Gravity.CENTER, RelativeLayout.CENTER_IN_PARENT);
        submitButton = barText(Gravity.END, RelativeLayout.ALIGN_PARENT_RIGHT);
        submitButton.setText("确定");
        submitButton.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        topLine = new View(activity);
        topLine.setBackgroundColor(0xFFDDDDDD);
    }

    private TextView barText(int gravity, int rule) {
        TextView view = new TextView(activity);
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        view.setPadding(pad, 0, pad, 0);
        view.setTextColor(0xFF333333);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        topBar.addView(view, lp);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    /** The wheels, between the top bar and the bottom of the dialog. */
    protected abstract View makeCenterView();

    /** Called when submit is tapped. */
    protected void onSubmit() {
    }

    protected TextView createLabelView() {
        TextView label = new TextView(activity);
        label.setTextSize(textSize);
        label.setTextColor(labelTextColor);
        return label;
    }

    protected WheelView createWheelView() {
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setTextColor(0xFFBBBBBB, textColor);
        wheel.setDividerColor(dividerColor);
        wheel.setCycleDisable(cycleDisable);
        return wheel;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);
        if (topBar.getParent() != null) ((ViewGroup) topBar.getParent()).removeAllViews();
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(topHeightDp)));
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        View center = makeCenterView();
        center.setPadding(dp(paddingLeftRightDp), dp(paddingTopBottomDp), dp(paddingLeftRightDp), dp(paddingTopBottomDp));
        root.addView(center, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public TextView getSubmitButton() {
        return submitButton;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setCancelTextColor(int color) {
        cancelButton.setTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        submitButton.setTextColor(color);
    }

    public void setTopBackgroundColor(int color) {
        topBar.setBackgroundColor(color);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    /** Height of the top bar, in dp. */
    public void setTopHeight(int dp) {
        topHeightDp = dp;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /** Width of the dialog, in pixels. */
    public void setWidth(int width) {
        this.width = width;
    }

    /** Where the dialog sits on the screen (Gravity); at the bottom unless set. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Text size of the wheels and labels, in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    /** Padding around the wheels, in dp. */
    public void setContentPadding(int leftRight, int topBottom) {
        paddingLeftRightDp = leftRight;
        paddingTopBottomDp = topBottom;
    }

    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
    }

    /** True: the wheels share the width; false: each is as wide as its items. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }
}
