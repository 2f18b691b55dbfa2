/*
 * Fills each row of a comment list from a MyComments entry, showing its time and comment text
 * exactly as received with no formatting. Row views are cached per position in BaseExAdapter's
 * rowViews, with a ViewHolder as the tag. Each call to getExView rebinds the cached view from
 * items at that position.
 */
package com.yy.givehappy.block.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.givehappy.R;
import com.yy.givehappy.bean.MyComments;
import com.yy.givehappy.ui.adapter.BaseExAdapter;

import java.util.List;

public class MyProCommentsAdapter extends BaseExAdapter<MyComments> {


    public MyProCommentsAdapter(Context context, List<MyComments> items) {
        super(context, items);
    }

    @Override
    public View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Like MyNoCommentAdapter, each position inflates its row once and reuses that same view
        // from rowViews. The recycled convertView is ignored.
        if (rowViews.get(position) == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_pro_comments, null);
            holder.commentTimeTv = convertView.findViewById(R.id.commentTimeTv);
            holder.commentTv = convertView.findViewById(R.id.commentTv);
            rowViews.put(position, convertView);
            convertView.setTag(holder);
        } else {
            convertView = rowViews.get(position);
            holder = (ViewHolder) convertView.getTag();
        }

        // Both texts are set exactly as stored on the entry.
        MyComments info = items.get(position);
        holder.commentTimeTv.setText(info.getTime());
        holder.commentTv.setText(info.getComment());

        return convertView;
    }


    /**
     * Holds the two text views found when the row was first inflated.
     */
    static class ViewHolder {

        TextView commentTimeTv, commentTv;

    }
}
