/*
 * Binds a list of top-level comments into rows of item_comments_rv, each showing the author's
 * round avatar, nickname, time and text, then up to three replies and a footer with the total
 * reply count. Three optional callbacks receive taps: the avatar reports the author's user id, the
 * reply label reports the whole comment, and the footer reports the comment with its adapter
 * position. Each tap handler reads its listener field when the tap happens, so a listener set
 * after binding still takes effect. setData swaps the backing list and redraws every row.
 */
package com.yy.givehappy.block.projectdetail;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.yy.givehappy.R;
import com.yy.givehappy.bean.Comments;
import com.yy.givehappy.bean.TAppCommentChildEx;
import com.yy.givehappy.bean.TAppCommentEx;

import java.util.List;

/**
 * Comment 详情 RecyclerViewAdapter
 */
public class CommentDetailRvAdapter extends RecyclerView.Adapter<CommentDetailRvAdapter.MyViewHolder> {

    /**
     * Fired when a row's reply label is tapped, with the comment that row is bound to.
     */
    public interface ItemClickListener {
        void onClick(Comments comments);
    }

    /**
     * Fired when the avatar is tapped; receives the author's user id from getUserid.
     */
    public interface ItemHeadClickListener {
        void onClick(Integer id);
    }

    /**
     * Fired by the reply-count footer; the position is the one passed to onBindViewHolder when the
     * row was bound.
     */
    public interface ItemPosClickListener {
        void onPosClick(Comments comments, int position);
    }

    private List<Comments> commentsList;

    /**
     * All three listeners may stay null, in which case the matching taps do nothing.
     */
    protected ItemClickListener listener;

    protected ItemHeadClickListener headlistener;

    protected ItemPosClickListener poslistener;



    private LayoutInflater inflater;

    private Context mContext;

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public ItemHeadClickListener getHeadlistener() {
        return headlistener;
    }

    public void setHeadlistener(ItemHeadClickListener headlistener) {
        this.headlistener = headlistener;
    }

    public void setPosListener(ItemPosClickListener poslistener) {
        this.poslistener = poslistener;
    }

    public CommentDetailRvAdapter(Context context, List<Comments> commentsList) {
        this.mContext = context;
        this.commentsList = commentsList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_comments_rv, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Comments comments = commentsList.get(position);
        TAppCommentEx commentEx = comments.getComment();
        // Placeholder and error both use default_head, so a missing or failing avatar URL still
        // shows a default image; CircleCrop rounds whichever bitmap is loaded.
        Glide.with(holder.itemView).load(commentEx.getHeadpic())
                .apply(new RequestOptions().placeholder(R.mipmap.default_head))
                .apply(new RequestOptions().error(R.mipmap.default_head))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.headPicIv);
        holder.accountTv.setText(commentEx.getNickname());
        holder.timeTv.setText(commentEx.getTime());
        holder.commentTv.setText(commentEx.getComment());
        holder.headPicIv.setOnClickListener(v -> {
            if (headlistener != null) {
                headlistener.onClick(comments.getComment().getUserid());
            }
        });
        holder.replayTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(comments);
            }
        });
        // Holders are recycled, so reply rows left from the comment bound before must be removed;
        // otherwise they would pile up under the new one.
        holder.childComments.removeAllViews();
        if (comments.getReplys() != null && comments.getReplys().size() > 0) {
            List<TAppCommentChildEx> childList = comments.getReplys();
            //只展示三条
            int count = 0;
            for (TAppCommentChildEx replys : childList) {
                // The counter caps the output at three reply rows; for example, five replies give
                // three rows plus the footer.
                if (count >= 3) break;
                count++;
                View view = View.inflate(holder.itemView.getContext(), R.layout.item_comments_child, null);
                TextView contentTv = view.findViewById(R.id.contentTv);
                // The nickname is wrapped in a font tag; it and the reply text are escaped, so only
                // the tag is parsed as HTML.
                contentTv.setText(Html.fromHtml("<font color=\"#016083\">" + TextUtils.htmlEncode(String.valueOf(replys.getNickname())) + "：</font>" + TextUtils.htmlEncode(String.valueOf(replys.getComment()))));
                holder.childComments.addView(view);
            }
            // The footer is added whenever at least one reply is loaded, and it shows
            // getRelpyCount rather than the list size, so it can count replies absent from
            // getReplys.
            View view = View.inflate(holder.itemView.getContext(), R.layout.item_comments_child, null);
            TextView contentTv = view.findViewById(R.id.contentTv);
            contentTv.setText(Html.fromHtml("<font color=\"#016083\">共" + comments.getRelpyCount() + "条评论 ></font>"));
            contentTv.setOnClickListener(v ->{
                if (poslistener != null) {
                    poslistener.onPosClick(comments,position);
                }
            });
            holder.childComments.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return commentsList.size();
    }

    public void setData(List<Comments> commentsList) {
        this.commentsList = commentsList;
        notifyDataSetChanged();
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
            childComments = view.findViewById(R.id.childComments);
        }
    }


}
