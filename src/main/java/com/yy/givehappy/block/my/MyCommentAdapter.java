/*
 * Builds one list row per project the user commented on. Each row shows the commenter's avatar and
 * name, the project picture, title, kinds and release time, plus a nested XListView that lists the
 * comments through MyProCommentsAdapter. Rows are cached per position in the base class's rowViews
 * instead of being recycled through convertView. Each position is inflated once until setData
 * clears that cache, while the data binding below runs on every call.
 */
package com.yy.givehappy.block.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.yy.givehappy.R;
import com.yy.givehappy.bean.MyComments;
import com.yy.givehappy.bean.ProjectComments;
import com.yy.givehappy.ui.adapter.BaseExAdapter;
import com.yy.givehappy.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页-评论：每行一个项目，下面列出该用户对它的评论（MyProCommentsAdapter）
 */
public class MyCommentAdapter extends BaseExAdapter<ProjectComments> {

    public MyCommentAdapter(Context context, List<ProjectComments> items) {
        super(context, items);
    }

    @Override
    public View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The passed convertView is not reused: the View comes either from the per-position cache
        // or from a fresh inflation.
        if (rowViews.get(position) == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_project_comment, null);
            holder.headPicIv = convertView.findViewById(R.id.headPicIv);
            holder.userNameTv = convertView.findViewById(R.id.userNameTv);
            holder.picIv = convertView.findViewById(R.id.picIv);
            holder.titleTv = convertView.findViewById(R.id.titleTv);
            holder.itemTypeTv = convertView.findViewById(R.id.itemTypeTv);
            holder.wayTv = convertView.findViewById(R.id.wayTv);
            holder.timeTv = convertView.findViewById(R.id.timeTv);
            holder.typeTv = convertView.findViewById(R.id.typeTv);
            holder.commentNumTv = convertView.findViewById(R.id.commentNumTv);
            holder.xList = convertView.findViewById(R.id.xList);
            // The nested list shows a fixed set of comments, so its own pull-to-refresh and
            // load-more are turned off.
            holder.xList.setPullRefreshEnable(false);
            holder.xList.setPullLoadEnable(false);
            // The View is cached before binding so that later calls for this position find it, and
            // the holder rides on its tag for the else branch.
            rowViews.put(position, convertView);
            convertView.setTag(holder);
        } else {
            convertView = rowViews.get(position);
            holder = (ViewHolder) convertView.getTag();
        }

        ProjectComments info = items.get(position);
        // The avatar is circle-cropped and falls back to default_head when loading fails; the
        // project picture below gets 20px rounded corners and falls back to logo.
        Glide.with(context)
                .load(info.getHeadpic())
                .apply(new RequestOptions().error(R.mipmap.default_head))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.headPicIv);
        holder.userNameTv.setText(info.getNickname());
        Glide.with(context)
                .load(info.getPic())
                .apply(new RequestOptions().error(R.mipmap.logo))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(holder.picIv);
        holder.titleTv.setText(info.getTitle());
        // 实物显示所需予快点
        if (info.getItemtype().equals("实物")) {
            holder.itemTypeTv.setText(info.getItemtype() + "     " + info.getPoints() + "予快点");
        } else {
            holder.itemTypeTv.setText(info.getRetype());
        }
        holder.typeTv.setText(info.getRetype());
        holder.wayTv.setText(info.getItemtype());
        // "yyyy-MM-dd HH:mm:ss" 显示为 "MM-dd HH:mm"
        holder.timeTv.setText(info.getReleasetime().substring(5, 16));

        // A null comment list becomes an empty one, so the count reads 0 and the nested adapter
        // still gets a non-null list.
        List<MyComments> comments = info.getComments() == null ? new ArrayList<>() : info.getComments();
        holder.commentNumTv.setText(comments.size() + "");
        // A new nested adapter is set on every bind, so the nested list shows this item's
        // comments.
        holder.xList.setAdapter(new MyProCommentsAdapter(context, comments));

        return convertView;
    }


    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    static class ViewHolder {
        ImageView headPicIv, picIv;
        TextView userNameTv, titleTv, itemTypeTv, wayTv, timeTv, typeTv, commentNumTv;
        XListView xList;
    }
}
