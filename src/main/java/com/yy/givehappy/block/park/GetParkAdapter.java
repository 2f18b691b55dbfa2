/*
 * Binds each MyParkRecords to an item_getpark row showing its picture, title, points, recipient
 * name, phone and delivery address.
 */
package com.yy.givehappy.block.park;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.yy.givehappy.R;
import com.yy.givehappy.bean.MyParkRecords;
import com.yy.givehappy.ui.adapter.BaseExAdapter;

import java.util.List;

/**
 * Caches one inflated view per position in rowViews and never reuses convertView. A position always
 * gets back its own view.
 */
public class GetParkAdapter extends BaseExAdapter<MyParkRecords> {
    public GetParkAdapter(Context context, List<MyParkRecords> items) {
        super(context, items);
    }

    @Override
    public View getExView(int position, View convertView, ViewGroup parent) {
        View v = null;
        ViewHolder holder = null;
        // Rows are looked up by position in rowViews; a miss inflates a new row and stores it with
        // its holder as the tag.
        if (rowViews.get(position) == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the root layout parameters from the XML are not applied.
            v = mInflater.inflate(R.layout.item_getpark, null);
            holder.picIv=v.findViewById(R.id.picIv);
            holder.titleTv=v.findViewById(R.id.titleTv);
            holder.pointsTv=v.findViewById(R.id.pointsTv);
            holder.userNameTv=v.findViewById(R.id.userNameTv);
            holder.phoneTv=v.findViewById(R.id.phoneTv);
            holder.addressTv=v.findViewById(R.id.addressTv);
            rowViews.put(position, v);
            v.setTag(holder);
        }else {
            v=rowViews.get(position);
            holder=(ViewHolder)v.getTag();
        }
        // Data is bound on every call, whether the row is cached or new, so a changed item shows
        // on the next getView.
        MyParkRecords bean=items.get(position);
        // The placeholder shows while loading and the failure image on error, and RoundedCorners
        // rounds the corners by 20 pixels.
        Glide.with(context)
                .load(bean.getPic())
                .apply(new RequestOptions().placeholder(R.mipmap.loading_ing)
                )
                .apply(new RequestOptions().error(R.mipmap.loading_fail)
                )
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(holder.picIv);
        holder.titleTv.setText(bean.getTitle());
        // Concatenating with "" makes a string, so setText never treats the number as a resource
        // id.
        holder.pointsTv.setText(bean.getPoints()+"");
        holder.userNameTv.setText(bean.getUsername());
        holder.phoneTv.setText(bean.getOutphone());
        holder.addressTv.setText(bean.getDeliveraddress());
        return v;
    }
    /**
     * Holds the row's views so a cached row is rebound without calling findViewById again.
     */
    static class ViewHolder{
        ImageView picIv;
        TextView titleTv;
        TextView pointsTv;
        TextView userNameTv;
        TextView phoneTv;
        TextView addressTv;
    }
}
