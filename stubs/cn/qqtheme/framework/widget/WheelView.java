// Stand-in for AndroidPicker (cn.qqtheme.framework.widget.WheelView): a wheel of text items that is
// dragged up and down; the item in the middle, between two divider lines, is the selected one.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int HALF_VISIBLE = 2;
    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedIndex;
    private float offset;
    private float lastY;
    private int textSize = 16;
    private int textColorNormal = 0xFF999999;
    private int textColorFocus = 0xFF333333;
    private int dividerColor = 0xFFDDDDDD;
    private boolean cycleDisable = true;
    private OnItemSelectListener onItemSelectListener;

    public WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> list, int index) {
        items.clear();
        if (list != null) items.addAll(list);
        selectedIndex = index >= 0 && index < items.size() ? index : 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    public void setTextSize(int sp) {
        textSize = sp;
        requestLayout();
    }

    public void setTextColor(int normal, int focus) {
        textColorNormal = normal;
        textColorFocus = focus;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
    }

    private float itemHeight() {
        return textSize * getResources().getDisplayMetrics().scaledDensity * 2.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        float widest = 0;
        for (String item : items) widest = Math.max(widest, paint.measureText(item));
        int width = (int) (widest + itemHeight());
        int height = (int) (itemHeight() * (HALF_VISIBLE * 2 + 1));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float center = getHeight() / 2f;
        paint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        for (int i = -HALF_VISIBLE - 1; i <= HALF_VISIBLE + 1; i++) {
            int index = indexAt(selectedIndex + i);
            if (index < 0) continue;
            float y = center + i * h + offset;
            paint.setColor(i == 0 ? textColorFocus : textColorNormal);
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, paint);
        canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, paint);
    }

    /** The item index at this position, wrapped if the wheel cycles, or -1 past the ends. */
    private int indexAt(int position) {
        int size = items.size();
        if (size == 0) return -1;
        if (!cycleDisable) return ((position % size) + size) % size;
        return position >= 0 && position < size ? position : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                while (offset > h / 2 && indexAt(selectedIndex - 1) >= 0) {
                    selectedIndex = indexAt(selectedIndex - 1);
                    offset -= h;
                }
                while (offset < -h / 2 && indexAt(selectedIndex + 1) >= 0) {
                    selectedIndex = indexAt(selectedIndex + 1);
                    offset += h;
                }
                invalidate();
                return true;
            // Letting go snaps the wheel straight onto the selected item with no fling or settling
            // animation, and only then reports the index. AndroidPicker's wheel keeps scrolling
            // with inertia after a flick and glides smoothly onto an item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (onItemSelectListener != null && !items.isEmpty()) onItemSelectListener.onSelected(selectedIndex);
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnItemSelectListener {
        void onSelected(int selectedIndex);
    }
}
