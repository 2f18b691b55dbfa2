/*
 * A paged list of parks that can be pulled to refresh or to load more. initData shows a loading
 * dialog, fetches page 1 and turns on both pull gestures. The shared page field is reset to 1 on
 * refresh, incremented on load more, and stepped back when a request fails. getParkList sends the
 * request, and on success handleData creates the adapter on the first non-empty result or passes
 * later lists to it. Tapping an item opens ParkDetailActivity, and OneButton opens
 * GetParkListActivity.
 */
package com.yy.givehappy.block.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yy.givehappy.R;
import com.yy.givehappy.bean.TAppParks;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.widget.xlist.XListView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ParkListActivity extends BaseActivity{
    private XListView xList;
    private TextView noDataTV;
    private ParkAdapter parkAdapter;
    private Button OneButton;
    public static void start(Context context) {

        Intent intent = new Intent(context, ParkListActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle saveInstantState) {
        setContentView(R.layout.act_park);
        super.onCreate(saveInstantState);
    }

    @Override
    public void initData() {
        showFrmDialog();
        getParkList(page);
        xList.setPullRefreshEnable(true);
        xList.setPullLoadEnable(true);
    }
    /**
     * Shared between the pull listener and the response callbacks. It starts at 1 and always holds
     * the page most recently requested.
     */
    Integer page=1;
    @Override
    public void setListener() {
        xList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page=1;

                getParkList(page);
            }

            @Override
            public void onLoadMore() {
                page++;
                getParkList(page);
            }
        });
        OneButton.setOnClickListener(view -> {
            GetParkListActivity.start(this);
        });
    }

    @Override
    public void initTitle() {
        setTitle("予快园");
        showBack(true);
    }

    @Override
    public void initView() {
        xList = (XListView) findViewById(R.id.xList);
        noDataTV = (TextView) findViewById(R.id.noDataTV);
        OneButton = (Button) findViewById(R.id.OneButton);
    }


    /**
     * 获取商品列表
     */
    private void getParkList(Integer page){
        // The response goes through ResponseTransformer.handleResult and the base class's
        // schedulers before either callback runs. The loading dialog is dismissed in both
        // callbacks, so it closes on success and on failure.
        Disposable disposable = NetWorkManager.getRequest()
                .getParkList(page)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(list -> {
                    DialogFrmDismiss();
                    handleData(list);
                }, error -> {
                    DialogFrmDismiss();
                    // A failed load-more steps the page back, so the next one asks for it again.
                    if (this.page > 1) {
                        this.page--;
                    }
                    // An ApiException carries its own display text, and any other error shows a
                    // fixed network message.
                    if(error instanceof ApiException){
                        showMsg(((ApiException) error).getDisplayMessage());
                    }else{
                        showMsg("网络不给力");
                    }
                    xList.stopLoadMore();
                    xList.stopRefresh();
                });
        // Added to the base class's compositeDisposable so the subscription is tracked there along
        // with the screen's other requests.
        compositeDisposable.add(disposable);
    }

    private void handleData(List<TAppParks> list) {
        // An empty first page shows the no-data text, empties the list, stops the refresh and
        // load indicators and returns early. Any other result hides the no-data text.
        if (page == 1&&(list == null || list.size() == 0)) {
            noDataTV.setVisibility(View.VISIBLE);
            noDataTV.setText("暂无数据");
            if (parkAdapter != null) {
                parkAdapter.setData(list);
            }
            xList.stopLoadMore();
            xList.stopRefresh();
            return;
        }
        noDataTV.setVisibility(View.GONE);
        // The adapter and its click listener are set up only once, on the first non-empty result.
        // The listener casts the clicked item back to TAppParks.
        if (parkAdapter == null) {
            parkAdapter = new ParkAdapter(this, list);
            xList.setAdapter(parkAdapter);
            parkAdapter.setListener(item -> {
                TAppParks parks = (TAppParks) item;
                ParkDetailActivity.start(context, parks);
            });
        } else {
            parkAdapter.setData(list);
        }
        // A result of 20 or fewer items sets the footer to the end-of-list text, e.g. a page of 15
        // items.
        if (list.size() <= 20) {
            xList.setFootContent("没有更多商品了");
        }
        // Both indicators are stopped whichever gesture started the request, since only one of
        // them is active at a time.
        xList.stopLoadMore();
        xList.stopRefresh();
    }
}
