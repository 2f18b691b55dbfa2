/*
 * Renders a list of reply rows, each with its author, time and text, plus the name of the user
 * being replied to when there is one. Row views are cached per position in the inherited rowViews
 * map and rebound on every call.
 */
package com.yy.givehappy.block.projectdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.givehappy.R;
import com.yy.givehappy.bean.TAppCommentChildEx;
import com.yy.givehappy.ui.adapter.BaseExAdapter;

import java.util.List;

public class CommentChild2Adapter extends BaseExAdapter<TAppCommentChildEx> {

    public CommentChild2Adapter(Context context, List<TAppCommentChildEx> list) {
        super(context, list);
    }

    @Override
    public View getExView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View v;
        // Row views are cached per position in rowViews; convertView is not used.
        if (rowViews.get(position) == null) {
            holder = new ViewHolder();
            v = mInflater.inflate(R.layout.item_comments_child2, null);
            holder.user1Tv = v.findViewById(R.id.user1Tv);
            holder.user2Tv = v.findViewById(R.id.user2Tv);
            holder.replayTv = v.findViewById(R.id.replayTv);
            holder.timeTv = v.findViewById(R.id.timeTv);
            holder.commentTv = v.findViewById(R.id.commentTv);
            holder.replayTagTv = v.findViewById(R.id.replayTagTv);
            rowViews.put(position, v);
            v.setTag(holder);
        } else {
            v = rowViews.get(position);
            holder = (ViewHolder) v.getTag();
        }
        // The same cached view is rebound with this position's data every time getExView runs.
        TAppCommentChildEx commentChildEx = items.get(position);
        holder.user1Tv.setText(commentChildEx.getNickname());
        holder.timeTv.setText(commentChildEx.getTime());
        //回复为空
        if (TextUtils.isEmpty(commentChildEx.getReplynickname())) {
            holder.replayTagTv.setVisibility(View.INVISIBLE);
            holder.user2Tv.setVisibility(View.INVISIBLE);
        } else {
            // Only the text is set here; the visibility of both views is left as it is.
            holder.user2Tv.setText(commentChildEx.getReplynickname());
        }
        holder.commentTv.setText(commentChildEx.getComment());
        holder.replayTv.setOnClickListener(view -> {

        });
        return v;
    }


    static class ViewHolder {
        TextView user1Tv;
        TextView user2Tv;
        TextView replayTv;
        TextView timeTv;
        TextView commentTv;
        TextView replayTagTv;
    }
}
