/*
 * Lists the current user's released projects under five status tabs, with a pull-to-refresh,
 * load-more list. Each tab click, refresh or load-more sets the shared type and page fields and
 * calls getReleaseList. That method sends the user id, page and type to the server. Its result is
 * passed to handle, which resets or extends dataAll and feeds it to one adapter made on first use.
 * Item clicks read the same dataAll and turn the current type back into a release status code for
 * the detail screen.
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
import com.yy.givehappy.enums.ProjectReleaseEnum;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.widget.xlist.XListView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab views come in triples (container, label, underline indicator) numbered one to five, bound in
 * initView.
 */
public class MyReleaseActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout one;
    private LinearLayout two;
    private LinearLayout three;
    private LinearLayout four;
    private LinearLayout five;
    private TextView oneTv;
    private TextView towTv;
    private TextView threeTv;
    private TextView fourTv;
    private TextView fiveTv;
    private View oneV;
    private View towV;
    private View threeV;
    private View fourV;
    private View fiveV;
    private XListView xList;
    private TextView noDataTV;

    private MyNoCommentAdapter myAdapter;


    /**
     * Holds the most recently created instance. It is set in onCreate and cleared in onDestroy.
     */
    public static MyReleaseActivity self;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyReleaseActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_release_list);
        super.onCreate(savedInstanceState);
        self = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check stops a destroyed older instance from clearing self after a newer instance has
        // already replaced it.
        if (self == this) {
            self = null;
        }
    }

    @Override
    public void initView() {
        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);
        five = findViewById(R.id.five);
        oneTv = findViewById(R.id.oneTv);
        towTv = findViewById(R.id.towTv);
        threeTv = findViewById(R.id.threeTv);
        fourTv = findViewById(R.id.fourTv);
        fiveTv = findViewById(R.id.fiveTv);
        oneV = findViewById(R.id.oneV);
        towV = findViewById(R.id.towV);
        threeV = findViewById(R.id.threeV);
        fourV = findViewById(R.id.fourV);
        fiveV = findViewById(R.id.fiveV);
        xList = findViewById(R.id.xList);
        noDataTV = findViewById(R.id.noDataTV);
    }

    /**
     * page is 1-based and counts pages loaded for the current tab; type holds the server status
     * code of the selected tab (1, 2, 4, 5 or 6), and dataAll gathers every loaded page of that
     * tab.
     */
    Integer page = 1;
    List<ReleaseProject> dataAll = new ArrayList<>();
    Integer type = 1;

    @Override
    public void initData() {
        // The first load always uses tab one's code 1 and page 1, matching the field defaults.
        showFrmDialog();
        change();
        page = 1;
        getReleaseList(type, BaseApplication.getInstance().getAppUser().getId(), page);
    }

    @Override
    public void setListener() {
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);

        xList.setPullLoadEnable(true);
        xList.setPullRefreshEnable(true);
        xList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so handle clears dataAll before adding the new
                // rows.
                page = 1;
                getReleaseList(type, BaseApplication.getInstance().getAppUser().getId(), page);
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request; the error path lowers it again so a failed
                // load-more can retry the same page.
                page++;
                getReleaseList(type, BaseApplication.getInstance().getAppUser().getId(), page);
            }
        });

        // The click position is one higher than the dataAll index, so position 1 opens dataAll[0].
        // The type maps to a status as 1 UNDO, 2 DOING, 4 DONE, 5 FAIL, and anything else (tab
        // five's 6) CANCEL. A retype equal to the literal gives mode 1, any other value mode 2.
        xList.setOnItemClickListener((parent, view, position, id) ->
                ProjectDetailActivity.start(this, dataAll.get(position - 1).getId(),
                        dataAll.get(position - 1).getRetype().equals("赠") ? 1 : 2, (type == 1
                                ? ProjectReleaseEnum.RELEASE_UNDO.getCode() :
                                (type == 2 ? ProjectReleaseEnum.RELEASE_DOING.getCode() :
                                        (type == 4 ? ProjectReleaseEnum.RELEASE_DONE.getCode() :
                                                (type == 5 ? ProjectReleaseEnum.RELEASE_FAIL.getCode() :
                                                        ProjectReleaseEnum.RELEASE_CANCEL.getCode())))), dataAll.get(position - 1).getGetid()));

    }


    @Override
    public void initTitle() {
        setTitle("我的发布");
        showBack(true);
    }


    @Override
    public void onClick(View v) {
        // Every case runs the same steps: grey all tabs, highlight one, set its code, restart at
        // page 1, show the dialog, request, then show the placeholder until handle hides it. The
        // codes skip 3, so tabs three to five send 4, 5 and 6.
        switch (v.getId()) {
            case R.id.one:
                reset();
                oneTv.setTextColor(Color.parseColor("#ff0202"));
                oneV.setVisibility(View.VISIBLE);
                type = 1;
                page = 1;
                showFrmDialog();
                getReleaseList(type, BaseApplication.getInstance().getAppUser().getId(), page);
                change();
                break;
            case R.id.two:
                reset();
                towTv.setTextColor(Color.parseColor("#ff0202"));
                towV.setVisibility(View.VISIBLE);
                type = 2;
                page = 1;
                showFrmDialog();
                getReleaseList(type, BaseApplication.getInstance().getAppUser().getId(), page);
                change();
                break;
            case R.id.three:
                reset();
                threeTv.setTextColor(Color.parseColor("#ff0202"));
                threeV.setVisibility(View.VISIBLE);
                type = 4;
                page = 1;
                showFrmDialog();
                getReleaseList(type, BaseApplication.getInstance().getAppUser().getId(), page);
                change();
                break;
            case R.id.four:
                reset();
                fourTv.setTextColor(Color.parseColor("#ff0202"));
                fourV.setVisibility(View.VISIBLE);
                type = 5;
                page = 1;
                showFrmDialog();
                getReleaseList(type, BaseApplication.getInstance().getAppUser().getId(), page);
                change();
                break;
            case R.id.five:
                reset();
                fiveTv.setTextColor(Color.parseColor("#ff0202"));
                fiveV.setVisibility(View.VISIBLE);
                type = 6;
                page = 1;
                showFrmDialog();
                getReleaseList(type, BaseApplication.getInstance().getAppUser().getId(), page);
                change();
                break;
        }
    }



    /**
     * Returns all five labels to grey and all indicators to invisible, so the caller only has to
     * highlight the chosen tab.
     */
    private void reset() {
        oneTv.setTextColor(Color.parseColor("#999999"));
        towTv.setTextColor(Color.parseColor("#999999"));
        threeTv.setTextColor(Color.parseColor("#999999"));
        fourTv.setTextColor(Color.parseColor("#999999"));
        fiveTv.setTextColor(Color.parseColor("#999999"));
        oneV.setVisibility(View.INVISIBLE);
        towV.setVisibility(View.INVISIBLE);
        threeV.setVisibility(View.INVISIBLE);
        fourV.setVisibility(View.INVISIBLE);
        fiveV.setVisibility(View.INVISIBLE);
    }

    /**
     * The parameters shadow the fields of the same names. The lambdas compare the requested type
     * and page with this.type and this.page, the values current when the response arrives.
     */
    private void getReleaseList(Integer type, Integer userId, Integer page) {
        Disposable disposable = NetWorkManager.getRequest().getReleaseList(userId, page, type)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers()).subscribe(list -> {
                    // 已离开的页签晚到的结果不再显示
                    if (type.equals(this.type)) {
                        handle(list);
                    }
                }, e -> {
                    // The dialog is dismissed on every error, whatever the tab.
                    DialogFrmDismiss();
                    // 加载更多失败时退回页码，下次仍加载这一页
                    if (this.page > 1) {
                        this.page--;
                    }
                    if (e instanceof ApiException) {
                        showMsg(((ApiException) e).getDisplayMessage());
                        // 当前页签第一页失败（如“暂无数据”）时清空列表，不留上一个页签或取消前的行
                        if (page == 1 && myAdapter != null && type.equals(this.type)) {
                            dataAll.clear();
                            myAdapter.setData(dataAll);
                        }
                    } else {
                        showMsg("网络不给力");
                    }
                    // Both indicators are stopped on every error, whether a refresh or a load-more
                    // started the request.
                    xList.stopLoadMore();
                    xList.stopRefresh();
                });
        // The subscription is kept in the shared composite so it can be disposed together with the
        // activity's other requests.
        compositeDisposable.add(disposable);
    }


    /**
     * Called right after each tab request and on the first load, so the placeholder shows until a
     * non-empty result reaches handle.
     */
    private void change() {
        noDataTV.setVisibility(View.VISIBLE);
        noDataTV.setText("暂无数据");

    }

    /**
     * Reads the field page, the page most recently asked for, to decide between replacing and
     * appending. It only runs for results whose type still matches the selected tab.
     */
    private void handle(List<ReleaseProject> data) {
        DialogFrmDismiss();
        // An empty or null result only shows the placeholder when it is the first page; it also
        // empties the list and stops both indicators. An empty later page goes through the else
        // branch instead.
        if (page == 1 && (data == null || data.size() == 0)) {
            noDataTV.setVisibility(View.VISIBLE);
            noDataTV.setText("暂无数据");
            dataAll.clear();
            if (myAdapter != null) {
                myAdapter.setData(dataAll);
            }
            xList.stopLoadMore();
            xList.stopRefresh();
        } else {

            noDataTV.setVisibility(View.GONE);
            if (page == 1) {
                dataAll.clear();
            }
            // On page 1 the clear above makes this a replacement; on later pages the rows are
            // appended, so page 2 of 20 rows after page 1 of 20 leaves 40 in dataAll.
            dataAll.addAll(data);
            if (myAdapter == null) {
                // The adapter shows dataAll (every loaded page), the same list item clicks index.
                myAdapter = new MyNoCommentAdapter(this, dataAll);
                xList.setAdapter(myAdapter);

            } else {
                // Only a first page goes back to the top; a later page keeps the scroll position.
                if (page == 1) {
                    xList.setAdapter(myAdapter);
                }
                myAdapter.setData(dataAll);
            }

            // Any page with at most 20 rows, including a short first page, sets this footer text.
            if (data.size() <= 20) {
                xList.setFootContent("没有更多商品了");
            }
            /**完成更新数据后的停止刷新和加载*/
            xList.stopLoadMore();
            xList.stopRefresh();

        }
    }
}
