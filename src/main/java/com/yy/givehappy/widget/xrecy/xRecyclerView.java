/*
 * A RecyclerView that detects a pull-down started at the top and a scroll that reaches the bottom,
 * and turns them into startRefresh and startLoadMore calls on the listener. It only tracks the
 * refreshing and loadingMore flags and draws no header or footer itself. The caller must clear the
 * flags with stopRefreshing and stopLoadingMore, or no further load-more is started.
 */
package com.yy.givehappy.widget.xrecy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可下拉刷新、上拉加载的RecyclerView：在顶部下拉后松手 -> startRefresh，滑到底部 -> startLoadMore。
 * 默认竖直的LinearLayoutManager，调用方可以另设。
 */
public class xRecyclerView extends RecyclerView {

    public interface xAdapterListener {
        void startRefresh();

        void startLoadMore();
    }

    private xAdapterListener listener;
    private boolean refreshing = false;
    private boolean loadingMore = false;
    private float downY;
    private boolean downAtTop;
    /**
     * 松手刷新需要的下拉距离
     */
    private final int pullDistance;

    public xRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public xRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public xRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 60 dp in pixels, for example 165 px at density 2.75.
        pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
        // Set in the constructor, so a layout manager set later by the caller replaces it.
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 向上滑到底部
                if (dy > 0 && !canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public void setListener(xAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * 进入刷新状态并回调startRefresh；回调放到消息队列里，等调用方的初始化做完再执行
     */
    public void startRefreshing() {
        // The flag is set at once, before the posted callback runs, so loadMore is already blocked
        // in between.
        refreshing = true;
        post(() -> {
            if (listener != null) {
                listener.startRefresh();
            }
        });
    }

    public void stopRefreshing() {
        refreshing = false;
    }

    public void stopLoadingMore() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Remembers whether the gesture started with the list at its top.
                downAtTop = !canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_UP:
                // 在顶部下拉够距离后松手
                if (downAtTop && !canScrollVertically(-1) && ev.getY() - downY > pullDistance) {
                    refreshing = true;
                    if (listener != null) {
                        listener.startRefresh();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadMore() {
        // No load starts during a refresh, while another load is pending, or without a listener.
        if (refreshing || loadingMore || listener == null) {
            return;
        }
        loadingMore = true;
        listener.startLoadMore();
    }
}
