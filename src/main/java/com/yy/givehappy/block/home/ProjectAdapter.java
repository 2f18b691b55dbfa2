/*
 * Turns given-or-borrowed items into list rows through BaseExAdapter, filling each row with the
 * item's picture, title, type, points, way, time and view count. Rows are cached per position in
 * the inherited rowViews map, and taps on a row's blacklist views go to the inherited listener.
 */
package com.yy.givehappy.block.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yy.givehappy.R;
import com.yy.givehappy.bean.TAppGivenBorrow;
import com.yy.givehappy.ui.adapter.BaseExAdapter;
import com.yy.givehappy.widget.GlideRoundTransform;

import java.util.List;

public class ProjectAdapter extends BaseExAdapter<TAppGivenBorrow>{

    public ProjectAdapter(Context context, List<TAppGivenBorrow> list) {
        super(context, list);
    }

    @Override
    public View getExView(int position, View convertView, ViewGroup parent) {
        View v = null;
        ViewHolder holder = null;
        // convertView is not used. Each position inflates once and then reuses the view cached for
        // it in rowViews.
        if (rowViews.get(position) == null) {
            holder = new ViewHolder();
            v = mInflater.inflate(R.layout.item_project, null);
            holder.picIv = v.findViewById(R.id.picIv);
            holder.titleTv = v.findViewById(R.id.titleTv);
            holder.itemTypeTv = v.findViewById(R.id.itemTypeTv);
            holder.wayTv = v.findViewById(R.id.wayTv);
            holder.timeTv = v.findViewById(R.id.timeTv);
            holder.commentNumTv = v.findViewById(R.id.commentNumTv);
            holder.projectLl = v.findViewById(R.id.projectLl);
            holder.blackLl = v.findViewById(R.id.blackLl);
            holder.blackIv = v.findViewById(R.id.blackIv);
            rowViews.put(position, v);
            v.setTag(holder);
        } else {
            v = rowViews.get(position);
            holder = (ViewHolder) v.getTag();
        }
        Log.e("TAG", "");
        TAppGivenBorrow tAppGivenBorrow = items.get(position);
        // Shows a loading placeholder, falls back to an error image and draws the picture through
        // GlideRoundTransform with argument 5.
        Glide.with(context).load(tAppGivenBorrow.getPic()).apply(new RequestOptions()
                .error(R.mipmap.loading_fail))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.loading_ing))
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 5)))
                .into(holder.picIv);
        // Titles longer than 40 characters are cut to their first 40 and given an ellipsis, so a
        // 45-character title shows as 43 characters; a null title is passed to setText as it is.
        if (tAppGivenBorrow.getTitle() != null && tAppGivenBorrow.getTitle().length() > 40){
            holder.titleTv.setText(tAppGivenBorrow.getTitle().substring(0,40) + "...");
        }
        else {
            holder.titleTv.setText(tAppGivenBorrow.getTitle());
        }
        // When points are present, they follow the item type after four spaces.
        if (!TextUtils.isEmpty(tAppGivenBorrow.getPoints())){
            holder.itemTypeTv.setText(tAppGivenBorrow.getItemType() + "    "
                    + tAppGivenBorrow.getPoints() +"予快点");
        }
        else {
            holder.itemTypeTv.setText(tAppGivenBorrow.getItemType());
        }

        holder.wayTv.setText(tAppGivenBorrow.getGetWay());
        // Keeps characters 5 through 15 of the time, eleven in all; the string must be at least 16
        // characters long or substring throws.
        holder.timeTv.setText(tAppGivenBorrow.getTime().substring(5,16));
        holder.commentNumTv.setText(tAppGivenBorrow.getBrowseNum() +"");
        // Listeners are set on every call and capture the item at this position.
        holder.blackLl.setOnClickListener(view -> onClick(tAppGivenBorrow));
        holder.blackIv.setOnClickListener(view -> onClick(tAppGivenBorrow));
        return v;
    }

    private void onClick(TAppGivenBorrow tAppGivenBorrow){
        if (listener != null){
            listener.onClick(tAppGivenBorrow);
        }
    }

    static class ViewHolder {
        ImageView picIv;
        ImageView blackIv;
        TextView titleTv,itemTypeTv,wayTv,timeTv,commentNumTv;
        LinearLayout projectLl,blackLl;
    }
}
