/*
 * Lists the comments for one item, identified by id and searchType, in a RecyclerView paged
 * through a SmartRefreshLayout, and lets the user post a top-level comment or a reply. initData
 * closes the screen when either extra is missing or not positive; otherwise it asks for page 1.
 * Refresh and load-more share the page field with getCommentList and handleDataComments.
 * handleDataComments builds the adapter once, reinitialises it for page 1 and passes later pages
 * to refresh. The comment button and each row's reply action open a fresh CommentDialog, whose
 * submit callback posts through addComment.
 */
package com.yy.givehappy.block.projectdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yy.givehappy.R;
import com.yy.givehappy.bean.Comments;
import com.yy.givehappy.dialog.CommentDialog;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AllCommentActivity extends BaseActivity {

    /**
     * Item id and type read from the Intent extras; initData requires both to be greater than 0.
     */
    Integer id;
    Integer searchType;
    /**
     * Page numbers start at 1. Refresh resets this to 1, and load-more increments it before
     * requesting and steps it back if the request fails.
     */
    Integer page = 1;
    private TextView commentCountTv;
    private TextView commentTv;
    RecyclerView xRecycle;
    private CommentRvAdapter commentRvAdapter;
    private RefreshLayout refreshLayout;
    /**
     * Replaced by a new instance every time showCommentDialog runs.
     */
    private CommentDialog commentDialog;

    public static void start(Context context, Integer id, Integer searchType) {
        Intent intent = new Intent(context, AllCommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("searchType", searchType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.act_all_comments);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        commentCountTv = findViewById(R.id.commentCountTv);
        commentTv = findViewById(R.id.commentTv);
        xRecycle = findViewById(R.id.xRecycle);
        refreshLayout = findViewById(R.id.refreshLayout);
        // The header and footer draw the pull-to-refresh and load-more indicators.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", 0);
        searchType = getIntent().getIntExtra("searchType", 0);
        // Missing extras default to 0 and fail this check. For example, id 5 with searchType 0
        // shows the message and finishes.
        if (id > 0 && searchType > 0) {
            getCommentList(id, searchType, page);
            // These finish calls run right after the asynchronous request is issued, not when it
            // completes. handleDataComments calls them again once data arrives.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        } else {
            showMsg("该项目已失效");
            finish();
        }
    }

    @Override
    public void setListener() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getCommentList(id, searchType, page);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            getCommentList(id, searchType, page);
        });
        refreshLayout.setEnableLoadMore(true);
        // autoRefresh runs after both listeners are registered, so the refresh it starts reaches
        // the onRefresh listener above and requests page 1.
        refreshLayout.autoRefresh();
        // Null nickname, parent and target mark a top-level comment rather than a reply.
        commentTv.setOnClickListener(v -> showCommentDialog(true, null, null, null));
    }

    @Override
    public void initTitle() {
        setTitle("所有评论");
        showBack(true);
    }

    /**
     * 获取评论列表
     */
    private void getCommentList(Integer id, Integer searchType, Integer page) {
        Disposable disposable = NetWorkManager.getRequest().getCommentList(id, searchType, page)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(commentEx -> {
                    // The comments are copied into a new ArrayList before they reach the adapter.
                    List<Comments> comments = new ArrayList<>(commentEx.getComments());
                    // The header shows the total count reported by the server, not the number of
                    // comments in this page.
                    commentCountTv.setText("评论（" + commentEx.getCount() + "）");
                    handleDataComments(comments);

                }, throwable -> {
                    // Worked case: a load-more for page 2 fails with an ApiException. page goes
                    // back to 1, and the empty list then makes handleDataComments stop both
                    // indicators and return.
                    if (page > 1) {
                        this.page = page - 1;
                    }
                    if (throwable instanceof ApiException) {
                        handleDataComments(new ArrayList<>());
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showDefaultErrorMsg();
                    }
                });
        compositeDisposable.add(disposable);
    }


    /**
     * 处理评论数据
     */
    private void handleDataComments(List<Comments> commentsExes) {
        // An empty first page leaves any existing adapter rows untouched and only stops the
        // indicators.
        if (page == 1 && (commentsExes == null || commentsExes.size() == 0)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        if (commentRvAdapter == null) {
            // The adapter is created on the first non-empty result. It receives the activity's
            // disposable container and scheduler provider, along with searchType.
            commentRvAdapter = new CommentRvAdapter(commentsExes, compositeDisposable, baseSchedulerProvider, searchType, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            xRecycle.setLayoutManager(layoutManager);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            xRecycle.setAdapter(commentRvAdapter);
            // Replying to a top-level comment uses that comment's id as the parent and its author
            // as the target.
            commentRvAdapter.setListener(comments -> {
                showCommentDialog(false, comments.getComment().getNickname(), comments.getComment().getId(), comments.getComment().getUserid());
            });
            // Replying to a child comment uses the parent id supplied by the adapter and the
            // child's author as the target.
            commentRvAdapter.setChildClickListener((commentChildEx, commentParentId) -> {
                showCommentDialog(false, commentChildEx.getNickname(), commentParentId, commentChildEx.getUserid());
            });
        } else {
            // Page 1 goes to initData and later pages go to refresh, so a pull-to-refresh after
            // several load-mores starts the list over.
            if (page == 1) {
                commentRvAdapter.initData(commentsExes);
            } else {
                commentRvAdapter.refresh(commentsExes);
            }
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void showCommentDialog(boolean isOneLevel, String userNickname, Integer parentId, Integer toUserId) {

        // Flushes fragment transactions that are still queued before a new dialog is added.
        getSupportFragmentManager().executePendingTransactions();
        if (commentDialog != null) {
            commentDialog = null;
        }
        // A freshly constructed fragment is never added yet, so the isAdded check below always
        // passes for it.
        commentDialog = new CommentDialog();
        if (!commentDialog.isAdded()) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(commentDialog, "comment");
            // commitAllowingStateLoss still queues the transaction after the activity's state is
            // saved. The commit runs asynchronously, so the fragment is not yet attached when its
            // arguments are set below.
            beginTransaction.commitAllowingStateLoss();
            if (!isOneLevel) {
                Bundle bundle = new Bundle();
                bundle.putString("replyName", userNickname);
                bundle.putInt("replyId", toUserId);
                // Only replies carry arguments. A top-level comment opens the dialog without a
                // bundle.
                commentDialog.setArguments(bundle);
            }
            beginTransaction.show(commentDialog);
            commentDialog.setListener(content -> {
                // Content that is blank after trimming gets a prompt, and the dialog stays open.
                if (TextUtils.isEmpty(content.trim())) {
                    showMsg("请输入评论");
                    return;
                }
                showFrmDialog();
                // The logged-in user is the author. For a top-level comment parentId and toUserId
                // are null.
                addComment(app.getAppUser().getId(), id, content, searchType, parentId, toUserId);
                commentDialog.dismissAllowingStateLoss();
            });
        }
    }


    /**
     * Posts one comment or reply. Success only shows a message and does not reload the list.
     */
    private void addComment(Integer userId, Integer itemId, String comment, Integer searchType, Integer parentId, Integer toUserId) {
        Disposable disposable = NetWorkManager.getRequest().addComment(userId, itemId, comment, searchType, parentId, toUserId)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(str -> {
                    DialogFrmDismiss();
                    showMsg("已评论，内容稍后展示出");
                }, throwable -> {
                    DialogFrmDismiss();
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showMsg("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }

}
