/*
 * Shows a user's points total and a paged list of points records in an XListView. start() passes
 * the user id and total as Intent extras, and initData reads them, shows the total, opens a
 * progress dialog and asks for page 1. Pull-to-refresh resets the shared page counter to 1, and
 * load-more increments it; both call getPointList. On success getPointList hands the page to
 * handleData, which creates the adapter the first time and afterwards passes each page to setData.
 * On failure it steps the counter back.
 */
package com.yy.givehappy.block.points;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yy.givehappy.R;
import com.yy.givehappy.bean.TAppPoints;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.widget.xlist.XListView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PointsHisActivity extends BaseActivity {

    /**
     * Current page number, starting at 1. The listener callbacks and the getPointList error
     * handler both change it, and handleData reads it to spot an empty first page.
     */
    Integer page = 1;
    private Integer userId;
    private TextView pointsTv;
    private XListView xList;
    private PointsAdapter pointsAdapter;
    private TextView noDataTV;

    public static void start(Context context, Integer userId, Integer points) {
        Intent intent = new Intent(context, PointsHisActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("points", points);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.act_point_his);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Missing extras default to 0, and that 0 is still sent as the user id in the request.
        userId = getIntent().getIntExtra("userId", 0);
        Integer points = getIntent().getIntExtra("points", 0);
        // Concatenating with an empty string turns the number into text, because setText with a
        // bare int would be read as a string resource id.
        pointsTv.setText(points + "");
        // This progress dialog is dismissed in both the success and the error callbacks of
        // getPointList.
        showFrmDialog();
        xList.setPullRefreshEnable(true);
        xList.setPullLoadEnable(true);
        // page is still 1 here, so the first request always fetches the first page.
        getPointList(userId, page);
    }

    @Override
    public void setListener() {
        xList.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1, so handleData treats the result as a first
                // page.
                page = 1;
                getPointList(userId, page);
            }

            @Override
            public void onLoadMore() {
                // The counter moves before the request is sent. If the request fails, the error
                // handler in getPointList undoes the step.
                page++;
                getPointList(userId, page);
            }
        });
    }

    @Override
    public void initTitle() {
        setTitle("予快点");
        showBack(true);
    }

    @Override
    public void initView() {
        pointsTv = findViewById(R.id.pointsTv);
        xList = findViewById(R.id.xList);
        noDataTV = findViewById(R.id.noDataTV);
    }


    /**
     * 获取积分数据
     */
    private void getPointList(Integer userId, Integer page) {
        // The response goes through ResponseTransformer.handleResult and the base scheduler
        // provider before it is subscribed. The subscription is kept in compositeDisposable
        // alongside the activity's other subscriptions.
        Disposable disposable = NetWorkManager.getRequest().getPointList(userId, page)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(list -> {
                    DialogFrmDismiss();
                    handleData(list);
                }, throwable -> {
                    // The dialog is dismissed before anything else, whatever kind of error
                    // arrived.
                    DialogFrmDismiss();
                    // A failed load-more steps the page back, so the next one asks for it again.
                    if (this.page > 1) {
                        this.page--;
                    }
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showMsg("网络不给力");
                    }
                    // Both indicators are stopped because the error handler cannot tell whether a
                    // refresh or a load-more started the request.
                    xList.stopLoadMore();
                    xList.stopRefresh();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 处理数据
     */
    private void handleData(List<TAppPoints> list) {
        // A null or empty first page shows the placeholder text, empties the list, stops both
        // indicators and returns. Any other result hides the placeholder.
        if (page == 1 && (list == null || list.size() == 0)) {
            noDataTV.setVisibility(View.VISIBLE);
            noDataTV.setText("暂无数据");
            if (pointsAdapter != null) {
                pointsAdapter.setData(list);
            }
            xList.stopLoadMore();
            xList.stopRefresh();
            return;
        }
        // Any non-empty page, and any later page, hides the placeholder.
        noDataTV.setVisibility(View.GONE);
        if (pointsAdapter == null) {
            pointsAdapter = new PointsAdapter(this, list);
            xList.setAdapter(pointsAdapter);
        } else {
            pointsAdapter.setData(list);
        }
        // Pages of 20 records or fewer set the no-more footer text. For example, a page of 12
        // records sets it, and so does a page of exactly 20. A page of 21 leaves the footer
        // unchanged.
        if (list.size() <= 20) {
            xList.setFootContent("没有更多积分数据了");
        }
        xList.stopLoadMore();
        xList.stopRefresh();
    }
}
