/*
 * A custom view that draws a vertical list of strings, scrolled by scrollY, with the row at
 * selectedIndex centred between two lines. setSelection sets the index and the matching scroll
 * offset together. Dragging moves scrollY within the list's range and updates the index as it
 * goes. On release the view snaps to the nearest row and reports it to the OnSelectListener.
 */
package com.yy.givehappy.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直拖动选择一项，松手后停在最近的一项上；中间一行为选中项
 */
public class WheelView extends View {

    public interface OnSelectListener {
        void onSelected(WheelView wheelView, int index);
    }

    /**
     * 上下各显示的项数
     */
    private static final int OFFSET = 2;

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private OnSelectListener listener;

    private int selectedIndex;
    /**
     * 当前滚动距离（像素），选中项 = 滚动距离 / 行高 取整
     */
    private float scrollY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity is used for both text size and row height, so rows grow with the user's
        // font scale.
        float density = getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (40 * density);
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        // Keeps the previous selection when it still fits, and otherwise moves to the last item.
        // An empty list gives index 0, and getSelectedItem then returns null.
        setSelection(Math.min(selectedIndex, Math.max(items.size() - 1, 0)));
    }

    public void setSelection(int index) {
        selectedIndex = index;
        // Row index times row height is the scroll offset that puts that row at the centre in
        // onDraw. Callers must pass an index within the items.
        scrollY = index * itemHeight;
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for room for the selected row plus OFFSET rows above and below it: 5 rows in all.
        int height = resolveSize(itemHeight * (OFFSET * 2 + 1), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // Half the sum of ascent and descent moves the baseline so the text is centred vertically
        // on y.
        float textOffset = -(paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            // Row i sits i rows below the centre, moved up by scrollY; at scrollY = 3 *
            // itemHeight, row 3 lands on the centre.
            float y = centerY + i * itemHeight - scrollY;
            // Rows more than one row outside the view are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(i == selectedIndex ? Color.BLACK : Color.GRAY);
            canvas.drawText(items.get(i), getWidth() / 2f, y + textOffset, paint);
        }
        // 选中行上下两条线
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, touches are not consumed.
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes y smaller, which increases scrollY and brings later
                // items to the centre.
                scrollY += lastY - event.getY();
                lastY = event.getY();
                // The clamp keeps the first and last items as the furthest that can reach the
                // centre.
                scrollY = Math.max(0, Math.min(scrollY, (items.size() - 1) * itemHeight));
                // Example: with itemHeight 120 px and scrollY 190, 190 / 120 = 1.58 rounds to
                // index 2, and the release then snaps scrollY to 240.
                selectedIndex = Math.round(scrollY / itemHeight);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 停在最近的一项上
                setSelection(Math.round(scrollY / itemHeight));
                if (listener != null) {
                    // The listener fires on every release or cancel, even when the index did not
                    // change.
                    listener.onSelected(this, selectedIndex);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
