/*
 * Binds top-level comments into rows that each show the author, time, text and a collapsible block
 * of replies. addView builds that block from the replies already loaded into the comment, then
 * adds a footer that expands the block, fetches the next page from the server through
 * getCommentListChild, or collapses it back to three. Fetched pages are appended to the comment's
 * own reply list, so they remain after rebinding, and each request is added to the
 * CompositeDisposable handed in by the caller. refresh appends rows to the current list, while
 * initData and setData replace it.
 */
package com.yy.givehappy.block.projectdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.yy.givehappy.R;
import com.yy.givehappy.bean.Comments;
import com.yy.givehappy.bean.TAppCommentChildEx;
import com.yy.givehappy.bean.TAppCommentEx;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.network.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Comment RecyclerView Adapter
 */
public class CommentRvAdapter extends RecyclerView.Adapter<CommentRvAdapter.MyViewHolder> {

    /**
     * Fired by the comment's own reply label with the whole comment.
     */
    public interface ItemClickListener {
        void onClick(Comments comments);
    }

    /**
     * Fired by a reply row's reply label; passes that reply and the id of its parent, taken from
     * the top-level comment rather than the reply.
     */
    public interface ItemChildClickListener {
        void onClick(TAppCommentChildEx child, Integer comId);
    }

    private List<Comments> commentsList;

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both listeners may stay null; the tap handlers check them at click time.
     */
    protected ItemClickListener listener;

    protected ItemChildClickListener childClickListener;

    public ItemChildClickListener getChildClickListener() {
        return childClickListener;
    }

