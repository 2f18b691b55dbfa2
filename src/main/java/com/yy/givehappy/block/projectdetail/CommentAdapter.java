/*
 * Builds the rows of a ListView of top-level comments. Each row shows the avatar, nickname, time,
 * text and a reply action, followed by up to three replies and a line showing the total reply
 * count. Row views are cached per position in the inherited rowViews map. The avatar, reply action
 * and count line forward clicks to the inherited headlistener, listener and poslistener when they
 * are set. setListViewHeightBasedOnChildren sizes a list view so it can show every row without
 * scrolling.
 */
package com.yy.givehappy.block.projectdetail;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.yy.givehappy.R;
import com.yy.givehappy.bean.Comments;
import com.yy.givehappy.bean.TAppCommentChildEx;
import com.yy.givehappy.bean.TAppCommentEx;
import com.yy.givehappy.ui.adapter.BaseExAdapter;
import com.yy.givehappy.widget.xlist.XListViewEx;

import java.util.List;

public class CommentAdapter extends BaseExAdapter<Comments> {


    public CommentAdapter(Context context, List<Comments> list) {
        super(context, list);
    }

    @Override
    public View getExView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        // Row views are cached per position in rowViews and reused only for that position; convertView
        // is not used.
        if (rowViews.get(position) == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_comments, null);
            holder.headPicIv = view.findViewById(R.id.headPicIv);
            holder.accountTv = view.findViewById(R.id.accountTv);
            holder.replayTv = view.findViewById(R.id.replayTv);
            holder.timeTv = view.findViewById(R.id.timeTv);
            holder.commentTv = view.findViewById(R.id.commentTv);
            holder.childComments = view.findViewById(R.id.childComments);

            rowViews.put(position, view);
            view.setTag(holder);
        } else {
            view = rowViews.get(position);
            holder = (ViewHolder) view.getTag();
        }
        final Comments commentEx = items.get(position);
        TAppCommentEx comment = commentEx.getComment();
        // Glide loads the avatar, crops it to a circle and falls back to default_head if loading
        // fails.
        Glide.with(context).load(comment.getHeadpic()).apply(new RequestOptions().error(R.mipmap.default_head)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.headPicIv);
        holder.accountTv.setText(comment.getNickname());
        holder.timeTv.setText(comment.getTime());
        holder.commentTv.setText(comment.getComment());
        // Listeners are reassigned on every bind, so they always capture the comment currently at
        // this position.
        holder.headPicIv.setOnClickListener(v -> {
            if (headlistener != null) {
                headlistener.onClick(commentEx.getComment().getUserid());
            }
        });
        holder.replayTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(commentEx);
            }
        });

        //添加子类评论
        holder.childComments.removeAllViews();
        // The reply container is cleared before this check, so a cached row without replies shows
        // neither old reply rows nor a count line.
        if (commentEx.getReplys() == null || commentEx.getReplys().size() <= 0) {
            return view;
        }
        // Caps the replies shown at three. With 5 replies, the first three get rows and the loop
        // breaks on the fourth; the count line follows.
        Integer positon = 0;
        List<TAppCommentChildEx> childCommentList = commentEx.getReplys();
        for (TAppCommentChildEx childComment : childCommentList) {
            if (positon >= 3) {
                break;
            }
            positon++;

            // Reply rows are inflated fresh on every bind, since the container was emptied above.
            View childView = View.inflate(context, R.layout.item_comments_child, null);
            TextView tvContent = childView.findViewById(R.id.contentTv);
            // The nickname is wrapped in a coloured font tag and the reply text appended. Both are
            // escaped before Html.fromHtml parses the whole, so they show as plain text.
            String accountStr = "<font color=\"#016083\">" + TextUtils.htmlEncode(String.valueOf(childComment.getNickname())) + "：" + "</font>";
            tvContent.setText(Html.fromHtml(accountStr + TextUtils.htmlEncode(String.valueOf(childComment.getComment()))));
            holder.childComments.addView(childView);
        }

        //加载更多
        View childView = View.inflate(context, R.layout.item_comments_child, null);
        TextView tvContent = childView.findViewById(R.id.contentTv);
        // The count comes from getRelpyCount, not the reply list. For example, 12 may show while
        // only 3 rows are listed. Only a number goes into the markup, so nothing is escaped.
        String accountStr = "<font color=\"#016083\">" + "共" + commentEx.getRelpyCount() + "条评论 >" + "</font>";
        tvContent.setText(Html.fromHtml(accountStr));
        // The click passes both the comment and its row position to poslistener.
        tvContent.setOnClickListener(v -> {
            if (poslistener != null) {
                poslistener.onPosClick(commentEx, position);
            }
        });
        holder.childComments.addView(childView);
        return view;
    }


    static class ViewHolder {
        ImageView headPicIv;
        TextView accountTv;
        TextView replayTv;
        TextView timeTv;
        TextView commentTv;
        LinearLayout childComments;
    }

    /**
     * Sums the measured height of each row plus the dividers between rows and sets that as the
     * list's layout height. For example, 3 rows of 100 px with a 2 px divider give 300 + 2 × 2 =
     * 304. measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its natural
     * size.
     */
    private void setListViewHeightBasedOnChildren(XListViewEx listView) {
        if (listView == null) {
            return;
        }
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();
            // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
