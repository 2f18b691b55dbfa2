/*
 * Lists the user's exchange records page by page in an XListView. initData loads page 1, pulling
 * down resets page to 1, and loading more increments it before the request. exchangeParkList sends
 * the current page, and its result goes through handleData, which shows the no-data text or hands
 * the records to the adapter and stops both indicators. A failed request steps page back and stops
 * the indicators as well.
 */
package com.yy.givehappy.block.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yy.givehappy.R;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.MyParkRecords;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.widget.xlist.XListView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class GetParkListActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, GetParkListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.act_getpark_list);
        super.onCreate(savedInstanceState);


    }
    private TextView countTv;
    private XListView xList;
    private TextView noDataTV;
    private GetParkAdapter getParkAdapter;
    @Override
    public void initView() {
        countTv=findViewById(R.id.countTv);
        xList=findViewById(R.id.xList);
        noDataTV=findViewById(R.id.noDataTV);

        // Both pull-to-refresh and load-more are enabled; their callbacks are set in setListener.
        xList.setPullRefreshEnable(true);
        xList.setPullLoadEnable(true);
    }
    /**
     * Current page, starting at 1. The listener, the error callback and handleData all read or
     * change it.
     */
    Integer page=1;
    @Override
    public void initData() {
        exchangeParkList(BaseApplication.getInstance().getAppUser().getId(),page);

    }
    @Override
    public void setListener() {
        xList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page=1;
                exchangeParkList(BaseApplication.getInstance().getAppUser().getId(),page);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; the error callback undoes this when the request
                // fails.
                page++;
                exchangeParkList(BaseApplication.getInstance().getAppUser().getId(),page);


            }
        });
    }

    @Override
    public void initTitle() {
        setTitle("兑换记录");
        showBack(true);
    }
    private void exchangeParkList(Integer id, Integer pageNum){
        Disposable disposable= NetWorkManager.getRequest().exchangeParkList(id,pageNum)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(new Consumer<List<MyParkRecords>>() {
                    @Override
                    public void accept(List<MyParkRecords> result) throws Exception {
                        DialogFrmDismiss();
                        handleData(result);
                        // Shows the size of this response only, so a page of 5 records reads "共5件"
                        // whatever earlier pages held.
                        countTv.setText("共"+result.size()+"件");


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        DialogFrmDismiss();
                        // A failed load-more steps the page back, so the next one asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        if (e instanceof ApiException) {
                            showMsg(((ApiException) e).getDisplayMessage());
                        } else {
                            showMsg("网络不给力");
                        }
                        xList.stopLoadMore();
                        xList.stopRefresh();

                    }
                });
        compositeDisposable.add(disposable);

    }
    private void handleData(List<MyParkRecords> data) {
        // "No data" is shown only when the first page is empty; the list is then emptied and the
        // indicators stopped. An empty later page goes on to the adapter.
        if (page == 1 && (data == null || data.size() == 0)) {
            noDataTV.setVisibility(View.VISIBLE);
            noDataTV.setText("暂无数据");
            if (null != getParkAdapter) {
                getParkAdapter.setData(data);
            }
            xList.stopLoadMore();
            xList.stopRefresh();
            return;
        }
        noDataTV.setVisibility(View.GONE);
        if (null == getParkAdapter) {
            // The adapter is created with the first non-empty result and fed through setData after
            // that.
            getParkAdapter = new GetParkAdapter(GetParkListActivity.this, data);
            xList.setAdapter(getParkAdapter);
        } else {
            getParkAdapter.setData(data);
        }
        // Footer example: a page of 12 records sets the no-more text, while a page of 21 leaves
        // the footer alone.
        if (data.size() <= 20) {
            xList.setFootContent("没有更多记录了");
        }

        xList.stopLoadMore();
        xList.stopRefresh();
    }
}
