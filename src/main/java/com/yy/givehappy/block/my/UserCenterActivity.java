/*
 * Shows another user's profile header and three paged lists (released, obtained, commented) in one
 * shared XListView. initData reads the userId extra, loads the profile and selects tab 1. Every
 * tab switch, pull-to-refresh and load-more sets the shared page and type fields and calls load,
 * which routes to one of three requests. Responses accumulate into dataAll for tabs 1 and 2 or
 * into commentAll for tab 3. The matching adapter is put on the list only when it changes, and
 * finishLoad updates the empty view and footer.
 */
package com.yy.givehappy.block.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.yy.givehappy.R;
import com.yy.givehappy.bean.ProjectComments;
import com.yy.givehappy.bean.ReleaseProject;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.projectdetail.ProjectDetailActivity;
import com.yy.givehappy.databinding.ActUserCenterBinding;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.ui.adapter.BaseExAdapter;
import com.yy.givehappy.widget.xlist.XListView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 个人主页：用户信息 + 发布 / 获取 / 评论 三个列表
 */
public class UserCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * getReleaseList / getMyGetList 不带 type（null）：他人可见的全部记录
     */
    private static final Integer TYPE_ALL = null;

    private ActUserCenterBinding binding;
    /**
     * Id of the user whose profile is shown; read once in initData and passed to every request.
     */
    private Integer userId;

    /**
     * page 从1开始；type 为当前页签：1 发布，2 获取，3 评论
     */
    Integer page = 1;
    /**
     * Read by load, the item click handler and handleError to decide which list and which request
     * apply.
     */
    Integer type = 1;

    /**
     * Accumulated rows for tabs 1 and 2. Both tabs share this list, and switching between them
     * restarts at page 1, so the first response after a switch clears it.
     */
    private List<ReleaseProject> dataAll = new ArrayList<>();
    /**
     * Accumulated rows for tab 3, cleared the same way whenever a page-1 response arrives.
     */
    private List<ProjectComments> commentAll = new ArrayList<>();
    private MyNoCommentAdapter projectAdapter;
    private MyCommentAdapter commentAdapter;
    /**
     * Adapter currently set on xList, compared by identity in show.
     */
    private BaseExAdapter<?> shownAdapter;

    /**
     * Puts the id under the key userId, which initData reads back.
     */
    public static void start(Context context, Integer userId) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        binding = ActUserCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initTitle() {
        setTitle("个人主页");
        showBack(true);
    }

    @Override
    public void initData() {
        // A missing extra yields 0.
        userId = getIntent().getIntExtra("userId", 0);
        getUserInfo(userId);
        // Selecting tab 1 also shows the loading dialog and fires the first list request.
        select(1);
    }

    @Override
    public void setListener() {
        binding.one.setOnClickListener(this);
        binding.two.setOnClickListener(this);
        binding.three.setOnClickListener(this);

        binding.xList.setPullRefreshEnable(true);
        binding.xList.setPullLoadEnable(true);
        binding.xList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A pull-down restarts the current tab at page 1; the response handler then clears
                // the accumulated list before adding the new rows.
                page = 1;
                load();
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request, and handleError steps it back if the
                // request fails.
                page++;
                load();
            }
        });
        // 列表带有下拉刷新头部，位置需减一
        binding.xList.setOnItemClickListener((parent, view, position, id) -> {
            // Tab 3 reads commentAll and the other tabs read dataAll. A retype of 赠 opens the
            // detail page in mode 1, and any other value opens it in mode 2.
            if (type == 3) {
                ProjectComments pc = commentAll.get(position - 1);
                ProjectDetailActivity.start(this, pc.getId(), "赠".equals(pc.getRetype()) ? 1 : 2);
            } else {
                ReleaseProject rp = dataAll.get(position - 1);
                ProjectDetailActivity.start(this, rp.getId(), "赠".equals(rp.getRetype()) ? 1 : 2);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.one:
                select(1);
                break;
            case R.id.two:
                select(2);
                break;
            case R.id.three:
                select(3);
                break;
        }
    }

    //切换页签
    private void select(Integer tab) {
        // The chosen tab gets a red label and a visible underline. The others turn grey and
        // INVISIBLE, which keeps their space in the layout.
        binding.oneTv.setTextColor(Color.parseColor(tab == 1 ? "#ff0202" : "#999999"));
        binding.towTv.setTextColor(Color.parseColor(tab == 2 ? "#ff0202" : "#999999"));
        binding.threeTv.setTextColor(Color.parseColor(tab == 3 ? "#ff0202" : "#999999"));
        binding.oneV.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.towV.setVisibility(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        binding.threeV.setVisibility(tab == 3 ? View.VISIBLE : View.INVISIBLE);
        // type and page are set before load, so the request and its response handler both work on
        // the new tab from page 1.
        type = tab;
        page = 1;
        showFrmDialog();
        load();
    }

    /**
     * Routes on type: 1 goes to released, 2 to obtained, and any other value to comments, always
     * with the current page.
     */
    private void load() {
        if (type == 1) {
            getReleaseList(userId, page);
        } else if (type == 2) {
            getMyGetList(userId, page);
        } else {
            getMyCommentList(userId, page);
        }
    }

    // 获取用户信息
    private void getUserInfo(Integer userId) {
        // The result fills the header through fill. A failure only shows a message, since there is
        // no list state to reset.
        Disposable disposable = NetWorkManager.getRequest().getUserInfo(userId)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(this::fill, throwable -> {
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showDefaultErrorMsg();
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void fill(TAppUser user) {
        // The avatar is loaded only when a URL is present; otherwise headIv keeps what it already
        // showed.
        if (user.getHeadpic() != null) {
            Glide.with(this)
                    .load(user.getHeadpic())
                    .apply(new RequestOptions().error(R.mipmap.default_head))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.headIv);
        }
        binding.accountTv.setText(user.getNickname());
        binding.ageTv.setText(user.getAge());
        if (user.getGender() != null) {
            // Gender 1 shows 男 and any other non-null value shows 女; a null gender leaves the text
            // unchanged.
            binding.genderTv.setText(user.getGender().equals(1) ? "男" : "女");
        }
        binding.unLockTv.setText(user.getPoints() + "予快点");
    }

    // 他的发布
    private void getReleaseList(Integer userId, Integer page) {
        // Results go to handleProjects and failures to handleError, both delivered on the main
        // thread through applySchedulers.
        Disposable disposable = NetWorkManager.getRequest().getReleaseList(userId, page, TYPE_ALL)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(this::handleProjects, this::handleError);
        compositeDisposable.add(disposable);
    }

    // 他的获取
    private void getMyGetList(Integer userId, Integer page) {
        // Shares handleProjects with the released list, so this tab also fills dataAll and uses
        // projectAdapter.
        Disposable disposable = NetWorkManager.getRequest().getMyGetList(userId, page, TYPE_ALL)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(this::handleProjects, this::handleError);
        compositeDisposable.add(disposable);
    }

    // 他的评论
    private void getMyCommentList(Integer userId, Integer page) {
        // This request takes no type filter, and its results land in commentAll through
        // handleComments.
        Disposable disposable = NetWorkManager.getRequest().getMyCommentList(userId, page)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(this::handleComments, this::handleError);
        compositeDisposable.add(disposable);
    }

    /**
     * Page 1 replaces the list and later pages append to it. For example, page 1 returns 20 items,
     * load-more page 2 returns 5, and dataAll then holds 25.
     */
    private void handleProjects(List<ReleaseProject> list) {
        DialogFrmDismiss();
        if (page == 1) {
            dataAll.clear();
        }
        dataAll.addAll(list);
        if (projectAdapter == null) {
            projectAdapter = new MyNoCommentAdapter(this, dataAll);
        }
        show(projectAdapter);
        // setData is given the same dataAll object and clears the adapter's cached rows, so every
        // row rebinds to the new contents.
        projectAdapter.setData(dataAll);
        finishLoad(list.size(), dataAll.isEmpty());
    }

    /**
     * Same flow as handleProjects, for commentAll and MyCommentAdapter.
     */
    private void handleComments(List<ProjectComments> list) {
        DialogFrmDismiss();
        if (page == 1) {
            commentAll.clear();
        }
        commentAll.addAll(list);
        if (commentAdapter == null) {
            commentAdapter = new MyCommentAdapter(this, commentAll);
        }
        show(commentAdapter);
        commentAdapter.setData(commentAll);
        finishLoad(list.size(), commentAll.isEmpty());
    }

    //页签切换时换上对应的adapter
    private void show(BaseExAdapter<?> adapter) {
        // The adapter is swapped only when the tab's data type changes. Moving from tab 1 to tab 2
        // keeps projectAdapter in place, and moving to tab 3 switches to commentAdapter.
        if (shownAdapter != adapter) {
            shownAdapter = adapter;
            binding.xList.setAdapter(adapter);
        }
    }

    private void finishLoad(int size, boolean empty) {
        // empty describes the whole accumulated list, so a short later page does not bring the
        // empty view back.
        if (empty) {
            binding.noDataRl.setVisibility(View.VISIBLE);
            binding.noDataTv.setText("暂无数据");
        } else {
            binding.noDataRl.setVisibility(View.GONE);
        }
        // size counts only the last page: a page of 20 or fewer items sets the no-more-data footer
        // text, and a page of 21 does not.
        if (size <= 20) {
            binding.xList.setFootContent("没有更多数据了");
        }
        // Both stop calls run whichever gesture started the request.
        binding.xList.stopLoadMore();
        binding.xList.stopRefresh();
    }

    /**
     * 第1页出错（后台空页返回“暂无数据”）时显示空视图；加载更多出错则退回原页码
     */
    private void handleError(Throwable throwable) {
        DialogFrmDismiss();
        if (throwable instanceof ApiException) {
            // An ApiException on page 1 is treated as an empty page. Handing an empty list to the
            // tab's handler clears its list, shows 暂无数据 and stops the gestures through finishLoad,
            // which is why the method returns early.
            if (page == 1) {
                if (type == 3) {
                    handleComments(new ArrayList<>());
                } else {
                    handleProjects(new ArrayList<>());
                }
                return;
            }
            showMsg(((ApiException) throwable).getDisplayMessage());
        } else {
            showDefaultErrorMsg();
        }
        // Rolls back the load-more increment so the next attempt asks for the same page; for
        // example, a failed page 3 goes back to 2, while page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        binding.xList.stopLoadMore();
        binding.xList.stopRefresh();
    }
}
