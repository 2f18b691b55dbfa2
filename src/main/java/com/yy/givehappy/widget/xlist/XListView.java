/*
 * A ListView with a pull-down header and a load-more footer. The header row starts at height 0,
 * and setHeaderHeight grows it as the finger drags down at the top. On release the header either
 * switches to refreshing and calls onRefresh, or collapses. The footer calls startLoadMore when
 * tapped or when scrolling stops on the last row. The refreshing and loading flags block new
 * requests until the caller ends them with stopRefresh or stopLoadMore, and a load is refused
 * while a refresh runs.
 */
package com.yy.givehappy.widget.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.yy.givehappy.databinding.XlistviewFooterBinding;
import com.yy.givehappy.databinding.XlistviewHeaderBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 下拉刷新、上拉加载的ListView。
 * 头部（xlistview_header）是第0行，所以列表项的点击位置要减一；尾部（xlistview_footer）在最后。
 * 下拉超过头部内容高度后松手 -> onRefresh；点击尾部或滑到底部停下 -> onLoadMore。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * 刷新、加载更多的回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final String FOOT_NORMAL = "查看更多";
    /**
     * 手指移动距离与头部拉出高度之比
     */
    private static final float OFFSET_RADIO = 1.8f;

    private XlistviewHeaderBinding headerBinding;
    private XlistviewFooterBinding footerBinding;
    private IXListViewListener listener;

    private int headerContentHeight;
    private int headerVisibleHeight;
    /**
     * -1 marks that no gesture position is held; it is reset on release.
     */
    private float lastY = -1;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean refreshing = false;
    private boolean loading = false;
    /**
     * The text the footer shows when not loading. It is reset to FOOT_NORMAL when a pull-refresh
     * starts.
     */
    private String footContent = FOOT_NORMAL;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The list registers itself as its scroll listener. A later setOnScrollListener call
        // replaces it and stops loads triggered by scrolling.
        super.setOnScrollListener(this);
        LayoutInflater inflater = LayoutInflater.from(context);

        headerBinding = XlistviewHeaderBinding.inflate(inflater);
        // 头部内容的高度就是松手刷新的阈值
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED gives the content's natural height even though the header row
        // itself is 0 high.
        headerBinding.xlistviewHeaderContent.measure(unspecified, unspecified);
        headerContentHeight = headerBinding.xlistviewHeaderContent.getMeasuredHeight();
        if (headerContentHeight <= 0) {
            // Falls back to 60 dp when measuring yields no height.
            headerContentHeight = (int) (60 * getResources().getDisplayMetrics().density);
        }
        // The header begins collapsed.
        headerBinding.getRoot().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // 头、尾都不作为可点击的列表项
        addHeaderView(headerBinding.getRoot(), null, false);
        // Puts the arrow and the pull hint in place for the first drag.
        setHeaderState(false);

        footerBinding = XlistviewFooterBinding.inflate(inflater);
        addFooterView(footerBinding.getRoot(), null, false);
        // Applies the default enabled state, so the footer shows its text and handles taps.
        setPullLoadEnable(pullLoadEnable);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            refreshing = false;
            // Hides the header. onRefresh is not called, and a running refresh is simply marked as
            // over.
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (enable) {
            footerBinding.xlistviewFooterContent.setVisibility(View.VISIBLE);
            footerBinding.getRoot().setOnClickListener(v -> startLoadMore());
            setFooterState();
        } else {
            // Clears the loading flag so a later re-enable starts fresh. The footer row stays in
            // the list but is emptied and no longer clickable.
            loading = false;
            footerBinding.xlistviewFooterContent.setVisibility(View.GONE);
            footerBinding.getRoot().setOnClickListener(null);
            footerBinding.getRoot().setClickable(false);
        }
    }

    /**
     * 结束刷新：收起头部，记下刷新时间
     */
    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            // The time is only updated when a refresh was running, so a second call leaves it
            // unchanged.
            headerBinding.xlistviewHeaderTime.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
        }
        setHeaderState(false);
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        setFooterState();
    }

    /**
     * 尾部提示文字，如“没有更多商品了”；下次下拉刷新时恢复默认
     */
    public void setFootContent(String content) {
        footContent = content;
        if (!loading) {
            // During a load the text is only stored; stopLoadMore shows it.
            footerBinding.xlistviewFooterHintTextview.setText(content);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            // Covers a gesture whose ACTION_DOWN was not seen here, so the first delta is 0.
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used, so the delta is not affected by the list itself
                // moving while the header grows.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (headerVisibleHeight > 0 || deltaY > 0)) {
                    setHeaderHeight((int) (headerVisibleHeight + deltaY / OFFSET_RADIO));
                    setHeaderState(false);
                    // Keeps row 0, the header, at the top while it is resized.
                    setSelection(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0) {
                    // Refresh starts only when the header is pulled strictly beyond its content
                    // height.
                    if (headerVisibleHeight > headerContentHeight) {
                        refreshing = true;
                        // A refresh restores the default footer text, which the footer shows at
                        // the next setFooterState.
                        footContent = FOOT_NORMAL;
                        setHeaderState(true);
                        // Snaps the header to exactly its content height while refreshing.
                        setHeaderHeight(headerContentHeight);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
            default:
                break;
        }
        // The event always goes on to ListView, so normal scrolling and clicks still work.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 有数据且滑到底部停下时加载更多
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void startLoadMore() {
        // Ignored while disabled, while a load is still running, or during a refresh.
        if (!pullLoadEnable || loading || refreshing) {
            return;
        }
        loading = true;
        setFooterState();
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        // Negative heights from upward drags clamp to 0.
        headerVisibleHeight = Math.max(height, 0);
        ViewGroup.LayoutParams lp = headerBinding.getRoot().getLayoutParams();
        lp.height = headerVisibleHeight;
        headerBinding.getRoot().setLayoutParams(lp);
    }

    private void setHeaderState(boolean refresh) {
        if (refresh) {
            headerBinding.xlistviewHeaderArrow.setVisibility(View.INVISIBLE);
            headerBinding.xlistviewHeaderProgressbar.setVisibility(View.VISIBLE);
            headerBinding.xlistviewHeaderHintTextview.setText("正在刷新...");
        } else {
            headerBinding.xlistviewHeaderArrow.setVisibility(View.VISIBLE);
            headerBinding.xlistviewHeaderProgressbar.setVisibility(View.INVISIBLE);
            // Reads headerVisibleHeight, so it must run after setHeaderHeight to reflect the
            // latest drag.
            boolean ready = headerVisibleHeight > headerContentHeight;
            // An arrow turned 180 degrees goes with the release-to-refresh hint.
            headerBinding.xlistviewHeaderArrow.setRotation(ready ? 180 : 0);
            headerBinding.xlistviewHeaderHintTextview.setText(ready ? "松开刷新数据" : "下拉刷新");
        }
    }

    private void setFooterState() {
        if (loading) {
            footerBinding.xlistviewFooterProgressbar.setVisibility(View.VISIBLE);
            footerBinding.xlistviewFooterHintTextview.setText("正在加载...");
        } else {
            footerBinding.xlistviewFooterProgressbar.setVisibility(View.GONE);
            footerBinding.xlistviewFooterHintTextview.setText(footContent);
        }
    }
}
