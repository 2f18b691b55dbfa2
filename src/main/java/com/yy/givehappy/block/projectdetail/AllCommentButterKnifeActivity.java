/*
 * Shows the comments for one item, whose id and search type come from the launching Intent, and
 * loads them page by page from the network into a recycler list. It also lets the user post a new
 * comment or a reply. initData checks the extras and fetches page 1. The refresh and load-more
 * callbacks reset or advance the shared page counter before calling getCommentList, whose success
 * path passes each batch to handleDataComments to replace or extend mListData. The comment button
 * and list clicks open a CommentDialog whose submit callback calls addComment, and every request's
 * Disposable is added to compositeDisposable.
 */
package com.yy.givehappy.block.projectdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.yy.givehappy.R;
import com.yy.givehappy.bean.Comments;
import com.yy.givehappy.dialog.CommentDialog;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseButterKnifeActivity;
import com.yy.givehappy.widget.xrecy.xRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AllCommentButterKnifeActivity extends BaseButterKnifeActivity {
    @BindView(R.id.commentCountTv)
    TextView commentCountTv;
    @BindView(R.id.commentTv)
    TextView commentTv;
    @BindView(R.id.xRecycle)
    xRecyclerView xRecycle;
    private CommentRvAdapter commentRvAdapter;
    Integer id;
    Integer searchType;
    /**
     * One-based page counter shared by the callbacks; page 1 means the list is replaced rather
     * than appended.
     */
    Integer page = 1;

    /**
     * Comments gathered across loaded pages; cleared when page 1 arrives and handed to the adapter
     * on later loads.
     */
    private List<Comments> mListData = new ArrayList<>();
    private CommentDialog commentDialog;

    /**
     * initData reads both values back with a default of 0, so leaving either out makes the screen
     * close at once.
     */
    public static void start(Context context, Integer id, Integer searchType) {
        Intent intent = new Intent(context, AllCommentButterKnifeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("searchType", searchType);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

        id = getIntent().getIntExtra("id", 0);
        searchType = getIntent().getIntExtra("searchType", 0);
        // A missing extra reads as 0, so any non-positive value counts as invalid and the screen
        // finishes before any request is sent.
        if (id <= 0 || searchType <= 0) {
            showMsg("该项目已失效");
            finish();
        } else {
            showFrmDialog();
            getCommentList(id, searchType, page);
        }
    }

    @Override
    public void setListener() {
        //初始化recyclerView
        xRecycle.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                // Refresh restarts at page 1 so handleDataComments clears the old entries before
                // adding.
                page = 1;
                getCommentList(id, searchType, page);
            }

            @Override
            public void startLoadMore() {
                // The counter moves forward before the request; on failure the error handler in
                // getCommentList moves it back, e.g. 3 goes back to 2.
                page++;
                getCommentList(id, searchType, page);
            }
        });
        xRecycle.startRefreshing();
        commentTv.setOnClickListener(view -> {
            showCommentDialog(true, null, null, null);
        });
    }

    @Override
    public void initTitle() {
        setTitle("所有评论");
        showBack(true);
    }

    /**
     * The rollback in the error handler uses this page argument, not the field, so a failed
     * request for page 3 always leaves the field at 2.
     */
    private void getCommentList(Integer id, Integer searchType, Integer page) {
        Disposable disposable = NetWorkManager.getRequest().getCommentList(id, searchType, page)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(commentList -> {
                    DialogFrmDismiss();
                    List<Comments> commentses = new ArrayList<>();
                    for (Comments comments : commentList.getComments()) {
                        commentses.add(comments);
                    }
                    // The header shows the total count from the response, not how many comments
                    // are loaded so far.
                    commentCountTv.setText("评论（" + commentList.getCount() + "）");
                    handleDataComments(commentses);
                }, throwable -> {
                    DialogFrmDismiss();
                    // A failed load-more steps page back, so the next load-more asks for the same
                    // page again.
                    if (page > 1) {
                        this.page = page - 1;
                    }
                    xRecycle.stopLoadingMore();
                    xRecycle.stopRefreshing();
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showMsg("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);

    }

    /**
     * Reads the page field to choose between replace and append: on page 1 mListData is cleared
     * first, and later pages are added after it.
     */
    private void handleDataComments(List<Comments> mList) {
        DialogFrmDismiss();
        //判断是否为第一次请求 且是否为空 如果为空清空列表后返回
        if (page == 1 && (mList == null || mList.size() == 0)) {
            mListData.clear();
            if (commentRvAdapter != null) {
                commentRvAdapter.setData(mListData);
            }
            xRecycle.stopLoadingMore();
            xRecycle.stopRefreshing();
            return;
        }
        if (page == 1) {
            mListData.clear();
        }
        mListData.addAll(mList);
        // The adapter and its reply click handlers are set up once, on the first non-empty page;
        // later pages pass the whole gathered list through setData.
        if (commentRvAdapter == null) {
            commentRvAdapter = new CommentRvAdapter(mList, compositeDisposable, baseSchedulerProvider, searchType, this);
            //展示列表
            xRecycle.setAdapter(commentRvAdapter);
            //设置点击回调接口
            commentRvAdapter.setListener(commentTo -> {//回复评论
                // A reply to a top-level comment uses that comment's id as the parent and its
                // author as the recipient.
                showCommentDialog(false, commentTo.getComment().getNickname(), commentTo.getComment().getId(), commentTo.getComment().getUserid());
            });
            commentRvAdapter.setChildClickListener((commentChildEx, commentId) -> {
                // A reply to a nested comment uses the id the adapter passes as the parent and the
                // nested comment's author as the recipient.
                showCommentDialog(false, commentChildEx.getNickname(), commentId, commentChildEx.getUserid());
            });
        } else {
            commentRvAdapter.setData(mListData);
        }
        xRecycle.stopLoadingMore();
        xRecycle.stopRefreshing();
    }

    /**
     * When isNewComment is true the parent and recipient stay null; otherwise replyName and
     * replyId are put into the dialog's arguments.
     */
    public void showCommentDialog(boolean isNewComment, String replyName, Integer parentId, Integer replyId) {
        getSupportFragmentManager().executePendingTransactions();
        if (commentDialog != null) {
            commentDialog = null;
        }
        commentDialog = new CommentDialog();
        if (!commentDialog.isAdded()) {
            //弹出评论回复dialog
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(commentDialog, "comment");
            transaction.commitAllowingStateLoss();
            if (!isNewComment) {
                Bundle bundle = new Bundle();
                bundle.putString("replyName", replyName);
                bundle.putInt("replyId", replyId);
                commentDialog.setArguments(bundle);
            }
            transaction.show(commentDialog);
            // 获取评论窗输入内容并提交评论
            commentDialog.setListener(content -> {
                // Blank or whitespace-only input shows a prompt and leaves the dialog open.
                if (TextUtils.isEmpty(content.trim())) {
                    showMsg("请输入评论");
                    return;
                }
                showFrmDialog();
                // Sends the logged-in user's id, this screen's id and searchType as the
                // commentable type, with the parent and recipient captured when the dialog was
                // opened.
                addComment(app.getAppUser().getId(), id, content, searchType, parentId, replyId);
                commentDialog.dismissAllowingStateLoss();
            });
        }
    }

    private void addComment(final Integer userid, final Integer id, final String comment, final Integer commetableType, final Integer parentId, final Integer toUserId) {
        Disposable disposable = NetWorkManager.getRequest().addComment(userid, id, comment, commetableType, parentId, toUserId)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(response -> {
                    DialogFrmDismiss();
                    // The list is not reloaded after posting; the message says the comment will
                    // appear later.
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

    @Override
    protected int getContentView() {
        // This layout must contain commentCountTv, commentTv and xRecycle, which the binding class
        // looks up by id.
        return R.layout.act_all_comments;
    }
}