    public void setChildClickListener(ItemChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    private Context mContext;

    private LayoutInflater inflater;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_comments_rv, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Comments comments = commentsList.get(position);
        TAppCommentEx commentEx = comments.getComment();
        Glide.with(holder.itemView).load(commentEx.getHeadpic())
                .apply(new RequestOptions().placeholder(R.mipmap.default_head))
                .apply(new RequestOptions().error(R.mipmap.default_head))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.headPicIv);
        holder.accountTv.setText(commentEx.getNickname());
        holder.timeTv.setText(commentEx.getTime());
        holder.commentTv.setText(commentEx.getComment());
        holder.replayTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(comments);
            }
        });
        // Every bind starts collapsed: at most three replies, and addBotton true keeps the
        // collapse footer hidden. Expansion state is not kept across rebinds, though fetched
        // replies stay in the model.
        addView(comments, holder, commentEx, 3, true);

    }

    @Override
    public int getItemCount() {
        return commentsList.size();
    }

    /**
     * These three fields are used only by getCommentListChild; type is passed to the request
     * unchanged.
     */
    private BaseSchedulerProvider baseSchedulerProvider;
    private CompositeDisposable compositeDisposable;
    private Integer type;

    public CommentRvAdapter(List<Comments> commentsList, CompositeDisposable compositeDisposable, BaseSchedulerProvider baseSchedulerProvider, Integer type, Context context) {
        this.commentsList = commentsList;
        this.compositeDisposable = compositeDisposable;
        this.baseSchedulerProvider = baseSchedulerProvider;
        this.type = type;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Rebuilds the reply block in place. count is how many replies are wanted, and addBotton true
     * marks the collapsed state, in which the collapse footer is never shown. Footer taps call
     * back into this method or into getCommentListChild, which calls back here after loading, so
     * the block is redrawn after each step.
     */
    private void addView(Comments comments, MyViewHolder holder, TAppCommentEx commentEx, Integer count, boolean addBotton) {
        holder.childComments.removeAllViews();
        if (comments.getReplys() != null && comments.getReplys().size() > 0) {
            List<TAppCommentChildEx> childList = comments.getReplys();
            //最多展示 count 条回复

            Integer needCount;
            // needCount is the smaller of count and the number of loaded replies; for example,
            // count 3 with 10 loaded gives 3, and count 25 with 10 loaded gives 10.
            if (childList.size() < count) {
                needCount = childList.size();
            } else {
                needCount = count;
            }

            int i = 0;
            for (TAppCommentChildEx replys : childList) {
                if (i >= (needCount) || childList.size() < needCount) break;
                i++;
                View view = View.inflate(holder.itemView.getContext(), R.layout.item_comments_child2, null);

                TextView user1Tv = view.findViewById(R.id.user1Tv);
                TextView user2Tv = view.findViewById(R.id.user2Tv);
                TextView replayTagTv = view.findViewById(R.id.replayTagTv);
                TextView commentTv = view.findViewById(R.id.commentTv);
                TextView timeTv = view.findViewById(R.id.timeTv);
                TextView replayTv = view.findViewById(R.id.replayTv);

                user1Tv.setText(replys.getNickname());
                timeTv.setText(replys.getTime());
                // A reply with no target nickname hides the reply tag and second name; INVISIBLE
                // keeps their space in the layout.
                if (TextUtils.isEmpty(replys.getReplynickname())) {
                    replayTagTv.setVisibility(View.INVISIBLE);
                    user2Tv.setVisibility(View.INVISIBLE);
                } else {
                    user2Tv.setText(replys.getReplynickname());
                }
                commentTv.setText(replys.getComment());
                // The lambda captures this reply and the parent comment, so each row reports its
                // own reply.
                replayTv.setOnClickListener(v -> {
                    if (childClickListener != null) {
                        childClickListener.onClick(replys, commentEx.getId());
                    }
                });
                holder.childComments.addView(view);
            }
            // The footer is inflated on every call but added in only one of the two branches
            // below; when the call is collapsed and every loaded reply is already shown, no footer
            // appears.
            View view = View.inflate(holder.itemView.getContext(), R.layout.item_comments_child2_bottom, null);
            LinearLayout childLl = view.findViewById(R.id.childLl);
            TextView contentTv = view.findViewById(R.id.contentTv);
            ImageView directIv = view.findViewById(R.id.directIv);

            // When the server total exceeds what is shown, the footer offers the rest: a total of
            // 25 with 3 shown reads 还有22条回复, and a tap redraws with count set to the total,
            // showing all loaded replies.
            if (comments.getRelpyCount() > needCount) {
                contentTv.setText("还有" + (comments.getRelpyCount() - needCount) + "条回复");
                directIv.setImageResource(R.mipmap.down);
                childLl.setOnClickListener(v -> {
                    contentTv.setText("加载中。。。");
                    addView(comments, holder, commentEx, comments.getRelpyCount().intValue(), false);
                });
                holder.childComments.addView(view);
                // Once at least ten are shown, this second listener replaces the local expand with
                // a network fetch. The page is one plus shown divided by ten, cut to an int: 10
                // shown gives 2.0, so page 2; 20 gives page 3; 15 gives 2.5, so page 2.
                if (comments.getRelpyCount() > 10 && needCount >= 10) {
                    final double page = 1.0 + needCount / 10.0;
                    childLl.setOnClickListener(v -> {
                        Log.e("AAA", "page=" + page);
                        contentTv.setText("加载中。。。");
                        getCommentListChild(comments.getComment().getId(), (int) page, type, mContext, comments, holder, commentEx);
                    });
                }
            } else if (comments.getRelpyCount().equals(Long.parseLong(needCount + "")) & !addBotton) {
                contentTv.setText("收起所有回复");
                childLl.setOnClickListener(v -> {
                    addView(comments, holder, commentEx, 3, true);
                });
                directIv.setImageResource(R.mipmap.up);
                holder.childComments.addView(view);
            }
        }

    }


    /**
     * Requests one page of child replies for comment id, with results and errors delivered on the
     * schedulers supplied by baseSchedulerProvider.
     */
    private void getCommentListChild(Integer id, Integer page, Integer type, Context context, Comments comments, MyViewHolder holder, TAppCommentEx commentEx) {
        Log.e("AAA", "lid=" + id + "page=" + page + "type=" + type);
        Disposable disposable
                = NetWorkManager.getRequest().getCommentListChild(id, page, type)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(tAppCommentChildExes -> {
                    // Appending to the model's own list keeps the loaded replies for later binds;
                    // getReplys was already checked as non-null by addView before the fetch could
                    // be offered.
                    comments.getReplys().addAll(tAppCommentChildExes);
                    for (TAppCommentChildEx comment : tAppCommentChildExes) {
                        Log.e("AAA", comment.getComment() + "--" + comment.getTime() + "     id=" + comment.getId());
                    }
                    // Re-renders fully expanded after appending the new page, unless the holder
                    // has meanwhile been recycled for another comment.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && commentsList.get(position) == comments) {
                        addView(comments, holder, commentEx, comments.getRelpyCount().intValue(), false);
                    }
                }, throwable -> {
                    // An ApiException carries a message meant for display; any other failure shows
                    // a generic network message.
                    if (throwable instanceof ApiException) {
                        Toast.makeText(context, ((ApiException) throwable).getDisplayMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "网络不给力", Toast.LENGTH_LONG).show();
                    }
                });
        // Added so that disposing the owner's container cancels the request before its callbacks
        // run.
        compositeDisposable.add(disposable);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView headPicIv;
        TextView accountTv;
        TextView timeTv;
        TextView replayTv;
        TextView commentTv;
        LinearLayout childComments;

        private MyViewHolder(View view) {
            super(view);
            headPicIv = view.findViewById(R.id.headPicIv);
            accountTv = view.findViewById(R.id.accountTv);
            timeTv = view.findViewById(R.id.timeTv);
            replayTv = view.findViewById(R.id.replayTv);
            commentTv = view.findViewById(R.id.commentTv);
            timeTv = view.findViewById(R.id.timeTv);
            childComments = view.findViewById(R.id.childComments);
        }
    }


    /**
     * Appends into the existing list object, so the list passed to the constructor or initData is
     * changed too; notifyDataSetChanged redraws all rows, not only the new ones.
     */
    public void refresh(List<Comments> commentsList) {
        int len = this.commentsList.size();
        this.commentsList.addAll(len, commentsList);
        notifyDataSetChanged();
    }


    /**
     * Stores the given reference without copying it, so refresh later appends into the caller's
     * list.
     */
    public void initData(List<Comments> commentsList) {
        this.commentsList = commentsList;
        notifyDataSetChanged();
    }

    /**
     * Same as initData.
     */
    public void setData(List<Comments> commentsList) {
        initData(commentsList);
    }
}
