/*
 * Screen holding a refresh layout whose pull-to-refresh and load-more gestures each end their
 * animation after 2000 ms. initView gives the layout its own classic header and footer in place of
 * the defaults from BaseApplication, and setListener then uses the field that initView assigned.
 */
package com.yy.givehappy.block;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yy.givehappy.R;
import com.yy.givehappy.ui.BaseActivity;

public class ProjectListActivity extends BaseActivity {

    private RefreshLayout refreshLayout;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.act_project_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setListener() {
        // setListener dereferences refreshLayout, so initView must have assigned it before this
        // runs.
        refreshLayout.setOnRefreshListener(layout -> layout.finishRefresh(2000));
        refreshLayout.setOnLoadMoreListener(layout -> layout.finishLoadMore(2000));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }
}
