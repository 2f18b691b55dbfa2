/*
 * Fills each row of the "gets" list from a ReleaseProject: a rounded thumbnail, the title, two
 * type labels and a slice of the release time. Each row view is inflated once per position and
 * kept in BaseExAdapter's rowViews, together with its ViewHolder as the tag. Every call to
 * getExView rebinds that view from items at the same position.
 */
package com.yy.givehappy.block.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.yy.givehappy.R;
import com.yy.givehappy.bean.ReleaseProject;
import com.yy.givehappy.ui.adapter.BaseExAdapter;

import java.util.List;

public class MyNoCommentAdapter extends BaseExAdapter<ReleaseProject> {

    public MyNoCommentAdapter(Context context, List<ReleaseProject> items) {
        super(context, items);
    }

    @Override
    public View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each position inflates its row once and keeps it in rowViews. The recycled convertView
        // passed in is never used, so memory grows with the number of distinct positions shown.
        if (rowViews.get(position) == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_project_no_comment, null);
            holder.picIv = convertView.findViewById(R.id.picIv);
            holder.titleTv = convertView.findViewById(R.id.titleTv);
            holder.itemTypeTv = convertView.findViewById(R.id.itemTypeTv);
            holder.wayTv = convertView.findViewById(R.id.wayTv);
            holder.timeTv = convertView.findViewById(R.id.timeTv);
            holder.typeTv = convertView.findViewById(R.id.typeTv);
            rowViews.put(position, convertView);
            convertView.setTag(holder);
        } else {
            convertView = rowViews.get(position);
            holder = (ViewHolder) convertView.getTag();
        }

        ReleaseProject info = items.get(position);
        // The picture is drawn with rounded corners of radius 20. The logo is shown when loading
        // fails.
        Glide.with(context)
                .load(info.getPic())
                .apply(new RequestOptions().error(R.mipmap.logo))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(holder.picIv);

        holder.titleTv.setText(info.getTitle());
        // Physical items ("实物") show the item type, five spaces, then the points with their unit,
        // e.g. "实物     50予快点". Other items show their retype instead.
        if (info.getItemtype().equals("实物")) {
            holder.itemTypeTv.setText(info.getItemtype() + "     " + info.getPoints() + "予快点");
        } else {
            holder.itemTypeTv.setText(info.getRetype());
        }
        holder.typeTv.setText(info.getRetype());
        holder.wayTv.setText(info.getItemtype());
        // Keeps the characters at index 5 through 15 of the release time, an 11-character slice.
        // The string must be at least 16 characters long or substring throws.
        holder.timeTv.setText(info.getReleasetime().substring(5, 16));

        return convertView;
    }


    /**
     * Row views looked up once at inflation and kept as the row's tag, so later binds skip
     * findViewById.
     */
    static class ViewHolder {
        ImageView picIv;
        TextView titleTv, itemTypeTv, wayTv, timeTv,typeTv;

    }
}
