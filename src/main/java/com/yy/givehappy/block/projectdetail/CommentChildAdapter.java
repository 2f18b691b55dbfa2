/*
 * Renders each reply as one line: a coloured nickname prefix followed by the reply text, built as
 * HTML and parsed with Html.fromHtml. Row views are cached per position in the inherited rowViews
 * map.
 */
package com.yy.givehappy.block.projectdetail;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.givehappy.R;
import com.yy.givehappy.bean.TAppCommentChildEx;
import com.yy.givehappy.ui.adapter.BaseExAdapter;

import java.util.List;

public class CommentChildAdapter extends BaseExAdapter<TAppCommentChildEx> {

    public CommentChildAdapter(Context context, List<TAppCommentChildEx> list) {
        super(context, list);
    }

    @Override
    public View getExView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View v;
        // Row views are cached per position in rowViews; convertView is not used.
        if (rowViews.get(position) == null) {
            holder = new ViewHolder();
            v = mInflater.inflate(R.layout.item_comments_child, null);
            holder.contentTv = v.findViewById(R.id.contentTv);
            rowViews.put(position, v);
            v.setTag(holder);
        } else {
            v = rowViews.get(position);
            holder = (ViewHolder) v.getTag();
        }
        // Each bind reads the item at this position and rewrites the text of the cached view.
        TAppCommentChildEx appCommentChildEx = items.get(position);
        // The nickname and the comment text are escaped before Html.fromHtml parses the whole, so
        // they show as plain text.
        String accountStr = "<font color=\"#016083\">" + TextUtils.htmlEncode(String.valueOf(appCommentChildEx.getNickname())) + "：" + "</font>";
        // String.valueOf turns a null nickname or comment into the text "null", which is then
        // escaped and shown.
        holder.contentTv.setText(Html.fromHtml(accountStr + TextUtils.htmlEncode(String.valueOf(appCommentChildEx.getComment()))));

        return v;
    }


    static class ViewHolder {
        TextView contentTv;
    }
}
