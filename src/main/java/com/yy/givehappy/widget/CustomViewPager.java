/*
 * A ViewPager that never intercepts or handles touch, so swipes never change the page and pages
 * move only through setCurrentItem. Touches still reach the child views because nothing is
 * intercepted.
 */
package com.yy.givehappy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动的ViewPager：首页只靠底部按钮切换（setCurrentItem）
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves touches that no child consumed to the parent.
        return false;
    }
}
