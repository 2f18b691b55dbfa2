/*
 * Lists the current user's "gets" under three tabs, paged from the server. The fields type (1, 2
 * or 3) and page hold the shared state. Tabs set type and reset page to 1, pull-to-refresh resets
 * page to 1, and load-more increments it, then each calls getMyGetList. A successful page goes
 * through handle, which merges it into dataAll; that list backs a single MyNoCommentAdapter. An
 * item click maps the current tab to a status code and opens the project detail. refresh reloads
 * page 1 of the current tab for holders of the static self handle.
 */
package com.yy.givehappy.block.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.givehappy.R;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.ReleaseProject;
import com.yy.givehappy.block.projectdetail.ProjectDetailActivity;
import com.yy.givehappy.enums.ProjectGetEnum;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.widget.xlist.XListView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 我的获取记录
 */
public class MyGetsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One container, label and underline per tab. onClick and reset restyle them to mark the
     * selected tab.
     */
    private LinearLayout one, two, three;
    private TextView oneTv, threeTv, towTv;
    private View oneV, towV, threeV;
    private XListView xList;
    private MyNoCommentAdapter myAdapter;
    private TextView noDataTV;


    /**
     * page is 1-based. Load-more raises it before its request, and the error handler lowers it
     * again. type is the selected tab, and response handlers compare it with the tab they asked
     * for.
     */
    Integer page = 1;
    Integer type = 1;

    /**
     * Rows from every loaded page in display order. The adapter is built on this same list, and
     * the item click listener indexes into it.
     */
    List<ReleaseProject> dataAll = new ArrayList<>();


    public static void start(Context context) {
        Intent intent = new Intent(context, MyGetsActivity.class);
        context.startActivity(intent);
    }

    public static MyGetsActivity self;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. initView's findViewById calls only find views
        // once this layout is in place.
        setContentView(R.layout.act_my_gets_list);
        super.onCreate(savedInstanceState);
        self = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (self == this) {
            self = null;
        }
    }

    @Override
    public void initView() {
        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);

        oneTv = findViewById(R.id.oneTv);
        towTv = findViewById(R.id.towTv);
        threeTv = findViewById(R.id.threeTv);

        oneV = findViewById(R.id.oneV);
        towV = findViewById(R.id.towV);
        threeV = findViewById(R.id.threeV);

        xList = findViewById(R.id.xList);

        noDataTV = findViewById(R.id.noDataTV);

    }

    @Override
    public void initData() {
        // The loading dialog is shown here and on tab switches only. It is dismissed in handle or
        // in the error handler.
        showFrmDialog();
        page = 1;
        getMyGetList(type, BaseApplication.getInstance().getAppUser().getId(), page);
    }

    //重新刷新数据
    public void refresh() {
        // Unlike initData, this reloads without showing the loading dialog and keeps the current
        // tab.
        page = 1;
        getMyGetList(type, BaseApplication.getInstance().getAppUser().getId(), page);
    }

    @Override
    public void setListener() {

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);

        xList.setPullRefreshEnable(true);
        xList.setPullLoadEnable(true);
        // Starts with no refresh animation running. Both animations are stopped again after every
        // response.
        xList.stopRefresh();
        xList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getMyGetList(type, BaseApplication.getInstance().getAppUser().getId(), page);

            }

            @Override
            public void onLoadMore() {
                // Example: with pages 1 and 2 loaded, page becomes 3 before the request. If that
                // request fails, the error handler puts it back to 2.
                page++;
                getMyGetList(type, BaseApplication.getInstance().getAppUser().getId(), page);
            }
        });
        xList.setOnItemClickListener((parent, view, position, id) -> {
            Integer statusCode;

            // The status code comes from the selected tab, not from the clicked row: tab 1 maps to
            // GETS_DOING, tab 2 to GETS_DONE, and anything else to GETS_CANCEL.
            if (type == 1) {
                statusCode = ProjectGetEnum.GETS_DOING.getCode();  // 进行中
            } else if (type == 2) {
                statusCode = ProjectGetEnum.GETS_DONE.getCode();
            } else {
                statusCode = ProjectGetEnum.GETS_CANCEL.getCode();
            }
            // 列表带有下拉刷新头部，位置需减一
            ProjectDetailActivity.start(this, dataAll.get(position - 1).getId(), dataAll.get(position - 1).getRetype().equals("赠") ? 1 : 2,
                    statusCode,dataAll.get(position - 1).getGetid());
        });

    }

    @Override
    public void initTitle() {


        setTitle("我的获取");
        showBack(true);


    }


    @Override
    public void onClick(View v) {

        // Each tab case follows the same steps: restyle, set type, reset page, show the dialog,
        // request page 1, then show the no-data text, which handle hides once rows arrive.
        switch (v.getId()) {
            case R.id.one:

                reset();
                oneTv.setTextColor(Color.parseColor("#ff0202"));
                oneV.setVisibility(View.VISIBLE);
                type = 1;   //进行中
                page = 1;
                showFrmDialog();
                getMyGetList(type, BaseApplication.getInstance().getAppUser().getId(), page);
                change();

                break;
            case R.id.two:

                reset();
                towTv.setTextColor(Color.parseColor("#ff0202"));
                towV.setVisibility(View.VISIBLE);
                type = 2;
                page = 1;
                showFrmDialog();
                getMyGetList(type, BaseApplication.getInstance().getAppUser().getId(), page);
                change();
                break;
            case R.id.three:

                reset();
                threeTv.setTextColor(Color.parseColor("#ff0202"));
                threeV.setVisibility(View.VISIBLE);
                type = 3;
                page = 1;
                showFrmDialog();
                getMyGetList(type, BaseApplication.getInstance().getAppUser().getId(), page);
                change();
                break;
        }
    }

    /**
     * Greys every label and hides every underline, so the caller only has to highlight the chosen
     * tab.
     */
    private void reset() {
        oneTv.setTextColor(Color.parseColor("#999999"));
        towTv.setTextColor(Color.parseColor("#999999"));
        threeTv.setTextColor(Color.parseColor("#999999"));
        oneV.setVisibility(View.INVISIBLE);
        towV.setVisibility(View.INVISIBLE);
        threeV.setVisibility(View.INVISIBLE);
    }


    /**
     * The parameters shadow the fields. The callbacks compare the requested type with this.type,
     * test the requested page, and adjust the field this.page.
     */
    private void getMyGetList(Integer type, Integer userId, Integer page) {

        // The server call takes user id, page and type in that order, which differs from this
        // method's parameter order.
        Disposable subscribe = NetWorkManager.getRequest().getMyGetList(userId, page, type)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(list -> {
                    // A late answer for a tab the user has already left is dropped.
                    if (type.equals(this.type)) {
                        handle(list);
                    }
                }, throwable -> {
                    // The dialog is closed on every failure, including failures for a tab that is
                    // no longer shown.
                    DialogFrmDismiss();
                    // A failed load-more steps the page back, so the next load-more asks for the
                    // same page again.
                    if (this.page > 1) {
                        this.page--;
                    }
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                        // An API error on page 1 of the shown tab empties the list and shows the
                        // no-data text. This happens only once an adapter exists.
                        if (myAdapter != null && page == 1 && type.equals(this.type)) {
                            noDataTV.setVisibility(View.VISIBLE);
                            noDataTV.setText("暂无数据");
                            dataAll.clear();
                            myAdapter.setData(dataAll);
                        }
                    } else {
                        showMsg("网络不给力");
                    }
                    // Both error branches end by stopping both list animations.
                    xList.stopLoadMore();
                    xList.stopRefresh();

                });
        compositeDisposable.add(subscribe);

    }

    /**
     * Shows the no-data text right after a tab switch, so a stale list is not presented as the new
     * tab's content before its answer arrives.
     */
    private void change() {
        noDataTV.setVisibility(View.VISIBLE);
        noDataTV.setText("暂无数据");
    }

    /**
     * Uses the field page, not the page that was requested. Page 1 replaces dataAll; any later
     * page appends to it. For example, 5 rows on page 1 followed by 3 on page 2 leaves 8 rows.
     */
    private void handle(List<ReleaseProject> list) {

        // Dismissing here covers successful answers; the error handler dismisses on its own path.
        DialogFrmDismiss();

        if (page == 1) {
            dataAll.clear();
        }
        dataAll.addAll(list);
        noDataTV.setVisibility(View.GONE);
        // The adapter is created once around dataAll. A first page reattaches it, back at the top;
        // later pages keep the scroll position. Each load passes the same list again.
        if (myAdapter == null) {
            myAdapter = new MyNoCommentAdapter(this, dataAll);
            xList.setAdapter(myAdapter);
        } else {
            if (page == 1) {
                xList.setAdapter(myAdapter);
            }
            myAdapter.setData(dataAll);
        }

        // The footer text is set whenever the returned page holds 20 rows or fewer, for example a
        // page of 7 rows.
        if (list.size() <= 20) {
            xList.setFootContent("没有更多商品了");
        }
        // Both animations are stopped whichever gesture started the load.
        xList.stopLoadMore();
        xList.stopRefresh();
    }
}
